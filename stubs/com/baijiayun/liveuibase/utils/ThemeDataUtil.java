// Stand-in for the live UI's theme colours (com.baijiayun.liveuibase.utils.ThemeDataUtil): the colour a theme
// attribute holds; where the theme does not set it, the colour resource of the same name.
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class ThemeDataUtil {
    public static int getColorFromThemeConfigByAttrId(Context context, int attrId) {
        if (context == null) {
            return Color.TRANSPARENT;
        }
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrId, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
        }
        Resources resources = context.getResources();
        int colorId = resources.getIdentifier(resources.getResourceEntryName(attrId), "color", context.getPackageName());
        return colorId != 0 ? ContextCompat.getColor(context, colorId) : Color.BLACK;
    }
}
