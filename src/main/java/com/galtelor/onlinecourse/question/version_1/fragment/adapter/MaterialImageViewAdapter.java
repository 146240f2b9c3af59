/*
 * Shows a list of material images as thumbnails and opens a full preview when one is tapped.
 * setData copies the given beans into the adapter's own list and refreshes the list.
 * onBindViewHolder hands each bean to its holder, which loads the image with Glide and keeps the
 * bean so its click listener can pass the same address to ImagePreviewActivity. Spaces are
 * stripped from the image address on both paths, so the thumbnail and the preview use the same
 * string.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.util.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class MaterialImageViewAdapter extends RecyclerView.Adapter<MaterialImageViewAdapter.ViewHolder> {

    private Context mContext;
    private List<SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean> dataList = new ArrayList<>();

    /**
     * A null list is ignored and the current items stay shown. Otherwise the items are copied into
     * this adapter's own list, so later edits to the caller's list do not change what is displayed
     * until setData is called again.
     */
    public void setData(List<SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public MaterialImageViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MaterialImageViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.material_image_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MaterialImageViewAdapter.ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_img;

        private SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean bean;

        /**
         * The listener is attached once per holder and reads the bean field only at click time.
         * After the holder is recycled for another position, a tap opens the image bound last.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            img_img = itemView.findViewById(R.id.img_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewActivity.start(mContext, bean.getImageUrl().replace(" ", ""));
                }
            });
        }

        /**
         * Glide loads the image as a bitmap, and fitCenter scales it to fit inside the ImageView
         * while keeping its aspect ratio.
         */
        public void init(SubjectInfoBean.MaterailInfoBean.MaterialImageInfoBean bean) {
            this.bean = bean;
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl().replace(" ", ""))
                    .fitCenter()
                    .into(img_img);
        }
    }
}
