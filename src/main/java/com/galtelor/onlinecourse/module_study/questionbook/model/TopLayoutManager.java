/*
 * A LinearLayoutManager whose smooth scrolling ends with the target item's leading edge flush
 * against the start of the RecyclerView. The default behaviour aligns to the nearest edge instead.
 * smoothScrollToPosition creates a new scroller for each request and gives it the target position.
 */
package com.galtelor.onlinecourse.module_study.questionbook.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class TopLayoutManager extends LinearLayoutManager {

    public TopLayoutManager(Context context) {
        super(context);
    }

    public TopLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * RecyclerView uses this signature when the layout manager is named in an XML layout
     * attribute.
     */
    public TopLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        TopSmoothScroller scroller = new TopSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        // Align the target view's start with the start of the RecyclerView
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference. For example, a box starting at 0 and a view starting at 250
            // give -250, which moves the content back 250 pixels so the view starts at the top.
            // LinearSmoothScroller uses this method for both orientations.
            return (boxStart - viewStart);
        }
    }
}
