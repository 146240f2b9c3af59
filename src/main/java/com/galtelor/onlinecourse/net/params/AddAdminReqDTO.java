/*
 * Holds the fields of an application to become an administrator: the applicant's name and
 * nickname, the identity card type, number and front and back images, phone with verification
 * code, email, wx, cateLog1 and proof materials. There are setters only, so the filled object can
 * be read only through its fields, and any field not set stays at its default.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：申请成为管理员 -请求参数
 */
public class AddAdminReqDTO {

    //教学类型
    private int teachType;

    //姓名
    private String userName;

    //昵称
    private String nickName;

    //证件类型
    private int cardType;

    //证件号码
    private String cardNumber;

    //证件正面
    private String cardImage;

    //证件反面
    private String cardBackImage;

    //手机号
    private String phoneNumber;

    //验证码
    private String verificationCode;

    //邮箱
    private String email;

    //微信
    private String wx;

    //教学项目
    private String cateLog1;

    //证明材料
    private String proofMaterials;

    /**
     * teachType is an int, so if it is never set it stays 0 rather than null; cardType behaves the
     * same way.
     */
    public void setTeachType(int teachType) {
        this.teachType = teachType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Both sides of the card are held as strings, not as files or bytes; if a String setter is
     * never called, the field stays null.
     */
    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public void setCardBackImage(String cardBackImage) {
        this.cardBackImage = cardBackImage;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public void setCateLog1(String cateLog1) {
        this.cateLog1 = cateLog1;
    }

    public void setProofMaterials(String proofMaterials) {
        this.proofMaterials = proofMaterials;
    }
}
