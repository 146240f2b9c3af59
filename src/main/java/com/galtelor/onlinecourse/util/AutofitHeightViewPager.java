/*
 * Overrides measuring so the pager takes the height of the page at mCurrentPosition instead of
 * ViewPager's own height. Pages register their views by position. updateHeight records the
 * position and requests a layout, and onMeasure then measures that view with unlimited height and
 * forces the pager to exactly that height.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A pager inside a scrolling page that is as tall as its current page: each page registers its
 * view with setViewPosition, and updateHeight(position) resizes the pager to that page.
 */
public class AutofitHeightViewPager extends ViewPager {

    /**
     * Maps position to page view; registering a position again replaces the earlier view.
     */
    private final Map<Integer, View> mChildrenViews = new HashMap<>();
    private int mCurrentPosition;
    private int mHeight;

    public AutofitHeightViewPager(Context context) {
        super(context);
    }

    public AutofitHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(mCurrentPosition);
        if (child != null) {
            // Measured with an UNSPECIFIED height so the page reports its full content height (for
            // example 1200 px) rather than being cut to the pager's bounds.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeight = child.getMeasuredHeight();
        }
        // With no registered view, the last measured height is reused. While that height is still
        // 0, ViewPager measures with the parent's spec.
        if (mHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Sizes the pager to the page at position. */
    public void updateHeight(int position) {
        mCurrentPosition = position;
        // For an unregistered position only mCurrentPosition changes; onMeasure uses it on a later
        // layout if a view has been registered by then.
        if (mChildrenViews.containsKey(position)) {
            View child = mChildrenViews.get(position);
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(lp);
            }
            mHeight = 0;
            requestLayout();
        }
    }

    /** The view of the page at position (called by the page once its view exists). */
    public void setViewPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }
}
