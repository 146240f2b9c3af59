// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the refresh layout a header reports to.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, unlike the library's interface of refresh controls.
 */
public interface RefreshLayout {
}
