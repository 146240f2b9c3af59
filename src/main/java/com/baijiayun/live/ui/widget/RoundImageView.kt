/*
 * Draws a filled circle, in the theme's product color by default, behind the image content. The
 * circle's diameter is the view height and it is centered horizontally.
 */
package com.baijiayun.live.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.baijiayun.live.ui.R
import com.baijiayun.liveuibase.utils.ThemeDataUtil

class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private lateinit var mPaint: Paint
    private lateinit var oval: RectF
    private var width = 0F
    private var height = 0F
    private val ratio: Float = 1.0F

    init {
        init(context, attrs)
    }

    fun setCircleBackgroundColor(color: Int) {
        // The new color shows up on the next draw.
        mPaint.color = color
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mPaint = Paint()
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 4f
        mPaint.color = ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color)
        oval = RectF()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        width = measuredWidth.toFloat()
        height = measuredWidth.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = getWidth().toFloat() / 2f
        val centerY = getHeight().toFloat() / 2f
        // Example: a 100x60 view gives the square 20,0,80,60, i.e. a 60px circle centered at
        // 50,30.
        oval.set(centerX - centerY, centerY - centerY, centerX + centerY, centerY + centerY)
        // With ratio 1 the sweep is a full 360 degrees starting at the top, so the fill is a whole
        // circle.
        canvas.drawArc(oval, -90f, 360f * ratio, false, mPaint)
        // The circle is drawn before super.onDraw, so the image is painted on top of it.
        super.onDraw(canvas)
    }
}
