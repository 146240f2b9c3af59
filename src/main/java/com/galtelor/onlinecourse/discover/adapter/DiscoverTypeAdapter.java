/*
 * An adapter for the filter-condition list. Entries marked as titles render as plain headers, and
 * all other entries render as selectable chips. Selection state is not stored here: the external
 * listener handles chip clicks and supplies the map of selected conditions. A chip is highlighted
 * when the map entry under its key has the same name. setListener must be called before any chip
 * row is bound, because chip binding calls the listener without a null check.
 */
package com.galtelor.onlinecourse.discover.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.bean.ConditionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 筛选条件适配器
 */

public class DiscoverTypeAdapter extends RecyclerView.Adapter<DiscoverTypeAdapter.BaseHolder> {

    private List<ConditionBean> dataList = new ArrayList<>();
    private Context mContext;
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public ProvienceAdapter.IProvienceClickListener getListener() {
        return listener;
    }

    public void setListener(ProvienceAdapter.IProvienceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives chip clicks and owns the selected-condition map that ViewHolder.init reads on every
     * bind.
     */
    private ProvienceAdapter.IProvienceClickListener listener;

    public DiscoverTypeAdapter(Context context) {
        mContext = context;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the current rows unchanged.
     */
    public void setData(List<ConditionBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        BaseHolder holder = null;
        // getItemViewType returns only these two values, so the holder returned is never null.
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                holder = new TitleHolder(mInflater.inflate(R.layout.discover_title_item_layout, parent, false));
                break;
            case VIEW_TYPE_ITEM:
                holder = new ViewHolder(mInflater.inflate(R.layout.discover_type_item_layout, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).isTitle()){
            return VIEW_TYPE_TITLE;
        }else {
            return VIEW_TYPE_ITEM;
        }
    }

/**
 * A non-static inner class, so that it can reach the adapter's listener.
 */
class ViewHolder extends BaseHolder {
    private RelativeLayout back_layout;
    private ConditionBean bean;

    private LinearLayout line;
    private TextView textView;

    ViewHolder(View itemView) {
        super(itemView);
        back_layout = itemView.findViewById(R.id.back_layout);
        textView = itemView.findViewById(R.id.name_tv);

    }

    public void init(ConditionBean item) {
        super.init(item);
        textView.setText(item.getName());
        // The click listener is replaced on each bind so that it captures this bind's item rather
        // than an earlier one.
        back_layout.setOnClickListener(view -> {
            listener.onClick(item);
        });
        // Most search types use their type alone as the map key, so the map can hold one selection
        // per type. For type "2", the key adds the name: type "2" with name "A" becomes "2-A", so
        // several type-2 entries can be selected at once.
        String type = item.getSearchType();
        if ("2".equals(item.getSearchType())) {
            type = item.getSearchType() + "-" + item.getName();
        }
        // The chip is highlighted only when an entry exists under its key and that entry's name
        // equals this chip's name.
        if (listener.getSelectKey().get(type) != null && listener.getSelectKey().get(type).getName().equals(item.getName())) {
            back_layout.setBackgroundResource(R.drawable.lab_icon_bg4);
            textView.setTextColor(Color.parseColor("#63A2FF"));
        } else {
            back_layout.setBackgroundResource(R.drawable.lab_icon_bg3);
            textView.setTextColor(Color.parseColor("#84878F"));
        }
    }

}


    /**
     * Header rows only show the name and have no click handling.
     */
    class TitleHolder extends BaseHolder {
        private RelativeLayout back_layout;
        private ConditionBean bean;

        private LinearLayout line;
        private TextView textView;

        TitleHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name_tv);
        }

        public void init(ConditionBean item) {
            super.init(item);
            textView.setText(item.getName());
        }

    }

/**
 * A shared base class that stores the bound item. Subclasses call super.init before filling in
 * their own views.
 */
static class BaseHolder extends RecyclerView.ViewHolder {

    private ConditionBean bean;

    BaseHolder(View itemView) {
        super(itemView);
    }

    public void init(ConditionBean item) {
        bean = item;
    }

}
}
