/*
 * Inverse of BooleanToGone: true maps to 0 so the view shows, false maps to 8.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import androidx.arch.core.util.Function

/**
 * 布尔判定是否展示，ture 时展示，false时隐藏
 * 展示：0
 * 隐藏：android.view.View.GONE 8
 *
 * [android.view.View.VISIBLE] = 0,[android.view.View.INVISIBLE] = 4,[android.view.View.GONE] = 8
 */
internal class BooleanToVisibility : Function<Boolean, Int> {
    /**
     * A null input throws NullPointerException at the !!, so the source must always supply a
     * value.
     */
    override fun apply(input: Boolean?): Int =
        if (input!!) 0 else 8
}
