/*
 * Plain holder for a banner entry's image, link and course fields, with a hand-written getter and
 * setter for each field and no other logic. Unset String fields stay null, while courseType and
 * linkType are primitive ints that read 0 when never set.
 */
package com.galtelor.onlinecourse.home.model;

public class HomeBannerEntity {

    private String contentUrl;
    private String courseId;
    /**
     * Being an int, an unset value reads 0 and cannot be told apart from an explicit 0.
     */
    private int courseType;
    private String bannerImageUrl;
    /**
     * Same as courseType: 0 here may mean either unset or a real 0.
     */
    private int linkType;
    private String customUrl;
    private String linkUrl;

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {

        return linkUrl;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }


}
