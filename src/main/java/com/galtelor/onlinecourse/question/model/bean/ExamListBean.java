/*
 * Maps one JSON object to five string fields naming an exam paper, a sub-paper, a subject, its
 * score and its sort position. objectFromData gives the text to a fresh Gson, which matches JSON
 * keys to field names and leaves absent keys null.
 */
package com.galtelor.onlinecourse.question.model.bean;

import com.google.gson.Gson;

public class ExamListBean {

    private String examPaperId;
    private String subExamPaperId;
    private String subjectId;
    private String score;
    private String sortId;

    /**
     * Throws JsonSyntaxException on malformed text. A numeric sortId such as 10 arrives as "10",
     * so sorting by it as text puts it before "9".
     */
    public static ExamListBean objectFromData(String str) {

        return new Gson().fromJson(str, ExamListBean.class);
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getSubExamPaperId() {
        return subExamPaperId;
    }

    public void setSubExamPaperId(String subExamPaperId) {
        this.subExamPaperId = subExamPaperId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }
}
