// Stand-in for the replay SDK's user (com.baijiayun.playback.bean.models.imodels.IUserModel).
package com.baijiayun.playback.bean.models.imodels;

public interface IUserModel {
    String getNumber();

    String getName();

    String getAvatar();
}
