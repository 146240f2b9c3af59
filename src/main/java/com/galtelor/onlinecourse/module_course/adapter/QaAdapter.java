/*
 * Shows live-class question-and-answer entries in a RecyclerView, one row per
 * LPQuestionPullResItem from the live-core models. In each row, itemList element 0 is the question
 * shown in LL_1, and element 1, if any, is the reply shown in LL_2. setMynumber tells rows which
 * asker is the current viewer. addData appends one entry and setData replaces all of them, and
 * both redraw every row. getGapTime turns each entry's time into an hour-and-minute label.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.models.LPQuestionPullResItem;
import com.galtelor.onlinecourse.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class QaAdapter extends RecyclerView.Adapter<QaAdapter.BaseHolder> {

    /**
     * The rows, in display order. It is never left null by the methods shown, since both mutators
     * recreate it if needed.
     */
    private List<LPQuestionPullResItem> dataList = new ArrayList<>();

    /**
     * The viewer's number, matched against each question's asker. A null value matches no row, so
     * the "from me" marker stays hidden.
     */
    private String Mynumber;

    public String getMynumber() {
        return Mynumber;
    }

    public void setMynumber(String mynumber) {
        Mynumber = mynumber;
    }



    /**
     * Adds one item at the end. notifyDataSetChanged rebinds every row, not just the new one.
     */
    public void addData(LPQuestionPullResItem lpQuestionPullResItem) {
        if (dataList != null) {
            dataList.add(lpQuestionPullResItem);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            dataList.add(lpQuestionPullResItem);
            notifyDataSetChanged();
        }
    }


    /**
     * Clears and refills the existing list object. A null argument throws in addAll.
     */
    public void setData(List<LPQuestionPullResItem> list) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * A weak reference, so the adapter does not keep the context alive. Row inflation depends on
     * the context still being reachable.
     */
    protected WeakReference<Context> reference;

    public QaAdapter(Context context) {
        reference = new WeakReference<>(context);
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(reference.get()).inflate(R.layout.item_pad_qa_bjy, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).init(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }




    /**
     * Inner classes, so each holder can reach the adapter's viewer number and time formatter.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    class ViewHolder extends BaseHolder {

        private TextView qa_ask_from_me;
        private TextView qa_ask_from_name;
        private TextView qa_ask_time;
        private TextView qa_ask_content;
        private ConstraintLayout LL_1;

        private TextView qa_pull_from_name;
        private TextView qa_pull_time;
        private TextView qa_pull_content;
        private ConstraintLayout LL_2;
        private LPQuestionPullResItem data;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            qa_ask_from_me = itemView.findViewById(R.id.qa_ask_from_me);
            qa_ask_from_name = itemView.findViewById(R.id.qa_ask_from_name);
            qa_ask_time = itemView.findViewById(R.id.qa_ask_time);
            LL_1 = itemView.findViewById(R.id.LL_1);
            qa_ask_content = itemView.findViewById(R.id.qa_ask_content);
            LL_2 = itemView.findViewById(R.id.LL_2);
            qa_pull_from_name = itemView.findViewById(R.id.qa_pull_from_name);
            qa_pull_time = itemView.findViewById(R.id.qa_pull_time);
            qa_pull_content = itemView.findViewById(R.id.qa_pull_content);

        }
        /**
         * Requires a non-empty itemList whose first element has a non-null from and number;
         * otherwise the lookup or equals throws.
         */
        public void init(LPQuestionPullResItem data) {
            this.data = data;
            // Resets the reply block on every bind because recycled holders keep the visibility
            // from their last row.
            LL_2.setVisibility(View.GONE);
            if (data.itemList.get(0)!=null){
                LL_1.setVisibility(View.VISIBLE);

                // The marker uses INVISIBLE instead of GONE, so it keeps its space.
                if (data.itemList.get(0).from.getNumber().equals(getMynumber())){
                    qa_ask_from_me.setVisibility(View.VISIBLE);
                }else {
                    qa_ask_from_me.setVisibility(View.INVISIBLE);
                }
                qa_ask_from_name.setText(data.itemList.get(0).from.getName());
                // Seconds are scaled to milliseconds with a long multiply, e.g. 3600 seconds
                // becomes 3600000, which prints "01:00" in a UTC zone.
                qa_ask_time.setText(getGapTime(data.itemList.get(0).time*1000L));
                qa_ask_content.setText(data.itemList.get(0).content);
            }
            // A second element fills the reply block; elements past index 1 are not shown.
            if (data.itemList.size()>1){
                LL_2.setVisibility(View.VISIBLE);
                qa_pull_from_name.setText(data.itemList.get(1).from.getName());
                qa_pull_time.setText(getGapTime(data.itemList.get(1).time*1000L));
                qa_pull_content.setText(data.itemList.get(1).content);
            }
        }


    }
    /**
     * Renders epoch milliseconds as "HH:mm" in the device's default time zone, with no date, so
     * times from different days can look alike.
     */
    private String getGapTime(long times) {
        //时间格式器用于输出格式
        SimpleDateFormat simpleDateTimeFormat = new SimpleDateFormat("HH:mm");
        String needTime = simpleDateTimeFormat.format(times);

        return needTime;
    }

}
