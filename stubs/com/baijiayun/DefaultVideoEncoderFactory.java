// Stand-in for the live SDK's WebRTC fork (com.baijiayun): hardware-first video encoder factory (no codecs here).
package com.baijiayun;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    /**
     * All three arguments are ignored, unlike WebRTC's factory, which builds its hardware encoders
     * from them.
     */
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
