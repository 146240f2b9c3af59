// Stand-in for the live SDK's WebRTC fork (com.baijiayun): hardware-first video decoder factory (no codecs here).
package com.baijiayun;

import java.util.HashMap;
import java.util.Map;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    /** Codec name to the most hardware decoders allowed at once. */
    private final Map<String, Integer> maxHardwareDecoders = new HashMap<>();

    /**
     * eglContext is ignored here, unlike WebRTC's factory, which hands it to its hardware
     * decoders.
     */
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }

    public void setMaxHardwareDecoderLimit(String codecName, int limit) {
        maxHardwareDecoders.put(codecName, limit);
    }
}
