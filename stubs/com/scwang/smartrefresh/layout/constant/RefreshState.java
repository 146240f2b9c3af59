// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the states a refresh header goes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /**
     * Only the pull-down states here; the library also has load-more and two-level ones.
     */
    None, PullDownToRefresh, PullDownCanceled, ReleaseToRefresh, RefreshReleased, Refreshing, RefreshFinish
}
