// Stand-in for the NetEase NIM SDK's team (group) record (com.netease.nimlib.sdk.team.model.Team).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    /** The group's self-description. */
    String getIntroduce();

    TeamTypeEnum getType();

    /** The app's own text kept with the team ("1" marks one kind of group). */
    String getExtension();

    TeamMessageNotifyTypeEnum getMessageNotifyType();
}
