/*
 * Builds paging rows for comment summaries. Each bind sets the item, loads the avatar of the
 * wrapped comment's author, and routes taps on the count view to an optional callback. The divider
 * under a row depends on whether the row is currently last, so an observer, registered once per
 * paging adapter, rebinds the previous last row after a page is appended at the end.
 */
package com.galtelor.onlinecourse.studymate.adpater

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galtelor.onlinecourse.databinding.ItemStudyMateTotalCommentBinding
import com.galtelor.onlinecourse.studymate.entity.StudyMateTotalCommentItem
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.visibleOrGone
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.PagerRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

/**
 * 评论列表
 */
class StudyMateTotalCommentAdapterCreator :
    PagerRVAdapterCreator2<ItemStudyMateTotalCommentBinding, StudyMateTotalCommentItem>() {

    var onItemMoreListener: ((item: StudyMateTotalCommentItem) -> Unit)? = null

    // Adapter whose appended pages re-bind the row that was last before them
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    override fun areItemsTheSame(
        oldItem: StudyMateTotalCommentItem,
        newItem: StudyMateTotalCommentItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindView(
        binding: ItemStudyMateTotalCommentBinding,
        item: StudyMateTotalCommentItem,
        position: Int,
        pagingAdapter: PagingDataAdapter<StudyMateTotalCommentItem, ViewBindingHolder<ItemStudyMateTotalCommentBinding>>
    ) {
        binding.item = item

        Glide.with(binding.ivAvatar.context)
            .asBitmap()
            .load(item?.getComment()?.mate?.avatar)
            .skipMemoryCache(true)
            .into(binding.ivAvatar)

        // The listener is looked up at tap time, so setting onItemMoreListener after binding still
        // takes effect; with none set, the tap does nothing.
        binding.tvCount.clickNoRepeat {
            item?.let { onItemMoreListener?.invoke(it) }
        }

        if (observedAdapter !== pagingAdapter) {
            observedAdapter = pagingAdapter
            pagingAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // Only appends at the end count, and inserts at position 0 or in the middle
                    // leave other rows alone. Example: 15 rows plus 5 gives 15 == 20 - 5, so row
                    // 14 is rebound.
                    if (positionStart > 0 && positionStart == pagingAdapter.itemCount - itemCount) {
                        pagingAdapter.notifyItemChanged(positionStart - 1)
                    }
                }
            })
        }

        // The divider is hidden under the last row; when more pages arrive, the row that was last
        // is rebound and gets its divider back.
        binding.vLine.visibleOrGone(pagingAdapter.itemCount - 1 != position)
    }

}
