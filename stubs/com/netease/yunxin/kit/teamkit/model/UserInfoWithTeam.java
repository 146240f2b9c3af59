// Stand-in for NetEase XKit's team member entry of the team kit
// (com.netease.yunxin.kit.teamkit.model.UserInfoWithTeam): membership, profile and search rank.
package com.netease.yunxin.kit.teamkit.model;

import android.text.TextUtils;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public class UserInfoWithTeam {
    private final TeamMember teamInfo;
    private final UserInfo userInfo;
    private int searchPoint;

    public UserInfoWithTeam(TeamMember teamInfo, UserInfo userInfo) {
        this.teamInfo = teamInfo;
        this.userInfo = userInfo;
    }

    public TeamMember getTeamInfo() {
        return teamInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** The member's profile name, or the account when the profile has none. */
    public String getName() {
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        return teamInfo.getAccount();
    }

    public int getSearchPoint() {
        return searchPoint;
    }

    public void setSearchPoint(int searchPoint) {
        this.searchPoint = searchPoint;
    }
}
