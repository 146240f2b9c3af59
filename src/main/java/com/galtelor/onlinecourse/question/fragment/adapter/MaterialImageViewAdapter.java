/*
 * Shows the images of a material item, one row per MaterialImageInfoBean, by loading each bean's
 * image URL into the row's ImageView with Glide. It mirrors DetailImageAdapter, with the same row
 * layout but a different bean type. setData copies a list in and redraws, and each bind starts a
 * new load.
 */
package com.galtelor.onlinecourse.question.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载材料里的图片
 */

public class MaterialImageViewAdapter extends RecyclerView.Adapter<MaterialImageViewAdapter.ViewHolder> {

    private List<SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean> dataList = new ArrayList<>();
    private Context mContext;

    public MaterialImageViewAdapter(Context context){
        mContext = context;
    }

    /**
     * A null list is ignored and the current images remain; otherwise the beans are copied into
     * the adapter's own list.
     */
    public void setData(List<SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean> list){
        if(list != null){
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.material_image_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * The bean bound last; it is overwritten when the recycled holder is bound again.
         */
        private SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean bean;

        private ImageView img_img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_img = itemView.findViewById(R.id.img_img);
        }

        public void init(SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean imageInfoBean){
            bean = imageInfoBean;

            // fitCenter scales the bitmap to fit inside the view while keeping its aspect ratio. A
            // new load into the same view replaces Glide's earlier request for it, so a recycled
            // row never shows the previous row's image once loaded.
            Glide.with(mContext).asBitmap().load(bean.getImageUrl())
                    .fitCenter().into(img_img);

        }
    }
}
