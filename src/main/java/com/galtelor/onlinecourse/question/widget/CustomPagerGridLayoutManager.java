/*
 * Grid pager layout whose height is exactly 72 dp per row, whatever height the parent offers: 2
 * rows measure to 144 dp converted to pixels. The width spec passes through unchanged.
 */
package com.galtelor.onlinecourse.question.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.util.DeviceUtils;

public class CustomPagerGridLayoutManager extends PagerGridLayoutManager {
    private Context context;

    public CustomPagerGridLayoutManager(Context context, int rows, int columns, int orientation) {
        super(rows, columns, orientation);
        this.context = context;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, View.MeasureSpec.makeMeasureSpec(DeviceUtils.dp2Pix(context, 72f) * getRowCount(), View.MeasureSpec.EXACTLY));
    }
}
