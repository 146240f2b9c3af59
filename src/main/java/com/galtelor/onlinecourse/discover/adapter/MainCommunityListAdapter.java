/*
 * Shows community posts in a RecyclerView, binding each CommunityListBean to a row with a
 * decorated title, region, category, view count and a colour-coded recruit-status badge. The
 * adapter keeps its own list: setData and addData copy the caller's elements into it and then
 * rebind every row. Each ViewHolder remembers the bean it last bound, and a tap on the row opens
 * DiscoverArticleActivity with that bean's community id. The badge background comes from
 * getRoundRectDrawable, sized by getPixelsFromDp, which needs the context to be an Activity.
 */
package com.galtelor.onlinecourse.discover.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.TextViewHelper;
import com.galtelor.onlinecourse.discover.activity.DiscoverArticleActivity;
import com.galtelor.onlinecourse.discover.bean.CommunityListBean;

import java.util.ArrayList;
import java.util.List;

public class MainCommunityListAdapter extends RecyclerView.Adapter<MainCommunityListAdapter.ViewHolder>{
    private Context mContext;
    private List<CommunityListBean> dataList = new ArrayList<>();

    public MainCommunityListAdapter(Context context){
        mContext = context;
    }

    /**
     * Rebinds every row from the current list without changing its contents.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the old rows stay, while an empty list clears them. The elements
     * are copied, so later edits to the caller's list only show after the next setData.
     */
    public void setData(List<CommunityListBean> list){
        if (list != null){
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page after the existing rows. A null or empty list changes nothing and triggers no
     * rebind. notifyDataSetChanged rebinds all rows, not only the new ones.
     */
    public void addData(List<CommunityListBean> list){
        if (list != null && list.size() > 0){
            if (dataList != null){
                dataList.addAll(list);
                notifyDataSetChanged();
            }else {
                dataList = new ArrayList<>();
                dataList.addAll(list);
                notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.community_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_region;
        private TextView tv_type;
        private TextView tv_readNumber;
        private TextView message_state;
        /**
         * Set by init on every bind. The click listener reads it at tap time, so a recycled holder
         * opens the article of the row it currently shows.
         */
        private CommunityListBean bean;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_region = itemView.findViewById(R.id.tv_region);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_readNumber = itemView.findViewById(R.id.tv_readNumber);
            message_state = itemView.findViewById(R.id.message_state);
            // Registered once per holder rather than on each bind, so it relies on init having run
            // before any tap.
            itemView.setOnClickListener(v -> {
                DiscoverArticleActivity.start(mContext,bean.getCommunityId());
            });
        }

        public void init(CommunityListBean bean) {
            this.bean = bean;
            // When both flags are "1", icon_top and then icon_new go to
            // TextViewHelper.setLeftImage. A single flag passes just its own icon. Any other
            // value, including null, falls through to the plain title, and "1".equals keeps a null
            // flag from throwing.
            if ("1".equals(bean.getIsNew()) && "1".equals(bean.getIsTop())){
                tv_title.setText(TextViewHelper.setLeftImage(mContext,bean.getTitle(),R.drawable.icon_top,R.drawable.icon_new));
            }else if ("1".equals(bean.getIsNew())){
                tv_title.setText(TextViewHelper.setLeftImage(mContext,bean.getTitle(),R.drawable.icon_new));
            }else if ("1".equals(bean.getIsTop())){
                tv_title.setText(TextViewHelper.setLeftImage(mContext,bean.getTitle(),R.drawable.icon_top));
            }else {
                tv_title.setText(bean.getTitle());
            }
            tv_region.setText(bean.getContentAddressName());
            tv_type.setText(bean.getCatelogName());
            tv_readNumber.setText("浏览 " + bean.getBrowseCount());
            message_state.setText(bean.getRecruitStatus());
            // Each of the four status strings gets its own text colour and a filled rounded
            // background with a 14 dp radius. The text itself is set above, whatever the status
            // is.
            if ("正在报名".equals(bean.getRecruitStatus())){
                message_state.setTextColor(Color.parseColor("#4C90CE"));
                message_state.setBackground(getRoundRectDrawable(getPixelsFromDp(14),Color.parseColor("#ECF5F8"),true,1));
            }else if ("即将截止".equals(bean.getRecruitStatus())){
                message_state.setTextColor(Color.parseColor("#C7535F"));
                message_state.setBackground(getRoundRectDrawable(getPixelsFromDp(14),Color.parseColor("#FFF7F6"),true,1));
            }else if ("即将报名".equals(bean.getRecruitStatus())){
                message_state.setTextColor(Color.parseColor("#C85A14"));
                message_state.setBackground(getRoundRectDrawable(getPixelsFromDp(14),Color.parseColor("#FFF7EF"),true,1));
            }else if ("报名结束".equals(bean.getRecruitStatus())){
                message_state.setTextColor(Color.parseColor("#8E8E8E"));
                message_state.setBackground(getRoundRectDrawable(getPixelsFromDp(14),Color.parseColor("#F7F7F7"),true,1));
            }
        }
    }

    /**
     * Converts dp to pixels as dp × densityDpi / 160 in integer maths, truncating the result. For
     * example, 14 dp at 480 dpi gives 6720 / 160 = 42 px, and at 213 dpi gives 2982 / 160 = 18.6,
     * truncated to 18. mContext must be an Activity, or the cast throws ClassCastException.
     */
    private int getPixelsFromDp(int dp){
        int pixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        pixels = (dp * displayMetrics.densityDpi) / DisplayMetrics.DENSITY_DEFAULT;
        return pixels;
    }

    /**
     * 获取纯色圆角矩形
     * @param radius 半径
     * @param color 颜色
     * @param isFillet 是否填充颜色，否则只画描边
     * @param lineWidth 描边宽度，仅在不填充时生效
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int color, boolean isFillet, int lineWidth) {
        // GradientDrawable takes four corner pairs of x and y radii, so eight equal values give
        // every corner the same circular arc.
        float[] radiusArr = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radiusArr);
        // When filled, the colour fills the shape and the stroke width is 0, so lineWidth is
        // ignored. When not filled, the inside is transparent and only an outline in the colour is
        // drawn. The calls above always pass true, so their 1 has no effect.
        gradientDrawable.setColor(isFillet ? color : Color.TRANSPARENT);
        gradientDrawable.setStroke(isFillet ? 0 : lineWidth, color);
        return gradientDrawable;
    }

}
