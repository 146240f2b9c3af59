/*
 * Data holders for a creator album's details: one course summary plus a two-level tree of labels,
 * where each top-level label carries its own child list. Lombok's @Data generates the accessors,
 * equals, hashCode and toString, and every nested class is Serializable too, so default Java
 * serialization of the whole graph does not fail on a member.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CreatorAlbumDetailsBean implements Serializable {
    private CourseMapBean courseMap;
    private List<CourseLabelListBean> courseLabelList;

    @Data
    public static class CourseMapBean implements Serializable {

        private String categoryName;
        private String createTime;
        private String courseSubName;
        private String videoCount;
        private String funsImage;
        private String cateGory;
        private String cateGoryParent;
        private String courseId;
        private String courseImage;
        private String provinces;
        private String courseName;
    }

    @Data
    public static class CourseLabelListBean implements Serializable {

        private String parentId;
        private String title;
        /**
         * Primitive int, so an unset sort reads as 0 while the String fields read as null.
         */
        private int sort;
        private String linkUrl;
        private String belongId;
        private String hasProvince;
        private String urlType;
        private String labelId;
        private List<CourseLabel2ListBean> courseLabel2List;

        @Data
        public static class CourseLabel2ListBean implements Serializable {

            private String parentId;
            private String title;
            private int sort;
            private String linkUrl;
            private String belongId;
            private String hasProvince;
            private String urlType;
            private String labelId;
        }
    }
}
