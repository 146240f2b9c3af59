/*
 * Shows a weekly study report: four blocks of counts and completion rates, and a two-line chart
 * comparing the user with the school average. onCreate binds the views, then fires two requests
 * for the current week: getFormData fills the text blocks and getChartBean stores the chart rows
 * in chartBeanList and draws them. The two buttons redraw that stored list either as accuracy
 * percentages (type 1) or as answer counts (type 2). The week picker popup fires both requests
 * again for another week, so the blocks and the chart always cover the same range.
 */
package com.galtelor.onlinecourse.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ChartBean;
import com.galtelor.onlinecourse.beans.ReportDtBean;
import com.galtelor.onlinecourse.beans.ReportHwBean;
import com.galtelor.onlinecourse.beans.ReportLiveBean;
import com.galtelor.onlinecourse.beans.ReportTvBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetMyStudyReportByLabelId;
import com.galtelor.onlinecourse.result.GetPrecisionBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.TimeUtil;
import com.galtelor.onlinecourse.util.addresspicker.CommonPopWindow;
import com.galtelor.onlinecourse.util.addresspicker.GetConfigReq;
import com.galtelor.onlinecourse.util.addresspicker.PickerScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Network callbacks, click handlers and the picker all read and write the view and data fields
 * below, so initView must run before any of them.
 */
public class StudyReportActivity extends BaseActivity {
    private TextView tvDes1,tvDes2,tvSelectTime;
    private ImageView imageCount,imageRatio;
    private RelativeLayout buttonCount,buttonRatio,selectTime;
    private LineChart chart;
    /**
     * Week boundaries computed once in initData; TodayDate is reused when the picker switches back
     * to the current week.
     */
    private Date TodayDate,lastMonday,lastWeekend,thisMonDay;
    /**
     * Chart rows from the last successful getChartBean call; stays null until then, which makes
     * the chart buttons do nothing.
     */
    private List<ChartBean> chartBeanList;
    /**
     * Picker entries, rebuilt each time the popup opens; index 0 is always the current week.
     */
    private List<GetConfigReq.DatasBean> datasBeanList;
    /**
     * Label of the last week chosen in the picker, copied into the range text when the popup is
     * closed.
     */
    private String ProviceName;
    private TextView tvVideoCount,tvComplete,tvUsageTime,tvCompleteRate;
    private TextView playBackCount,liveComplete,liveViews,liveCompleteRate;
    private TextView homeWorkCount,homeWorkQuestionCount,homeWorkNumber,homeWorkCompleteRate;
    private TextView testPaperTotal,testPaperTopicTotal,testPaperCompleteRate,ranking;
    /**
     * Last parsed section of the report; a section missing from a response leaves its previous
     * value and its TextViews unchanged.
     */
    private ReportTvBean reportTvBean;
    private ReportLiveBean reportLiveBean;
    private ReportHwBean reportHwBean;
    private ReportDtBean reportDtBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏状态栏
        HelpToolsUtil.showFullScreen(this);
        // The full-screen call above runs before super.onCreate, so the window flags are set
        // before the content view is attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_report);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //内容延伸到状态栏下方,状态栏文字设置为深色
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // initView must come first, because the requests started in initData and the handlers set
        // in initClick both touch the views it looks up.
        initView();
        initData();
        initClick();
    }

    /**
     * Switches the chart between accuracy (type 1) and answer count (type 2) using the already
     * loaded rows; no request is made here.
     */
    private void initClick() {
        buttonRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one of the two selection markers is visible at a time; this shows the
                // accuracy marker and the next step hides the count marker.
                if (imageRatio.getVisibility()==View.GONE){
                    imageRatio.setVisibility(View.VISIBLE);
                }
                imageCount.setVisibility(View.GONE);

                tvDes1.setText("我的正确率");
                tvDes2.setText("网校平均正确率");
                // If chartBeanList is still null or empty, initChart returns without drawing, so
                // only the labels and markers change.
                initChart(chartBeanList,1);
            }
        });

        buttonCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageCount.getVisibility()==View.GONE){
                    imageCount.setVisibility(View.VISIBLE);
                }
                imageRatio.setVisibility(View.GONE);

                tvDes1.setText("我的答题数");
                tvDes2.setText("网校平均答题数");
                // Type 2 raises the Y maximum to the largest count when a count goes above 100.
                initChart(chartBeanList,2);
            }
        });
    }

    /**
     * Both ranges end today. The report blocks start at this week's Monday, while the chart start
     * comes from TimeUtil.getLastWeekString1.
     */
    private void initData() {
        thisMonDay = TimeUtil.getThisMonday();
        TodayDate = TimeUtil.getToday();
        lastMonday = TimeUtil.getLastWeek(thisMonDay);
        lastWeekend = TimeUtil.getLastWeekend(thisMonDay);
        getFormData(TimeUtil.getThisMondayString(),TimeUtil.dateToString(TodayDate));
        //初始化集合条目
        getChartBean(TimeUtil.getLastWeekString1(TodayDate),TimeUtil.dateToString(TodayDate));
    }

    /**
     * Fetches the four report sections for the given start and stop date strings and writes them
     * into the TextViews. On error, or when the result is not successful, the views keep their old
     * text.
     */
    private void getFormData(String startTime,String stopTime) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMyStudyReportByLabelId(startTime,stopTime)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMyStudyReportByLabelId>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single item; the call emits one response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMyStudyReportByLabelId> getMyStudyReportByLabelIdBaseHttpResult) {
                        // A failed result is ignored, so the blocks keep whatever the previous
                        // range showed.
                        if (getMyStudyReportByLabelIdBaseHttpResult.isSuccess()){
                            // The callback already runs on the main thread because of observeOn,
                            // and runOnUiThread then runs the block immediately.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Gson gson = new Gson();
                                    JsonObject jsonObject = getMyStudyReportByLabelIdBaseHttpResult.getData().getStudyReport();
                                    // If the key is absent, get returns null and Gson returns null
                                    // for a null element, so the null check below skips this
                                    // block.
                                    reportTvBean = gson.fromJson(jsonObject.get("tvStudyReport"), new TypeToken<ReportTvBean>() {
                                    }.getType());
                                    if (reportTvBean!=null){
                                        // Adding a space turns each count into a string before it
                                        // is set as the text.
                                        tvVideoCount.setText(reportTvBean.getTvVideoCount()+" ");
                                        tvComplete.setText(reportTvBean.getTvComplete()+" ");
                                        tvUsageTime.setText(reportTvBean.getTvUsageTime()+" ");
                                        // Rates arrive as fractions in strings and are shown as
                                        // whole percentages by getStr.
                                        tvCompleteRate.setText(getStr(reportTvBean.getTvCompleteRate()));
                                    }
                                    reportHwBean = gson.fromJson(jsonObject.get("homeWorkStudyReport"), new TypeToken<ReportHwBean>() {
                                    }.getType());
                                    if (reportHwBean!=null){
                                        homeWorkCount.setText(reportHwBean.getHomeWorkCount()+" ");
                                        homeWorkQuestionCount.setText(reportHwBean.getHomeWorkQuestionCount()+" ");
                                        homeWorkNumber.setText(reportHwBean.getHomeWorkNumber()+" ");
                                        homeWorkCompleteRate.setText(getStr(reportHwBean.getHomeWorkCompleteRate()));
                                    }
                                    reportDtBean = gson.fromJson(jsonObject.get("dailyTrainingStudyReport"), new TypeToken<ReportDtBean>() {
                                    }.getType());
                                    if (reportDtBean!=null){
                                        testPaperTotal.setText(reportDtBean.getTestPaperTotal()+" ");
                                        testPaperTopicTotal.setText(reportDtBean.getTestPaperTopicTotal()+" ");
                                        testPaperCompleteRate.setText(getStr(reportDtBean.getTestPaperCompleteRate()));
                                        // Ranking is set as it is, with no space added.
                                        ranking.setText(reportDtBean.getRanking());
                                    }
                                    reportLiveBean = gson.fromJson(jsonObject.get("liveStudyReport"), new TypeToken<ReportLiveBean>() {
                                    }.getType());
                                    if (reportLiveBean!=null){
                                        playBackCount.setText(reportLiveBean.getPlayBackCount()+" ");
                                        liveComplete.setText(reportLiveBean.getLiveComplete()+" ");
                                        liveViews.setText(reportLiveBean.getLiveViews()+" ");
                                        liveCompleteRate.setText(getStr(reportLiveBean.getLiveCompleteRate()));
                                    }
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
     * Turns a fractional rate string into a truncated percentage. For example "0.856" becomes
     * 85.6, then "85", then "85%"; "1" becomes "100.0", then "100%". A null string throws
     * NullPointerException and text that is not a number throws NumberFormatException, both from
     * Float.valueOf.
     */
    private String getStr(String tvCompleteRate) {
        String str = ""+Float.valueOf(tvCompleteRate)*100;
        if (str.length()==0){
            return str;
        }
        // Cutting at the decimal point drops the fraction without rounding, so 99.9 shows as
        // "99%".
        return str.substring(0,str.indexOf(".")) +"%";
    }

    /**
     * Loads the chart rows for the range s1 to s2. On success it stores them, draws them in
     * accuracy mode and resets the markers and labels, so changing the week always returns the
     * chart to the accuracy view.
     */
    private void getChartBean(String s1,String s2) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetPrecision(s1,s2)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetPrecisionBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetPrecisionBean> getPrecisionBeanBaseHttpResult) {
                        if (getPrecisionBeanBaseHttpResult.isSuccess()){
                            // Replacing the shared list here is what the two chart buttons later
                            // redraw from.
                            chartBeanList = getPrecisionBeanBaseHttpResult.getData().getResult();
                            initChart(chartBeanList,1);
                            imageRatio.setVisibility(View.VISIBLE);
                            imageCount.setVisibility(View.GONE);
                            tvDes1.setText("我的正确率");
                            tvDes2.setText("网校平均正确率");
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

    private void initView() {
        tvDes1 = findViewById(R.id.textView_1);
        tvDes2 = findViewById(R.id.textView_2);
        imageCount = findViewById(R.id.image_select_2);
        imageRatio = findViewById(R.id.image_select_1);
        buttonCount = findViewById(R.id.button_count);
        buttonRatio = findViewById(R.id.button_ratio);
        tvSelectTime = findViewById(R.id.select_time);
        // The initial range label matches the range initData requests for the report blocks: this
        // Monday to today.
        tvSelectTime.setText(TimeUtil.getThisMondayString()+"~"+TimeUtil.getTodayString()+"（最近一周）");
        selectTime = findViewById(R.id.selectTime);
        // Tapping the range row opens the week picker, anchored to that row.
        selectTime.setOnClickListener(view -> setAddressSelectorPopup(view));
        //直播课回放部分
        tvVideoCount = findViewById(R.id.lbk_1);
        tvComplete = findViewById(R.id.lbk_2);
        tvUsageTime = findViewById(R.id.lbk_3);
        tvCompleteRate = findViewById(R.id.lbk_4);
        //直播课部分
        playBackCount = findViewById(R.id.zbk_1);
        liveComplete = findViewById(R.id.zbk_2);
        liveViews = findViewById(R.id.zbk_3);
        liveCompleteRate = findViewById(R.id.zbk_4);
        //作业部分
        homeWorkCount = findViewById(R.id.zy_1);
        homeWorkQuestionCount = findViewById(R.id.zy_2);
        homeWorkNumber = findViewById(R.id.zy_3);
        homeWorkCompleteRate = findViewById(R.id.zy_4);
        //习题部分
        testPaperTotal = findViewById(R.id.xl_1);
        testPaperTopicTotal = findViewById(R.id.xl_2);
        testPaperCompleteRate = findViewById(R.id.xl_3);
        ranking = findViewById(R.id.xl_4);
    }
    /**
     * Builds the X labels and the axes, then delegates the series to setData. An empty or null
     * list returns early and leaves any earlier chart on screen.
     */
    private void initChart(List<ChartBean> chartBeanList,int type) {
        // Holds one X label per row, seven slots in all.
        final String[] values = new String[7];
        if (chartBeanList != null && chartBeanList.size() > 0) {
            for (int i = 0; i < chartBeanList.size(); i++) {
                // Keeps the text after the first dash of each time string; for example "ab-cd-ef"
                // becomes "cd-ef".
                values[i] = chartBeanList.get(i).getTime().substring(chartBeanList.get(i).getTime().indexOf("-")+1);
                Log.i("chartbean",values[i]);
            }
            // The chart field is assigned here before setData runs, because the fill formatters in
            // setData read the left axis through it.
            chart = findViewById(R.id.chart1);
            chart.setBackgroundColor(Color.WHITE);
            chart.getDescription().setEnabled(false);
            XAxis xAxis = chart.getXAxis();
            xAxis.enableGridDashedLine(10f, 10f, 0f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(values));
            YAxis leftAxis = chart.getAxisLeft();
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false);
            leftAxis.enableGridDashedLine(10f, 10f, 0f);
            // Accuracy values are percentages from 0 to 100, so 100 is a fixed top for type 1.
            leftAxis.setAxisMaximum(100f);
            if (type == 2) {
                // Starts at 100 and rises to the largest count in either series. For example,
                // counts of 40 and 130 give a top of 130, while counts that all stay below 100
                // keep the top at 100.
                float max = 100;
                for (ChartBean bean : chartBeanList) {
                    if (Float.valueOf(bean.getAllCount()) > max) {
                        max = Float.valueOf(bean.getAllCount());
                    }
                    if (Float.valueOf(bean.getPersonalCount()) > max) {
                        max = Float.valueOf(bean.getPersonalCount());
                    }
                }
                leftAxis.setAxisMaximum(max);
            }
            // A zero minimum is also the baseline the fill formatters in setData return.
            leftAxis.setAxisMinimum(0f);
            setData(chartBeanList, type);
            // An X animation of zero length draws the lines at once.
            chart.animateX(0);
            chart.setExtraLeftOffset(20);
            chart.setExtraRightOffset(20);
            chart.setTouchEnabled(false);
            // The left axis is hidden only after its min and max are set; those limits still scale
            // the data.
            chart.getAxisLeft().setEnabled(false);
            chart.getXAxis().setDrawAxisLine(false);
            chart.getXAxis().setDrawGridLines(true);
            chart.getLegend().setForm(Legend.LegendForm.NONE);

        }
    }
    /**
     * Builds two line series over the same X indexes: set1 from the school-wide values (total or
     * allCount), set2 from the user's values (personal or personalCount). A type other than 1 or 2
     * leaves both series empty.
     */
    private void setData(List<ChartBean> chartBeanList, int type) {
        if (chartBeanList == null) {
            return;
        }
        List<Entry> list = new ArrayList<>();
        List<Entry> list1 = new ArrayList<>();
        float val;
        if (type == 1) {
            for (int i = 0; i < chartBeanList.size(); i++) {
                // Accuracy comes as a fraction string, so "0.75" plots as 75 on the 0 to 100 axis.
                val = Float.valueOf(chartBeanList.get(i).getTotal()) * 100;
                // Each point carries its own circle drawable, shown because setDrawIcons is
                // enabled below.
                list.add(new Entry(i, val, getResources().getDrawable(R.drawable.shape_circle)));
                float val1 = Float.valueOf(chartBeanList.get(i).getPersonal()) * 100;
                list1.add(new Entry(i, val1, getResources().getDrawable(R.drawable.shape_circle1)));
            }
        } else if (type == 2) {
            for (int i = 0; i < chartBeanList.size(); i++) {
                // Counts are plotted unscaled, matching the raised axis top set in initChart.
                val = Float.valueOf(chartBeanList.get(i).getAllCount());
                list.add(new Entry(i, val, getResources().getDrawable(R.drawable.shape_circle)));
                float val1 = Float.valueOf(chartBeanList.get(i).getPersonalCount());
                list1.add(new Entry(i, val1, getResources().getDrawable(R.drawable.shape_circle1)));
            }
        }
        LineDataSet set1;
        LineDataSet set2;
        set1 = new LineDataSet(list, "");
        set2 = new LineDataSet(list1, "");

        set1.setDrawIcons(true);
        set2.setDrawIcons(true);
        // A dash of 10 with a gap of 0 leaves no gaps, so the line looks solid.
        set1.enableDashedLine(10f, 0f, 0f);
        set2.enableDashedLine(10f, 0f, 0f);

        set1.setColor(Color.rgb(116, 98, 240));
        set1.setCircleColor(Color.rgb(116, 98, 240));
        set2.setColor(Color.rgb(31, 143, 255));
        set2.setCircleColor(Color.rgb(234, 231, 255));
        //设置线宽
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set2.setLineWidth(1f);
        set2.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set2.setDrawCircleHole(false);

        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);
        set2.setFormLineWidth(1f);
        set2.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set2.setFormSize(15.f);

        set1.setValueTextSize(9f);
        set2.setValueTextSize(9f);
        // draw dashed line
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set2.enableDashedHighlightLine(10f, 5f, 0f);

        // set the filled area
        set1.setDrawFilled(true);
        set2.setDrawFilled(true);
        //设置点上文字
        if (type==1){
            // Value labels truncate at the decimal point, so 75.0 shows as "75%". The trailing
            // spaces here and the leading spaces on set2 push the two labels at the same X
            // position apart horizontally, so they do not overlap.
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    String str = ""+value;
                    if (str.length()==0){
                        return str;
                    }
                    return str.substring(0,str.indexOf(".")) +"%          ";
                }
            });
            set2.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    String str = ""+value;
                    if (str.length()==0){
                        return str;
                    }
                    return "          "+str.substring(0,str.indexOf(".")) +"%";
                }
            });
        }else {
            // In count mode the same truncation applies without a percent sign, with slightly
            // shorter padding.
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    String str = ""+value;
                    if (str.length()==0){
                        return str;
                    }
                    return str.substring(0,str.indexOf(".")) +"        ";
                }
            });
            set2.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    String str = ""+value;
                    if (str.length()==0){
                        return str;
                    }
                    return "        "+str.substring(0,str.indexOf(".")) ;
                }
            });
        }

        // Fills each series down to the left axis minimum, which initChart sets to 0.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        set2.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        // create a drawable
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_purple);
            Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.fade_blue);
            // set the drawable as fill drawable
            set1.setFillDrawable(drawable);
            set2.setFillDrawable(drawable1);
        } else {
            set1.setFillColor(Color.BLACK);
            set2.setFillColor(Color.BLACK);
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        dataSets.add(set2); // add the data sets
        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // Setting new data replaces both series, and invalidate redraws the chart with them.
        chart.setData(data);
        chart.invalidate();
    }
    /**
     * Opens a bottom popup listing five weeks and reloads both the report and the chart when one
     * is picked.
     */
    private void setAddressSelectorPopup(View view) {
        // The popup is sized to 30% of the screen height; for example, 2000 px gives 600 px.
        int ScreenHeight = getResources().getDisplayMetrics().heightPixels;
        //造数据
        datasBeanList = new ArrayList<>();
        Date date = TimeUtil.getThisMonday();
        // First entry: this Monday to today, labelled as the most recent week, with today as its
        // end date.
        datasBeanList.add(new GetConfigReq.DatasBean(TimeUtil.dateToString(date)+"~"+TimeUtil.getTodayString() +"（最近一周）",date,TimeUtil.getToday()));
        // Four more entries, each stepping back one week from the previous Monday and ending at
        // that week's weekend, so the list holds five weeks in all.
        for (int i =1;i<5;i++){
            date = TimeUtil.getLastWeek(date);
            datasBeanList.add(new GetConfigReq.DatasBean(TimeUtil.dateToString(date)+"~"+TimeUtil.getThisWeekendString(date) ,date,TimeUtil.getThisWeekend(date)));
        }
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(ScreenHeight * 0.3f))
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow menuPopupWindow, View view, int layoutResId) {
                        // The listener is called with the inflated layout id; only the picker
                        // layout is wired here.
                        if (layoutResId == R.layout.pop_picker_selector_bottom) {
                            PickerScrollView ps_address;
                            TextView tv_close;
                            tv_close = (TextView) view.findViewById(R.id.img_guanbi);
                            ps_address = view.findViewById(R.id.address);
                            ps_address.setData(datasBeanList);
                            ps_address.setSelected(0);
                            // Each selection fires both requests at once, so the chart and the
                            // blocks reload before the popup is closed.
                            ps_address.setOnSelectListener(selectItem -> {
                                ProviceName = selectItem.getCategoryName();
                                // A week whose end date is today is treated as the current week
                                // and reuses the same ranges as initData; any other week uses its
                                // own Monday and weekend.
                                if (TimeUtil.dateToString(selectItem.getWeekend()).equals(TimeUtil.getTodayString())){
                                    getChartBean(TimeUtil.getLastWeekString1(TodayDate),TimeUtil.dateToString(TodayDate));
                                    getFormData(TimeUtil.getThisMondayString(),TimeUtil.dateToString(TodayDate));
                                }else {
                                    getChartBean(TimeUtil.dateToString(selectItem.getMonday()),TimeUtil.dateToString(selectItem.getWeekend()));
                                    getFormData(TimeUtil.dateToString(selectItem.getMonday()),TimeUtil.dateToString(selectItem.getWeekend()));
                                }
                            });
                            tv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The range label is updated only on close, to the last
                                    // selected week's label.
                                    menuPopupWindow.dismiss();
                                    tvSelectTime.setText(ProviceName);
                                }
                            });
                        }
                    }
                })
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(view);

    }
}
