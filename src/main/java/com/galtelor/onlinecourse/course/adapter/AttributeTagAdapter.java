/*
 * Backs a tag layout whose tag views change their look with the item type. A spec entry takes its
 * checked, disabled or plain look from its own status string. A combined course SKU takes the
 * checked look only at the one position held as selected. Items live in an internal list filled
 * through addAll or clearAndAddAll, and each of those triggers a full redraw. setSelectedPos
 * records the selection and asks for redraws for the old and new positions when they lie inside
 * the list. getSelectedItem and isSelectedPosition read the same field, so both follow the last
 * setSelectedPos call.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.MspecMainInfoList;
import com.galtelor.onlinecourse.data.course.bean.CombCourseSkuEntity;
import com.galtelor.onlinecourse.home.util.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class AttributeTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    private final List<T> mDataList;
    /**
     * -1 means nothing is selected. Any other value is used by getSelectedItem as an index into
     * mDataList.
     */
    private int mSelectedPos = -1;
    private LayoutInflater mInflater;
    private OnTagClickListener mOnTagClickListener;

    public AttributeTagAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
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

    /**
     * Reports only the position held in mSelectedPos as selected.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return position == mSelectedPos;
    }

    /**
     * When the list passes back a recycled view, its stored ViewHolder is reused, so the two
     * findViewById lookups run only once per created view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            //加载item布局
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the layout parameters on the item layout's root are not
            // resolved against the tag container.
            convertView = mInflater.inflate(R.layout.item_attribute_common, null);
            viewHolder.tag_background = (RelativeLayout) convertView.findViewById(R.id.tag_background);
            viewHolder.tag_text = (TextView) convertView.findViewById(R.id.attribute);

            //设置Tag
            convertView.setTag(viewHolder);
        } else {
            //读取Tag
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An item that is neither a spec entry nor a combined SKU keeps whatever text and colours
        // the recycled view had last.
        T t = mDataList.get(position);
        if (t instanceof MspecMainInfoList.MainListList) {
            MspecMainInfoList.MainListList t1 = (MspecMainInfoList.MainListList) t;
            // Status "1" gives the checked look and "2" the disabled look. Null, "0" or any other
            // value falls back to the plain look, so status "3", for example, renders plain.
            if (t1.getStatus() != null && !t1.getStatus().equals("0")) {
                if (t1.getStatus().equals("1")) {
                    viewHolder.tag_background.setBackgroundResource(R.drawable.item_attribute_checked);
                    viewHolder.tag_text.setTextColor(Color.parseColor("#fffc6e0d"));
                } else if (t1.getStatus().equals("2")) {
                    viewHolder.tag_background.setBackgroundResource(R.drawable.bg_attribute_disabled);
                    viewHolder.tag_text.setTextColor(Color.parseColor("#ff959595"));
                } else {
                    viewHolder.tag_background.setBackgroundResource(R.drawable.bg_attribute_common);
                    viewHolder.tag_text.setTextColor(Color.parseColor("#ff171820"));
                }
            } else {
                viewHolder.tag_background.setBackgroundResource(R.drawable.bg_attribute_common);
                viewHolder.tag_text.setTextColor(Color.parseColor("#ff171820"));
            }
            viewHolder.tag_text.setText(t1.getSpecName());
        } else if (t instanceof CombCourseSkuEntity) {
            // For SKUs the look depends only on mSelectedPos, so moving the selection needs a
            // redraw to clear the old checked tag.
            if (this.mSelectedPos == position) {
                viewHolder.tag_background.setBackgroundResource(R.drawable.item_attribute_checked);
                viewHolder.tag_text.setTextColor(Color.parseColor("#fffc6e0d"));
            } else {
                viewHolder.tag_background.setBackgroundResource(R.drawable.bg_attribute_common);
                viewHolder.tag_text.setTextColor(Color.parseColor("#ff171820"));

            }
            viewHolder.tag_text.setText(((CombCourseSkuEntity)t).getSpecsName());


        }

        return convertView;
    }


    /**
     * Keeps the old index so that both the previously and the newly selected tags get redrawn. A
     * side holding -1 requests no redraw, and each in-range index triggers a full
     * notifyDataSetChanged through notifyDataChangedAt.
     */
    public void setSelectedPos(int selectedPos) {
        int oldPos = this.mSelectedPos;
        mSelectedPos = selectedPos;
        if (oldPos != -1) {
            notifyDataChangedAt(oldPos);
        }
        if (this.mSelectedPos != -1) {
            notifyDataChangedAt(mSelectedPos);
        }
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    /**
     * Ignores indexes outside 0 to getCount()-1, for example a stored selection of 5 after the
     * list shrank to 3 items. An index in range refreshes the whole list, not just one item.
     */
    private void notifyDataChangedAt(int pos) {
        if (pos >= 0 && pos < getCount()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Casts the selected item to CombCourseSkuEntity, so this is only meaningful while the adapter
     * holds SKUs and the selection is within the list. Returns null when nothing is selected.
     */
    public CombCourseSkuEntity getSelectedItem() {
        if (mSelectedPos != -1) {
            return (CombCourseSkuEntity) getItem(mSelectedPos);
        }
        return null;
    }

    class ViewHolder {
        TextView tag_text;
        RelativeLayout tag_background;

    }

    /**
     * Appends without clearing, so repeated calls grow the list. datas must not be null, because
     * it goes straight to List.addAll.
     */
    public void addAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addaddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears first, so the list ends up holding exactly datas. The selected position is left as it
     * was.
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        addAll(datas);
    }


    public void setOnTagClickListener(OnTagClickListener onTagClickListener){
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * Callback keyed by tag position, registered through setOnTagClickListener.
     */
    public interface OnTagClickListener {
        boolean onTagClick(int position);
    }

}
