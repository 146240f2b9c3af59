/*
 * Holds one course's detail: identity, type code, pricing, purchase and favourite flags, teacher,
 * media and label fields, plus lists of services, labels, collection children and teachers. Each
 * getter and setter is written by hand rather than generated by Lombok, and every setter stores
 * its argument as given with no checks. Numbers and yes/no values are all kept as strings, so any
 * parsing or comparison is left to the caller. LabelListBean is a nested holder for one label's
 * id, position, name and colors.
 */
package com.galtelor.onlinecourse.module_course.bean;

import java.util.List;

/**
 * 课程详情
 */
public class SingleGuideBean {
    /**
     * 课程ID
     */
    private String mspecProId;
    /**
     * 课程名称
     */
    private String mspecProName;

    /**
     * 课程类型
     * 1、单直播
     * 2、单点播
     * 3、m直播
     * 4、m点播
     * 5、m文件
     * 6、m视频
     * 7、课程合集
     */
    private String mspecType;
    /**
     * token
     */
    private String token;
    /**
     * 当前课程路由id
     */
    private String specRouteId;
    /**
     * 是否为单课
     */
    private String isSingle;
    /**
     * 课程最低价
     */
    private String minPrice;
    /**
     * 课程最高价
     */
    private String maxPrice;
    /**
     * 微信小程序的图片
     */
    private String appImage;
    /**
     * 是否购买
     * 0：否  1：是
     */
    private String isBuy;
    /**
     * 学员数量
     */
    private String buyCount;
    /**
     * 是否收藏
     * 0：否  1：是
     */
    private String isCollection;
    /**
     * 微信专业的的图片
     */
    private String webImage;
    /**
     * 课程描述
     */
    private String productDesc;

    /**
     * 讲师ID
     */
    private String teacherId;
    /**
     * 讲师姓名
     */
    private String teacherName;
    /**
     * 讲师头像
     */
    private String teacherImage;
    /**
     * 讲师简介
     */
    private String remark;

    /**
     * 课程简介
     */
    private String simpleIntroduce;
    /**
     * 课程小图标
     */
    private String littleIcon;
    /**
     * 标签名称
     */
    private String labelName;
    /**
     * 字体颜色
     */
    private String fontColor;
    /**
     * 标签颜色
     */
    private String labelColor;
    /**
     * 视频url
     */
    private String videoUrl;
    /**
     * 视频id
     */
    private String bjyVideoId;

    /**
     * 评价数
     */
    private String evluateCount;
    /**
     * 节数
     */
    private String catelogCount;

    /**
     * 是否讲解完毕
     * 1：是 0：否
     */
    private String isOver;
    /**
     * 课程合集中的课程子id
     */
    private String specIds;
    /**
     * 合集分类：  1、视频转  2、热门
     */
    private String contentType;
    /**
     * 服务
     */
    private List<CourseServiceV1Bean> courseServiceV1List;
    /**
     * 标签
     */
    private List<LabelListBean> labelList;

    /**
     * 课程合集子集列表
     */
    private List<MspecMainInfoBean> mspecMainInfoList;

    /**
     * 讲师列表
     */
    private List<TeacherSelectBean> teacherList;


    /**
     * Returns the stored id as is; it is null until set.
     */
    public String getMspecProId() {
        return mspecProId;
    }

    public void setMspecProId(String mspecProId) {
        this.mspecProId = mspecProId;
    }

    public String getMspecProName() {
        return mspecProName;
    }

    public void setMspecProName(String mspecProName) {
        this.mspecProName = mspecProName;
    }

    /**
     * Route id of the current course, returned unchanged with no default.
     */
    public String getSpecRouteId() {
        return specRouteId;
    }

    public void setSpecRouteId(String specRouteId) {
        this.specRouteId = specRouteId;
    }

    /**
     * minPrice and maxPrice are independent strings; nothing here checks that either parses as a
     * number or that min does not exceed max.
     */
    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * appImage and webImage are kept side by side; each getter returns only its own field, with no
     * fallback to the other when one is null.
     */
    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    /**
     * Student count as text, for example "120"; arithmetic needs a parse such as Integer.parseInt,
     * which throws on null or non-numeric text.
     */
    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getWebImage() {
        return webImage;
    }

    public void setWebImage(String webImage) {
        this.webImage = webImage;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    /**
     * These single teacher fields sit beside teacherList; no code here keeps the two in step.
     */
    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    /**
     * Per its field doc, remark holds the teacher's introduction rather than a general note.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Course intro held apart from productDesc; neither is derived from the other.
     */
    public String getSimpleIntroduce() {
        return simpleIntroduce;
    }

    public void setSimpleIntroduce(String simpleIntroduce) {
        this.simpleIntroduce = simpleIntroduce;
    }

    public String getLittleIcon() {
        return littleIcon;
    }

    public void setLittleIcon(String littleIcon) {
        this.littleIcon = littleIcon;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * fontColor and labelColor are plain text; their color format is not checked here.
     */
    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Raw text with no documented values in this class, unlike isBuy and isCollection.
     */
    public String getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(String isSingle) {
        this.isSingle = isSingle;
    }

    /**
     * 0 means not bought and 1 bought; the string comes back untouched, so null or any other text
     * passes through and callers must compare text, not a boolean.
     */
    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * Spelled catelogCount in the field and accessors, so a name-based mapper such as Gson expects
     * that exact key.
     */
    public String getCatelogCount() {
        return catelogCount;
    }

    public void setCatelogCount(String catelogCount) {
        this.catelogCount = catelogCount;
    }

    /**
     * Same 0/1 text convention as isBuy.
     */
    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }


    /**
     * Held apart from videoUrl; either may be set without the other.
     */
    public String getBjyVideoId() {
        return bjyVideoId;
    }

    public void setBjyVideoId(String bjyVideoId) {
        this.bjyVideoId = bjyVideoId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 1 when the course has finished, 0 when not, stored as text like isBuy.
     */
    public String getIsOver() {
        return isOver;
    }

    public void setIsOver(String isOver) {
        this.isOver = isOver;
    }

    /**
     * Type code as text, 1 to 7; for example "7" marks a collection, whose child ids go in specIds
     * and whose children go in mspecMainInfoList.
     */
    public String getMspecType() {
        return mspecType;
    }

    public void setMspecType(String mspecType) {
        this.mspecType = mspecType;
    }

    /**
     * Collection category, 1 or 2 as text, per its field doc.
     */
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * A single string, not a list; how several ids would be separated in it is not defined here.
     */
    public String getSpecIds() {
        return specIds;
    }

    public void setSpecIds(String specIds) {
        this.specIds = specIds;
    }

    /**
     * Spelled evluateCount, matching the field, so a name-based mapper needs that key.
     */
    public String getEvluateCount() {
        return evluateCount;
    }

    public void setEvluateCount(String evluateCount) {
        this.evluateCount = evluateCount;
    }


    /**
     * Returns the list reference itself, not a copy, so edits through it change this bean; null
     * until set.
     */
    public List<CourseServiceV1Bean> getCourseServiceV1List() {
        return courseServiceV1List;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show here too.
     */
    public void setCourseServiceV1List(List<CourseServiceV1Bean> courseServiceV1List) {
        this.courseServiceV1List = courseServiceV1List;
    }

    /**
     * Per-label entries, separate from the top-level labelName, fontColor and labelColor fields.
     */
    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    /**
     * Children of a collection course; same reference sharing as the other list accessors.
     */
    public List<MspecMainInfoBean> getMspecMainInfoList() {
        return mspecMainInfoList;
    }

    public void setMspecMainInfoList(List<MspecMainInfoBean> mspecMainInfoList) {
        this.mspecMainInfoList = mspecMainInfoList;
    }

    public List<TeacherSelectBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherSelectBean> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * Static nested, so it can be built without a SingleGuideBean; holds one label's id, position,
     * name and colors as strings with hand-written accessors.
     */
    public static class LabelListBean {

        private String labelId;
        private String labelPosition;
        private String labelName;
        private String labelColor;
        private String fontColor;

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        /**
         * Position is text with no defined set of values here.
         */
        public String getLabelPosition() {
            return labelPosition;
        }

        public void setLabelPosition(String labelPosition) {
            this.labelPosition = labelPosition;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelColor() {
            return labelColor;
        }

        public void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }
    }
}
