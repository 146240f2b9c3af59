// Stand-in for the chat input bar of the app's renamed copy of NetEase XKit's chat UI
// (com.netease.yunxin.kit.chatkit.uio.view.input.MessageBottomLayout). It derives from the kit's own
// one, so the one chat_view_layout serves the bindings of both packages.
package com.netease.yunxin.kit.chatkit.uio.view.input;

import android.content.Context;
import android.util.AttributeSet;

public class MessageBottomLayout extends com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayout {
    public MessageBottomLayout(Context context) {
        super(context);
    }

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
