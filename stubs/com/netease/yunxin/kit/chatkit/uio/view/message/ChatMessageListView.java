// Stand-in for the message list of the app's renamed copy of NetEase XKit's chat UI
// (com.netease.yunxin.kit.chatkit.uio.view.message.ChatMessageListView). It derives from the kit's
// own one, so the one chat_view_layout serves the bindings of both packages.
package com.netease.yunxin.kit.chatkit.uio.view.message;

import android.content.Context;
import android.util.AttributeSet;

public class ChatMessageListView extends com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView {
    public ChatMessageListView(Context context) {
        super(context);
    }

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
