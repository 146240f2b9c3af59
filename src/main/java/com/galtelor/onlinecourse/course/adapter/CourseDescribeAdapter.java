/*
 * Lists course addition entries as rows, each showing a title and a description taken from the
 * entry. setData copies the given list and redraws all rows. Each row reads its entry from that
 * copy by position when it is bound.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.CourseAdditionListBean;

import java.util.ArrayList;
import java.util.List;

public class CourseDescribeAdapter extends RecyclerView.Adapter<CourseDescribeAdapter.MyHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<CourseAdditionListBean> beanList = new ArrayList<>();

    public CourseDescribeAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the contents as a whole. A non-null list is copied, while null swaps in a new empty
     * list and leaves zero rows.
     */
    public void setData(List<CourseAdditionListBean> data) {
        if (data != null) {
            beanList.clear();
            beanList.addAll(data);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mLayoutInflater.inflate(R.layout.item_course_describe, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        myHolder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        TextView mContent;

        CourseAdditionListBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.describe_title);
            mContent = (TextView) itemView.findViewById(R.id.describe_content);
        }

        /**
         * pos must be within beanList. Both texts are set on every bind, so a recycled row does
         * not keep the previous entry's title or description.
         */
        public void init(int pos) {
            bean = beanList.get(pos);
            mTitle.setText(bean.getAdditionName());
            mContent.setText(bean.getAdditionDesc());

        }
    }


}
