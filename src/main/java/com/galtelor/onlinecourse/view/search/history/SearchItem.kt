package com.galtelor.onlinecourse.view.search.history

/**
 * One saved search word.
 */
data class SearchItem(val title: String)
