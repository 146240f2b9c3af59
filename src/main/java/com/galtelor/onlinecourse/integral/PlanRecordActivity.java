/*
 * Shows a calendar of plan records, with the plans of the selected day listed below it. The
 * MonthPager is driven by a CalendarViewAdapter. initData fetches which dates in a month have
 * plans and adds them to markData, which is then pushed to the adapter as day marks. Selecting a
 * day calls getListFromDay, which replaces the list and leaves share mode. Scrolling the outer
 * view switches the calendar between a 210 dp month view and a 35 dp week view. The share button
 * works in two steps: the first tap turns on row selection through isShare, and the second tap
 * sends the IDs of the checked rows to the server.
 */
package com.galtelor.onlinecourse.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.integral.adapter.FinishPlanAdapter;
import com.galtelor.onlinecourse.integral.bean.ShareTaskBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.request_bean.SharePlanRequest;
import com.galtelor.onlinecourse.result.GetHasPlanDateBean;
import com.galtelor.onlinecourse.result.GetPlanByDateBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.view.ScrollViewExt;
import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter;
import com.galtelor.onlinecourse.view.widget.calendar.interf.OnSelectDateListener;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.CalendarView;
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager;
import com.galtelor.onlinecourse.view.widget.calendar.view.RecordDayView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 计划记录
 */
public class PlanRecordActivity extends BaseActivity {
    private MonthPager monthPager ;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    private ScrollViewExt scrollerView;
    private MaxRecyclerView recyclerView;

    private int localOffset = 0;
    /**
     * While true, the rows can be selected, and the next tap on the share button sends the
     * selection instead of entering share mode.
     */
    private boolean isShare=false;

    /**
     * The selected day's plans, padded with transparent filler beans. sharePlanList reads the
     * check flags of these beans, which statusChange toggles on the beans the adapter passes back.
     */
    List<ShareTaskBean> beanList=new ArrayList<>();
    private FinishPlanAdapter adapter;
    private TextView share_tv;
    public static void start(Context mContext){
        mContext.startActivity(new Intent(mContext,PlanRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_plan_record);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initCalendar();
        initCalendarView();
        initClick();

    }


    private void initView() {
        scrollerView = findViewById(R.id.scrollerView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, so on older devices the
            // calendar never switches between week and month views on scroll.
            scrollerView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Events that start from the very top of the view are ignored, so the first move
                // away from the top never switches the calendar.
                if (oldScrollY == 0) {
                    return;
                }

                // A change of more than 1 px is needed; for example, going from scrollY 50 to 40
                // moves 10 px and switches a month view to a week view, while going from 50 to 49
                // does nothing. The type check keeps repeated events from resizing the pager
                // again.
                if (scrollY < oldScrollY && oldScrollY - scrollY > 1) {

                    if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
                        calendarAdapter.switchToWeek(0);
                        ViewGroup.LayoutParams layoutParams = monthPager.getLayoutParams();
                        // 35 dp holds a single week row; 410 switches back to the same 210 dp that
                        // initCalendar gives the month view.
                        layoutParams.height = Utils.dpi2px(mContext, 35f);
                        monthPager.setLayoutParams(layoutParams);
                    }
                } else if (scrollY > oldScrollY && scrollY - oldScrollY > 1) {
                    if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                        calendarAdapter.switchToMonth();
                        ViewGroup.LayoutParams layoutParams = monthPager.getLayoutParams();
                        layoutParams.height = Utils.dpi2px(mContext, 210f);
                        monthPager.setLayoutParams(layoutParams);

                    }
                }

            });
        }

        share_tv = findViewById(R.id.share_tv);

        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter=new FinishPlanAdapter(mContext);
        adapter.setClickListener(new FinishPlanAdapter.ClickListener() {
            @Override
            public void statusChange(ShareTaskBean bean,int pos) {
                // Flips the row's selection and redraws only that row; the flag is read later by
                // sharePlanList.
                bean.setCheck(!bean.isCheck());
                adapter.notifyItemChanged(pos);
            }

            @Override
            public void moreClick(ShareTaskBean bean) {

            }
        });
        recyclerView.setAdapter(adapter);

        calendar_time = findViewById(R.id.calendar_time);
        // Starts with the current month; onPageSelected later replaces this with its own year and
        // month text.
        String timeyyyyMM = HelpToolsUtil.getTimeyyyyMM(new Date());
        calendar_time.setText(timeyyyyMM);
    }

    /**
     * Keyed by the date strings the server returns, always with the value "0". Entries from every
     * month visited build up here and are never removed, so each push sends the adapter the marks
     * for all months seen so far; a date that comes back twice just overwrites its entry.
     */
    HashMap<String,String> markData=new HashMap<>();

    /**
     * format is a month string. The dates that come back are added to markData and the whole map
     * is handed to the calendar. A response whose isSuccess is false changes nothing.
     */
    private void initData(String format) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetHasPlanDate(format)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetHasPlanDateBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetHasPlanDateBean> result) {
                        if (result.isSuccess()){
                            List<String> dataList = result.getData().getDataList();
                            if (dataList!=null){
                                for (String str:dataList
                                ) {
                                    markData.put(str,"0");
                                }
                            }

                            // Runs even when the date list is null, which simply pushes the
                            // existing marks again.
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

    private void getListFromDay(String format) {
        // Posted to the UI thread because this method is also called from the calendar's select
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "加载中");
            }
        });
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetPlanByDate(format)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetPlanByDateBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetPlanByDateBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()){
                            beanList=result.getData().getDataList();
                            if (beanList!=null && beanList.size()>0){
                                recyclerView.setVisibility(View.VISIBLE);
                                findViewById(R.id.RL_NoData).setVisibility(View.GONE);
                                // Pads short lists to 8 rows with transparent beans; for example,
                                // 3 plans get 5 fillers, which gives 8 rows, while 8 or more plans
                                // are left as they are.
                                if (beanList.size()<8){
                                    while (beanList.size()<8){
                                        ShareTaskBean o=new ShareTaskBean();
                                        o.setTransparent(true);
                                        beanList.add(o);
                                    }
                                }
                                adapter.setData(beanList);
                            }else {
                                // An empty day shows the no-data view in place of the list.
                                findViewById(R.id.RL_NoData).setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            // Every successful load leaves share mode, including one that returns
                            // an empty day, so a selection never carries over to another day.
                            resetShare();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(mContext,"加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Turns off share mode: it restores the button label, tells the adapter to leave selection
     * mode and hides the cancel control. It runs after each day load, on a cancel tap and after a
     * successful share.
     */
    private void resetShare() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isShare=false;
                share_tv.setText("分享");
                adapter.setShare(isShare);
                findViewById(R.id.share_dismiss).setVisibility(View.GONE);
            }
        });

    }

    private void initMarkData()  {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                calendarAdapter.setMarkData(markData);
            }
        });
    }




    /**
     * 210 dp matches the month-view height that the scroll listener restores.
     */
    private void initCalendar() {

        monthPager = findViewById(R.id.calendar_view);
        monthPager.setViewHeight(Utils.dpi2px(mContext, 210));

    }


    private TextView calendar_time;
    /**
     * calendarAdapter has to be built before initMonthPager, which installs it on the pager. After
     * that, the current month's marks and today's plans are loaded once, and later loads come from
     * page changes and day selections.
     */
    private void initCalendarView() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // The date's string form is sent to the server as the day key for onGetPlanByDate.
                getListFromDay(date.toString());
                Log.i("TestWxx",date.toString());
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上一个月 ，1表示下一个月
                monthPager.selectOtherMonth(offset);
            }
        };
        RecordDayView recordDayView = new RecordDayView(mContext, R.layout.custom_day_record);

        // Weeks start on Sunday, and each day cell is drawn by the RecordDayView built from
        // custom_day_record.
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Sunday,recordDayView);
        // When the calendar switches between week and month, the list scrolls back to its first
        // row as long as it has items.
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                if (recyclerView!=null &&adapter.getItemCount()>0){
                    recyclerView.scrollToPosition(0);
                }
            }
        });
        initMonthPager();
        calendarAdapter.getPagers();
        // time_date is the month string used for the mark request; format is today's day string
        // used for the plan list.
        String time_date = HelpToolsUtil.getTimeyyyy_MM(new Date());
        String format = HelpToolsUtil.getTimeyyyyMMdd(new Date());
        initData(time_date);
        getListFromDay(format);

    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Opens the pager on the page that holds today.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages as they slide: at position 0 the alpha is 1, at ±0.5 it is about
                // 0.71, and at ±1 it is 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager reuses a small set of calendar views, so a page position is mapped to
                // one of them modulo their count; with three views, position 7 would map to view
                // 1.
                ArrayList<CalendarView> views = calendarAdapter.getPagers();

                if (views.get(position % views.size()) != null) {
                    CalendarDate date = views.get(position % views.size()).getSeedDate();
                    calendar_time.setText(date.getYear() + "年" + date.getMonth() + "月");
                    Calendar monthStart = Calendar.getInstance();
                    // java.util.Calendar months are 0-based, and getMonth is treated here as
                    // 1-based; for example, month 3 becomes Calendar month 2, which is March, on
                    // day 1. Each page change requests that month's marks, which are added to
                    // markData.
                    monthStart.set(date.getYear(), date.getMonth() - 1, 1);
                    initData(HelpToolsUtil.getTimeyyyy_MM(monthStart.getTime()));
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Rounds to the nearest pixel; for example, 210 dp at density 2.0 gives 420.5, which becomes
     * 420. If the resources lookup throws, the dp value is returned unchanged.
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }


    /**
     * Collects the task IDs of the checked beans in beanList. If none are checked, a toast asks
     * the user to pick at least one. A successful share leaves share mode, while an unsuccessful
     * one stays in share mode, so the user can send again.
     */
    private void sharePlanList() {
        List<String> taskIDs = new ArrayList<>();
        if (beanList != null && beanList.size()>0){
            for (ShareTaskBean o:beanList
                 ) {
                if (o.isCheck()){
                    taskIDs.add(o.getTaskId());
                }
            }
        }

        if (taskIDs.size()>0){
            //分享
            SharePlanRequest request=new SharePlanRequest(taskIDs);
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onSharePlan(request)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult result) {
                            if (result.isSuccess()){
                                resetShare();
                                ToastHelper.showToast(mContext,"分享成功");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });





        }else {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showToast(mContext,"请选择至少一个分享");
                }
            });
        }
    }

    private void initClick() {
        // The first tap enters share mode and shows the cancel control, and the second tap sends
        // the selection.
        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShare){
                    //确认
                    sharePlanList();
                }else {
                    //进入分享
                    isShare=true;
                    share_tv.setText("确认分享");
                    adapter.setShare(isShare);
                    findViewById(R.id.share_dismiss).setVisibility(View.VISIBLE);

                }

            }
        });

        // Cancels share mode without sending anything.
        findViewById(R.id.share_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetShare();
            }
        });
        findViewById(R.id.ll_last).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        findViewById(R.id.ll_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
