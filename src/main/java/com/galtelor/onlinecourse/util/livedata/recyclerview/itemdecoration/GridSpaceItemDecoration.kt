/*
 * Splits the horizontal gap so that every column gives up the same total width, and adds vertical
 * gaps by row. The column is position modulo spanCount, which matches the grid only when each item
 * takes one span. The cast throws if the RecyclerView's layout manager is not a GridLayoutManager.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格等间距的，RecyclerView ItemDecoration.
 *
 * @param spaceH 水平间距
 * @param spaceV 垂直间距
 * @param includeEdge 是否包含边距
 */
class GridSpaceItemDecoration(
    private val spaceH: Int,
    private val spaceV: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        val position = parent.getChildLayoutPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            // With spanCount 3 and spaceH 30, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
            // 20, 30, so each item loses 40 and the inner gaps are 30.
            outRect.left = spaceH - column * spaceH / spanCount
            outRect.right = (column + 1) * spaceH / spanCount
            //第一排需要设置顶部边距
            if (position < spanCount) outRect.top = spaceV
            outRect.bottom = spaceV
        } else {
            // With spanCount 3 and spaceH 30, left is 0, 10, 20 and right is 20, 10, 0, so outer
            // edges get nothing and the inner gaps stay 30.
            outRect.left = column * spaceH / spanCount
            outRect.right = spaceH - (column + 1) * spaceH / spanCount
            //第一排不需要设置顶部边距
            if (position >= spanCount) outRect.top = spaceV
        }
    }

}
