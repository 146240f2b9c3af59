// Stand-in for the NetEase IM SDK's sign-in credentials.
package com.netease.nimlib.sdk.auth;

/**
 * Unlike the SDK's LoginInfo, this stub has no getAccount or getToken.
 */
public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }
}
