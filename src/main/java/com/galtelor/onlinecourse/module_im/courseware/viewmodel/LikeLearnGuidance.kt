/*
 * Toggles the like state of a guidance item. It reads the current flag and turns the item's id
 * into a form. It then calls the add or cancel endpoint on the IO dispatcher. On a successful
 * response it flips the flag, adjusts the count, runs the callback and shows any message as a
 * toast.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import com.dylanc.longan.application
import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem
import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceForm
import com.galtelor.onlinecourse.net.APIManager
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.util.ToastHelper
import com.galtelor.onlinecourse.util.ex.asHttpFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

suspend fun likeLearnGuidance (
    item: LearnGuidanceItem,
    needRefresh: () -> Unit
) {
    // Both flags are captured before the request, so the endpoint chosen and the local update
    // always match the state at call time.
    val requestLike = !item.isLike
    val cancelLike = item.isLike
    // An id that is null or not an integer ends the flow without a request, update or callback.
    flowOf(item)
        .filterNotNull()
        .map { it.id?.toIntOrNull() }
        .filterNotNull()
        .map { GuidanceForm(1, it) }
        .flatMapConcat {
            if (requestLike) {
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.NET_NG_NEW_HTTP)
                    .addLikeGuidance(it)
                    .asHttpFlow()
            } else {
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.NET_NG_NEW_HTTP)
                    .cancelLikeGuidance(it)
                    .asHttpFlow()
            }
        }
        .flowOn(Dispatchers.IO)
        .collectLatest {
            // A failed response leaves the item unchanged and skips the callback.
            if (it.isSuccess()) {
                if (requestLike) {
                    item.isLike = true
                    item.likeNumber = item.likeNumber + 1
                }
                if (cancelLike) {
                    item.isLike = false
                    item.likeNumber = item.likeNumber - 1
                }
                needRefresh.invoke()
                if (!it.message.isNullOrEmpty()) {
                    ToastHelper.showToast(application, it.message)
                }
            }
        }
}
