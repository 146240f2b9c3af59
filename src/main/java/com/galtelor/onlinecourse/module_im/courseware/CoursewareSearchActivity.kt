/*
 * Courseware search screen in which the search input, the search history view and an embedded
 * CoursewareListFragment work together. A submitted key is saved to history and forwarded to the
 * fragment's view model, and tapping a history entry re-submits it through the input. onCreate
 * attaches the fragment in initView and flushes pending fragment transactions. Only after that
 * does it submit any pre-search key from the intent, so the fragment has been added before the
 * first search reaches it.
 */
package com.galtelor.onlinecourse.module_im.courseware

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.course.ActivityManager2
import com.galtelor.onlinecourse.databinding.ActivityCoursewareSearchBinding
import com.galtelor.onlinecourse.module_im.courseware.viewmodel.CoursewareSearchViewModel
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.gone
import com.galtelor.onlinecourse.util.ex.resColor

class CoursewareSearchActivity : BaseDataBindingActivity<ActivityCoursewareSearchBinding>() {

    /**
     * This stays null until initView attaches the list, and the safe calls drop any search sent
     * before then.
     */
    var fragment: CoursewareListFragment? = null

    private val viewModel by viewModels<CoursewareSearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .keyboardEnable(true)
            .statusBarDarkFont(true, 0.2F)
            .statusBarColorInt(resColor(R.color.transparent))
            .init()
        ActivityManager.addActivity(this)
        ActivityManager2.addActivity(this)

        initView()
        // This commits the fragment attach from initView immediately instead of on a later
        // main-loop pass.
        supportFragmentManager.executePendingTransactions()

        // 接收搜索关键字
        preSearch(intent)?.let {
            binding?.searchInput?.search(it)
        }
    }

    private fun initView() {
        binding?.apply {
            // This binds the activity-scoped view model to the layout, while the searches
            // themselves go to the fragment's own view model.
            vm = viewModel

            // 返回
            ivBack.clickNoRepeat { finish() }

            //搜索
            searchInput.searchListener = { key ->
                searchHistory.saveSearchHistory(key)

                fragment?.viewModel?.search(key)
            }

            // 搜索历史点击
            searchHistory.searchListener = { key ->
                this@CoursewareSearchActivity.binding?.searchInput?.search(key)
            }

            // 课件列表
            fragment = CoursewareListFragment.attach(
                supportFragmentManager, container.id, studentId(intent), true
            )

            // 搜索无结果后再隐藏搜索历史
            fragment?.emptyListListener = {
                searchHistory.gone()
            }
        }
    }

    companion object {

        /**
         * The value equals the key in CoursewareListActivity, but the two constants are declared
         * separately and must be kept in sync by hand.
         */
        private const val STUDENT_ID = "student_id"

        private const val PRE_SEARCH = "pre_search"

        /**
         * With the default null for preSearch, onCreate submits nothing, and a null studentId is
         * passed to the fragment unchanged.
         */
        fun start(context: Context, studentId: String?, preSearch: String? = null) {
            val intent = Intent(context, CoursewareSearchActivity::class.java)
            intent.putExtra(STUDENT_ID, studentId)
            intent.putExtra(PRE_SEARCH, preSearch)
            context.startActivity(intent)
        }

        fun preSearch(intent: Intent) = intent.getStringExtra(PRE_SEARCH)

        fun studentId(intent: Intent) = intent.getStringExtra(STUDENT_ID)
    }
}
