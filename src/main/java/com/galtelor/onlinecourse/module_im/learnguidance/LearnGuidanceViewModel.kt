/*
 * Loads one guidance entry from the network into LiveData, lets the user like, unlike or collect
 * it, and keeps a "report done" flag in a local cache for each teacher and guidance pair.
 * requestData should run first. It stores the guidance id used in the cache key and fills data,
 * which formByType reads and skips when empty. Network flows run on Dispatchers.IO and their
 * results go back into data for observers.
 */
package com.galtelor.onlinecourse.module_im.learnguidance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dylanc.longan.application
import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceForm
import com.galtelor.onlinecourse.net.APIManager
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.util.ACacheDataUtil
import com.galtelor.onlinecourse.util.ToastHelper
import com.galtelor.onlinecourse.util.ex.asHttpFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class LearnGuidanceViewModel : ViewModel() {

    /**
     * Part of the cache key. If it is never set, the key contains the text "null".
     */
    var teacherId: String? = null

    val data = MutableLiveData<LearnGuidanceItem>()

    private var guidanceId: String? = null

    /**
     * Emits only when the response carries a non-null guidanceInfo. Otherwise data keeps its
     * previous value.
     */
    fun requestData(guidanceId: String) {
        this@LearnGuidanceViewModel.guidanceId = guidanceId
        viewModelScope.launch {
            APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getGuidanceInfo(guidanceId)
                .asHttpFlow()
                .map { it.data.guidanceInfo }
                .filterNotNull()
                .map {
                    LearnGuidanceItem(it)
                }
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    data.postValue(it)
                }
        }
    }

    /**
     * 点赞
     */
    fun like() {
        formByType(1)
    }

    /**
     * 收藏
     */
    fun coll() {
        formByType(2)
    }

    /**
     * Type 1 toggles like and type 2 collects. For example, if the item is already liked, type 1
     * gives cancelLike true and isLike false, so cancelLikeGuidance is called.
     */
    private fun formByType(type: Int) {
        viewModelScope.launch {
            val item = data.value ?: return@launch
            // These flags are captured before the request, so the result handling matches the
            // state when the user tapped.
            val isLike = type == 1 && !item.isLike
            val cancelLike = type == 1 && item.isLike
            // Collecting an already collected item calls cancelLikeGuidance with type 2. The local
            // isCollection value is never changed here.
            val isColl = type == 2 && !item.isCollection
            flowOf(item)
                .filterNotNull()
                .map {
                    // A missing or non-numeric id ends the flow without sending a request.
                    it.id?.toIntOrNull()
                }
                .filterNotNull()
                .map {
                    GuidanceForm(type, it)
                }
                .flatMapConcat {
                    if (isColl || isLike) {
                        APIManager.getInstance()
                            .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                            .addLikeGuidance(it)
                    } else {
                        APIManager.getInstance()
                            .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                            .cancelLikeGuidance(it)
                    }.asHttpFlow()
                }
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    if (it.isSuccess) {
                        if (isLike) {
                            item.isLike = true
                            item.likeNumber += 1
                            // Reassigning the same object notifies observers. The count moves by
                            // one, so 5 likes become 6.
                            data.value = item
                        }
                        if (cancelLike) {
                            item.isLike = false
                            item.likeNumber -= 1
                            data.value = item
                        }
                        // The server message is shown only on success. Failures produce no toast
                        // here.
                        if (!it.message.isNullOrEmpty()) {
                            ToastHelper.showToast(application, it.message)
                        }
                    }
                }
        }
    }

    /**
     * The key combines teacherId and guidanceId, so a flag saved for one guidance does not apply
     * to another.
     */
    private val reportDoneCacheKey: String
        get() = "guidance_report_done_cache_key&$teacherId&$guidanceId"

    fun reportDone() {
        ACacheDataUtil.getInstance().saveStringData(reportDoneCacheKey, "true")
    }

    /**
     * Returns true only after reportDone has stored "true" under the current key.
     */
    fun checkReport(): Boolean {
        return ACacheDataUtil.getInstance().getStringData(reportDoneCacheKey) == "true"
    }
}
