/*
 * Shows province names as tappable cells in a RecyclerView. A cell is highlighted when its name
 * matches the selected province stored in the ACacheDataUtil cache under
 * ConstantUtil.ACACHE_GLOBAL_SELECTED_PROVINCE. The adapter keeps its own copy of the rows, filled
 * through setData, and reports every position as the item view type, so every cell is built as a
 * ViewHolder. Tapping a cell hands its bean to the registered IProvinceClickListener and then
 * rebinds all rows, so each highlight is worked out again from the cache value on the next bind.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeProvinceBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeProvinceAdapter extends RecyclerView.Adapter<HomeProvinceAdapter.BaseHolder> {

    /**
     * Adapter-owned list: setData copies the beans into it, so later changes to the caller's list
     * don't show until setData is called again.
     */
    private List<HomeProvinceBean> dataList = new ArrayList<>();
    private Context mContext;
    private IProvinceClickListener listener;

    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public HomeProvinceAdapter(Context context) {
        this.mContext = context;
    }

    public IProvinceClickListener getListener() {
        return listener;
    }

    public void setListener(IProvinceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinding makes every cell read the cached selected province again, so call this after that
     * value changes somewhere other than a tap here.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and the current rows stay; an empty list clears them.
     */
    public void setData(List<HomeProvinceBean> beans) {
        if(beans != null){
            dataList.clear();
            dataList.addAll(beans);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        BaseHolder holder = null;
        // Only VIEW_TYPE_ITEM creates a holder, and getItemViewType returns that value for every
        // position.
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                holder = new ViewHolder(mInflater.inflate(R.layout.home_province_item_layout, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeProvinceAdapter.BaseHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    /**
     * Common base for the cell holders; init stores the bound bean so subclasses can read the row
     * they currently show.
     */
    static class BaseHolder extends RecyclerView.ViewHolder {
        protected HomeProvinceBean bean;

        BaseHolder(View itemView) {
            super(itemView);
        }

        public void init(HomeProvinceBean bean) {
            this.bean = bean;
        }
    }

    class TitleHolder extends BaseHolder {

        private LinearLayout line;
        private RelativeLayout back_layout;
        private TextView textView;

        TitleHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name_tv);
        }

        @Override
        public void init(HomeProvinceBean bean) {
            super.init(bean);
        }
    }

    class ViewHolder extends BaseHolder {

        private LinearLayout line;
        private RelativeLayout back_layout;
        private TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            back_layout = itemView.findViewById(R.id.back_layout);
            textView = itemView.findViewById(R.id.name_tv);
        }

        @Override
        public void init(HomeProvinceBean bean) {
            super.init(bean);
            textView.setText(bean.getProvincName());
            // A new listener is set on every bind and captures this bind's bean, so a recycled
            // cell always reports the row it shows now.
            back_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        HomeProvinceBean properity = bean;
                        listener.onClick(properity);
                    }
                    // Runs after the callback so every row re-reads the cache and the highlight
                    // can move to the newly chosen province.
                    notifyDataSetChanged();
                }
            });

            // The cache is read on each bind; when it holds nothing, the fixed fallback name is
            // compared instead, so the row with that name shows as selected.
            String value = ACacheDataUtil.getInstance().getStringData(ConstantUtil.ACACHE_GLOBAL_SELECTED_PROVINCE);
            if(StringUtil.isEmpty(value)){
                value = "全国";
            }
            // Exact, case-sensitive match: the matching row gets the type2 background with white
            // text, and every other row gets type1 with grey text.
            if(bean.getProvincName().equals(value)){
                back_layout.setBackgroundResource(R.drawable.province_bg_type2);
                textView.setTextColor(Color.parseColor("#FFFFFFFF"));
            }else{
                back_layout.setBackgroundResource(R.drawable.province_bg_type1);
                textView.setTextColor(Color.parseColor("#FF748298"));
            }

        }
    }

    /**
     * Receives the tapped row's bean; the adapter rebinds all rows right after this returns.
     */
    public interface IProvinceClickListener{
        public void onClick(HomeProvinceBean bean);
    }
}
