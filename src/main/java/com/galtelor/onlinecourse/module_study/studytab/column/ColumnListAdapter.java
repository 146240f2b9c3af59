/*
 * Adapter that shows a list of ColumnListBean rows in a RecyclerView and adds one footer row after
 * them. The setData methods replace the rows and the addData methods append to them, and each call
 * redraws the whole list through notifyDataSetChanged. getItemCount and getItemViewType treat the
 * position just past the last row as the footer. The footer's more icon follows needGetNext.
 * Tapping a content row passes that row's bean to the registered IGridClickListener.
 */
package com.galtelor.onlinecourse.module_study.studytab.column;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.model.ColumnListBean;

import java.util.ArrayList;
import java.util.List;

public class ColumnListAdapter extends RecyclerView.Adapter<ColumnListAdapter.BaseHolder> {

    /**
     * View type for a row backed by dataList; onCreateViewHolder also uses it for any type other
     * than TYPE_FOOTER.
     */
    private static final int TYPE_CONTENT = 0;
    /**
     * View type returned only for the single position equal to dataList.size().
     */
    private static final int TYPE_FOOTER = 1;
    /**
     * Replaced by a fresh list when null is passed to setData or addData, so callers never share
     * this list with the adapter.
     */
    private List<ColumnListBean> dataList = new ArrayList<>();
    /**
     * Used to inflate both layouts and to get the application context for Glide.
     */
    private Context mContext;
    /**
     * May stay null; row clicks are then ignored.
     */
    private ColumnListAdapter.IGridClickListener listener;
    /**
     * Read when a footer holder is created and each time the footer is bound, so toggling it
     * also updates a footer already on screen after a notify.
     */
    private boolean needGetNext = false;
    public ColumnListAdapter( Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Replaces every row and leaves needGetNext as it was; a null list empties the adapter so only
     * the footer remains.
     */
    public void setData(List<ColumnListBean> userCourseList) {
        if(userCourseList != null) {
            dataList.clear();
            dataList.addAll(userCourseList);
            notifyDataSetChanged();
        }else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Sets needGetNext before notifying, so the rebind shows the footer icon that matches the new
     * rows.
     */
    public void setData(List<ColumnListBean> userCourseList,boolean needGetNext) {
        this.needGetNext = needGetNext;
        if(userCourseList != null) {
            dataList.clear();
            dataList.addAll(userCourseList);
            notifyDataSetChanged();
        }else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public boolean isNeedGetNext() {
        return needGetNext;
    }

    /**
     * Redraws the whole list, even though only the footer depends on this flag.
     */
    public void setNeedGetNext(boolean needGetNext) {
        this.needGetNext = needGetNext;
        notifyDataSetChanged();
    }

    /**
     * Appends rows and leaves needGetNext as it was; a null list clears all existing rows instead
     * of appending nothing.
     */
    public void addData(List<ColumnListBean> userCourseList) {
        this.needGetNext = needGetNext;
        if(userCourseList != null) {
            dataList.addAll(userCourseList);
            notifyDataSetChanged();
        }else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }
    /**
     * Appends rows and updates the footer flag. For example, 10 rows plus 5 new ones give 15 rows,
     * so 16 items, with the footer at position 15.
     */
    public void addData(List<ColumnListBean> userCourseList, boolean needGetNext) {
        this.needGetNext = needGetNext;
        if(userCourseList != null) {
            dataList.addAll(userCourseList);
            notifyDataSetChanged();
        }else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void setListener(ColumnListAdapter.IGridClickListener listener) {
        this.listener = listener;
    }

    public interface IGridClickListener {
        void onClick(ColumnListBean userCourseBean);
    }

    @Override
    public ColumnListAdapter.BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ColumnListAdapter.BaseHolder holder = null;
        if (TYPE_FOOTER == viewType){
            holder = new ColumnListAdapter.NextHolder(LayoutInflater.from(mContext).inflate(R.layout.next_item_layout,parent,false));
        }else {
            holder = new ColumnListAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.column_item_layout,parent,false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ColumnListAdapter.BaseHolder holder, int position) {
        // Only content rows read from dataList; position never reaches dataList.size() in this
        // branch. The footer only refreshes its more icon from needGetNext.
        if (holder instanceof ViewHolder) {
            ((ViewHolder)holder).init(dataList.get(position));
        } else if (holder instanceof NextHolder) {
            ((NextHolder)holder).more_icon.setVisibility(needGetNext ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits right after the last row. With an empty list, position 0 is the footer.
        if (position == dataList.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so the count is never zero.
        return dataList.size()+1;
    }

    /**
     * Common base so one adapter type covers both holders; the holders are inner classes, which
     * lets them read mContext, listener and needGetNext.
     */
    class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }
    class ViewHolder extends ColumnListAdapter.BaseHolder {

        private LinearLayout all_ll;         //item条目
        private ImageView image_video;         //图片
        private TextView title_txt;
        private TextView info_txt;
        private TextView old_time_txt;
        private TextView new_time_txt;        //有效期
        private TextView nowFree;
        private TextView tv_subscribe;
        /**
         * Updated on every bind, so the click listener reports the row currently shown even after
         * the holder is recycled.
         */
        private ColumnListBean bean ;
        public ViewHolder(View itemView) {
            super(itemView);
            nowFree = itemView.findViewById(R.id.nowFree);
            all_ll = itemView.findViewById(R.id.all_ll);
            image_video = itemView.findViewById(R.id.image_video);
            title_txt = itemView.findViewById(R.id.title_txt);
            info_txt = itemView.findViewById(R.id.info_txt);
            old_time_txt = itemView.findViewById(R.id.old_time_txt);
            new_time_txt = itemView.findViewById(R.id.new_time_txt);
            tv_subscribe = itemView.findViewById(R.id.tv_subscribe);
        }

        public void init(ColumnListBean itemData) {
            this.bean = itemData;
            title_txt.setText(itemData.getCourseName());
            // Both texts are set again by the validity block below, which decides their final
            // content.
            old_time_txt.setText(itemData.getValidDayOld()+"天下架");
            new_time_txt.setText(itemData.getValidDayNew()+"天下架");
            // Uses the application context so the load does not hold the screen's context.
            // pic_default shows while the image loads and when it fails.
            Glide.with(mContext.getApplicationContext())
                    .asBitmap()
                    .load(itemData.getImageUrl())
                    .error(R.drawable.pic_default)
                    .placeholder(R.drawable.pic_default)
                    .into(image_video);

            // A null or "0" status gives the free-study button. "2" also shows the nowFree badge
            // with the member button. Any other value gives the member button without the badge.
            if (itemData.getColumnStatus() == null || "0".equals(itemData.getColumnStatus())) {
                nowFree.setVisibility(View.GONE);
                tv_subscribe.setBackgroundResource(R.drawable.bg_button_live);
                tv_subscribe.setText("免费学习");
            } else if ("2".equals(itemData.getColumnStatus())) {
                nowFree.setVisibility(View.VISIBLE);
                tv_subscribe.setBackgroundResource(R.drawable.bg_buttonvip);
                tv_subscribe.setText("会员免费学");
            } else {
                nowFree.setVisibility(View.GONE);
                tv_subscribe.setBackgroundResource(R.drawable.bg_buttonvip);
                tv_subscribe.setText("会员免费学");
            }

            //有效期
            if (itemData.getValidDayNew() != null) {
                // validDayNew takes priority. Otherwise longTime "1" shows the long-term text, and
                // otherwise validDayOld is used. The old text view is hidden in all three cases.
                old_time_txt.setVisibility(View.GONE);
                new_time_txt.setText(itemData.getValidDayNew() + "天下架");
            }else if ("1".equals(itemData.getLongTime())) {
                old_time_txt.setVisibility(View.GONE);
                new_time_txt.setText("长期有效");
            }else{
                new_time_txt.setText(itemData.getValidDayOld() + "天下架");
                old_time_txt.setVisibility(View.GONE);
            }
            // A new listener is set on each bind; it reads bean when clicked rather than capturing
            // itemData.
            all_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });
            // Joins the update count and the member count into one line; a null count appears as
            // the text null.
            info_txt.setText("已更新到" + itemData.getCourseUpdateCount() + "节｜" + itemData.getMemberCount() + "人已在学");

        }
    }

    /**
     * The constructor sets the first visibility of the icon, and onBindViewHolder refreshes it
     * from needGetNext on each bind.
     */
    class NextHolder extends ColumnListAdapter.BaseHolder {
        private TextView more_icon;

        public NextHolder(View itemView) {
            super(itemView);
            more_icon = itemView.findViewById(R.id.more_icon);
            if (needGetNext) {
                more_icon.setVisibility(View.VISIBLE);
            } else {
                more_icon.setVisibility(View.GONE);
            }
        }

        public void init() {

        }
    }
}
