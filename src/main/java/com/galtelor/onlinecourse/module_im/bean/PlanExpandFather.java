/*
 * Parent row of an expandable plan list: a plan status bean given at construction, plus the child
 * rows under it, which are set later.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

public class PlanExpandFather {

    private List<PlanExpandChild> childList;

    private PlanStatusBean planStatusBean;

    public PlanExpandFather(PlanStatusBean planStatusBean) {
        this.planStatusBean = planStatusBean;
    }

    public PlanStatusBean getPlanStatusBean() {
        return planStatusBean;
    }

    public void setPlanStatusBean(PlanStatusBean planStatusBean) {
        this.planStatusBean = planStatusBean;
    }

    /**
     * childList stays null until this is called, so callers must check it before iterating.
     */
    public void setChildList(List<PlanExpandChild> childList) {
        this.childList = childList;
    }

    public List<PlanExpandChild> getChildList() {
        return childList;
    }
}
