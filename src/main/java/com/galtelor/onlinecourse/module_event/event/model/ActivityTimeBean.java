/*
 * Carries one time window of a discount activity as plain getters and setters over strings taken
 * from a server reply; nothing here parses the times. ShareDiscountActivity reads only the
 * imageUrl of the first window, for its header picture.
 */
package com.galtelor.onlinecourse.module_event.event.model;

/**
 * A sale window of a discount activity; isBetween "1" while it runs; endtTme is its end.
 */
public class ActivityTimeBean {
    private String activityId;
    private String isBetween;
    private String beginTimeStr;
    private String endtTme;
    /**
     * When this is absent or fails to load, the caller shows its bundled picture instead.
     */
    private String imageUrl;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getIsBetween() {
        return isBetween;
    }

    public void setIsBetween(String isBetween) {
        this.isBetween = isBetween;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public String getEndtTme() {
        return endtTme;
    }

    public void setEndtTme(String endtTme) {
        this.endtTme = endtTme;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
