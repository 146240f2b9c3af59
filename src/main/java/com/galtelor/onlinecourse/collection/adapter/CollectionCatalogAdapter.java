/*
 * Lists the videos of a collected course, numbering each row and choosing its status text and
 * action button from the video's fields. setData replaces the backing list and addData appends to
 * it, and binding reads that list by position. Each holder remembers the VideoList it last bound,
 * and both of its buttons hand that item to the ChangePlayListener. That listener must be set
 * before any button is tapped, because the handlers call it without checking for null.
 */
package com.galtelor.onlinecourse.collection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionCatalogAdapter extends RecyclerView.Adapter<CollectionCatalogAdapter.MyHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Backing list. setData clears and refills it, addData appends to it, and both replace it with
     * a new empty list when given null.
     */
    private List<CollectionCourseBean.VideoList> beanList = new ArrayList<>();

    public CollectionCatalogAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<CollectionCourseBean.VideoList> data) {
        if (data != null) {
            beanList.clear();
            beanList.addAll(data);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page to the current rows. A null argument empties the list instead of leaving it
     * unchanged, and every row is rebound.
     */
    public void addData(List<CollectionCourseBean.VideoList> data) {
        if (data != null) {
            beanList.addAll(data);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public CollectionCatalogAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mLayoutInflater.inflate(R.layout.list_item_collection, parent, false);
        return new MyHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CollectionCatalogAdapter.MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        CollectionCourseBean.VideoList bean;
        /**
         * Row label built in init; it is reset on every bind because holders are reused across
         * positions.
         */
        String count = "0";

        TextView tv_vip;
        TextView count_tv;
        TextView subname_tv;
        TextView status_tv;
        TextView time_tv;
        TextView button_collection;
        RelativeLayout button_collection_vip;

        MyHolder(View rootView) {
            super(rootView);
            tv_vip = rootView.findViewById(R.id.tv_vip);
            button_collection_vip = rootView.findViewById(R.id.button_collection_vip);
            count_tv =  rootView.findViewById(R.id.count_tv);
            // count_tv is made visible once per holder here; init only sets its text.
            count_tv.setVisibility(View.VISIBLE);
            subname_tv = rootView.findViewById(R.id.subname_tv);
            status_tv =  rootView.findViewById(R.id.status_tv);
            time_tv = rootView.findViewById(R.id.time_tv);
            button_collection = rootView.findViewById(R.id.button_collection);
            button_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the VideoList bound by the last init call.
                    changePlayListener.changePlayListener(bean);
                }
            });
            button_collection_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changePlayListener.changePlayListener(bean);
                }
            });
        }

        public void init(final int position) {
            bean = beanList.get(position);
            count = "0";
            // single-digit numbers get a leading zero
            if (position + 1 < 10) {
                // Positions are zero-based, so position 0 gives "0" + 1 + "." = "01." and position
                // 8 gives "09.".
                count = count + (position + 1) + ".";
            } else {
                // From position 9 on, no prefix is added: position 9 gives "10." and position 14
                // gives "15.".
                count = (position + 1) + ".";
            }
            count_tv.setText(count);
            // Promotion rows set the title and category, clear the time text and show the plain
            // button with its label and background, since these views are recycled.
            if (bean.isPromotion()) {
                subname_tv.setText(bean.getVideoName());
                status_tv.setText(bean.getCateGory());
                time_tv.setText("");
                button_collection_vip.setVisibility(View.GONE);
                button_collection.setVisibility(View.VISIBLE);
                button_collection.setText("升级服务");
                button_collection.setBackgroundResource(R.drawable.column_button2);
            } else {
                // Every non-promotion row resets the button background, since a recycled holder
                // may still carry the promotion background.
                button_collection.setBackgroundResource(R.drawable.column_button);
                subname_tv.setText(bean.getVideoName());
                // An isEnd of "1" marks a finished video and takes precedence over endTime.
                // Otherwise an endTime of exactly "0%" shows the not-yet-studied label, and any
                // other value, such as "35%", is appended to the last-watched label.
                if (bean.getIsEnd() != null && "1".equals(bean.getIsEnd())) {
                    status_tv.setText("已完成");
                } else {
                    if ("0%".equals(bean.getEndTime())) {
                        status_tv.setText("未学习");
                    } else {
                        status_tv.setText("上次观看至" + bean.getEndTime());
                    }
                }
                // The duration is appended exactly as returned, with no formatting.
                time_tv.setText("总时长" + bean.getSizeTime());
                // A null or "1" status shows the plain start button. Statuses "2", "4" and "5"
                // show the VIP-style button with the start label, "3" shows it with the
                // limited-time-free label, and any other value falls back to the plain button.
                // Each branch sets the visibility of both buttons, because a recycled holder may
                // still show the other one.
                if (bean.getVideoStatus() != null && !"1".equals(bean.getVideoStatus())) {
                    if ("2".equals(bean.getVideoStatus()) || "4".equals(bean.getVideoStatus())) {
                        button_collection.setVisibility(View.GONE);
                        button_collection_vip.setVisibility(View.VISIBLE);
                        tv_vip.setText("开始学习");
                    } else if ("3".equals(bean.getVideoStatus())) {
                        button_collection.setVisibility(View.GONE);
                        button_collection_vip.setVisibility(View.VISIBLE);
                        tv_vip.setText("限时免费");
                    } else if ("5".equals(bean.getVideoStatus())) {
                        button_collection.setVisibility(View.GONE);
                        button_collection_vip.setVisibility(View.VISIBLE);
                        tv_vip.setText("开始学习");
                    } else {
                        button_collection_vip.setVisibility(View.GONE);
                        button_collection.setVisibility(View.VISIBLE);
                        button_collection.setText("开始学习");
                    }
                } else {
                    button_collection_vip.setVisibility(View.GONE);
                    button_collection.setVisibility(View.VISIBLE);
                    button_collection.setText("开始学习");
                }
            }
        }
    }

    /**
     * Shared by both buttons of every row; it stays null until setChangePlayListener is called.
     */
    private ChangePlayListener changePlayListener;

    public void setChangePlayListener(ChangePlayListener mChangePlayListener) {
        changePlayListener = mChangePlayListener;
    }

    /**
     * Receives the whole VideoList of the tapped row, not only an id.
     */
    public interface ChangePlayListener {
        void changePlayListener(CollectionCourseBean.VideoList videoId);
    }
}
