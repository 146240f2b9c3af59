/*
 * Shows a list of ImageBean entries as thumbnails loaded by Glide, and opens a full preview when
 * one is tapped. setData replaces the list and addData appends to it. Both redraw the whole list,
 * and MyHolder.init reads the adapter's list by position when a row is bound.
 */
package com.galtelor.onlinecourse.question.correctmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.personal_center.bean.ImageBean;
import com.galtelor.onlinecourse.util.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class CorrectImageAdapter extends RecyclerView.Adapter<CorrectImageAdapter.MyHolder> {

    private List<ImageBean> beanList = new ArrayList<>();
    private Context mContext;

    public CorrectImageAdapter(Context context) {
        mContext = context;
    }

    /**
     * list must not be null, because addAll throws NullPointerException on null. The old entries
     * are cleared first, so this is a full replacement.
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
     * Appends after the existing entries and redraws everything rather than notifying only the
     * inserted range.
     */
    public void addData(List<ImageBean> list) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_correct_img, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Makes the non-null contract explicit by failing fast with a NullPointerException.
        if (holder == null) {
            throw new NullPointerException("holder is marked non-null but is null");
        }
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        /**
         * Reassigned on each bind. The click lambda reads this field when the click happens, so it
         * uses the most recently bound item.
         */
        ImageBean bean;
        ImageView image, delete;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.apply_pic);
            delete = itemView.findViewById(R.id.pic_delete);
        }

        public void init(int pos) {
            bean = beanList.get(pos);
            // Loading through the application context ties the Glide request to the application's
            // lifecycle. add_apply_pic shows while the image loads and if it fails.
            Glide.with(OnlineCourseApplication.getApplication())
                    .asBitmap()
                    .load(bean.getImageurl())
                    .error(R.drawable.add_apply_pic)
                    .placeholder(R.drawable.add_apply_pic)
                    .into(image);

            // Spaces are stripped only for the preview, so "a b.jpg" is opened as "ab.jpg". The
            // thumbnail above loads the URL unchanged.
            image.setOnClickListener(v -> ImagePreviewActivity.start(mContext, bean.getImageurl().replace(" ", "")));
        }
    }


}
