// Stand-in for the NetEase NIM SDK's start-up options (com.netease.nimlib.sdk.SDKOptions).
package com.netease.nimlib.sdk;

public class SDKOptions {
    /** Whether the SDK uploads its error log to the vendor's statistics service; off unless set. */
    public boolean reportImLog;
}
