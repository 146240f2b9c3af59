/*
 * Shows a user's collected courses in a RecyclerView. Each row shows the course image, title with
 * an optional badge, uploader, learner count, price text chosen by activity status, and a row of
 * activity tags. setData and addData fill the adapter's own list and trigger a full refresh.
 * onBindViewHolder hands the position to CourseHolder.init, which reads that row's bean together
 * with the adapter-wide edit flag and the two badge-mode flags, so those flags should be set
 * before a refresh. A row tap is passed to the listener given to setClickListener.
 */
package com.galtelor.onlinecourse.module_me.collection.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_event.event.adapter.ActivityTagAdapter;
import com.galtelor.onlinecourse.module_event.event.model.ActivityTagBean;
import com.galtelor.onlinecourse.module_me.collection.bean.HomeCourseCollectionBean;

import java.util.ArrayList;
import java.util.List;

public class CourseCollectionAdapter extends RecyclerView.Adapter<CourseCollectionAdapter.ViewHolder> {
    OnClickListener clickListener;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<HomeCourseCollectionBean> beanList = new ArrayList<>();
    /**
     * Read only during binding, so changing it shows up only after the rows are bound again (for
     * example after setData).
     */
    private boolean isEdit;
    //特殊展示模式：vip标识优先于官方标识
    boolean isSpecialType = false;
    /**
     * Used only when isSpecialType is false: it then shows the plain course name with no badge.
     */
    boolean normalType =false;

    public CourseCollectionAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    /**
     * 设置编辑模式
     */
    public void setEditStatus(boolean isEdit) {
        // No refresh is triggered here; the checkbox icons change on the next bind.
        this.isEdit = isEdit;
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

    public void setData(List<HomeCourseCollectionBean> list) {
        // A non-null list is copied into the existing list, so later changes to the caller's list
        // do not reach the adapter.
        if (list!=null) {
            beanList.clear();
            beanList.addAll(list);
        } else {
            // A null list empties the adapter by swapping in a new empty list.
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addData(List<HomeCourseCollectionBean> list) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        // Appends after the current rows, then redraws every row rather than only the new range.
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    public int getItemViewType(int position) {
        // Returns 1 only when dataType is exactly "1"; a null or any other value gives 0.
        if (beanList.get(position).getDataType() != null && beanList.get(position).getDataType().equals("1")) {
            return 1;
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so both view types get the same CourseHolder and layout.
        return new CourseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_collection_course_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All row content is set by the holder's init, and position indexes beanList directly.
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    /**
     * 将dp转化为px，适配不同手机分辨率
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the bean most recently bound to this holder; the click lambda reads it when the
         * tap happens.
         */
        HomeCourseCollectionBean bean;
        public ViewHolder(View itemView) {
            super(itemView);
        }
        /**
         * Empty base hook that CourseHolder overrides to fill in its views.
         */
        public void init(int position) {
        }
    }

    /**
     * 课程ViewHolder
     */

    class CourseHolder extends ViewHolder {
        @BindView(R.id.iv_pick)
        AppCompatImageView iv_pick;
        @BindView(R.id.iv_course_img)
        ImageView iv_course_img;
        @BindView(R.id.ttv_course_name)
        TagTextView ttv_course_name;
        @BindView(R.id.tv_upload_name)
        TextView tv_upload_name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.tv_activity_type)
        TextView tv_activity_type;
        @BindView(R.id.old_price)
        TextView old_price;
        @BindView(R.id.tv_buy_count)
        TextView tv_buy_count;
        @BindView(R.id.flowTagLayout)
        FlowTagLayout flowTagLayout;
        ActivityTagAdapter tagAdapter;
        public CourseHolder(View view) {
            super(view);
            // Views must be bound before the tag layout is touched on the next line, or
            // flowTagLayout would still be null.
            ButterKnife.bind(this, view);
            tagAdapter = new ActivityTagAdapter(mContext);
            // One tag adapter per holder, reused on each bind through clearAndAddAll.
            flowTagLayout.setAdapter(tagAdapter);
        }

        public void init(int position) {
            super.init(position);
            // Stored in the field so the click lambda sees the bean of the current bind.
            bean = beanList.get(position);
            // clickListener must already be set when a row is tapped; position is the one captured
            // at this bind.
            itemView.setOnClickListener(v -> clickListener.onClick(bean, position));

            // The checkbox is shown only in edit mode; its icon follows the bean's check flag in
            // either mode.
            iv_pick.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            iv_pick.setImageResource(bean.isCheck() ? R.mipmap.icon_document_pick : R.mipmap.icon_document_un_pick);
            ActivityTagBean tagBean = null;

            // A null status is handled as a normal course, the same as status "0". Any other
            // string matches no case, leaves tagBean null and sets none of the price views in this
            // pass.
            if (bean.getActivityStatus()!=null){
                switch (bean.getActivityStatus()){
                    case "0":
                        //普通课程
                        if(bean.getOldPrice()!=null&&bean.getOldPrice().length()>0){
                            old_price.setVisibility(View.VISIBLE);
                            old_price.setText("¥"+ bean.getOldPrice());
                            // The strike-through flag is OR'ed in and never removed; old_price is
                            // instead hidden in every other branch.
                            old_price.setPaintFlags(old_price.getPaintFlags()
                                    | Paint.STRIKE_THRU_TEXT_FLAG);
                        }else {
                            old_price.setVisibility(View.GONE);
                        }
                        price.setText(bean.getPrice());
                        tv_activity_type.setVisibility(View.GONE);
                        break;
                    case "1":
                        //秒杀活动
                        old_price.setVisibility(View.GONE);
                        tv_activity_type.setVisibility(View.VISIBLE);
                        tv_activity_type.setText("秒杀价");
                        price.setText(bean.getDiscountPrice());

                        // The activity branches build one extra leading tag from the bean's
                        // numbers, which is put before the bean's own tag list below.
                        tagBean = new ActivityTagBean();
                        tagBean.setDescFontColor("#FFFFFFFF");
                        tagBean.setDescBackColor("#FF665D");
                        tagBean.setDescInfo("仅剩最后"+bean.getCanBuyCount()+"个");
                        break;
                    case "2":
                        //限时活动
                        old_price.setVisibility(View.GONE);
                        price.setText(bean.getDiscountPrice());
                        tv_activity_type.setVisibility(View.VISIBLE);
                        tv_activity_type.setText("限时价");

                        tagBean = new ActivityTagBean();
                        tagBean.setDescFontColor("#8F5D35");
                        tagBean.setDescBackColor("#FFD398");
                        tagBean.setDescInfo("直降"+subString(bean.getSubPrice())+"元");
                        break;
                    // Status "3" shows the discount price with no activity label, and its tag
                    // reports the amount already taken off.
                    case "3":
                        tv_activity_type.setVisibility(View.GONE);
                        old_price.setVisibility(View.GONE);
                        price.setText(bean.getDiscountPrice());

                        tagBean = new ActivityTagBean();
                        tagBean.setDescFontColor("#FFFFFFFF");
                        tagBean.setDescBackColor("#FF665D");
                        tagBean.setDescInfo("已减"+subString(bean.getSubPrice())+"元");
                        break;
                    case "4":
                        //分享立减
                        tv_activity_type.setVisibility(View.GONE);
                        old_price.setVisibility(View.GONE);
                        // Share-discount rows show the regular price, not the discount price, and
                        // state the reduction only in the tag.
                        price.setText(bean.getPrice());

                        tagBean = new ActivityTagBean();
                        tagBean.setDescFontColor("#FFFFFFFF");
                        tagBean.setDescBackColor("#FF665D");
                        tagBean.setDescInfo("分享立减"+subString(bean.getSubPrice())+"元");
                        break;
                }
            }else {
                //普通课程
                if(bean.getOldPrice()!=null&&bean.getOldPrice().length()>0){
                    old_price.setVisibility(View.VISIBLE);
                    old_price.setText("¥"+ bean.getOldPrice());
                    old_price.setPaintFlags(old_price.getPaintFlags()
                            | Paint.STRIKE_THRU_TEXT_FLAG);
                }else {
                    old_price.setVisibility(View.GONE);
                }
                price.setText(bean.getPrice());
                tv_activity_type.setVisibility(View.GONE);
            }

            // Example: status "1" with two server tags gives three tags, the built tag first; no
            // built tag and no server tags hides the layout.
            List<ActivityTagBean> list = new ArrayList<>();
            if (tagBean!=null){
                list.add(tagBean);
            }
            // A null or empty tag list from the bean adds nothing.
            if (bean.getActivityTagList()!=null&&bean.getActivityTagList().size()>0){
                list.addAll(bean.getActivityTagList());
            }
            if (list.size()>0){
                flowTagLayout.setVisibility(View.VISIBLE);
                tagAdapter.clearAndAddAll(list);
            }else {
                flowTagLayout.setVisibility(View.GONE);
            }

            tv_buy_count.setText(bean.getBuyCount()+"人学习");

            // Skipping the memory cache means each bind loads the bitmap again rather than reusing
            // an in-memory copy.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getCourseImage())
                    .skipMemoryCache(true)
                    .into(iv_course_img);

            // This plain title is overwritten below whenever a badge applies.
            ttv_course_name.setText(bean.getCourseName());

            //处理课程标识
            if (isSpecialType){
                // Special mode checks VIP first, so a VIP course that is also official gets the
                // VIP badge. If both mode flags are true, this branch wins.
                if(!StringUtil.isEmpty(bean.getVipId())){
                    //vip
                    ttv_course_name.setContentAndImage(bean.getCourseName(),R.layout.course_big_vip,40);
                }else if("0".equals(bean.getSourceType())){
                    //官方
                    ttv_course_name.setContentAndImage(bean.getCourseName(),R.layout.course_big_offical,28);
                }else{
                    //私有课程是没有小兄弟标识的
                    ttv_course_name.setText(bean.getCourseName());
                }
            }else if (normalType){
                // Plain mode: no badge whatever the source type or VIP id.
                ttv_course_name.setText(bean.getCourseName());
            }else{
                //需要显示小兄弟
                if("0".equals(bean.getSourceType())){
                    //官方
                    ttv_course_name.setContentAndImage(bean.getCourseName(),R.layout.course_big_offical,28);
                }else if(!StringUtil.isEmpty(bean.getVipId())){
                    //vip
                    ttv_course_name.setContentAndImage(bean.getCourseName(),R.layout.course_big_vip,40);
                }else{
                    ttv_course_name.setText(bean.getCourseName());
                }
            }

            // Set last and separately from the badge logic, so it is the same in every mode.
            tv_upload_name.setText((bean.getUploadName()));

        }

    }

    /**
     * 原样返回价格字符串
     */
    private String subString(String price){
        // Returns the input as is; every tag text that uses it takes the sub-price string
        // unchanged.
        return price;
    }

    /**
     * 设置点击事件监听
     */
    public void setClickListener(OnClickListener listener) {
        clickListener = listener;
    }


    /**
     * Receives the bound bean and the adapter position captured when the row was last bound.
     */
    public interface OnClickListener {
        void onClick(HomeCourseCollectionBean bean,int position);
    }
}
