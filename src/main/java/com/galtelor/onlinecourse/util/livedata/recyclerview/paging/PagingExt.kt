/*
 * Adapts a PageRequest into a Pager flow and derives an empty-list signal from a
 * PagingDataAdapter's load states. The same pageSize goes to both PagingConfig and the source, so
 * the short-page end check matches the requested size.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview.paging

import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

const val PAGING_PAGE_SIZE = 15
const val PAGING_DEFAULT_PAGE_NUM = 1

/**
 * 空布局回调
 */
fun PagingDataAdapter<*, *>.emptyStateChange(): Flow<Boolean> {
    // Emits only when the refresh state changes and has finished loading. It reports true when the
    // adapter then holds no items, such as after an empty first page.
    return loadStateFlow.distinctUntilChangedBy { it.refresh }
        .filter { it.refresh is LoadState.NotLoading }.map {
            this.itemCount == 0  // 是否需要空布局
        }
}

/**
 * 分页封装
 * @param pageSize 每页返回数据数量，默认15
 * @param request 请求回设
 */
fun <T : Any> createPageSource(
    pageSize: Int = PAGING_PAGE_SIZE,
    request: PageRequest<T>
): Flow<PagingData<T>> {
    return Pager(
        config = PagingConfig(pageSize = pageSize),
        pagingSourceFactory = {
            object : BasePagingSource<T>(pageSize) {
                override suspend fun requestPageData(page: Int): List<T> {
                    return request.requestPageData(page, pageSize)
                }
            }
        }
    ).flow

}
