/*
 * A ScrollView that forwards each scroll change to a listener. It also tells the listener when the
 * last child's bottom exactly meets the bottom of the visible area, or when the scroll position is
 * back at the top.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class StudyScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener = null;

    public StudyScrollView(Context context) {
        super(context);
    }

    public StudyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }



    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        View view = getChildAt(getChildCount() - 1);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }

        // d is the gap between the child's bottom and the visible bottom edge. For example, a
        // child bottom of 2000, height 800 and scrollY 1200 gives 0, which counts as bottom
        // reached.
        int d = view.getBottom();
        d -= (getHeight() + getScrollY());
        if (d == 0) {
            if (scrollViewListener != null) {
                scrollViewListener.onBottomReached();
            }
        } else if (getScrollY() == 0) {
            if (scrollViewListener != null) {
                scrollViewListener.onTopReached();
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public interface ScrollViewListener {
        void onScrollChanged(StudyScrollView scrollView, int x, int y, int oldx, int oldy);

        void onBottomReached();

        void onTopReached();
    }
}
