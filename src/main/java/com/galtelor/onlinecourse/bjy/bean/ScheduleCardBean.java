/*
 * Lombok-generated container for the two element types of a learning-route reply; the outer class
 * has no fields of its own. dataList carries one card's product data as Strings plus two flags,
 * and modelList has no fields.
 */
package com.galtelor.onlinecourse.bjy.bean;

import lombok.Data;

/**
 * Element types of a learning route's course cards (dataList) and of its models (modelList).
 */
@Data
public class ScheduleCardBean {

    /**
     * Every value is kept as the String it arrived as, so callers compare by text, for example
     * productType "20" or isValid "0".
     */
    @Data
    public static class dataList {
        private String productId;
        private String proId;
        private String productType;
        private String productName;
        private String courseName;
        private String courseAttr;
        private String courseType;
        private String homePageDesc;
        private String appImage;
        private String videoName;
        private String price;
        private String vipPrice;
        private String oldPrice;
        private String payType;
        private String payTypeDesc;
        private String status;
        private String isValid;
        private String isTop;
        private String isHidden;
        private String specIds;
        private String specRouteId;
        private String sortId;
        private boolean hasAdd;
        /**
         * Marks a section-header row; ScheduleCardActivity.openCourse never opens a row with this
         * flag set.
         */
        private boolean title;
    }

    @Data
    public static class modelList {
    }
}
