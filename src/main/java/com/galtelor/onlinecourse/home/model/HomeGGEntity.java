/*
 * Holds one entry of the HomeGGEntity lists in HomeDataRsp: a numeric id and urlType, plus image
 * URL, name and jump URL strings.
 */
package com.galtelor.onlinecourse.home.model;

public class HomeGGEntity {
    private int id;
    /**
     * Because this is an int, a missing or unset value reads as 0, and callers cannot tell it
     * apart from an explicit 0.
     */
    private int urlType;
    private String ggImageUrl;
    private String ggName;
    private String jumpUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public String getGgImageUrl() {
        return ggImageUrl;
    }

    public void setGgImageUrl(String ggImageUrl) {
        this.ggImageUrl = ggImageUrl;
    }

    public String getGgName() {
        return ggName;
    }

    public void setGgName(String ggName) {
        this.ggName = ggName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
