/*
 * Base class for single-type list adapters that inflates the item binding from the subclass's own
 * generic type and treats items with equal values as unchanged content. createAdapter records the
 * data source and the lifecycle owner, then hands itself to LiveDataRVAdapterFactory as the
 * creator. The resulting adapter calls back into this object for inflation, diffing and binding.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.galtelor.onlinecourse.util.ViewBindingHelper
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

/**
 * 单类型RecyclerView适配器创造者2
 * 这里可获取到ViewBinding的真实类型
 */
abstract class LiveDataRVAdapterCreator2<VB : ViewBinding, E> : LiveDataRVAdapterCreator<E, VB> {

    /**
     * Both fields stay null until createAdapter runs; after that, subclasses can reach the owner
     * and the list source from bindView.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var dataLive: MutableLiveData<ArrayList<E>>? = null

    override fun areContentsTheSame(oldItem: E, newItem: E): Boolean {
        return oldItem == newItem
    }

    override fun getItemViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB {
        return ViewBindingHelper<VB>(javaClass).inflate(inflater, parent, false)
    }

    /**
     * 生成对应ListAdapter
     * @param dataLive 数据源
     * @param viewLifecycleOwner 当前需要创建List适配器的生命周期持有者
     */
    fun createAdapter(
        dataLive: MutableLiveData<ArrayList<E>>,
        viewLifecycleOwner: LifecycleOwner
    ): ListAdapter<E, ViewBindingHolder<VB>> {
        this.lifecycleOwner = viewLifecycleOwner
        this.dataLive = dataLive
        return LiveDataRVAdapterFactory.create(dataLive, viewLifecycleOwner, this)
    }
}
