/*
 * Lists provinces as text cells in a RecyclerView and keeps one selected province id; the matching
 * cell gets the checked background and blue text. A tap stores that cell's id as the selection and
 * rebinds every row so the old highlight clears. It then reports the bean to the ClickListener.
 * setData copies the given items into the adapter's own list.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class DialogProvinceAdapter extends RecyclerView.Adapter<DialogProvinceAdapter.ViewHolder> {

    private List<HomeProvinceBean> beanList = new ArrayList<>();
    private LayoutInflater mInflater;

    public DialogProvinceAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A non-null list replaces the current items. A null list is swapped for an empty one without
     * clearing, so the items already shown stay.
     */
    public void setData(List<HomeProvinceBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            beanList.clear();
        }
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_home_province, parent, false));
    }

    /**
     * Compared with each bean's province id on bind. Until the first tap, a row is highlighted
     * only if its id equals this starting value.
     */
    private String selectedProvinceId = "0000";

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        HomeProvinceBean bean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            // Attached once per holder, it reads the bean field at tap time. init refreshes that
            // field on every bind, so the tap refers to the row now shown.
            textView.setOnClickListener(view -> {
                selectedProvinceId = bean.getProvinceId();
                notifyDataSetChanged();
                clickListener.Click(bean);
            });
        }

        public void init(int position) {
            bean = beanList.get(position);
            textView.setText(bean.getProvincName());

            // Calls equals on the bean's id, so each province bean needs a non-null id.
            if (bean.getProvinceId().equals(selectedProvinceId)) {
                textView.setBackgroundResource(R.drawable.all_catalog_checked);
                textView.setTextColor(Color.parseColor("#226CFF"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(R.drawable.all_catalog_common);
            }
        }
    }

    public interface ClickListener {
        void Click(HomeProvinceBean bean);
    }

}
