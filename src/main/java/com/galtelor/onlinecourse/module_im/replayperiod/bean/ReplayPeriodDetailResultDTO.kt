/*
 * Pairs a nullable integer evaluation id with a nullable review name.
 */
package com.galtelor.onlinecourse.module_im.replayperiod.bean

/**
 * Both fields may be null, so readers must check before use.
 */
data class ReplayPeriodDetailResultDTO(
    val evaluateId: Int?,
    val reviewName: String?,
)
