/*
 * Shows a list of mock exam papers for one question-bank catalog, with a dropdown to switch
 * catalogs, paging, enrolment, calendar reminders and a QR code image. onCreate reads the catalog
 * extras, initView wires both RecyclerViews, and getCatalog fetches the catalogs and then calls
 * initData for the chosen catalog id. initData loads page one into dataList and setData binds it.
 * Scrolling calls getMoreData, which appends later pages straight to the adapter. The fields
 * catelogid1, page, isBottom and selectBean are shared between these callbacks, and all of them
 * run on the main thread.
 */
package com.galtelor.onlinecourse.exam_match;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.exam_match.Bean.ExamPaperBean;
import com.galtelor.onlinecourse.exam_match.Bean.MatchCatalogBean;
import com.galtelor.onlinecourse.exam_match.adapter.ExamMatchAdapter;
import com.galtelor.onlinecourse.exam_match.adapter.MatchCatalogAdapter;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.module_course.FollowOfficialAccountDialog;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.report.ExamReportActivity;
import com.galtelor.onlinecourse.result.MainCatelogListBean;
import com.galtelor.onlinecourse.result.MegagameListBean;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.CalendarReminderUtils;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PhoneRightsUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The activity owns every view and all of the request state. Each network callback is observed on
 * the main thread, so fields such as page and isBottom are only touched from that thread.
 */
public class ExamMatchActivity extends BaseActivity implements View.OnClickListener {

    private ImageView pic_arrow;
    /**
     * rl_llll is the catalog dropdown overlay, rl_calendar is the reminder confirm panel and
     * rl_pic is the gift image panel; each one is shown or hidden through its own set...View
     * helper.
     */
    private RelativeLayout rl_calendar,rl_pic,rl_llll,rl_list;
    private LinearLayout ruler, history;
    private TextView title_tv;
    private RecyclerView recyclerView, recyclerView_list;
    private SmartRefreshLayout smartRefreshLayout;

    private ExamMatchAdapter adapter;
    private MatchCatalogAdapter catalogAdapter;

    /**
     * Holds only the first page returned by initData. Pages loaded later go directly into the
     * adapter through addData and are never added to this list.
     */
    private List<ExamPaperBean> dataList = new ArrayList<>();
    /**
     * Only read when opening MatchHistoryActivity; it plays no part in any request made here.
     */
    private String catelog = "";
    /**
     * Current catalog id. It starts from the intent extra and is replaced by the getCatalog
     * fallback or by a dropdown pick. Every list request, the enrol call and each child screen use
     * it.
     */
    private String catelogid1 = "";
    private ImageView imgCode,getGift;
    private String codeUrl;
    /**
     * A 1-based page index that initData resets to 1. The scroll listener advances it and
     * getMoreData's onError steps it back, while pageSize stays fixed at 20.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * When true, further scroll-triggered loads are skipped. It is set on an empty first page or
     * an empty later page, and initData clears it.
     */
    private boolean isBottom;
    List<MatchCatalogBean> catalogList = new ArrayList<>();
    /**
     * Mirrors whether the dropdown is visible; only setCatalogShow writes it, so toggling from
     * onClick flips the last applied state.
     */
    private boolean catalogShow = false;
    /**
     * The paper last tapped, either through the action button or the clock. enRollExam and the
     * calendar confirm both act on it, so it stays null until a tap happens.
     */
    private ExamPaperBean selectBean;
    /**
     * Rule content from the latest initData response; the rules button hands it to the web view
     * screen in "data" mode.
     */
    private String examRuler;

    /**
     * Passing catelogid1 preselects that catalog once the catalog list arrives, provided an entry
     * has the same id.
     */
    public static void start(Context context, String catelog, String catelogid1) {

        Intent intent = new Intent(context, ExamMatchActivity.class);
        intent.putExtra("catelog", catelog);
        intent.putExtra("catelogid1", catelogid1);
        context.startActivity(intent);
    }

    /**
     * Without catelogid1 the extra reads as null, so getCatalog falls back to the first catalog.
     */
    public static void start(Context context, String catelog) {

        Intent intent = new Intent(context, ExamMatchActivity.class);
        intent.putExtra("catelog", catelog);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HelpToolsUtil.showFullScreen(this);
        // The window feature request has to come before setContentView, because Android rejects
        // feature requests once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so older devices get neither
        // flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);

        catelog = getIntent().getStringExtra("catelog");
        catelogid1 = getIntent().getStringExtra("catelogid1");

        // initView must run before getCatalog, because the catalog callback uses catalogAdapter,
        // title_tv and adapter. initClick comes last because it reads fields that initView
        // assigns. onResume follows and calls getCatalog again.
        initView();
        getCatalog();
        initClick();

    }

    /**
     * Shows a progress dialog and fetches the catalog list. If catelogid1 matches an entry, it
     * loads that catalog; otherwise it loads the first entry and also updates catelogid1 and the
     * title. Only that fallback branch sets the title text.
     */
    private void getCatalog() {
        DialogMaker.showProgressDialog(mContext, "正在加载");
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onMainCatelogList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MainCatelogListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single item, which is enough because the call yields one
                        // result.
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MainCatelogListBean> userInfoResult) {
                        DialogMaker.dismissProgressDialog();
                        if (userInfoResult.isSuccess()) {
                            catalogList = userInfoResult.getData().getCatelogList();
                            // When the list is empty or unsuccessful, the dialog is dismissed and
                            // the paper list keeps whatever it showed before.
                            if (catalogList != null && catalogList.size() > 0) {
                                catalogAdapter.setData(catalogList);
                                if (catelogid1 != null && catelogid1.length() > 0) {
                                    for (MatchCatalogBean bean : catalogList) {
                                        if (bean.getCatelogId1().equals(catelogid1)) {
                                            initData(bean.getCatelogId1());
                                            return;
                                        }
                                    }
                                }

                                Log.i("Testwxx","continue");
                                // For example, with catelogid1 empty or matching no entry, the
                                // first catalog's id is loaded and stored, so later paging and
                                // enrolment use it.
                                initData(catalogList.get(0).getCatelogId1());
                                catelogid1 = catalogList.get(0).getCatelogId1();
                                title_tv.setText(catalogList.get(0).getCatelogName());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                    }
                    @Override
                    public void onComplete() {
                    }
                });


    }

    private void initClick() {

        findViewById(R.id.history_ll).setOnClickListener(this);
        findViewById(R.id.rl_llll).setOnClickListener(this);
        findViewById(R.id.ll_arrow).setOnClickListener(this);
        findViewById(R.id.pic_arrow).setOnClickListener(this);
        findViewById(R.id.ll_ruler).setOnClickListener(this);
        findViewById(com.baijiayun.live.ui.R.id.title_tv).setOnClickListener(this);
        findViewById(R.id.button_cancel).setOnClickListener(this);
        findViewById(R.id.button_yes).setOnClickListener(this);
        rl_calendar.setOnClickListener(this);
        ruler.setOnClickListener(this);
        history.setOnClickListener(this);
        getGift.setOnClickListener(this);
        // A long press renders imgCode to a bitmap and saves it under a millisecond timestamp file
        // name, such as 1700000000000.jpg. Returning false leaves the event unconsumed.
        imgCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CaptureViewTools.saveBmp2Gallery(CaptureViewTools.getViewBp(imgCode),System.currentTimeMillis()+".jpg",mContext);
                        ToastHelper.showToast(mContext,"二维码已保存到相册");
                    }
                });
                return false;
            }
        });
        rl_pic.setOnClickListener(this);
    }

    /**
     * Shows or hides the gift image panel; the click handler calls it with true from get_gift and
     * false from rl_pic.
     */
    private void setGiftView(boolean isShow){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rl_pic.setVisibility(isShow?View.VISIBLE:View.GONE);
            }
        });
    }

    /**
     * Shows or hides the reminder panel. clockClick opens it, and the cancel button, a tap on the
     * panel itself, or a finished confirm closes it.
     */
    private void setCalendarView(boolean isShow){
       runOnUiThread(new Runnable() {
           @Override
           public void run() {
               rl_calendar.setVisibility(isShow?View.VISIBLE:View.GONE);
           }
       });
    }

    /**
     * Increments a numeric string, so "12" becomes "13". The int addition happens before the
     * string concatenation. Non-numeric text, or null, makes parseInt throw, and the input is then
     * returned unchanged. "2147483647" wraps to "-2147483648".
     */
    private String addOne(String data){
        try{
            int a = Integer.parseInt(data);
            return a+1+"";
        }catch (Exception e){

        }
        return data;
    }

    /**
     * Enrols in a paper for the current catelogid1. On success it updates selectBean in place
     * rather than reloading: the status becomes "2", the clock is shown and enrollCount goes up by
     * one. Then it redraws that row and runs the follow check. On failure, the server message or
     * the exception message is shown.
     */
    private void enRollExam(String examId,int position,String sjdid){
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onMegagameEnroll(catelogid1,examId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult userInfoResult) {
                        DialogMaker.dismissProgressDialog();
                        if (userInfoResult.isSuccess()) {
                            // selectBean must be the tapped paper; buttonClick assigns it just
                            // before calling this method, and position refers to the same row.
                            selectBean.setExamStatus("2");
                            selectBean.setShowClock(true);
                            selectBean.setEnrollCount(addOne(selectBean.getEnrollCount()));
                            adapter.notifyItemChanged(position);
                            checkUserIsAttention();
                        }else{
                            ToastHelper.showToastCenterLong(mContext,userInfoResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastHelper.showToastCenterLong(mContext,t.getMessage());

                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setCatalogShow(boolean isShow){
       runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // The arrow icon and the overlay visibility change together, and catalogShow is
               // updated in the same runnable so they stay in step.
               pic_arrow.setBackgroundResource(isShow?R.drawable.icon_new_up:R.drawable.icon_new_down);
               rl_llll.setVisibility(isShow?View.VISIBLE:View.GONE);
               catalogShow = isShow;
           }
       });
    }
    private void initView() {

        pic_arrow = findViewById(R.id.pic_arrow);
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        rl_llll = findViewById(R.id.rl_llll);
        rl_list = findViewById(R.id.rl_list);
        recyclerView_list = findViewById(R.id.recyclerView_list);
        catalogAdapter = new MatchCatalogAdapter(mContext);
        catalogAdapter.setClickListener(new MatchCatalogAdapter.onClickListener() {
            @Override
            public void onClick(MatchCatalogBean catalog) {
                title_tv.setText(catalog.getCatelogName());
                catelogid1 = catalog.getCatelogId1();
                setCatalogShow(false);
                initData(catelogid1);
            }
        });
        recyclerView_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView_list.setAdapter(catalogAdapter);



        smartRefreshLayout = findViewById(R.id.smartrefresh);
        // The refresh layout's own load-more is turned off because paging is driven by the
        // RecyclerView scroll listener below.
        smartRefreshLayout.setEnableLoadMore(false);
       smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(RefreshLayout refreshLayout) {
               // Pull-to-refresh reloads the catalogs and then page one. finishRefresh is called
               // at once rather than when the requests finish.
               getCatalog();
               refreshLayout.finishRefresh();
           }
       });

        rl_calendar = findViewById(R.id.rl_calendar);
        ruler = findViewById(R.id.ruler);
        history = findViewById(R.id.history);
        imgCode = findViewById(R.id.image_code);
        rl_pic  = findViewById(R.id.rl_pic);
        getGift = findViewById(R.id.get_gift);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // The load is delayed by 500 ms, and isBottom is checked when the delay runs, so a
                // page that came back empty in the meantime still stops the load.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isBottom){
                            return;
                        }
                        // page is advanced before the request. An empty page leaves it advanced
                        // and sets isBottom to stop further loads; a failed request steps it back.
                        page += 1;
                        getMoreData();
                    }
                }, 500);

            }
        });
        adapter = new ExamMatchAdapter(mContext);
        adapter.setClickListener(new ExamMatchAdapter.ClickListener() {
            @Override
            public void buttonClick(ExamPaperBean bean,int position) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectBean  = bean;
                        // Status "1" enrols, "4" opens the exam room, "5" shows a
                        // ranking-in-progress toast and "6" opens the ranking. Any other status,
                        // including the "2" set after enrolment, does nothing on tap.
                        switch (bean.getExamStatus()){
                            case "1":
                                enRollExam(bean.getExamPaperId(),position,catelogid1);
                                break;
                            case "4":
                                // catelogid1 is passed for both of the last two parameters.
                                EnterExamRoomActivity.start(mContext,bean.getExamPaperId(),catelogid1,catelogid1);
                                break;
                            case "5":
                                ToastHelper.showToastCenterLong(mContext,"排行榜正在努力统计中，请5-10分钟后查看！");
                                break;
                            case "6":
                                ExamRankActivity.start(mContext,bean.getExamPaperId(),bean.getSeRelationId(),catelogid1);
                                break;
                        }
                    }
                });
            }

            @Override
            public void clockClick(ExamPaperBean bean,int position) {
               setCalendarView(true);
               selectBean = bean;

            }

            @Override
            public void reportClick(ExamPaperBean bean) {
             ExamReportActivity.start(mContext,bean.getExamPaperId(),bean.getSeRelationId(),catelogid1);

            }
        });
        recyclerView.setAdapter(adapter);

    }

    /**
     * Resets paging and isBottom before requesting page one of the given catalog. Rules, QR URL
     * and paper list all come from the same response, so they always describe one catalog.
     */
    private void initData(String catelogid) {
        page = 1;
        isBottom = false;
        DialogMaker.showProgressDialog(mContext, "正在加载");
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onMegagameList(catelogid,page,pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MegagameListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MegagameListBean> userInfoResult) {
                        DialogMaker.dismissProgressDialog();
                        if (userInfoResult.isSuccess()) {
                            examRuler = userInfoResult.getData().getExamRule();
                            codeUrl = userInfoResult.getData().getImageUrl();
                            dataList = userInfoResult.getData().getExamPaperList();
                            // A response that arrives after the activity has started finishing is
                            // stored but not bound.
                            if(!isFinishing())
                               setData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the page index already advanced by the scroll listener, using the catelogid1 field
     * rather than a parameter. Non-empty results are appended to the adapter; an empty or null
     * list marks the bottom.
     */
    private void getMoreData(){
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onMegagameList(catelogid1,page,pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MegagameListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MegagameListBean> userInfoResult) {
                        DialogMaker.dismissProgressDialog();
                        if (userInfoResult.isSuccess()) {
                            List<ExamPaperBean> list = userInfoResult.getData().getExamPaperList();
                            if(list!=null&&list.size()>0){
                                adapter.addData(list);
                            }else{
                                isBottom = true;
                            }

                        }
                    }
                    // A failed page load steps page back and leaves isBottom unchanged, so the
                    // next scroll asks for the same page again.
                    @Override
                    public void onError(Throwable t) {
                        page--;
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A null or empty first page hides the list and sets isBottom, so scrolling requests no
     * further pages. The QR image is reloaded on every call, with Glide's memory cache skipped.
     */
    private void setData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dataList != null && dataList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setData(dataList);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    isBottom = true;
                }
                if (mContext != null&&!isFinishing()) {
                    Glide.with(mContext).asBitmap().load(codeUrl).skipMemoryCache(true).into(imgCode);
                }
            }
        });
    }


    /**
     * Writes the calendar event on the calling thread and then posts the success toast. It is
     * called from a UI-thread runnable, so both run on the main thread.
     */
    private void writeCalendar(String title,String description,String date){
        CalendarReminderUtils.addCalendarEvent(mContext,title,description,date);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToastCenterLong(mContext,"预约成功，已将事项添加至日历中");
            }
        });
    }




    @Override
    public void onClick(View view) {
        // Several view ids share one action. The title, arrow row and arrow icon all toggle the
        // dropdown, and the ruler and history entries each have two views.
        switch (view.getId()){
            case R.id.rl_pic:
                setGiftView(false);
                break;
            case R.id.get_gift:
                setGiftView(true);
                break;
            case R.id.rl_llll:
                setCatalogShow(false);
                break;
            case com.baijiayun.live.ui.R.id.title_tv:
            case R.id.ll_arrow:
            case R.id.pic_arrow:
                setCatalogShow(!catalogShow);
                break;
            case R.id.rl_calendar:
            case R.id.button_cancel:
                setCalendarView(false);
                break;
            case R.id.button_yes:
                //添加日历
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Without calendar permission, it broadcasts type 2 on the home broadcast
                        // action and returns. Nothing is written, and the panel stays open.
                        if (!PhoneRightsUtils.isGetCalendarRight(ExamMatchActivity.this)){
                            Intent bIntent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                            bIntent.putExtra("type",2);
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(bIntent);
                            return;
                        }
                        // The reminder uses selectBean set by clockClick; its title is built from
                        // the paper name, with an empty description and the paper's getBeginTime10
                        // value.
                        writeCalendar("你预约的模拟考试《"+selectBean.getExamPaperName()+"》即将开考","",selectBean.getBeginTime10());
                        setCalendarView(false);
                        // After the reminder is written, page one is reloaded so row states come
                        // from the server again.
                        initData(catelogid1);
                    }
                });
                break;
            case R.id.ll_ruler:
            case R.id.ruler:
                BaseWebviewActivity.startWebView(mContext,examRuler,"data","模考规则");
                break;
            case R.id.history:
            case R.id.history_ll:
                MatchHistoryActivity.start(mContext,catelog,catelogid1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCatalog();
    }

    /**
     * Asks whether the user follows the official account. A result of -1 opens a dialog whose
     * confirm button starts the WeChat mini program follow. Any other code shows nothing, and a
     * failed check only shows the message.
     */
    private void checkUserIsAttention() {
        UtilsPresenter presenter = new UtilsPresenter();
        presenter.checkUserIsAttention(new DataRequestCallBack<Integer>() {
            @Override
            public void onSuccessful(Integer code) {
                if (code != null && code == -1) {
                    final FollowOfficialAccountDialog dialog = new FollowOfficialAccountDialog(mContext);
                    dialog.setOnClickCallback(new FollowOfficialAccountDialog.OnClickCallback() {
                        @Override
                        public void onConfirmClick() {
                            WeixinUtil.getInstance(mContext).miniProgramFollow();
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(mContext, message);
            }
        });
    }

    /**
     * The layout resource that onCreate inflates with setContentView.
     */
    protected int getLayoutId() {
        return R.layout.activity_exam_match;
    }
}
