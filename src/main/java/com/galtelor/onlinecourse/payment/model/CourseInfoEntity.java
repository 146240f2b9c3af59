/*
 * Bundles the course details used at checkout: names, an image, three price strings, two int
 * markers and a tips text. The prices stay strings, so any total built from price, discountPrice
 * and materialPrice needs parsing first. Every method only reads or writes its own field.
 */
package com.galtelor.onlinecourse.payment.model;

/**
 *
 * 课程信息
 */
public class CourseInfoEntity {

    //课程名
    private String courseName;
    //机构名
    private String orgName;
    //图片
    private String courseImage;
    //课程价格
    private String price;
    //官方标识 0非官方 1官方
    private int officialFlag;
    //立减金额
    private String discountPrice;
    //实物商品费用
    public String materialPrice;
    //云龙队标识 1云龙队 0 非 云龙队
    private int orgType;
    /**
     * Free text that is null until it is set or parsed, and no accessor alters it.
     */
    private String buyTips;




    public void setBuyTips(String buyTips) {
        this.buyTips = buyTips;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Unlike the other fields, materialPrice is declared public, so code can also change it
     * directly without calling this setter.
     */
    public void setMaterialPrice(String materialPrice) {
        this.materialPrice = materialPrice;
    }

    /**
     * The field comment gives meaning only to 0 and 1, but this setter accepts any int without
     * checking it.
     */
    public void setOfficialFlag(int officialFlag) {
        this.officialFlag = officialFlag;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * The same applies here: the field comment defines 1 and 0, and any other int is stored
     * unchanged.
     */
    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCourseName(){
        return this.courseName;

    }
    public String getOrgName(){
        return this.orgName;
    }
    public String getCourseImage(){
        return this.courseImage;
    }
    public String getPrice(){
        return this.price;
    }
    public int getOfficialFlag(){
        return  this.officialFlag;
    }
    public String getDiscountPrice(){
        return  this.discountPrice;
    }
    public String getMaterialPrice(){
        return  this.materialPrice;
    }

    public int getOrgType() {
        return orgType;
    }

    public String getBuyTips() {
        return buyTips;
    }
}
