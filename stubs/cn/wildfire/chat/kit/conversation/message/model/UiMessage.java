// Stand-in for the Wildfire UI kit's chat row model (cn.wildfire.chat.kit.conversation.message.model.UiMessage).
package cn.wildfire.chat.kit.conversation.message.model;

import cn.wildfirechat.message.Message;

public class UiMessage {
    public Message message;
    public boolean isChecked;

    public UiMessage(Message message) {
        this.message = message;
    }
}
