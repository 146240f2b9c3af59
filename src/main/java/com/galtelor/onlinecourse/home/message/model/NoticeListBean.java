/*
 * Holds one notice record that objectFromData builds from a JSON string through Gson, which fills
 * fields by matching JSON keys to field names; the getters and setters then read and change those
 * values with no checks or conversion. Every value is text except the int linkType and the nested
 * typeBean object, so flags and timestamps reach callers exactly as the server sent them.
 */
package com.galtelor.onlinecourse.home.message.model;

import com.google.gson.Gson;

public class NoticeListBean {
    /**
     * Gson matches this and every other field by its exact name, so renaming a field leaves it
     * null after parsing with no error.
     */
    private String noticeId;
    private String operatorId;
    private String noticeType;
    private String noticeMemberId;
    private String pushTitle;
    private String noticeTitle;
    private String noticeContent;
    private String listContent;
    private String noticeUrl;
    /**
     * Both flags are strings, not booleans, so callers must compare text; a missing key leaves
     * them null.
     */
    private String isDown;
    private String isRead;
    private String coverImage;
    private String listImage;
    private String cssType;
    /**
     * A primitive int, so an absent key leaves 0, which can't be told apart from an explicit 0 in
     * the JSON.
     */
    private int linkType;
    private String mainWords;
    /**
     * Timestamps stay raw strings; no date parsing happens in this class.
     */
    private String createTime;
    private String updateTime;
    /**
     * Gson builds this nested object from the JSON object under the same key, or leaves it null
     * when the key is missing.
     */
    private PushTypeListBean typeBean;

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverImage(){
        return coverImage;
    }

    /**
     * A new Gson instance per call parses the whole string; unknown keys are ignored and malformed
     * JSON throws JsonSyntaxException.
     */
    public static NoticeListBean objectFromData(String str) {

        return new Gson().fromJson(str, NoticeListBean.class);
    }
    public String getCssType() {
        return cssType;
    }

    public void setCssType(String cssType) {
        this.cssType = cssType;
    }

    public PushTypeListBean getTypeBean() {
        return typeBean;
    }

    public void setTypeBean(PushTypeListBean typeBean) {
        this.typeBean = typeBean;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeMemberId() {
        return noticeMemberId;
    }

    public void setNoticeMemberId(String noticeMemberId) {
        this.noticeMemberId = noticeMemberId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getIsDown() {
        return isDown;
    }

    public void setIsDown(String isDown) {
        this.isDown = isDown;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getMainWords() {
        return mainWords;
    }

    public void setMainWords(String mainWords) {
        this.mainWords = mainWords;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String getListContent() {
        return listContent;
    }

    public void setListContent(String listContent) {
        this.listContent = listContent;
    }
}
