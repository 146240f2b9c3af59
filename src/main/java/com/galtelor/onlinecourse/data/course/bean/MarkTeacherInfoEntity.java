/*
 * Carries a teacher's image URL, name and price, each a String set and read through plain
 * accessors.
 */
package com.galtelor.onlinecourse.data.course.bean;

public class MarkTeacherInfoEntity {

    private String teacherImageURL;
    private String teacherName;
    /**
     * The price is kept as text, so any number parsing or formatting happens outside this class;
     * like the other fields it stays null until set.
     */
    private String teacherPrice;

    public void setTeacherImageURL(String teacherImageURL) {
        this.teacherImageURL = teacherImageURL;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPrice(String teacherPrice) {
        this.teacherPrice = teacherPrice;
    }

    public String getTeacherImageURL() {
        return teacherImageURL;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPrice() {
        return teacherPrice;
    }
}
