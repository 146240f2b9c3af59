/*
 * Shows the user's subscribed courses as RecyclerView rows, one MySubscribeBean per row. setData
 * swaps in the list and redraws. onBindViewHolder hands the position to MyHolder.init, which fills
 * the title, cover image, expiry text, button style, progress line and purchase badge from that
 * bean. init also stores the bean on the holder. A tap on a row reads that stored bean to open
 * CourseDetailV3Activity, so a recycled row always opens the course it currently shows.
 */
package com.galtelor.onlinecourse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MySubscribeBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeAdapter extends RecyclerView.Adapter<MySubscribeAdapter.MyHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<MySubscribeBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MySubscribeAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits by the caller appear at
     * the next redraw; notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<MySubscribeBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View view = mLayoutInflater.inflate(R.layout.item_special_column, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        //绑定
        holder.init(position);


    }

    @Override
    public int getItemCount() {
        // Row count follows whatever list setData last stored.
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView nowFree, purchase_status, video_title, updateSituation;
        ImageView image_video;
        TextView validDayNew, validDayOld, tv_subscribe;
        /**
         * Written by init on every bind and read by the row click listener, which is created once
         * per holder.
         */
        MySubscribeBean bean;

        MyHolder(View view) {
            super(view);
            nowFree = (TextView) view.findViewById(R.id.nowFree);
            purchase_status = (TextView) view.findViewById(R.id.purchase_status);
            image_video = (ImageView) view.findViewById(R.id.image_video);
            video_title = (TextView) view.findViewById(R.id.video_title);
            updateSituation = (TextView) view.findViewById(R.id.updateSituation);
            validDayOld = (TextView) view.findViewById(R.id.validDayOld);
            // Set once per holder because the TextView is reused; the old expiry text is always
            // drawn struck through next to the new one.
            validDayOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            validDayNew = (TextView) view.findViewById(R.id.validDayNew);
            tv_subscribe = (TextView) view.findViewById(R.id.tv_subscribe);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The course id comes from the bean of the latest bind; "12" and the empty
                    // string are passed on as they are.
                    CourseDetailV3Activity.start(mContext, bean.getBjyCourseId(), "12", "");

                }
            });


        }

        @SuppressLint("SetTextI18n")
        public void init(int position) {
            bean = beanList.get(position);
            video_title.setText(bean.getCourseName());
            // skipMemoryCache(true) stops Glide from serving the cover from its memory cache, and
            // error falls back to pic_default when the load fails.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .error(R.drawable.pic_default)
                    .skipMemoryCache(true)
                    .into(image_video);
            // Three cases: with a new expiry both values show, for example old 60 and new 30 give
            // a struck "60天下架" beside "30天下架"; with no new value and longTime "1" only "长期有效"
            // shows; otherwise the old value moves into the new-value view alone.
            if (bean.getValidDayNew() != null) {
                validDayOld.setVisibility(View.VISIBLE);
                validDayOld.setText(bean.getValidDayOld() + "天下架");
                validDayNew.setText(bean.getValidDayNew() + "天下架");
            }else
            {
                //长效不展示旧的标识
                if ("1".equals(bean.getLongTime())) {
                    validDayOld.setVisibility(View.GONE);
                    validDayNew.setText("长期有效");
                }
                else
                {
                    validDayOld.setVisibility(View.GONE);
                    validDayNew.setText(bean.getValidDayOld() + "天下架");
                }
            }


            // A null or "0" status means the plain free button with nowFree hidden; any other
            // status gets the member button, and nowFree is shown only for "2".
            if (bean.getColumnStatus() == null || "0".equals(bean.getColumnStatus())) {
                nowFree.setVisibility(View.GONE);
                tv_subscribe.setBackgroundResource(R.drawable.bg_button_live);
                tv_subscribe.setText("免费学习");
            } else {
                if ("2".equals(bean.getColumnStatus())) {
                    nowFree.setVisibility(View.VISIBLE);
                } else {
                    nowFree.setVisibility(View.GONE);
                }
                tv_subscribe.setBackgroundResource(R.drawable.bg_buttonvip);
                tv_subscribe.setText("会员免费学");
            }

            // Plain string concatenation, so a null count is printed as "null".
            updateSituation.setText("已更新到" + bean.getCourseUpdateCount() + "节 | " + bean.getMemberCount() + "人已在学");
            // A null or "3" type hides the badge; "2" and "1" show it with their own labels.
            if (bean.getType() == null || "3".equals(bean.getType())) {
                purchase_status.setVisibility(View.GONE);
            } else {
                if ("2".equals(bean.getType())) {
                    purchase_status.setVisibility(View.VISIBLE);
                    purchase_status.setText("部分购买");
                } else if ("1".equals(bean.getType())) {
                    purchase_status.setVisibility(View.VISIBLE);
                    purchase_status.setText("已购买");
                }

            }
        }
    }
}
