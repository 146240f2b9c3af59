/*
 * Wraps a PlanTaskBean list for a plan update; it stores and returns the caller's list reference
 * and is null until set.
 */
package com.galtelor.onlinecourse.request_bean;

import com.galtelor.onlinecourse.integral.bean.PlanTaskBean;

import java.util.List;

public class UpdatePlanNewRequest {
    private List<PlanTaskBean> beanList;

    public List<PlanTaskBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<PlanTaskBean> beanList) {
        this.beanList = beanList;
    }
}
