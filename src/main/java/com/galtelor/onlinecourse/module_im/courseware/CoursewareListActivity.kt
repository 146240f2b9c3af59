/*
 * Courseware list screen for one student, opened through start, which stores the student id as an
 * intent extra. onCreate sets a transparent status bar with dark icons, registers the activity
 * with both activity managers, then builds the view. The id read back from the intent goes both to
 * the embedded CoursewareListFragment and to the search screen opened by the search icon.
 */
package com.galtelor.onlinecourse.module_im.courseware

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.course.ActivityManager2
import com.galtelor.onlinecourse.databinding.ActivityCoursewareListBinding
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.ex.BaseDataBindingActivity
import com.galtelor.onlinecourse.util.ex.clickNoRepeat
import com.galtelor.onlinecourse.util.ex.resColor

class CoursewareListActivity : BaseDataBindingActivity<ActivityCoursewareListBinding>()  {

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
    }

    private fun initView(){
        binding?.apply {
            // This is null if the activity was opened without start, because getStringExtra
            // returns null for a missing key.
            val studentId = studentId(intent)
            ivBack.clickNoRepeat { finish() }
            ivSearch.clickNoRepeat {
                CoursewareSearchActivity.start(this@CoursewareListActivity,studentId)
            }
            // The fragment goes into the container view with the fourth argument left at its
            // default, whereas the search screen passes true.
            CoursewareListFragment.attach(supportFragmentManager,container.id,studentId)
        }
    }

    companion object {

        private const val STUDENT_ID = "student_id"

        fun start(context: Context, studentId: String) {
            val intent = Intent(context, CoursewareListActivity::class.java)
            intent.putExtra(STUDENT_ID, studentId)
            context.startActivity(intent)
        }

        fun studentId(intent: Intent) = intent.getStringExtra(STUDENT_ID)
    }
}
