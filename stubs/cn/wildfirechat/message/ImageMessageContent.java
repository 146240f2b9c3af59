// Stand-in for the WildfireChat client SDK's picture message (cn.wildfirechat.message.ImageMessageContent).
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 3, flag = PersistFlag.Persist_And_Count)
public class ImageMessageContent extends MediaMessageContent {
    public ImageMessageContent() {
    }

    @Override
    public String digest(Message message) {
        return "[图片]";
    }
}
