/*
 * Carries the seven values a WeChat app payment request needs, as the server returned them: app,
 * partner and prepay ids, a nonce, a timestamp, the package value and the signature.
 */
package com.galtelor.onlinecourse.result;

import com.google.gson.annotations.SerializedName;

/**
 * The parameters of a WeChat app payment as the server signs them.
 */
public class UpdateWxPrePayAppBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * A long, not a string, so a payment request that takes text must convert it without changing
     * the number.
     */
    private long timestamp;
    /**
     * The JSON key is package, which is a Java keyword, so Gson maps that key onto packageValue
     * through this annotation.
     */
    @SerializedName("package")
    private String packageValue;
    /**
     * sign has to match the other values exactly as received, so every field is passed on
     * unchanged.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
