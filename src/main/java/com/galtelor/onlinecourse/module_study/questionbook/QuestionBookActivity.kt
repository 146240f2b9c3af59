/*
 * Shows a member's wrong-question records in two tabs: a calendar tab that marks days with records
 * beside a date-grouped list, and a course tab that lists records by course. onCreate builds the
 * views, then sends requests through NetRequestHelper.questionGet whose success callbacks fill the
 * adapters on the UI thread. The date request also fills IndexMap, which the calendar's date
 * listener reads to scroll the list to the tapped day. Paging the month pager updates three month
 * labels and requests that month's records again. The adapters are created before any request is
 * sent, so the callbacks always find them initialised.
 */
package com.galtelor.onlinecourse.module_study.questionbook

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.module_study.questionbook.model.TopLayoutManager
import com.galtelor.onlinecourse.module_study.questionbook.model.errorInfo
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.net.NetRequestHelper
import com.galtelor.onlinecourse.net.interfaces.IRequestListener
import com.galtelor.onlinecourse.onlinelive.BaseActivity
import com.galtelor.onlinecourse.util.ACacheDataUtil
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.HelpToolsUtil
import com.galtelor.onlinecourse.view.widget.Utils
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter
import com.galtelor.onlinecourse.view.widget.calendar.interf.IDayRenderer
import com.galtelor.onlinecourse.view.widget.calendar.interf.OnSelectDateListener
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate
import com.galtelor.onlinecourse.view.widget.calendar.view.CalendarView
import com.galtelor.onlinecourse.view.widget.calendar.view.CustomDayView
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

import kotlin.properties.Delegates

open class QuestionBookActivity : BaseActivity() {

    /**
     * Backs the course tab's list (type_recyclerview), while mColumnAdapter backs the calendar
     * tab's date-grouped list (column_recview); both are assigned in initColumnRecView, and
     * touching them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mCourseAdapter: QuestionNoteAdapter
    lateinit var mColumnAdapter: QuestionNoteAdapter
    /**
     * Assigned in initCalendarView and read later by the collapse toggle in initView and by the
     * refreshClickDate success callback.
     */
    lateinit var calendarAdapter: CalendarViewAdapter
    /**
     * Keys are the tab tags as strings ("0", "1"), because the tags are stored as Int and the
     * listener looks them up with "" + tab.tag.
     */
    val Tabmap:LinkedHashMap<String,String> = LinkedHashMap()

    var showWeek: Boolean by Delegates.notNull()

    companion object {
        // Builds an explicit intent with no extras, so the screen's data depends only on the
        // member id cached in ACacheDataUtil.
        fun start(context: Context) {
            var intent = Intent()
            intent.setClass(context, QuestionBookActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HelpToolsUtil.showFullScreen(this)
        // Window features must be requested before setContentView, otherwise the framework throws
        // AndroidRuntimeException.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayout())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, content is laid out under the status bar and the status-bar
            // icons are drawn dark; the version check is needed because
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR first exists at API 23.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        HelpToolsUtil.showFullScreenTitleBar(this)

        ActivityManager.addActivity(this)

        // Order matters: the calendar adapter and both list adapters must exist before the
        // requests below are sent, because their callbacks write into them.
        initView()
        initCalendar()
        initCalendarView()
        initColumnRecView()
        // The first load sends the parameter's default dateStr, before any month has been paged.
        refreshClickDate()
        getCourseData()
        getCourseDataByType()
        // Runs last, and selecting tab 0 here is what decides which of the two panels starts out
        // visible.
        initTabLayout()

        // The current month is formatted with the same yyyy年MM月 pattern that getPreMonth and
        // getNestMonth parse. If either side changes, sdf.parse throws ParseException.
        findViewById<TextView>(R.id.calendar_time_tv).text = DateTimeFormatter.ofPattern("yyyy年MM月").format(LocalDateTime.now())
        findViewById<TextView>(R.id.calendar_time_tv1).text = getPreMonth(findViewById<TextView>(R.id.calendar_time_tv).text as String)
        findViewById<TextView>(R.id.calendar_time_tv3).text = getNestMonth(findViewById<TextView>(R.id.calendar_time_tv).text as String)
    }

    /**
     * Parses the label, subtracts one from MONTH and formats the result again; the default lenient
     * Calendar rolls the year over, so a January label gives December of the year before.
     */
    open fun getPreMonth(repeatDate: String ): String {
        val sdf = SimpleDateFormat("yyyy年MM月")
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(repeatDate)
        calendar[Calendar.MONTH] = calendar[Calendar.MONTH] - 1
        return sdf.format(calendar.time)
    }


    // 获取下一个月
    open fun getNestMonth(repeatDate: String ): String {
        // Mirror of getPreMonth with +1, so a December label rolls over to January of the next
        // year.
        val sdf = SimpleDateFormat("yyyy年MM月")
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse(repeatDate)
        calendar[Calendar.MONTH] = calendar[Calendar.MONTH] + 1
        return sdf.format(calendar.time)
    }

    fun initView() {
        findViewById<ConstraintLayout>(R.id.shouqi).setOnClickListener {
            // Acts as a toggle: in week mode it expands to the full month at 210dp, the same
            // height set in initCalendar; otherwise it collapses to a single week row at 35dp. The
            // label and arrow are flipped to match.
            if (calendarAdapter.calendarType == CalendarAttr.CalendarType.WEEK){
                calendarAdapter.switchToMonth()
                var p:ViewGroup.LayoutParams = findViewById<MonthPager>(R.id.calendar_view).layoutParams
                p.height = Utils.dpi2px(mContext,210f)
                findViewById<MonthPager>(R.id.calendar_view).layoutParams = p
                findViewById<TextView>(R.id.shouqi_txt).text = "收起"
                findViewById<ImageView>(R.id.shouqi_arrow).setBackgroundResource(R.drawable.question_arrow_up)
            }else{
                calendarAdapter.switchToWeek(0)
                var p:ViewGroup.LayoutParams = findViewById<MonthPager>(R.id.calendar_view).layoutParams
                p.height = Utils.dpi2px(mContext,35f)
                findViewById<MonthPager>(R.id.calendar_view).layoutParams = p
                findViewById<TextView>(R.id.shouqi_txt).text = "展开"
                findViewById<ImageView>(R.id.shouqi_arrow).setBackgroundResource(R.drawable.question_arrow_down)
            }

        }
    }

    /**
     * Removing all tabs and listeners first means a repeated call doesn't add duplicate tabs or
     * stack a second tabSelectedListener.
     */
    fun initTabLayout() {
        Tabmap["0"] = "日历"
        Tabmap["1"] = "课程"

        findViewById<TabLayout>(R.id.tl_channel).removeAllTabs()
        findViewById<TabLayout>(R.id.tl_channel).clearOnTabSelectedListeners()
        val baseTabItem = findViewById<TabLayout>(R.id.tl_channel).newTab()
        // The Int tag is how the listener tells the tabs apart and looks up their labels in
        // Tabmap.
        baseTabItem.tag = 0
        findViewById<TabLayout>(R.id.tl_channel).addTab(baseTabItem)

        val baseTabItem1 = findViewById<TabLayout>(R.id.tl_channel).newTab()
        baseTabItem1.tag = 1
        findViewById<TabLayout>(R.id.tl_channel).addTab(baseTabItem1)

        // Tab 0 gets the selected-style view straight away, because the listener is attached only
        // afterwards and doesn't fire for the tab that is already current.
        findViewById<TabLayout>(R.id.tl_channel).getTabAt(0)?.customView = getSelectTabView(Tabmap["0"]!!)
        findViewById<TabLayout>(R.id.tl_channel).getTabAt(1)?.customView = getTabView(Tabmap["1"]!!)

        findViewById<TabLayout>(R.id.tl_channel).addOnTabSelectedListener(tabSelectedListener)
        findViewById<TabLayout>(R.id.tl_channel).selectTab(findViewById<TabLayout>(R.id.tl_channel).getTabAt(0))
    }

    fun initCalendar() {
        // Matches the expanded height used by the collapse toggle, so the pager first appears in
        // its month state.
        findViewById<MonthPager>(R.id.calendar_view).setViewHeight(Utils.dpi2px(mContext, 210f))
    }

    /**
     * Each selection change swaps the custom views: the newly selected tab is rebuilt with
     * getSelectTabView and the old one with getTabView. Clearing customView first detaches the old
     * view before the new one is attached.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView = null
            tab.customView = Tabmap["" + tab.tag]?.let { getTabView(it) }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.customView = null
            tab.customView = Tabmap["" + tab.tag]?.let { getSelectTabView(it) }
            // Tag 0 shows the calendar panel (ll_type1) and hides the course list; any other tag
            // does the reverse.
            if ("0".equals(""+tab.tag) ){
                findViewById<LinearLayout>(R.id.ll_type1).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.type_recyclerview).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.ll_type1).visibility = View.GONE
                findViewById<RecyclerView>(R.id.type_recyclerview).visibility = View.VISIBLE
            }
        }
    }

    private fun initCalendarView() {

        //日历改变监听
        val listener = object : OnSelectDateListener {
            override fun onSelectDate(date: CalendarDate) {
                var str = date.toString()
                // The key is date.toString(), so it must match the dateStr strings the server
                // returns and refreshClickDate stores. A day with no entry leaves the list where
                // it is.
                IndexMap[str]?.let { findViewById<RecyclerView>(R.id.column_recview).smoothScrollToPosition(it) }
            }

            override fun onSelectOtherMonth(offset: Int) {
                // 偏移量 -1表示上个月，1表示下个月
                findViewById<MonthPager>(R.id.calendar_view).selectOtherMonth(offset)
            }
        }

        val dayView = CustomDayView(mContext, R.layout.custom_day_type2)
        // Weeks in the grid start on Sunday.
        this.calendarAdapter = CalendarViewAdapter(mContext, listener, CalendarAttr.WeekArrayType.Sunday, dayView as IDayRenderer)
        calendarAdapter.setOnCalendarTypeChangedListener { }

        findViewById<MonthPager>(R.id.calendar_view).adapter = calendarAdapter
        findViewById<MonthPager>(R.id.calendar_view).setCurrentItem(MonthPager.CURRENT_DAY_INDEX)
        // Page opacity is sqrt(1 - |position|): a centred page is 1, a page half off screen is
        // sqrt(0.5) ≈ 0.71, and a page fully off screen is 0.
        findViewById<MonthPager>(R.id.calendar_view).setPageTransformer(false){ page, position ->
            page.alpha = (Math.sqrt((1 - Math.abs(position)).toDouble())).toFloat()
        }

        findViewById<MonthPager>(R.id.calendar_view).addOnPageChangeListener(object : MonthPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The adapter reuses a small set of CalendarView pages, so the pager position is
                // mapped onto them with a modulo; with 3 pages, position 1000 maps to index 1.
                val calendars: ArrayList<CalendarView> = calendarAdapter.pagers
                if (calendars[position % calendars.size] != null) {
                    val calendarView: CalendarView = calendars[position % calendars.size]
                    val date = calendarView.getSeedDate()
                    // The label is built by concatenation and then fed to
                    // getPreMonth/getNestMonth, so it must stay parseable by the yyyy年MM月 pattern.
                    findViewById<TextView>(R.id.calendar_time_tv).text = "" + date!!.year + "年" + date.month + "月"
                    findViewById<TextView>(R.id.calendar_time_tv1).text = getPreMonth(findViewById<TextView>(R.id.calendar_time_tv).text as String)
                    findViewById<TextView>(R.id.calendar_time_tv3).text = getNestMonth(findViewById<TextView>(R.id.calendar_time_tv).text as String)

                    // Each newly shown month triggers a fresh request for that month's records,
                    // which replaces the list and the calendar marks.
                    refreshClickDate(date.getYYYYMM())
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Maps a date string to the adapter position of that date's header row in mColumnAdapter's
     * flattened list; filled in refreshClickDate and read by onSelectDate.
     */
    var IndexMap: LinkedHashMap<String, Int> = LinkedHashMap()

    private fun initColumnRecView() {
        //上下专栏
        findViewById<RecyclerView>(R.id.column_recview).layoutManager = TopLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mColumnAdapter = QuestionNoteAdapter(mContext)
        findViewById<RecyclerView>(R.id.column_recview).adapter = mColumnAdapter
        // Items in the calendar-tab list also pass their dateStr to the detail screen, while the
        // course-tab items below don't.
        mColumnAdapter.setListener { bean ->
            QuestionBookListActivity.start(mContext, bean.courseId, bean.courseType, bean.courseName, bean.dateStr)
        }

        findViewById<RecyclerView>(R.id.type_recyclerview).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mCourseAdapter = QuestionNoteAdapter(mContext)
        findViewById<RecyclerView>(R.id.type_recyclerview).adapter = mCourseAdapter
        mCourseAdapter.setListener { bean ->
            QuestionBookListActivity.start(mContext, bean.courseId, bean.courseType, bean.courseName)
        }
    }

    /**
     * Requests one set of dated records, flattens the groups into one list with header rows,
     * records each header's position in IndexMap, and marks each returned date on the calendar.
     */
    fun refreshClickDate(dateStr: String = "") {
        val gsonParamsVo1 = LinkedHashMap<String, Any>()
        // memberid goes into both the parameter map and the data map; the same pattern is used by
        // the other requests.
        gsonParamsVo1["memberid"] = ACacheDataUtil.getInstance().memberId
        val gsonDataVo1 = LinkedHashMap<String, Any>()
        gsonDataVo1["memberid"] = ACacheDataUtil.getInstance().memberId
        gsonDataVo1["dateStr"] = dateStr

        NetRequestHelper.questionGet(gsonParamsVo1, gsonDataVo1, NetFunctionIdUtil.GET_COURSE_ERROR_DATE, object : IRequestListener {
            override fun onSuccess(response: Any) {
                val gson = Gson()
                val jsonObject: JsonObject = gson.fromJson(response.toString(), JsonObject::class.java);
                // The errorSubjectDateList array is read as a list of groups, each holding a
                // dateStr and its errorInfoList.
                val jsonBean      = gson.fromJson<List<errorInfo>>(jsonObject.get("errorSubjectDateList"), object : TypeToken<List<errorInfo>>(){}.type);
                var mData = ArrayList<errorInfo.ErrorInfoListBean>()
                var index = 0
                val dateMap = HashMap<String, String>()
                // Flattening example: group A with 2 items, then group B with 1. Rows become
                // A-header 0, items 1–2, B-header 3, item 4, so IndexMap gets A→0 and B→3, because
                // index counts the items too.
                for (bean in jsonBean) {
                    // Only the presence of a date key matters for marking; every marked day gets
                    // the same value "0".
                    dateMap[bean.dateStr] = "0"

                    var errorInfoListBean = errorInfo.ErrorInfoListBean()
                    errorInfoListBean.isHead = true
                    errorInfoListBean.dateStr = bean.dateStr
                    IndexMap["" + errorInfoListBean.dateStr] = index++
                    mData.add(errorInfoListBean)

                    for (info in bean.errorInfoList) {
                        mData.add(info)
                        index++
                    }
                }

                // View and adapter updates are posted with runOnUiThread, so they run on the main
                // thread whatever thread the listener is called on.
                runOnUiThread {
                    calendarAdapter.setMarkData(dateMap)
                    mColumnAdapter.setData(mData)
                    // An empty result shows the noquestion_ll placeholder instead of the list.
                    if (mData.size == 0){
                        findViewById<LinearLayout>(R.id.noquestion_ll).visibility = View.VISIBLE
                    }else{
                        findViewById<LinearLayout>(R.id.noquestion_ll).visibility = View.GONE
                    }
                }
            }

            override fun onFailed(response: Any) {
                System.out.println(123123)
            }
        })
    }

    /**
     * Loads the course-grouped records from errorSubjectList as a flat list straight into the
     * course tab's adapter, with no header rows or index map.
     */
    fun getCourseData() {
        val gsonParamsVo1 = LinkedHashMap<String, Any>()
        gsonParamsVo1["memberid"] = ACacheDataUtil.getInstance().memberId
        val gsonDataVo1 = LinkedHashMap<String, Any>()
        gsonDataVo1["memberid"] = ACacheDataUtil.getInstance().memberId

        NetRequestHelper.questionGet(gsonParamsVo1, gsonDataVo1, NetFunctionIdUtil.GET_COURSE_ERROR, object : IRequestListener {
            override fun onSuccess(response: Any) {
                val gson = Gson()
                val jsonObject: JsonObject = gson.fromJson(response.toString(), JsonObject::class.java);
                val jsonBean      = gson.fromJson<List<errorInfo.ErrorInfoListBean>>(jsonObject.get("errorSubjectList"), object : TypeToken<List<errorInfo.ErrorInfoListBean>>(){}.type);
                System.out.println(12123)
                runOnUiThread {
                    mCourseAdapter.setData(jsonBean)
                }
            }

            override fun onFailed(response: Any) {
                System.out.println(123123)
            }
        })
    }

    fun getCourseDataByType() {

        val gsonParamsVo1 = LinkedHashMap<String, Any>()
        gsonParamsVo1["memberid"] = ACacheDataUtil.getInstance().memberId
        gsonParamsVo1["courseid"] = 160
        gsonParamsVo1["coursetype"] = 1
        val gsonDataVo1 = LinkedHashMap<String, Any>()
        gsonDataVo1["memberid"] = ACacheDataUtil.getInstance().memberId
        gsonDataVo1["courseid"] = 160
        gsonDataVo1["coursetype"] = 1
        gsonDataVo1["errorType"] = "0"

        NetRequestHelper.questionGet(gsonParamsVo1, gsonDataVo1, NetFunctionIdUtil.GET_COURSE_ERROR, object : IRequestListener {
            override fun onSuccess(response: Any) {
                val gson = Gson()
                val jsonObject: JsonObject = gson.fromJson(response.toString(), JsonObject::class.java);
                System.out.println(12123)
            }

            override fun onFailed(response: Any) {
                System.out.println(123123)
            }
        })
    }

    /**
     * The unselected look keeps img_title INVISIBLE rather than GONE, so it still takes up space
     * and the tab's width doesn't jump when it switches to the selected view.
     */
    fun getTabView(textMsg: String): View {
        // Inflating with a null parent means the root's layout_* attributes are ignored; TabLayout
        // then applies its own layout params to the custom view.
        val v: View = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null)
        val txt_title = v.findViewById<TextView>(R.id.txt_title)
        txt_title.text = textMsg
        v.findViewById<ImageView>(R.id.img_title).visibility = View.INVISIBLE
        v.findViewById<ImageView>(R.id.img_tra).visibility = View.GONE
        return v
    }

    /**
     * Same layout as getTabView, but with blue2 text at 18sp and img_title shown, which marks the
     * current tab.
     */
    fun getSelectTabView(textMsg: String): View {
        val v: View = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null)
        val txt_title = v.findViewById<TextView>(R.id.txt_title)
        txt_title.text = textMsg
        txt_title.setTextColor(resources.getColor(R.color.blue2))
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        v.findViewById<ImageView>(R.id.img_title).visibility = View.VISIBLE
        v.findViewById<ImageView>(R.id.img_tra).visibility = View.GONE
        return v
    }

    //初始化布局
    fun getLayout(): Int {
        // The layout given to setContentView in onCreate; every findViewById call in this class
        // looks up ids inside this layout.
        return R.layout.question_book_main_activity
    }


}
