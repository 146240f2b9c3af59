/*
 * Pairs an int page value with a list of NewCourseListBean entries. The two fields are
 * independent, so the list length need not match the page value.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.course.model.NewCourseListBean;

import java.util.List;

public class GetMyOderListBean {
    /**
     * A primitive int, so it reads 0 when never set; any value, negative included, is stored
     * unchanged.
     */
    private int allPage;
    private List<NewCourseListBean> courseInfoList;

    public int getAllPage() {
        return allPage;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }

    public List<NewCourseListBean> getCourseInfoList() {
        return courseInfoList;
    }

    public void setCourseInfoList(List<NewCourseListBean> courseInfoList) {
        this.courseInfoList = courseInfoList;
    }
}
