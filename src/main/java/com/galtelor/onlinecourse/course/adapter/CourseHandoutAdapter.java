/*
 * Shows course handouts as a list where each row has a file name and a formatted file size, and
 * the name is greyed when the handout is marked as read. Callers pass a context, call setData to
 * replace the rows and setListener to receive taps. A tap greys the row straight away and then
 * hands that row's bean to the listener.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.CourseHandoutBean;
import com.galtelor.onlinecourse.util.FileSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseHandoutAdapter extends RecyclerView.Adapter<CourseHandoutAdapter.ViewHolder> {
    /**
     * Incoming rows are copied into this list, so later changes to the caller's list do not appear
     * here until setData is called again.
     */
    private List<CourseHandoutBean> dataList = new ArrayList<>();
    private Context mContext;
    private onClickListener listener;

    public CourseHandoutAdapter(Context context) {
        this.mContext = context;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument is ignored and the rows already shown stay as they are. Otherwise the
     * contents are replaced wholesale and every row is redrawn.
     */
    public void setData(List<CourseHandoutBean> handoutBeans) {
        if (handoutBeans != null) {
            dataList.clear();
            dataList.addAll(handoutBeans);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public CourseHandoutAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_detail_handout_layout, viewGroup, false);
        return new CourseHandoutAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseHandoutAdapter.ViewHolder viewHolder, int i) {
        viewHolder.init(dataList.get(i));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView work_name_tv;
        private TextView size_tv;
        private CourseHandoutBean bean;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            work_name_tv = itemView.findViewById(R.id.work_name_tv);
            size_tv = itemView.findViewById(R.id.size_tv);
            // The handler is attached once per holder but reads the bean field when clicked, so
            // after recycling it reports whichever bean was bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This greying gives feedback before any refresh. The next bind sets the
                    // colour again from the bean's read flag.
                    work_name_tv.setTextColor(Color.parseColor("#BFBFBF"));
                    listener.onClick(bean);

                }
            });
        }

        /**
         * 讲义文件名
         * 0：未看
         * 1：已看
         * 讲义文件大小
         */
        public void init(CourseHandoutBean bean) {
            this.bean = bean;
            work_name_tv.setText(bean.getFileName());//讲义文件名 0：未看 1：已看
            // Only the exact string "1" counts as read. Null, "0" or any other value gets the
            // darker unread colour.
            final String itemType = bean.getIsWatchHandOut();
            if ("1".equals(itemType)) {
                work_name_tv.setTextColor(Color.parseColor("#BFBFBF"));

            } else {
                work_name_tv.setTextColor(Color.parseColor("#333333"));

            }
            size_tv.setText(FileSizeUtil.FormetFileSize(bean.getFileSize()));//讲义文件大小

        }


    }

    /**
     * The generic parameter lets other adapters reuse this callback with their own bean types, as
     * CourseTeacherAdapter does. The receiver gets an untyped T and has to cast it.
     */
    public interface onClickListener {
        <T> void onClick(T t);
    }

}
