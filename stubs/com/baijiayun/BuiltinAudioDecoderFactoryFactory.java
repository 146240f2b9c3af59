// Stand-in for the live SDK's WebRTC fork (com.baijiayun): builtin audio decoder factory. No native codecs here.
package com.baijiayun;

public class BuiltinAudioDecoderFactoryFactory {
    /** No native factory exists in this build: 0 is the null handle. */
    public long createNativeAudioDecoderFactory() {
        return 0;
    }
}
