// Stand-in for NetEase XKit's chat input bar (com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayout).
package com.netease.yunxin.kit.chatkit.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Adds no input field or buttons in this stub, unlike the kit's input bar, so it shows nothing.
 */
public class MessageBottomLayout extends FrameLayout {
    public MessageBottomLayout(Context context) {
        super(context);
    }

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
