/*
 * Groups a home-page response: two lists of HomeGGEntity, a banner list, a message list and a
 * message count. Gson maps each list from the JSON key in its annotation.
 */
package com.galtelor.onlinecourse.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDataRsp {

    @SerializedName(value = "homeGG")
    private List<HomeGGEntity> homeGGList;
    /**
     * Uses the same entry type as homeGGList but is read from the separate key homeGG35, so the
     * two lists are filled independently.
     */
    @SerializedName(value = "homeGG35")
    private List<HomeGGEntity> homeGG35List;
    @SerializedName(value = "banner")
    private List<HomeBannerEntity> homeBannerList;
    /**
     * Has no annotation, so the JSON key must be messageCount itself. When that key is absent the
     * int stays 0 rather than null.
     */
    private int messageCount;
    @SerializedName(value = "message")
    private List<HomeMsgEntity> homeMsgList;

    public List<HomeGGEntity> getHomeGGList() {
        return homeGGList;
    }

    public void setHomeGGList(List<HomeGGEntity> homeGGList) {
        this.homeGGList = homeGGList;
    }

    public List<HomeGGEntity> getHomeGG35List() {
        return homeGG35List;
    }

    public void setHomeGG35List(List<HomeGGEntity> homeGG35List) {
        this.homeGG35List = homeGG35List;
    }

    public List<HomeBannerEntity> getHomeBannerList() {
        return homeBannerList;
    }

    public void setHomeBannerList(List<HomeBannerEntity> homeBannerList) {
        this.homeBannerList = homeBannerList;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public List<HomeMsgEntity> getHomeMsgList() {
        return homeMsgList;
    }

    public void setHomeMsgList(List<HomeMsgEntity> homeMsgList) {
        this.homeMsgList = homeMsgList;
    }
}
