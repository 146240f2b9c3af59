/*
 * Lists exam papers, each with an enrollment count, name, exam time, province range and an action
 * button whose label and background follow the paper's exam status. Taps on the button, the clock
 * icon and the report link are forwarded to a caller-set ClickListener with the bound
 * ExamPaperBean, plus the row position for the button and clock. setData replaces the rows and
 * addData appends more, and both redraw the whole list.
 */
package com.galtelor.onlinecourse.exam_match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.exam_match.Bean.ExamPaperBean;

import java.util.ArrayList;
import java.util.List;

public class ExamMatchAdapter extends RecyclerView.Adapter<ExamMatchAdapter.MyHolder> {

    private ClickListener clickListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<ExamPaperBean> beanList = new ArrayList<>();

    public ExamMatchAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored. Otherwise the rows are replaced with a copy of the given items.
     */
    public void setData(List<ExamPaperBean> beanList) {
        if (beanList != null) {
            this.beanList.clear();
            this.beanList.addAll(beanList);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the current rows instead of replacing them, so repeated calls build up a longer
     * list. The argument must not be null, since addAll is called on it directly.
     */
    public void addData(List<ExamPaperBean> beanList) {
        if (this.beanList == null) {
            this.beanList = new ArrayList<>();
        }
        this.beanList.addAll(beanList);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exam_match, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView clock;
        TextView count;
        TextView name;
        TextView time;
        TextView range;
        TextView button;
        RelativeLayout rlReport;
        TextView report;
        ExamPaperBean bean;


        public MyHolder(View itemView) {
            super(itemView);
            report = itemView.findViewById(R.id.report);
            rlReport = itemView.findViewById(R.id.rl_report);
            count = itemView.findViewById(R.id.count);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            range = itemView.findViewById(R.id.range);
            button = itemView.findViewById(R.id.button);
            clock = itemView.findViewById(R.id.icon_clock);
        }

        public void init(final int position) {
            bean = beanList.get(position);

            // The labels read "people signed up", "exam time:" and "range:", each put together
            // with the bean's value.
            count.setText(bean.getEnrollCount() + "人已报名");
            name.setText(bean.getExamPaperName());
            time.setText("考试时间：" + bean.getTimeStr());
            range.setText("范围：" + bean.getProvinces());

            // The clock icon appears only when the bean asks for it, and tapping it reports the
            // bean and position through clockClick.
            clock.setVisibility(bean.isShowClock() ? View.VISIBLE : View.GONE);

            // Reset first because a recycled holder may still show the report row from an earlier
            // status "5" or "6" row. Only those two cases turn it back on.
            rlReport.setVisibility(View.GONE);
            // Statuses "1" to "4" are sign up, signed up, and enter the exam room twice, with "2"
            // and "3" on the gray background. Statuses "5" and "6" both read view ranking and show
            // the report row. For "5" the button is gray and the report link is hidden. For "6"
            // the link shows only when the bean's status is "1".
            switch (bean.getExamStatus()) {
                case "1":
                    button.setText("我要报名");
                    button.setBackgroundResource(R.drawable.bg_button_exam);
                    break;
                case "2":
                    button.setText("报名成功");
                    button.setBackgroundResource(R.drawable.bg_button_exam_gray);
                    break;
                case "3":
                    button.setText("进入考场");
                    button.setBackgroundResource(R.drawable.bg_button_exam_gray);
                    break;
                case "4":
                    button.setText("进入考场");
                    button.setBackgroundResource(R.drawable.bg_button_exam);
                    break;
                case "5":
                    button.setText("查看排行榜");
                    button.setBackgroundResource(R.drawable.bg_button_exam_gray);
                    rlReport.setVisibility(View.VISIBLE);
                    report.setVisibility(View.GONE);
                    break;
                case "6":
                    button.setText("查看排行榜");
                    button.setBackgroundResource(R.drawable.bg_button_exam);
                    rlReport.setVisibility(View.VISIBLE);
                    // getStatus must be non-null for status "6" rows, since equals is called on
                    // it.
                    report.setVisibility(bean.getStatus().equals("1") ? View.VISIBLE : View.GONE);
                    break;
            }

            // Handlers are reattached on every bind so they capture this row's bean and position.
            // clickListener must be set before any tap, because it is called without a check.
            report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.reportClick(bean);
                }
            });

            clock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.clockClick(bean, position);
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.buttonClick(bean, position);
                }
            });


        }
    }


    /**
     * Receives all three kinds of row taps described by ClickListener.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void reportClick(ExamPaperBean bean);

        void clockClick(ExamPaperBean bean, int position);

        void buttonClick(ExamPaperBean bean, int position);
    }


}
