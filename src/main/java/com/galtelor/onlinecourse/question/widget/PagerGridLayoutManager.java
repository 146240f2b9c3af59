/*
 * Places cells by arithmetic instead of by measuring. A position's page, row and column give its
 * rectangle, and one scroll offset per axis shifts those rectangles onto the screen. Scrolling
 * changes the offset and rebuilds the visible cells through fill. The page count and the resting
 * page go to the listener only when they change. distanceToPage is shared with the snap helper and
 * smoothScrollToPage for moving by whole pages.
 */
package com.galtelor.onlinecourse.question.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid cut into pages of rows x columns cells, the pages side by side (HORIZONTAL) or one
 * below the other (VERTICAL). Every cell of a page has the same size: the list's width divided
 * by the columns, its height by the rows. The page listener gets the page count and the page
 * that comes to rest.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private final int mOnePageSize;
    /**
     * Scroll offsets in pixels from the start of the first page; only the one for the orientation
     * ever leaves 0.
     */
    private int mOffsetX;
    private int mOffsetY;
    private PageListener mPageListener;
    /**
     * Both start at -1, so the first layout always notifies, and setPageListener can replay a
     * count already known.
     */
    private int mLastPageCount = -1;
    private int mLastPageIndex = -1;
    private RecyclerView mRecyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOrientation = orientation;
        // Rows and columns below 1 become 1, so the page size is never 0 in the divisions below.
        mOnePageSize = mRows * mColumns;
    }

    public int getRowCount() {
        return mRows;
    }

    public int getColumnsCount() {
        return mColumns;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
        // A listener set after a layout gets the current page count at once.
        if (mLastPageCount >= 0 && pageListener != null) {
            pageListener.onPageSizeChanged(mLastPageCount);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept for smoothScrollToPage, which does nothing until this runs.
        mRecyclerView = view;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int itemWidth() {
        // Integer division: a 600 px page with 7 columns makes 85 px cells and leaves 5 px unused
        // at the end.
        return pageWidth() / mColumns;
    }

    private int itemHeight() {
        return pageHeight() / mRows;
    }

    public int getTotalPageCount() {
        int count = getItemCount();
        // Rounded up: 13 items in pages of 6 make 3 pages.
        return count <= 0 ? 0 : (count + mOnePageSize - 1) / mOnePageSize;
    }

    private int maxScroll() {
        int pages = Math.max(getTotalPageCount() - 1, 0);
        // This is the offset of the last page's start: 3 pages of 600 px allow up to 1200.
        return mOrientation == HORIZONTAL ? pages * pageWidth() : pages * pageHeight();
    }

    /** The page now at the start of the list. */
    public int getPageIndexByOffset() {
        if (mOrientation == HORIZONTAL) {
            // Rounds to the nearest page: offset 350 of 600 is 0.58, so page 1. A zero page size
            // gives page 0.
            return pageWidth() <= 0 ? 0 : Math.round(mOffsetX / (float) pageWidth());
        }
        return pageHeight() <= 0 ? 0 : Math.round(mOffsetY / (float) pageHeight());
    }

    /** Where the cell of position sits, with the list not scrolled. */
    private Rect itemRect(int position) {
        // Example with 2 rows, 3 columns, a 600 by 400 page and horizontal pages: position 8 is
        // page 1, index 2, row 0, column 2. Its left is 400 + 600 plus padding, and its top is the
        // padding.
        int page = position / mOnePageSize;
        int index = position % mOnePageSize;
        int row = index / mColumns;
        int col = index % mColumns;
        int left = col * itemWidth() + getPaddingLeft();
        int top = row * itemHeight() + getPaddingTop();
        if (mOrientation == HORIZONTAL) {
            left += page * pageWidth();
        } else {
            top += page * pageHeight();
        }
        return new Rect(left, top, left + itemWidth(), top + itemHeight());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            // With no items the offsets reset, so the next fill starts at the first page.
            removeAndRecycleAllViews(recycler);
            mOffsetX = mOffsetY = 0;
            notifyPageCount();
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Offsets are clamped to the current content, so a list that shrank from 3 pages to 1
        // moves back from 1200 to 0. The other axis is held at 0.
        mOffsetX = Math.max(0, Math.min(mOffsetX, mOrientation == HORIZONTAL ? maxScroll() : 0));
        mOffsetY = Math.max(0, Math.min(mOffsetY, mOrientation == VERTICAL ? maxScroll() : 0));
        fill(recycler);
        notifyPageCount();
        notifyPageSelect();
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every cell is scrapped and the visible ones rebuilt, so no cell keeps a place from
        // before the scroll.
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(mOffsetX, mOffsetY, mOffsetX + getWidth(), mOffsetY + getHeight());
        int page = getPageIndexByOffset();
        // Only the current page and its neighbours are tested, since the rounded page index is
        // never more than one page from any visible part.
        int first = Math.max(0, (page - 1) * mOnePageSize);
        int last = Math.min(getItemCount(), (page + 2) * mOnePageSize);
        for (int i = first; i < last; i++) {
            Rect rect = itemRect(i);
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            Rect insets = new Rect();
            calculateItemDecorationsForChild(child, insets);
            // Decoration insets are taken out of the cell, so the decorated view fills exactly its
            // rectangle.
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, rect.width() - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, rect.height() - insets.top - insets.bottom), View.MeasureSpec.EXACTLY));
            layoutDecorated(child, rect.left - mOffsetX, rect.top - mOffsetY,
                    rect.right - mOffsetX, rect.bottom - mOffsetY);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns how much was used, so the list knows when it hits an end: offset 1150, dx 100
        // and max 1200 move 50 and return 50.
        int target = Math.max(0, Math.min(mOffsetX + dx, maxScroll()));
        int consumed = target - mOffsetX;
        mOffsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mOffsetY + dy, maxScroll()));
        int consumed = target - mOffsetY;
        mOffsetY = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The selected page is reported only when scrolling rests, or after a layout.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPageSelect();
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return maxScroll() + pageWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mOffsetY;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return maxScroll() + pageHeight();
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return pageHeight();
    }

    /** The distance from where the list is now to the start of position's page. */
    int[] distanceToPage(int position) {
        Rect rect = itemRect(position - position % mOnePageSize);
        // Subtracting the padding turns the cell's corner into the page start. For position 8
        // above this is 600 minus the offset, so at offset 350 there are 250 px still to go
        // forward.
        return new int[]{rect.left - getPaddingLeft() - mOffsetX, rect.top - getPaddingTop() - mOffsetY};
    }

    /** The first position of the page shown now. */
    int firstPositionOfCurrentPage() {
        return getPageIndexByOffset() * mOnePageSize;
    }

    int getOnePageSize() {
        return mOnePageSize;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] d = distanceToPage(targetPosition);
        // Only the sign matters; the smooth scroller uses it to head towards the page until the
        // target cell is laid out.
        return new PointF(Integer.signum(d[0]), Integer.signum(d[1]));
    }

    @Override
    public void scrollToPosition(int position) {
        // A negative position goes to page 0. The offset is not clamped here; the layout that
        // requestLayout triggers clamps it.
        int page = Math.max(0, position) / mOnePageSize;
        if (mOrientation == HORIZONTAL) {
            mOffsetX = page * pageWidth();
        } else {
            mOffsetY = page * pageHeight();
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        // Aims at the first cell of the page, so the page, not the cell, ends at the start.
        scroller.setTargetPosition(position - position % mOnePageSize);
        startSmoothScroll(scroller);
    }

    /** Goes to the page pageIndex. */
    public void smoothScrollToPage(int pageIndex) {
        if (mRecyclerView != null) {
            // The page index is not checked against the page count; the scroll methods stop at the
            // last page.
            int[] d = distanceToPage(Math.max(0, pageIndex) * mOnePageSize);
            mRecyclerView.smoothScrollBy(d[0], d[1]);
        }
    }

    private void notifyPageCount() {
        int count = getTotalPageCount();
        if (count != mLastPageCount) {
            mLastPageCount = count;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(count);
            }
        }
    }

    private void notifyPageSelect() {
        int page = getPageIndexByOffset();
        if (page != mLastPageIndex) {
            mLastPageIndex = page;
            if (mPageListener != null) {
                mPageListener.onPageSelect(page);
            }
        }
    }
}
