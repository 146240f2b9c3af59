// Stand-in for the Wildfire UI kit's adapter of a chat record (cn.wildfire.chat.kit.conversation.ConversationRecordMessageAdapter):
// the rows of past messages, which can be ticked one by one in the checkable mode.
package cn.wildfire.chat.kit.conversation;

public class ConversationRecordMessageAdapter extends ConversationMessageAdapter {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_CHECKABLE = 1;

    public ConversationRecordMessageAdapter(BaseConversationFragment fragment) {
        super(fragment);
    }
}
