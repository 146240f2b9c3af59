/*
 * Binds courseware subject rows to their layout and reports taps through an optional callback.
 * Each row gets its item set on the binding, and identity is decided by subject id.
 */
package com.galtelor.onlinecourse.module_im.courseware.adapter

import androidx.recyclerview.widget.ListAdapter

import com.galtelor.onlinecourse.databinding.ItemCoursewareSubjectBinding
import com.galtelor.onlinecourse.module_im.courseware.CoursewareSubjectItem
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.livedata.recyclerview.factory.LiveDataRVAdapterCreator2
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

class CoursewareSubjectItemAdapterCreator :
    LiveDataRVAdapterCreator2<ItemCoursewareSubjectBinding, CoursewareSubjectItem>() {

    /**
     * Read when a tap happens, so it can be set after rows are bound; null makes taps do nothing.
     */
    var onItemClickListener: ((CoursewareSubjectItem) -> Unit)? = null

    override fun areItemsTheSame(
        oldItem: CoursewareSubjectItem,
        newItem: CoursewareSubjectItem
    ): Boolean {
        // Rows are matched by id alone, so an item with the same id and a new title counts as the
        // same row.
        return oldItem.id == newItem.id
    }

    override fun bindView(
        binding: ItemCoursewareSubjectBinding,
        item: CoursewareSubjectItem,
        position: Int,
        listAdapter: ListAdapter<CoursewareSubjectItem, ViewBindingHolder<ItemCoursewareSubjectBinding>>
    ) {
        binding.item = item
        binding.root.clickNoRepeat {
            onItemClickListener?.invoke(item)
        }
    }
}
