// Stand-in for the NetEase NIM SDK's chat-room notification (com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment):
// who entered or left the room.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomNotificationAttachment implements MsgAttachment {
    public enum Type {
        ChatRoomMemberIn, ChatRoomMemberExit, ChatRoomInfoUpdated, ChatRoomClose
    }

    private final Type type;
    private final List<String> targets;

    public ChatRoomNotificationAttachment(Type type, List<String> targets) {
        this.type = type;
        this.targets = targets == null ? new ArrayList<>() : targets;
    }

    public Type getType() {
        return type;
    }

    public List<String> getTargets() {
        return targets;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":\"" + type + "\"}";
    }
}
