/*
 * Callbacks the chat-room controller drives on its screen: entering the room, room info and member
 * updates, the room ending with an error text, and requests to toast or dismiss the member panel.
 */
package com.galtelor.onlinecourse.onlinelive.nim;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;

/**
 * What the live room screen shows of its chat room.
 */
public interface NimContract {

    interface Ui {
        void onEnterChatRoomSuc(String roomId);

        void refreshRoomInfo(ChatRoomInfo roomInfo);

        void refreshRoomMember(List<ChatRoomMember> members);

        void onChatRoomFinished(String error);

        void showTextToast(String text);

        void dismissMemberOperateLayout();
    }
}
