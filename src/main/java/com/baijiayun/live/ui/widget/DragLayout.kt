/*
 * Lets the user drag a ConstraintLayout around the screen, or around its parent's measured area
 * when BJYUserParentContainer is set. Touch handling is all in onInterceptTouchEvent. DOWN records
 * the raw pointer position. MOVE offsets the view by the pointer delta, clamps it inside the
 * bounds and relayouts once the displacement passes a 50px threshold. UP is intercepted only after
 * a real drag, so children such as buttons still get plain taps. The screen bounds are computed at
 * construction and again on every configuration change.
 */
package com.baijiayun.live.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.baijiayun.live.ui.R

import kotlin.math.abs

class DragLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 可拖动区域是否使用父view
    private var useParentContainer = false
    private var lastX = 0
    private var lastY = 0
    private var dx = 0
    private var dy = 0
    private var screenWidth = 0
    private var screenHeight = 0
    private var statusBarHeight = 0
    /**
     * Pixels of movement, on either axis, that a gesture must exceed before the view starts to
     * follow.
     */
    private val threshold = 50
    /**
     * True once the current gesture has moved the view; reset on each DOWN.
     */
    private var hasMove = false

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.BJYDragLayout)
            useParentContainer = ta.getBoolean(R.styleable.BJYDragLayout_BJYUserParentContainer, false)
            ta.recycle()
        }
        initScreenParam(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        initScreenParam(context)
    }

    private fun initScreenParam(context: Context) {
        val metrics = DisplayMetrics()
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        manager!!.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        // 获取状态栏高度
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the status bar dimen is not found, statusBarHeight keeps its previous value,
        // initially 0.
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        if(context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
            // The status bar is subtracted only in portrait, so the view is not pushed under it
            // there.
            screenHeight -= statusBarHeight
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                hasMove = false
                lastX = ev.rawX.toInt()
                lastY = ev.rawY.toInt()
                if (useParentContainer && parent is ViewGroup) {
                    val parent = parent as ViewGroup
                    // Parent bounds replace the screen bounds at the start of every gesture, so
                    // they follow the parent's current size.
                    screenWidth = parent.measuredWidth
                    screenHeight = parent.measuredHeight
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // lastX/lastY are refreshed only after a relayout, so small moves accumulate
                // against the DOWN point until the threshold is crossed.
                dx = ev.rawX.toInt() - lastX
                dy = ev.rawY.toInt() - lastY
                var left = left + dx
                var top = top + dy
                var right = right + dx
                var bottom = bottom + dy
                // 设置不能出界
                if (left < 0) {
                    // Each edge is clamped while the view's width or height is kept, so the view
                    // shifts rather than shrinks.
                    left = 0
                    right = 0 + width
                }
                if (right > screenWidth) {
                    right = screenWidth
                    left = right - width
                }
                if (top < 0) {
                    top = 0
                    bottom = 0 + height
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight
                    top = bottom - height
                }

                // 容错处理, 超过阈值刷新位置
                if (checkNeedLayout(this.left, left, this.top, top)) {
                    // Calling layout directly moves the view at once, without waiting for a layout
                    // pass.
                    layout(left, top, right, bottom)
                    if(layoutParams is MarginLayoutParams){
                        val params = layoutParams as MarginLayoutParams
                        // The margins mirror the new position, so the layout params describe where
                        // the view now sits.
                        params.leftMargin = left
                        params.topMargin = top
                        params.rightMargin = screenWidth - right
                        params.bottomMargin = screenHeight - bottom
                    }
                    lastX = ev.rawX.toInt()
                    lastY = ev.rawY.toInt()
                    hasMove = true
                }
            }
            MotionEvent.ACTION_UP -> {
                // Returning true after a drag takes the UP away from children, so a drag doesn't
                // also count as a click.
                return hasMove
            }
            else -> {
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun checkNeedLayout(left: Int, nLeft: Int, top: Int, nTop: Int): Boolean {
        // Uses the larger of the two axis offsets; e.g. offsets of 30 and 40 give 40, which is not
        // above 50, so nothing moves unless the gesture has already moved.
        return Math.max(abs(left - nLeft), abs(top - nTop)) > threshold || hasMove
    }
}
