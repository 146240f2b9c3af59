/*
 * Renders a numbered catalog list in a RecyclerView from any of three bean types, with every row
 * inflated from one item layout. setData replaces the whole backing list and refreshes every row.
 * On bind, the holder reads the item at its position and picks the title, status text, time text
 * and button views by runtime type and by string status codes on the bean. getDate turns a second
 * count into an hour/minute/second string for replay lengths. Rows whose item matches none of the
 * three types get only their number set.
 */
package com.galtelor.onlinecourse.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CompleteCollectionBean;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;

import java.util.ArrayList;
import java.util.List;

public class GuideCatalogAdapter<T> extends RecyclerView.Adapter<GuideCatalogAdapter.MyHolder>{
    private final Context mContext;
    private LayoutInflater mInflater;
    /**
     * Owned by the adapter: setData copies the elements into it instead of keeping the caller's
     * list, so later changes to the caller's list are not seen until setData runs again.
     */
    private final List<T> mDataList;

    public GuideCatalogAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = new ArrayList<>();
    }

    /**
     * Null acts like an empty list: both paths clear and call notifyDataSetChanged, which rebinds
     * every visible row instead of animating single changes.
     */
    public void setData(List<T> data) {
        if (data != null) {
            mDataList.clear();
            mDataList.addAll(data);
            notifyDataSetChanged();
        } else {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent is still
        // passed so the layout params from the XML are applied.
        View view = mInflater.inflate(R.layout.item_new_course_list, parent, false);
        return new MyHolder(view);
    }
    @Override
    public void onBindViewHolder(GuideCatalogAdapter.MyHolder holder, int position) {
        // The adapter position indexes mDataList directly, so the list order is the display order.
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Formats whole seconds, e.g. 45 gives "45秒"; 125 gives 125/60=2 and 125%60=5, so "2分5秒"; 3725
     * gives 3725/3600=1, 125/60=2 and 5, so "1小时2分5秒". A null argument throws on unboxing, and
     * negative values fall into the first branch.
     */
    public static String getDate(Integer num){
        if (num<60){
            return num+"秒";
        }else if (num>=60&& num<60*60){
            return num/60+"分"+num%60+"秒";
        }else {
            return num/3600+"小时"+num%3600/60+"分"+num%3600%60+"秒";
        }
    }

    /**
     * 目录条目
     */
    class MyHolder extends RecyclerView.ViewHolder{

        TextView tv_number;
        TextView tv_item_name;
        TextView tv_status;
        TextView tv_time;
        ImageView pic_eye;
        /**
         * Zero-padded row label, rebuilt on each bind from the position.
         */
        String count = "0";
        TextView button_collection;
        TextView tv_vip;
        private RelativeLayout button_collection_vip;

        /**
         * View lookups happen once per holder, so each later bind only sets values.
         */
        public MyHolder(View itemView) {
            super(itemView);
            pic_eye = itemView.findViewById(R.id.pic_eye);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_item_name = itemView.findViewById(R.id.tv_video_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
            button_collection = itemView.findViewById(R.id.button_collection);
            tv_vip = itemView.findViewById(R.id.tv_vip);
            button_collection_vip = itemView.findViewById(R.id.button_collection_vip);
        }

        public void init(final int position){
            // Reset is required because holders are recycled and the one-digit branch appends to
            // count; without it a reused holder would carry the previous label as a prefix.
            count = "0";
            // Positions 0 to 8 show as "01" to "09"; position 9 shows as "10" and larger numbers
            // are used without padding.
            if(position+1 < 10){
                count = count + (position+1);
            }else{
                count = (position+1)+"";
            }
            tv_number.setText(count);
            // Read as Object because T is erased; the instanceof chain below picks the rendering,
            // and views the matching branch does not touch keep whatever an earlier bind left in
            // them.
            Object data = mDataList.get(position);
            if (data instanceof CompleteCollectionBean){
                tv_item_name.setText(((CompleteCollectionBean) data).getLabelName());
                String courseStatus = ((CompleteCollectionBean) data).getCourseStatus();
                if ("0".equals(courseStatus)){
                    button_collection.setVisibility(View.VISIBLE);
                    button_collection_vip.setVisibility(View.GONE);
                    // Only "0" and "1" set the button text; any other value leaves the text from
                    // an earlier bind.
                    if ("0".equals(((CompleteCollectionBean) data).getIsPrepare())){
                        button_collection.setText("立即预约");
                    }else if ("1".equals(((CompleteCollectionBean) data).getIsPrepare())){
                        button_collection.setText("已预约");
                    }
                    tv_status.setText("未开始 |");
                    tv_time.setText(((CompleteCollectionBean) data).getBeginTime());
                }else if ("1".equals(courseStatus)){
                    button_collection.setVisibility(View.VISIBLE);
                    button_collection_vip.setVisibility(View.GONE);
                    button_collection.setText("正在直播");
                    tv_status.setText("直播中 |");
                    tv_time.setText(((CompleteCollectionBean) data).getBeginTime());
                }else if ("2".equals(courseStatus)){
                    // A null video status is handled like "1"; "2", "4" and "5" share the vip
                    // view, "3" uses it with different text, and anything else falls back to the
                    // plain button.
                    String videoStatus = ((CompleteCollectionBean) data).getVideoStatus();
                    if (videoStatus==null || "1".equals(videoStatus)){
                        button_collection_vip.setVisibility(View.GONE);
                        button_collection.setVisibility(View.VISIBLE);
                        button_collection.setText("看回放 ");
                    }else if ("2".equals(videoStatus) || "4".equals(videoStatus) || "5".equals(videoStatus)){
                        button_collection.setVisibility(View.GONE);
                        button_collection_vip.setVisibility(View.VISIBLE);
                        tv_vip.setText("看回放 |");
                    }
                    else if ("3".equals(videoStatus)){
                        button_collection.setVisibility(View.GONE);
                        button_collection_vip.setVisibility(View.VISIBLE);
                        tv_vip.setText("限时免费 |");
                    }else {
                        button_collection_vip.setVisibility(View.GONE);
                        button_collection.setVisibility(View.VISIBLE);
                        button_collection.setText("看回放 |");
                    }
                    tv_status.setText("回放 |");
                    // Length is parsed only when it is non-null and non-empty, otherwise tv_time
                    // keeps its earlier text; a non-numeric length makes Integer.parseInt throw
                    // NumberFormatException, while "3725" shows as 时长: 1小时2分5秒.
                    if (((CompleteCollectionBean) data).getLength()!=null){
                        if (((CompleteCollectionBean) data).getLength().length()>0){
                            int siezTime = Integer.parseInt(((CompleteCollectionBean) data).getLength());
                            tv_time.setText("时长: "+getDate(siezTime));
                        }
                    }

                }
            }else if (data instanceof MaterialCatalogBean){
                pic_eye.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.GONE);
                // The watch count is joined into the string as is, so a null value prints as
                // "null".
                tv_time.setText(((MaterialCatalogBean) data).getDocWatch()+"次阅读");
                tv_item_name.setText(((MaterialCatalogBean) data).getDocName());
                String docStatus = ((MaterialCatalogBean) data).getDocStatus();
                // A status outside "1" to "5" leaves both button views as an earlier bind set
                // them.
                if ("1".equals(docStatus)){
                    button_collection.setVisibility(View.VISIBLE);
                    button_collection_vip.setVisibility(View.GONE);
                    button_collection.setText("开始学习");
                    // The plain and vip buttons get their own text colour and background here,
                    // unlike the other branches that change only text.
                    button_collection.setTextColor(Color.parseColor("#FFFFFF"));
                    button_collection.setBackgroundResource(R.drawable.column_button);
                }else if ("2".equals(docStatus) || "4".equals(docStatus) || "5".equals(docStatus)){
                    button_collection.setVisibility(View.GONE);
                    button_collection_vip.setVisibility(View.VISIBLE);
                    tv_vip.setText("开始学习");
                    tv_vip.setTextColor(Color.parseColor("#4F2E0A"));
                    button_collection_vip.setBackgroundResource(R.drawable.column_button_vip);
                }
                else if ("3".equals(docStatus)){
                    button_collection.setVisibility(View.GONE);
                    button_collection_vip.setVisibility(View.VISIBLE);
                    tv_vip.setText("限时免费");
                    tv_vip.setTextColor(Color.parseColor("#4F2E0A"));
                    button_collection_vip.setBackgroundResource(R.drawable.column_button_vip);
                }
            }else if (data instanceof CollectionCourseBean.VideoList){
                //视频
                tv_item_name.setText(((CollectionCourseBean.VideoList) data).getVideoName());//视频标题
                // The null check comes first because equals is called on the returned value
                // itself.
                if (((CollectionCourseBean.VideoList) data).getIsEnd()!=null && ((CollectionCourseBean.VideoList) data).getIsEnd().equals("1")){
                    tv_status.setText("已完成");
                }else{
                    // Only the exact string "0%" counts as not started; any other value, including
                    // null, is shown after the "上次观看至" prefix.
                    if ("0%".equals(((CollectionCourseBean.VideoList) data).getEndTime())){
                        tv_status.setText("未学习");
                    }else {
                        tv_status.setText("上次观看至"+((CollectionCourseBean.VideoList) data).getEndTime());
                    }
                }
                tv_time.setText("总时长"+((CollectionCourseBean.VideoList) data).getSizeTime());
                // Null counts as "1" here too; "2", "4" and "5" all show the vip view with the
                // same text, and "3" shows it with the limited-time text.
                if (((CollectionCourseBean.VideoList) data).getVideoStatus()==null || "1".equals(((CollectionCourseBean.VideoList) data).getVideoStatus())){
                    button_collection_vip.setVisibility(View.GONE);
                    button_collection.setVisibility(View.VISIBLE);
                    button_collection.setText("开始学习");
                }else if ("2".equals(((CollectionCourseBean.VideoList) data).getVideoStatus())|| "4".equals(((CollectionCourseBean.VideoList) data).getVideoStatus())){
                    button_collection.setVisibility(View.GONE);
                    button_collection_vip.setVisibility(View.VISIBLE);
                    tv_vip.setText("开始学习");
                }
                else if ("3".equals(((CollectionCourseBean.VideoList) data).getVideoStatus())){
                    button_collection.setVisibility(View.GONE);
                    button_collection_vip.setVisibility(View.VISIBLE);
                    tv_vip.setText("限时免费");
                }
                else if ("5".equals(((CollectionCourseBean.VideoList) data).getVideoStatus())){
                    button_collection.setVisibility(View.GONE);
                    button_collection_vip.setVisibility(View.VISIBLE);
                    tv_vip.setText("开始学习");
                }
                else {
                    button_collection_vip.setVisibility(View.GONE);
                    button_collection.setVisibility(View.VISIBLE);
                    button_collection.setText("开始学习");
                }
            }
            button_collection.setVisibility(View.GONE);
            button_collection_vip.setVisibility(View.GONE);
        }
    }
}
