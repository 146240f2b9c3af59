/*
 * onScrolled records the item count and the last fully visible position. onScrollStateChanged
 * notes that scrolling happened and, when the list comes to rest, compares the two and calls
 * onLoading once. Only a LinearLayoutManager, or a subclass such as GridLayoutManager, updates
 * these values; with any other manager they stay 0 and onLoading never fires.
 */
package com.galtelor.onlinecourse.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Load-more for a list: onLoading is called once each time the list stops scrolling with its last
 * row showing, after a scroll downwards.
 */
public abstract class onLoadMoreListener extends RecyclerView.OnScrollListener {

    private int countItem;
    private int lastItem;
    private boolean isScrolled = false;

    /** countItem rows in all, the last visible one at lastItem. */
    protected abstract void onLoading(int countItem, int lastItem);

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            isScrolled = true;
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrolled) {
            isScrolled = false;
            // Example: with 20 rows and row 19 fully visible, onLoading(20, 19) is called. An
            // empty list never triggers it.
            if (countItem > 0 && lastItem == countItem - 1) {
                onLoading(countItem, lastItem);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            countItem = lm.getItemCount();
            lastItem = ((LinearLayoutManager) lm).findLastCompletelyVisibleItemPosition();
        }
    }
}
