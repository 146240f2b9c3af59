/*
 * Holds a list of live course entries, each with names, type, times, ids, teacher image, status
 * and code as strings. Lombok @Data generates the accessors, equals, hashCode and toString, and
 * both classes are Serializable.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MyCourseLiveBean implements Serializable {


    private List<LiveCourseListBean> liveCourseList;

    @Data
    public static class LiveCourseListBean implements Serializable {

       private String courseName;
       private String courseType;
       private String createTime;
       private String videoName;
       private String liveTime;
       private String courseId;
       private String teacherImage;
       private String liveStatus;
       private String studentCode;

    }

}
