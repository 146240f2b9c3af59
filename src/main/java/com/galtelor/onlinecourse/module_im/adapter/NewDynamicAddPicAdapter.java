/*
 * Shows the pictures chosen for a new post, plus one trailing add cell while fewer than maxSize
 * pictures are present. dataList is the caller's list, held by reference, so the caller's changes
 * appear on the next rebind. getItemCount and getItemViewType together decide whether the last
 * position is the add cell. Every position uses one layout, which onBindViewHolder switches
 * between a picture with its upload state and the add button. Taps go to the OnItemClickListener:
 * add on the add cell, remove on the delete icon and retry on a failed upload.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.ImageEntity;
import com.galtelor.onlinecourse.module_im.view.CornerTransform;
import com.galtelor.onlinecourse.view.widget.Utils;

import java.util.List;

public class NewDynamicAddPicAdapter extends RecyclerView.Adapter<NewDynamicAddPicAdapter.ViewHolder> {

    private final static int TYPE_ADD = 1;
    private final static int TYPE_PIC = 2;
    private Context context;
    private List<ImageEntity> dataList;
    private OnItemClickListener itemClickListener;
    /**
     * This is the upper bound on pictures; once the list reaches it, the add cell is no longer
     * counted.
     */
    private int maxSize;

    public NewDynamicAddPicAdapter(Context context, int maxSize, List<ImageEntity> dataList){
        this.context = context;
        this.dataList = dataList;
        this.maxSize = maxSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_pic_default, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Positions past the last picture are the add cell.
        if (i < dataList.size()) {
            final ImageEntity entity = dataList.get(i);
            CornerTransform cornerTransform = new CornerTransform(context, Utils.dpi2px(context, 10));
            cornerTransform.setExceptCorner(false, false, false, false);
            // A local file path takes precedence over the remote URL, and both loads bypass
            // Glide's memory cache.
            if(!TextUtils.isEmpty(entity.getFilePath())) {
                Glide.with(context)
                        .asBitmap()
                        .skipMemoryCache(true)
                        .load(entity.getFilePath())
                        .into(viewHolder.id_iv_pic);
            } else if(!TextUtils.isEmpty(entity.getImageUrl())) {
                Glide.with(context)
                        .asBitmap()
                        .skipMemoryCache(true)
                        .load(entity.getImageUrl())
                        .into(viewHolder.id_iv_pic);
            }
            // 1：上传中，3：上传失败，可点击重新上传
            if(entity.getUploadStatus() == ImageEntity.STATUS_UPLOADING) {
                viewHolder.cv_upload_status.setVisibility(View.VISIBLE);
                viewHolder.tv_upload_status.setText(R.string.pic_status_uploading);
                viewHolder.id_iv_del.setVisibility(View.GONE);
            } else if(entity.getUploadStatus() == ImageEntity.STATUS_UPLOAD_FAIL) {
                viewHolder.cv_upload_status.setVisibility(View.VISIBLE);
                viewHolder.tv_upload_status.setText(R.string.pic_status_reupload);
                viewHolder.id_iv_del.setVisibility(View.GONE);
                viewHolder.cv_upload_status.setOnClickListener(v -> {
                    if(itemClickListener != null){
                        itemClickListener.onReUpload(i);
                    }
                });
            } else {
                viewHolder.cv_upload_status.setVisibility(View.GONE);
                viewHolder.id_iv_del.setVisibility(View.VISIBLE);
            }
        }else {
            // The add cell hides the status card and the delete icon and shows the add image in
            // the picture view.
            viewHolder.cv_upload_status.setVisibility(View.GONE);
            viewHolder.id_iv_del.setVisibility(View.GONE);
            viewHolder.id_iv_pic.setImageResource(R.mipmap.ic_add_pic);
        }
        // Picture taps do nothing except on the add cell. These listeners call itemClickListener
        // without a null check, so it must be set before the user can tap.
        viewHolder.id_iv_pic.setOnClickListener(v -> {
            if (getItemViewType(i) == TYPE_ADD) {
                itemClickListener.onItemAddClick();
            }
        });
        // The delete icon is visible only for pictures that are neither uploading nor failed, so
        // remove fires only for those.
        viewHolder.id_iv_del.setOnClickListener(v -> itemClickListener.onItemRemoveClick(i));
    }

    @Override
    public int getItemCount() {
        // With maxSize 9, four pictures give 5 cells (4 plus the add cell), while nine or more
        // give exactly 9 with no add cell. A null list counts as the add cell alone.
        if(dataList == null) return 1;
        if (dataList.size() >= maxSize) {
            return maxSize;
        }
        return dataList.size() + 1;
    }

    public int getItemViewType(int position) {
        // Only the position just after the last picture is TYPE_ADD, and only while below maxSize.
        // For example, with 4 of 9 pictures, position 4 is the add cell.
        if (position == dataList.size() && dataList.size() < maxSize) {
            return TYPE_ADD;
        } else {
            return TYPE_PIC;
        }
    }

    public interface OnItemClickListener {
        void onItemAddClick();

        void onItemRemoveClick(int position);

        void onReUpload(int i);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_iv_pic)
        public ImageView id_iv_pic;

        @BindView(R.id.id_iv_del)
        public ImageView id_iv_del;

        @BindView(R.id.cv_upload_status)
        public CardView cv_upload_status;

        @BindView(R.id.tv_upload_status)
        public TextView tv_upload_status;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
