/*
 * Wraps a TaskListBean list under jobList with a plain getter and setter; the list is null until
 * set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.material.bean.TaskListBean;

import java.util.List;

public class GetBjyJobBean {

    private List<TaskListBean> jobList;

    public List<TaskListBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<TaskListBean> jobList) {
        this.jobList = jobList;
    }
}
