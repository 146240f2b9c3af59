// Stand-in for the live SDK's chat message (com.baijiayun.livecore.models.imodels.IMessageModel).
package com.baijiayun.livecore.models.imodels;

public interface IMessageModel {
    IUserModel getFrom();

    String getContent();
}
