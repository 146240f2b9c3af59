// Stand-in for the replay SDK's chat message (com.baijiayun.playback.bean.models.imodels.IMessageModel).
package com.baijiayun.playback.bean.models.imodels;

public interface IMessageModel {
    IUserModel getFrom();

    String getContent();
}
