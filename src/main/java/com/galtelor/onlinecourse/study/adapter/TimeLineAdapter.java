/*
 * Renders a vertical timeline of TimeLineBean entries. Each row shows a name, a start-to-end
 * range, a success or failure label with matching colour and icon, and a minute count. The
 * connector lines above and below each row are hidden at the list's ends, so the timeline starts
 * at the first row and stops at the last. setData replaces the entries and addData appends to
 * them, and both redraw the whole list. getItemViewType always reports TYPE_CONTENT, so every row
 * is built as a ViewHolder.
 */
package com.galtelor.onlinecourse.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.study.model.TimeLineListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.BaseHolder> {
    private List<TimeLineListBean.TimeLineBean> dataList = new ArrayList<>();
    private Context mContext;
    private static final int TYPE_CONTENT = 0;
    private IGridClickListener listener;

    public interface IGridClickListener{
        void onItemClick(TimeLineListBean.TimeLineBean itemBean);
    }

    public TimeLineAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TimeLineListBean.TimeLineBean> list) {
        if (null != list) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing entries, but a null list discards everything loaded so far.
     */
    public void addData(List<TimeLineListBean.TimeLineBean> list) {
        if (null != list) {
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void setListener(IGridClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.time_line_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // The guard always passes, because onCreateViewHolder only builds ViewHolder. The position
        // is passed in so init can decide the connector lines.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).init(dataList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转换为 HH:mm
     */
    public static String getStringDateShort1(String strTime) {
        // Example: a value with time part 09:30:15 yields "09:30". If parsing fails, the stack
        // trace is printed and begin is still null when it reaches the second formatter.
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date begin = null;
        try {
            begin = dfs.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("HH:mm").format(begin);
    }

    class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class NextHolder extends BaseHolder {
        public NextHolder(@NonNull View itemView) {
            super(itemView);
        }
        public void init() {
        }
    }

    class ViewHolder extends BaseHolder {
        private TextView item_txt ,item_time_txt,time_status,time_txt;
        private LinearLayout line_1,line_2;
        private ImageView time_icon;

        private TimeLineListBean.TimeLineBean bean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_txt = itemView.findViewById(R.id.item_txt);
            item_time_txt = itemView.findViewById(R.id.item_time_txt);
            time_status = itemView.findViewById(R.id.time_status);
            time_txt = itemView.findViewById(R.id.time_txt);
            time_icon = itemView.findViewById(R.id.time_icon);
            line_1 = itemView.findViewById(R.id.line_1);
            line_2 = itemView.findViewById(R.id.line_2);
        }

        public void init(TimeLineListBean.TimeLineBean bean, int position) {
            this.bean = bean;
            item_txt.setText(bean.getName());
            // Stacks the start, a tilde and the end on three lines.
            time_txt.setText(bean.getStartTime()+"\n~\n"+bean.getEndTime());
            // Only "1" counts as success; any other value, including null, shows the failure
            // label, colour and icon.
            if ("1".equals(bean.getIsSuccess())){
                time_status.setText("成功");
                time_status.setTextColor(Color.parseColor("#FF3C7BFC"));
                time_icon.setBackgroundResource(R.drawable.time_success_icon);
            } else {
                time_status.setText("失败");
                time_status.setTextColor(Color.parseColor("#FFF66743"));
                time_icon.setBackgroundResource(R.drawable.time_fail_icon);
            }
            // INVISIBLE keeps the line's space so the icons stay aligned. Example with three rows:
            // row 0 hides the top line, row 2 hides the bottom line, and row 1 shows both. A
            // single row hides both lines.
            if (position == 0){
                line_1.setVisibility(View.INVISIBLE);
            } else {
                line_1.setVisibility(View.VISIBLE);
            }
            if (position == dataList.size()-1){
                line_2.setVisibility(View.INVISIBLE);
            } else {
                line_2.setVisibility(View.VISIBLE);
            }
            item_time_txt.setText(bean.getEveryTimeMinute()+"min");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the content type.
        return TYPE_CONTENT;
    }
}
