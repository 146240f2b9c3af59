/*
 * Reserves a thin gap after every child in getItemOffsets and paints it in onDraw, below each row
 * for VERTICAL or to the right of each column for HORIZONTAL. The line's thickness comes from the
 * screen density, and setMargins insets the painted line without changing the gap.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin grey line between list rows (VERTICAL) or columns (HORIZONTAL), with optional margins.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final Paint paint = new Paint();
    private final int size;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Half a density-independent pixel, with a floor of one pixel. Density 3 gives 1.5, cut to
        // 1; density 4 gives 2; density 1 gives 0, which is raised to 1.
        this.size = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
        paint.setColor(Color.parseColor("#FFEEEEEE"));
    }

    /**
     * Only left and right apply to VERTICAL, and only top and bottom apply to HORIZONTAL; it
     * returns this so the call chains after the constructor.
     */
    public DividerItemDecoration setMargins(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is handled as HORIZONTAL.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every laid-out child gets a line, the last one included, drawn in the gap that
        // getItemOffsets reserved.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == VERTICAL) {
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft() + marginLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - marginRight, top + size, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop() + marginTop, left + size,
                        parent.getHeight() - parent.getPaddingBottom() - marginBottom, paint);
            }
        }
    }
}
