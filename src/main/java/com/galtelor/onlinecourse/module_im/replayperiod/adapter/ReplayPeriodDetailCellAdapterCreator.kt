/*
 * Gives the shared LiveData adapter factory its diff and binding rules for detail cell rows. The
 * factory's ListAdapter calls areItemsTheSame to match old and new rows, then bindView to fill
 * each reused view.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.adapter

import androidx.recyclerview.widget.ListAdapter
import com.galtelor.onlinecourse.databinding.ItemReplayPeriodCellBinding
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailCellItem
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

class ReplayPeriodDetailCellAdapterCreator :
    LiveDataRVAdapterCreator2<ItemReplayPeriodCellBinding, ReplayPeriodDetailCellItem>() {
    override fun areItemsTheSame(
        oldItem: ReplayPeriodDetailCellItem,
        newItem: ReplayPeriodDetailCellItem
    ): Boolean {
        // Only ids are compared, so a row whose other fields change still counts as the same item.
        return oldItem.id == newItem.id
    }

    override fun bindView(
        binding: ItemReplayPeriodCellBinding,
        item: ReplayPeriodDetailCellItem,
        position: Int,
        listAdapter: ListAdapter<ReplayPeriodDetailCellItem, ViewBindingHolder<ItemReplayPeriodCellBinding>>
    ) {
        // All drawing is left to the layout's data binding on the item variable.
        binding.item = item
    }
}
