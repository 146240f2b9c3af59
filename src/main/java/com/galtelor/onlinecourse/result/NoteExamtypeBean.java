/*
 * Wraps a list of ExamTypeBean in typeList with a plain getter and setter and no checks; the list
 * is null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.collect.bean.ExamTypeBean;

import java.util.List;

public class NoteExamtypeBean {
    private List<ExamTypeBean> typeList;

    public List<ExamTypeBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<ExamTypeBean> typeList) {
        this.typeList = typeList;
    }
}
