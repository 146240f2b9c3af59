/*
 * Holds one child per adapter item, rebuilt by reloadData whenever the adapter reports a change,
 * and places the children in wrapping rows. onMeasure works out the rows to size the view, and
 * onLayout repeats the same rule against the final width to place each child. Selection lives in
 * the adapter, not here: when the adapter implements OnInitSelectedPosition, each child's selected
 * state is copied from it on every rebuild, and getSelectedList asks it afresh each time. Each tap
 * calls the click listener first and the select listener second.
 */
package com.galtelor.onlinecourse.home.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags from a ListAdapter laid out left to right, wrapping to a new row when the next tag does
 * not fit. A tap reports the tag; an adapter that implements OnInitSelectedPosition decides which
 * tags show as selected, and the select listener gets those positions after each tap.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter mAdapter;
    private DataSetObserver mObserver;
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        // Without a width limit (UNSPECIFIED) nothing wraps, and all tags share one row.
        boolean wraps = widthMode != MeasureSpec.UNSPECIFIED;

        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Margins go through measureChildWithMargins, one reason every child must carry
            // MarginLayoutParams.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps an over-wide tag on its own row instead of opening an
            // empty row first. Example with 250 px available and three tags 100 wide: 200 fits,
            // 300 does not, so the third tag starts a second row, the widest row is 200, and the
            // height is the sum of both rows.
            if (wraps && lineWidth > 0 && lineWidth + childWidth > available) {
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY takes the given width. AT_MOST takes the widest row plus padding, capped at the
        // limit. UNSPECIFIED takes the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxLineWidth + getPaddingLeft() + getPaddingRight(), wraps ? widthSize : Integer.MAX_VALUE);
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        // Height follows the spec by hand: EXACTLY takes the given size, AT_MOST caps the content
        // height, and UNSPECIFIED keeps it. For example, content of 180 under AT_MOST 120 gives
        // 120.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Uses the same wrap rule as onMeasure, with x counted from the left padding, so the
            // first tag of a row never wraps.
            if (x > getPaddingLeft() && x - getPaddingLeft() + childWidth > available) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // The margins shift the child inside its slot, and the child is given only its
            // measured size.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Keeps margins written in XML, since the casts in onMeasure and onLayout need
        // MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaches from the previous adapter so its changes no longer rebuild this layout.
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        // Clears the tags even when the new adapter is null, leaving an empty layout.
        removeAllViews();
        mAdapter = adapter;
        if (mAdapter != null) {
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mObserver);
            reloadData();
        }
    }

    /** The positions the adapter reports as selected. */
    public List<Integer> getSelectedList() {
        // Built afresh on every call, so it reflects the adapter's selection at that moment. An
        // adapter without OnInitSelectedPosition always gives an empty list.
        List<Integer> selected = new ArrayList<>();
        if (mAdapter instanceof OnInitSelectedPosition) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                if (((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)) {
                    selected.add(i);
                }
            }
        }
        return selected;
    }

    private void reloadData() {
        // The current children are kept aside and offered back by position as convertView, so an
        // adapter that reuses convertView keeps the same view objects across rebuilds.
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // Positions beyond the old child count get null, so new items are created fresh.
            View convert = i < old.size() ? old.get(i) : null;
            View child = mAdapter.getView(i, convert, this);
            if (mAdapter instanceof OnInitSelectedPosition) {
                // Applied after getView on every rebuild, so the adapter's reported selection
                // overrides any selected state set on the view inside getView.
                child.setSelected(((OnInitSelectedPosition) mAdapter).isSelectedPosition(i));
            }
            LayoutParams lp = child.getLayoutParams();
            // Null params get WRAP_CONTENT margin params and other kinds are converted, so every
            // child ends up with the MarginLayoutParams the casts expect.
            addView(child, lp == null ? generateDefaultLayoutParams()
                    : checkLayoutParams(lp) ? lp : generateLayoutParams(lp));
            // This replaces any click listener the adapter set on the view in getView.
            child.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onItemClick(FlowTagLayout.this, v, position);
                }
                if (mOnTagSelectListener != null) {
                    // Queried after the click listener has run, so a selection change made there
                    // is already in the list.
                    mOnTagSelectListener.onItemSelect(FlowTagLayout.this, getSelectedList());
                }
            });
        }
    }
}
