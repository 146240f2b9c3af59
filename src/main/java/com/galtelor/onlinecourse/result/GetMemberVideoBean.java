/*
 * Wraps a single list of MemberVideoBean entries behind a getter and setter, with no copying,
 * filtering or null handling of its own.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_me.personcenter.model.MemberVideoBean;

import java.util.List;

public class GetMemberVideoBean {
    private List<MemberVideoBean> memberVideoList;

    public List<MemberVideoBean> getMemberVideoList() {
        return memberVideoList;
    }

    /**
     * Stores the given list as is; passing null leaves the getter returning null.
     */
    public void setMemberVideoList(List<MemberVideoBean> memberVideoList) {
        this.memberVideoList = memberVideoList;
    }
}
