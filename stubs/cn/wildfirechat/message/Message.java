// Stand-in for the WildfireChat client SDK's message (cn.wildfirechat.message.Message).
package cn.wildfirechat.message;

import cn.wildfirechat.model.Conversation;

public class Message {
    public static final int DIRECTION_SEND = 0;
    public static final int DIRECTION_RECEIVE = 1;

    /** Local id of the message. */
    public long messageId;
    /** Server id, 0 until sent. */
    public long messageUid;
    public Conversation conversation;
    /** The sender's user id. */
    public String sender;
    public MessageContent content;
    public int direction;
    /** Server time of the message, in milliseconds. */
    public long serverTime;

    public Message() {
    }

    public Message(Conversation conversation, String sender, MessageContent content) {
        this.conversation = conversation;
        this.sender = sender;
        this.content = content;
    }

    /** The text a conversation list shows for this message. */
    public String digest() {
        return content == null ? "" : content.digest(this);
    }
}
