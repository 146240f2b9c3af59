/*
 * Shows each NewCourseListBean as a row with its product name and reports taps on it. setDataList
 * replaces the whole list and redraws. Each ViewHolder keeps the bean it was last bound to, so a
 * tap reports the name and id of the row on screen even after views are recycled. Taps go to a
 * NewCourseListAdapter.onClickListener set by the owner.
 */
package com.galtelor.onlinecourse.course.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.adapter.NewCourseListAdapter;
import com.galtelor.onlinecourse.course.model.NewCourseListBean;

import java.util.ArrayList;
import java.util.List;

public class NewCourseListAdapter2 extends RecyclerView.Adapter {

    private List<NewCourseListBean> dataList = new ArrayList<>();
    private Context mContext;
    private NewCourseListAdapter.onClickListener listener;

    public NewCourseListAdapter2(Context context) {
        this.mContext = context;
    }

    public void setListener(NewCourseListAdapter.onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show until the next call. notifyDataSetChanged then redraws every row.
     */
    public void setDataList(List<NewCourseListBean> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_lesson_detail_item2, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView lesson_name_txt;
        private RelativeLayout item;
        private NewCourseListBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.lesson_item);
            lesson_name_txt = (TextView) itemView.findViewById(R.id.lesson_name_txt);
            item.setOnClickListener(this::onClick);
        }

        void init(NewCourseListBean bean) {
            this.bean = bean;
            lesson_name_txt.setText(bean.getProductName());
        }

        @Override
        public void onClick(View view) {
            // Only taps on the lesson_item view are reported. A tap before any bind, or with no
            // listener set, does nothing.
            int i = view.getId();
            if (i == R.id.lesson_item) {
                if (listener != null && bean != null) {
                    listener.onClick(bean.getProductName(), bean.getProductId());
                }
            }
        }
    }

    /**
     * Has the same shape as NewCourseListAdapter.onClickListener; the adapter's listener field
     * uses that type, not this one.
     */
    public interface onClickListener {

        void onClick(String name, String id);
    }

}
