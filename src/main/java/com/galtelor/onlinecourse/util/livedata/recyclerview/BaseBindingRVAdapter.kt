/*
 * A base RecyclerView adapter: the subclass creates the item ViewBinding, which is wrapped in a
 * ViewBindingHolder, and then fills that binding for each position. The item count is read from
 * the list on every call, so changes to the list appear only after the adapter is notified.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder

abstract class BaseBindingRVAdapter<E, VB : ViewBinding>(private val data: List<E>) : RecyclerView.Adapter<ViewBindingHolder<VB>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val itemViewBinding = getItemViewBinding(inflater, parent)
        return ViewBindingHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<VB>, position: Int) {
        val viewBinding = holder.binding
        bindView(viewBinding, position)
    }

    override fun getItemCount(): Int {
        return this.data.size
    }


    /**
     * position indexes the list passed to the constructor; viewType is not passed on.
     */
    abstract fun bindView(binding: VB, position: Int)

    abstract fun getItemViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
