/*
 * code is an int, with success at 200.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * Courses that can be bought with points; code 200 is success.
 */
@Data
public class PointShopListBean {
    private int code;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String courseId;
        private String courseType;
        private String courseName;
        private String courseImage;
        private String imageUrl;
        /**
         * The point price is text, so it must be parsed before comparing with a balance.
         */
        private String point;
        private String buyCount;
        private String pointBuyCount;
    }
}
