/*
 * Fills a grid of teacher cards, each showing a name, a remark line and a round avatar loaded with
 * Glide. setData copies the given beans into the adapter. onBindViewHolder hands each bean to the
 * holder's init. A tap anywhere on a card passes that holder's current bean to the optional
 * IGridClickListener.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.homeTeacherBean;

import java.util.ArrayList;
import java.util.List;

public class HomeTeacherGridAdapter extends RecyclerView.Adapter<HomeTeacherGridAdapter.ViewHolder> {

    private List<homeTeacherBean> dataList = new ArrayList<>();

    private Context mContext;

    public HomeTeacherGridAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * A null list is ignored and the current cards stay; an empty list clears the grid.
     */
    public void setData(List<homeTeacherBean> data){
        if(data != null){
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setListener(IGridClickListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; while it is null, taps on cards do nothing.
     */
    private IGridClickListener listener;

    @Override
    public HomeTeacherGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_teacher_grid_item_layout,parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTeacherGridAdapter.ViewHolder holder, int position) {
        // Beans are bound by position from the adapter's own copy, so the grid shows exactly the
        // order given to setData.
        homeTeacherBean item = dataList.get(position);
        holder.init(item);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView teacher_logo;
        private TextView teacher_name,teacher_title;

        private LinearLayout line;

        private homeTeacherBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            teacher_logo = itemView.findViewById(R.id.teacher_logo);
            teacher_name = itemView.findViewById(R.id.teacher_name);
            teacher_title = itemView.findViewById(R.id.teacher_title);
            // The click handler is attached to the whole card once per holder and reads the bean
            // field at click time, so recycled cards report their latest row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onClick(bean);
                    }
                }
            });
        }

        public void init(homeTeacherBean bean){
            // Stored before the views are filled so the click handler set up in the constructor
            // sees this card's bean.
            this.bean = bean;

            teacher_name.setText(bean.getMemberName());
            teacher_title.setText(bean.getRemark());//这里放教师的备注信息
            // Loads through the application context, so the request isn't bound to an activity's
            // lifecycle. CircleCrop crops the bitmap to a circle, and the same placeholder
            // drawable shows while loading and when the load fails.
            Glide.with(mContext.getApplicationContext()).asBitmap().load(bean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.teacher_logo_placeholder)
                    .placeholder(R.drawable.teacher_logo_placeholder)
                    .into(teacher_logo);
        }

    }

    public interface  IGridClickListener{
        public void onClick(homeTeacherBean bean);
    }

}
