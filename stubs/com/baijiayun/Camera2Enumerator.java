// Stand-in for the live SDK's WebRTC fork (com.baijiayun): camera enumerator (Camera2 API).
// No camera engine here: Camera2 is reported unsupported and no cameras are listed.
package com.baijiayun;

import android.content.Context;

public class Camera2Enumerator extends Camera1Enumerator {
    public Camera2Enumerator(Context context) {
        super(true);
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
