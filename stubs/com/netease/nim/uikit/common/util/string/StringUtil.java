// Stand-in for the NetEase NIM legacy UIKit string helper (not served by any registry).
package com.netease.nim.uikit.common.util.string;

public class StringUtil {

    public static boolean isEmpty(String input) {
        return input == null || input.trim().length() == 0;
    }
}
