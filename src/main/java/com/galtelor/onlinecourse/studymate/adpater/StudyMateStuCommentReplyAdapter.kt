/*
 * Plain adapter for the replies under one comment. It inflates one binding per row and sets the
 * reply item on it, reading from the same list it passes to the base adapter.
 */
package com.galtelor.onlinecourse.studymate.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galtelor.onlinecourse.databinding.ItemStudyMateStuCommentReplyBinding
import com.galtelor.onlinecourse.studymate.entity.StudyMateCommentItem
import com.galtelor.onlinecourse.util.livedata.recyclerview.BaseBindingRVAdapter

/**
 * 回复评论
 */

class StudyMateStuCommentReplyAdapter(val data: ArrayList<StudyMateCommentItem>) :
    BaseBindingRVAdapter<StudyMateCommentItem, ItemStudyMateStuCommentReplyBinding>(data) {
    override fun getItemViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemStudyMateStuCommentReplyBinding {
        return ItemStudyMateStuCommentReplyBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemStudyMateStuCommentReplyBinding, position: Int) {
        // getOrNull binds null rather than throwing if the position is past the end of the list.
        binding.item = data.getOrNull(position)
    }

}
