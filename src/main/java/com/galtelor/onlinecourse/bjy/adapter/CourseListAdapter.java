/*
 * Shows a course's videos as a numbered RecyclerView list. Each row sets the label, color and
 * visibility of its study button from the course type, status, replay readiness, need flag, and
 * whether it is the row playing. setData replaces the rows, init derives each row's look from its
 * VideoInfo, and setPlayingItem moves the playing mark by rebinding only the old and new rows.
 * Rows that carry a non-empty lesson list embed a ChildVideoAdapter, which receives the child
 * listener during binding, so both listeners should be set before rows bind. Button clicks go
 * through a debounced handler that updates the playing mark before calling ClickListener.
 */
package com.galtelor.onlinecourse.bjy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;
import com.galtelor.onlinecourse.util.RxClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<NewCourseBean.VideoInfo> beanList = new ArrayList<>();
    private ChildVideoAdapter.ChildClickListener childClickListener;//点击事件监听
    private ClickListener clickListener;//点击事件监听
    /**
     * Id of the row drawn as playing, or null for none. It is compared with each row's video id by
     * findItemPositionById, by init and by the button handler.
     */
    private String currentlyPlayingId = null; // 当前播放视频的ID

    public CourseListAdapter(Context context){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    /**
     * Copies the given rows into the owned list, or empties it on null, then redraws every row.
     * The playing id is kept, so a row with the same id in the new data is again drawn as playing.
     */
    public void setData(List<NewCourseBean.VideoInfo> list) {
        if (list != null){
            beanList.clear();
            beanList.addAll(list);
        }else {
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public CourseListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_course_video, parent, false);
        CourseListAdapter.MyHolder holder = new CourseListAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CourseListAdapter.MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Stores the new id before notifying so the rebinds read it. Both the old and new rows are
     * refreshed: moving from row 2 to row 5 rebinds just those two, and passing null only
     * refreshes the old row.
     */
    public void setPlayingItem(String videoId) {
        String oldId = currentlyPlayingId;
        this.currentlyPlayingId = videoId;

        int oldPos = findItemPositionById(oldId);
        int newPos = findItemPositionById(videoId);

        if (oldPos != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPos);
        }
        if (newPos != RecyclerView.NO_POSITION) {
            notifyItemChanged(newPos);
        }
    }

    /**
     * Linear scan returning the first row whose video id equals the given id. A null id or no
     * match yields NO_POSITION, which setPlayingItem uses to skip the notify.
     */
    private int findItemPositionById(String videoId) {
        if (videoId == null) return RecyclerView.NO_POSITION;
        for (int i = 0; i < beanList.size(); i++) {
            NewCourseBean.VideoInfo bean = beanList.get(i);
            if (videoId.equals(bean.getVideoId())) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
    public void setChildClickListener(ChildVideoAdapter.ChildClickListener clickListener){
        this.childClickListener = clickListener;
    }
    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

/**
 * 课程列表
 */
     class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgArrow;//箭头向下
        RelativeLayout arrowBtn;//点击按钮
        TextView tv_number;//第几条
        TextView tvStudy;//学习按钮文字
        ImageView imgLock;//锁按钮
        TextView videoName;//课程标题
        TextView videoDesc;//课程内容描述
        RelativeLayout itemBackGround;//item背景
        CardView button;//学习按钮
        NewCourseBean.VideoInfo  bean;
        ChildVideoAdapter adapter;
        RecyclerView childRecyclerView;
        String count = "0";//第几条默认是0

        MyHolder(View view) {
            super(view);
            imgArrow = (ImageView) view.findViewById(R.id.img_arrow);
            arrowBtn = (RelativeLayout) view.findViewById(R.id.arrow_btn);
            tvStudy = (TextView) view.findViewById(R.id.tv_study);
            imgLock = (ImageView) view.findViewById(R.id.img_lock);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            videoName = (TextView) view.findViewById(R.id.item_name);
            videoDesc = (TextView) view.findViewById(R.id.introduce);
            itemBackGround = (RelativeLayout) view.findViewById(R.id.rl_background);
            button = (CardView) view.findViewById(R.id.rl_button);

            childRecyclerView = view.findViewById(R.id.childRecyclerView);
            // Each holder builds its nested list and child adapter once; later binds only feed new
            // entries to that adapter, and the list starts hidden.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
            childRecyclerView.setLayoutManager(linearLayoutManager);
            adapter = new ChildVideoAdapter(mContext);
            childRecyclerView.setAdapter(adapter);
            childRecyclerView.setVisibility(View.GONE);
            // Clicking the row already playing does nothing unless it has not started; otherwise
            // the playing mark moves before the click listener is called, which must be set first.
            RxClickUtil.setDebounceClickListener(button,()->{
                if (bean.getVideoId().equals(currentlyPlayingId)&&!"0".equals(bean.getCourseStatus())){
                    return;
                }
                setPlayingItem(bean.getVideoId());
                clickListener.Click(bean);
            });
            arrowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The open flag lives on the bean, so the branch reads it before flipping it:
                    // a closed row gets the upward icon and a shown list, then is marked open.
                    if(bean.isOpen()){
                        imgArrow.setBackgroundResource(R.drawable.icon_arrow);
                        childRecyclerView.setVisibility(View.GONE);
                    }else {
                        imgArrow.setBackgroundResource(R.drawable.icon_upward);
                        childRecyclerView.setVisibility(View.VISIBLE);
                    }
                    boolean  open=bean.isOpen();
                    bean.setOpen(!open);
                }
            });

        }
         public String getDate(Integer videoLength){
             if(videoLength<60){
                 return videoLength+"秒";
             }
             if(videoLength>=60&&videoLength<3600){
                 return videoLength/60+"分"+videoLength%60+"秒";
             }

             return  videoLength/(60*60)+"小时"+videoLength%(60*60)/60+"分"+videoLength%(60*60)%60+"秒";
         }
         void init(int position) {
             bean = beanList.get(position);
             // Alternating backgrounds by position, with even rows white and odd rows gray, set on
             // every bind because holders are reused.
             if (position % 2 == 0){
                 itemBackGround.setBackgroundColor(0xFFFFFFFF);
             }else {
                 itemBackGround.setBackgroundResource(R.drawable.bg_task_gray);
             }
             // Reset because the holder is reused. Positions are shown 1-based with a leading zero
             // below ten, so position 0 shows "01", position 8 shows "09" and position 9 shows
             // "10".
             count = "0";
             int k = position+1;
             if (k < 10){
                 count+= k;
             }else {
                 count = k+"";
             }
             tv_number.setText(count);
             videoName.setText(bean.getVideoName());
             //课程状态：0未开始；1直播中；2已结束
             String videoDescs = "未观看";
             //判断课程类型，1，12为直播
             if(bean.getCourseType()!=null&&(bean.getCourseType().equals("1")||bean.getCourseType().equals("12"))){
                 // Status is read without a null check here, so live-type rows need a non-null
                 // status. A finished live row with no end time keeps "未观看".
                 if(bean.getCourseStatus().equals("0")){
                     //未开始
                     if(bean.getBeginTime()!=null&&bean.getBeginTime().length()>0){
                         videoDescs = "未开始 | 开始时间:" + bean.getBeginTime();
                     }else {
                         videoDescs = "未开始";
                     }

                 }else if (bean.getCourseStatus().equals("1")){
                     //直播中
                     videoDescs = "直播中";
                 }else if (bean.getCourseStatus().equals("2")&&"0".equals(bean.getIsOver())){
                     //回顾视频生成中，请耐心等待
                     videoDescs = "回顾视频生成中，请耐心等待";
                 }else if (bean.getCourseStatus().equals("2")&&"1".equals(bean.getIsOver())){
                     //已结束
                     if(bean.getEndTime()!=null&&bean.getEndTime().length()>0){
                         videoDescs = "上次观看至"+bean.getEndTime();
                     }
                 }else if (bean.getCourseStatus().equals("3")){
                     //已结束
                     videoDescs = "直播已结束";
                 } else {
                     // Any other status for a live type clears the watch text, leaving only the
                     // duration if one is appended below.
                     videoDescs = "";
                 }

             }else {
                 // Non-live rows show the last watched point when there is one, otherwise "未观看".
                 if(bean.getEndTime()!=null&&bean.getEndTime().length()>0){
                     videoDescs = "上次观看至"+bean.getEndTime();
                 }
             }

             if(bean.getVideoLength()!=null&&bean.getVideoLength().length()>0){
                 try{
                     // Decimal lengths are truncated to whole seconds, so "3725.6" appends " |
                     // 时长：1小时2分5秒"; an unparsable length is skipped.
                     int videoLength = (int) (Double.parseDouble(bean.getVideoLength()));
                     videoDescs+=" | "+"时长："+getDate(videoLength);
                 }catch (Exception e){

                 }

             }
            // Hidden on each bind so a reused holder does not keep the previous row's lesson list;
            // only the multi-lesson branch shows it again.
            childRecyclerView.setVisibility(View.GONE);
             // Upgrade rows take precedence over every other button state; only rows whose need
             // flag is exactly "0" go on to the status branches.
             if(bean.isUpgrade()){
                 //升级课程
                 imgLock.setVisibility(View.GONE);
                 button.setCardBackgroundColor( mContext.getResources().getColor(R.color.color_upgrade_button));
                 tvStudy.setTextColor(mContext.getResources().getColor(R.color.white));
                 tvStudy.setText("升级服务");
             }else if("0".equals(bean.getIsNeed())){
                 imgLock.setVisibility(View.GONE);
                 // White text is reset here because the playing branch turns it gray and the
                 // holder may be reused for another row.
                 tvStudy.setTextColor(mContext.getResources().getColor(R.color.white));
                 if(bean.getVtList()!=null&&bean.getVtList().size()>0){
                     //list大于0则是包含多课时的视频，展示课时列表
                     childRecyclerView.setVisibility(View.VISIBLE);
                     // The child adapter gets the listener on each bind, so rows already on screen
                     // keep the old listener until they are rebound.
                     adapter.setData(bean.getVtList());
                     adapter.setChildClickListener(childClickListener);
                     //隐藏开始学习按钮
                     button.setVisibility(View.GONE);
                     arrowBtn.setVisibility(View.VISIBLE);

                     videoDesc.setText("");
                 }else {
                     if(bean.getCourseStatus()!=null&&bean.getCourseStatus().equals("0")){
                         //未开始直播
                         button.setVisibility(View.VISIBLE);
                         arrowBtn.setVisibility(View.GONE);
                         videoDesc.setText(videoDescs);
                         tvStudy.setText("未开始");
                         // Reservation state applies only to course type "12"; a null type throws
                         // here. A null make value with type "12" leaves the "未开始" text.
                         if(bean.getCourseType().equals("12")){

                             if(bean.getMake()!=null&&bean.getMake().equals("0")){
                                 button.setCardBackgroundColor( mContext.getResources().getColor(R.color.color_study_button));
                                 tvStudy.setText("立即预约");
                             }else if("1".equals(bean.getMake())){
                                 button.setCardBackgroundColor( mContext.getResources().getColor(R.color.color_cancel_button));
                                 tvStudy.setText("取消预约");
                             }


                         }

                     }else if ("1".equals(bean.getCourseStatus())){
                         //直播中
                         button.setVisibility(View.VISIBLE);
                         button.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_live_button));
                         tvStudy.setText("去直播间");
                         arrowBtn.setVisibility(View.GONE);
                         videoDesc.setText(videoDescs);
                     }else if (bean.getVideoId().equals(currentlyPlayingId)){
                         button.setVisibility(View.VISIBLE);
                         button.setCardBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                         tvStudy.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                         tvStudy.setText("正在播放");
                         arrowBtn.setVisibility(View.GONE);
                         videoDesc.setText(videoDescs);

                     } else if ("2".equals(bean.getCourseStatus())&&"1".equals(bean.getIsOver())){
                         //已结束
                         button.setVisibility(View.VISIBLE);
                         button.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_study_button));
                         tvStudy.setText("开始学习");
                         arrowBtn.setVisibility(View.GONE);
                         videoDesc.setText(videoDescs);
                     }else if ("3".equals(bean.getCourseStatus())){
                         //已结束
                         button.setVisibility(View.GONE);
                         arrowBtn.setVisibility(View.GONE);
                         videoDesc.setText(videoDescs);
                     }else if ("2".equals(bean.getCourseStatus())&&"0".equals(bean.getIsOver())){
                         //回顾视频生成中
                         button.setVisibility(View.GONE);
                         arrowBtn.setVisibility(View.GONE);
                         videoDesc.setText(videoDescs);
                     } else {
                         button.setVisibility(View.VISIBLE);
                         button.setCardBackgroundColor(mContext.getResources().getColor(R.color.color_study_button));
                         tvStudy.setText("开始学习");
                         arrowBtn.setVisibility(View.GONE);
                         videoDesc.setText(videoDescs);
                     }

                 }
             }
             // The row description always ends up as the composed text, since this final call
             // replaces any text set inside the branches.
             videoDesc.setText(videoDescs);
        }
    }
    /**
     * Receives the row's VideoInfo from the debounced study button.
     */
    public interface ClickListener{
        void Click(NewCourseBean.VideoInfo bean);
    }
}
