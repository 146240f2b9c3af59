/*
 * Lists HomeCourseBean entries in a RecyclerView, where each row is either a banner image or a
 * course card with price, activity tags and a title badge. getItemViewType picks the row kind:
 * with isHasBanner false every row is a course, and otherwise dataType "1" gives a course and
 * anything else a banner. onBindViewHolder delegates to the holder's init, which reads beanList at
 * the bound position and stores the bean in the shared ViewHolder base for the click handler. The
 * isSpecialType and normalType flags, set before binding, decide which badge layout, if any, is
 * drawn next to the course name.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.home.model.HomeCourseBean;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_event.event.adapter.ActivityTagAdapter;
import com.galtelor.onlinecourse.module_event.event.model.ActivityTagBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseAdapter extends RecyclerView.Adapter<HomeCourseAdapter.ViewHolder> {

    private List<HomeCourseBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Only the two-argument constructor changes this flag. It defaults to true, which turns on the
     * banner/course split in getItemViewType.
     */
    private boolean isHasBanner = true;

    public HomeCourseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Title badge mode, read in CourseHolder.init. isSpecialType prefers the VIP badge over the
     * official one, normalType shows plain text, and with neither set the official badge is
     * preferred over VIP. If both flags are true, isSpecialType wins because it is tested first.
     */
    boolean isSpecialType = false;
    boolean normalType = false;

    public HomeCourseAdapter(Context context, boolean isBanner) {
        isHasBanner = isBanner;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public boolean isSpecialType() {
        return isSpecialType;
    }

    public void setSpecialType(boolean specialType) {
        isSpecialType = specialType;
    }

    public boolean isNormalType() {
        return normalType;
    }

    public void setNormalType(boolean normalType) {
        this.normalType = normalType;
    }

    /**
     * Replaces the contents. A non-null list is copied into a cleared beanList, null leaves it
     * empty, and then every row is redrawn.
     */
    public void setData(List<HomeCourseBean> list) {
        if (list != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items and redraws all rows. The list argument must be non-null, because addAll
     * reads it without a check.
     */
    public void addData(List<HomeCourseBean> list) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Without banners every position is view type 2. onCreateViewHolder treats 2 like 1
        // because it only tests for 0.
        if (!isHasBanner) {
            return 2;
        }
        // With banners, dataType "1" is a course row (1). Null or any other value yields 0, a
        // banner.
        if (beanList.get(position).getDataType() != null) {
            if (beanList.get(position).getDataType().equals("1")) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any non-zero type (1 or 2) inflates item_home_course_rec into a CourseHolder. Type 0
        // inflates item_home_banner_rec into a BannerHolder.
        if (viewType != 0) {
            //创建view
            return new CourseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_course_rec, parent, false));
        } else {
            return new BannerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_banner_rec, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class BannerHolder extends ViewHolder {
        ImageView imageView;

        public BannerHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);


        }

        @Override
        public void init(int position) {
            super.init(position);
            bean = beanList.get(position);
            // Banner rows show only the bean's advImage, loaded as a bitmap with the memory cache
            // skipped.
            Glide.with(mContext).asBitmap().load(bean.getAdvImage()).skipMemoryCache(true).into(imageView);
        }
    }

    class CourseHolder extends ViewHolder {
        TextView tag_text_1;
        TextView uploadname_txt;
        CardView cardView_tag_1;
        FlowTagLayout flowTagLayout2;
        /**
         * Created once per holder and attached to flowTagLayout2. Each bind refills it through
         * clearAndAddAll instead of creating a new adapter.
         */
        ActivityTagAdapter tagAdapter;
        HomeCourseTagAdapter multipleTagAdapter;
        TextView buyCount, activity_type;
        ImageView image;
        ImageView vip;
        TagTextView name;
        TextView price;
        TextView oldPrice;
        TextView teacher;

        public CourseHolder(View itemView) {
            super(itemView);
            tag_text_1 = (TextView) itemView.findViewById(R.id.tag_text_1);
            uploadname_txt = (TextView) itemView.findViewById(R.id.uploadname_txt);
            cardView_tag_1 = (CardView) itemView.findViewById(R.id.cardView_tag_1);

            flowTagLayout2 = (FlowTagLayout) itemView.findViewById(R.id.flowTagLayout_2);
            tagAdapter = new ActivityTagAdapter(mContext);
            flowTagLayout2.setAdapter(tagAdapter);
            activity_type = itemView.findViewById(R.id.activity_type);
            buyCount = itemView.findViewById(R.id.buyCount);
            image = itemView.findViewById(R.id.image);
            vip = itemView.findViewById(R.id.vip);

            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            oldPrice = itemView.findViewById(R.id.old_price);
            teacher = itemView.findViewById(R.id.teacher);

        }

        @Override
        public void init(int position) {
            super.init(position);

            bean = beanList.get(position);
            // The tag card is hidden at the start of every bind, so a recycled holder does not
            // carry it over. No branch below makes it visible.
            cardView_tag_1.setVisibility(View.GONE);

            // Rebuilt on every bind: at most one tag made here from activityStatus, followed by
            // the bean's own activity tags.
            List<ActivityTagBean> mTagList = new ArrayList<>();
            if (bean.getActivityStatus() != null) {
                // activityStatus selects the price display. "0" shows price, plus a struck-through
                // old price when one is given. "1", "2" and "3" show discountPrice, and "4" shows
                // price. Each of "1" to "4" adds one coloured tag. A status outside "0" to "4"
                // sets none of the price views, so they keep whatever the previous bind left.
                switch (bean.getActivityStatus()) {
                    case "0": {
                        //显示老价格
                        if (bean.getOldPrice() != null && bean.getOldPrice().length() > 0) {
                            oldPrice.setVisibility(View.VISIBLE);
                            oldPrice.setText("¥" + bean.getOldPrice());
                            // The strike-through flag is OR-ed into the existing paint flags so
                            // that the other flags stay set.
                            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            oldPrice.setVisibility(View.GONE);
                        }
                        price.setText(bean.getPrice());
                        activity_type.setVisibility(View.GONE);
                        cardView_tag_1.setVisibility(View.GONE);
                    }
                    break;
                    case "1": {
                        //秒杀价
                        oldPrice.setVisibility(View.GONE);
                        activity_type.setVisibility(View.VISIBLE);
                        activity_type.setText("秒杀价");
                        price.setText(bean.getDiscountPrice());
                        ActivityTagBean activityTagBean = new ActivityTagBean();
                        activityTagBean.setDescFontColor("#FFFFFFFF");
                        activityTagBean.setDescBackColor("#FF665D");
                        // canBuyCount is inserted as-is into the remaining-stock text, so "5"
                        // yields 仅剩最后5个.
                        String leftCount = bean.getCanBuyCount();
                        activityTagBean.setDescInfo("仅剩最后" + leftCount + "个");
                        mTagList.add(activityTagBean);
                    }
                    break;
                    case "2": {
                        //限时价
                        oldPrice.setVisibility(View.GONE);
                        price.setText(bean.getDiscountPrice());
                        activity_type.setVisibility(View.VISIBLE);
                        activity_type.setText("限时价");
                        ActivityTagBean activityTagBean = new ActivityTagBean();
                        activityTagBean.setDescFontColor("#8F5D35");
                        activityTagBean.setDescBackColor("#FFD398");
                        // subString returns its argument unchanged, so a subPrice of "20" gives
                        // 直降20元.
                        String subPrice = subString(bean.getSubPrice());
                        activityTagBean.setDescInfo("直降" + subPrice + "元");
                        mTagList.add(activityTagBean);
                    }
                    break;
                    case "3": {
                        //已减
                        activity_type.setVisibility(View.GONE);
                        oldPrice.setVisibility(View.GONE);
                        price.setText(bean.getDiscountPrice());
                        ActivityTagBean activityTagBean = new ActivityTagBean();
                        activityTagBean.setDescFontColor("#FFFFFFFF");
                        activityTagBean.setDescBackColor("#FF665D");
                        String subPrice = subString(bean.getSubPrice());
                        activityTagBean.setDescInfo("已减" + subPrice + "元");
                        mTagList.add(activityTagBean);

                    }
                    break;

                    case "4": {
                        //分享立减
                        activity_type.setVisibility(View.GONE);
                        oldPrice.setVisibility(View.GONE);
                        price.setText(bean.getPrice());
                        ActivityTagBean activityTagBean = new ActivityTagBean();
                        activityTagBean.setDescFontColor("#FFFFFFFF");
                        activityTagBean.setDescBackColor("#FF665D");
                        String subPrice = subString(bean.getSubPrice());
                        activityTagBean.setDescInfo("分享立减" + subPrice + "元");
                        mTagList.add(activityTagBean);
                    }
                    break;
                }
            } else {
                //无活动
                //显示老价格
                if (bean.getOldPrice() != null && bean.getOldPrice().length() > 0) {
                    oldPrice.setVisibility(View.VISIBLE);
                    oldPrice.setText("¥" + bean.getOldPrice());
                    oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    oldPrice.setVisibility(View.GONE);
                }
                price.setText(bean.getPrice());
                activity_type.setVisibility(View.GONE);
                cardView_tag_1.setVisibility(View.GONE);
            }
            // Tags from the bean are appended after the one built above, so any activity tag stays
            // first in the layout.
            if (bean.getActivityTagList() != null && bean.getActivityTagList().size() > 0) {
                mTagList.addAll(bean.getActivityTagList());
            }
            int activitySize = mTagList.size();
            // The flow layout is hidden when there are no tags at all, for example with status "0"
            // and an empty or null activityTagList.
            if (activitySize > 0) {
                flowTagLayout2.setVisibility(View.VISIBLE);
                tagAdapter.clearAndAddAll(mTagList);
            } else {
                flowTagLayout2.setVisibility(View.GONE);
            }


            buyCount.setText(bean.getView());
            Glide.with(mContext).asBitmap().load(bean.getCourseImage()).skipMemoryCache(true).into(image);

            // Plain text is set first. The branches below may replace it with setContentAndImage,
            // passing 40 with the VIP layout and 28 with the official one.
            name.setText(bean.getCourseName());
            if (isSpecialType) {
                // In special mode a non-empty vipId takes precedence, and only otherwise does
                // sourceType "0" get the official badge.
                if (!StringUtil.isEmpty(bean.getVipId())) {

                    name.setContentAndImage(bean.getCourseName(), R.layout.course_big_vip, 40);
                } else if ("0".equals(bean.getSourceType())) {

                    name.setContentAndImage(bean.getCourseName(), R.layout.course_big_offical, 28);
                } else {

                    name.setText(bean.getCourseName());
                }
            } else if (normalType) {

                name.setText(bean.getCourseName());
            } else {
                // Default mode checks sourceType "0" before vipId. A course that has both shows
                // the official badge here but the VIP badge in special mode.
                if ("0".equals(bean.getSourceType())) {

                    name.setContentAndImage(bean.getCourseName(), R.layout.course_big_offical, 28);
                } else if (!StringUtil.isEmpty(bean.getVipId())) {

                    name.setContentAndImage(bean.getCourseName(), R.layout.course_big_vip, 40);
                } else {

                    name.setText(bean.getCourseName());
                }
            }

            uploadname_txt.setText(bean.getUploadName());
        }
    }

    /**
     * Returns the input unchanged. Every subPrice text goes through it before being concatenated
     * into a tag.
     */
    private String subString(String sub) {
        return sub;
    }


    /**
     * Base holder shared by both row kinds. Subclass init methods store the bound item in bean,
     * and the click handler installed once here reads that field when tapped, so clickListener
     * must be set before any tap.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        HomeCourseBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(bean);
                }
            });
        }

        public void init(int position) {

        }
    }

    OnClickListener clickListener;

    public interface OnClickListener {
        void onClick(HomeCourseBean bean);
    }


    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Converts dp to pixels using the screen density, adding 0.5 before truncating so the result
     * rounds to nearest. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
