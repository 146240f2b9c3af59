/*
 * Holds a list of the nested ExamListBeanV2.SubjectListBean type, so callers need only that inner
 * class, not an ExamListBeanV2 instance.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.model.bean.ExamListBeanV2;

import java.util.List;

public class GetKnowledgeSubjectBean {

    private List<ExamListBeanV2.SubjectListBean> subjectList;

    public List<ExamListBeanV2.SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<ExamListBeanV2.SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }
}
