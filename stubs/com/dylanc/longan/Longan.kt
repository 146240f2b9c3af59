// Stand-in for the Longan Kotlin helper library (com.dylanc.longan, not served by any registry):
// the application object, logging, click throttling and resource helpers the app calls.
package com.dylanc.longan

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View

enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT)
}

/** The running application. */
val application: Application
    @SuppressLint("PrivateApi")
    get() = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication")
        .invoke(null) as Application

/** Frames of logging code itself, which never name the caller. */
fun StackTraceElement.isIgnorable(): Boolean =
    className.startsWith("com.dylanc.longan") || className.startsWith("java.") ||
        className.startsWith("kotlin.") || className.startsWith("dalvik.") ||
        className.startsWith("android.util.") || className.startsWith("jdk.internal.")

/** "com.example.Foo$bar$1" -> "Foo". */
fun StackTraceElement.getSimpleClassName(): String =
    className.substringAfterLast('.').substringBefore('$')

private fun callerTag(): String =
    Throwable().stackTrace.firstOrNull { !it.isIgnorable() }?.getSimpleClassName() ?: "Longan"

fun log(level: LogLevel, tag: String, message: Any?, throwable: Throwable?) {
    val text = when {
        message is Throwable && throwable == null -> Log.getStackTraceString(message)
        throwable != null -> "$message\n${Log.getStackTraceString(throwable)}"
        else -> message.toString()
    }
    Log.println(level.priority, tag, text)
}

fun logDebug(message: Any?, throwable: Throwable? = null) = log(LogLevel.DEBUG, callerTag(), message, throwable)

fun logError(message: Any?, throwable: Throwable? = null) = log(LogLevel.ERROR, callerTag(), message, throwable)

/** Runs block on a click, dropping clicks that come within clickIntervals ms of the last one run. */
fun View.doOnClick(clickIntervals: Int, block: () -> Unit) {
    var lastTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastTime >= clickIntervals) {
            lastTime = now
            block()
        }
    }
}

fun Context.getDimension(resId: Int): Float = resources.getDimension(resId)
