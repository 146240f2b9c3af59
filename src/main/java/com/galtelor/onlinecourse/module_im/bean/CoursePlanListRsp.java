/*
 * Wraps the CoursePlanEntity list of the member's planner services; dataList stays null until set,
 * so a reader must check it before iterating.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

/**
 * The member's planner services.
 */
public class CoursePlanListRsp {
    private List<CoursePlanEntity> dataList;

    public List<CoursePlanEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<CoursePlanEntity> dataList) {
        this.dataList = dataList;
    }
}
