// Stand-in for the live SDK's answer to a raised hand (com.baijiayun.livecore.models.imodels.IMediaControlModel).
package com.baijiayun.livecore.models.imodels;

public interface IMediaControlModel {
    boolean isApplyAgreed();
}
