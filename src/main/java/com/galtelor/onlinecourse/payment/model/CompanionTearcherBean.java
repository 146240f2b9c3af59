/*
 * Carries one companion entry for display and selection: identity and profile text, a list of
 * offered study cycles, a numeric score, counts and a default-selection flag. No field has
 * @SerializedName, so any JSON mapping depends on the field names themselves. Each method only
 * reads or writes its own field.
 */
package com.galtelor.onlinecourse.payment.model;

import java.util.List;

public class CompanionTearcherBean {
    //帮完成
    private String buyStatus;
    /**
     * This is a primitive int, so a payload without this key leaves 0, which reads the same as an
     * explicit zero. The same holds for score, which becomes 0.0, and flag, which becomes false.
     */
    private  int availableNum;
    //课服id
    private String courseServiceId;
    //帮学师昵称
    private String nickName;
    //帮学师头像
    private String imageUrl;
    //特点
    private String specialty;
    //服务简介
    private String enterpriseDesc;
    //学习周期
    private List<String> serviceCycle;
    //评分
    private double  score;
    //平均响应时间
    private String  avgResponseTime;
    //服务学生数
    private String  helpNum;
    //是否默认选中
    private boolean flag;

    public String getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(String buyStatus) {
        this.buyStatus = buyStatus;
    }

    public int getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(int availableNum) {
        this.availableNum = availableNum;
    }

    public String getCourseServiceId() {
        return courseServiceId;
    }

    public void setCourseServiceId(String courseServiceId) {
        this.courseServiceId = courseServiceId;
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

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getEnterpriseDesc() {
        return enterpriseDesc;
    }

    public void setEnterpriseDesc(String enterpriseDesc) {
        this.enterpriseDesc = enterpriseDesc;
    }

    public List<String> getServiceCycle() {
        return serviceCycle;
    }

    /**
     * Stores the caller's list reference as given rather than a copy, so later changes to that
     * list show through getServiceCycle.
     */
    public void setServiceCycle(List<String> serviceCycle) {
        this.serviceCycle = serviceCycle;
    }

    /**
     * Returns a double, unlike the string-typed counts beside it, so the value can be compared or
     * formatted directly without parsing.
     */
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getAvgResponseTime() {
        return avgResponseTime;
    }

    public void setAvgResponseTime(String avgResponseTime) {
        this.avgResponseTime = avgResponseTime;
    }

    public String getHelpNum() {
        return helpNum;
    }

    public void setHelpNum(String helpNum) {
        this.helpNum = helpNum;
    }

    /**
     * Reads the default-selected marker, which stays false unless it is set or parsed as true.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
