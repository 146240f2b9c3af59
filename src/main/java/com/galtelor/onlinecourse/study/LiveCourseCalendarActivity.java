/*
 * Shows a paged month calendar whose days are marked from the server, plus a list of the user's
 * planned courses for one chosen day. onCreate builds the pager, the calendar adapter and the
 * course list, then loads today's list and this month's marks. Tapping a day calls
 * refreshClickDate, which reloads that day's list and the month marks. Paging to a month, or
 * picking one in the year-month picker, reloads only the marks. Each request runs on a new thread
 * and is observed on the main thread; every month's response writes into the shared markData map.
 * The live-room, playback, reservation and purchase-dialog methods chain into each other starting
 * from insertStudyCount.
 */
package com.galtelor.onlinecourse.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.LiveCourseResultEntity;
import com.galtelor.onlinecourse.im.config.preference.UserPreferences;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_study.studytab.model.HomeColumnLiveBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetCheckBean;
import com.galtelor.onlinecourse.result.GetMyBjyCourseInfoBean;
import com.galtelor.onlinecourse.result.GetMyBjyListBean;
import com.galtelor.onlinecourse.result.GetMyBjyMonthBean;
import com.galtelor.onlinecourse.study.adapter.StudyCourseAdapter;
import com.galtelor.onlinecourse.study.model.PlanCourseInfo;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.CalendarReminderUtils;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PhoneRightsUtils;
import com.galtelor.onlinecourse.util.PickerTool;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter;
import com.galtelor.onlinecourse.view.widget.calendar.interf.OnSelectDateListener;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.CalendarView;
import com.galtelor.onlinecourse.view.widget.calendar.view.CustomDayView;
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager;
import com.galtelor.onlinecourse.vip.VipCenterActivity;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LiveCourseCalendarActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Day marks for the calendar adapter, keyed by the date strings the server returns: "0" for a
     * playback day, "1" for a reserved day. Nothing here clears the map, so marks from earlier
     * months stay in it as more months are loaded.
     */
    HashMap<String, String> markData = new HashMap<>();
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    private LinearLayout calendar_show_icon;
    private MonthPager monthPager;
    private StudyCourseAdapter mColumnAdapter;
    private TextView title_tv;
    private TextView calendar_time_tv;

    private MaxRecyclerView columnRecview;
    /**
     * Last date passed to refreshClickDate. It is zero-padded when it comes from today's date but
     * not when it comes from a tapped day, for example year-3-5 instead of year-03-05.
     */
    private String showData;

    /**
     * The title text travels as the "titleName" extra, which onCreate puts into title_tv.
     */
    public static void start(Context mContext, String titleName) {
        Intent intent = new Intent();
        intent.putExtra("titleName", titleName);
        intent.setClass(mContext, LiveCourseCalendarActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView, so this line has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);// 除去title
        setContentView(R.layout.activity_study_calendar2);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so the flags are set only
        // behind this check; the flag draws dark status-bar icons over light content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//状态栏字体颜色
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        initCalendar();
        initCalendarView();
        initView();
        initClick();
        refreshClickDate();
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(getIntent().getStringExtra("titleName"));
        refreshMonthDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    private void initView() {
        calendar_time_tv = (TextView) $(R.id.calendar_time_tv);
    }

    private void initClick() {
        calendar_time_tv.setOnClickListener(this);
        $(R.id.calendar_show_icon).setOnClickListener(this);
        String s = HelpToolsUtil.getTimeyyyyMM(new Date());
        calendar_time_tv.setText(s);

    }


    private void initCalendar() {
        monthPager = (MonthPager) findViewById(R.id.calendar_view);
        // The pager height is 210 dp, converted to pixels for this screen's density.
        monthPager.setViewHeight(Utils.dpi2px(mContext, 210));
    }

    private void initData() {
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetMyBjyCourseInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMyBjyCourseInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under Reactive Streams nothing is delivered until demand is signalled;
                        // request(1) asks for the one response this call produces. The same
                        // pattern repeats in every subscriber below.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMyBjyCourseInfoBean> checkBeanBaseHttpResult) {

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
     * initListener must run first, because the adapter constructor receives the
     * onSelectDateListener field, which is still null until initListener assigns it. Weeks in the
     * grid start on Sunday.
     */
    private void initCalendarView() {
        initListener();
        CustomDayView customDayView = new CustomDayView(mContext, R.layout.custom_day);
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
        initColumnRecView();
    }

    /**
     * Hands the same map instance to the adapter each time. Its callers are already on the main
     * thread, and runOnUiThread then runs the block at once.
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
     * The list is vertical. noMore is set on the adapter before it is attached. A tapped item
     * opens course detail with its course id and course type.
     */
    private void initColumnRecView() {
        columnRecview = (MaxRecyclerView) findViewById(R.id.column_recview);
        columnRecview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mColumnAdapter = new StudyCourseAdapter(mContext);
        mColumnAdapter.noMore();
        columnRecview.setAdapter(mColumnAdapter);
        mColumnAdapter.setItemClickListener(new StudyCourseAdapter.ItemClickListener() {
            @Override
            public void OnClick(PlanCourseInfo model) {
                CourseDetailV3Activity.start(mContext, model.getCourseId(), model.getCourseType(), "");
            }
        });
    }

    /**
     * Each item's courseTypeNew is forced to "2" before the list goes to the adapter. A null or
     * empty result shows empty_ll and hides the list; the adapter's previous rows stay in place,
     * just out of sight.
     */
    private void setColumnData(List<PlanCourseInfo> data) {
        runOnUiThread(() -> {
            if (data != null && data.size() > 0) {
                for (PlanCourseInfo model : data) {
                    model.setCourseTypeNew("2");
                }
                mColumnAdapter.setData(data);
                columnRecview.setVisibility(View.VISIBLE);
                findViewById(R.id.empty_ll).setVisibility(View.GONE);
            } else {
                findViewById(R.id.empty_ll).setVisibility(View.VISIBLE);
                columnRecview.setVisibility(View.GONE);
            }
        });
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // The pager opens on MonthPager.CURRENT_DAY_INDEX, the page it treats as the current
        // month.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages as they slide: position 0 gives alpha 1, ±0.5 gives about 0.71, and
                // ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter reuses a small set of CalendarView pages, so the page index is
                // wrapped with modulo. With three views, position 1000 maps to view 1.
                ArrayList<CalendarView> pagers = calendarAdapter.getPagers();

                if (pagers.get(position % pagers.size()) != null) {
                    CalendarDate date = pagers.get(position % pagers.size()).getSeedDate();
                    calendar_time_tv.setText(date.getYear() + "年" + date.getMonth() + "月");
                    // The title shows the month unpadded, while the request uses day 01 of the
                    // month with a zero-padded month, for example month 3 gives "-03-01".
                    refreshMonthDate(date.getYear() + "-" + (date.getMonth() < 10 ? "0" + date.getMonth() : date.getMonth()) + "-01");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 刷新MonthPager
     */
    private void refreshMonthPager(int year, int month, int day) {
        // Rebuilds the calendar around the given date. onClick passes day 0, because only the year
        // and month matter there.
        CalendarDate today = new CalendarDate(year, month, day);
        calendarAdapter.notifyDataChanged(today);
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                //点击，调用刷新数据接口
                String showData = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
                refreshClickDate(showData);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // Tapping a greyed day from a neighbouring month moves the pager by offset; the
                // resulting page change then reloads that month's marks in onPageSelected.
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The calendar icon and the month label both open the same year-month picker.
        if (i == R.id.calendar_show_icon || i == R.id.calendar_time_tv) {
            PickerTool.initLunarYearMonthPicker(mContext, new PickerTool.onTimePickerListener() {
                @Override
                public void onTimeSelect(Date date) {
                    String s = HelpToolsUtil.getTimeyyyyMM(date);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy");
                    SimpleDateFormat format2 = new SimpleDateFormat("MM");
                    // The month is read back from the "MM" format and then re-padded: "03" becomes
                    // 3, which becomes "03". This i hides the view id i of the outer method.
                    int i = Integer.valueOf(format2.format(date));
                    String mm;
                    if (i < 10) {
                        mm = "0" + i;
                    } else {
                        mm = "" + i;
                    }
                    // Re-seeds the calendar grid, updates the label and loads marks for day 01 of
                    // the chosen month.
                    refreshMonthPager(Integer.valueOf(format.format(date)), Integer.valueOf(format2.format(date)), 0);
                    calendar_time_tv.setText(s);
                    refreshMonthDate(format.format(date) + "-" + mm + "-01");
                }
            });
        }
    }


    /**
     * Dialog asking the user to allow notifications. The positive button opens notification
     * settings through HelpToolsUtil.openPush; both buttons close the dialog.
     */
    private void noticeDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog noticeDialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.notice_dialog, null);
                noticeDialog.setContentView(view);

                Window window = noticeDialog.getWindow();
                window.setGravity(Gravity.CENTER);

                WindowManager.LayoutParams params = window.getAttributes();
                window.setAttributes(params);

                noticeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                noticeDialog.show();
                view.findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HelpToolsUtil.openPush(LiveCourseCalendarActivity.this);
                        noticeDialog.dismiss();
                    }
                });

                view.findViewById(R.id.negative).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeDialog.dismiss();
                    }
                });

                noticeDialog.show();
            }
        });


    }

    /**
     * 启用或禁用通知栏消息提示
     */
    private void setToggleNotification(boolean checkState) {
        // The preference is saved before NIMClient is toggled. Any exception is only printed, so
        // if the toggle throws, the saved preference still holds the new value.
        try {
            // 保存至本地
            setNotificationToggle(checkState);
            NIMClient.toggleNotification(checkState);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setNotificationToggle(boolean on) {
        UserPreferences.setNotificationToggle(on);
    }


    /**
     * Starts from today's date, formatted with zero padding.
     */
    private void refreshClickDate() {
        String showData = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        refreshClickDate(showData);
    }

    /**
     * Stores the date, reloads the marks for the month containing it, then fetches that day's
     * planned courses. The two requests run at the same time, so either response may arrive first.
     */
    private void refreshClickDate(String date) {
        showData = date;
        refreshMonthDate(date);
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMyBjyList(date)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMyBjyListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMyBjyListBean> getCheckBeanBaseHttpResult) {
                        // An unsuccessful result, or an error, leaves the list as it was, because
                        // onError does nothing.
                        DialogMaker.dismissProgressDialog();
                        if (getCheckBeanBaseHttpResult.isSuccess()) {
                            List<PlanCourseInfo> data = getCheckBeanBaseHttpResult.getData().getPlanCourseInfo();
                            setColumnData(data);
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
     * The server answers for the month containing date with two lists of date strings: playback
     * days and reserved days.
     */
    private void refreshMonthDate(String date) {
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMyBjyMonth(date)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMyBjyMonthBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMyBjyMonthBean> getMyCourseBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (getMyCourseBeanBaseHttpResult.isSuccess()) {
                            List<String> playback = getMyCourseBeanBaseHttpResult.getData().getPlayback();
                            List<String> reserve = getMyCourseBeanBaseHttpResult.getData().getReserve();

                            if (playback != null) {
                                for (String str : playback) {
                                    markData.put(str, "0");
                                }
                            }
                            // Reserved days are written after playback days, so a date that
                            // appears in both lists ends up marked "1".
                            if (reserve != null) {
                                for (String str : reserve) {
                                    markData.put(str, "1");
                                }
                            }
                            // Pushes the whole accumulated map to the adapter, not only this
                            // month's entries.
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

    private void insertStudyCount(HomeColumnLiveBean model) {
        // Status "1" enters the live room with the student code and the member's name, and then
        // still continues on to the count request below.
        if ("1".equals(model.getCourseStatus())) {
            MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
            LiveSDKWithUI.enterRoom(mContext, new LPJoinCodeEnterRoomModel(model.getStudentCode(), memberBean.getMemberName()));
            StatService.onEvent(mContext, "BJYLive", "百家云直播");
        }
        // Status "0" with notifications disabled only asks for permission and returns, so no count
        // request is sent.
        if ("0".equals(model.getCourseStatus()) && !HelpToolsUtil.isNotificationEnabled(mContext)) {
            noticeDialog();
            return;
        }
        new CoursePresenter().insertMemberCountVip(model.getBjyCourseId(), model.getBjyVideoId(), model.getCourseStatus(), model.getIsBuckshee(), new DataRequestCallBack<LiveCourseResultEntity>() {
            @Override
            public void onSuccessful(LiveCourseResultEntity bean) {

                // For status "2", a successful count call goes on to the viewing-rights check,
                // which either opens playback or offers a purchase.
                if ("2".equals(model.getCourseStatus())) {
                    authorityVerification(model);
                }

                if (!StringUtils.isEmpty(bean.getMsg())) {
                    // The server message text is compared literally. On a successful reservation
                    // the item is flagged isPrepare "1" and the list is redrawn. Without calendar
                    // permission, the home tab gets a local broadcast with type 2 and a toast is
                    // shown. With permission, a calendar event is written using the course name,
                    // the video name and getBeginTime2.
                    if ("预约成功".equals(bean.getMsg())) {
                        model.setIsPrepare("1");
                        notifide();
                        if (!PhoneRightsUtils.isGetCalendarRight(LiveCourseCalendarActivity.this)) {
                            Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                            intent.putExtra("type", 2);
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            showToast("预约成功");
                        } else {
                            writeCalendar("你预约的直播课程《" + model.getCourseName() + "》即将开课", "直播" + model.getVideoName(), model.getBeginTime2());
                        }
                    } else if ("取消预约".equals(bean.getMsg())) {
                        // On cancellation the item is flagged back to "0" and the list is redrawn.
                        model.setIsPrepare("0");
                        notifide();
                        showToast("取消预约");
                    }
                }
            }


            @Override
            public void onFailed(String error) {
                // The error text from the presenter is shown as a long, centred toast.
                ToastHelper.showToastCenterLong(mContext, error);
            }
        });
    }

    /**
     * Redraws every row on the main thread; any throwable from the adapter is printed and
     * otherwise ignored.
     */
    private void notifide() {
        runOnUiThread(() -> {
            try {
                mColumnAdapter.notifyDataSetChanged();
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        });

    }

    /**
     * 写入日历
     */
    private void writeCalendar(String head, String description, String time) {
        // The calendar event is written first, then the confirmation toast is posted to the UI
        // thread.
        CalendarReminderUtils.addCalendarEvent(mContext, head, description, time);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToastCenterLong(mContext, "预约成功，已将事项添加至日历中");
            }
        });
    }

    /**
     * Asks the server whether the user may view this video, passing type "2" with the video and
     * course ids. isView "0" opens the purchase dialog as a live item (type "14"). isView "1"
     * enters the playback room with the member's name and id and the course and video ids. Any
     * other value does nothing.
     */
    private void authorityVerification(HomeColumnLiveBean model) {
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCheck("2", model.getBjyVideoId(), model.getBjyCourseId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCheckBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCheckBean> checkBeanBaseHttpResult) {
                        if (checkBeanBaseHttpResult.isSuccess()) {
                            String isView = checkBeanBaseHttpResult.getData().getIsView();
                            if ("0".equals(isView)) {
                                showNewBuyDialog("14", model.getVideoStatus(), model.getPrice(), model.getVideoPrice(), model.getVideoId(), model.getVideoName(), model);
                            } else if ("1".equals(isView)) {
                                MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                                PBRoomUI.enterPBRoom(mContext, model.getRoomId(), model.getToken(), model.getSessionId(),
                                        new VideoPlayerConfig(false, false, true, memberBean.getMemberName(), memberBean.getMemberId(), model.getBjyCourseId(), model.getBjyVideoId()),
                                        new PBRoomUI.OnEnterPBRoomFailedListener() {
                                            @Override
                                            public void onEnterPBRoomFailed(String errorMsg) {
                                                showToast("播放失败");
                                            }
                                        });
                                // The statistics event is logged right after the enter call is
                                // made, not from a success callback; a failed entry only shows a
                                // toast.
                                StatService.onEvent(mContext, "BJYReplay", "百家云回放");
                            }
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

    private void showNewBuyDialog(String type, String videoStatus, String price, String videoPrice, String videoId, String videoName, HomeColumnLiveBean model) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds a purchase dialog with rows to buy the whole course, buy one item, go to
                // VIP, or invite. The subscribe row is always hidden here. The single-item text
                // depends on type: "14" for a live video, "21" for a courseware document, "22" for
                // homework.
                Dialog buyDialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.collection_buy_dialog, null);
                TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
                TextView buy_completion = (TextView) view.findViewById(R.id.buy_completion);
                TextView buy_video = (TextView) view.findViewById(R.id.buy_video);
                TextView tv_underSubscribe = (TextView) view.findViewById(R.id.tv_underSubscribe);
                tv_underSubscribe.setText("直播课程、预约提醒、限时免费");
                TextView tv_underCompletion = (TextView) view.findViewById(R.id.tv_underCompletion);
                tv_underCompletion.setText("直播课程、直播回放、预约提醒、长期有效、反复观看");
                TextView tv_underVip = (TextView) view.findViewById(R.id.tv_underVip);
                tv_underVip.setText("直播课程、预约提醒、直播回放、VIP期间免费看、反复观看、VIP特权");

                RelativeLayout rl_subscribe = (RelativeLayout) view.findViewById(R.id.rl_subscribe);
                RelativeLayout rl_buyCompletion = (RelativeLayout) view.findViewById(R.id.rl_buyCompletion);
                RelativeLayout rl_buyVideo = (RelativeLayout) view.findViewById(R.id.rl_buyVideo);
                RelativeLayout rl_buyVip = (RelativeLayout) view.findViewById(R.id.Rl_buyVip);
                RelativeLayout Rl_invite = (RelativeLayout) view.findViewById(R.id.Rl_invite);
                rl_subscribe.setVisibility(View.GONE);
                view.findViewById(R.id.underSubscribe).setVisibility(View.GONE);
                buy_completion.setText("花费￥" + price + "购买当前课程");
                if ("14".equals(type)) {//直播
                    buy_video.setText("花费￥" + videoPrice + "购买选中的该集视频");
                } else if ("21".equals(type)) {//课件
                    buy_video.setText("花费￥" + videoPrice + "购买选中的单个文档");
                } else if ("22".equals(type)) {//作业
                    buy_video.setText("花费￥" + videoPrice + "购买选中的单个作业");
                }

                // isVip "1" or "2": type "12", or videoStatus "2" or "5", hides the single-item
                // row; status "4" shows it.
                if ("1".equals(model.getIsVip()) || "2".equals(model.getIsVip())) {
                    if ("12".equals(type)) {
                        rl_buyVideo.setVisibility(View.GONE);
                        view.findViewById(R.id.underItem).setVisibility(View.GONE);
                    } else if ("2".equals(videoStatus) || "5".equals(videoStatus)) {
                        rl_buyVideo.setVisibility(View.GONE);
                        view.findViewById(R.id.underItem).setVisibility(View.GONE);
                    } else if ("4".equals(videoStatus)) {
                        rl_buyVideo.setVisibility(View.VISIBLE);
                    }
                } else if ("3".equals(model.getIsVip())) {
                    if ("12".equals(type)) {
                        rl_buyVideo.setVisibility(View.GONE);
                        rl_buyVip.setVisibility(View.GONE);
                        Rl_invite.setVisibility(View.GONE);
                        view.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                        view.findViewById(R.id.underItem).setVisibility(View.GONE);
                        view.findViewById(R.id.underVip).setVisibility(View.GONE);
                    } else if ("4".equals(videoStatus)) {
                        rl_buyVip.setVisibility(View.GONE);
                        Rl_invite.setVisibility(View.GONE);
                        view.findViewById(R.id.underItem).setVisibility(View.GONE);
                        view.findViewById(R.id.underVip).setVisibility(View.GONE);
                    } else if ("5".equals(videoStatus)) {
                        rl_buyVideo.setVisibility(View.GONE);
                        rl_buyVip.setVisibility(View.GONE);
                        Rl_invite.setVisibility(View.GONE);
                        view.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                        view.findViewById(R.id.underItem).setVisibility(View.GONE);
                        view.findViewById(R.id.underVip).setVisibility(View.GONE);
                    }
                } else if ("4".equals(model.getIsVip())) {
                    if ("12".equals(type)) {
                        rl_buyVideo.setVisibility(View.GONE);
                        rl_buyCompletion.setVisibility(View.GONE);
                        view.findViewById(R.id.underItem).setVisibility(View.GONE);
                        view.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                    } else if ("4".equals(videoStatus)) {
                        rl_buyCompletion.setVisibility(View.GONE);
                        view.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                    } else if ("5".equals(videoStatus)) {
                        rl_buyVideo.setVisibility(View.GONE);
                        rl_buyCompletion.setVisibility(View.GONE);
                        view.findViewById(R.id.underItem).setVisibility(View.GONE);
                        view.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                    }

                }

                rl_buyCompletion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Whole-course purchase always uses order type "12" with the course id and
                        // the course price, whatever type this dialog was opened with.
                        PaymentOrderActivity.start(mContext, "12", model.getBjyCourseId(), model.getPrice(), model.getCourseName());
                        buyDialog.dismiss();
                    }
                });

                rl_buyVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single-item purchase passes this dialog's type along with the video's
                        // id, price and name.
                        PaymentOrderActivity.start(mContext, type, videoId, videoPrice, videoName);
                        buyDialog.dismiss();
                    }
                });

                rl_buyVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipCenterActivity.start(mContext, "3", model.getBjyCourseId());
                        buyDialog.dismiss();
                    }
                });

                Rl_invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String studentId = ACacheDataUtil.getInstance().getMemberId();
                        String phoneNum = ACacheDataUtil.getInstance().getPhoneNum();
                        // Opens the invite page with the current member's id and phone number
                        // added as query parameters.
                        BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.INVITE_BASE_URL + "?oldUserId=" + studentId + "&oldPhoneNum=" + phoneNum);
                        buyDialog.dismiss();
                    }
                });

                tv_dismiss.setOnClickListener((View) -> {
                    buyDialog.dismiss();
                });


                buyDialog.setContentView(view);

                Window window = buyDialog.getWindow();
                // Zero decor padding plus MATCH_PARENT width make the dialog span the full screen
                // width at the bottom; the transparent background lets the layout's own drawable
                // show.
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);

                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;

                window.setAttributes(params);
                buyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                buyDialog.show();
            }
        });

    }
}
