// Stand-in for the NetEase NIM SDK's storage folders (com.netease.nimlib.util.storage.StorageUtil):
// one folder a kind under the app's files ("nim/<kind>/"), or under the temp folder before the SDK
// has a context.
package com.netease.nimlib.util.storage;

import android.content.Context;

import com.netease.nimlib.SdkEnv;

import java.io.File;

public final class StorageUtil {
    private StorageUtil() {
    }

    public static String getDirectoryPath(StorageType type) {
        Context context = SdkEnv.getContext();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(new File(base, "nim"), type.folder);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
