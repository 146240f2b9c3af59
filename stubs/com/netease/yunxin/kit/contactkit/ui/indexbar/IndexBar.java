// Stand-in for NetEase XKit's alphabet index bar beside the contact list
// (com.netease.yunxin.kit.contactkit.ui.indexbar.IndexBar).
package com.netease.yunxin.kit.contactkit.ui.indexbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws no letters and handles no touches in this stub, unlike the kit's index bar.
 */
public class IndexBar extends View {
    public IndexBar(Context context) {
        super(context);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
