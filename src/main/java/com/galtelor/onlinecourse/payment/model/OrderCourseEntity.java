/*
 * Holds one ordered product's display data, with plain getter and setter pairs and no logic. Every
 * field is a String that is stored and returned exactly as set, so prices and the plan end time
 * are never parsed, converted or checked here.
 */
package com.galtelor.onlinecourse.payment.model;

/**
 * A product of an order; cycleType "2" counts the plan in months.
 */
public class OrderCourseEntity {
    private String productName;
    private String materialImage;
    /**
     * Kept beside price as a separate field; neither value is derived from the other.
     */
    private String productPrice;
    private String price;
    private String planEndTime;
    /**
     * Kept as text, so a check for months has to compare against the string "2".
     */
    private String cycleType;
    private String cateLogName;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMaterialImage() {
        return materialImage;
    }

    public void setMaterialImage(String materialImage) {
        this.materialImage = materialImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public String getCycleType() {
        return cycleType;
    }

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public String getCateLogName() {
        return cateLogName;
    }

    public void setCateLogName(String cateLogName) {
        this.cateLogName = cateLogName;
    }
}
