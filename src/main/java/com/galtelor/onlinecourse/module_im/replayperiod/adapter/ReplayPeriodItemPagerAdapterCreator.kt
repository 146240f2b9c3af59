/*
 * Builds the evaluation list rows. Rows are diffed by id, taps go to an optional listener, and the
 * last row gets extra bottom spacing.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.adapter

import androidx.recyclerview.widget.ListAdapter
import com.galtelor.onlinecourse.databinding.ItemReplayPeriodLayoutBinding
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodItem
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.marginDP
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

class ReplayPeriodItemPagerAdapterCreator :
    LiveDataRVAdapterCreator2<ItemReplayPeriodLayoutBinding, ReplayPeriodItem>() {

    var itemListener: ((ReplayPeriodItem) -> Unit)? = null

    override fun areItemsTheSame(
        oldItem: ReplayPeriodItem,
        newItem: ReplayPeriodItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindView(
        binding: ItemReplayPeriodLayoutBinding,
        item: ReplayPeriodItem,
        position: Int,
        listAdapter: ListAdapter<ReplayPeriodItem, ViewBindingHolder<ItemReplayPeriodLayoutBinding>>
    ) {
        binding.item = item
        // Applies the bound values now, not on the next frame, so the row shows the new item at
        // once.
        binding.executePendingBindings()
        binding.root.clickNoRepeat { itemListener?.invoke(item) }
        // Both branches set margins because recycled views keep the old ones. With 5 items, only
        // position 4 gets the 20dp bottom margin.
        if (position == listAdapter.itemCount - 1) binding.root.marginDP(14F, 10F, 14F, 20F)
        else binding.root.marginDP(14F, 10F, 14F, 0F)
    }
}
