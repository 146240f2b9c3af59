// Stand-in for the live SDK's WebRTC fork (com.baijiayun): video encoder factory type.
package com.baijiayun;

public interface VideoEncoderFactory {
}
