/*
 * Carries the same option data as a plain bean, but with whole-number long prices and an array of
 * detail entries, and without the buy or checked flags. Each setter only assigns and each getter
 * only returns. Unset prices therefore read 0, and unset strings and the array read null.
 */
package com.galtelor.onlinecourse.data.course.bean;

public class CombinationCourseEntity {

    private long price;
    private String priceStr;
    private String specsId;
    private String specsName;
    private boolean status;
    private long totalPrice;
    private String totalPriceStr;
    private String[] combinationCourseDetailPoList;

    /**
     * The array is kept by reference, so the setter and getter share one instance and writing into
     * the returned array changes this object's state.
     */
    public void setCombinationCourseDetailPoList(String[] combinationCourseDetailPoList) {
        this.combinationCourseDetailPoList = combinationCourseDetailPoList;
    }

    public void setPrice(long price) {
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

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalPriceStr(String totalPriceStr) {
        this.totalPriceStr = totalPriceStr;
    }

    public String[] getCombinationCourseDetailPoList() {
        return combinationCourseDetailPoList;
    }

    public long getPrice() {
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

    public long getTotalPrice() {
        return totalPrice;
    }

    public String getTotalPriceStr() {
        return totalPriceStr;
    }
}
