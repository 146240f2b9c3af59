/*
 * Adapts a list of course label beans into outlined tag views. Each label gets a transparent
 * rectangle with a 1 dp border in its label colour, 4 dp corners and its own font colour. Data
 * enters only through clearAndAddAll or addAll, which refresh the attached view.
 */
package com.galtelor.onlinecourse.single_course;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.bean.SingleGuideBean;

import java.util.ArrayList;
import java.util.List;

public class SingleTagAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Never null and owned by the adapter, which copies entries in rather than keeping the
     * caller's list.
     */
    private List<SingleGuideBean.LabelListBean> mDataList;

    public SingleTagAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = new ArrayList<SingleGuideBean.LabelListBean>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder{
        TextView textView;
    }

    /**
     * Reuses a recycled row's ViewHolder from its tag, so findViewById runs only when a row is
     * first inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null){
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_tag_material, null);
            vh.textView=(TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder)convertView.getTag();
        }

        SingleGuideBean.LabelListBean item = mDataList.get(position);

        // Colour strings come from the bean, and a null or malformed one makes Color.parseColor
        // throw. A bad label colour fails before the background is set, a bad font colour fails
        // after it, and in both cases the catch restores the bg_tag_material background with white
        // text.
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#00000000"));
            drawable.setStroke(dip2px(mContext, 1), Color.parseColor(item.getLabelColor()));
            drawable.setCornerRadius(dip2px(mContext, 4));
            drawable.setShape(GradientDrawable.RECTANGLE);
            vh.textView.setBackground(drawable);
            vh.textView.setTextColor(Color.parseColor(item.getFontColor()));
        } catch (Exception e) {
            vh.textView.setBackgroundResource(R.drawable.bg_tag_material);
            vh.textView.setTextColor(Color.parseColor("#ffffff"));
        }
        vh.textView.setText(item.getLabelName());
        return convertView;
    }

    public void clearAndAddAll(List<SingleGuideBean.LabelListBean> datas){
        mDataList.clear();
        addAll(datas);
    }

    public void addAll(List<SingleGuideBean.LabelListBean> datas){
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: at density 2.75, 1 dp is 3.25
     * and becomes 3 px, and 4 dp is exactly 11 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
