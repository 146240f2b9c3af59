/*
 * Feeds a RecyclerView with the cities of one province and keeps at most one city selected.
 * setData swaps in a province's cities and remembers that province, while addData appends more.
 * Tapping a row calls refreshOthersItem to mark it as the only selected entry and redraw every
 * row, then passes the province and the tapped city to the listener. The selection is stored in
 * the CityBean objects themselves, and onBindViewHolder reads it back to choose the text color.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CityBean;

import java.util.ArrayList;
import java.util.List;

public class DropMenuCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Starts empty so that getItemCount and binding work before setData; setData and addData may
     * replace it with a new list.
     */
    private List<CityBean> dataList = new ArrayList<>();
    private Context context;
    /**
     * The province from the latest setData call, sent with each click; it stays null until setData
     * runs.
     */
    private String currentProvince;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Optional; clicks still update the selection when it is null.
     */
    private OnItemClickListener itemClickListener;

    public DropMenuCityAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_menu_province, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityBean data = dataList.get(position);
        final ViewHolder viewHolder = (ViewHolder)holder;
        // Every row gets the same white background, selected or not, so only the text color marks
        // the selection.
        viewHolder.itemView.setBackgroundResource(R.color.white);
        //根据是否被选中
        if (data.isSelected()) {
            viewHolder.id_tv_name.setTextColor(Color.parseColor("#2D8FF0"));
        } else {
            viewHolder.id_tv_name.setTextColor(Color.parseColor("#666666"));
        }
        viewHolder.id_tv_name.setText(data.getName());
        // The position and data are captured at bind time, and the selection is refreshed before
        // the listener runs, so the listener sees the city already marked selected.
        viewHolder.itemView.setOnClickListener(view -> {
            refreshOthersItem(position);
            if(itemClickListener != null) {
                itemClickListener.onSelected(currentProvince,data);
            }
        });
    }

    /**
     * Sets the entry at index as selected and clears all others, then redraws every row. For
     * example, with 4 rows and index 2, rows 0, 1 and 3 become unselected and row 2 selected. An
     * index outside 0 to size-1 clears every entry.
     */
    public void refreshOthersItem(int index) {
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            if (i == index) {
                dataList.get(i).setSelected(true);
            } else {
                dataList.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null list installs a new empty list; otherwise the entries are copied into the adapter's
     * own list, so later adds or removals on the caller's list do not change the rows.
     */
    public void setData(String province,List<CityBean> data) {
        if(data != null){
            dataList.clear();
        }else{
            dataList = new ArrayList<>();
        }
        currentProvince = province;
        if(data != null){
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends items and reports only the new range as inserted. For example, with 5 rows and 3
     * added, the range starts at 8 - 3 = 5 and covers 3 rows. A null list drops all rows.
     */
    public void addData(List<CityBean> data) {
        if(data != null){
            dataList.addAll(data);
            notifyItemRangeInserted(dataList.size()-data.size(),data.size());
        }else{
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_name)
        TextView id_tv_name;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Reports a tapped city; parent is the province from the last setData and may be null.
     */
    public interface OnItemClickListener {
        void onSelected(String parent,CityBean items);
    }

}
