/*
 * Models a course detail response in four parts: descInfo, with upgrade and catalog-course ids;
 * currDetailsInfo, with the course header; and two lists of VideoInfo, one for the description and
 * one for the lessons. Each VideoInfo can carry a vtList of childVideoInfo sub-videos, and each
 * sub-video has its own token and its own push and pull addresses. Nearly every member is a plain
 * field with a getter and setter. Only two methods compute anything: VideoInfo.getPresentTime
 * trims a fractional-seconds suffix, and CurrDetailsInfo.getSourceType returns a fixed code.
 * Status flags are kept as strings, so callers compare text, not numbers.
 */
package com.galtelor.onlinecourse.bjy.bean;

import android.text.TextUtils;

import com.galtelor.onlinecourse.beans.HighLightTagEntity;

import java.util.List;

/**
 * Holds no logic of its own, and each top-level field stays null until its setter runs, so callers
 * must check for null before iterating either video list or reading the nested objects.
 */
public class NewCourseBean {


    private DescInfo descInfo;
    /**
     * descVideoTimeInfo and videoTimeInfo share the VideoInfo type but are separate lists, and
     * setting one never touches the other. Both getters hand back the stored list reference
     * itself, so adding to or removing from the returned list changes this bean.
     */
    private List<VideoInfo> descVideoTimeInfo;
    private List<VideoInfo> videoTimeInfo;
    private CurrDetailsInfo currDetailsInfo;

    public List<VideoInfo> getDescVideoTimeInfo() {
        return descVideoTimeInfo;
    }

    public void setDescVideoTimeInfo(List<VideoInfo> descVideoTimeInfo) {
        this.descVideoTimeInfo = descVideoTimeInfo;
    }

    public DescInfo getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(DescInfo descInfo) {
        this.descInfo = descInfo;
    }

    public List<VideoInfo> getVideoTimeInfo() {
        return videoTimeInfo;
    }

    public void setVideoTimeInfo(List<VideoInfo> videoTimeInfo) {
        this.videoTimeInfo = videoTimeInfo;
    }

    public CurrDetailsInfo getCurrDetailsInfo() {
        return currDetailsInfo;
    }

    public void setCurrDetailsInfo(CurrDetailsInfo currDetailsInfo) {
        this.currDetailsInfo = currDetailsInfo;
    }



    /**
     * One playable entry, live or replay. Its kind is not a separate type: it comes from the
     * string codes in docType, docWatch, fakeWatch and isNeed, so callers branch on those strings.
     * All String fields are null until set.
     */
    public static class VideoInfo{
        private String videoId;//正常回放和vid 直播videoId
        private String bjyVideoId;
        private String videoName;
        private String videoUrl;
        private String videoLength;
        private String endTime;//大于0，会有 正常回放等于"0"
        private String courseType;//1001
        private String courseStatus;//2
        private String isNeedUnlock;//1 2 是否需要支付，1为需要支付、2为不需要支付；
        private String docWatch;//0 正常 直播 1
        private String fakeWatch;//0 正常 直播 1 正常视频走模拟直播 拉流  0 点播拉流
        private String isNeed;//0 直播课 1 回播课 2正常
        private String isOver;//0 未结束 1 已经结束
        /**
         * The two flags are primitive booleans, so they default to false when never set, while the
         * String flags default to null. Their accessors follow the isX/setX pattern: the getters
         * are isOpen() and isUpgrade(), and the setters are setOpen() and setUpgrade().
         */
        private boolean isOpen;//必学 非必学
        private boolean isUpgrade;
        /**
         * The raw value may end in a fractional part such as ".0". Read it through getPresentTime
         * to get it without that suffix, and through setPresentTime to store it as received.
         */
        private String presentTime;//"2020-04-09 09:45:40.0"; 直播表的break_time::字段

        private String docType;//0直播 1回放 vid视频
        private String sessionId;
        private String token;
        private String serialno;
        private String roomId;
        private String studentCode;
        /**
         * Sub-videos of this entry. The list is null when none were set, so check it before
         * iterating, and the getter returns the stored list itself rather than a copy.
         */
        private List<childVideoInfo> vtList;
        private String videoStatus;//0过期 正常 1 已结束
        private String make;//接口返回判断 有值显示  没有隐藏
        private String beginTime;

        /**
         * Trims the fractional part from the stored time. For example, "12:30:45.0" has its first
         * dot at index 8, and substring(0, 8) yields "12:30:45". The empty check comes first, so a
         * null value never reaches contains.
         */
        public String getPresentTime() {
            // 去掉时间末尾的小数部分
            if(!TextUtils.isEmpty(presentTime) && presentTime.contains(".")){
                // substring stops just before the first dot. A value with several dots therefore
                // loses everything from the first dot onward, not only the last fraction.
                return presentTime.substring(0, presentTime.indexOf("."));
            }
            // Null, empty and dot-free values come back exactly as stored.
            return presentTime;
        }

        /**
         * Stores the raw value unchanged, with its suffix kept in the field. Trimming happens only
         * when the value is read through getPresentTime.
         */
        public void setPresentTime(String presentTime) {
            this.presentTime = presentTime;

        }

        public String getIsOver() {
            return isOver;
        }

        public void setIsOver(String isOver) {
            this.isOver = isOver;
        }

        public String getBjyVideoId() {
            return bjyVideoId;
        }

        public void setBjyVideoId(String bjyVideoId) {
            this.bjyVideoId = bjyVideoId;
        }

        public String getDocType() {
            return docType;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(String videoLength) {
            this.videoLength = videoLength;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }


        public String getIsNeedUnlock() {
            return isNeedUnlock;
        }

        public void setIsNeedUnlock(String isNeedUnlock) {
            this.isNeedUnlock = isNeedUnlock;
        }

        public String getDocWatch() {
            return docWatch;
        }

        public void setDocWatch(String docWatch) {
            this.docWatch = docWatch;
        }

        public String getFakeWatch() {
            return fakeWatch;
        }

        public void setFakeWatch(String fakeWatch) {
            this.fakeWatch = fakeWatch;
        }

        public String getIsNeed() {
            return isNeed;
        }

        public void setIsNeed(String isNeed) {
            this.isNeed = isNeed;
        }

        public List<childVideoInfo> getVtList() {
            return vtList;
        }

        public void setVtList(List<childVideoInfo> vtList) {
            this.vtList = vtList;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getSerialno() {
            return serialno;
        }

        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getStudentCode() {
            return studentCode;
        }

        public void setStudentCode(String studentCode) {
            this.studentCode = studentCode;
        }

        public String getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(String videoStatus) {
            this.videoStatus = videoStatus;
        }

        public String getMake() {
            return make;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public boolean isUpgrade() {
            return isUpgrade;
        }

        public void setUpgrade(boolean upgrade) {
            isUpgrade = upgrade;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }
    }

    /**
     * One sub-video of a VideoInfo, with its own id, token, name and length. It holds separate
     * push, HTTP, HLS and RTMP pull addresses. Each address is independent of the others and is
     * null unless its setter was called, so a caller picking a stream must check the one it needs.
     */
    public static class childVideoInfo{
        private String bjyVideoId;
        private String token;
        private String videoName;
        private String vid;
        private String videoUrl;
        private String videoLength;
        private String endTime;
        private String pushURL;
        private String httpPullURL;
        private String hlsPullURL;
        private String rtmpPullURL;
        private String presentTime;//"2020-01-01 09:45:40";
        private String isOver;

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

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(String videoLength) {
            this.videoLength = videoLength;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Exposes the push address alongside the three pull addresses below. Nothing here links
         * them, so each must be set on its own.
         */
        public String getPushURL() {
            return pushURL;
        }

        public void setPushURL(String pushURL) {
            this.pushURL = pushURL;
        }

        public String getHttpPullURL() {
            return httpPullURL;
        }

        public void setHttpPullURL(String httpPullURL) {
            this.httpPullURL = httpPullURL;
        }

        public String getHlsPullURL() {
            return hlsPullURL;
        }

        public void setHlsPullURL(String hlsPullURL) {
            this.hlsPullURL = hlsPullURL;
        }

        public String getRtmpPullURL() {
            return rtmpPullURL;
        }

        public void setRtmpPullURL(String rtmpPullURL) {
            this.rtmpPullURL = rtmpPullURL;
        }
    }

    /**
     * Header data for the course page: names, teacher, type codes, validity days, uploader details
     * and group-chat sharing details. Most of it is plain text, with two int fields.
     */
    public static class CurrDetailsInfo{
        private List<HighLightTagEntity> highLightTagsList;
        private String courseName;
        private String isCourseDoc;//带文档1是 0否
        private String specRouteId;//01是 00否
        private String teacher;
        private String subCourseName;//"C# .NET面向对象",//课程名称
        private String courseAttr;
        private String courseDesc;//": "NET面向对象 共1节",//课程数量
        /**
         * This is an int, so a missing value reads as 0, not null. Zero seconds and "not supplied"
         * look the same to callers.
         */
        private int longTime;//历时课程 //历时课程时长（秒）
        private String courseType;//":"2",//课程类型（1录播，2直播，3面授）
        private String validDay;//有效天数
        private String imageUrl;
        private String sourceType;
        private String isCourseJob;

        private String uploadName;
        private String uploadImage;
        /**
         * This is an int, so it is 0 when never set, which matches the "no group share image"
         * case. Read groupChatId only when this equals 1, because the inline note says it is
         * present only then.
         */
        private int courseGroupChatFlag;//0:无群分享图片  1：该课程有群分享图片
        private String groupChatId;//群聊课ID  courseGroupChatFlag传1的时候会有


        public void setHighLightTagsList(List<HighLightTagEntity> highLightTagsList) {
            this.highLightTagsList = highLightTagsList;
        }

        public List<HighLightTagEntity> getHighLightTagsList(){
            return highLightTagsList;
        }

        public void setValidDay(String  validDay) {
            this.validDay = validDay;
        }

        public String  getValidDay(){
            return validDay;
        }

        public void setLongTime(int longTime) {
            this.longTime = longTime;
        }

        public int  getLongTime(){
            return longTime;
        }

        public int getCourseGroupChatFlag() {
            return courseGroupChatFlag;
        }

        public void setCourseGroupChatFlag(int courseGroupChatFlag) {
            this.courseGroupChatFlag = courseGroupChatFlag;
        }

        public String getGroupChatId() {
            return groupChatId;
        }

        public void setGroupChatId(String groupChatId) {
            this.groupChatId = groupChatId;
        }

        /**
         * The backing field groupChatOwnerId is declared below these accessors. Field order in a
         * Java class does not affect access, so moving the declaration changes nothing.
         */
        public String getGroupChatOwnerId() {
            return groupChatOwnerId;
        }

        public void setGroupChatOwnerId(String groupChatOwnerId) {
            this.groupChatOwnerId = groupChatOwnerId;
        }

        private String groupChatOwnerId;//课程创建者id


        public String getUploadImage() {
            return uploadImage;
        }

        public void setUploadImage(String uploadImage) {
            this.uploadImage = uploadImage;
        }

        public String getUploadName() {
            return uploadName;
        }

        public void setUploadName(String uploadName) {
            this.uploadName = uploadName;
        }

        /**
         * Stores sourceType, but getSourceType below never reads the field. A value set here is
         * never returned by that getter.
         */
        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getIsCourseJob() {
            return isCourseJob;
        }

        public void setIsCourseJob(String isCourseJob) {
            this.isCourseJob = isCourseJob;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSubCourseName() {
            return subCourseName;
        }

        public void setSubCourseName(String subCourseName) {
            this.subCourseName = subCourseName;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }

        /**
         * Declared after its accessors, like groupChatOwnerId. It holds the section count as text,
         * so parse it before doing arithmetic or comparing sizes.
         */
        private String courseCount;//"1",//课程章节 小节
        public String getSpecRouteId() {
            return specRouteId;
        }

        public void setSpecRouteId(String specRouteId) {
            this.specRouteId = specRouteId;
        }

        public String getIsCourseDoc() {
            return isCourseDoc;
        }

        public void setIsCourseDoc(String isCourseDoc) {
            this.isCourseDoc = isCourseDoc;
        }

        public String getCourseDesc() {
            return courseDesc;
        }

        public void setCourseDesc(String courseDesc) {
            this.courseDesc = courseDesc;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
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

        public String getCourseAttr() {
            return courseAttr;
        }

        public void setCourseAttr(String courseAttr) {
            this.courseAttr = courseAttr;
        }

        /**
         * Returns the constant "9" on every call, whatever setSourceType stored. The inline note
         * gives 6 as the code for a shared course, but this method never produces it.
         */
        public String getSourceType() {
            return "9";//6:共享课 9:SaaS平台商城课
        }
    }



    /**
     * Ids for course upgrade and catalog-course lookups. Each is a string passed through unchanged
     * and is null until set, so callers must check upgradeId before using it to call the upgrade
     * endpoint.
     */
    public static class DescInfo {
        private String upgradeId;//升课ID （用于调取升课接口）
        private String modelId;//关联课程模板Id
        private String upgradeDesc;//升课描述
        private String catelogCourseId;//目录课ID（校管目录课使用）
        private String catelogCourseType;//目录课类型 （校管目录课使用）

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getUpgradeDesc() {
            return upgradeDesc;
        }

        public void setUpgradeDesc(String upgradeDesc) {
            this.upgradeDesc = upgradeDesc;
        }

        public String getCatelogCourseId() {
            return catelogCourseId;
        }

        public void setCatelogCourseId(String catelogCourseId) {
            this.catelogCourseId = catelogCourseId;
        }

        public String getCatelogCourseType() {
            return catelogCourseType;
        }

        public void setCatelogCourseType(String catelogCourseType) {
            this.catelogCourseType = catelogCourseType;
        }

        public String getUpgradeId() {
            return upgradeId;
        }

        public void setUpgradeId(String upgradeId) {
            this.upgradeId = upgradeId;
        }
    }
}
