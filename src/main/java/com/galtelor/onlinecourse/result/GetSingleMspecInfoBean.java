/*
 * Holds one list of TeacherSelectBean entries. The setter keeps the passed reference as is, so the
 * caller and this object share the same list.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_course.bean.TeacherSelectBean;

import java.util.List;

public class GetSingleMspecInfoBean {


    private List<TeacherSelectBean> teacherList;

    public List<TeacherSelectBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherSelectBean> teacherList) {
        this.teacherList = teacherList;
    }
}
