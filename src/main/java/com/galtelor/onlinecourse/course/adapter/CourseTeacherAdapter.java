/*
 * Lists course teachers with a circular avatar, a name and a remark, and forwards row taps to an
 * optional listener of CourseHandoutAdapter's generic callback type. The isNew flag is fixed at
 * construction. When true, each row gets a transparent background and its right-hand view is
 * hidden. Rows are replaced through setData, and each bind loads the avatar with a circle crop.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.CourseInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CourseTeacherAdapter extends RecyclerView.Adapter<CourseTeacherAdapter.ViewHolder> {
    private List<CourseInfoBean.TeacherInfoV1ListBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Because this reuses CourseHandoutAdapter's generic callback, the receiver gets the teacher
     * bean as T and must cast it.
     */
    private CourseHandoutAdapter.onClickListener listener;
    /**
     * Stays false when the one-argument constructor is used.
     */
    private boolean isNew;

    public CourseTeacherAdapter(Context context) {
        this.mContext = context;
    }

    public CourseTeacherAdapter(Context context, boolean isNew) {
        this.mContext = context;
        this.isNew = isNew;
    }

    public void setListener(CourseHandoutAdapter.onClickListener listener) {
        this.listener = listener;
    }


    /**
     * A null list is ignored. Otherwise the rows are replaced and all are redrawn.
     */
    public void setData(List<CourseInfoBean.TeacherInfoV1ListBean> handoutBeans) {
        if (handoutBeans != null) {
            dataList.clear();
            dataList.addAll(handoutBeans);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_teacher_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.init(dataList.get(i));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView teacher_remark_logo;
        private TextView teacher_name_tv;
        private TextView teacher_remark_tv;
        private CourseInfoBean.TeacherInfoV1ListBean bean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            teacher_remark_logo = itemView.findViewById(R.id.teacher_remark_logo);
            teacher_name_tv = itemView.findViewById(R.id.teacher_name_tv);
            teacher_remark_tv = itemView.findViewById(R.id.teacher_remark_tv);
            // The restyling is applied once when the holder is created, not on each bind, because
            // isNew cannot change after the adapter is constructed.
            if (isNew) {
                itemView.setBackgroundColor(Color.TRANSPARENT);
                // INVISIBLE keeps the view's space in the layout, so the rest of the row stays
                // where it is in the default style.
                itemView.findViewById(R.id.right).setVisibility(View.INVISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check makes the listener optional, so taps before setListener is
                    // called are simply dropped.
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });

        }


        public void init(CourseInfoBean.TeacherInfoV1ListBean bean) {
            this.bean = bean;
            teacher_name_tv.setText(bean.getMemberName());
            teacher_remark_tv.setText(bean.getRemark());
            // The avatar is circle-cropped and bypasses the memory cache, and a failed load shows
            // the no-user icon. No placeholder is set for the time while the load is in progress.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user)
                    .skipMemoryCache(true)
                    .into(teacher_remark_logo);

        }


    }


}
