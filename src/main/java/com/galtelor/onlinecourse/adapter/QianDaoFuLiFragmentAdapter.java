/*
 * Binds a list of strings to item_qiandaofuli rows through BaseQuickAdapter; convert sets nothing,
 * so the strings only decide how many rows appear.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;

import java.util.List;

public class QianDaoFuLiFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QianDaoFuLiFragmentAdapter(Context context, List<String> data) {
        super(R.layout.item_qiandaofuli, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
