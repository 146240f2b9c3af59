/*
 * Takes each item list and posts it into the view model's coursewareSubjectData; as a suspend
 * function type it can be passed wherever a suspend callback on item lists is expected.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.courseware.CoursewareSubjectItem

/**
 * 将 {@link ArrayList<CoursewareSubjectItem>} 通过 postValue 放进 coursewareSubjectData
 */
internal class CoursewareSubjectPoster(
    private val viewModel: CoursewareListViewModel
) : suspend (ArrayList<CoursewareSubjectItem>) -> Unit {

    override suspend fun invoke(list: ArrayList<CoursewareSubjectItem>) =
        viewModel.coursewareSubjectData.postValue(list)
}
