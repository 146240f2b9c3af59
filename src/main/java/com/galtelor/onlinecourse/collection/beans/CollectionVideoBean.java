/*
 * Carries one video record of a collected course as plain String fields plus a list of labels,
 * with a setter and getter for each field and no other logic. Nothing is converted or validated.
 * Each setter stores the reference it is given and each getter returns it unchanged, so the label
 * list is shared with whoever set it rather than copied. The class implements Serializable without
 * declaring a serialVersionUID, so the runtime derives one from the class shape; adding, removing
 * or renaming fields then makes previously serialized instances unreadable.
 */
package com.galtelor.onlinecourse.collection.beans;

import java.io.Serializable;
import java.util.List;

public class CollectionVideoBean implements Serializable {
    private String videoName;
    private String courseId;
    private String videoId;
    private String videoSize;
    private String videoUrl;
    private String videoLength;
    private String videoImage;
    private String cateGory;
    /**
     * goodCount, watchCount and sort are Strings, so any numeric use needs parsing by the caller.
     * Compared as text, "10" sorts before "9" because '1' precedes '9'.
     */
    private String goodCount;
    private String watchCount;
    private String sort;
    /**
     * presentTime, endTime and sizeTime accept any string; no format is checked here, so whoever
     * writes and whoever reads them must agree on one.
     */
    private String presentTime;
    private String endTime;
    private String sizeTime;
    /**
     * isBuckShee and flag accept any string; this class defines no allowed values for them.
     */
    private String isBuckShee;
    private String flag;
    /**
     * This field has no initializer, so getLabelList returns null until setLabelList is called,
     * and readers must handle null as well as an empty list. For the labels to serialize with this
     * bean, the list implementation must itself be serializable.
     */
    private List<LabelList> labelList;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setCateGory(String cateGory) {
        this.cateGory = cateGory;
    }

    public String getCateGory() {
        return cateGory;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public void setPresentTime(String presentTime) {
        this.presentTime = presentTime;
    }

    public String getPresentTime() {
        return presentTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setSizeTime(String sizeTime) {
        this.sizeTime = sizeTime;
    }

    public String getSizeTime() {
        return sizeTime;
    }

    public void setIsBuckShee(String isBuckShee) {
        this.isBuckShee = isBuckShee;
    }

    public String getIsBuckShee() {
        return isBuckShee;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * This stores the caller's list itself, so later changes the caller makes to that list show
     * through getLabelList.
     */
    public void setLabelList(List<LabelList> labelList) {
        this.labelList = labelList;
    }

    public List<LabelList> getLabelList() {
        return labelList;
    }

    /**
     * An inner, non-static class: each LabelList instance needs an enclosing CollectionVideoBean,
     * which is serialized along with it.
     */
    public class LabelList implements Serializable {
        /**
         * Every label attribute, colours and level included, is kept as an unvalidated String.
         */
        private String labelId;
        private String labelName;
        private String labelColor;
        private String bgColor;
        private String labelLevel;
        private String productId;

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getLabelId() {
            return labelId;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

        public String getLabelColor() {
            return labelColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setLabelLevel(String labelLevel) {
            this.labelLevel = labelLevel;
        }

        public String getLabelLevel() {
            return labelLevel;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }

    }

}
