/*
 * Pairs a list of HomeMultipleBean entries with an int page value; the two fields are set
 * independently, and nothing keeps them consistent with each other.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.HomeMultipleBean;

import java.util.List;

public class GetMoreVipBjyInfosBean {
    private List<HomeMultipleBean> bjyCourseList;
    /**
     * As a primitive int this reads 0 until set, and the setter accepts any value, including
     * negatives, without checks.
     */
    private int allPage;

    public List<HomeMultipleBean> getBjyCourseList() {
        return bjyCourseList;
    }

    public void setBjyCourseList(List<HomeMultipleBean> bjyCourseList) {
        this.bjyCourseList = bjyCourseList;
    }

    public int getAllPage() {
        return allPage;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }
}
