// Stand-in for the live SDK's WebRTC fork (com.baijiayun): a width and height.
package com.baijiayun;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
