// Stand-in for NetEase XKit's conversation list view (com.netease.yunxin.kit.conversationkit.ui.view.ConversationLayout).
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty frame here; the kit's view builds its own conversation list.
 */
public class ConversationLayout extends FrameLayout {
    public ConversationLayout(Context context) {
        super(context);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
