// Stand-in for the X5 SDK's document reader (com.tencent.smtt.sdk.TbsReaderView), which the served SDK
// (com.tencent.tbs:tbssdk) no longer holds: its class there throws in the constructor. The reader is a renderer
// the SDK fetches onto the device; none is on this one, so preOpen answers false and each screen shows the file
// in its own PDF view. The rest of the served SDK is used as it is.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object data, Object extra);
    }

    /**
     * The callback is dropped here, so no reader action is ever reported; the X5 reader reports
     * its actions through it.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** Whether the reader can open this file type: no reader on this device. */
    public boolean preOpen(String fileType, boolean download) {
        return false;
    }

    /**
     * The body is empty, so nothing is drawn; the X5 reader would render the file inside this
     * view.
     */
    public void openFile(Bundle bundle) {
    }

    public void onStop() {
    }
}
