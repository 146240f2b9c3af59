// Stand-in for the chat page body of the app's renamed copy of NetEase XKit's chat UI
// (com.netease.yunxin.kit.chatkit.uio.view.ChatView): shows chat_view_layout (title, messages, input).
package com.netease.yunxin.kit.chatkit.uio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.netease.yunxin.kit.chatkit.uio.databinding.ChatViewLayoutBinding;

public class ChatView extends LinearLayout {
    private final ChatViewLayoutBinding binding;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ChatViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
