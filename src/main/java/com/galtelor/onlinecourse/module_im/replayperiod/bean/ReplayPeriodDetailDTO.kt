package com.galtelor.onlinecourse.module_im.replayperiod.bean

import java.util.ArrayList

//某次测评详情
data class ReplayPeriodDetailDTO(
    val id: String?,
    val lastTime: String?,
    val imageURL: String?,
    val learnType: String?,
    val studentName: String?,
    var endTime: String?,
    val studentMemberId: String?,
    val templateId: Int?,
    var memberId: String?,
    val reviewName: String?,

    //测评情况
    val planCompleted: Int?, //学习计划 已测/共
    val planTotalNum: Int?,//学习计划总数
    val answerNum: Int?,//答题个数
    val rightRate: String?,//正确率
    val evaluationCompleted: Int?,//能力测评 已测/共

    //知识点
    val knowledgeList: ArrayList<KnowledgeDTO>?,

    val serverType: String?,
    val courseCompleted: Int?, //测课 已上/共
    val courseTotalNum: Int?,//共
    val courseDuration: Int?,

    //题目列表
    val templateQuestionList: ArrayList<TemplateQuestionDTO>?,

    )
