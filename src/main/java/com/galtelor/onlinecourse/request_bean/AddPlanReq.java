/*
 * Carries a plan's begin and end dates as Strings and its task list in AddPlanActivity's nested
 * taskDetailBean type, with plain getters and setters.
 */
package com.galtelor.onlinecourse.request_bean;

import com.galtelor.onlinecourse.integral.AddPlanActivity;
import java.util.List;

/**
 * Body of the add-plan call.
 */
public class AddPlanReq {
    private String beginDate;
    private String endDate;
    /**
     * The list is stored as passed, not copied, so edits to it after setTaskDetail still show in
     * this object.
     */
    private List<AddPlanActivity.taskDetailBean> taskDetail;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<AddPlanActivity.taskDetailBean> getTaskDetail() {
        return taskDetail;
    }

    public void setTaskDetail(List<AddPlanActivity.taskDetailBean> taskDetail) {
        this.taskDetail = taskDetail;
    }
}
