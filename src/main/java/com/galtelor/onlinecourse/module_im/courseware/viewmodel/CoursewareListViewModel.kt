/*
 * Loads four lists for one teacher and an optional search key: learn guidance templates, data bank
 * documents, courseware subjects and replay period evaluation templates. Each list has its own
 * coroutine, which calls its endpoint, turns a missing list into an empty one, wraps each DTO in
 * an item and writes the result to that list's LiveData. requestAll cancels the previous round of
 * jobs and starts all four again, and search stores the key first, so teacherId should be set
 * before the first request. currentListLive then exposes whichever list matches tabPosition.
 */
package com.galtelor.onlinecourse.module_im.courseware.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.galtelor.onlinecourse.module_im.courseware.CoursewareSubjectItem
import com.galtelor.onlinecourse.module_im.courseware.bean.CoursewareForm
import com.galtelor.onlinecourse.module_im.courseware.bean.CoursewareSubjectDTO
import com.galtelor.onlinecourse.module_im.document.DocumentItem
import com.galtelor.onlinecourse.module_im.document.bean.DocumentDTO
import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceItem
import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceInfoDTO
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodItem
import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayPeriodEvaluateDTO
import com.galtelor.onlinecourse.net.APIManager
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.util.ex.asHttpFlow
import com.galtelor.onlinecourse.util.ex.withLive

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CoursewareListViewModel() : ViewModel() {
    var isSearch = false
    private var searchKey: String? = null
    /**
     * Holds only the jobs from the latest requestAll round, so a new round can cancel them and a
     * slow older response cannot overwrite newer results.
     */
    private val requestJobs = ArrayList<Job>()
    var teacherId: String? = null
    val learnGuidanceData = MutableLiveData<ArrayList<LearnGuidanceItem>>()
    val documentData = MutableLiveData<ArrayList<DocumentItem>>()
    val coursewareSubjectData = MutableLiveData<ArrayList<CoursewareSubjectItem>>()
    val replayPeriodData = MutableLiveData<ArrayList<ReplayPeriodItem>>()
    var tabPosition = MutableLiveData(0)
    val empty = MutableLiveData(false)
    /**
     * The two visibilities are always opposite: empty=true shows the empty view and hides the
     * list, and false does the reverse.
     */
    val emptyVisible: LiveData<Int> = empty.map { if (it) View.VISIBLE else View.GONE }
    val listVisible: LiveData<Int> = empty.map { if (it) View.GONE else View.VISIBLE }

    // Re-evaluated whenever the tab or any of the lists changes; yields the list of the selected tab.
    @Suppress("UNCHECKED_CAST")
    val currentListLive: LiveData<out List<Any?>> = withLive(tabPosition) {
        // Posts any of the four lists to the mediator whenever it changes, so the upstream value
        // changes on every list update and not only on tab changes; postValue delivers on the main
        // thread later, not immediately.
        val data = MediatorLiveData<Any>()
        data.addSource(learnGuidanceData) { data.postValue(it) }
        data.addSource(documentData) { data.postValue(it) }
        data.addSource(coursewareSubjectData) { data.postValue(it) }
        data.addSource(replayPeriodData) { data.postValue(it) }
        data
    }.switchMap {
        // The emitted value is ignored and the tab is read directly: for example, tab 2 gives
        // coursewareSubjectData, and any position outside 0 to 3 gives a fresh MutableLiveData
        // that never emits, so observers keep their last list.
        when (tabPosition.value) {
            0 -> learnGuidanceData
            1 -> documentData
            2 -> coursewareSubjectData
            3 -> replayPeriodData
            else -> MutableLiveData()
        } as LiveData<List<Any?>>
    }

    fun search(text: String?) {
        // The key is stored before requestAll because each request reads searchKey when it builds
        // its CoursewareForm; null sends a form with no key.
        this.searchKey = text
        requestAll()
    }

    public fun requestAll() {
        // Cancels every job before clearing the list; clearing alone would leave the old
        // coroutines running and still writing their LiveData.
        requestJobs.forEach { it.cancel() }
        requestJobs.clear()
        requestLearnGuidanceList()
        requestDocumentList()
        requestSubjectList()
        requestReplayPeriodList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun requestLearnGuidanceList() {
        requestJobs += viewModelScope.launch {
            // A null templateSquareList becomes an empty list, so observers still receive an
            // update, which they can show as empty, instead of receiving nothing.
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getTemplateSquareList(CoursewareForm(teacherId, searchKey))
                .asHttpFlow()
                .map {
                    (it.data.templateSquareList ?: ArrayList<GuidanceInfoDTO>()) as ArrayList<GuidanceInfoDTO>
                }
                .map {
                    // The cast relies on Kotlin's map producing an ArrayList.
                    val items = it.map { LearnGuidanceItem(it) } as ArrayList<LearnGuidanceItem>
                    // Numbers items from 1 in server order: three templates get positionNo 1, 2
                    // and 3.
                    items.forEachIndexed { index, learnGuidanceItem -> learnGuidanceItem.positionNo = index + 1 }
                    items
                }
                .collectLatest {
                    // viewModelScope runs on the main dispatcher, so setting value directly is
                    // allowed here.
                    learnGuidanceData.value = it
                }
        }
    }


    @Suppress("UNCHECKED_CAST")
    private fun requestDocumentList() {
        requestJobs += viewModelScope.launch {
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .dataBankList(CoursewareForm(teacherId, searchKey))
                .asHttpFlow()
                .map {
                    (it.data.dataBankLists ?: ArrayList<DocumentDTO>()) as ArrayList<DocumentDTO>
                }
                .map {
                    // Same pipeline as the guidance list, but the items get no position numbers.
                    it.map { DocumentItem(it) } as ArrayList<DocumentItem>
                }
                .collectLatest {
                    documentData.value = it
                }
        }
    }


    @Suppress("UNCHECKED_CAST")
    private fun requestSubjectList() {
        requestJobs += viewModelScope.launch {
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getSubjectListForCourseware(CoursewareForm(teacherId, searchKey))
                .asHttpFlow()
                .map {
                    (it.data.subjectList ?: ArrayList<CoursewareSubjectDTO>()) as ArrayList<CoursewareSubjectDTO>
                }
                .map {
                    // Wraps each subject DTO the same way; an empty or null server list yields an
                    // empty ArrayList.
                    it.map { CoursewareSubjectItem(it) } as ArrayList<CoursewareSubjectItem>
                }
                .collectLatest {
                    coursewareSubjectData.value = it
                }
        }
    }


    @Suppress("UNCHECKED_CAST")
    private fun requestReplayPeriodList() {
        requestJobs += viewModelScope.launch {
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getEvaluateTemplateList(CoursewareForm(teacherId, searchKey))
                .asHttpFlow()
                .map {
                    (it.data.evaluateTemplateList ?: ArrayList<ReplayPeriodEvaluateDTO>()) as ArrayList<ReplayPeriodEvaluateDTO>
                }
                .map {
                    // Each evaluation template DTO becomes one ReplayPeriodItem, in server order.
                    it.map { ReplayPeriodItem(it) } as ArrayList<ReplayPeriodItem>
                }
                .collectLatest {
                    replayPeriodData.value = it
                }
        }
    }


    public fun likeLearnGuidance(item: LearnGuidanceItem, needRefresh: () -> Unit) {
        viewModelScope.launch {
        }
    }

}
