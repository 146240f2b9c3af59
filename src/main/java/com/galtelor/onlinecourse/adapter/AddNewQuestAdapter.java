/*
 * Shows each category as a single name row. Tapping the name opens the next question-adding screen
 * for that category, passing the category's id and name to QuestionLabNextAddActivity.start.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionLabNextAddActivity;

import java.util.List;

public class AddNewQuestAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    public AddNewQuestAdapter(Context context, List<CategoryBean> datas) {
        super(R.layout.lab_item_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CategoryBean item) {
        TextView nameTv = (TextView) helper.getView(R.id.name_tv);
        nameTv.setText(item.getCatelogName());
        // A new listener is set on each bind, so a recycled row opens the category it shows now
        // rather than the one it first held.
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionLabNextAddActivity.start(mContext,item.getCatelogId(),item.getCatelogName());
            }
        });
    }
}
