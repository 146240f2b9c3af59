/*
 * Holds a list of collect.bean.NoteListBean, named in full because this class has the same simple
 * name; inside this file, a bare NoteListBean means this wrapper.
 */
package com.galtelor.onlinecourse.result;

import java.util.List;

public class NoteListBean {
    private List<com.galtelor.onlinecourse.collect.bean.NoteListBean> examList;

    public List<com.galtelor.onlinecourse.collect.bean.NoteListBean> getExamList() {
        return examList;
    }

    public void setExamList(List<com.galtelor.onlinecourse.collect.bean.NoteListBean> examList) {
        this.examList = examList;
    }
}
