/*
 * Adds spacing between the cells of a grid RecyclerView. Each item's horizontal gap is split
 * between its left and right insets so that the columns keep equal widths, and every row after the
 * first gets a top gap. While dragging mode is on, holders that are not recyclable return before
 * any offset is set.
 */
package com.galtelor.onlinecourse.home.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.util.LogUtil;

public class DragGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final String TAG = "DragGridSpaceItemDecoration";
    private int mSpanCount; //列数
    private int mRowSpacing; //行与行之间的距离
    private int mColumnSpacing; //列与列之间的距离
    /**
     * Toggled from outside through setDragging; it only changes behaviour for non-recyclable
     * holders.
     */
    private boolean mIsDragging = false;

    public DragGridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }

    public void setDragging(boolean dragging) {
        mIsDragging = dragging;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mIsDragging) {
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
            // Leaves outRect exactly as it was passed in for this view.
            if (!viewHolder.isRecyclable()) return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Assumes each item fills one span; a span count of zero throws ArithmeticException here.
        int column = position % mSpanCount;
        // With 3 columns and 30 px spacing, columns 0, 1 and 2 get left insets of 0, 10 and 20 and
        // right insets of 20, 10 and 0. Each column therefore loses 20 px, and adjacent right plus
        // left insets add up to 30. Integer division rounds when the spacing is not a multiple of
        // the column count.
        outRect.left = column * mColumnSpacing / mSpanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
        // Only items past the first row, for example position 3 or later with 3 columns, get a top
        // gap; the first row's top is not set here.
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
        LogUtil.d(TAG, "position:" + position + " column:" + column + " left:" + outRect.left
                + " right:" + outRect.right + " top:" + outRect.top);
    }
}
