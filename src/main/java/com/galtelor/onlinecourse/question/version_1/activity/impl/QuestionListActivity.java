/*
 * Shows the exam papers for the catalog id and exam type passed in through the intent, and lets
 * the user switch the list between a three-column grid and a single-column list. Taps on a paper
 * and buy taps in the adapter go to a QuestionListPresenter. The presenter drives the screen back
 * through the IQuestionListView methods, which fill the list and open QuestionDetailActivity. A
 * bottom button opens an overlay with shortcuts to MyNoteActivity and MyDownActivity, plus a
 * picker whose chosen question count is posted to the question bank service. The type field is the
 * one piece of state that exChange reads and flips.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.MyDownActivity;
import com.galtelor.onlinecourse.collect.MyNoteActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.model.bean.ExamBannerBean;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;
import com.galtelor.onlinecourse.question.presenter.IQuestionListPresenter;
import com.galtelor.onlinecourse.question.version_1.activity.IQuestionListView;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.LabListAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.LabListType2Adapter;
import com.galtelor.onlinecourse.question.version_1.presenter.impl.QuestionListPresenter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Implements IQuestionListView so the presenter built in onCreate can update this screen, and
 * View.OnClickListener for the bottom button and the overlay buttons.
 */
public class QuestionListActivity extends BaseActivity implements IQuestionListView, View.OnClickListener {
    /**
     * Intent extra keys: start writes them and onCreate reads them back into the fields below.
     */
    public static String CATELOGID = "catelogid";
    public static String EXAMTYPE = "examtype";
    public static String EXAMTYPENAME = "examtypename";
    // 课程 id
    private String catelogid = "";
    private String examtype = "";
    private String examtypename = "";
    // 逻辑处理对象
    private IQuestionListPresenter presenter;
    // 顶部 banner
    private ImageView bannerImg;
    // 内容列表
    private MaxRecyclerView allLabReview;
    private TextView title_tv;
    private ImageView right_icon;
    // 布局更换
    private LabListAdapter labListAdapter = new LabListAdapter(this);
    private LabListType2Adapter labList2Adapter = new LabListType2Adapter(this);
    private RelativeLayout question_dialog;
    private ImageView close_dialog;
    private TextView dialog_error, dialog_coll, dialog_note;
    private RelativeLayout dialog_ll;
    private ImageView dialog_icon;

    /**
     * Records which layout is on screen. 1 means the three-column grid with showType1, and 2 means
     * the single-column list with showType2. It starts at 1 to match the grid that initRecView
     * installs, and exChange flips it on each call.
     */
    int type = 1;

    /**
     * onCreate reads all three extras. Any extra left out comes back as null and replaces the
     * empty-string default of its field.
     */
    public static void start(Context context, String catelogid, String examtype, String examtypename) {
        Intent intent = new Intent(context, QuestionListActivity.class);
        intent.putExtra(CATELOGID, catelogid);
        intent.putExtra(EXAMTYPE, examtype);
        intent.putExtra(EXAMTYPENAME, examtypename);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        // The no-title feature must be requested before setContentView, because window features
        // cannot change once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // The light status bar flag exists from API 23 on, hence the version check.
        // setSystemUiVisibility replaces the decor view's whole flag set with these two flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);

        this.catelogid = getIntent().getStringExtra(CATELOGID);
        this.examtype = getIntent().getStringExtra(EXAMTYPE);
        this.examtypename = getIntent().getStringExtra(EXAMTYPENAME);
        // The presenter must exist before any list tap, because the adapter listener set up in
        // initRecView calls it directly.
        this.presenter = new QuestionListPresenter(this, this);
        // initView and initRecView must both run before exChange, since exChange uses right_icon
        // and allLabReview, which are only looked up in these two methods.
        initView();
        initRecView();

        findViewById(R.id.right_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exChange();
            }
        });
        // 设置数据
        presenter.setData(catelogid, examtype);
        // Because type starts at 1, this first call switches from the grid to the single-column
        // list and leaves type at 2, so the screen opens in list mode.
        exChange();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first one, and shows a progress dialog each time.
        // setExamListData dismisses it when list data is delivered.
        this.presenter.onStart();
        DialogMaker.showProgressDialog(this, "加载中...");
    }

    /**
     * 初始化属性
     */
    private void initView() {
        right_icon = (ImageView) $(R.id.right_icon);
        // The title view id comes from the com.baijiayun.live.ui R class, not from this app's own
        // R.
        title_tv = (TextView) $(com.baijiayun.live.ui.R.id.title_tv);
        title_tv.setText(examtypename);
        bannerImg = (ImageView) $(R.id.top_banner);
        question_dialog = (RelativeLayout) $(R.id.question_dialog);
        close_dialog = (ImageView) $(R.id.close_dialog);
        // Both the close icon and a tap anywhere on the overlay hide it. Only buttom_fun_img in
        // onClick shows it again.
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question_dialog.setVisibility(View.GONE);
            }
        });
        question_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question_dialog.setVisibility(View.GONE);
            }
        });
        // These overlay buttons and the bottom button all use this activity's onClick, which
        // dispatches on the view id.
        $(R.id.dialog_error).setOnClickListener(this);
        $(R.id.dialog_record).setOnClickListener(this);
        $(R.id.dialog_note).setOnClickListener(this);
        $(R.id.dialog_setnum).setOnClickListener(this);
        $(R.id.dialog_download).setOnClickListener(this);
        $(com.galtelor.onlinecourse.R.id.buttom_fun_img).setOnClickListener(this);

        // Picker options run from 5 to 40 in steps of 5. The chosen label has 题 stripped before it
        // is sent, so 15题 becomes 15. datasBeanList is initialised when the object is constructed,
        // so it is non-null here.
        datasBeanList.add("5题");
        datasBeanList.add("10题");
        datasBeanList.add("15题");
        datasBeanList.add("20题");
        datasBeanList.add("25题");
        datasBeanList.add("30题");
        datasBeanList.add("35题");
        datasBeanList.add("40题");
    }

    /**
     * 初始化内容列表
     */
    private void initRecView() {
        allLabReview = (MaxRecyclerView) $(R.id.all_lab_review);
        // A three-column grid, which is the layout that type 1 stands for.
        allLabReview.setLayoutManager(new GridLayoutManager(mContext, 3));
        allLabReview.setNestedScrollingEnabled(false);
        // Row taps and buy taps pass the tapped ExamPaperBean to the presenter unchanged.
        labListAdapter.setListener(new LabListAdapter.IExamClickListener() {
            @Override
            public void onClick(ExamPaperBean searchBean) {
                presenter.onExamClickAction(searchBean);
            }

            @Override
            public void onBuyAction(ExamPaperBean examPaperBean) {
                presenter.onExamBuyAction(examPaperBean);
            }
        });
        allLabReview.setAdapter(labListAdapter);
    }

    /**
     * Swaps the layout manager, tells the adapter which row style to bind, and requests a layout
     * so the change shows at once. It then sets the header icon for the new state. Example: with
     * type 2, this installs the grid, calls showType1, sets lab_exchange and sets type to 1.
     */
    private void exChange() {
        if (type == 1) {
            // 更换布局
            allLabReview.setLayoutManager(new LinearLayoutManager(mContext));
            allLabReview.setNestedScrollingEnabled(false);
            labListAdapter.showType2();
            allLabReview.requestLayout();
            right_icon.setBackgroundResource(R.drawable.lab_exchange_1);
            type = 2;
        } else {// 恢复原来布局
            allLabReview.setLayoutManager(new GridLayoutManager(mContext, 3));
            allLabReview.setNestedScrollingEnabled(false);
            labListAdapter.showType1();
            allLabReview.requestLayout();
            right_icon.setBackgroundResource(R.drawable.lab_exchange);
            type = 1;
        }
    }
    // --- begin --- IQuestionListView 界面处理方法

    /**
     * 顶部数据
     */
    @Override
    public void setTopBanner(ExamBannerBean examBanner) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 列表数据处理
     */
    @Override
    public void setExamListData(List<ExamPaperBean> dataList) {
        // Posted to the UI thread so the presenter can call it from any thread, since views may
        // only be touched on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.dismissProgressDialog();
                // A null or empty list shows the no-data text and hides the list, leaving the
                // adapter's earlier rows in place. The progress dialog is dismissed on both paths.
                if (dataList == null || dataList.size() <= 0) {
                    findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
                    allLabReview.setVisibility(View.GONE);
                    return;
                }
                labListAdapter.setData(dataList);
                findViewById(R.id.no_data_tv).setVisibility(View.GONE);
                allLabReview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 进入考卷详情
     */
    @Override
    public void enterPaperDetail(final String pId, final String pTitle, final String pLevel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The argument order differs: start takes the title first, then the id, then the
                // level.
                QuestionDetailActivity.start(mContext, pTitle, pId, pLevel);
            }
        });
    }

    @Override
    public void enterPaperDetail(String pId, String pTitle, String pLevel, String shelterVideo, String shelterText) {

    }

    /**
     * 进入考卷详情，带 VIP 标识
     */
    @Override
    public void enterPaperDetail(final String pId, final String pTitle, final String pLevel, final String isVip) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the exact string "1" counts as VIP. Null or any other value gives false.
                QuestionDetailActivity.start(mContext, pTitle, pId, pLevel, "1".equals(isVip) ? true : false);
            }
        });
    }

    /**
     * 视频 文本 是否显示 vipid
     */
    @Override
    public void enterPaperDetail(String pId, String pTitle, String pLevel, String shelterVideo, String shelterText, boolean displayVideo, String vipid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // shelterVideo and shelterText become booleans the same way, true only for "1".
                // displayVideo and vipid pass through unchanged.
                QuestionDetailActivity.start(mContext, pTitle, pId, pLevel, "1".equals(shelterVideo) ? true : false, "1".equals(shelterText) ? true : false,displayVideo, vipid);
            }
        });
    }

    /**
     * Posts through mContext cast to Activity, so it depends on mContext being an Activity.
     */
    @Override
    public void showToast(final String txt) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, txt, Toast.LENGTH_LONG).show();
            }
        });
    }
    // --- end --- IQuestionListView 界面处理方法

    protected int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    public void onClick(View view) {
        // buttom_fun_img opens the overlay. The error, note and record buttons close it, then open
        // MyNoteActivity with "3", "2" or "4" and the application's main selected id. The count
        // and download buttons leave the overlay showing.
        switch (view.getId()) {
            case com.galtelor.onlinecourse.R.id.buttom_fun_img:
                question_dialog.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_error:
                question_dialog.setVisibility(View.GONE);
                MyNoteActivity.start(mContext, "3", OnlineCourseApplication.getInstance().getMainSelectId());
                break;
            case R.id.dialog_note:
                question_dialog.setVisibility(View.GONE);
                MyNoteActivity.start(mContext, "2", OnlineCourseApplication.getInstance().getMainSelectId());
                break;
            case R.id.dialog_record:
                question_dialog.setVisibility(View.GONE);
                MyNoteActivity.start(mContext, "4", OnlineCourseApplication.getInstance().getMainSelectId());
                break;
            case R.id.dialog_setnum:
                // The picker lists datasBeanList, and the chosen label, minus 题, goes to
                // dailyPlanClock.
                PickerTool.showStringsPickerView(mContext, datasBeanList, new PickerTool.onPlaceSelectListener() {
                    @Override
                    public void onProvinceSelect(String province) {
                        dailyPlanClock(province.replace("题", ""));
                    }
                });
                break;
            case R.id.dialog_download:
                MyDownActivity.start(mContext);
                break;
        }
    }

    List<String> datasBeanList = new ArrayList<>();

    /**
     * 数量设置
     */
    private void dailyPlanClock(String classType) {
        // Sends the count to the question bank service on a new thread and handles the reply on
        // the main thread. It toasts 设置成功 when isSuccess is true and 设置失败 otherwise.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onExamSinglecount(classType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams publisher emits nothing until demand is signalled.
                        // Requesting 1 lets the single reply reach onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // Also dismisses the progress dialog that onResume may have left showing.
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            Toast.makeText(mContext, "设置成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(mContext, "设置失败", Toast.LENGTH_LONG).show();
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

}
