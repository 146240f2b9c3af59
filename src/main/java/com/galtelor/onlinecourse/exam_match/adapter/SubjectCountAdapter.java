/*
 * Shows one line per knowledge point with its question count. setData copies a non-null list into
 * the adapter's own list and redraws. Each bound row joins the point name, the count and a fixed
 * suffix into a single TextView.
 */
package com.galtelor.onlinecourse.exam_match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectCountBean;

import java.util.ArrayList;
import java.util.List;

public class SubjectCountAdapter extends RecyclerView.Adapter<SubjectCountAdapter.MyHolder> {

    /**
     * Filled only by setData, which copies the elements, so the caller's list can change without
     * affecting what is shown.
     */
    private List<SubjectCountBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public SubjectCountAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored, leaving the current rows on screen without a refresh.
     */
    public void setData(List<SubjectCountBean> dataList) {
        if (dataList != null) {
            beanList.clear();
            beanList.addAll(dataList);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_subject_count, parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.count);
        }

        /**
         * Name and count are joined with no separator, e.g. point "Algebra" with count 3 gives
         * "Algebra3" followed by the suffix.
         */
        public void init(int position) {
            SubjectCountBean bean = beanList.get(position);
            textView.setText(bean.getPointName() + bean.getCount() + "题");
        }
    }

}
