// Stand-in for the RTC engine's font helper (org.jaltavia.webrtc.sdk.util.FontUtils): path of a default font
// file for text logos, the system's if it has one; null when there is none.
package org.jaltavia.webrtc.sdk.util;

import android.content.Context;

import java.io.File;

public class FontUtils {
    public static String createDefaultFont(Context context) {
        File font = new File("/system/fonts/Roboto-Regular.ttf");
        return font.exists() ? font.getAbsolutePath() : null;
    }
}
