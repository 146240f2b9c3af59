/*
 * Fans out each batch of recorded samples from the audio device module to registered AudioSink
 * objects on a dedicated handler thread. Adding, removing and delivering are all posted to that
 * one thread, so the sink list is only touched there and each change takes effect in posting order
 * relative to pending batches.
 */
package org.jaltavia.webrtc.sdk.audio;

import android.os.Handler;
import android.os.HandlerThread;

import com.baijiayun.audio.JavaAudioDeviceModule;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public class LocalAudioDataPipe implements JavaAudioDeviceModule.SamplesReadyCallback {
    private final Handler handler;
    private final LinkedList<AudioSink> sinks;

    public LocalAudioDataPipe() {
        HandlerThread thread = new HandlerThread("LocalAudioDataPipe");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.sinks = new LinkedList<>();
    }

    /**
     * A sink added after a batch was posted does not receive that batch.
     */
    public void addSink(AudioSink sink) {
        handler.post(() -> sinks.add(sink));
    }

    public void removeSink(AudioSink sink) {
        handler.post(() -> sinks.remove(sink));
    }

    @Override
    public void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples audioSamples) {
        handler.post(() -> {
            // With no sinks the batch is dropped before any copy is made.
            if (sinks.size() == 0) return;
            // A fresh direct buffer per batch; it is flipped after put() so sinks read from the
            // start, and they share the same buffer object.
            ByteBuffer buffer = ByteBuffer.allocateDirect(audioSamples.getData().length);
            buffer.put(audioSamples.getData());
            buffer.flip();
            for (AudioSink sink : sinks) {
                sink.onData(buffer, 16, audioSamples.getSampleRate(), audioSamples.getChannelCount(), audioSamples.getAudioFormat());
            }
        });
    }
}
