/*
 * Loads a course's study calendar, lets the user choose which future days to study and a daily
 * time, and sends the choices back. On create it reads the course id and type from the launching
 * intent and requests the plan. The reply fills the calendar list and the map returned by
 * Utils.loadClickAbleData(), then builds the paging month calendar. Tapping a future day toggles
 * that day in both the map and the list. Each tap or page change also fetches that month's
 * playback and reserve dates as calendar marks. The finish button posts the selected dates with
 * the time, and a successful reply closes the screen.
 */
package com.galtelor.onlinecourse.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.SetStudyTimeBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetMyBjyListBean;
import com.galtelor.onlinecourse.result.GetMyBjyMonthBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;
import com.galtelor.onlinecourse.view.SetStudyTimeView;
import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter;
import com.galtelor.onlinecourse.view.widget.calendar.interf.OnSelectDateListener;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.CalendarView;
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SetStudyTimeActivity extends BaseActivity{
    private LinearLayout mBackLl;
    private TextView mTvTitle;
    private ImageView mIvLeft;
    private TextView mTvMonth;
    private ImageView mIvRight;
    private LinearLayout mCalenderTitle;
    private RelativeLayout mCalendarLl0;
    private View mCalendarLl0Bg;
    private RelativeLayout mCalendarLl1;
    private View mCalendarLl1Bg;
    private RelativeLayout mCalendarLl2;
    private View mCalendarLl2Bg;
    private RelativeLayout mCalendarLl3;
    private View mCalendarLl3Bg;
    private RelativeLayout mCalendarLl4;
    private View mCalendarLl4Bg;
    private RelativeLayout mCalendarLl5;
    private View mCalendarLl5Bg;
    private RelativeLayout mCalendarLl6;
    private View mCalendarLl6Bg;
    private MonthPager monthPager;
    private RelativeLayout mRlDayStudyTime;
    private TextView mTvTime;
    private TextView mTvFinishSet;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    private SetStudyTimeView customDayView;
    /**
     * Date string mapped to "0" for playback dates or "1" for reserve dates. It is only ever added
     * to, so marks from earlier months stay. A date in both lists ends as "1" because reserve
     * dates are written second.
     */
    HashMap<String, String> markData = new HashMap<>();
    private String id;
    /**
     * Course type, sent as the courseType query parameter and again in the update call.
     */
    private String type;
    /**
     * Daily time in "HH:mm" form, first from the server and then replaced by any picker choice;
     * sent as-is on finish.
     */
    private String studyTime;
    /**
     * Plan entries from the server; null until request 1 succeeds, which is why the finish button
     * returns early on null.
     */
    private List<SetStudyTimeBean.CalendarBean> calendar;
    //显示的日期
    private String showData;

    /**
     * The "id" and "type" extras written here are the keys initData reads back.
     */
    public static void start(Context context, String id, String type) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.setClass(context, SetStudyTimeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, which writes mTvMonth, and before initListener, which
        // sets listeners on the found views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_study_time);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvMonth = (TextView) findViewById(R.id.tv_month);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mCalenderTitle = (LinearLayout) findViewById(R.id.calender_title);
        mCalendarLl0 = (RelativeLayout) findViewById(R.id.calendar_ll_0);
        mCalendarLl0Bg = findViewById(R.id.calendar_ll_0_bg);
        mCalendarLl1 = (RelativeLayout) findViewById(R.id.calendar_ll_1);
        mCalendarLl1Bg = findViewById(R.id.calendar_ll_1_bg);
        mCalendarLl2 = (RelativeLayout) findViewById(R.id.calendar_ll_2);
        mCalendarLl2Bg = findViewById(R.id.calendar_ll_2_bg);
        mCalendarLl3 = (RelativeLayout) findViewById(R.id.calendar_ll_3);
        mCalendarLl3Bg = findViewById(R.id.calendar_ll_3_bg);
        mCalendarLl4 = (RelativeLayout) findViewById(R.id.calendar_ll_4);
        mCalendarLl4Bg = findViewById(R.id.calendar_ll_4_bg);
        mCalendarLl5 = (RelativeLayout) findViewById(R.id.calendar_ll_5);
        mCalendarLl5Bg = findViewById(R.id.calendar_ll_5_bg);
        mCalendarLl6 = (RelativeLayout) findViewById(R.id.calendar_ll_6);
        mCalendarLl6Bg = findViewById(R.id.calendar_ll_6_bg);
        monthPager = (MonthPager) findViewById(R.id.date_mon_view);
        mRlDayStudyTime = (RelativeLayout) findViewById(R.id.rl_day_study_time);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvFinishSet = (TextView) findViewById(R.id.tv_finish_set);

        // Fixes the pager height at 210 dp, converted to pixels for this screen.
        monthPager.setViewHeight(Utils.dpi2px(mContext, 210));
    }

    private void initData() {
        // Shows the current month before any reply arrives; onPageSelected later replaces it with
        // the year年month月 form.
        String timeyyyyMM = HelpToolsUtil.getTimeyyyyMM(new Date());
        mTvMonth.setText(timeyyyyMM);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Request id 1 routes the reply to case 1 of getData; the URL is the plan endpoint with
        // the course id and "&courseType=" plus type appended.
        request(new HashMap<>(), NetFunctionIdUtil.GET_COURSE_STUDY_TIME + id + "&courseType=" + type, 1);
    }

    @Override
    public void getData(String result, int id) {
        super.getData(result, id);
        switch (id) {
            case 1:
                Log.e("TAG", "获取学习时间--->" + result);
                SetStudyTimeBean  setStudyTimeBean = new Gson().fromJson(result, SetStudyTimeBean.class);
                // If the bean is null, none of the setup below runs, so calendar stays null and
                // the finish button does nothing.
                if (setStudyTimeBean != null) {
                    calendar = setStudyTimeBean.getCalendar();
                    studyTime = setStudyTimeBean.getStudyTime();
                    mTvTime.setText(studyTime);
                    // Must come before the loop, because the loop calls calendarAdapter, which
                    // this creates.
                    initCalendarView();
                    for (int i = 0; i < calendar.size(); i++) {
                        String date = calendar.get(i).getDate();
                        String isHaveStudy = calendar.get(i).getIsHaveStudy();
                        // Only "1" and "0" are copied into the shared map. For example, an entry
                        // with isHaveStudy "1" maps its date to "1"; any other value leaves that
                        // date's previous entry untouched.
                        if ("1".equals(isHaveStudy)){
                            Utils.loadClickAbleData().put(date,"1");
                        }else if ("0".equals(isHaveStudy)){
                            Utils.loadClickAbleData().put(date,"0");
                        }
                        // Redraws once per entry, inside the loop, so the calendar reflects the
                        // map after each write.
                        calendarAdapter.invalidateCurrentCalendar();
                    }
                }
                break;
            case 2:
                Log.e("TAG", "设置学习时间--->" + result);
                showToast("完成设置");
                finish();
                break;
        }
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving the pager position down by one shows the previous month; the right arrow
                // below adds one.
                int currentPosition = monthPager.getCurrentPosition();
                monthPager.setCurrentItem(currentPosition - 1);
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = monthPager.getCurrentPosition();
                monthPager.setCurrentItem(currentPosition + 1);
            }
        });
        //点击日期回调
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Only dates after today, as flagged by "isTodayAfter" equal to "1", react to a
                // tap. The shared map toggles between "1" and "0", and an absent entry becomes
                // "1". The calendar entry's "isHaveStudy" follows the new map value.
                String dateString = date.toString();
                Log.e("TAG","选中时间--->"+dateString);
                // Worked case: a future date whose map value is "1" becomes "0", and its entry's
                // isHaveStudy becomes "0", so the finish button leaves it out. Past dates match no
                // branch here and stay unchanged.
                for (int i = 0; i < calendar.size(); i++) {
                    if (dateString.equals(calendar.get(i).getDate()) && "1".equals(calendar.get(i).getIsTodayAfter())){
                        String dateStr = date.toString();
                        if (Utils.loadClickAbleData().get(dateStr)==null){
                            Utils.loadClickAbleData().put(dateStr,"1");
                        }else if ("0".equals(Utils.loadClickAbleData().get(dateStr))){
                            Utils.loadClickAbleData().put(dateStr,"1");
                        }else {
                            Utils.loadClickAbleData().put(dateStr,"0");
                        }
                        calendar.get(i).setIsHaveStudy(Utils.loadClickAbleData().get(dateStr));
                        calendarAdapter.invalidateCurrentCalendar();
                    }
                }
                //点击日期回调
                refreshClickDate(dateString);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //点击上个月、下个月按钮回调
                monthPager.selectOtherMonth(offset);
            }
        };
        mRlDayStudyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker only updates studyTime and the label; nothing is sent until the
                // finish button.
                PickerTool.initLunarHourAndMinPicker(mContext, new PickerTool.onTimePickerListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // A 24-hour pattern, so 7:05 in the evening is stored as "19:05".
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        studyTime = sdf.format(date);
                        Log.e("TAG", "时间--->" + studyTime);
                        mTvTime.setText(studyTime);
                    }
                });
            }
        });
        mTvFinishSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendar == null) {
                    return;
                }
                // Collects selected dates in calendar order, comma-separated: entries A("1"),
                // B("0"), C("1") give "A,C". If none are selected, the empty string is sent.
                String date = "";
                for (int i = 0; i < calendar.size(); i++) {
                    if ("1".equals(calendar.get(i).getIsHaveStudy())) {
                        if (TextUtils.isEmpty(date)) {
                            date = calendar.get(i).getDate();
                        } else {
                            date = date + "," + calendar.get(i).getDate();
                        }
                    }
                }
                // Sends studyTime as currently held, which is still the server value if the picker
                // was never used.
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateCourseStudyTime(id, type, studyTime, date)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                // A reactive-streams subscriber receives nothing until it
                                // requests, so this asks for the single reply.
                                s.request(1);
                            }
                            @Override
                            public void onNext(BaseHttpResult result) {
                                DialogMaker.dismissProgressDialog();
                                if (result.isSuccess()) {
                                    // Only on success: the data is serialized, or "" if absent,
                                    // and passed to getData as id 2, which shows a toast and
                                    // finishes. A failure or error leaves the screen open with no
                                    // message.
                                    getData(result.getData() != null ? new Gson().toJson(result.getData()) : "", 2);
                                }
                            }
                            @Override
                            public void onError(Throwable t) {
                            }
                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    private void initCalendarView() {
        // Runs initListener a second time, re-registering the click handlers and creating a new
        // onSelectDateListener. The adapter built below receives that new listener.
        initListener();

        // 自定义日历item
        customDayView = new SetStudyTimeView(mContext, R.layout.set_study_day);

        // Weeks start on Sunday, and each day cell is drawn with the set_study_day layout through
        // SetStudyTimeView.
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {

            }
        });
        initMonthPager();
        // Hands Utils a fresh empty map after the pager is set up, separate from this activity's
        // markData.
        Utils.setMarkData(new HashMap<>());

    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Opens the pager on the page for the current month.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by distance from center: position 0 gives alpha 1, ±0.5 gives
                // sqrt(0.5) ≈ 0.71, and ±1 gives 0.
                float alphaValue = 1 - Math.abs(position);
                page.setAlpha((float) Math.sqrt(alphaValue));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ArrayList<CalendarView> pagers = calendarAdapter.getPagers();
                // The adapter reuses a small set of views, so the page position is reduced modulo
                // their count: with 3 views, position 1000 uses view 1000 % 3 = 1.
                if (pagers.get(position % pagers.size()) != null) {
                    CalendarDate date = pagers.get(position % pagers.size()).getSeedDate();
                    mTvMonth.setText(date.getYear() + "年" + date.getMonth() + "月");
                    // Requests marks for the first day of the shown month, with the month
                    // zero-padded: month 3 becomes "03", while month 11 stays "11".
                    refreshMonthDate(date.getYear() + "-" + (date.getMonth() < 10 ? "0" + date.getMonth() : date.getMonth()) + "-01");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     *  点击日期回调
     * @param date 具体时间
     */
    private void refreshClickDate(String date){
        // Keeps the last tapped date; nothing in this class reads it back.
        showData  = date;
        // Passes the full tapped date, not the first of its month, to the month-mark request.
        refreshMonthDate(date);
        // Fetches the day's list for the tapped date on a new thread, with the result delivered on
        // the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMyBjyList(date)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMyBjyListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMyBjyListBean> result) {
                        // Dismisses any progress dialog whether or not the call succeeded.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            result.getData().getPlanCourseInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取当月所有的日期 状态
     * @param time 当前时间
     */
    private void refreshMonthDate(String time) {
        // Fetches playback and reserve dates for the month containing time, with the result
        // handled on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMyBjyMonth(time)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMyBjyMonthBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult<GetMyBjyMonthBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            List<String> recordList = result.getData().getPlayback();
                            List<String> scheduleList = result.getData().getReserve();
                            // Either list may be null; a null list is skipped and the other is
                            // still applied.
                            if (recordList != null) {
                                for (String item : recordList) {
                                    markData.put(item,"0");
                                }
                            }
                            if (scheduleList != null) {
                                for (String item : scheduleList) {
                                    markData.put(item,"1");
                                }
                            }
                            // Pushes the merged marks to the calendar only on success; a failed
                            // call leaves the earlier marks in place.
                            initMarkData();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {

                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 刷新界面
     */
    private void initMarkData() {
        // onNext already runs on the main thread because of observeOn, so runOnUiThread runs this
        // immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes the same growing markData instance each time, so the adapter sees every
                // mark gathered so far.
                calendarAdapter.setMarkData(markData);
            }
        });
    }
}
