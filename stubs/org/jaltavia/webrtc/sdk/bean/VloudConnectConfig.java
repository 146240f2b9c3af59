// Stand-in for the RTC engine's reconnect settings (org.jaltavia.webrtc.sdk.bean.VloudConnectConfig).
package org.jaltavia.webrtc.sdk.bean;

public class VloudConnectConfig {
}
