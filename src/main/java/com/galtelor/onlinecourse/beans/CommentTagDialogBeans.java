/*
 * Serializable data tree holding one course-teacher info block plus a list of star entries, each
 * with its own list of labels carrying a choose flag. Lombok @Data supplies accessors, equals,
 * hashCode and toString at every level.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommentTagDialogBeans implements Serializable {

    private CourseTeacherInfoBean courseTeacherInfo;
    private List<StarLabelBean> starLabel;

    /**
     * Each nested class implements Serializable itself, so serializing the outer object can reach
     * it.
     */
    @Data
    public static class CourseTeacherInfoBean implements Serializable{

        private String courseName;
        private String teacherId;
        private String productId;
        private String teacherName;
        private String subName;
        private String appImage;
        private String remark;
        private String teacherImage;
        private String productType;
        /**
         * Declared as Object, so Java serialization of the whole tree succeeds only if the value
         * stored here is itself Serializable.
         */
        private Object routeInfo;

    }

    @Data
    public static class StarLabelBean implements Serializable{

        private String star;
        private List<LabelListBean> labelList;

        @Data
        public static  class LabelListBean implements Serializable{

            private String labelId;
            private String labelName;
            private String labelLevel;
            /**
             * Lombok generates isChoose() and setChoose() for this flag.
             */
            private boolean choose;
        }
    }
}
