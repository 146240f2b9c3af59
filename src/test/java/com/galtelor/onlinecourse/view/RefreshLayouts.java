package com.galtelor.onlinecourse.view;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.lang.reflect.Field;

/** Asks a refresh layout's list for its next page, as pulling up past its last row does. */
public final class RefreshLayouts {

    private RefreshLayouts() {
    }

    public static void loadMore(SmartRefreshLayout more) throws ReflectiveOperationException {
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(more)).onLoadMore(more);
    }
}
