// Stand-in for the RTC SDK's audio encoder settings (org.jaltavia.sdk.model.input.BRTCSendAudioConfig).
// Defaults as the adapter assumes when it has no config: OPUS at 32, all processing on, no AEC dump.
package org.jaltavia.sdk.model.input;

public class BRTCSendAudioConfig {
    public enum AudioCodec {
        OPUS
    }

    public AudioCodec codec = AudioCodec.OPUS;
    public int bitrate = 32;
    public boolean enableAec = true;
    public boolean enableNs = true;
    public boolean enableAgc = true;
    public boolean enableHighpassFilter = true;
    public boolean enableDaAec = true;
    public boolean enableAecDumpFile = false;

    @Override
    public String toString() {
        return "BRTCSendAudioConfig{codec=" + codec + ", bitrate=" + bitrate + ", aec=" + enableAec + ", ns=" + enableNs
                + ", agc=" + enableAgc + ", highpassFilter=" + enableHighpassFilter + ", daAec=" + enableDaAec
                + ", aecDumpFile=" + enableAecDumpFile + "}";
    }
}
