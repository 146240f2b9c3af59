/*
 * Pairs a list of InviteRecordListBean entries with an int page count.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_event.team_invite.model.InviteRecordListBean;

import java.util.List;

public class GetTeamListBean {

    private List<InviteRecordListBean> TeamFreeList;

    /**
     * Being a primitive, it reads 0 until set and is never null.
     */
    private int allPage;

    public List<InviteRecordListBean> getTeamFreeList() {
        return TeamFreeList;
    }

    /**
     * Parameter and field differ only in letter case, which is why the assignment needs no this.
     */
    public void setTeamFreeList(List<InviteRecordListBean> teamFreeList) {
        TeamFreeList = teamFreeList;
    }

    public int getAllPage() {
        return allPage;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }
}
