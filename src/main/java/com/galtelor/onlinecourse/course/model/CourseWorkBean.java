/*
 * Maps one exercise summary (question count, correct rate, paper name and subtitle, paper id) and
 * parses it from JSON with a fresh Gson instance in objectFromData.
 */
package com.galtelor.onlinecourse.course.model;

import com.google.gson.Gson;

/**
 * 课后练习实体类
 */
public class CourseWorkBean {

    private String allCount;
    private String rightRate;
    private String examPaperName;
    private String examPaperNameSub;
    /**
     * Because this is an int, a missing JSON key leaves it at 0 rather than null. A value Gson
     * cannot read as a number makes objectFromData throw JsonSyntaxException.
     */
    private int examPaperId;

    public static CourseWorkBean objectFromData(String str) {

        return new Gson().fromJson(str, CourseWorkBean.class);
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public String getExamPaperNameSub() {
        return examPaperNameSub;
    }

    public void setExamPaperNameSub(String examPaperNameSub) {
        this.examPaperNameSub = examPaperNameSub;
    }

    public int getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(int examPaperId) {
        this.examPaperId = examPaperId;
    }
}
