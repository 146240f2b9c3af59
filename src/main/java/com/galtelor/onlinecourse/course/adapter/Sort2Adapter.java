/*
 * Shows a list of strings in which one row, chosen by checkedPosition, is highlighted: it gets its
 * own background and text color and a visible line. Every other row gets a second background and
 * text color, and its line is hidden. Rows are built through RvAdapter using layout
 * item_sort_list_type2, and clicks are reported through RvHolder.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;

import java.util.List;

public class Sort2Adapter extends RvAdapter<String> {
    /**
     * Defaults to 0, so the first row is highlighted until setCheckedPosition is called; a value
     * outside the list highlights no row at all.
     */
    private int checkedPosition;

    /**
     * Rebinds every row, because both the previously highlighted row and the new one must be
     * redrawn.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    public Sort2Adapter(Context context, List<String> list, RvListener listener) {
        super(context, list, listener);
    }

    @Override
    protected RvHolder getHolder(View v, int viewType) {
        return new SortHolder(v, viewType, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sort_list_type2;
    }

    private class SortHolder extends RvHolder<String> {
        private TextView tvName;
        private View mView;
        private View line;

        SortHolder(View itemView, int viewType, RvListener listener) {
            super(itemView, viewType, listener);
            mView = itemView;
            tvName = itemView.findViewById(R.id.tv_sort);
            line = itemView.findViewById(R.id.line);
        }

        @Override
        public void bindHolder(String s, int position) {
            tvName.setText(s);
            // Both branches set the background, the text color and the line's visibility, so a
            // recycled row never keeps the look of its previous position. INVISIBLE rather than
            // GONE keeps the line's space, so selected and unselected rows stay the same height.
            if (position == checkedPosition) {
                mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvName.setTextColor(Color.parseColor("#FF5285FB"));
                line.setVisibility(View.VISIBLE);
            } else {
                mView.setBackgroundColor(Color.parseColor("#FFF2F6FB"));
                tvName.setTextColor(Color.parseColor("#FF333333"));
                line.setVisibility(View.INVISIBLE);
            }
        }
    }
}
