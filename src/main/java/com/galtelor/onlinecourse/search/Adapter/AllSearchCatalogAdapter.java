/*
 * Shows search labels as a list of tappable text chips, each styled blue with the checked
 * background when its bean is checked and grey with the common background otherwise. setData swaps
 * in a new list and redraws every row. onBindViewHolder passes the row position to the holder's
 * init, which reads the bean from beanList and attaches a fresh click handler. That handler hands
 * the bean and position to the listener given through setClickListener, so a listener should be
 * set before the list can be tapped.
 */
package com.galtelor.onlinecourse.search.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.search.bean.SearchLabelBean;

import java.util.ArrayList;
import java.util.List;

public class AllSearchCatalogAdapter extends RecyclerView.Adapter<AllSearchCatalogAdapter.ViewHolder> {
    private List<SearchLabelBean> beanList = new ArrayList<>();
    private Context mContext;
    onClickListener clickListener;

    public AllSearchCatalogAdapter(Context context) {
        this.mContext = context;
    }

    public interface onClickListener {
        void onClick(SearchLabelBean Bean, int position);
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so changes the caller makes to it
     * later appear at the next rebind.
     */
    public void setData(List<SearchLabelBean> mDatas) {
        this.beanList = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public AllSearchCatalogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 实例化viewholder
        AllSearchCatalogAdapter.ViewHolder viewHolder = new AllSearchCatalogAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_home_catalog, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AllSearchCatalogAdapter.ViewHolder holder, final int position) {
        // 绑定数据
        holder.init(position);
    }


    @Override
    public int getItemCount() {
        return beanList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        SearchLabelBean bean;

        public ViewHolder(View view) {
            super(view);
            textView= (TextView) view.findViewById(R.id.textView);
        }

        public void init(final int position) {
            // The bean is kept in a holder field; the click handler reads that field when tapped,
            // so it reports this bound bean together with the position captured at bind time.
            bean = beanList.get(position);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean, position);
                }
            });

            textView.setText(bean.getLabelName());
            // Both branches set the background and the text colour, because a reused holder would
            // otherwise keep the styling of the row it showed before.
            if( bean.isCheck()){
                textView.setBackgroundResource(R.drawable.all_catalog_checked);
                textView.setTextColor(Color.parseColor("#226CFF"));
            }else {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(R.drawable.all_catalog_common);
            }
        }

    }

    public void setClickListener(AllSearchCatalogAdapter.onClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
