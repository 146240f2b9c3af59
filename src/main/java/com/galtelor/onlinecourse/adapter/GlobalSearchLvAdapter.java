/*
 * Lists search results in a ListView and colors the first case-insensitive match of the current
 * search text in each result name. setData swaps the results and the search text together and
 * redraws. Callers get a row's bean through getData, because getItem returns null.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.GlobalSearchBean;

import java.util.List;

public class GlobalSearchLvAdapter extends BaseAdapter {
    private List<GlobalSearchBean> list;
    private String searchText;
    Context mContext;

    public GlobalSearchLvAdapter(List<GlobalSearchBean> list, Context context, String searchText) {
        this.list = list;
        this.mContext = context;
        this.searchText = searchText;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        View view = null;

        if (convertView == null) {
            holder = new Holder();

            view = LayoutInflater.from(mContext).inflate(R.layout.item_global_search, null);
            holder.search_result_tv = view.findViewById(R.id.search_result_tv);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        String str = list.get(position).getSearchName();
        SpannableString spannableString = new SpannableString(str);
        // Both strings are lowercased only for matching; the span is applied to the original text.
        // For the name "Intro to Java" and the search "java", start is 9 and the span covers 9 to
        // 13.
        if (str.toLowerCase().contains(searchText.toLowerCase())) {
            int start = str.toLowerCase().indexOf(searchText.toLowerCase());
            if (start >= 0) {
                // Only the first match is colored, and later repeats stay plain. An empty search
                // text matches at 0 with a zero-length span, so nothing is colored.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5599FE")), start, start + searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.search_result_tv.setText(spannableString);
        return view;
    }

    class Holder {
        TextView search_result_tv;
    }

    /**
     * The list and the search text are replaced together, because getView uses the current search
     * text to color every visible name.
     */
    public void setData(List<GlobalSearchBean> list, String searchText) {
        this.list = list;
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    public GlobalSearchBean getData(int position) {
        return list.get(position);
    }
}
