/*
 * Base class for single-type paging adapters that inflates the item binding from the subclass's
 * generic type and counts equal items as unchanged content. createAdapter builds the adapter
 * through PagerRVAdapterFactory with this object as the creator. It then forwards every PagingData
 * the LiveData emits while the owner is active.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBinding
import com.galtelor.onlinecourse.util.ViewBindingHelper
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

/**
 * 单类型Paging分页适配器创造者2
 * 这里可获取到ViewBinding的真实类型
 */
abstract class PagerRVAdapterCreator2<VB : ViewBinding, E : Any> : PagerRVAdapterCreator<E, VB> {

    var lifecycleOwner: LifecycleOwner? = null
    var dataLive: LiveData<PagingData<E>>? = null

    override fun areContentsTheSame(oldItem: E, newItem: E): Boolean {
        return oldItem == newItem
    }

    override fun getItemViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB {
        return ViewBindingHelper<VB>(javaClass).inflate(inflater, parent, false)
    }

    /**
     * 生成对应PagingDataAdapter
     * @param dataLive 数据源
     * @param viewLifecycleOwner 当前需要创建分页适配器的生命周期持有者
     */
    fun createAdapter(
        dataLive: LiveData<PagingData<E>>,
        viewLifecycleOwner: LifecycleOwner
    ): PagingDataAdapter<E, ViewBindingHolder<VB>> {
        val adapter = PagerRVAdapterFactory.create(this)
        dataLive.observe(viewLifecycleOwner) {
            // Each submit replaces the previous generation. The lifecycle variant collects in the
            // owner's lifecycle scope, so loading stops when the owner is destroyed.
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        return adapter
    }
}
