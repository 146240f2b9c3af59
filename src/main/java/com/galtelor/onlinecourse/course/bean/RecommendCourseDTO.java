/*
 * Holds the course fields, with a numeric id and a double price, plus a selected flag that a list
 * can toggle without touching the course data.
 */
package com.galtelor.onlinecourse.course.bean;

/**
 * A course that can be recommended in chat; selected is list state.
 */
public class RecommendCourseDTO {
    /**
     * Numeric here, while RecommendCourseEntity keeps courseId as a String, so turning one into
     * the other needs String.valueOf or a parse.
     */
    private int courseId;
    private String goodsName;
    private String courseImage;
    private String nickName;
    private String productType;
    /**
     * A double, so a price shown after arithmetic needs explicit rounding or formatting to avoid
     * stray digits.
     */
    private double price;
    /**
     * Defaults to false and carries no course data; only the list that shows the item sets it.
     */
    private boolean selected;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
