// Stand-in for the replay SDK's user record (com.baijiayun.playback.bean.models.LPUserModel).
package com.baijiayun.playback.bean.models;

import com.baijiayun.playback.bean.models.imodels.IUserModel;

public class LPUserModel implements IUserModel {
    public String number;
    public String name;
    public String avatar;

    public LPUserModel(String number, String name, String avatar) {
        this.number = number;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
