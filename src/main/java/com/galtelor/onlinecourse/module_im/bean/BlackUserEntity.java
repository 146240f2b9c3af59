/*
 * Plain data holder for one blocked member: their id, image URL, name, sex and age, all kept as
 * strings with matching getters and setters.
 */
package com.galtelor.onlinecourse.module_im.bean;

public class BlackUserEntity {

    private String beBlackMemberId;

    private String imageUrl;

    private String memberName;

    private String sex;

    /**
     * Age is held as a String, not a number, so callers must parse it before doing any arithmetic
     * with it.
     */
    private String age;

    public void setAge(String age) {
        this.age = age;
    }

    public void setBeBlackMemberId(String beBlackMemberId) {
        this.beBlackMemberId = beBlackMemberId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBeBlackMemberId() {
        return beBlackMemberId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getAge() {
        return age;
    }
}
