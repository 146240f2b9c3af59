/*
 * Adds lazy loading to RxBaseFragment. Both onResume and setUserVisibleHint check the same guard,
 * so whichever of them comes last triggers the load, and the flag resets when the view goes away.
 */
package com.galtelor.onlinecourse.common;

import androidx.databinding.ViewDataBinding;

/**
 * RxBaseFragment whose first request waits until the page is shown: loadData runs once per
 * created view, the first time the fragment is both resumed and visible to the user (a pager's
 * other pages stay unloaded until they are selected).
 */
public abstract class RxLazyLoadFragment<V extends ViewDataBinding> extends RxBaseFragment<V> {

    /**
     * True once loadData has run for the current view; it stops a second call when both callbacks
     * fire.
     */
    private boolean isLoaded;

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Binding is set only in onCreateView, so a hint that arrives before the view exists loads
        // nothing. For example, a page selected before it resumes loads in onResume, and a page
        // that is resumed but hidden loads when its hint turns true.
        if (!isLoaded && isResumed() && getUserVisibleHint() && binding != null) {
            isLoaded = true;
            loadData();
        }
    }

    /**
     * First data request of the page; subclasses may also call it again to refresh.
     */
    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view is empty again and loads on its next showing.
        isLoaded = false;
    }
}
