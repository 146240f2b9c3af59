/*
 * Holds an exam type's id, name and image as strings.
 */
package com.galtelor.onlinecourse.question.model.bean;

/**
 * A button of the question bank's middle grid; the fixed buttons carry only their name.
 */
public class MainButtonBean {
    /**
     * Null on the fixed, name-only buttons, so code reading it must allow for that.
     */
    private String examTypeId;
    private String examTypeName;
    private String examTypeImage;

    /**
     * Empty constructor for filling by setters; the other constructor sets only the name and
     * leaves id and image null.
     */
    public MainButtonBean() {
    }

    public MainButtonBean(String examTypeName) {
        this.examTypeName = examTypeName;
    }

    public String getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(String examTypeId) {
        this.examTypeId = examTypeId;
    }

    public String getExamTypeName() {
        return examTypeName;
    }

    public void setExamTypeName(String examTypeName) {
        this.examTypeName = examTypeName;
    }

    public String getExamTypeImage() {
        return examTypeImage;
    }

    public void setExamTypeImage(String examTypeImage) {
        this.examTypeImage = examTypeImage;
    }
}
