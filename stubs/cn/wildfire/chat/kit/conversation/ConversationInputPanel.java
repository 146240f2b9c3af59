// Stand-in for the Wildfire UI kit's chat input bar (cn.wildfire.chat.kit.conversation.ConversationInputPanel):
// a text box and a send button that sends the text to the conversation through the IM client.
package cn.wildfire.chat.kit.conversation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import cn.wildfire.chat.kit.R;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

public class ConversationInputPanel extends FrameLayout {
    public EditText editText;
    public Button sendButton;
    private Conversation conversation;

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.conversation_input_panel, this, true);
        editText = findViewById(R.id.editText);
        sendButton = findViewById(R.id.sendButton);
        sendButton.setOnClickListener(v -> send());
    }

    public void setupConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    private void send() {
        String text = editText.getText().toString().trim();
        if (conversation == null || TextUtils.isEmpty(text)) {
            return;
        }
        ChatManager.Instance().sendMessage(conversation, new TextMessageContent(text), null, 0, null);
        editText.setText("");
    }

    /** Hides the soft keyboard. */
    public void closeConversationInputPanel() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
