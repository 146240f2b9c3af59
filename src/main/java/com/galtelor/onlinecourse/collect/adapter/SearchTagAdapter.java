/*
 * Backs a list of search-history tags from an internal list that callers replace with
 * clearAndAddAll or extend with addAll, both ending in notifyDataSetChanged so the view rebinds.
 * getView inflates or recycles a row, fills in its text, shows the delete area only when the
 * bean's showDelete flag is true, and forwards taps to the two listener interfaces. Both listeners
 * must be set before any row is tapped, since the handlers call them without checks.
 */
package com.galtelor.onlinecourse.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collect.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapter extends BaseAdapter {
    /**
     * Created empty in the constructor and changed only by clearAndAddAll and addAll, so it is
     * never null.
     */
    private List<SearchHistoryBean> mDataList;
    private LayoutInflater mInflater;
    private Context mContext;
    private DeleteListener deleteListener;
    private ItemClickListener ItemClickListener;

    public SearchTagAdapter(Context context) {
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
        // The id is just the position, so it does not identify an item once the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated once and its holder stored with setTag, so findViewById runs only
        // once per row view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_search_history, null);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.delete = ( LinearLayout ) convertView.findViewById(R.id.ll_delete);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = ( ViewHolder ) convertView.getTag();
        }
        final SearchHistoryBean  bean = mDataList.get(position);
        viewHolder.content.setText(bean.getContent());
        // Both branches set visibility because a recycled row keeps whatever state its previous
        // item left.
        if (bean.isShowDelete()){
            viewHolder.delete.setVisibility(View.VISIBLE);
        }else{
            viewHolder.delete.setVisibility(View.GONE);
        }
        // Handlers are reattached on every bind so a recycled row reports its current position and
        // bean.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 deleteListener.onClick(position);
            }
        });
        viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ItemClickListener.LongClick();
                // Returning true consumes the long press, so the plain click handler does not also
                // fire.
                return true;
            }
        });

        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemClickListener.onClick(bean);
            }
        });

        return convertView;
    }

    /**
     * 清楚所有数据，并添加新数据源
     * @param newData
     */
    public void clearAndAddAll(List<SearchHistoryBean> newData) {
        // Clearing does not notify; the refresh comes from addAll, so one notification covers both
        // steps.
        mDataList.clear();
        addAll(newData);

    }

    /**
     * 在原的基础上添加数据
     * @param newData
     */
    public void addAll(List<SearchHistoryBean> newData) {
        // Only the elements are copied into mDataList; newData must not be null, and an empty list
        // still triggers a refresh.
        mDataList.addAll(newData);
        notifyDataSetChanged();
    }



    class ViewHolder {

        TextView content;
        LinearLayout delete;
    }


    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        ItemClickListener = listener;
    }

    public interface DeleteListener {
        void onClick(int position);
    }

    public interface ItemClickListener {
        void onClick(SearchHistoryBean item);

        void LongClick();
    }
}
