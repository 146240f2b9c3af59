/*
 * Response holder wrapping a planner's details, a PlannerInfoEntity from the payment model
 * package, stored in the field teacherInfo.
 */
package com.galtelor.onlinecourse.module_im.bean;

import com.galtelor.onlinecourse.payment.model.PlannerInfoEntity;

public class PlannerInfoRsp {

    private PlannerInfoEntity teacherInfo;

    public void setTeacherInfo(PlannerInfoEntity teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public PlannerInfoEntity getTeacherInfo() {
        return teacherInfo;
    }
}
