// Stand-in for the WildfireChat client SDK's message (cn.wildfirechat.message.Message).
package cn.wildfirechat.message;

public class Message {
    public long messageId;
    /** The sender's user id. */
    public String sender;
    public MessageContent content;
    /** Server time of the message, in milliseconds. */
    public long serverTime;
}
