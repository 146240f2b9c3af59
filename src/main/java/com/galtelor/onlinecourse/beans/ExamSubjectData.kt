/*
 * Mutable holder with four nullable string fields; equals, hashCode and copy come from the data
 * class.
 */
package com.galtelor.onlinecourse.beans

data class ExamSubjectData(
    // 试卷ID
    var paperId: String?,
    // 科目ID
    var subjectId: String?,
    // 年级ID
    var catlogid1:String?,
    var catelogName:String?
)
