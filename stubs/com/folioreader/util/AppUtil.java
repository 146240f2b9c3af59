// Stand-in for FolioReader (com.folioreader, not served): the reader settings saved by FolioReader.setConfig.
package com.folioreader.util;

import android.content.Context;

import com.folioreader.Config;

public class AppUtil {

    private static Config savedConfig;

    /**
     * Ignores the context and keeps the config in memory only, unlike FolioReader's saved
     * preferences.
     */
    public static Config getSavedConfig(Context context) {
        return savedConfig;
    }

    public static void saveConfig(Config config) {
        savedConfig = config;
    }
}
