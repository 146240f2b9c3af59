/*
 * Shows collected videos as item_collect_video rows with a cover, the course name and the member
 * name, plus a check mark while isEdit is on. setData replaces beanList and addData appends to it,
 * and both redraw every row. init reads the bean at the bound position and sends taps to the
 * VideoClickListener.
 */
package com.galtelor.onlinecourse.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.bean.CollectionListBean;

import java.util.ArrayList;
import java.util.List;

public class CollectVideoAdapter extends RecyclerView.Adapter<CollectVideoAdapter.MyHolder>{

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<CollectionListBean> beanList = new ArrayList<>();
    private boolean isEdit;
    private VideoClickListener clickListener;

    public CollectVideoAdapter(Context context){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the existing list object when there is one; list must not be null, because addAll runs
     * on it unconditionally.
     */
    public void setData(List<CollectionListBean> list) {
            if (beanList != null) {
                beanList.clear();
            } else {
                beanList = new ArrayList<>();
            }
            beanList.addAll(list);
            notifyDataSetChanged();
    }

    /**
     * Appends, then redraws the whole list with notifyDataSetChanged rather than notifying only
     * the inserted range; list must not be null.
     */
    public void addData(List<CollectionListBean> list) {
            if (beanList == null) {
                beanList = new ArrayList<>();
            }
            beanList.addAll(list);
            notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_collect_video,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        myHolder.init(i);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Only stores the flag; the caller must refresh the adapter before visible rows change.
     */
    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
    }

    class MyHolder extends RecyclerView.ViewHolder{

        CollectionListBean bean;
        ImageView imgCheck;
        ImageView imgCourse;
        TextView name;
        TextView introduce;
        TextView count;

        public MyHolder(View itemView) {
            super(itemView);
            imgCheck = itemView.findViewById(R.id.img_check);
            imgCourse = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.tv_name);
            introduce = itemView.findViewById(R.id.tv_introduce);
            count = itemView.findViewById(R.id.tv_count);
        }

        /**
         * The check mark's visibility and background are set on every bind, so a reused holder
         * shows the new bean's state.
         */
        public void init(final int position){
            bean = beanList.get(position);
            imgCheck.setVisibility(isEdit? View.VISIBLE : View.GONE);
            imgCheck.setBackgroundResource(bean.isCheck() ? R.drawable.comment_gou : R.drawable.feedback_unselected_type1);
            // skipMemoryCache(true) makes Glide load the cover without using its memory cache on
            // each bind.
            Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true).into(imgCourse);
            name.setText(bean.getCourseName());
            introduce.setText(bean.getMemberName());
            // Captures bean and position at bind time; clickListener must be set before a tap,
            // since it is called without a null check.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(bean,position);
                }
            });
        }
    }
    public void setClickListener(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public interface VideoClickListener{
        void onClick(CollectionListBean bean,int position);
    }

}
