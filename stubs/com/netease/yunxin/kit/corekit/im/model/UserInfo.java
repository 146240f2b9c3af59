// Stand-in for NetEase XKit's user profile (com.netease.yunxin.kit.corekit.im.model.UserInfo), the
// kit's form of the IM SDK's NimUserInfo.
package com.netease.yunxin.kit.corekit.im.model;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;

public class UserInfo implements NimUserInfo, Serializable {
    private final String account;
    private final String name;
    private final String avatar;

    public UserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getAccount() {
        return account;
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
