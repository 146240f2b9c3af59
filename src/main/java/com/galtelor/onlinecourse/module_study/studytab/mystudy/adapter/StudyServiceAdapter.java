/*
 * Shows a list of StudyServiceBean items in a RecyclerView, one row each, and reports row taps to
 * an optional listener. setData copies the given list into the adapter's own list and redraws
 * every row. onBindViewHolder hands each item to ViewHolder.init, which stores it and fills three
 * text views. The click handler is attached only when a holder is constructed, so setListener has
 * to be called before the RecyclerView starts creating rows.
 */
package com.galtelor.onlinecourse.module_study.studytab.mystudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.mystudy.bean.StudyServiceBean;

import java.util.ArrayList;
import java.util.List;

public class StudyServiceAdapter extends RecyclerView.Adapter<StudyServiceAdapter.ViewHolder> {
    private Context mContext;
    private List<StudyServiceBean> dataList = new ArrayList<>();
    private IClickListener Clistener;

    public StudyServiceAdapter(Context context) {
        this.mContext = context;
    }

    public void setListener(IClickListener listener) {
        this.Clistener = listener;
    }


    /**
     * A null list is ignored and the current rows stay. Otherwise the old items are replaced
     * wholesale, so an empty list clears the view.
     */
    public void setData(List<StudyServiceBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public StudyServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.study_service_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudyServiceAdapter.ViewHolder holder, int position) {

        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface IClickListener {
        void onClick(StudyServiceBean bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private StudyServiceBean bean;
        private TextView course_name_tv;
        private TextView course_msg_tv;
        private TextView course_time_tv;

        ViewHolder(View itemView) {
            super(itemView);
            course_name_tv = (TextView) itemView.findViewById(R.id.course_name_tv);
            course_msg_tv = (TextView) itemView.findViewById(R.id.course_msg_tv);
            course_time_tv = (TextView) itemView.findViewById(R.id.course_time_tv);
            // The listener is read here only once. Holders built while it was null never get a
            // click handler, even if setListener is called later.
            if (Clistener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Clistener.onClick(bean);
                    }
                });
            }

        }

        public void init(StudyServiceBean bean) {
            // Stored so the click handler reports the item this recycled holder currently shows,
            // not the one it was first bound to.
            this.bean = bean;
            course_name_tv.setText(bean.getCourseName());
            course_msg_tv.setText(bean.getWxNumber());
            course_time_tv.setText(bean.getValidPeriod());
        }

    }
}
