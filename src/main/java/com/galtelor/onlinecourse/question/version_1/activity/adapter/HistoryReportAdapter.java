/*
 * Shows weekly history reports, each with beat rate, answer count, right rate, best total, ranking
 * and a Monday to Sunday range. The showAll flag switches between a collapsed view showing only
 * the first report and the full list. getItemCount applies the flag, and setShowAll redraws on
 * each change. setData replaces the reports and leaves the flag as it is.
 */
package com.galtelor.onlinecourse.question.version_1.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.HistoryReportBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryReportAdapter extends RecyclerView.Adapter<HistoryReportAdapter.ViewHolder> {
    private List<HistoryReportBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Starts false, so a new adapter shows at most one report until setShowAll(true) is called.
     */
    private boolean showAll = false;

    public HistoryReportAdapter(Context context) {
        this.mContext = context;
    }

    public boolean isShowAll() {
        return showAll;
    }

    /**
     * Redraws even when the value does not change.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    public void setData(List<HistoryReportBean> data) {
        if (data != null) {
            this.dataList.clear();
            this.dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.history_report_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    /**
     * With showAll false the count is capped at one: five reports show one row and zero reports
     * show none. In the collapsed view the single row is position 0, the first report in the list.
     * With showAll true every report gets a row.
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


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView beatRateTxt, answerCountTxt, rightRateTxt, mostAllCountTxt, rankingTxt, last_time;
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

        /**
         * Each value goes straight to setText; nothing here formats it.
         */
        public void init(HistoryReportBean bean) {
            this.bean = bean;
            beatRateTxt.setText(bean.getBeatRate());
            answerCountTxt.setText(bean.getAnswerCount());
            rightRateTxt.setText(bean.getRightRate());
            mostAllCountTxt.setText(bean.getMostAllCount());
            rankingTxt.setText(bean.getRanking());
            // Joins the Monday and Sunday values with a spaced full-width tilde to show the week
            // range.
            last_time.setText(bean.getMonday() + " ～ " + bean.getSunday());

        }
    }
}
