// Stand-in for the live SDK's WebRTC fork (com.baijiayun): texture-to-I420 converter. No GL here.
package com.baijiayun;

public class YuvConverter {
}
