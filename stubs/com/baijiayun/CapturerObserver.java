// Stand-in for the live SDK's WebRTC fork (com.baijiayun): where a capturer delivers its frames.
package com.baijiayun;

public interface CapturerObserver {
}
