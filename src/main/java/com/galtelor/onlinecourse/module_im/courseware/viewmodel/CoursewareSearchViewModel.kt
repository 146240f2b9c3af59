/*
 * Derives two opposite View visibilities from one flag, so the list and the recommendation views
 * never show together.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

class CoursewareSearchViewModel : ViewModel() {

    private val empty = MutableLiveData(false)
    val listVisible = empty.map { if (it) View.VISIBLE else View.GONE }
    val recommendVisible = empty.map { if (it) View.GONE else View.VISIBLE }

    fun empty(isEmpty: Boolean) {
        // The negation is stored, so empty(false) makes the list visible.
        empty.postValue(!isEmpty)
    }
}
