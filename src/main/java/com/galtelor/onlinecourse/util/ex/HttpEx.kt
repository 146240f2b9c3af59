/*
 * Converts a reactive-streams Publisher into a Flow whose upstream runs on the IO dispatcher. Map
 * and catch run in the collector's context. Unsuccessful BaseHttpResult values are turned into
 * ApiThrowable and end the stream. The catch step toasts the error if asked, logs it, and does not
 * rethrow it, so the collector sees normal completion.
 */
package com.galtelor.onlinecourse.util.ex

import com.dylanc.longan.LogLevel
import com.dylanc.longan.application
import com.dylanc.longan.getSimpleClassName
import com.dylanc.longan.isIgnorable
import com.dylanc.longan.log
import com.galtelor.onlinecourse.net.BaseHttpResult
import com.galtelor.onlinecourse.util.LoginUtil
import com.galtelor.onlinecourse.util.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.reactivestreams.Publisher

/**
 * Turns failed [BaseHttpResult]s into [ApiThrowable]s (logging out on 403 when [checkLogin] is set),
 * optionally toasts the error and logs it.
 */
fun <T : Any> Publisher<T>.asHttpFlow(errorToast: Boolean = true, checkLogin: Boolean = true): Flow<T> = asFlow()
    .flowOn(Dispatchers.IO)
    .map {
        // Only failed BaseHttpResult values are checked; any other element passes through
        // unchanged.
        if (it is BaseHttpResult<*> && !it.isSuccess) {
            // A 403 logs the user out only if logged in, then throws with a null message so no
            // toast follows.
            if (checkLogin && it.code == 403) {
                if (LoginUtil.isLogin()) {
                    LoginUtil.logOut(application, "登录失效，请重新登录")
                }
                throw ApiThrowable(null)
            }
            // Other failures carry the server's message.
            throw ApiThrowable(it.message)
        }
        it
    }
    .catch {
        if (errorToast) {
            // The toast is posted to the main thread because collection may run on any thread.
            runOnMainThread {
                // An ApiThrowable with a null message shows nothing; other exceptions fall back to
                // a fixed text.
                if (it is ApiThrowable) {
                    it.message?.let {
                        ToastHelper.showToast(application, it)
                    }
                } else {
                    ToastHelper.showToast(application, it.message ?: "未知错误")
                }
            }
        }
        // The tag is the first stack frame that isIgnorable rejects, or empty if none is found.
        val tag = Thread.currentThread()
            .stackTrace.firstOrNull { !it.isIgnorable() }
            ?.getSimpleClassName()
        log(LogLevel.ERROR, tag ?: "", it, null)
    }
