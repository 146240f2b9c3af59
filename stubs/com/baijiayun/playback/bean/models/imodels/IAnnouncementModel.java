// Stand-in for the replay SDK's class announcement (com.baijiayun.playback.bean.models.imodels.IAnnouncementModel).
package com.baijiayun.playback.bean.models.imodels;

public interface IAnnouncementModel {
    String getContent();

    String getLink();
}
