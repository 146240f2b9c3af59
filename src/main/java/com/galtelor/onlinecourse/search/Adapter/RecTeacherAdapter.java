/*
 * Shows recommended teachers as rows with a circular avatar and the member name. setData copies a
 * non-null list into the adapter's own list and redraws. Each bind loads the avatar through Glide
 * and sets the name. The row click handler, attached once in the holder's constructor, passes the
 * holder's current bean to the listener given through setClickListener. That listener is called
 * without a check, so it has to be set before rows can be tapped.
 */
package com.galtelor.onlinecourse.search.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.search.bean.RecTeacherBean;

import java.util.ArrayList;
import java.util.List;

public class RecTeacherAdapter extends RecyclerView.Adapter<RecTeacherAdapter.MyHolder> {
    private List<RecTeacherBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public RecTeacherAdapter(Context mContext) {
        this.mContext=mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Null input is ignored, so the old rows stay; otherwise the list is cleared and refilled.
     */
    public void setData(List<RecTeacherBean> list){
        if(list!=null){
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rec_teacher, parent, false);
        return new MyHolder(view);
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
        RecTeacherBean bean;
        ImageView imageView;
        TextView name;


        public MyHolder(View view) {
            super(view);
            imageView=view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the bean field at click time, so a reused holder reports the teacher
                    // it shows now.
                    clickListener.onClick(bean);
                }
            });

        }

        public void init(int position) {
            bean = beanList.get(position);
            // The image is decoded as a bitmap, cropped to a circle and not kept in Glide's memory
            // cache. If the load fails, the pic_pk drawable is shown instead. Loading into the
            // same view replaces the earlier request for that view.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .skipMemoryCache(true)
                    .error(R.drawable.pic_pk)
                    .circleCrop()
                    .into(imageView);
            name.setText(bean.getMemberName());
        }
    }

    public ClickListener clickListener;


    public interface  ClickListener{
        public void onClick(RecTeacherBean bean);
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }
}
