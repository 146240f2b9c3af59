/*
 * Shows a list of RightBean items in which title items and ordinary items use different layouts,
 * but both display the item's name. getItemViewType maps each item's title flag to view type 0 or
 * 1, and getLayoutId picks the layout for that type. ClassifyHolder looks up only the text view
 * that the chosen layout provides.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.bean.RightBean;

import java.util.List;

public class ClassifyDetailAdapter extends RvAdapter<RightBean> {

    public ClassifyDetailAdapter(Context context, List<RightBean> list, RvListener listener) {
        super(context, list, listener);
    }

    /**
     * Title items are type 0 and all others type 1. The same numbers choose the layout in
     * getLayoutId and the text view in ClassifyHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).isTitle() ? 0 : 1;
    }

    @Override
    protected RvHolder getHolder(View v, int viewType) {
        return new ClassifyHolder(v, viewType, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.item_title : R.layout.item_classify_detail;
    }

    public class ClassifyHolder extends RvHolder<RightBean> {

        TextView tvCity;
        TextView tvTitle;

        public ClassifyHolder(View convertView, int viewType, RvListener listener) {
            super(convertView, viewType, listener);
            // Only the view for this type is looked up, so in each holder the other text view
            // field stays null.
            switch (viewType) {
                case 0:
                    tvTitle = convertView.findViewById(R.id.tv_title);
                    break;

                case 1:
                    tvCity = convertView.findViewById(R.id.tvCity);
                    break;
            }
        }

        @Override
        public void bindHolder(RightBean bean, int position) {
            // 根据不同的viewType绑定数据
            switch (ClassifyDetailAdapter.this.getItemViewType(position)) {
                case 0:
                    tvTitle.setText(bean.getName());
                    break;

                case 1:
                    tvCity.setText(bean.getName());
                    break;

                default:
                    break;
            }

        }

    }

}
