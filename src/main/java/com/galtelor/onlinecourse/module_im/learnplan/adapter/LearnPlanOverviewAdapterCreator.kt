/*
 * Supplies the row binding for a list of learn plan overview items. Each bind pushes the item into
 * the layout, sends taps on the whole row or its content overlay to one optional callback, and
 * loads the item's content into the web wrapper.
 */
package com.galtelor.onlinecourse.module_im.learnplan.adapter

import androidx.recyclerview.widget.ListAdapter
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.galtelor.onlinecourse.databinding.ItemLearnPlanOverviewBinding
import com.galtelor.onlinecourse.module_im.learnplan.LearnPlanOverviewItem
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.marginDP
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

class LearnPlanOverviewAdapterCreator : LiveDataRVAdapterCreator2<ItemLearnPlanOverviewBinding, LearnPlanOverviewItem>() {

    /**
     * Gets the bound item on a tap of either the root or flContentTouch; while null, taps do
     * nothing.
     */
    var itemListener: ((item: LearnPlanOverviewItem) -> Unit)? = null

    private var adapter: ListAdapter<*,*> ?= null
    override fun areItemsTheSame(
        oldItem: LearnPlanOverviewItem,
        newItem: LearnPlanOverviewItem
    ): Boolean {
        // Rows match by id alone, so a changed item with the same id is treated as the same row.
        return oldItem.id == newItem.id
    }

    override fun bindView(
        binding: ItemLearnPlanOverviewBinding,
        item: LearnPlanOverviewItem,
        position: Int,
        listAdapter: ListAdapter<LearnPlanOverviewItem, ViewBindingHolder<ItemLearnPlanOverviewBinding>>
    ) {
        binding.item = item
        // Applies the new item at once rather than on the next frame, so a recycled row never
        // briefly shows stale data.
        binding.executePendingBindings()
        binding.root.clickNoRepeat {
            itemListener?.invoke(item)
        }
        binding.flContentTouch.clickNoRepeat {
            itemListener?.invoke(item)
        }
        // 18dp is converted to pixels for the device, so about 54 px at density 3.
        binding.webWrapper.setTextSize(ScreenUtil.dip2px(binding.root.context, 18f))
        binding.webWrapper.loadData(item.content)
        adapter = listAdapter
        // the last item gets extra bottom margin
        if (position == listAdapter.itemCount - 1) {
            binding.root.marginDP(14f, 10f, 14f, 20f)
        } else {
            // Rows that are not last reset to zero bottom margin, since a recycled view may once
            // have been the last row.
            binding.root.marginDP(14f, 10f, 14f, 0f)
        }
    }
}
