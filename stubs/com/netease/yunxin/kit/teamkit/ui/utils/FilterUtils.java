// Stand-in for NetEase XKit's list filter (com.netease.yunxin.kit.teamkit.ui.utils.FilterUtils).
package com.netease.yunxin.kit.teamkit.ui.utils;

import java.util.ArrayList;
import java.util.List;

public final class FilterUtils {
    public interface Filter<T> {
        boolean accept(T item);
    }

    private FilterUtils() {
    }

    /** A new list of the items the filter accepts, in order; empty for a null list. */
    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (filter.accept(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
