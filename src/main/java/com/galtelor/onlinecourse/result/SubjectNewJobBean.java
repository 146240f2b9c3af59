/*
 * Pairs one PrepareTaskBean in jobMap with a list of ModelNameBean in jobTypeList. jobMap holds a
 * single bean rather than a java.util.Map, and the two fields are set independently of each other.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.exam_match.Bean.ModelNameBean;
import com.galtelor.onlinecourse.exam_match.Bean.PrepareTaskBean;

import java.util.List;

public class SubjectNewJobBean {
    private PrepareTaskBean jobMap;
    private List<ModelNameBean> jobTypeList;

    public PrepareTaskBean getJobMap() {
        return jobMap;
    }

    public void setJobMap(PrepareTaskBean jobMap) {
        this.jobMap = jobMap;
    }

    public List<ModelNameBean> getJobTypeList() {
        return jobTypeList;
    }

    public void setJobTypeList(List<ModelNameBean> jobTypeList) {
        this.jobTypeList = jobTypeList;
    }
}
