/*
 * Serializable Lombok data holder for a creator's album list, each entry carrying only a course's
 * id, name, image and creation time.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CreatorAlbumListBean implements Serializable {
    private List<CourseListBean> courseList;

    @Data
    public static class CourseListBean implements Serializable {

        private String createTime;
        private String courseId;
        private String courseImage;
        private String courseName;
    }
}
