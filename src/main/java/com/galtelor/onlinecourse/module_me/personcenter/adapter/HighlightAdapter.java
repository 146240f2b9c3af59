/*
 * Lists highlight entries as rows showing a description and a time, and reports a tapped row
 * together with its entity. setData refills the list and redraws it. Each bind reads the entity at
 * its position and wires the row's click to the optional callback.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.user.bean.HighlightEntity;

import java.util.ArrayList;
import java.util.List;

public class HighlightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HighlightEntity> dataList;
    private OnItemClickCallback clickCallback;

    /**
     * Keeps the caller's list by reference.
     */
    public HighlightAdapter(Context context,List<HighlightEntity> list){
        this.context = context;
        this.dataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_highlight,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HighlightEntity entity = dataList.get(position);
        // A null entry leaves the recycled row's previous texts and click handler in place.
        if (entity != null){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_name.setText(entity.getDescription());
            viewHolder.tv_time.setText(entity.getHighlightTime());
            // The lambda captures this row's entity, so a tap reports the object bound here rather
            // than a position.
            viewHolder.cl_root.setOnClickListener(view -> {
                if (clickCallback != null){
                    clickCallback.onItemClick(entity);
                }
            });
        }
    }

    /**
     * With a non-null list, the existing list object is cleared and refilled in place, so the list
     * passed to the constructor changes too. With null, a new empty list replaces it and the
     * adapter shows nothing.
     */
    public void setData(List<HighlightEntity> list){
        if (list != null){
            dataList.clear();
        }else {
            dataList = new ArrayList<>();
        }
        if (list != null){
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.cl_root)
        ConstraintLayout cl_root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setClickCallback(OnItemClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface OnItemClickCallback{
        void onItemClick(HighlightEntity entity);
    }
}
