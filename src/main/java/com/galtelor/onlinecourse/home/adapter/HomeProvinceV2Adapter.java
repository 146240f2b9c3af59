/*
 * Lists provinces as text cells and keeps the current selection in the adapter itself, starting
 * from a fixed default name. A tap stores the tapped name in selectedProvince and rebinds all
 * rows, so only the cell whose name equals it gets the checked drawable and blue text. The tapped
 * entity is then passed to the ClickListener given through setClickListener.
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
import com.galtelor.onlinecourse.home.model.HomeProvinceEntity;
import com.galtelor.onlinecourse.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeProvinceV2Adapter extends RecyclerView.Adapter<HomeProvinceV2Adapter.ViewHolder> {

    private List<HomeProvinceEntity> beanList = new ArrayList<>();

    /**
     * Matched by exact string equality in init; if no entry has this name, no cell is highlighted.
     */
    private String selectedProvince = "全国";

    private LayoutInflater mInflater;

    public HomeProvinceV2Adapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * A null argument leaves the current rows in place and only refreshes; a non-null list, even
     * an empty one, replaces them.
     */
    public void setData(List<HomeProvinceEntity> strings) {
        if (strings != null) {
            beanList.clear();
        } else {
            strings = new ArrayList<>();
        }
        beanList.addAll(strings);
        notifyDataSetChanged();
    }

    // inflates the cell layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_province, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // binds the data to the TextView in each cell
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(position);
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return beanList.size();
    }


    // stores and recycles views as they are scrolled off screen
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        HomeProvinceEntity bean;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            // Set once per holder and reads the bean field at click time, so it reports whichever
            // row init last bound to this holder.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the rebind so the redraw already highlights
                    // the new row; the listener is told afterwards.
                    selectedProvince = bean.getProvinceName();
                    notifyDataSetChanged();

                    clickListener.Click(bean);
                }
            });
        }

        public void init(int position) {
            bean = beanList.get(position);
            textView.setText(bean.getProvinceName());

            // Rows with an empty name are never highlighted; any other row is highlighted only on
            // an exact match with selectedProvince.
            if (bean != null && !StringUtils.isEmpty(bean.getProvinceName()) && bean.getProvinceName().equals(selectedProvince)) {
                textView.setBackgroundResource(R.drawable.all_catalog_checked);
                textView.setTextColor(Color.parseColor("#226CFF"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(R.drawable.all_catalog_common);
            }
        }
    }


    /**
     * Must be set before any cell can be tapped, because the click handler calls it without a null
     * check.
     */
    ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void Click(HomeProvinceEntity bean);
    }
}
