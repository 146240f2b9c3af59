/*
 * Builds a ListAdapter whose contents follow a LiveData of ArrayList for as long as the given
 * lifecycle owner is active. Each emission is copied and then submitted. Diffing runs on a
 * single-thread background executor, using callbacks built from the creator's DataDiff. Holder
 * creation and binding are delegated to the creator.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.galtelor.onlinecourse.util.livedata.recyclerview.DataDiff
import com.galtelor.onlinecourse.util.livedata.recyclerview.createDiffItemCallBack
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder
import java.util.concurrent.Executors

/**
 * 单类型RecyclerView适配器 生产工厂
 */
object LiveDataRVAdapterFactory {


    fun <E, VB : ViewBinding> create(
        dataLive: LiveData<ArrayList<E>>,
        viewLifecycleOwner: LifecycleOwner,
        creator: LiveDataRVAdapterCreator<E, VB>
    ): ListAdapter<E, ViewBindingHolder<VB>> {
        return object : ListAdapter<E, ViewBindingHolder<VB>>(
            createAsyncDifferConfig(
                creator
            ) // 异步差分比较
        ) {
            init {
                // 监听数据源
                dataLive.observe(viewLifecycleOwner) {
                    // A fresh list is needed because ListAdapter ignores a submit of the same list
                    // instance. If the source edits its ArrayList and posts it again, the copy
                    // still forces a diff against the previous snapshot.
                    val data = arrayListOf<E>()
                    data.addAll(it)
                    // 提交数据到后台线程 进行差量更新
                    submitList(data)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
                val inflater = LayoutInflater.from(parent.context)
                return ViewBindingHolder(
                    creator.getItemViewBinding(inflater, parent)
                )
            }

            override fun onBindViewHolder(holder: ViewBindingHolder<VB>, position: Int) {
                // getItem reads the last committed list, so the position matches what the
                // RecyclerView currently shows.
                creator.bindView(holder.binding, getItem(position), position, this)
            }
        }
    }

    private fun <E> createAsyncDifferConfig(dataDiff: DataDiff<E>): AsyncDifferConfig<E> {
        val itemCallback = createDiffItemCallBack(dataDiff)
        return AsyncDifferConfig.Builder(itemCallback)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()
    }

}
