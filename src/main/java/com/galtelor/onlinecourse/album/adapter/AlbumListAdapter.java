/*
 * Lists the lessons of a course, numbering each row, showing its duration and highlighting the
 * lesson whose video id equals playingId. setData replaces the rows and marks the first lesson as
 * playing; a row tap passes that lesson to the ClickListener and records its id as playingId. The
 * highlight is drawn only while a row is bound, from the playingId current at that moment.
 */
package com.galtelor.onlinecourse.album.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;

import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.MyHolder> {

    private List<CourseLessonEntity> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ClickListener listener;
    /**
     * Id of the highlighted lesson; it keeps this initial value until setData receives a non-empty
     * list or a row is tapped.
     */
    private String playingId = "";

    public AlbumListAdapter(Context context){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<CourseLessonEntity> list){
        if(list != null ){
            beanList.clear();
            beanList.addAll(list);
        }else{
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
        // A new non-empty list always starts with its first lesson marked as playing; a null or
        // empty list leaves the previous id in place.
        if(list != null && list.size()>0){
            playingId = list.get(0).getVideoId();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_album_list, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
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
     * Splits a number of seconds into labelled parts: under 60 gives seconds only, under 3600
     * minutes and seconds, otherwise hours, minutes and seconds. For example 3725 gives 1 hour,
     * then 3725 % 3600 = 125, so 2 minutes and 5 seconds; a zero middle part is still printed.
     */
    public String getDate(Integer integer){
        if(integer < 60){
            return integer + "秒";
        }else if(integer >= 60 && integer < 60*60){
            return (integer/60) +"分" +  (integer%60) + "秒" ;
        }else {
            return  (integer/60/60)+ "小时" +(  (integer%(60*60)) / 60) +"分" +  ( (integer%(60*60) ) %60)  + "秒" ;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_number;
        TextView tv_video_name;
        TextView tv_time;
        ImageView img_playing;
        CourseLessonEntity bean;
        String count = "0";
        public MyHolder(View itemView) {
            super(itemView);
            tv_number = (TextView)itemView.findViewById(R.id.tv_number);
            tv_video_name = (TextView)itemView.findViewById(R.id.tv_video_name);
            tv_time = (TextView)itemView.findViewById(R.id.tv_time);
            img_playing = (ImageView)itemView.findViewById(R.id.img_playing);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is the lesson from this holder's latest bind, so the tap reports the
                    // row the view now shows; setClickListener must have been called before any
                    // tap, as the listener is used without a check.
                    listener.onClick(bean);
                    playingId = bean.getVideoId() ;
                }
            });
        }
        public void init(int position){
            bean = beanList.get(position);
            count = "0";
            int pos = position+1;
            // Pads to two digits: position 0 becomes "01.", position 11 becomes "12."; from 100 on
            // the number simply grows longer.
            if(pos < 10){
                count += (pos);
            }else{
                count = "" + pos;
            }
            count += ".";
            tv_number.setText(count);
            tv_video_name.setText(bean.getVideoName());
            // Blue marks the playing lesson and dark grey the rest; both branches set the icon and
            // both colours, so a recycled view loses any highlight from its earlier row.
            if(bean.getVideoId().equals(playingId)){
                img_playing.setVisibility(View.VISIBLE);
                tv_video_name.setTextColor(Color.parseColor("#3C7BFC"));
                tv_number.setTextColor(Color.parseColor("#3C7BFC"));
            }else{
                img_playing.setVisibility(View.GONE);
                tv_video_name.setTextColor(Color.parseColor("#333333"));
                tv_number.setTextColor(Color.parseColor("#333333"));
            }
            String timeStr = "";
            // The length string is parsed as a double and truncated, so "125.8" shows as 2 minutes
            // 5 seconds; a null or unparsable value throws, is caught, and leaves the time text
            // empty.
            try{
                int time = (int)Double.parseDouble ( bean.getVideoLength() );
                timeStr = "时长：" + getDate(time);
            }catch (Exception e) {
            }
            tv_time.setText(timeStr);
        }
    }

    public void setClickListener(ClickListener listener){
        this.listener = listener;
    }

    public interface ClickListener{
        void onClick(CourseLessonEntity bean);
    }

}
