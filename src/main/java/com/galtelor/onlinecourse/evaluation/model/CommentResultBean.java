/*
 * Holds the result of an evaluation request as plain string fields plus two nested lists: lessons,
 * each with its own labels, and courses not yet evaluated. Lombok @Data generates the accessors,
 * equals, hashCode and toString for each of the four classes. Every class also has a static
 * objectFromData that turns a JSON string into that one type, so a caller can parse the whole
 * result or a single nested element.
 */
package com.galtelor.onlinecourse.evaluation.model;

import com.google.gson.Gson;

import java.util.List;

import lombok.Data;

@Data
public class CommentResultBean {

    private String evaluateId;
    private String isFirst;
    private List<LessonSetListBean> lessonSetList;
    private List<UnEvaluateCourseListBean> unEvaluateCourseList;

    /**
     * A new Gson is built on each call and maps JSON keys onto the field names by reflection; a
     * null or empty string yields null, and malformed JSON makes Gson throw.
     */
    public static CommentResultBean objectFromData(String str) {

        return new Gson().fromJson(str, CommentResultBean.class);
    }

    @Data
    public static class LessonSetListBean {

        private List<LabelListBean> labelList;
        private String lessonNameSub;
        private String lessonImageUrl;
        private String lessonId;
        private String productType;
        private String lessonName;

        public static LessonSetListBean objectFromData(String str) {

            return new Gson().fromJson(str, LessonSetListBean.class);
        }

        @Data
        public static class LabelListBean {

            private String labelId;
            private String lessonId;
            private String labelName;
            private String fontColor;
            private String labelColor;

            public static LabelListBean objectFromData(String str) {

                return new Gson().fromJson(str, LabelListBean.class);
            }
        }
    }

    /**
     * Its fields share no key with LessonSetListBean apart from productType, so the two lists are
     * filled from separate arrays in the JSON.
     */
    @Data
    public static class UnEvaluateCourseListBean {

        private String courseName;
        private String productId;
        private String price;
        private String subName;
        private String appImage;
        private String productType;

        public static UnEvaluateCourseListBean objectFromData(String str) {

            return new Gson().fromJson(str, UnEvaluateCourseListBean.class);
        }
    }
}
