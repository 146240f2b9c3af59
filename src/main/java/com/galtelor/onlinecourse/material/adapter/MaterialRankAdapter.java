/*
 * Shows a ranked list of course entries in a RecyclerView, one row per bean passed to setData.
 * Each bind reads the bean at the row's position and fills the row: a rank badge that depends only
 * on the position, the cover image, a flow of coloured text tags built from the bean's additions,
 * the name, and price and promo views chosen by the activity status string. Row taps go to the
 * listener given to setClickListener along with the bound bean, so that listener has to be set
 * before rows can be tapped. The rank views and both tag areas are set on every branch, so a
 * reused holder does not keep an earlier row's state there.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.HomeSearchContentBean;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.home.adapter.HomeCourseTagAdapter;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_event.event.adapter.ActivityTagAdapter;
import com.galtelor.onlinecourse.view.SingleLineFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialRankAdapter extends RecyclerView.Adapter<MaterialRankAdapter.MyHolder>{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Owned by the adapter. setData copies into it, so the caller's list can change afterwards
     * without affecting the rows until setData is called again.
     */
    private List<HomeSearchContentBean.CourseInfoSBean> beanList = new ArrayList<>();
    /**
     * Package-private. It is read when a row is tapped, not when the row is bound.
     */
    OnClickListener clickListener;

    public MaterialRankAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies the given beans into beanList and redraws every row. A null argument empties the
     * adapter by replacing the list, so getItemCount then returns 0.
     */
    public void setData(List<HomeSearchContentBean.CourseInfoSBean> beanList1) {
        if (beanList1 != null) {
            beanList.clear();
            beanList.addAll(beanList1);
        } else {
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row layout params from
        // the parent while leaving the attaching to RecyclerView.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_material_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Finds its views once in the constructor and refills them on each bind through init.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_rank;
        ImageView img_rank;
        TextView tag_text_1;
        CardView cardView_tag_1;
        FlowTagLayout flowTagLayout2;
        ActivityTagAdapter tagAdapter;
        TextView activity_type, buyCount;
        ImageView image;
        TagTextView name;
        TextView price, oldPrice,  teacher;
        SingleLineFlowLayout flowTagLayout;
        HomeCourseTagAdapter multipleTagAdapter;
        /**
         * Updated on every bind. The tap handler reads this field, so it reports the bean last
         * bound to this holder.
         */
        HomeSearchContentBean.CourseInfoSBean bean;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_rank = itemView.findViewById(R.id.tv_rank);
            img_rank = itemView.findViewById(R.id.img_rank);
            tag_text_1 = itemView.findViewById(R.id.tag_text_1);
            cardView_tag_1 = itemView.findViewById(R.id.cardView_tag_1);
            flowTagLayout2 = itemView.findViewById(R.id.flowTagLayout_2);
            // Each holder owns its own tag adapter, attached here once; init only replaces its
            // contents.
            tagAdapter = new ActivityTagAdapter(mContext);
            flowTagLayout2.setAdapter(tagAdapter);
            activity_type = itemView.findViewById(R.id.activity_type);
            buyCount = itemView.findViewById(R.id.buyCount);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            oldPrice = itemView.findViewById(R.id.old_price);
            teacher = itemView.findViewById(R.id.teacher);
            flowTagLayout = itemView.findViewById(R.id.flowTagLayout);
        }

        @SuppressLint("SetTextI18n")
        public void init(int position){
            bean = beanList.get(position);
            // A new handler is attached on every bind. It forwards the bean field, not the
            // position, to clickListener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean);
                }
            });

            // The cover is loaded as a bitmap while skipping Glide's memory cache, so each bind
            // loads it again rather than reusing a decoded copy held in memory.
            Glide.with(mContext).asBitmap().load(bean.getCourseImage()).skipMemoryCache(true).into(image);

            // Rows 0 to 2 show only a medal drawable and hide the number. From position 3 on, a
            // plain badge drawable is shown together with the 1-based rank text, so position 3
            // shows "4".
            if(position == 0){
                img_rank.setVisibility(View.VISIBLE);
                img_rank.setBackgroundResource(R.drawable.icon_material_1);
                tv_rank.setVisibility(View.GONE);
            }else if(position == 1){
                img_rank.setVisibility(View.VISIBLE);
                img_rank.setBackgroundResource(R.drawable.icon_material_2);
                tv_rank.setVisibility(View.GONE);
            }else if(position == 2){
                img_rank.setVisibility(View.VISIBLE);
                img_rank.setBackgroundResource(R.drawable.icon_material_3);
                tv_rank.setVisibility(View.GONE);
            }else {
                img_rank.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.VISIBLE);
                img_rank.setBackgroundResource(R.drawable.icon_material_no);
                tv_rank.setText((position + 1)+"");
            }

            // buyCount is filled with the member name, not with a count.
            buyCount.setText(bean.getMemberName());

            // When additions is null or empty, flowTagLayout is cleared, so a reused holder does
            // not keep the previous row's tags.
            if(bean.getAdditions() != null && bean.getAdditions().size() > 0){
                // One LayoutParams instance with a dis_10 right margin is shared by every tag in
                // this row, which spaces the tags apart.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.dis_10), 0);
                List<HomeSearchContentBean.CourseInfoSBean.AdditionsBeanX> list = bean.getAdditions();
                // Clearing before the loop keeps a rebind from appending tags onto the ones
                // already in the layout.
                flowTagLayout.removeAllViews();
                for(HomeSearchContentBean.CourseInfoSBean.AdditionsBeanX beanx:list){
                    // Each tag is a TextView with an 11sp font and its own rounded rectangle
                    // background.
                    GradientDrawable drawable = new GradientDrawable();
                    TextView textView = new TextView(mContext);
                    textView.setText(beanx.getDescInfo());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP , 11);

                    // A non-empty colour string must be in a format Color.parseColor accepts, such
                    // as #RRGGBB or #AARRGGBB. A null or empty value falls back to the fixed grey
                    // values below.
                    if(beanx.getDescFontColor() != null && beanx.getDescFontColor().length() > 0){
                        textView.setTextColor(Color.parseColor(beanx.getDescFontColor()));
                    }else {
                        textView.setTextColor(Color.parseColor("#FF999999"));
                    }

                    if(beanx.getDescBgtColor() != null && beanx.getDescBgtColor().length() > 0){
                        drawable.setColor(Color.parseColor(beanx.getDescBgtColor()));
                    }else {
                        drawable.setColor(Color.parseColor("#FFF6F6F6"));
                    }
                    // The 2dp radius goes through dip2px. For example, at density 2.5 the result
                    // is 2 × 2.5 + 0.5 = 5.5, truncated to 5 pixels.
                    drawable.setCornerRadius(dip2px(mContext,2));
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    textView.setBackground(drawable);

                    textView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dis_5),
                            mContext.getResources().getDimensionPixelSize(R.dimen.dis_1),
                            mContext.getResources().getDimensionPixelSize(R.dimen.dis_5),
                            mContext.getResources().getDimensionPixelSize(R.dimen.dis_1));

                    textView.setLayoutParams(params);
                    flowTagLayout.addView(textView);
                }
            }else {
                flowTagLayout.removeAllViews();
            }

            // Without a vipId the plain course name is shown. With one, the name and a fixed
            // marker string are passed to TagTextView.setContentAndVip.
            if (TextUtils.isEmpty(bean.getVipId())) {
                name.setText(bean.getCourseName());
            } else {
                name.setContentAndVip(bean.getCourseName(), "vip");
            }

            // A null status skips the whole block. The switch matches only the exact strings "0"
            // to "4".
            if(bean.getActivityStatus() != null){
                switch (bean.getActivityStatus()){
                    // Status 0 shows the regular price, with the old price struck through when
                    // present, and hides both promo views.
                    case "0":
                        if(bean.getOldPrice() != null && bean.getOldPrice().length() > 0){
                            oldPrice.setVisibility(View.VISIBLE);
                            oldPrice.setText("¥"+bean.getOldPrice());
                            // OR-ing in the strike-through flag keeps the paint's other flags.
                            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }else {
                            oldPrice.setVisibility(View.GONE);
                        }
                        price.setText(bean.getPrice());
                        activity_type.setVisibility(View.GONE);
                        cardView_tag_1.setVisibility(View.GONE);
                        break;
                    // Status 1 shows the discount price with a fixed label and a red tag whose
                    // text is built around getCanBuyCount.
                    case "1":
                        oldPrice.setVisibility(View.GONE);
                        tag_text_1.setText("仅剩最后"+bean.getCanBuyCount() + "个");
                        cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFF4D4D"));
                        tag_text_1.setTextColor(Color.parseColor("#FFFFFF"));
                        cardView_tag_1.setVisibility(View.VISIBLE);
                        activity_type.setVisibility(View.VISIBLE);
                        activity_type.setText("秒杀价");
                        price.setText(bean.getDiscountPrice());
                        break;
                    // Status 2 shows the discount price, a fixed label and a tag holding the
                    // integer part of subPrice. For example, "30.00" becomes "30".
                    case "2":
                        oldPrice.setVisibility(View.GONE);
                        price.setText(bean.getDiscountPrice());
                        tag_text_1.setText("直降"+subString(bean.getSubPrice())+"元");
                        cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFFD299"));
                        tag_text_1.setTextColor(Color.parseColor("#FF562600"));
                        cardView_tag_1.setVisibility(View.VISIBLE);
                        activity_type.setVisibility(View.VISIBLE);
                        activity_type.setText("限时价");
                        break;
                    // Statuses "3" and "4" hide activity_type. Status
                    // "3" puts subPrice into the price field itself.
                    case "3":
                        oldPrice.setVisibility(View.GONE);
                        activity_type.setVisibility(View.GONE);
                        price.setText(bean.getSubPrice());
                        cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFF4D4D"));
                        tag_text_1.setTextColor(Color.parseColor("#FFFFFFFF"));
                        tag_text_1.setText("已减"+subString(bean.getSubPrice())+"元");
                        cardView_tag_1.setVisibility(View.VISIBLE);
                        break;
                    // Status 4 keeps the regular price and puts the truncated subPrice into the
                    // tag text.
                    case "4":
                        oldPrice.setVisibility(View.GONE);
                        activity_type.setVisibility(View.GONE);
                        price.setText(bean.getPrice());
                        cardView_tag_1.setCardBackgroundColor(Color.parseColor("#FFFF4D4D"));
                        tag_text_1.setTextColor(Color.parseColor("#FFFFFFFF"));
                        tag_text_1.setText("分享立减"+subString(bean.getSubPrice())+"元");
                        cardView_tag_1.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // When there are no activity tags, flowTagLayout2 is hidden, so a
            // reused holder does not keep showing old tags.
            if(bean.getActivityTagList() != null && bean.getActivityTagList().size() > 0){
                // The tag list is handed to this holder's own ActivityTagAdapter, and the layout
                // is shown only when the list has entries.
                tagAdapter.clearAndAddAll(bean.getActivityTagList());
                flowTagLayout2.setVisibility(View.VISIBLE);
            }else {
                flowTagLayout2.setVisibility(View.GONE);
            }

        }
    }

    // Cuts off everything from the first "." on; returns the input unchanged if that fails
    private String subString(String str){
        // For "12.50", indexOf gives 2 and the result is "12". With no dot, indexOf gives -1,
        // substring throws, and the catch leaves the input as given, so "30" stays "30" and null
        // stays null.
        try{
            str = str.substring(0, str.indexOf("."));
        }catch (Exception e){

        }
        return str;
    }

    /**
     * Converts dp to pixels by multiplying by screen density and adding 0.5 before truncating,
     * which rounds non-negative results to the nearest pixel. For example, 2dp at density 3.0
     * gives 6.5, which is cast to 6.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Receives the bean of the tapped row.
     */
    public interface OnClickListener{
        void onClick(HomeSearchContentBean.CourseInfoSBean bean);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
