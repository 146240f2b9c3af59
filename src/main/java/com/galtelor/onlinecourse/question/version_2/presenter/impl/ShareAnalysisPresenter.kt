/*
 * Loads a set of subjects from the question bank service, shows each one as an analysis-mode
 * detail page, and writes the subjects to the database. onStart hides the view's panels and sends
 * the request. A successful reply goes to initData, which hands the subjects to attachFragment on
 * the main thread and passes their insert statements to DataBaseService. attachFragment fills
 * showFragmentList and subjectBeanList in parallel, so index i in one list matches index i in the
 * other. getShowSubject relies on that match.
 */
package com.galtelor.onlinecourse.question.version_2.presenter.impl

import android.content.Context
import androidx.fragment.app.Fragment
import com.netease.nim.uikit.common.ui.dialog.DialogMaker
import com.galtelor.onlinecourse.db.DataBaseService
import com.galtelor.onlinecourse.net.APIManager
import com.galtelor.onlinecourse.net.BaseHttpResult
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBean
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView
import com.galtelor.onlinecourse.question.version_2.emptyImpl.AbsQuestionDetailFragmentVipInfoListener
import com.galtelor.onlinecourse.question.version_2.emptyImpl.AbsQuestionDetailFragmentiStateListener
import com.galtelor.onlinecourse.question.version_2.emptyImpl.AbsQuestionDetailPresenter
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment
import com.galtelor.onlinecourse.result.SubjectReportBean
import com.galtelor.onlinecourse.util.ex.appGlobalScope
import com.galtelor.onlinecourse.util.ex.runOnMainThread
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class ShareAnalysisPresenter(
    context: Context,
    private val view: IQuestionDetailView,
    internal val catlogid1: String,
    private var subjectIds: String,
    private val fromOutApp: Boolean,
    private val fromSearch: Boolean,
) : AbsQuestionDetailPresenter() {
    /**
     * Held weakly, so reference.get() may return null when attachFragment builds its fragments.
     */
    private val reference: WeakReference<Context> = WeakReference(context)
    /**
     * Parallel to subjectBeanList: both are cleared and refilled together in attachFragment.
     */
    private val showFragmentList = ArrayList<Fragment>()
    private val subjectBeanList = ArrayList<SubjectInfoBean>()

    override fun onStart() {
        view.showMoreLl(false)
        view.showAnswercardLl(false)
        view.showToolLl(false)
        view.showReciteLl(false)
        requestAndInitData()
    }

    /**
     * Only QuestionDetailFragment entries receive the orientation flag. Before data arrives the
     * list is empty and nothing happens.
     */
    override fun onConfigurationChanged(island: Boolean) {
        showFragmentList.forEach {
            if (it is QuestionDetailFragment){
                it.changeland(island)
            }
        }
    }

    override fun saveData() {
        TODO("Not yet implemented")
    }

    /**
     * One instance is shared by every fragment. Feedback is routed to the view, and home limit
     * mode is always reported as off.
     */
    private val listener = object : AbsQuestionDetailFragmentiStateListener(){
        override fun feedBackAction() {
            view.showFeedBackLL()
        }

        override fun homeLimitmode(): Boolean {
            return false
        }
    }
    private val vipInfoListener = AbsQuestionDetailFragmentVipInfoListener()

    /**
     * The request runs on a new thread and its callbacks run on the main thread. The progress
     * dialog is dismissed on both success and error. A reply whose isSuccess is false leaves the
     * current pages unchanged.
     */
    private fun requestAndInitData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
            .onSubjectReport(catlogid1, "null", subjectIds)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<BaseHttpResult<SubjectReportBean>> {
                override fun onSubscribe(s: Subscription) {
                    // Only one item is requested, so onNext is delivered at most once per
                    // subscription.
                    s.request(1)
                }

                override fun onNext(t: BaseHttpResult<SubjectReportBean>) {
                    DialogMaker.dismissProgressDialog()
                    if (t.isSuccess) {
                        val reportBean = t.data
                        val subjectInfo = reportBean.subjectInfoList
                        // initData is a suspend function, so it has to be started from a coroutine
                        // here.
                        appGlobalScope.launch {
                            initData(subjectInfo)
                        }
                    }
                }

                override fun onError(t: Throwable?) {
                    DialogMaker.dismissProgressDialog()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Throws IndexOutOfBoundsException if pagePosition is outside the list, for example while the
     * list is still empty before data loads.
     */
    override fun getShowSubject(): SubjectInfoBean {
        return subjectBeanList[pagePosition]
    }

    /**
     * flowOf emits the single list once, so collectLatest receives one list of insert statements.
     */
    internal suspend fun initData(subjectInfo: List<SubjectInfoBeanV2>) {
        flowOf(subjectInfo)
            .filterNotNull()
            .map {
                runOnMainThread { attachFragment(it) }
                val insertSql = ArrayList<String>()
                val sbTemp = StringBuilder()
                it.forEach {
                    // Each subject is stamped with this presenter's catalog id before its SQL is
                    // built.
                    it.catelogId1 = catlogid1
                    val sql = it.toInsertSql()
                    insertSql.add(sql)
                    sbTemp.append("'").append(it.subjectId).append("',")
                }
                val strTemp = sbTemp.toString()
                // Drops the trailing comma. For ids a and b, "'a','b'," becomes "'a','b'".
                if (strTemp.endsWith(",")) {
                    val len = sbTemp.length
                    sbTemp.replace(len - 1, len, "")
                }
                insertSql
            }
            .collectLatest {
                DataBaseService.getInstance().inOrUpSubjectInfoV2(it)
            }
    }

    internal fun attachFragment(list: List<SubjectInfoBeanV2>) {
        // Both lists are cleared first, so a repeated call replaces the pages instead of appending
        // to them.
        showFragmentList.clear()
        subjectBeanList.clear()
        list.forEach {
            val questionDetailFragment = QuestionDetailFragment(
                reference.get(),
                paperId,
                catlogid1,
                it.subjectId,
                fromSearch,
                listener)
            questionDetailFragment.setVipInfoListener(vipInfoListener)
            // Puts the page into share-analysis mode and passes along whether it was opened from
            // outside the app.
            questionDetailFragment.setShareAnalysisMode(true, fromOutApp)
            questionDetailFragment.changeAnalysisMode(true)
            showFragmentList.add(questionDetailFragment)
            // Only the subject id is copied into the bean that getShowSubject returns.
            val subjectBean = SubjectInfoBean()
            subjectBean.setSubjectId(it.subjectId)
            subjectBeanList.add(subjectBean)
        }
        view.setFragments(showFragmentList)
    }

}
