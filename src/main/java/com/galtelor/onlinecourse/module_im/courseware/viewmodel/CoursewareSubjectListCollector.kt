/*
 * Unpacks the subject list from each HTTP result and forwards it downstream; its output type
 * matches the input of CoursewareSubjectItemListCollector, so the two stages can be chained.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.courseware.bean.CoursewareSubjectDTO
import com.galtelor.onlinecourse.module_im.courseware.bean.CoursewareSubjectListDTO
import com.galtelor.onlinecourse.net.BaseHttpResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 数据 {@link BaseHttpResult<CoursewareSubjectListDTO>} 取出 {@link ArrayList<CoursewareSubjectDTO>} 后向下游发送
 */
internal class CoursewareSubjectListCollector(
    private val downstream: FlowCollector<ArrayList<CoursewareSubjectDTO>>
) : FlowCollector<BaseHttpResult<CoursewareSubjectListDTO>> {
    /**
     * A null subjectList becomes an empty ArrayList, so each HTTP result yields exactly one
     * non-null list emission.
     */
    override suspend fun emit(value: BaseHttpResult<CoursewareSubjectListDTO>) =
        downstream.emit(value.data.subjectList ?: ArrayList())
}
