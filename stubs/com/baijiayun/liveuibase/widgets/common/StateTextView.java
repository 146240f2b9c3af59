// Stand-in for the live UI's state text view (com.baijiayun.liveuibase.widgets.common.StateTextView): a text
// view used as a button that can be enabled and disabled.
package com.baijiayun.liveuibase.widgets.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StateTextView extends AppCompatTextView {
    public StateTextView(Context context) {
        super(context);
    }

    public StateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
