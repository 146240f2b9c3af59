package com.galtelor.onlinecourse.studymate.adpater

import androidx.paging.PagingDataAdapter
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

        // A null comment or mate still reaches Glide as a null load, which clears the old avatar
        // from the recycled view.
        Glide.with(binding.ivAvatar.context)
            .asBitmap()
            .load(item?.getComment()?.mate?.avatar)
            .skipMemoryCache(true)
            .into(binding.ivAvatar)

        // Placeholder rows have a null item, so a tap on them never calls the listener.
        binding.tvCount.clickNoRepeat {
            item?.let { onItemMoreListener?.invoke(it) }
        }

        // The divider is hidden under the last row; other rows keep it, because rows are not
        // rebound when more pages arrive after them.
        binding.vLine.visibleOrGone(pagingAdapter.itemCount - 1 != position)
    }

}
