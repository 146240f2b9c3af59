/*
 * Holds a course summary as mutable text fields with getters and setters, plus a list of video
 * entries and a list of labels, with no validation, parsing or derived values. Both nested types,
 * VideoList and LabelList, are non-static inner classes, so each instance needs an enclosing
 * CollectionModuleBean and keeps a reference to it. None of the three types is Serializable, and
 * lists are kept by the references passed to the setters.
 */
package com.galtelor.onlinecourse.collection.beans;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and every field starts
 * null until its setter runs.
 */
public class CollectionModuleBean {

    /**
     * Course-level fields, all text, stored and returned unchanged; counts such as videoCount and
     * watchCount are never parsed here.
     */
    private String courseId;
    private String courseName;
    private String courseSubName;
    private String courseImage;
    private String courseSubImage;
    private String videoCount;
    private String cateGory;
    private String cateGoryParent;
    private String watchCount;
    private String goodCount;
    private String commentCount;


    /**
     * A single String; this class attaches no meaning to its values and checks none of them.
     */
    private String type;
    private String courseDescUpdate;

    /**
     * Elements are this class's inner VideoList, a different type from
     * CollectionCourseBean.VideoList. A list of one cannot be assigned to the other without
     * copying field by field.
     */
    private List<VideoList> videoList;
    /**
     * A single String, not a list; stored and returned unchanged.
     */
    private String courseBuyDescList;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCourseBuyDescList() {
        return courseBuyDescList;
    }

    public void setCourseBuyDescList(String courseBuyDescList) {
        this.courseBuyDescList = courseBuyDescList;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseSubName(String courseSubName) {
        this.courseSubName = courseSubName;
    }

    public String getCourseSubName() {
        return courseSubName;
    }


    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseSubImage(String courseSubImage) {
        this.courseSubImage = courseSubImage;
    }

    public String getCourseSubImage() {
        return courseSubImage;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCommentCount() {
        return commentCount;
    }


    public void setCateGoryParent(String cateGoryParent) {
        this.cateGoryParent = cateGoryParent;
    }

    public String getCateGoryParent() {
        return cateGoryParent;
    }
    public void setCateGory(String cateGory) {
        this.cateGory = cateGory;
    }

    public String getCateGory() {
        return cateGory;
    }

    public String getCourseDescUpdate() {
        return courseDescUpdate;
    }

    public void setCourseDescUpdate(String courseDescUpdate) {
        this.courseDescUpdate = courseDescUpdate;
    }

    /**
     * Private here, unlike the public labelList in CollectionCourseBean, so it changes only
     * through setLabelList, which keeps the caller's list reference.
     */
    private List<LabelList> labelList;
    public void setLabelList(List<LabelList> labelList){this.labelList = labelList;}
    public List<LabelList> getLabelList(){return labelList;}

    /**
     * Not static, so each label holds a reference to the CollectionModuleBean that made it and
     * must be created through one, as bean.new LabelList(). It has the same six text fields as
     * CollectionCourseBean.VideoList.LabelList but is an unrelated, non-Serializable type.
     */
    public class LabelList{
        private String labelId;
        private String labelName;
        private String labelColor;
        private String bgColor;
        private String labelLevel;
        private String productId;

        public void setLabelId(String labelId){this.labelId = labelId;}
        public String getLabelId() {return labelId;}

        public void setLabelName(String labelName) {this.labelName = labelName;}
        public String getLabelName() {return labelName;}

        public void setLabelColor(String labelColor) {this.labelColor = labelColor;}
        public String getLabelColor() {return labelColor;}
        public void setBgColor(String bgColor) {this.bgColor = bgColor;}
        public String getBgColor() {return bgColor;}
        public void setLabelLevel(String labelLevel) {this.labelLevel = labelLevel;}
        public String getLabelLevel() {return labelLevel;}
        public void setProductId(String productId) {this.productId = productId;}
        public String getProductId() {return productId;}
    }


    /**
     * Keeps the given reference, so later changes to that list are seen through getVideoList;
     * passing null makes getVideoList return null.
     */
    public void setVideoList(List<VideoList> videoList) {
        this.videoList = videoList;
    }

    public List<VideoList> getVideoList() {
        return videoList;
    }

    /**
     * Not static, so each entry needs an enclosing bean, as bean.new VideoList(), and keeps a
     * reference to it. Unlike CollectionCourseBean.VideoList, it has no isEnd, type or promotion
     * fields and is not Serializable.
     */
    public class VideoList {
        private String videoId;
        private String videoName;
        private String courseId;
        private String videoSize;
        private String videoUrl;
        private String videoLength;
        private String videoImage;
        private String cateGory;
        private String goodCount;
        private String watchCount;
        private String sort;
        private String presentTime;
        private String endTime;
        private String sizeTime;
        private String videoStatus;
        private String isBuckShee;
        /**
         * Per-video price text, separate from any course-level value; no numeric form is kept.
         */
        private String price;
        /**
         * Text that callers compare as a string; it reads null until setFlag runs.
         */
        private String flag;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(String videoStatus) {
            this.videoStatus = videoStatus;
        }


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
         * VideoList declares no LabelList of its own, so this type resolves to the enclosing
         * CollectionModuleBean.LabelList, and course labels and video labels share one type.
         */
        private List<LabelList> labelList;

        public List<LabelList> getLabelList() {
            return labelList;
        }

        /**
         * Stores the caller's list reference; labels added to it afterwards appear through
         * getLabelList.
         */
        public void setLabelList(List<LabelList> labelList) {
            this.labelList = labelList;
        }
    }
}
