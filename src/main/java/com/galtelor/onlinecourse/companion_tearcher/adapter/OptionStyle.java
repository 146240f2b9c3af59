/*
 * Shared by the option adapters to give a chip one of three looks, each a background drawable
 * paired with an ARGB text colour parsed on every call.
 */
package com.galtelor.onlinecourse.companion_tearcher.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;

/**
 * The look of a pickable option: picked, pickable or not pickable.
 */
class OptionStyle {
    static void apply(TextView option, boolean select, boolean canSelect) {
        // Order matters: select is tested first, so a picked option never looks disabled, and
        // canSelect only separates the normal look from the disabled one.
        if (select) {
            option.setBackgroundResource(R.drawable.shape_option_selected);
            option.setTextColor(Color.parseColor("#FF5386FB"));
        } else if (canSelect) {
            option.setBackgroundResource(R.drawable.shape_option_normal);
            option.setTextColor(Color.parseColor("#FF333333"));
        } else {
            option.setBackgroundResource(R.drawable.shape_option_disabled);
            option.setTextColor(Color.parseColor("#FFBBBBBB"));
        }
    }
}
