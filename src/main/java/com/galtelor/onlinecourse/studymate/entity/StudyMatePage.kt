/*
 * Maps the page's matching state to the search button's text, text color and background, and to
 * the match frame's visibility. Only STUDY_MATE_PAGE_STATE_MATCHING changes the look; idle,
 * success and any other value share the default.
 */
package com.galtelor.onlinecourse.studymate.entity

import android.graphics.Color
import android.view.View

import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.util.ex.resDrawable
import com.galtelor.onlinecourse.util.ex.resStr

/**
 *@description: 伴学页面信息
 **/
data class StudyMatePage(@StudyMatePageState var state: Int = STUDY_MATE_PAGE_STATE_IDLE) {

    /**
     * Matching shows the cancel text; every other state offers an immediate search.
     */
    fun getBtnText() = when (state) {
        STUDY_MATE_PAGE_STATE_MATCHING -> resStr(R.string.smate_search_cancel)
        else -> resStr(R.string.smate_search_now)
    }

    /**
     * Switches on the same state as getBtnBackground, so the text color and background change
     * together.
     */
    fun getBtnTextColor() = when (state) {
        STUDY_MATE_PAGE_STATE_MATCHING -> Color.parseColor("#333333")
        else -> Color.WHITE
    }

    fun getBtnBackground() = when (state) {
        STUDY_MATE_PAGE_STATE_MATCHING -> resDrawable(R.drawable.bg_dedede_5)
        else -> resDrawable(R.drawable.bg_2d8ff0_5)
    }

    /**
     * Uses GONE rather than INVISIBLE, so the frame takes no layout space outside matching.
     */
    fun getMatchFrameVisible() = when (state) {
        STUDY_MATE_PAGE_STATE_MATCHING -> View.VISIBLE
        else -> View.GONE
    }

}
