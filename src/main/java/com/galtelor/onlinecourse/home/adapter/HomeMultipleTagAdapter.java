/*
 * Supplies tag views from a list of AdditionList beans to an adapter view such as the
 * FlowTagLayout in HomeMultipleAdapter; each view is a card wrapping an optional image and a text
 * label. getView inflates a row once, caches its child views in a ViewHolder kept as the view's
 * tag, and on reuse restyles the row according to the bean's descType "1" to "4". Colors arrive as
 * strings and are parsed with Color.parseColor; when a parse fails, a fixed fallback palette is
 * applied instead. Data is set through clearAndAddAll or addAll, and both notify the container.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;

import java.util.ArrayList;
import java.util.List;

public class HomeMultipleTagAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Owned list; addAll copies the callers' items into it and never stores their list.
     */
    private List<HomeMultipleBean.AdditionList> mDataList;

    public HomeMultipleTagAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = new ArrayList<>();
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
        // Positions double as ids, so ids do not stay stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child lookups happen only for a new view; a recycled convertView carries its ViewHolder
        // in its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.multiple_taglayout_item, null);
            holder.cardView = convertView.findViewById(R.id.cardView);
            holder.imageView = convertView.findViewById(R.id.imageView);
            holder.textView = convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        HomeMultipleBean.AdditionList bean = mDataList.get(position);
        // descType picks one of four styles: types 1 and 2 show the image, while 3 and 4 hide it.
        switch (bean.getDescType()){
            case "1": //图片 + 圆角带背景标签
                holder.imageView.setVisibility(View.VISIBLE);
                holder.textView.setText(bean.getDescInfo());
                Glide.with(mContext)
                        .asBitmap()
                        .load(bean.getImageUrl())
                        .skipMemoryCache(true)
                        .into(holder.imageView);

                // The card is made fully transparent so the text's own background color shows. If
                // either bean color fails to parse, the catch block resets all three colors, which
                // overrides anything set before the failure.
                try {
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                    holder.textView.setBackgroundColor(Color.parseColor(bean.getDescBgtColor()));
                    holder.textView.setTextColor(Color.parseColor(bean.getDescFontColor()));
                } catch (Exception e) {
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                    holder.textView.setBackgroundColor(Color.parseColor("#00000000"));
                    holder.textView.setTextColor(Color.parseColor("#999999"));
                }


                break;
            case "2": //圆角带背景标签
                holder.imageView.setVisibility(View.VISIBLE);
                holder.textView.setText(bean.getDescInfo());
                Glide.with(mContext)
                        .asBitmap()
                        .load(bean.getImageUrl())
                        .skipMemoryCache(true)
                        .into(holder.imageView);

                try {
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                    holder.textView.setBackgroundColor(Color.parseColor(bean.getDescBgtColor()));
                    holder.textView.setTextColor(Color.parseColor(bean.getDescFontColor()));
                    // Type 2 differs from type 1 only in drawing the label in fake bold, which
                    // both paths do.
                    holder.textView.getPaint().setFakeBoldText(true);

                } catch (Exception e) {
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                    holder.textView.setBackgroundColor(Color.parseColor("#00000000"));
                    holder.textView.setTextColor(Color.parseColor("#999999"));
                    holder.textView.getPaint().setFakeBoldText(true);

                }

                break;
            case "3": //直角带背景标签
                holder.textView.setText(bean.getDescInfo());
                holder.imageView.setVisibility(View.GONE);

                try {
                    // Type 3 colors the card itself rather than the text; when parsing fails, it
                    // uses a fixed card and text color.
                    holder.cardView.setCardBackgroundColor(Color.parseColor(bean.getDescBgtColor()));
                    holder.textView.setBackgroundColor(Color.parseColor("#00000000"));
                    holder.textView.setTextColor(Color.parseColor(bean.getDescFontColor()));
                } catch (Exception e) {
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#fffff8e5"));
                    holder.textView.setBackgroundColor(Color.parseColor("#00000000"));
                    holder.textView.setTextColor(Color.parseColor("#ffff8e01"));
                }

                break;
            case "4": //有边框标签
                holder.textView.setText(bean.getDescInfo());
                holder.imageView.setVisibility(View.GONE);
                try {
                    // Type 4 builds a transparent rounded rectangle with a 1dp border in the
                    // bean's background color and 10dp corners, and sets the card radius to 0 so
                    // the drawable alone shapes the outline; at density 3 that is a 3px border and
                    // a 30px radius.
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(Color.parseColor("#00000000"));
                    drawable.setStroke(dip2px(mContext,1),Color.parseColor(bean.getDescBgtColor()));
                    drawable.setCornerRadius(dip2px(mContext,10));
                    drawable.setShape(GradientDrawable.RECTANGLE);

                    holder.textView.setBackground(drawable);
                    holder.cardView.setRadius(0);

                    holder.textView.setTextColor(Color.parseColor(bean.getDescFontColor()));
                } catch (Exception e) {
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                    // On a parse failure a bundled drawable background is used instead.
                    holder.textView.setBackgroundResource(R.drawable.bg_home_checked);
                    holder.textView.setTextColor(Color.parseColor("#ff5285fb"));
                }

                break;
        }
        return convertView;
    }

    /**
     * Replaces the contents; list must be non-null, because ArrayList.addAll throws on null.
     */
    public void clearAndAddAll(List<HomeMultipleBean.AdditionList> list){
        mDataList.clear();
        addAll(list);
    }

    public void addAll(List<HomeMultipleBean.AdditionList> list){
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Converts dp to pixels, rounding to the nearest value by adding 0.5 before truncation: 1dp at
     * density 1.5 gives 1.5 + 0.5 = 2.0, so 2; 10dp at density 1.5 gives 15.5, so 15.
     */
    public static int dip2px(Context mContext,float dipValue){
        final float scale=mContext.getResources().getDisplayMetrics().density;
        return (int)(dipValue*scale+0.5f);
    }

    /**
     * Child views cached for each inflated row through setTag.
     */
    class ViewHolder{
        CardView cardView;
        ImageView imageView;
        TextView textView;
    }
}
