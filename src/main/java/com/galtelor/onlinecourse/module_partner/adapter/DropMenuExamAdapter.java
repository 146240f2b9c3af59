/*
 * Shows label entries in a RecyclerView where at most one label is selected and tapping the
 * selected label deselects it. setData replaces the entries. A tap runs innerClearAllSelect, which
 * toggles the tapped entry, clears the rest and redraws, and the listener then receives the tapped
 * entry. The selected flag lives in each LabelItemEntity and is copied onto the text view on every
 * bind.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;

import java.util.ArrayList;
import java.util.List;

public class DropMenuExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<LabelItemEntity> dataList = new ArrayList<>();
    private Context context;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemClickListener itemClickListener;

    public DropMenuExamAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_simple_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelItemEntity data = dataList.get(position);
        final ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.id_tv_name.setText(data.getLabelName());
        // Copies the entity's flag onto the view's selected state, so the row's look follows the
        // data on each redraw.
        viewHolder.id_tv_name.setSelected(data.isSelected());
        // The click is set on the text view, not the whole row. The listener runs after the
        // toggle, so isSelected on the entity tells a new selection apart from a deselection.
        viewHolder.id_tv_name.setOnClickListener(v -> {
            innerClearAllSelect(position);
            if(itemClickListener != null) {
                itemClickListener.onSelected(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * A null list installs a new empty list; otherwise the entries are copied into the adapter's
     * own list.
     */
    public void setData(List<LabelItemEntity> data) {
        if(data != null){
            dataList.clear();
        }else{
            dataList = new ArrayList<>();
        }
        if(data != null){
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles the tapped entry and clears all others. For example, with entry 1 selected, tapping
     * 1 sets it to !true, so nothing stays selected; tapping 2 instead clears 1 and sets 2.
     * Reading data inside the loop gives the same result each time, because only index position
     * changes it, at i == position.
     */
    private void innerClearAllSelect(int position){
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            LabelItemEntity data = dataList.get(position);
            if (i == position) {
                dataList.get(i).setSelected(!data.isSelected());
            } else {
                dataList.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_name)
        TextView id_tv_name;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onSelected(LabelItemEntity items);
    }

}
