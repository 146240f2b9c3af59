/*
 * Binds course search results into a RecyclerView, with one row for each CourseInfoSBean in the
 * adapter's list. setData and addData replace or extend that list and call notifyDataSetChanged,
 * and onBindViewHolder then reads each entry by position. Every row gets view type 1, so each row
 * is inflated from item_one into a OneItemHolder. Binding that row loads the cover with Glide and
 * picks the price and tag look from the activity status. It also fills the activity tags, title
 * badge, uploader name and addition chips, and sends a tap to the course detail through RxRouter.
 * dip2px and subString are small helpers used while binding.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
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

public class HomeSearchCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list so the Context-only constructor can be followed by setData, which
     * clears and refills this same instance.
     */
    private List<HomeSearchContentBean.CourseInfoSBean> list = new ArrayList<>();
    private Context context;

    /**
     * Keeps the caller's list instance itself, so later setData calls clear and refill that same
     * list.
     */
    public HomeSearchCourseAdapter(List<HomeSearchContentBean.CourseInfoSBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public HomeSearchCourseAdapter(Context context) {
        this.context = context;
    }

    /**
     * View type constants; getItemViewType returns 1, the value of ITEMONE, for every position.
     */
    public static final int ITEMONE = 1;
    public static final int ITEMTWO = 2;

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // With getItemViewType fixed at 1, only the ITEMONE branch runs here; inflating with
        // attachToRoot false lets the parent supply layout params while RecyclerView does the
        // attaching.
        switch (viewType) {
            case ITEMONE:
                view = LayoutInflater.from(context).inflate(R.layout.item_one, viewGroup, false);
                holder = new OneItemHolder(view);
                break;
            case ITEMTWO:
                view = LayoutInflater.from(context).inflate(R.layout.item_two, viewGroup, false);
                holder = new TwoItemHolder(view);
                break;
        }

        return holder;
    }

    /**
     * Holds the listener passed to setClickListener, null until that is called.
     */
    OnClickListener clickListener;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof OneItemHolder) {
            // skipMemoryCache(true) keeps Glide from serving or storing this cover in its memory
            // cache, so each bind loads it again through Glide's other layers.
            Glide.with(context).load(list.get(position).getCourseImage()).skipMemoryCache(true).into(((OneItemHolder) viewHolder).mRiv);
            OneItemHolder oneItemHolder = (OneItemHolder) viewHolder;
            HomeSearchContentBean.CourseInfoSBean courseInfoSBean = list.get(position);
            // Rows are recycled, so each branch sets the visibility of the old price, the activity
            // label and the tag card itself. A null status, or a value outside "0" to "4", is
            // shown like "0", with no activity.
            if (courseInfoSBean != null) {
                switch (String.valueOf(courseInfoSBean.getActivityStatus())) {
                    default:
                    case "0"://第一种：无活动
                        // The old price is struck through only when it is present; a null or empty
                        // value hides the view so a recycled row does not keep an earlier course's
                        // price.
                        if (courseInfoSBean.getOldPrice() != null && courseInfoSBean.getOldPrice().length() > 0) {
                            oneItemHolder.mTvOldPrice.setVisibility(View.VISIBLE);
                            oneItemHolder.mTvOldPrice.setPaintFlags(oneItemHolder.mTvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            oneItemHolder.mTvOldPrice.setText("￥" + list.get(position).getOldPrice());
                        } else {
                            oneItemHolder.mTvOldPrice.setVisibility(View.GONE);
                        }
                        oneItemHolder.mTvNewPrice.setText(list.get(position).getPrice());
                        oneItemHolder.activity_type.setVisibility(View.GONE);
                        oneItemHolder.cardView_tag_1.setVisibility(View.GONE);
                        break;
                    case "1"://第二种：秒杀
                        // Flash sale: the remaining count goes on a red card with white text, and
                        // getDiscountPrice replaces the normal price.
                        oneItemHolder.mTvOldPrice.setVisibility(View.GONE);

                        oneItemHolder.tag_text_1.setText("仅剩最后" + courseInfoSBean.getCanBuyCount() + "个");
                        oneItemHolder.cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFF4D4D"));
                        oneItemHolder.tag_text_1.setTextColor(Color.parseColor("#FFFFFF"));
                        oneItemHolder.cardView_tag_1.setVisibility(View.VISIBLE);

                        oneItemHolder.activity_type.setVisibility(View.VISIBLE);
                        oneItemHolder.activity_type.setText("秒杀价");
                        oneItemHolder.mTvNewPrice.setText(courseInfoSBean.getDiscountPrice());
                        break;
                    case "2"://第三种：限时
                        oneItemHolder.mTvOldPrice.setVisibility(View.GONE);
                        oneItemHolder.mTvNewPrice.setText(courseInfoSBean.getDiscountPrice());
                        // subString drops the decimals, so a getSubPrice of "15.00" shows as
                        // "直降15元".
                        oneItemHolder.tag_text_1.setText("直降" + subString(courseInfoSBean.getSubPrice()) + "元");
                        oneItemHolder.cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFFD299"));
                        oneItemHolder.tag_text_1.setTextColor(Color.parseColor("#FF562600"));
                        oneItemHolder.cardView_tag_1.setVisibility(View.VISIBLE);
                        oneItemHolder.activity_type.setVisibility(View.VISIBLE);
                        oneItemHolder.activity_type.setText("限时价");
                        break;
                    // Unlike status 2, no label is shown above the price, and the card shows "已减"
                    // plus the whole-number part of getSubPrice.
                    case "3":// 第四种：满减
                        oneItemHolder.activity_type.setVisibility(View.GONE);
                        oneItemHolder.mTvOldPrice.setVisibility(View.GONE);
                        oneItemHolder.mTvNewPrice.setText(courseInfoSBean.getDiscountPrice());
                        oneItemHolder.cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFF4D4D"));
                        oneItemHolder.tag_text_1.setTextColor(Color.parseColor("#FFFFFFFF"));
                        oneItemHolder.tag_text_1.setText("已减" + subString(courseInfoSBean.getSubPrice()) + "元");
                        oneItemHolder.cardView_tag_1.setVisibility(View.VISIBLE);
                        break;
                    case "4":// 第五种：分享立减
                        oneItemHolder.activity_type.setVisibility(View.GONE);
                        oneItemHolder.mTvOldPrice.setVisibility(View.GONE);
                        // Status 4 shows getPrice rather than getDiscountPrice; the share
                        // reduction appears only in the tag text.
                        oneItemHolder.mTvNewPrice.setText(courseInfoSBean.getPrice());
                        oneItemHolder.cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFF4D4D"));

                        oneItemHolder.tag_text_1.setTextColor(Color.parseColor("#FFFFFFFF"));
                        oneItemHolder.tag_text_1.setText("分享立减" + subString(courseInfoSBean.getSubPrice()) + "元");
                        oneItemHolder.cardView_tag_1.setVisibility(View.VISIBLE);
                        break;
                }

            }

            //活动 的 tag

            if (courseInfoSBean.getActivityTagList() != null && courseInfoSBean.getActivityTagList().size() > 0) {
                ((OneItemHolder) viewHolder).tagAdapter.clearAndAddAll(courseInfoSBean.getActivityTagList());
            } else {
                ((OneItemHolder) viewHolder).tagAdapter.clearAndAddAll(new ArrayList<>());
            }

            // A null view count hides buyCount; any other value is shown as it is.
            if (list.get(position).getView() == null) {
                oneItemHolder.buyCount.setVisibility(View.GONE);
            } else {
                oneItemHolder.buyCount.setVisibility(View.VISIBLE);
                oneItemHolder.buyCount.setText(list.get(position).getView());
            }
            final String isMember = list.get(position).getVipId();
            // Source type "0" takes the official badge layout before the VIP check, so a course
            // with both gets only that badge. Otherwise a getVipId that StringUtil.isEmpty does
            // not flag adds the VIP badge layout, and a course with neither gets plain text.
            if ("0".equals(courseInfoSBean.getSourceType())) {
                oneItemHolder.mTvTitle.setContentAndImage(courseInfoSBean.getCourseName(), R.layout.course_big_offical, 28f);
            } else {
                if (!StringUtil.isEmpty(isMember)) {
                    oneItemHolder.mTvTitle.setContentAndImage(courseInfoSBean.getCourseName(), R.layout.course_big_vip, 40f);
                } else {
                    oneItemHolder.mTvTitle.setText(courseInfoSBean.getCourseName());
                }
            }
            // An uploader name judged empty by StringUtils.isEmpty falls back to a fixed label.
            if (StringUtils.isEmpty(courseInfoSBean.getUploadName())) {
                oneItemHolder.uploadname_txt.setText("1998官方课堂");
            } else {
                oneItemHolder.uploadname_txt.setText(list.get(position).getUploadName());
            }


            // The listener is replaced on each bind. When tapped it reads the list at the captured
            // position and passes the course id and type to RxRouter.routerToDetail.
            oneItemHolder.mRlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxRouter.getInstance(context).routerToDetail(list.get(position).getCourseId(), list.get(position).getCourseType());
                }
            });


            // One LayoutParams instance, with a right margin of dis_10, is shared by every chip in
            // this row to space them apart.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dis_10), 0);
            List<HomeSearchContentBean.CourseInfoSBean.AdditionsBeanX> additions = list.get(position).getAdditions();
            // Chips left from the holder's previous course are removed before the new additions
            // are added.
            oneItemHolder.mFlTag.removeAllViews();
            for (int i = 0; i < additions.size(); i++) {
                GradientDrawable drawable = new GradientDrawable();
                TextView textView = new TextView(context);
                textView.setText(additions.get(i).getDescInfo());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

                // A null or empty color string falls back to a grey default. A non-empty string
                // that Color.parseColor cannot read throws IllegalArgumentException and ends the
                // bind.
                if (additions.get(i).getDescFontColor() != null && additions.get(i).getDescFontColor().length() > 0) {
                    textView.setTextColor(Color.parseColor(additions.get(i).getDescFontColor()));
                } else {
                    textView.setTextColor(Color.parseColor("#FF999999"));
                }
                if (additions.get(i).getDescBgtColor() != null && additions.get(i).getDescBgtColor().length() > 0) {
                    drawable.setColor(Color.parseColor(additions.get(i).getDescBgtColor()));
                } else {
                    drawable.setColor(Color.parseColor("#FFF6F6F6"));
                }
                // The corner radius is 2dp converted with dip2px; the padding uses dis_5
                // horizontally and dis_1 vertically.
                drawable.setCornerRadius(dip2px(context, 2f));
                drawable.setShape(GradientDrawable.RECTANGLE);
                textView.setBackground(drawable);
                textView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dis_5), context.getResources().getDimensionPixelSize(R.dimen.dis_1),
                        context.getResources().getDimensionPixelSize(R.dimen.dis_5), context.getResources().getDimensionPixelSize(R.dimen.dis_1));
                textView.setLayoutParams(layoutParams);
                oneItemHolder.mFlTag.addView(textView);
            }





        } else if (viewHolder instanceof TwoItemHolder) {
            // An item_two row only receives its cover image.
            Glide.with(context).load(list.get(position).getCourseImage()).skipMemoryCache(true).into(((TwoItemHolder) viewHolder).mRiv);

        }
    }

    /**
     * Converts dp to pixels by screen density, adding 0.5 before the int cast to round to nearest.
     * For example, 2dp at density 1.5 gives 3.0 + 0.5 = 3.5, cast to 3, and at density 2.75 gives
     * 5.5 + 0.5 = 6.0, cast to 6.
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
     * Looks up every view of an item_one row once. As an inner class it uses the adapter's context
     * to build its own ActivityTagAdapter, which is attached to flowTagLayout_2 here. Binding then
     * only refills that adapter with clearAndAddAll, passing an empty list when a course has no
     * activity tags.
     */
    private class OneItemHolder extends RecyclerView.ViewHolder {
        RoundedImageView mRiv;
        RelativeLayout mRlItem;
        ImageView mIvVip;
        TagTextView mTvTitle;
        SingleLineFlowLayout mFlTag;
        private TextView uploadname_txt;
        TextView mTvNewPrice;
        TextView mTvOldPrice;
        TextView mTvMember;
        TextView buyCount;

        TextView activity_type;
        CardView cardView_tag_1;
        TextView tag_text_1;
        ActivityTagAdapter tagAdapter;

        FlowTagLayout flowTagLayout_2;

        public OneItemHolder(@NonNull View itemView) {
            super(itemView);
            flowTagLayout_2 = itemView.findViewById(R.id.flowTagLayout_2);
            tagAdapter = new ActivityTagAdapter(context);
            flowTagLayout_2.setAdapter(tagAdapter);


            activity_type = itemView.findViewById(R.id.activity_type);
            cardView_tag_1 = itemView.findViewById(R.id.cardView_tag_1);
            tag_text_1 = itemView.findViewById(R.id.tag_text_1);

            mRiv = itemView.findViewById(R.id.riv);
            mRlItem = itemView.findViewById(R.id.rl_item);
            mIvVip = itemView.findViewById(R.id.iv_vip);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mFlTag = itemView.findViewById(R.id.fl_tag);
            mTvNewPrice = itemView.findViewById(R.id.tv_new_price);
            mTvOldPrice = itemView.findViewById(R.id.tv_old_price);
            mTvMember = itemView.findViewById(R.id.tv_member);
            buyCount = itemView.findViewById(R.id.buyCount);
            uploadname_txt = itemView.findViewById(R.id.uploadname_txt);


        }
    }

    /**
     * Holds only the cover image of an item_two row.
     */
    private class TwoItemHolder extends RecyclerView.ViewHolder {
        RoundedImageView mRiv;
        public TwoItemHolder(@NonNull View itemView) {
            super(itemView);
            mRiv = itemView.findViewById(R.id.riv);
        }
    }
    /**
     * Keeps the text before the first dot: "12.50" gives "12". With no dot, indexOf returns -1 and
     * substring throws, so the catch returns the input unchanged; a null input also comes back as
     * null through the catch.
     */
    private String subString(String data){
        try {
            data =   data.substring(0, data.indexOf("."));
            return data;
        } catch (Exception e) {
            return data;
        }
    }

    /**
     * Copies the input before clearing, so passing the adapter's own list instance, as set by the
     * two-argument constructor, does not empty it before addAll. A null input swaps in a new empty
     * list, and in either case every row is redrawn.
     */
    public void setData(List<HomeSearchContentBean.CourseInfoSBean> list) {
        if (list != null) {
            List<HomeSearchContentBean.CourseInfoSBean> copy = new ArrayList<>(list);
            this.list.clear();
            this.list.addAll(copy);
        } else {
            this.list = new ArrayList<>();
        }
        notifyDataSetChanged();

    }

    /**
     * Appends after the current rows, creating the list first if it is null, then redraws all rows
     * rather than only the new range.
     */
    public void addData(List<HomeSearchContentBean.CourseInfoSBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<HomeSearchContentBean.CourseInfoSBean>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Callback that receives the course bean of a clicked row; register it with setClickListener.
     */
    public interface OnClickListener {
        void onClick(HomeSearchContentBean.CourseInfoSBean sBean);
    }

    public void setClickListener(OnClickListener listener) {
        clickListener = listener;
    }
}
