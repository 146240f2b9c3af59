/*
 * Maps each load to a call of requestPageData with a 1-based page number as the key. The end of
 * data is detected by a short or empty page.
 */
package com.galtelor.onlinecourse.util.livedata.recyclerview.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Paging3 基础类，简单进行了封装
 */
abstract class BasePagingSource<T : Any>(private val pageSize: Int = PAGING_PAGE_SIZE) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val currentPageNumber = params.key ?: 1
            val list = requestPageData(currentPageNumber)
            LoadResult.Page(
                data = list,
                prevKey = if (currentPageNumber == 1) null else currentPageNumber - 1,
                nextKey = if (list.isNullOrEmpty() || list.size < pageSize) {
                    null
                } else {
                    currentPageNumber + 1
                }
            )
        } catch (e: java.lang.Exception) {
            // Any exception becomes an error result rather than escaping load.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // Refresh restarts at the page before the one nearest the anchor. For page 1, prevKey is
        // null, so load falls back to page 1.
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey
        }
    }


    abstract suspend fun requestPageData(page: Int): List<T>
}
