/*
 * Holds one course's detail record as read from JSON by Gson, with nested types for tag entries,
 * for file entries and, inside each file entry, for a list of video entries. Each class has a
 * static objectFromData that builds a fresh Gson and maps one JSON object onto that class by
 * matching keys to field names, so the nesting of the JSON must follow the nesting of these
 * fields. After parsing, the getters and setters only read and replace fields. The one exception
 * is getPersoCount, which substitutes and stores "0" for a missing value. No value is validated or
 * converted beyond what Gson does while reading.
 */
package com.galtelor.onlinecourse.beans;

import com.google.gson.Gson;

import java.util.List;

/**
 * Top-level record. Every field is a String except oldPrice, which is a double, and courseTagList
 * and fileInfo, which are lists of nested records. Numbers and times therefore arrive as text, and
 * callers must parse them themselves.
 */
public class CourseInfoDetailBean {

    /**
     * Field names must equal the JSON keys exactly, because no serialized-name annotation or
     * naming policy appears here; renaming a field quietly stops it from being filled and leaves
     * it null.
     */
    private String tailMoneyBtime;
    private String auditionUrl;
    private String videoId;
    private String courseTime;
    /**
     * Gson reads this key as a JSON number into a double. A missing key leaves 0.0, which cannot
     * be told apart from a real zero.
     */
    private double oldPrice;
    /**
     * createTime, updateTime and the fields ending in Btime or Etime are plain strings; no date
     * parsing or comparison between them happens here.
     */
    private String updateTime;
    private String channelId;
    private String persoCountOld;
    /**
     * Held as text rather than a boolean, like isPeriod and isBuy: Gson's string reading turns a
     * JSON true into the string "true", and a missing key gives null.
     */
    private String isRecording;
    private String videoRoomId;
    private String isPeriod;
    private String tailMoney;
    private String teacherWx;
    private String tailMoneyEtime;
    private String handSelEtime;
    private String specialType;
    private String validDaysCourse;
    private String category;
    /**
     * Kept as a String although oldPrice is numeric, so a JSON number such as 19.9 is stored as
     * the text "19.9" and a missing key leaves null rather than zero.
     */
    private String price;
    private String handSelBtime;
    private String firstImage;
    /**
     * Read through getPersoCount, which turns null or empty into "0"; until that getter runs, the
     * raw field can still be null.
     */
    private String persoCount;
    private String teacher;
    private String teacherImage;
    private String realName;
    private String handSel;
    private String score;
    private String subCourseName;
    private String whiteBoardId;
    private String provinces;
    private String courseCount;
    private String catalog;
    private String isBuy;
    private String tid;
    private String categoryName;
    private String promotionId;
    private String createTime;
    private String courseType;
    private String courseDesc;
    private String courseId;
    private String wxNumber;
    private String fakeBuyCount;
    private String remark;
    private String courseLength;
    private String courseName;
    private String headMaster;
    private String chatRoomId;
    private String publicWx;
    /**
     * Gson takes the element type from this generic declaration and builds each entry as a
     * CourseTagListBean; a missing key leaves the list null rather than empty.
     */
    private List<CourseTagListBean> courseTagList;
    /**
     * Each element becomes a FileInfoBean, whose own videoList is filled the same way one level
     * deeper.
     */
    private List<FileInfoBean> fileInfo;
    /**
     * Parses str with a new Gson instance on each call. Gson throws JsonSyntaxException on
     * malformed text and returns null for a null or empty string, so callers must check the
     * result. Unknown keys are ignored, and absent keys leave field defaults.
     */
    public static CourseInfoDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, CourseInfoDetailBean.class);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCourseLength() {
        return courseLength;
    }

    public void setCourseLength(String courseLength) {
        this.courseLength = courseLength;
    }

    public String getHandSelEtime() {
        return handSelEtime;
    }

    public void setHandSelEtime(String handSelEtime) {
        this.handSelEtime = handSelEtime;
    }

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTailMoneyBtime() {
        return tailMoneyBtime;
    }

    public void setTailMoneyBtime(String tailMoneyBtime) {
        this.tailMoneyBtime = tailMoneyBtime;
    }

    public String getFakeBuyCount() {
        return fakeBuyCount;
    }

    public void setFakeBuyCount(String fakeBuyCount) {
        this.fakeBuyCount = fakeBuyCount;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getWhiteBoardId() {
        return whiteBoardId;
    }

    public void setWhiteBoardId(String whiteBoardId) {
        this.whiteBoardId = whiteBoardId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }

    public String getPublicWx() {
        return publicWx;
    }

    public void setPublicWx(String publicWx) {
        this.publicWx = publicWx;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public String getHeadMaster() {
        return headMaster;
    }

    public void setHeadMaster(String headMaster) {
        this.headMaster = headMaster;
    }

    public String getAuditionUrl() {
        return auditionUrl;
    }

    public void setAuditionUrl(String auditionUrl) {
        this.auditionUrl = auditionUrl;
    }

    public String getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(String isRecording) {
        this.isRecording = isRecording;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getPersoCountOld() {
        return persoCountOld;
    }

    public void setPersoCountOld(String persoCountOld) {
        this.persoCountOld = persoCountOld;
    }

    public String getVideoRoomId() {
        return videoRoomId;
    }

    public void setVideoRoomId(String videoRoomId) {
        this.videoRoomId = videoRoomId;
    }

    public String getIsPeriod() {
        return isPeriod;
    }

    public void setIsPeriod(String isPeriod) {
        this.isPeriod = isPeriod;
    }

    public String getTailMoney() {
        return tailMoney;
    }

    public void setTailMoney(String tailMoney) {
        this.tailMoney = tailMoney;
    }

    public String getTeacherWx() {
        return teacherWx;
    }

    public void setTeacherWx(String teacherWx) {
        this.teacherWx = teacherWx;
    }

    public String getTailMoneyEtime() {
        return tailMoneyEtime;
    }

    public void setTailMoneyEtime(String tailMoneyEtime) {
        this.tailMoneyEtime = tailMoneyEtime;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getValidDaysCourse() {
        return validDaysCourse;
    }

    public void setValidDaysCourse(String validDaysCourse) {
        this.validDaysCourse = validDaysCourse;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHandSelBtime() {
        return handSelBtime;
    }

    public void setHandSelBtime(String handSelBtime) {
        this.handSelBtime = handSelBtime;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public void setSubCourseName(String subCourseName) {
        this.subCourseName = subCourseName;
    }

    /**
     * Returns "0" when the field is null or empty and also writes that "0" back, so reading
     * changes the bean. Example: after parsing {} the field is null; the first call stores and
     * returns "0", and later calls return the stored value. A blank " " has length 1 and passes
     * through unchanged.
     */
    public String getPersoCount() {
        // The length check runs only for a non-null value because || short-circuits; putting the
        // null test first is what prevents a NullPointerException.
        if(persoCount == null||persoCount.length()==0){
            persoCount = "0";
        }
        return persoCount;
    }

    public void setPersoCount(String persoCount) {
        this.persoCount = persoCount;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHandSel() {
        return handSel;
    }

    public void setHandSel(String handSel) {
        this.handSel = handSel;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Returns the stored list itself, not a copy, so the caller's changes show up in this bean; it
     * is null when the JSON lacked the key.
     */
    public List<CourseTagListBean> getCourseTagList() {
        return courseTagList;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * affect this bean.
     */
    public void setCourseTagList(List<CourseTagListBean> courseTagList) {
        this.courseTagList = courseTagList;
    }

    public List<FileInfoBean> getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(List<FileInfoBean> fileInfo) {
        this.fileInfo = fileInfo;
    }

    /**
     * One element of courseTagList. All six values are text, including fontColor, labelColor and
     * labelPosition, and are stored exactly as the JSON gives them, with no format check.
     */
    public static class CourseTagListBean {

        private String courseTagId;
        private String labelName;
        private String fontColor;
        private String labelColor;
        private String labelPosition;
        /**
         * Separate from the outer record's courseId; no code here checks that the two match.
         */
        private String courseId;

        /**
         * Parses a JSON object holding a single tag on its own. Null input, empty input and
         * malformed text behave as in the outer objectFromData.
         */
        public static CourseTagListBean objectFromData(String str) {

            return new Gson().fromJson(str, CourseTagListBean.class);
        }

        public String getCourseTagId() {
            return courseTagId;
        }

        public void setCourseTagId(String courseTagId) {
            this.courseTagId = courseTagId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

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

    /**
     * One element of fileInfo: text values plus a nested videoList. rtmpPullUrl and playBackUrl
     * are plain strings whose format is never checked.
     */
    public static class FileInfoBean {

        private String labelName;
        private String subCourseId;
        private String labelId;
        private String subCourseName;
        private String channelId;
        private String rtmpPullUrl;
        private String courseBeginTime;
        private String labelLongTime;
        /**
         * Filled from a JSON array of objects, each becoming a VideoListBean. The list is null
         * when the key is absent and empty when the array is [].
         */
        private List<VideoListBean> videoList;
        private String courseStatus;
        private String playBackUrl;

        /**
         * Parses a single file entry, including its videoList, from str, with the same null and
         * exception rules as the outer objectFromData.
         */
        public static FileInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, FileInfoBean.class);
        }
        public String getSubCourseId() {
            return subCourseId;
        }

        public void setSubCourseId(String subCourseId) {
            this.subCourseId = subCourseId;
        }
        public String getSubCourseName() {
            return subCourseName;
        }

        public void setSubCourseName(String subCourseName) {
            this.subCourseName = subCourseName;
        }
        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }

        public String getPlayBackUrl() {
            return playBackUrl;
        }

        public void setPlayBackUrl(String playBackUrl) {
            this.playBackUrl = playBackUrl;
        }


        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getRtmpPullUrl() {
            return rtmpPullUrl;
        }

        public void setRtmpPullUrl(String rtmpPullUrl) {
            this.rtmpPullUrl = rtmpPullUrl;
        }

        public String getCourseBeginTime() {
            return courseBeginTime;
        }

        public void setCourseBeginTime(String courseBeginTime) {
            this.courseBeginTime = courseBeginTime;
        }

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelLongTime() {
            return labelLongTime;
        }

        public void setLabelLongTime(String labelLongTime) {
            this.labelLongTime = labelLongTime;
        }

        /**
         * Returns the live list, so a caller that adds or removes entries changes this file entry
         * directly.
         */
        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        public static class VideoListBean {

            private String labelId;
            private String fileUrl;
            private String id;
            /**
             * presentTime, endTime and sizeTime are raw text; any arithmetic on them needs parsing
             * by the caller, and a missing key gives null rather than zero.
             */
            private String presentTime;
            private String endTime;
            private String sizeTime;
            private String cid;
            /**
             * Matches the JSON key letter for letter, underscore included, which is what lets Gson
             * fill it; the accessors keep the same spelling.
             */
            private String video_name;

            /**
             * Parses one video object on its own and returns null for null or empty input, like
             * the other objectFromData methods.
             */
            public static VideoListBean objectFromData(String str) {

                return new Gson().fromJson(str, VideoListBean.class);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPresentTime() {
                return presentTime;
            }

            public void setPresentTime(String presentTime) {
                this.presentTime = presentTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getSizeTime() {
                return sizeTime;
            }

            public void setSizeTime(String sizeTime) {
                this.sizeTime = sizeTime;
            }


            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            /**
             * Read independently of the enclosing FileInfoBean's labelId; no code here links the
             * two values or checks that they agree.
             */
            public String getLabelId() {
                return labelId;
            }

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }
        }
    }
}
