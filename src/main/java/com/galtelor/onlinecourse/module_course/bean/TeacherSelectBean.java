/*
 * Holds one selectable entry that combines a person's fields (id, name, image, remark, evaluation
 * count) with course fields (route, product, type, purchase and study markers, description) and
 * two nested lists. Every scalar value except the selection flag is kept as a String exactly as
 * set, with no parsing or checks, and all accessors are plain field reads and writes.
 */
package com.galtelor.onlinecourse.module_course.bean;

import java.util.List;

public class TeacherSelectBean {
    private String memberId;
    private String memberName;
    private String imageUrl;
    private String remark;

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    private String evaluateCount;
    /**
     * This is the only boolean in the class, and it starts false. Its accessors are named isSelect
     * and setSelect, not getIsSelect.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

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

    private String specRouteId;
    private String productId;
    private String productType;
    /**
     * isBuy and ifStudy are Strings, not booleans, so callers must compare them as text. No set of
     * allowed values is defined or checked here.
     */
    private String isBuy;
    private String ifStudy;
    private String courseDesc;
    /**
     * Both lists start null. Each getter returns the same list object that was set, so a caller
     * that edits the returned list changes this bean's contents.
     */
    private List<CourseAdditionBean> courseAdditionList;
    private List<CourseServiceV1Bean> courseServiceV1List;

    public String getSpecRouteId() {
        return specRouteId;
    }

    public void setSpecRouteId(String specRouteId) {
        this.specRouteId = specRouteId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIfStudy() {
        return ifStudy;
    }

    public void setIfStudy(String ifStudy) {
        this.ifStudy = ifStudy;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public List<CourseAdditionBean> getCourseAdditionList() {
        return courseAdditionList;
    }

    public void setCourseAdditionList(List<CourseAdditionBean> courseAdditionList) {
        this.courseAdditionList = courseAdditionList;
    }

    public List<CourseServiceV1Bean> getCourseServiceV1List() {
        return courseServiceV1List;
    }

    public void setCourseServiceV1List(List<CourseServiceV1Bean> courseServiceV1List) {
        this.courseServiceV1List = courseServiceV1List;
    }

    /**
     * A static nested type, so its instances need no enclosing TeacherSelectBean. Like the outer
     * class, every field is a String with a bare getter and setter.
     */
    public static class CourseAdditionBean {

        private String additionId;
        private String courseId;
        private String additionName;
        private String additionDesc;
        /**
         * sortId is a String, so if entries are ordered by it as text, "10" sorts before "9"
         * unless a caller parses it first.
         */
        private String sortId;
        private String courseType;

        public String getAdditionId() {
            return additionId;
        }

        public void setAdditionId(String additionId) {
            this.additionId = additionId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getAdditionName() {
            return additionName;
        }

        public void setAdditionName(String additionName) {
            this.additionName = additionName;
        }

        public String getAdditionDesc() {
            return additionDesc;
        }

        public void setAdditionDesc(String additionDesc) {
            this.additionDesc = additionDesc;
        }

        public String getSortId() {
            return sortId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }
    }

}
