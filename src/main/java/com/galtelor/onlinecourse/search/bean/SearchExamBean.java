/*
 * Holds eight String values with one plain getter and setter each and no logic, so every field is
 * null until set. Even the two count fields are text, so comparing or adding them needs an
 * explicit conversion that tolerates null or non-numeric content.
 */
package com.galtelor.onlinecourse.search.bean;

public class SearchExamBean {

    private String count;
    private String examPaperName;
    /**
     * allUrl, answerUrl and noAnswerUrl are three separate fields; nothing here keeps them
     * consistent with each other or with the counts.
     */
    private String allUrl;
    private String answerUrl;
    private String noAnswerUrl;
    private String examPaperId;
    private String answerCount;
    private String cateLog1;

    public String getCateLog1() {
        return cateLog1;
    }

    public void setCateLog1(String cateLog1) {
        this.cateLog1 = cateLog1;
    }

    public String getNoAnswerUrl() {
        return noAnswerUrl;
    }

    public void setNoAnswerUrl(String noAnswerUrl) {
        this.noAnswerUrl = noAnswerUrl;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public String getAllUrl() {
        return allUrl;
    }

    public void setAllUrl(String allUrl) {
        this.allUrl = allUrl;
    }

    public String getAnswerUrl() {
        return answerUrl;
    }

    public void setAnswerUrl(String answerUrl) {
        this.answerUrl = answerUrl;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }
}
