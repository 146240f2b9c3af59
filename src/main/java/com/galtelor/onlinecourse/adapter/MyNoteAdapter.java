/*
 * Shows the user's notes, each with its text, a labelled creation time and a delete icon. Tapping
 * the icon passes the note's catelogId1 and noteId to the listener set through
 * setOnDeleteListener. The adapter never edits its own list, so removing the row is left to that
 * listener.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MyAllNoteBean;

import java.util.List;

public class MyNoteAdapter extends BaseQuickAdapter<MyAllNoteBean.NoteListBean, BaseViewHolder> {
    private OnDeleteListener listener;

    public MyNoteAdapter(List<MyAllNoteBean.NoteListBean> list, Context context) {
        super(R.layout.item_my_note1, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAllNoteBean.NoteListBean item) {
        TextView content_tv = helper.getView(R.id.tv_content);
        TextView time_tv = helper.getView(R.id.tv_time);
        ImageView del_iv = helper.getView(R.id.iv_del);

        content_tv.setText(item.getNote());
        // The creation time is shown exactly as received after a fixed label; no date formatting
        // happens here.
        time_tv.setText("发布时间 : " + item.getCreateTime());

        del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Ids are passed instead of a position, so the listener receives no row index
                    // to remove.
                    listener.onDeleteListener(item.getCatelogId1(), item.getNoteId());
                }
            }
        });
    }

    public void setOnDeleteListener(OnDeleteListener listener){
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onDeleteListener(String catelogId1, String noteId);
    }
}
