/*
 * Collects, through setters only, what binding a phone number to a third-party login needs: the
 * third-party id and type, the WeChat unionId, the phone number, and the verification code
 * together with its id. Any field not set stays null.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：第三方登录绑定手机号 -请求参数
 */
public class BindPhoneReqDTO {

    //第三方账号ID
    private String thirdId;

    //验证码ID
    private String msgId;

    //验证码
    private String verifyCode;

    //手机号
    private String phoneNum;

    //微信unionId
    private String unionId;

    //第三方类型
    private String idType;

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }
}
