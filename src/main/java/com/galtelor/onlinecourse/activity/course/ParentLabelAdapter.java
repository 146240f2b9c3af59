/*
 * RecyclerView adapter for the parent label column, where each row shows a label title. The row at
 * selectItemId is drawn in the highlight colour and the rest in the normal colour. A tap first
 * reports the bound CourseLabelBean to the optional ClickListener. It then moves the highlight to
 * that row and rebinds every row so the previously highlighted one loses its colour.
 */
package com.galtelor.onlinecourse.activity.course;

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

    /**
     * This is an owned copy filled by the constructor or setData, and a null list leaves it empty.
     */
    private List<CourseLabelBean> data = new ArrayList<>();

    private LayoutInflater inflater;
    private Context       context;

    private int     height     = 0;
    /**
     * Position of the highlighted row, starting at the first row. setData does not reset it, so
     * after a new list the same index stays highlighted.
     */
    private int selectItemId = 0;

    public ParentLabelAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public ParentLabelAdapter(Context context, List<CourseLabelBean> data) {
        this.context = context;
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<CourseLabelBean> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(inflater.inflate(R.layout.layout_parent_label_text,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TitleViewHolder) holder).init(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    interface ClickListener{
        void onClick(CourseLabelBean data);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView text;
        private CourseLabelBean bean;
        /**
         * The adapter position captured at bind time; it is compared with selectItemId to pick the
         * colour and copied into it on a tap.
         */
        private int    positon;

        private TitleViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(this);
        }

        private void init(CourseLabelBean data, int position) {
            this.bean = data;
            this.positon = position;
            this.text.setText(data.getTitle());

            if (this.positon == selectItemId) {
                text.setTextColor(context.getResources().getColor(R.color.bg_5599FE));
            } else {
                text.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(bean);
            }
            selectItemId = positon;
            // A full rebind is needed because the previously highlighted row must also switch back
            // to the normal colour. For example, tapping row 2 while row 0 is selected sets
            // selectItemId to 2 and recolours both rows.
            notifyDataSetChanged();
        }
    }

}
