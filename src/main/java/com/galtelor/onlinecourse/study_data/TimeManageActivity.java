/*
 * Shows a study time-management screen: header totals for study and focus time, a scrolling banner
 * of today's to-do names, and a pie chart with a matching list that splits study time over a
 * chosen day, week, month or year. onCreate looks up the views and then fires three separate
 * network requests: the banner, the header totals and, through initTimeData, the chart for the
 * current period. Each request subscribes on a new thread, observes on the main thread and asks
 * for one item. The period buttons rebuild the range from today, and the arrow buttons shift the
 * stored range; both end in getChartData, which resets the colour state that setPieChart then
 * fills slice by slice. The rest captures the scroll view for a share preview and opens dialogs
 * that create focus or lock time records and start TimerService for them.
 */
package com.galtelor.onlinecourse.study_data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.ielse.view.SwitchView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.services.TimerService;
import com.galtelor.onlinecourse.study.TimelineActivity;
import com.galtelor.onlinecourse.study_data.Adapter.ChartDescribeAdapter;
import com.galtelor.onlinecourse.study_data.bean.StudyPieChartBean;
import com.galtelor.onlinecourse.study_data.bean.TimeManageBean;
import com.galtelor.onlinecourse.study_data.bean.ToDoListBean;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ScrollBanner;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class TimeManageActivity extends BaseActivity {

    // 权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together under REQUEST_EXTERNAL_STORAGE by
     * verifyStoragePermissions, although only the write permission is checked before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    private ScrollView scrollView;
    private TextView tv_allTime;
    private MaxRecyclerView recyclerView;
    private ChartDescribeAdapter adapter;
    private TextView noTodo;
    private ScrollBanner todoBanner;
    private TextView todayDate, todayFocus, todayStudyTime;
    private TextView avgTime,focusTime,trainTime;
    private RelativeLayout share_preview_ll;
    private RelativeLayout timeLeft,timeRight;
    /**
     * day is used only in day mode; startDay and endDay are used by the week, month and year modes
     * and are created only by initTimeData. The arrow handlers for those modes therefore depend on
     * initTimeData having run for the current mode, which every mode button does.
     */
    private Calendar day,startDay,endDay;
    private TextView showTime;
    private TextView selectDay,selectWeek,selectMouth,selectYear;
    private PieChart pieChart;

    /**
     * Codes for the four period modes. timeType holds one of them, every branch compares it with
     * equals, and the screen starts in day mode.
     */
    private String timeDay = "1";
    private String timeWeek = "2";
    private String timeMouth = "3";
    private String timeYear = "4";
    private String timeType = timeDay;

    /**
     * Every label and every date sent to the chart request uses this format: four-digit year, then
     * two-digit month and day, separated by dots. A range is shown as the two formatted ends
     * joined by a hyphen.
     */
    private SimpleDateFormat showFormatter =  new SimpleDateFormat("yyyy.MM.dd");

    /**
     * Items of the chart on screen. They are replaced on each successful chart response and shared
     * by setPieChart, which writes a colour string into each item, and by the list adapter.
     */
    private List<StudyPieChartBean.PieChartData> pieChartData = new ArrayList<>();

    /**
     * colors is filled in slice order by addColor and addOtherColor, one entry per slice, and
     * handed to the data set for slice and value-text colours. otherColor is the next index into
     * the fallback palette. getChartData resets both, so each new chart starts from the first
     * fallback colour.
     */
    private List<Integer> colors = new ArrayList<>();
    private int otherColor = 0;
    private StudyPieChartBean chartBean;

    /**
     * Launches the screen with a plain intent and no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,TimeManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        // The light-status-bar flag exists only from API 23 (M), so older devices keep the default
        // status bar text colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // 状态栏字体颜色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // A window feature has to be requested before content is set, so this stays ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_manage);
        HelpToolsUtil.showFullScreenTitleBar(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initView must run first because every later step writes into the views it looks up. The
        // next three calls each start their own request, and their replies can arrive in any
        // order.
        initView();
        setScrollBanner();
        initData();
        initTimeData();
        initClick();
    }

    private void setScrollBanner() {
        // Loads today's to-do list for the banner. The request is built on a new thread and its
        // result is delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetTodoList("0").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<Object>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // A reactive-streams Subscriber receives nothing until it requests items; asking
                // for one delivers only the first result.
                s.request(1);
            }

            @Override
            public void onNext(final BaseHttpResult<Object> result) {
                // An unsuccessful or null result changes nothing, so the banner keeps its layout
                // state. Only onError shows the placeholder.
                if (result != null && result.isSuccess()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            // The untyped data is written out as a JSON string by fastjson and
                            // read back by Gson as a tree, so the "todayTodoList" member can be
                            // converted into typed beans. If that member is absent, the lookup
                            // yields null and so does the list.
                            JsonObject json = gson.fromJson(JSON.toJSONString(result.getData()), JsonObject.class);
                            List<ToDoListBean> mTodoList = gson.fromJson(json.get("todayTodoList"), new TypeToken<List<ToDoListBean>>() {
                            }.getType());
                            // A non-empty list feeds the names to the banner and starts it
                            // scrolling. A null or empty list hides the banner and shows the "no
                            // to-do" text instead.
                            if (mTodoList != null && mTodoList.size() > 0) {
                                List<String> list = new ArrayList<>();
                                for (ToDoListBean toDoListBean : mTodoList) {
                                    list.add(toDoListBean.getName());
                                    todoBanner.setList(list);
                                }
                                for (ToDoListBean toDoListBean : mTodoList) {
                                    list.add(toDoListBean.getName());
                                    todoBanner.setList(list);
                                }
                                todoBanner.startScroll();
                            } else {
                                noTodo.setVisibility(View.VISIBLE);
                                todoBanner.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noTodo.setVisibility(View.VISIBLE);
                        todoBanner.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up every view used later and gives the chart legend list a vertical layout. It also
     * sets day to now and shows it, so the range label has text before the first chart reply
     * arrives.
     */
    private void initView() {
        scrollView = findViewById(R.id.scrollView);
        tv_allTime = findViewById(R.id.tv_allTime);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        adapter = new ChartDescribeAdapter(mContext);
        recyclerView.setAdapter(adapter);
        noTodo = (TextView) findViewById(R.id.noTODO);
        todoBanner = (ScrollBanner) findViewById(R.id.todoBanner);
        todayDate = (TextView) findViewById(R.id.todayDate);
        todayFocus = (TextView) findViewById(R.id.todayFocus);
        todayStudyTime = (TextView) findViewById(R.id.todayStudyTime);
        avgTime = findViewById(R.id.avgTime);
        focusTime = findViewById(R.id.focusTime);
        trainTime = findViewById(R.id.trainTime);
        showTime = findViewById(R.id.tv_time);
        day = Calendar.getInstance();
        String showDayT = showFormatter.format(day.getTime());
        showTime.setText(showDayT);
        timeLeft = findViewById(R.id.img_time_left);
        timeRight = findViewById(R.id.img_time_right);
        selectDay = findViewById(R.id.select_day);
        selectWeek = findViewById(R.id.select_week);
        selectMouth = findViewById(R.id.select_mouth);
        selectYear = findViewById(R.id.select_year);
        pieChart = findViewById(R.id.pieChart);
    }

    private void initData() {
        // Loads the header totals once at startup. onError and an unsuccessful result both leave
        // the text views with their layout defaults.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetTimeManagerHomePageData().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<TimeManageBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(final BaseHttpResult<TimeManageBean> result) {
                if (result != null && result.isSuccess()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TimeManageBean data = result.getData();
                            // The bean's values are written into the views as they come, with no
                            // formatting here.
                            trainTime.setText(data.getStudyTimeCount());
                            focusTime.setText(data.getStudyFocusCount());
                            avgTime.setText(data.getAvgTimeDay());
                            todayStudyTime.setText(data.getTodayStudyCount());
                            todayFocus.setText(data.getTodayFocusStudyCount());
                            todayDate.setText(data.getTodayDate());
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

    /**
     * Resets all four period tabs to the unselected background and grey text, then highlights only
     * the tab matching timeType. Day and year switch to selected drawables, while week and month
     * get a plain blue background colour. Callers must set timeType first.
     */
    private void initSelectView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectDay.setBackgroundResource(R.drawable.bg_time_select_day);
                selectWeek.setBackgroundResource(R.drawable.bg_time_select_week);
                selectMouth.setBackgroundResource(R.drawable.bg_time_select_mouth);
                selectYear.setBackgroundResource(R.drawable.bg_time_select_year);
                selectDay.setTextColor(Color.parseColor("#333333"));
                selectWeek.setTextColor(Color.parseColor("#333333"));
                selectMouth.setTextColor(Color.parseColor("#333333"));
                selectYear.setTextColor(Color.parseColor("#333333"));

                if (timeType.equals(timeDay)){
                    selectDay.setBackgroundResource(R.drawable.bg_time_selected_day);
                    selectDay.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (timeType.equals(timeWeek)){
                    selectWeek.setBackgroundColor(Color.parseColor("#3C7BFC"));
                    selectWeek.setTextColor(Color.parseColor("#FFFFFF"));
                }else if (timeType.equals(timeMouth)){
                    selectMouth.setBackgroundColor(Color.parseColor("#3C7BFC"));
                    selectMouth.setTextColor(Color.parseColor("#FFFFFF"));
                }else if (timeType.equals(timeYear)){
                    selectYear.setBackgroundResource(R.drawable.bg_time_selected_year);
                    selectYear.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
    }

    /**
     * Posts the range label update to the UI thread; if called from the UI thread, runOnUiThread
     * runs it at once.
     */
    private void setShowTime(String time){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showTime.setText(time);
            }
        });
    }

    /**
     * Moves the current range back by one unit of the active mode and reloads the chart. In day
     * mode the end date is sent as an empty string, so the request covers the single start day.
     */
    private void selectTimeLeft(){
        if (timeType.equals(timeDay)){
            day.add(Calendar.DAY_OF_MONTH,-1);
            String showDayT = showFormatter.format(day.getTime());
            setShowTime(showDayT);
            getChartData(showDayT,"");
        } else if (timeType.equals(timeWeek)){
            startDay.add(Calendar.DAY_OF_MONTH,-7);
            endDay.add(Calendar.DAY_OF_MONTH,-7);
            String start = showFormatter.format(startDay.getTime());
            String end = showFormatter.format(endDay.getTime());
            setShowTime(start + "-" + end);
            getChartData(start,end);
        }else if (timeType.equals(timeMouth)){
            // startDay stays on day 1 after moving months, but endDay, the last day of a month,
            // can land short after Calendar clamps it. It is pinned to that month's actual maximum
            // again. Example: going back from the 28th of a 28-day month gives the 28th of a
            // 31-day month, which is then moved to the 31st.
            startDay.add(Calendar.MONTH,-1);
            endDay.add(Calendar.MONTH,-1);
            endDay.set(Calendar.DAY_OF_MONTH, endDay.getActualMaximum(Calendar.DAY_OF_MONTH));
            String start = showFormatter.format(startDay.getTime());
            String end = showFormatter.format(endDay.getTime());
            setShowTime(start + "-" + end);
            getChartData(start,end);
        }else if (timeType.equals(timeYear)){
            // The first and last day of the year exist in every year, so adding a year keeps both
            // ends in place without re-pinning.
            startDay.add(Calendar.YEAR,-1);
            endDay.add(Calendar.YEAR,-1);
            String start = showFormatter.format(startDay.getTime());
            String end = showFormatter.format(endDay.getTime());
            setShowTime(start + "-" + end);
            getChartData(start,end);
        }
    }
    /**
     * Mirror of selectTimeLeft that moves the range forward by one unit of the active mode and
     * reloads the chart.
     */
    private void selectTimeRight(){
        if (timeType.equals(timeDay)){
            day.add(Calendar.DAY_OF_MONTH,1);
            String showDayT = showFormatter.format(day.getTime());
            setShowTime(showDayT);
            getChartData(showDayT, "");
        } else if (timeType.equals(timeWeek)){
            startDay.add(Calendar.DAY_OF_MONTH,7);
            endDay.add(Calendar.DAY_OF_MONTH,7);
            String start = showFormatter.format(startDay.getTime());
            String end = showFormatter.format(endDay.getTime());
            setShowTime(start + "-" + end);
            getChartData(start,end);
        }else if (timeType.equals(timeMouth)){
            startDay.add(Calendar.MONTH,1);
            endDay.add(Calendar.MONTH,1);
            // Same re-pinning as the backward case. Example: from the 28th of a 28-day month,
            // adding a month gives the 28th of a 31-day month, which is then moved to the 31st.
            endDay.set(Calendar.DAY_OF_MONTH, endDay.getActualMaximum(Calendar.DAY_OF_MONTH));
            String start = showFormatter.format(startDay.getTime());
            String end = showFormatter.format(endDay.getTime());
            setShowTime(start + "-" + end);
            getChartData(start,end);
        }else if (timeType.equals(timeYear)){
            startDay.add(Calendar.YEAR,1);
            endDay.add(Calendar.YEAR,1);
            String start = showFormatter.format(startDay.getTime());
            String end = showFormatter.format(endDay.getTime());
            setShowTime(start + "-" + end);
            getChartData(start,end);
        }
    }

    /**
     * Rebuilds the range from today for the current timeType, shows it and requests the chart. It
     * runs at startup and on every mode tap, so any earlier arrow navigation is dropped.
     */
    private void initTimeData() {
        if (timeType.equals(timeDay)){
            day = Calendar.getInstance();
            String showDayT = showFormatter.format(day.getTime());
            setShowTime(showDayT);
            getChartData(showDayT,"");
        } else if (timeType.equals(timeWeek)){
            startDay = Calendar.getInstance();
            endDay = Calendar.getInstance();
            // DAY_OF_WEEK 1 is Sunday. Both ends step back to Saturday so that the Monday-based
            // arithmetic below yields the Monday before, not the Monday after.
            if (1 == startDay.get(Calendar.DAY_OF_WEEK)){
                //减去一天
                startDay.add(Calendar.DATE,-1);
                endDay.add(Calendar.DATE,-1);
            }
            startDay.setFirstDayOfWeek(Calendar.MONDAY);
            endDay.setFirstDayOfWeek(Calendar.MONDAY);
            // Calendar.MONDAY is 2, so start moves by 2 - d and end by 2 - d + 6. For a Wednesday
            // (d = 4), start moves -2 to Monday and end +4 to Sunday. For a Sunday, already moved
            // to Saturday (d = 7), start moves -5 and end +1, which is that original Sunday.
            int d = startDay.get(Calendar.DAY_OF_WEEK);
            startDay.add(Calendar.DAY_OF_MONTH, startDay.getFirstDayOfWeek() - d);
            endDay.add(Calendar.DAY_OF_MONTH, startDay.getFirstDayOfWeek() - d + 6);
            String start = showFormatter.format(startDay.getTime());
            String end = showFormatter.format(endDay.getTime());
            setShowTime(start + "-" + end);
            getChartData(start,end);
        }else if (timeType.equals(timeMouth)){
            startDay = Calendar.getInstance();
            // Month range: the start goes to day 1 and the end to the month's actual last day,
            // which is 28 to 31 depending on the month.
            startDay.set(Calendar.DATE,1);
            endDay = Calendar.getInstance();
            endDay.set(Calendar.DAY_OF_MONTH, endDay.getActualMaximum(Calendar.DAY_OF_MONTH));
            String start = showFormatter.format(startDay.getTime());
            String end = showFormatter.format(endDay.getTime());
            setShowTime(start + "-" + end);
            getChartData(start,end);
        }else if (timeType.equals(timeYear)){
            startDay = Calendar.getInstance();
            // Year range: from day 1 to the actual maximum day of the year, which is 365 or 366.
            startDay.set(Calendar.DAY_OF_YEAR,1);
            endDay = Calendar.getInstance();
            endDay.set(Calendar.DAY_OF_YEAR, endDay.getActualMaximum(Calendar.DAY_OF_YEAR));
            String start = showFormatter.format(startDay.getTime());
            String end = showFormatter.format(endDay.getTime());
            setShowTime(start + "-" + end);
            getChartData(start,end);
        }
    }

    /**
     * Requests the pie data for start and end, where end is empty in day mode. The colour state is
     * cleared before the request, so the next setPieChart builds colours from the first fallback
     * entry.
     */
    private void getChartData(String start,String end){
        otherColor = 0;
        colors = new ArrayList<>();
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetTimeManagerPieChartData(start,end).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<Object>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(final BaseHttpResult<Object> result) {
                if (result != null && result.isSuccess()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            // The data goes through the same fastjson-then-Gson conversion, then
                            // is parsed again from the tree into StudyPieChartBean.
                            JsonObject data = gson.fromJson(JSON.toJSONString(result.getData()), JsonObject.class);

                            chartBean = gson.fromJson(data.toString(), StudyPieChartBean.class);
                            // The total time from the response is shown in parentheses beside the
                            // chart heading.
                            tv_allTime.setText("(总计"+chartBean.getSumDate()+")");

                            // If the response has no pie data, pieChartData is emptied.
                            if (chartBean != null && chartBean.getPieChartData() != null){
                                pieChartData = chartBean.getPieChartData();
                            } else {
                                pieChartData = new ArrayList<>();
                            }

                            // setPieChart runs before adapter.setData because it writes each
                            // item's colour string; the list must receive the items only after
                            // that. With no items it draws the grey placeholder ring.
                            setPieChart();

                            // The list is hidden when there are no slices, leaving only the
                            // placeholder ring.
                            if (pieChartData.size() > 0){
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.setData(pieChartData);
                            }else {
                                recyclerView.setVisibility(View.GONE);
                            }

                        }
                    });
                }
            }

            // Failures are not reported, so the previous chart and list stay on screen while the
            // label already shows the new range.
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Turns a percentage string into a float by cutting at the first '%'. For example, "37.5%"
     * becomes 37.5. A string without '%' makes indexOf return -1 and substring throw, and a null
     * string throws too; both cases are caught and give 0.
     */
    private float transform(String percent){
        float f1 = 0;
        try {
            f1 = Float.parseFloat(percent.substring(0, percent.indexOf("%")));
        } catch (Exception e) {

        }
        return f1;
    }

    /**
     * Pie types "1" to "5" get fixed colours, and any other type falls back to the rotating
     * palette. The hex string is returned for the item, and the parsed colour is appended to
     * colors, so the list entry and the slice at the same index share a colour.
     */
    private String addColor(String type){
        String color = "";
        switch (type){
            case "1":
                color = "#3C7BFC";
                colors.add(Color.parseColor("#3C7BFC"));
                break;
            case "2":
                color = "#6D10EC";
                colors.add(Color.parseColor("#6D10EC"));
                break;
            case "3":
                color = "#72CAF8";
                colors.add(Color.parseColor("#72CAF8"));
                break;
            case "4":
                color = "#FF8A08";
                colors.add(Color.parseColor("#FF8A08"));
                break;
            case "5":
                color = "#F52D5B";
                colors.add(Color.parseColor("#F52D5B"));
                break;
            default:
                color = addOtherColor();
                break;
        }
        return color;
    }

    /**
     * Picks the fallback colour at index otherColor from a thirteen-entry palette (indices 0 to
     * 12), appends it to colors, and increments otherColor. For example, the first two untyped
     * slices of a chart get the first two palette colours.
     */
    private String addOtherColor() {
        String color = "";
        switch (otherColor){
            case 0:
                color = "#0F2757";
                colors.add(Color.parseColor("#0F2757"));
                break;
            case 1:
                color = "#5A1184";
                colors.add(Color.parseColor("#5A1184"));
                break;
            case 2:
                color = "#B96121";
                colors.add(Color.parseColor("#B96121"));
                break;
            case 3:
                color = "#FF9DB3";
                colors.add(Color.parseColor("#FF9DB3"));
                break;
            case 4:
                color = "#E444E8";
                colors.add(Color.parseColor("#E444E8"));
                break;
            case 5:
                color = "#983B28";
                colors.add(Color.parseColor("#983B28"));
                break;
            case 6:
                color = "#FDCF9D";
                colors.add(Color.parseColor("#FDCF9D"));
                break;
            case 7:
                color = "#FFD108";
                colors.add(Color.parseColor("#FFD108"));
                break;
            case 8:
                color = "#B4D980";
                colors.add(Color.parseColor("#B4D980"));
                break;
            case 9:
                color = "#26C34D";
                colors.add(Color.parseColor("#26C34D"));
                break;
            case 10:
                color = "#2B9B89";
                colors.add(Color.parseColor("#2B9B89"));
                break;
            case 11:
                color = "#0C5E2D";
                colors.add(Color.parseColor("#0C5E2D"));
                break;
            case 12:
                color = "#8B7D10";
                colors.add(Color.parseColor("#8B7D10"));
                break;
            default:
                otherColor = 0;
                break;
        }
        otherColor ++;
        return color;
    }

    /**
     * Builds one PieEntry per item. The value comes from transform(percentage), and the label is
     * the name, two spaces and the time length. The colour is assigned in the same loop, so entry
     * i and colors[i] always line up.
     */
    private void setPieChart() {

        List<PieEntry> yvals = new ArrayList<PieEntry>();
        if (pieChartData.size() > 0){
            for (StudyPieChartBean.PieChartData data : pieChartData) {
                yvals.add(new PieEntry(transform(data.getPercentage()), data.getName() + "  " + data.getTimeLength()));
                if (data.getPieType() != null){
                    data.setColor(addColor(data.getPieType()));
                }else {
                    data.setColor(addOtherColor());
                }
            }
            // Values are hidden and entry labels drawn outside the slices on connector lines that
            // take each slice's colour. The colour list is used for both slices and value text.
            PieDataSet pieSet = new PieDataSet(yvals, "");
            PieData pieData = new PieData(pieSet);
            pieSet.setValueLineColor(Color.BLACK);//连接线颜色处理
            pieSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieSet.setDrawValues(false);
            pieSet.setValueTextColors(colors);
            pieSet.setUsingSliceColorAsValueLineColor(true);
            pieSet.setValueLineVariableLength(true);
            pieSet.setValueLinePart1Length(0.5f);//折线中第一段长度占比
            pieSet.setValueLinePart1OffsetPercentage(80f);//折线起点偏移百分比
            pieSet.setSliceSpace(5f);
            pieSet.setHighlightEnabled(true);
            pieSet.setColors(colors);
            pieSet.setValueTextColors(colors);

            pieChart.setDrawEntryLabels(true);
            pieChart.setUsePercentValues(true);//设置是否使用百分比表示
            pieChart.setEntryLabelColor(Color.BLACK);


            pieChart.setData(pieData);
            pieChart.setTouchEnabled(true);
            pieChart.setTransparentCircleRadius(0f);

            Legend legend = pieChart.getLegend();
            legend.setEnabled(false);

            //设置空白描述文字
            Description description = new Description();
            description.setEnabled(false);
            pieChart.setDescription(description);

            pieChart.invalidate();
        }else {
            // With no data, a single 100-valued grey slice fills the ring. Touch is disabled so
            // the placeholder cannot be highlighted.
            yvals.add(new PieEntry(100f, ""));
            PieDataSet pieSet = new PieDataSet(yvals, "");
            PieData pieData = new PieData(pieSet);
            pieSet.setDrawValues(false);
            pieSet.setSliceSpace(5f);
            pieSet.setHighlightEnabled(true);
            pieSet.setColors(new int[]{Color.parseColor("#EEEEEE")});

            pieChart.setData(pieData);
            pieChart.setTouchEnabled(false);
            pieChart.setTransparentCircleRadius(0f);

            Legend legend = pieChart.getLegend();
            legend.setEnabled(false);

            //设置空白描述文字
            Description description = new Description();
            description.setEnabled(false);
            pieChart.setDescription(description);

            pieChart.invalidate();
        }


    }

    /**
     * 显示分享选择
     */
    private void showShareUtilDialog(final Bitmap bitmap){
        // Shows the share targets for one bitmap. Each button shares the same image, and a tap on
        // the dialog's root view dismisses it. The window is centred, full width, unpadded and has
        // a transparent background so only the layout's own shapes show.
        final Dialog dialog = new Dialog(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_util, null);

        // 分享到微信
        inflate.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two WeChat buttons differ only in the second argument: 0 here and 1 for the
                // moments button.
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 0);
            }
        });

        // 分享到QQ
        inflate.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.shareImageToQQ(bitmap, mContext);
            }
        });

        // 分享到微信朋友圈
        inflate.findViewById(R.id.share_weixinquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 1);
            }
        });

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置为中间
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Shows the captured screen in a preview dialog. Save and share both capture the llResult
     * container as laid out in the dialog, not the bitmap passed in. The dialog is centred and
     * only as wide as its content.
     */
    private void showShareDialog(Bitmap bitmap) {
        final Dialog dialog = new Dialog(mContext);
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_capture, null);
        ImageView img = (ImageView) inflate.findViewById(R.id.img);
        LinearLayout LL_close = (LinearLayout) inflate.findViewById(R.id.LL_close);
        LinearLayout LL_preserve = (LinearLayout) inflate.findViewById(R.id.LL_preserve);
        LinearLayout LL_share = (LinearLayout) inflate.findViewById(R.id.LL_share);

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        img.setImageBitmap(bitmap);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        final LinearLayout llResult=(LinearLayout)inflate.findViewById(R.id.result);

        LL_close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        LL_preserve.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // 查看权限是否开启
                verifyStoragePermissions((Activity)mContext);
                // The file name is the current time in milliseconds plus ".jpg", so saves made at
                // different times get different names.
                CaptureViewTools.saveBmp2Gallery(CaptureViewTools.getViewBp(llResult),System.currentTimeMillis() + ".jpg",mContext);

            }
        });

        LL_share.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // A new bitmap is captured at tap time and handed to the target picker dialog.
                Bitmap bitmap = CaptureViewTools.getViewBp(llResult);
                showShareUtilDialog(bitmap);
            }
        });

    }

    // 显示或隐藏分享预览的半透明遮罩层
    public void showShareLL(final boolean show) {
        runOnUiThread(()-> {
            if (show){
                share_preview_ll.setVisibility(View.VISIBLE);
                findViewById(R.id.tab_card).setVisibility(View.GONE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            }else {
                share_preview_ll.setVisibility(View.GONE);
                findViewById(R.id.tab_card).setVisibility(View.VISIBLE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            }
        });
    }

    /**
     * Wires every click handler. Mode buttons set timeType before initSelectView and initTimeData
     * because both read it.
     */
    private void initClick(){
        findViewById(R.id.time_line_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaptureViewTools.shotScrollView(scrollView);
                TimelineActivity.Companion.start(mContext);
            }
        });
        findViewById(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the whole scroll view content as a bitmap and opens the preview dialog
                // with it.
                Bitmap bitmap = CaptureViewTools.shotScrollView(scrollView);
                showShareDialog(bitmap);
            }
        });
        findViewById(R.id.cv_todo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToDoListActivity.start(mContext);
            }
        });
        // The arrows shift the current range one unit of the active mode in either direction.
        timeLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTimeLeft();
            }
        });
        timeRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTimeRight();
            }
        });
        selectDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = timeDay;
                initSelectView();
                initTimeData();
            }
        });
        selectWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = timeWeek;
                initSelectView();
                initTimeData();
            }
        });
        selectMouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = timeMouth;
                initSelectView();
                initTimeData();
            }
        });
        selectYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = timeYear;
                initSelectView();
                initTimeData();
            }
        });
        // The three function buttons open the to-do list, the focus timer dialog and the lock
        // timer dialog.
        findViewById(R.id.timer_function_1).setOnClickListener(view -> {
            ToDoListActivity.start(mContext);
        });
        findViewById(R.id.timer_function_2).setOnClickListener(view -> {
            showAgendaDialog();
        });
        findViewById(R.id.timer_function_3).setOnClickListener(view -> {
            showLockDialog();
        });
    }

    /**
     * Creates a time record on the server and starts the matching timer. Type 1 comes from the
     * focus dialog with a title, and type 2 from the lock dialog. The returned data is converted
     * to an org.json object to read "timeRecordId"; if that key is missing, a JSONException is
     * printed and no timer starts.
     */
    private void addRecord(String title,int type,int minute,boolean needNotifi){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onAddTimeRecord(title,type,minute).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<Object>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(final BaseHttpResult<Object> result) {
                if (result != null && result.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(JSON.toJSONString(result.getData()));
                        String timeRecordId = jsonObject.getString("timeRecordId");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type == 1){
                                    // 标记该计时记录需要提醒
                                    if (needNotifi){
                                        // The cache key is "focus" followed by the record id, with
                                        // value "1". It is stored only when the user switched on a
                                        // custom duration.
                                        ACacheDataUtil.getInstance().saveStringData("focus" + timeRecordId,"1");
                                    }
                                    TimerService.startAgenda(mContext,minute,title,timeRecordId);
                                }else {
                                    // Lock timers get the minutes and record id but no title.
                                    TimerService.startLock(mContext,minute,timeRecordId);
                                }
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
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

    /**
     * Both dialog builders assign lockDialog and ed_date, and each click handler reads them when
     * it runs, so they refer to the dialog opened last.
     */
    private Dialog lockDialog;
    private EditText ed_date;
    private void showLockDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lockDialog = new Dialog(mContext);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.lock_todo_dialog, null);

                ed_date = (EditText) inflate.findViewById(R.id.ed_date);

                inflate.findViewById(R.id.button_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input only shows a toast and keeps the dialog open. Otherwise the
                        // text is parsed as whole minutes and sent as a type 2 record without the
                        // notify flag.
                        if (StringUtils.isEmpty(ed_date.getText().toString())){
                            ToastHelper.showToast(mContext,"请输入锁屏时间");
                        }else {
                            addRecord("锁屏",2,Integer.parseInt(ed_date.getText().toString()),false);
                            lockDialog.dismiss();
                        }
                    }
                });

                inflate.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lockDialog.dismiss();
                    }
                });

                lockDialog.setContentView(inflate);
                Window dialogWindow = lockDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);

                lockDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                lockDialog.show();
            }
        });

    }


    private EditText ed_date2;

    /**
     * Focus timer dialog. The switch toggles between a text row and a row with a duration field,
     * and its state decides both the duration and the notify flag.
     */
    private void showAgendaDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lockDialog = new Dialog(mContext);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.agenda_todo_dialog, null);

                ed_date = (EditText) inflate.findViewById(R.id.ed_date);
                ed_date2 = (EditText) inflate.findViewById(R.id.ed_date2);

                SwitchView switchView = inflate.findViewById(R.id.button);
                switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void toggleToOn(SwitchView view) {
                        view.setOpened(true);
                        inflate.findViewById(R.id.ll_1_txt).setVisibility(View.GONE);
                        inflate.findViewById(R.id.ll_1).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void toggleToOff(SwitchView view) {
                        view.setOpened(false);
                        inflate.findViewById(R.id.ll_1_txt).setVisibility(View.VISIBLE);
                        inflate.findViewById(R.id.ll_1).setVisibility(View.GONE);
                    }
                });

                inflate.findViewById(R.id.button_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isEmpty(ed_date.getText().toString())){
                            ToastHelper.showToast(mContext,"请输入计时内容");
                        }else {
                            // With the switch off, the timer runs for 30 minutes. With it on, the
                            // second field is required; if it is empty, a toast appears and the
                            // dialog stays open, otherwise its value is parsed as minutes.
                            int time = 30;
                            if (switchView.isOpened()) {
                                if (StringUtils.isEmpty(ed_date2.getText().toString())){
                                    ToastHelper.showToast(mContext,"请输入时间");
                                    return;
                                }else {
                                    time = Integer.parseInt(ed_date2.getText().toString());
                                }
                            }
                            addRecord(ed_date.getText().toString(),1,time,switchView.isOpened());
                            lockDialog.dismiss();
                        }
                    }
                });

                lockDialog.setContentView(inflate);
                Window dialogWindow = lockDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);

                lockDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                lockDialog.show();
            }
        });

    }

    /**
     * Checks only the write permission. If that is not granted, it requests both storage
     * permissions with code 1. requestPermissions returns at once, and the user's answer arrives
     * later through the activity's result callback. Exceptions are printed.
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
