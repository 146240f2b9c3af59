// Stand-in for the live SDK's WebRTC fork (com.baijiayun): hardware encoder factory; only its H.264 exception list.
package com.baijiayun;

import java.util.ArrayList;
import java.util.List;

public class HardwareVideoEncoderFactory {
    /** Device models on which H.264 hardware encoding is not used. */
    public static final List<String> H264_HW_EXCEPTION_MODELS = new ArrayList<>();
}
