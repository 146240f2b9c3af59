/*
 * Wraps each DTO in an emitted subject list as a CoursewareSubjectItem, builds a new list from
 * them and forwards that list to the downstream collector, one output list per input list.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.courseware.CoursewareSubjectItem
import com.galtelor.onlinecourse.module_im.courseware.bean.CoursewareSubjectDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 {@link ArrayList<CoursewareSubjectDTO>} 逐个包装为 {@link CoursewareSubjectItem} 后向下游发送，为 null 时发送空列表
 */
internal class CoursewareSubjectItemListCollector(
    private val downstream: FlowCollector<ArrayList<CoursewareSubjectItem>>
) : FlowCollector<ArrayList<CoursewareSubjectDTO>?> {

    /**
     * The nullable input type lets a null list through, and it still produces an empty list, so
     * downstream never receives null.
     */
    override suspend fun emit(value: ArrayList<CoursewareSubjectDTO>?) {
        // A new list on every emission keeps order, e.g. DTOs a, b, c become items for a, b, c in
        // that sequence.
        val list: ArrayList<CoursewareSubjectItem> = arrayListOf()
        value?.forEach {
            list.add(CoursewareSubjectItem(it))
        }

        downstream.emit(list)
    }
}
