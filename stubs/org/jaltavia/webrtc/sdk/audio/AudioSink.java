// Stand-in for the RTC engine's audio receiver (org.jaltavia.webrtc.sdk.audio.AudioSink).
package org.jaltavia.webrtc.sdk.audio;

import java.nio.ByteBuffer;

public interface AudioSink {
    void onData(ByteBuffer audioData, int bitsPerSample, int sampleRate, int numberOfChannels, int numberOfFrames);
}
