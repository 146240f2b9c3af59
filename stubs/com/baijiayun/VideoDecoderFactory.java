// Stand-in for the live SDK's WebRTC fork (com.baijiayun): video decoder factory type.
package com.baijiayun;

public interface VideoDecoderFactory {
}
