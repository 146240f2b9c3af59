/*
 * Lombok @Data supplies accessors, equals, hashCode and toString for a wrapper around one nested
 * course-info object; every nested class is Serializable so the whole tree serializes together.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ViewpagerBotton2Bean implements Serializable{

    private MyStudyCourseInfoBean myStudyCourseInfo;

    @Data
    public static class MyStudyCourseInfoBean implements Serializable{
        private String date;
        private List<HaveStudyTimeCourseInfoBean> haveStudyTimeCourseInfo;
        /**
         * Uses the same element type as the list above, so entries in both lists carry identical
         * fields.
         */
        private List<HaveStudyTimeCourseInfoBean> haveNoStudyTimeCourseInfo;

        @Data
        public static class HaveStudyTimeCourseInfoBean implements Serializable{
            private String createTime;
            private String teacherImageUrl;
            private String courseId;
            private String courseDesc;
            private String courseType;
            private String studyTime;
            private String courseName;
        }
    }
}
