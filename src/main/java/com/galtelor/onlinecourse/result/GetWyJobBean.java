/*
 * Holds one list of TaskListBean entries through a plain getter and setter, with no copying or
 * checks.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.material.bean.TaskListBean;

import java.util.List;

public class GetWyJobBean {

    private List<TaskListBean> jobList;

    public List<TaskListBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<TaskListBean> jobList) {
        this.jobList = jobList;
    }
}
