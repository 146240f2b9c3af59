// Stand-in for the live SDK's WebRTC fork (com.baijiayun): software video encoder factory (no codecs here).
package com.baijiayun;

public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
}
