/*
 * Gathers the values one login call might use: phone number, member password, verify code, a
 * token, the apple, qq, wx, third and union IDs, and client, device and message IDs. All thirteen
 * fields are separate strings with getters and setters. The bean does not say which combination a
 * login needs, so any field the caller leaves out stays null.
 */
package com.galtelor.onlinecourse.request_bean;

public class LoginRequest {
    private String thirdId;
    private String appleId;
    private String memberPwd;
    private String qqId;
    private String unionId;
    private String verifyCode;
    private String wxId;
    private String phoneNum;
    private String token;
    private String clientId;
    /**
     * idType is free text, and nothing here links its value to which of the ID fields is filled
     * in.
     */
    private String idType;
    private String msgId;
    private String device;

    /**
     * The accessors do not follow the field order, but each of the thirteen fields still has
     * exactly one getter and one setter.
     */
    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdType() {
        return idType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAppleId() {
        return appleId;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getMemberPwd() {
        return memberPwd;
    }

    public void setMemberPwd(String memberPwd) {
        this.memberPwd = memberPwd;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getQqId() {
        return qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }
}
