// Stand-in for the live SDK's slide-change report (com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel).
package com.baijiayun.livecore.models.animppt;

public class LPAnimPPTPageChangeEndModel {
    public int page;
}
