/*
 * Supplies label-name views from a list of LabelListBean to any widget that takes a BaseAdapter.
 * Views are recycled through a ViewHolder stored as each view's tag. The list changes only through
 * addAll or clearAndAddAll, and each of these ends in notifyDataSetChanged.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.MaterialGuideBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialTagAdapter extends BaseAdapter {

        private List<MaterialGuideBean.LabelListBean> mDataList;
        private Context mContext;
        private LayoutInflater mInflater;

        public MaterialTagAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
            mDataList = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null view means a fresh row: it is inflated and its holder is stored as the tag. A
            // recycled view reuses that holder instead of calling findViewById again.
            if (view == null) {
                viewHolder = new ViewHolder();
                // Inflating with a null root means the layout_ attributes on the row's root
                // element are not applied.
                view = mInflater.inflate(R.layout.item_tag_material, null);
                viewHolder.textView = (TextView) view.findViewById(R.id.textView);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            MaterialGuideBean.LabelListBean bean = mDataList.get(position);
            viewHolder.textView.setText(bean.getLabelName());
            return view;
        }

        class ViewHolder {
            TextView textView;
        }

        /**
         * Clears first and then delegates to addAll, so only one change notification is sent.
         */
        public void clearAndAddAll(List<MaterialGuideBean.LabelListBean> datas) {
            mDataList.clear();
            addAll(datas);
        }

        public void addAll(List<MaterialGuideBean.LabelListBean> datas) {
            mDataList.addAll(datas);
            notifyDataSetChanged();
        }

    /**
     * Uses the same dp-to-pixel rounding as elsewhere. For example, 10dp at density 1.5 gives
     * 15.5, which is truncated to 15.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
