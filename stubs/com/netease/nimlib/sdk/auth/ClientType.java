// Stand-in for the NetEase IM SDK's client types (the values the sign-in screens switch on).
package com.netease.nimlib.sdk.auth;

public class ClientType {
    public static final int Windows = 4;
    public static final int Web = 16;
    public static final int REST = 32;
    public static final int MAC = 64;
}
