// Stand-in for the WildfireChat client SDK's file message (cn.wildfirechat.message.FileMessageContent).
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 5, flag = PersistFlag.Persist_And_Count)
public class FileMessageContent extends MediaMessageContent {
    /**
     * This stub has no file size field, while the SDK's file message also carries a size.
     */
    private String name;

    public FileMessageContent() {
    }

    public String getName() {
        return name;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = name;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        name = payload.searchableContent;
    }

    @Override
    public String digest(Message message) {
        return "[文件]" + (name == null ? "" : name);
    }
}
