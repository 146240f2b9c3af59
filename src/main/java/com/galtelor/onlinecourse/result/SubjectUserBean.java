/*
 * Holds a list in subjectInfoList. The field has the same name as SubjectReportBean's, but its
 * element type here is SubjectCollInfoBean, not SubjectInfoBeanV2.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.version_2.model.SubjectCollInfoBean;

import java.util.List;

public class SubjectUserBean {
    private List<SubjectCollInfoBean> subjectInfoList;

    public List<SubjectCollInfoBean> getSubjectInfoList() {
        return subjectInfoList;
    }

    public void setSubjectInfoList(List<SubjectCollInfoBean> subjectInfoList) {
        this.subjectInfoList = subjectInfoList;
    }
}
