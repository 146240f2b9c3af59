/*
 * Parses JSON text into a three-level model: a course holding its evaluations, each evaluation
 * holding its attached files. Each level has a static objectFromData that builds a new Gson and
 * maps JSON keys onto fields of the same name, while Lombok @Data supplies accessors, equals,
 * hashCode and toString.
 */
package com.galtelor.onlinecourse.evaluation.model;

import com.google.gson.Gson;

import java.util.List;

import lombok.Data;

@Data
public class EvaluateCourseListBean {

    private String courseName;
    private String productId;
    private String teacherName;
    private String price;
    private String subName;
    private String appImage;
    /**
     * Filled from a JSON array of evaluation objects; stays null when the key is absent.
     */
    private List<EvaluateInfoBean> evaluateInfo;
    private String teacherImage;
    private String productType;

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException instead of returning a partial bean.
     */
    public static EvaluateCourseListBean objectFromData(String str) {

        return new Gson().fromJson(str, EvaluateCourseListBean.class);
    }



    @Data
    public static class EvaluateInfoBean {
        private String evaluateId;
        private String memberId;
        private String teacherId;
        private String teacherName;
        private String teacherImage;
        private String evaluateDesc;
        private String courseId;
        private String courseName;
        private String courseType;
        private String subName;
        private String isBuy;
        private String isMain;
        private String imageCount;
        private String browseCount;
        private String approveCount;
        private String replyCount;
        private List<EvaluateFileBean> evaluateFile;
        /**
         * Typed as Object, so Gson stores whatever arrives as generic maps, lists, strings or
         * doubles.
         */
        private Object replyInfoList;
        /**
         * Primitive, so a missing score reads as 0.0, not null.
         */
        private double score;
        private String approveFlag;
        private String createTime;
        private String updateTime;
        private String memberName;
        private String imageUrl;
        private String shoppingId;
        private String price;

        public static EvaluateInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, EvaluateInfoBean.class);
        }

        @Data
        public static class EvaluateFileBean {
            private String evaluateId;
            private String fileId;
            private String fileUrl;
            private String fileType;
            private String fileUrlThumb;
            private String fileName;
            /**
             * As an Object field, a JSON number here comes back as a Double by Gson's default.
             */
            private Object size;

            public static EvaluateFileBean objectFromData(String str) {

                return new Gson().fromJson(str, EvaluateFileBean.class);
            }
        }
    }
}
