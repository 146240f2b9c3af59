/*
 * Wraps a list of EvaluateCourseListBean entries, keeping the caller's list reference as given;
 * the field stays null until setEvaluateCourseList is called.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.evaluation.model.EvaluateCourseListBean;

import java.util.List;

public class EvaluateListBean {
    private List<EvaluateCourseListBean> evaluateCourseList;

    public List<EvaluateCourseListBean> getEvaluateCourseList() {
        return evaluateCourseList;
    }

    public void setEvaluateCourseList(List<EvaluateCourseListBean> evaluateCourseList) {
        this.evaluateCourseList = evaluateCourseList;
    }
}
