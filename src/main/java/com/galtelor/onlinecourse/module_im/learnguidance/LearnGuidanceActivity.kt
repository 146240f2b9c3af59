/*
 * Shows one learning-guidance item and collects the student's feedback on it. start() packs a
 * guidance id and a teacher id into the Intent, and onCreate reads them back through the same
 * companion keys. If both ids are present, the teacher id goes into LearnGuidanceViewModel and the
 * item is requested by guidance id. initLive then waits for the item to arrive in viewModel.data
 * and loads it into the single webWrapper view. The footer buttons send a resolved or unresolved
 * IM message to the teacher, record the report through the view model and hide the footer.
 */
package com.galtelor.onlinecourse.module_im.learnguidance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.course.ActivityManager2
import com.galtelor.onlinecourse.databinding.ActivityLearnGuidanceBinding
import com.galtelor.onlinecourse.module_im.activity.NewComplainDetailActivity
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.ToastHelper
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.gone
import com.galtelor.onlinecourse.util.ex.resColor

class LearnGuidanceActivity : BaseDataBindingActivity<ActivityLearnGuidanceBinding>() {
    private val viewModel: LearnGuidanceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent with dark icons, and keyboardEnable is switched on so
        // the layout can adjust when the soft keyboard opens.
        ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColorInt(resColor(R.color.transparent))
            .init()

        ActivityManager.addActivity(this)
        ActivityManager2.addActivity(this)


        val guidanceId = guidanceId(intent)
        val teacherId = teacherId(intent)
        // finish() does not return from onCreate, so initView and initLive below still run when an
        // id is missing; only requestData is skipped, so data is never loaded.
        if (guidanceId.isNullOrEmpty()) {
            ToastHelper.showToast(this, "缺少必要参数")
            finish()
        } else if (teacherId.isNullOrEmpty()) {
            ToastHelper.showToast(this, "缺少必要参数")
            finish()
        } else {
            viewModel.teacherId = teacherId
            viewModel.requestData(guidanceId)
        }
        initView()
        initLive()
    }

    override fun onBackPressed() {
        // Back navigation goes through ActivityManager.finishUpActivity instead of
        // super.onBackPressed.
        ActivityManager.finishUpActivity(LearnGuidanceActivity::class.java);
    }

    private fun initView() {
        binding?.let {
            it.vm = viewModel
            it.ivBack.clickNoRepeat {
                finish()
            }
            it.ivLike.clickNoRepeat {
                viewModel.like()
            }
            it.tvComplain.clickNoRepeat {
                val intent = Intent(this@LearnGuidanceActivity, NewComplainDetailActivity::class.java)

                // Each extra is read from whatever item is currently in viewModel.data; the plain
                // id fields fall back to empty strings when nothing has loaded.
                intent.putExtra("key_complain_type", 3);
                intent.putExtra("key_chat_id", NetFunctionIdUtil.IM_TEACHER_HEAD + viewModel.data.value?.dto?.authorId)
                intent.putExtra("authorId", viewModel.data.value?.dto?.authorId ?: "")
                intent.putExtra("guidanceId", viewModel.data.value?.id ?: "")
                intent.putExtra("actor", viewModel.data.value?.actor ?: "")
                startActivity(intent)
            }
            it.tvFooterUnresolved.clickNoRepeat { _ ->
                IMHelper.getInstance().sendLearnGuidanceMsg(viewModel.teacherId ?: "", false)
                viewModel.reportDone()
                it.clFooter.gone()
            }
            it.tvFooterResolved.clickNoRepeat { _ ->
                if (viewModel.data.value?.isLike != true) {
                    viewModel.like()
                }
                IMHelper.getInstance().sendLearnGuidanceMsg(viewModel.teacherId ?: "", true)
                viewModel.reportDone()
                it.clFooter.gone()
            }
            // When checkReport returns true, the footer starts hidden, the same state either
            // footer button leaves it in.
            if(viewModel.checkReport()) {
                it.clFooter.gone()
            }
        }
    }

    private fun initLive() {
        viewModel.data.observe(this) {
            // contentType 1 loads video.videoPath as a URL and 3 loads content as a URL; any other
            // value, for example 2 or 0, passes content to loadData as markup.
            when (it.contentType) {
                1 -> {  //视频
                    initVideo(it)
                }
                3 -> {
                    initWebView(it)
                }
                else -> {
                    initRichText(it)
                }
            }
        }
    }

    private fun initWebView(paper: LearnGuidanceItem) {
        binding?.let {
            paper.content?.let { url ->
                it.webWrapper.loadUrl(url)
            }
        }
    }

    private fun initVideo(paper: LearnGuidanceItem) {
        binding?.let {
            paper.video?.let { video ->
                it.webWrapper.loadUrl(video.videoPath ?: "")
            }
        }
    }


    private fun initRichText(paper: LearnGuidanceItem) {
        binding?.let { it.webWrapper.loadData(paper.content ?: "") }
    }

    companion object {
        private val GUIDANCE_ID = "guidance_id"
        private val TEACHER_ID = "teacher_id"

        private fun guidanceId(intent: Intent): String? {
            return intent.getStringExtra(GUIDANCE_ID)
        }

        private fun teacherId(intent: Intent): String? {
            return intent.getStringExtra(TEACHER_ID)
        }

        /**
         * guidanceId may be null here, but onCreate rejects a null or empty id and closes the
         * screen.
         */
        fun start(context: Context, guidanceId: String?, teacherId: String) {
            val intent = Intent(context, LearnGuidanceActivity::class.java)
            intent.putExtra(GUIDANCE_ID, guidanceId)
            intent.putExtra(TEACHER_ID, teacherId)
            context.startActivity(intent)
        }
    }
}
