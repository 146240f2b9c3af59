/*
 * Shows DialogInfoEntity items as RecyclerView rows, each filling a content line and a description
 * line from its entity. setData copies the given list and redraws all rows, and onBindViewHolder
 * passes the entity at each position to ViewHolder.init.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.bean.DialogInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class DialogInfoListAdapter extends RecyclerView.Adapter<DialogInfoListAdapter.ViewHolder> {

    private List<DialogInfoEntity> dataList = new ArrayList<>();
    private Context mContext;

    public DialogInfoListAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * A null list leaves the current rows untouched; a non-null one replaces them, and an empty
     * one clears the list.
     */
    public void  setData( List<DialogInfoEntity> list){
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public DialogInfoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_service_layout, parent, false);
        return new DialogInfoListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DialogInfoListAdapter.ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up both text views once at creation so that binding only sets text; title_tv maps to
     * tv_content and detail_tv to tv_desc.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title_tv;
        private TextView detail_tv;

        private DialogInfoEntity entity;
        public ViewHolder(View itemView) {
            super(itemView);
            title_tv = itemView.findViewById(R.id.tv_content);
            detail_tv = itemView.findViewById(R.id.tv_desc);
        }

        public void init(DialogInfoEntity entity){
            this.entity = entity;
            title_tv.setText(entity.getContent());
            detail_tv.setText(entity.getDesc());
        }
    }
}
