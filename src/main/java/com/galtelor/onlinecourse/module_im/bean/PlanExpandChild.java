/*
 * Child row of an expandable plan list: one day bean kept together with a list of plan content
 * beans, both null until set.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

public class PlanExpandChild {

    private List<PlanContentBean> planContentBeanList;

    private PlanDayBean planDayBean;

    public void setPlanContentBeanList(List<PlanContentBean> planContentBeanList) {
        this.planContentBeanList = planContentBeanList;
    }

    public List<PlanContentBean> getPlanContentBeanList() {
        return planContentBeanList;
    }

    public void setPlanDayBean(PlanDayBean planDayBean) {
        this.planDayBean = planDayBean;
    }

    public PlanDayBean getPlanDayBean() {
        return planDayBean;
    }
}
