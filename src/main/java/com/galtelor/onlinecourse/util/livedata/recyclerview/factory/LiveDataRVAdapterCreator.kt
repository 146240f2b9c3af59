/*
 * Declares what a single-view-type list adapter needs from its caller: how to inflate one item
 * binding and how to fill it with an item, plus item diffing inherited from DataDiff.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.galtelor.onlinecourse.util.livedata.recyclerview.DataDiff
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

/**
 * 单类型RecyclerView适配器创造者
 */
interface LiveDataRVAdapterCreator<E, VB : ViewBinding> : DataDiff<E> {

    fun getItemViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    /**
     * Called on every bind, with the adapter itself so the implementation can reach adapter state.
     */
    fun bindView(
        binding: VB, item: E, position: Int,
        listAdapter: ListAdapter<E, ViewBindingHolder<VB>>
    )

}
