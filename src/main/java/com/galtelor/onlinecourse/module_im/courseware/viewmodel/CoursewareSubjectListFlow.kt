/*
 * Flow adapter from HTTP results to subject DTO lists; its output type matches the upstream type
 * CoursewareSubjectItemListFlow takes, so the two flows can be chained into items.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.courseware.bean.CoursewareSubjectDTO
import com.galtelor.onlinecourse.module_im.courseware.bean.CoursewareSubjectListDTO
import com.galtelor.onlinecourse.net.BaseHttpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 数据 {@link BaseHttpResult<CoursewareSubjectListDTO>} 的 flow 目标为 {@link ArrayList<CoursewareSubjectDTO>}
 */
internal class CoursewareSubjectListFlow(
    private val upstream: Flow<BaseHttpResult<CoursewareSubjectListDTO>>
) : Flow<ArrayList<CoursewareSubjectDTO>> {

    /**
     * Each collect wraps the caller's collector in CoursewareSubjectListCollector and collects
     * upstream again, so nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<ArrayList<CoursewareSubjectDTO>>) =
        upstream.collect(CoursewareSubjectListCollector(collector))
}
