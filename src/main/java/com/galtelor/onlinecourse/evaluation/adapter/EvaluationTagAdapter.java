/*
 * Supplies views for a list of evaluation keyword tags in an AdapterView, each showing its
 * keywords followed by its count in parentheses, e.g. "Clear(12)". The status passed at
 * construction fixes the styling. With "0" every tag gets the same background and color; with "1"
 * each tag takes a checked or common style from its bean's isChecked. Rows are inflated once and
 * reused through a ViewHolder stored as the view's tag, and data enters only through the add
 * methods, each of which redraws the list.
 */
package com.galtelor.onlinecourse.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.evaluation.model.EvaluationTagBean;
import com.galtelor.onlinecourse.home.util.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class EvaluationTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {
    /**
     * Display mode: values other than "0" and "1" leave tag rows without styling or text from this
     * adapter.
     */
    private String status="0";//0 无点击 1有点击
    private final Context mContext;
    private LayoutInflater mInflater;
    private final List<T> mDataList;

    public interface OnTagClickListener {
        boolean onTagClick(int position);
    }

    private OnTagClickListener mOnTagClickListener;

    public EvaluationTagAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataList = new ArrayList<>();
    }
    public EvaluationTagAdapter(Context context,String status) {
        mContext = context;
        this.status=status;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated only when there is no view to reuse; its text view is cached in a
        // ViewHolder set as the view's tag, so reused rows skip the lookup.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.bg_item_evaluation, null);
            viewHolder.tag_text = convertView.findViewById(R.id.evaluation_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final T tag = mDataList.get(position);
        // Only EvaluationTagBean items are styled and labelled; for any other type a reused row
        // keeps whatever it showed before.
        if(tag instanceof EvaluationTagBean&&"0".equals(status)){
            viewHolder.tag_text.setBackgroundResource(R.drawable.bg_item_evaluation);
            viewHolder.tag_text.setTextColor(Color.parseColor("#ff497fff"));
            EvaluationTagBean bean= (EvaluationTagBean) tag;
            String text=bean.getKeyWords()+"("+bean.getCount()+")";
            viewHolder.tag_text.setText(text);
        }else if(tag instanceof EvaluationTagBean&&"1".equals(status)){
            EvaluationTagBean bean= (EvaluationTagBean) tag;
            // In mode "1" both branches set the same text; only the background and text color
            // follow the checked state.
            if(bean.isChecked()){
                viewHolder.tag_text.setBackgroundResource(R.drawable.bg_item_evaluation_checked);
                viewHolder.tag_text.setTextColor(Color.parseColor("#ff497fff"));
                String text=bean.getKeyWords()+"("+bean.getCount()+")";
                viewHolder.tag_text.setText(text);
            }else{
                viewHolder.tag_text.setBackgroundResource(R.drawable.bg_item_evaluation_common);
                viewHolder.tag_text.setTextColor(Color.parseColor("#ff3b464e"));
                String text=bean.getKeyWords()+"("+bean.getCount()+")";
                viewHolder.tag_text.setText(text);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tag_text;
    }

    /**
     * Appends to the existing tags; clearAndAddAll empties the list first to replace them.
     */
    public void addAll(List<T> listData) {
        mDataList.addAll(listData);
        notifyDataSetChanged();
    }
    /**
     * Appends exactly as addAll does.
     */
    public void addaddAll(List<T> listData) {
        mDataList.addAll(listData);
        notifyDataSetChanged();
    }


    public void clearAndAddAll(List<T> listData) {
        mDataList.clear();
        addAll(listData);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Reports every even position (0, 2, 4 and so on) as initially selected, whatever the
        // data.
        return position % 2 == 0;
    }

    /**
     * 绑定标签点击回调监听事件
     *
     * @param listener
     */
    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }
}
