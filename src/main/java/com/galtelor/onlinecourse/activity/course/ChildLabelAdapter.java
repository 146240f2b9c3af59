/*
 * RecyclerView adapter for a flat list of child labels, where each row inflates one text layout
 * and shows the label's title. Taps on a row go to an optional ClickListener together with the
 * bound LabelListBean. The adapter keeps its own list and replaces it as a whole through setData,
 * which NewCourseListActivity calls with the labels fetched for the chosen parent.
 */
package com.galtelor.onlinecourse.activity.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.course.LabelListBean;
import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class ChildLabelAdapter extends RecyclerView.Adapter {

    /**
     * This is an owned copy: the constructor and setData clear it and copy in the given items, so
     * a null argument leaves an empty list and later adds or removes on the caller's list are not
     * seen here.
     */
    private List<LabelListBean> data = new ArrayList<>();

    private LayoutInflater inflater;
    private Context       context;

    private int     height     = 0;

    public ChildLabelAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public ChildLabelAdapter(Context context, List<LabelListBean> data) {
        this.context = context;
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<LabelListBean> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(inflater.inflate(R.layout.layout_function_all_text,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TitleViewHolder) holder).init(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This stays null until setListener is called, and the check in onClick ignores taps made
     * before then.
     */
    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    interface ClickListener{
        void onClick(LabelListBean data);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every holder is a TitleViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView text;
        private LabelListBean bean;

        private TitleViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(this);
        }

        private void init(LabelListBean data) {
            // Holders are reused while scrolling, so the bean is replaced at each bind and a tap
            // reports the row currently shown.
            this.bean = data;
            this.text.setText(data.getTitle());
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(bean);
            }
        }
    }

}
