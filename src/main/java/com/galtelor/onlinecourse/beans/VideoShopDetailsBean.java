/*
 * Holds course detail values in one nested object. Lombok @Data generates accessors, equals,
 * hashCode and toString for both classes, and both implement Serializable so the whole bean can be
 * serialized.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

@Data
public class VideoShopDetailsBean implements Serializable {

    private DataListBean dataList;

    @Data
    public static class DataListBean implements Serializable {

        private String oldPrice;
        private String buyCount;
        private String introduceVideoUrl;
        private String score;
        /**
         * Typed as Object, so serializing the bean succeeds only if the value stored here is
         * itself serializable.
         */
        private Object courseSubImage;
        private String homePageDesc;
        private String courseId;
        private String commentCount;
        private String courseImage;
        private String courseSubName;
        private String price;
        private String watchCount;
        private String courseType;
        private String courseAttr;
        private String courseName;
    }
}
