/*
 * Holds a single InviteRecordListBean behind a getter and setter.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_event.team_invite.model.InviteRecordListBean;

public class GetTeamDetailBean {


    private InviteRecordListBean TeamFreeModel;

    public InviteRecordListBean getTeamFreeModel() {
        return TeamFreeModel;
    }

    /**
     * The parameter differs from the field only in letter case, so the unqualified assignment
     * writes the field.
     */
    public void setTeamFreeModel(InviteRecordListBean teamFreeModel) {
        TeamFreeModel = teamFreeModel;
    }
}
