/*
 * Wraps one list of SubjectInfoBeanV2 entries with a plain getter and setter. Nothing is copied or
 * checked, and the list is null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;

import java.util.List;

public class GetSubjectBean {

    private List<SubjectInfoBeanV2> subjectInfoList;

    public List<SubjectInfoBeanV2> getSubjectInfoList() {
        return subjectInfoList;
    }

    public void setSubjectInfoList(List<SubjectInfoBeanV2> subjectInfoList) {
        this.subjectInfoList = subjectInfoList;
    }
}
