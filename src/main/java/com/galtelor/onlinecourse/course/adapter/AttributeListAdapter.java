/*
 * Shows a list of spec entries, one row per entry, and each row displays only that entry's spec
 * name. setData copies the given entries into the adapter's own list and redraws every row. Rows
 * are inflated from the common attribute item layout. Each row is filled at bind time by reading
 * the entry at its position from that list.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.MspecMainInfoList;

import java.util.ArrayList;
import java.util.List;

public class AttributeListAdapter extends RecyclerView.Adapter<AttributeListAdapter.MyHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<MspecMainInfoList.MainListList> beanList = new ArrayList<>();

    public AttributeListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to that list do
     * not reach the rows until setData is called again. A null argument swaps in a new empty list,
     * which leaves zero rows.
     */
    public void setData(List<MspecMainInfoList.MainListList> data) {
        if (data != null) {
            beanList.clear();
            beanList.addAll(data);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mLayoutInflater.inflate(R.layout.item_attribute_common, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        myHolder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {


        TextView attribute;
        com.galtelor.onlinecourse.course.model.MspecMainInfoList.MainListList bean;

        public MyHolder(View itemView) {
            super(itemView);
            attribute = itemView.findViewById(R.id.attribute);
        }

        /**
         * Reads from beanList by position, so pos must be below getItemCount. The entry is kept on
         * the holder before its spec name is shown.
         */
        public void init(int pos) {
            bean = beanList.get(pos);
            attribute.setText(bean.getSpecName());

        }
    }


}
