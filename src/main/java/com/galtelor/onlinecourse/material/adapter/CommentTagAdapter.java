/*
 * Shows a list of tag beans as clickable text chips in an AdapterView, styling each chip from the
 * bean's checked flag and passing the tapped bean to a ClickListener. getView reuses a row's
 * ViewHolder through the view tag, then binds text, colour, background and the click handler on
 * every call. clearAndAddAll replaces the data and addAll appends to it; both go through addAll,
 * which calls notifyDataSetChanged so the list redraws. dip2px is a standalone helper that
 * converts dp values to pixels for the current screen density.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.TagListBean;

import java.util.ArrayList;
import java.util.List;

public class CommentTagAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<TagListBean> mDataList;
    private Context mContext;
    /**
     * Package-private and null until setClickListener is called; it must be set before any chip is
     * tapped, because the click handler calls it without a null check.
     */
    ClickListener clickListener;
    public CommentTagAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means a new row, so the layout is inflated and its holder stored in the tag;
        // otherwise the holder is read back from the recycled row's tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_tag_commetn, null);
            viewHolder.textView = view.findViewById(R.id.textView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Captured as final so the click handler reports the bean of the position being bound now,
        // not one from an earlier bind of a recycled row.
        final TagListBean bean = mDataList.get(i);
        viewHolder.textView.setText(bean.getKeyWords());
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // style of the bean it showed before.
        if(bean.isCheck()){
            viewHolder.textView.setTextColor(Color.parseColor("#FF226CFF"));
            viewHolder.textView.setBackgroundResource(R.drawable.bg_comment_tag);
        }else{
            viewHolder.textView.setTextColor(Color.parseColor("#FF666666"));
            viewHolder.textView.setBackgroundResource(R.drawable.bg_comment_tag_common);
        }

        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(bean);
            }
        });
        return view;
    }

    /**
     * Reuses addAll for the single notifyDataSetChanged call; a null list throws from
     * ArrayList.addAll after the old data has already been cleared.
     */
    public void clearAndAddAll(List<TagListBean> list) {
        mDataList.clear();
        addAll(list);
    }

    public void addAll(List<TagListBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView textView;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: density 1.5 and 15dp gives 22.5
     * + 0.5 = 23.0, so 23; density 2.0 and 10dp gives 20.5, so 20.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 给下拉item绑定onclick
     */
    public interface ClickListener{
        void onClick(TagListBean tagListBean);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener=clickListener;
    }



}
