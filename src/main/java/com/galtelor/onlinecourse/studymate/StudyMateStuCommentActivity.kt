/*
 * Shows a vertical list of comments for one teacher and member pair, loaded through
 * StudyMateStuCommentViewModel. Callers open it with start(), which puts both ids into the Intent
 * as string extras. onCreate styles the status bar, registers the activity with both activity
 * managers and binds the views. It then reads the ids back and either closes with a toast or asks
 * the view model to load data. The list adapter is built over vm.comments, so the rows come from
 * the view model.
 */
package com.galtelor.onlinecourse.studymate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.course.ActivityManager2
import com.galtelor.onlinecourse.databinding.ActivityStudyMateStuCommentBinding
import com.galtelor.onlinecourse.studymate.adpater.StudyMateDetailCommentAdapterCreator
import com.galtelor.onlinecourse.studymate.viewmodel.StudyMateStuCommentViewModel
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.ToastHelper
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.livedata.recyclerview.exAdapter
import com.galtelor.onlinecourse.util.livedata.recyclerview.exVerticalLinearLayoutManager

class StudyMateStuCommentActivity :
    BaseDataBindingActivity<ActivityStudyMateStuCommentBinding>() {
    
    private val vm: StudyMateStuCommentViewModel by viewModels()
    
    /**
     * Built on first access inside initView, after the view model is available; it reads rows from
     * vm.comments.
     */
    private val commentsAdapter by lazy {
        StudyMateDetailCommentAdapterCreator().createAdapter(
            vm.comments,
            this
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColorInt(resources.getColor(R.color.transparent))
            .init()
        // 添加activity
        ActivityManager.addActivity(this)
        ActivityManager2.addActivity(this)
        
        // The views and adapter are wired before the id check, so they are already set up even on
        // the early-finish path.
        initView()
        initLive()
        
        val teacherId = parseTeacherId(intent)
        val memberId = parseMemberId(intent)
        // An id that is null or empty aborts the screen; the return keeps requestData from running
        // after finish().
        if (teacherId.isNullOrEmpty()
            || memberId.isNullOrEmpty()
        ) {
            ToastHelper.showToast(this, "缺少必要参数")
            finish()
            return
        }
        
        vm.requestData(teacherId, memberId)
    }
    
    private fun initView() {
        // If binding is null, no back-button or list setup happens.
        binding?.apply {
            ivBack.clickNoRepeat { finish() }
            
            rvComment.exVerticalLinearLayoutManager(this@StudyMateStuCommentActivity)
                .exAdapter(commentsAdapter)
        }
    }
    
    private fun initLive() {
    }
    
    companion object {
        /**
         * Both extras are written under the same keys that parseTeacherId and parseMemberId read
         * back.
         */
        fun start(context: Context, teacherId: String, memberId: String) {
            context.startActivity(Intent(context, StudyMateStuCommentActivity::class.java).apply {
                putExtra(TEACHER_ID, teacherId)
                putExtra(MEMBER_ID, memberId)
            })
        }
        
        private fun parseTeacherId(intent: Intent): String? {
            return intent.getStringExtra(TEACHER_ID)
        }
        
        private fun parseMemberId(intent: Intent): String? {
            return intent.getStringExtra(MEMBER_ID)
        }
        
        private const val TEACHER_ID = "teacher_id"
        private const val MEMBER_ID = "member_id"
    }
}
