/*
 * Same layout as GetCourseByVipBean but with HomeMultipleBean items; allPage defaults to 0 and is
 * not derived from the list size, so both must be set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.HomeMultipleBean;

import java.util.List;

/**
 * @Description:  获取购买课程的时候的一共页数
 */
public class GetCourseByVipNewBean {

    private int allPage;

    private List<HomeMultipleBean> courses;


    public List<HomeMultipleBean> getCourses() {
        return courses;
    }

    public void setCourses(List<HomeMultipleBean> courses) {
        this.courses = courses;
    }

    public int getAllPage() {
        return allPage;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }
}
