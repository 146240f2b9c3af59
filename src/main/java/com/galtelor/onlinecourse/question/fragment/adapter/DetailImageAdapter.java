/*
 * Shows a list of images, one row per ImageInfoBean, by loading each bean's image URL with Glide
 * into the row's ImageView. setData copies a new list in and redraws all rows; each bind starts a
 * fresh load for the bound bean.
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

public class DetailImageAdapter extends RecyclerView.Adapter<DetailImageAdapter.ViewHolder> {

    private List<SubjectInfoBean.ImageInfoBean> dataList = new ArrayList<>();
    private Context mContext;

    public DetailImageAdapter(Context context){
        mContext = context;
    }

    /**
     * A null list is ignored and the current images stay; otherwise the beans are copied into the
     * adapter's own list.
     */
    public void setData(List<SubjectInfoBean.ImageInfoBean> list){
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

        private SubjectInfoBean.ImageInfoBean bean;

        private ImageView img_img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_img = itemView.findViewById(R.id.img_img);
        }

        public void init(SubjectInfoBean.ImageInfoBean imageInfoBean){
            bean = imageInfoBean;

            // Loads a bitmap scaled with fitCenter, so it fits inside the view and keeps its
            // aspect ratio. A new load into a reused view replaces Glide's earlier request for
            // that view, so an image still loading for the old row does not land here.
            Glide.with(mContext).asBitmap().load(bean.getImageUrl())
                    .fitCenter().into(img_img);

        }
    }
}
