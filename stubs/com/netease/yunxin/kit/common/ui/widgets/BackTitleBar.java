// Stand-in for NetEase XKit's title bar with a back button (com.netease.yunxin.kit.common.ui.widgets.BackTitleBar).
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Adds no child views in this stub, so it shows neither the back button nor the title that the
 * kit's bar draws.
 */
public class BackTitleBar extends LinearLayout {
    public BackTitleBar(Context context) {
        super(context);
    }

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
