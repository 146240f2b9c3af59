/*
 * Holds a list of MySubscribeBean entries, with Lombok generating toString, equals and hashCode
 * over that single field.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.MySubscribeBean;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class GetMyBjyCourseInfoBean {
    /**
     * Has no access modifier, so classes in the same package can read or replace the list
     * directly, without going through the setter.
     */
    List<MySubscribeBean> courseList;

    public List<MySubscribeBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<MySubscribeBean> courseList) {
        this.courseList = courseList;
    }
}
