/*
 * Gson fills dataList from the response's "data" JSON array, and the plain getter and setter
 * expose that test task list.
 */
package com.galtelor.onlinecourse.bjy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 测验任务列表
 */

public class JobListRsp {
    @SerializedName("data")
    private List<TaskListBean> dataList;

    public void setDataList(List<TaskListBean> dataList) {
        this.dataList = dataList;
    }

    public List<TaskListBean> getDataList() {
        return dataList;
    }
}
