/*
 * Lists upgrade description entries in a RecyclerView, with each row showing either a check mark
 * or a short text. setData copies the given list into beanList and redraws. MyHolder.init then
 * chooses each row's look from the entry's typeDesc.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.UpgradeContent;

import java.util.ArrayList;
import java.util.List;

public class upContentChildAdapter extends RecyclerView.Adapter<upContentChildAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The adapter owns this list. setData copies entries into it, so the caller's list can change
     * without affecting the rows until the next setData.
     */
    private List<UpgradeContent.UpgradeDescList> beanList = new ArrayList<>();

    public upContentChildAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * A null argument leaves an empty list. Both paths redraw all rows.
     */
    public void setData(List<UpgradeContent.UpgradeDescList> beanList) {
        if (beanList != null) {
            this.beanList.clear();
            this.beanList.addAll(beanList);
            notifyDataSetChanged();
        } else {
            this.beanList = new ArrayList<UpgradeContent.UpgradeDescList>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_up_content_child, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        private UpgradeContent.UpgradeDescList bean;
        private TextView textView;
        private ImageView imageView;

        MyHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.img_gou);
        }

        /**
         * getTypeDesc must not be null. "0" hides the text and leaves the mark's space empty, "1"
         * shows only the mark, and any other value becomes the row's text.
         */
        public void init(int position) {
            bean = beanList.get(position);

            if (bean.getTypeDesc().equals("0")) {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.INVISIBLE);
            } else if (bean.getTypeDesc().equals("1")) {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(bean.getTypeDesc());
            }
        }
    }
}
