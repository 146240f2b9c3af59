package com.galtelor.onlinecourse.question.widget

import android.graphics.Rect

/**
 * 编辑框的位置信息
 */
data class EditPosInfo(var index: Int, var rect: Rect)
