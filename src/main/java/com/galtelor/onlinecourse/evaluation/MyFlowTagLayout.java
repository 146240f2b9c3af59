/*
 * Builds one child view per adapter item in reloadData, rebuilding whenever the adapter reports a
 * change, and lays the children out in wrapping lines. onMeasure both sizes the view and fills
 * mLineStarts, which getTagLayoutLine and getLinePosition read afterwards. Those answers are
 * therefore only valid after a measure and reflect the latest one, and the measure-finish listener
 * signals that they are ready. onLayout repeats the same wrapping rule against the final width to
 * place each child.
 */
package com.galtelor.onlinecourse.evaluation;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluation tags from a ListAdapter laid out left to right, wrapping to a new line when the next
 * tag does not fit. After each measure it knows how many lines the tags take and at which tag
 * each line starts, and tells the measure-finish listener.
 */
public class MyFlowTagLayout extends ViewGroup {

    private ListAdapter mAdapter;
    private DataSetObserver mObserver;
    private OnTagClickListener mOnTagClickListener;
    private OnMeasureFinishListener mOnMeasureFinishListener;
    /** Position of the first tag of each line; line 0 starts at 0. */
    private final List<Integer> mLineStarts = new ArrayList<>();

    public MyFlowTagLayout(Context context) {
        super(context);
    }

    public MyFlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        // Under an UNSPECIFIED width there is no limit to wrap against, so every tag stays on one
        // line.
        boolean wraps = widthMode != MeasureSpec.UNSPECIFIED;
        // Cleared on every pass so line starts never pile up across repeated measures. With no
        // visible child it stays empty and the line count is 0.
        mLineStarts.clear();
        int lineWidth = 0, lineHeight = 0, maxLineWidth = 0, totalHeight = 0;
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
            if (mLineStarts.isEmpty()) {
                mLineStarts.add(i);
            }
            // The lineWidth > 0 test keeps a tag wider than the whole width on a line of its own,
            // instead of opening an empty line first. Example with 300 px available and tags 120,
            // 120, 100 and 80 wide: 240 fits, 340 does not, so a line starts at tag 2, and 100 +
            // 80 stays on it, giving mLineStarts [0, 2].
            if (wraps && lineWidth > 0 && lineWidth + childWidth > available) {
                mLineStarts.add(i);
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line is never closed inside the loop, so its width and height are added here.
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY takes the given width. AT_MOST takes the widest line plus padding, capped at the
        // limit. UNSPECIFIED takes the widest line plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxLineWidth + getPaddingLeft() + getPaddingRight(), wraps ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // Called at the end of every measure, which the framework may run more than once per
        // layout pass, so the listener must tolerate repeats.
        if (mOnMeasureFinishListener != null) {
            mOnMeasureFinishListener.measureFinish();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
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
            // The margins shift the child inside its slot, and the child is given only its
            // measured size.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /** How many lines the tags took at the last measure. */
    public int getTagLayoutLine() {
        return mLineStarts.size();
    }

    /** Position of the first tag on the given line (0 = first line); past the last line, the tag count. */
    public int getLinePosition(int line) {
        return line < mLineStarts.size() ? mLineStarts.get(line) : getChildCount();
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

    public void setOnMeasureFinishListener(OnMeasureFinishListener listener) {
        mOnMeasureFinishListener = listener;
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

    private void reloadData() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // The position is copied into a final local because the click lambda captures it.
            final int position = i;
            // No view is offered for reuse, so the adapter creates every tag afresh on each
            // change.
            View child = mAdapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            // Null params get WRAP_CONTENT margin params and other kinds are converted, so every
            // child ends up with the MarginLayoutParams the casts expect.
            addView(child, lp == null ? generateDefaultLayoutParams()
                    : checkLayoutParams(lp) ? lp : generateLayoutParams(lp));
            child.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onItemClick(MyFlowTagLayout.this, v, position);
                }
            });
        }
    }

    public interface OnMeasureFinishListener {
        void measureFinish();
    }
}
