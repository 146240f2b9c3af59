/*
 * Shows CourseLabelBean titles as a single-choice list in which the row whose position equals
 * selectItemId gets the highlight color. A tap passes that row's bean to the listener, then moves
 * the selection to its position and rebinds every row so the old highlight clears. The selection
 * starts at position 0.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseLabelBean;

import java.util.ArrayList;
import java.util.List;

public class ParentLabelAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CourseLabelBean> data = new ArrayList<>();
    private int height = 0;
    /**
     * Selection is kept by position, not by bean, so after setData the same index stays
     * highlighted even if a different label now sits there.
     */
    private int selectItemId = 0;
    private ClickListener listener;

    public ParentLabelAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ParentLabelAdapter(Context context, List<CourseLabelBean> data) {
        this.context = context;
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<CourseLabelBean> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * There is only one row type, so the cast in onBindViewHolder always holds.
     */
    @Override
    public int getItemViewType(int position) {
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(inflater.inflate(R.layout.layout_parent_label_text, parent, false));


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ((TitleViewHolder) viewHolder).init(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView text;
        private CourseLabelBean bean;
        private int positon;

        private TitleViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            itemView.setOnClickListener(this);
        }

        private void init(CourseLabelBean bean, int poistion) {
            this.bean = bean;
            this.positon = poistion;
            text.setText(bean.getTitle());
            // Both branches set a color because recycled rows would otherwise keep the color from
            // their previous position.
            if (this.positon == selectItemId) {
                text.setTextColor(context.getResources().getColor(R.color.bg_5599FE));

            } else {
                text.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClick(bean);
            }
            selectItemId = positon;
            notifyDataSetChanged();
        }
    }


    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface ClickListener {
        void onClick(CourseLabelBean bean);
    }
}
