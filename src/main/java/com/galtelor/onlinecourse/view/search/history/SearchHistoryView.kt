/*
 * Shows recent search words in a list bound to the helper's searchHistory data for the lifecycle
 * of the hosting context. Each time the view attaches, or cacheKey changes, attach builds a new
 * adapter over the current helper and asks it to load its records. Tapping an item hands its title
 * to searchListener, and the clear button goes to the same helper.
 */
package com.galtelor.onlinecourse.view.search.history

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.livedata.recyclerview.exAdapter
import com.galtelor.onlinecourse.util.livedata.recyclerview.exVerticalLinearLayoutManager

/**
 * 搜索历史：最近的搜索词，点一条即再次搜索，可清空；记录按 cacheKey 存在本地。
 */
class SearchHistoryView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var cacheKey: String = "search_history"
        set(value) {
            field = value
            // A new key gets a new helper, and the list is rebound to it at once so it does not
            // keep showing the old key's records.
            helper = SearchHistoryHelper(value)
            attach()
        }

    var searchListener: ((String) -> Unit)? = null

    private var helper = SearchHistoryHelper(cacheKey)
    private val list: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search_history, this, true)
        list = findViewById(R.id.rv_search_history)
        findViewById<android.view.View>(R.id.tv_clear_search_history).clickNoRepeat { helper.clearSearchHistory() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attach()
    }

    private fun attach() {
        // Only a context that is a LifecycleOwner can host the list; any other context leaves it
        // unbound.
        val owner = context as? LifecycleOwner ?: return
        val adapter = SearchHistoryAdapterCreator().apply {
            // searchListener is read at tap time, so it may be set after attach.
            onItemClickListener = { searchListener?.invoke(it.title) }
        }.createAdapter(helper.searchHistory, owner)
        list.exVerticalLinearLayoutManager(context).exAdapter(adapter)
        helper.loadSearchHistory()
    }

    fun saveSearchHistory(key: String?) {
        helper.saveSearchHistory(key)
    }
}
