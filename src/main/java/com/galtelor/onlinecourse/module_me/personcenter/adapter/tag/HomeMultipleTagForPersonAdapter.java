/*
 * Builds the tag chips of one row from MemberPointBean.AdditionList items, for a container such as
 * FlowTagLayout. getView reuses a recycled chip through a holder stored as the view's tag, then
 * styles it by the item's descType: 1 and 2 show an image with coloured text, 2 in bold, 3 shows
 * text on a filled card, and 4 shows text inside a 1dp rounded border. Colours come from the item
 * as strings, and each type has fixed fallback colours for when parsing fails.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter.tag;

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
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberPointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页标签适配器
 */
public class HomeMultipleTagForPersonAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts empty and changes only through clearAndAddAll and addAll; getView indexes it by
     * position.
     */
    private List<MemberPointBean.AdditionList> mDataList;

    public HomeMultipleTagForPersonAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = null;
        // A chip is inflated only when no recycled view is offered. Its child views are looked up
        // once and kept in the holder, so a reused view skips findViewById.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.multiple_taglayout_item, null);
            viewholder.cardView = (CardView) convertView.findViewById(R.id.cardView);
            viewholder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            viewholder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        final MemberPointBean.AdditionList additionList = mDataList.get(position);
        // A null descType makes this String switch throw NullPointerException. Any value other
        // than the four cases leaves the chip as it was inflated or last styled.
        switch (additionList.getDescType()) {
            case "1"://图+字带背景（图片裁剪）
                viewholder.imageView.setVisibility(View.VISIBLE);
                viewholder.textView.setText(additionList.getDescInfo());
                // skipMemoryCache(true) keeps Glide from reading or writing its memory cache for
                // this image.
                Glide.with(mContext).asBitmap().load(additionList.getImageUrl()).skipMemoryCache(true).into(viewholder.imageView);
                // Color.parseColor throws on a colour string it cannot parse, so a bad item colour
                // lands in the catch, which applies fixed colours; #00000000 is fully transparent.
                try {
                    viewholder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                    viewholder.textView.setBackgroundColor(Color.parseColor(additionList.getDescBgtColor()));
                    viewholder.textView.setTextColor(Color.parseColor(additionList.getDescFontColor()));
                } catch (Exception e) {
                    viewholder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                    viewholder.textView.setBackgroundColor(Color.parseColor("#00000000"));
                    viewholder.textView.setTextColor(Color.parseColor("#999999"));
                }
                break;
            case "2": //图+加粗字带背景（图片裁剪）
                viewholder.imageView.setVisibility(View.VISIBLE);
                viewholder.textView.setText(additionList.getDescInfo());
                Glide.with(mContext).asBitmap().load(additionList.getImageUrl()).skipMemoryCache(true).into(viewholder.imageView);
                try {
                    viewholder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                    viewholder.textView.setBackgroundColor(Color.parseColor(additionList.getDescBgtColor()));
                    viewholder.textView.setTextColor(Color.parseColor(additionList.getDescFontColor()));
                    // Fake bold is set in both branches, so type 2 text is bold even when its
                    // colours fall back.
                    viewholder.textView.getPaint().setFakeBoldText(true);
                } catch (Exception e) {
                    viewholder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                    viewholder.textView.setBackgroundColor(Color.parseColor("#00000000"));
                    viewholder.textView.setTextColor(Color.parseColor("#999999"));
                    viewholder.textView.getPaint().setFakeBoldText(true);
                }
                break;
            // Type 3 hides the image and puts the item's background colour on the card rather than
            // on the text.
            case "3"://圆角带背景字（无图片）
                viewholder.textView.setText(additionList.getDescInfo());
                viewholder.imageView.setVisibility(View.GONE);
                try {
                    viewholder.cardView.setCardBackgroundColor(Color.parseColor(additionList.getDescBgtColor()));
                    viewholder.textView.setBackgroundColor(Color.parseColor("#00000000"));
                    viewholder.textView.setTextColor(Color.parseColor(additionList.getDescFontColor()));
                } catch (Exception e) {
                    viewholder.cardView.setCardBackgroundColor(Color.parseColor("#fffff8e5"));
                    viewholder.textView.setBackgroundColor(Color.parseColor("#00000000"));
                    viewholder.textView.setTextColor(Color.parseColor("#ffff8e01"));
                }
                break;
            case "4"://圆角框带背景字（无图片）
                viewholder.textView.setText(additionList.getDescInfo());
                viewholder.imageView.setVisibility(View.GONE);
                try {
                    // Type 4 uses a transparent rounded rectangle, bordered in the item's
                    // background colour, as the text background, and sets the card's corner radius
                    // to 0.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor("#00000000")); //控件的背景色
                    // At density 3.0 the 1dp border becomes (int)(1*3.0+0.5) = 3px, and the 10dp
                    // corner radius becomes 30px.
                    int borderWidth = dip2px(mContext, 1);
                    String DescBgtColor = additionList.getDescBgtColor();
                    gradientDrawable.setStroke(borderWidth, Color.parseColor(DescBgtColor)); //边框尺寸,颜色
                    gradientDrawable.setCornerRadius(dip2px(mContext, 10)); //圆角大小
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    viewholder.textView.setBackground(gradientDrawable);
                    viewholder.cardView.setRadius(0);
                    viewholder.textView.setTextColor(Color.parseColor(additionList.getDescFontColor()));
                } catch (Exception e) {
                    viewholder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                    viewholder.textView.setBackgroundColor(R.drawable.bg_home_checked);
                    viewholder.textView.setTextColor(Color.parseColor("#ff5285fb"));
                }
                break;
        }

        return convertView;
    }

    class ViewHolder {
        CardView cardView;
        ImageView imageView;
        TextView textView;
    }

    /**
     * A null dataList throws in addAll after the old items have already been cleared.
     */
    public void clearAndAddAll(List<MemberPointBean.AdditionList> dataList) {
        mDataList.clear();
        addAll(dataList);
    }

    /**
     * Appends to the current items and tells the container to redraw every chip.
     */
    public void addAll(List<MemberPointBean.AdditionList> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives
        // 4.5+0.5 = 5.0, which becomes 5, and 10dp at 1.5 gives 15.5, which becomes 15.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
