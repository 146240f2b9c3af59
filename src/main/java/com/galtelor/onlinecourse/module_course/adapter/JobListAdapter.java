/*
 * Lists a course's homework papers, showing each paper's name and finish count text. Each row also
 * shows either a study button or a lock icon, depending on the paper's unlock flag. Tapping the
 * study button reports the paper to the ClickListener. setData replaces the list and redraws every
 * row.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.bean.CourseJobEntity;

import java.util.ArrayList;
import java.util.List;

public class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ClickListener clickListener;
    private List<CourseJobEntity> dataList = new ArrayList<>();
    private Context context;

    public JobListAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_course_job, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CourseJobEntity entity = dataList.get(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.tv_name.setText(entity.getExamPaperName());
        // Shows the finish count text under the paper name.
        vh.tv_desc.setText(entity.getFinishNum());

        // Only the flag "1" locks a row. Any other value, null included, shows the study button.
        // Both branches set both views, so recycled rows carry no stale state.
        if ("1".equals(entity.getIsNeedUnlock())){
            vh.cv_study.setVisibility(View.GONE);
            vh.iv_lock.setVisibility(View.VISIBLE);
        }else {
            vh.cv_study.setVisibility(View.VISIBLE);
            vh.iv_lock.setVisibility(View.GONE);
        }

        // Fires only from the study card, which is visible only on unlocked rows, and is skipped
        // while no listener is set.
        vh.cv_study.setOnClickListener(v->{
            if (clickListener != null){
                clickListener.onStudyClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A non-null list is copied in place and null empties the adapter. Both paths redraw every
     * row.
     */
    public void setData(List<CourseJobEntity> list){
        if (list != null){
            dataList.clear();
            dataList.addAll(list);
        }else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are filled by ButterKnife.bind
     * in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.cv_study)
        CardView cv_study;
        @BindView(R.id.tv_study)
        TextView tv_study;
        @BindView(R.id.iv_lock)
        ImageView iv_lock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the paper whose study button was tapped.
     */
    public interface ClickListener{
        void onStudyClick(CourseJobEntity entity);
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }
}
