// Stand-in for the RTC engine's network probe (org.jaltavia.webrtc.sdk.VloudSniffer). Probing is not rebuilt
// (no outside calls): it only keeps whether it runs.
package org.jaltavia.webrtc.sdk;

public class VloudSniffer {
    private final String apiUrl;
    private boolean running;

    public VloudSniffer(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
