/*
 * Builds the rows of a LiveData-backed list of teacher items. Each bind sets the data item, loads
 * the avatar without the memory cache and wires three click targets to optional callbacks held on
 * the creator. Margins depend on where the row sits in the list, which adds spacing above the
 * first row and below the last.
 */
package com.galtelor.onlinecourse.studymate.adpater

import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.galtelor.onlinecourse.databinding.ItemStudyMateMatchedBinding
import com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.marginDP
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

/**
 * 伴学 - 已发起陪伴
 */

class StudyMateMatchedAdapterCreator :
    LiveDataRVAdapterCreator2<ItemStudyMateMatchedBinding, StudyMateTeacherItem>() {

    /**
     * Callbacks are read when a click happens, not at bind time, so they can be set after rows are
     * bound; a null callback makes the click do nothing.
     */
    var onItemClickListener: ((item: StudyMateTeacherItem) -> Unit)? = null
    var onItemTalkClickListener: ((item: StudyMateTeacherItem) -> Unit)? = null
    var onItemAvatarClickListener: ((item: StudyMateTeacherItem) -> Unit)? = null

    override fun areItemsTheSame(
        oldItem: StudyMateTeacherItem,
        newItem: StudyMateTeacherItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindView(
        binding: ItemStudyMateMatchedBinding,
        item: StudyMateTeacherItem,
        position: Int,
        listAdapter: ListAdapter<StudyMateTeacherItem, ViewBindingHolder<ItemStudyMateMatchedBinding>>
    ) {
        binding.item = item

        Glide.with(binding.ivAvatar.context)
            .asBitmap()
            .load(item.avatar)
            .skipMemoryCache(true)
            .into(binding.ivAvatar)

        binding.root.clickNoRepeat { onItemClickListener?.invoke(item) }

        binding.tvTalk.clickNoRepeat { onItemTalkClickListener?.invoke(item) }

        binding.ivAvatar.clickNoRepeat { onItemAvatarClickListener?.invoke(item) }

        // A lone row takes the first branch and keeps a 10dp bottom margin instead of 20dp.
        if (position == 0) {
            binding.root.marginDP(14f, 20f, 14f, 10f)
        } else if (position == listAdapter.itemCount - 1) {
            binding.root.marginDP(14f, 0f, 14f, 20f)
        } else {
            binding.root.marginDP(14f, 0f, 14f, 10f)
        }
    }
}
