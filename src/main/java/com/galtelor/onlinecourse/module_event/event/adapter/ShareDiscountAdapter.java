/*
 * Renders a list of discounted courses in one row style, chosen at construction by the activity
 * type string. Type "1" gives a limited-quantity row, "2" a limited-discount row, and any other
 * value a row with a share button. Every row extends BaseHolder, which sets the name (with a
 * member label when isVip is "1"), the raw price and a nested tag list shown through
 * ActivityTagAdapter. Each subclass then adds its own counts, may replace the price, and loads the
 * cover image with Glide. setData, addData and setLimitOpen change what is shown, and each one
 * calls notifyDataSetChanged. Clicks go to a ClickListener, which must be set before rows are
 * created for whole-row clicks to work.
 */
package com.galtelor.onlinecourse.module_event.event.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_event.event.model.ActivityBean;

import java.util.ArrayList;
import java.util.List;

public class ShareDiscountAdapter extends RecyclerView.Adapter<ShareDiscountAdapter.BaseHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Set only in the constructor. onCreateViewHolder ignores viewType and switches on this value,
     * so every row uses the same layout.
     */
    private String type = "";
    List<ActivityBean> beanList = new ArrayList<>();
    /**
     * When true, limited-quantity rows read "only N left"; when false, they read "limited N".
     */
    private boolean limitOpen = true;
    /**
     * This field has the same name as the interface. In the holders, an unqualified
     * ClickListener.itemClick resolves to the field, because a variable name takes precedence over
     * a type name.
     */
    private ClickListener ClickListener;

    public ShareDiscountAdapter(Context context, String activityType) {
        mContext = context;
        type = activityType;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setLimitOpen(boolean flag) {
        limitOpen = flag;
        notifyDataSetChanged();
    }

    /**
     * A null list swaps in a new empty list; otherwise the rows are copied into the existing list.
     */
    public void setData(List<ActivityBean> courseList) {
        if (courseList != null) {
            beanList.clear();
            beanList.addAll(courseList);
        } else {
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    public void addData(List<ActivityBean> courseList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        // Appends after the rows already shown. Unlike setData, this does not check the incoming
        // list for null.
        beanList.addAll(courseList);
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        // viewType is not used; the layout depends only on the type given at construction.
        switch (getType()) {
            case "1":
                holder = new SeckillHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_seckill_course, parent, false));
                break;
            case "2":
                holder = new LimitHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_limit_course, parent, false));
                break;
            case "3":
            default:
                holder = new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_course, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder baseHolder, int position) {
        baseHolder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class BaseHolder extends RecyclerView.ViewHolder {
        ActivityBean bean;
        ImageView image;
        TagTextView courseName;
        TextView discountPrice;
        TextView price;
        TextView buyCount;
        TextView subPrice;
        FlowTagLayout tagLayout;
        ActivityTagAdapter tagAdapter;

        public BaseHolder(View itemView) {
            super(itemView);
            courseName = (TagTextView) itemView.findViewById(R.id.name);
            image = (ImageView) itemView.findViewById(R.id.image);
            price = (TextView) itemView.findViewById(R.id.price);
            buyCount = (TextView) itemView.findViewById(R.id.buyCount);
            subPrice = (TextView) itemView.findViewById(R.id.subPrice);
            // The listener is checked only when the holder is built, so a listener set later adds
            // no row clicks to holders that already exist. The bean is read at click time, so the
            // click reports the bean most recently bound.
            if (ClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickListener.itemClick(bean);
                    }
                });
            }
            tagLayout = itemView.findViewById(R.id.flowTagLayout);
            // 设置数据适配器
            tagAdapter = new ActivityTagAdapter(mContext);
            tagLayout.setAdapter(tagAdapter);
        }

        public void init(int position) {
            bean = beanList.get(position);
            // Only the exact string "1" adds the member label.
            if (bean.getIsVip() != null && "1".equals(bean.getIsVip())) {
                courseName.setContentAndVip(bean.getCourseName(), "会员");
            } else {
                courseName.setText(bean.getCourseName());
            }
            // String concatenation turns a null price into the text "null".
            price.setText(bean.getPrice() + "");
            if (bean.getTagList() != null && bean.getTagList().size() > 0) {
                tagLayout.setVisibility(View.VISIBLE);
                // When the tag list is empty, the layout is hidden but the adapter keeps the
                // previous row's tags.
                tagAdapter.clearAndAddAll(bean.getTagList());
            } else {
                tagLayout.setVisibility(View.GONE);
            }
        }
    }

    class MyHolder extends BaseHolder {
        RelativeLayout button_share;

        public MyHolder(View view) {
            super(view);
            button_share = view.findViewById(R.id.button_share);
        }

        @Override
        public void init(int position) {
            super.init(position);
            bean = beanList.get(position);
            // subString cuts at the first dot, so "30.00" is shown as "30".
            subPrice.setText("立减" + subString(bean.getSubPrice()) + "元");
            buyCount.setText("已有" + bean.getBuyCount() + "人学习");
            // skipMemoryCache keeps the bitmap out of Glide's memory cache, and the same drawable
            // serves as both placeholder and error image.
            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(mContext).asBitmap().load(bean.getCourseImage()).skipMemoryCache(true);
            bitmapRequestBuilder.error(R.drawable.pic_load_error).placeholder(R.drawable.pic_load_error).into(image);

            // Set again on every bind, so the share button reports the bean currently bound to
            // this row.
            button_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickListener.buttonClick(bean);
                }
            });
        }
    }

    class LimitHolder extends BaseHolder {
        TextView discount_num_txt;

        public LimitHolder(View view) {
            super(view);
            discount_num_txt = view.findViewById(R.id.discount_num_txt);
        }

        @Override
        public void init(int position) {
            super.init(position);
            bean = beanList.get(position);
            // Replaces the raw price set by the base class with the discount price.
            price.setText(bean.getDiscountPrice() + "");
            discount_num_txt.setText("直降" + subString(bean.getSubPrice()) + "元");
            buyCount.setText("已有" + bean.getBuyCount() + "人学习");
            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(mContext).asBitmap().load(bean.getCourseImage()).skipMemoryCache(true);
            bitmapRequestBuilder.error(R.drawable.pic_load_error).placeholder(R.drawable.pic_load_error).into(image);
        }
    }

    class SeckillHolder extends BaseHolder {
        TextView canBuyCount_txt;

        public SeckillHolder(View view) {
            super(view);
            canBuyCount_txt = view.findViewById(R.id.canBuyCount_txt);
        }

        @Override
        public void init(int position) {
            super.init(position);
            bean = beanList.get(position);

            // Both branches show the same discount price; only the stock wording changes.
            if (limitOpen) {
                canBuyCount_txt.setText("仅剩最后" + bean.getCanBuyCount() + "个");
                price.setText(bean.getDiscountPrice() + "");
            } else {
                canBuyCount_txt.setText("限量" + bean.getCanBuyCount() + "个");
                price.setText(bean.getDiscountPrice() + "");
            }
            buyCount.setText("已有" + bean.getBuyCount() + "人学习");
            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(mContext).asBitmap().load(bean.getCourseImage()).skipMemoryCache(true);
            bitmapRequestBuilder.error(R.drawable.pic_load_error).placeholder(R.drawable.pic_load_error).into(image);
        }
    }

    public String getType() {
        return type;
    }

    /**
     * Rounds the same way as ActivityTagAdapter.dip2px: density times dp, plus 0.5, then
     * truncated.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * When there is no dot, indexOf returns -1 and substring throws; a null price also throws.
     * Both cases are caught, and the input is returned unchanged, so "15" stays "15".
     */
    private String subString(String price) {
        try {
            price = price.substring(0, price.indexOf("."));
            return price;
        } catch (Exception e) {
            return price;
        }
    }

    /**
     * 定义点击事件接口
     */
    public interface ClickListener {
        /**
         * Called when a whole row is tapped, if a listener was set before the row was created.
         */
        void itemClick(ActivityBean bean);
        /**
         * Called from the share button, which only the default row style has.
         */
        void buttonClick(ActivityBean bean);
    }

    /**
     * Call this before the adapter creates its rows so that whole-row clicks are attached.
     */
    public void setClickListener(ClickListener mListener) {
        this.ClickListener = mListener;
    }

}
