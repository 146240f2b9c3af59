// Stand-in for the Wildfire UI kit's holder of the IM client.
package cn.wildfire.chat.kit;

import cn.wildfirechat.remote.ChatManager;

public class ChatManagerHolder {
    public static ChatManager gChatManager = ChatManager.Instance();
}
