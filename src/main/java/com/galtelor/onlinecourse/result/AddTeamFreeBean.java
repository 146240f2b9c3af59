/*
 * Holds the new team's id and the team record as an InviteRecordListBean.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_event.team_invite.model.InviteRecordListBean;

/**
 * Result of starting a team invitation.
 */
public class AddTeamFreeBean {
    private String teamId;
    /**
     * The team record reuses the invite list item type, so it has the same shape as one invite
     * list entry.
     */
    private InviteRecordListBean teamFreeModel;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public InviteRecordListBean getTeamFreeModel() {
        return teamFreeModel;
    }

    public void setTeamFreeModel(InviteRecordListBean teamFreeModel) {
        this.teamFreeModel = teamFreeModel;
    }
}
