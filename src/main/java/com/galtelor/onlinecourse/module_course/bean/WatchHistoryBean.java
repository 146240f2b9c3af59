/*
 * Carries one watch-history record as thirteen String fields covering the course, the video and
 * several time values, and adds value semantics on top. equals and hashCode walk the same thirteen
 * getters in declaration order. Two records are therefore equal exactly when every field matches
 * as text or both are null, and equal records always hash alike. canEqual lets a subclass opt out
 * of equality with this type, and toString prints every field by name.
 */
package com.galtelor.onlinecourse.module_course.bean;

public class WatchHistoryBean {

    private String imageUrl;
    /**
     * The time fields (updateTime, presentTime, sizeTime, endTime) are kept as raw Strings and
     * nothing here parses them, so equality treats "5" and "05" as different.
     */
    private String updateTime;
    private String presentTime;
    private String videoId;
    private String sizeTime;
    private String homePageDesc;
    private String courseId;
    private String courseType;
    private String endTime;
    private String videoName;
    private String timeId;
    private String courseStatus;
    private String courseName;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPresentTime() {
        return presentTime;
    }

    public void setPresentTime(String presentTime) {
        this.presentTime = presentTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSizeTime() {
        return sizeTime;
    }

    public void setSizeTime(String sizeTime) {
        this.sizeTime = sizeTime;
    }

    public String getHomePageDesc() {
        return homePageDesc;
    }

    public void setHomePageDesc(String homePageDesc) {
        this.homePageDesc = homePageDesc;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * equals checks this from the other object's side. A subclass that overrides it to accept only
     * its own type makes base.equals(sub) and sub.equals(base) both false, which keeps equals
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof WatchHistoryBean;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Null and foreign types fail the instanceof
        // check, so equals(null) returns false.
        if (o == this) return true;
        if (!(o instanceof WatchHistoryBean)) return false;
        final WatchHistoryBean other = (WatchHistoryBean) o;
        // Asks the other object, not this one, whether it accepts the comparison, so a stricter
        // subclass can veto it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$imageUrl = this.getImageUrl();
        final Object other$imageUrl = other.getImageUrl();
        // Each field uses the same null-safe test: null matches only null, and otherwise
        // String.equals decides. The first mismatch returns false, and later fields are not read.
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$presentTime = this.getPresentTime();
        final Object other$presentTime = other.getPresentTime();
        if (this$presentTime == null ? other$presentTime != null : !this$presentTime.equals(other$presentTime))
            return false;
        final Object this$videoId = this.getVideoId();
        final Object other$videoId = other.getVideoId();
        if (this$videoId == null ? other$videoId != null : !this$videoId.equals(other$videoId)) return false;
        final Object this$sizeTime = this.getSizeTime();
        final Object other$sizeTime = other.getSizeTime();
        if (this$sizeTime == null ? other$sizeTime != null : !this$sizeTime.equals(other$sizeTime)) return false;
        final Object this$homePageDesc = this.getHomePageDesc();
        final Object other$homePageDesc = other.getHomePageDesc();
        if (this$homePageDesc == null ? other$homePageDesc != null : !this$homePageDesc.equals(other$homePageDesc))
            return false;
        final Object this$courseId = this.getCourseId();
        final Object other$courseId = other.getCourseId();
        if (this$courseId == null ? other$courseId != null : !this$courseId.equals(other$courseId)) return false;
        final Object this$courseType = this.getCourseType();
        final Object other$courseType = other.getCourseType();
        if (this$courseType == null ? other$courseType != null : !this$courseType.equals(other$courseType))
            return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$videoName = this.getVideoName();
        final Object other$videoName = other.getVideoName();
        if (this$videoName == null ? other$videoName != null : !this$videoName.equals(other$videoName)) return false;
        final Object this$timeId = this.getTimeId();
        final Object other$timeId = other.getTimeId();
        if (this$timeId == null ? other$timeId != null : !this$timeId.equals(other$timeId)) return false;
        final Object this$courseStatus = this.getCourseStatus();
        final Object other$courseStatus = other.getCourseStatus();
        if (this$courseStatus == null ? other$courseStatus != null : !this$courseStatus.equals(other$courseStatus))
            return false;
        final Object this$courseName = this.getCourseName();
        final Object other$courseName = other.getCourseName();
        if (this$courseName == null ? other$courseName != null : !this$courseName.equals(other$courseName))
            return false;
        // Reached only when all thirteen fields matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded into result as result*59 plus the field's hash, with 43 used for
        // null. If the first two fields are null, result goes from 1 to 1*59+43 = 102, then to
        // 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $imageUrl = this.getImageUrl();
        // int arithmetic wraps silently on overflow instead of throwing. Thirteen multiplications
        // by 59 pass the int range for almost any input, and only consistency with equals matters.
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $presentTime = this.getPresentTime();
        result = result * PRIME + ($presentTime == null ? 43 : $presentTime.hashCode());
        final Object $videoId = this.getVideoId();
        result = result * PRIME + ($videoId == null ? 43 : $videoId.hashCode());
        final Object $sizeTime = this.getSizeTime();
        result = result * PRIME + ($sizeTime == null ? 43 : $sizeTime.hashCode());
        final Object $homePageDesc = this.getHomePageDesc();
        result = result * PRIME + ($homePageDesc == null ? 43 : $homePageDesc.hashCode());
        final Object $courseId = this.getCourseId();
        result = result * PRIME + ($courseId == null ? 43 : $courseId.hashCode());
        final Object $courseType = this.getCourseType();
        result = result * PRIME + ($courseType == null ? 43 : $courseType.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $videoName = this.getVideoName();
        result = result * PRIME + ($videoName == null ? 43 : $videoName.hashCode());
        final Object $timeId = this.getTimeId();
        result = result * PRIME + ($timeId == null ? 43 : $timeId.hashCode());
        final Object $courseStatus = this.getCourseStatus();
        result = result * PRIME + ($courseStatus == null ? 43 : $courseStatus.hashCode());
        final Object $courseName = this.getCourseName();
        result = result * PRIME + ($courseName == null ? 43 : $courseName.hashCode());
        // Any setter changes the hash. A record changed while it sits in a HashSet, or while it is
        // a HashMap key, can no longer be found there.
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null through string concatenation, so unset fields never
        // make this throw.
        return "WatchHistoryBean(imageUrl=" + this.getImageUrl() + ", updateTime=" + this.getUpdateTime() + ", presentTime=" + this.getPresentTime() + ", videoId=" + this.getVideoId() + ", sizeTime=" + this.getSizeTime() + ", homePageDesc=" + this.getHomePageDesc() + ", courseId=" + this.getCourseId() + ", courseType=" + this.getCourseType() + ", endTime=" + this.getEndTime() + ", videoName=" + this.getVideoName() + ", timeId=" + this.getTimeId() + ", courseStatus=" + this.getCourseStatus() + ", courseName=" + this.getCourseName() + ")";
    }
}
