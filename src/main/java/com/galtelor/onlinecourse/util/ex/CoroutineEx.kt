/*
 * Provides a handler that logs uncaught coroutine failures together with their context, a lazily
 * built app-wide scope on Dispatchers.Default, and a helper that runs code on the main thread.
 */
package com.galtelor.onlinecourse.util.ex

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Logs a coroutine's uncaught exception instead of letting it end the app.
 */
class UncaughtCoroutineExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * As a context element under the CoroutineExceptionHandler key, it acts only where it is added
     * to a scope's or launch's context.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("Coroutine", "uncaught exception in $context", exception)
    }
}

/**
 * Work that outlives the screen that started it (saving, reporting), on background threads; a
 * failing job does not cancel the others.
 */
val appGlobalScope: CoroutineScope by lazy { SafeCoroutineScope(Dispatchers.Default) }

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs block on the main thread: at once when already there, else posted. */
fun runOnMainThread(block: () -> Unit) {
    // On the main thread, block runs before this returns; from any other thread it runs later,
    // after messages already queued.
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}
