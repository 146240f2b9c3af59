/*
 * Calls Longan's doOnClick with an interval defaulting to 500 and passes the clicked view to
 * block.
 */
package com.galtelor.onlinecourse.util.ex

import android.view.View
import com.dylanc.longan.doOnClick

fun View.clickNoRepeat(clickIntervals: Int = 500, block: (View) -> Unit) {
    doOnClick(clickIntervals) {
        block(this)
    }
}
