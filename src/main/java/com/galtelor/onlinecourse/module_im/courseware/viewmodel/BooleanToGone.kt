/*
 * Inverse of BooleanToVisibility: true maps to 8 so the view is gone, false maps to 0.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import androidx.arch.core.util.Function

/**
 * 布尔判定是否展示，ture 时隐藏，false时展示
 * 展示：0
 * 隐藏：android.view.View.GONE 8
 *
 * [android.view.View.VISIBLE] = 0,[android.view.View.INVISIBLE] = 4,[android.view.View.GONE] = 8
 */
internal class BooleanToGone : Function<Boolean, Int> {
    /**
     * A null input throws NullPointerException at the !! rather than falling back to either code.
     */
    override fun apply(input: Boolean?): Int =
        if (input!!) 8 else 0
}
