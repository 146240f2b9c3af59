/*
 * Lists course documents by name and size, and shows either a study button or a lock icon for each
 * one. setData fills the list. Binding picks which of the two is visible from the document's
 * unlock flag and hooks the study button to the listener given through setClickListener.
 * ButterKnife fills the holder fields when each holder is built.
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
import com.galtelor.onlinecourse.data.course.bean.CourseDocEntity;

import java.util.ArrayList;
import java.util.List;

public class DocListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CourseDocEntity> dataList = new ArrayList<>();
    private ClickListener clickListener;

    public DocListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_item_course_doc, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseDocEntity data = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(data.getDocName());
        viewHolder.tv_desc.setText(data.getDocSize());
        // Only the exact string "1" shows the lock; "0", null or any other value shows the study
        // button.
        if ("1".equals(data.getIsNeedUnlock())){
            //0-表示未锁，1表示已锁
            viewHolder.cv_study.setVisibility(View.GONE);
            viewHolder.iv_lock.setVisibility(View.VISIBLE);
        }else {
            viewHolder.cv_study.setVisibility(View.VISIBLE);
            viewHolder.iv_lock.setVisibility(View.GONE);
        }
        // The lambda captures this bind's entity, so a tap reports the document bound last rather
        // than the one the holder was built for; clickListener is read at tap time, so it may be
        // set after binding.
        viewHolder.cv_study.setOnClickListener(v -> clickListener.onStudyClick(data));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null argument leaves an empty list. Any other list is copied, so later changes to it are
     * not seen.
     */
    public void setData(List<CourseDocEntity> data) {
        if (data != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface ClickListener {
        void onStudyClick(CourseDocEntity entity);
    }
}
