/*
 * Binds study-mate type items to their row layout and flips an item's check flag each time its row
 * is tapped. With singlePick set, checking one item unchecks the item picked before it and redraws
 * that row.
 */
package com.galtelor.onlinecourse.studymate.adpater

import androidx.recyclerview.widget.ListAdapter
import com.galtelor.onlinecourse.databinding.ItemStudyMateTypeBinding
import com.galtelor.onlinecourse.studymate.entity.StudyMateTypeItem
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

class StudyMateTypeItemsAdapterCreator(private val singlePick: Boolean = false) :
    LiveDataRVAdapterCreator2<ItemStudyMateTypeBinding, StudyMateTypeItem>() {

    /**
     * Position of the item last checked in single-pick mode, or -1 if there is none. For example,
     * tapping row 2 and then row 5 unchecks row 2 and stores 5.
     */
    private var lastPickIndex = -1

    /**
     * Rows are matched by title, so two items with the same title count as the same row.
     */
    override fun areItemsTheSame(oldItem: StudyMateTypeItem, newItem: StudyMateTypeItem): Boolean {
        return oldItem.title == newItem.title
    }

    override fun bindView(
        binding: ItemStudyMateTypeBinding,
        item: StudyMateTypeItem,
        position: Int,
        listAdapter: ListAdapter<StudyMateTypeItem, ViewBindingHolder<ItemStudyMateTypeBinding>>
    ) {
        binding.item = item
        binding.root.setOnClickListener {
            // The flag is stored on the data object itself, so a rebind shows the new state.
            item.check = !item.check

            if (singlePick) {
                if (item.check) {
                    if (lastPickIndex != -1) {
                        // The null-safe calls skip unchecking when there is no list or no entry,
                        // but the old row is still redrawn.
                        dataLive?.value?.get(lastPickIndex)?.check = false
                        listAdapter.notifyItemChanged(lastPickIndex)
                    }
                    lastPickIndex = position
                } else {
                    lastPickIndex = -1
                }
            }

            // Redraws the tapped row so that its new check state is shown.
            listAdapter.notifyItemChanged(position)
        }
    }

}
