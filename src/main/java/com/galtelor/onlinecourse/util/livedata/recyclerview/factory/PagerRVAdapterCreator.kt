/*
 * Declares the per-item hooks a paging adapter needs: inflate a binding for one row and fill it
 * with a loaded item. Diffing comes from DataDiff, and E must be non-null as PagingDataAdapter
 * requires.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBinding
import com.galtelor.onlinecourse.util.livedata.recyclerview.DataDiff
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

/**
 * 单类型Paging分页适配器创造者
 */
interface PagerRVAdapterCreator<E : Any, VB : ViewBinding> : DataDiff<E> {

    fun getItemViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    fun bindView(
        binding: VB, item: E, position: Int,
        pagingAdapter: PagingDataAdapter<E, ViewBindingHolder<VB>>
    )
}
