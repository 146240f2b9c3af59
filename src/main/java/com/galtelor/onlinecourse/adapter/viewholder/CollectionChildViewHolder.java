/*
 * Fills a child row of the expandable collection list from a CollectionChildBean.
 * setCollectionChild picks texts, and which of two buttons is visible, from the course status ("0"
 * not started, "1" live, "2" replay) and, for replays, from the video status. Both buttons forward
 * a tap to the CollectionAdapter listener's clickChild. setListener only has to run before a tap,
 * because the handlers read the field when clicked. getDate turns a length in seconds into the
 * shown duration.
 */
package com.galtelor.onlinecourse.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CollectionAdapter;
import com.galtelor.onlinecourse.beans.CollectionChildBean;
import com.galtelor.onlinecourse.course.expandablerecyclerview.viewholders.ChildViewHolder;

public class CollectionChildViewHolder extends ChildViewHolder {
    private TextView button_collection;
    private RelativeLayout button_collection_vip;
    private TextView status_tv;//视频状态
    private TextView time_tv;
    private TextView tv_vip;
    private TextView subname_tv;
    private CollectionAdapter.onClickListener listener;
    public CollectionChildViewHolder(View itemView) {
        super(itemView);
        tv_vip = (TextView) itemView.findViewById(R.id.tv_vip);
        button_collection_vip = ( RelativeLayout) itemView.findViewById(R.id.button_collection_vip);
        subname_tv = (TextView) itemView.findViewById(R.id.subname_tv);
        button_collection = (TextView) itemView.findViewById(R.id.button_collection);
        status_tv = (TextView)itemView.findViewById(R.id.status_tv);
        time_tv = (TextView) itemView.findViewById(R.id.time_tv);
    }

    public void setListener(CollectionAdapter.onClickListener listener){
        this.listener = listener;

    }
    /**
     * Buttons are shown or hidden on the not-started, live and replay branches, so recycled
     * holders for those statuses get the visibility of the current bind.
     */
    public void setCollectionChild(final CollectionChildBean bean, int position) {
        subname_tv.setText(bean.getVideoName());
        // Statuses are compared as "0".equals(...) and so on, so a null status matches no branch
        // instead of throwing.
        if("0".equals(bean.getCourseStatus())){//未开始
            button_collection_vip.setVisibility(View.GONE);
            button_collection.setVisibility(View.VISIBLE);
            // An isPrepare value other than "0" or "1" leaves the button text from an earlier
            // bind.
            if("0".equals(bean.getIsPrepare())){//未预约
                button_collection.setText("立即预约");
            }else if("1".equals(bean.getIsPrepare())){//已预约
                button_collection.setText("已预约");
            }
            status_tv.setText("未开始");
            time_tv.setText(bean.getBeginTime());
        }else if ("1".equals(bean.getCourseStatus())){//正在直播
            button_collection_vip.setVisibility(View.GONE);
            button_collection.setVisibility(View.VISIBLE);
            button_collection.setText("正在直播");
            status_tv.setText("正在直播");
            time_tv.setText(bean.getBeginTime());
        }else if ("2".equals(bean.getCourseStatus())){//回放中
            // The null check comes first, so the equals calls in the later branches never run on
            // null.
            if(bean.getVideoStatus()==null||bean.getVideoStatus().equals("1")){
                button_collection_vip.setVisibility(View.GONE);
                button_collection.setVisibility(View.VISIBLE);
                button_collection.setText("看回放");
            }else if(bean.getVideoStatus().equals("2") || bean.getVideoStatus().equals("4")||bean.getVideoStatus().equals("5")){//vip回放
                button_collection.setVisibility(View.GONE);
                button_collection_vip.setVisibility( View.VISIBLE);
                tv_vip.setText("看回放");
            }else if(bean.getVideoStatus().equals("3")){//限时免费
                button_collection.setVisibility(View.GONE);
                button_collection_vip.setVisibility( View.VISIBLE);
                tv_vip.setText("限时免费");
            }else {
                button_collection_vip.setVisibility(View.GONE);
                button_collection.setVisibility(View.VISIBLE);
                button_collection.setText("看回放");
            }

            status_tv.setText("回放");
            // Length is parsed as whole seconds, so "3725" becomes "时长：1小时2分5秒". A non-numeric
            // length throws NumberFormatException, and a null one leaves the time text from the
            // previous bind.
            if(bean.getLength()!=null){
                int lengthSecond = Integer.parseInt(bean.getLength());
                time_tv.setText("时长："+getDate(lengthSecond));
            }
        }

        button_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=listener){
                    listener.clickChild(bean, button_collection);
                }
            }
        });

        // The vip handler also passes button_collection, so clickChild receives the same arguments
        // whichever button was tapped.
        button_collection_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=listener){
                    listener.clickChild(bean, button_collection);
                }
            }
        });
    }

    /**
     * 秒转时间
     */
    public static String getDate(Integer seconds){
        // Splits by magnitude: 45 gives "45秒". 125 gives 125/60 = 2 and 125%60 = 5, so "2分5秒".
        // 3725 gives 1 hour, then 125/60 = 2 minutes and 5 seconds, so "1小时2分5秒". Negative values
        // take the first branch.
        if(seconds<60){
            return seconds+"秒";
        }else if(seconds>=60 && seconds<3600){
            return (seconds/60)+"分"+(seconds%60)+"秒";
        }else{
            return (seconds/3600)+"小时"+((seconds%3600)/60)+"分"+((seconds%3600)%60)+"秒";
        }
    }
}
