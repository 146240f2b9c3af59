/*
 * Holds a banner's display slot, image and link as strings; displayType picks the slot and must be
 * compared as text.
 */
package com.galtelor.onlinecourse.question.model.bean;

/**
 * A banner of the question bank page; displayType "1" top carousel, "2" middle.
 */
public class MainBannerBean {
    private String displayType;
    private String imageUrl;
    private String linkUrl;
    /**
     * linkType and linkUrl are stored together, and nothing here checks that a link is present for
     * the type given.
     */
    private String linkType;

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }
}
