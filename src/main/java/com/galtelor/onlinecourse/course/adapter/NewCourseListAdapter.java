/*
 * Shows course cards built from NewCourseListBean: setDataList replaces the contents and addData
 * appends to them. Each bind picks its progress texts by courseType, 1 against any other value,
 * and swaps the static tag image for an animated GIF when the course is flagged live, both loaded
 * through Glide. Tapping a card passes the course name and id to the registered onClickListener.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.NewCourseListBean;

import java.util.ArrayList;
import java.util.List;

public class NewCourseListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<NewCourseListBean> dataList = new ArrayList<>();
    private onClickListener listener;
    public NewCourseListAdapter(Context context){
        mContext = context;
    }
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
    /**
     * The argument must not be null, because addAll throws NullPointerException on null after the
     * current items have already been cleared.
     */
    public void setDataList(List<NewCourseListBean> list){
        this.dataList.clear();
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Appends to the current items, so repeated calls grow the list; a null argument instead
     * discards every item and leaves the adapter empty.
     */
    public void addData(List<NewCourseListBean> list){
        if (list!=null){
            this.dataList.addAll(list);
            notifyDataSetChanged();
        }else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_lesson_detail_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList==null? 0 : dataList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView lesson_name_txt,textview1,textview2,textview3;
        private ImageView tag_imageview,live_gif_icon;
        private RelativeLayout item,tag_imageview_live;
        private NewCourseListBean bean;
        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.lesson_item);
            lesson_name_txt = itemView.findViewById(R.id.lesson_name_txt);
            textview1 = itemView.findViewById(R.id.textview1);
            textview2 = itemView.findViewById(R.id.textview2);
            textview3 = itemView.findViewById(R.id.textview3);
            tag_imageview = itemView.findViewById(R.id.tag_imageview);
            tag_imageview_live = itemView.findViewById(R.id.tag_imageview_live);
            live_gif_icon = itemView.findViewById(R.id.live_gif_icon);
            item.setOnClickListener(this);
        }

        void init(NewCourseListBean bean){
            this.bean = bean;
            lesson_name_txt.setText(bean.getProductName());
            // Course type 1 shows the updated and completed counts and clears the third line; any
            // other type shows the total, a playback count or an ended label, and then the
            // completed count.
            if (bean.getCourseType() == 1) {
                textview1.setText("已更新"+ bean.getVideoCount()+"节");
                textview2.setText("已完成"+ bean.getWatchCount()+"节");
                textview3.setText("");
            } else {
                textview1.setText("共"+ bean.getVideoCount()+"节");
                // Null, empty and "0" playback counts all count as none. Example: "3" gives the
                // playback label with 3, while "0" gives the ended label.
                if(bean.getPlayBackCount() == null || bean.getPlayBackCount().length() == 0 || bean.getPlayBackCount().equals("0")){
                    textview2.setText("已结束");
                }else {
                    textview2.setText("回放"+bean.getPlayBackCount()+"节");
                }
                textview3.setText("已完成"+ bean.getWatchCount()+"节");
            }


            // Only the exact string "1" marks a live course; the live container and GIF then
            // replace the static tag.
            if(bean.getIsLive() != null && "1".equals(bean.getIsLive())){
                tag_imageview_live.setVisibility(View.VISIBLE);
                tag_imageview.setVisibility(View.GONE);
                Glide.with(mContext).asGif()
                        .load(R.drawable.course_live_2).into(live_gif_icon);

            }else {
                tag_imageview_live.setVisibility(View.GONE);
                tag_imageview.setVisibility(View.VISIBLE);
                // Loaded as a bitmap, so the static tag never animates; the drawable follows the
                // same courseType test as the texts.
                Glide.with(mContext).asBitmap()
                        .load(bean.getCourseType() == 1? R.drawable.lesson_tag_11: R.drawable.course_tag_2)
                        .into(tag_imageview);
            }
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.lesson_item) {
                // bean is null until the first bind, so a tap before binding is ignored, as is any
                // tap while no listener is registered.
                if(listener != null && bean != null){
                    listener.onClick(bean.getProductName(),bean.getProductId());
                }
            }
        }
    }

    public interface onClickListener{
        void onClick(String courseName,String courseId);
    }
}
