/*
 * Holds a list whose element type, CourseDataActivity.CourseHomeWorkListBean, is nested inside an
 * activity class, so changes to that class reshape this bean.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.course.data.CourseDataActivity;

import java.util.List;

public class GetCourseHomeWorkListBean {


    /**
     * courseHomeWorkList : [{"score":"100","paperId":"585612","proPapersName":"(6.14)音频测试","paperType":"0","isOpen":"0"},{"score":"","paperId":"582131","proPapersName":"测试试卷-4-2","paperType":"0","isOpen":"1"}]
     */

    private List<CourseDataActivity.CourseHomeWorkListBean> courseHomeWorkList;


    /**
     * The sample in the comment above has one entry with an empty score string, so score text can
     * be blank and should be checked before parsing.
     */
    public List<CourseDataActivity.CourseHomeWorkListBean> getCourseHomeWorkList() {
        return courseHomeWorkList;
    }

    public void setCourseHomeWorkList(List<CourseDataActivity.CourseHomeWorkListBean> courseHomeWorkList) {
        this.courseHomeWorkList = courseHomeWorkList;
    }


}
