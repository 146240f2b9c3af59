/*
 * Wraps a single list of FreeLiveBean entries. The setter stores the caller's list reference, so
 * later changes to that list show through the getter.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.FreeLiveBean;

import java.util.List;

public class GetRubLiveCourseCalendarBean {

    private List<FreeLiveBean> halfMonthLiveCourseInfo;

    public List<FreeLiveBean> getHalfMonthLiveCourseInfo() {
        return halfMonthLiveCourseInfo;
    }

    public void setHalfMonthLiveCourseInfo(List<FreeLiveBean> halfMonthLiveCourseInfo) {
        this.halfMonthLiveCourseInfo = halfMonthLiveCourseInfo;
    }
}
