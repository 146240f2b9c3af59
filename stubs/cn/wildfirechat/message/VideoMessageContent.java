// Stand-in for the WildfireChat client SDK's video message (cn.wildfirechat.message.VideoMessageContent).
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 6, flag = PersistFlag.Persist_And_Count)
public class VideoMessageContent extends MediaMessageContent {
    public VideoMessageContent() {
    }

    @Override
    public String digest(Message message) {
        return "[视频]";
    }
}
