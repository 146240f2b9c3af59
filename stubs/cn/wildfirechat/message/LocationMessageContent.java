// Stand-in for the WildfireChat client SDK's location message (cn.wildfirechat.message.LocationMessageContent).
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

/**
 * Keeps only the title, whereas the real content also carries the coordinates and a thumbnail.
 */
@ContentTag(type = 4, flag = PersistFlag.Persist_And_Count)
public class LocationMessageContent extends MessageContent {
    /** The place's name as shown in the chat. */
    private String title;

    public LocationMessageContent() {
    }

    public String getTitle() {
        return title;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = title;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        title = payload.searchableContent;
    }

    @Override
    public String digest(Message message) {
        return "[位置]" + (title == null ? "" : title);
    }
}
