/*
 * A coroutine scope that can be closed, which cancels its running children.
 */
package com.galtelor.onlinecourse.util.ex

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * 安全的CoroutineScope，会捕获异常
 */
internal class SafeCoroutineScope(context: CoroutineContext) : CoroutineScope, Closeable {
    /**
     * For elements with the same key, later ones replace earlier ones: a Job in context replaces
     * the SupervisorJob, but the exception handler added here always wins. With the supervisor,
     * one failing child does not cancel its siblings.
     */
    override val coroutineContext = SupervisorJob() + context + UncaughtCoroutineExceptionHandler()
    /**
     * Only the children are cancelled, not the job itself, so new launches still work after close.
     */
    override fun close() = coroutineContext.cancelChildren()
}
