/*
 * Shows a list of ShareTaskBean plans as cards whose colours, time label and status stamp depend
 * on the task status, and in share mode adds a checkbox and passes row taps to a listener. setData
 * replaces the rows and addData appends them, each telling the RecyclerView what changed.
 * onBindViewHolder hands each position to MyHolder.init, which reads the bean and sets every view.
 * The share flag is shared state that is read both when a row is bound and when it is tapped, so
 * changing it rebinds every row. A ClickListener has to be set before rows are tapped in share
 * mode, because the tap handler calls it directly.
 */
package com.galtelor.onlinecourse.integral.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.integral.bean.ShareTaskBean;

import java.util.ArrayList;
import java.util.List;

public class FinishPlanAdapter extends RecyclerView.Adapter<FinishPlanAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<ShareTaskBean> beanList = new ArrayList<>();
    private boolean isShare = false; //是否是分享

    public FinishPlanAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Each row's checkbox visibility and tap behaviour depend on this flag, so every row is
     * rebound after it changes.
     */
    public void setShare(boolean share) {
        isShare = share;
        notifyDataSetChanged();
    }

    /**
     * Copies the items into the adapter's own list, so later add or remove calls on the caller's
     * list do not change what is shown. A null argument leaves an empty list.
     */
    public void setData(List<ShareTaskBean> beanList) {
        if (beanList != null) {
            this.beanList.clear();
            this.beanList.addAll(beanList);
        } else {
            this.beanList = new ArrayList<>();

        }
        notifyDataSetChanged();
    }

    public void addData(List<ShareTaskBean> beanList) {
        if (beanList != null) {
            this.beanList.addAll(beanList);
            // The new rows start where the old list ended. For example, with 5 rows and 3 added,
            // the size becomes 8 and the insert starts at 8 - 3 = 5 with a count of 3.
            notifyItemRangeInserted(this.beanList.size() - beanList.size(), beanList.size());
        } else {
            // A null argument swaps in an empty list, so all rows go and a full refresh follows.
            this.beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the row gets the parent's layout params,
        // while the RecyclerView does the attaching itself.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_plan_finis, parent, false));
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
     * Finds the child views once for each inflated row. The bean is read again on every bind
     * because holders are reused for other positions.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ShareTaskBean bean;
        TextView name;
        CardView cardView;
        LinearLayout ll_clock;
        TextView clockTime;
        TextView time;
        ImageView img_status;
        ImageView button;

        public MyHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            button = itemView.findViewById(R.id.button);
            ll_clock = itemView.findViewById(R.id.ll_clock);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            img_status = itemView.findViewById(R.id.img_status);
            clockTime = itemView.findViewById(R.id.clock_time);


        }

        public void init(final int position) {
            bean = beanList.get(position);
            // A transparent bean keeps its slot in the list but hides the card. INVISIBLE still
            // takes up layout space, unlike GONE. The early return skips setting the text and the
            // click listener.
            if (bean.isTransparent()) {
                cardView.setVisibility(View.INVISIBLE);
                return;
            } else {
                cardView.setVisibility(View.VISIBLE);
                name.setText(bean.getPlanName());
                button.setBackgroundResource(bean.isCheck() ? R.drawable.icon_checkbox_checked : R.drawable.icon_checkbox_unchecked);
                // The checkbox image follows isCheck, but the checkbox only shows in share mode.
                button.setVisibility(isShare ? View.VISIBLE : View.GONE);
                // Status "0" is tested with a constant-first equals, so a null status falls
                // through to the last branch. Pending rows get dark text, and the clock row
                // appears only when a plan time is non-empty.
                if ("0".equals(bean.getTaskStatus())) {
                    name.setTextColor(Color.parseColor("#FF333333"));
                    time.setText("执行时间:" + bean.getPlanDate());
                    if (bean.getPlanTime() != null && bean.getPlanTime().length() > 0) {
                        ll_clock.setVisibility(View.VISIBLE);
                        clockTime.setText(bean.getPlanTime());
                    } else {
                        ll_clock.setVisibility(View.GONE);
                    }

                    img_status.setVisibility(View.GONE);
                } else if ("1".equals(bean.getTaskStatus())) {
                    ll_clock.setVisibility(View.GONE);
                    time.setText("结束时间:" + bean.getPlanDate());
                    name.setTextColor(Color.parseColor("#FF999999"));
                    img_status.setVisibility(View.VISIBLE);
                    img_status.setBackgroundResource(R.drawable.pic_task_complete);
                } else {
                    ll_clock.setVisibility(View.GONE);
                    time.setText("结束时间:" + bean.getPlanDate());
                    name.setTextColor(Color.parseColor("#FF999999"));
                    img_status.setVisibility(View.VISIBLE);
                    img_status.setBackgroundResource(R.drawable.pic_task_failed);
                }

            }
            // The listener is set on each bind and keeps the position from that bind. Taps do
            // nothing outside share mode.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShare) {
                        clickListener.statusChange(bean, position);
                    }
                }
            });
        }

    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Row callbacks. statusChange receives the tapped bean and its bound position.
     */
    public interface ClickListener {
        void moreClick(ShareTaskBean bean);

        void statusChange(ShareTaskBean bean, int position);
    }
}
