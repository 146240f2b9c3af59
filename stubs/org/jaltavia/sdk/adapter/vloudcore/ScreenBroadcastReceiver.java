// Stand-in for the RTC SDK's screen-share receiver (org.jaltavia.sdk.adapter.vloudcore.ScreenBroadcastReceiver),
// registered by the in-tree BRTCScreenCapture: when its helper activity says it is up, the activity is tied to
// the capture and asks the user for screen capture; the answer comes back in the activity's onActivityResult.
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenBroadcastReceiver extends BroadcastReceiver {
    private final BRTCScreenCapture screenCapture;

    ScreenBroadcastReceiver(BRTCScreenCapture screenCapture) {
        this.screenCapture = screenCapture;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BRTCScreenCapture.ASSISTANT_ACTIVITY_CREATED_INTENT.equals(intent.getAction())) {
            return;
        }
        BRTCScreenCapture.BRTCScreenCaptureActivity activity = BRTCScreenCapture.mScreenCaptureActivity;
        if (activity == null || screenCapture.mMediaProjectManager == null) {
            return;
        }
        activity.mScreenCapture = screenCapture;
        activity.startActivityForResult(screenCapture.mMediaProjectManager.createScreenCaptureIntent(),
                BRTCScreenCapture.MEDIA_PROJECTION_REQUEST_CODE);
    }
}
