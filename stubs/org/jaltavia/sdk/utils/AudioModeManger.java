// Stand-in for the RTC SDK's audio route helper (org.jaltavia.sdk.utils.AudioModeManger): speakerphone on or
// off and the playout volume (0 to 100) of the stream in use, through AudioManager.
package org.jaltavia.sdk.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioModeManger {
    private final AudioManager audioManager;
    private boolean speakerOn;

    public AudioModeManger(Context context) {
        audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setSpeakerPhoneOn(boolean on) {
        speakerOn = on;
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(on);
        }
    }

    private static int streamType(boolean speakerOn) {
        return speakerOn ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL;
    }

    /** Volume of the speaker (or earpiece) stream, 0 to 100. */
    public int getSpeakerVolume(boolean speakerOn) {
        if (audioManager == null) {
            return 0;
        }
        int stream = streamType(speakerOn);
        int max = audioManager.getStreamMaxVolume(stream);
        return max <= 0 ? 0 : audioManager.getStreamVolume(stream) * 100 / max;
    }

    /** volume 0 to 100, on the stream of the current route. */
    public void setSpeakerVolume(int volume) {
        if (audioManager == null) {
            return;
        }
        int stream = streamType(speakerOn);
        int clamped = Math.max(0, Math.min(100, volume));
        audioManager.setStreamVolume(stream, clamped * audioManager.getStreamMaxVolume(stream) / 100, 0);
    }
}
