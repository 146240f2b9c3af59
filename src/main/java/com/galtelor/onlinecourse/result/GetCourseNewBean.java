/*
 * Wraps one CollectionModuleBean list named courses with a plain getter and setter; the list stays
 * null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.collection.beans.CollectionModuleBean;

import java.util.List;

public class GetCourseNewBean {

    private List<CollectionModuleBean> courses;

    public List<CollectionModuleBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CollectionModuleBean> courses) {
        this.courses = courses;
    }

}
