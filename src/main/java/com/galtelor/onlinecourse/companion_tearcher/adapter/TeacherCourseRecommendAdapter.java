/*
 * Fills each recommended-course row from a ServiceCourseListBean: a Glide image, the name,
 * teacher, price, a student-count line and a flow layout of tags. Row taps pass the bound position
 * to one optional listener set through setOnItemClickListener. onCreateViewHolder stores the
 * parent's context, and onBindViewHolder needs it to build the tag adapter, so holders must be
 * created before rows are bound, as RecyclerView does. Every bind rebuilds a row's tags from
 * scratch, so a recycled row keeps nothing from the course it showed before.
 */
package com.galtelor.onlinecourse.companion_tearcher.adapter;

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
import com.galtelor.onlinecourse.course.adapter.TagAdapter;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.result.CourseServiceDetailBean;
import com.galtelor.onlinecourse.util.LogUtil;

import java.util.List;

//治学专家详情：老师所属课程的推荐课程
public class TeacherCourseRecommendAdapter extends RecyclerView.Adapter<TeacherCourseRecommendAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Kept by reference; the adapter neither copies nor changes the list.
     */
    private final List<CourseServiceDetailBean.ServiceCourseListBean> serviceCourseList;


    public TeacherCourseRecommendAdapter(List<CourseServiceDetailBean.ServiceCourseListBean> serviceCourseList) {
        this.serviceCourseList = serviceCourseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Saved for onBindViewHolder, which needs it to construct each row's TagAdapter.
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teacher_course_recommend, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        CourseServiceDetailBean.ServiceCourseListBean serviceCourseListBean = serviceCourseList.get(position);
        // Glide gets the application context here, so the load is tied to the application's
        // lifetime rather than to the screen's.
        Glide.with(OnlineCourseApplication.getApplication()).load(serviceCourseListBean.getCourseImage()).into(viewHolder.ivCoursePic);
        viewHolder.tvCourseName.setText(serviceCourseListBean.getCourseName());
        viewHolder.tvCourseName.setText(serviceCourseListBean.getCourseName());
        viewHolder.tvCourseTeacher.setText(serviceCourseListBean.getNickName());
        viewHolder.tvCoursePrice.setText(serviceCourseListBean.getPrice());
        // The count is joined with a suffix that means people studying, so 12 shows as "12人学习".
        viewHolder.tvCourseStudyNum.setText(serviceCourseListBean.getStudentNum() + "人学习");
        // Calling size() on the tag list means a course whose getTagList() returns null throws
        // here, before any tags are shown.
        LogUtil.e("Tag展示 - " + position + " ; 数量：" + serviceCourseListBean.getTagList().size());
        // A fresh TagAdapter is built on every bind, filled with this course's tags, and attached
        // to the row's layout.
        TagAdapter tagAdapter = new TagAdapter<>(mContext);
        tagAdapter.clearAndAddAll(serviceCourseListBean.getTagList());
        viewHolder.tagLayout.setAdapter(tagAdapter);
        // The click listener is replaced on each bind, and the position captured in it is the one
        // at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceCourseList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCoursePic;
        TextView tvCourseName;
        TextView tvCourseTeacher;
        TextView tvCoursePrice;
        TextView tvCourseStudyNum;
        /**
         * Lays out the course's tags through the TagAdapter set on each bind.
         */
        FlowTagLayout tagLayout;                         //标签显示区域

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCoursePic = itemView.findViewById(R.id.iv_course_pic);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            tvCourseTeacher = itemView.findViewById(R.id.tv_course_teacher);
            tvCoursePrice = itemView.findViewById(R.id.tv_course_price);
            tvCourseStudyNum = itemView.findViewById(R.id.tv_course_study_num);
            tagLayout = itemView.findViewById(R.id.tag_layout);
        }

    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
