/*
 * Binds each note entry into the item_jiangyi row with its title, size and a download icon. The
 * icon's image and text colour depend on the download flag. Tapping the icon reports the row
 * position and the note's id, name and URL to the OnDownLoadListener, but only when the flag is
 * "1". With no listener set, or with any other flag value, the tap does nothing.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.JiangYiDataBean;

import java.util.List;

public class JiangYiAdapter extends BaseQuickAdapter<JiangYiDataBean.NoteInfoBean, BaseViewHolder> {
    /**
     * Optional, and read at tap time rather than at bind, so a listener registered after rows are
     * bound still receives their clicks.
     */
    private OnDownLoadListener listener;

    public JiangYiAdapter(Context context, List<JiangYiDataBean.NoteInfoBean> noteInfo) {
        super(R.layout.item_jiangyi, noteInfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiangYiDataBean.NoteInfoBean item) {
        TextView title_tv = helper.getView(R.id.tv_title);
        TextView size_tv = helper.getView(R.id.tv_size);
        ImageView download_pdf_iv = helper.getView(R.id.iv_download_pdf);
        TextView download_txt_tv = helper.getView(R.id.iv_download_txt);

        // The constant is compared first, so a null flag falls into the not-downloadable branch.
        if ("1".equals(item.getDownloadFlag())) {
            //可以下载
            RequestBuilder requestBuilder = Glide.with(mContext).load(R.drawable.icon_dl_jy_1).skipMemoryCache(true);
            // skipMemoryCache(true) makes Glide load this drawable without reading from or writing
            // to its memory cache.
            requestBuilder.into(download_pdf_iv);
            download_txt_tv.setTextColor(Color.parseColor("#EA5F5F"));
        } else {
            //不可下载
            RequestBuilder requestBuilder = Glide.with(mContext).load(R.drawable.icon_dl_jy_2).skipMemoryCache(true);
            requestBuilder.into(download_pdf_iv);
            download_txt_tv.setTextColor(Color.parseColor("#999999"));
        }

        title_tv.setText(item.getNoteName());
        size_tv.setText(item.getNoteSize());
        download_pdf_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if ("1".equals(item.getDownloadFlag())) {//只有可下载时才能有点击事件
                        // getLayoutPosition gives the row's position in the layout at the moment
                        // of the tap, not the position it had when it was bound.
                        listener.onDownLoadListener(helper.getLayoutPosition(), item.getNoteId(), item.getNoteName(), item.getNoteUrl());
                    }
                }
            }
        });
    }

    public void setOnDownLoadListener(OnDownLoadListener listener) {
        this.listener = listener;
    }

    public interface OnDownLoadListener {
        void onDownLoadListener(int position, String noteId, String noteName, String noteUrl);
    }
}
