/*
 * Wraps a single guidance info record, which may be null.
 */
package com.galtelor.onlinecourse.module_im.learnguidance.bean

data class GuidanceDTO(val guidanceInfo: GuidanceInfoDTO?)
