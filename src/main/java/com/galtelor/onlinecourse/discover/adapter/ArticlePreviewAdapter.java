/*
 * A RecyclerView adapter that turns community list entries into item_my_news rows. Each row shows
 * a circular avatar, the publisher, a title prefixed with top/new icons, the region, the category,
 * a browse count and a recruit-status badge whose colours depend on the status text. setData
 * replaces the list, addData appends to it and clearData empties it; each one forces a full
 * refresh. Tapping a row opens DiscoverArticleActivity with the community id of the item bound
 * last to that row. The context must be an Activity, because the dp conversion casts it to one.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.TextViewHelper;
import com.galtelor.onlinecourse.discover.activity.DiscoverArticleActivity;
import com.galtelor.onlinecourse.discover.bean.CommunityListBean;

import java.util.ArrayList;
import java.util.List;

public class ArticlePreviewAdapter extends RecyclerView.Adapter<ArticlePreviewAdapter.ViewHolder> {

    private List<CommunityListBean> dataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public ArticlePreviewAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_my_news, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The base implementation falls back to the two-argument onBindViewHolder, so payload updates
     * still rebind the whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    public void clearData() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * A null list empties the adapter by swapping in a fresh list, rather than keeping the old
     * rows.
     */
    public void setData(List<CommunityListBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * A null list replaces everything already loaded with an empty list, so rows already shown are
     * dropped instead of being kept.
     */
    public void addData(List<CommunityListBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView headImage;
        private TextView articlePublisher;
        private TextView articleTitle;
        private TextView region;
        private TextView articleType;
        private TextView readNumber;
        private TextView activityState;
        /**
         * Starts as an empty bean so that the click listener always has an object to read, even
         * before init runs.
         */
        private CommunityListBean bean = new CommunityListBean();

        ViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.image_head);
            articlePublisher = itemView.findViewById(R.id.tv_publisher);
            articleTitle = itemView.findViewById(R.id.tv_title);
            region = itemView.findViewById(R.id.tv_region);
            articleType = itemView.findViewById(R.id.tv_type);
            readNumber = itemView.findViewById(R.id.tv_readNumber);
            activityState = itemView.findViewById(R.id.message_state);

            // The listener is attached once per holder and reads the bean field when clicked.
            // After recycling, it therefore opens whichever item was bound most recently.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiscoverArticleActivity.start(mContext, bean.getCommunityId());
                }
            });
        }

        public void init(CommunityListBean listbean) {
            bean = listbean;
            // Loads the avatar as a bitmap cropped to a circle, shows icon_no_user if loading
            // fails, and skips Glide's memory cache.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user)
                    .skipMemoryCache(true)
                    .into(headImage);
            articlePublisher.setText(bean.getMemberName());
            // Both flags are compared with the string "1". Both set gives the top icon and then
            // the new icon; one set gives only that icon; neither gives the plain title.
            if ("1".equals(bean.getIsNew()) && "1".equals(bean.getIsTop())) {
                articleTitle.setText(TextViewHelper.setLeftImage(mContext, bean.getTitle(), R.drawable.icon_top, R.drawable.icon_new));
            } else if ("1".equals(bean.getIsNew())) {
                articleTitle.setText(TextViewHelper.setLeftImage(mContext, bean.getTitle(), R.drawable.icon_new));
            } else if ("1".equals(bean.getIsTop())) {
                articleTitle.setText(TextViewHelper.setLeftImage(mContext, bean.getTitle(), R.drawable.icon_top));
            } else {
                articleTitle.setText(bean.getTitle());
            }
            region.setText(bean.getContentAddressName());
            articleType.setText(bean.getCatelogName());
            // The view count is shown after the label "浏览 ".
            readNumber.setText("浏览 " + bean.getBrowseCount());
            activityState.setText(bean.getRecruitStatus());
            // Four known status strings each pick a text colour and a filled 14 dp rounded
            // background. Any other status sets neither, so a recycled row keeps the colours from
            // its previous binding.
            if ("正在报名".equals(bean.getRecruitStatus())) {
                activityState.setTextColor(Color.parseColor("#4C90CE"));
                activityState.setBackground(getRoundRectDrawable(getPixelsFromDp(14), Color.parseColor("#ECF5F8"), true, 1));
            } else if ("即将截止".equals(bean.getRecruitStatus())) {
                activityState.setTextColor(Color.parseColor("#C7535F"));
                activityState.setBackground(getRoundRectDrawable(getPixelsFromDp(14), Color.parseColor("#FFF7F6"), true, 1));
            } else if ("即将报名".equals(bean.getRecruitStatus())) {
                activityState.setTextColor(Color.parseColor("#C85A14"));
                activityState.setBackground(getRoundRectDrawable(getPixelsFromDp(14), Color.parseColor("#FFF7EF"), true, 1));
            } else if ("报名结束".equals(bean.getRecruitStatus())) {
                activityState.setTextColor(Color.parseColor("#8E8E8E"));
                activityState.setBackground(getRoundRectDrawable(getPixelsFromDp(14), Color.parseColor("#F7F7F7"), true, 1));
            }
        }
    }

    /***
     * convert dp into px
     * @param dp value in dp
     * @return value in px
     */
    private int getPixelsFromDp(int dp) {
        // Uses integer arithmetic as dp × densityDpi / 160. For example, 14 dp at 480 dpi gives
        // 14×480/160 = 42 px, and at 240 dpi gives 21 px.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int px = dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return px;
    }

    /**
     * 生成 Rect round corner drawable
     *
     * @param radius       corner radius in px
     * @param borderOrFillColor border or solid color
     * @param isFill       is fill solid color
     * @param strokeWidth  stroke width
     * @return Drawable
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int borderOrFillColor, boolean isFill, int strokeWidth) {
        // Eight values, an x and a y radius for each of the four corners, all equal, so every
        // corner is rounded the same.
        float[] outterR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius };
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(outterR);
        // When isFill is true, the colour fills the shape and the stroke width becomes 0. When it
        // is false, the fill is transparent and only a border of strokeWidth is drawn. Callers in
        // this adapter pass true, so their width of 1 has no effect.
        gradientDrawable.setColor(isFill ? borderOrFillColor : 0);
        gradientDrawable.setStroke(isFill ? 0 : strokeWidth, borderOrFillColor);
        return gradientDrawable;
    }
}
