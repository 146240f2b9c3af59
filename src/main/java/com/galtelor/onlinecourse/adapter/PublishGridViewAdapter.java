/*
 * Drives the image grid of the article publishing screen: up to nine picked image paths as
 * circular thumbnails, plus a trailing add cell while fewer than nine are picked. Each cell marks
 * itself with two view tags, one flagging the add cell and one holding the image index. The click
 * listeners read those tags and call back into PublishArticleActivity: removeImg for a delete tap,
 * showPopView for an add tap. setData swaps the list and redraws.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.PublishArticleActivity;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;

import java.util.List;

public class PublishGridViewAdapter extends BaseAdapter {
    private List<String> list;
    private Context mContext;

    public PublishGridViewAdapter(List<String> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 cells, so not even the add cell appears, and a full list of
        // 9 gives 9. Otherwise one extra add cell follows, so 3 paths give 4 cells with index 3 as
        // the add cell.
        if (null != list && list.size() != 0) {
            if (list.size() == 9) {
                return 9;
            }
            return list.size() + 1;
        } else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class Holder {
        ImageView mItemImg;
        FrameLayout mItemDeleteView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_publish_img, null);
            holder.mItemImg = (ImageView) convertView.findViewById(R.id.item_publish_img);
            holder.mItemDeleteView = (FrameLayout) convertView.findViewById(R.id.item_delete_view);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both views and both tags are reset first, because a recycled cell may have been the add
        // cell or an image at another index.
        holder.mItemImg.setVisibility(View.VISIBLE);
        holder.mItemDeleteView.setVisibility(View.VISIBLE);
        holder.mItemImg.setTag(R.id.tag_add_img, null);
        holder.mItemImg.setTag(R.id.tag_img_position, null);
        // 9 paths mean every cell is an image, each tagged with its index.
        if (list.size() == 9) { // 表示9张图片已经铺满，就不需要加载增加图片的按钮了
            ImageLoaderUtil.getInstance()
                    .loadCircleImageUrl(mContext, list.get(position), R.drawable.icon_no_user, holder.mItemImg);
            holder.mItemImg.setTag(R.id.tag_img_position, position);
        } else {
            // The last cell is the add button: its delete view is hidden and only the add tag is
            // set, so it leaves no index for removeImg.
            if (position == getCount() - 1) {
                holder.mItemImg.setImageResource(R.drawable.icon_add_img);
                holder.mItemDeleteView.setVisibility(View.GONE);
                holder.mItemImg.setTag(R.id.tag_add_img, "add_img");
            } else {
                ImageLoaderUtil.getInstance()
                        .loadCircleImageUrl(mContext, list.get(position), R.drawable.icon_no_user, holder.mItemImg);
                holder.mItemImg.setTag(R.id.tag_img_position, position);
            }
        }

        //图片的删除
        holder.mItemDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeImg receives the boxed index from the tag, which is null on the add cell,
                // where the delete view is hidden.
                if (mContext instanceof PublishArticleActivity) {
                    ((PublishArticleActivity) mContext).removeImg(holder.mItemImg.getTag(R.id.tag_img_position));
                }
            }
        });
        //图片的添加
        holder.mItemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a cell tagged "add_img" reacts; image cells ignore taps.
                Object object = holder.mItemImg.getTag(R.id.tag_add_img);
                if (object != null && object.equals("add_img") && mContext instanceof PublishArticleActivity) {
                    ((PublishArticleActivity) mContext).showPopView();
                }

            }
        });
        return convertView;
    }

    /**
     * The new list is held by reference and the grid redraws at once.
     */
    public void setData(List<String> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }
}
