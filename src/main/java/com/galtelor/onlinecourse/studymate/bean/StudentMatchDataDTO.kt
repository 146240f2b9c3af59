/*
 * Holds mutable match criteria. The two free-text fields default to a placeholder text.
 */
package com.galtelor.onlinecourse.studymate.bean

data class StudentMatchDataDTO(
    var otherRequirements: String? = "暂无",
    var plannerIds: String? = null,
    var studyTypeId: String? = null,
    var tutorTypes: String? = "暂无"
)
