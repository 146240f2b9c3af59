/*
 * Lets a learner create or edit a study plan made of a date range, a daily study length and the
 * days inside that range to study on, then sends it as an add or update request. getData expands
 * the range into weekBus, which holds per-weekday maps of every date in both a selected ("0") and
 * an unselected ("1") form. The weekday buttons, the mode picker and the new-plan default copy
 * those maps into the map returned by Utils.loadMarkData(), and the calendar adapter is then told
 * to redraw. Tapping a single calendar day flips one mark. In edit mode the existing plan is
 * fetched first, and setOriginData fills the range, duration, marks and PlanId; PlanId later
 * decides between the update call and the add call.
 */
package com.galtelor.onlinecourse.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.study.model.PlanDateInfo;
import com.galtelor.onlinecourse.study.model.PlanInfo;
import com.galtelor.onlinecourse.study.view.StudyDayView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;
import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter;
import com.galtelor.onlinecourse.view.widget.calendar.interf.OnSelectDateListener;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.CalendarView;
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form state lives in view fields and in uploadBeginTime, uploadEndTime and PlanId, while the
 * chosen study days live in the map from Utils.loadMarkData(), so every handler that changes days
 * edits that map and then invalidates the calendar.
 */
public class StudyPlanSettingActivity extends BaseActivity implements View.OnClickListener {
    private MonthPager monthPager;

    private OnSelectDateListener onSelectDateListener;

    private TextView main_month;
    private TextView left_month;
    private TextView right_month;
    private TextView title_tv;

    private CalendarViewAdapter calendarAdapter;

    private LinearLayout time_ll;

    private TextView hour_text;
    private TextView minute_text;

    private View calendar_ll_0_bg;
    private View calendar_ll_1_bg;
    private View calendar_ll_2_bg;
    private View calendar_ll_3_bg;
    private View calendar_ll_4_bg;
    private View calendar_ll_5_bg;
    private View calendar_ll_6_bg;

    private TextView start_time_txt;
    private TextView end_time_txt;
    private TextView select_time_txt;
    List<String> HourList = new ArrayList<>();
    /**
     * Range bounds as sent to the server, produced by HelpToolsUtil.getTimeyyyyMMdd and kept apart
     * from the display text in start_time_txt and end_time_txt, which comes from the other
     * formatter; the day-tap range check and UploadData both refuse to go on while either is
     * empty.
     */
    private String uploadBeginTime;
    private String uploadEndTime;
    /**
     * Zero means no existing plan: instructor_button then uploads at once and UploadData calls
     * ADD_STUDY_PLAN. setOriginData stores the server's plan id here, which switches to the
     * confirmation dialog and UPDATE_STUDY_PLAN with planId in the body.
     */
    private Integer PlanId=0;
    HashMap<String, String> markData = new HashMap<>();

    /**
     * Starts the screen for a new plan; without the edit extra, onCreate fills a default one-year
     * range with every day selected.
     */
    public static void setPlan(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StudyPlanSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in edit mode: the edit extra set here makes onCreate load the current plan
     * from the server instead of building defaults.
     */
    public static void editPlan(Context context) {
        Intent intent = new Intent();
        intent.putExtra("edit", true);
        intent.setClass(context, StudyPlanSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and the no-title feature are set before super.onCreate and setContentView,
        // since Android accepts window feature requests only before content is added.
        HelpToolsUtil.showFullScreen(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_plan_set);

        HelpToolsUtil.showFullScreenTitleBar2(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Views must be found before either branch below, because both write into title_tv, the
        // range fields and select_time_txt.
        initCalendar();
        initView();
        if (getIntent().getBooleanExtra("edit", false)) {

                // The plan loads asynchronously; the range, duration and marks are filled later by
                // setOriginData on the UI thread.
                getMyPlan();
                title_tv.setText("修改计划");
                select_time_txt.setText("自主选择学习日");

        } else {
            title_tv.setText("设定计划");
            // The default range runs from today to the same day one year later, e.g. a start on
            // day 10 of a month ends on day 10 of that month next year; getData includes both ends
            // because its loop stops one day after the end.
            Date date = new Date();
            String startTime = HelpToolsUtil.getTimeyyyyMMdd2(date);
            start_time_txt.setText(startTime);
            uploadBeginTime = HelpToolsUtil.getTimeyyyyMMdd(date);


            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.YEAR, 1);
            Date date2 = calendar.getTime();
            String endTime = HelpToolsUtil.getTimeyyyyMMdd2(date2);
            uploadEndTime = HelpToolsUtil.getTimeyyyyMMdd(date2);
            end_time_txt.setText(endTime);
            try {
                // Expands the range into weekBus first; the seven putAll calls then copy each
                // weekday's "0" map so every day in the range starts selected, matching the mode
                // text set below. checkMap turns a weekday with no dates into an empty map so
                // putAll is never given null.
                getData(startTime, endTime);
                Utils.loadMarkData().clear();
                Utils.loadMarkData().putAll(checkMap(weekBus.get("日0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("一0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("二0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("三0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("四0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("五0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("六0")));
                select_time_txt.setText("每天");

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Built last so the first calendar draw already sees the default marks.
        initCalendarView();
    }


    private void initView() {
        main_month = findViewById(R.id.main_month);
        left_month = findViewById(R.id.left_month);
        right_month = findViewById(R.id.right_month);
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        time_ll = findViewById(R.id.time_ll);
        hour_text = findViewById(R.id.hour_text);
        minute_text = findViewById(R.id.minute_text);

        calendar_ll_0_bg = findViewById(R.id.calendar_ll_0_bg);
        calendar_ll_1_bg = findViewById(R.id.calendar_ll_1_bg);
        calendar_ll_2_bg = findViewById(R.id.calendar_ll_2_bg);
        calendar_ll_3_bg = findViewById(R.id.calendar_ll_3_bg);
        calendar_ll_4_bg = findViewById(R.id.calendar_ll_4_bg);
        calendar_ll_5_bg = findViewById(R.id.calendar_ll_5_bg);
        calendar_ll_6_bg = findViewById(R.id.calendar_ll_6_bg);

        findViewById(R.id.calendar_ll_0).setOnClickListener(this);
        findViewById(R.id.calendar_ll_1).setOnClickListener(this);
        findViewById(R.id.calendar_ll_2).setOnClickListener(this);
        findViewById(R.id.calendar_ll_3).setOnClickListener(this);
        findViewById(R.id.calendar_ll_4).setOnClickListener(this);
        findViewById(R.id.calendar_ll_5).setOnClickListener(this);
        findViewById(R.id.calendar_ll_6).setOnClickListener(this);

        time_ll.setOnClickListener(this);

        start_time_txt = findViewById(R.id.start_time_txt);
        end_time_txt = findViewById(R.id.end_time_txt);
        select_time_txt = findViewById(R.id.select_time_txt);

        start_time_txt.setOnClickListener(this);
        end_time_txt.setOnClickListener(this);

        select_time_txt.setOnClickListener(this);
        findViewById(R.id.instructor_button).setOnClickListener(this);
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Date.getMonth is zero-based, hence the +1; the neighbour labels wrap, so month 1 shows
        // 12 on the left and 2 on the right, and month 12 shows 11 and 1.
        int month = new Date().getMonth() + 1;
        int lastMonth = month == 1 ? 12 : month - 1;
        int nextMonth = month == 12 ? 1 : month + 1;
        main_month.setText(month + "月");
        left_month.setText(lastMonth + "月");
        right_month.setText(nextMonth + "月");
    }


    private void initCalendar() {
        monthPager = findViewById(R.id.vp_calendar);
        // The height is given in dp and converted to pixels for the current screen density.
        monthPager.setViewHeight(Utils.dpi2px(mContext, 210));
    }

    private void initCalendarView() {
        // The listener must exist before the adapter, which receives it in its constructor along
        // with Sunday as the first week column and the StudyDayView as the day cell.
        initListener();
        StudyDayView studyDayView = new StudyDayView(mContext, R.layout.custom_day_study);
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Sunday,
                studyDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
            }
        });
        initMonthPager();
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Unpadded year-month-day text, e.g. month 3 day 5 ends in "-3-5"; it serves only
                // the range check, while the mark key comes from date.toString().
                String now = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
                // A day can be toggled only once a duration and a full range are set; otherwise a
                // toast names the missing input and no mark changes.
                if (!StringUtil.isEmpty(hour_text.getText().toString()) && !StringUtil.isEmpty(minute_text.getText().toString())) {
                    if (!StringUtil.isEmpty(uploadBeginTime) && !StringUtil.isEmpty(uploadEndTime)) {
                        try {
                            long l1 = HelpToolsUtil.dateToStamp(now);
                            long l2 = HelpToolsUtil.dateToStamp(uploadBeginTime);
                            long l3 = HelpToolsUtil.dateToStamp(uploadEndTime);
                            // Inclusive range check: a day equal to either bound is accepted. If
                            // parsing fails, the exception is only printed and the toggle below
                            // still runs.
                            if (l1 < l2 || l1 > l3) {
                                showToast("请选择时间范围内的学习日");
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Toggle rule: an absent key becomes "0" (selected), "0" becomes "1", and
                        // any other value becomes "0"; UploadData sends only keys whose value is
                        // "0".
                        if (Utils.loadMarkData().get(date.toString()) == null) {
                            Utils.loadMarkData().put(date.toString(), "0");
                        } else {
                            if ("0".equals(Utils.loadMarkData().get(date.toString()))) {
                                Utils.loadMarkData().put(date.toString(), "1");
                            } else {
                                Utils.loadMarkData().put(date.toString(), "0");
                            }
                        }
                        calendarAdapter.invalidateCurrentCalendar();
                    } else {
                        showToast("请选择时间");
                        return;
                    }
                } else {
                    showToast("请设定学习时长");
                    return;
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // Taps on days of a neighbouring month are handed to the pager so it scrolls by
                // that offset.
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Opens on the pager's index for the current month.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Fades pages as they move away from centre: position 0 keeps alpha 1, position
                // 0.75 gives sqrt(0.25) = 0.5, and position ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ArrayList<CalendarView> pagers = calendarAdapter.getPagers();
                // The adapter keeps a fixed list of page views that are reused in turn, so the
                // pager position is reduced modulo the list size to find this page's view; its
                // seed date supplies the month for the three labels, which wrap as in initView.
                if (pagers.get(position % pagers.size()) != null) {
                    int month = pagers.get(position % pagers.size()).getSeedDate().getMonth();
                    int lastMonth = month == 1 ? 12 : month - 1;
                    int nextMonth = month == 12 ? 1 : month + 1;
                    main_month.setText(month + "月");
                    left_month.setText(lastMonth + "月");
                    right_month.setText(nextMonth + "月");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void UploadData() {
        // Same preconditions as a day tap: the duration and both bounds must be set, or a toast is
        // shown and nothing is sent.
        if (!StringUtil.isEmpty(hour_text.getText().toString()) && !StringUtil.isEmpty(minute_text.getText().toString())) {
            if (!StringUtil.isEmpty(uploadBeginTime) && !StringUtil.isEmpty(uploadEndTime)) {
                Map<String, Object> map = new HashMap<>();
                map.put("beginTime", uploadBeginTime);
                map.put("endTime", uploadEndTime);
                // The duration is sent in seconds: 1 hour 30 minutes gives (1 * 60 + 30) * 60 =
                // 5400. Integer.parseInt throws on non-numeric text; the time picker writes
                // two-digit numbers and setOriginData writes integers.
                map.put("planStudyLength", (Integer.parseInt(hour_text.getText().toString()) * 60 + Integer.parseInt(minute_text.getText().toString())) * 60);
                StringBuilder dateStrs = new StringBuilder();
                // Each selected key is followed by a comma, so two selected days give "a,b," with
                // a trailing comma; HashMap key order is unspecified, so dates are not sent in
                // calendar order.
                for (String s : Utils.loadMarkData().keySet()) {
                    if ("0".equals(Utils.loadMarkData().get(s))) {
                        dateStrs.append(s);
                        dateStrs.append(",");
                    }
                }
                // If no key is marked "0" there is no study day, and the request is refused before
                // it is made.
                if (StringUtil.isEmpty(dateStrs.toString())) {
                    showToast("请选择日期");
                    return;
                }
                map.put("dateStrs", dateStrs.toString());
                String function = NetFunctionIdUtil.ADD_STUDY_PLAN;
                // An existing plan is updated rather than added, and its id goes into the request
                // body.
                if(PlanId!=0){
                    function = NetFunctionIdUtil.UPDATE_STUDY_PLAN;
                    map.put("planId", PlanId);

                }

                NetRequestHelper.request(map, function, new IRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // The toast and finish run on the UI thread because they touch the
                        // activity's views and window.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(PlanId!=0?"修改成功":"添加成功");
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFailed(Object errorMsg) {
                        showToast((PlanId!=0?"修改失败  ":"添加失败  ")+errorMsg);
                    }
                });
            } else {
                showToast("请选择时间");
            }
        } else {
            showToast("请设定学习时长");
        }
    }

    private void showDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Confirmation shown before an existing plan is changed; the question sits in the
                // title and the content view is hidden.
                final Dialog dialog = new Dialog(mContext);
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View view = inflater.inflate(R.layout.dialog_recycle_bin, null);

                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                TextView button_no = (TextView) view.findViewById(R.id.button_no);
                TextView button_yes = (TextView) view.findViewById(R.id.button_yes);
                tv_title.setText("更改计划后，所有课程的计划都将重置，是否更改？");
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
                        // Only confirming sends the update; cancelling just closes the dialog and
                        // keeps the form as it is.
                        UploadData();
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                // Centred, with zero decor padding and a transparent window background, so only
                // the inflated layout is visible.
                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(0, 0, 0, 0);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });
    }

    private void getMyPlan() {
        Map<String, Object> map = new HashMap<>(1);
        // Asks for the plan using today's date in yyyy-MM-dd form, as built by getNowDateShort.
        map.put("dateStr", getNowDateShort());
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_STUDY_PLAN, new IRequestListener() {
            @Override

            public void onSuccess(Object result) {
                // Parsing and form filling run on the UI thread because setOriginData writes to
                // views.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        // The result is read as a JSON object with a planDateInfo array and a
                        // planInfo object, both decoded through Gson. A missing planInfo field
                        // decodes to null, which setOriginData treats as bad data.
                        JsonObject jsonObject = gson.fromJson(result.toString(), JsonObject.class);
                        List<PlanDateInfo> planDateInfo = gson.fromJson(jsonObject.get("planDateInfo"), new TypeToken<List<PlanDateInfo>>() {
                        }.getType());
                        PlanInfo planInfo = gson.fromJson(jsonObject.get("planInfo"), PlanInfo.class);
                        System.out.println(123123);
                        setOriginData(planDateInfo, planInfo);

                    }
                });


            }

            @Override
            public void onFailed(Object errorMsg) {

            }
        });

    }

    private void setOriginData(List<PlanDateInfo> planDateInfo, PlanInfo planInfo) {
        // Without plan info the form cannot be filled, so the screen shows a toast and closes.
        if(planInfo==null){
            showToast("数据异常");
            finish();
            return;
        }
        PlanId = planInfo.getPlanId();
        Date date = new Date();

        Date startTime=null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date endTime=null;
        try {
            // Server bounds use yyyy-MM-dd. A start earlier than now is moved to now, so an edited
            // plan never restarts in the past; because now carries a time of day, even a start of
            // today compares as earlier and is replaced.
            startTime = formatter.parse(planInfo.getBeginTime());
            endTime = formatter.parse(planInfo.getEndTime());
            if (startTime.compareTo(date) < 0) {
                startTime = date;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String stringDate = HelpToolsUtil.getTimeyyyyMMdd2(startTime);
        uploadBeginTime = HelpToolsUtil.getTimeyyyyMMdd(startTime);
        start_time_txt.setText(stringDate);

        String stringDate2 = HelpToolsUtil.getTimeyyyyMMdd2(endTime);
        uploadEndTime = HelpToolsUtil.getTimeyyyyMMdd(endTime);
        end_time_txt.setText(stringDate2);
        try {
            // Rebuilds weekBus from the display text just set, which has the same form the date
            // pickers write.
            getData(start_time_txt.getText().toString(), end_time_txt.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Converts seconds back to hours and minutes: 5400 gives 90 minutes, shown as hour 1 and
        // minute 30.
        int minute = planInfo.getPlanStudyLength() / 60;
        int hour = minute / 60;
        minute = minute % 60;
        hour_text.setText(hour + "");
        minute_text.setText(minute + "");

        if(planDateInfo!=null) {
            // Each stored plan date is compared with the current moment, time of day included;
            // only those not before it are marked selected under their yyyy-MM-dd text, the same
            // key form getData produces, so past days are not resent.
            for (PlanDateInfo info : planDateInfo) {
                try {
                    Date date2 = formatter.parse(info.getDateStr());
                    if (date2.compareTo(date) >= 0) {
                        Utils.loadMarkData().put(info.getDateStr(), "0");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            calendarAdapter.invalidateCurrentCalendar();
        }
    }


    public String getNowDateShort() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    @Override
    public void onClick(View view) {
        // Single dispatcher for every view registered in initView except the back button, which
        // has its own listener.
        switch (view.getId()) {
            case R.id.calendar_ll_0:
                // Each weekday column works the same way. When its highlight is hidden, every date
                // of that weekday in the range is marked "0" and the highlight is shown; when the
                // highlight is shown, those dates are marked "1" and it is hidden. Nothing happens
                // until getData has filled weekBus, and marks on other weekdays are untouched
                // because putAll overwrites only this weekday's dates.
                if (weekBus.get("日0") != null) {
                    Utils.loadMarkData().putAll(checkMap(calendar_ll_0_bg.getVisibility() == View.GONE ? weekBus.get("日0") : weekBus.get("日1")));
                    calendar_ll_0_bg.setVisibility(calendar_ll_0_bg.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    calendarAdapter.invalidateCurrentCalendar();
                }
                break;
            case R.id.calendar_ll_1:
                if (weekBus.get("一0") != null) {
                    Utils.loadMarkData().putAll(checkMap(calendar_ll_1_bg.getVisibility() == View.GONE ? weekBus.get("一0") : weekBus.get("一1")));
                    calendar_ll_1_bg.setVisibility(calendar_ll_1_bg.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    calendarAdapter.invalidateCurrentCalendar();
                }
                break;
            case R.id.calendar_ll_2:
                if (weekBus.get("二0") != null) {
                    Utils.loadMarkData().putAll(checkMap(calendar_ll_2_bg.getVisibility() == View.GONE ? weekBus.get("二0") : weekBus.get("二1")));
                    calendar_ll_2_bg.setVisibility(calendar_ll_2_bg.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    calendarAdapter.invalidateCurrentCalendar();
                }
                break;
            case R.id.calendar_ll_3:
                if (weekBus.get("三0") != null) {
                    Utils.loadMarkData().putAll(checkMap(calendar_ll_3_bg.getVisibility() == View.GONE ? weekBus.get("三0") : weekBus.get("三1")));
                    calendar_ll_3_bg.setVisibility(calendar_ll_3_bg.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    calendarAdapter.invalidateCurrentCalendar();
                }
                break;
            case R.id.calendar_ll_4:
                if (weekBus.get("四0") != null) {
                    Utils.loadMarkData().putAll(checkMap(calendar_ll_4_bg.getVisibility() == View.GONE ? weekBus.get("四0") : weekBus.get("四1")));
                    calendar_ll_4_bg.setVisibility(calendar_ll_4_bg.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    calendarAdapter.invalidateCurrentCalendar();
                }
                break;
            case R.id.calendar_ll_5:
                if (weekBus.get("五0") != null) {
                    Utils.loadMarkData().putAll(checkMap(calendar_ll_5_bg.getVisibility() == View.GONE ? weekBus.get("五0") : weekBus.get("五1")));
                    calendar_ll_5_bg.setVisibility(calendar_ll_5_bg.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    calendarAdapter.invalidateCurrentCalendar();
                }
                break;
            case R.id.calendar_ll_6:
                if (weekBus.get("六0") != null) {
                    Utils.loadMarkData().putAll(checkMap(calendar_ll_6_bg.getVisibility() == View.GONE ? weekBus.get("六0") : weekBus.get("六1")));
                    calendar_ll_6_bg.setVisibility(calendar_ll_6_bg.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    calendarAdapter.invalidateCurrentCalendar();
                }
                break;


            case R.id.time_ll:
                PickerTool.initLunarHourAndMinPicker(mContext, new PickerTool.onTimePickerListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The picker returns a Date; only its hour and minute, each two digits,
                        // are kept, and they serve as the daily duration.
                        SimpleDateFormat formatter = new SimpleDateFormat("HH");
                        SimpleDateFormat formatter2 = new SimpleDateFormat("mm");
                        String hour = formatter.format(date);
                        String minute = formatter2.format(date);
                        hour_text.setText(hour);
                        minute_text.setText(minute);
                    }
                });
                break;
            case R.id.start_time_txt:

                // The pick sets only the start and clears the end text. The clearing below does
                // not depend on the pick: it removes all marks and weekday highlights, so study
                // days must be chosen again once a new end date is set.
                PickerTool.initLunarYMDPicker(mContext, new PickerTool.onTimePickerListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String stringDate = HelpToolsUtil.getTimeyyyyMMdd2(date);
                        uploadBeginTime = HelpToolsUtil.getTimeyyyyMMdd(date);
                        start_time_txt.setText(stringDate);
                        end_time_txt.setText("");
                    }
                });
                Utils.cleanMarkData();

                calendar_ll_0_bg.setVisibility(View.GONE);
                calendar_ll_1_bg.setVisibility(View.GONE);
                calendar_ll_2_bg.setVisibility(View.GONE);
                calendar_ll_3_bg.setVisibility(View.GONE);
                calendar_ll_4_bg.setVisibility(View.GONE);
                calendar_ll_5_bg.setVisibility(View.GONE);
                calendar_ll_6_bg.setVisibility(View.GONE);
                calendarAdapter.invalidateCurrentCalendar();
                break;
            case R.id.end_time_txt:
                // An end date needs a start. The start text is handed to the picker, and after a
                // pick getData rebuilds weekBus for the new range, while existing marks stay as
                // they are until a mode or a day is chosen.
                if (!StringUtil.isEmpty(start_time_txt.getText().toString())) {

                    try {
                        PickerTool.initLunarYMDPickerAddOne(mContext,start_time_txt.getText().toString(), new PickerTool.onTimePickerListener() {
                            @Override
                            public void onTimeSelect(Date date) {
                                String stringDate = HelpToolsUtil.getTimeyyyyMMdd2(date);

                                uploadEndTime = HelpToolsUtil.getTimeyyyyMMdd(date);
                                end_time_txt.setText(stringDate);
                                try {
                                    getData(start_time_txt.getText().toString(),end_time_txt.getText().toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("请选择开始时间");
                }

                break;
            case R.id.select_time_txt:
                // The mode list is offered only when both range fields hold text; otherwise a
                // toast is shown.
                if (!StringUtil.isEmpty(start_time_txt.getText().toString())) {
                    if (StringUtil.isEmpty(end_time_txt.getText().toString())) {
                        showToast("请选择开始时间");
                        return;
                    }

                } else {
                    showToast("请选择开始时间");
                    return;
                }
                List<String> modelList = new ArrayList<>();
                modelList.add("每天");
                modelList.add("工作日");
                modelList.add("周末");
                modelList.add("自主勾选学习日");
                // The picker is set up with the four mode labels and then shown. The chosen label
                // becomes the field text and is passed to selectMode, so these strings must match
                // its cases exactly.
                PickerTool.initSinglePicker(this, modelList, new PickerTool.onSelectListener() {
                    @Override
                    public void onSelect(String checkedjob) {
                        System.out.println(1231);
                        select_time_txt.setText(checkedjob);
                        selectMode(checkedjob);
                    }
                });

                PickerTool.showCustomSinglePicker();
                break;

            case R.id.instructor_button:
                // New plans upload directly; existing ones go through the confirmation dialog
                // first.
                if (PlanId==0) {
                    UploadData();
                } else {
                    showDialog();
                }
                break;
        }
    }

    /**
     * Each mode clears all marks, then copies the "0" maps of its weekdays: every day, Monday to
     * Friday, or Saturday and Sunday (per the DAY_OF_WEEK mapping in getData). The last mode
     * leaves nothing selected so the user can tick days one by one. A label that matches no case
     * changes nothing.
     */
    private void selectMode(String s) {
        switch (s) {
            case "每天":
                Utils.loadMarkData().clear();
                Utils.loadMarkData().putAll(checkMap(weekBus.get("日0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("一0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("二0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("三0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("四0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("五0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("六0")));
                calendarAdapter.invalidateCurrentCalendar();
                break;
            case "工作日":
                Utils.loadMarkData().clear();
                Utils.loadMarkData().putAll(checkMap(weekBus.get("一0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("二0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("三0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("四0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("五0")));
                calendarAdapter.invalidateCurrentCalendar();
                break;
            case "周末":
                Utils.loadMarkData().clear();
                Utils.loadMarkData().putAll(checkMap(weekBus.get("日0")));
                Utils.loadMarkData().putAll(checkMap(weekBus.get("六0")));
                calendarAdapter.invalidateCurrentCalendar();
                break;
            case "自主勾选学习日":
                Utils.loadMarkData().clear();
                calendarAdapter.invalidateCurrentCalendar();
                break;
        }

    }

    /**
     * Returns a fresh empty map in place of null so put and putAll callers never receive null; a
     * non-null map is returned as is, so writes through it reach weekBus.
     */
    private HashMap checkMap(HashMap map) {
        return map == null ? new HashMap() : map;
    }

    /**
     * Keyed by a weekday character plus "0" or "1"; each inner map holds every date of that
     * weekday in the range, valued all "0" or all "1". The field initialiser runs at construction,
     * before onCreate calls getData.
     */
    private HashMap<String, HashMap<String, String>> weekBus = new HashMap<>();

    // Groups every date in the range by weekday; key "<weekday>0" marks dates selected, "<weekday>1" unselected
    private void getData(String start_time_txt, String end_time_txt) throws ParseException {
        if (weekBus != null)
            weekBus.clear();
        else {
            weekBus = new HashMap<>();
        }
        // Both strings must match this pattern, which is the form held in the range fields;
        // otherwise parse throws ParseException to the caller.
        SimpleDateFormat aSdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date firstDay = aSdf.parse(start_time_txt);
        Date now = aSdf.parse(end_time_txt);

        Calendar f = Calendar.getInstance();
        f.setFirstDayOfWeek(Calendar.MONDAY);
        f.setTime(firstDay);
        Calendar l = Calendar.getInstance();
        l.setTime(now);
        // The end is moved one day forward so the loop, which runs while the cursor is before it,
        // includes the end date itself; a start after the end gives no iterations and leaves
        // weekBus empty.
        l.add(Calendar.DATE, 1);
        while (f.before(l)) {
            f.get(Calendar.WEEK_OF_YEAR);
            // DAY_OF_WEEK yields 1 for Sunday through 7 for Saturday regardless of
            // setFirstDayOfWeek, and the switch maps these to the weekday characters used in every
            // weekBus key.
            int weekOfYear1 = f.get(Calendar.DAY_OF_WEEK);
            int yearOfDate = f.get(Calendar.YEAR);
            int monthOfYear = f.get(Calendar.MONTH) + 1;
            int dayOfMonth = f.get(Calendar.DAY_OF_MONTH);
            String bz = "";
            switch (weekOfYear1) {
                case 1:
                    bz = "日";
                    break;
                case 2:
                    bz = "一";
                    break;
                case 3:
                    bz = "二";
                    break;
                case 4:
                    bz = "三";
                    break;
                case 5:
                    bz = "四";
                    break;
                case 6:
                    bz = "五";
                    break;
                case 7:
                    bz = "六";
                    break;
            }

           // Zero-padded yyyy-MM-dd, e.g. month 3 day 5 becomes "-03-05", matching the form that
           // setOriginData marks and UploadData sends.
           String val = yearOfDate + "-" + (monthOfYear < 10 ? ("0" + monthOfYear) : monthOfYear) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);

            String key1 = bz + 1;
            String key2 = bz + 0;
            // Each date goes into both its weekday's "1" map and "0" map, with each map created on
            // first use, so either state can later be copied wholesale into the marks.
            if (weekBus.get(key1) != null) {
                checkMap(weekBus.get(key1)).put(val, "1");
            } else {
                weekBus.put(key1, new HashMap());
                checkMap(weekBus.get(key1)).put(val, "1");
            }
            if (weekBus.get(key2) != null) {
                checkMap(weekBus.get(key2)).put(val, "0");
            } else {
                weekBus.put(key2, new HashMap());
                checkMap(weekBus.get(key2)).put(val, "0");
            }
            // Advances the cursor one calendar day; Calendar carries the change across month and
            // year ends.
            f.add(Calendar.DATE, 1);
        }

    }
}
