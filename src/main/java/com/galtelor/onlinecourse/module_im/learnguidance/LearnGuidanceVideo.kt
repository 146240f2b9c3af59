/*
 * Holds a guidance video's title, cover image and playback path.
 */
package com.galtelor.onlinecourse.module_im.learnguidance

data class LearnGuidanceVideo(
    var title: String?,
    var cover: String?,
    var videoPath: String?,
)
