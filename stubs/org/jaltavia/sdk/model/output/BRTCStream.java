// Stand-in for the RTC SDK's stream state (org.jaltavia.sdk.model.output.BRTCStream): one user's stream id,
// track presence and mute state. A new stream is muted both ways and so not living.
package org.jaltavia.sdk.model.output;

public class BRTCStream {
    private final String userId;
    private String streamId;
    private boolean hasVideo;
    private boolean hasAudio;
    private boolean muteVideo = true;
    private boolean muteAudio = true;
    private boolean living;

    public BRTCStream(String userId, String streamId) {
        this.userId = userId;
        this.streamId = streamId;
    }

    public String getUserId() {
        return userId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }
}
