// Stand-in for the live SDK's WebRTC fork (com.baijiayun): builtin audio encoder factory. No native codecs here.
package com.baijiayun;

public class BuiltinAudioEncoderFactoryFactory {
    /** No native factory exists in this build: 0 is the null handle. */
    public long createNativeAudioEncoderFactory() {
        return 0;
    }
}
