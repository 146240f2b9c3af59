/*
 * Shows weekly report rows from HistoryReportBean: beat rate, answer count, right rate, most-all
 * count, ranking, and a week span built from the Monday and Sunday values. The list is either
 * collapsed to its first entry or expanded to all entries. setShowAll switches between the two and
 * redraws the list. getItemCount is where that choice takes effect, and onBindViewHolder binds the
 * entry at each position.
 */
package com.galtelor.onlinecourse.question.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.HistoryReportBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryReportAdapter extends RecyclerView.Adapter<HistoryReportAdapter.ViewHolder> {
    private Context mContext;
    private List<HistoryReportBean> dataList = new ArrayList<>();
    /**
     * Starts false, so a newly filled list shows only its first report until setShowAll(true) is
     * called.
     */
    private boolean showAll = false;

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    /**
     * Static, so it reaches no adapter state; everything it shows comes from the bean passed to
     * init.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private HistoryReportBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            beatRateTxt = itemView.findViewById(R.id.beatRate);
            answerCountTxt = itemView.findViewById(R.id.answerCount);
            rightRateTxt = itemView.findViewById(R.id.rightRate);
            mostAllCountTxt = itemView.findViewById(R.id.mostAllCount);
            rankingTxt = itemView.findViewById(R.id.ranking);
            last_time = itemView.findViewById(R.id.last_time);
        }

        private TextView beatRateTxt;
        private TextView answerCountTxt;
        private TextView rightRateTxt;
        private TextView mostAllCountTxt;
        private TextView rankingTxt;
        private TextView last_time;

        /**
         * Sets each value exactly as the bean getters return it. The span joins the two values
         * with " ～ ", so Monday and Sunday values A and B read "A ～ B".
         */
        public void init(HistoryReportBean bean) {
            this.bean = bean;
            beatRateTxt.setText(bean.getBeatRate());
            answerCountTxt.setText(bean.getAnswerCount());
            rightRateTxt.setText(bean.getRightRate());
            mostAllCountTxt.setText(bean.getMostAllCount());
            rankingTxt.setText(bean.getRanking());
            last_time.setText(bean.getMonday() + " ～ " + bean.getSunday());
        }
    }

    public HistoryReportAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored; a non-null one replaces the stored entries and redraws.
     */
    public void setData(List<HistoryReportBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public HistoryReportAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.history_report_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryReportAdapter.ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    /**
     * With 5 entries this returns 5 when showAll is true and 1 when it is false. With 0 entries it
     * returns 0 either way, so the collapsed state never asks for a first element that is not
     * there.
     */
    @Override
    public int getItemCount() {
        if (showAll) {
            return dataList.size();
        } else {
            if (dataList != null && dataList.size() > 0) {
                return 1;
            } else {
                return dataList.size();
            }
        }
    }
}
