/*
 * Holds one course evaluation: course and teacher ids, course type, a free-text description, a
 * score kept as a string and a list of attached files, each with URL, type, name and size. Both
 * classes are built from a JSON string with Gson through objectFromData, and Lombok's @Data adds
 * equals, hashCode, toString and any accessors not written out by hand.
 */
package com.galtelor.onlinecourse.evaluation.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CommentBean {

    /**
     * Sets only the course id and type; the other fields stay null and evaluateFile stays the
     * empty list.
     */
    public CommentBean(String courseId, String courseType) {
        this.courseId = courseId;
        this.courseType = courseType;
    }

    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    private String courseType;

    /**
     * Gson uses a no-arg constructor when one exists, so field initializers such as the empty
     * evaluateFile list run before JSON values are applied.
     */
    public CommentBean() {
    }

    private String teacherId;

    private String evaluateDesc;
    private String score;
    /**
     * Starts empty so callers can add files without a null check; setEvaluateFile replaces the
     * list reference rather than copying into it.
     */
    private List<EvaluateFileBean> evaluateFile = new ArrayList<>();

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }


    public String getEvaluateDesc() {
        return evaluateDesc;
    }

    public void setEvaluateDesc(String evaluateDesc) {
        this.evaluateDesc = evaluateDesc;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<EvaluateFileBean> getEvaluateFile() {
        return evaluateFile;
    }

    public void setEvaluateFile(List<EvaluateFileBean> evaluateFile) {
        this.evaluateFile = evaluateFile;
    }

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, and JSON keys must match the field
     * names since no naming annotations are used.
     */
    public static CommentBean objectFromData(String str) {

        return new Gson().fromJson(str, CommentBean.class);
    }

    @Data
    public static class EvaluateFileBean {

        private String fileUrl;
        private String fileType;
        private String fileName;
        /**
         * Boxed, so a size missing from the JSON stays null instead of 0.
         */
        private Integer size;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public Integer getSize() {
            return size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public static EvaluateFileBean objectFromData(String str) {

            return new Gson().fromJson(str, EvaluateFileBean.class);
        }
    }
}
