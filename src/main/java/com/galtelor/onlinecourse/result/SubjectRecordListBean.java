/*
 * Holds a list of collect.bean.NoteListBean in examList, the same shape as result.NoteListBean;
 * the full name avoids the class of that name in this package.
 */
package com.galtelor.onlinecourse.result;

import java.util.List;

public class SubjectRecordListBean {
    private List<com.galtelor.onlinecourse.collect.bean.NoteListBean> examList;

    public List<com.galtelor.onlinecourse.collect.bean.NoteListBean> getExamList() {
        return examList;
    }

    public void setExamList(List<com.galtelor.onlinecourse.collect.bean.NoteListBean> examList) {
        this.examList = examList;
    }
}
