/*
 * Holds one mirror mode as an int, with constants 0 to 3 for none, horizontal, vertical and both.
 * The constructor stores any value unchecked.
 */
package org.jaltavia.sdk.adapter;

public class BRTCVideoMirrorMode {
    public static final int BRTCVideoMirrorNone = 0;
    public static final int BRTCVideoMirrorHorizontal = 1;
    public static final int BRTCVideoMirrorVertical = 2;
    public static final int BRTCVideoMirrorHorizontalVertical = 3;

    private int mode;
    public BRTCVideoMirrorMode(int mode) {
        this.mode = mode;
    }

    public int getMode(){
        return this.mode;
    }
}
