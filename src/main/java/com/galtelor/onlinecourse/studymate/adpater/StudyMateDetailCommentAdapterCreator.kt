/*
 * Builds the paging row for one study-mate comment: it binds the item, loads the avatar, shows a
 * nested reply list and styles the row as the top, middle or bottom of one rounded card. Each
 * nested reply list gets a new StudyMateStuCommentReplyAdapter but draws view holders from one
 * pool shared by this creator. The card shape and divider depend on the row's position against the
 * current item count, so an observer on the paging adapter rebinds the old last row whenever a
 * page is appended at the end.
 */
package com.galtelor.onlinecourse.studymate.adpater

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.databinding.ItemStudyMateDetailCommentBinding
import com.galtelor.onlinecourse.studymate.entity.StudyMateCommentItem
import com.galtelor.onlinecourse.util.ex.marginDP
import com.galtelor.onlinecourse.util.ex.visibleOrGone
import com.galtelor.onlinecourse.util.livedata.recyclerview.exAdapter
import com.galtelor.onlinecourse.util.livedata.recyclerview.exVerticalLinearLayoutManager
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.PagerRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder
import androidx.paging.PagingDataAdapter

/**
 * 伴学评论困惑 - 适配器
 */

class StudyMateDetailCommentAdapterCreator :
    PagerRVAdapterCreator2<ItemStudyMateDetailCommentBinding, StudyMateCommentItem>() {


    //        回复Adapter数据池
    private val replyPool by lazy { RecyclerView.RecycledViewPool() }

    // Adapter whose appended pages re-bind the row that was last before them
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    override fun areItemsTheSame(
        oldItem: StudyMateCommentItem,
        newItem: StudyMateCommentItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindView(
        binding: ItemStudyMateDetailCommentBinding,
        item: StudyMateCommentItem,
        position: Int,
        pagingAdapter: PagingDataAdapter<StudyMateCommentItem, ViewBindingHolder<ItemStudyMateDetailCommentBinding>>
    ) {
        binding.item = item

        Glide.with(binding.ivAvatar.context)
            .asBitmap()
            .load(item?.mate?.avatar)
            .skipMemoryCache(true)
            .into(binding.ivAvatar)

        // The reply block is hidden when the reply list is null or empty, and the nested adapter
        // below is only replaced when there are replies.
        binding.clReply.visibleOrGone(!item?.reply.isNullOrEmpty())

        item?.reply?.takeIf { it.isNotEmpty() }?.let { list ->
            val adapter = StudyMateStuCommentReplyAdapter(list)
            binding.rvReply.exVerticalLinearLayoutManager(binding.root.context)
                .exAdapter(adapter)
                .setRecycledViewPool(replyPool)
        }

        // The observer is registered once per paging adapter instance. Example: 20 rows with 10
        // appended gives positionStart 20 and itemCount 30, so 30 - 10 = 20 matches and row 19 is
        // rebound.
        if (observedAdapter !== pagingAdapter) {
            observedAdapter = pagingAdapter
            pagingAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart > 0 && positionStart == pagingAdapter.itemCount - itemCount) {
                        pagingAdapter.notifyItemChanged(positionStart - 1)
                    }
                }
            })
        }

        binding.vLine.visibleOrGone(pagingAdapter.itemCount - 1 != position)

        // With a single row, position 0 wins, so that row gets the top shape and no 50dp bottom
        // margin.
        if (position == 0) {
            binding.root.marginDP(14f, 15f, 14f, 0f)
            binding.root.setBackgroundResource(R.drawable.bg_white_8radius_top)
        } else if (position == pagingAdapter.itemCount - 1) {
            binding.root.marginDP(14f, 0f, 14f, 50f)
            binding.root.setBackgroundResource(R.drawable.bg_white_8radius_bottom)
        } else {
            binding.root.marginDP(14f, 0f, 14f, 0f)
            binding.root.setBackgroundResource(R.drawable.bg_white_8radius_mid)
        }
    }

}
