/*
 * Shows the lessons of one course in a RecyclerView and picks the data source by course type: type
 * "1" lists the bean's video files, and any other type lists its sub-courses. setDataList swaps in
 * a whole CourseInfoBean and redraws. getItemCount and onBindViewHolder both use the same type
 * test, so the row count and the bound rows come from one list. Each ViewHolder fills in a name, a
 * time and a status badge, then sets a click listener. For a file, the listener opens the
 * on-demand player. For a sub-course, it opens the live room when the status is "1", or playback
 * when the status is "2" and a playback URL exists.
 */
package com.galtelor.onlinecourse.onlinelive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseInfoBean;
import com.galtelor.onlinecourse.onlinelive.LiveRoomActivity;
import com.galtelor.onlinecourse.onlinelive.PlayBackActivity;
import com.galtelor.onlinecourse.onlinelive.player.ManualVodActivity;

public class LessonListAdapter extends RecyclerView.Adapter  {

    /**
     * The only source of rows and null until setDataList runs; getItemCount and onBindViewHolder
     * read it directly, so data must be set before the RecyclerView first asks for its item count.
     */
    private CourseInfoBean courseInfoBean;
    /**
     * Used to start activities from row clicks and to resolve the badge text colours.
     */
    private Context mContext;

    public LessonListAdapter(Context context) {
        this.mContext = context;
    }

    //刷新使用
    public void setDataList(CourseInfoBean courseInfoBean){
        // Replaces the whole course, and notifyDataSetChanged rebinds every visible row because no
        // finer-grained change is reported.
        this.courseInfoBean = courseInfoBean;
        notifyDataSetChanged();
    }

    public CourseInfoBean getDataList(){
        return courseInfoBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same view type; inflating with a null parent means the item root gets
        // no layout params from a parent at inflation time.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_detail_item,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type "1" binds the file entry at this position and anything else binds the sub-course
        // entry; getItemCount applies the same test, so position stays within the chosen list's
        // size.
        if(courseInfoBean.getCourseType().equals("1")) {  // 1：点播课程 2:直播课程
            ((ViewHolder)holder).init1(courseInfoBean.getFileInfoList().get(position));
        }else {
            ((ViewHolder)holder).init2(courseInfoBean.getSubCourseList().get(position));
        }
    }

    @Override
    public int getItemCount() {
        if(courseInfoBean.getCourseType().equals("1")) {  // 1：点播课程 2:直播课程
            // A null list counts as zero rows, so onBindViewHolder is never asked to bind from it.
            return courseInfoBean.getFileInfoList()!=null? courseInfoBean.getFileInfoList().size() : 0;
        }else {
            return courseInfoBean.getSubCourseList()!=null? courseInfoBean.getSubCourseList().size() : 0;
        }
    }

    /**
     * Holds one row's views plus the bean it was last bound to; the click listeners read these
     * fields when clicked, so a recycled holder acts on whatever it was most recently rebound to.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private RelativeLayout lesson_item, lesson_state_ll;
        private TextView lesson_name_text, lesson_state_text, lesson_time_text;

        private CourseInfoBean.VideoFileInfoBean videoFileInfoBean;
        private CourseInfoBean.SubCourseListBean subCourseListBean;

        public ViewHolder(View v) {
            super(v);

            lesson_item = v.findViewById(R.id.lesson_item);
            lesson_state_ll = v.findViewById(R.id.lesson_state_ll);

            lesson_state_text = v.findViewById(R.id.lesson_state_text);
            lesson_time_text = v.findViewById(R.id.lesson_time_text);
            lesson_name_text = v.findViewById(R.id.lesson_name_text);
        }

        @Override
        public void onClick(View view) {
            view.getId();
        }

        //课程状态
        void setIcon(String status) {
            if(status!=null && status.equals("0")){
                lesson_state_ll.setBackgroundResource(R.drawable.lesson_state0);
                lesson_state_text.setText("未开始");
                lesson_state_text.setTextColor(mContext.getResources().getColor(R.color.lesson_state0_color));
            }else if(status!=null && status.equals("1")){
                lesson_state_ll.setBackgroundResource(R.drawable.lesson_state1);
                lesson_state_text.setText("直播中");
                lesson_state_text.setTextColor(mContext.getResources().getColor(R.color.lesson_state1_color));
            }else if(status!=null && status.equals("2")){
                lesson_state_ll.setBackgroundResource(R.drawable.lesson_state4);
                lesson_state_text.setText("已结束");
                lesson_state_text.setTextColor(mContext.getResources().getColor(R.color.lesson_state4_color));
            }else if(status!=null && status.equals("4")){
                lesson_state_ll.setBackgroundResource(R.drawable.lesson_state2);
                lesson_state_text.setText("播放");
                lesson_state_text.setTextColor(mContext.getResources().getColor(R.color.lesson_state2_color));
            }else{
                lesson_state_ll.setBackgroundResource(R.drawable.lesson_state4);
                lesson_state_text.setText("已结束");
                lesson_state_text.setTextColor(mContext.getResources().getColor(R.color.lesson_state4_color));
            }
        }

        /**
         * Uses the same mapping as setIcon but reads the status from the sub-course and adds one
         * rule. Status "2" shows "回放" (replay) in the lesson_state2 style only when the playback
         * URL is non-empty, and otherwise shows the ended style, so the label matches what the
         * init2 click handler will do.
         */
        void setIcon2(CourseInfoBean.SubCourseListBean bean) {
            String status = bean.getCourseStatus();

            if(status!=null && status.equals("0")){
                lesson_state_ll.setBackgroundResource(R.drawable.lesson_state0);
                lesson_state_text.setText("未开始");
                lesson_state_text.setTextColor(mContext.getResources().getColor(R.color.lesson_state0_color));
            }else if(status!=null && status.equals("1")){
                lesson_state_ll.setBackgroundResource(R.drawable.lesson_state1);
                lesson_state_text.setText("直播中");
                lesson_state_text.setTextColor(mContext.getResources().getColor(R.color.lesson_state1_color));
            }else if(status!=null && status.equals("2")){
                if(bean.getPlayBackUrl()!=null && bean.getPlayBackUrl().length()>0) {
                    lesson_state_ll.setBackgroundResource(R.drawable.lesson_state2);
                    lesson_state_text.setText("回放");
                    lesson_state_text.setTextColor(mContext.getResources().getColor(R.color.lesson_state2_color));
                }else {
                    lesson_state_ll.setBackgroundResource(R.drawable.lesson_state4);
                    lesson_state_text.setText("已结束");
                    lesson_state_text.setTextColor(mContext.getResources().getColor(R.color.lesson_state4_color));
                }
            }else if(status!=null && status.equals("4")){
                lesson_state_ll.setBackgroundResource(R.drawable.lesson_state2);
                lesson_state_text.setText("播放");
                lesson_state_text.setTextColor(mContext.getResources().getColor(R.color.lesson_state2_color));
            }else{
                lesson_state_ll.setBackgroundResource(R.drawable.lesson_state4);
                lesson_state_text.setText("已结束");
                lesson_state_text.setTextColor(mContext.getResources().getColor(R.color.lesson_state4_color));
            }
        }

        /**
         * Binds a video file row: the time text is cleared and the badge is always the "4" play
         * style.
         */
        void init1(CourseInfoBean.VideoFileInfoBean info) {
            videoFileInfoBean = info;
            lesson_name_text.setText(info.getOrgFileName());
            lesson_time_text.setText("");
            setIcon("4");

            lesson_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Commas are stripped from the stored file URL before it becomes the player's
                    // video path, the same as PlayBackAdapter does.
                    String url = videoFileInfoBean.getFileUrl().replace(",","");
                    Intent intent = new Intent(mContext, ManualVodActivity.class);
                    // The extras ask for on-demand media with software decoding; PlayBackAdapter
                    // sends these same three plus a video name.
                    intent.putExtra("media_type", "videoondemand");
                    intent.putExtra("decode_type", "software");
                    intent.putExtra("videoPath", url);
                    mContext.startActivity(intent);
                }
            });
        }

        /**
         * Binds a sub-course row with its name, its begin time as stored, and a badge from
         * setIcon2.
         */
        void init2(CourseInfoBean.SubCourseListBean info) {
            subCourseListBean = info;

            lesson_name_text.setText(info.getSubCourseName());
            lesson_time_text.setText(info.getCourseBeginTime());
            setIcon2(info);

            lesson_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The status is read again from the bound bean at click time; statuses other
                    // than "1" and "2", such as "0" (not started), do nothing on click.
                    String status = subCourseListBean.getCourseStatus();
                    if(status!=null && status.equals("1")) { //直播
                        // A live session opens the audience view with the chat room id, RTMP pull
                        // URL, lesson name, course id and sub-course id.
                        LiveRoomActivity.startAudience(mContext,
                                subCourseListBean.getChatRoomId(),
                                subCourseListBean.getRtmpPullUrl(),
                                subCourseListBean.getSubCourseName(),
                                subCourseListBean.getCourseId(),
                                subCourseListBean.getSubCourseId()
                                );
                    }else if(status!=null && status.equals("2")) { //回放
                        // An ended lesson without a playback URL is labelled "已结束" by setIcon2 and
                        // is ignored here, so the click does nothing.
                        if(subCourseListBean.getPlayBackUrl()!=null && subCourseListBean.getPlayBackUrl().length()>0) {
                            PlayBackActivity.startPlayBack(mContext,
                                    subCourseListBean.getPlayBackUrl(),
                                    subCourseListBean.getSubCourseName()
                            );
                        }
                    }
                }
            });

        }
    }
}
