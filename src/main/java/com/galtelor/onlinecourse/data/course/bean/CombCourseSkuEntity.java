/*
 * Holds one purchasable combination option as a mutable bean. Prices are kept both as doubles and
 * as separately set strings, and nothing here keeps the two forms in step, so callers must set
 * each one. Every field is written only through its own setter and read through its getter. There
 * is no validation, and unset fields keep the Java defaults of false, 0.0 or null.
 */
package com.galtelor.onlinecourse.data.course.bean;

import java.util.List;

public class CombCourseSkuEntity {

    private boolean buyStatus;
    private double price;
    private String priceStr;
    private String specsId;
    private String specsName;
    private boolean status;
    private double totalPrice;
    private String totalPriceStr;
    private List<String> combinationCourseDetailPoList;
    /**
     * This field has no setter named setIsChecked: setChecked writes it and isChecked() reads it,
     * which follows the JavaBean pattern for a boolean property called checked.
     */
    private boolean isChecked;

    public void setBuyStatus(boolean buyStatus) {
        this.buyStatus = buyStatus;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The caller's list is stored itself, not copied, so later changes to it show through
     * getCombinationCourseDetailPoList. A null list is accepted and returned as is.
     */
    public void setCombinationCourseDetailPoList(List<String> combinationCourseDetailPoList) {
        this.combinationCourseDetailPoList = combinationCourseDetailPoList;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setSpecsId(String specsId) {
        this.specsId = specsId;
    }

    public void setSpecsName(String specsName) {
        this.specsName = specsName;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalPriceStr(String totalPriceStr) {
        this.totalPriceStr = totalPriceStr;
    }

    public boolean isBuyStatus() {
        return buyStatus;
    }

    public List<String> getCombinationCourseDetailPoList() {
        return combinationCourseDetailPoList;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getSpecsId() {
        return specsId;
    }

    public String getSpecsName() {
        return specsName;
    }

    public boolean isStatus() {
        return status;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTotalPriceStr() {
        return totalPriceStr;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
