/*
 * Plain holder for a course offered for exchange: its id, name, image, price, official flag and
 * nickname, with hand-written getters and setters and no validation.
 */
package com.galtelor.onlinecourse.data.course.bean;

import java.io.Serializable;

/**
 * Every field is a String or an int, so the whole object can pass through Java serialization.
 */
public class ExchangeCourseEntity implements Serializable {

    private String courseId;
    private String courseName;
    private String courseImg;
    /**
     * Price is kept as text, so any parsing or formatting is up to the caller.
     */
    private String price;
    /**
     * An int rather than a boolean; it reads 0 until a setter assigns it.
     */
    private int officialFlag;
    private String nickName;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOfficialFlag(int officialFlag) {
        this.officialFlag = officialFlag;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getPrice() {
        return price;
    }

    public int getOfficialFlag() {
        return officialFlag;
    }

    public String getNickName() {
        return nickName;
    }
}
