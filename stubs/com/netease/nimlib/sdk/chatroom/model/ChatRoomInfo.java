// Stand-in for the NetEase NIM SDK's chat-room info (com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo).
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomInfo implements Serializable {
    private final String roomId;
    private final String name;
    private final String announcement;
    private final int onlineUserCount;

    public ChatRoomInfo(String roomId, String name, String announcement, int onlineUserCount) {
        this.roomId = roomId;
        this.name = name;
        this.announcement = announcement;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }
}
