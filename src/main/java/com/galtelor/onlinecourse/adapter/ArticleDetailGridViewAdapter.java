/*
 * Feeds a grid of an article's attached images. Each image is loaded as a circular thumbnail, with
 * the default course icon as fallback. Tapping a cell opens PreviewCircleImageDialog over the
 * whole list, starting from that cell. setData swaps in a new list and redraws the grid.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CommunityBean;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.view.PreviewCircleImageDialog;

import java.util.List;

public class ArticleDetailGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommunityBean.FileInfoBean> list;

    public ArticleDetailGridViewAdapter(List<CommunityBean.FileInfoBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public void setData(List<CommunityBean.FileInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells until data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Views are reused through the Holder stored as the view's tag, so findViewById runs only
        // when a new cell is inflated.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_article_detail_img, null);
            holder.item_article_detail_img = (ImageView) convertView.findViewById(R.id.item_article_detail_img);

            holder.item_view_rl = (RelativeLayout) convertView.findViewById(R.id.item_view_rl);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        CommunityBean.FileInfoBean fileInfoBean = list.get(position);
        ImageLoaderUtil.getInstance().loadCircleImageUrl(mContext, fileInfoBean.getFileUrlThumb(), R.drawable.icon_default_course, holder.item_article_detail_img);

        final Holder finalHolder = holder;
        // The position is tagged anew on each call, so a reused cell's listener reads the position
        // the cell shows now.
        holder.item_view_rl.setTag(position);
        holder.item_view_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currtpostion = (int) finalHolder.item_view_rl.getTag();
                // The dialog gets the list and the tapped position plus one; for example, the
                // first cell passes 1.
                PreviewCircleImageDialog previewCircleImageDialog = new PreviewCircleImageDialog(list, currtpostion + 1, mContext);
                previewCircleImageDialog.show();
            }
        });

        return convertView;
    }

    class Holder {
        ImageView item_article_detail_img;
        RelativeLayout item_view_rl;
    }
}
