package com.galtelor.onlinecourse.util.livedata.recyclerview.paging

/**
 * Pages are numbered from 1. Returning fewer items than pageSize ends paging.
 */
interface PageRequest<T> {
    suspend fun requestPageData(page: Int, pageSize: Int): List<T>
}
