/*
 * Plain holder for a course's detail as received. Ids, names, prices and counts are all strings,
 * and three nested lists carry the services, tags and teachers. Nothing is converted or checked
 * here, so callers parse prices and test isBuy themselves, and any list may be null when absent.
 */
package com.galtelor.onlinecourse.course.model;

import com.galtelor.onlinecourse.beans.CourseInfoDetailBean;
import java.util.List;

/**
 * A course's detail; isBuy "1" when the member bought it.
 */
public class CourseInfoBean {
    private String courseId;
    private String courseName;
    private String subCourseName;
    private String courseType;
    private String firstImage;
    private String auditionUrl;
    private String headmaster;
    /**
     * Kept as a string, so a numeric count or sort needs parsing first.
     */
    private String personCount;
    /**
     * price, vipPrice and oldPrice are all text; arithmetic on them needs a parse, and empty or
     * null values must be handled before that.
     */
    private String price;
    private String vipPrice;
    private String oldPrice;
    /**
     * Test it with "1".equals(isBuy) so that a null value counts as not bought.
     */
    private String isBuy;
    /**
     * The element type CourseServiceV1ListBean comes from this package and is not nested in this
     * class.
     */
    private List<CourseServiceV1ListBean> courseServiceV1List;
    /**
     * Reuses the tag type nested in CourseInfoDetailBean instead of declaring one here.
     */
    private List<CourseInfoDetailBean.CourseTagListBean> courseTagList;
    /**
     * Teachers in the order received; each entry is a TeacherInfoV1ListBean, declared below.
     */
    private List<TeacherInfoV1ListBean> teacherInfoV1List;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public void setSubCourseName(String subCourseName) {
        this.subCourseName = subCourseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }

    public String getAuditionUrl() {
        return auditionUrl;
    }

    public void setAuditionUrl(String auditionUrl) {
        this.auditionUrl = auditionUrl;
    }

    public String getHeadmaster() {
        return headmaster;
    }

    public void setHeadmaster(String headmaster) {
        this.headmaster = headmaster;
    }

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getIsBuy() {
        // Returns the raw string, so null, "0" and "1" all come through unchanged.
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public List<CourseServiceV1ListBean> getCourseServiceV1List() {
        return courseServiceV1List;
    }

    public void setCourseServiceV1List(List<CourseServiceV1ListBean> courseServiceV1List) {
        this.courseServiceV1List = courseServiceV1List;
    }

    public List<CourseInfoDetailBean.CourseTagListBean> getCourseTagList() {
        return courseTagList;
    }

    public void setCourseTagList(List<CourseInfoDetailBean.CourseTagListBean> courseTagList) {
        this.courseTagList = courseTagList;
    }

    public List<TeacherInfoV1ListBean> getTeacherInfoV1List() {
        return teacherInfoV1List;
    }

    public void setTeacherInfoV1List(List<TeacherInfoV1ListBean> teacherInfoV1List) {
        this.teacherInfoV1List = teacherInfoV1List;
    }

    /**
     * One teacher: member id, display name, picture address and a free text remark, all strings
     * with no checks.
     */
    public static class TeacherInfoV1ListBean {
        private String memberId;
        private String memberName;
        /**
         * An image address as text; nothing here loads or validates it.
         */
        private String imageUrl;
        private String remark;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
