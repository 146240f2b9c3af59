// Stand-in for the RTC engine's room member (org.jaltavia.webrtc.sdk.VloudUser): a user id and the user's
// published streams.
package org.jaltavia.webrtc.sdk;

public class VloudUser {
    private final String userId;
    private final VloudStream[] streams;

    public VloudUser(String userId, VloudStream[] streams) {
        this.userId = userId;
        this.streams = streams;
    }

    public String getUserId() {
        return userId;
    }

    public VloudStream[] getStreams() {
        return streams;
    }

    @Override
    public String toString() {
        return "VloudUser{userId=" + userId + ", streams=" + (streams == null ? 0 : streams.length) + "}";
    }
}
