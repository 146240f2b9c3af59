/*
 * Shows a list of StudyServiceBean items in a RecyclerView, with the course name, wx number and
 * valid period of each item in three text views. Callers pass data through setData, which replaces
 * the whole list and redraws it. Each ViewHolder keeps the bean it last bound, so a row click can
 * hand that bean to the registered IClickListener.
 */
package com.galtelor.onlinecourse.activity.mystudy.adapter;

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
    /**
     * Read when each ViewHolder is built, so setListener must be called before rows are created
     * for their clicks to be wired.
     */
    private IClickListener Clistener;
    /**
     * The adapter's own list: setData copies the caller's items into it and does not keep the
     * caller's list.
     */
    private List<StudyServiceBean> dataList = new ArrayList<>();

    public StudyServiceAdapter(Context context) {
        this.mContext = context;
    }

    public void setListener(IClickListener iClickListener){
        this.Clistener = iClickListener;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     * notifyDataSetChanged redraws every row, because no finer change set is worked out.
     */
    public void setData(List<StudyServiceBean> list){
        if(list != null){
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.study_service_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView course_name_tv;
        private TextView course_msg_tv;
        private TextView course_time_tv;
        private StudyServiceBean bean;

        ViewHolder(View view){
            super(view);
            course_name_tv = (TextView)view.findViewById(R.id.course_name_tv);
            course_msg_tv = (TextView)view.findViewById(R.id.course_msg_tv);
            course_time_tv = (TextView)view.findViewById(R.id.course_time_tv);
            // A click handler is attached only if a listener exists at this moment; holders built
            // earlier get no handler, even after setListener is called.
            if(Clistener != null){
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean is whatever init last stored, so a recycled row reports the item it
                        // shows now.
                        Clistener.onClick(bean);
                    }
                });
            }
        }

        public void init(StudyServiceBean bean){
            // Stored before the texts are set, so the click handler above sees the item on screen.
            this.bean = bean;
            course_name_tv.setText(bean.getCourseName());
            course_msg_tv.setText(bean.getWxNumber());
            course_time_tv.setText(bean.getValidPeriod());
        }
    }

    //自定义接口
    public interface IClickListener {
        void onClick(StudyServiceBean bean);
    }
}
