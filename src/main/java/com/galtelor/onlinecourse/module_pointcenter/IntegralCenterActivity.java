/*
 * Runs the points-center screen: a seven-day sign-in strip, collectable point bubbles, a task list
 * and a tabbed points shop. onCreate binds views and click handlers, then loads the shop tabs and
 * this week's sign-in record. onResume reloads the point-center data each time the screen comes
 * back, and setInfo uses it to repaint the bubbles, counters, task list and streak. If the week
 * record says today is not signed, the screen signs in on its own, shows a reward dialog and
 * reloads the week. Collecting bubbles posts their take ids, then reloads the point center so the
 * screen redraws from the server's state.
 */
package com.galtelor.onlinecourse.module_pointcenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.suke.widget.SwitchButton;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.DailySignPosterActivity;
import com.galtelor.onlinecourse.activity.JiFenShoppingActivity;
import com.galtelor.onlinecourse.adapter.JiFenCenterTabListAdapter;
import com.galtelor.onlinecourse.adapter.JiFenShoppingAdapter;
import com.galtelor.onlinecourse.beans.LingQuJiFenBean;
import com.galtelor.onlinecourse.beans.OneWeekSignInfoBean;
import com.galtelor.onlinecourse.beans.QianDaoStatusBean;
import com.galtelor.onlinecourse.beans.TabListBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.im.fragment.JiFenShoppingFragment;
import com.galtelor.onlinecourse.module_pointcenter.adapter.PointListAdapter;
import com.galtelor.onlinecourse.module_pointcenter.model.pointCenterInfoBean;
import com.galtelor.onlinecourse.module_pointcenter.util.WaterView;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.personal_center.StudyGiftCodeActivity;
import com.galtelor.onlinecourse.personal_center.VIPGiftActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.SpanUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.view.JifenViewpager;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 积分中心
 */
public class IntegralCenterActivity extends BaseActivity {

    private LinearLayout mBackLl;
    private TextView mTvTitle;
    private TextView mTvShop;
    private LinearLayout mLlPoster;
    private RoundedImageView mRiv;
    private LinearLayout mLlJifenDetails;
    private TextView mTvJifenCount;
    private TextView mTvQiandaoDay;
    private TextView mTvQiandao1;
    private TextView mTvQiandao2;
    private TextView mTvQiandao3;
    private TextView mTvQiandao4;
    private TextView mTvQiandao5;
    private TextView mTvQiandao6;
    private TextView mTvQiandao7;
    private RelativeLayout mRlNewpeople;
    private TextView mTvNewpeopleDalibao;
    private RelativeLayout mRlVip;
    private TextView mTvVipDalibao;
    private TextView mTvDayPoint;
    private TabLayout mTab;
    private RecyclerView mRecyclerView;
    /**
     * Task list that setInfo fills through PointListAdapter; a new adapter is attached on every
     * point-center refresh.
     */
    private MaxRecyclerView jiFenRecyclerView;
    private JifenViewpager mViewpager;
    private JiFenCenterTabListAdapter tabAdapter;//标签
    /**
     * Shop tab entries from getTabFromNet. An entry's index is also its ViewPager page and its
     * fragmentList index, and each entry carries its own sub-label list.
     */
    private List<TabListBean.DataBean> tabList;
    /**
     * Holds only the last fragment made in the tab loop; the pages themselves are reached through
     * fragmentList.
     */
    private JiFenShoppingFragment fragment;
    /**
     * One JiFenShoppingFragment per tab, added in tab order, so position i here is tab i. Label
     * clicks rely on this to send a label id to the visible page.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private JiFenShoppingAdapter fragmentAdater;
    /**
     * Per-day views of the seven-box strip, bound in initQiandaoView and styled by setQianDaoData
     * and qianDaoDefault; the suffix 1 to 7 is the box position in the streak.
     */
    private TextView qiandao_txt_1, qiandao_txt_2, qiandao_txt_3, qiandao_txt_4, qiandao_txt_5, qiandao_txt_6, qiandao_txt_7;
    private TextView qiandao_little_txt_1, qiandao_little_txt_2, qiandao_little_txt_3, qiandao_little_txt_4, qiandao_little_txt_5, qiandao_little_txt_6, qiandao_little_txt_7;
    private LinearLayout qiandao_ll_litte_1, qiandao_ll_litte_2, qiandao_ll_litte_3, qiandao_ll_litte_4, qiandao_ll_litte_5, qiandao_ll_litte_6, qiandao_ll_litte_7;
    private LinearLayout qiandao_ll_1, qiandao_ll_2, qiandao_ll_3, qiandao_ll_4, qiandao_ll_5, qiandao_ll_6, qiandao_ll_7;
    private SwitchButton switchbutton;
    /**
     * Week record from getWeekSignInfo. Entry i drives box i+1, and showQianDaoDialog reads it to
     * find the reward for the day just signed.
     */
    private List<OneWeekSignInfoBean.DataBean.SignWeekBean> signWeek;
    /**
     * Point total from the week record, written to mTvJifenCount.
     */
    private String total;
    /**
     * Floating point bubbles; a click hands a single WaitTakeListDTO to the listener set in
     * onCreate.
     */
    private WaterView mWaterView;
    /**
     * Latest point-center response, set by setInfo. It stays null until the first response
     * arrives, which is why the draw and collect-all handlers check it.
     */
    pointCenterInfoBean infoBean;
    TextView couponCount_tv;
    TextView pointCount_tv;
    /**
     * Task list adapter, recreated by every setInfo.
     */
    private PointListAdapter adapter;

    /**
     * Opens the screen with an explicit intent and no extras; everything it shows is fetched after
     * creation.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, IntegralCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the views are bound first, then listeners are attached; the shop
        // tabs and the week load at the end, the point center later in onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_center);
        // Makes the status bar transparent with dark text so the header draws beneath it.
        ImmersionBar.with(this).statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check;
        // LAYOUT_FULLSCREEN lets content extend under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏黑色字体
        }
        initView();
        newInitView();
        initListener();
        initQiandaoView();
        // The bubble view is bound here rather than in initView. It must be bound before onResume,
        // whose getPointCenter response feeds it through setInfo.
        mWaterView = findViewById(R.id.wv_water);
        mWaterView.setListener(new WaterView.waterListener() {
            @Override
            public void onClick(pointCenterInfoBean.WaitTakeListDTO djd) {
                // A single bubble sends a one-element id list. For example, take id "t1" is posted
                // as ["t1"], and the refreshed point center then redraws the bubbles.
                List<String> strings = new ArrayList<>();
                strings.add(djd.getTakeId());
                addPointRecord(strings);
            }
        });
        findViewById(R.id.choujiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the maintenance toast both before the first point-center response and when
                // the server sends no prize URL.
                if (infoBean == null || StringUtil.isEmpty(infoBean.getPrizeUrl())) {
                    ToastHelper.showToast(mContext, "功能正在维护，敬请期待");
                } else {
                    BaseWebviewActivity.startWebView(IntegralCenterActivity.this, infoBean.getPrizeUrl());
                }
            }
        });
        findViewById(R.id.clean_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<String> strings = new ArrayList<>();
                // Gathers every waiting take id into one request, so all bubbles are claimed in a
                // single call.
                if (infoBean != null && infoBean.getWaitTakeList() != null && !infoBean.getWaitTakeList().isEmpty()) {
                    for (pointCenterInfoBean.WaitTakeListDTO djd : infoBean.getWaitTakeList()) {
                        strings.add(djd.getTakeId());
                    }
                    addPointRecord(strings);
                    // Clears the bubbles at once, without waiting for the reply; the refresh after
                    // a successful claim then redraws them from the server.
                    mWaterView.removeAll();
                } else {
                    // With no data yet or an empty list, nothing is sent and only the toast
                    // appears.
                    ToastHelper.showToastCenterLong(mContext, "当前暂无积分可领取~");
                }
            }
        });
        // Runs last because both responses write into views bound above.
        initData();
    }

    /**
     * Binds header, week strip, gift entries and shop views by id. Later handlers assume these
     * fields are set, so this must run before initListener and initData.
     */
    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvShop = (TextView) findViewById(R.id.tv_shop);
        mLlPoster = (LinearLayout) findViewById(R.id.ll_poster);
        mRiv = (RoundedImageView) findViewById(R.id.riv);
        mLlJifenDetails = (LinearLayout) findViewById(R.id.ll_jifen_details);
        mTvJifenCount = (TextView) findViewById(R.id.tv_jifen_count);
        mTvQiandaoDay = (TextView) findViewById(R.id.tv_qiandao_day);
        mTvQiandao1 = (TextView) findViewById(R.id.tv_qiandao_1);
        mTvQiandao2 = (TextView) findViewById(R.id.tv_qiandao_2);
        mTvQiandao3 = (TextView) findViewById(R.id.tv_qiandao_3);
        mTvQiandao4 = (TextView) findViewById(R.id.tv_qiandao_4);
        mTvQiandao5 = (TextView) findViewById(R.id.tv_qiandao_5);
        mTvQiandao6 = (TextView) findViewById(R.id.tv_qiandao_6);
        mTvQiandao7 = (TextView) findViewById(R.id.tv_qiandao_7);
        mRlNewpeople = (RelativeLayout) findViewById(R.id.rl_newpeople);
        mTvNewpeopleDalibao = (TextView) findViewById(R.id.tv_newpeople_dalibao);
        mRlVip = (RelativeLayout) findViewById(R.id.rl_vip);
        mTvVipDalibao = (TextView) findViewById(R.id.tv_vip_dalibao);
        mTvDayPoint = (TextView) findViewById(R.id.tv_day_point);
        mTab = (TabLayout) findViewById(R.id.tab);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        jiFenRecyclerView = (MaxRecyclerView) findViewById(R.id.jiFenRecyclerView);
        mViewpager = (JifenViewpager) findViewById(R.id.viewpager);
        switchbutton = (SwitchButton) findViewById(R.id.switchbutton);

        // Builds the fixed caption 每日签到领30积分 with the number in orange; the 30 is literal text,
        // not a server value.
        mTvDayPoint.setText(new SpanUtils(this)
                .append("每日签到领")
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .setFontSize(NormalUtils.sp2px(this, 10))
                .append("30")
                .setForegroundColor(getResources().getColor(R.color.tc_FF9D00))
                .setFontSize(NormalUtils.sp2px(this, 10))
                .append("积分")
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .setFontSize(NormalUtils.sp2px(this, 10))
                .create());


    }

    /**
     * Binds the coupon and point counters that setInfo writes.
     */
    private void newInitView() {
        couponCount_tv = findViewById(R.id.couponCount_tv);
        pointCount_tv = findViewById(R.id.pointCount_tv);
    }

    /**
     * Starts the two loads that don't depend on onResume: the shop tabs and the current week's
     * sign-in record.
     */
    private void initData() {
        getTabFromNet();
        getWeekSignInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes bubbles, counts and tasks every time the user comes back, for
        // example from the points detail or coupon screens.
        getPointCenter();
    }

    /**
     * Reads whether the sign-in reminder is on and mirrors it into switchbutton; the member id is
     * appended to the endpoint path.
     */
    private void getQianDaoStatus() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        NetRequestHelper.BrokerGet(map, NetFunctionIdUtil.GET_CHECK_QIANDAO_STATUS + ACacheDataUtil.getInstance().getMemberId()
                , new IRequestListener() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.e("TAG", "是否开启提醒成功--->" + o.toString());
                        // The switch is changed inside runOnUiThread, so the view is touched on
                        // the main thread whatever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (o != null) {
                                    // The raw response text is parsed with Gson. The switch
                                    // changes only on code 200 with non-null data; otherwise it
                                    // keeps its current state.
                                    QianDaoStatusBean statusBean = new Gson().fromJson(o.toString(), QianDaoStatusBean.class);
                                    if (statusBean != null) {
                                        if (statusBean.getCode() == 200) {
                                            QianDaoStatusBean.DataBean data = statusBean.getData();
                                            if (data != null) {
                                                if (data.isStatus()) {
                                                    switchbutton.setChecked(true);
                                                } else {
                                                    switchbutton.setChecked(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(Object o) {
                        Log.e("TAG", "是否开启提醒失败--->" + o.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                });
    }

    /**
     * Loads this week's sign-in record on a new thread and handles it on the main thread, because
     * the handler writes views.
     */
    private void getWeekSignInfo() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetSignInWeek()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<OneWeekSignInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one item, the single response this call produces.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<OneWeekSignInfoBean> bean) {
                        // Dismisses any DialogMaker progress dialog before the result is checked,
                        // whether or not it succeeded.
                        DialogMaker.dismissProgressDialog();
                        if (bean.isSuccess()) {
                            OneWeekSignInfoBean data = bean.getData();
                            if (data != null) {
                                OneWeekSignInfoBean.DataBean data1 = data.getData();
                                if (data1 != null) {
                                    // total fills mTvJifenCount at the end of this block, and
                                    // signDayNum fills the streak caption.
                                    total = data1.getTotal();
                                    data1.getToday();
                                    data1.getDayOfWeek();
                                    String signDayNum = data1.getSignDayNum();
                                    String todaySignFlag = data1.getTodaySignFlag();//今天是否已签到
                                    signWeek = data1.getSignWeek();
                                    // This caption and the one in setInfo both write
                                    // mTvQiandaoDay, so whichever response arrives last decides
                                    // the wording.
                                    mTvQiandaoDay.setText(new SpanUtils(mContext)
                                            .append("连续签到第")
                                            .setForegroundColor(getResources().getColor(R.color.color_333333))
                                            .setBold()
                                            .setFontSize((NormalUtils.sp2px(mContext, 16)))
                                            .append(signDayNum)
                                            .setForegroundColor(getResources().getColor(R.color.tc_FF9D00))
                                            .setBold()
                                            .setFontSize((NormalUtils.sp2px(mContext, 16)))
                                            .append("天")
                                            .setForegroundColor(getResources().getColor(R.color.color_333333))
                                            .setBold()
                                            .setFontSize((NormalUtils.sp2px(mContext, 16)))
                                            .create()
                                    );
                                    // When today is unsigned ("0"), the screen signs in on its
                                    // own. qiandao reloads this method on success, and the cycle
                                    // stops once the server reports today as signed.
                                    if ("0".equals(todaySignFlag)) {
                                        qiandao();
                                    }
                                    // Boxes 1 to 7 are painted from signWeek entries 0 to 6, so
                                    // the list must hold at least seven entries. "0" means
                                    // unsigned (grey background and icon); any other value means
                                    // signed (highlighted, white).
                                    if ("0".equals(signWeek.get(0).getIsSigned())) {
                                        mTvQiandao1.setBackground(getResources().getDrawable(R.drawable.unqiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.normal_qiandao, mTvQiandao1, getResources().getColor(R.color.color_999999));
                                    } else {
                                        mTvQiandao1.setBackground(getResources().getDrawable(R.drawable.qiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.first_qiandao, mTvQiandao1, getResources().getColor(R.color.white));
                                    }
                                    if ("0".equals(signWeek.get(1).getIsSigned())) {
                                        mTvQiandao2.setBackground(getResources().getDrawable(R.drawable.unqiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.normal_qiandao, mTvQiandao2, getResources().getColor(R.color.color_999999));
                                    } else {
                                        mTvQiandao2.setBackground(getResources().getDrawable(R.drawable.qiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.first_qiandao, mTvQiandao2, getResources().getColor(R.color.white));
                                    }
                                    if ("0".equals(signWeek.get(2).getIsSigned())) {
                                        mTvQiandao3.setBackground(getResources().getDrawable(R.drawable.unqiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.normal_qiandao, mTvQiandao3, getResources().getColor(R.color.color_999999));
                                    } else {
                                        mTvQiandao3.setBackground(getResources().getDrawable(R.drawable.qiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.first_qiandao, mTvQiandao3, getResources().getColor(R.color.white));
                                    }
                                    if ("0".equals(signWeek.get(3).getIsSigned())) {
                                        mTvQiandao4.setBackground(getResources().getDrawable(R.drawable.unqiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.normal_qiandao, mTvQiandao4, getResources().getColor(R.color.color_999999));
                                    } else {
                                        mTvQiandao4.setBackground(getResources().getDrawable(R.drawable.qiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.first_qiandao, mTvQiandao4, getResources().getColor(R.color.white));
                                    }
                                    if ("0".equals(signWeek.get(4).getIsSigned())) {
                                        mTvQiandao5.setBackground(getResources().getDrawable(R.drawable.unqiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.normal_qiandao, mTvQiandao5, getResources().getColor(R.color.color_999999));
                                    } else {
                                        mTvQiandao5.setBackground(getResources().getDrawable(R.drawable.qiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.first_qiandao, mTvQiandao5, getResources().getColor(R.color.white));
                                    }
                                    if ("0".equals(signWeek.get(5).getIsSigned())) {
                                        mTvQiandao6.setBackground(getResources().getDrawable(R.drawable.unqiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.normal_qiandao, mTvQiandao6, getResources().getColor(R.color.color_999999));
                                    } else {
                                        mTvQiandao6.setBackground(getResources().getDrawable(R.drawable.qiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.first_qiandao, mTvQiandao6, getResources().getColor(R.color.white));
                                    }
                                    // The last day has its own unsigned icon, last_qiandao; once
                                    // signed it uses first_qiandao like the other days.
                                    if ("0".equals(signWeek.get(6).getIsSigned())) {
                                        mTvQiandao7.setBackground(getResources().getDrawable(R.drawable.unqiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.last_qiandao, mTvQiandao7, getResources().getColor(R.color.color_999999));
                                    } else {
                                        mTvQiandao7.setBackground(getResources().getDrawable(R.drawable.qiandao_bg));
                                        NormalUtils.setTopDrawPic(R.drawable.first_qiandao, mTvQiandao7, getResources().getColor(R.color.white));
                                    }
                                    mTvJifenCount.setText(total);
                                }
                            }
                        }
                    }

                    // Errors are ignored, so a failed load leaves the strip and the total as they
                    // were.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 签到
     */
    private void qiandao() {
        // Posts today's sign-in. Success needs both an ok HTTP result and a body code of 200.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onSaveSignInSevenDays()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<LingQuJiFenBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<LingQuJiFenBean> bean) {
                        DialogMaker.dismissProgressDialog();
                        if (bean.isSuccess()) {
                            LingQuJiFenBean jiFenBean = bean.getData();
                            if (jiFenBean != null) {
                                if (jiFenBean.getCode() == 200) {
                                    // Order matters here. showQianDaoDialog looks for the first
                                    // unsigned entry, which is today only while signWeek still
                                    // holds the old week, so it must run before the reload.
                                    showQianDaoDialog();
                                    getWeekSignInfo();
                                }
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
     * Builds the shop: one page per tab entry, a horizontal row of sub-labels for the selected
     * tab, and the wiring that swaps labels when the tab changes.
     */
    private void getTabFromNet() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInterfaceGetLabelList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<TabListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<TabListBean> bean) {
                        DialogMaker.dismissProgressDialog();
                        // Tabs are built only for a successful result with a non-empty list;
                        // otherwise the pager gets no adapter.
                        if (bean.isSuccess()) {
                            TabListBean tabListBean = bean.getData();
                            if (tabListBean != null) {
                                tabList = tabListBean.getData();
                                if (tabList != null && !tabList.isEmpty()) {
                                    // fragmentList is appended to, not cleared. This runs once
                                    // from onCreate, so the list ends with one fragment per tab.
                                    for (int i = 0; i < tabList.size(); i++) {
                                        fragment = new JiFenShoppingFragment();
                                        fragmentList.add(fragment);
                                    }
                                    fragmentAdater = new JiFenShoppingAdapter(getSupportFragmentManager(), mContext, tabList, fragmentList);
                                    mViewpager.setAdapter(fragmentAdater);
                                    // setupWithViewPager creates the tabs from the adapter, so tab
                                    // positions equal page positions.
                                    mTab.setupWithViewPager(mViewpager);

                                    //下面是标签
                                    List<TabListBean.DataBean> data = tabListBean.getData();
                                    if (data != null && !data.isEmpty()) {
                                        // Pre-selects the first sub-label of every tab, so each
                                        // tab shows a highlighted label when first opened; the
                                        // selection state lives on the label objects themselves.
                                        for (int i = 0; i < data.size(); i++) {

                                            List<TabListBean.DataBean.MainlabelListBean> mainlabelList = data.get(i).getMainlabelList();
                                            if (mainlabelList != null && !mainlabelList.isEmpty()) {
                                                mainlabelList.get(0).setChoose(true);

                                            }
                                        }
                                    }
                                    // The label row starts with tab 0's labels, matching the page
                                    // the ViewPager shows first.
                                    List<TabListBean.DataBean.MainlabelListBean> mainlabelList = tabListBean.getData().get(0).getMainlabelList();
                                    if (mainlabelList != null && !mainlabelList.isEmpty()) {
                                        mainlabelList.get(0).setChoose(true);
                                    }
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    mRecyclerView.setLayoutManager(linearLayoutManager);
                                    // The label adapter shares the label objects, so setChoose
                                    // changes appear after notifyDataSetChanged.
                                    tabAdapter = new JiFenCenterTabListAdapter(mContext, mainlabelList);
                                    mRecyclerView.setAdapter(tabAdapter);
                                    tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Takes the selected tab's label list. It is the same
                                            // list handed to the adapter on tab change, so
                                            // flipping flags here changes what the row shows.
                                            List<TabListBean.DataBean.MainlabelListBean> list = tabListBean.getData().get(mTab.getSelectedTabPosition()).getMainlabelList();
                                            // Exactly one label stays chosen: the clicked position
                                            // becomes true and all others false. Clicking position
                                            // 2 of four labels gives false, false, true, false.
                                            for (int i = 0; i < list.size(); i++) {
                                                if (i == position) {
                                                    list.get(position).setChoose(true);
                                                } else {
                                                    list.get(i).setChoose(false);
                                                }
                                            }
                                            tabAdapter.notifyDataSetChanged();//普通刷新adapter
                                            // The chosen label id goes to the fragment at the
                                            // selected tab's index, which relies on fragmentList
                                            // following tab order.
                                            String labelid = list.get(position).getLabelid();
                                            ((JiFenShoppingFragment) fragmentList.get(mTab.getSelectedTabPosition())).setLabelId(labelid);
                                        }
                                    });

                                    mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                        @Override
                                        public void onTabSelected(TabLayout.Tab tab) {
                                            int position = tab.getPosition();
                                            // Swaps the label row to the new tab's list; the
                                            // chosen flags kept on those objects restore that
                                            // tab's earlier choice.
                                            List<TabListBean.DataBean.MainlabelListBean> mainlabelList = tabListBean.getData().get(position).getMainlabelList();

                                            tabAdapter.setNewData(mainlabelList);
                                            tabAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onTabUnselected(TabLayout.Tab tab) {
                                        }

                                        @Override
                                        public void onTabReselected(TabLayout.Tab tab) {
                                        }
                                    });
                                }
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
     * Wires header and entry clicks to other screens; these handlers only navigate and change no
     * state here.
     */
    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rules page, built from NG_BASE_URL plus a fixed path, with the title
                // 积分规则.
                BaseWebviewActivity.startWebView(IntegralCenterActivity.this,
                        NetFunctionIdUtil.NG_BASE_URL + "slider/rules.html", "1"
                        , "积分规则");
            }
        });
        mTvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiFenShoppingActivity.start(mContext);
            }
        });
        findViewById(R.id.my_jifeng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiFenDetailsActivity.start(mContext);
            }
        });

        findViewById(R.id.my_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponDetailActivity.start(mContext);
            }
        });
        mRlNewpeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift code lookup uses two cache keys. First comes the member's home tab id,
                // stored under member id + "homeTabId", then the code under "study_gift_code" +
                // tab id. For example, member 42 with no stored tab reads "study_gift_code1".
                String userId = ACacheDataUtil.getInstance().getMemberId();
                String tabHomeId = ACacheDataUtil.getInstance().getStringData(userId + "homeTabId");
                // An empty cached tab id falls back to "1".
                if (tabHomeId.isEmpty()) {
                    tabHomeId = "1";
                }
                String study_gift_code = ACacheDataUtil.getInstance().getStringData("study_gift_code" + tabHomeId);
                StudyGiftCodeActivity.start(mContext, study_gift_code);
            }
        });
        mRlVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VIP gift screen is always opened with the fixed argument "2".
                VIPGiftActivity.start(mContext, "2");
            }
        });
        mLlPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DailySignPosterActivity.start(mContext);
            }
        });
    }

    /**
     * 开启/关闭签到提醒，成功后提示 toa
     */
    private void openCloseStatus(String type, String toa) {
        // type goes into the second map (mapPath) while the first stays empty. The success toast
        // text comes from the caller, so one method serves both switching on and off; any failure
        // shows 设置失败.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        LinkedHashMap<String, Object> mapPath = new LinkedHashMap<>();
        mapPath.put("type", type);
        NetRequestHelper.BaseGet(map, mapPath,
                NetFunctionIdUtil.ADD_SIGN_REMIND, new IRequestListener() {
                    @Override
                    public void onSuccess(Object o) {
                        Log.e("TAG", "开启关闭提醒成功--->" + o.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.showToast(mContext, toa);
                            }
                        });
                    }

                    @Override
                    public void onFailed(Object o) {
                        Log.e("TAG", "开启关闭提醒失败--->" + o.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.showToast(mContext, "设置失败");
                            }
                        });
                    }
                });
    }

    /**
     * Builds the sign-in reward dialog by hand. The window size is set before the content view,
     * and the points text comes from signWeek.
     */
    private void showQianDaoDialog() {
        Dialog noticeDialog = new Dialog(this, R.style.theme_dialog);
        Window window = noticeDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = window.getDecorView();
        view.setPadding(10, 0, 10, 10);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width is 90% of the screen width, so a 1080 px screen gives 972 px; the padding
        // values above are raw pixels.
        lp.width = (int) (NormalUtils.getScreenWidth(this) * 0.9);
        window.setAttributes(lp);
        noticeDialog.setContentView(R.layout.dialog_qiandao_success);//自定义布局
        // The back key, a tap outside, the close icon and the cancel text all dismiss it.
        noticeDialog.setCancelable(true);
        noticeDialog.setCanceledOnTouchOutside(true);
        ImageView iv_cancel = (ImageView) noticeDialog.findViewById(R.id.iv_cancel);
        TextView tv_jifen = (TextView) noticeDialog.findViewById(R.id.tv_jifen);
        TextView tv_cancel = (TextView) noticeDialog.findViewById(R.id.tv_cancel);
        // Shows the point value of the first entry still marked "0". With an old week of 1, 1, 0,
        // … that is entry 2, today; if no entry is "0", the layout's own text stays.
        for (int i = 0; i < signWeek.size(); i++) {
            if ("0".equals(signWeek.get(i).getIsSigned())) {
                tv_jifen.setText("+" + signWeek.get(i).getPoint() + "积分");
                signWeek.get(i).getPoint();
                break;
            }
        }
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
        noticeDialog.show();
    }

    /**
     * Fetches point-center data from ACTIVITY_HTTP and passes it to setInfo. It is called from
     * onResume and after each successful claim.
     */
    private void getPointCenter() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.ACTIVITY_HTTP)
                .onGetPointCenter()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<pointCenterInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<pointCenterInfoBean> bean) {
                        DialogMaker.dismissProgressDialog();
                        // Only a successful result reaches setInfo; a failure or an error keeps
                        // the previous infoBean and views.
                        if (bean.isSuccess()) {
                            pointCenterInfoBean data = bean.getData();
                            setInfo(data);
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
     * Claims waiting points by take id. The list is serialised to a JSON array, e.g. ["a","b"],
     * and sent as the application/json request body.
     */
    private void addPointRecord(List<String> takeIds) {
        String s = new Gson().toJson(takeIds);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");//数据类型为json格式
        RequestBody requestBody = RequestBody.create(JSON, s);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.ACTIVITY_HTTP)
                .onAddPointRecord(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult bean) {
                        DialogMaker.dismissProgressDialog();
                        if (bean.isSuccess()) {
                            // A successful claim reloads the point center so the counts and
                            // bubbles reflect the server.
                            getPointCenter();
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
     * Repaints everything driven by the point-center response and keeps the response in infoBean
     * for the click handlers; bean must be non-null here.
     */
    private void setInfo(pointCenterInfoBean bean) {
        infoBean = bean;
        List<pointCenterInfoBean.WaitTakeListDTO> waitTakeList = bean.getWaitTakeList();
        mWaterView.setWaters(waitTakeList);
        couponCount_tv.setText(bean.getCouponCount());
        pointCount_tv.setText(bean.getPointCount());
        // The streak count drives the seven-box strip; setQianDaoData explains how counts above
        // seven are handled.
        setQianDaoData(bean.getContinueDays());
        //任务列表数据
        jiFenRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PointListAdapter(mContext);
        jiFenRecyclerView.setAdapter(adapter);
        adapter.setData(bean.getPointConfigList());
        //连续签到天数
        String days = String.valueOf(bean.getContinueDays());
        mTvQiandaoDay.setText(new SpanUtils(mContext)
                .append("已连续签到")
                .setForegroundColor(getResources().getColor(R.color.color_333333))
                .setBold()
                .setFontSize((NormalUtils.sp2px(mContext, 16)))
                .append(days)
                .setForegroundColor(getResources().getColor(R.color.color_226CFF))
                .setBold()
                .setFontSize((NormalUtils.sp2px(mContext, 16)))
                .append("天")
                .setForegroundColor(getResources().getColor(R.color.color_333333))
                .setBold()
                .setFontSize((NormalUtils.sp2px(mContext, 16)))
                .create()
        );
    }


    /**
     * Binds the four views of each of the seven day boxes. This must run before the first setInfo;
     * onCreate ensures that by calling it before onResume can fire.
     */
    private void initQiandaoView() {
        qiandao_ll_1 = (LinearLayout) findViewById(R.id.qiandao_ll_1);
        qiandao_ll_2 = (LinearLayout) findViewById(R.id.qiandao_ll_2);
        qiandao_ll_3 = (LinearLayout) findViewById(R.id.qiandao_ll_3);
        qiandao_ll_4 = (LinearLayout) findViewById(R.id.qiandao_ll_4);
        qiandao_ll_5 = (LinearLayout) findViewById(R.id.qiandao_ll_5);
        qiandao_ll_6 = (LinearLayout) findViewById(R.id.qiandao_ll_6);
        qiandao_ll_7 = (LinearLayout) findViewById(R.id.qiandao_ll_7);
        qiandao_ll_litte_1 = (LinearLayout) findViewById(R.id.qiandao_ll_litte_1);
        qiandao_ll_litte_2 = (LinearLayout) findViewById(R.id.qiandao_ll_litte_2);
        qiandao_ll_litte_3 = (LinearLayout) findViewById(R.id.qiandao_ll_litte_3);
        qiandao_ll_litte_4 = (LinearLayout) findViewById(R.id.qiandao_ll_litte_4);
        qiandao_ll_litte_5 = (LinearLayout) findViewById(R.id.qiandao_ll_litte_5);
        qiandao_ll_litte_6 = (LinearLayout) findViewById(R.id.qiandao_ll_litte_6);
        qiandao_ll_litte_7 = (LinearLayout) findViewById(R.id.qiandao_ll_litte_7);
        qiandao_little_txt_1 = (TextView) findViewById(R.id.qiandao_little_txt_1);
        qiandao_little_txt_2 = (TextView) findViewById(R.id.qiandao_little_txt_2);
        qiandao_little_txt_3 = (TextView) findViewById(R.id.qiandao_little_txt_3);
        qiandao_little_txt_4 = (TextView) findViewById(R.id.qiandao_little_txt_4);
        qiandao_little_txt_5 = (TextView) findViewById(R.id.qiandao_little_txt_5);
        qiandao_little_txt_6 = (TextView) findViewById(R.id.qiandao_little_txt_6);
        qiandao_little_txt_7 = (TextView) findViewById(R.id.qiandao_little_txt_7);
        qiandao_txt_1 = (TextView) findViewById(R.id.qiandao_txt_1);
        qiandao_txt_2 = (TextView) findViewById(R.id.qiandao_txt_2);
        qiandao_txt_3 = (TextView) findViewById(R.id.qiandao_txt_3);
        qiandao_txt_4 = (TextView) findViewById(R.id.qiandao_txt_4);
        qiandao_txt_5 = (TextView) findViewById(R.id.qiandao_txt_5);
        qiandao_txt_6 = (TextView) findViewById(R.id.qiandao_txt_6);
        qiandao_txt_7 = (TextView) findViewById(R.id.qiandao_txt_7);
    }

    /**
     * Resets all seven boxes, then highlights boxes 1 to days; days 3 lights boxes 1 to 3 and
     * leaves 4 to 7 grey. A count of 0 or less lights none, and a count above 7 lights all seven
     * because no branch matches i above 7.
     */
    private void setQianDaoData(int days) {
        // Resetting first matters when the streak shrinks, for example from 5 to 1 after a missed
        // day, so old highlights don't remain.
        qianDaoDefault();
        for (int i = 1; i <= days; i++) {
            if (i == 1) {
                qiandao_ll_1.setBackgroundResource(R.drawable.qiandao_bg);
                qiandao_ll_litte_1.setBackgroundResource(R.drawable.qiandao_poing_bg);
                qiandao_little_txt_1.setTextColor(Color.parseColor("#ffffff"));
                qiandao_txt_1.setTextColor(Color.parseColor("#ffffff"));
                // continue skips the remaining checks for this i, since each i matches only one
                // branch.
                continue;
            }
            if (i == 2) {
                qiandao_ll_2.setBackgroundResource(R.drawable.qiandao_bg);
                qiandao_ll_litte_2.setBackgroundResource(R.drawable.qiandao_poing_bg);
                qiandao_little_txt_2.setTextColor(Color.parseColor("#ffffff"));
                qiandao_txt_2.setTextColor(Color.parseColor("#ffffff"));
                continue;
            }
            if (i == 3) {
                qiandao_ll_3.setBackgroundResource(R.drawable.qiandao_bg);
                qiandao_ll_litte_3.setBackgroundResource(R.drawable.qiandao_poing_bg);
                qiandao_little_txt_3.setTextColor(Color.parseColor("#ffffff"));
                qiandao_txt_3.setTextColor(Color.parseColor("#ffffff"));
                continue;
            }
            if (i == 4) {
                qiandao_ll_4.setBackgroundResource(R.drawable.qiandao_bg);
                qiandao_ll_litte_4.setBackgroundResource(R.drawable.qiandao_poing_bg);
                qiandao_little_txt_4.setTextColor(Color.parseColor("#ffffff"));
                qiandao_txt_4.setTextColor(Color.parseColor("#ffffff"));
                continue;
            }
            if (i == 5) {
                qiandao_ll_5.setBackgroundResource(R.drawable.qiandao_bg);
                qiandao_ll_litte_5.setBackgroundResource(R.drawable.qiandao_poing_bg);
                qiandao_little_txt_5.setTextColor(Color.parseColor("#ffffff"));
                qiandao_txt_5.setTextColor(Color.parseColor("#ffffff"));
                continue;
            }
            if (i == 6) {
                qiandao_ll_6.setBackgroundResource(R.drawable.qiandao_bg);
                qiandao_ll_litte_6.setBackgroundResource(R.drawable.qiandao_poing_bg);
                qiandao_little_txt_6.setTextColor(Color.parseColor("#ffffff"));
                qiandao_txt_6.setTextColor(Color.parseColor("#ffffff"));
                continue;
            }
            if (i == 7) {
                qiandao_ll_7.setBackgroundResource(R.drawable.qiandao_bg);
                qiandao_ll_litte_7.setBackgroundResource(R.drawable.qiandao_poing_bg);
                qiandao_little_txt_7.setTextColor(Color.parseColor("#ffffff"));
                qiandao_txt_7.setTextColor(Color.parseColor("#ffffff"));
                continue;
            }
        }
    }

    /**
     * Unsigned look: grey backgrounds and grey text on all seven boxes.
     */
    private void qianDaoDefault() {
        //默认
        qiandao_ll_1.setBackgroundResource(R.drawable.unqiandao_bg);
        qiandao_ll_2.setBackgroundResource(R.drawable.unqiandao_bg);
        qiandao_ll_3.setBackgroundResource(R.drawable.unqiandao_bg);
        qiandao_ll_4.setBackgroundResource(R.drawable.unqiandao_bg);
        qiandao_ll_5.setBackgroundResource(R.drawable.unqiandao_bg);
        qiandao_ll_6.setBackgroundResource(R.drawable.unqiandao_bg);
        qiandao_ll_7.setBackgroundResource(R.drawable.unqiandao_bg);
        qiandao_ll_litte_1.setBackgroundResource(R.drawable.unqiandao_poing_bg);
        qiandao_ll_litte_2.setBackgroundResource(R.drawable.unqiandao_poing_bg);
        qiandao_ll_litte_3.setBackgroundResource(R.drawable.unqiandao_poing_bg);
        qiandao_ll_litte_4.setBackgroundResource(R.drawable.unqiandao_poing_bg);
        qiandao_ll_litte_5.setBackgroundResource(R.drawable.unqiandao_poing_bg);
        qiandao_ll_litte_6.setBackgroundResource(R.drawable.unqiandao_poing_bg);
        qiandao_ll_litte_7.setBackgroundResource(R.drawable.unqiandao_poing_bg);
        qiandao_little_txt_1.setTextColor(Color.parseColor("#666666"));
        qiandao_little_txt_2.setTextColor(Color.parseColor("#666666"));
        qiandao_little_txt_3.setTextColor(Color.parseColor("#666666"));
        qiandao_little_txt_4.setTextColor(Color.parseColor("#666666"));
        qiandao_little_txt_5.setTextColor(Color.parseColor("#666666"));
        qiandao_little_txt_6.setTextColor(Color.parseColor("#666666"));
        qiandao_little_txt_7.setTextColor(Color.parseColor("#666666"));
        qiandao_txt_1.setTextColor(Color.parseColor("#999999"));
        qiandao_txt_2.setTextColor(Color.parseColor("#999999"));
        qiandao_txt_3.setTextColor(Color.parseColor("#999999"));
        qiandao_txt_4.setTextColor(Color.parseColor("#999999"));
        qiandao_txt_5.setTextColor(Color.parseColor("#999999"));
        qiandao_txt_6.setTextColor(Color.parseColor("#999999"));
        qiandao_txt_7.setTextColor(Color.parseColor("#999999"));
    }
}
