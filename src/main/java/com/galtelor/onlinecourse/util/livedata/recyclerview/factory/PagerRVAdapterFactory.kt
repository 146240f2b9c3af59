/*
 * Creates a PagingDataAdapter whose diffing uses callbacks built from the creator. Holder creation
 * and binding are also delegated to the creator, and feeding the adapter PagingData is left to the
 * caller.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBinding
import com.galtelor.onlinecourse.util.livedata.recyclerview.createDiffItemCallBack
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

/**
 * 单类型PagingDataAdapter 生产工厂
 */
object PagerRVAdapterFactory {

    fun <E : Any, VB : ViewBinding> create(
        creator: PagerRVAdapterCreator<E, VB>
    ): PagingDataAdapter<E, ViewBindingHolder<VB>> {
        return object : PagingDataAdapter<E, ViewBindingHolder<VB>>(
            createDiffItemCallBack(creator)
        ) {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ViewBindingHolder(
                    creator.getItemViewBinding(layoutInflater, parent)
                )
            }

            override fun onBindViewHolder(holder: ViewBindingHolder<VB>, position: Int) {
                // getItem also reports the accessed position to the pager, which is what triggers
                // loading of further pages as the user scrolls.
                creator.bindView(holder.binding, getItem(position) as E, position, this)
            }
        }
    }

}
