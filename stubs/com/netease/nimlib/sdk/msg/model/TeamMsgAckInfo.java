// Stand-in for the NetEase NIM SDK's read receipt of a team message
// (com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo): who has read it and who has not.
package com.netease.nimlib.sdk.msg.model;

import java.util.ArrayList;
import java.util.List;

public class TeamMsgAckInfo {
    private final List<String> ackAccountList;
    private final List<String> unAckAccountList;

    public TeamMsgAckInfo(List<String> ackAccountList, List<String> unAckAccountList) {
        this.ackAccountList = ackAccountList == null ? new ArrayList<>() : ackAccountList;
        this.unAckAccountList = unAckAccountList == null ? new ArrayList<>() : unAckAccountList;
    }

    public List<String> getAckAccountList() {
        return ackAccountList;
    }

    public List<String> getUnAckAccountList() {
        return unAckAccountList;
    }
}
