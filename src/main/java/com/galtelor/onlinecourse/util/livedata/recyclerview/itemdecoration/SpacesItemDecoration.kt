/*
 * Reserves the gap in getItemOffsets and paints it in onDraw. Both skip the adapter's last
 * position, so they agree on which items get a divider.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of dividerHeight pixels after each row (orientation RecyclerView.VERTICAL) or column
 * (orientation RecyclerView.HORIZONTAL), filled with dividerColor; none after the last one.
 */
class SpacesItemDecoration(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, last is 4; with no adapter or no items it is -1, which no real position
        // matches.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // A view without an adapter position, such as one being removed, gets no gap.
        if (position == RecyclerView.NO_POSITION || position == last) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == last) continue
            if (orientation == RecyclerView.VERTICAL) {
                // The bar starts at the child's bottom edge and fills the reserved gap: a child
                // bottom of 100 with dividerHeight 2 paints from 100 to 102 across the padded
                // width.
                val top = child.bottom.toFloat()
                c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(),
                    top + dividerHeight, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, parent.paddingTop.toFloat(), left + dividerHeight,
                    (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
