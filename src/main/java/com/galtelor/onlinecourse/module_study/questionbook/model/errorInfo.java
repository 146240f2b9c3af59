/*
 * Holds a parsed error record: a date string, a finish flag and a list of per-course entries. Each
 * level is built from a JSON string by Gson through its own objectFromData, and Lombok's @Data
 * generates accessors for every field, including the private ones.
 */
package com.galtelor.onlinecourse.module_study.questionbook.model;

import com.google.gson.Gson;

import java.util.List;

import lombok.Data;

@Data
public class errorInfo {

    public String dateStr;
    private String isFinishAll;
    public List<ErrorInfoListBean> errorInfoList;

    public static errorInfo objectFromData(String str) {

        return new Gson().fromJson(str, errorInfo.class);
    }

    @Data
    public static class ErrorInfoListBean {

        /**
         * Gson calls the implicit no-argument constructor, so this stays false when the JSON has
         * no isHead member.
         */
        public boolean isHead = false;
        public String courseType;
        public String courseName;
        public String dateStr;
        private String courseTypeNew;
        private String isFinish;
        public String courseId;
        private String errorCount;

        public static ErrorInfoListBean objectFromData(String str) {

            return new Gson().fromJson(str, ErrorInfoListBean.class);
        }
    }
}
