// Stand-in for the WildfireChat client SDK's voice message (cn.wildfirechat.message.SoundMessageContent).
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 2, flag = PersistFlag.Persist_And_Count)
public class SoundMessageContent extends MediaMessageContent {
    public SoundMessageContent() {
    }

    @Override
    public String digest(Message message) {
        return "[语音]";
    }
}
