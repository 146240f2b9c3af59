// Stand-in for the WildfireChat client SDK's wire form of a message content
// (cn.wildfirechat.message.core.MessagePayload).
package cn.wildfirechat.message.core;

import java.util.List;

public class MessagePayload {
    /** The content type number, from the content class's ContentTag. */
    public int type;
    public String content;
    public String searchableContent;
    public int mentionedType;
    public List<String> mentionedTargets;
    public String extra;
    /** Address of the media file a media content points to. */
    public String remoteMediaUrl;
}
