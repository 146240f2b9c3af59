/*
 * Shows a daily sign-in screen: sign-in totals, a calendar that marks a count per date, and a
 * paged list of share tasks filtered by a tab. onCreate sets up the window and views, starts the
 * first share-list request, builds the calendar, then requests sign-in info, whose per-date counts
 * go into markData and are handed to calendarAdapter. Scrolling to the list's end raises pageNo
 * and getMoreData appends the next page. Tab clicks go through switchType, which resets
 * searchType, pageNo and isBottom and reloads page one. searchType, pageNo and isBottom are shared
 * by the paging methods, and initCalendar must run before initCalendarView because initMonthPager
 * uses the monthPager it looks up.
 */
package com.galtelor.onlinecourse.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.integral.adapter.TaskShareAdapter;
import com.galtelor.onlinecourse.integral.bean.ShareTaskBean;
import com.galtelor.onlinecourse.integral.bean.SunShineBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetShareInfoBean;
import com.galtelor.onlinecourse.result.GetSignInfoBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter;
import com.galtelor.onlinecourse.view.widget.calendar.interf.OnSelectDateListener;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager;
import com.galtelor.onlinecourse.view.widget.calendar.view.SignInDayView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Activity that handles its own clicks: rule panels and the three filter tabs are routed through
 * onClick.
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener {

    private TextView continue_sin_in_count, sin_in_count;
    private View view_friend, view_follow, view_all;
    private TextView tv_friend, tv_follow, tv_all;
    /**
     * Filter sent to the share-list request; switchType sets "1" for the friend tab, "2" for the
     * follow tab and "0" for the all tab, and starts at "1".
     */
    private String searchType = "1";
    /**
     * Maps a date string to its count for calendar marking; filled from the sign-info response and
     * never cleared, so a later entry for the same date replaces the earlier one.
     */
    private HashMap<String, String> markData = new HashMap<>();
    private RecyclerView recyclerView;
    /**
     * Holds the list from the latest first-page response; later pages are appended through
     * adapter.addData and do not touch this list.
     */
    private List<ShareTaskBean> taskBeanList = new ArrayList<>();
    private TaskShareAdapter adapter;
    /**
     * Current page number, 1-based; reset to 1 on every tab switch.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set when a page comes back failed or empty so scroll-triggered paging stops; cleared only by
     * switchType.
     */
    private boolean isBottom = false;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    private MonthPager monthPager;

    /**
     * Opens this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    private TextView calendar_time_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the layout from resizing when a soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_sign_in);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
//            状态栏颜色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Called after setContentView, so the title-bar adjustment applies to the inflated layout.
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Order matters: views and adapter first, then the first page request, then monthPager
        // lookup, then calendarAdapter creation, then the sign-info request that feeds
        // calendarAdapter.
        initView();
        initData();
        initCalendar();
        initCalendarView();
        getSignINfo();
        initClick();
    }

    /**
     * Binds views, sets up a vertical list with TaskShareAdapter and a scroll listener for paging,
     * and labels the calendar with the current month.
     */
    private void initView() {
        continue_sin_in_count = (TextView) $(R.id.continue_sin_in_count);
        sin_in_count = (TextView) $(R.id.sin_in_count);
        view_friend = $(R.id.view_friend);
        view_follow = $(R.id.view_follow);
        view_all = $(R.id.view_all);
        tv_friend = (TextView) $(R.id.tv_friend);
        tv_follow = (TextView) $(R.id.tv_follow);
        tv_all = (TextView) $(R.id.tv_all);
        recyclerView = (RecyclerView) $(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskShareAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Each load trigger is delayed 500 ms through the activity's handler, and isBottom is
        // checked inside the delayed task, so a trigger that arrives after the end was reached
        // does nothing.
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Test", "loadmore");
                        if (isBottom) {
                            return;
                        }
                        // pageNo is raised before the request and lowered again on a network error,
                        // so that page is requested again. A failed or empty page instead sets
                        // isBottom, which stops further paging.
                        pageNo++;
                        getMoreData();
                    }
                }, 500);
            }
        });

        calendar_time_tv = (TextView) $(R.id.calendar_time_tv);
        // Pattern "yyyy-MM" gives a four-digit year, a dash and a two-digit month; the label is
        // set once, which matches a calendar that cannot be swiped to other months.
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM");
        String time = dateFm.format(new Date());
        calendar_time_tv.setText(time);

    }

    /**
     * Gray marks unselected tabs and black the selected one; both are parsed with Color.parseColor
     * in switchType.
     */
    String grayColor = "#FF999999";
    String blackColor = "#FF333333";

    private void initClick() {
        findViewById(R.id.rl_rule_txt).setOnClickListener(this);
        findViewById(R.id.rl_rule).setOnClickListener(this);
        // This id comes from another library's R class, so the title view in this layout must use
        // that id for the click to register.
        findViewById(com.baijiayun.live.ui.R.id.title_tv).setOnClickListener(this);
        findViewById(R.id.ll_friend).setOnClickListener(this);
        findViewById(R.id.ll_follow).setOnClickListener(this);
        findViewById(R.id.ll_all).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_rule_txt:
                findViewById(R.id.rl_rule_txt).setVisibility(View.GONE);
            case R.id.rl_rule:
                findViewById(R.id.rl_rule).setVisibility(View.GONE);
                break;
            case com.baijiayun.live.ui.R.id.title_tv:
                findViewById(R.id.rl_rule_txt).setVisibility(View.VISIBLE);
                break;
            case R.id.ll_friend:
                switchType("1");
                break;
            case R.id.ll_follow:
                switchType("2");
                break;
            case R.id.ll_all:
                switchType("0");
                break;
        }
    }


    /**
     * Posts to the UI thread before passing markData to the calendar adapter; the same map object
     * is passed each time.
     */
    private void initMarkData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                calendarAdapter.setMarkData(markData);
            }
        });
    }

    /**
     * Fetches sign-in totals and per-date counts; only a successful result updates views, and
     * failures and errors leave the screen unchanged.
     */
    private void getSignINfo() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetSignInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSignInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for one item, since a single response is expected from this call.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSignInfoBean> getSignInfoBeanBaseHttpResult) {
                        if (getSignInfoBeanBaseHttpResult.isSuccess()) {
                            // getData() is used without a null check, so a successful result must
                            // carry a data object.
                            GetSignInfoBean.SignInfo info = getSignInfoBeanBaseHttpResult.getData().getSignInfo();
                            if (info != null) {
                                sin_in_count.setText(info.getSignDays());
                                continue_sin_in_count.setText(info.getContinueDays());
                            }
                            List<SunShineBean> sunShineBeans = getSignInfoBeanBaseHttpResult.getData().getSunShineList();
                            // Each entry is keyed by its date string; duplicate dates keep the
                            // last count seen.
                            if (sunShineBeans != null && sunShineBeans.size() > 0) {
                                for (SunShineBean item : sunShineBeans) {
                                    markData.put(item.getDateStr(), item.getSunShineCount());
                                }
                            }
                            // Runs on every successful response, even when the list was empty, so
                            // the calendar gets the map in its current state.
                            initMarkData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the first share-list page is loaded at start; later pages come from scrolling.
     */
    private void initData() {
        getShareList();
    }

    /**
     * Shows a progress dialog, then requests the page for the current searchType, pageNo and
     * pageSize. A success replaces the list through adapter.setData, or shows the no-data view
     * when empty; a failed result or network error shows the no-data view and sets isBottom.
     */
    private void getShareList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "加载中");
            }
        });
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetShareInfo(searchType, pageNo, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetShareInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetShareInfoBean> getShareInfoBeanBaseHttpResult) {
                        if (getShareInfoBeanBaseHttpResult.isSuccess()) {
                            taskBeanList = getShareInfoBeanBaseHttpResult.getData().getShareList();
                            // An empty first page shows the no-data view but leaves isBottom
                            // false, so a later scroll can still request page two.
                            if (taskBeanList == null || taskBeanList.size() <= 0) {
                                findViewById(R.id.rl_no_data).setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.rl_no_data).setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setData(taskBeanList);
                            }
                            DialogMaker.dismissProgressDialog();
                        } else {
                            findViewById(R.id.rl_no_data).setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            isBottom = true;
                            DialogMaker.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        findViewById(R.id.rl_no_data).setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        isBottom = true;
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the page already set in pageNo and appends it. Unlike getShareList, it never
     * switches the no-data view, so a failure after the first page keeps the items already shown.
     */
    private void getMoreData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "加载中");
            }
        });
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetShareInfo(searchType, pageNo, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetShareInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetShareInfoBean> getShareInfoBeanBaseHttpResult) {
                        // The dialog is closed before the result is examined, so it is dismissed
                        // on success and on failure alike.
                        DialogMaker.dismissProgressDialog();
                        if (getShareInfoBeanBaseHttpResult.isSuccess()) {
                            List<ShareTaskBean> data = getShareInfoBeanBaseHttpResult.getData().getShareList();
                            if (data != null && data.size() > 0) {
                                adapter.addData(data);
                            } else {
                                isBottom = true;
                            }

                        } else {
                            isBottom = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For example, after a scroll pageNo goes from 2 to 3; if the request
                        // fails it returns to 2, and isBottom stays false.
                        pageNo--;
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the calendar height to 210 dp converted to pixels and disables swiping, so only the
     * month chosen in initMonthPager is shown.
     */
    private void initCalendar() {
        monthPager = findViewById(R.id.vp_calendar);
        monthPager.setViewHeight(Utils.dpi2px(mContext, 210));
        monthPager.setScrollable(false);
    }

    /**
     * Builds the calendar adapter with Sunday as the first day and a custom day view, then
     * attaches it to monthPager. Selecting a date reopens the rl_rule panel; month-offset and
     * calendar-type callbacks do nothing.
     */
    private void initCalendarView() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                findViewById(R.id.rl_rule).setVisibility(View.VISIBLE);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
            }

        };

        SignInDayView todayFormatView = new SignInDayView(mContext, R.layout.custom_day_sign);

        // 每周第一天为周日
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Sunday,
                todayFormatView);

        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
            }
        });

        initMonthPager();
        // The returned pagers are not kept.
        calendarAdapter.getPagers();
    }

    private void initMonthPager() {
        //设置月视图适配器
        monthPager.setAdapter(calendarAdapter);
        //设置当前显示为本月界面
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        //设置页面切换动画
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Alpha is the square root of one minus the page offset: offset 0 gives 1, offset
                // 0.75 gives sqrt(0.25) = 0.5, and offset 1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
    }

    /**
     * Rebuilds the calendar around the given date by passing a new CalendarDate to the adapter.
     */
    private void refreshMonthPager(int year, int month, int day) {
        CalendarDate day1 = new CalendarDate(year, month, day);
        calendarAdapter.notifyDataChanged(day1);
    }

    /**
     * Runs on the UI thread. It resets the filter and paging state, then restarts from page one.
     * All three tabs are set to normal weight, gray and no underline before the chosen tab is made
     * bold, black and underlined. A type other than "0", "1" or "2" leaves every tab unselected.
     */
    private void switchType(final String type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchType = type;
                pageNo = 1;
                isBottom = false;
                // The reload starts before the tab styling, but its response is delivered on the
                // main thread, so it is handled only after this task finishes.
                getShareList();
                tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_all.setTextColor(Color.parseColor(grayColor));
                view_all.setVisibility(View.INVISIBLE);
                tv_follow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_follow.setTextColor(Color.parseColor(grayColor));
                view_follow.setVisibility(View.INVISIBLE);
                tv_friend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_friend.setTextColor(Color.parseColor(grayColor));
                view_friend.setVisibility(View.INVISIBLE);
                switch (searchType) {
                    case "0":
                        tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_all.setTextColor(Color.parseColor(blackColor));
                        view_all.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        tv_friend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_friend.setTextColor(Color.parseColor(blackColor));
                        view_friend.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        tv_follow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_follow.setTextColor(Color.parseColor(blackColor));
                        view_follow.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

}
