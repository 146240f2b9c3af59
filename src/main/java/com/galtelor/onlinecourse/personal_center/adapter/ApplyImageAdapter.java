/*
 * Binds a list of images in which position 0 is shown without a delete button and every later
 * position shows one. Taps go to one ClickListener: a tap on any image calls addImg, and a tap on
 * a delete button calls deleteImg with that row's index. The list itself changes only through
 * setData and addData, both of which rebind every row.
 */
package com.galtelor.onlinecourse.personal_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.personal_center.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

public class ApplyImageAdapter extends RecyclerView.Adapter<ApplyImageAdapter.MyHolder> {

    private List<ImageBean> beanList = new ArrayList<>();
    private Context mContext;
    private ClickListener clickListener;

    public ApplyImageAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the contents with a copy of list's elements and rebinds; list must not be null.
     */
    public void setData(List<ImageBean> list) {
        if (beanList != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        beanList.addAll(list);
        notifyDataSetChanged();

    }

    /**
     * Appends after the current items and rebinds all rows. For example, 2 images plus a list of 3
     * gives 5 rows.
     */
    public void addData(List<ImageBean> list) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void addImg();

        void deleteImg(int position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apply_img, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int positon) {

        holder.init(positon);

    }


    class MyHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;
        ImageBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.apply_pic);
            delete = itemView.findViewById(R.id.pic_delete);
        }

        void init(final int positon) {
            bean = beanList.get(positon);
            // Position 0 hides delete so the first slot cannot be removed. Both branches load the
            // URL with the add picture as placeholder and error image, so a missing or failing URL
            // shows that picture.
            if (positon == 0) {

                // Glide is bound to the application context here, so the load is not tied to the
                // lifecycle of the hosting screen.
                Glide.with(OnlineCourseApplication.getApplication()).asBitmap()
                        .load(bean.getImageurl())
                        .error(R.drawable.add_apply_pic)
                        .placeholder(R.drawable.add_apply_pic)
                        .into(image);

                delete.setVisibility(View.GONE);
            } else {
                Glide.with(OnlineCourseApplication.getApplication()).asBitmap()
                        .load(bean.getImageurl())
                        .error(R.drawable.add_apply_pic)
                        .placeholder(R.drawable.add_apply_pic)
                        .into(image);
                delete.setVisibility(View.VISIBLE);
            }

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every image reports addImg, not only the one at position 0.
                    clickListener.addImg();
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // positon is the index captured at bind time. Because setData and addData
                    // rebind every row, the index stays current as long as the list changes only
                    // through them.
                    clickListener.deleteImg(positon);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
