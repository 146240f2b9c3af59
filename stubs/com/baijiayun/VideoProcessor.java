// Stand-in for the live SDK's WebRTC fork (com.baijiayun): a step that frames pass through before encoding.
package com.baijiayun;

public interface VideoProcessor {
}
