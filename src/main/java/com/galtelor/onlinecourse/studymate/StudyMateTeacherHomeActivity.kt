/*
 * Shows a teacher's home page: the teacher id arrives as an intent extra, the view model loads
 * data for it, the avatar is drawn from the view model's teacher item, and the teacher's comments
 * appear as a paged list. initView must run before initLive, because the empty-state watcher reads
 * the adapter already attached to the list.
 */
package com.galtelor.onlinecourse.studymate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.course.ActivityManager2
import com.galtelor.onlinecourse.databinding.ActivityStudyMateTeacherHomeBinding
import com.galtelor.onlinecourse.databinding.ItemStudyMateTotalCommentBinding
import com.galtelor.onlinecourse.studymate.adpater.StudyMateTotalCommentAdapterCreator
import com.galtelor.onlinecourse.studymate.entity.StudyMateTotalCommentItem
import com.galtelor.onlinecourse.studymate.viewmodel.StudyMateTeacherHomeViewModel
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.ToastHelper
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.visibleOrGone
import com.galtelor.onlinecourse.util.livedata.recyclerview.exAdapter
import com.galtelor.onlinecourse.util.livedata.recyclerview.exVerticalLinearLayoutManager
import com.galtelor.onlinecourse.util.livedata.recyclerview.paging.emptyStateChange
import com.galtelor.onlinecourse.util.livedata.recyclerview.viewholder.ViewBindingHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

//导师主页
class StudyMateTeacherHomeActivity : BaseDataBindingActivity<ActivityStudyMateTeacherHomeBinding>() {

    private val vm: StudyMateTeacherHomeViewModel by viewModels()

    /**
     * Built lazily on first use in initView. It pages through vm.comments. Tapping an item's
     * "more" opens the student comment screen with the parent comment id (empty when preComment is
     * null) and the item's own id.
     */
    private val commentAdapter: PagingDataAdapter<StudyMateTotalCommentItem, ViewBindingHolder<ItemStudyMateTotalCommentBinding>> by lazy {
        StudyMateTotalCommentAdapterCreator().apply {
            onItemMoreListener = {
                StudyMateStuCommentActivity.start(
                    this@StudyMateTeacherHomeActivity,
                    it.preComment?.id ?: "",
                    it.id
                )
            }
        }.createAdapter(vm.comments, this)
    }

    /**
     * Without a non-empty teacher id the screen shows a toast and closes, so no request is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColorInt(resources.getColor(R.color.transparent))
            .init()
        // The activity is registered with both activity managers.
        ActivityManager.addActivity(this)
        ActivityManager2.addActivity(this)

        initView()
        initLive()

        val id = parseArgs(intent)
        if (!id.isNullOrEmpty()) {
            this.vm.requestData(id)
        } else {
            ToastHelper.showToast(this, "缺少必要参数")
            finish()
        }
    }

    private fun initLive() {
        // The avatar is reloaded on each teacherItem change, skipping Glide's memory cache.
        this.vm.teacherItem.observe(this) {
            this.binding?.ivAvatar?.let { ivAvatar ->
                Glide.with(ivAvatar.context)
                    .asBitmap()
                    .load(it.avatar)
                    .skipMemoryCache(true)
                    .into(ivAvatar)
            }
        }

        // hide the comment list while it has no items
        this.lifecycleScope.launch {
            // If rvComment has no adapter yet, the safe cast yields null and nothing is collected,
            // so the list would never hide.
            this@StudyMateTeacherHomeActivity.binding?.rvComment?.adapter.let { it as? PagingDataAdapter<*, *> }?.emptyStateChange()
                ?.collectLatest {
                    // A true value means the adapter is empty, so the list is gone while empty and
                    // visible otherwise; collectLatest reacts only to the newest state.
                    this@StudyMateTeacherHomeActivity.binding?.rvComment?.let { rvComment ->
                        rvComment.visibleOrGone(!it)
                    }
                }
        }
    }

    private fun initView() {
        this.binding?.apply {
            // Gives the layout's data binding the same view model the activity uses.
            this.vm = this@StudyMateTeacherHomeActivity.vm
            ivBack.clickNoRepeat {
                finish()
            }
            rvComment.exVerticalLinearLayoutManager(this@StudyMateTeacherHomeActivity).exAdapter(this@StudyMateTeacherHomeActivity.commentAdapter).apply {
                // A null item animator turns off item change animations when pages refresh.
                itemAnimator = null
            }
        }
    }

    companion object {
        private const val TEACHER_ID = "teacher_id"

        /**
         * Stores the id under TEACHER_ID, the same key parseArgs reads back in onCreate.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, StudyMateTeacherHomeActivity::class.java).apply {
                putExtra(TEACHER_ID, id)
            }
            context.startActivity(intent)
        }

        private fun parseArgs(intent: Intent): String? {
            return intent.getStringExtra(TEACHER_ID)
        }
    }
}
