// Stand-in for the RTC SDK's frame conversion (org.jaltavia.sdk.utils.VideoFrameConverter) between engine
// frames and the app's texture frames. No GL here: engine frames carry no texture, so none is converted
// (null, and the caller keeps its frame); an app frame comes back as a frame of its size.
package org.jaltavia.sdk.utils;

import android.os.Handler;

import com.baijiayun.VideoFrame;
import com.baijiayun.YuvConverter;

import org.jaltavia.sdk.BRTCVideoFrame;

public class VideoFrameConverter {
    public static BRTCVideoFrame convertToBRTCVideoFrame(VideoFrame frame) {
        return null;
    }

    public static VideoFrame convertBRTCToVideoFrame(BRTCVideoFrame frame, Handler i420Handler, YuvConverter yuvConverter) {
        return frame == null ? null : new VideoFrame(frame.width, frame.height);
    }
}
