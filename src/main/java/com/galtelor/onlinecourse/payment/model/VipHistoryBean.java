/*
 * Holds one past membership as strings plus an Integer payType; validType and validNum together
 * give the length, with validNum counting units of the kind validType names.
 */
package com.galtelor.onlinecourse.payment.model;

/**
 * A VIP membership the member had; validType 1 days, 2 months, else years.
 */
public class VipHistoryBean {
    private String vipName;
    private String vipType;
    private String createTime;
    private String endTime;
    /**
     * An Integer rather than int, so it is null when never set, and unboxing it then throws a
     * NullPointerException.
     */
    private Integer payType;
    private String validType;
    /**
     * Text, so validType "2" with validNum "3" reads as three months only after the caller parses
     * it.
     */
    private String validNum;

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getValidType() {
        return validType;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }

    public String getValidNum() {
        return validNum;
    }

    public void setValidNum(String validNum) {
        this.validNum = validNum;
    }
}
