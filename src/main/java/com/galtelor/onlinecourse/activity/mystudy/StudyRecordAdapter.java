/*
 * Renders a flat list of StudyRecordShowBean rows. Each row uses one layout with three sections,
 * and the bean's type string picks which one shows: "0" is a date header, "1" and "2" are a course
 * record, and "3" is a live replay record. setData replaces the adapter's own list and redraws it.
 * A listener given through setListener receives the bean bound to the tapped row.
 */
package com.galtelor.onlinecourse.activity.mystudy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.StudyRecordShowBean;

import java.util.ArrayList;
import java.util.List;

public class StudyRecordAdapter extends RecyclerView.Adapter<StudyRecordAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter's own copy of the rows; setData replaces its contents rather than keeping the
     * caller's list.
     */
    private List<StudyRecordShowBean> dataList = new ArrayList<>();
    private IClickListener Clistener;

    public StudyRecordAdapter(Context context) {
        this.mContext = context;
    }

    public void setListener(IClickListener listener) {
        this.Clistener = listener;
    }

    public void setData(List<StudyRecordShowBean> data) {
        // A null list is ignored and the current rows stay; an empty list clears the display.
        if (null != data) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.study_record_layout, parent, false);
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout title_time_ll;
        private RelativeLayout type1_ll, type2_ll;
        private TextView title_time_tv;
        private ImageView arrow;

        private TextView recordTitle;
        private TextView recordName, record_time;
        private TextView recordDetail;
        private TextView liveTitle;
        private TextView liveName;
        private TextView LiveDetail;
        /**
         * The bean last bound by init. The click handler reads it, so a recycled holder reports
         * its current row.
         */
        private StudyRecordShowBean bean;

        ViewHolder(View itemView) {
            super(itemView);

            title_time_ll = (LinearLayout) itemView.findViewById(R.id.title_time_ll);
            type1_ll = (RelativeLayout) itemView.findViewById(R.id.type1_ll);
            type2_ll = (RelativeLayout) itemView.findViewById(R.id.type2_ll);
            title_time_tv = (TextView) itemView.findViewById(R.id.title_time_tv);

            recordTitle = (TextView) itemView.findViewById(R.id.record_course_name);
            recordName = (TextView) itemView.findViewById(R.id.record_course_name2);
            recordDetail = (TextView) itemView.findViewById(R.id.record_detail_name);
            liveTitle = (TextView) itemView.findViewById(R.id.live_record_course_title);
            liveName = (TextView) itemView.findViewById(R.id.live_record_course_name);
            LiveDetail = (TextView) itemView.findViewById(R.id.live_record_detail_name);
            record_time = (TextView) itemView.findViewById(R.id.record_time);


            // The listener is checked only when the holder is created, so setListener must be
            // called before the RecyclerView creates its rows; holders made earlier never report
            // clicks.
            if (Clistener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Clistener.onClick(bean);
                    }
                });
            }
        }

        public void init(StudyRecordShowBean data) {
            bean = data;
            // All sections are hidden first because holders are recycled; otherwise a row would
            // keep the visibility set for the previous bean.
            title_time_ll.setVisibility(View.GONE);
            type1_ll.setVisibility(View.GONE);
            type2_ll.setVisibility(View.GONE);

            // The type must be a numeric string, or Integer.valueOf throws NumberFormatException;
            // a number outside 0 to 3 leaves every section hidden.
            switch (Integer.valueOf(data.getType())) {
                case 0:
                    title_time_ll.setVisibility(View.VISIBLE);
                    title_time_tv.setText(data.getShowData());
                    break;
                case 1:
                case 2:
                    type1_ll.setVisibility(View.VISIBLE);
                    record_time.setText(data.getShowTime());
                    recordTitle.setText(data.getCourseName());
                    // With a sub-course name, that name goes on the second line and the video name
                    // leads the detail: video V, update U and end E give "V | U  已学习 | E". Without
                    // one, the video name moves up and the detail reads "U  已学习 | E".
                    if (data.getSubCourseName() != null && data.getSubCourseName().length() > 0) {
                        recordName.setText(data.getSubCourseName());
                        String detail = data.getVideoName() + " | " + data.getUpdateTime() + "  已学习 | " + data.getEndTime();
                        recordDetail.setText(detail);
                    } else {
                        recordName.setText(data.getVideoName());
                        String detail = data.getUpdateTime() + "  已学习 | " + data.getEndTime();
                        recordDetail.setText(detail);
                    }
                    break;
                case 3:
                    type2_ll.setVisibility(View.VISIBLE);
                    record_time.setText(data.getShowTime());
                    liveTitle.setText(data.getCourseName());
                    liveName.setText(data.getSubCourseName());
                    // Live replays always show the sub-course name, even when it is empty, and
                    // prefix the detail with "回放".
                    String detail = "回放 | " + data.getUpdateTime() + "  已学习 | " + data.getEndTime();
                    LiveDetail.setText(detail);
                    break;
            }
        }
    }


    /**
     * Package-private callback for row taps; RecordFragment implements it to open the tapped
     * course.
     */
    interface IClickListener {
        void onClick(StudyRecordShowBean data);
    }
}
