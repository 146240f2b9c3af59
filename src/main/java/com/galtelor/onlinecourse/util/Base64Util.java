/*
 * Strips a data-URL head when one is present, decodes the Base64 text and lets BitmapFactory turn
 * the bytes into a bitmap.
 */
package com.galtelor.onlinecourse.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

/**
 * Turns the base64 image text that web pages hand to the app (with or without a
 * "data:image/...;base64," head) into a bitmap.
 */
public class Base64Util {

    /**
     * @return the decoded bitmap, or null when the text is empty or not an image
     */
    public static Bitmap base642Bitmap(String base64Data) {
        if (TextUtils.isEmpty(base64Data)) {
            return null;
        }
        int comma = base64Data.indexOf(',');
        // Only text starting with data: is cut, at its first comma, so data:image/png;base64,AAAA
        // keeps AAAA; plain Base64 with no such head passes through whole.
        if (base64Data.startsWith("data:") && comma >= 0) {
            base64Data = base64Data.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
