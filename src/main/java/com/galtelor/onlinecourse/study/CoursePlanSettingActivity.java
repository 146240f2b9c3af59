/*
 * Lets the user pick study days for one course on a paged month calendar and saves them as a plan.
 * getMyPlan asks for the plan for today's date, and setOriginData records the plan id and marks
 * each plan date as clickable in the calendar's shared clickable map. Tapping a clickable day
 * toggles its entry in the shared mark map between "0" and "1", and the submit button uploads
 * every date marked "0" together with the plan id and course id. The calls in onCreate must keep
 * their order: the pager and the date listener must exist before the calendar adapter is built and
 * attached to the pager.
 */
package com.galtelor.onlinecourse.study;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.study.model.PlanDateInfo;
import com.galtelor.onlinecourse.study.model.PlanInfo;
import com.galtelor.onlinecourse.study.view.CourseDayView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter;
import com.galtelor.onlinecourse.view.widget.calendar.interf.OnSelectDateListener;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.CalendarView;
import com.galtelor.onlinecourse.view.widget.calendar.view.MonthPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursePlanSettingActivity extends BaseActivity implements View.OnClickListener {
    private MonthPager monthPager;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    private String courseName;
    private TextView main_month, left_month, right_month, course_title_tv;
    /**
     * Stays 0 until a plan loads; a nonzero value makes the upload messages report a change rather
     * than an addition.
     */
    private Integer PlanId = 0;
    private String courseId;

    /**
     * Passes the course name and id as extras, which onCreate reads back under the same keys.
     */
    public static void start(Context context, String courseName, String courseId) {
        Intent intent = new Intent();
        intent.putExtra("courseName", courseName);
        intent.putExtra("courseId", courseId);
        intent.setClass(context, CoursePlanSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window feature and flag setup runs before super.onCreate and setContentView, because
        // Android rejects a window feature request once content has been added.
        HelpToolsUtil.showFullScreen(this);
        // The light status bar flag exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_plan_set);

        HelpToolsUtil.showFullScreenTitleBar2(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.courseId = getIntent().getStringExtra("courseId");
        this.courseName = getIntent().getStringExtra("courseName");

        // initCalendar must run first, because initCalendarView attaches the adapter to
        // monthPager; getMyPlan runs last, once the adapter exists for its redraw.
        initCalendar();
        initCalendarView();
        initView();
        getMyPlan();

        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        findViewById(R.id.instructor_button).setOnClickListener(this);
        course_title_tv = findViewById(R.id.course_title_tv);
        course_title_tv.setText(courseName);
        main_month = findViewById(R.id.main_month);
        left_month = findViewById(R.id.left_month);
        right_month = findViewById(R.id.right_month);
        // Date.getMonth is zero-based, so 1 is added to get 1 to 12; January shows 12 on the left
        // and December shows 1 on the right.
        int currentmonth = new Date().getMonth() + 1;
        int leftMonth = currentmonth == 1 ? 12 : currentmonth - 1;
        int rightMonth = currentmonth == 12 ? 1 : currentmonth + 1;

        main_month.setText(currentmonth + "月");
        left_month.setText(leftMonth + "月");
        right_month.setText(rightMonth + "月");
    }

    private void initCalendar() {
        monthPager = (MonthPager) findViewById(R.id.calendar_view);
        // The pager height is 210 dp converted to pixels for this device.
        monthPager.setViewHeight(Utils.dpi2px(mContext, 210));
    }

    private void initCalendarView() {
        // The listener must exist before the adapter is built, because the adapter receives the
        // listener object and later assignments would not reach it.
        initListener();
        CourseDayView studyingView = new CourseDayView(mContext, R.layout.custom_day_study);

        calendarAdapter = new CalendarViewAdapter(mContext, onSelectDateListener, CalendarAttr.WeekArrayType.Sunday, studyingView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {

            }
        });
        initMonthPager();
//        初始化标注数据
        Utils.setMarkData(new HashMap<String, String>());
    }


    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Only dates placed in the clickable map by setOriginData can be toggled; any
                // other day shows a hint and stays unchanged.
                if (Utils.loadClickAbleData().get(date.toString()) == null) {
                    showToast(" 如需设置此日期，请先去目标中更改学习日");
                    return;
                }
                String dateStr = date.toString();
                // Each tap cycles a date's mark: none becomes "0", "0" becomes "1", and "1"
                // becomes "0" again. Only "0" dates are uploaded, so the first tap selects a day
                // and the second deselects it.
                if (Utils.loadMarkData().get(dateStr) == null) {
                    Utils.loadMarkData().put(dateStr, "0");
                } else if ("0".equals(Utils.loadMarkData().get(dateStr))) {
                    Utils.loadMarkData().put(dateStr, "1");
                } else {
                    Utils.loadMarkData().put(dateStr, "0");
                }
                calendarAdapter.invalidateCurrentCalendar();
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上一个月 ，1表示下一个月
                monthPager.selectOtherMonth(offset);
            }

        };
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Alpha is 1 minus the distance from centre, then square-rooted to soften the
                // fade; a page halfway out (0.5) gets about 0.71 instead of 0.5.
                float alpha = 0 + (1 - Math.abs(position));
                page.setAlpha((float) Math.sqrt(alpha));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ArrayList<CalendarView> pagers = calendarAdapter.getPagers();
                // The adapter reuses a small ring of pages, so the pager position is reduced
                // modulo their count; with 3 pages, position 1000 maps to page 1.
                if (pagers.get(position % pagers.size()) == null) {
                    return;
                }
                int curremtMonth = pagers.get(position % pagers.size()).getSeedDate().getMonth();
                // The seed month is used as 1 to 12 here, with the same wrap at January and
                // December as in initView.
                int leftMonth = curremtMonth == 1 ? 12 : curremtMonth - 1;
                int rightMonth = curremtMonth == 12 ? 1 : curremtMonth + 1;

                main_month.setText(curremtMonth + "月");
                left_month.setText(leftMonth + "月");
                right_month.setText(rightMonth + "月");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void getMyPlan() {
        // Sends today's date as yyyy-MM-dd under dateStr; a failure is ignored and the calendar
        // stays without clickable days.
        Map<String, Object> params = new HashMap<>(1);
        params.put("dateStr", getNowDateShort());
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_STUDY_PLAN, new IRequestListener() {
            @Override
            public void onSuccess(final Object returnObject) {
                // The parsing and view updates are posted to the UI thread, because setOriginData
                // redraws the calendar and may show a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(returnObject.toString(), JsonObject.class);
                        // The response is read as one JSON object whose planDateInfo array becomes
                        // the list of dates and whose planInfo object becomes the plan.
                        List<PlanDateInfo> planDateInfos = gson.fromJson(jsonObject.get("planDateInfo"), new TypeToken<List<PlanDateInfo>>() {}.getType());
                        PlanInfo planInfo = gson.fromJson(jsonObject.get("planInfo"), PlanInfo.class);
                        System.out.println(123123);
                        setOriginData(planDateInfos, planInfo);
                    }
                });
            }
            @Override
            public void onFailed(Object error) {


            }
        });
    }

    private void UploadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("planId", PlanId);
        params.put("courseInfo", courseId);
        // Builds dateInfo from every date marked "0", each followed by a comma, so two selected
        // dates give "d1,d2," with the trailing comma kept. With no selected dates an empty string
        // is sent.
        StringBuilder item = new StringBuilder();
        for (String date : Utils.loadMarkData().keySet()) {
            if ("0".equals(Utils.loadMarkData().get(date))) {
                item.append(date);
                item.append(",");
            }
        }
        params.put("dateInfo", item.toString());
        NetRequestHelper.request(params, NetFunctionIdUtil.UPDATE_COURSE_PLAN, new IRequestListener() {
            @Override
            public void onSuccess(final Object returnObject) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The plan id chooses the message: 0 reports an addition, anything else a
                        // change; the screen then closes.
                        showToast(PlanId != 0 ? "修改成功" : "添加成功");
                        finish();
                    }
                });


            }

            @Override
            public void onFailed(Object error) {
                showToast((PlanId != 0 ? "修改失败  " : "添加失败  ") + error.toString());


            }
        });

    }

    private void setOriginData(List<PlanDateInfo> planDateInfos, PlanInfo planInfo) {
        // Without plan info there is no plan id to update, so the screen shows an error toast and
        // closes.
        if (planInfo == null) {
            showToast("数据异常");
            finish();
            return;
        }
        this.PlanId = planInfo.getPlanId();
        if (planDateInfos != null) {
            for (PlanDateInfo planDateInfo : planDateInfos) {

                // Each plan date becomes clickable with value "0", and the redraw below makes
                // those days respond to taps.
                Utils.loadClickAbleData().put(planDateInfo.getDateStr(), "0");
            }
            calendarAdapter.invalidateCurrentCalendar();
        }
    }

    public String getNowDateShort() {
        Date currentTime = new Date();
        // The format yyyy-MM-dd gives, for example, 2020-03-05, with zero-padded month and day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(currentTime);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button sends the upload; the back button has its own listener set in
        // onCreate.
        if (v.getId() == R.id.instructor_button) {
            UploadData();
        }
    }

}
