/*
 * Mutable holder for an optional IM member value and an optional name.
 */
package com.galtelor.onlinecourse.module_im.courseware.bean

data class CoursewareForm(
    var memberIm: String? = null,
    var name: String? = null
)
