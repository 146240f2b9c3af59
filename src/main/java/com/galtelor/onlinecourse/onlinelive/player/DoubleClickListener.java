/*
 * Each first tap records its time, fires onSingleClick2 at once and schedules onSingleClick on the
 * main looper. A second tap within the timeout cancels that scheduled call and fires onMultiClick
 * instead.
 */
package com.galtelor.onlinecourse.onlinelive.player;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Tells a single tap from a double tap on the player: onSingleClick comes when no second tap
 * follows within a short time, onMultiClick on the second tap. onSingleClick2 comes at once on
 * every first tap.
 */
public abstract class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_TAP_TIMEOUT = 300;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastClickTime;
    private Runnable pendingSingle;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // For example, taps at 0 ms and 250 ms: 250 < 300, so the pending single tap is cancelled
        // and onMultiClick runs. A third tap at 400 ms starts a new sequence because pendingSingle
        // is null.
        if (pendingSingle != null && now - lastClickTime < DOUBLE_TAP_TIMEOUT) {
            handler.removeCallbacks(pendingSingle);
            pendingSingle = null;
            // Resetting the time keeps a late tap from pairing with the one that already formed a
            // double tap.
            lastClickTime = 0;
            onMultiClick(v);
            return;
        }
        lastClickTime = now;
        onSingleClick2(v);
        pendingSingle = () -> {
            pendingSingle = null;
            onSingleClick(v);
        };
        handler.postDelayed(pendingSingle, DOUBLE_TAP_TIMEOUT);
    }

    public abstract void onSingleClick(View v);

    public void onMultiClick(View v) {
    }

    public void onSingleClick2(View v) {
    }
}
