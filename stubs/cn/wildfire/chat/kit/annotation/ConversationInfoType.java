// Stand-in for the Wildfire UI kit's annotation (cn.wildfire.chat.kit.annotation.ConversationInfoType):
// the conversation type and line a conversation-list row class shows.
package cn.wildfire.chat.kit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import cn.wildfirechat.model.Conversation;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConversationInfoType {
    Conversation.ConversationType type();

    int line();
}
