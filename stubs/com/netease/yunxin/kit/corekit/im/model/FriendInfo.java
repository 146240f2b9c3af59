// Stand-in for NetEase XKit's friend record (com.netease.yunxin.kit.corekit.im.model.FriendInfo):
// a friend's account, the alias given to them and their profile.
package com.netease.yunxin.kit.corekit.im.model;

import java.io.Serializable;

public class FriendInfo implements Serializable {
    private final String account;
    private final String alias;
    private final UserInfo userInfo;

    public FriendInfo(String account, String alias, UserInfo userInfo) {
        this.account = account;
        this.alias = alias;
        this.userInfo = userInfo;
    }

    public String getAccount() {
        return account;
    }

    public String getAlias() {
        return alias;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
