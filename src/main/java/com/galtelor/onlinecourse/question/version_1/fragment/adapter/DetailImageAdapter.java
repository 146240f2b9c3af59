/*
 * Shows images, one per ImageInfoBean. Each is loaded with Glide as a bitmap scaled to fit its
 * view, and tapping one opens ImagePreviewActivity for it. The click handler is registered once
 * per holder in the constructor and reads the holder's bean field, which init replaces on every
 * bind. As a result, a tap on a recycled row uses the bean bound to it most recently. setData
 * copies a non-null list and redraws, and a null list is ignored.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean;
import com.galtelor.onlinecourse.util.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class DetailImageAdapter extends RecyclerView.Adapter<DetailImageAdapter.ViewHolder> {

    private Context mContext;
    private List<SubjectInfoBean.ImageInfoBean> dataList=new ArrayList<>();

    public DetailImageAdapter(Context context){
        this.mContext=context;
    }

    public void setData(List<SubjectInfoBean.ImageInfoBean> data){
        if (data!=null){
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.material_image_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init( dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView img_img;


        /**
         * init sets this field on every bind and the constructor's click handler reads it, so a
         * tap only works after the holder has been bound once.
         */
        private SubjectInfoBean.ImageInfoBean bean;
        public ViewHolder(View itemView) {
            super(itemView);
            img_img=itemView.findViewById(R.id.img_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Spaces are stripped the same way as in init, so the preview and the
                    // thumbnail use the same address: "a b.png" becomes "ab.png" in both.
                    ImagePreviewActivity.start(mContext,bean.getImageUrl().replace(" ",""));
                }
            });
        }

        public void init(SubjectInfoBean.ImageInfoBean bean){
            this.bean=bean;

            // asBitmap decodes the image as a still bitmap, and fitCenter scales it to fit inside
            // the view while keeping its aspect ratio.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl().replace(" ","") )
                    .fitCenter()
                    .into(img_img);


        }

    }
}
