/*
 * Holds blank checks, null-to-empty, random alphanumeric strings drawn from a SecureRandom, and
 * integer-to-Chinese-numeral text. numberToChinese splits the number into four-digit groups from
 * the low end. It writes each group with sectionToChinese plus its group word from SECTIONS, and
 * joins the groups with a 零 where a lower group has a gap in front.
 */
package com.galtelor.onlinecourse.util;

import java.security.SecureRandom;

/**
 * String checks and small text helpers.
 */
public class StringUtils {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    /** null, "" or only blanks. */
    public static boolean isEmpty(CharSequence str) {
        // trim drops every character up to U+0020, so text made only of tabs or newlines also
        // counts as empty.
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** "" for null, else str unchanged (database values and SQL parameters). */
    public static String defaultIfEmpty(String str) {
        return str == null ? "" : str;
    }

    /** length random letters and digits, e.g. for upload file names. */
    public static String getRandomStr(int length) {
        // A length of zero gives an empty string; a negative length throws from the StringBuilder
        // constructor.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /** A number in Chinese numerals: 1 -> 一, 10 -> 十, 12 -> 十二, 105 -> 一百零五. */
    public static String numberToChinese(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        if (num < 0) {
            return "负" + numberToChinese(-num);
        }
        StringBuilder result = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (num > 0) {
            int part = num % 10000;
            if (part != 0) {
                String text = sectionToChinese(part) + SECTIONS[section];
                if (needZero) {
                    text = text + DIGITS[0];
                }
                result.insert(0, text);
            }
            // A nonzero group below 1000, with a higher group still to come, needs a 零 between the
            // two: 10005 gives 五, then 一万 plus 零, making 一万零五.
            needZero = part != 0 && part < 1000 && num / 10000 > 0;
            num /= 10000;
            section++;
        }
        String text = result.toString();
        // 一十 ... 一十九 are read 十 ... 十九
        if (text.startsWith("一十")) {
            // Only a leading 一十 is shortened, so 10010 stays 一万零一十.
            text = text.substring(1);
        }
        return text;
    }

    private static String sectionToChinese(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int unit = 0; part > 0; unit++) {
            int digit = part % 10;
            if (digit == 0) {
                // A run of zeros inside a group gives one 零, and zeros at the low end give none:
                // 105 gives 一百零五, 1005 gives 一千零五, and 1000 gives 一千.
                if (sb.length() > 0 && !zero) {
                    sb.insert(0, DIGITS[0]);
                    zero = true;
                }
            } else {
                sb.insert(0, DIGITS[digit] + UNITS[unit]);
                zero = false;
            }
            part /= 10;
        }
        return sb.toString();
    }
}
