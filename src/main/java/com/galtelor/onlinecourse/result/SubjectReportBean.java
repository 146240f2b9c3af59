/*
 * Wraps a list of SubjectInfoBeanV2 in subjectInfoList, the same list type and accessors that
 * SubjectNoteListBean keeps beside its two extra strings.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;

import java.util.List;

public class SubjectReportBean {
    private List<SubjectInfoBeanV2> subjectInfoList;

    public List<SubjectInfoBeanV2> getSubjectInfoList() {
        return subjectInfoList;
    }

    public void setSubjectInfoList(List<SubjectInfoBeanV2> subjectInfoList) {
        this.subjectInfoList = subjectInfoList;
    }
}
