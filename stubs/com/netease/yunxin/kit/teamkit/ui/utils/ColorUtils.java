// Stand-in for NetEase XKit's avatar colours (com.netease.yunxin.kit.teamkit.ui.utils.ColorUtils):
// one colour of a small set a account, the same every time.
package com.netease.yunxin.kit.teamkit.ui.utils;

public final class ColorUtils {
    private static final int[] COLORS = {0xFF60CFA7, 0xFF53C3F3, 0xFF537FF4, 0xFF854FE2, 0xFFBE65D9, 0xFFE9749D, 0xFFF9B751};

    private ColorUtils() {
    }

    public static int avatarColor(String account) {
        int hash = account == null ? 0 : account.hashCode();
        return COLORS[((hash % COLORS.length) + COLORS.length) % COLORS.length];
    }
}
