/*
 * Holds a mirror mode chosen by the caller and a fill mode that the constructor sets to Fit; both
 * fields stay public and writable.
 */
package org.jaltavia.sdk.model.input;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.adapter.BRTCVideoMirrorMode;

public class BRTCCanvasConfig {
    public BRTCVideoMirrorMode mirror;
    public BRTCDef.BRTCVideoFillMode render;

    public BRTCCanvasConfig(BRTCVideoMirrorMode mirror){
        this.mirror = mirror;
        render = BRTCDef.BRTCVideoFillMode.BRTCVideoFillMode_Fit;
    }
}
