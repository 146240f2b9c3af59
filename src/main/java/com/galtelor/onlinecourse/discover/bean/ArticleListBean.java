/*
 * Carries one article entry as plain string fields, each read and written through a matching
 * getter and setter that store or return the value unchanged, with no checks or conversion.
 */
package com.galtelor.onlinecourse.discover.bean;

/**
 * Only the implicit no-argument constructor exists, so every field stays null until its setter is
 * called.
 */
public class ArticleListBean {

    private String communityId;
    private String memberId;
    private String title;
    private String contentInfo;
    /**
     * Counts are kept as text, so numeric use needs parsing, e.g. Integer.parseInt("12") gives 12,
     * while null or non-numeric text makes parseInt throw NumberFormatException.
     */
    private String browseCount;
    private String approveCount;
    private String replyCount;
    private String memberName;
    private String imageUrl;
    /**
     * Flags are strings rather than booleans, so tests must compare content with equals, not ==.
     */
    private String isNew;
    private String isTop;
    /**
     * Times are text, so compareTo orders them by character, which matches time order only when
     * every value shares one fixed-width format.
     */
    private String topTime;
    private String createTime;
    private String updateTime;

    /**
     * Setters keep the reference as passed, so null and empty values are stored and handed back by
     * the getters.
     */
    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContentInfo(String contentInfo) {
        this.contentInfo = contentInfo;
    }

    public String getContentInfo() {
        return contentInfo;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setApproveCount(String approveCount) {
        this.approveCount = approveCount;
    }

    public String getApproveCount() {
        return approveCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public String getTopTime() {
        return topTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
