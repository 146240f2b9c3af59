/*
 * Sends a replay period list to the view model's replayPeriodData through postValue; the invoke
 * operator lets an instance be called like a function.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodItem

internal class ReplayPeriodListUpdater(private val viewModel: CoursewareListViewModel) {
    suspend operator fun invoke(data: ArrayList<ReplayPeriodItem>) {
        viewModel.replayPeriodData.postValue(data)
    }
}
