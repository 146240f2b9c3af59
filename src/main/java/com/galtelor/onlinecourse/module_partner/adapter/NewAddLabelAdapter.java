/*
 * Shows chosen labels in a RecyclerView whose first cell is an add card and whose other cells are
 * label chips with an optional delete button. getItemViewType always makes position 0 the add
 * card, so dataList entry 0 fills that slot and its content is never shown; real labels start at
 * index 1. Taps go to the listener: onAdd for the card, and onDelete with the entity and position
 * for a chip. The adapter removes nothing itself, and addData and setData redraw every row.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;

import java.util.ArrayList;
import java.util.List;

public class NewAddLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The view type for the add card, returned only for position 0.
     */
    public static final int VIEW_TYPE_DEFAULT = 1;
    public static final int VIEW_TYPE_NORMAL = 2;
    public final static int MAX_SIZE = 20;

    /**
     * The constructor replaces this list with the caller's list, so the adapter and the caller
     * share one list.
     */
    private List<LabelItemEntity> dataList = new ArrayList<>();
    private Context context;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemClickListener itemClickListener;


    public NewAddLabelAdapter(Context context, List<LabelItemEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_DEFAULT){
            // Inflates with the parent's context rather than the stored one.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_default_add_label, parent, false);
            return new DefaultViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_selected_label, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  DefaultViewHolder){
            ((DefaultViewHolder) holder).cv_root.setOnClickListener(v -> {
                if(itemClickListener != null){
                    itemClickListener.onAdd();
                }
            });
        }else if(holder instanceof NormalViewHolder){
            NormalViewHolder vh = (NormalViewHolder) holder;
            // position indexes dataList directly, because the list holds an entry at index 0 for
            // the add card's slot.
            LabelItemEntity data = dataList.get(position);
            vh.tv_name.setText(data.getLabelName());
            // Entries with label type 1 hide the delete button; every other type shows it.
            vh.rl_delete.setVisibility(data.getLabelType() == 1 ? View.GONE : View.VISIBLE);
            vh.rl_delete.setOnClickListener(v -> {
                if(itemClickListener != null){
                    // Passes the bind-time position, which is also the entity's index in dataList.
                    itemClickListener.onDelete(data,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the add card's slot. A list of size 1 shows only the add card, and an
        // empty list shows nothing, not even the card.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return VIEW_TYPE_DEFAULT;
        }else {
            return VIEW_TYPE_NORMAL;
        }

    }

    /**
     * Appends at the end, creating a list first if none is held, then redraws every row.
     */
    public void addData(LabelItemEntity entity){
        if(dataList == null){
            dataList = new ArrayList<>();
        }
        dataList.add(entity);
        notifyDataSetChanged();
    }

    /**
     * Clears the list and then copies entityList into it. Since dataList is the caller's list from
     * the constructor, that list is emptied and refilled too. A null entityList makes addAll throw
     * NullPointerException after the clear.
     */
    public void setData(List<LabelItemEntity> entityList){
        dataList.clear();
        dataList.addAll(entityList);
        notifyDataSetChanged();
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cv_root)
        CardView cv_root;

        DefaultViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rl_delete)
        RelativeLayout rl_delete;

        NormalViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Callbacks for a tap on the add card and a tap on a chip's delete button.
     */
    public interface OnItemClickListener {
        void onAdd();

        void onDelete(LabelItemEntity entity, int position);
    }
}
