/*
 * Lists provinces from HomeProvinceBean items, one text row each, with BaseQuickAdapter binding
 * the layout.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeProvinceBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<HomeProvinceBean,BaseViewHolder> {

    public CityAdapter(Context context, List<HomeProvinceBean> list) {
        // The list goes to BaseQuickAdapter, which calls convert for each row it binds.
        super(R.layout.item_album_city, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProvinceBean bean) {
        TextView tvCity = helper.getView(R.id.tv_city);
        tvCity.setText(bean.getProvincName());

    }
}
