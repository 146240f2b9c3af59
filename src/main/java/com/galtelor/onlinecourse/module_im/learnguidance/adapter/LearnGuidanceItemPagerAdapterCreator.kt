/*
 * Binds each learn-guidance item to its row layout for a LiveData-backed RecyclerView list. Taps
 * on the row, the like area and the labels go to optional callbacks that the host sets. Depending
 * on the content type, the row's web view loads rich text or a URL. Each bind stores the list
 * adapter that refreshItem uses.
 */
package com.galtelor.onlinecourse.module_im.learnguidance.adapter

import androidx.recyclerview.widget.ListAdapter
import com.galtelor.onlinecourse.databinding.ItemLearnGuidanceLayoutBinding
import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.marginDP
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

class LearnGuidanceItemPagerAdapterCreator :
    LiveDataRVAdapterCreator2<ItemLearnGuidanceLayoutBinding, LearnGuidanceItem>() {

    var likeListener: ((LearnGuidanceItem, position: Int) -> Unit)? = null
    var itemListener: ((LearnGuidanceItem) -> Unit)? = null
    var onLabelClickListener: ((String) -> Unit)? = null

    /**
     * Rows are matched by id alone, so an updated item with the same id counts as the same row.
     */
    override fun areItemsTheSame(oldItem: LearnGuidanceItem, newItem: LearnGuidanceItem): Boolean =
        oldItem.id == newItem.id

    override fun bindView(
        binding: ItemLearnGuidanceLayoutBinding,
        item: LearnGuidanceItem,
        position: Int,
        listAdapter: ListAdapter<LearnGuidanceItem, ViewBindingHolder<ItemLearnGuidanceLayoutBinding>>
    ) {
        binding.item = item
        binding.executePendingBindings()
        binding.root.clickNoRepeat { itemListener?.invoke(item) }
        binding.flContentTouch.clickNoRepeat { itemListener?.invoke(item) }
        binding.llLike.clickNoRepeat { likeListener?.invoke(item, position) }
        // A null label is passed on as an empty string instead of skipping the callback.
        binding.tvStudyType.clickNoRepeat { onLabelClickListener?.invoke(item.studyType ?: "") }
//        标签
        binding.tvGuidanceType.clickNoRepeat {
            onLabelClickListener?.invoke(item.guidanceType ?: "")
        }
        binding.apply {
            when (item.contentType) {
                2 -> {
//                    富文本
                    item.content?.let { webWrapper.loadData(it) }
                }
                3 -> {
//                    网址链接
                    item.content?.let { webWrapper.loadUrl(it) }
                }
            }
        }
        adapter = listAdapter
//            设置margin，最后一项底部留白
        if (position == listAdapter.itemCount - 1)
            binding.root.marginDP(14f, 10f, 14f, 20f)
        else {
            binding.root.marginDP(14f, 10f, 14f, 0f)
        }
    }


    /**
     * Holds the adapter from the latest bind. It stays null until a row is bound, and until then
     * refreshItem does nothing.
     */
    private var adapter: ListAdapter<*, *>? = null

    /**
     * 刷新 item
     * @param position int
     */
    fun refreshItem(
        position: Int,
    ) {
        adapter?.notifyItemChanged(position)
    }
}
