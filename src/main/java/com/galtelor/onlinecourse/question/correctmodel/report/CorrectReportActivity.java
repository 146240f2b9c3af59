/*
 * Shows the graded result of one submitted answer: it fetches the marking detail for an answer id,
 * builds one tab per graded question, and fills three switchable panels for the selected question
 * with scores and marker files, material analysis and the reference answer. Data flows from
 * getMarkDetail into refreshCourseLabel, which fills dataBus and Tabmap keyed by subject id and
 * calls loData. loData reads the question from the local database; when it is absent, requestData
 * fetches and stores it and then rereads it through loadDataForRequest. setData then drives
 * setType1Data, setType2Data and the question and answer WebViews. The subjectId field is the
 * shared cursor for the selected question and must be set before loData runs.
 */
package com.galtelor.onlinecourse.question.correctmodel.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.personal_center.bean.ImageBean;
import com.galtelor.onlinecourse.question.correctmodel.adapter.CorrectAudioAdapter;
import com.galtelor.onlinecourse.question.correctmodel.adapter.CorrectImageAdapter;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.version_2.model.MarkAnswerBean;
import com.galtelor.onlinecourse.question.widget.AudioPlayer;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetMarkingDetailBean;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.TimeUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * View references are fields assigned once in onCreate, and their declarations sit next to the
 * methods that use them. Every handler below assumes initView and initType1 to initType3 have
 * already run.
 */
public class CorrectReportActivity extends BaseActivity {

    /**
     * Id of the submitted answer whose marking detail is requested; the retry on code 423 reuses
     * it.
     */
    private String answerId;
    private String pid;
    /**
     * Catalog id read from the catelogid extra; together with subjectId it keys both the local
     * question lookup and the question request.
     */
    private String catlogid1;
    /**
     * Id of the question currently shown. It is set to the first tab's id on each refresh and to
     * the tapped tab's id on selection; loData and requestData read it.
     */
    private String subjectId;
    /**
     * Overall marking result; setType1Data reads the total score and time from it, so it must be
     * assigned before setData runs.
     */
    private MarkAnswerBean markAnswerBean;
    /**
     * Maps subject id to that question's graded entry. It is cleared before each refresh, and
     * setData looks entries up by the loaded question's id.
     */
    private HashMap<String, MarkAnswerBean.TfsubAnswerDTO> dataBus = new HashMap<>();
    /**
     * Hidden in initView and shown only once a successful marking response has built the tabs.
     */
    private LinearLayout content_ll;
    /**
     * The extras keys used here must match what onCreate reads; for example, the catelogid extra
     * ends up in catlogid1.
     */
    public static void start(Context context, String answerId,String pid, String catelogid) {
        Intent intent = new Intent(context, CorrectReportActivity.class);
        intent.putExtra("answerId", answerId);
        intent.putExtra("pid", pid);
        intent.putExtra("catelogid", catelogid);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // The light status bar flag exists only from API 23, hence the version check.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置全屏，文字使用黑色绘制
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        catlogid1 = getIntent().getStringExtra("catelogid");
        answerId = getIntent().getStringExtra("answerId");
        pid = getIntent().getStringExtra("pid");
        // This can be issued before the views are bound because the result is delivered through
        // the main-thread scheduler, so it is handled only after onCreate has returned.
        getMarkDetail(answerId,pid,catlogid1);
        initView();
        initType1();
        initType2();
        initType3();

    }

    /**
     * Binds the question WebView and the three panel buttons. The buttons act as a segmented
     * switch, so exactly one of content_type_1 to content_type_3 is visible at a time.
     */
    private void initView(){
        content_ll = (LinearLayout)$(R.id.content_ll);
        content_ll.setVisibility(View.GONE);
        question_webview = (WebView) findViewById(R.id.question_webview);
        WebSettings question_webSettings =question_webview.getSettings();
        setWebSet(question_webSettings);
        question_webview.setWebViewClient(new ServiceWebViewClient());
        button_1 = (TextView)$(R.id.button_1);
        button_2 = (TextView)$(R.id.button_2);
        button_3 = (TextView) $(R.id.button_3);
        content_type_1 = (LinearLayout)$(R.id.content_type_1);
        content_type_2 = (LinearLayout)$(R.id.content_type_2);
        content_type_3 = (LinearLayout)$(R.id.content_type_3);
        // The selected button gets tc_333333 bold text and the others tc_666666 normal text, all
        // at 16sp. setData repeats the first button's state when a new question loads.
        button_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_1.setTextColor(getResources().getColor(R.color.tc_333333));
                button_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button_1.getPaint().setFakeBoldText(true);
                button_2.setTextColor(getResources().getColor(R.color.tc_666666));
                button_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button_2.getPaint().setFakeBoldText(false);
                button_3.setTextColor(getResources().getColor(R.color.tc_666666));
                button_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button_3.getPaint().setFakeBoldText(false);
                content_type_1.setVisibility(View.VISIBLE);
                content_type_2.setVisibility(View.GONE);
                content_type_3.setVisibility(View.GONE);
            }
        });
        button_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                button_1.setTextColor(getResources().getColor(R.color.tc_666666));
                button_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button_1.getPaint().setFakeBoldText(false);
                button_2.setTextColor(getResources().getColor(R.color.tc_333333));
                button_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button_2.getPaint().setFakeBoldText(true);
                button_3.setTextColor(getResources().getColor(R.color.tc_666666));
                button_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button_3.getPaint().setFakeBoldText(false);
                content_type_1.setVisibility(View.GONE);
                content_type_2.setVisibility(View.VISIBLE);
                content_type_3.setVisibility(View.GONE);
            }
        });
        button_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_1.setTextColor(getResources().getColor(R.color.tc_666666));
                button_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button_1.getPaint().setFakeBoldText(false);
                button_2.setTextColor(getResources().getColor(R.color.tc_666666));
                button_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button_2.getPaint().setFakeBoldText(false);
                button_3.setTextColor(getResources().getColor(R.color.tc_333333));
                button_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button_3.getPaint().setFakeBoldText(true);
                content_type_1.setVisibility(View.GONE);
                content_type_2.setVisibility(View.GONE);
                content_type_3.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Runs the request on a new thread and handles the result on the main thread. Only answerId is
     * sent; the other two arguments are passed along to the retry.
     */
    private void getMarkDetail(String answerId,String pid,String catlogid1){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMarkingDetail(answerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMarkingDetailBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item, since the call yields one response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMarkingDetailBean> t) {
                        // On success this stores the overall result, empties dataBus and rebuilds
                        // the question tabs. Any failure code other than 423 is dropped, and the
                        // content area stays hidden.
                        if (t.isSuccess()) {
                            markAnswerBean = t.getData().getMarkAnswerModel();
                            //更新tab标签
                            dataBus.clear();
                            refreshCourseLabel(markAnswerBean.getTfsubAnswer());
                        }else{
                            if(t.getCode()==423){
                                // Code 423 re-sends the same request after 500 ms, and this
                                // repeats for as long as the server keeps answering 423. Posting
                                // on the decor view keeps the retry on the UI thread.
                                getWindow().getDecorView().postDelayed(() ->
                                        getMarkDetail(answerId,CorrectReportActivity.this.pid,CorrectReportActivity.this.catlogid1), 500);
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
    @Override
    protected void onPause() {
        super.onPause();
        // Stops any marker audio when the screen leaves the foreground.
        AudioPlayer.getInstance().pause();
    }
    /**
     * Rebuilds the question tabs from the graded entries. tabList must hold at least one entry,
     * because its first id seeds subjectId.
     */
    private void refreshCourseLabel(List<MarkAnswerBean.TfsubAnswerDTO> tabList) {

        // The caller already runs on the main thread, and there runOnUiThread executes the block
        // at once.
        runOnUiThread(() -> {
            content_ll.setVisibility(View.VISIBLE);
            AudioPlayer.getInstance().pause();
            // Cleared so that labels from an earlier response do not linger.
            Tabmap.clear();
            if(mTabLayout==null){
                mTabLayout = findViewById(R.id.tab_layout);
            }
            mTabLayout.removeAllTabs();
            // The listener is detached while tabs are added. Adding the first tab to an empty
            // TabLayout selects it, which would otherwise call loData before dataBus is filled;
            // loData is instead called once after the loop.
            mTabLayout.removeOnTabSelectedListener(tabSelectedListener);

            // The first tab is the one the TabLayout auto-selects, so its question is shown first.
            subjectId =tabList.get(0).getSubjectId();
            for (int i = 0; i < tabList.size(); i++) {
                MarkAnswerBean.TfsubAnswerDTO beanItem = tabList.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                tab.setTag(beanItem.getSubjectId());
                mTabLayout.addTab(tab);
                // The label is built from the 1-based position, so index 0 gets
                // numberToChinese(1).
                String alias = "问题" + StringUtils.numberToChinese(i + 1);
                Tabmap.put(beanItem.getSubjectId(), alias);
                // Duplicate subject ids overwrite earlier entries in both maps, so ids are
                // expected to be unique.
                dataBus.put(beanItem.getSubjectId(),beanItem);
                // The first tab is drawn in the selected style to match its auto-selection.
                if (i == 0) {
                    mTabLayout.getTabAt(0).setCustomView(getSelectTabView(alias));
                } else {
                    mTabLayout.getTabAt(i).setCustomView(getTabView(alias));
                }
            }
            // Loads the first question now that dataBus holds every entry.
            loData();
            mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        });

    }
    private TabLayout mTabLayout;
    private HashMap<String, String> Tabmap = new HashMap<>();
    /**
     * Each tab's tag holds its subject id, which keys Tabmap for the label.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The old custom view is cleared before the styled replacement is set.
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag()))));
            // Switching subjectId first lets loData fetch the newly selected question; the audio
            // of the previous question is then paused.
            subjectId = String.valueOf(tab.getTag());
            loData();
            AudioPlayer.getInstance().pause();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            // Restores the plain style on the tab that lost selection.
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag()))));

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 获取tab上的布局
     *
     * @return view
     */
    public View getTabView(final String text) {
        // Inflated without a parent, because TabLayout attaches it through setCustomView.
        // img_title is INVISIBLE rather than GONE, so it keeps its space and the plain and
        // selected views stay the same size.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_layout_item_correct, null);
        TextView txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText(text);
        txt_title.setTextColor(getResources().getColor(R.color.tc_666666));
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txt_title.getPaint().setFakeBoldText(false);
        View img_title = view.findViewById(R.id.img_title);
        img_title.setVisibility(View.INVISIBLE);
        View img_tra = view.findViewById(R.id.img_tra);
        img_tra.setVisibility(View.GONE);
        return view;
    }

    /**
     * 带选中效果的tab布局
     *
     * @return view
     */
    public View getSelectTabView(final String text) {
        // Differs from getTabView only in dark bold text and a visible img_title.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_layout_item_correct, null);
        TextView txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText(text);
        txt_title.setTextColor(getResources().getColor(R.color.tc_333333));
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txt_title.getPaint().setFakeBoldText(true);
        View img_title = view.findViewById(R.id.img_title);
        img_title.setVisibility(View.VISIBLE);
        View img_tra = view.findViewById(R.id.img_tra);
        img_tra.setVisibility(View.GONE);
        return view;
    }
    private WebView question_webview;
    private TextView question_txt;
    /**
     * The question that was loaded last, from the database or after a network fill.
     */
    private SubjectInfoBeanV2 subjectInfoBean;
    /**
     * Tries the local database first and falls back to the network request only when the question
     * is not stored.
     */
    public void loData() {

        subjectInfoBean= DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) {
            requestData();
        } else {
            setData(subjectInfoBean);
        }

    }
    /**
     * Used after requestData has stored the questions. If the question is still missing it returns
     * instead of requesting again, which prevents an endless fetch loop.
     */
    public void loadDataForRequest() {
        subjectInfoBean= DataBaseService.getInstance().getSubjectInfoByIDV2(subjectId, catlogid1);
        if (subjectInfoBean == null) {
            return;
        }else{
            setData(subjectInfoBean);
        }
    }
    private void setData(SubjectInfoBeanV2 subjectInfoBean){
        // The graded entry may be null when this question's id is not in dataBus; setType1Data
        // dereferences it.
        MarkAnswerBean.TfsubAnswerDTO tfsubAnswerDTO = dataBus.get(subjectInfoBean.getSubjectId());
        // Every new question opens on the first panel with the first button highlighted, the same
        // as a tap on button_1.
        content_type_1.setVisibility(View.VISIBLE);
        content_type_2.setVisibility(View.GONE);
        content_type_3.setVisibility(View.GONE);
        button_1.setTextColor(getResources().getColor(R.color.tc_333333));
        button_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button_1.getPaint().setFakeBoldText(true);
        button_2.setTextColor(getResources().getColor(R.color.tc_666666));
        button_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button_2.getPaint().setFakeBoldText(false);
        button_3.setTextColor(getResources().getColor(R.color.tc_666666));
        button_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button_3.getPaint().setFakeBoldText(false);
        // Question HTML is wrapped by getHtmlData so that images fit the view width.
        question_webview.loadDataWithBaseURL(null, getHtmlData(subjectInfoBean.getQuestion()), "text/html", "utf-8", null);
        setType1Data(subjectInfoBean,tfsubAnswerDTO);
        setType2Data(subjectInfoBean);
        answer_webview.loadDataWithBaseURL(null, getHtmlData(subjectInfoBean.getAnswer()), "text/html", "utf-8", null);

    }
    /**
     * The plain fields show the whole answer's score and time, and the current fields show the
     * selected question's.
     */
    private TextView get_point_txt;
    private TextView all_point_txt;
    private TextView all_time_txt;
    private TextView get_point_current_txt;
    private TextView all_point_current_txt;
    private TextView all_time_current_txt;
    private WebView correct_webview;
    private RecyclerView imageRv;
    private CorrectImageAdapter imageAdapter;
    private CorrectAudioAdapter qaAdapter;
    private MaxRecyclerView audio_recview;
    /**
     * Binds the score panel: a vertical list for marker audio files, a WebView for the marker's
     * description and a three-column image grid.
     */
    private void initType1(){
        get_point_txt = (TextView) findViewById(R.id.get_point_txt);
        all_point_txt = (TextView) findViewById(R.id.all_point_txt);
        all_time_txt = (TextView) findViewById(R.id.all_time_txt);
        get_point_current_txt = (TextView)findViewById(R.id.get_point_current_txt);
        all_point_current_txt = (TextView)findViewById(R.id.all_point_current_txt);
        all_time_current_txt = (TextView)findViewById(R.id.all_time_current_txt);
        audio_recview = (MaxRecyclerView)findViewById(R.id.audio_recview);
        qaAdapter = new CorrectAudioAdapter(mContext);
        audio_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so that scroll gestures go to the enclosing scrolling
        // parent instead of the list.
        audio_recview.setNestedScrollingEnabled(false);
        audio_recview.setAdapter(qaAdapter);
        correct_webview = (WebView) findViewById(R.id.correct_webview);
        WebSettings correct_webSettings =correct_webview.getSettings();
        setWebSet(correct_webSettings);
        correct_webview.setWebViewClient(new ServiceWebViewClient());
        imageRv = (RecyclerView)findViewById(R.id.imageRv);
        imageRv.setLayoutManager(new GridLayoutManager(mContext,3));
        imageAdapter = new CorrectImageAdapter(mContext);
        imageRv.setAdapter(imageAdapter);
    }
    /**
     * Binds the material-analysis WebView with the shared settings.
     */
    private void initType2(){
        document_webview = (WebView) findViewById(R.id.document_webview);
        WebSettings document_webSettings =document_webview.getSettings();
        setWebSet(document_webSettings);
        document_webview.setWebViewClient(new ServiceWebViewClient());
    }
    /**
     * Binds the reference-answer WebView with the shared settings.
     */
    private void initType3(){
        answer_webview = (WebView) findViewById(R.id.answer_webview);
        WebSettings answer_webSettings =answer_webview.getSettings();
        setWebSet(answer_webSettings);
        answer_webview.setWebViewClient(new ServiceWebViewClient());
    }
    private void setType1Data(SubjectInfoBeanV2 subjectInfoBean,MarkAnswerBean.TfsubAnswerDTO tfsubAnswerDTO){
        // An empty score shows as 0, and the total gets a slash prefix and a 分 suffix; a score of
        // 8 out of 10 reads "8" and "/10分".
        get_point_txt.setText(StringUtils.isEmpty(markAnswerBean.getAllUserscore())?"0":markAnswerBean.getAllUserscore());
        all_point_txt.setText("/"+markAnswerBean.getAllScore()+"分");
        if (!TextUtils.isEmpty(markAnswerBean.getUseTime())) {
            // The time may come with a fraction and is truncated, so "125.7" becomes 125 before
            // conversion. A non-numeric value makes parseDouble throw NumberFormatException.
            int time = (int) Double.parseDouble(markAnswerBean.getUseTime());
            all_time_txt.setText(TimeUtil.timeConversion(time));
        } else {
            all_time_txt.setText("00:00:00");
        }
        get_point_current_txt.setText(StringUtils.isEmpty(tfsubAnswerDTO.getUserScore())?"0":tfsubAnswerDTO.getUserScore());
        all_point_current_txt.setText("/"+tfsubAnswerDTO.getScore()+"分");
        // Same handling as the total time, applied to the current question's own time.
        if (!TextUtils.isEmpty(tfsubAnswerDTO.getUseTime())) {
            int time = (int) Double.parseDouble(tfsubAnswerDTO.getUseTime());
            all_time_current_txt.setText(TimeUtil.timeConversion(time));
        } else {
            all_time_current_txt.setText("00:00:00");
        }
        // Only files whose origin is "2" are kept. Type "1" goes to the image grid and type "2" to
        // the audio list; any other type is skipped.
        List<ImageBean> imageList =new ArrayList<>();
        List<MarkAnswerBean.TfsubAnswerDTO.MarkFileDTO> qaList =new ArrayList<>();
        // getMarkFile is iterated directly, so the entry must carry a non-null file list.
        for(MarkAnswerBean.TfsubAnswerDTO.MarkFileDTO markFileDTO:tfsubAnswerDTO.getMarkFile()){
            if("2".equals(markFileDTO.getFileOrigin())){
                if("1".equals(markFileDTO.getFileType())){
                    ImageBean imageBean = new ImageBean();
                    imageBean.setImageurl(markFileDTO.getFileUrl());
                    imageList.add(imageBean);
                }else if("2".equals(markFileDTO.getFileType())){
                    qaList.add(markFileDTO);
                }
            }
        }
        // Both adapters receive fresh lists on every question switch, which replaces the previous
        // question's files.
        imageAdapter.setData(imageList);
        qaAdapter.setData(qaList);
        // Shows the marker's written comment for this question.
        correct_webview.loadDataWithBaseURL(null, getHtmlData(tfsubAnswerDTO.getMarkDesc()), "text/html", "utf-8", null);

    }
    /**
     * Fetches the questions of catalog catlogid1 around subjectId, stores them locally and then
     * shows the current one from the database.
     */
    private void requestData(){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onGetSubject(catlogid1,subjectId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetSubjectBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetSubjectBean> t) {
                        // The progress dialog is dismissed on every response, whether it succeeded
                        // or not.
                        DialogMaker.dismissProgressDialog();
                        if (t.isSuccess()) {
                            List<SubjectInfoBeanV2> subjectInfoList = t.getData().getSubjectInfoList();
                            // An empty or null list shows a toast and stops, leaving the panels as
                            // they were.
                            if (subjectInfoList == null || subjectInfoList.size() == 0) {
                                ToastHelper.showToast(mContext, "题目加载失败");
                                DialogMaker.dismissProgressDialog();
                                return;
                            }
                            // Collects one insert statement per question. The builder quotes each
                            // id, so ids a and b give 'a','b', and the trailing comma is trimmed
                            // below.
                            List<String> subjectInfoSqls = new ArrayList<>();
                            StringBuilder builder = new StringBuilder();
                            for (SubjectInfoBeanV2 bean : subjectInfoList) {
                                subjectInfoSqls.add(bean.toInsertSql());
                                builder.append("'");
                                builder.append(bean.getSubjectId());
                                builder.append("',");
                            }
                            if (builder.toString().endsWith(",")) {
                                builder.replace(builder.length() - 1, builder.length(), "");
                            }
                            // If storing throws, the trace is printed and the question is not
                            // shown.
                            try {
                                DataBaseService.getInstance().inOrUpSubjectInfoV2(subjectInfoSqls);
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // loadDataForRequest is used rather than loData, so a
                                        // question that is still missing after the insert does not
                                        // trigger another request.
                                        loadDataForRequest();
                                    }
                                });
                            } catch (Exception e) {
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
    private WebView document_webview;
    private WebView answer_webview;
    private LinearLayout content_type_1;
    private LinearLayout content_type_2;
    private LinearLayout content_type_3;
    private FrameLayout content_layout;
    private TextView button_1;
    private TextView button_2;
    private TextView button_3;
    /**
     * Rebuilds the material tabs for one question, keyed by each material's text id, and shows the
     * first material's analysis.
     */
    private void setType2Data(SubjectInfoBeanV2 subjectInfoBean){
        runOnUiThread(() -> {
            if(doc_tab_layout==null){
                doc_tab_layout = findViewById(R.id.doc_tab_layout);
            }
            doc_tab_layout.removeAllTabs();
            // Detached for the same reason as the question tabs: adding the first tab auto-selects
            // it and would fire the listener during the rebuild.
            doc_tab_layout.removeOnTabSelectedListener(docSelectListener);

            // The copy lets the loop run over an empty list when the question has no materials, so
            // no tabs are added.
            List<SubjectInfoBeanV2.TextListDTO> textlist =new ArrayList<>();
            if(subjectInfoBean.getTextList()!=null&&subjectInfoBean.getTextList().size()>0){
                textlist.addAll(subjectInfoBean.getTextList());
            }

            for (int i = 0; i < textlist.size(); i++) {
                SubjectInfoBeanV2.TextListDTO beanItem =textlist.get(i);
                TabLayout.Tab tab = doc_tab_layout.newTab();
                tab.setTag(beanItem.getTextId());
                doc_tab_layout.addTab(tab);
                // The label comes from the 1-based position, so the first material gets
                // numberToChinese(1).
                String alias = "材料分析" + StringUtils.numberToChinese(i + 1);
                docInfoMap.put(beanItem.getTextId(),beanItem);
                docTabMap.put(beanItem.getTextId(),alias);
                if (i == 0) {
                    doc_tab_layout.getTabAt(0).setCustomView(getDocSelectTabView(alias));
                    // The loop below then loads the first entry's analysis text over this material
                    // description, so the page opens on the same content that selecting the tab
                    // shows.
                    document_webview.loadDataWithBaseURL(null, getHtmlData(beanItem.getMaterialDesc()), "text/html", "utf-8", null);
                } else {
                    doc_tab_layout.getTabAt(i).setCustomView(getDocTabView(alias));
                }
            }

            if(subjectInfoBean.getTextList()!=null&&subjectInfoBean.getTextList().size()>0){
                for (int i = 0; i < subjectInfoBean.getTextList().size(); i++) {
                    SubjectInfoBeanV2.TextListDTO beanItem =subjectInfoBean.getTextList().get(i);
                   if(i == 0){
                       document_webview.loadDataWithBaseURL(null, getHtmlData(beanItem.getAnalysisText()), "text/html", "utf-8", null);
                   }
                }
            }
            // Reattached only after every tab is in place, so later taps load that material's
            // analysis.
            doc_tab_layout.addOnTabSelectedListener(docSelectListener);

        });
    }
    private TabLayout doc_tab_layout;
    /**
     * Both maps are keyed by text id and are filled while the material tabs are built.
     */
    private HashMap<String, SubjectInfoBeanV2.TextListDTO> docInfoMap = new HashMap<>();
    private HashMap<String, String> docTabMap = new HashMap<>();
    private TabLayout.OnTabSelectedListener docSelectListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            String  key = String.valueOf(tab.getTag());
            // A missing label appears as the text null, because String.valueOf turns a null into
            // that string.
            tab.setCustomView(getDocSelectTabView(String.valueOf(docTabMap.get(key))));
            SubjectInfoBeanV2.TextListDTO info =docInfoMap.get(key);
            // The tag's text id must have an entry in docInfoMap, which holds only when the tab
            // was built by setType2Data.
            document_webview.loadDataWithBaseURL(null, getHtmlData(info.getAnalysisText()), "text/html", "utf-8", null);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            String  key = String.valueOf(tab.getTag());
            tab.setCustomView(getDocTabView(String.valueOf(docTabMap.get(key))));

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    private String getHtmlData(String bodyHTML) {
        // The viewport meta and the img rule scale pages to the device width and keep images
        // within it. A null body is concatenated as the text null.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Shared by all four WebViews so that the question, correction, analysis and answer pages
     * behave alike.
     */
    private void setWebSet(WebSettings set) {
        set.setJavaScriptEnabled(true);
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        set.setUseWideViewPort(true);//自适应屏幕
        set.setLoadWithOverviewMode(true);
        set.setSupportZoom(true);
        set.setBuiltInZoomControls(true);
        set.setDisplayZoomControls(false);
        set.setAllowFileAccess(true);//设置可以访问文件
        set.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        set.setDatabaseEnabled(true); //开启 database storage API 功能
        set.setCacheMode(WebSettings.LOAD_DEFAULT); //默认缓存模式
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        set.setUseWideViewPort(true);//将图片调整到适合webView的大小
        set.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        set.setBlockNetworkImage(false);
        // File URL pages are barred from reading other files or cross-origin content, while
        // general file access stays on.
        set.setAllowFileAccessFromFileURLs(false);
        set.setAllowUniversalAccessFromFileURLs(false);
        set.setMediaPlaybackRequiresUserGesture(false);//允许自动播放音频
    }

    /**
     * The plain material tab uses 14sp grey text on a white rounded background; the selected
     * variant below uses dark bold text on a grey background.
     */
    public View getDocTabView(final String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_layout_item_correct_doc, null);
        TextView txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText(text);
        txt_title.setTextColor(getResources().getColor(R.color.tc_666666));
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        txt_title.getPaint().setFakeBoldText(false);
        LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
        linearLayout.setBackgroundResource(R.drawable.bg_white_14radius);
        return view;
    }
    public View getDocSelectTabView(final String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_layout_item_correct_doc, null);
        TextView txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText(text);
        txt_title.setTextColor(getResources().getColor(R.color.tc_333333));
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        txt_title.getPaint().setFakeBoldText(true);
        LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
        linearLayout.setBackgroundResource(R.drawable.bg_gery_14radius);
        return view;
    }
    /**
     * Returning true tells the WebView not to load the URL, and nothing else is done with it, so
     * tapping a link leaves the current page in place.
     */
    public class ServiceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }
    /**
     * Layout inflated in onCreate; every view id looked up in this class must exist in it.
     */
    protected int getLayoutId() {
        return R.layout.activity_correct_report;
    }
}
