/*
 * Shows a course's question book as tabs of error categories above a list of labels, and opens
 * practice for a tapped label. The start function puts the course extras in an Intent, and
 * onCreate reads them. onCreate then sets up the adapter and the tabs and loads the first tab's
 * labels. Every request sends courseId, courseType and dateStr. The tab key or position becomes
 * errorType, with 0 and 1 swapped. Tapping a label fetches its questions, saves one local row per
 * question and starts PreTaskActivity. A separate picker posts how many questions to answer.
 */
package com.galtelor.onlinecourse.module_study.questionbook

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.galtelor.onlinecourse.OnlineCourseApplication
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.activity.PreTaskActivity
import com.galtelor.onlinecourse.db.DataBaseService
import com.galtelor.onlinecourse.module_study.questionbook.model.NoteListBean
import com.galtelor.onlinecourse.module_study.questionbook.model.QuestionListBean
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.net.NetRequestHelper
import com.galtelor.onlinecourse.net.interfaces.IRequestListener
import com.galtelor.onlinecourse.onlinelive.BaseActivity
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.HelpToolsUtil
import com.galtelor.onlinecourse.util.PickerTool
import com.galtelor.onlinecourse.util.StringUtils

class QuestionBookListActivity : BaseActivity() {
    companion object {
        /**
         * Supplies all four extras that onCreate requires. A default empty dateStr keeps the tab
         * bar visible, while any non-empty value hides it.
         */
        fun start(context: Context, courseId: String, courseType: String, courseName: String, dateStr: String = "") {
            val intent = Intent()
            intent.putExtra("courseId", courseId)
            intent.putExtra("courseName", courseName)
            intent.putExtra("courseType", courseType)
            intent.putExtra("dateStr", dateStr)
            intent.setClass(context, QuestionBookListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set from the launching Intent in onCreate and sent with every request. Reading one before
     * onCreate assigns it throws.
     */
    lateinit var courseId: String
    lateinit var courseType: String
    lateinit var dateStr: String
    lateinit var courseName: String
    /**
     * Options for the question-count picker. Each label ends in 题, which setAnswerCount strips
     * before sending.
     */
    var datasBeanList: MutableList<String> = mutableListOf();


    /**
     * Maps tab key to label. Insertion order makes each key equal its tab position, which
     * getTabAt(key) and the selectedTabPosition lookup in getErrorExamData rely on.
     */
    val Tabmap = LinkedHashMap<Int, String>();

    lateinit var mCourseAdapter: QuestionListAdapter;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HelpToolsUtil.showFullScreen(this)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayout())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window
                    .decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        HelpToolsUtil.showFullScreenTitleBar(this)
        ActivityManager.addActivity(this)
        // Each extra must be present, otherwise the !! throws, so this screen should be opened
        // through start.
        courseId = intent.getStringExtra("courseId")!!
        courseType = intent.getStringExtra("courseType")!!
        dateStr = intent.getStringExtra("dateStr")!!
        courseName = intent.getStringExtra("courseName")!!
        findViewById<TextView>(R.id.title_tv).text = courseName
        // initView runs before the first load, so mCourseAdapter is assigned before any response
        // reaches it.
        initView()
        initTabLayout()
        // Loads tab 0, which sends errorType 1, directly. The selectTab call in initTabLayout
        // targets a tab that is already selected, so it triggers no load.
        getCourseDataByType(0)

        datasBeanList.add("5题")
        datasBeanList.add("10题")
        datasBeanList.add("15题")
        datasBeanList.add("20题")
        datasBeanList.add("25题")
        datasBeanList.add("30题")

        // The picked label goes to setAnswerCount, e.g. 15题 sends singleCount 15.
        findViewById<LinearLayout>(R.id.more_ll).setOnClickListener {
            PickerTool.showStringsPickerView(mContext, datasBeanList) { date ->
                setAnswerCount(date)
            }
        }
    }

    fun initView() {
        findViewById<RecyclerView>(R.id.type_recyclerview).layoutManager = LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false)
        mCourseAdapter = QuestionListAdapter(mContext)
        findViewById<RecyclerView>(R.id.type_recyclerview).adapter = mCourseAdapter

        // Tapping a label row loads that label's questions for the currently selected tab.
        mCourseAdapter.setListener {
            val labelId = it.labelId
            val labelName = it.labelName
            getErrorExamData(labelId, labelName)
        }

    }

    fun initTabLayout() {
        // A non-empty dateStr hides the tab bar, but the tabs are still built. Position 0
        // therefore stays selected and requests use errorType 1.
        if (!StringUtils.isEmpty(dateStr)) {
            findViewById<TabLayout>(R.id.tl_channel).visibility = View.GONE
        }
        Tabmap.put(0, "未做")
        Tabmap.put(1, "全部")
        Tabmap.put(2, "错两次")
        Tabmap.put(3, "错三次及以上")

        // Listeners are cleared before the tabs are added, so the automatic selection of the first
        // added tab causes no load. The listener is attached only after every custom view exists.
        findViewById<TabLayout>(R.id.tl_channel).removeAllTabs()
        findViewById<TabLayout>(R.id.tl_channel).clearOnTabSelectedListeners()
        for ((key, value) in Tabmap) {
            val tab = findViewById<TabLayout>(R.id.tl_channel).newTab()
            // The tag holds the Tabmap key, which the listener uses both for the label and for
            // errorType.
            tab.tag = key
            findViewById<TabLayout>(R.id.tl_channel).addTab(tab)
        }

        for ((key, value) in Tabmap) {
            if (key == 0) { //选择第一项
                findViewById<TabLayout>(R.id.tl_channel).getTabAt(key)?.customView = getSelectTabView(value)
            } else {
                findViewById<TabLayout>(R.id.tl_channel).getTabAt(key)?.customView = getTabView(value)
            }
        }
        findViewById<TabLayout>(R.id.tl_channel).addOnTabSelectedListener(tabSelectedListener)
        findViewById<TabLayout>(R.id.tl_channel).selectTab(findViewById<TabLayout>(R.id.tl_channel).getTabAt(0));

    }

    /**
     * Swaps a tab's custom view between the plain and highlighted forms, and reloads the list on
     * each new selection. Reselecting does nothing.
     */
    val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView = null
            tab.customView = Tabmap[tab.tag]?.let { getTabView(it) }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.customView = null
            tab.customView = Tabmap[tab.tag]?.let { getSelectTabView(it) }
            getCourseDataByType(tab.tag as Int);

        }
    }

    /**
     * Fetches the label list for one tab. params carries the course id and type, and map adds
     * dateStr and errorType. Tab 0 sends 1, tab 1 sends 0, and tabs 2 and 3 send their own number.
     */
    fun getCourseDataByType(errorType: Int) {

        val params = java.util.LinkedHashMap<String, Any?>()
        params["courseid"] = courseId
        params["coursetype"] = courseType
        val map = java.util.LinkedHashMap<String, Any?>()
        map["courseid"] = courseId
        map["coursetype"] = courseType
        map["dateStr"] = dateStr
        when (errorType) {
            0 -> {
                map["errorType"] = 1
            }
            1 -> {
                map["errorType"] = 0
            }
            else -> {
                map["errorType"] = errorType;
            }
        }
        NetRequestHelper.questionGet(params, map, NetFunctionIdUtil.GET_COURSE_LABEL,
                object : IRequestListener {
                    override fun onSuccess(date: Any) {
                        var objects = Gson()
                        val datas = objects.fromJson(date.toString(), JsonObject::class.java)
                        println(12123)
                        // Reads the errorSubjectLabelList array through NoteListBeanListType so
                        // Gson builds a typed list.
                        val dataBeanList: List<NoteListBean> = objects.fromJson(datas.get("errorSubjectLabelList"), NoteListBeanListType().type)
                        // The adapter is updated on the UI thread because the callback may run on
                        // another thread. setAllType is true only for tab 1, whose errorType is 0.
                        runOnUiThread {
                            mCourseAdapter.setAllType(map["errorType"] == 0)
                            mCourseAdapter.setData(dataBeanList);
                        }

                    }

                    override fun onFailed(date: Any) {
                    }
                })
    }

    /**
     * Loads one label's questions for the current tab, stores a row per question, then opens
     * PreTaskActivity with the paper and question ids.
     */
    fun getErrorExamData(labelId: String, labelName: String) {

        val params = java.util.LinkedHashMap<String, Any?>()
        params["courseid"] = courseId
        params["coursetype"] = courseType
        val map = java.util.LinkedHashMap<String, Any?>()
        map["courseid"] = courseId
        map["coursetype"] = courseType
        map["dateStr"] = dateStr
        map["labelId"] = labelId
        // Uses the same swap as getCourseDataByType: position 0 sends 1, 1 sends 0, and 2 or 3 are
        // sent unchanged.
        var type = findViewById<TabLayout>(R.id.tl_channel).selectedTabPosition
        when (type) {
            0 -> {
                type = 1
            }
            1 -> {
                type = 0
            }
        }
        map["errorType"] = type
        NetRequestHelper.questionGet(params, map, NetFunctionIdUtil.GET_COURSE_EXAM,
                object : IRequestListener {
                    override fun onSuccess(date: Any) {

                        val objects = Gson()
                        val datas: JsonObject = objects.fromJson(date.toString(), JsonObject::class.java)
                        val questionListBean: QuestionListBean = objects.fromJson(datas.toString(), QuestionListBean::class.java)

                        val list: MutableList<String> = mutableListOf()

                        var subjectids = ""
                        var index = 0;
                        // For each question, this does three things. It stores wrongId under
                        // subjectId in the application's noteBookWrongBus. It appends subjectId
                        // and a comma to subjectids, which leaves a trailing comma, as in a,b,. It
                        // builds a row of three quoted values with a 1-based index, so paper P1
                        // and subject s'1 at index 1 give 'P1','s''1','1'.
                        questionListBean.examSubjectList.forEach {
                            OnlineCourseApplication.getInstance().noteBookWrongBus.put(it.subjectId, it.wrongId)
                            index++;
                            subjectids += it.subjectId + ","
                            val rowValues = "'${quoteLiteral(questionListBean.examPaperId)}'" + ",'${quoteLiteral(it.subjectId)}'" + ",'$index'"
                            list.add(rowValues)
                        }
                        // A failed insert is only printed, so the practice screen still opens.
                        try {
                            val dataSe = DataBaseService.getInstance()
                            dataSe.insertMyAnswerInfos(list)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        val intent = Intent(mContext, PreTaskActivity::class.java)
                        intent.putExtra(QuestionDetailActivity.TYPE_PAPERSHOWMODE, 8)

                        intent.putExtra(QuestionDetailActivity.TYPE_PAPERNAME, labelName)
                        intent.putExtra(QuestionDetailActivity.TYPE_PAPERID, questionListBean.examPaperId)
                        intent.putExtra(QuestionDetailActivity.TYPE_EXAMPAPERIDS, subjectids)
                        intent.putExtra("whichStart", 4)
                        // Unlike the request, this passes the raw tab position rather than the
                        // swapped errorType.
                        intent.putExtra("errorType", findViewById<TabLayout>(R.id.tl_channel).selectedTabPosition)
                        intent.putExtra("dateStr", dateStr)
                        intent.putExtra("labelId", labelId);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("courseType", courseType);
                        mContext.startActivity(intent);
                    }

                    override fun onFailed(date: Any) {
                    }
                })
    }

    /**
     * Doubles each single quote so the value fits inside the single-quoted fields built above. A
     * null value becomes the text null.
     */
    private fun quoteLiteral(value: Any?): String {
        return value.toString().replace("'", "''")
    }

    /**
     * The parameter takes a picker label and shadows the dateStr field. Called with the default,
     * it sends an empty singleCount. Both results post their toast to the UI thread.
     */
    fun setAnswerCount(dateStr: String = "") {
        val map = HashMap<String, Any>()
        map["singleCount"] = dateStr.replace("题", "")
        NetRequestHelper.questionPost(map, NetFunctionIdUtil.QUESTION_BOOK_ANSWERCOUNT, object : IRequestListener {
            override fun onSuccess(date: Any?) {
                runOnUiThread {
                    Toast.makeText(mContext, "设置成功", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailed(date: Any?) {
                runOnUiThread {
                    Toast.makeText(mContext, "设置失败", Toast.LENGTH_LONG).show()
                }
            }
        })
    }


    /**
     * Plain tab form with default text styling. img_title is INVISIBLE rather than GONE, so it
     * keeps its layout space.
     */
    fun getTabView(textMsg: String): View {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null)
        val textView = view.findViewById<View>(R.id.txt_title) as TextView
        textView.text = textMsg
        view.findViewById<View>(R.id.img_title).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.img_tra).visibility = View.GONE
        return view
    }

    /**
     * Highlighted tab form: blue2 text at 18sp with img_title shown. img_tra stays hidden in both
     * forms.
     */
    fun getSelectTabView(textMsg: String): View {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null)
        val textView = view.findViewById<View>(R.id.txt_title) as TextView
        textView.text = textMsg
        textView.setTextColor(resources.getColor(R.color.blue2))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        view.findViewById<View>(R.id.img_title).visibility = View.VISIBLE
        view.findViewById<View>(R.id.img_tra).visibility = View.GONE
        return view
    }


    /**
     * Layout that onCreate passes to setContentView.
     */
    fun getLayout(): Int {
        return R.layout.question_book_list_activity
    }
}
