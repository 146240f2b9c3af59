/*
 * Small view helpers built on the context's display metrics: screen size and sp-to-pixel
 * conversion. Four methods put one drawable on a single side of a TextView and set its text
 * colour. All four size the drawable through one private helper.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Screen sizes, sp conversion, and a text view's compound picture together with its text colour.
 */
public class NormalUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 15sp at
        // scaledDensity 2.75 is 41.25, plus 0.5 is 41.75, which casts to 41.
        return (int) (spValue * fontScale + 0.5f);
    }

    /** Picture left of the text, and the text colour. */
    public static void setLeftDrawPic(int drawableRes, TextView textView, int textColor) {
        // setCompoundDrawables replaces all four sides, so any drawable already on the other sides
        // is removed.
        textView.setCompoundDrawables(drawable(drawableRes, textView), null, null, null);
        textView.setTextColor(textColor);
    }

    /** Picture above the text, and the text colour. */
    public static void setTopDrawPic(int drawableRes, TextView textView, int textColor) {
        textView.setCompoundDrawables(null, drawable(drawableRes, textView), null, null);
        textView.setTextColor(textColor);
    }

    /** Picture right of the text, and the text colour. */
    public static void setRightDrawPic(int drawableRes, TextView textView, int textColor) {
        textView.setCompoundDrawables(null, null, drawable(drawableRes, textView), null);
        textView.setTextColor(textColor);
    }

    /** Picture below the text, and the text colour. */
    public static void setBottomDrawPic(int drawableRes, TextView textView, int textColor) {
        textView.setCompoundDrawables(null, null, null, drawable(drawableRes, textView));
        textView.setTextColor(textColor);
    }

    private static Drawable drawable(int drawableRes, TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size. A missing resource yields null, which clears that side.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return drawable;
    }
}
