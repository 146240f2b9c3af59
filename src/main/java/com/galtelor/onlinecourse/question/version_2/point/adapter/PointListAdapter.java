/*
 * Shows a list of materialKnowledgeBean items in a RecyclerView, one row each, with the item's
 * name and a label picked by its status, and passes row taps to a listener. setData copies the
 * caller's list into the adapter's own list and redraws every row. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder hands the item at that position to ViewHolder.init. init stores
 * the item on the holder, so a tap reports whatever item the row shows now. The listener can be
 * set at any time; taps before it is set do nothing.
 */
package com.galtelor.onlinecourse.question.version_2.point.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.version_2.point.model.materialKnowledgeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PointListAdapter extends RecyclerView.Adapter<PointListAdapter.ViewHolder> {
    private Context mContext;
    private onClickListener listener;
    /**
     * The adapter owns this list, and setData copies into it, so later changes to the caller's
     * list do not show until setData is called again.
     */
    private List<materialKnowledgeBean> dataList = new ArrayList<>();
    public PointListAdapter(Context mContext){
        this.mContext = mContext;
    }
    public void setListener(onClickListener listener){
        this.listener = listener;
    }
    public void setData(List<materialKnowledgeBean> list){
        // A null list is ignored and the current rows stay. An empty list clears every row.
        if (list==null){
            return;
        }
        dataList.clear();
        dataList.addAll(list);
        // Every row is rebound because no per-item change is worked out.
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply to the row, while RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ex_knowledge_point,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    private HashMap<String, Boolean> feedStateBus = new HashMap<>();
    /**
     * Returns the adapter's own map, not a copy, so callers that change it change the adapter's
     * state.
     */
    public HashMap<String, Boolean> getFeedStateBus() {
        return feedStateBus;
    }
    private String CheckId = "";
    public String getCheckId() {
        return CheckId;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView knowledge_name;
        private TextView online_txt;
        private TextView status_txt;

        /**
         * The item last bound to this row. The click handler reads it at tap time, so after the
         * row is recycled it reports the new item.
         */
        private materialKnowledgeBean bean;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            knowledge_name = itemView.findViewById(R.id.knowledge_name);
            online_txt = itemView.findViewById(R.id.online_txt);
            status_txt = itemView.findViewById(R.id.status_txt);

            // One handler is made per holder, not per bind, and it checks the listener at tap
            // time, so calling setListener after rows exist still works.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null) {
                        listener.onClick(bean);
                    }
                }
            });
        }
        public void init(materialKnowledgeBean bean){
            this.bean = bean;
            knowledge_name.setText(bean.getKnowledgeName());
            // Both labels are hidden first because a recycled row may still show a label from its
            // previous item. For example, a row bound to status "3" and then to "1" would
            // otherwise keep the old text.
            online_txt.setVisibility(View.GONE);
            status_txt.setVisibility(View.GONE);
            // status "1" shows no label
            if ("1".equals(bean.getStatus())){
            }else if("2".equals(bean.getStatus())){
                // Status "2" shows online_txt with the text its layout gives it. A null or unknown
                // status matches no branch and shows no label, without throwing, because equals is
                // called on the literal.
                online_txt.setVisibility(View.VISIBLE);
            }else if("3".equals(bean.getStatus())){
                status_txt.setVisibility(View.VISIBLE);
                status_txt.setText("已学完");
            }else if("4".equals(bean.getStatus())){
                status_txt.setVisibility(View.VISIBLE);
                status_txt.setText("最近学");
            }
        }
    }
    /**
     * Gets the bean bound to the tapped row, which is the value init last stored.
     */
    public interface onClickListener{
        void onClick(materialKnowledgeBean bean);
    }
}
