/*
 * Holds one flat record of course and display attributes, almost all as strings, plus two boolean
 * flags and a list of nested addition items. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString for both classes, so the bean has no logic of its own.
 */
package com.galtelor.onlinecourse.home.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomeMultipleBean implements Serializable {

    private String mspecType;
    private String contentType;
    /**
     * Lombok drops the is prefix for a primitive boolean, so the accessors are isCheck() and
     * setCheck().
     */
    private boolean isCheck;
    private String isFollow;
    private String point;
    private String vipId;
    private String linkType;
    private String updateTimeVideo;
    private String finishFlag;
    private String videoDesc;
    private String remark;
    private String titleName;
    private String tag;
    /**
     * Starts false, with accessors named the same way: isTitle() and setTitle().
     */
    private boolean isTitle = false;
    private String sortId;
    private String catelog;
    private String hotId;
    private String createTime;
    private String updateTime;
    private String imageUrl;
    private String courseImage;
    private String score;
    private String homepageDesc;
    private String beginTime;
    private String maxPrice;
    private String courseId;
    private String price;
    private List<AdditionList> additionList;
    private String watchCount;
    private String courseStatus;
    private String countAll;
    private String courseType;
    private String courseAttr;
    private String minPrice;
    private String courseName;
    private String memberName;

    /**
     * As a non-static inner class, each instance keeps a reference to an enclosing
     * HomeMultipleBean and can only be created through one.
     */
    @Data
    public class AdditionList implements Serializable{

        private String descInfo;
        private String level;
        private String imageUrl;
        private String descFontColor;
        private String descBgtColor;
        private String courseId;
        private String descType;
        private String courseType;

    }
}
