/*
 * Lists labels as selectable items and highlights the one whose title matches the name the
 * listener supplies. The selection lives entirely in the listener. A tap reports the bean through
 * onSelected, the adapter then redraws every row, and each bind asks selectedName which row to
 * highlight. For the new highlight to appear, the listener must have updated its selected name by
 * the time onSelected returns.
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
import com.galtelor.onlinecourse.course.LabelListBean;

import java.util.ArrayList;
import java.util.List;

public class CourseLabAdapter extends RecyclerView.Adapter<CourseLabAdapter.ViewHolder> {
    private List<LabelListBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Set at construction and consulted on every bind and every tap.
     */
    private labListener listener;

    public CourseLabAdapter(Context context, labListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are replaced and
     * everything is redrawn.
     */
    public void setData(List<LabelListBean> datasBeans) {
        if (datasBeans != null) {
            dataList.clear();
            dataList.addAll(datasBeans);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_lab_item_layout, viewGroup, false);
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
        private LabelListBean bean;
        private RelativeLayout relativeLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            province_name = itemView.findViewById(R.id.province_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The redraw comes after onSelected so that the rebinding sees the new
                    // selection. In the other order, rows would be drawn against the previous
                    // choice.
                    listener.onSelected(bean);
                    notifyDataSetChanged();
                }
            });
        }

        public void init(LabelListBean bean) {
            this.bean = bean;
            province_name.setText(bean.getTitle());
            // The match is by title text, so two labels with the same title are both highlighted.
            // selectedName must not return null, because equals is called on its result. Example:
            // if selectedName returns "Math", the "Math" row gets the selected background with
            // white text and every other row gets the normal style.
            if (listener.selectedName().equals(bean.getTitle())) {
                relativeLayout.setBackgroundResource(R.drawable.course_provice_item);
                province_name.setTextColor(mContext.getResources().getColor(R.color.tc_FFFFFF));
            } else {
                relativeLayout.setBackgroundResource(R.drawable.course_provice_item_normal);
                province_name.setTextColor(mContext.getResources().getColor(R.color.tc_748298));
            }

        }
    }

    /**
     * Two-way contract: onSelected receives the tapped bean, and selectedName tells the adapter
     * which title to highlight.
     */
    public interface labListener {
        void onSelected(LabelListBean name);


        String selectedName();
    }
}
