/*
 * Pairs two independent lists, the activity's time windows and its courses, each typed by a model
 * class from the event module. Nothing links an entry in one list to an entry in the other, and
 * both are null until set, so callers check each one separately.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_event.event.model.ActivityBean;
import com.galtelor.onlinecourse.module_event.event.model.ActivityTimeBean;
import java.util.List;

/**
 * The time windows and the courses of a discount activity.
 */
public class GetActivityListBean {
    private List<ActivityTimeBean> activityTimeList;
    private List<ActivityBean> activityList;

    public List<ActivityTimeBean> getActivityTimeList() {
        return activityTimeList;
    }

    public void setActivityTimeList(List<ActivityTimeBean> activityTimeList) {
        this.activityTimeList = activityTimeList;
    }

    public List<ActivityBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityBean> activityList) {
        this.activityList = activityList;
    }
}
