/*
 * Holds one complaint as a mutable bean. The chat records and image URLs are lists and the other
 * fields are strings, each read and written through its own getter and setter. Nothing is checked
 * or copied, so a field that is never set stays null and callers keep ownership of the lists they
 * pass in.
 */
package com.galtelor.onlinecourse.request_bean;

import java.util.List;

public class ComplainBodyReq {
    /**
     * The list reference is stored as given, so later changes the caller makes to that list also
     * show through getChatRecords.
     */
    private List<ComplainChatRecordRequestBean> chatRecords;//聊天记录
    private String complainedId;//被投诉人ID
    private String complainedName;//被投诉人昵称
    private String complainedType;//被投诉人类型
    private String complaintContent;//投诉内容
    private List<String> complaintImageUrlList;//图片URL
    private String complaintReason;//投诉原因
    /**
     * Unlike the other fields it has no note, but it is set and read the same way and starts as
     * null.
     */
    private String guidanceId;

    public List<ComplainChatRecordRequestBean> getChatRecords() {
        return chatRecords;
    }

    public void setChatRecords(List<ComplainChatRecordRequestBean> chatRecords) {
        this.chatRecords = chatRecords;
    }

    public String getComplainedId() {
        return complainedId;
    }

    public void setComplainedId(String complainedId) {
        this.complainedId = complainedId;
    }

    public String getComplainedName() {
        return complainedName;
    }

    public void setComplainedName(String complainedName) {
        this.complainedName = complainedName;
    }

    public String getComplainedType() {
        return complainedType;
    }

    public void setComplainedType(String complainedType) {
        this.complainedType = complainedType;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }

    public List<String> getComplaintImageUrlList() {
        return complaintImageUrlList;
    }

    public void setComplaintImageUrlList(List<String> complaintImageUrlList) {
        this.complaintImageUrlList = complaintImageUrlList;
    }

    public String getComplaintReason() {
        return complaintReason;
    }

    public void setComplaintReason(String complaintReason) {
        this.complaintReason = complaintReason;
    }

    public String getGuidanceId() {
        return guidanceId;
    }

    public void setGuidanceId(String guidanceId) {
        this.guidanceId = guidanceId;
    }
}
