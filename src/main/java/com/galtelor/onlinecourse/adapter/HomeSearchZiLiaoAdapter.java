/*
 * Binds search-result material course beans into RecyclerView rows. setData and addData fill the
 * shared list and then refresh every row. getItemViewType answers ITEMONE for each position, so
 * onCreateViewHolder inflates item_one into an OneItemHolder and onBindViewHolder takes its first
 * branch. A bind first resets the price and activity-tag views to a plain-price state and then
 * adjusts them by activity status. It then refills the activity-tag adapter, loads the cover with
 * Glide, sets the view count, uploader and title, routes clicks through RxRouter, and rebuilds the
 * addition tags as styled TextViews.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.HomeSearchContentBean;
import com.galtelor.onlinecourse.common.RxRouter;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_event.event.adapter.ActivityTagAdapter;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.view.SingleLineFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchZiLiaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEMONE = 1;
    public static final int ITEMTWO = 2;
    private Context context;
    /**
     * Backing rows for every count, bind and click lookup. The second constructor keeps the
     * caller's list by reference, so later setData and addData calls change that same list object.
     */
    private List<HomeSearchContentBean.MaterialCourseBean> list = new ArrayList<>();

    public HomeSearchZiLiaoAdapter(Context context) {
        this.context = context;
    }

    public HomeSearchZiLiaoAdapter(List<HomeSearchContentBean.MaterialCourseBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * A non-null result empties the current list in place and copies the new items in. A null
     * result swaps in a fresh empty list, so the adapter shows zero rows.
     */
    public void setData(List<HomeSearchContentBean.MaterialCourseBean> result) {
        if (result != null) {
            this.list.clear();
        } else {
            this.list = new ArrayList<>();
        }
        if (result != null) {
            list.addAll(result);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items. The whole list is then refreshed, not just the added
     * range.
     */
    public void addData(List<HomeSearchContentBean.MaterialCourseBean> result) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        list.addAll(result);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only ITEMONE and ITEMTWO create a holder. Any other view type falls through and returns
        // null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEMONE:
                View viewOne = LayoutInflater.from(context).inflate(R.layout.item_one, parent, false);
                holder = new OneItemHolder(viewOne);
                break;
            case ITEMTWO:
                View viewTwo = LayoutInflater.from(context).inflate(R.layout.item_two, parent, false);
                holder = new TwoItemHolder(viewTwo);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OneItemHolder) {
            // Recycled holders keep the views of earlier rows, so the four price and tag views are
            // reset on each bind before the status switch changes any of them.
            HomeSearchContentBean.MaterialCourseBean data = list.get(position);
            ((OneItemHolder) holder).mTvOldPrice.setVisibility(View.GONE);
            ((OneItemHolder) holder).mTvNewPrice.setText(data.getPrice());
            ((OneItemHolder) holder).activity_type.setVisibility(View.GONE);
            ((OneItemHolder) holder).cardView_tag_1.setVisibility(View.GONE);
            // A null status skips the whole switch, and an unknown code hits default, so the price
            // and tag views keep the plain-price state set just above.
            if (data.getActivityStatus() != null) {
                switch (data.getActivityStatus()) {
                    // Status 0 shows the old price struck through with a yuan sign only when it is
                    // non-null and non-empty; otherwise it stays hidden. The current price and the
                    // hidden tags match the reset state.
                    case "0":
                        //无活动
                        if (data.getOldPrice() != null && data.getOldPrice().length() > 0) {
                            ((OneItemHolder) holder).mTvOldPrice.setVisibility(View.VISIBLE);
                            ((OneItemHolder) holder).mTvOldPrice.setPaintFlags(((OneItemHolder) holder).mTvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            ((OneItemHolder) holder).mTvOldPrice.setText("￥" + list.get(position).getOldPrice());
                        } else {
                            ((OneItemHolder) holder).mTvOldPrice.setVisibility(View.GONE);
                        }
                        ((OneItemHolder) holder).mTvNewPrice.setText(list.get(position).getPrice());
                        ((OneItemHolder) holder).activity_type.setVisibility(View.GONE);
                        ((OneItemHolder) holder).cardView_tag_1.setVisibility(View.GONE);
                        break;
                    // Flash-sale status shows the discount price, a red tag with the remaining
                    // buyable count, and the activity-type label. The old price stays hidden.
                    case "1": //秒杀
                        ((OneItemHolder) holder).mTvOldPrice.setVisibility(View.GONE);
                        ((OneItemHolder) holder).tag_text_1.setText("仅剩最后" + data.getCanBuyCount() + "个");
                        ((OneItemHolder) holder).cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFF4D4D"));
                        ((OneItemHolder) holder).tag_text_1.setTextColor(Color.parseColor("#FFFFFF"));
                        ((OneItemHolder) holder).cardView_tag_1.setVisibility(View.VISIBLE);//优惠标签

                        ((OneItemHolder) holder).activity_type.setVisibility(View.VISIBLE);//活动类型标签
                        ((OneItemHolder) holder).activity_type.setText("秒杀价");
                        ((OneItemHolder) holder).mTvNewPrice.setText(data.getDiscountPrice());
                        break;
                    // Shows the discount price and a light tag with the cut amount trimmed to
                    // whole yuan by subString. For example, a sub price of "30.00" gives "直降30元".
                    case "2": //限时价
                        ((OneItemHolder) holder).mTvOldPrice.setVisibility(View.GONE);
                        ((OneItemHolder) holder).mTvNewPrice.setText(data.getDiscountPrice());
                        ((OneItemHolder) holder).tag_text_1.setText("直降" + subString( data.getSubPrice()) + "元");
                        ((OneItemHolder) holder).cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFFD299"));
                        ((OneItemHolder) holder).tag_text_1.setTextColor(Color.parseColor("#FF562600"));
                        ((OneItemHolder) holder).cardView_tag_1.setVisibility(View.VISIBLE);//优惠标签

                        ((OneItemHolder) holder).activity_type.setVisibility(View.VISIBLE);//活动类型标签
                        ((OneItemHolder) holder).activity_type.setText("限时价");
                        break;
                    // Shows the discount price and a red "已减" tag with no activity-type label.
                    case "3":
                        ((OneItemHolder) holder).activity_type.setVisibility(View.GONE);
                        ((OneItemHolder) holder).mTvOldPrice.setVisibility(View.GONE);
                        ((OneItemHolder) holder).mTvNewPrice.setText(data.getDiscountPrice());
                        ((OneItemHolder) holder).cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFF4D4D"));
                        ((OneItemHolder) holder).tag_text_1.setTextColor(Color.parseColor("#FFFFFFFF"));
                        ((OneItemHolder) holder).tag_text_1.setText("已减"+subString( data.getSubPrice()) + "元");
                        ((OneItemHolder) holder).cardView_tag_1.setVisibility(View.VISIBLE);
                        break;
                    // Unlike statuses 1 to 3, this status keeps the regular price in the price
                    // view; only the share-discount tag shows the trimmed sub price.
                    case "4":
                        ((OneItemHolder) holder).activity_type.setVisibility(View.GONE);
                        ((OneItemHolder) holder).mTvOldPrice.setVisibility(View.GONE);
                        ((OneItemHolder) holder).mTvNewPrice.setText(data.getPrice());
                        ((OneItemHolder) holder).cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFF4D4D"));
                        ((OneItemHolder) holder).tag_text_1.setTextColor(Color.parseColor("#FFFFFFFF"));
                        ((OneItemHolder) holder).tag_text_1.setText("分享立减" + subString( data.getSubPrice()) + "元");
                        ((OneItemHolder) holder).cardView_tag_1.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

            }
            // An empty or null tag list clears the tags left from the previous row.
            if (data.getActivityTagList() != null && data.getActivityTagList().size() > 0) {
                ((OneItemHolder) holder).tagAdapter.clearAndAddAll( data.getActivityTagList());
            } else {
                ((OneItemHolder) holder).tagAdapter.clearAndAddAll(new ArrayList<>());
            }


            // With skipMemoryCache(true), Glide keeps no decoded copy in its memory cache, so each
            // bind loads the cover again from its disk cache or the network.
            Glide.with(context).load(list.get(position).getCourseImage()).skipMemoryCache(true).into(((OneItemHolder) holder).mRiv);
            ((OneItemHolder) holder).buyCount.setText(list.get(position).getView());
            // Falls back to a fixed uploader label when StringUtils.isEmpty reports the upload
            // name as empty.
            if (StringUtils.isEmpty(data.getUploadName())) {
                ((OneItemHolder) holder).uploadname_txt.setText("1998官方课堂");
            } else {
                ((OneItemHolder) holder).uploadname_txt.setText(list.get(position).getUploadName());
            }

            // TextUtils.isEmpty treats both null and "" as having no VIP id, which gives a plain
            // title. Any other value makes the TagTextView add a "会员" tag before the course name.
            if (TextUtils.isEmpty(list.get(position).getVipId())) {
                ((OneItemHolder) holder).mTvTitle.setText(list.get(position).getCourseName());
            } else {
                ((OneItemHolder) holder).mTvTitle.setContentAndVip(list.get(position).getCourseName(), "会员");
            }


            ((OneItemHolder) holder).mRlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the item again at click time, using the position captured when the
                    // row was bound.
                    RxRouter.getInstance(context).routerToDetail(list.get(position).getCourseId(), list.get(position).getCourseType());
                }
            });
            // One LayoutParams object with a dis_10 right margin is shared by every tag TextView
            // created in this bind.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dis_10), 0);
            // The flow layout is cleared first because a recycled holder still holds the tags of
            // its previous row; without this, tags would pile up across binds.
            List<HomeSearchContentBean.MaterialCourseBean.AdditionsBean> tagInfo = list.get(position).getAdditions();
            ((OneItemHolder) holder).mFlTag.removeAllViews();
            for (int i = 0; i < tagInfo.size(); i++) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                TextView mTv = new TextView(context);
                mTv.setText(tagInfo.get(i).getDescInfo());
                mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                // Empty or null colours fall back to grey text on a light grey background. A
                // non-empty string that Color.parseColor cannot read makes it throw
                // IllegalArgumentException.
                if (tagInfo.get(i).getDescFontColor() != null && tagInfo.get(i).getDescFontColor().length() > 0) {
                    mTv.setTextColor(Color.parseColor(tagInfo.get(i).getDescFontColor()));
                } else {
                    mTv.setTextColor(Color.parseColor("#FF999999"));
                }
                if (tagInfo.get(i).getDescBgtColor() != null && tagInfo.get(i).getDescBgtColor().length() > 0) {
                    gradientDrawable.setColor(Color.parseColor(tagInfo.get(i).getDescBgtColor()));
                } else {
                    gradientDrawable.setColor(Color.parseColor("#FFF6F6F6"));
                }
                // Gives the tag a 2 dp corner radius, converted to pixels for the device density.
                gradientDrawable.setCornerRadius(dip2px(context, 2));
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                mTv.setBackground(gradientDrawable);
                mTv.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dis_5), context.getResources().getDimensionPixelSize(R.dimen.dis_1), context.getResources().getDimensionPixelSize(R.dimen.dis_5), context.getResources().getDimensionPixelSize(R.dimen.dis_1));
                mTv.setLayoutParams(params);
                ((OneItemHolder) holder).mFlTag.addView(mTv);
            }
        } else if (holder instanceof TwoItemHolder) {
            // This branch only loads the cover image into the ITEMTWO layout.
            Glide.with(context).load(list.get(position).getCourseImage()).skipMemoryCache(true).into(((TwoItemHolder) holder).mRiv);
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating. At
     * density 3.0, 2 dp gives 6.5, which becomes 6 px; at density 1.5 it gives 3.5, which becomes
     * 3 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the text before the first "." so that "12.50" becomes "12". With no "." the call
     * substring(0, -1) throws, the exception is swallowed, and the input comes back unchanged:
     * "12" stays "12". A null input also comes back as null.
     */
    private String subString(String price) {
        try {
            price = price.substring(0, price.indexOf("."));
        } catch (Exception e) {

        }
        return price;
    }

    @Override
    public int getItemViewType(int position) {

        // Every position reports ITEMONE, whatever its data.
        return ITEMONE;
    }

    /**
     * Inner (non-static) class, so it can use the adapter's context to build its own
     * ActivityTagAdapter.
     */
    private class OneItemHolder extends RecyclerView.ViewHolder {
        SingleLineFlowLayout mFlTag;
        RoundedImageView mRiv;
        TagTextView mTvTitle;
        RelativeLayout mRlItem;
        TextView mTvOldPrice;
        TextView mTvNewPrice;
        ImageView mIvVip;
        TextView mTvMember;
        TextView buyCount;
        TextView uploadname_txt;
        TextView activity_type;
        TextView tag_text_1;
        CardView cardView_tag_1;
        ActivityTagAdapter tagAdapter;
        FlowTagLayout flowTagLayout_2;

        public OneItemHolder(View itemView) {
            super(itemView);
            flowTagLayout_2 = itemView.findViewById(R.id.flowTagLayout_2);
            // Each holder owns a separate tag adapter attached to flowTagLayout_2, and
            // onBindViewHolder refills it on every bind.
            tagAdapter = new ActivityTagAdapter(context);
            flowTagLayout_2.setAdapter(tagAdapter);
            activity_type = itemView.findViewById(R.id.activity_type);
            tag_text_1 = itemView.findViewById(R.id.tag_text_1);
            cardView_tag_1 = itemView.findViewById(R.id.cardView_tag_1);
            mRiv = (RoundedImageView) itemView.findViewById(R.id.riv);
            mRlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            mIvVip = (ImageView) itemView.findViewById(R.id.iv_vip);
            mTvTitle = (TagTextView) itemView.findViewById(R.id.tv_title);
            mFlTag = (SingleLineFlowLayout) itemView.findViewById(R.id.fl_tag);
            mTvNewPrice = (TextView) itemView.findViewById(R.id.tv_new_price);
            mTvOldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);
            mTvMember = (TextView) itemView.findViewById(R.id.tv_member);
            buyCount = (TextView) itemView.findViewById(R.id.buyCount);
            uploadname_txt = (TextView) itemView.findViewById(R.id.uploadname_txt);
        }
    }

    /**
     * Holds only the cover image for the item_two layout.
     */
    private class TwoItemHolder extends RecyclerView.ViewHolder {
        RoundedImageView mRiv;

        public TwoItemHolder(View itemView) {
            super(itemView);
            mRiv = (RoundedImageView) itemView.findViewById(R.id.riv);
        }
    }
}
