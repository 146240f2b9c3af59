/*
 * Runs a paged question session whose behaviour is chosen by an integer show mode in the launching
 * intent. The static start methods put ids and the mode into extras. onCreate reads them, builds
 * one IQuestionDetailPresenter for that mode, and the presenter then drives the screen through the
 * IQuestionDetailView callbacks, most of which hop onto the UI thread to toggle toolbar views or
 * swap pager fragments. Submitting goes through uploadAnswer and uploadAction, which pick one of
 * four upload paths by mode behind the shared clickAble guard. TimeHandler ticks a per-second
 * countdown or count-up, and upLoadDataHandler reports viewing time every ten minutes and on
 * destroy.
 */
package com.galtelor.onlinecourse.question.version_2.activity;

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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyProgressDialog;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.DownLoadListActivity;
import com.galtelor.onlinecourse.beans.DownLoadListBean;
import com.galtelor.onlinecourse.data.exam.ExamPresenter;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.home.adapter.HomeMultipleTagAdapter;
import com.galtelor.onlinecourse.material.bean.UploadImageBean;
import com.galtelor.onlinecourse.module_course.FollowOfficialAccountDialog;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.utils.GlideEngine;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.correctmodel.CorrectPresenter;
import com.galtelor.onlinecourse.question.discussmode.presenter.QuestionDiscussPresenter;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.report.NewQuestionReportActivity;
import com.galtelor.onlinecourse.question.report.ZjxlQuestionReportActivity;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.version_1.activity.dialog.RestDialog;
import com.galtelor.onlinecourse.question.version_1.activity.impl.FankuiActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionCollAndErrorActivity;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.AnswerGridAdapterType2;
import com.galtelor.onlinecourse.question.version_1.fragment.adapter.SharePointAdapter;
import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.model.ShareDataBean;
import com.galtelor.onlinecourse.question.version_2.adapter.FeedGridAdapter;
import com.galtelor.onlinecourse.question.version_2.model.FeedBackBean;
import com.galtelor.onlinecourse.question.version_2.model.MarkUploadBean;
import com.galtelor.onlinecourse.question.version_2.presenter.impl.ErrorQuestionV2Presenter;
import com.galtelor.onlinecourse.question.version_2.presenter.impl.ErrorQuestionV3Presenter;
import com.galtelor.onlinecourse.question.version_2.presenter.impl.ExamReportPresenter;
import com.galtelor.onlinecourse.question.version_2.presenter.impl.NoteQuestionPresenter;
import com.galtelor.onlinecourse.question.version_2.presenter.impl.PointExercisePresenter;
import com.galtelor.onlinecourse.question.version_2.presenter.impl.QuestionAnalysisPresenter;
import com.galtelor.onlinecourse.question.version_2.presenter.impl.QuestionDetailPresenter;
import com.galtelor.onlinecourse.question.version_2.presenter.impl.QuestionExercisePresenter;
import com.galtelor.onlinecourse.question.version_2.presenter.impl.QuestionMatchPresenter;
import com.galtelor.onlinecourse.question.version_2.presenter.impl.ShareAnalysisPresenter;
import com.galtelor.onlinecourse.question.widget.AudioPlayer;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.request_bean.OnSubmitAnswerReq;
import com.galtelor.onlinecourse.result.DeleteconfigBean;
import com.galtelor.onlinecourse.result.FeedbackContextBean;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import zhanglei.com.paintview.PaintView;

/**
 * Plays three roles at once: the presenter's view, the click handler for nearly every toolbar and
 * overlay view (initClick, initTimeNotifity and initPopWindow all register this), and the pager's
 * page listener, so each page change reaches the presenter through onPageSelected.
 */
public class ExamDetailActivity extends BaseActivity implements IQuestionDetailView, View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Reminder texts passed to showNotifityDialog. TIME_END is also compared with equals there and
     * in the dialog's submit button to tell the time-up dialog apart, so its text must stay
     * distinct from the other four.
     */
    private static String TIME_END = "时间到!";
    private static String HOUR_LESS = "剩余时间：1小时";
    private static String SANSHI_LESS = "剩余时间：30分钟";
    private static String TEM_LESS = "剩余时间：10分钟";
    private static String ONE_LESS = "剩余时间：1分钟";
    /**
     * Extra keys written by the static start methods and read back in onCreate. TYPE_CATLOGID1
     * carries a different id depending on the launcher (exam paper id, subject id or catalogue id)
     * and is handed to most presenter constructors and to the upload endpoints as catelogid1.
     */
    public static String TYPE_CATLOGID1 = "catlogid1";
    public static String TYPE_PAPERID = "paperid";
    public static String TYPE_PAPERSHOWMODE = "papershowtype";
    public static String TYPE_PAPERNAME = "papername";
    public static String TYPE_VIP = "isvip";
    //是否显示pdf下载
    public static String TYPE_SHOW_DOWNLOAD_PDF = "downloadPdf";
    public static String TYPE_VIP_VIDEO = "isVipVideo";
    public static String TYPE_VIP_TXT = "isVipTxt";
    public static String TYPE_EXAMPAPERIDS = "exampaperids";
    public static String TYPE_CATLOG = "catlog";
    public static String TYPE_LABELTYPE = "labelType";
    public static String TYPE_SE_RELATION_ID = "se_relation_id";
    public static String TYPE_SUBJECT_ID = "subject_id";
    public static String TYPE_FORM_SEARCH = "type_form_search";
    public static String TYPE_HOMEWORK_MODE_NAME = "modelName";
    public static String TYPE_CORRECT_P_ID = "pid";
    public static String TYPE_DISCUSS_GROUP_ID = "discuss_join_id";
    public static String TYPE_DISCUSS_JOIN_TYPE = "discuss_type";
    public static String TYPE_CORRECT_ANSWER_ID = "answerid";

    /**
     * Values for the TYPE_PAPERSHOWMODE extra. onCreate's if-chain builds the presenter from them,
     * and later code tests Show_Mode again to choose the upload path, the timer direction, the
     * local-answer check and the time-up dialog layout.
     */
    public final static int DETAIL_MODE_EXAM = 1;
    public final static int DETAIL_MODE_COLL = 2;
    public final static int DETAIL_MODE_ERROR = 3;
    public final static int DETAIL_MODE_NOTE = 4;
    public final static int DETAIL_MODE_DAILYPLAN = 5;
    public final static int DETAIL_MODE_EXAMAUTO = 6;
    public final static int DETAIL_MODE_HOME_POINT = 7;
    public final static int DETAIL_MODE_QUESTIONBOOK = 8;
    public final static int DETAIL_MODE_COLLNEW = 9;
    public final static int DETAIL_MODE_EXAM_REPORT = 10;
    public final static int DETAIL_MODE_EXAM_LIST = 11;
    public final static int DETAIL_MODE_LESSON_EXAM = 13;
    public final static int DETAIL_MODE_MATCH = 14;
    public final static int DETAIL_MODE_EXAM_EMO_MODE = 15;
    public final static int DETAIL_MODE_POINT_LESSON = 16;
    public final static int DETAIL_MODE_CORRECT = 17;
    public final static int DETAIL_MODE_CORRECT_RE = 18;
    public final static int DETAIL_MODE_DISCUSS = 19;
    public final static int DETAIL_MODE_SHARE = 20;
    public final static int DETAIL_MODE_PAPER = 21;
    /**
     * Has the same value as DETAIL_MODE_EXAM_LIST, so a Show_Mode of 11 compares equal to both
     * constants.
     */
    public final static int DETAIL_MODE_LIMIT_MODE = 11;

    /**
     * This is a boolean extra key, not a mode value: startForErrorMulti sets it, and onCreate
     * passes it to ErrorQuestionV2Presenter, defaulting to false.
     */
    public final static String DETAIL_MODE_ERROR_MULTI = "errormulti";


    /**
     * Holds the TYPE_PAPERID extra. Besides going to the presenter, it suffixes the cache key for
     * the first-entry time and keys the local answer store that onCreate counts and a successful
     * upload clears.
     */
    protected String paperId = "";
    protected String paperName = "";

    /**
     * Passed to setPaperIds in the point-lesson and report modes, and again at the top of
     * uploadAction before the presenter's exam paper id is read.
     */
    protected String exampaperIdS = "";
    /**
     * Holds the answer being re-marked; only reloadMarkAction sends it, under "answerId".
     */
    protected String answerid = "";
    protected String seRelationId = "";
    protected String subjectId = "";
    /**
     * Sent as "pid" by uploadMarkAction. reloadMarkAction sends paperId in its place when this is
     * empty.
     */
    protected String pid = "";

    protected boolean isvip = false;
    private boolean isShowPdfdownload = false;
    protected boolean isVipVideo = false;
    protected boolean isVipTxt = false;
    /**
     * Falls back to DETAIL_MODE_EXAM when the intent has no mode extra, because getIntExtra in
     * onCreate uses that default.
     */
    protected int Show_Mode = DETAIL_MODE_EXAM;
    protected LinearLayout paperInfoLl;
    protected ViewPager detailViewPager;

    protected TextView tvExam;
    protected TextView tvBeiti;
    protected TextView share_icon_1;
    protected TextView share_icon_2;
    protected TextView paperNameTxt;
    protected TextView answerTimeTxt;
    protected TextView next_btn;
    protected TextView sizelinetext;
    /**
     * Owns the page fragments. Pages arrive later through setFragments and can be dropped one at a
     * time by removePosition, so the page count is not fixed after onCreate.
     */
    protected DynamicFragmentAdapter mFragmentPager;
    protected TextView collect_text;
    protected TextView showSizeTxt;
    protected TextView allSizeTxt;
    private RelativeLayout pen_close;
    private RelativeLayout pen_clear;
    private RelativeLayout pen_undo;
    private RelativeLayout pen_redo;
    private PaintView paintView;


    protected ImageView answerTime_icon;
    protected ImageView answerCard_icon;
    protected ImageView more_icon;
    protected ImageView collect_icon;
    protected ImageView collect_icon2;
    protected ImageView recite_icon;

    protected ImageView show_analysis_icon;
    private ImageView preview_img;
    private ImageView answer_card_close;

    protected LinearLayout collectLl;
    protected LinearLayout pen_ll;
    protected LinearLayout answerTimeLl;
    protected LinearLayout moreLl;

    protected LinearLayout answerCardLl;
    protected LinearLayout show_answer_card_ll;

    private LinearLayout question_pdf_down_ll;
    private LinearLayout question_feedback_ll;

    /**
     * Serves as the answer-card overlay. Its visibility is the toggle state that onClick reads,
     * and onPageSelected hides it again on every page change.
     */
    private ConstraintLayout answer_card_ll;
    /**
     * Its height is switched between 437 dp and 580 dp by setAnswerCardData according to how many
     * cells the card holds.
     */
    public ConstraintLayout answer_card_llll;
    private RecyclerView answer_card_recyclerview;
    private LinearLayout answer_card_submit_btn;

    /**
     * Set to epoch milliseconds in onCreate. In limit mode the upload methods overwrite it with
     * the cached first-entry time before computing useTime.
     */
    private long enterTime;

    private long enterLimitTime;
    private GridLayoutManager gridLayoutManager;
    private IQuestionDetailPresenter mPresenter;
    private int timeInt = 0;
    private int limitTime = 0;
    private String endTime;
    /**
     * Counts seconds for TimeHandler. Message 1 counts it down from the value given to
     * setExamLimitTime, and message 2 counts it up from 0 in the two marking modes.
     */
    private int examLimitTime;

    private String courseId = null;
    private String itemId = null;
    private String courseType = null;
    private String modelName;
    private String catelogid1 = "";
    private String catelog = "";
    private String labelType = "";

    private SharePointAdapter pointAdapter;
    private AnswerGridAdapterType2 gridAdapter;

    /**
     * Comes from the "limitType" extra and is forced true in match mode. When set, the upload time
     * is wall-clock seconds since first entry, onAnswerNew995 is used instead of onAnswerNew, and
     * showFinishDialog uses its alternate layout.
     */
    private boolean limitType = false;

    /**
     * Created lazily and set back to null whenever timing stops, so each use checks for null.
     * Message 1 is the countdown tick and message 2 the count-up tick, and each reposts itself one
     * second later.
     */
    private TimeHandler tHandler;
    /**
     * Drives the periodic watch-time report. onCreate starts it with message 1, and onDestroy
     * flushes the unreported remainder with message 3.
     */
    private upLoadDataHandler dataHandler;

    private ConstraintLayout more_tag_ll;

    private EditText discuss_edittext;

    private LinearLayout note_count_ll;
    private LinearLayout note_count_ll2;
    private TextView note_count_txt;
    private TextView note_count_txt2;

    private TextView discuss_size;
    private TextView share_rate_1;
    private MaxRecyclerView share_point_review;
    private TextView share_rate_2;
    private TextView share_rate_3;
    private TextView share_paperTime;
    private TextView share_paperName;
    private LinearLayout share_all_ll;
    /**
     * Stored and returned through setExamResultBean and getExamResultBean for the presenter's use.
     * The activity itself never reads it.
     */
    ExamAnswerResultBean eAbean;

    /**
     * This is the photo-source popup built once in initPopWindow. Its three buttons route into
     * onClick, and each button dismisses it.
     */
    private PopupWindow mPopupWindow;
    private SubjectInfoBeanV2 showBean;
    private ConstraintLayout time_notifity_ll;
    private CheckBox time_notifity_checkbox;
    /**
     * Sets the maximum number of photos the album picker allows. It starts at 9 in initView, and
     * each showImagePopWindow call replaces it with the presenter's requested count.
     */
    private int imageTakeSize;
    private Uri imageUri;
    protected LinearLayout error_delete_setting;
    protected LinearLayout error_delete_switch;
    protected ImageView error_delete_icon_switch;
    private LinearLayout error_type_ll;
    private TextView error_type_0_txt;
    private TextView error_type_2_txt;
    private TextView error_type_3_txt;
    private TextView error_type_4_txt;
    private TextView num_count_txt;

    /**
     * 跳转逻辑
     *
     * @param context
     * @param exampaperId
     * @param subjectId
     */
    public static void startForDiscuss(Context context, String exampaperId, String subjectId, String DiscussJoinType, String discussJoinId) {
        // The exam paper id travels as TYPE_CATLOGID1 and the subject id as TYPE_CATLOG. onCreate
        // hands both to QuestionDiscussPresenter and passes the group id and join type through
        // setCourseInfo in place of course id and type.
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, exampaperId);
        intent.putExtra(TYPE_CATLOG, subjectId);
        intent.putExtra(TYPE_DISCUSS_JOIN_TYPE, DiscussJoinType);
        intent.putExtra(TYPE_DISCUSS_GROUP_ID, discussJoinId);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_DISCUSS);
        context.startActivity(intent);
    }

    /**
     * 跳转逻辑
     *
     * @param context
     * @param exampaperId
     * @param subjectId
     */
    public static void startForErrorV2(Context context, String exampaperId, String subjectId) {
        // Error mode without the multi flag, so onCreate passes false. The presenter's paper id
        // becomes the TYPE_CATLOG value followed by "error", and the title is fixed to the
        // all-errors label.
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, exampaperId);
        intent.putExtra(TYPE_CATLOG, subjectId);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_ERROR);
        context.startActivity(intent);
    }

    /**
     * 跳转逻辑
     *
     * @param context
     * @param exampaperId
     * @param type
     */
    public static void startForErrorMulti(Context context, String exampaperId, String type) {
        // Same as startForErrorV2 except that the TYPE_CATLOG slot carries a type value and
        // DETAIL_MODE_ERROR_MULTI is true.
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, exampaperId);
        intent.putExtra(TYPE_CATLOG, type);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_ERROR);
        intent.putExtra(DETAIL_MODE_ERROR_MULTI, true);
        context.startActivity(intent);
    }

    /**
     * Plain exam mode with QuestionDetailPresenter. If the local store already holds answers for
     * this paperid, onCreate shows showResetDialog before loading anything.
     */
    public static void startNormal(Context context, String paperid, String exampaperId) {
        LogUtil.e("试卷 - startNormal - paperId："+paperid);
        LogUtil.e("试卷 - startNormal - catelogid1："+exampaperId);
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, exampaperId);
        intent.putExtra(TYPE_PAPERID, paperid);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_EXAM);
        context.startActivity(intent);
    }

    /**
     * Report mode backed by ExamReportPresenter. DETAIL_MODE_PAPER is one of the modes that skip
     * the local-answer check and start loading at once.
     */
    public static void startNormalForReport(Context context, String paperid, String exampaperId) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, exampaperId);
        intent.putExtra(TYPE_PAPERID, paperid);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_PAPER);
        context.startActivity(intent);
    }

    /**
     * The isLNZT flag is read only after a successful non-limit upload, where it sends the user to
     * NewQuestionReportActivity.startFromLNZT instead of start, passing catlog along.
     */
    public static void startNormalFromLNZT(Context context, String paperid, String exampaperId, String catlog) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, exampaperId);
        intent.putExtra(TYPE_CATLOG, catlog);
        intent.putExtra(TYPE_PAPERID, paperid);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_EXAM);
        intent.putExtra("isLNZT", true);
        context.startActivity(intent);
    }

    /**
     * In mode 7 the paperids string fills both setPaperIds and setPaperId of
     * QuestionDetailPresenter. Submission goes through uploadActionForzjxl, which also stamps this
     * string as every answer's pointId.
     */
    public static void startForPoint(Context context, String paperids, String exampaperId) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, exampaperId);
        intent.putExtra(TYPE_PAPERID, paperids);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_HOME_POINT);
        context.startActivity(intent);
    }

    /**
     * labeltype selects the presenter in onCreate: "2" gives ErrorQuestionV3Presenter with the
     * error-book title, "1" gives notes, and any other value gives the collection list.
     */
    public static void startForNote(Context context, String paperids, String labeltype, String exampaperId) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, exampaperId);
        intent.putExtra(TYPE_LABELTYPE, labeltype);
        intent.putExtra(TYPE_PAPERID, paperids);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_NOTE);
        context.startActivity(intent);
    }

    /**
     * Match mode. This launcher does not put "endTime", so onCreate reads null for it unless the
     * intent is built some other way. onCreate also forces limitType true for this mode.
     */
    public static void startForMatch(Context context, String paperid, String catelogid1) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, catelogid1);
        intent.putExtra(TYPE_PAPERID, paperid);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_MATCH);
        context.startActivity(intent);
    }

    /**
     * Mode 13 uses QuestionExercisePresenter, which also receives modelName through setModelName.
     * uploadAction adds modelName to the request whenever it is non-empty.
     */
    public static void startForLessonLimit(Context context, String paperid, String catelogid1, String modelName) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, catelogid1);
        intent.putExtra(TYPE_PAPERID, paperid);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_LESSON_EXAM);
        intent.putExtra(TYPE_HOMEWORK_MODE_NAME, modelName);
        context.startActivity(intent);
    }

    /**
     * The argument order differs from most launchers: catelogid1 comes first. exampaperids reaches
     * PointExercisePresenter through setPaperIds.
     */
    public static void startForLessonPoint(Context context, String catelogid1, String paperids, String exampaperids) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, catelogid1);
        intent.putExtra(TYPE_PAPERID, paperids);
        intent.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_POINT_LESSON);
        context.startActivity(intent);
    }

    /**
     * Same mode as startNormal, plus a model name that QuestionDetailPresenter receives through
     * setModelName and that the upload request carries.
     */
    public static void startForLessonNormal(Context context, String paperid, String catelogid1, String modelName) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, catelogid1);
        intent.putExtra(TYPE_PAPERID, paperid);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_EXAM);
        intent.putExtra(TYPE_HOMEWORK_MODE_NAME, modelName);
        context.startActivity(intent);
    }

    /**
     * Marking mode. onCreate clears presenter data and starts a count-up timer, and submission
     * goes to uploadMarkAction, which sends image URLs per question instead of answers.
     */
    public static void startForCorrect(Context context, String paperid,String exampaperid, String pid) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, exampaperid);
        intent.putExtra(TYPE_PAPERID, paperid);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_CORRECT);
        intent.putExtra(TYPE_CORRECT_P_ID, pid);
        context.startActivity(intent);
    }
    /**
     * Re-marking mode. It differs from startForCorrect in carrying the existing answerId and in
     * submitting through reloadMarkAction.
     */
    public static void startForCorrectRemark(Context context,String paperid, String answerId, String pid,String exampaperid) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, exampaperid);
        intent.putExtra(TYPE_PAPERID, paperid);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_CORRECT_RE);
        intent.putExtra(TYPE_CORRECT_ANSWER_ID, answerId);
        intent.putExtra(TYPE_CORRECT_P_ID, pid);
        context.startActivity(intent);
    }


    /**
     * Mode 15 uses QuestionDetailPresenter. At time-up its dialog shows the submit row, whose
     * button uploads, instead of the end row.
     */
    public static void startForLessonExam(Context context, String paperid, String catelogid1, String modelName) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, catelogid1);
        intent.putExtra(TYPE_PAPERID, paperid);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_EXAM_EMO_MODE);
        intent.putExtra(TYPE_HOMEWORK_MODE_NAME, modelName);
        context.startActivity(intent);
    }

    /**
     * Share-analysis mode opened from search: the search flag is true and the from-outside flag
     * false, and both go into ShareAnalysisPresenter.
     */
    public static void startForSearch(Context context, String subjectId, String spellingRelationId) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, subjectId);
        intent.putExtra(TYPE_SUBJECT_ID, spellingRelationId);
        intent.putExtra("type_from_out_app", false);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_SHARE);
        intent.putExtra(TYPE_FORM_SEARCH, true);
        context.startActivity(intent);
    }

    /**
     * Same extras as startNormalForReport, but here the first id argument lands in TYPE_CATLOGID1
     * and the second in TYPE_PAPERID.
     */
    public static void startForPaper(Context context, String subjectId, String catelogid1) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, subjectId);
        intent.putExtra(TYPE_PAPERID, catelogid1);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_PAPER);
        context.startActivity(intent);
    }

    /**
     * Share-analysis mode opened from inside the app without search, so both flags read false in
     * onCreate.
     */
    public static void startForShareAnalysis(Context context, String subjectId, String spellingRelationId) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, subjectId);
        intent.putExtra(TYPE_SUBJECT_ID, spellingRelationId);
        intent.putExtra("type_from_out_app", false);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_SHARE);
        intent.putExtra(TYPE_FORM_SEARCH, false);
        context.startActivity(intent);
    }

    /**
     * Launches through the caller's result launcher so the caller can receive a result.
     * TYPE_FORM_SEARCH is not put, so fromSearch reads false.
     */
    public static void startForShareAnalysis(ActivityResultLauncher<Intent> resultLauncher,Context context, String subjectId, String spellingRelationId, boolean isFromOutApp) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra(TYPE_CATLOGID1, subjectId);
        intent.putExtra(TYPE_SUBJECT_ID, spellingRelationId);
        intent.putExtra("type_from_out_app", isFromOutApp);
        intent.putExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_SHARE);
        resultLauncher.launch(intent);
    }


    /**
     * With hideStatusBarBackground the status bar becomes transparent and content is laid out
     * behind it. Otherwise the translucent-status flag is used with default visibility. onCreate
     * calls this with false, then on API 23 and above replaces the visibility flags.
     */
    static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (hideStatusBarBackground) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // Clearing fitsSystemWindows on the first content child and requesting insets again makes
        // it draw under the status bar instead of being padded below it. A missing child is
        // skipped.
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }

    /**
     * Protected so a subclass can supply another layout, but that layout must still contain every
     * id looked up in initView, initClick and the other init methods.
     */
    protected int getLayoutId() {
        return R.layout.activity_question_detail_v2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the next line.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        translucentStatusBar(this, false);
        // On API 23 and above the flags just set by translucentStatusBar are replaced with a light
        // status bar plus full-screen layout, which gives dark status icons over a light page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        itemId = getIntent().getStringExtra("itemId");
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        // Defaults to false. Match mode overrides it later regardless of the extra.
        limitType = getIntent().getBooleanExtra("limitType", false);
        modelName = getIntent().getStringExtra(TYPE_HOMEWORK_MODE_NAME);
        // Started before any presenter work so that viewing time is counted from activity
        // creation. Message 1 records the start time and schedules the first report ten minutes
        // later.
        dataHandler = new upLoadDataHandler(this);
        dataHandler.sendEmptyMessage(1);

        paperId = getIntent().getStringExtra(TYPE_PAPERID);
        catelogid1 = getIntent().getStringExtra(TYPE_CATLOGID1);
        labelType = getIntent().getStringExtra(TYPE_LABELTYPE);
        catelog = getIntent().getStringExtra(TYPE_CATLOG);
        answerid = getIntent().getStringExtra(TYPE_CORRECT_ANSWER_ID);
        pid = getIntent().getStringExtra(TYPE_CORRECT_P_ID);
        paperName = getIntent().getStringExtra(TYPE_PAPERNAME);
        exampaperIdS = getIntent().getStringExtra(TYPE_EXAMPAPERIDS);
        // Every later branch depends on this value, so it must be read before the presenter
        // selection below.
        Show_Mode = getIntent().getIntExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_EXAM);
        isvip = getIntent().getBooleanExtra(TYPE_VIP, false);
        isVipVideo = getIntent().getBooleanExtra(TYPE_VIP_VIDEO, false);
        isVipTxt = getIntent().getBooleanExtra(TYPE_VIP_TXT, false);
        isShowPdfdownload = getIntent().getBooleanExtra(TYPE_SHOW_DOWNLOAD_PDF, false);
        limitTime = getIntent().getIntExtra("limitTime", 0);
        endTime = getIntent().getStringExtra("endTime");
        seRelationId = getIntent().getStringExtra(TYPE_SE_RELATION_ID);
        subjectId = getIntent().getStringExtra(TYPE_SUBJECT_ID);
        fromOutApp = getIntent().getBooleanExtra("type_from_out_app", false);
        fromSearch = getIntent().getBooleanExtra(TYPE_FORM_SEARCH, false);


        enterTime = (new Date()).getTime();
        // Caches the first time this member opened this paper, under a key made of a fixed prefix,
        // the member id and paperId. It is written only when absent, so reopening keeps the
        // earliest time. Example: first entry at 1,000,000 ms and a limit-mode upload at 1,900,000
        // ms give useTime 900 s.
        String timeInit = ACacheDataUtil.getInstance().getStringData("995_" + ACacheDataUtil.getInstance().getMemberId() + "_" + paperId);
        if (StringUtil.isEmpty(timeInit)) {
            ACacheDataUtil.getInstance().saveStringData("995_" + ACacheDataUtil.getInstance().getMemberId() + "_" + paperId, String.valueOf(enterTime));
        }
        //初始化View
        initView();
        //设置点击事件
        initClick();

        // initView must run first: the pen handlers, the click wiring, the presenter branches that
        // set paperNameTxt, and the timers all use views it binds.
        initPenClick();

        initMore();
        //时间提醒
        initTimeNotifity();
        //初始化选图弹窗
        initPopWindow();
        //删除错题
        getDeleteConfig();


        // The two marking modes swap the right-hand toolbar group. right_ll_3 behaves like
        // show_answer_card_ll in onClick and toggles the answer card.
        if (Show_Mode == DETAIL_MODE_CORRECT || Show_Mode == DETAIL_MODE_CORRECT_RE) {
            findViewById(R.id.right_ll_2).setVisibility(View.GONE);
            findViewById(R.id.right_ll_3).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.right_ll_2).setVisibility(View.VISIBLE);
            findViewById(R.id.right_ll_3).setVisibility(View.GONE);
        }

        //加载对应的presenter
        if (Show_Mode == DETAIL_MODE_CORRECT) {
            // Marking starts from a clean presenter and counts up from 0. Message 2 fires after
            // one second and then reposts itself every second, writing the elapsed time into
            // answerTimeTxt.
            mPresenter = new CorrectPresenter(this, this,catelogid1);
            mPresenter.setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            mPresenter.setCourseInfo(courseId, courseType);
            mPresenter.cleanData();
            examLimitTime = 0;
            if (tHandler == null) {
                tHandler = new TimeHandler();
            }
            tHandler.sendEmptyMessageDelayed(2, 1000);
        } else if (Show_Mode == DETAIL_MODE_CORRECT_RE) {
            // Re-marking keeps the presenter data, with no cleanData call, so the existing marking
            // can be shown; otherwise it matches the marking branch, timer included.
            mPresenter = new CorrectPresenter(this, this,catelogid1);
            mPresenter.setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            mPresenter.setCourseInfo(courseId, courseType);
            examLimitTime = 0;
            if (tHandler == null) {
                tHandler = new TimeHandler();
            }
            tHandler.sendEmptyMessageDelayed(2, 1000);
        } else if (Show_Mode == DETAIL_MODE_EXAM || Show_Mode == DETAIL_MODE_EXAM_EMO_MODE) {
            // Both normal exam and mode 15 use QuestionDetailPresenter. Any countdown starts only
            // when the presenter calls setExamLimitTime.
            mPresenter = new QuestionDetailPresenter(this, this,catelogid1);
            mPresenter.setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            mPresenter.setCourseInfo(courseId, courseType);
        } else if (Show_Mode == DETAIL_MODE_ERROR) {
            // Suffixing "error" keeps this presenter's paper id apart from a real paper id that
            // uses the same value. cleanData drops any earlier state before loading.
            mPresenter = new ErrorQuestionV2Presenter(this, this, catelog, catelogid1, getIntent().getBooleanExtra(DETAIL_MODE_ERROR_MULTI, false));
            mPresenter.setPaperId(catelog + "error");
            mPresenter.cleanData();
            paperNameTxt.setText("全部错题");
        } else if (Show_Mode == DETAIL_MODE_DISCUSS) {
            // Course info is filled with the discussion group id and join type here, not with a
            // course id and type.
            mPresenter = new QuestionDiscussPresenter(this, this, catelog, catelogid1);
            mPresenter.setPaperId(catelogid1 + "discuss");
            mPresenter.setCourseInfo(getIntent().getStringExtra(TYPE_DISCUSS_GROUP_ID), getIntent().getStringExtra(TYPE_DISCUSS_JOIN_TYPE));
            mPresenter.cleanData();
        } else if (Show_Mode == DETAIL_MODE_LESSON_EXAM) {
            mPresenter = new QuestionExercisePresenter(this, this,catelogid1);
            mPresenter.setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            mPresenter.setCourseInfo(courseId, courseType);
        } else if (Show_Mode == DETAIL_MODE_POINT_LESSON) {
            // Only this branch and the report branch pass exampaperIdS into setPaperIds.
            mPresenter = new PointExercisePresenter(this, this,catelogid1);
            mPresenter.setPaperId(paperId);
            mPresenter.setPaperIds(exampaperIdS);
            mPresenter.setCourseInfo(courseId, courseType);
        } else if (Show_Mode == DETAIL_MODE_HOME_POINT) {
            // Home-point mode gives the same paperId string to both setPaperIds and setPaperId.
            mPresenter = new QuestionDetailPresenter(this, this,catelogid1);
            mPresenter.setPaperIds(paperId);
            mPresenter.setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            mPresenter.setCourseInfo(courseId, courseType);
        } else if (Show_Mode == DETAIL_MODE_EXAM_REPORT) {
            // Report mode is the only presenter constructor that receives limitType.
            mPresenter = new QuestionAnalysisPresenter(this, this, limitType,catelogid1);
            mPresenter.setPaperId(paperId);
            mPresenter.setPaperIds(exampaperIdS);
            mPresenter.setIsVip(isvip);
            mPresenter.setCourseInfo(courseId, courseType);
        } else if (Show_Mode == DETAIL_MODE_NOTE) {
            // The string comparisons make a null labelType fall through to the collection branch
            // instead of throwing.
            if ("2".equals(labelType)) {
                mPresenter = new ErrorQuestionV3Presenter(this, this, paperId, "2");
                paperNameTxt.setText("错题本");
            } else if ("1".equals(labelType)) {
                mPresenter = new NoteQuestionPresenter(this, this, labelType,catelogid1);
                paperNameTxt.setText("我的笔记");
            } else {
                mPresenter = new NoteQuestionPresenter(this, this, labelType,catelogid1);
                paperNameTxt.setText("我的收藏");
            }
            mPresenter.setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            mPresenter.setCourseInfo(courseId, courseType);
        } else if (Show_Mode == DETAIL_MODE_MATCH) {
            // Forcing limitType here means match uploads use onAnswerNew995 and the time since
            // first entry, whatever the launching intent said.
            limitType = true;
            mPresenter = new QuestionMatchPresenter(this, this,catelogid1, endTime);
            mPresenter.setPaperId(paperId);
            mPresenter.setIsVip(isvip);
            mPresenter.setCourseInfo(courseId, courseType);
        } else if (Show_Mode == DETAIL_MODE_SHARE) {
            // Share mode passes subjectId and both origin flags to its presenter and calls none of
            // the setters used by the other branches.
            mPresenter = new ShareAnalysisPresenter(this, this,catelogid1, subjectId, fromOutApp, fromSearch);
            paperNameTxt.setText("题目解析");
        } else if (Show_Mode == DETAIL_MODE_PAPER) {
            // Report-paper mode passes paperId through the constructor instead of setPaperId.
            mPresenter = new ExamReportPresenter(this, this,catelogid1, paperId);
        }

        // Only these two presenter types take a model name. For other modes modelName still
        // reaches the server through uploadAction when it is non-empty.
        if (mPresenter instanceof QuestionDetailPresenter) {
            ((QuestionDetailPresenter) mPresenter).setModelName(modelName);
        } else if (mPresenter instanceof QuestionExercisePresenter) {
            ((QuestionExercisePresenter) mPresenter).setModelName(modelName);
        }
        //处理输入法和软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //初始化意见反馈
        initFeedBack();

        //初始化 点评讨论
        initDiscussLL();

        Log.d(TAG, getClass().getSimpleName() + " onCreate: presenter = " + mPresenter.getClass().getSimpleName());
        Log.d(TAG, getClass().getSimpleName() + " onCreate: extras = " + getIntent().getExtras());
        //检测本地是否缓存了答案
        if (Show_Mode != DETAIL_MODE_SHARE && Show_Mode != DETAIL_MODE_EXAM_REPORT && Show_Mode != DETAIL_MODE_MATCH && Show_Mode != DETAIL_MODE_CORRECT && Show_Mode != DETAIL_MODE_CORRECT_RE && Show_Mode != DETAIL_MODE_PAPER) {
            int size = 0;
            try {
                size = DataBaseService.getInstance().getMyAnswerCountByID(paperId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no cached answers loading starts at once. Otherwise showResetDialog decides:
            // one button starts the presenter, the other deletes the cached answers and closes the
            // screen.
            if (size == 0) {
                mPresenter.onStart();

                showLoadingDialog();
            } else {
                showResetDialog();
            }
        } else {
            mPresenter.onStart();

            showLoadingDialog();
        }
    }

    /**
     * 显示加载对话框
     */
    private void showLoadingDialog() {
        // The dialog is dismissed after a fixed 500 ms through mainHandler, whether or not loading
        // has finished. onDestroy clears mainHandler so this dismiss cannot run after the activity
        // is gone.
        EasyProgressDialog dialog = new EasyProgressDialog(this, "加载试卷...");
        dialog.show();
        mainHandler.postDelayed(() -> dialog.dismiss(), 500);
    }

    private void initPenClick() {
        // Closing the pen overlay brings back the title bar that the pen_ll click hid. Clear, undo
        // and redo act directly on PaintView's stroke history.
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
        error_type_ll = (LinearLayout) $(R.id.error_type_ll);
        error_type_0_txt = (TextView) $(R.id.error_type_0_txt);
        error_type_2_txt = (TextView) $(R.id.error_type_2_txt);
        error_type_3_txt = (TextView) $(R.id.error_type_3_txt);
        error_type_4_txt = (TextView) $(R.id.error_type_4_txt);
        num_count_txt = (TextView) $(R.id.num_count_txt);
        answer_card_llll = (ConstraintLayout) $(R.id.answer_card_llll);
        moreLl = (LinearLayout) $(R.id.more_ll);
        tvBeiti = findViewById(R.id.tv_beiti);
        tvExam = findViewById(R.id.tv_exam);
        pen_clear = (RelativeLayout) $(R.id.pen_clear);
        pen_close = (RelativeLayout) $(R.id.pen_close);
        pen_undo = (RelativeLayout) $(R.id.pen_undo);
        pen_redo = (RelativeLayout) $(R.id.pen_redo);
        paintView = (PaintView) $(R.id.paintView);
        // Strokes are drawn in white at width 5 over the question page.
        paintView.setPaintColor(Color.parseColor("#FFFFFF"));
        paintView.setPaintWidth(5);
        pen_ll = (LinearLayout) $(R.id.pen_ll);
        collect_icon = (ImageView) $(R.id.collect_icon);
        collect_icon2 = (ImageView) $(R.id.collect_icon2);
        collect_text = (TextView) $(R.id.collect_text);
        answerCard_icon = (ImageView) $(R.id.answercard_icon);
        more_icon = (ImageView) $(R.id.more_icon);
        recite_icon = (ImageView) $(R.id.recite_icon);
        show_analysis_icon = (ImageView) $(R.id.show_analysis_icon);

        answerTimeTxt = (TextView) $(R.id.answer_time_text);

        sizelinetext = (TextView) $(R.id.size_line_text);
        paperInfoLl = (LinearLayout) $(R.id.paperinfo_ll);
        showSizeTxt = (TextView) $(R.id.show_size_text);
        allSizeTxt = (TextView) $(R.id.all_size_text);
        next_btn = (TextView) $(R.id.next_btn);
        next_btn.setOnClickListener(this::onClick);
        paperNameTxt = (TextView) $(R.id.paper_name);
        detailViewPager = (ViewPager) $(R.id.detail_viewpager);

        // Replaces ViewPager's private mScroller field with FixedSpeedScroller through reflection
        // to control page-change animation speed. Any reflection failure is swallowed, so the
        // pager keeps its default scroller.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(detailViewPager.getContext());
            field.set(detailViewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());

        detailViewPager.setAdapter(mFragmentPager);
        // Keeps one page on each side of the current page alive, so neighbouring fragments keep
        // their state while the user swipes.
        detailViewPager.setOffscreenPageLimit(1);
        detailViewPager.addOnPageChangeListener(this);

        //初始化分享预览
        initShareLL();
        //初始化答题卡
        answer_card_ll = (ConstraintLayout) $(R.id.answer_card_ll);
        answer_card_close = (ImageView) $(R.id.answer_card_close);
        answer_card_recyclerview = (RecyclerView) $(R.id.answer_card_recyclerview);
        answer_card_submit_btn = (LinearLayout) $(R.id.answer_card_submit_btn);
        answer_card_submit_btn.setBackgroundResource(R.drawable.question_sub_btn_bg);
        // The card grid has five columns. setAnswerCardData installs a span lookup that makes
        // group header rows span all five.
        gridLayoutManager = new GridLayoutManager(mContext, 5);
        answer_card_recyclerview.setLayoutManager(gridLayoutManager);
        gridAdapter = new AnswerGridAdapterType2(mContext);
        answer_card_recyclerview.setAdapter(gridAdapter);
        // Passes the grid position straight to scrolltoPositon as the page index without
        // animation, so it relies on the card list and the pager being in the same order.
        gridAdapter.setListener(new AnswerGridAdapterType2.IGridClickListener() {
            @Override
            public void onClick(AnswerBean bean, int position) {
                scrolltoPositon(position, false);
            }
        });

        note_count_ll = (LinearLayout) $(R.id.note_count_ll);
        note_count_ll2 = (LinearLayout) $(R.id.note_count_ll2);
        note_count_txt = (TextView) $(R.id.note_count_txt);
        note_count_txt2 = (TextView) $(R.id.note_count_txt2);

        error_delete_setting = (LinearLayout) $(R.id.error_delete_setting);
        error_delete_switch = (LinearLayout) $(R.id.error_delete_switch);
        error_delete_icon_switch = (ImageView) $(R.id.error_delete_icon_switch);

        // Tapping anywhere on the delete-settings overlay hides it again. error_more_ll in onClick
        // is what shows it.
        error_delete_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                error_delete_setting.setVisibility(View.GONE);
            }
        });

        // Each tap flips the auto-delete setting and sends it to the server through switchCheck.
        error_delete_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCheck();
            }
        });


        // This is the default photo limit until the presenter asks for another count through
        // showImagePopWindow.
        imageTakeSize = 9;
    }

    private void initTimeNotifity() {
        time_notifity_ll = (ConstraintLayout) $(R.id.time_notifity_ll);
        time_notifity_checkbox = (CheckBox) $(R.id.time_notifity_checkbox);
        // Reminders default to on. TimeHandler reads isChecked on every countdown tick, so
        // unchecking it suppresses every reminder, the time-up dialog included.
        time_notifity_checkbox.setChecked(true);
        $(R.id.time_notifity_close_ll).setOnClickListener(this);


        // The listener does nothing because the checkbox state is polled directly by TimeHandler.
        time_notifity_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    private ScrollView share_scrollview;
    private RelativeLayout share_preview_ll;

    /**
     * The share preview is an overlay that hides the pager while it is shown. Tapping it restores
     * the pager, and the two share icons capture the whole scroll content as one bitmap and pass 0
     * or 1 to WeixinUtil.shareImag.
     */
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
        // Turning off nested scrolling lets the point list scroll together with the surrounding
        // ScrollView, so it is fully drawn when the bitmap is captured.
        share_point_review.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        share_point_review.setNestedScrollingEnabled(false);
        pointAdapter = new SharePointAdapter(mContext);
        share_point_review.setAdapter(pointAdapter);

        share_preview_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_preview_ll.setVisibility(View.GONE);
                detailViewPager.setVisibility(View.VISIBLE);
            }
        });
        // getScrollViewBitmap runs on each tap, so the image always reflects the share data most
        // recently set by setShareData.
        share_icon_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(ExamDetailActivity.this).shareImag(getScrollViewBitmap(share_scrollview), 0);
            }
        });
        share_icon_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(ExamDetailActivity.this).shareImag(getScrollViewBitmap(share_scrollview), 1);
            }
        });
    }


    /**
     * Sums the heights of the ScrollView's children to get the full content height rather than the
     * visible height, then draws the view into a bitmap that size. Example: width 1080 and a child
     * 3000 tall give a 1080 by 3000 ARGB_8888 bitmap of 12,960,000 bytes. An unmeasured view has
     * size 0, and createBitmap throws on that.
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        //获取scrollview实际高度
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);//绘制图片
        //得到scrollview完整内容的图像，用于分享
        return bitmap;
    }


    /**
     * Nearly every toolbar and menu id routes into onClick. The popup buttons and
     * time_notifity_close_ll are registered separately, in initPopWindow and initTimeNotifity.
     */
    private void initClick() {
        $(R.id.show_note_ll).setOnClickListener(this);
        $(R.id.show_note_ll2).setOnClickListener(this);
        $(R.id.collect_ll).setOnClickListener(this);
        $(R.id.collect_ll2).setOnClickListener(this);
        $(R.id.right_ll_3).setOnClickListener(this);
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
        $(R.id.error_more_ll).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id. Several ids share one action, such as both collect buttons or
        // both note buttons, because each mode shows a different toolbar variant.
        switch (v.getId()) {
            case R.id.show_answer_card_ll:
            case R.id.right_ll_3:
                // Calls saveData before reading answers so the card reflects input on the current
                // page. In report mode the cells are drawn in analysis mode.
                if (answer_card_ll.getVisibility() == View.VISIBLE) {//如果是显示状态就隐藏
                    answer_card_ll.setVisibility(View.GONE);
                } else {
                    mPresenter.saveData();//重新加载数据
                    setAnswerCardData(mPresenter.getAnswer(), Show_Mode == DETAIL_MODE_EXAM_REPORT);
                    answer_card_ll.setVisibility(View.VISIBLE);
                }
                break;
            // Counts unanswered questions first and asks for confirmation when any remain; see
            // uploadAnswer.
            case R.id.answer_card_submit_btn://交卷
                uploadAnswer();
                break;
            case R.id.answer_card_close:
                if (answer_card_ll.getVisibility() == View.VISIBLE) {
                    answer_card_ll.setVisibility(View.GONE);
                }
                break;
            case R.id.back_ll:
                // Match mode submits on leaving. Nulling tHandler also stops the count-up loop,
                // because message 2 only reposts while tHandler is non-null.
                if (checkBackAble()) {
                    if (Show_Mode == DETAIL_MODE_MATCH) {
                        uploadAction();
                    }
                    if (tHandler != null) {
                        tHandler.removeMessages(0);
                        tHandler.removeMessages(1);
                        tHandler.removeMessages(2);
                        tHandler = null;
                    }
                    finish();
                }
                break;
            case R.id.delete_ll:
                mPresenter.deleteAction();
                break;
            case R.id.collect_ll:
                mPresenter.collAction();
                break;
            case R.id.collect_ll2:
                mPresenter.collAction();
                break;
            case R.id.recite_ll:
                mPresenter.reciteAction();
                break;
            case R.id.show_note_ll:
                mPresenter.enterNoteAction();
                break;
            case R.id.show_note_ll2:
                mPresenter.enterNoteAction();
                break;
            case R.id.recite_ll_2:
                mPresenter.reciteAction();
                break;
            case R.id.show_analysis_ll:
                mPresenter.reciteAction();
                break;
            case R.id.answercard_ll:
                // Jumps without animation to the last page the adapter holds.
                detailViewPager.setCurrentItem(mFragmentPager.getCount() - 1, false);
                break;
            case R.id.download_pdf_ll:
                pdfDownAction();
                break;
            case R.id.deletenote_ll:
                mPresenter.deleteAction();
                break;
            case R.id.error_more_ll:
                error_delete_setting.setVisibility(View.VISIBLE);
                break;
            case R.id.more_ll:
                time_notifity_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.time_notifity_close_ll:
                time_notifity_ll.setVisibility(View.GONE);
                break;
            case R.id.dialog_coll:
                // The three menu entries open QuestionCollAndErrorActivity with 1, 2 and 3 for
                // collections, errors and notes, and each closes the moremore_ll menu.
                QuestionCollAndErrorActivity.start(mContext, 1);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                break;
            case R.id.dialog_error:
                QuestionCollAndErrorActivity.start(mContext, 2);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                break;
            case R.id.dialog_feedback:
                FankuiActivity.start(this, mPresenter.getShowSubject().getSubjectId());
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                break;
            case R.id.dialog_note:
                QuestionCollAndErrorActivity.start(mContext, 3);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                break;
            // Hides the title bar with INVISIBLE rather than GONE, so the layout keeps its space
            // while the paint overlay is shown.
            case R.id.pen_ll:
                findViewById(R.id.title_container_rl).setVisibility(View.INVISIBLE);
                findViewById(R.id.paint_llll).setVisibility(View.VISIBLE);
                // The 200 ms delay gives the newly visible overlay a layout pass before PaintView
                // re-reads its size in onGlobalLayout.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        paintView.onGlobalLayout();
                    }
                }, 200);
                break;
            case R.id.question_feedback_ll:
                FankuiActivity.start(this, mPresenter.getShowSubject().getSubjectId());
                more_tag_ll.setVisibility(View.GONE);
                break;
            case R.id.question_pdf_down_ll:
                pdfDownAction();
                more_tag_ll.setVisibility(View.GONE);
                break;
            // Shows the share preview in place of the pager. The preview's own click listener
            // undoes this.
            case R.id.share_ll:
                share_preview_ll.setVisibility(View.VISIBLE);
                detailViewPager.setVisibility(View.GONE);
                break;
            case R.id.take_photo_ll:
                // On API 33 and above the system camera app is used with a FileProvider file;
                // below that EasyPhotos drives the camera. Both run only after the camera
                // permission callback.
                PermissionsUtils.requestCameraPermission(this, () -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        onUserSystemToCamera();
                    } else {
                        onUserEasyPhotoToCamera();
                    }
                });
                // The popup closes at once, before the permission dialog or camera returns,
                // because the chosen action continues in its own callback.
                mPopupWindow.dismiss();
                break;
            case R.id.from_album_ll:
                // The album allows up to imageTakeSize photos. Selected photos reach the page
                // through an EventBus MessageEvent of type TYPE_ADD_PIC rather than a return
                // value.
                PermissionsUtils.requestImagesPermission(this, () -> {
                    EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                            .setCount(imageTakeSize)
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    // Each uri is nulled before Gson serialises the list, so the
                                    // posted JSON carries only the plain fields such as the file
                                    // path. An empty selection posts nothing.
                                    if (photos != null && !photos.isEmpty()) {
                                        for (int i = 0; i < photos.size(); i++) {
                                            photos.get(i).uri = null;
                                        }
                                        MessageEvent event = new MessageEvent(MessageEvent.TYPE_ADD_PIC, new Gson().toJson(photos));
                                        EventBus.getDefault().post(event);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                });
                mPopupWindow.dismiss();
                break;
            case R.id.cancel_ll:
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 使用拍照 并添加
     */
    private void onUserSystemToCamera() {
        // Proceeds only when some app can handle ACTION_IMAGE_CAPTURE. The target file is created
        // first, and a failure to create it returns silently. currentPhotoFile is kept in a field
        // because the result arrives later in takePictureLauncher's callback.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                currentPhotoFile = createImageFile();
                if (currentPhotoFile == null) return;
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }
            // Use FileProvider to get a content URI
            currentPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", currentPhotoFile);
            // With EXTRA_OUTPUT the camera writes the full image to this content URI, so the
            // result intent's data is not needed; handlePhotoResult reads the file. The authority
            // must match a provider declared in the manifest, or getUriForFile throws.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 使用ActivityResult API
            takePictureLauncher.launch(takePictureIntent);
        }
    }

    /**
     * Names the file with a JPEG_ prefix, the current yyyyMMdd_HHmmss timestamp, and the random
     * suffix that createTempFile adds, inside the app's external Pictures directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    private File currentPhotoFile;
    private Uri currentPhotoUri;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. Only RESULT_OK is handled, so a cancelled capture leaves an empty
     * temp file unused.
     */
    private final ActivityResultLauncher<Intent> takePictureLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // 拍照成功，处理图片
                            handlePhotoResult();
                        }
                    }
            );

    /**
     * Posts the captured photo only if the file exists, which guards against the camera returning
     * OK without writing the file.
     */
    private void handlePhotoResult() {
        // 确保文件存在
        if (currentPhotoFile != null && currentPhotoFile.exists()) {
            String imagePath = currentPhotoFile.getAbsolutePath();
            // 将拍摄的图片作为已选图片发送出去
            ArrayList<Photo> photos = new ArrayList<>();
            // Builds one Photo from the file name and path. The uri argument is null and the
            // remaining numeric and string arguments are zero or empty, so the receiver reads only
            // the name and path.
            photos.add(new Photo(currentPhotoFile.getName(), null, currentPhotoFile.getPath(), 0, 0, 0, 0, 0, 0, ""));

            if (photos != null && !photos.isEmpty()) {
                for (int i = 0; i < photos.size(); i++) {
                    photos.get(i).uri = null;
                }
                MessageEvent event = new MessageEvent(MessageEvent.TYPE_ADD_PIC, new Gson().toJson(photos));
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Takes the same posting route as the album path: uri is cleared, the list goes out as JSON in
     * a TYPE_ADD_PIC event, and a cancel does nothing.
     */
    private void onUserEasyPhotoToCamera() {
        EasyPhotos.createCamera(this, true).setFileProviderAuthority("com.galtelor.onlinecourse.fileprovider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        if (photos != null && !photos.isEmpty()) {
                            for (int i = 0; i < photos.size(); i++) {
                                photos.get(i).uri = null;
                            }
                            MessageEvent event = new MessageEvent(MessageEvent.TYPE_ADD_PIC, new Gson().toJson(photos));
                            EventBus.getDefault().post(event);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Built once and reused. The dismiss listener restores full window alpha, undoing the 0.5 dim
     * that showPopView applies.
     */
    private void initPopWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_choice_image_view, null);
        popView.findViewById(R.id.take_photo_ll).setOnClickListener(this);
        popView.findViewById(R.id.from_album_ll).setOnClickListener(this);
        popView.findViewById(R.id.cancel_ll).setOnClickListener(this);
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background is what lets setOutsideTouchable dismiss the popup on older
        // Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * Anchored to the activity root at the bottom and stretched across the full width.
     */
    private void showPopView() {
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_container_rl), Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    //设置窗口的透明度
    public void backgroundAlpha(float f) {
        // Changes the alpha of the whole activity window, which dims everything behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Rows whose paper id is "99999" are group headers in the answer list, not questions, so they
     * are neither sent nor counted. Example: 12 rows with 2 headers and 3 blank answers give
     * UnSize 3, and the confirmation dialog reports 3 unfinished questions.
     */
    private void uploadAnswer() {
        List<AnswerBean> answerBeanList = getAnswer();
        List<AnswerBean> finalList = new ArrayList<>();
        int UnSize = 0;
        if (answerBeanList != null && !answerBeanList.isEmpty()) {
            //去掉paperId为99999的分组项
            for (AnswerBean bean : answerBeanList) {
                if (!bean.getPaperId().equals("99999")) {
                    finalList.add(bean);
                    if (StringUtil.isEmpty(bean.getAnswer())) {
                        UnSize++;
                    }
                }
            }
        }
        // With every question answered it submits at once; otherwise it asks for confirmation
        // first, and only a confirm reaches uploadAction.
        if (UnSize > 0) {
            showUploadDialog(UnSize);
        } else {
            uploadAction();
        }
    }

    /**
     * Both flags come from the intent and are used only to build ShareAnalysisPresenter.
     */
    private boolean fromOutApp = false;
    private boolean fromSearch = false;

    /**
     * Both the answer-card submit and the time-up dialogs end up here. Marking, re-marking and
     * home-point modes have request shapes of their own, so they branch off before any shared
     * state is touched.
     */
    private void uploadAction() {
        if (Show_Mode == DETAIL_MODE_CORRECT) {
            uploadMarkAction();
            return;
        }else if(Show_Mode == DETAIL_MODE_CORRECT_RE){
            reloadMarkAction();
            return;
        }

        if (Show_Mode == DETAIL_MODE_HOME_POINT) {
            uploadActionForzjxl();
            return;
        }

        // Re-applies the paper ids before the presenter's exam paper id is read a few lines below.
        mPresenter.setPaperId(paperId);
        mPresenter.setPaperIds(exampaperIdS);
        if (tHandler != null) {
            tHandler.removeMessages(0);
            tHandler.removeMessages(1);
            tHandler = null;
        }

        // The guard stays false for the whole request. Failure paths set it back to true, while
        // success paths close the screen or show the success dialog, so a second tap during or
        // after a successful send only shows the uploading toast.
        if (!clickAble) {
            Toast.makeText(mContext, "正在上传", Toast.LENGTH_LONG).show();
            return;
        }
        clickAble = false;
        List<AnswerBean> answerBeanList = getAnswer();
        List<AnswerBean> finalList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("courseType", courseType);
        map.put("courseId", courseId);
        map.put("examPaperId", mPresenter.getExamPaperId());
        if (!StringUtil.isEmpty(modelName)) {
            map.put("modelName", modelName);
        }
        //去掉paperId为99999的分组项
        for (AnswerBean bean : answerBeanList) {
            if (!bean.getPaperId().equals("99999")) {
                finalList.add(bean);
            }
        }
        // If no questions remain, nothing is sent and clickAble is set back.
        if (finalList.size() == 0) {
            clickAble = true;
            return;
        }
        // Per-answer use times are in milliseconds. Each is added to the total and then rewritten
        // in place as whole seconds. Example: 1500 ms and 2700 ms sum to 4200, giving a total of 4
        // s, while the beans hold 1 s and 2 s.
        long longtime = 0;
        for (AnswerBean bean : finalList) {
            longtime = longtime + bean.getUseTime();
            bean.setUseTime(bean.getUseTime() / 1000);
        }
        long time = longtime / 1000;
        //限时进入练习
        if (limitType) {
            // Timed practice replaces the summed answer time with wall-clock seconds since the
            // first-entry time cached in onCreate, so leaving and reopening the paper does not
            // reset the clock.
            String enterTimeS = ACacheDataUtil.getInstance().getStringData("995_" + ACacheDataUtil.getInstance().getMemberId() + "_" + paperId);
            enterTime = Long.parseLong(enterTimeS);
            time = (int) (((new Date()).getTime() - enterTime) / 1000);
        }
        map.put("useTime", time);
        map.put("answerList", finalList);
        String jsonSTr = JSON.toJSONString(map);
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("data", jsonSTr);
        // This object is what is actually sent. Its examPaperId comes from getPaperId, which is
        // paperId, not from the presenter's exam paper id.
        OnSubmitAnswerReq osa = new OnSubmitAnswerReq();
        osa.setCourseId(courseId);
        osa.setCourseType(courseType);
        osa.setUseTime(time);
        osa.setModelName(modelName);
        osa.setExamPaperId(getPaperId());
        osa.setAnswerList(finalList);
        // The progress dialog is non-cancellable; the response branches below dismiss it.
        DialogMaker.showProgressDialog(this, "交卷中...", false);
        String presenterFunctionId = NetFunctionIdUtil.QUESTION_UPLOAD_ANSWER;
        Gson gson = new Gson();
        String s = gson.toJson(osa);
        LogUtil.e("交卷：" + s);
        // Limit mode and normal mode call different endpoints and handle success differently:
        // limit mode shows a success dialog, and normal mode opens the report and finishes.
        if (limitType) {
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onAnswerNew995(catelogid1, osa).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult<ExamAnswerResultBean>>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // Asks for exactly one item because each of these requests produces a
                            // single response.
                            s.request((long) 1);
                        }

                        @Override
                        public void onNext(BaseHttpResult<ExamAnswerResultBean> baseHttpResult) {
                            DialogMaker.dismissProgressDialog();
                            // The success dialog can only be closed by its button, which also
                            // finishes the activity, so clickAble does not need resetting on this
                            // path.
                            if (baseHttpResult.isSuccess()) {
                                showSuccessDialog();
                            } else {
                                clickAble = true;
                                Toast.makeText(mContext, "交卷错误: " + baseHttpResult.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            DialogMaker.dismissProgressDialog();
                            clickAble = true;
                            Toast.makeText(mContext, "交卷失败，请重试", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onComplete() {

                        }


                    });
        } else {
            // Normal submission. Its success path removes the locally cached answers, so reopening
            // this paper does not offer to resume.
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onAnswerNew(catelogid1, osa).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult<ExamAnswerResultBean>>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request((long) 1);
                        }

                        @Override
                        public void onNext(BaseHttpResult<ExamAnswerResultBean> baseHttpResult) {
                            // Only a success result leads to the report screen. A failure keeps
                            // the screen open, re-enables submitting and shows the server message.
                            if (baseHttpResult.isSuccess()) {
                                try {
                                    DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The report opens only when the server returns a serelation id.
                                // The activity finishes in both cases.
                                String sebsrelationid = baseHttpResult.getData().getSeRelationId();
                                if (!StringUtil.isEmpty(sebsrelationid)) {
                                    if (getIntent().getBooleanExtra("isLNZT", false)) {
                                        NewQuestionReportActivity.startFromLNZT(ExamDetailActivity.this.mContext, ExamDetailActivity.this.catelogid1, ExamDetailActivity.this.mPresenter.getExamPaperId(), sebsrelationid, ExamDetailActivity.this.catelog);
                                    } else {
                                        NewQuestionReportActivity.start(ExamDetailActivity.this.mContext, ExamDetailActivity.this.catelogid1, ExamDetailActivity.this.mPresenter.getExamPaperId(), sebsrelationid, ExamDetailActivity.this.catelog);
                                    }
                                }
                                finish();
                            } else {
                                DialogMaker.dismissProgressDialog();
                                // Re-enables submitting so the user can retry after a server-side
                                // error.
                                clickAble = true;
                                Toast.makeText(mContext, "交卷错误: " + baseHttpResult.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        //获得数据失败
                        @Override
                        public void onError(Throwable t) {
                            DialogMaker.dismissProgressDialog();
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
     * Shared re-entry guard for all four upload paths; true means no upload is in flight.
     */
    private boolean clickAble = true;


    /**
     * Home-point submission. It sends a raw JSON body to getSubjectAnswer and opens
     * ZjxlQuestionReportActivity with the returned report serialised as JSON.
     */
    private void uploadActionForzjxl() {
        if (tHandler != null) {
            tHandler.removeMessages(0);
            tHandler.removeMessages(1);
            tHandler = null;
        }

        if (!clickAble) {
            Toast.makeText(mContext, "正在上传", Toast.LENGTH_LONG).show();
            return;
        }
        clickAble = false;
        List<AnswerBean> answerBeanList = getAnswer();
        List<AnswerBean> finalList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("courseType", courseType);
        map.put("courseId", courseId);
        map.put("examPaperId", mPresenter.getExamPaperId());
        //去掉paperId为99999的分组项
        for (AnswerBean bean : answerBeanList) {
            if (!bean.getPaperId().equals("99999")) {
                // Every answer gets paperId as its pointId, which in this mode holds the ids
                // passed to startForPoint.
                bean.setPointId(paperId);
                finalList.add(bean);
            }

        }
        if (finalList.size() == 0) return;
        long longtime = 0;
        for (AnswerBean bean : finalList) {
            longtime = longtime + bean.getUseTime();
            bean.setUseTime(bean.getUseTime() / 1000);
        }
        long time = longtime / 1000;
        //限时进入练习
        if (limitType) {
            String enterTimeS = ACacheDataUtil.getInstance().getStringData("995_" + ACacheDataUtil.getInstance().getMemberId() + "_" + paperId);
            enterTime = Long.parseLong(enterTimeS);
            time = (int) (((new Date()).getTime() - enterTime) / 1000);
        }
        map.put("useTime", time);
        map.put("answerList", finalList);
        String jsonSTr = JSON.toJSONString(map);
        // Sends the fastjson string as the request body with an explicit JSON media type, unlike
        // uploadAction, which hands an object to the API service.
        RequestBody requestBody = RequestBody.Companion.create(jsonSTr, MediaType.Companion.parse("application/json;charset=utf-8"));
        DialogMaker.showProgressDialog(this, "交卷中...", false);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).getSubjectAnswer(catelogid1, requestBody).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamReportBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request((long) 1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamReportBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        clickAble = true;
                        // The guard is reset before the result is checked. On success the activity
                        // finishes, and on failure the server message is shown centred.
                        if (baseHttpResult.isSuccess()) {
                            Gson gson = new Gson();
                            String str = gson.toJson(baseHttpResult.getData());
                            if (!StringUtil.isEmpty(str)) {
                                ZjxlQuestionReportActivity.start(mContext, catelogid1, mPresenter.getExamPaperId(), gson.toJson(baseHttpResult.getData()));
                            }

                            finish();
                        } else {
                            ToastHelper.showToastCenterLong(mContext, baseHttpResult.getMessage());
                        }
                    }

                    //获得数据失败
                    @Override
                    public void onError(Throwable t) {
                        clickAble = true;
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToastCenterLong(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }


    /**
     * Marking submission. Each answer string holds a JSON array that Gson maps onto
     * UploadImageBean, and only each item's getNetUrl() value is sent. A null or empty answer
     * makes fromJson return null, which leaves that question with an empty image list.
     */
    private void uploadMarkAction() {
        if (tHandler != null) {
            tHandler.removeMessages(0);
            tHandler.removeMessages(1);
            tHandler = null;
        }

        if (!clickAble) {
            Toast.makeText(mContext, "正在上传", Toast.LENGTH_LONG).show();
            return;
        }
        clickAble = false;
        List<AnswerBean> answerBeanList = getAnswer();
        List<MarkUploadBean> finalList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // Marking requests carry pid, useTime and answerList only; there is no course or paper id.
        map.put("pid", pid);
        long longtime = 0;
        //去掉paperId为99999的分组项
        for (AnswerBean bean : answerBeanList) {
            if (!bean.getPaperId().equals("99999")) {
                MarkUploadBean markUploadBean = new MarkUploadBean();
                markUploadBean.setSortId(bean.getSortId());
                markUploadBean.setSubjectId(bean.getSubjectId());
                longtime = longtime + bean.getUseTime();
                markUploadBean.setUseTime(bean.getUseTime() / 1000);
                ArrayList<String> imageUrls = new ArrayList<>();
                Gson gson = new Gson();
                List<UploadImageBean> imageList = gson.fromJson(bean.getAnswer(), new TypeToken<List<UploadImageBean>>() {
                }.getType());
                if (imageList != null) {
                    for (UploadImageBean ub : imageList) {
                        imageUrls.add(ub.getNetUrl());
                    }
                }
                markUploadBean.setImageList(imageUrls);
                finalList.add(markUploadBean);
            }

        }
        // Total seconds come from the same millisecond sum as in uploadAction, divided once at the
        // end.
        long time = longtime / 1000;
        if (finalList.size() == 0) return;
        map.put("useTime", time);
        map.put("answerList", finalList);
        String jsonSTr = JSON.toJSONString(map);
        DialogMaker.showProgressDialog(this, "交卷中...", false);
        // Posts to a different service host than the answer uploads, with the JSON string passed
        // directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onAddMarkingAnswer(jsonSTr).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request((long) 1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        clickAble = true;
                        // On success, checkUserIsAttention decides whether to show the follow
                        // dialog before the screen closes; see below.
                        if (baseHttpResult.isSuccess()) {
                            ToastHelper.showToastCenterLong(mContext, "交卷成功");
                            checkUserIsAttention();
                        } else {
                            ToastHelper.showToastCenterLong(mContext, baseHttpResult.getMessage());
                        }
                    }

                    //获得数据失败
                    @Override
                    public void onError(Throwable t) {
                        clickAble = true;
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToastCenterLong(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    /**
     * Re-marking. It builds the same image-URL list as uploadMarkAction but sends it through
     * ExamPresenter.updateMarkingAnswer with a callback instead of an Rx subscription, and without
     * a progress dialog.
     */
    private void reloadMarkAction() {
        if (tHandler != null) {
            tHandler.removeMessages(0);
            tHandler.removeMessages(1);
            tHandler = null;
        }

        if (!clickAble) {
            Toast.makeText(mContext, "正在上传", Toast.LENGTH_LONG).show();
            return;
        }
        clickAble = false;
        List<AnswerBean> answerBeanList = getAnswer();
        List<MarkUploadBean> finalList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // Identifies which existing marking is being replaced.
        map.put("answerId", answerid);
        // Falls back to paperId when no pid was passed in the intent.
        if(!StringUtil.isEmpty(pid)){
            map.put("pid", pid);
        }else{
            map.put("pid", paperId);
        }
        long longtime = 0;
        //去掉paperId为99999的分组项
        for (AnswerBean bean : answerBeanList) {
            if (!bean.getPaperId().equals("99999")) {
                MarkUploadBean markUploadBean = new MarkUploadBean();
                markUploadBean.setSortId(bean.getSortId());
                markUploadBean.setSubjectId(bean.getSubjectId());
                longtime = longtime + bean.getUseTime();
                markUploadBean.setUseTime(bean.getUseTime() / 1000);
                ArrayList<String> imageUrls = new ArrayList<>();
                Gson gson = new Gson();
                List<UploadImageBean> imageList = gson.fromJson(bean.getAnswer(), new TypeToken<List<UploadImageBean>>() {
                }.getType());
                if (imageList != null) {
                    for (UploadImageBean ub : imageList) {
                        imageUrls.add(ub.getNetUrl());
                    }
                }
                markUploadBean.setImageList(imageUrls);
                finalList.add(markUploadBean);
            }

        }
        long time = longtime / 1000;
        if (finalList.size() == 0) return;
        map.put("useTime", time);
        map.put("answerList", finalList);
        String jsonSTr = JSON.toJSONString(map);
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("data", jsonSTr);
        // Both outcomes reset clickAble. Only success goes on to checkUserIsAttention, which
        // finishes the activity.
        new ExamPresenter().updateMarkingAnswer(jsonSTr, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String message) {
                clickAble = true;
                ToastHelper.showToastCenterLong(mContext, "修改成功");
                checkUserIsAttention();
            }

            @Override
            public void onFailed(String errorMsg) {
                clickAble = true;
                ToastHelper.showToastCenterLong(mContext, "修改失败");
            }
        });

    }


    /**
     * Non-cancellable, so the only way out is its button, which closes both the dialog and the
     * activity.
     */
    private void showSuccessDialog() {
        Dialog dialog = new Dialog(mContext, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_open_finish_4);
        dialog.setCancelable(false);//能否取消
        dialog.setCanceledOnTouchOutside(false);//点击外部能否关闭
        TextView calcelTxt = (TextView) dialog.findViewById(R.id.tv_cancel);
        calcelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void getExamReport(String examPaperId, String seId) {
        Map<String, String> treeMap = new LinkedHashMap<>();
        treeMap.put("exampaperid", examPaperId);
        treeMap.put("serelationid", seId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onExamReport("", examPaperId, seId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamReportBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request((long) 1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamReportBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {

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
     * Asks the server whether a document exists for this paperId. Success opens the download list;
     * a failed result offers the VIP dialog with the "vipid" extra. Network errors are ignored.
     */
    private void pdfDownAction() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCurrJobDoc(paperId, "", "").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<DownLoadListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request((long) 1);
                    }


                    @Override
                    public void onNext(BaseHttpResult<DownLoadListBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        // The returned DownLoadListBean is not read; only the success flag matters
                        // here.
                        if (baseHttpResult.isSuccess()) {
                            DownLoadListActivity.start(mContext, paperId, "", "");
                        } else {
                            openVip(getIntent().getStringExtra("vipid"));
                        }
                    }

                    //获得数据失败
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }

    /**
     * Cancellable. The confirm button opens the VIP centre with the given id and closes the
     * dialog.
     */
    private void openVip(String id) {
        Dialog dialog = new Dialog(mContext, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_open_vip);
        dialog.setCancelable(true);//能否取消
        dialog.setCanceledOnTouchOutside(true);//点击外部能否关闭
        TextView deleteTxt = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView calcelTxt = (TextView) dialog.findViewById(R.id.tv_cancel);
        deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipCenterActivity.start(mContext, id);
                dialog.dismiss();
            }
        });
        calcelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setPaperName(final String paperName) {
        // Presenters may call these view methods from any thread. runOnUiThread runs immediately
        // on the main thread and posts otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                paperNameTxt.setText(paperName);
            }
        });
    }

    /**
     * setPaperSize and setShowSize both drive moreLl's visibility, so whichever is called last
     * decides it.
     */
    @Override
    public void setPaperSize(final String size, final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allSizeTxt.setText(size);
                moreLl.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void setShowSize(final String size, final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSizeTxt.setText(size);
                moreLl.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * Pauses shared audio playback whenever the screen leaves the foreground; onDestroy releases
     * it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayer.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        // Timers are stopped and pending mainHandler callbacks cleared so that nothing touches
        // views after destruction. Audio is released last.
        super.onDestroy();
        Log.i("postTime", "onDestroy");
        // Queues a final report of the seconds since the last periodic one. It is processed after
        // this method returns.
        dataHandler.sendEmptyMessage(3);
        if (tHandler != null) {
            tHandler.removeMessages(0);
            tHandler.removeMessages(1);
            tHandler = null;
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        AudioPlayer.getInstance().release();
    }

    @Override
    public List<AnswerBean> getAnswer() {
        return mPresenter.getAnswer();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key repeats the back_ll logic. It returns false while the finish
        // dialog is waiting for a choice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkBackAble()) {
                if (Show_Mode == DETAIL_MODE_MATCH) {
                    uploadAction();
                }
                if (tHandler != null) {
                    tHandler.removeMessages(0);
                    tHandler.removeMessages(1);
                    tHandler = null;
                }
                finish();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when leaving needs no confirmation. When the presenter's backAction asks for a
     * check, an empty answer list clears presenter data and allows leaving, while any answers show
     * showFinishDialog and block it.
     */
    private boolean checkBackAble() {
        List<AnswerBean> answerBeanList = mPresenter.getAnswer();
        // When backAction returns false the screen closes without cleanData, so presenter state is
        // kept as is.
        if (mPresenter.backAction()) {
            if (answerBeanList == null || answerBeanList.isEmpty() || answerBeanList.size() <= 0) {
                mPresenter.cleanData();
                return true;
            } else {
                showFinishDialog();
                return false;
            }
        }
        return true;
    }

    /**
     * The limit-mode layout differs only in its content. tv_delete confirms leaving by stopping
     * timers, clearing presenter data and finishing.
     */
    private void showFinishDialog() {
        Dialog dialog = new Dialog(mContext, R.style.theme_dialog);
        if (limitType) {
            dialog.setContentView(R.layout.dialog_open_finish_2);
        } else {
            dialog.setContentView(R.layout.dialog_open_finish);
        }

        dialog.setCancelable(true);//能否取消
        dialog.setCanceledOnTouchOutside(true);//点击外部能否关闭
        TextView deleteTxt = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView calcelTxt = (TextView) dialog.findViewById(R.id.tv_cancel);
        deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (tHandler != null) {
                    tHandler.removeMessages(0);
                    tHandler.removeMessages(1);
                    tHandler = null;
                }
                mPresenter.cleanData();
                finish();
            }
        });
        calcelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showAnalysis() {
        // Stops only the countdown and, unlike the exit paths, keeps tHandler, so a count-up in
        // the marking modes continues.
        mPresenter.showAnalysis();
        if (tHandler != null) {
            tHandler.removeMessages(0);
            tHandler.removeMessages(1);
        }
    }

    /**
     * The message reads "you still have N questions unfinished; submit anyway?". Confirming calls
     * uploadAction directly, skipping the unanswered count.
     */
    private void showUploadDialog(int remain) {
        Dialog dialog = new Dialog(mContext, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_open_finish_3);
        dialog.setCancelable(true);//能否取消
        dialog.setCanceledOnTouchOutside(true);//点击外部能否关闭
        TextView textView = (TextView) dialog.findViewById(R.id.text);
        textView.setText("您还有" + remain + "道题目未完成，是否确认交卷");
        TextView deleteTxt = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView calcelTxt = (TextView) dialog.findViewById(R.id.tv_cancel);
        deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadAction();
                dialog.dismiss();
            }
        });
        calcelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Holds the message of the most recently shown reminder. Each reminder dialog's submit button
     * reads this field, not its own message.
     */
    private String showTimeMsg = "";

    /**
     * Non-cancellable, so one of its buttons must be pressed. Reminder dialogs show only the
     * submit row. At time-up, mode 15 and match mode show the submit row, which uploads, and other
     * modes show the end row, where tv_cancel uploads and tv_delete only dismisses.
     */
    private void showNotifityDialog(String msg) {
        this.showTimeMsg = msg;
        Dialog dialog = new Dialog(mContext, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_open_finish_5);
        dialog.setCancelable(false);//能否取消
        dialog.setCanceledOnTouchOutside(false);//点击外部能否关闭
        TextView msgTxt = (TextView) dialog.findViewById(R.id.msg_txt);
        TextView calcelTxt = (TextView) dialog.findViewById(R.id.text);

        LinearLayout submit_btn_ll = (LinearLayout) dialog.findViewById(R.id.submit_btn_ll);
        LinearLayout end_btn_ll = (LinearLayout) dialog.findViewById(R.id.end_btn_ll);
        TextView submit_btn = (TextView) dialog.findViewById(R.id.submit_btn);
        // Uploads only for the time-up message, so on an ordinary reminder the same button just
        // closes the dialog.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TIME_END.equals(showTimeMsg)) {
                    uploadAction();
                }
                dialog.dismiss();
            }
        });

        TextView deleteTxt = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView cancelTxt = (TextView) dialog.findViewById(R.id.tv_cancel);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadAction();
                dialog.dismiss();
            }
        });
        deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        msgTxt.setText(msg);

        // The secondary text is hidden only at time-up. INVISIBLE keeps the dialog the same size
        // for both cases.
        if (TIME_END.equals(msg)) {
            calcelTxt.setVisibility(View.INVISIBLE);
            if (Show_Mode == DETAIL_MODE_EXAM_EMO_MODE || Show_Mode == DETAIL_MODE_MATCH) {
                submit_btn_ll.setVisibility(View.VISIBLE);
                end_btn_ll.setVisibility(View.INVISIBLE);
            } else {
                submit_btn_ll.setVisibility(View.INVISIBLE);
                end_btn_ll.setVisibility(View.VISIBLE);
            }
        } else {
            calcelTxt.setVisibility(View.VISIBLE);
            end_btn_ll.setVisibility(View.INVISIBLE);
            submit_btn_ll.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }

    /**
     * Non-cancellable because loading has not started yet. tv_delete starts the presenter, while
     * tv_cancel deletes the answers cached for paperId and leaves the screen.
     */
    private void showResetDialog() {
        Dialog dialog = new Dialog(mContext, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_open_finish_6);
        dialog.setCancelable(false);//能否取消
        dialog.setCanceledOnTouchOutside(false);//点击外部能否关闭
        TextView deleteTxt = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView cancelTxt = (TextView) dialog.findViewById(R.id.tv_cancel);
        // Deletion errors are only printed; the screen closes either way.
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DataBaseService.getInstance().deleteMyAnswerByPaperId(paperId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                finish();
            }
        });
        deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onStart();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The flag chooses between an animated page change and an instant jump.
     */
    @Override
    public void scrolltoPositon(final int position, final boolean ViewPagerIsScroll) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detailViewPager.setCurrentItem(position, ViewPagerIsScroll);
            }
        });
    }

    @Override
    public String getPaperId() {
        return paperId;
    }

    //是否收藏
    @Override
    public void showColl(final boolean coll) {
        // Switches the icon and label between the collected and not-collected states. showColl2
        // updates only the second toolbar variant's icon.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                collect_icon.setBackgroundResource(coll ? R.drawable.question_icon_colled : R.drawable.question_icon_coll);
                collect_text.setText(coll ? "取消收藏" : "收藏");
            }
        });
    }

    //是否收藏
    @Override
    public void showColl2(final boolean coll) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                collect_icon2.setBackgroundResource(coll ? R.drawable.question_icon_colled : R.drawable.question_icon_coll);
            }
        });
    }

    @Override
    public void showWrong(final ExamAnswerResultBean bean) {
        // Forwards the result to the presenter without touching any view.
        mPresenter.setWrongData(bean);
    }

    @Override
    public void showCollectLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.collect_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showCollectLl2(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.collect_ll2).setVisibility(show ? View.VISIBLE : View.GONE);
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
    public void showAnalysisLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.show_analysis_ll).setVisibility(show ? View.VISIBLE : View.GONE);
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
    public void showTimeLl(final boolean show) {

    }

    @Override
    public void showZanLL(final boolean show) {

    }

    @Override
    public void showAll() {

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
    public void showPenLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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

    private String isDelete = "";

    @Override
    public boolean isDelete() {
        // True only when the config value is exactly "1". The field starts empty, so this is false
        // until getDeleteConfig or switchCheck sets it.
        return isDelete.equals("1");
    }

    @Override
    public void showErrorMoreLL(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.error_more_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showNoteLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.show_note_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showNoteLl2(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.show_note_ll2).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showToolLl(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.tool_ll).setVisibility(show ? View.VISIBLE : View.GONE);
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
    public void showReciteIcon(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recite_icon.setBackgroundResource(show ? R.drawable.question_recite_mode_on : R.drawable.question_recite_mode_off);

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
    public void Toast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(message);
            }
        });
    }


    @Override
    public void setFragments(final ArrayList<Fragment> fragments) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces every page and returns to the first page without animation.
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

    /**
     * Returns null only if the adapter was never built. initView creates it during onCreate.
     */
    @Override
    public ArrayList<Fragment> getFragments() {
        if (mFragmentPager != null) {
            return mFragmentPager.getmFragments();
        }
        return null;
    }

    @Override
    public int getShowMode() {
        return Show_Mode;
    }

    @Override
    public boolean needCache() {
        return mPresenter.needCache();
    }

    @Override
    public void setShareData(final ShareDataBean bean) {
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
    public void scrollToNext() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the last page this opens the answer card instead of moving. The following
                // setCurrentItem is still called, but ViewPager clamps an index past the end to
                // the last page.
                if (detailViewPager.getCurrentItem() >= mFragmentPager.getCount() - 1) {
                    setAnswerCardData(mPresenter.getAnswer(), false);
                    answer_card_ll.setVisibility(View.VISIBLE);
                }
                detailViewPager.setCurrentItem(detailViewPager.getCurrentItem() + 1, true);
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
    public boolean isVipVideo() {
        return isVipVideo;
    }

    @Override
    public boolean isVipTxt() {
        return isVipTxt;
    }

    @Override
    public String getPointSubjectId() {
        return getIntent().getStringExtra("pointSubjectId");
    }

    @Override
    public boolean showAllAnalysis() {
        return getIntent().getBooleanExtra("isAllAnalysis", false);
    }

    @Override
    public void setTimeRecordStatus(boolean isStart) {
        // Touches only message 0, so the countdown (1) and count-up (2) keep running whatever is
        // passed. Nothing happens while tHandler is null.
        if (tHandler != null) {
            if (isStart) {
                tHandler.removeMessages(0);
                tHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                tHandler.removeMessages(0);
            }
        }
    }

    //切换解析模式图标
    @Override
    public void showAnalysisModeIcon(final boolean mode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Glide refuses to start a load for a destroyed activity, so the check avoids an
                // exception when the callback arrives late. skipMemoryCache forces the icon to be
                // decoded again.
                if (!isDestroyed()) {
                    Glide.with(mContext).asBitmap().load(mode ? R.drawable.question_icon_answer_show : R.drawable.question_icon_answer).skipMemoryCache(true).into(ExamDetailActivity.this.show_analysis_icon);
                }
            }
        });
    }

    @Override
    public void exChangeModeTv(String mode) {
        // "0" highlights tvBeiti and "1" highlights tvExam; any other value leaves both unchanged.
        // This runs on the calling thread with no runOnUiThread, so callers must already be on the
        // main thread.
        if (mode.equals("0")) {
            tvBeiti.setBackgroundResource(R.drawable.bg_queston_checked);
            tvBeiti.setTextColor(Color.parseColor("#333333"));
            tvExam.setBackground(null);
            tvExam.setTextColor(Color.parseColor("#999999"));
        } else if (mode.equals("1")) {
            tvExam.setBackgroundResource(R.drawable.bg_queston_checked);
            tvExam.setTextColor(Color.parseColor("#333333"));
            tvBeiti.setTextColor(Color.parseColor("#999999"));
            tvBeiti.setBackground(null);
        }
    }

    @Override
    public void setAnswerCardData(List<AnswerBean> finalList, boolean isAna) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // More than 40 cells switch the card to 580 dp tall; 40 or fewer use 437 dp.
                // Example: 41 entries, headers included, give 580 dp.
                if (finalList != null && finalList.size() > 40) {
                    ViewGroup.LayoutParams layoutParams = answer_card_llll.getLayoutParams();
                    ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) layoutParams;
                    layoutParams1.height = HomeMultipleTagAdapter.dip2px(mContext, 580);
                    answer_card_llll.setLayoutParams(layoutParams1);
                } else {
                    ViewGroup.LayoutParams layoutParams = answer_card_llll.getLayoutParams();
                    ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) layoutParams;
                    layoutParams1.height = HomeMultipleTagAdapter.dip2px(mContext, 437);
                    answer_card_llll.setLayoutParams(layoutParams1);
                }
                if (gridAdapter != null) {
                    // Header rows with paper id "99999" take all five spans, so each group starts
                    // on a new line. Every other cell takes one span.
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if ("99999".equals(finalList.get(position).getPaperId())) {
                                return 5;
                            } else {
                                return 1;
                            }
                        }
                    });
                    gridAdapter.setAnalysisMode(isAna);
                    gridAdapter.setData(finalList);
                }
            }
        });
    }

    @Override
    public void setNoteSize(SubjectInfoBeanV2 bean) {
        showBean = bean;
        // An empty note count hides the badge. Counts below 99 are shown as they are, and 99 or
        // more show "99+". Example: "12" shows 12, while "99" shows "99+".
        if (StringUtil.isEmpty(bean.getNote())) {
            note_count_ll.setVisibility(View.INVISIBLE);
        } else {
            note_count_ll.setVisibility(View.VISIBLE);
            if (Integer.parseInt(bean.getNote()) < 99) {
                note_count_txt.setText(bean.getNote());
            } else {
                note_count_txt.setText("99+");
            }
        }
    }

    @Override
    public void setNoteSize2(SubjectInfoBeanV2 bean) {
        showBean = bean;
        // Unlike setNoteSize there is no hide branch, so an empty count leaves the previous text
        // in place.
        if (!StringUtil.isEmpty(bean.getNote())) {
            if (Integer.parseInt(bean.getNote()) < 99) {
                note_count_txt2.setText(bean.getNote());
            } else {
                note_count_txt2.setText("99+");
            }
        }
    }

    @Override
    public void showFeedBackLL() {
        // Unlike most view callbacks this does not switch threads.
        feedback_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDiscussLL(String type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                discuss_send_ll.setVisibility(View.VISIBLE);
                // "1" sets the "ask a question" title; any other type sets the "write an answer"
                // title.
                if ("1".equals(type)) {
                    discuss_title.setText("我要提问");
                } else {
                    discuss_title.setText("写回答");
                }
            }
        });
    }

    @Override
    public void setExamLimitTime(final int timeInt) {
        // Takes the limit in seconds; the first tick lands one second later. Each call posts
        // another message 1 without removing pending ones.
        this.examLimitTime = timeInt;
        if (tHandler == null) {
            tHandler = new TimeHandler();
        }
        tHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void steNumCountTxt(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                num_count_txt.setText(text);
            }
        });
    }

    @Override
    public void showImagePopWindow(int takeSize) {
        this.imageTakeSize = takeSize;
        showPopView();
    }

    @Override
    public void showErrorTypeLL(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.error_type_ll).setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void setErrorTypeClick(View.OnClickListener listener) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each filter button resets all four to dark text on white, highlights itself in
                // white on blue, then forwards the tapped view to the presenter's listener.
                error_type_0_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetErrorType();
                        error_type_0_txt.setTextColor(Color.parseColor("#FFFFFF"));
                        error_type_0_txt.setBackgroundColor(Color.parseColor("#2D8FF0"));
                        listener.onClick(v);
                    }
                });
                error_type_2_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetErrorType();
                        error_type_2_txt.setTextColor(Color.parseColor("#FFFFFF"));
                        error_type_2_txt.setBackgroundColor(Color.parseColor("#2D8FF0"));
                        listener.onClick(v);
                    }
                });
                error_type_3_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetErrorType();
                        error_type_3_txt.setTextColor(Color.parseColor("#FFFFFF"));
                        error_type_3_txt.setBackgroundColor(Color.parseColor("#2D8FF0"));
                        listener.onClick(v);
                    }
                });
                error_type_4_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetErrorType();
                        error_type_4_txt.setTextColor(Color.parseColor("#FFFFFF"));
                        error_type_4_txt.setBackgroundColor(Color.parseColor("#2D8FF0"));
                        listener.onClick(v);
                    }
                });
            }
        });


    }

    @Override
    public void setErrorCountTxt(final String size, final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Types 0, 2, 3 and 4 label the all, wrong twice, wrong three times and
                // more-than-three filters; any other type is ignored. Example: size "12" with type
                // 2 shows "错2次(12题)".
                switch (type) {
                    case 0:
                        error_type_0_txt.setText("全部(" + size + "题)");
                        break;
                    case 2:
                        error_type_2_txt.setText("错2次(" + size + "题)");
                        break;
                    case 3:
                        error_type_3_txt.setText("错3次(" + size + "题)");
                        break;
                    case 4:
                        error_type_4_txt.setText("3次以上(" + size + "题)");
                        break;
                }
            }
        });
    }

    @Override
    public void showDialog(String message, View.OnClickListener listener) {
        inviteDialog(this, message, listener);
    }

    @Override
    public void showDiscussDialog(int type, View.OnClickListener listener) {
        // Types 2, 3 and 4 show edit only, delete only, or both; any other type shows neither.
        // Both buttons forward the tapped view to the same listener and then hide the panel.
        discuss_edit_ll.setVisibility(View.VISIBLE);
        discuss_edit_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                discuss_edit_ll.setVisibility(View.GONE);
            }
        });
        discuss_delete_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                discuss_edit_ll.setVisibility(View.GONE);
            }
        });
        discuss_edit_txt.setVisibility(View.GONE);
        discuss_delete_txt.setVisibility(View.GONE);
        switch (type) {
            case 2:
                discuss_edit_txt.setVisibility(View.VISIBLE);
                break;
            case 3:
                discuss_delete_txt.setVisibility(View.VISIBLE);
                break;
            case 4:
                discuss_edit_txt.setVisibility(View.VISIBLE);
                discuss_delete_txt.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Static, so any activity can show it. The dialog is shown before its text and listeners are
     * set, and its size comes from dimension resources.
     */
    public static void inviteDialog(Activity mContext, String resume, View.OnClickListener okListener) {

        final Dialog d = new Dialog(mContext, R.style.theme_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.team_invite_dialog, null);
        d.setContentView(view);
        Window window = d.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(window.getAttributes());
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        d.show();

        TextView msgText = (TextView) view.findViewById(R.id.dialog_info);
        msgText.setText(resume);

        TextView ivOkBtn = (TextView) view.findViewById(R.id.tv_commit);
        ivOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                okListener.onClick(v);

            }
        });
        TextView ivCancelBtn = (TextView) view.findViewById(R.id.tv_cancel);
        ivCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        // The window size is applied after show(), because the window's attributes are taken from
        // its final layout parameters.
        WindowManager.LayoutParams lp = d.getWindow().getAttributes();
        lp.height = mContext.getResources().getDimensionPixelOffset(R.dimen.dis_162);
        lp.width = mContext.getResources().getDimensionPixelOffset(R.dimen.dis_297);
        d.getWindow().setAttributes(lp);
    }

    /**
     * Returns all four filter buttons to the unselected look before one is highlighted.
     */
    private void resetErrorType() {
        error_type_0_txt.setTextColor(Color.parseColor("#333333"));
        error_type_0_txt.setBackgroundColor(Color.parseColor("#FFFFFF"));
        error_type_2_txt.setTextColor(Color.parseColor("#333333"));
        error_type_2_txt.setBackgroundColor(Color.parseColor("#FFFFFF"));
        error_type_3_txt.setTextColor(Color.parseColor("#333333"));
        error_type_3_txt.setBackgroundColor(Color.parseColor("#FFFFFF"));
        error_type_4_txt.setTextColor(Color.parseColor("#333333"));
        error_type_4_txt.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //滑动的时候隐藏更多
        findViewById(R.id.moremore_ll).setVisibility(View.GONE);
    }

    @Override
    public void onPageSelected(int position) {
        //点击或者滑动的时候隐藏更多
        findViewById(R.id.moremore_ll).setVisibility(View.GONE);
        Log.e("题库排查", "当前页面 页码： " + position);
        // The presenter learns of every page change, and the answer card closes so it never covers
        // the newly selected page.
        mPresenter.onPageSelected(position);
        answer_card_ll.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void showRestDialog() {
        RestDialog dialog = new RestDialog(this, Integer.parseInt(allSizeTxt.getText().toString()), Integer.parseInt(showSizeTxt.getText().toString()));
        dialog.setListener(new RestDialog.DialogListener() {
            @Override
            public void onShow() {
                if (tHandler != null) {
                    tHandler.removeMessages(0);
                }
            }

            @Override
            public void onDismiss() {
                if (tHandler != null) {
                    tHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        });
        dialog.setContentView(R.layout.dialog_test_fullscreen);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Built with the no-argument constructor, it binds to the looper of the creating thread, so it
     * must be created on the main thread for handleMessage to update views.
     */
    class TimeHandler extends Handler {

        public TimeHandler() {
        }

        public TimeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Countdown tick: the remaining time is decremented, then shown. Match mode puts
                // it in answerTimeTxt and keeps the match title in paperNameTxt; other modes show
                // it in the title.
                case 1:
                    //倒计时
                    examLimitTime--;
                    if (Show_Mode != DETAIL_MODE_MATCH) {
                        paperNameTxt.setText(secToTime(examLimitTime));
                    } else {
                        answerTimeTxt.setText(secToTime(examLimitTime));
                        paperNameTxt.setText("模考大赛");
                    }
                    // Reminders fire only when the counter lands exactly on 3600, 1800, 600 or 60
                    // seconds, so a limit that starts at exactly 3600 skips the hour reminder
                    // because the first tick yields 3599. Time-up fires once, when the count
                    // reaches 0 or below.
                    if (time_notifity_checkbox.isChecked()) {
                        if (examLimitTime == 60 * 60) {
                            showNotifityDialog(HOUR_LESS);
                        } else if (examLimitTime == 30 * 60) {
                            showNotifityDialog(SANSHI_LESS);
                        } else if (examLimitTime == 10 * 60) {
                            showNotifityDialog(TEM_LESS);
                        } else if (examLimitTime == 60) {
                            showNotifityDialog(ONE_LESS);
                        } else if (examLimitTime <= 0) {
                            showNotifityDialog(TIME_END);
                        }
                    }
                    // At 0 or below the chain stops and both labels show zero. Otherwise the next
                    // tick is scheduled one second later.
                    if (examLimitTime <= 0) {
                        tHandler.removeMessages(1);
                        paperNameTxt.setText("00:00");
                        answerTimeTxt.setText("00:00");
                    } else {
                        tHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                // Count-up tick for the marking modes. Removing pending message 2 first keeps at
                // most one tick queued.
                case 2:
                    //正计时
                    if (tHandler != null) {
                        tHandler.removeMessages(2);
                        examLimitTime++;
                        answerTimeTxt.setText(secToTime(examLimitTime));
                        tHandler.sendEmptyMessageDelayed(2, 1000);
                    }
                    break;
            }
        }
    }

    /**
     * Formats seconds as [h:]mm:ss, with no padding on the hour. Example: 3725 gives hour 1,
     * remainder 125, minute 2, second 5, so "1:02:05". 59 gives "00:59", and 0 or below gives
     * "00:00".
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hour = time / 3600;
        int remain = time - hour * 3600;
        int minute = remain / 60;
        int second = remain - minute * 60;
        StringBuffer timeStr = new StringBuffer();
        if (hour > 0) {
            timeStr.append(hour + ":");
        }
        if (minute > 0) {
            if (minute < 10) {
                timeStr.append("0" + minute + ":");
            } else {
                timeStr.append(minute + ":");
            }
        } else {
            timeStr.append("00:");
        }
        if (second > 0) {
            if (second < 10) {
                timeStr.append("0" + second);
            } else {
                timeStr.append(second);
            }
        } else {
            timeStr.append("00");
        }
        return timeStr.toString();
    }


    /**
     * Reports only when both itemId and courseId came in the intent. The result and any error are
     * ignored.
     */
    private void postWatchTime(long time) {
        if (itemId == null || courseId == null) {
            return;
        }
        // Caps each report at 600 seconds, the length of the reporting interval, so one report
        // never claims more than one interval.
        if (time > 600) {
            time = 600;
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateCourseWatchTime(courseId, itemId, String.valueOf(time), "8").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request((long) 1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // Runs only if the manifest declares that the activity handles orientation changes itself;
        // otherwise the activity is recreated instead. In landscape the pager's touch listener
        // consumes every touch, which blocks swiping, and both bars are hidden.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            detailViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            findViewById(R.id.title_bar).setVisibility(View.GONE);
            findViewById(R.id.bar).setVisibility(View.GONE);
            mPresenter.onConfigurationChanged(true);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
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

    /**
     * Message 1 records the start time and schedules message 2 ten minutes later. Message 2
     * reports the seconds elapsed since the last report and reschedules itself. Message 3 cancels
     * the loop and reports the remainder. Example: a destroy 250 s after the last report posts
     * 250, while under one second posts nothing.
     */
    class upLoadDataHandler extends Handler {
        //600秒 10 分钟
        private int intervalTime = 10 * 60 * 1000;
        private Context context;
        /**
         * Marks the start of the period not yet reported; it is reset after each report.
         */
        private long lastUploadTime;

        upLoadDataHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (dataHandler == null) {
                        return;
                    }
                    // Checking dataHandler for null makes any message a no-op once the field is
                    // cleared.
                    dataHandler.sendEmptyMessageDelayed(2, intervalTime);
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 2:
                    if (dataHandler == null) {
                        return;
                    }
                    dataHandler.sendEmptyMessageDelayed(2, intervalTime);
                    // Integer division drops partial seconds; those milliseconds are lost because
                    // lastUploadTime is reset right after.
                    long t = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (t > 0) {
                        postWatchTime(t);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 3:
                    if (dataHandler == null) {
                        return;
                    }
                    // Stops the periodic reports before the final partial period is sent.
                    dataHandler.removeMessages(2);
                    long t2 = (System.currentTimeMillis() - this.lastUploadTime) / 1000;
                    if (t2 > 0) {
                        postWatchTime(t2);
                    }

                    lastUploadTime = System.currentTimeMillis();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Bound to the main looper at construction. It is used for the delayed loading-dialog dismiss
     * and cleared in onDestroy.
     */
    private Handler mainHandler = new Handler();

    private void checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(
                    mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(
                    mContext, Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if(permissions.size()!=0){
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[]{}), 11);
            }
        }
    }

    private MaxRecyclerView topGridView;
    private FeedGridAdapter topGridAdapter;
    private ConstraintLayout feedback_ll;
    private ConstraintLayout cl_feedback;
    private RelativeLayout feed_submit_btn;
    private EditText feedback_edittext;
    private EditText feedback_phone;
    private TextView feedback_size;
    /**
     * Set by setFeedAble. Submitting is allowed only when both text and a feedback type are
     * present.
     */
    private boolean feedAble = false;
    private ConstraintLayout discuss_send_ll;
    private TextView discuss_send_finish_txt;
    private LinearLayout discuss_delete_close;
    private LinearLayout discuss_edit_txt;
    private LinearLayout discuss_delete_txt;
    private ConstraintLayout discuss_edit_ll;
    private TextView discuss_title;

    /**
     * Builds the feedback overlay. The type grid fills from the server, the phone field is
     * prefilled from the cache, and the submit button uploads only when feedAble is true.
     */
    private void initFeedBack() {
        feed_submit_btn = (RelativeLayout) findViewById(R.id.feed_submit_btn);
        topGridView = (MaxRecyclerView) findViewById(R.id.top_grid_recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        topGridView.setLayoutManager(gridLayoutManager);
        topGridAdapter = new FeedGridAdapter(this);
        topGridAdapter.setListener(new FeedGridAdapter.onClickListener() {
            @Override
            public void onClick(FeedBackBean bean) {
                setFeedAble();
            }
        });
        topGridAdapter.setListener(new FeedGridAdapter.onClickListener() {
            @Override
            public void onClick(FeedBackBean bean) {
                setFeedAble();
            }
        });
        topGridView.setAdapter(topGridAdapter);
        topGridView.setNestedScrollingEnabled(false);
        // Loads the feedback types asynchronously; until they arrive the grid is empty and no type
        // can be checked.
        getExamDetailById();
        feedback_ll = (ConstraintLayout) findViewById(R.id.feedback_ll);
        findViewById(R.id.feed_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback_ll.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.feed_close_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback_ll.setVisibility(View.GONE);
            }
        });

        cl_feedback = findViewById(R.id.id_cl_feedback);
        cl_feedback.setClickable(true);
        cl_feedback.setFocusable(true);
        feedback_edittext = (EditText) findViewById(R.id.feedback_edittext);
        feedback_size = (TextView) findViewById(R.id.feedback_size);
        feedback_phone = (EditText) findViewById(R.id.feedback_phone);

        //设置手机号
        String phone = ACacheDataUtil.getInstance().getPhoneNum();
        // The prefilled phone number can be edited and is sent with the feedback; its watcher does
        // nothing.
        feedback_phone.setText(phone);
        feedback_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        feedback_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The 150-character limit is installed on each text change. The counter shows
                // current length over 150, and validity is re-evaluated.
                feedback_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                feedback_size.setText(editable.length() + "/150");
                setFeedAble();
            }
        });
        feed_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toasts explain what is missing, while the feedAble check below decides
                // whether anything is sent.
                if (feedback_edittext.getText().length() < 1) {
                    showToast("请输入反馈文本");
                } else if (StringUtil.isEmpty(topGridAdapter.getCheckId())) {
                    showToast("请选择反馈类型");
                }
                // Feedback is tied to the subject on the current page through the presenter's
                // getShowSubject.
                if (feedAble) {
                    uploadFeedBack(feedback_phone.getText().toString(), feedback_edittext.getText().toString(), topGridAdapter.getCheckId(), mPresenter.getShowSubject().getSubjectId());
                }

            }
        });

    }

    /**
     * The submit background switches between the enabled and disabled drawables to show the state.
     */
    private void setFeedAble() {
        if (feedback_edittext.getText().length() > 0 && !StringUtil.isEmpty(topGridAdapter.getCheckId())) {
            feedAble = true;
        } else {
            feedAble = false;
        }
        feed_submit_btn.setBackgroundResource(feedAble ? R.drawable.btn_press_shape_5 : R.drawable.btn_press_shape_6);
    }

    /**
     * Sets up the discussion input overlay. Sending requires at least one character, hands the
     * text to the presenter's discussAction, then hides the overlay and clears the field.
     */
    private void initDiscussLL() {
        discuss_title = (TextView) findViewById(R.id.discuss_title);
        discuss_send_ll = (ConstraintLayout) findViewById(R.id.discuss_send_ll);
        discuss_size = (TextView) findViewById(R.id.discuss_size);
        discuss_send_finish_txt = (TextView) findViewById(R.id.discuss_send_finish_txt);
        discuss_edittext = (EditText) findViewById(R.id.discuss_edittext);
        findViewById(R.id.discuss_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discuss_send_ll.setVisibility(View.GONE);
            }
        });
        discuss_send_finish_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a prompt and keeps the overlay open.
                if (discuss_edittext.getText().length() < 1) {
                    showToast("请输入回答文本");
                } else {
                    mPresenter.discussAction(discuss_edittext.getText().toString());
                    discuss_send_ll.setVisibility(View.GONE);
                    discuss_edittext.setText("");
                }
            }
        });
        discuss_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                discuss_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
                discuss_size.setText(editable.length() + "/300");
                setFeedAble();
            }
        });


        discuss_edit_ll = (ConstraintLayout) findViewById(R.id.discuss_edit_ll);
        discuss_delete_close = (LinearLayout) findViewById(R.id.discuss_delete_close);
        discuss_edit_txt = (LinearLayout) findViewById(R.id.discuss_edit_txt);
        discuss_delete_txt = (LinearLayout) findViewById(R.id.discuss_delete_txt);

        findViewById(R.id.discuss_delete_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discuss_edit_ll.setVisibility(View.GONE);
            }
        });
    }

    private void getExamDetailById() {
        // Fetches the feedback type list with fixed arguments and fills the type grid. Errors are
        // ignored, so the grid simply stays empty.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onFeedbackContext("1", "999").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<FeedbackContextBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request((long) 1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<FeedbackContextBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            List<FeedBackBean> feedTypeList = baseHttpResult.getData().getContextFeedBackList();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    topGridAdapter.setData(feedTypeList);
                                }
                            });
                        }
                    }


                    //获得数据失败
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }

    private void uploadFeedBack(String phone, String text, String checkID, String subjectId) {
        // On success the overlay closes; on failure the server's message is shown and the overlay
        // stays open for another try.
        new ExamPresenter().uploadFeedBack(catelogid1, phone, text, checkID, subjectId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String message) {
                feedback_ll.setVisibility(View.GONE);
                showToast("反馈成功");
            }

            @Override
            public void onFailed(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is null only if onCreate matched no mode branch.
        if (mPresenter != null) {
            mPresenter.onResumeAction();
        }
    }

    private void getDeleteConfig() {
        // Reads the auto-delete flag into isDelete. "0" shows the off switch icon and any other
        // value the on icon.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onDeleteconfig().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<DeleteconfigBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<DeleteconfigBean> deleteconfigBeanBaseHttpResult) {
                        if (deleteconfigBeanBaseHttpResult.isSuccess()) {
                            isDelete = deleteconfigBeanBaseHttpResult.getData().getIsDelete();
                            // Compared with equals on the server value, so a null value would
                            // throw here.
                            if (isDelete.equals("0")) {
                                error_delete_icon_switch.setBackgroundResource(R.drawable.icon_question_switch);
                            } else {
                                error_delete_icon_switch.setBackgroundResource(R.drawable.icon_question_switched);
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
     * The flag is flipped locally before the request, and the new value is sent. An empty value,
     * before the config has loaded, counts as not "0" and becomes "0".
     */
    private void switchCheck() {
        if (isDelete.equals("0")) {
            isDelete = "1";
        } else {
            isDelete = "0";
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onDeleteconfig2(isDelete).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<DeleteconfigBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<DeleteconfigBean> deleteconfigBeanBaseHttpResult) {
                        // The icon is updated only after the server accepts the change.
                        if (deleteconfigBeanBaseHttpResult.isSuccess()) {
                            if (isDelete.equals("0")) {
                                error_delete_icon_switch.setBackgroundResource(R.drawable.icon_question_switch);
                            } else {
                                error_delete_icon_switch.setBackgroundResource(R.drawable.icon_question_switched);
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

    private void checkUserIsAttention() {
        // Closes the screen in every outcome; the only question is whether the follow dialog comes
        // first. A result of -1 shows the dialog, and both its buttons finish, the confirm button
        // after calling miniProgramFollow.
        new UtilsPresenter().checkUserIsAttention(new DataRequestCallBack<Integer>() {
            @Override
            public void onSuccessful(Integer data) {
                // Any result other than -1 closes the screen at once, as does a failed check.
                if (data == -1) {

                    FollowOfficialAccountDialog dialog = new FollowOfficialAccountDialog(mContext);

                    dialog.setOnClickCallback(new FollowOfficialAccountDialog.OnClickCallback() {

                        @Override
                        public void onConfirmClick() {
                            WeixinUtil weixinUtil = WeixinUtil.getInstance(mContext);
                            weixinUtil.miniProgramFollow();

                            finish();
                        }

                        @Override
                        public void onCancelClick() {
                            finish();
                        }
                    });

                    dialog.show();
                } else {
                    finish();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                finish();
            }
        });
    }

    private void initMore() {

    }
}
