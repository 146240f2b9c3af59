/*
 * Text with fill and title flags plus keyed edit-box positions; getStartPos returns the smallest
 * key, or -1.
 */
package com.galtelor.onlinecourse.question.widget

class AText(var text: String, var isFill: Boolean = false, var isTitle: Boolean = false) {

    var posInfo: MutableMap<Int, EditPosInfo> = mutableMapOf()

    fun getStartPos(): Int {
        return if (posInfo.isEmpty()) {
            -1
        } else {
            posInfo.keys.minBy { it }
        }
    }
}
