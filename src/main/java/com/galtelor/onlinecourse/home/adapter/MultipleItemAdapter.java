/*
 * Shows a list of groups in a RecyclerView, with each row holding a FlowTagLayout filled from one
 * inner list of AdditionList entries. setData replaces the outer list and rebinds every row. Each
 * holder creates one HomeMultipleTagAdapter when it is constructed. Binding a row replaces that
 * tag adapter's contents with the group at the row's position.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class MultipleItemAdapter extends RecyclerView.Adapter<MultipleItemAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public MultipleItemAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    private List<List<HomeMultipleBean.AdditionList>> beanList = new ArrayList<List<HomeMultipleBean.AdditionList>>();

    /**
     * Both an empty list and null leave the adapter with no rows. A non-null list is copied into
     * the existing list, and null swaps in a new empty list.
     */
    public void setData(List<List<HomeMultipleBean.AdditionList>> mBeanList) {
        if (mBeanList != null) {
            beanList.clear();
            beanList.addAll(mBeanList);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    private void sortData() {
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_multiple_layout, parent, false);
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

        FlowTagLayout item_FlowTagLayout;
        HomeMultipleTagAdapter multipleTagAdapter;

        /**
         * The tag adapter is created per holder, not per bind, so recycled holders reuse it. That
         * is why init replaces its contents instead of appending, which would stack tags from rows
         * shown earlier.
         */
        MyHolder(View view) {
            super(view);
            item_FlowTagLayout = (FlowTagLayout) view.findViewById(R.id.item_FlowTagLayout);
            multipleTagAdapter = new HomeMultipleTagAdapter(mContext);
            item_FlowTagLayout.setAdapter(multipleTagAdapter);
        }

        public void init(int index) {
            multipleTagAdapter.clearAndAddAll(beanList.get(index));
        }
    }

}
