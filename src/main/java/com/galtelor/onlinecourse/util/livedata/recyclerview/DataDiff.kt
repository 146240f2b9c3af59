package com.galtelor.onlinecourse.util.livedata.recyclerview

/**
 * Both checks are passed through to DiffUtil as they are.
 */
interface DataDiff<E> {
    // 判断两个 item 是不是同一个实体类
    fun areItemsTheSame(oldItem: E, newItem: E): Boolean

    // 判断 item 里面相同的数据是否一致
    fun areContentsTheSame(oldItem: E, newItem: E): Boolean
}
