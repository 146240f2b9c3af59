/*
 * Builds the list adapter for review questions and binds each row according to item.type. Type 1
 * lists the options in a nested vertical list, type 2 puts the saved answer into an edit box that
 * writes changes back to the item, and type 3 shows the item's pic LiveData in a three-column
 * grid. The picture grid needs the creator's lifecycleOwner, and its add slot calls the listener
 * registered with setOnPicAddListener.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.adapter

import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ListAdapter
import com.galtelor.onlinecourse.databinding.ItemReplayPeriodRadioBinding
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailPicItem
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailRadioItem
import com.galtelor.onlinecourse.util.livedata.recyclerview.exAdapter
import com.galtelor.onlinecourse.util.livedata.recyclerview.exGridLayoutManager
import com.galtelor.onlinecourse.util.livedata.recyclerview.exVerticalLinearLayoutManager
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

/**
 * 复盘的题目：单选题列出选项，填写题写入回答，图片题列出图片（可删、可加）。
 */
class ReplayPeriodDetailRadioAdapterCreator :
    LiveDataRVAdapterCreator2<ItemReplayPeriodRadioBinding, ReplayPeriodDetailRadioItem>() {

    /**
     * Null until set; until then, a tap on the add slot does nothing.
     */
    private var onPicAddListener: ((ReplayPeriodDetailRadioItem) -> Unit)? = null

    /** 点了图片题的"添加图片" */
    fun setOnPicAddListener(listener: (ReplayPeriodDetailRadioItem) -> Unit) {
        onPicAddListener = listener
    }

    override fun areItemsTheSame(
        oldItem: ReplayPeriodDetailRadioItem,
        newItem: ReplayPeriodDetailRadioItem
    ): Boolean {
        // Rows are matched by id only, so an item with the same id but new content counts as the
        // same row and is left to the content comparison.
        return oldItem.id == newItem.id
    }

    override fun bindView(
        binding: ItemReplayPeriodRadioBinding,
        item: ReplayPeriodDetailRadioItem,
        position: Int,
        listAdapter: ListAdapter<ReplayPeriodDetailRadioItem, ViewBindingHolder<ItemReplayPeriodRadioBinding>>
    ) {
        binding.item = item
        val context = binding.root.context
        when (item.type) {
            1 -> binding.rvRadio.exVerticalLinearLayoutManager(context)
                .exAdapter(ReplayPeriodDetailRadioCellAdapter(item.radio))
            2 -> {
                (binding.etEdit.tag as? TextWatcher)?.let { binding.etEdit.removeTextChangedListener(it) }
                binding.etEdit.setText(item.dto?.evaluateDesc)
                // doAfterTextChanged returns the watcher it adds, and keeping it in the tag is
                // what lets the next bind remove it.
                binding.etEdit.tag = binding.etEdit.doAfterTextChanged { item.updateEdit(it?.toString()) }
            }
            3 -> {
                // Without a lifecycle owner the row returns here, which also skips the grid and
                // executePendingBindings.
                val owner = lifecycleOwner ?: return
                val pics = item.pic.value ?: arrayListOf()
                // 已提交的复盘只能看；未提交的在末尾放一个"添加图片"
                if (pics.none { it.isAddStab || !it.isEdit }) {
                    pics.add(ReplayPeriodDetailPicItem(-1, null, null, isAddStab = true))
                    // Written back so that a list which started as null is stored and observers of
                    // pic see the slot.
                    item.pic.value = pics
                }
                val picAdapter = ReplayPeriodDetailPicAdapterCreator().apply {
                    itemClickListener = { if (it.isAddStab) onPicAddListener?.invoke(item) }
                    itemDelClickListener = { pic, index -> item.removePic(pic, index) }
                }.createAdapter(item.pic, owner)
                binding.rvPic.exGridLayoutManager(context, 3).exAdapter(picAdapter)
            }
        }
        binding.executePendingBindings()
    }
}
