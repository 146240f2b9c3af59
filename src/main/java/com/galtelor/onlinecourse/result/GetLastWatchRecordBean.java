/*
 * Wraps one HomeHistoryBean record, not a list, and the field stays null until setWatchRecord
 * runs.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_course.bean.HomeHistoryBean;

public class GetLastWatchRecordBean {

    private HomeHistoryBean watchRecord;

    public HomeHistoryBean getWatchRecord() {
        return watchRecord;
    }

    public void setWatchRecord(HomeHistoryBean watchRecord) {
        this.watchRecord = watchRecord;
    }

}
