/*
 * Lists exam documents by name and size, with either a download button or an unlock button
 * depending on isNeedUnlock. Each button reports the row's position and file id to its own
 * optional listener. The download listener also receives the file name and url.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.DownLoadListBean;

import java.util.List;

public class DownLoadListAdapter extends BaseQuickAdapter<DownLoadListBean.ExamDocListBean, BaseViewHolder> {

    public DownLoadListAdapter(Context context, List<DownLoadListBean.ExamDocListBean> data) {
        super(R.layout.item_exam_paper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DownLoadListBean.ExamDocListBean item) {
        TextView tvName = helper.getView(R.id.name);
        TextView tvCount = helper.getView(R.id.count);
        TextView tvStatus = helper.getView(R.id.status);
        TextView tvPdfUnlock = helper.getView(R.id.pdf_unlock);
        tvName.setText(item.getFileName());
        tvCount.setText(item.getFileSize());
        // "0".equals is null-safe, so a null flag also falls through to the unlock button.
        if ("0".equals(item.getIsNeedUnlock())) {
            //isNeedUnlock 为 0 时可下载，否则需解锁
            tvStatus.setVisibility(View.VISIBLE);
            tvPdfUnlock.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.GONE);
            tvPdfUnlock.setVisibility(View.VISIBLE);
        }
        // Both listeners are reset on every bind. getLayoutPosition is read at tap time, so the
        // reported position reflects inserts or removals made since binding.
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no download listener set, the tap is ignored.
                if (listener != null) {
                    listener.onDownLoadListener(helper.getLayoutPosition(), item.getFileId(), item.getFileName(), item.getFileUrl());
                }
            }
        });
        tvPdfUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no unlock listener set, the tap is ignored. Only the position and file id
                // are passed on.
                if (jieSuoListener != null) {
                    jieSuoListener.onJieSuoListener(helper.getLayoutPosition(), item.getFileId());
                }
            }
        });
    }

    /**
     * Called for rows whose isNeedUnlock is "0", with everything needed to start the download.
     */
    public interface OnDownLoadListener {
        void onDownLoadListener(int position, String fileId, String fileName, String fileUrl);
    }

    public interface OnJieSuoListener {
        void onJieSuoListener(int position, String fileId);
    }

    private OnJieSuoListener jieSuoListener;

    public void setOnJieSuoListener(OnJieSuoListener jieSuoListener) {
        this.jieSuoListener = jieSuoListener;
    }

    private OnDownLoadListener listener;

    public void setOnDownLoadListener(OnDownLoadListener listener) {
        this.listener = listener;
    }
}
