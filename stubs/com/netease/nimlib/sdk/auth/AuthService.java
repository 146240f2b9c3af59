// Stand-in for the NetEase IM SDK's sign-in service.
package com.netease.nimlib.sdk.auth;

public interface AuthService {
    /** Client type of the device that signed this account out, see ClientType. */
    int getKickedClientType();
}
