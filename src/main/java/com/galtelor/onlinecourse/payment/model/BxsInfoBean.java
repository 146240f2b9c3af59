/*
 * Holds a JSON payload parsed with Gson: a set of descriptive strings plus a list of nested price
 * entries, each pairing a price with a day count and an id. Every field carries an explicit
 * @SerializedName, so renaming a Java field leaves the JSON key unchanged, while changing an
 * annotation value changes which key fills that field. Nothing is computed here, and callers read
 * the parsed values through the getters.
 */
package com.galtelor.onlinecourse.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BxsInfoBean {

    /**
     * Counts and ratings are kept as strings exactly as the JSON sends them, so any arithmetic or
     * comparison needs parsing first, and a missing key leaves null rather than 0.
     */
    @SerializedName("helpCount")
    private String helpCount;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("star")
    private String star;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a String, a Double
     * for a number, a map for an object or a list for an array. Callers must check the runtime
     * type before casting.
     */
    @SerializedName("introduce")
    private Object introduce;
    @SerializedName("avgStar")
    private String avgStar;
    @SerializedName("bxsId")
    private String bxsId;
    @SerializedName("fakeHelpCount")
    private String fakeHelpCount;
    @SerializedName("memberName")
    private String memberName;
    /**
     * A missing or null "bxsPriceList" leaves this null rather than empty, so check for null
     * before iterating.
     */
    @SerializedName("bxsPriceList")
    private List<BxsPriceListDTO> bxsPriceList;

    public String getHelpCount() {
        return helpCount;
    }

    public void setHelpCount(String helpCount) {
        this.helpCount = helpCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public Object getIntroduce() {
        return introduce;
    }

    public void setIntroduce(Object introduce) {
        this.introduce = introduce;
    }

    public String getAvgStar() {
        return avgStar;
    }

    public void setAvgStar(String avgStar) {
        this.avgStar = avgStar;
    }

    public String getBxsId() {
        return bxsId;
    }

    public void setBxsId(String bxsId) {
        this.bxsId = bxsId;
    }

    public String getFakeHelpCount() {
        return fakeHelpCount;
    }

    public void setFakeHelpCount(String fakeHelpCount) {
        this.fakeHelpCount = fakeHelpCount;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public List<BxsPriceListDTO> getBxsPriceList() {
        return bxsPriceList;
    }

    public void setBxsPriceList(List<BxsPriceListDTO> bxsPriceList) {
        this.bxsPriceList = bxsPriceList;
    }

    /**
     * One priced option inside bxsPriceList. Price is a boxed Double, so an absent key stays null
     * instead of 0.0, while days stays the string that was sent.
     */
    public static class BxsPriceListDTO {

        @SerializedName("price")
        private Double price;
        @SerializedName("days")
        private String days;
        @SerializedName("priceId")
        private String priceId;

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getPriceId() {
            return priceId;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }
    }
}
