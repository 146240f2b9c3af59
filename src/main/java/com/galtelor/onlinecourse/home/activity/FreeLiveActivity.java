/*
 * Shows free live courses for a seven-day strip that starts today, in two lists backed by two
 * `FreeLiveCourseAdapter` instances. `onCreate` binds the views and fills the strip.
 * `initCalendar` runs its runnable at once on the main thread, so `checkedDate` is set to today
 * before `onResume` calls `initData` for the first time. `initData` sends `checkedDate` and the
 * `selectType` filter to the server, then fills the list from `lives` and the list from `wyLive`.
 * Tapping a day, toggling the filter, or finishing a booking call changes that shared state and
 * reloads. Taps on items are routed by their `liveStatus` code to a live room, a course page, a
 * video, or the booking call.
 */
package com.galtelor.onlinecourse.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mobstat.StatService;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.bjy.presenter.BjyPresenter;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.LiveCourseResultEntity;
import com.galtelor.onlinecourse.home.adapter.FreeLiveCourseAdapter;
import com.galtelor.onlinecourse.home.model.FreeLiveBean;
import com.galtelor.onlinecourse.module_course.LiveActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetAllLiveNewBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.CalendarReminderUtils;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.PhoneRightsUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class FreeLiveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The first list holds `lives` entries, which use status codes 0 to 4. The second holds
     * `wyLive` entries, which use codes 5 and 6.
     */
    private MaxRecyclerView recyclerView, recyclerView2;
    private FreeLiveCourseAdapter adapter, adapter2;
    /**
     * Replaced with the lists from each successful response, so each one reflects only the last
     * date and filter fetched.
     */
    List<FreeLiveBean.LiveCourseInfo> liveCourseInfo, collectionList;
    private TextView day1, day2, day3, day4, day5, day6, day7;
    private TextView week1, week2, week3, week4, week5, week6, week7;
    private Calendar today;
    /**
     * Formats the `yyyy-MM-dd` date strings that `initData` sends as the day parameter and that
     * `timeMap` stores.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    private String checkedDate;
    /**
     * Keyed by a `yyyy-MM-dd` date, with a `yyyy年MM月` month label as the value. It is written in
     * `initCalendar` for each of the seven days.
     */
    private Map<String, String> mouthMap = new HashMap<>(7);
    /**
     * Maps strip position 1 to 7 to that day's `yyyy-MM-dd` string. Key 1 is today, and each key n
     * is today plus n−1 days.
     */
    private Map<Integer, String> timeMap = new HashMap<>(7);
    /**
     * Set to true by `initData` when either list has entries, and used there to show or hide the
     * empty-state image.
     */
    private boolean hasData = false;
    private ImageView img_no_live;
    /**
     * Filter code sent with each fetch. The switch button flips it between "1" and "2", and
     * `setCalendarView` resets it to "1".
     */
    private String selectType = "1";
    private TextView button_switch;

    /**
     * Opens the screen with no extras, because it reads nothing from its Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FreeLiveActivity.class);
        context.startActivity(intent);
    }

    protected int getLayoutId() {
        return R.layout.activity_free_live;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // The light status-bar flag exists only from API 23 on, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initCalendarView();
        initCalendar();
        initCalendarClick();
    }

    private void initView() {
        button_switch = findViewById(R.id.button_switch);
        button_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectType.equals("1")) {
                    selectType = "2";
                    button_switch.setText("只看预告");
                } else {
                    selectType = "1";
                    button_switch.setText("只看预约");
                }
                initData();
            }
        });
        recyclerView = (MaxRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new FreeLiveCourseAdapter(mContext);
        adapter.setClickListener(new FreeLiveCourseAdapter.ClickListener() {
            @Override
            public void itemClick(FreeLiveBean.LiveCourseInfo bean) {
                // 直播中，进入直播
                if ("1".equals(bean.getLiveStatus())) {
                    enterLive(bean);
                } else {
                    // 其它状态跳到 课程详情
                    NewCourseGuideActivity.start(mContext, bean.getCourseId(), "12");
                }
            }

            @Override
            public void buttonClick(FreeLiveBean.LiveCourseInfo bean) {
                // 直播中，进入直播
                if ("1".equals(bean.getLiveStatus())) {
                    enterLive(bean);
                } else if ("0".equals(bean.getLiveStatus()) || "2".equals(bean.getLiveStatus())) {
                    // 跳到 课程详情
                    NewCourseGuideActivity.start(mContext, bean.getCourseId(), "12");
                } else if ("3".equals(bean.getLiveStatus())) {
                    //预约
                    SubscribeCourse(bean);
                } else if ("4".equals(bean.getLiveStatus())) {
                    //取消预约
                    SubscribeCourse(bean);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView2 = (MaxRecyclerView) findViewById(R.id.recyclerView2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter2 = new FreeLiveCourseAdapter(mContext);
        adapter2.setClickListener(new FreeLiveCourseAdapter.ClickListener() {
            @Override
            public void itemClick(FreeLiveBean.LiveCourseInfo bean) {
                if ("5".equals(bean.getLiveStatus())) {
                    NewCourseGuideActivity.start(mContext, bean.getCourseId(), "13");
                } else if ("6".equals(bean.getLiveStatus())) {
                    // 点播观看
                    NewCourseGuideActivity.playVideoStart(mContext, bean.getCourseId(), "13", bean.getVideoId());
                }
            }

            @Override
            public void buttonClick(FreeLiveBean.LiveCourseInfo bean) {
                if ("5".equals(bean.getLiveStatus())) {
                    NewCourseGuideActivity.start(mContext, bean.getCourseId(), "13");
                } else if ("6".equals(bean.getLiveStatus())) {
                    // 点播观看
                    NewCourseGuideActivity.playVideoStart(mContext, bean.getCourseId(), "13", bean.getVideoId());
                }
            }
        });
        recyclerView2.setAdapter(adapter2);
        img_no_live = (ImageView) findViewById(R.id.img_no_live);
    }

    /**
     * A non-empty student code comes first: it joins the room by code, using the cached member's
     * name. Otherwise, a non-empty room id goes through the signed entry flow. If neither is set,
     * the tap does nothing.
     */
    private void enterLive(FreeLiveBean.LiveCourseInfo bean) {
        if (bean.getStudentCode() != null && !TextUtils.isEmpty(bean.getStudentCode())) {
            MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
            LiveSDKWithUI.enterRoom(mContext, new LPJoinCodeEnterRoomModel(bean.getStudentCode(), memberBean.getMemberName()));
            StatService.onEvent(mContext, "BJYLive", "百家云直播");
        } else if (bean.getRoomId() != null && !TextUtils.isEmpty(bean.getRoomId())) {
            startBJYLive(bean);
        }
    }

    private void startBJYLive(FreeLiveBean.LiveCourseInfo bean) {
        // Asks the server for a sign for this room. The room is entered only after that sign comes
        // back asynchronously.
        new BjyPresenter().getBjySign(bean.getRoomId(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String mBjySignEntity) {
                // An empty sign ends the flow without a message. Only the failure callback shows a
                // toast.
                if (!TextUtils.isEmpty(mBjySignEntity)) {
                    //创建一个直播课SignModel，输入你的房间号、用户信息、用户角色、图像URL、和App后台服务器生成的登录口令
                    MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                    String imgUrl;
                    // Falls back to a fixed avatar URL when the member has no image.
                    if (!TextUtils.isEmpty(memberBean.getImageUrl())) {
                        imgUrl = memberBean.getImageUrl();
                    } else {
                        imgUrl = "https://cdn.example/avatar.png";
                    }
                    // `roomId` must be a decimal number, because `Long.parseLong` throws
                    // `NumberFormatException` for any other text. The signed model is passed to
                    // `LiveActivity` as an extra, which requires it to be serializable for the
                    // Intent.
                    LPSignEnterRoomModel admin = new LPSignEnterRoomModel(Long.parseLong(bean.getRoomId()),
                            memberBean.getMemberName(), memberBean.getMemberId(), imgUrl, 0, LPConstants.LPUserType.Student, mBjySignEntity);
                    Intent intent = new Intent(mContext, LiveActivity.class);
                    intent.putExtra("sign", admin);
                    mContext.startActivity(intent);
                    StatService.onEvent(mContext, "BJYLive", "百家云直播");
                }
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    private void SubscribeCourse(FreeLiveBean.LiveCourseInfo bean) {
        // One endpoint serves both booking (status "3") and cancelling (status "4"). The `"0"` and
        // `""` arguments are sent as they stand.
        new CoursePresenter().insertMemberCountVip(bean.getCourseId(), bean.getVideoId(), "0", "", new DataRequestCallBack<LiveCourseResultEntity>() {
            @Override
            public void onSuccessful(LiveCourseResultEntity mBjySignEntity) {
                // Branches on the status the bean had when it was tapped. The list is refreshed
                // only at the end of the callback.
                if ("3".equals(bean.getLiveStatus())) {
                    // Without calendar permission, it broadcasts `type` 2 to the home tab and
                    // shows a plain toast. With permission, it adds a calendar reminder at the
                    // lesson's begin time instead.
                    if (!PhoneRightsUtils.isGetCalendarRight((Activity) mContext)) {
                        Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                        intent.putExtra("type", 2);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        showToast("预约成功");
                    } else {
                        writeCalendar("你预约的直播课程《" + bean.getCourseName() + "》即将开课", "直播" + bean.getVideoName(), bean.getBeginTime());
                    }
                } else if ("4".equals(bean.getLiveStatus())) {
                    ToastHelper.showToast(mContext, "取消预约");
                }
                // Refetches the current day so the row's status and button reflect the booking
                // change.
                initData();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    /**
     * `time` is passed to `CalendarReminderUtils` exactly as the server sent `beginTime`. The
     * toast is posted to the UI thread so this method can also be called from a background thread.
     */
    private void writeCalendar(String title, String description, String time) {
        CalendarReminderUtils.addCalendarEvent(mContext, title, description, time);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToastCenterLong(mContext, "预约成功，已将事项添加至日历中");
            }
        });
    }

    private void initCalendar() {
        // Called from `onCreate` on the main thread, so `runOnUiThread` runs this at once. That
        // means `checkedDate` and `timeMap` are ready before `onResume` fetches.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat mouthTimeFormatter = new SimpleDateFormat("yyyy年MM月");
                String data;
                int data1;
                // Day 1 is today. It is drawn already selected and labelled "今日" instead of a
                // weekday name.
                today = Calendar.getInstance();
                data = today.get(Calendar.DAY_OF_MONTH) + "";
                day1.setText(data);
                day1.setBackgroundResource(R.drawable.bg_calendar_checked_2);
                data1 = today.get(Calendar.DAY_OF_WEEK);
                week1.setText("今日");
                // Sets the starting day for the first fetch to today's `yyyy-MM-dd` string.
                checkedDate = formatter.format(today.getTime());
                timeMap.put(1, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), mouthTimeFormatter.format(today.getTime()));

                // `Calendar.add` rolls over month and year boundaries. For example, on the last
                // day of a month, day 2 shows "1", and its `timeMap` and `mouthMap` entries carry
                // the next month.
                today.add(Calendar.DAY_OF_MONTH, 1);
                data = today.get(Calendar.DAY_OF_MONTH) + "";
                day2.setText(data);
                data1 = today.get(Calendar.DAY_OF_WEEK);
                week2.setText(transformDate(data1));
                timeMap.put(2, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), mouthTimeFormatter.format(today.getTime()));

                // Each following day starts from a fresh `Calendar` plus an offset, so an earlier
                // `add` cannot build up. After this runnable, `today` holds the date six days
                // ahead.
                today = Calendar.getInstance();
                today.add(Calendar.DAY_OF_MONTH, 2);
                data = today.get(Calendar.DAY_OF_MONTH) + "";
                day3.setText(data);
                data1 = today.get(Calendar.DAY_OF_WEEK);
                week3.setText(transformDate(data1));
                timeMap.put(3, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), mouthTimeFormatter.format(today.getTime()));

                today = Calendar.getInstance();
                today.add(Calendar.DAY_OF_MONTH, 3);
                data = today.get(Calendar.DAY_OF_MONTH) + "";
                day4.setText(data);
                data1 = today.get(Calendar.DAY_OF_WEEK);
                week4.setText(transformDate(data1));
                timeMap.put(4, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), mouthTimeFormatter.format(today.getTime()));

                today = Calendar.getInstance();
                today.add(Calendar.DAY_OF_MONTH, 4);
                data = today.get(Calendar.DAY_OF_MONTH) + "";
                day5.setText(data);
                data1 = today.get(Calendar.DAY_OF_WEEK);
                week5.setText(transformDate(data1));
                timeMap.put(5, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), mouthTimeFormatter.format(today.getTime()));

                today = Calendar.getInstance();
                today.add(Calendar.DAY_OF_MONTH, 5);
                data = today.get(Calendar.DAY_OF_MONTH) + "";
                day6.setText(data);
                data1 = today.get(Calendar.DAY_OF_WEEK);
                week6.setText(transformDate(data1));
                timeMap.put(6, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), mouthTimeFormatter.format(today.getTime()));

                today = Calendar.getInstance();
                today.add(Calendar.DAY_OF_MONTH, 6);
                data = today.get(Calendar.DAY_OF_MONTH) + "";
                day7.setText(data);
                data1 = today.get(Calendar.DAY_OF_WEEK);
                week7.setText(transformDate(data1));
                timeMap.put(7, formatter.format(today.getTime()));
                mouthMap.put(formatter.format(today.getTime()), mouthTimeFormatter.format(today.getTime()));
            }
        });
    }

    /**
     * These lookups need the layout set first. `initCalendar`, `onClick` and `setCalendarView` all
     * write to these fourteen views.
     */
    private void initCalendarView() {
        day1 = (TextView) findViewById(R.id.day_1);
        day2 = (TextView) findViewById(R.id.day_2);
        day3 = (TextView) findViewById(R.id.day_3);
        day4 = (TextView) findViewById(R.id.day_4);
        day5 = (TextView) findViewById(R.id.day_5);
        day6 = (TextView) findViewById(R.id.day_6);
        day7 = (TextView) findViewById(R.id.day_7);
        week1 = (TextView) findViewById(R.id.week_1);
        week2 = (TextView) findViewById(R.id.week_2);
        week3 = (TextView) findViewById(R.id.week_3);
        week4 = (TextView) findViewById(R.id.week_4);
        week5 = (TextView) findViewById(R.id.week_5);
        week6 = (TextView) findViewById(R.id.week_6);
        week7 = (TextView) findViewById(R.id.week_7);

    }

    /**
     * Each day cell sends its click to this activity's `onClick`, which tells the cells apart by
     * view id.
     */
    private void initCalendarClick() {
        findViewById(R.id.Rl_day1).setOnClickListener(this);
        findViewById(R.id.Rl_day2).setOnClickListener(this);
        findViewById(R.id.Rl_day3).setOnClickListener(this);
        findViewById(R.id.Rl_day4).setOnClickListener(this);
        findViewById(R.id.Rl_day5).setOnClickListener(this);
        findViewById(R.id.Rl_day6).setOnClickListener(this);
        findViewById(R.id.Rl_day7).setOnClickListener(this);

    }

    /**
     * Every call sends the current `checkedDate` and `selectType`. The network work runs on a new
     * thread, and results come back on the main thread.
     */
    private void initData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetAllLiveNew(checkedDate, selectType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAllLiveNewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one item, so only the first emission is delivered. That
                        // is enough for a single HTTP response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(final BaseHttpResult<GetAllLiveNewBean> t) {
                        // Logs the whole response as JSON.
                        LogUtil.e("无手机号登录结果：" + new Gson().toJson(t));
                        if (t.isSuccess()) {
                            // Already on the main thread because of `observeOn`, so this runnable
                            // runs at once.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    liveCourseInfo = t.getData().getLives();
                                    collectionList = t.getData().getWyLive();

                                    // An empty or null `lives` list hides its RecyclerView but
                                    // leaves its section container as it was.
                                    if (liveCourseInfo != null && liveCourseInfo.size() > 0) {
                                        findViewById(R.id.rl_freeLive).setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        adapter.setData(liveCourseInfo);
                                        hasData = true;
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                    }

                                    if (collectionList != null && collectionList.size() > 0) {
                                        findViewById(R.id.rl_collection).setVisibility(View.VISIBLE);
                                        adapter2.setData(collectionList);
                                        hasData = true;
                                    } else {
                                        findViewById(R.id.rl_collection).setVisibility(View.GONE);
                                    }
                                    // The empty-state image shows only while `hasData` is false.
                                    img_no_live.setVisibility(!hasData ? View.VISIBLE : View.GONE);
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

    @Override
    public void onClick(View v) {
        // Every day case follows the same steps. It resets all cells, highlights the tapped one,
        // reads its date from `timeMap` by position, and refetches. For example, tapping `Rl_day3`
        // sends today plus two days.
        switch (v.getId()) {
            case R.id.Rl_day1:
                // On the main thread this reset runs at once, before the highlight below. If it
                // were deferred, it would wipe out the new selection.
                setCalendarView();
                day1.setBackgroundResource(R.drawable.bg_calendar_checked_2);
                day1.setTextColor(Color.parseColor("#FFFFFFFF"));
                week1.setTextColor(Color.parseColor("#FF226CFF"));
                checkedDate = timeMap.get(1);
                initData();
                break;
            case R.id.Rl_day2:
                setCalendarView();
                day2.setBackgroundResource(R.drawable.bg_calendar_checked_2);
                day2.setTextColor(Color.parseColor("#FFFFFFFF"));
                week2.setTextColor(Color.parseColor("#FF226CFF"));
                checkedDate = timeMap.get(2);
                initData();
                break;
            case R.id.Rl_day3:
                setCalendarView();
                day3.setBackgroundResource(R.drawable.bg_calendar_checked_2);
                day3.setTextColor(Color.parseColor("#FFFFFFFF"));
                week3.setTextColor(Color.parseColor("#FF226CFF"));
                checkedDate = timeMap.get(3);
                initData();
                break;
            case R.id.Rl_day4:
                setCalendarView();
                day4.setBackgroundResource(R.drawable.bg_calendar_checked_2);
                day4.setTextColor(Color.parseColor("#FFFFFFFF"));
                week4.setTextColor(Color.parseColor("#FF226CFF"));
                checkedDate = timeMap.get(4);
                initData();
                break;
            case R.id.Rl_day5:
                setCalendarView();
                day5.setBackgroundResource(R.drawable.bg_calendar_checked_2);
                day5.setTextColor(Color.parseColor("#FFFFFFFF"));
                week5.setTextColor(Color.parseColor("#FF226CFF"));
                checkedDate = timeMap.get(5);
                initData();
                break;
            case R.id.Rl_day6:
                setCalendarView();
                day6.setBackgroundResource(R.drawable.bg_calendar_checked_2);
                day6.setTextColor(Color.parseColor("#FFFFFFFF"));
                week6.setTextColor(Color.parseColor("#FF226CFF"));
                checkedDate = timeMap.get(6);
                initData();
                break;
            case R.id.Rl_day7:
                setCalendarView();
                day7.setBackgroundResource(R.drawable.bg_calendar_checked_2);
                day7.setTextColor(Color.parseColor("#FFFFFFFF"));
                week7.setTextColor(Color.parseColor("#FF226CFF"));
                checkedDate = timeMap.get(7);
                initData();
                break;
            default:
                break;

        }
    }

    /**
     * Returns all seven day and week labels to the unselected look. It also resets the filter to
     * "1" with its label, so each newly chosen day starts with the default filter.
     */
    public void setCalendarView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectType = "1";
                button_switch.setText("只看预约");
                day1.setBackgroundResource(R.drawable.bg_calendar_common);
                day2.setBackgroundResource(R.drawable.bg_calendar_common);
                day3.setBackgroundResource(R.drawable.bg_calendar_common);
                day4.setBackgroundResource(R.drawable.bg_calendar_common);
                day5.setBackgroundResource(R.drawable.bg_calendar_common);
                day6.setBackgroundResource(R.drawable.bg_calendar_common);
                day7.setBackgroundResource(R.drawable.bg_calendar_common);
                day1.setTextColor(Color.parseColor("#FF333333"));
                day2.setTextColor(Color.parseColor("#FF333333"));
                day3.setTextColor(Color.parseColor("#FF333333"));
                day4.setTextColor(Color.parseColor("#FF333333"));
                day5.setTextColor(Color.parseColor("#FF333333"));
                day6.setTextColor(Color.parseColor("#FF333333"));
                day7.setTextColor(Color.parseColor("#FF333333"));
                week1.setTextColor(Color.parseColor("#FF999999"));
                week2.setTextColor(Color.parseColor("#FF999999"));
                week3.setTextColor(Color.parseColor("#FF999999"));
                week4.setTextColor(Color.parseColor("#FF999999"));
                week5.setTextColor(Color.parseColor("#FF999999"));
                week6.setTextColor(Color.parseColor("#FF999999"));
                week7.setTextColor(Color.parseColor("#FF999999"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Takes a `Calendar.DAY_OF_WEEK` value, which runs from 1 (Sunday) to 7 (Saturday), and
     * returns the Chinese weekday label. For example, 2 gives "周一". Any value outside 1 to 7 gives
     * an empty string.
     */
    private String transformDate(int dateType) {
        switch (dateType) {
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
            default:
                return "";

        }
    }

}
