// Stand-in for the NetEase NIM SDK's team membership (com.netease.nimlib.sdk.team.model.TeamMember).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

/**
 * A constructible class here; the NIM SDK's TeamMember is an interface.
 */
public class TeamMember implements Serializable {
    private final String tid;
    private final String account;
    private final TeamMemberType type;

    public TeamMember(String tid, String account, TeamMemberType type) {
        this.tid = tid;
        this.account = account;
        this.type = type;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public TeamMemberType getType() {
        return type;
    }
}
