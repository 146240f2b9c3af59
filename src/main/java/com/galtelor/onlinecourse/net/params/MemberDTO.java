/*
 * Filter for a member query, filled through setters only: member id and name, address, and labels
 * given by name or as a list of ids; fields not set stay null.
 */
package com.galtelor.onlinecourse.net.params;

import java.util.List;

/**
 * 描述：查询用户的条件
 */
public class MemberDTO {

    //用户ID
    private String memberId;

    //用户名称
    private String memberName;

    //地址
    private String address;

    //标签名称
    private String labelName;

    //标签ID
    private List<String> labelIds;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up in this object.
     */
    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }
}
