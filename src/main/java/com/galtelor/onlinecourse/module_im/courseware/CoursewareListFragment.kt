/*
 * Shows a tabbed list in which one RecyclerView switches among four adapters, one per tab, each
 * fed by LiveData held in CoursewareListViewModel. attach places the fragment in a container and
 * sets its arguments. initView copies the teacher id and search flag into the view model, wires up
 * the tabs and, outside search mode, asks the view model to load all data. Choosing a tab writes
 * tabPosition and swaps the adapter. Each emission of currentListLive then refreshes the shown
 * adapter and reports whether it is empty. Item clicks open the matching detail activity.
 */
package com.galtelor.onlinecourse.module_im.courseware

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import com.netease.yunxin.kit.common.utils.KeyboardUtils
import com.galtelor.onlinecourse.databinding.FragmentCoursewareListBinding
import com.galtelor.onlinecourse.module_im.courseware.adapter.CoursewareSubjectItemAdapterCreator
import com.galtelor.onlinecourse.module_im.courseware.viewmodel.CoursewareListViewModel
import com.galtelor.onlinecourse.module_im.document.DocumentDetailActivity
import com.galtelor.onlinecourse.module_im.document.adapter.DocumentItemPagerAdapterCreator
import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceActivity
import com.galtelor.onlinecourse.module_im.learnguidance.adapter.LearnGuidanceItemPagerAdapterCreator
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailActivity
import com.galtelor.onlinecourse.module_im.replayperiod.adapter.ReplayPeriodItemPagerAdapterCreator
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity
import com.galtelor.onlinecourse.util.RadioGroupImitator
import com.galtelor.onlinecourse.util.ToastHelper
import com.galtelor.onlinecourse.util.ex.BaseDataBindingFragment
import com.galtelor.onlinecourse.util.livedata.recyclerview.exAdapter
import com.galtelor.onlinecourse.util.livedata.recyclerview.exVerticalLinearLayoutManager

class CoursewareListFragment : BaseDataBindingFragment<FragmentCoursewareListBinding>() {

    companion object {

        private const val TEACHER_ID = "teacher_id"

        private const val IS_SEARCH = "is_search"

        fun attach(
            fragmentManager: FragmentManager,
            containerId: Int,
            teacherId: String?,
            isSearch: Boolean = false,
        ): CoursewareListFragment {
            val fragment = CoursewareListFragment()
            // commit only schedules the transaction, so the arguments set on the next line are in
            // place before the fragment's lifecycle reads them in initView.
            fragmentManager.beginTransaction().replace(containerId, fragment).commit()
            fragment.arguments = bundleOf(TEACHER_ID to teacherId, IS_SEARCH to isSearch)
            return fragment
        }

        fun teacherId(arguments: Bundle?): String? = arguments?.getString(TEACHER_ID)

        /**
         * Both a null bundle and a missing key give false.
         */
        fun isSearch(arguments: Bundle?): Boolean = arguments?.getBoolean(IS_SEARCH) ?: false
    }

    val viewModel by viewModels<CoursewareListViewModel>()

    /**
     * Lazy, so each adapter is built on first use. Only this one is built in initView; the others
     * are built when their tab is first selected.
     */
    private val learnGuidanceAdapter by lazy {
        LearnGuidanceItemPagerAdapterCreator().apply {
            itemListener = {
                LearnGuidanceActivity.start(requireContext(), it.id, viewModel.teacherId ?: "")
            }
            likeListener = { item, position ->
                viewModel.likeLearnGuidance(item) {
                    // Once the like request completes, only the row at this position is redrawn.
                    refreshItem(position)
                }
            }
        }.createAdapter(viewModel.learnGuidanceData, this)
    }

    private val documentAdapter by lazy {
        DocumentItemPagerAdapterCreator().apply {
            itemListener = {
                DocumentDetailActivity.start(requireActivity(), viewModel.teacherId, it.dto)
            }
        }.createAdapter(viewModel.documentData, this)
    }

    private val coursewareSubjectAdapter by lazy {
        CoursewareSubjectItemAdapterCreator().apply {
            onItemClickListener = {
                ExamDetailActivity.startForShareAnalysis(activity,
                    it.dto.firstExamTypeId.toString(),
                    it.dto.subjectId.toString())
            }
        }.createAdapter(viewModel.coursewareSubjectData, this)
    }

    private val replayPeriodAdapter by lazy {
        ReplayPeriodItemPagerAdapterCreator().apply {
            itemListener = {
                ReplayPeriodDetailActivity.start(requireContext(), it.id, viewModel.teacherId)
            }
        }.createAdapter(viewModel.replayPeriodData, this)
    }

    private val radioGroupImitator by lazy { RadioGroupImitator<TextView>() }


    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments only raise a toast. teacherId becomes null and isSearch becomes false,
        // so requestAll still runs.
        if (arguments == null) {
            ToastHelper.showToast(requireContext(), "fragment无参数")
        }
        viewModel.teacherId = teacherId(arguments)
        viewModel.isSearch = isSearch(arguments)

        initView()

        // In search mode nothing is loaded here; the list stays empty until the view model is
        // given data some other way.
        if (!viewModel.isSearch) {
            viewModel.requestAll()
        }
    }

    private fun initView() {
        binding?.apply {
            vm = viewModel

            // The first tab's adapter is attached at start. A null item animator makes updates
            // redraw without animation.
            rvList.exVerticalLinearLayoutManager(requireContext()).exAdapter(learnGuidanceAdapter)
                .setItemAnimator(null)

            radioGroupImitator.init(arrayOf(tvLearnGuidance, tvDocument, tvSubject, tvReplyPeriod))
            { index, childView, isSelected ->
                if (isSelected) {
                    (childView as? TextView)?.setTextColor(Color.parseColor("#2d8ff0"))
                    // Tabs are matched by view id. Positions 0 to 3 follow the order of the array
                    // passed to init above.
                    when (childView.id) {
                        tvLearnGuidance.id -> {
                            viewModel.tabPosition.value = 0
                            rvList.adapter = learnGuidanceAdapter
                        }
                        tvDocument.id -> {
                            viewModel.tabPosition.value = 1
                            rvList.adapter = documentAdapter
                        }
                        tvSubject.id -> {
                            viewModel.tabPosition.value = 2
                            rvList.adapter = coursewareSubjectAdapter
                        }
                        tvReplyPeriod.id -> {
                            viewModel.tabPosition.value = 3
                            rvList.adapter = replayPeriodAdapter
                        }
                    }
                } else {
                    (childView as? TextView)?.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
    }

    override fun onViewLifecycleOwnerInit() {
        super.onViewLifecycleOwnerInit()
        initEmptyLive()
    }

    var emptyListListener: ((empty: Boolean) -> Unit)? = null

    fun initEmptyLive() {
        // The fragment itself, not its view lifecycle, is used as the owner of this observer.
        viewModel.currentListLive.observe(this) {
            // The cast succeeds only for ListAdapter. If it fails, adapter is null and
            // isNullOrEmpty on null yields true, so the list is reported as empty.
            val adapter = binding?.rvList?.adapter as? ListAdapter<*, *>

            // Redraws the whole current list, whichever tab's adapter is shown.
            adapter?.notifyDataSetChanged()
            val empty = adapter?.currentList.isNullOrEmpty()
            activity?.let { KeyboardUtils.hideKeyboard(it) }

            emptyListListener?.invoke(empty)
            // postValue delivers the flag later on the main thread, while the listener above is
            // called at once.
            viewModel.empty.postValue(empty)
        }
    }
}
