/*
 * Lists provinces in a RecyclerView with one selectable at a time. The adapter keeps the list
 * handed to its constructor by reference, so the selection flags written by refreshOthersItem land
 * in the caller's CityJsonBean objects. A tap marks that row as the only selected one, redraws all
 * rows and hands the province to the listener.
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
import com.galtelor.onlinecourse.beans.CityJsonBean;

import java.util.List;

public class DropMenuProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The caller's list, not a copy; a null list shows zero rows through getItemCount.
     */
    private List<CityJsonBean> dataList;
    private Context context;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemClickListener itemClickListener;

    public DropMenuProvinceAdapter(Context context, List<CityJsonBean> proCodeList) {
        this.context = context;
        this.dataList = proCodeList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_menu_province, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityJsonBean data = dataList.get(position);
        final ViewHolder viewHolder = (ViewHolder)holder;
        // A selected row gets the white background resource and the selected text color; the other
        // rows get a fixed background color and a different text color.
        if (data.isSelected()) {
            viewHolder.itemView.setBackgroundResource(R.color.white);
            viewHolder.id_tv_name.setTextColor(Color.parseColor("#2D8FF0"));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            viewHolder.id_tv_name.setTextColor(Color.parseColor("#666666"));
        }
        viewHolder.id_tv_name.setText(data.getName());
        // The listener gets the province already marked selected, because refreshOthersItem runs
        // first using the position captured at bind time.
        viewHolder.itemView.setOnClickListener(view -> {
            refreshOthersItem(position);
            if(itemClickListener != null) {
                itemClickListener.onSelected(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Selects only the entry at index, clears every other entry, then redraws all rows. For
     * example, with 5 provinces and index 0, only row 0 stays selected.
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

    public void performClick(){
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_name)
        TextView id_tv_name;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onSelected(CityJsonBean province);
    }

}
