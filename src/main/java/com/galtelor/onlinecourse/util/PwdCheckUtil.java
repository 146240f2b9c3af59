/*
 * Three separate scans over a password. Each returns true at the first matching character, and
 * false for an empty string. The caller combines the results to count how many character classes
 * appear. A null string throws NullPointerException.
 */
package com.galtelor.onlinecourse.util;

/**
 * Character-class checks for a new password: the settings screen asks for at least two of
 * letters, digits and symbols.
 */
public class PwdCheckUtil {

    /** True when the text holds at least one Latin letter. */
    public static boolean isContainLetter(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only ASCII letters count here, so a Chinese or accented letter does not satisfy this
            // check.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                return true;
            }
        }
        return false;
    }

    /** True when the text holds at least one digit 0-9. */
    public static boolean isContainDigital(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                return true;
            }
        }
        return false;
    }

    /** True when the text holds at least one character that is neither a letter, a digit nor a space. */
    public static boolean isSpecialChar(String str) {
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Character.isLetterOrDigit is Unicode-aware, so Chinese characters count as letters
            // here and never as symbols, while '@' or '_' do count.
            if (!Character.isLetterOrDigit(c) && !Character.isWhitespace(c)) {
                return true;
            }
        }
        return false;
    }
}
