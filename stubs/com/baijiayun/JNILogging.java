// Stand-in for the live SDK's WebRTC fork (com.baijiayun): bridge that hands native log lines to a Loggable.
package com.baijiayun;

public class JNILogging {
}
