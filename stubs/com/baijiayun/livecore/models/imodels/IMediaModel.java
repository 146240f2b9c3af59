// Stand-in for the live SDK's stream of a speaking user (com.baijiayun.livecore.models.imodels.IMediaModel).
package com.baijiayun.livecore.models.imodels;

public interface IMediaModel {
    String getMediaId();

    IUserModel getUser();
}
