/*
 * Keeps a capped, most-recent-first list of search terms in a LiveData and mirrors it as JSON text
 * in a key-value cache under cacheKey. Loading parses the cached text on the IO dispatcher and
 * publishes it. Saving moves a term to the front, trims the list and writes it back. Clearing
 * empties both the cache and the list. Each call launches its own coroutine in appGlobalScope, so
 * the calls are not ordered against each other.
 */
package com.galtelor.onlinecourse.view.search.history

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galtelor.onlinecourse.util.ACacheDataUtil
import com.galtelor.onlinecourse.util.ex.appGlobalScope
import com.galtelor.onlinecourse.util.ex.toJsonStr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchHistoryHelper(val cacheKey: String, val maxLimit: Int = 10) {

    /**
     * Starts as an empty list, so observers see no history until a load or save posts one.
     */
    val searchHistory = MutableLiveData(arrayListOf<SearchItem>())
    fun loadSearchHistory(block: ((ArrayList<SearchItem>) -> Unit)? = null) {
        appGlobalScope.launch {
            flow {
                emit(ACacheDataUtil.getInstance().getStringData(cacheKey))
            }.map {
                // An absent, empty or unparsable cache string becomes null and filterNotNull drops
                // it, so in that case neither searchHistory nor block is updated.
                if (!it.isNullOrEmpty()) {
                    runCatching {
                        Gson().fromJson<ArrayList<SearchItem>>(
                            it,
                            object : TypeToken<ArrayList<SearchItem>>() {}.type
                        )
                    }.onFailure { e -> e.printStackTrace() }.getOrNull()
                } else null
            }.filterNotNull()
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    searchHistory.postValue(it)
                    block?.invoke(it)
                }
        }
    }

    fun clearSearchHistory() {
        appGlobalScope.launch {
            ACacheDataUtil.getInstance().removeData(cacheKey)
            searchHistory.postValue(arrayListOf())
        }
    }

    fun saveSearchHistory(text: String?) {
        // Null or empty terms return before any coroutine is launched.
        if (text.isNullOrEmpty()) return
        appGlobalScope.launch {
            val item = SearchItem(text)
            flow {
                // Prefer the in-memory list; fall back to the cached copy
                val data = if (searchHistory.value.isNullOrEmpty()) {
                    val cacheData = ACacheDataUtil.getInstance().getStringData(cacheKey)
                    var historyData: ArrayList<SearchItem>? = null
                    if (!cacheData.isNullOrEmpty()) {
                        historyData = kotlin.runCatching {
                            Gson().fromJson<ArrayList<SearchItem>>(
                                cacheData,
                                object : TypeToken<ArrayList<SearchItem>>() {}.type
                            )
                        }.onFailure { e -> e.printStackTrace() }.getOrNull()
                    }
                    historyData
                } else {
                    // This is the same list object that searchHistory holds, so the edits below
                    // change it in place before it is posted again.
                    searchHistory.value
                }
                emit(data)
            }.map {
                val data = if (it != null) {
                    // An equal item already in the list is removed first, so it appears only once,
                    // at index 0.
                    if (it.contains(item)) {
                        it.remove(item)
                    }
                    it.add(0, item)
                    // Only one element is dropped per save: with maxLimit 10, a full list grows to
                    // 11 and its oldest term is removed.
                    if (it.size > maxLimit) {
                        it.removeLast()
                    }
                    it
                } else arrayListOf(item)
                data

            }.map {
                // Each save overwrites the cached text with the whole list.
                ACacheDataUtil.getInstance().saveStringData(cacheKey, it.toJsonStr())
                it
            }.flowOn(Dispatchers.IO)
                .collectLatest {
                    searchHistory.postValue(it)
                }
        }
    }

}
