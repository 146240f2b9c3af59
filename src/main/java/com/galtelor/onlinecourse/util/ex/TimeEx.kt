/*
 * Thin wrappers over System.currentTimeMillis and SimpleDateFormat in the default locale; each
 * call makes its own formatter, so none is shared between threads.
 */
package com.galtelor.onlinecourse.util.ex

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Now, in milliseconds. */
fun currentTime(): Long = System.currentTimeMillis()

/** Milliseconds as text in the given pattern (default 2024-03-05 14:08). */
fun printTime(time: Long, pattern: String = "yyyy-MM-dd HH:mm"): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

/** Text in the given pattern as a date, or null when it is missing or does not match. */
fun parseTime(text: String?, pattern: String): Date? {
    if (text.isNullOrEmpty()) return null
    return try {
        // The formatter is lenient, so out-of-range fields roll over: "2024-02-30" with yyyy-MM-dd
        // gives 1 March 2024.
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
    } catch (e: ParseException) {
        null
    }
}
