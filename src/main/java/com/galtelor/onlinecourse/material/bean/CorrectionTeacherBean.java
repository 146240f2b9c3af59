/*
 * Holds one teacher option for a material course order as plain mutable fields, each with a setter
 * and getter and no logic, validation or explicit constructor. Every price, the valid day and the
 * teacher id are kept as strings exactly as set, so any arithmetic or formatting must happen in
 * the caller.
 */
package com.galtelor.onlinecourse.material.bean;

public class CorrectionTeacherBean {
    private String teacherId;
    private String teacherName;
    private String validDay;
    private String teacherPrice;
    private String oldTotalPrice;
    /**
     * Nothing here derives totalPrice from teacherPrice, oldTotalPrice, couponTotalPrice or
     * distinctTotalPrice; each holds only what its own setter last stored.
     */
    private String totalPrice;
    /**
     * A primitive long, so it reads 0 rather than null until setMaterialCourseTeacherId is called.
     */
    private long materialCourseTeacherId;
    /**
     * Defaults to false; its accessors are setSelected and isSelected, so by JavaBean naming the
     * property is selected while the field itself is named isSelected.
     */
    private boolean isSelected;
    private String couponTotalPrice;
    private String distinctTotalPrice;

    public void setCouponTotalPrice(String couponTotalPrice) {
        this.couponTotalPrice = couponTotalPrice;
    }

    public void setDistinctTotalPrice(String distinctTotalPrice) {
        this.distinctTotalPrice = distinctTotalPrice;
    }

    public void setMaterialCourseTeacherId(long materialCourseTeacherId) {
        this.materialCourseTeacherId = materialCourseTeacherId;
    }

    public void setOldTotalPrice(String oldTotalPrice) {
        this.oldTotalPrice = oldTotalPrice;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPrice(String teacherPrice) {
        this.teacherPrice = teacherPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    public long getMaterialCourseTeacherId() {
        return materialCourseTeacherId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPrice() {
        return teacherPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getOldTotalPrice() {
        return oldTotalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getValidDay() {
        return validDay;
    }

    public String getDistinctTotalPrice() {
        return distinctTotalPrice;
    }

    public String getCouponTotalPrice() {
        return couponTotalPrice;
    }
}
