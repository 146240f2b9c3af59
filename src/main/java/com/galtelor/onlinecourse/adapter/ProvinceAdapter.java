/*
 * Shows provinces as selectable chips in a RecyclerView with a single view type. Each bind stores
 * the bean in its holder, sets the name, and highlights the row whose name equals the province
 * cached under ACACHE_GLOBAL_SELECTED_PROVINCE. A tap passes the bean to the optional
 * IProvinceClickListener and then rebinds every row, so the highlight follows whatever the cache
 * holds after the listener has run.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeProvinceBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.BaseHolder> {
    private static final int VIEW_TYPE_ITEM = 0x01;
    private Context mContext;
    private List<HomeProvinceBean> dataList;
    private IProvinceClickListener listener;

    public IProvinceClickListener getListener() {
        return listener;
    }

    public void setListener(IProvinceClickListener listener) {
        this.listener = listener;
    }

    public ProvinceAdapter(Context context, List<HomeProvinceBean> list) {
        this.mContext = context;
        this.dataList = list;
    }

    /**
     * Rebinds every row, so each one reads the cached selection again.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        return new ViewHolder(layoutInflater.inflate(R.layout.home_province_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position) {
        holder.init(dataList.get(position));
    }


    @Override
    public int getItemCount() {
        // dataList must be non-null here.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    class ViewHolder extends BaseHolder {

        private TextView textView;
        private RelativeLayout back_layout;
        private LinearLayout line;

        ViewHolder(View itemView) {
            super(itemView);
            back_layout = (RelativeLayout) itemView.findViewById(R.id.back_layout);
            textView = (TextView) itemView.findViewById(R.id.name_tv);
        }

        @Override
        public void init(final HomeProvinceBean bean) {
            super.init(bean);
            textView.setText(bean.getProvincName());
            back_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                    // The refresh runs even without a listener. Because the highlight comes only
                    // from the cache, a tap alone moves no highlight unless the cache has changed
                    // by then.
                    notifyDataSetChanged();
                }
            });
            // Read from the cache on every bind, so all rows compare against the same name. An
            // empty value falls back to 全国 (nationwide), which highlights a row named exactly
            // that.
            String globalSelectedProvince = ACacheDataUtil.getInstance().getStringData(ConstantUtil.ACACHE_GLOBAL_SELECTED_PROVINCE);
            if (StringUtil.isEmpty(globalSelectedProvince)) {
                globalSelectedProvince = "全国";
            }
            // A selected row gets the selected background and orange #FB6800 text, any other row
            // the unselected background and grey #999999. Both branches set both properties
            // because recycled holders keep their old look.
            if (bean.getProvincName().equals(globalSelectedProvince)) {
                back_layout.setBackgroundResource(R.drawable.select_province_bg);
                textView.setTextColor(Color.parseColor("#FB6800"));
            } else {
                back_layout.setBackgroundResource(R.drawable.unselect_province_bg);
                textView.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * Holds the bound bean; subclasses call super.init first so that bean is set before their own
     * binding.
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

    /**
     * Receives the tapped province before the adapter rebinds its rows.
     */
    public interface IProvinceClickListener {
        public void onClick(HomeProvinceBean bean);
    }
}
