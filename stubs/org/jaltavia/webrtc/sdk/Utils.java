// Stand-in for the RTC engine's frame helpers (org.jaltavia.webrtc.sdk.Utils). Frames carry no pixels here,
// so a snapshot is a blank JPEG of the frame's size.
package org.jaltavia.webrtc.sdk;

import android.graphics.Bitmap;

import com.baijiayun.VideoFrame;

import java.io.ByteArrayOutputStream;

public class Utils {
    public static byte[] videoFrameToJpegByteArray(VideoFrame frame, int quality) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, frame.getRotatedWidth()), Math.max(1, frame.getRotatedHeight()),
                Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
