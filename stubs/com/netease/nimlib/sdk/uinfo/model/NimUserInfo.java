// Stand-in for the NetEase NIM SDK's user profile (com.netease.nimlib.sdk.uinfo.model.NimUserInfo).
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
