/*
 * Shows the learner's study-plan home screen: a seven-day strip around today, a two-page progress
 * pager, the planned course list, an unread-message badge and shortcut buttons to other study
 * screens. The flow starts in onCreate, which binds views and fills the strip. onResume and
 * pull-to-refresh call initData, which posts the checked date to the study-plan endpoint. The
 * parsed response is stored in courseInfo and drives the visible panels, the day markers, the
 * progress fragments and the course adapter. Day taps, popup actions and dialog confirmations
 * change checkedDate or the plan on the server, then call initData again to redraw from a fresh
 * response.
 */
package com.galtelor.onlinecourse.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.CacheManageActivity;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.bjy.StudyContentActivity;
import com.galtelor.onlinecourse.home.message.MessageActivity;
import com.galtelor.onlinecourse.home.message.model.PushTypeListBean;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_study.questionbook.QuestionBookActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.HomeBaseActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.services.TimerService;
import com.galtelor.onlinecourse.study.adapter.StudyCourseAdapter;
import com.galtelor.onlinecourse.study.fragment.CircleProgressFragment;
import com.galtelor.onlinecourse.study.model.PlanCourseInfo;
import com.galtelor.onlinecourse.study.model.StudyCourseInfo;
import com.galtelor.onlinecourse.study_data.ExamReportListActivity;
import com.galtelor.onlinecourse.study_data.StudyProgressActivity;
import com.galtelor.onlinecourse.study_data.TimeManageActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The activity is its own click listener for most views and its own page-change listener for the
 * progress pager, so those callbacks share the fields below.
 */
public class NewStudyActivity extends HomeBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private TextView unread_txt;
    private TextView studyTime;
    private MaxRecyclerView recyclerView;
    private ViewPager circleProgressVp;
    private LinearLayout addPlan;
    private SwipeRefreshLayout swipelayout;

    /**
     * Receives the year-month label stored in mouthMap for whatever date is currently checked.
     */
    private TextView yearMouth;
    private TextView day1;
    private TextView day2;
    private TextView day3;
    private TextView day4;
    private TextView day5;
    private TextView day6;
    private TextView day7;
    /**
     * One marker per strip slot; setDataView shows a marker when the server reports a non-zero
     * finish count for that slot's date.
     */
    private ImageView circle1;
    private ImageView circle2;
    private ImageView circle3;
    private ImageView circle4;
    private ImageView circle5;
    private ImageView circle6;
    private ImageView circle7;
    private TextView week1;
    private TextView week2;
    private TextView week3;
    private TextView week4;
    private TextView week5;
    private TextView week6;
    private TextView week7;

    /**
     * Date sent as dateStr on every plan request, in formatter's yyyy-MM-dd form; it must match
     * the keys of mouthMap and dateMap for the label and markers to resolve.
     */
    private String checkedDate;
    /**
     * Scratch calendar for initCalendar; when that method finishes it holds the date three days
     * after the current day, not the current day.
     */
    private Calendar today;
    /**
     * Single shared pattern, so request dates, map keys and timeMap values all use the same
     * format.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Maps each of the seven yyyy-MM-dd strings to its year-month label. The label is kept per
     * date so a strip that crosses a month boundary shows the right month for the tapped day.
     */
    private Map<String, String> mouthMap = new HashMap<>(7);
    /**
     * Maps each yyyy-MM-dd string in the strip to its marker image; dates outside the seven-day
     * window have no entry.
     */
    private Map<String, ImageView> dateMap = new HashMap<>(7);
    /**
     * Maps slot number 1 to 7 to that slot's date string; slot 4 is the current day, slots 1 to 3
     * are the three days before it and slots 5 to 7 the three days after.
     */
    private Map<Integer, String> timeMap = new HashMap<>(7);

    /**
     * Adapter for the progress pager; initFragment hands it a new fragment list after each plan
     * response that has a plan type of "1".
     */
    private DynamicFragmentAdapter mFragmentPager;
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private StudyCourseAdapter courseAdapter;
    /**
     * Stays null until the first plan response arrives, so readers such as the add-plan click
     * check it before use.
     */
    private StudyCourseInfo courseInfo;
    /**
     * Tab indicators under the pager; onPageScrolled shows checkOne for page 0 and checkTwo for
     * page 1.
     */
    private View checkOne;
    private View checkTwo;
    private CardView checkProgress;
    private LinearLayout tab_LL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView, which is why this call comes
        // before the layout is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_study_tabs);
        // Light status bar icons and layout behind the status bar need API 23 or later, so older
        // versions skip these flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);

        tab_LL = findViewById(R.id.tab_LL);
        // Runs before every frame, so the compact toolbar follows tab_LL's on-screen position as
        // the content scrolls.
        tab_LL.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int[]location = new int[2];
                tab_LL.getLocationOnScreen(location);
                int y = location[1];
                int height = tab_LL.getHeight();
                // Example: at density 3.0, 66 dp gives 198 px. With a 600 px high tab row the
                // toolbar appears once the row's top is above y = 402.
                int distance = dp2Pix(NewStudyActivity.this, 66);
                if (y < (height - distance)){
                    findViewById(R.id.toolbar_ll1).setVisibility(View.VISIBLE);
                }else {
                    findViewById(R.id.toolbar_ll1).setVisibility(View.INVISIBLE);
                }
                // Returning true lets the pending draw go ahead; false would cancel the frame.
                return true;
            }
        });
        // Views must be bound first: initClick uses addPlan from initView, and initCalendar writes
        // into the text views from initCalendarView.
        initView();
        initClick();
        initCalendarView();
        initCalendar();
        // Same value as timeMap slot 4 unless midnight passes between the two calls. The first
        // request with this date is sent from onResume, which runs after onCreate.
        checkedDate = getNowDateShort();
        initCalendarClick();
        // A pull to refresh reloads the plan for the currently checked date, not for today.
        swipelayout.setOnRefreshListener(this::initData);
    }

    private void initClick() {
        // The method reference and the plain listener both end in onClick below.
        addPlan.setOnClickListener(this::onClick);
        findViewById(R.id.LL_setPlan).setOnClickListener(this);
        findViewById(R.id.tab_function_1).setOnClickListener(this);
        findViewById(R.id.tab_function_small_1).setOnClickListener(this);
        findViewById(R.id.tab_function_2).setOnClickListener(this);
        findViewById(R.id.tab_function_small_2).setOnClickListener(this);
        findViewById(R.id.tab_function_3).setOnClickListener(this);
        findViewById(R.id.tab_function_small_3).setOnClickListener(this);
        findViewById(R.id.tab_function_4).setOnClickListener(this);
        findViewById(R.id.tab_function_small_4).setOnClickListener(this);
        findViewById(R.id.function_icon_1).setOnClickListener(this);
        findViewById(R.id.function_icon_2).setOnClickListener(this);
        findViewById(R.id.function_icon_3).setOnClickListener(this);
        findViewById(R.id.function_icon_4).setOnClickListener(this);
        findViewById(R.id.function_icon_5).setOnClickListener(this);
        findViewById(R.id.ll_update).setOnClickListener(this);
        findViewById(R.id.live_button).setOnClickListener(this);
    }

    /**
     * Each of the seven day cells routes to onClick, which highlights the cell and reloads data
     * for its date.
     */
    private void initCalendarClick() {
        findViewById(R.id.Rl_day1).setOnClickListener(this::onClick);
        findViewById(R.id.Rl_day2).setOnClickListener(this::onClick);
        findViewById(R.id.Rl_day3).setOnClickListener(this::onClick);
        findViewById(R.id.Rl_day4).setOnClickListener(this::onClick);
        findViewById(R.id.Rl_day5).setOnClickListener(this::onClick);
        findViewById(R.id.Rl_day6).setOnClickListener(this::onClick);
        findViewById(R.id.Rl_day7).setOnClickListener(this::onClick);
    }

    /**
     * Fills the seven-day strip and the three maps that tie slots, dates, markers and month labels
     * together. Slot 4 is handled first from the current instant. Each remaining slot then starts
     * from a fresh Calendar.getInstance() and adds its offset (-3, -2, -1, +1, +2, +3).
     * Calendar.add rolls over month and year ends, so a slot can show a small day number from the
     * next month while its mouthMap entry carries that month's label.
     */
    private void initCalendar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Month labels follow this year-month pattern, while map keys use the yyyy-MM-dd
                // formatter.
                SimpleDateFormat formatter_mouth = new SimpleDateFormat("yyyy年MM月");
                today = Calendar.getInstance();//取当前日期。
                today.get(Calendar.DATE);
                // The current day shows a fixed character instead of its day number and starts
                // highlighted, matching checkedDate set in onCreate.
                day4.setText("今");
                day4.setBackgroundResource(R.drawable.bg_calendar_checked);
                int week = today.get(Calendar.DAY_OF_WEEK);
                week4.setText(transformDate(week));
                // DAY_OF_WEEK is 1 for Sunday and 7 for Saturday, so only weekend labels get the
                // lighter blue.
                if (week == 1 || week == 7) {
                    week4.setTextColor(Color.parseColor("#ffbbd1fa"));
                }
                dateMap.put(formatter.format(today.getTime()), circle4);
                timeMap.put(4, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), formatter_mouth.format(today.getTime()));
                // Slot 1 reuses the same calendar after today's entries are stored; the later
                // slots below start again from a fresh instance rather than chaining offsets.
                today.add(Calendar.DATE, -3);
                String date = "" + today.get(Calendar.DATE);
                day1.setText(date);
                int week1_temp = today.get(Calendar.DAY_OF_WEEK);
                week1.setText(transformDate(week1_temp));
                if (week1_temp == 1 || week1_temp == 7) {
                    week1.setTextColor(Color.parseColor("#ffbbd1fa"));
                }
                dateMap.put(formatter.format(today.getTime()), circle1);
                timeMap.put(1, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), formatter_mouth.format(today.getTime()));

                // Starting each slot from getInstance keeps the offsets independent, so an error
                // in one slot does not shift the others.
                today = Calendar.getInstance();
                today.add(Calendar.DATE, -2);
                date = "" + today.get(Calendar.DATE);
                day2.setText(date);
                int week2_temp = today.get(Calendar.DAY_OF_WEEK);
                week2.setText(transformDate(week2_temp));
                if (week2_temp == 1 || week2_temp == 7) {
                    week2.setTextColor(Color.parseColor("#ffbbd1fa"));
                }
                dateMap.put(formatter.format(today.getTime()), circle2);
                timeMap.put(2, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), formatter_mouth.format(today.getTime()));

                today = Calendar.getInstance();
                today.add(Calendar.DATE, -1);
                date = "" + today.get(Calendar.DATE);
                day3.setText(date);
                int week3_temp = today.get(Calendar.DAY_OF_WEEK);
                week3.setText(transformDate(week3_temp));
                if (week3_temp == 1 || week3_temp == 7) {
                    week3.setTextColor(Color.parseColor("#ffbbd1fa"));
                }
                dateMap.put(formatter.format(today.getTime()), circle3);
                timeMap.put(3, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), formatter_mouth.format(today.getTime()));

                today = Calendar.getInstance();
                today.add(Calendar.DATE, 1);
                date = "" + today.get(Calendar.DATE);
                day5.setText(date);
                int week5_temp = today.get(Calendar.DAY_OF_WEEK);
                week5.setText(transformDate(week5_temp));
                if (week5_temp == 1 || week5_temp == 7) {
                    week5.setTextColor(Color.parseColor("#ffbbd1fa"));
                }
                dateMap.put(formatter.format(today.getTime()), circle5);
                timeMap.put(5, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), formatter_mouth.format(today.getTime()));

                today = Calendar.getInstance();
                today.add(Calendar.DATE, 2);
                date = "" + today.get(Calendar.DATE);
                day6.setText(date);
                int week6_temp = today.get(Calendar.DAY_OF_WEEK);
                week6.setText(transformDate(week6_temp));
                if (week6_temp == 1 || week6_temp == 7) {
                    week6.setTextColor(Color.parseColor("#ffbbd1fa"));
                }
                dateMap.put(formatter.format(today.getTime()), circle6);
                timeMap.put(6, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), formatter_mouth.format(today.getTime()));

                today = Calendar.getInstance();
                today.add(Calendar.DATE, 3);
                date = "" + today.get(Calendar.DATE);
                day7.setText(date);
                int week7_temp = today.get(Calendar.DAY_OF_WEEK);
                week7.setText(transformDate(week7_temp));
                if (week7_temp == 1 || week7_temp == 7) {
                    week7.setTextColor(Color.parseColor("#ffbbd1fa"));
                }
                dateMap.put(formatter.format(today.getTime()), circle7);
                timeMap.put(7, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), formatter_mouth.format(today.getTime()));
            }
        });
    }


    private void initCalendarView() {
        day1 = findViewById(R.id.day_1);
        day2 = findViewById(R.id.day_2);
        day3 = findViewById(R.id.day_3);
        day4 = findViewById(R.id.day_4);
        day5 = findViewById(R.id.day_5);
        day6 = findViewById(R.id.day_6);
        day7 = findViewById(R.id.day_7);
        week1 = findViewById(R.id.week_1);
        week2 = findViewById(R.id.week_2);
        week3 = findViewById(R.id.week_3);
        week4 = findViewById(R.id.week_4);
        week5 = findViewById(R.id.week_5);
        week6 = findViewById(R.id.week_6);
        week7 = findViewById(R.id.week_7);
        circle1 = findViewById(R.id.circle_1);
        circle2 = findViewById(R.id.circle_2);
        circle3 = findViewById(R.id.circle_3);
        circle4 = findViewById(R.id.circle_4);
        circle5 = findViewById(R.id.circle_5);
        circle6 = findViewById(R.id.circle_6);
        circle7 = findViewById(R.id.circle_7);
    }

    //日期/星期转换函数
    private String transformDate(int date) {
        // Converts Calendar.DAY_OF_WEEK (1 = Sunday through 7 = Saturday) to a one-character
        // weekday label.
        switch (date) {
            case 1:
                return "日";
            case 2:
                return "一";
            case 3:
                return "二";
            case 4:
                return "三";
            case 5:
                return "四";
            case 6:
                return "五";
            case 7:
                return "六";
            default:
                break;
        }
        // Any value outside 1 to 7 yields null, which setText shows as an empty label.
        return null;
    }

    /**
     * Wrapped in runOnUiThread so callers on any thread can stop or start the refresh spinner.
     */
    private void showSwipeLayout(boolean refresh) {
        runOnUiThread(() -> swipelayout.setRefreshing(refresh));
    }

    private void initFragment() {
        // Rebuilds the pager pages from courseInfo on every call. The first page gets mode "1"
        // when isStudyDay is "0" and mode "2" for any other value, including null. The second page
        // always gets mode "3".
        showFragmentList = new ArrayList<>();
        //根据接口判断是否打卡
        if ("0".equals(courseInfo.getIsStudyDay())) {
            //未打卡
            CircleProgressFragment fragment = new CircleProgressFragment("1", courseInfo);
            showFragmentList.add(fragment);
        } else {
            CircleProgressFragment fragment = new CircleProgressFragment("2", courseInfo);
            showFragmentList.add(fragment);
        }

        CircleProgressFragment fragment = new CircleProgressFragment("3", courseInfo);
        showFragmentList.add(fragment);
        // A limit of 2 keeps both pages alive, so swiping between them never destroys the first
        // fragment.
        circleProgressVp.setOffscreenPageLimit(2);
        circleProgressVp.setCurrentItem(0);
        // The adapter receives the new list after the current item is reset to 0, so the first
        // page is shown again after each reload.
        mFragmentPager.setmFragments(showFragmentList);

    }

    /**
     * Central reload: refreshes the unread badge, then asks the server for the plan of
     * checkedDate. Both callbacks hop to the UI thread and stop the refresh spinner, so a failed
     * request never leaves the spinner running. It is called from onResume, pull-to-refresh, day
     * taps and after every plan change below.
     */
    private void initData() {
        //加载未读消息
        loadNotice();
        // The only parameter is the date; the server decides which plan and courses belong to it.
        Map<String, Object> params = new HashMap<>(1);
        params.put("dateStr", checkedDate);
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_STUDY_PLAN, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Read inside the callback, so if the user taps another day before this
                        // response arrives, the label follows the newer checkedDate.
                        yearMouth.setText(mouthMap.get(checkedDate));
                        showSwipeLayout(false);
                        Gson gson = new Gson();
                        // The response object is turned back into JSON text and parsed twice:
                        // first into a tree, then into StudyCourseInfo.
                        JsonObject jsonObject = gson.fromJson(o.toString(), JsonObject.class);
                        courseInfo = gson.fromJson(jsonObject, StudyCourseInfo.class);
                        if (courseInfo != null && courseInfo.getPlanInfo() != null) {
                            // A plan type of "1" shows the plan panel and fills markers, times and
                            // pager pages. Any other type shows the card instead.
                            if ("1".equals(courseInfo.getPlanInfo().getPlanType())) {
                                findViewById(R.id.cardView).setVisibility(View.GONE);
                                findViewById(R.id.hasPlan).setVisibility(View.VISIBLE);
                                // setDataView runs right away on the UI thread and may show the
                                // card again depending on planStudyLength, overriding the GONE set
                                // just above.
                                setDataView();
                                initFragment();
                            } else {
                                findViewById(R.id.hasPlan).setVisibility(View.GONE);
                                findViewById(R.id.cardView).setVisibility(View.VISIBLE);
                            }
                            // The course list stays visible only when the response has at least
                            // one planned course. A null or empty list hides it, and the adapter
                            // keeps its old data.
                            if (courseInfo.getPlanCourseInfo() != null && courseInfo.getPlanCourseInfo().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                courseAdapter.setData(courseInfo.getPlanCourseInfo());
                            }else {
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            //未设置计划
                            findViewById(R.id.hasPlan).setVisibility(View.GONE);
                            // No plan info at all: the card is shown and the plan panel and course
                            // list are hidden.
                            findViewById(R.id.cardView).setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure keeps the previous courseInfo and views, and only stops the
                        // spinner and shows a toast.
                        showSwipeLayout(false);
                        showToast("加载失败");
                    }
                });
            }
        });
    }

    /**
     * Applies courseInfo to the day markers, month label and weekly-time line, and decides whether
     * the card is shown. Every step is inside one try: if something throws, such as a finish date
     * with no dateMap entry or a non-numeric time, the remaining updates for this call are skipped
     * without reaching the caller.
     */
    private void setDataView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each finish entry sets the marker for its own date. A count of exactly "0"
                    // hides it and any other value shows it, so markers for dates missing from the
                    // response keep their last state.
                    if (courseInfo.getFinishInfo() != null && courseInfo.getFinishInfo().size() > 0) {
                        for (StudyCourseInfo.FinishInfo finishInfo : courseInfo.getFinishInfo()) {
                            if ("0".equals(finishInfo.getCount())) {
                                dateMap.get(finishInfo.getDateStr()).setVisibility(View.GONE);
                            } else {
                                dateMap.get(finishInfo.getDateStr()).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    yearMouth.setText(mouthMap.get(checkedDate));
                    // Example: studyTime "3900" and allTime "36000" give "1h5min" and "10h" in the
                    // weekly line.
                    String time1 = secondToTime(courseInfo.getStudyTime());
                    String time2 = secondToTime(courseInfo.getAllTime());
                    String show_time = "本周已完成" + time1 + " | " + "目标" + time2;
                    studyTime.setText(show_time);
                    // A non-empty planStudyLength hides the card. A missing or empty one, or no
                    // plan info, shows it.
                    if (courseInfo.getPlanInfo() != null) {
                        if (courseInfo.getPlanInfo().getPlanStudyLength() != null && courseInfo.getPlanInfo().getPlanStudyLength().length() > 0) {
                            findViewById(R.id.cardView).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.cardView).setVisibility(View.VISIBLE);
                        }
                    } else {
                        findViewById(R.id.cardView).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Fetches the notice-type list on a new thread and delivers it on the main thread. Only
     * entries of type 1 add to the badge count.
     */
    private void loadNotice() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.UTILS_HTTP).onNoticeTypeList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<PushTypeListBean>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one item, which is all this call delivers for its single
                        // response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<PushTypeListBean>> listBaseHttpResult) {
                        // Closes any progress dialog left open by DialogMaker, even if the result
                        // is not a success.
                        DialogMaker.dismissProgressDialog();
                        if (listBaseHttpResult.isSuccess()) {
                            int number = 0;
                            // Example: type-1 entries with 40 and 70 unread give 110. The badge
                            // then shows "99+" because the count is above 99.
                            for (PushTypeListBean bean : listBaseHttpResult.getData()) {
                                if (bean.getType() == 1) {
                                    number += bean.getUnReadCount();
                                }
                            }
                            int finalNumber = number;
                            runOnUiThread(() -> {
                                if (finalNumber > 0) {
                                    unread_txt.setVisibility(View.VISIBLE);
                                    unread_txt.setText(String.valueOf(finalNumber));
                                    // The exact count is written first and replaced by the capped
                                    // text only when it exceeds 99.
                                    if (finalNumber > 99) {
                                        unread_txt.setText("99+");
                                    }
                                } else {
                                    unread_txt.setVisibility(View.GONE);
                                }
                            });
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

    //显示pop展示全部的，可编辑时间，剔除计划
    private void showNewPopupWindow(PlanCourseInfo bean, View itemView) {
        // Builder variant of the course popup: focusable, closed by outside taps, with the screen
        // behind dimmed to half alpha, shown 50 px left of the item's left edge. It uses the same
        // layout as showPopupWindow but attaches no row handlers.
        new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.popup_window_study)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create()
                .showAsDropDown(itemView, -50, 0);
    }

    /**
     * Shows the per-course action popup under a list item. Time and day rows appear only for
     * finished courses, while the remove row is always shown. Opening the popup sends a type 5
     * home broadcast. Each action and each outside tap sends type 6, so listeners receive a type 5
     * and type 6 pair around the popup's life.
     */
    private void showPopupWindow(PlanCourseInfo bean, View itemView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View popupWindow_view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_study, null);
                final PopupWindow popWnd = new PopupWindow(mContext);
                popWnd.setContentView(popupWindow_view);
                // 设置背景颜色
                ColorDrawable drawable = new ColorDrawable();
                // A non-null background is what lets the outside-touch setting take effect on
                // older platform versions; a default ColorDrawable draws nothing.
                popWnd.setBackgroundDrawable(drawable);

                // 设置点击窗口外边窗口消失
                popWnd.setOutsideTouchable(true);
                // 设置弹出窗体的宽和高
                popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                // Local broadcast only, so only receivers registered in this app for
                // HOME_BROAD_INTENT get it.
                Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                intent.putExtra("type", 5);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                // 显示弹出窗体
                popWnd.showAsDropDown(itemView);
                RelativeLayout rl_setTime = popupWindow_view.findViewById(R.id.rl_setTime);
                RelativeLayout rl_SetDay = popupWindow_view.findViewById(R.id.rl_setDay);
                RelativeLayout rl_outPlan = popupWindow_view.findViewById(R.id.rl_outPlan);
                // Only an isOver value of "1" shows the scheduling rows; null or any other value
                // hides both.
                if (bean.getIsOver() != null && "1".equals(bean.getIsOver())) {
                    rl_SetDay.setVisibility(View.VISIBLE);
                    rl_setTime.setVisibility(View.VISIBLE);
                } else {
                    rl_SetDay.setVisibility(View.GONE);
                    rl_setTime.setVisibility(View.GONE);
                }
                // Dismisses first, then opens an hour-and-minute picker. The chosen time goes to
                // planCourseSetTime as "HH:mm", e.g. "08:30".
                rl_setTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWnd.dismiss();
                        Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                        intent.putExtra("type", 6);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        PickerTool.initLunarHourAndMinPicker(mContext, new PickerTool.onTimePickerListener() {
                            @Override
                            public void onTimeSelect(Date date) {
                                SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
                                Log.i("TestPicker", timeFormatter.format(date));
                                planCourseSetTime(timeFormatter.format(date), bean);
                            }
                        });
                    }
                });

                rl_SetDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWnd.dismiss();
                        Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                        intent.putExtra("type", 6);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        // The setting screen receives the course name and a key built as courseId,
                        // a dash and courseType, e.g. "123-4".
                        CoursePlanSettingActivity.start(mContext, bean.getCourseName(), bean.getCourseId() + "-" + bean.getCourseType());
                    }
                });
                rl_outPlan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWnd.dismiss();
                        Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                        intent.putExtra("type", 6);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        // Removal is not sent right away; it waits for confirmation in
                        // showRemoveDialog.
                        showRemoveDialog(bean.getStudyId());
                    }
                });


                //若要点击外部取消显示，则用OnTouchListener来控制.PopupWinwdow界面以外的区域;
                final int mHeight = popWnd.getContentView().getMeasuredHeight();
                // Size of the content view, used as the inside-area bounds in the interceptor
                // below.
                final int mWidth = popWnd.getContentView().getMeasuredWidth();
                // Intercepts touches on the popup. An ACTION_DOWN outside the content bounds is
                // passed through by returning false. An ACTION_OUTSIDE event dismisses the popup
                // and sends the closing broadcast.
                popWnd.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        //不在指定范围内的ACTION_DOWN不做处理
                        if ((event.getAction() == MotionEvent.ACTION_DOWN)
                                && ((x < 0) || (x >= mWidth) || (y < 0) || (y >= mHeight)))
                        {
                            Log.e("TESTCLICK","out side ");
                            Log.e("TESTCLICK","width:"+popWnd.getWidth()+"height:"+popWnd.getHeight()+" x:"+x+" y  :"+y);
                            // Returning false hands the touch back to the popup's normal handling,
                            // which can still dismiss it because outside touches are enabled.
                            return false;
                        }
                        else if(event.getAction()== MotionEvent.ACTION_OUTSIDE)
                        {
                            Log.e("TESTCLICK","out side ...");
                            popWnd.dismiss();
                            Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                            intent.putExtra("type", 6);
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            return true;
                        }

                        // Touches inside the content fall through to the row click listeners.
                        return false;
                    }
                });
            }
        });

    }

    /**
     * Confirmation dialog with a custom layout. Only the yes button calls the removal request, and
     * both buttons close the dialog.
     */
    private void showRemoveDialog(String studyId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recycle_bin, null);
                TextView title = view.findViewById(R.id.tv_title);
                TextView tv_content = view.findViewById(R.id.tv_content);
                TextView button_no = view.findViewById(R.id.button_no);
                TextView button_yes = view.findViewById(R.id.button_yes);
                title.setText("确认后此课程将移出今日任务，如需再次学习，需重新添加进计划，是否移出？");
                tv_content.setVisibility(View.GONE);
                button_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                button_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request starts before the dialog closes; its result reloads the
                        // screen through initData.
                        planRemoveCourse(studyId);
                        dialog.dismiss();
                    }
                });

                dialog.setContentView(view);
                Window window = dialog.getWindow();
                // Centered with no decor padding and a transparent window background, so only the
                // layout's own shape is visible.
                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(0, 0, 0, 0);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });

    }

    /**
     * Removes one course from the plan by study id. Success and failure both call initData, so the
     * list always reflects the server's state after the attempt.
     */
    private void planRemoveCourse(String studyId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("studyId", studyId);
        NetRequestHelper.request(params, NetFunctionIdUtil.REMOVE_STUDY_PLAN, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        showToast("删除成功");
                    }
                });
            }

            @Override
            public void onFailed(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        showToast("删除失败");
                    }
                });

            }
        });
    }

    /**
     * 修改计划课程的时间
     */
    private void planCourseSetTime(String toString, PlanCourseInfo bean) {
        // Sends the new daily time for one planned course; both outcomes reload data and differ
        // only in the toast text.
        Map<String, Object> params = new HashMap<>(2);
        // Value is the "HH:mm" string from the picker callback.
        params.put("studyTime", toString);
        params.put("studyId", bean.getStudyId());
        NetRequestHelper.request(params, NetFunctionIdUtil.UPDATE_STUDY_TIME, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //修改成功
                        initData();
                        showToast("修改时间成功");
                    }
                });
            }

            @Override
            public void onFailed(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                        showToast("修改时间失败");
                    }
                });

            }
        });
    }

    /**
     * Builds an end-aligned popup menu and uses reflection to force item icons and set the content
     * width to 50 dp. If any of the three reflection steps fails, the stack trace is printed and
     * the menu is still shown with default icons and width.
     */
    private void showPopupMenu(PlanCourseInfo info, View view) {
        PopupMenu popupMenu = new PopupMenu(mContext, view);
        popupMenu.getMenuInflater().inflate(R.menu.study_popupmenu, popupMenu.getMenu());
        popupMenu.setGravity(Gravity.END);
        try {
            // Reads PopupMenu's private helper field so icons can be forced visible.
            Field field = popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper mHelper = (MenuPopupHelper) field.get(popupMenu);
            mHelper.setForceShowIcon(true);
            // Writes the private width field of the standard popup class inside the helper.
            Field field1 = Class.forName("androidx.appcompat.view.menu.StandardMenuPopup").getDeclaredField("mContentWidth");
            field1.setAccessible(true);
            field1.setInt(mHelper.getPopup(), dp2Pix(mContext, 50));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        popupMenu.show();
    }

    /**
     * Current date in the shared yyyy-MM-dd pattern, the same form as the strip's keys.
     */
    public String getNowDateShort() {

        // 获取现在时间
        Date date = new Date();
        // 输出格式后日期
        return formatter.format(date);
    }

    /**
     * Binds the main views and wires the course list and the progress pager.
     */
    private void initView() {
        unread_txt = findViewById(R.id.unread_txt);
        yearMouth = findViewById(R.id.tv_year);
        studyTime = findViewById(R.id.studyTime);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        courseAdapter = new StudyCourseAdapter(mContext);
        // Course type "16" opens the material screen and any other type opens the course detail
        // screen, both by course id.
        courseAdapter.setItemClickListener(info -> {
            if (info.getCourseType().equals("16")){
                NewMaterialActivity.start(mContext,info.getCourseId());
            }else {
                CourseDetailV3Activity.start(mContext, info.getCourseId(), info.getCourseType(),"");
            }
        });
        // The item's more button opens the action popup anchored to that button.
        courseAdapter.setItemMoreListener((bean, view) -> {
            showPopupWindow(bean, view);
        });
        recyclerView.setAdapter(courseAdapter);
        addPlan = findViewById(R.id.LL_add_plan);
        swipelayout = findViewById(R.id.swipelayout);
        circleProgressVp = findViewById(R.id.circleProgressVP);
        // The adapter starts empty; pages appear only after initFragment supplies them.
        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        circleProgressVp.setAdapter(mFragmentPager);
        circleProgressVp.addOnPageChangeListener(this);
        // Turns off pull-to-refresh while the pager is dragged sideways and turns it back on when
        // the gesture ends or is cancelled, so a horizontal swipe is not taken as a pull.
        circleProgressVp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        swipelayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // 重新开启SwipeRefreshLayout 下拉监听
                        swipelayout.setEnabled(true);
                        break;
                }
                // Returning false leaves the event to the pager, so paging still works.
                return false;
            }
        });
        checkOne = findViewById(R.id.checkOne);
        checkTwo = findViewById(R.id.checkTwo);
        checkProgress = findViewById(R.id.check_cardView);
    }

    /**
     * Converts dp to whole pixels using the display density, rounding to nearest with the +0.5
     * before truncation.
     */
    private int dp2Pix(Context mContext, float i) {
        float heightpix = 0;
        try {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            float density = dm.density;
            // Example: 50 dp at density 2.75 gives 138.0, which becomes 138 px.
            heightpix = i * density + 0.5f;

        } catch (Exception e) {
            // If reading the metrics throws, the dp value itself is used as the pixel count.
            heightpix = i;
        }
        return (int) heightpix;
    }


    @Override
    public void onClick(View view) {
        // Routes every click the activity listens to. Day cells change the checked date and reload
        // data. The other views open plan, report, cache, message or study screens.
        switch (view.getId()) {
            case R.id.LL_add_plan:
                //添加任务
                if (courseInfo != null && courseInfo.getPlanInfo() != null) {
                    // Passes the current plan id when one is loaded, otherwise an empty id.
                    AddStudyPlanActivity.start(mContext, courseInfo.getPlanInfo().getPlanId() + "");
                } else {
                    AddStudyPlanActivity.start(mContext, "");
                }

                break;
            case R.id.LL_setPlan:
                StudyPlanSettingActivity.setPlan(mContext);
                //全新加入
                break;
            case R.id.Rl_day1:
                // setCalendarView runs at once on the UI thread, so every highlight is cleared
                // before this cell's highlight is set.
                setCalendarView();
                day1.setBackgroundResource(R.drawable.bg_calendar_checked);
                // The slot number picks the date from timeMap, and initData then requests that
                // day's plan.
                checkedDate = timeMap.get(1);
                initData();
                break;
            case R.id.Rl_day2:
                setCalendarView();
                day2.setBackgroundResource(R.drawable.bg_calendar_checked);
                checkedDate = timeMap.get(2);
                initData();
                break;
            case R.id.Rl_day3:
                setCalendarView();
                day3.setBackgroundResource(R.drawable.bg_calendar_checked);
                checkedDate = timeMap.get(3);
                initData();
                break;
            case R.id.Rl_day4:
                setCalendarView();
                day4.setBackgroundResource(R.drawable.bg_calendar_checked);
                checkedDate = timeMap.get(4);
                initData();

                break;
            case R.id.Rl_day5:
                setCalendarView();
                day5.setBackgroundResource(R.drawable.bg_calendar_checked);
                checkedDate = timeMap.get(5);
                initData();

                break;
            case R.id.Rl_day6:
                setCalendarView();
                day6.setBackgroundResource(R.drawable.bg_calendar_checked);
                checkedDate = timeMap.get(6);
                initData();
                break;
            case R.id.Rl_day7:
                setCalendarView();
                day7.setBackgroundResource(R.drawable.bg_calendar_checked);
                checkedDate = timeMap.get(7);
                initData();
                break;
            case R.id.ll_update:
                //跳转到编辑界面
                StudyPlanSettingActivity.editPlan(mContext);
                break;
            // Opens a web report page built from BASE_URL and the cached member id, token id and
            // phone number as query parameters.
            case R.id.function_icon_1:
                //学习成果
                BaseWebviewActivity.startWebView(mContext,
                        NetFunctionIdUtil.BASE_URL + "files/report/ResultsList.html?memberId=" + ACacheDataUtil.getInstance().getMemberId() + "&tokenId=" + ACacheDataUtil.getInstance().getTokenId() + "&phoneNum=" + ACacheDataUtil.getInstance().getPhoneNum(), "url", "学习成果");
                break;
            case R.id.function_icon_2:
                //学习日历
                StudyProgressActivity.start(mContext);
                break;
            case R.id.function_icon_3:
                //模考报告
                ExamReportListActivity.start(mContext);
                break;
            case R.id.function_icon_4:
                //离线缓存
                startActivity(new Intent(mContext, CacheManageActivity.class));

                break;
            case R.id.function_icon_5:
                //消息中心
                Intent intent1 = new Intent(mContext, MessageActivity.class);
                startActivity(intent1);
                break;
            case R.id.tab_function_1:
            case R.id.tab_function_small_1:
                //时间管理
                TimerService.init();
                TimeManageActivity.start(mContext);
                break;
            case R.id.tab_function_2:
            case R.id.tab_function_small_2:
                //学习报告
                BaseWebviewActivity.startWebView(mContext,
                        NetFunctionIdUtil.BASE_URL + "files/report/StudyReport.html?memberId=" + ACacheDataUtil.getInstance().getMemberId() + "&tokenId=" + ACacheDataUtil.getInstance().getTokenId() + "&phoneNum=" + ACacheDataUtil.getInstance().getPhoneNum(), "url", "学习报告");
                break;
            case R.id.tab_function_3:
            case R.id.tab_function_small_3:
                //讲义笔记
                StudyContentActivity.start(mContext, "", "", "");
                break;
            case R.id.tab_function_4:
            case R.id.tab_function_small_4:
                //试题本
                QuestionBookActivity.Companion.start(mContext);
                break;
            case R.id.live_button:
                //直播日历
                LiveCourseCalendarActivity.start(mContext, "课程直播");
                break;
            default:
                break;
        }
    }

    /**
     * Formats a number of seconds as hours and minutes, dropping any leftover seconds. Examples:
     * 3900 gives "1h5min", 7200 gives "2h", 59 gives "0min". A null or non-numeric string makes
     * parseInt throw.
     */
    private String secondToTime(String time) {
        int time_int = Integer.parseInt(time);
        int hour = time_int / 3600;
        // The seconds left after whole hours are divided by 60, so 3959 still gives 5 minutes.
        int minute = (time_int - hour * 3600) / 60;
        if (hour == 0) {
            return minute + "min";
        }
        if (minute == 0) {
            return hour + "h";
        }
        return hour + "h" + minute + "min";
    }

    /**
     * Removes the highlight from all seven day numbers; onClick then highlights the tapped one.
     */
    public void setCalendarView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                day1.setBackground(null);
                day2.setBackground(null);
                day3.setBackground(null);
                day4.setBackground(null);
                day5.setBackground(null);
                day6.setBackground(null);
                day7.setBackground(null);
            }
        });

    }

    /**
     * Updates the line under the pager while paging: page 0 shows weekly time done and the target,
     * page 1 shows plan days done and the target in days. It reads courseInfo directly, so it
     * relies on a plan response having arrived before the pager has pages to scroll.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Position is the left page of the scroll, so the text switches to page 1 only
                // once page 1 becomes the leftmost visible page.
                if (position == 0) {
                    String time1 = secondToTime(courseInfo.getStudyTime());
                    String time2 = secondToTime(courseInfo.getAllTime());
                    String show_time = "本周已完成" + time1 + " | " + "目标" + time2;
                    studyTime.setText(show_time);
                    checkOne.setVisibility(View.VISIBLE);
                    checkTwo.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    String show_time = "计划已完成" + courseInfo.getStudyDay() + " | " + "目标" + courseInfo.getAllDay() + "天";
                    studyTime.setText(show_time);
                    checkOne.setVisibility(View.INVISIBLE);
                    checkTwo.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Reloads on every return to this screen, which also covers the first load after onCreate and
     * changes made on the add or edit plan screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
