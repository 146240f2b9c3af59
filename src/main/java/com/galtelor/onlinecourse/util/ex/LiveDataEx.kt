/*
 * Combines and refreshes LiveData. withLive swaps its inner source whenever notice emits, and
 * mergeLive forwards emissions from several sources. The change helpers edit list items in place,
 * then reassign the same list on the main thread so observers run again.
 */
package com.galtelor.onlinecourse.util.ex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Follows the LiveData built by [creator], rebuilding it each time [notice] emits.
 */
fun <N, T> withLive(
    notice: LiveData<N>,
    creator: (N?) -> LiveData<T>
): LiveData<T> {
    val data = MediatorLiveData<T>()

    // The first source is built with null, before notice has emitted.
    var dataLive = creator(null)

    // postValue lets sources on any thread feed the mediator, but quick successive posts may
    // collapse into the last one.
    val dataLiveObserver = Observer<T> { data.postValue(it) }

    data.addSource(dataLive, dataLiveObserver)

    data.addSource(notice, Observer<N> {
        // The old source is removed first so its later values stop reaching data.
        data.removeSource(dataLive)
        dataLive = creator(it)
        data.addSource(dataLive, dataLiveObserver)
    })

    return data
}

fun <T> mergeLive(vararg notices: LiveData<T>): LiveData<T> {
    val data = MediatorLiveData<T>()

    val dataLiveObserver = Observer<T> { data.postValue(it) }

    for (notice in notices) {
        data.addSource(notice, dataLiveObserver)
    }

    return data
}

inline fun <T, L : List<T>> LiveData<L>.changeAllItems(block: T.() -> Unit) {
    // A null value makes both helpers do nothing.
    value?.run {
        forEach { block(it) }
        runOnMainThread {
            (this@changeAllItems as? MediatorLiveData<L>)?.value = this
            (this@changeAllItems as? MutableLiveData<L>)?.value = this
        }
    }
}

inline fun <T, L : List<T>> LiveData<L>.changeItem(position: Int, block: T.() -> Unit) {
    value?.run {
        // An out-of-range position skips the block but still reassigns the list.
        getOrNull(position)?.let { block(it) }
        runOnMainThread {
            (this@changeItem as? MediatorLiveData<L>)?.value = this
            (this@changeItem as? MutableLiveData<L>)?.value = this
        }
    }
}
