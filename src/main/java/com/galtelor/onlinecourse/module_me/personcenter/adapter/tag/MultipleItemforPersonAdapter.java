/*
 * Shows a list of tag rows, one for each inner list of AdditionList items. Each MyHolder gets its
 * own FlowTagLayout and HomeMultipleTagForPersonAdapter once, when the holder is created. Binding
 * a position hands that row's inner list to the tag adapter, which replaces its chips and redraws
 * them.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberPointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页多排适配器
 */
public class MultipleItemforPersonAdapter extends RecyclerView.Adapter<MultipleItemforPersonAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<List<MemberPointBean.AdditionList>> beanList = new ArrayList<>();

    public MultipleItemforPersonAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A non-null list is copied into beanList, so later changes to the caller's list don't show
     * until setData runs again; null empties the adapter.
     */
    public void setData(List<List<MemberPointBean.AdditionList>> dataList) {
        if (dataList != null) {
            beanList.clear();
            beanList.addAll(dataList);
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
        HomeMultipleTagForPersonAdapter multipleTagAdapter;

        MyHolder(View itemView) {
            super(itemView);
            item_FlowTagLayout = (FlowTagLayout) itemView.findViewById(R.id.item_FlowTagLayout);
            multipleTagAdapter = new HomeMultipleTagForPersonAdapter(mContext);
            item_FlowTagLayout.setAdapter(multipleTagAdapter);
        }

        public void init(int position) {
            // A holder's tag adapter is reused across positions, so clearAndAddAll must drop the
            // previous row's tags before adding this row's; a null inner list throws at that
            // point.
            multipleTagAdapter.clearAndAddAll(beanList.get(position));
        }
    }
}
