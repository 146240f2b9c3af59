// Stand-in for NetEase XKit's title bar (com.netease.yunxin.kit.common.ui.widgets.TitleBarView).
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Adds no child views in this stub, so no title or icons appear, unlike the kit's title bar.
 */
public class TitleBarView extends LinearLayout {
    public TitleBarView(Context context) {
        super(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
