/*
 * Shows the lesson entries nested under one course row as a RecyclerView list, with a title and a
 * one-line watch-progress and duration summary for each entry. A caller feeds entries through
 * setData, each bind copies one entry into a holder, and the holder's button hands the last bound
 * entry to the ChildClickListener. CourseListAdapter creates one of these per course row and
 * passes its own child listener in.
 */
package com.galtelor.onlinecourse.bjy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;

import java.util.ArrayList;
import java.util.List;

public class ChildVideoAdapter extends RecyclerView.Adapter<ChildVideoAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Owned copy of the entries: setData copies into it rather than keeping the caller's list, and
     * a null argument leaves it empty.
     */
    private List<NewCourseBean.childVideoInfo> beanList = new ArrayList<>();
    private String name;
    private ChildClickListener clickListener;//点击事件监听

     public ChildVideoAdapter(Context context){
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

    }
    public void setData(List<NewCourseBean.childVideoInfo> list) {
        if (list != null){
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }

    }

    @Override
    public ChildVideoAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_child_video, parent, false);
        ChildVideoAdapter.MyHolder holder = new ChildVideoAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChildVideoAdapter.MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }
    /**
     * The holders read this field at click time, so a new listener applies to every row at once.
     */
    public void setChildClickListener(ChildClickListener clickListener){
        this.clickListener = clickListener;
    }
     class MyHolder extends RecyclerView.ViewHolder {
        TextView videoName;//标题
        TextView videoDesc;//内容描述
        RelativeLayout button;//按钮
        NewCourseBean.childVideoInfo  bean;
        String count = "0";
        TextView tv_number;

        MyHolder(View view) {
            super(view);

            videoName = (TextView) view.findViewById(R.id.item_name);
            videoDesc = (TextView) view.findViewById(R.id.introduce);
            button = (RelativeLayout) view.findViewById(R.id.rl_button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes whichever entry init bound last, so the listener must be set before
                    // the first click, and a reused holder reports its current entry.
                    clickListener.Click(bean);

                }
            });

        }
         /**
          * Builds the summary from a watch prefix plus an optional duration: with no end time and
          * a length of "75" it reads "未观看 | 时长：1分15秒". Without a length the trailing separator
          * stays.
          */
         void init(int position) {

            bean = beanList.get(position);
            videoName.setText(bean.getVideoName());
             String videoDescs = "未观看 | ";
             if(bean.getEndTime()!=null&&bean.getEndTime().length()>0){
                 videoDescs = "上次观看至"+bean.getEndTime() + " | ";
             }
             if(bean.getVideoLength()!=null&&bean.getVideoLength().length()>0){
                 try{
                     // The length is parsed as a decimal and truncated, so "90.9" becomes 90
                     // seconds; an unparsable value is skipped and only the prefix is shown.
                     int videoLength = (int) (Double.parseDouble(bean.getVideoLength()));
                     videoDescs+="时长："+getDate(videoLength);
                 }catch (Exception e){

                 }

             }
             videoDesc.setText(videoDescs);
        }
    }

    /**
     * Splits seconds into units, dropping leading zero units: 45 gives "45秒" and 75 gives "1分15秒".
     * For 3725, 3725/3600 gives 1小时, the 125 left over divided by 60 gives 2分, and 125%60 gives
     * 5秒.
     */
    public String getDate(Integer videoLength){
        if(videoLength<60){
            return videoLength+"秒";
        }
        if(videoLength>=60&&videoLength<3600){
            return videoLength/60+"分"+videoLength%60+"秒";
        }

        return  videoLength/(60*60)+"小时"+videoLength%(60*60)/60+"分"+videoLength%(60*60)%60+"秒";
    }

    public interface  ChildClickListener{
        void Click(NewCourseBean.childVideoInfo bean);
    }
}
