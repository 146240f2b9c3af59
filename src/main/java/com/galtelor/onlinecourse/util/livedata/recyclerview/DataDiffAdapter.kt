/*
 * Adapts a DataDiff to DiffUtil.ItemCallback by forwarding both checks unchanged. DiffUtil hands
 * it only non-null items, hence the E & Any parameter types.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * 描述 DiffUtil.ItemCallback<E>
 */
fun <E> createDiffItemCallBack(dataDiff: DataDiff<E>): DiffUtil.ItemCallback<E> {
    return object : DiffUtil.ItemCallback<E>() {
        override fun areItemsTheSame(oldItem: E & Any, newItem: E & Any): Boolean {
            return dataDiff.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: E & Any, newItem: E & Any): Boolean {
            return dataDiff.areContentsTheSame(oldItem, newItem)
        }

    }
}
