/*
 * Wraps one list of CollectionVideoBean entries under the name courses, with a plain getter and
 * setter and no copying.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.collection.beans.CollectionVideoBean;

import java.util.List;

public class GetWyCourseVideoBean {

    private List<CollectionVideoBean> courses;

    public List<CollectionVideoBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CollectionVideoBean> courses) {
        this.courses = courses;
    }
}
