// Stand-in for the Wildfire UI kit's base of a chat screen (cn.wildfire.chat.kit.conversation.BaseConversationFragment):
// the fragment the chat rows belong to, with the hooks the rows call on it.
package cn.wildfire.chat.kit.conversation;

import androidx.fragment.app.Fragment;

import cn.wildfire.chat.kit.conversation.message.model.UiMessage;

public class BaseConversationFragment extends Fragment {

    /** The screen's input bar, or null when it has none. */
    public ConversationInputPanel getConversationInputPanel() {
        return null;
    }

    public void setInputText(String text) {
        ConversationInputPanel panel = getConversationInputPanel();
        if (panel != null) {
            panel.editText.setText(text);
        }
    }

    public void pickGroupMemberToVoipChat(boolean audioOnly) {
    }

    public void toggleMultiMessageMode(UiMessage message) {
    }
}
