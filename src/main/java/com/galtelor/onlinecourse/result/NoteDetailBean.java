/*
 * Holds a list of the nested class subjectList inside collect.bean.NoteListBean, written fully
 * qualified because this package has its own NoteListBean with the same simple name.
 */
package com.galtelor.onlinecourse.result;

import java.util.List;

public class NoteDetailBean {
    private List<com.galtelor.onlinecourse.collect.bean.NoteListBean.subjectList> subjectList;

    public List<com.galtelor.onlinecourse.collect.bean.NoteListBean.subjectList> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<com.galtelor.onlinecourse.collect.bean.NoteListBean.subjectList> subjectList) {
        this.subjectList = subjectList;
    }


}
