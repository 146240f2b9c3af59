/*
 * Holds a list of MemberVipInfoBean records; the field starts null, and the getter hands back the
 * same list instance that was set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.vip.model.MemberVipInfoBean;

import java.util.List;

public class GetMemberVipInfoBean {
    private List<MemberVipInfoBean> memberInfos;

    public List<MemberVipInfoBean> getMemberInfos() {
        return memberInfos;
    }

    public void setMemberInfos(List<MemberVipInfoBean> memberInfos) {
        this.memberInfos = memberInfos;
    }
}
