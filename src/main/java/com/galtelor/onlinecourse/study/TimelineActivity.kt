/*
 * Shows a month calendar pager above a list of timeline entries for one chosen day. onCreate sets
 * up the window, the pager and its adapter, and the list, then loads today's data and fills the
 * current, previous and next month labels. Tapping a day or swiping to another month calls
 * refreshClickDate. That method fetches the time axis for the date off the main thread, marks
 * every returned date on the calendar, and lists the entries whose date string equals the
 * requested one. Both adapters are created before the first refreshClickDate call, which their
 * lateinit use requires.
 */
package com.galtelor.onlinecourse.study

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.net.APIManager
import com.galtelor.onlinecourse.net.BaseHttpResult
import com.galtelor.onlinecourse.net.NetFunctionIdUtil
import com.galtelor.onlinecourse.onlinelive.BaseActivity
import com.galtelor.onlinecourse.study.adapter.TimeLineAdapter
import com.galtelor.onlinecourse.study.model.TimeLineListBean
import com.galtelor.onlinecourse.study_data.bean.GetTimeAxisBean
import com.galtelor.onlinecourse.util.ActivityManager
import com.galtelor.onlinecourse.util.HelpToolsUtil
import com.galtelor.onlinecourse.view.widget.Utils
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter
import com.galtelor.onlinecourse.view.widget.calendar.interf.OnSelectDateListener
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate
import com.galtelor.onlinecourse.view.widget.calendar.view.CalendarView
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager
import com.galtelor.onlinecourse.view.widget.calendar.view.TimeLineDayView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.sqrt

open class TimelineActivity : BaseActivity() {

    /**
     * Created in initCalendarView; the page listener and refreshClickDate both read it, so it must
     * exist before either runs.
     */
    lateinit var calendarAdapter: CalendarViewAdapter
    /**
     * Created in initColumnRecView and given the chosen day's entries by refreshClickDate.
     */
    lateinit var mColumnAdapter: TimeLineAdapter
    fun getLayout(): Int {
        return R.layout.time_line_activity
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HelpToolsUtil.showFullScreen(this)
        // Window features must be requested before setContentView, so this line has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayout())
        // The light status bar flag exists only from API 23, hence the check; layout-fullscreen
        // lets content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        HelpToolsUtil.showFullScreenTitleBar(this)
        ActivityManager.addActivity(this)
        initCalendar()
        initCalendarView()
        initColumnRecView()
        // Today as yyyy.MM.dd; refreshClickDate matches this exact string against each returned
        // entry's date, so both sides must use the same format.
        refreshClickDate(DateTimeFormatter.ofPattern("yyyy.MM.dd").format(LocalDateTime.now()))
        findViewById<TextView>(R.id.calendar_time_tv).setText(
            DateTimeFormatter.ofPattern("yyyy年MM月").format(LocalDateTime.now())
        );
        // The neighbour labels are derived by parsing back the text just set, so calendar_time_tv
        // must already hold a yyyy年MM月 string here.
        findViewById<TextView>(R.id.calendar_time_tv1).setText(
            getPreMonth(
                findViewById<TextView>(R.id.calendar_time_tv).getText() as String
            )
        );
        findViewById<TextView>(R.id.calendar_time_tv3).setText(
            getNestMonth(
                findViewById<TextView>(R.id.calendar_time_tv).getText() as String
            )
        );
    }

    fun initCalendar() {
        // The pager height is fixed at 210dp, converted through Utils.dpi2px.
        findViewById<MonthPager>(R.id.calendar_view).setViewHeight(
            Utils.dpi2px(
                mContext,
                210f
            )
        )
    }

    /**
     * Parses a yyyy年MM月 label, sets the month one lower and formats it back. Calendar is lenient
     * by default, so month 01 becomes month 12 of the previous year. Text that doesn't match the
     * pattern makes parse throw ParseException.
     */
    open fun getPreMonth(repeatDate: String): String {
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy年MM月")
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(sdf.parse(repeatDate))
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1)
        return sdf.format(calendar.getTime())
    }

    /**
     * Mirror of getPreMonth that adds one month; month 12 rolls over to month 01 of the following
     * year.
     */
    open fun getNestMonth(repeatDate: String): String {
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy年MM月")
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(sdf.parse(repeatDate))
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1)
        return sdf.format(calendar.getTime())
    }

    private fun initCalendarView() {
        val listener: OnSelectDateListener = object : OnSelectDateListener {


            override fun onSelectDate(date: CalendarDate) {
                // A tapped day reloads both the calendar marks and the list for that day.
                refreshClickDate(date.toStringFormatTypeTwo())
            }


            override fun onSelectOtherMonth(offset: Int) {
                // Passes the month offset to the pager so it moves to the neighbouring month.
                findViewById<MonthPager>(R.id.calendar_view).selectOtherMonth(offset)     //滑动选择其他月份日期
            }

        }
        //init calendarAdapter
        val dayView = TimeLineDayView(
            mContext,
            R.layout.custom_day_type3
        )
        calendarAdapter = CalendarViewAdapter(
            mContext,
            listener,
            CalendarAttr.WeekArrayType.Sunday,
            dayView
        )
        calendarAdapter.setOnCalendarTypeChangedListener { type ->
        }
        findViewById<MonthPager>(R.id.calendar_view).setAdapter(calendarAdapter)
        // Starts on the page that MonthPager treats as the current-day index.
        findViewById<MonthPager>(R.id.calendar_view).setCurrentItem(MonthPager.CURRENT_DAY_INDEX)
        // Fades pages as they leave the centre: alpha is sqrt(1 - |position|), so a page half off
        // screen (0.5) gets about 0.71 and a fully off page gets 0.
        findViewById<MonthPager>(R.id.calendar_view).setPageTransformer(false) { page, position ->
            page.alpha = sqrt(1 - abs(position))
        }
        findViewById<MonthPager>(R.id.calendar_view).addOnPageChangeListener(object : MonthPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Pager views are reused in a ring, so the adapter position is reduced modulo the
                // pager count; with 3 pagers, for example, position 1001 maps to pager 2.
                val view: CalendarView? = calendarAdapter.getPagers().get(position % calendarAdapter.getPagers().size)
                if (view != null) {
                    val date: CalendarDate = view.getSeedDate()
                    // getPreMonth and getNestMonth parse this text back, so it must stay in the
                    // year年month月 form.
                    findViewById<TextView>(R.id.calendar_time_tv).setText(
                        date.year.toString() + "年" + date.month + "月"
                    );
                    findViewById<TextView>(R.id.calendar_time_tv1).setText(
                        getPreMonth(
                            findViewById<TextView>(R.id.calendar_time_tv).getText() as String
                        )
                    );
                    findViewById<TextView>(R.id.calendar_time_tv3).setText(
                        getNestMonth(
                            findViewById<TextView>(R.id.calendar_time_tv).getText() as String
                        )
                    );
                    // Reloads the data for the seed date of the newly shown month.
                    refreshClickDate(date.toStringFormatTypeTwo())
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    private fun initColumnRecView() {
        findViewById<RecyclerView>(R.id.column_recview).setLayoutManager(
            LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false
            )
        )
        mColumnAdapter = TimeLineAdapter(mContext)
        findViewById<RecyclerView>(R.id.column_recview).setAdapter(mColumnAdapter)
    }
    fun refreshClickDate(time: String) {

        // The request runs on a new thread and its result is delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
            .onGetTimeAxis(time)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<BaseHttpResult<GetTimeAxisBean>> {
                override fun onSubscribe(s: Subscription) {
                    // Asks for exactly one item, so at most one response per call is handled.
                    s.request(1)
                }

                override fun onNext(t: BaseHttpResult<GetTimeAxisBean>) {
                    // A non-success result changes nothing, and the previous marks and list stay
                    // on screen.
                    if (t.isSuccess) {
                        val list = t.data.timeAxis
                        var dataList: MutableList<TimeLineListBean.TimeLineBean> = ArrayList()
                        val map: HashMap<String, String> = HashMap()
                        // Each returned date goes into the mark map with value "0", and a repeated
                        // date just overwrites its key. Only the list for a date equal to time is
                        // kept. If several match, the last one wins; if none match, dataList stays
                        // empty.
                        list.forEach { timeLineListBean ->
                            map[timeLineListBean.date]="0"
                            if (time == timeLineListBean.date) {
                                dataList = timeLineListBean.dataList
                            }
                        }
                        // observeOn already delivers on the main thread, so this block runs right
                        // away.
                        runOnUiThread {
                            calendarAdapter.setMarkData(map)
                            mColumnAdapter.setData(dataList)
                            // An empty list, including the case where no date matched, shows the
                            // empty_ll placeholder instead.
                            if (dataList.size == 0) {
                                findViewById<LinearLayout>(R.id.empty_ll).visibility = View.VISIBLE
                            } else {
                                findViewById<LinearLayout>(R.id.empty_ll).visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onError(t: Throwable) {

                }

                override fun onComplete() {

                }
            })

    }

     companion object {

        fun start(context: Context) {
            // Builds an explicit intent with no extras that targets this activity.
            val intent = Intent()
            intent.setClass(context, TimelineActivity::class.java)
            context.startActivity(intent)
        }
    }
}
