// Stand-in for the live SDK's WebRTC fork (com.baijiayun): software video decoder factory (no codecs here).
package com.baijiayun;

public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
}
