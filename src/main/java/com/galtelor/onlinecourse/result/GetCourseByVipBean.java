/*
 * Pairs a LessonSetListBean course list with allPage, an int that defaults to 0 until set; a
 * caller that loops while its page number is below allPage then fetches nothing.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.course.model.LessonSetListBean;

import java.util.List;

/**
 * @Description:  获取购买课程的时候的一共页数
 */
public class GetCourseByVipBean {

    private int allPage;

    private List<LessonSetListBean> courses;

    public List<LessonSetListBean> getCourses() {
        return courses;
    }

    public void setCourses(List<LessonSetListBean> courses) {
        this.courses = courses;
    }

    public int getAllPage() {
        return allPage;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }
}
