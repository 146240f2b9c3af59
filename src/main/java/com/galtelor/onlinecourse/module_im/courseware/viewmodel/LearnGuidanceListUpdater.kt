/*
 * Sends a converted learn guidance list to the view model's learnGuidanceData through postValue;
 * the invoke operator lets an instance be called like a function.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem

internal class LearnGuidanceListUpdater(private val viewModel: CoursewareListViewModel) {
    suspend operator fun invoke(data: ArrayList<LearnGuidanceItem>) {
        viewModel.learnGuidanceData.postValue(data)
    }
}
