// Stand-in for the playback SDK's Rx helper (com.baijiayun.playback.util.LPRxUtils).
package com.baijiayun.playback.util;

import io.reactivex.disposables.Disposable;

public class LPRxUtils {
    /** Disposes unless null or already disposed. */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
