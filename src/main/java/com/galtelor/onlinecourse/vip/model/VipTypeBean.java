/*
 * Describes one VIP membership type read from JSON: identity and display values, purchase and
 * validity values, a list of price options and a list of included benefits. The outer class and
 * both nested classes have objectFromData factories that build a fresh Gson and map JSON keys onto
 * field names, and Gson fills each list element through the same field matching. Every scalar,
 * numeric ones such as price, count and validDays included, is a String that callers must parse.
 * Nothing here validates or derives values; getters return exactly what was parsed or set.
 */
package com.galtelor.onlinecourse.vip.model;

import com.google.gson.Gson;

import java.util.List;

public class VipTypeBean {

    /**
     * vipId : 9
     * vipName : 课外辅导VIP
     * catLog : 其他
     * buyCount : 0
     * isVip : 1
     * validTime : 2037年05月18日18:18:01
     * createTime : 2022-09-22 15:18:10
     * priceList : [{"priceId":"601","priceName":"(有效期：永久)","price":"10000","payMoney":"0","validDays":"30","validNum":"30","validType":"1"}]
     * exclusiveList : [{"exclusiveId":"1","exclusiveName":"线上课程","imageUrl":"https://files.example/download/store/face/video.png","exclusiveDesc":"1890门"},{"exclusiveId":"2","exclusiveName":"点播课程","imageUrl":"https://files.example/download/store/face/course.png","exclusiveDesc":"500+"},{"exclusiveId":"3","exclusiveName":"假期班课程","imageUrl":"https://files.example/download/store/face/live.png","exclusiveDesc":"200+"},{"exclusiveId":"4","exclusiveName":"直播课程","imageUrl":"https://files.example/download/store/face/training.png","exclusiveDesc":"100+"}]
     * count : 0
     * fakeBuyCount : 1
     */

    private String vipId;
    private String vipName;
    private String catLog;
    /**
     * buyCount, count and fakeBuyCount are independent fields; this class keeps no relation
     * between them.
     */
    private String buyCount;
    /**
     * Held as text such as the 1 in the sample, so checks compare strings rather than test a
     * boolean.
     */
    private String isVip;
    /**
     * validTime and createTime stay as text; no date parsing happens in this class.
     */
    private String validTime;
    private String createTime;
    private String count;
    private String fakeBuyCount;
    /**
     * Null, not empty, when the JSON has no priceList key, so check for null before iterating.
     */
    private List<PriceListBean> priceList;
    private List<ExclusiveListBean> exclusiveList;
    /**
     * powerImage and selected are not in the sample above and stay null unless the JSON carries
     * them or a setter is called.
     */
    private String powerImage;

    public String getPowerImage() {
        return powerImage;
    }

    public void setPowerImage(String powerImage) {
        this.powerImage = powerImage;
    }

    /**
     * A String rather than a boolean; this class gives it no fixed set of values.
     */
    private String selected;

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * Returns a fully built tree, PriceListBean and ExclusiveListBean elements included. Malformed
     * JSON, or a value that cannot fit its field's type, makes Gson throw instead of returning a
     * partial object.
     */
    public static  VipTypeBean objectFromData(String str) {

        return new Gson().fromJson(str, VipTypeBean.class);
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getCatLog() {
        return catLog;
    }

    public void setCatLog(String catLog) {
        this.catLog = catLog;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    public List<ExclusiveListBean> getExclusiveList() {
        return exclusiveList;
    }

    public void setExclusiveList(List<ExclusiveListBean> exclusiveList) {
        this.exclusiveList = exclusiveList;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFakeBuyCount() {
        return fakeBuyCount;
    }

    public void setFakeBuyCount(String fakeBuyCount) {
        this.fakeBuyCount = fakeBuyCount;
    }

    /**
     * Static nested class, so Gson and callers can create it without an outer VipTypeBean
     * instance.
     */
    public static class PriceListBean {

        /**
         * Parses one price option on its own, apart from any enclosing VipTypeBean JSON.
         */
        public static PriceListBean objectFromData(String str) {

            return new Gson().fromJson(str, PriceListBean.class);
        }

        /**
         * priceId : 601
         * priceName : (有效期：永久)
         * price : 10000
         * payMoney : 0
         * validDays : 30
         * validNum : 30
         * validType : 1
         */

        private String priceId;
        private String priceName;
        /**
         * price and payMoney are separate strings; no relation between them is computed here.
         */
        private String price;
        private String payMoney;
        /**
         * validDays, validNum and validType sit side by side without interpretation; which one
         * applies is left to callers.
         */
        private String validDays;
        private String validNum;
        private String validType;

        public String getPriceId() {
            return priceId;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public String getPriceName() {
            return priceName;
        }

        public void setPriceName(String priceName) {
            this.priceName = priceName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getValidDays() {
            return validDays;
        }

        public void setValidDays(String validDays) {
            this.validDays = validDays;
        }

        public String getValidNum() {
            return validNum;
        }

        public void setValidNum(String validNum) {
            this.validNum = validNum;
        }

        public String getValidType() {
            return validType;
        }

        public void setValidType(String validType) {
            this.validType = validType;
        }
    }

    /**
     * Static nested class for one benefit entry, filled element by element from exclusiveList.
     */
    public static class ExclusiveListBean {

        /**
         * Same Gson field mapping as the outer factory, applied to a single benefit object.
         */
        public static ExclusiveListBean objectFromData(String str) {

            return new Gson().fromJson(str, ExclusiveListBean.class);
        }

        /**
         * exclusiveId : 1
         * exclusiveName : 线上课程
         * imageUrl : https://files.example/download/store/face/video.png
         * exclusiveDesc : 1890门
         */

        private String joinId;
        private String exclusiveId;
        private String exclusiveName;
        private String imageUrl;
        private String exclusiveDesc;

        public String getJoinId() {
            return joinId;
        }

        public void setJoinId(String joinId) {
            this.joinId = joinId;
        }

        public String getExclusiveId() {
            return exclusiveId;
        }

        public void setExclusiveId(String exclusiveId) {
            this.exclusiveId = exclusiveId;
        }

        public String getExclusiveName() {
            return exclusiveName;
        }

        public void setExclusiveName(String exclusiveName) {
            this.exclusiveName = exclusiveName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getExclusiveDesc() {
            return exclusiveDesc;
        }

        public void setExclusiveDesc(String exclusiveDesc) {
            this.exclusiveDesc = exclusiveDesc;
        }
    }
}
