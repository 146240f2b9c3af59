package com.galtelor.onlinecourse.study_data.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.study_data.View.GradualChangeProgressBar;
import com.galtelor.onlinecourse.study_data.bean.StudyProgressBean;
import com.galtelor.onlinecourse.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one StudyProgressBean per row; each row shows a course bar and a training bar, and either
 * can be hidden on its own.
 */
public class StudyProgressAdapter extends RecyclerView.Adapter<StudyProgressAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<StudyProgressBean> beanList = new ArrayList<>();
    private String type;

    public StudyProgressAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public StudyProgressAdapter(Context context,String type) {
        this.mContext = context;
        this.type=type;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list empties the adapter and replaces the backing list with a new one; a non-null
     * list is copied, so later changes to the caller's list do not reach the adapter.
     */
    public void setData(List<StudyProgressBean> beanList) {
        if (beanList != null) {
            this.beanList.clear();
            this.beanList.addAll(beanList);
            notifyDataSetChanged();
        } else {
            this.beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the current rows. A null argument does not append; it clears every row.
     */
    public void addData(List<StudyProgressBean> beanList) {
        if (beanList != null) {
            this.beanList.addAll(beanList);
            // The start index is the old size. For example, 5 rows plus 3 new ones gives a start
            // of 5 and a count of 3.
            notifyItemRangeInserted(this.beanList.size() - beanList.size(), beanList.size());
        } else {
            this.beanList = new ArrayList<>();
            notifyDataSetChanged();
        }

    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_course_progress, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView courseName;
        private TextView courseDes;
        private TextView courseCount;
        private TextView trainDes;
        private TextView trainCount;
        private StudyProgressBean bean;
        private GradualChangeProgressBar proBarCourse;
        private GradualChangeProgressBar proBarTrain;
        private LinearLayout LL_course;
        private LinearLayout LL_train;

        MyHolder(View v) {
            super(v);
            LL_course = v.findViewById(R.id.LL_course);
            LL_train = v.findViewById(R.id.LL_train);
            courseName = v.findViewById(R.id.courseName);
            courseDes = v.findViewById(R.id.courseDes);
            courseCount = v.findViewById(R.id.courseCount);
            trainDes = v.findViewById(R.id.trainDes);
            trainCount = v.findViewById(R.id.trainCount);
            proBarCourse = v.findViewById(R.id.proBarCourse);
            proBarTrain = v.findViewById(R.id.proBarTrain);
            // The type is only read here, when a holder is created, so changing it afterwards does
            // not affect rows already inflated.
            if (type != null && "1".equals(type)) {
                v.findViewById(R.id.best_new).setVisibility(View.GONE);
                v.findViewById(R.id.new_arrow).setVisibility(View.GONE);
                courseCount.setTextColor(Color.parseColor("#333333"));
                trainCount.setTextColor(Color.parseColor("#333333"));
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throws if no listener has been set before a row is tapped.
                    itemClickListener.onClick(bean);
                }
            });
        }

        public void init(int position) {
            bean = beanList.get(position);
            courseName.setText(bean.getCourseName());
            // The course section is hidden when the total time is missing or the product type is
            // "16". The product type must not be null, or equals throws.
            if (bean.getCourseTotalTime() == null || bean.getProductType().equals("16")) {
                LL_course.setVisibility(View.GONE);
                proBarCourse.setVisibility(View.GONE);
            } else {
                LL_course.setVisibility(View.VISIBLE);
                proBarCourse.setVisibility(View.VISIBLE);
                courseDes.setText("课程约" + bean.getCourseTotalTime() + "h,已完成" + bean.getUsePercent() + "%");
                proBarCourse.setGRADIENT_COLORS("#5E93FF", "#9686F9");
                proBarCourse.setProgress(transform(bean.getUsePercent()));
            }
            // The training section depends only on the job time being present; it is independent
            // of the course section.
            if (bean.getJobTime() == null) {
                LL_train.setVisibility(View.GONE);
                proBarTrain.setVisibility(View.GONE);
            } else {
                LL_train.setVisibility(View.VISIBLE);
                proBarTrain.setVisibility(View.VISIBLE);
                trainDes.setText("训练约" + bean.getJobTime() + "h,已完成" + bean.getJobPercent() + "%");
                proBarTrain.setGRADIENT_COLORS("#58CA73", "#2EBCCE");
                proBarTrain.setProgress(transform(bean.getJobPercent()));
            }
            // An empty count clears the text, so a recycled row does not keep the previous
            // bean's count.
            if (!StringUtils.isEmpty(bean.getJobMax())) {
                trainCount.setText(bean.getJobMax());
            } else {
                trainCount.setText("");
            }
            if (!StringUtils.isEmpty(bean.getUseMax())) {
                courseCount.setText(bean.getUseMax());
            } else {
                courseCount.setText("");
            }
        }
    }

    /**
     * A null or unparsable percent becomes 0, so the bar shows empty instead of failing. For
     * example, "42.5" gives 42.5f and "abc" gives 0f.
     */
    private float transform(String num){
        float number = 0;
        try {
             number = Float.parseFloat(num);
        }catch (Exception e){
        }
        return number;
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(StudyProgressBean bean);
    }

}
