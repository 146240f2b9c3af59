/*
 * Shows course labels as tag buttons whose checked look comes from each label's own isChecked
 * flag, not from any adapter state. A tap only forwards the label to the ClickListener and changes
 * no flag. For the look to change, the caller must update the labels and then call setData or
 * notifyDataSetChanged.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.CourseLabelListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeTagAdapter extends RecyclerView.Adapter<HomeTagAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Filled by setData; positions in the RecyclerView index straight into this list.
     */
    private List<CourseLabelListBean.labelBottomList> beanList = new ArrayList<>();
    private ClickListener clickListener;

    public HomeTagAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A non-null list replaces the rows, and an empty one clears them; null swaps in a new empty
     * list, so the adapter ends up with no rows.
     */
    public void setData(List<CourseLabelListBean.labelBottomList> strings) {
        if (strings != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
            strings = new ArrayList<>();
        }
        beanList.addAll(strings);
        notifyDataSetChanged();
    }

    // inflates the cell layout from xml when needed
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_home_tag, parent, false);
        MyHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    // binds the data to the TextView in each cell
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView home_button;
        CourseLabelListBean.labelBottomList bean;

        MyHolder(View itemView) {
            super(itemView);
            home_button = itemView.findViewById(R.id.home_button);
            // Registered once per holder and reads the bean field when clicked, so it reports the
            // label init last bound; clickListener has to be set before a tap because it is called
            // without a check.
            home_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.Click(bean);
                }
            });
        }

        void init(int position) {
            bean = beanList.get(position);
            home_button.setText(bean.getLabelName());
            // The flag is read on every bind, so a label shows as checked only if isChecked was
            // already true when the row was bound.
            if (bean.isChecked()) {
                home_button.setBackgroundResource(R.drawable.bg_home_checked);
                home_button.setTextColor(Color.parseColor("#ff327aee"));
            } else {
                home_button.setBackgroundResource(R.drawable.bg_home_common);
                home_button.setTextColor(Color.parseColor("#ff666666"));
            }
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void Click(CourseLabelListBean.labelBottomList bean);
    }

}
