/*
 * Fills a group header of the expandable collection list and swaps its arrow when the group
 * expands or collapses. setTitle acts only on CompleteCollectionBean groups. Label groups hide the
 * buttons, status, time and divider, while other groups choose texts and a button from course
 * status and video status much as the child rows do. Afterwards each such group gets a two-digit
 * sequence number, and a promotion group has its button turned into an upgrade button. Taps on
 * either button go to the listener's clickFather with the bean and the plain button.
 */
package com.galtelor.onlinecourse.adapter.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CollectionAdapter;
import com.galtelor.onlinecourse.beans.CompleteCollectionBean;
import com.galtelor.onlinecourse.course.expandablerecyclerview.models.ExpandableGroup;
import com.galtelor.onlinecourse.course.expandablerecyclerview.viewholders.GroupViewHolder;

public class CollectionFatherViewHolder extends GroupViewHolder {
    private TextView subname_tv;
    private TextView count_tv;
    private ImageView arrow_img;
    private TextView status_tv;//视频状态
    private TextView time_tv;
    private TextView button_collection;
    private RelativeLayout button_collection_vip;
    private TextView tv_vip;
    private LinearLayout ll_line;
    private CollectionAdapter.onClickListener listener;

    public CollectionFatherViewHolder(View itemView) {
        super(itemView);
        tv_vip = (TextView) itemView.findViewById(R.id.tv_vip);
        button_collection_vip = (RelativeLayout) itemView.findViewById(R.id.button_collection_vip);
        arrow_img = (ImageView) itemView.findViewById(R.id.arrow_img);
        subname_tv = (TextView) itemView.findViewById(R.id.subname_tv);
        count_tv = (TextView) itemView.findViewById(R.id.count_tv);
        button_collection = itemView.findViewById(R.id.button_collection);
        status_tv = (TextView) itemView.findViewById(R.id.status_tv);
        time_tv = (TextView) itemView.findViewById(R.id.time_tv);
        ll_line = (LinearLayout) itemView.findViewById(R.id.ll_line);

    }

    public void setListener(CollectionAdapter.onClickListener listener){
        this.listener = listener;

    }
    public void setTitle(ExpandableGroup group,int position) {
        // Any other ExpandableGroup type leaves every view as the previous bind set it.
        if(group instanceof CompleteCollectionBean){
            final CompleteCollectionBean bean = (CompleteCollectionBean) group;
            Log.i("TestWxx",bean.getTitle()+"===="+ bean.getVideoStatus()+"courseStatus="+ bean.getCourseStatus());
            subname_tv.setText(bean.getTitle());
            // "1".equals treats a null isLabel as a normal, non-label group.
            if(!"1".equals(bean.getIsLabel())){
                // The button is shown before branching; the live branch relies on this, since it
                // sets the plain button's text but not its visibility.
                button_collection.setVisibility(View.VISIBLE);
                // Each status branch sets the vip button's visibility itself.
                if("0".equals(bean.getCourseStatus())){//未开始
                    button_collection.setVisibility(View.VISIBLE);
                    button_collection_vip.setVisibility(View.GONE);
                    if("0".equals(bean.getIsPrepare())){//未预约
                        button_collection.setText("立即预约");
                    }else if("1".equals(bean.getIsPrepare())){//已预约
                        button_collection.setText("已预约");
                    }
                    status_tv.setText("未开始");
                    time_tv.setText(bean.getBeginTime());
                }else if ("1".equals(bean.getCourseStatus())){//正在直播
                    button_collection_vip.setVisibility(View.GONE);
                    button_collection.setText("正在直播");
                    status_tv.setText("正在直播");
                    time_tv.setText(bean.getBeginTime());
                }else if ("2".equals(bean.getCourseStatus())){//回放中
                    // Null is ruled out here, so the equals calls on getVideoStatus() in the later
                    // branches never see null.
                    if(bean.getVideoStatus()==null||"1".equals(bean.getVideoStatus())){
                        button_collection_vip.setVisibility(View.GONE);
                        button_collection.setVisibility(View.VISIBLE);
                        button_collection.setText("看回放");
                    }else if("2".equals(bean.getVideoStatus()) || bean.getVideoStatus().equals("4") ||bean.getVideoStatus().equals("5")){
                        button_collection.setVisibility(View.GONE);
                        button_collection_vip.setVisibility(View.VISIBLE);
                        tv_vip.setText("看回放");
                    }else if("3".equals(bean.getVideoStatus())){//限时免费
                        button_collection.setVisibility(View.GONE);
                        button_collection_vip.setVisibility(View.VISIBLE);
                        tv_vip.setText("限时免费");
                    }else {
                        button_collection_vip.setVisibility(View.GONE);
                        button_collection.setVisibility(View.VISIBLE);
                        button_collection.setText("看回放");
                    }
                    status_tv.setText("回放");
                    // Length is whole seconds, so "90" shows "时长：1分30秒". Non-numeric text throws
                    // NumberFormatException, and null leaves the earlier time text.
                    if(bean.getLength()!=null){
                        int lengthSecond = Integer.parseInt(bean.getLength());
                        time_tv.setText("时长："+getDate(lengthSecond));
                    }
                }
                button_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=listener){
                            listener.clickFather(bean,button_collection);

                        }
                    }
                });

                // This handler also passes button_collection, so clickFather gets the same
                // arguments whichever button was tapped.
                button_collection_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=listener){
                            listener.clickFather(bean,button_collection);
                        }
                    }
                });

                // Restores the views that the label branch hides, so a holder recycled from a
                // label group shows them again.
                status_tv.setVisibility(View.VISIBLE);
                time_tv.setVisibility(View.VISIBLE);
                ll_line.setVisibility(View.VISIBLE);

            }else{
                // Both buttons are hidden here so a recycled holder shows neither for a label group.
                button_collection.setVisibility(View.GONE);
                button_collection_vip.setVisibility(View.GONE);
                status_tv.setVisibility(View.GONE);
                time_tv.setVisibility(View.GONE);
                ll_line.setVisibility(View.GONE);
            }
            // getNumber is shown one-based and padded to two digits: 0 gives "01.", 9 gives "10.",
            // and 99 gives "100." with no padding.
            int num = bean.getNumber()+1;
            String str = String.valueOf(num);
            if(num<10) {
                str = "0"+str;
            }
            count_tv.setText(str+".");
            // This runs after the status branches, so for a promotion group it overrides whatever
            // they set: the vip button is hidden, the time is cleared, and the plain button gets
            // new text and a different background. For a label group the plain button stays
            // hidden, but its text and background still change.
            if(bean.isPromotion()){
                button_collection_vip.setVisibility(View.GONE);
                time_tv.setText("");
                button_collection.setText("升级服务");
                button_collection.setBackgroundResource(R.drawable.column_button2);
            }
        }



    }

    /**
     * Swaps the arrow to the up drawable through animateExpand; collapse below swaps it back to
     * the down drawable.
     */
    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }
    private void animateExpand() {
        // Uses the application context for Glide, so the load is not tied to any screen's
        // lifecycle.
        Glide.with(OnlineCourseApplication.getApplication()).load(R.drawable.course_list_up).into(arrow_img);
    }

    private void animateCollapse() {
        Glide.with(OnlineCourseApplication.getApplication()).load(R.drawable.course_list_down).into(arrow_img);
    }

    /**
     * 秒转时间
     */
    public static String getDate(Integer seconds){
        // Same conversion as in the child row: 59 gives "59秒", 60 gives "1分0秒", and 3600 gives
        // "1小时0分0秒".
        if(seconds<60){
            return seconds+"秒";
        }else if(seconds>=60 && seconds<3600){
            return (seconds/60)+"分"+(seconds%60)+"秒";
        }else{
            return (seconds/3600)+"小时"+((seconds%3600)/60)+"分"+((seconds%3600)%60)+"秒";
        }
    }
}
