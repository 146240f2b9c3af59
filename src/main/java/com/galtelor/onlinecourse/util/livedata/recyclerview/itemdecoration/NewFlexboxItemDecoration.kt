/*
 * Gives every item the same right and bottom offsets, and none on the left or top.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview.itemdecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Flexbox 流式布局的 ItemDecoration：每个 item 右侧留 spaceH，下方留 spaceV（像素），
 * 使换行的标签之间间距一致。
 *
 * @param context 宿主
 * @param spaceH 水平间距
 * @param spaceV 垂直间距
 */
class NewFlexboxItemDecoration(
    private val context: Context,
    private val spaceH: Int,
    private val spaceV: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // Applies to every item, including the last of each line, so a line ends with spaceH after
        // its last item and the last row has spaceV below it.
        outRect.right = spaceH
        outRect.bottom = spaceV
    }
}
