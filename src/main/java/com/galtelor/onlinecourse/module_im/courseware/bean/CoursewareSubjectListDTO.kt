/*
 * Holds a nullable, mutable list of subject DTOs.
 */
package com.galtelor.onlinecourse.module_im.courseware.bean

data class CoursewareSubjectListDTO(
    val subjectList: ArrayList<CoursewareSubjectDTO>?
)
