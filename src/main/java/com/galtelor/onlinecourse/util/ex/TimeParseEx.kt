package com.galtelor.onlinecourse.util.ex

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 按格式解析时间文字；文字为空或与格式不符时返回 null
 */
fun parseTime(time: String?, pattern: String): Date? {
    if (time.isNullOrEmpty()) return null
    return try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(time)
    } catch (e: ParseException) {
        null
    }
}
