/*
 * Mutable form with a single optional reviewName, defaulting to null.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.bean

data class ReplayPeriodForm(var reviewName: String? = null)
