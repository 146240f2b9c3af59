// Stand-in for the NetEase NIM legacy UIKit options (not served by any registry).
package com.netease.nim.uikit.api;

public class UIKitOptions {
    /** Folder for the kit's cached pictures, audio and logs. */
    public String appCacheDir;
}
