/*
 * Lists province categories as selectable items, drawing the selected one with the highlighted
 * background and white text. The listener holds the selection. A tap passes the category name to
 * onSelected and then redraws every row, and each bind compares the row's name with selectedName.
 * The listener must update its selected name inside onSelected for the new highlight to show.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.addresspicker.GetConfigReq;

import java.util.ArrayList;
import java.util.List;

public class CourseProvinceAdapter extends RecyclerView.Adapter<CourseProvinceAdapter.ViewHolder> {
    private List<GetConfigReq.DatasBean> dataList = new ArrayList<>();
    private Context mContext;
    private provienceListener listener;

    public CourseProvinceAdapter(Context context, provienceListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are replaced and all
     * are redrawn.
     */
    public void setData(List<GetConfigReq.DatasBean> datasBeans) {
        if (datasBeans != null) {
            dataList.clear();
            dataList.addAll(datasBeans);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_province_item_layout, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.init(dataList.get(i));

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView province_name;
        private GetConfigReq.DatasBean bean;
        private RelativeLayout relativeLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            province_name = itemView.findViewById(R.id.province_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the category name is reported, not the bean. The redraw comes
                    // afterwards so that every row is rebound against the updated selection.
                    listener.onSelected(bean.getCategoryName());
                    notifyDataSetChanged();
                }
            });
        }

        public void init(GetConfigReq.DatasBean bean) {
            this.bean = bean;
            province_name.setText(bean.getCategoryName());
            // selectedName must not return null, since equals is called on it. Example: with
            // selectedName returning "A", the row named "A" is highlighted and a row named "B"
            // gets the normal background with grey text.
            if (listener.selectedName().equals(bean.getCategoryName())) {
                relativeLayout.setBackgroundResource(R.drawable.course_provice_item);
                province_name.setTextColor(mContext.getResources().getColor(R.color.tc_FFFFFF));
            } else {
                relativeLayout.setBackgroundResource(R.drawable.course_provice_item_normal);
                province_name.setTextColor(mContext.getResources().getColor(R.color.tc_748298));
            }

        }
    }

    /**
     * onSelected receives the tapped category name, and selectedName supplies the name to
     * highlight on each bind.
     */
    public interface provienceListener {
        void onSelected(String name);


        String selectedName();
    }
}
