/*
 * Runs a question-paper screen: onCreate reads the paper ids, names, VIP flags, show mode and time
 * limit from the intent, picks a presenter for the show mode, and that presenter fills the
 * ViewPager with question fragments and calls back through the IQuestionDetailView methods. The
 * static start helpers build those intents; most send them to PreTaskActivity, and some open this
 * activity directly. A MyHandler posts itself a message each second to count answer time up, or to
 * count a limit down and submit when it runs out. Submission gathers the presenter's answers into
 * an OnSubmitAnswerReq and posts it with RxJava. A separate upLoadDataHandler reports watch time
 * every ten minutes and once more on destroy.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.DownLoadListActivity;
import com.galtelor.onlinecourse.activity.PreTaskActivity;
import com.galtelor.onlinecourse.beans.DownLoadListBean;
import com.galtelor.onlinecourse.collect.bean.NoteListBean;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.home.adapter.HomeMultipleTagAdapter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.report.QuestionReportActivity;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.activity.dialog.RestDialog;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.AnswerGridAdapterType2;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.SharePointAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.model.ShareDataBean;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.AutoPaperDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.CollPaperDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.CollectPaperPresenter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.DailyPaperDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.ErrorPagerDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.ExamAnalysisPresenter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.ExamLimitPresenter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.ExamPaperDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.ExamPaperOriginPresenter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.HomePaperDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.NotePagerDetailPresenter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.QuestionBookPresenter;
import com.galtelor.onlinecourse.question.widget.AudioPlayer;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.request_bean.OnSubmitAnswerReq;
import com.galtelor.onlinecourse.result.GetCheckBean;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.TimeUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import zhanglei.com.paintview.PaintView;

/**
 * Serves three roles: it is the presenter's view, the click listener for the toolbar and menu
 * views wired in initClick and initMore, and the page listener of detailViewPager. Most view
 * callbacks wrap their UI work in runOnUiThread, so a presenter may call them from a background
 * thread; setPaperName and exChangeModeTv do not, so they must be called on the main thread.
 */
public class QuestionDetailActivity extends BaseActivity implements IQuestionDetailView, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Keys for the intent extras. The start helpers write them and onCreate reads them back, so a
     * key changed here changes both sides at once.
     */
    public static String TYPE_PAPERID = "paperid";
    public static String TYPE_EXAMPAPERIDS = "exampaperids";
    public static String TYPE_PAPERNAME = "papername";
    public static String TYPE_VIP = "isvip";
    public static String TYPE_VIP_VIDEO = "isVipVideo";
    public static String TYPE_VIP_TXT = "isVipTxt";
    public static String TYPE_SHOW_DOWNLOAD_PDF = "downloadPdf";
    public static String TYPE_PAPERSHOWMODE = "papershowtype";
    /**
     * Show mode values. onCreate uses them to pick the presenter, and onCreate and MyHandler use
     * them to decide whether the answer timer runs.
     */
    public static final int DETAIL_MODE_EXAM = 1;
    public static final int DETAIL_MODE_LIMIT_MODE = 11;
    public static final int DETAIL_MODE_COLL = 2;
    public static final int DETAIL_MODE_ERROR = 3;
    public static final int DETAIL_MODE_NOTE = 4;
    public static final int DETAIL_MODE_DAILYPLAN = 5;
    public static final int DETAIL_MODE_EXAMAUTO = 6;
    public static final int DETAIL_MODE_HOME = 7;
    public static final int DETAIL_MODE_QUESTIONBOOK = 8;
    public static final int DETAIL_MODE_COLLNEW = 9;
    public static final int DETAIL_MODE_EXAM_REPORT = 10;
    /**
     * Has the same value, 11, as DETAIL_MODE_LIMIT_MODE, so any comparison against either constant
     * matches both.
     */
    public static final int DETAIL_MODE_EXAM_LIST = 11;

    /**
     * Assigned once in onCreate from the if/else chain on Show_Mode. Collecting, deleting, recite
     * mode, answers, back handling and page changes are all delegated to it.
     */
    private IQuestionDetailPresenter mPresenter;
    protected TextView tvExam;
    protected TextView tvBeiti;
    protected ViewPager detailViewPager;
    protected DynamicFragmentAdapter mFragmentPager;
    protected TextView paperNameTxt;
    protected TextView allSizeTxt;
    protected TextView showSizeTxt;
    protected LinearLayout moreLl;
    protected LinearLayout paperInfoLl;
    protected LinearLayout collectLl;
    protected TextView answerTimeTxt;
    protected LinearLayout answerTimeLl;
    protected LinearLayout answerCardLl;
    protected LinearLayout show_answer_card_ll;
    protected TextView sizelinetext;
    protected TextView next_btn;
    protected LinearLayout pen_ll;
    private ConstraintLayout more_tag_ll;
    private LinearLayout question_pdf_down_ll;
    private LinearLayout question_feedback_ll;

    private RelativeLayout pen_clear;
    private RelativeLayout pen_close;
    private RelativeLayout pen_undo;
    private RelativeLayout pen_redo;

    private PaintView paintView;

    protected ImageView more_icon;
    protected ImageView collect_icon;
    protected ImageView answerCard_icon;
    protected TextView collect_text;
    protected ImageView answerTime_icon;
    protected ImageView recite_icon;
    protected ImageView show_analysis_icon;
    protected String paperId = "";
    protected String paperName = "";
    protected String exampaperIdS = "";
    protected boolean isvip = false;
    private boolean isShowPdfdownload = false;
    protected boolean isVipVideo = false;
    protected boolean isVipTxt = false;
    /**
     * Replaced in onCreate by the TYPE_PAPERSHOWMODE extra; DETAIL_MODE_EXAM is used only when the
     * extra is absent.
     */
    protected int Show_Mode = DETAIL_MODE_EXAM;

    /**
     * The per-second ticker. Code that ends timing for good removes pending message 0 and then
     * sets this to null; that happens on back, on submit, in the exit dialog and in onDestroy.
     * setTimeRecordStatus and the rest dialog do nothing while it is null.
     */
    MyHandler myHandler;
    /**
     * Seconds counted up by MyHandler when no time limit applies; shown through secToTime.
     */
    private int timeInt = 0;
    /**
     * Seconds left in limit mode. It comes from the "limitTime" extra and is recomputed from
     * endTime whenever endTime is set. The rest-dialog button only works while this is 0.
     */
    private int limitTime = 0;
    /**
     * True only when the "limitTime" extra was above 0. It switches MyHandler to counting down,
     * makes uploadAction measure time from the cached entry time and use the onAnswerNew995
     * endpoint, and selects the other exit-dialog layout.
     */
    private boolean limitType = false;

    private RecyclerView answer_card_recyclerview;
    private LinearLayout answer_card_submit_btn;
    private ImageView answer_card_close;
    private ConstraintLayout answer_card_ll;
    public ConstraintLayout answer_card_llll;
    private AnswerGridAdapterType2 gridAdapter;
    private GridLayoutManager gridLayoutManager;

    private ScrollView share_scrollview;
    private RelativeLayout share_preview_ll;
    private ImageView preview_img;
    private TextView share_paperName;
    private MaxRecyclerView share_point_review;
    private SharePointAdapter pointAdapter;
    private TextView share_paperTime;
    private TextView share_rate_1;
    private TextView share_rate_2;
    private TextView share_rate_3;
    /**
     * Drives the periodic watch-time reports; onCreate starts it with message 1 and onDestroy ends
     * it with message 3.
     */
    private upLoadDataHandler dataHandler;
    /**
     * Deadline text parsed with TimeUtil.dateToStampLong. When it is present, the remaining time
     * is recomputed from the clock on every tick instead of being decremented.
     */
    private String endTime;
    private long enterLimitTime;

    /**
     * Puts no extras on the intent, so onCreate reads null for paperId, paperName and exampaperIdS
     * and falls back to DETAIL_MODE_EXAM.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, QuestionDetailActivity.class);
        context.startActivity(starter);
    }

    /**
     * Sends the paper extras to PreTaskActivity rather than to this class, together with itemId,
     * courseId, a fixed courseType of "16" and whichStart 1. postWatchTime later needs itemId and
     * courseId.
     */
    public static void startWithTypeAndId(Context context, String papername, String paperId, String exampaperids,String itemId,String courseId) {
        Intent starter = new Intent(context, PreTaskActivity.class);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        starter.putExtra("itemId", itemId);
        starter.putExtra("courseId", courseId);
        starter.putExtra("courseType", "16");

        starter.putExtra("whichStart", 1);
        context.startActivity(starter);
    }

    /**
     * The string flags become booleans: only exactly "1" gives true, and any other value, null
     * included, gives false.
     */
    public static void startWithType(Context context, String papername, String paperId, String exampaperids,String courseId,String courseType,String isVipVideo, String isVipTxt) {
        Intent starter = new Intent(context, PreTaskActivity.class);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);

        starter.putExtra("whichStart", 1);
        starter.putExtra("courseId", courseId);
        starter.putExtra("courseType", courseType);
        starter.putExtra(TYPE_VIP_VIDEO, "1".equals(isVipVideo)?true:false);
        starter.putExtra(TYPE_VIP_TXT, "1".equals(isVipTxt)?true:false);
        context.startActivity(starter);
    }


    /**
     * The plain PreTaskActivity launch with whichStart 1. getExamDetailById uses this overload to
     * reopen the next paper.
     */
    public static void start(Context context, String papername, String paperId, String exampaperids) {
        Intent starter = new Intent(context, PreTaskActivity.class);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);

        starter.putExtra("whichStart", 1);
        context.startActivity(starter);
    }

    /**
     * Same extras as the plain start, but with whichStart 3 and show mode DETAIL_MODE_LIMIT_MODE.
     * No limitTime extra is added.
     */
    public static void start_2(Context context, String papername, String paperId, String exampaperids) {
        Intent starter = new Intent(context, PreTaskActivity.class);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        starter.putExtra("whichStart", 3);
        starter.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_LIMIT_MODE);
        context.startActivity(starter);
    }

    /**
     * Adds only the TYPE_VIP flag, which onCreate passes to the presenter through setIsVip.
     */
    public static void start(Context context, String papername, String paperId, String exampaperids, boolean isVip) {
        Intent starter = new Intent(context, PreTaskActivity.class);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        starter.putExtra(TYPE_VIP, isVip);

        starter.putExtra("whichStart", 1);

        context.startActivity(starter);
    }

    /**
     * Also carries the VIP video and text flags, the PDF-download flag that initMore uses to show
     * the download entry, and "vipid". pdfDownAction later passes vipid to openVip.
     */
    public static void start(Context context, String papername, String paperId, String exampaperids,
                             boolean isVipVideo, boolean isVipTxt,boolean isShowPdfdownload,String vipId) {
        Intent starter = new Intent(context, PreTaskActivity.class);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        starter.putExtra(TYPE_VIP_VIDEO, isVipVideo);
        starter.putExtra(TYPE_VIP_TXT, isVipTxt);
        starter.putExtra(TYPE_SHOW_DOWNLOAD_PDF, isShowPdfdownload);
        starter.putExtra("whichStart", 1);
        starter.putExtra("vipid", vipId);
        context.startActivity(starter);
    }

    /**
     * Same as the previous overload, plus the TYPE_VIP flag.
     */
    public static void start(Context context, String papername, String paperId, String exampaperids,
                             boolean isVipVideo, boolean isVipTxt,boolean isShowPdfdownload,String vipId, boolean isVip) {
        Intent starter = new Intent(context, PreTaskActivity.class);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        starter.putExtra(TYPE_VIP_VIDEO, isVipVideo);
        starter.putExtra(TYPE_VIP_TXT, isVipTxt);
        starter.putExtra(TYPE_SHOW_DOWNLOAD_PDF, isShowPdfdownload);
        starter.putExtra("whichStart", 1);
        starter.putExtra("vipid", vipId);
        starter.putExtra(TYPE_VIP, isVip);
        context.startActivity(starter);
    }

    /**
     * Opens this activity directly in DETAIL_MODE_LIMIT_MODE. A limit above 0 turns on limitType,
     * so the timer counts down from that many seconds and submits at zero.
     */
    public static void start(Context context, String papername, String paperId, String exampaperids,
                             boolean isVipVideo, boolean isVipTxt,boolean isShowPdfdownload,String vipId, boolean isVip,int limit) {
        Intent starter = new Intent(context, QuestionDetailActivity.class);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        starter.putExtra(TYPE_VIP_VIDEO, isVipVideo);
        starter.putExtra(TYPE_VIP_TXT, isVipTxt);
        starter.putExtra(TYPE_SHOW_DOWNLOAD_PDF, isShowPdfdownload);
        starter.putExtra("whichStart", 1);
        starter.putExtra("vipid", vipId);
        starter.putExtra(TYPE_VIP, isVip);
        starter.putExtra("limitTime", limit);

        starter.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_LIMIT_MODE);
        context.startActivity(starter);
    }
    /**
     * Like the limit overload above, but also passes endTime. onCreate and every tick then replace
     * limitTime with the seconds left until that moment; for example, an endTime 30 minutes away
     * starts the countdown at 1800.
     */
    public static void start2(Context context, String papername, String paperId, String exampaperids,
                             boolean isVipVideo, boolean isVipTxt,boolean isShowPdfdownload,String vipId, boolean isVip,int limit, String endTime) {
        Intent starter = new Intent(context, QuestionDetailActivity.class);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        starter.putExtra(TYPE_VIP_VIDEO, isVipVideo);
        starter.putExtra(TYPE_VIP_TXT, isVipTxt);
        starter.putExtra(TYPE_SHOW_DOWNLOAD_PDF, isShowPdfdownload);
        starter.putExtra("whichStart", 1);
        starter.putExtra("vipid", vipId);
        starter.putExtra(TYPE_VIP, isVip);
        starter.putExtra("limitTime", limit);
        starter.putExtra("endTime", endTime);

        starter.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_LIMIT_MODE);
        context.startActivity(starter);
    }
    /**
     * Launches through PreTaskActivity with show mode DETAIL_MODE_HOME and whichStart 2.
     */
    public static void startFromHome(Context context, String papername, String paperId, String exampaperids) {
        Intent starter = new Intent(context, PreTaskActivity.class);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        starter.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_HOME);
        starter.putExtra("whichStart", 2);
        context.startActivity(starter);
    }

    /**
     * Opens this activity directly in the given mode without a paper id, so paperId is null in
     * onCreate.
     */
    public static void start(Context context, String papername, int type, String exampaperids) {
        Intent starter = new Intent(context, QuestionDetailActivity.class);
        starter.putExtra(TYPE_PAPERSHOWMODE, type);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        context.startActivity(starter);
    }


    /**
     * Joins the subject ids with a trailing comma; ids 12 and 34 give "12,34,". whichMode must not
     * be null: "2" selects DETAIL_MODE_NOTE, "3" selects DETAIL_MODE_ERROR, and any other value
     * selects DETAIL_MODE_COLLNEW.
     */
    public static void startForCollNew_2(Context context, NoteListBean examPaper, String whichMode) {
        String exampaperids = "";
        for (NoteListBean.subjectList subjectId : examPaper.getSubjectList()) {
            exampaperids += subjectId.getSubjectId() + ",";
        }

        Intent starter = new Intent(context, QuestionDetailActivity.class);
        starter.putExtra(TYPE_PAPERID, examPaper.getExamPaperId());
        starter.putExtra(TYPE_PAPERNAME, examPaper.getExamPaperName());
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        if (whichMode.equals("2")) {
            starter.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_NOTE);
        } else if (whichMode.equals("3")) {
            starter.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_ERROR);
        } else {
            starter.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_COLLNEW);
        }
        context.startActivity(starter);
    }

    /**
     * Same id joining as startForCollNew_2, but always opens DETAIL_MODE_COLLNEW with the paper id
     * and name passed in.
     */
    public static void startForCollNew(Context context, String papername, String paperId, List<NoteListBean.subjectList> list) {
        String exampaperids = "";
        for (NoteListBean.subjectList subjectId : list) {
            exampaperids += subjectId.getSubjectId() + ",";
        }

        Intent starter = new Intent(context, QuestionDetailActivity.class);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        starter.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_COLLNEW);
        context.startActivity(starter);
    }

    /**
     * Launches PreTaskActivity with the given show mode and paper id and with whichStart 3.
     */
    public static void start(Context context, String papername, int type, String paperId, String exampaperids) {
        Intent starter = new Intent(context, PreTaskActivity.class);
        starter.putExtra(TYPE_PAPERSHOWMODE, type);
        starter.putExtra(TYPE_PAPERNAME, papername);
        starter.putExtra(TYPE_PAPERID, paperId);
        starter.putExtra(TYPE_EXAMPAPERIDS, exampaperids);

        starter.putExtra("whichStart", 3);
        context.startActivity(starter);
    }

    /**
     * Result of a submitted exam, stored and returned for the presenter through setExamResultBean
     * and getExamResultBean.
     */
    ExamAnswerResultBean eAbean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去除默认Title栏
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after the content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // Passes false, so the status bar becomes translucent. On API 23 and up the next statement
        // replaces the whole system UI flag set it wrote.
        translucentStatusBar(this, false);

        // setSystemUiVisibility overwrites all flags at once, so the SYSTEM_UI_FLAG_VISIBLE set by
        // translucentStatusBar is replaced by dark status-bar icons and a fullscreen layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().
                    getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Read before dataHandler starts. postWatchTime returns at once when itemId or courseId is
        // null, so screens opened without these extras never report watch time.
        itemId = getIntent().getStringExtra("itemId");
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        // Message 1 records the start moment and schedules the first ten-minute report.
        dataHandler = new upLoadDataHandler(this);
        dataHandler.sendEmptyMessage(1);

        paperId = getIntent().getStringExtra(TYPE_PAPERID);
        paperName = getIntent().getStringExtra(TYPE_PAPERNAME);
        exampaperIdS = getIntent().getStringExtra(TYPE_EXAMPAPERIDS);
        Show_Mode = getIntent().getIntExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_EXAM);
        isvip = getIntent().getBooleanExtra(TYPE_VIP, false);
        isVipVideo = getIntent().getBooleanExtra(TYPE_VIP_VIDEO, false);
        isVipTxt = getIntent().getBooleanExtra(TYPE_VIP_TXT, false);
        isShowPdfdownload = getIntent().getBooleanExtra(TYPE_SHOW_DOWNLOAD_PDF, false);
//      传入的如果是限时模式，大于0说明是限时
        limitTime = getIntent().getIntExtra("limitTime", 0);
        endTime = getIntent().getStringExtra("endTime");
        if(limitTime > 0){
            limitType = true;
        }

        // The entry time is cached only when the cache key for this member and paper is empty. The
        // first entry therefore survives reopening the screen, and uploadAction in limit mode
        // measures use time from it.
        enterTime = new Date().getTime();
        if(StringUtil.isEmpty(ACacheDataUtil.getInstance().getStringData("995_" + ACacheDataUtil.getInstance().getMemberId() + "_" + paperId ))){
            ACacheDataUtil.getInstance().saveStringData("995_" + ACacheDataUtil.getInstance().getMemberId() + "_" + paperId, String.valueOf(enterTime));
        }

        /*
        计算具体endTime
         */
        if(!StringUtil.isEmpty(endTime)){
            try {
                long endStr = TimeUtil.dateToStampLong(endTime);
                Date now = new Date();
                long temp = endStr - now.getTime();
                limitTime = (int) (temp / 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // initView must run before initPenClick, because the pen buttons it wires are looked up in
        // initView; initClick and initMore look up their own views.
        initView();
        initClick();
        initPenClick();
        initMore();
        // Each branch builds the presenter for its mode and passes the ids it needs before
        // onStart. Only some branches also pass the VIP flag and course info, and only
        // DETAIL_MODE_EXAM_REPORT gets limitType, through its constructor.
        if (this.Show_Mode == DETAIL_MODE_EXAM) {
            mPresenter = new ExamPaperDetailPresenter(this, this);
            ((ExamPaperDetailPresenter)mPresenter).setPaperIds(this.exampaperIdS);
            ((ExamPaperDetailPresenter)mPresenter).setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            ((ExamPaperDetailPresenter)mPresenter).setCourseInfo(courseId, courseType);
        } else if(this.Show_Mode == DETAIL_MODE_LIMIT_MODE){
            mPresenter = new ExamLimitPresenter(this, this);
            ((ExamLimitPresenter)mPresenter).setPaperIds(this.exampaperIdS);
            ((ExamLimitPresenter)mPresenter).setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            ((ExamLimitPresenter)mPresenter).setCourseInfo(courseId, courseType);
        } else if(this.Show_Mode == DETAIL_MODE_EXAM_REPORT) {
            mPresenter = new ExamAnalysisPresenter(this, this, limitType);
            ((ExamAnalysisPresenter)mPresenter).setPaperIds(this.exampaperIdS);
            ((ExamAnalysisPresenter)mPresenter).setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            ((ExamAnalysisPresenter) mPresenter).setCourseInfo(courseId, courseType);
        } else if(this.Show_Mode == DETAIL_MODE_LIMIT_MODE){
            mPresenter = new ExamPaperOriginPresenter(this, this);
            ((ExamPaperOriginPresenter)mPresenter).setPaperIds(this.exampaperIdS);
            ((ExamPaperOriginPresenter)mPresenter).setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            ((ExamPaperOriginPresenter)mPresenter).setCourseInfo(courseId, courseType);
        }else if(this.Show_Mode == DETAIL_MODE_COLLNEW){
            mPresenter = new CollectPaperPresenter(this, this);
            ((CollectPaperPresenter)mPresenter).setPaperIds(this.exampaperIdS);
            ((CollectPaperPresenter)mPresenter).setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            ((CollectPaperPresenter)mPresenter).setCourseInfo(courseId, courseType);
        }else if (this.Show_Mode == DETAIL_MODE_COLL) {
            mPresenter = new CollPaperDetailPresenter(this, this);
            ((CollPaperDetailPresenter)mPresenter).setPaperIds(this.exampaperIdS);
        } else if (this.Show_Mode == DETAIL_MODE_ERROR) {
            mPresenter = new ErrorPagerDetailPresenter(this, this);
            ((ErrorPagerDetailPresenter)mPresenter).setPaperId(this.paperId);
            ((ErrorPagerDetailPresenter)mPresenter).setPaperIds(this.exampaperIdS);
        } else if (this.Show_Mode == DETAIL_MODE_NOTE) {
            mPresenter = new NotePagerDetailPresenter(this, this);
            ((NotePagerDetailPresenter)mPresenter).setPaperId(this.paperId);
            ((NotePagerDetailPresenter)mPresenter).setPaperIds(this.exampaperIdS);
        } else if (this.Show_Mode == DETAIL_MODE_DAILYPLAN) {
            mPresenter = new DailyPaperDetailPresenter(this, this);
            ((DailyPaperDetailPresenter)mPresenter).setPaperIds(this.exampaperIdS);
            ((DailyPaperDetailPresenter)mPresenter).setPaperId(paperId);
        } else if (this.Show_Mode == DETAIL_MODE_EXAMAUTO) {
            mPresenter = new AutoPaperDetailPresenter(this, this);
            ((AutoPaperDetailPresenter)mPresenter).setPaperIds(this.exampaperIdS);
            ((AutoPaperDetailPresenter)mPresenter).setPaperId(paperId);
        } else if (this.Show_Mode == DETAIL_MODE_HOME) {
            mPresenter = new HomePaperDetailPresenter(this, this);
            ((HomePaperDetailPresenter)mPresenter).setPaperIds(this.exampaperIdS);
            ((HomePaperDetailPresenter)mPresenter).setPaperId(paperId);
        }else if (this.Show_Mode == DETAIL_MODE_QUESTIONBOOK){
            mPresenter = new QuestionBookPresenter(this,this);
            ((QuestionBookPresenter)mPresenter).setPaperIds(this.exampaperIdS);
            ((QuestionBookPresenter)mPresenter).setPaperId(paperId);
            ((QuestionBookPresenter)mPresenter).setErrorType(getIntent().getIntExtra("errorType",0)+"");
            ((QuestionBookPresenter)mPresenter).setDateStr(getIntent().getStringExtra("dateStr"));
            ((QuestionBookPresenter)mPresenter).setLabelId(getIntent().getStringExtra("labelId"));
            ((QuestionBookPresenter)mPresenter).setCourseId(courseId);
            ((QuestionBookPresenter)mPresenter).setCourseType(courseType);
        }
        // Runs after all setters so the presenter starts with its ids, VIP flag and course info in
        // place.
        mPresenter.onStart();

        // Only EXAM, DAILYPLAN, LIMIT and EXAMAUTO modes create the ticker; every other mode
        // leaves myHandler null. removeMessages before each send keeps one tick pending at a time.
        if (this.Show_Mode == DETAIL_MODE_EXAM) {

            /*
            执行计时
             */
            if (this.myHandler == null) {
                this.myHandler = new MyHandler();
            }
            this.myHandler.removeMessages(0);
            this.myHandler.sendEmptyMessageDelayed(0, 1000);
            // A cached question_mode of "0" stops the tick that was just posted; any other value,
            // including none cached, keeps it running.
            setTimeRecordStatus(!"0".equals(ACacheDataUtil.getInstance().getStringData("question_mode")));
        }else  if (this.Show_Mode == DETAIL_MODE_DAILYPLAN) {

            /*
            执行计时
             */
            if (this.myHandler == null) {
                this.myHandler = new MyHandler();
            }
            this.myHandler.removeMessages(0);
            this.myHandler.sendEmptyMessageDelayed(0, 1000);
        }else  if (this.Show_Mode == DETAIL_MODE_LIMIT_MODE) {

            /*
            执行计时
             */
            if (this.myHandler == null) {
                this.myHandler = new MyHandler();
            }
            this.myHandler.removeMessages(0);
            this.myHandler.sendEmptyMessageDelayed(0, 1000);
            // Limit mode always keeps the timer on, whatever question_mode is cached.
            setTimeRecordStatus(true);

        } else  if (this.Show_Mode == DETAIL_MODE_EXAMAUTO) {

            /*
            执行计时
             */
            if (this.myHandler == null) {
                this.myHandler = new MyHandler();
            }
            this.myHandler.removeMessages(0);
            this.myHandler.sendEmptyMessageDelayed(0, 1000);
            setTimeRecordStatus(!"0".equals(ACacheDataUtil.getInstance().getStringData("question_mode")));
        }

        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Returns true before API 23, or when both storage write and phone state are granted.
     * Otherwise it requests only the missing permissions with request code 11 and returns false;
     * the user's answer arrives later in the permission callback.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission1 = ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission2 = ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.READ_PHONE_STATE);

            if (permission1 != PackageManager.PERMISSION_GRANTED
                    || permission2 != PackageManager.PERMISSION_GRANTED) {
                List<String> permissions = new ArrayList<>();
                if (permission1 != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (permission2 != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.READ_PHONE_STATE);
                }
                // toArray needs an array typed to String; this one is sized to the list, so it is
                // filled in place.
                String[] permissionStr = new String[permissions.size()];
                permissionStr = permissions.toArray(permissionStr);
                ActivityCompat.requestPermissions(this, permissionStr,11);
                return false;
            }
        }
        return true;
    }

    /**
     * The pen overlay has its own close, clear, undo and redo buttons. Close brings back the title
     * bar hidden by the pen_ll click and hides the paint layer, keeping the strokes in paintView.
     */
    private void initPenClick() {
        pen_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.title_container_rl).setVisibility(View.VISIBLE);
                findViewById(R.id.paint_llll).setVisibility(View.GONE);
            }
        });
        pen_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.clear();
            }
        });
        pen_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.undo();
            }
        });
        pen_redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.redo();
            }
        });
    }


    private void initView() {
        this.answer_card_llll = (ConstraintLayout) $(R.id.answer_card_llll);
        this.moreLl = (LinearLayout) $(R.id.more_ll);
        this.tvBeiti = (TextView) findViewById(R.id.tv_beiti);
        this.tvExam = (TextView) findViewById(R.id.tv_exam);
        this.pen_clear = (RelativeLayout) $(R.id.pen_clear);
        this.pen_close = (RelativeLayout) $(R.id.pen_close);
        this.pen_undo = (RelativeLayout) $(R.id.pen_undo);
        this.pen_redo = (RelativeLayout) $(R.id.pen_redo);
        this.paintView = (PaintView) $(R.id.paintView);
        // The pen draws white strokes 5 units wide.
        this.paintView.setPaintColor(Color.parseColor("#FFFFFF"));
        this.paintView.setPaintWidth(5);
        this.pen_ll = (LinearLayout) $(R.id.pen_ll);
        this.collect_icon = (ImageView) $(R.id.collect_icon);
        this.collect_text = (TextView) $(R.id.collect_text);
        this.answerCard_icon = (ImageView) $(R.id.answercard_icon);
        this.more_icon = (ImageView) $(R.id.more_icon);
        this.recite_icon = (ImageView) $(R.id.recite_icon);
        this.show_analysis_icon = (ImageView) $(R.id.show_analysis_icon);
        this.answerTimeTxt = (TextView) $(R.id.answer_time_text);
        this.sizelinetext = (TextView) $(R.id.size_line_text);
        this.paperInfoLl = (LinearLayout) $(R.id.paperinfo_ll);
        this.showSizeTxt = (TextView) $(R.id.show_size_text);//已选
        this.allSizeTxt = (TextView) $(R.id.all_size_text);//共
        this.next_btn = (TextView) $(R.id.next_btn);
        this.next_btn.setOnClickListener(this::onClick);
        paperNameTxt = (TextView) $(R.id.paper_name);
        paperNameTxt.setText(this.paperName);
        detailViewPager = (ViewPager) $(R.id.detail_viewpager);

        // Uses reflection to replace ViewPager's private mScroller with a FixedSpeedScroller,
        // changing the speed of page changes. Every failure is caught, and the pager then keeps
        // its default scroller.
        try {
            // viewpager 滑动加速
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(detailViewPager.getContext());
            mField.set(detailViewPager, mScroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }

        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        detailViewPager.addOnPageChangeListener(this);
        // Keeps one page on each side of the current one alive in memory.
        detailViewPager.setOffscreenPageLimit(1);

        initShareLL();

        answer_card_ll = (ConstraintLayout) $(R.id.answer_card_ll);
        answer_card_close = (ImageView) $(R.id.answer_card_close);
        answer_card_recyclerview = (RecyclerView) $(R.id.answer_card_recyclerview);
        answer_card_submit_btn = (LinearLayout) $(R.id.answer_card_submit_btn);
        answer_card_submit_btn.setBackgroundResource(R.drawable.question_sub_btn_bg);
        // Five answer-card columns. setAnswerCardData relies on this when it gives some entries a
        // span of 5, which fills a whole row.
        gridLayoutManager = new GridLayoutManager(mContext,5);
        answer_card_recyclerview.setLayoutManager(gridLayoutManager);
        gridAdapter = new AnswerGridAdapterType2(mContext);
        answer_card_recyclerview.setAdapter(gridAdapter);
        // Tapping a cell in the answer card jumps to that question page without animation.
        gridAdapter.setListener(new AnswerGridAdapterType2.IGridClickListener() {
            @Override
            public void onClick(AnswerBean answerBean, int position) {
                scrolltoPositon(position, false);
            }
        });

    }

    private void initMore() {
        more_tag_ll = (ConstraintLayout) $(R.id.more_tag_ll);
        question_pdf_down_ll = (LinearLayout) $(R.id.question_pdf_down_ll);
        question_feedback_ll = (LinearLayout) $(R.id.question_feedback_ll);
        more_tag_ll.setOnClickListener(this);
        question_pdf_down_ll.setOnClickListener(this);
        question_feedback_ll.setOnClickListener(this);
        // The PDF entry in the more menu is shown only when the TYPE_SHOW_DOWNLOAD_PDF extra was
        // true.
        $(R.id.question_pdf_down_ll).setVisibility(isShowPdfdownload ? View.VISIBLE : View.GONE);
    }

    private void initShareLL() {
        preview_img = (ImageView) $(R.id.preview_img);
        share_icon_1 = (TextView) $(R.id.share_icon_1);
        share_icon_2 = (TextView) $(R.id.share_icon_2);
        share_scrollview = (ScrollView) $(R.id.share_scrollview);
        share_preview_ll = (RelativeLayout) $(R.id.share_preview_ll);
        share_paperName = (TextView) $(R.id.share_paperName);
        share_paperTime = (TextView) $(R.id.share_paperTime);
        share_rate_1 = (TextView) $(R.id.share_rate_1);
        share_rate_2 = (TextView) $(R.id.share_rate_2);
        share_rate_3 = (TextView) $(R.id.share_rate_3);
        share_point_review = (MaxRecyclerView) $(R.id.share_point_review);
        share_point_review.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        share_point_review.setNestedScrollingEnabled(false);
        pointAdapter = new SharePointAdapter(mContext);
        share_point_review.setAdapter(pointAdapter);

        // Tapping the preview closes it and brings back the question pager that share_ll hid.
        share_preview_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_preview_ll.setVisibility(View.GONE);
                detailViewPager.setVisibility(View.VISIBLE);
            }
        });
        // Both share buttons render the whole scroll view to a bitmap and pass it to
        // WeixinUtil.shareImag; they differ only in the second argument, 0 or 1.
        share_icon_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(QuestionDetailActivity.this).shareImag(getScrollViewBitmap(share_scrollview), 0);
            }
        });
        share_icon_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(QuestionDetailActivity.this).shareImag(getScrollViewBitmap(share_scrollview), 1);
            }
        });

    }

    /**
     * Adds up the children's heights so the bitmap covers the full scrollable content, not just
     * the visible part, and uses the ScrollView's own width. The view must already be laid out,
     * because Bitmap.createBitmap throws when the width or height is 0.
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }

        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        return bitmap;
    }

    /**
     * Every id here goes to the onClick switch below; ids without a case in it do nothing.
     */
    private void initClick() {
        $(R.id.collect_ll).setOnClickListener(this);
        $(R.id.download_pdf_ll).setOnClickListener(this);
        $(R.id.answercard_ll).setOnClickListener(this);
        $(R.id.answertime_ll).setOnClickListener(this);
        $(R.id.more_ll).setOnClickListener(this);
        $(R.id.share_ll).setOnClickListener(this);
        $(R.id.delete_ll).setOnClickListener(this);
        $(R.id.back_ll).setOnClickListener(this);
        $(R.id.dialog_feedback).setOnClickListener(this);
        $(R.id.dialog_note).setOnClickListener(this);
        $(R.id.dialog_coll).setOnClickListener(this);
        $(R.id.dialog_error).setOnClickListener(this);
        $(R.id.pen_ll).setOnClickListener(this);
        $(R.id.deletenote_ll).setOnClickListener(this);
        $(R.id.recite_ll).setOnClickListener(this);
        $(R.id.recite_ll_2).setOnClickListener(this);
        $(R.id.show_answer_card_ll).setOnClickListener(this);
        $(R.id.answer_card_submit_btn).setOnClickListener(this);
        $(R.id.answer_card_close).setOnClickListener(this);
        $(R.id.show_analysis_ll).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_ll:
                // checkBackAble returns false after it opens the exit dialog, and that dialog then
                // decides whether to leave. When it returns true, the ticker is stopped before
                // finishing, so no tick runs on a finishing screen.
                if(checkBackAble()) {
                    if (this.myHandler != null) {
                        this.myHandler.removeMessages(0);
                        this.myHandler = null;
                    }
                    finish();
                    return;
                }
                break;
            case R.id.answertime_ll:
                // Opens the rest dialog only while limitTime is 0, which it stays whenever neither
                // a limitTime nor an endTime extra was given.
                if(limitTime == 0){
                    showRestDialog();
                }
                break;
            case R.id.more_ll:
                more_tag_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.more_tag_ll:
                more_tag_ll.setVisibility(View.GONE);
                break;
            case R.id.answercard_ll:
                // Jumps to the last page without animation.
                detailViewPager.setCurrentItem(mFragmentPager.getCount() - 1, false);
                break;
            case R.id.next_btn:
                // Loads the paper again through getExamDetailById, which starts a new screen and
                // finishes this one.
                getExamDetailById(paperId, paperName);
                break;
            case R.id.delete_ll:
                mPresenter.deleteAction();
                break;
            case R.id.deletenote_ll:
                mPresenter.deleteAction();
                break;
            case R.id.dialog_coll:
                QuestionCollAndErrorActivity.start(mContext, 1);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                break;
            case R.id.dialog_error:
                QuestionCollAndErrorActivity.start(mContext, 2);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                break;
            case R.id.collect_ll:
                mPresenter.collAction();
                break;
            case R.id.dialog_feedback:
                // The feedback page gets the subject id of the question the presenter is showing
                // now.
                FankuiActivity.start(this, mPresenter.getShowSubject().getSubjectId());
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                break;
            case R.id.question_pdf_down_ll:
                pdfDownAction();
                more_tag_ll.setVisibility(View.GONE);
                break;
            case R.id.question_feedback_ll:
                FankuiActivity.start(this, mPresenter.getShowSubject().getSubjectId());
                more_tag_ll.setVisibility(View.GONE);
                break;
            case R.id.dialog_note:
                QuestionCollAndErrorActivity.start(mContext, 3);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);

                break;
            case R.id.download_pdf_ll:
                pdfDownAction();

                break;
            case R.id.recite_ll:
                mPresenter.reciteAction();
                break;
            case R.id.recite_ll_2:
                mPresenter.reciteAction();
                break;
            case R.id.show_analysis_ll:
                mPresenter.reciteAction();
                break;
            // Hides the title bar and shows the paint overlay. The 200 ms delay lets the overlay
            // get a layout pass before paintView.onGlobalLayout is called.
            case R.id.pen_ll:
                //画笔
                findViewById(R.id.title_container_rl).setVisibility(View.INVISIBLE);
                findViewById(R.id.paint_llll).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        paintView.onGlobalLayout();
                    }
                },200);

                break;
            case R.id.show_answer_card_ll:
                //答题卡
                if(answer_card_ll.getVisibility() == View.VISIBLE){
                    answer_card_ll.setVisibility(View.GONE);
                } else {
                    setAnswerCardData(mPresenter.getAnswer(), false);
                    answer_card_ll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.answer_card_submit_btn:
                //交卷
                uploadAnswer();
                break;
            case R.id.answer_card_close:
                //答题卡
                if(answer_card_ll.getVisibility() == View.VISIBLE){
                    answer_card_ll.setVisibility(View.GONE);
                }
                break;

            // Swaps the question pager for the share preview; tapping the preview swaps them back.
            case R.id.share_ll:
                share_preview_ll.setVisibility(View.VISIBLE);
                detailViewPager.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Counts unanswered questions among the entries whose paperId is not "99999". With 3 blank
     * entries it asks for confirmation with that count; with none it submits at once.
     */
    private void uploadAnswer() {
        //1.看是否有未完成的
        //2.弹框提示
        //3.上传
        List<AnswerBean> list = getAnswer();
        List<AnswerBean> list1 = new ArrayList<>();
        int size = 0;
        for(AnswerBean bean : list){
            if(!bean.getPaperId().equals("99999")) {
                list1.add(bean);
                // An answer counts as unanswered when StringUtil.isEmpty is true for it.
                if (StringUtil.isEmpty(bean.getAnswer())) {
                    size++;
                }
            }
        }
        if(size > 0) {
            showUploadDialog(size);
        } else {

            uploadAction();
        }
    }

    private void uploadAction(){
        // The ticker is stopped before the clickAble check, so even a repeated or refused submit
        // ends the countdown and keeps MyHandler from submitting again.
        if(this.myHandler != null) {
            this.myHandler.removeMessages(0);
            this.myHandler = null;
        }
        // clickAble stays false while a submit is pending or after a successful one, so any later
        // call only shows the "uploading" toast.
        if(!clickAble){
            Toast.makeText(mContext, "正在上传",Toast.LENGTH_LONG).show();
            return;
        }
        // Cleared before the request goes out, so a second tap or the timer cannot send a second
        // submission. Only the failure paths and the empty-list case set it back to true.
        clickAble = false;
        List<AnswerBean> answerBeanList = getAnswer();
        List<AnswerBean> finalList = new ArrayList<>();
        Map<String,Object> map=new HashMap<>();
        map.put("courseType",courseType);
        map.put("courseId",courseId);
        map.put("examPaperId", getPaperId());

        // Entries whose paperId is "99999" are dropped, the same filter that uploadAnswer uses
        // when it counts.
        for(AnswerBean bean : answerBeanList){
            if(!bean.getPaperId().equals("99999")) {
                finalList.add(bean);
            }
        }
        // When nothing is left to send, the guard is re-enabled and no request is made; the ticker
        // stays stopped.
        if(finalList.size() == 0){
            clickAble = true;
            return;
        }
        // Total use time is summed in milliseconds before each bean's own value is turned into
        // whole seconds in place. Beans of 4500 and 3000 ms give a total of 7500 ms, sent as 7,
        // and become 4 and 3.
        long useTime = 0;
        for(AnswerBean bean : finalList){
            useTime += bean.getUseTime();
            bean.setUseTime(bean.getUseTime()/1000);
        }
        useTime = useTime/1000;
        // In limit mode the sum is replaced by wall-clock seconds since the entry time cached in
        // onCreate; an entry 25 minutes ago gives 1500. The cached value must parse as a long.
        if(limitType){
            String enterTimeS = ACacheDataUtil.getInstance().getStringData("995_" + ACacheDataUtil.getInstance().getMemberId() + "_" + paperId );
            enterTime = Long.parseLong(enterTimeS);
            useTime = (int)((new Date().getTime() - enterTime) / 1000);
        }
        map.put("useTime",useTime);

        map.put("answerList", finalList);
        String json= JSON.toJSONString(map);
        Map<String, Object> param = new HashMap<>();
        param.put("data", json);
        OnSubmitAnswerReq req = new OnSubmitAnswerReq();
        req.setCourseId(courseId);
        req.setCourseType(courseType);
        req.setUseTime(useTime);
        req.setModelName("");
        req.setExamPaperId(getPaperId());

        req.setAnswerList(finalList);

        // Limit mode posts to onAnswerNew995 and shows the success dialog; any other mode posts to
        // onAnswerNew and opens the report.
        if(limitType){
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                    .onAnswerNew995( courseId, req)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult<ExamAnswerResultBean>>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // Requests a single item, enough for the single response the call
                            // returns.
                            s.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult<ExamAnswerResultBean> examAnswerResultBeanBaseHttpResult) {
                            // On success clickAble stays false, so the success dialog's close
                            // button, which finishes the screen, is the way out.
                            if(examAnswerResultBeanBaseHttpResult.isSuccess()){
                                showSuccessDialog();
                            } else {
                                clickAble = true;
                                Toast.makeText(mContext, "交卷错误: " + examAnswerResultBeanBaseHttpResult.getMessage(),Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network error re-enables submission so the user can try again.
                            clickAble = true;
                            Toast.makeText(mContext, "交卷失败，请重试", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                    .onAnswerNew( courseId, req)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult<ExamAnswerResultBean>>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult<ExamAnswerResultBean> examAnswerResultBeanBaseHttpResult) {
                            if(examAnswerResultBeanBaseHttpResult.isSuccess()){
                                // On success the response's seRelationId is passed to
                                // QuestionReportActivity with paperId, and this screen then
                                // finishes.
                                final ExamAnswerResultBean examResultBean = examAnswerResultBeanBaseHttpResult.getData();
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mContext, "交卷成功", Toast.LENGTH_LONG).show();
                                        QuestionReportActivity.start(mContext, paperId, examResultBean.getSeRelationId());
                                        finish();
                                    }
                                });
                            } else {
                                clickAble = true;
                                Toast.makeText(mContext, "交卷错误: " + examAnswerResultBeanBaseHttpResult.getMessage(),Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            clickAble = true;
                            Toast.makeText(mContext, "交卷失败，请重试", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Requests the report for a paper and relation id with an empty first argument; the reply only
     * dismisses any open DialogMaker progress dialog.
     */
    private void getExamReport(String exampaperId, String serelationid) {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("exampaperid", exampaperId);
        param.put("serelationid", serelationid);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onExamReport( "", exampaperId, serelationid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamReportBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamReportBean> examAnswerResultBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (examAnswerResultBeanBaseHttpResult.isSuccess()) {


                        } else {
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

    /*
    PDF 下载
     */
    private void pdfDownAction() {

        // Asks for the paper's current job document. Success opens DownLoadListActivity for
        // paperId; a failed result opens the VIP dialog with the "vipid" extra, which is null when
        // the launching overload did not set it.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCurrJobDoc(paperId, "", "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<DownLoadListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<DownLoadListBean> downLoadListBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if(downLoadListBeanBaseHttpResult.isSuccess()){
                            DownLoadListActivity.start(mContext, paperId,"","");
                        } else {
                            openVip(getIntent().getStringExtra("vipid"));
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
     * A cancellable dialog. The confirm button opens VipCenterActivity with vipid and closes the
     * dialog; cancel only closes it.
     */
    private void openVip(String vipid) {
        final Dialog pointDialog = new Dialog(mContext, R.style.theme_dialog);
        pointDialog.setContentView(R.layout.dialog_open_vip);
        pointDialog.setCancelable(true);
        pointDialog.setCanceledOnTouchOutside(true);

        TextView tv_delete = (TextView) pointDialog.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) pointDialog.findViewById(R.id.tv_cancel);

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipCenterActivity.start(mContext, vipid);
                pointDialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointDialog.dismiss();
            }
        });
        pointDialog.show();
    }

    @Override
    public void setPaperName(String papername) {
        // Runs directly on the caller's thread, unlike its neighbours, so it must be called on the
        // main thread.
        this.paperNameTxt.setText(papername);
    }

    @Override
    public void setPaperSize(final String size, final boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allSizeTxt.setText(size);
                moreLl.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    public void setShowSize(final String size, final boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSizeTxt.setText(size);
                moreLl.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * initView looks up fixed view ids, so any layout returned here, including an override's, must
     * contain all of them.
     */
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public boolean isDelete() {
        return false;
    }

    @Override
    public void showNoteLl2(boolean show) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses shared audio playback when the screen leaves the foreground; onDestroy releases
        // it.
        AudioPlayer.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("postTime", "onDestroy");
        // Message 3 cancels the next scheduled report and posts the seconds used since the last
        // one.
        dataHandler.sendEmptyMessage(3);
        if (this.myHandler != null) {
            this.myHandler.removeMessages(0);
            this.myHandler = null;
        }

        AudioPlayer.getInstance().release();
    }

    @Override
    public void showCollectLl(final boolean show) {
        // These show* callbacks only toggle the named view between VISIBLE and GONE on the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.collect_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showAnswercardLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.show_answer_card_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showAnswertimeLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.answertime_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void setAnswerTime(final String answerTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                answerTimeTxt.setText(answerTime);
            }
        });
    }

    @Override
    public void showToolLl(boolean show) {

    }

    @Override
    public void showZanLL(boolean show) {

    }

    @Override
    public void showFeedBackLL() {
    }

    @Override
    public void showDiscussLL(String discussCount) {

    }

    @Override
    public void setNoteSize(SubjectInfoBeanV2 noteInfo) {
    }

    @Override
    public void setNoteSize2(SubjectInfoBeanV2 noteInfo) {
    }

    @Override
    public void showTimeLl(boolean show) {

    }

    @Override
    public void showPenLl(boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // show is used inside the Runnable without a final modifier; Java allows this
                // because it is never reassigned.
                $(R.id.pen_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showNoteDeleteLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.deletenote_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showReciteLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.recite_ll_2).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showAnswerSubmitBtn(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.answer_card_submit_btn).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showNoteLl(boolean show) {

    }

    @Override
    public void steNumCountTxt(String BookCount) {

    }

    @Override
    public void showDiscussDialog(final int id, View.OnClickListener onClickListener) {
    }

    @Override
    public void setErrorCountTxt(String bookCount, int numCount) {
    }

    @Override
    public void setErrorTypeClick(View.OnClickListener onClickListener) {
    }

    @Override
    public void setShareData(ShareDataBean bean) {
        // All six fields come from the bean; getSeRelationInfo() must return non-null, since three
        // lines read from it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                share_paperName.setText("练习类型：" + bean.getSeRelationInfo().getExamPaperName());
                share_paperTime.setText("交卷时间：" + bean.getSeRelationInfo().getCreateTime());
                share_rate_1.setText(bean.getBeatRate());
                share_rate_2.setText(bean.getSeRelationInfo().getRightRate());
                share_rate_3.setText(bean.getSeRelationInfo().getUseTime());
                pointAdapter.setData(bean.getPointList());

            }
        });
    }

    @Override
    public void showMoreLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.more_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showShareLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.share_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showAnalysisLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.show_analysis_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showDeletetLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.delete_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showNextLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.next_btn).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showErrorTypeLL(boolean show) {
    }

    @Override
    public void showErrorMoreLL(boolean show) {
    }

    @Override
    public void showReciteIcon(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Swaps the recite-mode icon between its on and off drawables.
                recite_icon .setBackgroundResource(show ? R.drawable.question_recite_mode_on : R.drawable.question_recite_mode_off);
            }
        });
    }

    @Override
    public void showAnalysisModeIcon(final boolean isAnanylis) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loads the analysis icon as a bitmap with the memory cache skipped, choosing the
                // shown or hidden drawable.
                Glide.with(mContext).asBitmap()
                        .load(isAnanylis ? R.drawable.question_icon_answer_show : R.drawable.question_icon_answer)
                        .skipMemoryCache(true)
                        .into(show_analysis_icon);
            }
        });
    }
    @Override
    public void exChangeModeTv(String type) {

        //考试题库和背题模式切换
        if(type.equals("0")) {
            tvBeiti.setBackgroundResource(R.drawable.bg_queston_checked);
            tvBeiti.setTextColor(Color.parseColor("#333333"));
            tvExam.setBackground(null);
            tvExam.setTextColor(Color.parseColor("#999999"));
        } else if(type.equals("1")) {
            tvExam.setBackgroundResource(R.drawable.bg_queston_checked);
            tvExam.setTextColor(Color.parseColor("#333333"));

            tvBeiti.setTextColor(Color.parseColor("#999999"));
            tvBeiti.setBackground(null);
        }
    }

    @Override
    public void setAnswerCardData(final List<AnswerBean>finalList, final boolean isAnalysis) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // More than 40 entries gives a taller card: 41 entries give 580 dp, and 40 or
                // fewer give 437 dp.
                if(finalList.size() > 40){
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) answer_card_llll.getLayoutParams();
                    params.height = HomeMultipleTagAdapter.dip2px(mContext, 580);
                    answer_card_llll.setLayoutParams(params);
                } else {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) answer_card_llll.getLayoutParams();
                    params.height = HomeMultipleTagAdapter.dip2px(mContext, 437);
                    answer_card_llll.setLayoutParams(params);
                }
                if(gridAdapter != null) {


                    // Entries with paperId "99999" take all 5 columns and every other entry takes
                    // 1. The lookup reads the same list that goes to the adapter, so positions
                    // line up.
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if("99999".equals(finalList.get(position).getPaperId())) {
                                return 5;
                            } else {
                                return 1;
                            }
                        }
                    });
                    gridAdapter.setAnalysisMode(isAnalysis);
                    gridAdapter.setData(finalList);
                }
            }
        });
    }

    @Override
    public boolean isVipVideo() {
        return isVipVideo;
    }

    @Override
    public boolean isVipTxt() {
        return isVipTxt;
    }

    @Override
    public String getPointSubjectId(){
        return getIntent().getStringExtra("pointSubjectId");
    }

    @Override
    public boolean showAllAnalysis() {
        return getIntent().getBooleanExtra("isAllAnalysis", false);
    }

    @Override
    public void setTimeRecordStatus(boolean isShow) {
        // A no-op when myHandler is null. Resuming re-posts from the current counters, so time
        // paused in between is not counted; removing first keeps a second tick chain from
        // starting.
        if (this.myHandler != null) {
            if(isShow){
                this.myHandler.removeMessages(0);
                this.myHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                this.myHandler.removeMessages(0);
            }
        }
    }

    @Override
    public void scrollToNext() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the last page the answer card opens. The following setCurrentItem past the
                // end stays on the last page, because ViewPager clamps the index.
                if(detailViewPager.getCurrentItem() >= mFragmentPager.getCount() - 1){
                    setAnswerCardData(mPresenter.getAnswer(), false);
                    answer_card_ll.setVisibility(View.VISIBLE);
                }
                detailViewPager.setCurrentItem(detailViewPager.getCurrentItem()+1, true);
            }
        });
    }

    @Override
    public void finishActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public String getPaperId() {
        return this.paperId;
    }

    @Override
    public void showColl(final boolean isColl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                collect_icon.setBackgroundResource(isColl ? R.drawable.question_icon_colled : R.drawable.question_icon_coll);
                collect_text.setText(isColl ? "取消收藏" : "收藏");
            }
        });
    }

    @Override
    public void showAnalysis() {
        // Stops the ticker without nulling it, so setTimeRecordStatus(true) could start it again.
        this.mPresenter.showAnalysis();
        if(myHandler != null){
            myHandler.removeMessages(0);
        }
    }

    @Override
    public void showWrong(ExamAnswerResultBean examResultBean) {
        this.mPresenter.setWrongData(examResultBean);
    }

    @Override
    public void scrolltoPositon(final int position,final boolean isMove) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread; isMove selects an animated or an instant page change.
                detailViewPager.setCurrentItem(position, isMove);
            }
        });
    }

    @Override
    public void setExamLimitTime(int time) {
    }

    @Override
    public ExamAnswerResultBean getExamResultBean() {
        return eAbean;
    }

    @Override
    public void setExamResultBean(ExamAnswerResultBean eAbean) {
        this.eAbean = eAbean;
    }

    @Override
    public void showImagePopWindow(int resourceId) {
    }

    @Override
    public void setFragments(final ArrayList<Fragment> fragments) {
        // Logs the size before the hand-off, so fragments must not be null. The pager is then
        // reset to the first page.
        LogUtil.e("展示Fragment - setFragments：" + fragments.size());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFragmentPager != null) {
                    mFragmentPager.setmFragments(fragments);
                    detailViewPager.setCurrentItem(0, false);
                }
            }
        });
    }

    @Override
    public void removePosition(final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFragmentPager != null) {
                    mFragmentPager.removePosition(position);
                }
            }
        });
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // Returns null only before initView has created the adapter.
        if (mFragmentPager != null) {
            return mFragmentPager.getmFragments();
        }
        return null;
    }

    @Override
    public List<AnswerBean> getAnswer() {
        return this.mPresenter.getAnswer();
    }

    @Override
    public boolean needCache() {
        return this.mPresenter.needCache();
    }

    @Override
    public int getShowMode() {
        return Show_Mode;
    }

    @Override
    public void Toast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
        // Any page scroll closes the moremore_ll menu.
        findViewById(R.id.moremore_ll).setVisibility(View.GONE);
    }

    @Override
    public void onPageSelected(int position) {
        findViewById(R.id.moremore_ll).setVisibility(View.GONE);
        // The presenter learns of each new page, and the answer card closes so it never covers a
        // different question.
        this.mPresenter.onPageSelected(position);
        answer_card_ll.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        // Back is consumed and the screen finishes when checkBackAble allows it; onDestroy then
        // stops the ticker. When it refuses, false is returned without calling super, and the exit
        // dialog it opened takes over.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(checkBackAble()) {
                finish();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * If the presenter's backAction is false, leaving is allowed at once. If it is true and
     * answers exist, the exit dialog is shown and leaving is refused for now; if it is true with
     * an empty or null list, cleanData runs first and leaving is allowed.
     */
    private boolean checkBackAble(){
        List<AnswerBean> list = this.mPresenter.getAnswer();
        if(this.mPresenter.backAction()) {
            if(list != null && list.size() > 0){
                showFinishDialog();
                return false;
            }
            mPresenter.cleanData();
        }
        return true;
    }

    //退出弹框
    private void showFinishDialog(){
        final Dialog pointDialog = new Dialog(mContext, R.style.theme_dialog);
        // Limit mode uses the dialog_open_finish_2 layout; both layouts must contain tv_delete and
        // tv_cancel.
        if(limitType){
            pointDialog.setContentView(R.layout.dialog_open_finish_2);
        } else {
            pointDialog.setContentView(R.layout.dialog_open_finish);
        }
        pointDialog.setCancelable(true);
        pointDialog.setCanceledOnTouchOutside(true);

        TextView tv_delete = (TextView) pointDialog.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) pointDialog.findViewById(R.id.tv_cancel);

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointDialog.dismiss();
                // Confirming exit stops the ticker before finishing and does not submit the
                // answers.
                if (myHandler != null) {
                    myHandler.removeMessages(0);
                    myHandler = null;
                }
                finish();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointDialog.dismiss();
            }
        });
        pointDialog.show();
    }

    private void showUploadDialog(int count){
        final Dialog pointDialog = new Dialog(mContext, R.style.theme_dialog);
        pointDialog.setContentView(R.layout.dialog_open_finish_3);
        pointDialog.setCancelable(true);
        pointDialog.setCanceledOnTouchOutside(true);

        TextView text = pointDialog.findViewById(R.id.text);
        text.setText("您还有"+count+"道题目未完成，是否确认交卷");
        TextView tv_delete = (TextView) pointDialog.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) pointDialog.findViewById(R.id.tv_cancel);

        // Confirming submits through uploadAction, which still applies the clickAble guard, and
        // then closes the dialog.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadAction();
                pointDialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointDialog.dismiss();
            }
        });
        pointDialog.show();

    }

    /**
     * Submission guard shared by uploadAction and its response callbacks.
     */
    private boolean clickAble = true;
    private String courseId;
    private String itemId;
    private long enterTime;
    private String courseType;

    private void showSuccessDialog(){
        final Dialog pointDialog = new Dialog(mContext, R.style.theme_dialog);
        pointDialog.setContentView(R.layout.dialog_open_finish_4);
        // Cannot be dismissed by back or by an outside tap; its single button closes it and
        // finishes the screen.
        pointDialog.setCancelable(false);
        pointDialog.setCanceledOnTouchOutside(false);

        TextView tv_cancel = (TextView) pointDialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointDialog.dismiss();
                finish();
            }
        });
        pointDialog.show();
    }

    protected TextView share_icon_1;
    protected TextView share_icon_2;

    /**
     * Created in onCreate on the main thread, so the no-argument constructor binds it to the main
     * looper and ticks may update views directly.
     */
    class MyHandler extends Handler {

        public MyHandler() {
        }

        public MyHandler(Looper L) {
            super(L);
        }

        // 子类必须重写此方法,接受数据
        @Override
        public void handleMessage(Message msg) {
            // 此处可以更新UI
            if (msg.what == 0 && (Show_Mode == DETAIL_MODE_EXAM || Show_Mode == DETAIL_MODE_LIMIT_MODE || Show_Mode == DETAIL_MODE_DAILYPLAN || Show_Mode == DETAIL_MODE_EXAMAUTO)) {
                // The next tick is queued before this one is handled, keeping a one-second chain
                // alive until someone removes message 0.
                myHandler.sendEmptyMessageDelayed(0, 1000);
                if(limitType){
                    /*
                    计算 剩余时间
                    */

                    if(!StringUtil.isEmpty(endTime)){
                        try {
                            long endStr = TimeUtil.dateToStampLong(endTime);
                            Date now = new Date();
                            long temp = endStr - now.getTime();
                            limitTime = (int) (temp / 1000);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        limitTime--;
                    }

                    answerTimeTxt.setText(secToTime(limitTime));
                    // The ten-minute warning fires only on a tick where limitTime is exactly 600.
                    if(limitTime == 600){
                        showToast("剩余时间还有10min");
                    }
                    // At zero or below the time-up toast shows and uploadAction submits.
                    // uploadAction removes the queued tick and nulls myHandler, so this branch
                    // runs once.
                    if(limitTime <= 0){
                        showToast("考试时间到");
                        uploadAction();
                    }
                } else {
                    // Count-up mode: one second added per tick and shown as elapsed time.
                    timeInt++;
                    answerTimeTxt.setText(secToTime(timeInt));
                }
            }
        }


    }

    ;

    /**
     * Splits seconds into hours, minutes and seconds; minutes and seconds are zero-padded but
     * hours are not. 3725 gives "1:02:05" and 45 gives "00:45". A negative value, which a past
     * endTime can produce, leaves out the seconds part: -5 gives "00:".
     */
    public static String secToTime(int time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        minute = time / 60;
        second = time - minute * 60;
        hour = minute / 60;
        minute = minute - hour * 60;
        StringBuffer s = new StringBuffer();
        if(hour > 0){
            s.append(hour + ":");
        }
        if(minute > 0) {
            if(minute < 10) {
                s.append("0" + minute + ":");
            } else {
                s.append(minute + ":");
            }
        } else {
            s.append("00:");
        }
        if(second > 0) {
            if(second < 10) {
                s.append("0" + second);
            } else {
                s.append(second);
            }
        } else if(second == 0){
            s.append("00");
        }

        return s.toString();
    }

    /**
     * Shows a progress dialog, fetches the paper's question list, stores one row per question,
     * then reopens the paper through the PreTaskActivity start overload and finishes this screen.
     */
    private void getExamDetailById(String paperId, String papername) {
        final LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("exampaperid", paperId);
        final String functionID = NetFunctionIdUtil.QUESTION_GET_EXAMLIST;
        DialogMaker.showProgressDialog(mContext, "正在加载试卷...", false);

        NetRequestHelper.questionGet(param, functionID, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                String json = result.toString();
                Gson gson = new Gson();
                JsonObject jObj = gson.fromJson(json.toString(), JsonObject.class);
                // The question list is read from the examPaperDetailList field of the JSON
                // response.
                List<ExamListBean> info = gson.fromJson(jObj.get("examPaperDetailList"), new TypeToken<List<ExamListBean>>() {
                }.getType());

                String exampaperids = "";
                List<String> list = new ArrayList<>();
                for(ExamListBean bean : info){
                    exampaperids += bean.getSubjectId() + ",";
                    // Each row is the three values quoted and joined by commas; paper "7", subject
                    // "12" and sort "3" give "'7','12','3'". The ids also build exampaperids with
                    // a trailing comma.
                    String strr = "'" + paperId + "'" + ",'" + bean.getSubjectId() + "'" + ",'" + bean.getSortId() + "'";
                    list.add(strr);
                }
                // A database failure is only printed, and the new screen is still launched.
                try {
                    DataBaseService.getInstance().insertMyAnswerInfos(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogMaker.dismissProgressDialog();
                start(mContext, paperName, paperId, exampaperids);
                finish();
            }

            @Override
            public void onFailed(Object result) {
                // On failure a toast shows, the progress dialog closes, and this screen stays
                // open.
                ToastHelper.showToast(mContext, "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });

    }

    private void authorityVerification(String courseId) {
        // Sends a check request with type "4" and the given course id.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCheck("4", courseId, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCheckBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCheckBean> baseHttpResult) {
                        if(baseHttpResult.isSuccess()){
                            String isView = baseHttpResult.getData().getIsView();
                            if("0".equals(isView)) {
                            }else if("1".equals(isView)) {
                            }

                        } else {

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

    /*
    houtai 时长统计
     */
    private void postWatchTime(long time){
        // Needs both itemId and courseId from the intent; otherwise nothing is sent.
        if(itemId == null || courseId == null){
            return;
        }

        // Caps each report at 600 seconds, the same length as upLoadDataHandler's interval; 700 is
        // sent as 600. The value goes out as a string with a fixed "8" argument.
        long tempTime = time > 600 ? 600 : time;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateCourseWatchTime(courseId, itemId, String.valueOf(tempTime),"8")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult answerBeanBaseHttpResult) {
                        if(answerBeanBaseHttpResult.isSuccess()){


                        } else {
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

    @Override
    public void showAll() {

    }

    @Override
    public void showColl2(boolean isColl) {

    }

    @Override
    public void showCollectLl2(boolean show) {

    }

    @Override
    public void showDialog(String s, View.OnClickListener onClickListener) {

    }

    /**
     * Message 1 records a start time and schedules message 2. Each message 2 reports the seconds
     * since the last report and re-arms itself. Message 3 cancels the pending message 2 and
     * reports what is left; closing the screen 4 minutes after the last report sends 240.
     */
    class upLoadDataHandler extends Handler {
        /**
         * Ten minutes in milliseconds, which matches the 600-second cap in postWatchTime.
         */
        private int intervalTime = 10 * 60 * 1000;
        private long lastUploadTime;
        private Context context;

        upLoadDataHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if(dataHandler == null){
                        return ;
                    }
                    dataHandler.sendEmptyMessageDelayed(2, intervalTime);
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 2:
                    if(dataHandler == null){
                        return ;
                    }
                    dataHandler.sendEmptyMessageDelayed(2, intervalTime);
                    long time = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    // Reports only when at least one whole second has passed, so very short
                    // segments are dropped.
                    if (time > 0) {
                        postWatchTime(time);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 3:
                    //退出页面时调用
                    if(dataHandler == null){
                        return ;
                    }
                    dataHandler.removeMessages(2);
                    long time2 = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (time2 > 0) {
                        postWatchTime(time2);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    break;

            }
        }
    }

    /**
     * With true, the status bar becomes transparent and content is laid out under it; with false,
     * as onCreate calls it, the bar is only translucent. In both cases the content root is told
     * not to fit system windows, and insets are reapplied.
     */
    static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        // 允许绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (hideStatusBarBackground) {
            // Clearing the translucent flag comes before setStatusBarColor, since the color has no
            // effect while the flag is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);//如果不清除这个属性，设置状态栏颜色就不起作用
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//布局位于状态栏下方
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//非全屏显示，布局会被状态栏遮挡
        }
        View rootView = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        if (rootView != null) {
            //让系统去加"假的"padding到根布局
            ViewCompat.setFitsSystemWindows(rootView, false);
            ViewCompat.requestApplyInsets(rootView);
        }
    }


    /**
     * Android calls this only for configuration changes the activity declares it handles;
     * otherwise it recreates the activity. Landscape hides the title and bottom bars and blocks
     * swiping by consuming every touch on the pager; portrait restores both. The presenter is told
     * which orientation applies.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            // 切换到横屏
            detailViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            findViewById(R.id.title_bar).setVisibility(View.GONE);
            findViewById(R.id.bar).setVisibility(View.GONE);
            mPresenter.onConfigurationChanged(true);
        }else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            // 切换到竖屏
            findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.bar).setVisibility(View.VISIBLE);
            mPresenter.onConfigurationChanged(false);
            detailViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    private void showRestDialog(){
        // Builds the dialog from the total and current counts, parsed from the size texts as
        // integers; non-numeric text there makes Integer.parseInt throw.
        RestDialog restDialog = new RestDialog(this, Integer.parseInt(allSizeTxt.getText().toString()), Integer.parseInt(showSizeTxt.getText().toString()));
        // The answer timer stops while the dialog is showing and starts again one second after it
        // is dismissed; with no ticker both callbacks do nothing.
        restDialog.setListener(new RestDialog.DialogListener() {
            @Override
            public void onDismiss() {
                //对话框关闭后恢复计时
                if (myHandler != null) {
                    myHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }

            @Override
            public void onShow() {
                if (myHandler != null) {
                    myHandler.removeMessages(0);
                }
            }
        });
        restDialog.setContentView(R.layout.dialog_test_fullscreen);
        restDialog.show();
        // Window settings are applied after show(), giving the dialog a transparent background and
        // making it fill the screen.
        restDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        restDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }

}
