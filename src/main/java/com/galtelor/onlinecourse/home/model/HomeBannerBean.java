package com.galtelor.onlinecourse.home.model;

import lombok.Data;

@Data
public class HomeBannerBean {

    /**
     * modelId : 开放Id
     * createTime : 创建时间
     * title : 标题
     * model : 模块编号
     * isUsed : 是否启用 0启用 1不启用
     * sort : 排序
     * imageType : 图像等级（0 - 1 - 2 - 3 依照级别排序由低到高）
     * updateTime : 更新时间
     * labelImageUrl : 标签url
     * imageUrl : 图片url
     * modelType : 模块类型（1 图片 2 视频）
     * h5Url : H5页面地址
     */

    private String modelId;
    private String createTime;
    private String title;
    private String model;
    private String isUsed;
    /**
     * String, so sorting on it directly orders lexically: "10" comes before "9".
     */
    private String sort;
    private String imageType;
    private String updateTime;
    private String labelImageUrl;
    private String imageUrl;
    private String modelType;
    private String h5Url;
}
