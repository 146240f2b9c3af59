/*
 * Renders each note as a row with the author's avatar, the author's name, the note text and a
 * labeled publish time. The avatar is loaded through Glide.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MyAllNoteBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllNoteAdapter extends BaseQuickAdapter<MyAllNoteBean.NoteListBean, BaseViewHolder> {

    public AllNoteAdapter(List<MyAllNoteBean.NoteListBean> datas, Context context) {
        super(R.layout.item_all_note, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAllNoteBean.NoteListBean item) {
        CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.civ);
        TextView nameTv = (TextView) helper.getView(R.id.tv_name);
        TextView contentTv = (TextView) helper.getView(R.id.tv_content);
        TextView timeTv = (TextView) helper.getView(R.id.tv_time);
        nameTv.setText(item.getMemberName());
        contentTv.setText(item.getNote());
        timeTv.setText("发布时间 : " + item.getCreateTime());
        // The avatar bypasses Glide's memory cache, so each bind loads it without reusing an
        // in-memory copy.
        Glide.with(mContext).load(item.getImageUrl()).skipMemoryCache(true).into(circleImageView);
    }
}
