// Stand-in for the NetEase NIM SDK's chat-room message (com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Constructed directly here; the NIM SDK's ChatRoomMessage is an interface.
 */
public class ChatRoomMessage extends IMMessage {
    private final MsgAttachment attachment;

    public ChatRoomMessage(String roomId, String fromAccount, MsgAttachment attachment) {
        super(roomId, SessionTypeEnum.ChatRoom, fromAccount, attachment == null ? null : attachment.toJson(false));
        this.attachment = attachment;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }
}
