/*
 * Follows the SnapHelper flow. findSnapView names the first cell of the nearest page after a drag,
 * findTargetSnapPosition picks the page a fling should end on, and the scroller from
 * createScroller carries the list there. Every distance comes from the layout manager's
 * distanceToPage. With any other layout manager it never snaps.
 */
package com.galtelor.onlinecourse.question.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Makes a PagerGridLayoutManager list stop on whole pages: a fling goes one page on, a drag
 * settles on the nearest page.
 */
public class PagerGridSnapHelper extends SnapHelper {

    private RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Stored first because createScroller needs its context.
        mRecyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return new int[2];
        }
        return ((PagerGridLayoutManager) layoutManager).distanceToPage(layoutManager.getPosition(targetView));
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        int first = ((PagerGridLayoutManager) layoutManager).firstPositionOfCurrentPage();
        // Null when that cell is not laid out, and then no snap happens.
        return layoutManager.findViewByPosition(first);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int page = manager.getPageIndexByOffset();
        int[] d = manager.distanceToPage(page * manager.getOnePageSize());
        int offset = manager.canScrollHorizontally() ? -d[0] : -d[1];
        // offset is how far past the current page's start the list sits. With 600 px pages at
        // offset 650 (page 1, offset 50), a forward fling goes to page 2. At 550 (page 1, offset
        // -50) it stays on page 1, which already lies ahead.
        if (velocity > 0 && offset >= 0) {
            page++;
        } else if (velocity < 0 && offset <= 0) {
            page--;
        }
        // With no pages the upper bound is -1 and the lower one wins, giving position 0.
        page = Math.max(0, Math.min(page, manager.getTotalPageCount() - 1));
        return page * manager.getOnePageSize();
    }

    @Nullable
    @Override
    protected RecyclerView.SmoothScroller createScroller(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) || mRecyclerView == null) {
            return null;
        }
        return new LinearSmoothScroller(mRecyclerView.getContext()) {
            @Override
            protected void onTargetFound(@NonNull View targetView, @NonNull RecyclerView.State state, @NonNull Action action) {
                int[] d = calculateDistanceToFinalSnap(layoutManager, targetView);
                // The slowdown time follows the longer axis; a zero distance gives no time, and
                // the action is left unchanged.
                int time = calculateTimeForDeceleration(Math.max(Math.abs(d[0]), Math.abs(d[1])));
                if (time > 0) {
                    action.update(d[0], d[1], time, mDecelerateInterpolator);
                }
            }
        };
    }
}
