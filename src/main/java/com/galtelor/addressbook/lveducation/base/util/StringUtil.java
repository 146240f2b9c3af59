/*
 * Blank-string test that treats null and whitespace-only text alike as empty.
 */
package com.galtelor.addressbook.lveducation.base.util;

public class StringUtil {

    /** null, "" or only blanks. */
    public static boolean isEmpty(String input) {
        return input == null || input.trim().length() == 0;
    }
}
