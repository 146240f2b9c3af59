/*
 * Four String fields with getters and setters: the group, a status value, the member id and that
 * member's chat user id.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * Body of the call that accepts or refuses a request to join a group.
 */
public class ImAddGroupMemberAuditReq {
    private String groupId;
    /**
     * status is free text here; this class does not fix which values mean accept or refuse.
     */
    private String status;
    private String memberId;
    private String imUserId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }
}
