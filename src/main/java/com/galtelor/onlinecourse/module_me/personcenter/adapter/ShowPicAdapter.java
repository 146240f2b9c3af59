/*
 * Shows a list of background images, one item per entity, each loaded from its imageUrl into the
 * item's ImageView. The list given to the constructor is read directly on every count and bind, so
 * changes to it show once the caller notifies the adapter.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.user.bean.BackgroundImageEntity;

import java.util.List;

public class ShowPicAdapter extends RecyclerView.Adapter<ShowPicAdapter.ViewHolder> {

    private Context context;
    private List<BackgroundImageEntity> imgList;

    public ShowPicAdapter(Context context,List<BackgroundImageEntity> list){
        this.context = context;
        this.imgList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while image loads use the stored context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_show_img,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BackgroundImageEntity entity = imgList.get(position);
        // A null entry loads nothing, so a recycled view keeps its previous image.
        if (entity != null){
            Glide.with(context).load(entity.getImageUrl()).into(holder.iv_img);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return imgList == null ? 0 :imgList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
