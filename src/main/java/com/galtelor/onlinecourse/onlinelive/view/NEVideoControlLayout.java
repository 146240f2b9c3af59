/*
 * A FrameLayout that tracks its own shown state in a flag. show and hide switch visibility between
 * VISIBLE and GONE and notify the listener only when the state actually changes.
 */
package com.galtelor.onlinecourse.onlinelive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player's control bar: it shows and hides itself and tells the listener when it did.
 */
public class NEVideoControlLayout extends FrameLayout {

    public interface ChangeVisibleListener {
        void onShown();

        void onHidden();
    }

    private ChangeVisibleListener changeVisibleListener;
    /**
     * Starts false whatever visibility the layout declares, so hide() does nothing until show()
     * has been called once.
     */
    private boolean showing;

    public NEVideoControlLayout(Context context) {
        super(context);
    }

    public NEVideoControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeVisibleListener(ChangeVisibleListener listener) {
        this.changeVisibleListener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        // Repeated calls return early, so the listener sees each transition once.
        if (showing) return;
        showing = true;
        setVisibility(VISIBLE);
        if (changeVisibleListener != null) changeVisibleListener.onShown();
    }

    public void hide() {
        if (!showing) return;
        showing = false;
        setVisibility(GONE);
        if (changeVisibleListener != null) changeVisibleListener.onHidden();
    }
}
