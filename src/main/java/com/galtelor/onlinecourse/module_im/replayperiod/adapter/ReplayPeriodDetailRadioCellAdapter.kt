/*
 * Single-choice list over a mutable array. Tapping a row sets its checked flag and clears the flag
 * on the previously chosen row. Both rows are redrawn through notifyItemChanged, and the chosen
 * index is kept in lastCheckPosition.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtelor.onlinecourse.databinding.ItemReplayPeriodRadioCellBinding
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailRadioCellItem
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.livedata.recyclerview.BaseBindingRVAdapter

class ReplayPeriodDetailRadioCellAdapter(val data: ArrayList<ReplayPeriodDetailRadioCellItem>) :
    BaseBindingRVAdapter<ReplayPeriodDetailRadioCellItem, ItemReplayPeriodRadioCellBinding>(data) {

    /**
     * -1 means the chosen row has not been resolved yet.
     */
    private var lastCheckPosition: Int = -1 //保存上一个选中的item pos

    override fun getItemViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemReplayPeriodRadioCellBinding {
        return ItemReplayPeriodRadioCellBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemReplayPeriodRadioCellBinding, position: Int) {
        val item = data.getOrNull(position) ?: return
        binding.item = item
        binding.root.clickNoRepeat {
            // Resolved on the first tap, so a row checked in the data beforehand is found and
            // cleared. If no row is checked, the index stays -1.
            if (lastCheckPosition < 0) lastCheckPosition = data.indexOfFirst { it.checked }
            // Tapping the chosen row again does nothing, so a choice can't be undone.
            if (position != lastCheckPosition) {
                item.checked = true
                this@ReplayPeriodDetailRadioCellAdapter.notifyItemChanged(position)
                // Skipped when nothing was chosen before, e.g. a first tap with no preset row.
                if (lastCheckPosition >= 0) {
                    data.getOrNull(lastCheckPosition)?.checked = false
                    this@ReplayPeriodDetailRadioCellAdapter.notifyItemChanged(lastCheckPosition)
                }
                lastCheckPosition = position
            }
        }
    }
}
