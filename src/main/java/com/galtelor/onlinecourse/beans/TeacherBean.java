/*
 * A @Data holder for a teacher and the courses taught.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * A teacher with the courses taught.
 */
@Data
public class TeacherBean {
    private String memberName;
    private String imageUrl;
    private String banner;
    private String remark;
    private String teacherDesc;
    private List<CourseInfoListBean> courseInfoList;

    /**
     * Has a subset of CourseInfoBean's fields but is a separate type, so the two cannot be used in
     * place of each other.
     */
    @Data
    public static class CourseInfoListBean {
        private String courseId;
        private String courseName;
        private String specialType;
        private String firstImage;
        private String personCount;
        private String price;
    }
}
