/*
 * Drives a grid of picked background images followed by an optional add tile, bounded by maxSize.
 * getItemCount and getItemViewType both compare positions with dataList.size(): positions inside
 * the list show a picture and its upload status, and the position just past it shows the add icon.
 * A picture loads from its local file path first, or else from its remote URL with a second
 * attempt if that load fails. Taps go to the single OnItemClickListener, which the image tap
 * handler calls directly, so it must be set before the user can tap an image.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.user.bean.BackgroundImageEntity;
import com.galtelor.onlinecourse.module_im.view.CornerTransform;
import com.galtelor.onlinecourse.view.widget.Utils;

import java.util.List;

public class EditAddPicAdapter extends RecyclerView.Adapter<EditAddPicAdapter.ViewHolder> {

    private Context context;
    private List<BackgroundImageEntity> dataList;
    private int maxSize;
    /**
     * Created with no looper argument, so it posts the fallback load to the looper of the thread
     * that built the adapter.
     */
    private Handler handler = new Handler();
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder ignores them and inflates
     * the same layout for both.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PIC = 2;
    private OnItemClickListener itemClickListener;

    /**
     * The list is kept by reference, so callers that change it must notify the adapter; maxSize
     * caps how many tiles are shown, counting the add tile.
     */
    public EditAddPicAdapter(Context context,int maxSize,List<BackgroundImageEntity> list){
        this.context = context;
        this.dataList = list;
        this.maxSize = maxSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_add_back_img,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions below the list size are pictures; the one extra position is the add tile.
        if (position < dataList.size()){
            BackgroundImageEntity entity = dataList.get(position);
            CornerTransform transform = new CornerTransform(context, Utils.dpi2px(context, 10));
            transform.setExceptCorner(false, false, false, false);
            // A non-empty local file path is preferred over imageUrl; if both are empty nothing is
            // loaded, and the view keeps whatever image the recycled holder last showed.
            if (!TextUtils.isEmpty(entity.getFilePath())){
                Glide.with(context).asBitmap().load(entity.getFilePath()).into(holder.id_iv_pic);
            }else if (!TextUtils.isEmpty(entity.getImageUrl())){
                // Remote images show the loading placeholder until the bitmap arrives.
                Glide.with(context).asBitmap().load(entity.getImageUrl())
                        .placeholder(R.drawable.base_course_ware_loading)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                // fall back to a plain load of the same url
                                handler.post(() -> Glide.with(context).load(entity.getImageUrl()).into(holder.id_iv_pic));
                                // Returning false lets Glide finish the failed request normally;
                                // the retry posted through the handler is a separate plain load of
                                // the same URL into the same view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                return false;
                            }
                        })
                        .into(holder.id_iv_pic);
            }

            // The uploading and failed states both show the status card, each with its own label;
            // any other status hides it.
            if (entity.getUploadStatus() == BackgroundImageEntity.STATUS_UPLOADING){
                holder.cv_upload_status.setVisibility(View.VISIBLE);
                holder.tv_upload_status.setText(R.string.pic_status_uploading);
            }else if (entity.getUploadStatus() == BackgroundImageEntity.STATUS_UPLOAD_FAIL){
                holder.cv_upload_status.setVisibility(View.VISIBLE);
                holder.tv_upload_status.setText(R.string.pic_status_reupload);
                // Only the failed state sets a click listener on the card; the lambda captures the
                // position at bind time and passes it to onReUpload.
                holder.cv_upload_status.setOnClickListener(v -> {
                    if (itemClickListener != null){
                        itemClickListener.onReUpload(position);
                    }
                });
            }else {
                holder.cv_upload_status.setVisibility(View.GONE);
            }
        }else {
            // For the add tile, hide any status card a recycled holder may still show and draw the
            // default add icon.
            holder.cv_upload_status.setVisibility(View.GONE);
            holder.id_iv_pic.setImageResource(R.mipmap.ic_default_add_img);
        }

        // The tap is routed by the view type of the bound position: the add tile calls
        // onItemAddClick, and a picture calls onShowPic with its index.
        holder.id_iv_pic.setOnClickListener(v -> {
            if (getItemViewType(position) == TYPE_ADD){
                itemClickListener.onItemAddClick();
            }else {
                itemClickListener.onShowPic(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // one extra "add" slot, dropped once the list reaches maxSize
        int count = 1;
        if (dataList != null){
            count += dataList.size();
        }
        // Example with maxSize 9: 3 pictures give 4 tiles and 8 give 9. With 9 pictures the count
        // is 10, which exceeds the cap, so only the 9 pictures are shown.
        return count >maxSize ? dataList.size() :count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < dataList.size()){
            return TYPE_PIC;
        }
        return TYPE_ADD;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.id_iv_pic)
        public ImageView id_iv_pic;
        @BindView(R.id.cv_upload_status)
        public CardView cv_upload_status;
        @BindView(R.id.tv_upload_status)
        public TextView tv_upload_status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Callbacks for the three tap targets: the add tile, a picture, and the retry label of a
     * failed upload.
     */
    public interface OnItemClickListener{
        void onItemAddClick();
        void onShowPic(int position);
        void onReUpload(int position);
    }
}
