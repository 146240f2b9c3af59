// Stand-in for the Wildfire UI kit's base of a chat screen (cn.wildfire.chat.kit.conversation.BaseConversationFragment):
// the fragment the chat rows belong to.
package cn.wildfire.chat.kit.conversation;

import androidx.fragment.app.Fragment;

public class BaseConversationFragment extends Fragment {
}
