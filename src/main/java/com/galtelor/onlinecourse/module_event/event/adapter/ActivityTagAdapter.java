/*
 * Supplies the views for a list of activity tags. Each tag is a card around a text label, styled
 * by the tag's level and by colour strings carried in the bean. Callers fill the list through
 * clearAndAddAll or addAll, and both notify observers so the host view redraws. getView reuses
 * recycled rows through a holder kept in the view's tag and restyles them on every call, because a
 * reused row still carries its previous style. Colour strings that fail to parse fall back to
 * fixed colours, so a bad colour does not break the row.
 */
package com.galtelor.onlinecourse.module_event.event.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_event.event.model.ActivityTagBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityTagAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts empty and is only cleared or appended to in place; the reference itself is never
     * replaced.
     */
    private List<ActivityTagBean> mDataList;


    public ActivityTagAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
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
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the item root's layout params are not resolved
            // against the parent.
            convertView = mInflater.inflate(R.layout.item_activity_tag, null);
            holder.cardView = (CardView) convertView.findViewById(R.id.cardView);
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActivityTagBean bean = mDataList.get(position);
        // Removes any drawable left from an earlier use of a recycled row, because only some
        // branches below set a background.
        holder.textView.setBackgroundResource(0);
        if (bean.getLevel() != null) {
            switch (bean.getLevel()) {
                // Level "2" draws a transparent card with a 1dp outline in the description
                // background colour and 2dp corners, with text in the description font colour.
                case "2":
                    int backColor;
                    try {
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(Color.parseColor("#00000000"));
                        int strokeWidth = dip2px(mContext, 1f);
                        // Color.parseColor throws on an unrecognised string, which sends the row
                        // to the fallback style below.
                        backColor = Color.parseColor(bean.getDescBackColor());
                        drawable.setStroke(strokeWidth, backColor);
                        drawable.setCornerRadius(dip2px(mContext, 2f));
                        drawable.setShape(GradientDrawable.RECTANGLE);
                        holder.textView.setBackground(drawable);
                        holder.textView.setText(bean.getDescInfo());

                        holder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                        holder.cardView.setRadius(0f);
                        int textColor2;
                        textColor2 = Color.parseColor(bean.getDescFontColor());
                        holder.textView.setTextColor(textColor2);
                    } catch (Exception e) {
                        // On the fallback path the text is set here, because the setText above
                        // may not have been reached.
                        holder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                        // The fallback replaces the outline with a fixed drawable and blue text.
                        holder.textView.setBackgroundResource(R.drawable.bg_home_checked);
                        holder.textView.setTextColor(Color.parseColor("#ff5285fb"));
                        holder.textView.setText(bean.getDescInfo());
                    }
                    break;
                // Level "3" shows only an image background, and the text is emptied so a recycled
                // row's old text does not show through it.
                case "3":
                    holder.cardView.setCardBackgroundColor(Color.parseColor("#00000000"));
                    holder.textView.setBackgroundResource(R.drawable.course_big_vip_icon_1);
                    holder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.textView.setText("");
                    break;
                // Level "1" and any unknown level fill the card with the description background
                // colour. If either colour fails to parse, both are replaced: a background of
                // "#FF0000" with a font of "bad" still ends with the fixed fallback pair.
                case "1":
                default:
                    int backColor1;
                    int textColor1;
                    try {
                        backColor1 = Color.parseColor(bean.getDescBackColor());
                        textColor1 = Color.parseColor(bean.getDescFontColor());
                    } catch (Exception e) {
                        backColor1 = Color.parseColor("#FFFFD299");
                        textColor1 = Color.parseColor("#FF562600");
                    }
                    holder.cardView.setCardBackgroundColor(backColor1);
                    holder.textView.setTextColor(textColor1);
                    holder.textView.setText(bean.getDescInfo());
                    break;
            }
        } else {
            // A null level is styled the same way as the default branch.
            int backColor;
            int textColor;
            try {
                backColor = Color.parseColor(bean.getDescBackColor());
                textColor = Color.parseColor(bean.getDescFontColor());
            } catch (Exception e) {
                backColor = Color.parseColor("#FFFFD299");
                textColor = Color.parseColor("#FF562600");
            }
            holder.cardView.setCardBackgroundColor(backColor);
            holder.textView.setTextColor(textColor);
            holder.textView.setText(bean.getDescInfo());
        }
        return convertView;
    }

    /**
     * Clears the list first and then appends, so only one change notification is sent.
     */
    public void clearAndAddAll(List<ActivityTagBean> dataList) {
        mDataList.clear();
        addAll(dataList);
    }

    public void addAll(List<ActivityTagBean> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }


    class ViewHolder {
        CardView cardView;
        TextView textView;
    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel. For example, 1dp at density 2.75 gives 3.25, which becomes 3.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
