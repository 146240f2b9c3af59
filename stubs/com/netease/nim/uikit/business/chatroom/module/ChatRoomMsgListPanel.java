// Stand-in for the NetEase UI kit's chat-room message list (com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel):
// its callback for custom messages and message taps.
package com.netease.nim.uikit.business.chatroom.module;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomMsgListPanel {
    public interface ExtraDelegate {
        void onReceivedCustomAttachment(ChatRoomMessage msg);

        void onMessageClick(IMMessage message);
    }
}
