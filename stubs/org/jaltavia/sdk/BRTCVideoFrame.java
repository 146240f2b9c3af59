// Stand-in for the RTC SDK's video frame (org.jaltavia.sdk.BRTCVideoFrame): a texture frame handed to the
// app's frame listener.
package org.jaltavia.sdk;

public class BRTCVideoFrame implements Cloneable {
    public static class BRTCTexture implements Cloneable {
        public int textureId;
        public int textureType;

        @Override
        protected BRTCTexture clone() throws CloneNotSupportedException {
            return (BRTCTexture) super.clone();
        }
    }

    public int width;
    public int height;
    public BRTCTexture texture = new BRTCTexture();

    /** A copy with its own texture description, so the listener may change one without the other. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        BRTCVideoFrame copy = (BRTCVideoFrame) super.clone();
        copy.texture = texture == null ? null : texture.clone();
        return copy;
    }
}
