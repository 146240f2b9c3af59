/*
 * Shows lesson teacher entries as circular avatar images in a RecyclerView. setData copies a
 * non-null list into the adapter's own list and rebinds every row. onBindViewHolder hands each
 * entry to its holder, which loads the entry's image URL through Glide with a circle crop. A click
 * listener can be stored through setListener, but the binding shown here does not call it.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;

import java.util.ArrayList;
import java.util.List;

public class LessonTeacherAdapter extends RecyclerView.Adapter<LessonTeacherAdapter.ViewHolder> {

    private Context mContext;

    /**
     * The adapter keeps its own list, so later changes to the list passed to setData appear only
     * after setData is called again.
     */
    private List<LessonSetListBean.LessonTeacherListBean> dataList = new ArrayList<>();

    public LessonTeacherAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<LessonSetListBean.LessonTeacherListBean> mList) {
        // A null list is ignored and the current rows stay on screen, while an empty list clears
        // them.
        if (mList != null) {
            dataList.clear();
            dataList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    private IGridClickListener listener;

    public void setListener(IGridClickListener listener) {
        this.listener = listener;
    }

    public interface IGridClickListener {
        void onClick(LessonSetListBean.LessonTeacherListBean bean);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lesson_teacher_item_layout, parent, false);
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

    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout teacher_ll;
        private ImageView teacher_logo;

        public ViewHolder(View itemView) {
            super(itemView);
            teacher_ll = (RelativeLayout) itemView.findViewById(R.id.teacher_ll);
            teacher_logo = (ImageView) itemView.findViewById(R.id.teacher_logo);
        }

        public void init(final LessonSetListBean.LessonTeacherListBean teacherInfo) {
            // The application context ties the Glide request to the application's lifetime rather
            // than to a screen. The same drawable is shown while the image loads and when loading
            // fails.
            Glide.with(mContext.getApplicationContext())
                    .asBitmap()
                    .load(teacherInfo.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.teacher_logo_placeholder)
                    .placeholder(R.drawable.teacher_logo_placeholder)
                    .into(teacher_logo);
        }
    }
}
