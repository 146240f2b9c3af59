// Stand-in for the NetEase NIM SDK's team member roles (com.netease.nimlib.sdk.team.constant.TeamMemberType).
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal,
    Owner
}
