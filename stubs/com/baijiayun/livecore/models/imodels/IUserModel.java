// Stand-in for the live SDK's user (com.baijiayun.livecore.models.imodels.IUserModel).
package com.baijiayun.livecore.models.imodels;

public interface IUserModel {
    String getUserId();

    String getNumber();

    String getName();

    String getAvatar();
}
