/*
 * Appends "/nim" to the external cache path, or to the internal one when that is null; the folder
 * itself is not created.
 */
package com.galtelor.onlinecourse.im;

import android.content.Context;

import java.io.File;

/**
 * 云信 SDK 的缓存目录：外部存储不可用时用应用私有目录
 */
public class NimSDKOptionConfig {

    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + "/nim";
    }
}
