/*
 * Flow adapter that turns upstream subject DTO lists into CoursewareSubjectItem lists by routing
 * each collection through CoursewareSubjectItemListCollector.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.courseware.CoursewareSubjectItem
import com.galtelor.onlinecourse.module_im.courseware.bean.CoursewareSubjectDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 数据 {@link ArrayList<CoursewareSubjectDTO>} 的 flow 目标为 {@link ArrayList<CoursewareSubjectItem>}
 */
internal class CoursewareSubjectItemListFlow(
    private val upstream: Flow<ArrayList<CoursewareSubjectDTO>>
) : Flow<ArrayList<CoursewareSubjectItem>> {

    /**
     * Each collect call wraps the caller's collector anew and collects upstream again, so upstream
     * work repeats for every collector and emissions keep upstream order.
     */
    override suspend fun collect(collector: FlowCollector<ArrayList<CoursewareSubjectItem>>) =
        upstream.collect(CoursewareSubjectItemListCollector(collector))
}
