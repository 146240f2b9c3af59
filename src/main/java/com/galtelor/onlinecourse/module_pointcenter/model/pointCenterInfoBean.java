/*
 * Holds the point-center summary: a continuous-days count, coupon and point totals, a reminder
 * flag, a prize link, the list of point configurations and the list of points waiting to be taken.
 * It is a plain getter-and-setter holder with no checks, so lists and strings stay null until set.
 * The two nested classes describe the entries of those two lists.
 */
package com.galtelor.onlinecourse.module_pointcenter.model;

import java.util.List;

/**
 * 积分相关
 */


public class pointCenterInfoBean {

    private int continueDays;
    /**
     * Unlike continueDays, the coupon and point totals are held as strings, so callers must parse
     * them before doing arithmetic.
     */
    private String couponCount;
    private String remindFlag;
    private String prizeUrl;
    /**
     * Null until set. The getter returns the stored reference, so changes to the returned list
     * show in this bean.
     */
    private List<PointConfigListDTO> pointConfigList;
    private List<WaitTakeListDTO> waitTakeList;
    /**
     * Total points as text, separate from the int pointCount fields of the nested classes.
     */
    private String pointCount;

    public int getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    public List<PointConfigListDTO> getPointConfigList() {
        return pointConfigList;
    }

    public void setPointConfigList(List<PointConfigListDTO> pointConfigList) {
        this.pointConfigList = pointConfigList;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getRemindFlag() {
        return remindFlag;
    }

    public void setRemindFlag(String remindFlag) {
        this.remindFlag = remindFlag;
    }

    public String getPrizeUrl() {
        return prizeUrl;
    }

    public void setPrizeUrl(String prizeUrl) {
        this.prizeUrl = prizeUrl;
    }

    public List<WaitTakeListDTO> getWaitTakeList() {
        return waitTakeList;
    }

    public void setWaitTakeList(List<WaitTakeListDTO> waitTakeList) {
        this.waitTakeList = waitTakeList;
    }

    public String getPointCount() {
        return pointCount;
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
    }

    /**
     * One configuration entry with a name, an image, current and maximum point counts and a
     * numeric type. The fields are independent, and nothing checks that pointCount stays within
     * maxPointCount.
     */
    public static class PointConfigListDTO {

        private String imageUrl;
        private int maxPointCount;
        private int pointCount;
        private String pointName;
        private int pointType;

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getMaxPointCount() {
            return maxPointCount;
        }

        public void setMaxPointCount(int maxPointCount) {
            this.maxPointCount = maxPointCount;
        }

        public int getPointCount() {
            return pointCount;
        }

        public void setPointCount(int pointCount) {
            this.pointCount = pointCount;
        }

        public int getPointType() {
            return pointType;
        }

        public void setPointType(int pointType) {
            this.pointType = pointType;
        }
    }

    /**
     * One pending entry, identified by takeId, with the name and number of points to be taken.
     */
    public static class WaitTakeListDTO {

        private String pointName;
        private int pointCount;
        private String takeId;

        /**
         * Leaves takeId null; setTakeId supplies it when the entry needs an id.
         */
        public WaitTakeListDTO(String pointName, int pointCount) {
            this.pointName = pointName;
            this.pointCount = pointCount;
        }

        /**
         * Leaves pointName and takeId null and pointCount at 0 until the setters are called.
         */
        public WaitTakeListDTO() {
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getTakeId() {
            return takeId;
        }

        public void setTakeId(String takeId) {
            this.takeId = takeId;
        }

        public int getPointCount() {
            return pointCount;
        }

        public void setPointCount(int pointCount) {
            this.pointCount = pointCount;
        }
    }
}
