/*
 * Adapter over a list of ImageEntity items that inflates one item_add_pic_default cell per entry.
 * Each holder gets the picture, delete icon and upload-status views bound to it. The list is kept
 * as passed in, so the item count follows that list and the caller must notify the adapter after
 * changing it.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.content.Context;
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

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.adapter.NewDynamicAddPicAdapter;
import com.galtelor.onlinecourse.module_im.bean.ImageEntity;

import java.util.List;

public class DynamicAddBackImgAdapter extends RecyclerView.Adapter<DynamicAddBackImgAdapter.ViewHolder> {
    private Context context;
    private NewDynamicAddPicAdapter.OnItemClickListener itemClickListener;
    private int maxSize;
    private List<ImageEntity> dataList;
    /**
     * The list is held by reference and must not be null, since getItemCount calls size() on it
     * without a check.
     */
    public DynamicAddBackImgAdapter(Context context, int maxSize, List<ImageEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.maxSize = maxSize;
    }

    @NonNull
    @Override
    public DynamicAddBackImgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_add_pic_default, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicAddBackImgAdapter.ViewHolder holder,
                                 int position) {

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setItemClickListener(NewDynamicAddPicAdapter.OnItemClickListener
                                             itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * The public fields are filled in the constructor by ButterKnife.bind through
     * DynamicAddBackImgAdapter$ViewHolder_ViewBinding, which throws if the cell lacks any of the
     * four ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_pic)
        public ImageView id_iv_pic;
        @BindView(R.id.id_iv_del)
        public ImageView id_iv_del;
        @BindView(R.id.cv_upload_status)
        public CardView cv_upload_status;
        @BindView(R.id.tv_upload_status)
        public TextView tv_upload_status;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemAddClick();
        void onReUpload(int position);
        void onItemRemoveClick(int position);
    }
}
