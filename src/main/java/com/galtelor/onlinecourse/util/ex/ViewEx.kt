/*
 * Provides View helpers for visibility, dp-based margins and padding, and a stepped ProgressBar
 * animation. The dp helpers convert each value with the system display metrics and truncate to
 * whole pixels. The animation helper reconfigures a caller-owned ValueAnimator on every call.
 */
package com.galtelor.onlinecourse.util.ex

import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

val View.activity: Activity?
    get() = if (context is Activity) context as Activity else null

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(flag: Boolean) {
    // GONE removes the view from layout, whereas visibleOrInvisible keeps its space.
    visibility = if (flag) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View?.marginDP(left: Float, top: Float, right: Float, bottom: Float) {
    // A null receiver is ignored, so optional views need no check at the call site.
    if (this == null) return
    val layoutParams = layoutParams
    // Both branches write the margins into the existing params object; layout params that are not
    // margin-based are left as they are.
    if (layoutParams is LinearLayout.LayoutParams) {
        // toInt truncates, so 5dp at density 2.75 (13.75) gives 13px.
        layoutParams.setMargins(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                left,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                top,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                right,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottom,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
    } else if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.setMargins(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                left,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                top,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                right,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottom,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
    }
}

fun View?.paddingDP(left: Float, top: Float, right: Float, bottom: Float) {
    if (this == null) return
    // Uses the same truncation as the margins, and all four sides are replaced at once.
    setPadding(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            left,
            Resources.getSystem().displayMetrics
        ).toInt(), TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            top,
            Resources.getSystem().displayMetrics
        ).toInt(), TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            right,
            Resources.getSystem().displayMetrics
        ).toInt(), TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            bottom,
            Resources.getSystem().displayMetrics
        ).toInt()
    )
}

/**
 * 进度条当前进度step至下一个step的动画
 */
fun ProgressBar?.animStepProgress(
    step: Int,
    anim: ValueAnimator,
    stepDuration: Long = 1000L,
) {
    if (this == null) return
    // end() jumps the previous run to its final value, and the old update listener writes that
    // value into progress, so the new target starts where the last step was meant to end.
    if (anim.isRunning) anim.end()
    var targetProgress = progress + step
    // Only the upper bound is capped. At 30 with step 10 the bar animates 30 to 40, while at 95
    // with step 10 and max 100 it animates 95 to 100.
    if (targetProgress > max) targetProgress = max
    anim.duration = stepDuration
    anim.interpolator = LinearInterpolator()
    anim.setIntValues(progress, targetProgress)
    // Earlier listeners on the shared animator are removed, so only one listener is active.
    anim.removeAllUpdateListeners()
    anim.addUpdateListener {
        // animatedValue is an Int because the range was set with setIntValues.
        progress = it.animatedValue as Int
    }
    anim.start()
}
