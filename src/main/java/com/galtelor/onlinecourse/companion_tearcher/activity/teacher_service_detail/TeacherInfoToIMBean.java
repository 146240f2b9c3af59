/*
 * Serializable holder for a companion teacher's ids, nickname, picture, description, help count
 * and score, with plain getters and setters, so it can travel as an Intent extra to the chat
 * screen.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.teacher_service_detail;

import java.io.Serializable;

/**
 * The companion teacher handed to the chat screen.
 */
public class TeacherInfoToIMBean implements Serializable {
    /**
     * Strings left unset stay null, and helpNum and score default to 0, so a missing value reads
     * as zero.
     */
    private String teacherMemberId;
    private String courseServiceId;
    private String orgId;
    private String nickName;
    private String imageUrl;
    private String enterpriseDesc;
    private int helpNum;
    private double score;

    public String getTeacherMemberId() {
        return teacherMemberId;
    }

    public void setTeacherMemberId(String teacherMemberId) {
        this.teacherMemberId = teacherMemberId;
    }

    public String getCourseServiceId() {
        return courseServiceId;
    }

    public void setCourseServiceId(String courseServiceId) {
        this.courseServiceId = courseServiceId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEnterpriseDesc() {
        return enterpriseDesc;
    }

    public void setEnterpriseDesc(String enterpriseDesc) {
        this.enterpriseDesc = enterpriseDesc;
    }

    public int getHelpNum() {
        return helpNum;
    }

    public void setHelpNum(int helpNum) {
        this.helpNum = helpNum;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
