/*
 * Holds one course entry of the home waterfall feed: prices, purchase counts, label text and
 * colours, activity state and tags, and poster images. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString. All scalar values are stored as strings.
 */
package com.galtelor.onlinecourse.home.fragment.newrecommend;

import com.galtelor.onlinecourse.module_event.event.model.ActivityTagBean;

import java.util.List;

import lombok.Data;

@Data
public class HomeWaterFallBean {
    private String contentType;
    private String mspecType;
    private String buyCount;                    //已购买数量
    private String oldPrice;                    //老价格
    private String fontColor;                   //文字字体颜色
    private String price;                       //价格
    private String labelColor;                  //活动标签-颜色
    private String homepageDesc;                //推荐理由
    private String labelName;                   //活动标签
    private String courseId;                    //课程id
    private String courseType;
    private String vipId;
    private String courseImage;
    private String courseName;
    /**
     * Poster images for the entry, each with an image address and an H5 link.
     */
    private List<bannerBean> indexPosterImage;

    private String discountPrice;
    private String subPrice;

    private String canBuyCount;
    private String activityType;
    private String activityStatus;
    private List<ActivityTagBean> activityTagList;
    private String view;

    @Data
    public static class bannerBean {
        private String imageUrl;//图片地址
        private String h5Url;   //跳转地址
    }

}
