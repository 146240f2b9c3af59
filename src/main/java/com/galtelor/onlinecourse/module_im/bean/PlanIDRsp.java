/*
 * Response holder that carries a single plan id as a string.
 */
package com.galtelor.onlinecourse.module_im.bean;

public class PlanIDRsp {

    private String planId;

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanId() {
        return planId;
    }
}
