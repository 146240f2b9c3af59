// Stand-in for the live SDK's class announcement (com.baijiayun.livecore.models.imodels.IAnnouncementModel).
package com.baijiayun.livecore.models.imodels;

public interface IAnnouncementModel {
    String getContent();

    String getLink();
}
