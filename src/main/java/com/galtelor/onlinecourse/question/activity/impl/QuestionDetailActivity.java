/*
 * Shows the questions of one paper as pages in a ViewPager and acts as the view for a presenter
 * chosen from the show-mode extra, which pushes fragments, counters, button visibility and share
 * data back through the IQuestionDetailView callbacks, most of them wrapped in runOnUiThread. In
 * exam and daily-plan modes a handler ticks once a second, adds one to timeInt and shows it
 * formatted as a clock. On each page change, when the presenter reports needCache, the paper id,
 * name and elapsed seconds are written as JSON under "current_exam_id"; opening the same paper
 * again in exam mode resumes the timer from that value. Leaving while answers exist first asks for
 * confirmation, and the confirmed exits clear both cache keys. The share panel renders its scroll
 * view to a bitmap and hands it to WeixinUtil.
 */
package com.galtelor.onlinecourse.question.activity.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.activity.IQuestionDetailView;
import com.galtelor.onlinecourse.question.activity.dialog.RestDialog;
import com.galtelor.onlinecourse.question.fragment.BaseQuestionFragment;
import com.galtelor.onlinecourse.question.fragment.adapter.SharePointAdapter;
import com.galtelor.onlinecourse.question.fragment.model.AnswerBean;
import com.galtelor.onlinecourse.question.version_1.fragment.model.ShareDataBean;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionDetailPresenter;
import com.galtelor.onlinecourse.question.presenter.impl.AutoPaperDetailPresenter;
import com.galtelor.onlinecourse.question.presenter.impl.CollPaperDetailPresenter;
import com.galtelor.onlinecourse.question.presenter.impl.DailyPaperDetailPresenter;
import com.galtelor.onlinecourse.question.presenter.impl.ErrorPagerDetailPresenter;
import com.galtelor.onlinecourse.question.presenter.impl.ExamPaperDetailPresenter;
import com.galtelor.onlinecourse.question.presenter.impl.NotePaperDetailPresenter;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionDetailActivity extends BaseActivity implements IQuestionDetailView, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Assigned once in onCreate from Show_Mode; collecting, deleting, getAnswer, needCache and
     * page selection all delegate to it.
     */
    private IQuestionDetailPresenter mPresenter;

    protected ImageView collect_icon;
    protected ImageView answerCard_icon;

    protected ImageView answerTime_icon;
    protected ImageView more_icon;

    protected TextView answerTimeTxt;
    protected TextView paperNameTxt;
    protected ViewPager detailViewPager;
    protected TextView showSizeTxt;
    protected TextView allSizeTxt;
    protected TextView sizelinetext;
    protected LinearLayout paperInfoLl;
    protected LinearLayout answerTimeLl;
    protected LinearLayout answerCardLl;

    protected LinearLayout collectLl;
    protected LinearLayout moreLl;
    protected DynamicFragmentAdapter mFragmentPager;
    /**
     * These defaults are replaced in onCreate by getStringExtra, which gives null when the extra
     * is absent, as with start(Context) or the start overload without a paper id.
     */
    protected String paperId = "";
    protected String paperName = "";
    protected String exampaperIdS = "";

    /**
     * Overwritten in onCreate by the extra, whose default is also DETAIL_MODE_EXAM.
     */
    protected int Show_Mode = 1;

    /**
     * Values of the TYPE_PAPERSHOWMODE extra; modes 1 and 5 start the per-second timer, and only
     * mode 1 restores a cached time.
     */
    public static final int DETAIL_MODE_EXAM = 1;
    public static final int DETAIL_MODE_COLL = 2;
    public static final int DETAIL_MODE_ERROR = 3;
    public static final int DETAIL_MODE_NOTE = 4;
    public static final int DETAIL_MODE_DAILYPLAN = 5;
    public static final int DETAIL_MODE_EXAMAUTO = 6;

    /**
     * Intent extra keys written by the start overloads and read back in onCreate.
     */
    public static String TYPE_PAPERNAME = "papername";
    public static String TYPE_PAPERID = "paperid";

    public static String TYPE_PAPERSHOWMODE = "papershowtype";
    public static String TYPE_EXAMPAPERIDS = "exampaperids";

    /**
     * Elapsed answer time in seconds: seeded from the cache in exam mode, raised by one per
     * MyHandler tick, saved as a string by saveExamInfo and shown through secToTime.
     */
    private int timeInt = 0;


    /**
     * Created only in exam and daily-plan modes; each exit path removes its pending tick (what ==
     * 0) and sets it to null.
     */
    MyHandler myHandler;

    //----------------分享View------------
    private ScrollView share_scrollview;
    private RelativeLayout share_preview_ll;
    protected TextView share_icon_1;
    protected TextView share_icon_2;

    private TextView share_paperName;
    private TextView share_paperTime;
    private TextView share_rate_1;
    private TextView share_rate_2;
    private ImageView preview_img;
    private TextView share_rate_3;
    private MaxRecyclerView share_point_review;
    private SharePointAdapter pointAdapter;
    private LinearLayout share_all_ll;

    /**
     * 设置当前练习缓存
     */
    public static void saveExamInfo(String paperId, String time, String paperName) {
        // The time arrives as a string, such as "125", and is stored as a string; getCacheExamTime
        // later reads it with getAsInt, which Gson parses from that string primitive.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("paperId", paperId);
        map.put("paperName", paperName);
        map.put("examTime", time);
        String json = new Gson().toJson(map);
        ACacheDataUtil.getInstance().saveStringData("current_exam_id", json);
    }


    /**
     * 获取当前练习试卷ID，上个当前练习试卷ID
     */
    public static String getcacheexampaperid() {
        // The exit paths store an empty string under this key, and Gson returns null when parsing
        // empty input, so that case falls through to "".
        String json = ACacheDataUtil.getInstance().getStringData("current_exam_id");
        JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
        if (jsonObject != null && jsonObject.get("paperId") != null) {
            // toString on a JSON string primitive keeps its quotes, so "\"42\"" becomes "42" after
            // the replace.
            String gugugu = jsonObject.get("paperId").toString();
            gugugu = gugugu.replace("\"", "");
            return gugugu;
        } else {
            return "";
        }
    }

    /**
     * 获取缓存练习时间
     */
    public static int getCacheExamTime() {
        String json = ACacheDataUtil.getInstance().getStringData("current_exam_id");
        JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
        // Presence is checked on paperId but the value read is examTime, which saveExamInfo always
        // writes alongside it.
        if (jsonObject != null && jsonObject.get("paperId") != null) {
            return jsonObject.get("examTime").getAsInt();
        } else {
            return 0;
        }
    }


    /**
     * Passes no extras, so onCreate sees null ids and falls back to exam mode.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);


        context.startActivity(intent);

    }

    /**
     * No show mode is passed, so this opens in exam mode.
     */
    public static void start(Context context, String paperName, String paperid, String exampaperids) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra(TYPE_PAPERID, paperid);
        intent.putExtra(TYPE_PAPERNAME, paperName);
        intent.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        context.startActivity(intent);
    }


    /**
     * No paper id is passed here, so paperId is null in onCreate and a cached time can't match it.
     */
    public static void start(Context context, String papername, int showmode, String exampaperids) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra(TYPE_PAPERSHOWMODE, showmode);
        intent.putExtra(TYPE_PAPERNAME, papername);
        intent.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        context.startActivity(intent);
    }

    public static void start(Context context, String papername, int showmode, String paperId, String exampaperids) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra(TYPE_PAPERSHOWMODE, showmode);
        intent.putExtra(TYPE_PAPERNAME, papername);
        intent.putExtra(TYPE_PAPERID, paperId);
        intent.putExtra(TYPE_EXAMPAPERIDS, exampaperids);
        context.startActivity(intent);
    }

    /**
     * Layout inflated by onCreate.
     */
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }


    /**
     * 使状态栏透明
     */
    static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {


        // When hideStatusBarBackground is true, the content is drawn under a fully transparent
        // bar; otherwise the translucent-status flag is set instead.
        Window window = activity.getWindow();
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (hideStatusBarBackground) {
            //如果为全透明模式，取消设置Window半透明的Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏为透明
            window.setStatusBarColor(Color.TRANSPARENT);
            //布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            //如果为半透明模式，添加设置Window半透明的Flag
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置系统状态栏处于可见状态
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        //view不根据系统窗口来调整自己的布局
        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        // Turning off fitsSystemWindows on the first content child and asking for insets again
        // lets the layout extend under the status bar rather than being padded below it.
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        translucentStatusBar(this, false);
        // On API 23 and up this replaces the visibility flags set inside translucentStatusBar with
        // dark status-bar icons plus full-screen layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        paperId = getIntent().getStringExtra(TYPE_PAPERID);
        paperName = getIntent().getStringExtra(TYPE_PAPERNAME);
        exampaperIdS = getIntent().getStringExtra(TYPE_EXAMPAPERIDS);
        Show_Mode = getIntent().getIntExtra(TYPE_PAPERSHOWMODE, DETAIL_MODE_EXAM);

        // Each mode gets its own presenter type, and every one receives the same comma-joined ids
        // extra through setPaperIds.
        if (Show_Mode == DETAIL_MODE_EXAM) {
            mPresenter = new ExamPaperDetailPresenter(this, this);
            mPresenter.setPaperIds(exampaperIdS);
        } else if (Show_Mode == DETAIL_MODE_COLL) {

            mPresenter = new CollPaperDetailPresenter(this, this);
            mPresenter.setPaperIds(exampaperIdS);
        } else if (Show_Mode == DETAIL_MODE_ERROR) {

            mPresenter = new ErrorPagerDetailPresenter(this, this);
            mPresenter.setPaperIds(exampaperIdS);
        } else if (Show_Mode == DETAIL_MODE_NOTE) {


            mPresenter = new NotePaperDetailPresenter(this, this);
            mPresenter.setPaperIds(exampaperIdS);
        } else if (Show_Mode == DETAIL_MODE_DAILYPLAN) {
            mPresenter = new DailyPaperDetailPresenter(this, this);
            mPresenter.setPaperIds(exampaperIdS);
        } else if (Show_Mode == DETAIL_MODE_EXAMAUTO) {
            mPresenter = new AutoPaperDetailPresenter(this, this);
            mPresenter.setPaperIds(exampaperIdS);
        }
        // Views and the empty fragment adapter must exist before mPresenter.onStart, because
        // presenter callbacks such as setFragments and setPaperSize write into them.
        initView();
        initClick();
        mPresenter.onStart();
        // The cached time is restored before the first tick, so the timer continues from the saved
        // seconds; the first tick fires after one second.
        if (Show_Mode == DETAIL_MODE_EXAM) {

            reStoreExamData();

            myHandler = new MyHandler();
            myHandler.sendEmptyMessageDelayed(0, 1000);
        } else if (Show_Mode == DETAIL_MODE_DAILYPLAN) {

            myHandler = new MyHandler();
            myHandler.sendEmptyMessageDelayed(0, 1000);
        }
        // Pans the window rather than resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Resumes only when the cached paper id equals this one; for example, a cache of "42" and
     * paperId "42" restores its seconds, while a null paperId never matches and drops the stored
     * "current_exam_Info". The id key is cleared either way, so it is written again only by
     * onPageSelected.
     */
    private void reStoreExamData() {
        if (getcacheexampaperid().equals(paperId)) {
            timeInt = getCacheExamTime();
        } else {
            ACacheDataUtil.getInstance().saveStringData("current_exam_Info", "");
        }
        ACacheDataUtil.getInstance().saveStringData("current_exam_id", "");
    }

    private void initView() {
        collect_icon = $(R.id.collect_icon);
        answerCard_icon = $(R.id.answercard_icon);

        answerTime_icon = $(R.id.answertime_icon);
        more_icon = $(R.id.more_icon);

        answerTimeTxt = $(R.id.answer_time_text);
        sizelinetext = $(R.id.size_line_text);
        paperInfoLl = $(R.id.paperinfo_ll);
        showSizeTxt = $(R.id.show_size_text);
        allSizeTxt = $(R.id.all_size_text);
        paperNameTxt = $(R.id.paper_name);

        paperNameTxt.setText(paperName);
        detailViewPager = $(R.id.detail_viewpager);

        // The adapter starts empty; pages arrive later through setFragments from the presenter.
        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        // Page changes reach onPageSelected, which saves progress and informs the presenter.
        detailViewPager.addOnPageChangeListener(this);
        initShareLL();
    }

    private void initShareLL() {
        preview_img = $(R.id.preview_img);
        share_icon_1 = $(R.id.share_icon_1);
        share_icon_2 = $(R.id.share_icon_2);
        share_scrollview = $(R.id.share_scrollview);

        share_preview_ll = $(R.id.share_preview_ll);
        share_paperName = $(R.id.share_paperName);
        share_paperTime = $(R.id.share_paperTime);
        share_rate_1 = $(R.id.share_rate_1);
        share_rate_2 = $(R.id.share_rate_2);
        share_rate_3 = $(R.id.share_rate_3);
        share_point_review = $(R.id.share_point_review);

        // Nested scrolling is turned off so the list moves with the enclosing share ScrollView,
        // which is what gets captured as the shared image.
        share_point_review.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        share_point_review.setNestedScrollingEnabled(false);
        pointAdapter = new SharePointAdapter(mContext);
        share_point_review.setAdapter(pointAdapter);


        // The preview is shown by share_ll in onClick, and tapping it anywhere hides it again.
        share_preview_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share_preview_ll.setVisibility(View.GONE);
            }
        });

        share_icon_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both share buttons capture the same bitmap; they differ only in the second
                // argument passed to shareImag.
                Bitmap bitmap = getScrollViewBitmap(share_scrollview);
                WeixinUtil.getInstance(QuestionDetailActivity.this).shareImag(bitmap, 0);

            }
        });

        share_icon_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = getScrollViewBitmap(share_scrollview);
                WeixinUtil.getInstance(QuestionDetailActivity.this).shareImag(bitmap, 1);
            }
        });


    }

    /**
     * Sums the heights of all children, so content scrolled out of view is included; the width is
     * the ScrollView's own. Bitmap.createBitmap throws if either size is 0, as before layout has
     * run.
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // 获取scrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * Every listed view routes to the switch in onClick.
     */
    private void initClick() {
        $(R.id.collect_ll).setOnClickListener(this);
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
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                // Exits only when no answers are recorded; otherwise checkBackAble has shown the
                // confirm dialog and nothing happens here. On exit the timer stops and both cache
                // keys are cleared, so the next open starts from zero.
                if (checkBackAble()) {
                    if (myHandler != null) {
                        myHandler.removeMessages(0);
                        myHandler = null;
                    }
                    ACacheDataUtil.getInstance().saveStringData("current_exam_Info", "");
                    ACacheDataUtil.getInstance().saveStringData("current_exam_id", "");
                    finish();
                }
                break;
            case R.id.more_ll:
                // Toggles the overflow menu; each menu entry below hides it again after launching
                // its screen.
                if (findViewById(R.id.moremore_ll).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.moremore_ll).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.dialog_feedback: {
                // Feedback is sent for the subject the presenter reports as currently shown.
                FankuiActivity.start(this, mPresenter.getShowSubject().getSubjectId());
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
            }
            break;
            case R.id.dialog_note: {
                // The list screen is opened with 3 for notes, 1 for collected and 2 for wrong
                // questions, per these cases.
                QuestionCollAndErrorActivity.start(mContext, 3);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
            }
            break;
            case R.id.dialog_coll: {
                QuestionCollAndErrorActivity.start(mContext, 1);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
            }
            break;
            case R.id.dialog_error: {
                QuestionCollAndErrorActivity.start(mContext, 2);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
            }
            break;
            case R.id.collect_ll:
                mPresenter.collAction();
                break;
            case R.id.answercard_ll:
                // The answer card is expected to be the last page, so this jumps to count - 1
                // without animation.
                detailViewPager.setCurrentItem(mFragmentPager.getCount() - 1, false);
                break;
            case R.id.answertime_ll:
                // The rest dialog pauses the timer while it is open; see showRestDialog.
                showRestDialog();
                break;
            case R.id.share_ll:
                share_preview_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_ll:
                mPresenter.deleteAction();
                break;
            default:
                break;
        }
    }


    @Override
    public void setPaperName(String papername) {
        paperNameTxt.setText(papername);

    }

    @Override
    public void setPaperSize(String size, boolean showline) {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so the presenter may call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                allSizeTxt.setText(size);
                // INVISIBLE rather than GONE keeps the total and the separator taking up their
                // space in the header.
                allSizeTxt.setVisibility(showline ? View.VISIBLE : View.INVISIBLE);
                sizelinetext.setVisibility(showline ? View.VISIBLE : View.INVISIBLE);
            }
        });

    }

    @Override
    public void setShowSize(String size, boolean showline) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSizeTxt.setText(size);
                showSizeTxt.setVisibility(showline ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }


    @Override
    public List<AnswerBean> getAnswer() {

        return mPresenter.getAnswer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Blocked exits return true without finishing and show the dialog; an allowed exit
        // finishes without clearing the cache keys, unlike the back_ll path, so the saved time
        // stays available.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkBackAble()) {
                finish();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the pending tick so no message is delivered after the activity is gone.
        if (myHandler != null) {
            myHandler.removeMessages(0);
            myHandler = null;
        }
        super.onDestroy();
    }

    /**
     * 有已作答的题目时弹出确认框，返回false
     */
    private boolean checkBackAble() {
        // Any non-empty answer list blocks leaving and opens the confirmation; a null or empty
        // list lets the caller finish.
        List<AnswerBean> answer = mPresenter.getAnswer();
        if (answer != null && answer.size() != 0) {
            showFinishDialog();
            return false;
        }
        return true;
    }

    private void showFinishDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("你还有题目未做完，确定退出么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming exits the same way back_ll does: stop the timer, clear both
                        // cache keys, then finish.
                        dialog.dismiss();
                        if (myHandler != null) {
                            myHandler.removeMessages(0);
                            myHandler = null;
                        }
                        ACacheDataUtil.getInstance().saveStringData("current_exam_Info", "");
                        ACacheDataUtil.getInstance().saveStringData("current_exam_id", "");
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void scrolltoPositon(int position, boolean scroll) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                detailViewPager.setCurrentItem(position, scroll);
            }
        });

    }

    @Override
    public String getPaperId() {
        return paperId;
    }

    @Override
    public void showColl(boolean iscoll) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                collect_icon.setBackgroundResource(iscoll ? R.drawable.question_iscoll : R.drawable.question_uncoll);
            }
        });

    }

    @Override
    public void showAnalysis() {
        // Only the pending tick is removed and the handler is kept, so closing a rest dialog later
        // would start the timer again.
        mPresenter.showAnalysis();
        if (myHandler != null) {
            myHandler.removeMessages(0);
        }
    }


    @Override
    public void showWrong(ExamAnswerResultBean examAnswerResultBean) {

        // Passes the result straight to the presenter, which decides how to show the wrong
        // answers.
        mPresenter.setWrongData(examAnswerResultBean);
    }

    @Override
    public void showCollectLl(boolean isshow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each show*Ll callback uses GONE, so hidden toolbar buttons free their space.
                $(R.id.collect_ll).setVisibility(isshow ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    public void showAnswercardLl(boolean isshow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.answercard_ll).setVisibility(isshow ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showAnswertimeLl(boolean isshow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.answertime_ll).setVisibility(isshow ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void setAnswerTime(String answer) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The presenter can set the time text directly; in timed modes the next tick
                // overwrites it with secToTime(timeInt).
                answerTimeTxt.setText(answer);
            }
        });
    }

    @Override
    public void showMoreLl(boolean isshow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.more_ll).setVisibility(isshow ? View.VISIBLE : View.GONE);
            }
        });
    }


    @Override
    public void showAll() {

    }

    @Override
    public void showShareLl(boolean isshow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.share_ll).setVisibility(isshow ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showDeletetLl(boolean isshow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                $(R.id.delete_ll).setVisibility(isshow ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void Toast(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // showToast comes from BaseActivity; this only moves the call onto the main
                // thread.
                showToast(msg);
            }
        });
    }

    @Override
    public void setFragments(ArrayList<BaseQuestionFragment> fragments) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the whole page set and jumps to the first page without animation.
                if (mFragmentPager != null) {
                    mFragmentPager.setmFragments(fragments);
                    detailViewPager.setCurrentItem(0, false);
                }
            }
        });

    }

    @Override
    public void removePosition(int position) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFragmentPager != null) {
                    // Removes one page by index from the adapter.
                    mFragmentPager.removePosition(position);
                }
            }
        });
    }

    @Override
    public ArrayList<BaseQuestionFragment> getFragments() {

        // Returns the adapter's current list, or null when the adapter is absent.
        if (mFragmentPager != null) {
            return mFragmentPager.getmFragments();
        } else {
            return null;
        }
    }

    @Override
    public int getShowMode() {
        // Lets presenters and fragments branch on the mode chosen from the intent.
        return Show_Mode;
    }

    @Override
    public boolean needCache() {
        // Whether progress is written on page change is left to the presenter.
        return mPresenter.needCache();
    }

    /**
     * Created in onCreate, so the no-argument constructor binds it to the main looper, and
     * handleMessage may touch views.
     */
    class MyHandler extends Handler {
        public MyHandler() {
        }

        public MyHandler(Looper L) {
            super(L);
        }

        // 子类必须重写此方法，接受数据
        @Override
        public void handleMessage(Message msg) {
            // 此处可以更新UI
            if (msg.what == 0 && (Show_Mode == DETAIL_MODE_EXAM || Show_Mode == DETAIL_MODE_DAILYPLAN)) {
                myHandler.sendEmptyMessageDelayed(0, 1000);
                timeInt++;
                // For example, timeInt 65 shows as "01:05".
                answerTimeTxt.setText(secToTime(timeInt));
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void setShareData(ShareDataBean shareDataBean) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Labels are prefixed here; the three rates and the use time are displayed exactly
                // as the strings received.
                share_paperName.setText("练习类型：" + shareDataBean.getSeRelationInfo().getExamPaperName());
                share_paperTime.setText("交卷时间：" + shareDataBean.getSeRelationInfo().getCreateTime());
                share_rate_1.setText(shareDataBean.getBeatRate());
                share_rate_2.setText(shareDataBean.getSeRelationInfo().getRightRate());
                share_rate_3.setText(shareDataBean.getSeRelationInfo().getUseTime());
                // Fills the knowledge-point list shown in the shared image.
                pointAdapter.setData(shareDataBean.getPointList());
            }
        });

    }

    @Override
    public void scorllToNext() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Moves forward one page with animation; ViewPager clamps past the last page, so
                // calling this on the answer card stays put.
                detailViewPager.setCurrentItem(detailViewPager.getCurrentItem() + 1, true);
            }
        });
    }

    @Override
    public void onPageSelected(int i) {
        // Saving happens before the presenter is told, so the cache holds the seconds at the
        // moment of the page change, for example paperId "42" with examTime "300".
        if (needCache()) {
            saveExamInfo(paperId, String.valueOf(timeInt), paperName);
        }
        mPresenter.onPageSelected(i);
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void showRestDialog() {
        // Reads the two counters back from their text views; Integer.parseInt throws if either is
        // empty or not a plain integer, as before setPaperSize and setShowSize have run.
        RestDialog dialog = new RestDialog(QuestionDetailActivity.this, Integer.parseInt(allSizeTxt.getText().toString()), Integer.parseInt(showSizeTxt.getText().toString()));
        dialog.setListener(new RestDialog.DialogListener() {
            @Override
            public void onShow() {
                // The timer is paused while the dialog is up and resumes one second after it
                // closes; a handler that showAnalysis had stopped is restarted here as well.
                if (myHandler != null) {
                    myHandler.removeMessages(0);
                }
            }

            @Override
            public void onDismiss() {
                if (myHandler != null) {
                    myHandler.sendEmptyMessageDelayed(0, 1000);
                }

            }
        });
        dialog.setContentView(R.layout.dialog_test_fullscreen);
        dialog.show();
        // The transparent background and full-screen size are applied after show, once the dialog
        // window is set up.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Hours appear only when non-zero and unpadded, while minutes and seconds are always two
     * digits; for example 3725 gives hour 1, rest 125, minute 2, second 5, so "1:02:05", and 59
     * gives "00:59".
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int rest = time - hour * 3600;
        int minute = rest / 60;
        int second = rest - minute * 60;
        StringBuffer buffer = new StringBuffer();
        if (hour > 0) {
            buffer.append(hour + ":");
        }
        if (minute > 0) {
            if (minute < 10) {
                buffer.append("0" + minute + ":");
            } else {
                buffer.append(minute + ":");
            }
        } else {
            buffer.append("00:");
        }

        if (second > 0) {
            if (second < 10) {
                buffer.append("0" + second);
            } else {
                buffer.append(second);
            }
        } else if (second == 0) {
            buffer.append("00");
        }

        return buffer.toString();
    }
}
