/*
 * Shows a list of courses in a RecyclerView, one item layout per course. The adapter keeps the
 * caller's list by reference and reads it on every bind, so changes to it appear only after the
 * caller notifies the adapter. Each bind loads the cover image with Glide, fills in the name,
 * uploader, price and buyer count, and wires a click on the whole item to the listener given
 * through setOnItemClickListener. The click passes on the position the item was bound at.
 */
package com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.companion_tearcher.adapter.TeacherCourseRecommendAdapter;
import com.galtelor.onlinecourse.home.model.HomeCourseBean;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;

import java.util.List;

public class CompanionTeacherCourseAdapter extends RecyclerView.Adapter<CompanionTeacherCourseAdapter.ViewHolder> {

    /**
     * Set from the parent each time a view holder is created.
     */
    private Context mContext;
    private final List<HomeCourseBean> mCourseList;

    public CompanionTeacherCourseAdapter(List<HomeCourseBean> courseList) {
        mCourseList = courseList;
    }

    /**
     * Stays null until set, and while it is null, taps on items do nothing.
     */
    private TeacherCourseRecommendAdapter.OnItemClickListener onItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_course_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // position is always below getItemCount, which is the list's size.
        final HomeCourseBean course = mCourseList.get(position);
        // Loading through the application context ties the request to the app rather than to this
        // screen.
        Glide.with(OnlineCourseApplication.getApplication()).load(course.getCourseImage()).into(holder.ivCoursePic);
        holder.tvCourseName.setText(course.getCourseName());

        holder.tvCourseName.setText(course.getCourseName());
        holder.tvCourseTeacher.setText(course.getUploadName());

        holder.tvCoursePrice.setText(course.getPrice());
        // The count is joined with a suffix, so a buy count of 25 shows "25人学习".
        holder.tvCourseStudyNum.setText(course.getBuyCount() + "人学习");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // clicks.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCourseList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCourseName;
        ImageView ivCoursePic;
        TextView tvCourseTeacher;
        TextView tvCoursePrice;
        TextView tvCourseStudyNum;

        FlowTagLayout tagLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            ivCoursePic = itemView.findViewById(R.id.iv_course_pic);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvCourseTeacher = itemView.findViewById(R.id.tv_course_teacher);
            tvCoursePrice = itemView.findViewById(R.id.tv_course_price);
            tvCourseStudyNum = itemView.findViewById(R.id.tv_course_study_num);
            tagLayout = itemView.findViewById(R.id.tag_layout);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off click handling.
     */
    public void setOnItemClickListener(TeacherCourseRecommendAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
