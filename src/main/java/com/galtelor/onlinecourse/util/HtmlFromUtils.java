/*
 * Parses the HTML string in the legacy mode into styled text and sets it on the given TextView in
 * one call.
 */
package com.galtelor.onlinecourse.util;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows a piece of HTML (e.g. a count in a coloured font tag) in a TextView.
 */
public class HtmlFromUtils {

    public static void setTextFromHtml(Activity activity, TextView textView, String html) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
