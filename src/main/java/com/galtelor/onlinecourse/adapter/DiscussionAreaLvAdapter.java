/*
 * A hand-written ListAdapter that shows community posts as rows with a title and, when the post
 * has attachments, a thumbnail of the first one. Tapping a row opens the article detail screen
 * with the whole CommunityBean as an extra. Views are reused through a Holder kept in each row's
 * tag. Observer registration keeps no observers, so data changes are not pushed to the owning
 * list.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.ArticleDetailActivity;
import com.galtelor.onlinecourse.beans.CommunityBean;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscussionAreaLvAdapter implements ListAdapter {
    Context mContext;
    List<CommunityBean> list;

    public DiscussionAreaLvAdapter(List<CommunityBean> courseDiscussionBeans, Context mContext) {
        list = new ArrayList<>();
        // The given list is kept by reference, replacing the empty list created first. A null
        // argument leaves list null, which getCount reports as zero rows.
        this.list = courseDiscussionBeans;
        this.mContext = mContext;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        // A row is inflated only when no recycled view is offered. Inflating with a null parent
        // means the layout params on the row's root element are not applied.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_discussion_area, null);
            holder.discussion_area_item_ll = convertView.findViewById(R.id.discussion_area_item_ll);
            // The title id comes from the com.baijiayun.live.ui R class, so item_discussion_area
            // must contain a view with that id.
            holder.title_tv = convertView.findViewById(com.baijiayun.live.ui.R.id.title_tv);
            holder.content_img = convertView.findViewById(R.id.content_img);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final CommunityBean communityBean = list.get(i);
        // A new click listener is set on every bind, so a recycled row opens the post it currently
        // shows. The bean goes into the intent as an extra, so it must be Serializable or
        // Parcelable.
        holder.discussion_area_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ArticleDetailActivity.class)
                        .putExtra("communityBean", communityBean));
            }
        });
        holder.title_tv.setText(communityBean.getTitle());
        List<CommunityBean.FileInfoBean> fileInfoList = communityBean.getFileInfoList();
        // Posts without attachments hide the image, so a recycled row does not keep an earlier
        // post's thumbnail.
        if (fileInfoList == null || fileInfoList.size() == 0) {
            holder.content_img.setVisibility(View.GONE);
        } else {
            holder.content_img.setVisibility(View.VISIBLE);
            // Only the first attachment's thumbnail is loaded, with icon_default_course passed as
            // the default image.
            ImageLoaderUtil.getInstance().loadCircleImageUrl(mContext, fileInfoList.get(0).getFileUrlThumb(), R.drawable.icon_default_course, holder.content_img);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int i) {
        return false;
    }

    class Holder {
        LinearLayout discussion_area_item_ll;
        TextView title_tv;
        ImageView content_img;
    }
}
