/*
 * Holds a member's VIP status values, all as text, and builds itself from JSON with Gson. Gson
 * fills fields by matching JSON keys to field names, so renaming a field silently stops it being
 * filled.
 */
package com.galtelor.onlinecourse.vip.model;

import com.google.gson.Gson;

public class MemberVipInfoBean {

    /**
     * vipName : 教棍vip
     * isVip : 0
     * validTime : 2100年09月24日11:12:08
     * vipId : 14
     */

    private String vipName;
    private String isVip;
    private String validTime;
    private String vipId;
    /**
     * vipType and catelogId1 are not in the sample above; when the JSON lacks their keys, Gson
     * leaves them null.
     */
    private String vipType;
    private String catelogId1;

    public String getCatelogId1() {
        return catelogId1;
    }

    public void setCatelogId1(String catelogId1) {
        this.catelogId1 = catelogId1;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    /**
     * Builds a new Gson on each call; malformed JSON raises Gson's JsonSyntaxException to the
     * caller.
     */
    public static MemberVipInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, MemberVipInfoBean.class);
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
