// Stand-in for the live SDK's room (com.baijiayun.livecore.context.LiveRoom): the room's view models. No
// live-class engine here.
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.baijiayun.livecore.viewmodels.ZXYBVM;

public class LiveRoom {
    private final ToolBoxVM toolBoxVM = new ToolBoxVM();
    private final ZXYBVM zxybVM = new ZXYBVM();

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    /** The writing board. */
    public ZXYBVM getZXYBVM() {
        return zxybVM;
    }
}
