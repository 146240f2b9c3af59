/*
 * Lists reply entries in a ListView, each row showing a round avatar, the replier's name and the
 * reply text. getView reuses a recycled row and its Holder through the view tag, so findViewById
 * runs only when a row is first inflated.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CommunityBean;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentLvAdapter extends BaseAdapter {

    /**
     * The constructor replaces this default with the caller's list, which is used directly and may
     * be null.
     */
    List<CommunityBean.ReplyInfoBean> list = new ArrayList<>();
    Context mContext;

    public CommentLvAdapter(List<CommunityBean.ReplyInfoBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = null;
        View view = null;

        // New rows are inflated and their views cached in a Holder stored as the view tag;
        // recycled rows fetch that Holder back instead of looking the views up again.
        if (convertView == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_lv, null);

            holder.icon_img = view.findViewById(R.id.icon_img);
            holder.name_tv = view.findViewById(R.id.name_tv);
            holder.content_tv = view.findViewById(R.id.type2_content_tv);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        CommunityBean.ReplyInfoBean infoBean = list.get(position);

        // Passes icon_no_user as the default image for the avatar.
        ImageLoaderUtil.getInstance().loadCircleImageUrl(mContext, infoBean.getImageUrl (), R.drawable.icon_no_user, holder.icon_img);

        holder.name_tv.setText(infoBean.getMemberName());

        holder.content_tv.setText(infoBean.getReplyContent());

        return view;
    }

    class Holder {
        ImageView icon_img;
        TextView name_tv;
        TextView content_tv;
    }

}
