/*
 * A mutable holder of display fields for one taker of an exam paper, all of them Strings filled
 * through setters. useTime keeps whatever text it is given; no unit or format is applied here.
 */
package com.galtelor.onlinecourse.module_partner.bean;

/**
 * A member who did an exam paper, with the time used.
 */
public class ExamPaperUserEntity {
    private String memberName;
    private String imageUrl;
    private String useTime;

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

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
