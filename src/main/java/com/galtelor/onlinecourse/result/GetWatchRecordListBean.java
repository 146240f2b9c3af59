/*
 * Keeps two separate lists of WatchHistoryBean, each with its own getter and setter.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_course.bean.WatchHistoryBean;

import java.util.List;

public class GetWatchRecordListBean {


    /**
     * Both lists share one element type, so nothing in the type stops an entry from landing in the
     * wrong list; each is null until set.
     */
    private List<WatchHistoryBean> weekWatchList;
    private List<WatchHistoryBean> oldWatchList;

    public List<WatchHistoryBean> getWeekWatchList() {
        return weekWatchList;
    }

    public void setWeekWatchList(List<WatchHistoryBean> weekWatchList) {
        this.weekWatchList = weekWatchList;
    }

    public List<WatchHistoryBean> getOldWatchList() {
        return oldWatchList;
    }

    public void setOldWatchList(List<WatchHistoryBean> oldWatchList) {
        this.oldWatchList = oldWatchList;
    }
}
