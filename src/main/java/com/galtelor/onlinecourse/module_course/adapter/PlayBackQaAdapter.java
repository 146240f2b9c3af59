/*
 * Shows playback question-and-answer entries in a RecyclerView, one row per LPQuestionPullResItem
 * from the playback models. Each row reads its item's itemList. Element 0 fills the question block
 * LL_1, and element 1, when present, fills the reply block LL_2. The caller supplies the viewer's
 * number through setMynumber so a row can mark that viewer's own questions. The caller fills the
 * list through addData or setData, and each of these refreshes every visible row. The shared
 * getGapTime helper prints times as hours and minutes.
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

import com.baijiayun.playback.bean.models.LPQuestionPullResItem;
import com.galtelor.onlinecourse.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PlayBackQaAdapter extends RecyclerView.Adapter<PlayBackQaAdapter.BaseHolder> {

    /**
     * Holds the rows in display order. getItemCount and onBindViewHolder both read it, so it
     * starts empty rather than null.
     */
    private List<LPQuestionPullResItem> dataList = new ArrayList<>();

    /**
     * The current viewer's number, compared against each row's asker number. While it is unset
     * (null), no row shows the "from me" marker, because equals(null) is false.
     */
    private String Mynumber;

    public String getMynumber() {
        return Mynumber;
    }

    public void setMynumber(String mynumber) {
        Mynumber = mynumber;
    }



    /**
     * Appends one item, then refreshes the whole list rather than only the inserted position.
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
     * Replaces the contents in place and keeps the same list object. The argument must not be
     * null, or addAll throws.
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
     * Held weakly so the adapter does not keep the context alive. onCreateViewHolder needs it
     * still reachable in order to inflate rows.
     */
    protected WeakReference<Context> reference;

    public PlayBackQaAdapter(Context context) {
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
     * The holders are inner, non-static classes so that ViewHolder can call getMynumber and
     * getGapTime on the owning adapter.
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
         * Precondition: itemList holds at least one element, and element 0's from and its number
         * are non-null; otherwise get(0) or equals throws.
         */
        public void init(LPQuestionPullResItem data) {
            this.data = data;
            // Hides the reply block first because holders are recycled. Without this, a row with
            // only a question would still show the previous row's reply.
            LL_2.setVisibility(View.GONE);
            if (data.itemList.get(0)!=null){
                LL_1.setVisibility(View.VISIBLE);

                // The marker goes INVISIBLE rather than GONE, so it keeps its space and rows line
                // up whether or not the viewer asked.
                if (data.itemList.get(0).from.getNumber().equals(getMynumber())){
                    qa_ask_from_me.setVisibility(View.VISIBLE);
                }else {
                    qa_ask_from_me.setVisibility(View.INVISIBLE);
                }
                qa_ask_from_name.setText(data.itemList.get(0).from.getName());
                // time is in seconds. Multiplying by 1000L turns it into milliseconds as a long:
                // for example, 90 becomes 90000, which prints "00:01" in a UTC zone.
                qa_ask_time.setText(getGapTime(data.itemList.get(0).time*1000L));
                qa_ask_content.setText(data.itemList.get(0).content);
            }
            // Only indices 0 and 1 are shown; any further elements of itemList are ignored.
            if (data.itemList.size()>1){
                LL_2.setVisibility(View.VISIBLE);
                qa_pull_from_name.setText(data.itemList.get(1).from.getName());
                qa_pull_time.setText(getGapTime(data.itemList.get(1).time*1000L));
                qa_pull_content.setText(data.itemList.get(1).content);
            }
        }

    }
    /**
     * Formats epoch milliseconds as 24-hour "HH:mm" in the device's default time zone. The date is
     * dropped, so entries from different days can show the same text.
     */
    private String getGapTime(long times) {
        //时间格式器用于输出格式
        SimpleDateFormat simpleDateTimeFormat = new SimpleDateFormat("HH:mm");
        String needTime = simpleDateTimeFormat.format(times);

        return needTime;
    }

}
