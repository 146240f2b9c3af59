/*
 * Activity for the signed-in user's "me" page. It shows the avatar, name and ID, a points or
 * sign-in chip, social and study-time counters, three route grids, a VIP carousel with a static
 * fallback image, and a study section made of two ViewPagers and a horizontal shortcut row.
 * onCreate binds views and click handlers first, then shows cached identity and starts several
 * RxJava requests. Each request is subscribed on a new thread, observed on the main thread, and
 * writes its single result into the bound views. IsSigned is set when personal data arrives and
 * decides where the points chip leads. onResume skips its first call, because onCreate has just
 * loaded everything, and refreshes only the VIP info and follow count on later resumes.
 */
package com.galtelor.onlinecourse.module_me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.JiFenShoppingActivity;
import com.galtelor.onlinecourse.activity.SettingActivity;
import com.galtelor.onlinecourse.adapter.StudyJinGangAdapter;
import com.galtelor.onlinecourse.adapter.ViewpagerBottomAdapter;
import com.galtelor.onlinecourse.adapter.ViewpagerTopAdapter;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.beans.StudyJinGangBean;
import com.galtelor.onlinecourse.companion_tearcher.activity.follow.FollowUserActivity;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.im.fragment.ViewpagerBottom1Fragment;
import com.galtelor.onlinecourse.im.fragment.ViewpagerBottom2Fragment;
import com.galtelor.onlinecourse.im.fragment.ViewpagerTop1Fragment;
import com.galtelor.onlinecourse.im.fragment.ViewpagerTop2Fragment;
import com.galtelor.onlinecourse.module_im.utils.IMThreadPool;
import com.galtelor.onlinecourse.module_me.collection.CollectionV2Activity;
import com.galtelor.onlinecourse.module_me.model.MyPersonInfoBean;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;
import com.galtelor.onlinecourse.module_me.view.CustomerServiceDialog;
import com.galtelor.onlinecourse.module_pointcenter.IntegralCenterActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.HomeBaseActivity;
import com.galtelor.onlinecourse.personal_center.FriendListActivity;
import com.galtelor.onlinecourse.question.model.bean.SubjectInfoBeanV2;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetMemberVipInfoBean;
import com.galtelor.onlinecourse.services.TimerService;
import com.galtelor.onlinecourse.study.LiveCourseCalendarActivity;
import com.galtelor.onlinecourse.study_data.TimeManageActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.AppUtils;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.LoginUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.view.JifenViewpager;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;
import com.galtelor.onlinecourse.vip.model.MemberVipInfoBean;
import com.galtelor.onlinecourse.wrong_question.LooperPager;
import com.galtelor.onlinecourse.wrong_question.adapter.LooperPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Two click paths exist: header, counter and tool-box views send their taps to onClick through
 * initClick, while grid items go through the shared onClickListener field to MainRouteUtil.
 */
public class MeActivityV3 extends HomeBaseActivity implements View.OnClickListener {
    /**
     * Three grids share MeGridAdapter. setData fills them from the study, tool and order lists of
     * the personal-data response.
     */
    private MaxRecyclerView topGridView;
    private MeGridAdapter topGridAdapter;
    private MaxRecyclerView bottomGridView;
    private MeGridAdapter bottomGridAdapter;
    private MaxRecyclerView orderGridView;
    private MeGridAdapter orderGridAdapter;
    /**
     * Shows the point total when IsSigned is true and a sign-in prompt otherwise; setData also
     * switches its colour.
     */
    private TextView single_point_txt;//单个积分
    /**
     * Value views and their unit labels (the "_txt_txt" fields) for study time; setData shows or
     * hides each pair depending on the hour value.
     */
    private TextView me_time_hour_txt;
    private TextView me_time_hour_txt_txt;
    private TextView fans_num_txt;//好友数量;
    private TextView follow_num_txt;
    private TextView inform_num_txt;//动态数量
    private TextView coll_num_txt;
    private TextView me_time_min_txt;
    private TextView me_time_min_txt_txt;
    /**
     * Static VIP banner. It is made INVISIBLE, so it keeps its layout space, when the carousel has
     * entries; otherwise it shows a local drawable. Tapping it opens the VIP center.
     */
    private ImageView me_tab_1_bottom;
    /**
     * Looping VIP carousel, filled by loadGridInfo only when the server returns at least one
     * membership entry.
     */
    private LooperPager vip_viewpager;
    /**
     * The "+N" views show today's increments and are written only when that increment is above
     * zero.
     */
    private TextView inform_num_add_txt;//动态数量
    private TextView fans_num_add_txt;
    private TextView follow_num_add_txt;
    private TextView mNameTv;
    private ImageView mIconImg;
    /**
     * Written only inside setData on the UI thread. It stays false until personal data arrives, so
     * a tap on the points chip before then opens IntegralCenterActivity.
     */
    private boolean IsSigned = false;
    private ImageView person_bigv_icon_img;
    private HashMap<String, Boolean> imageBus = new HashMap<>();

    private TextView version_code_tv;
    /**
     * A refresh broadcast reruns initData only. That reloads the cached avatar, name and version
     * label, but not the counters or grids, which come from getPersonalData.
     */
    BroadcastReceiver refreshInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: views must be bound before any request callback writes to them,
        // and initStudyView must run before initStudyListener, which attaches listeners to views
        // found there.
        super.onCreate(savedInstanceState);

        LogUtil.e("我的学习：onCreate");

        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_newme_v3);
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR switches
        // status-bar icons to dark. The flag is applied only from API 23, the level that added
        // LIGHT_STATUS_BAR.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Registered on the local broadcast manager only, so only in-process senders of
        // "broadcast_refresh_user_info" trigger initData(). onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshInfoReceiver, new IntentFilter("broadcast_refresh_user_info"));
        initView();
        initClick();
        initId();

        // Builds both study pagers and their fragments before the shortcut data request, so
        // getData can assume mRecyclerView and mTvAdv are bound.
        initStudyView();
        // initData shows cached identity at once. The three requests that follow run
        // independently, so their results may arrive and fill the page in any order.
        initData();
        getPersonalData();
        loadGridInfo();
        initStudyData();

        initStudyListener();

    }

    /**
     * Binds the header and counter views and sets up the three 4-column grids. Each grid gets its
     * own GridLayoutManager, because one layout manager cannot be attached to more than one
     * RecyclerView.
     */
    private void initView() {
        vip_viewpager = findViewById(R.id.vip_viewpager);
        single_point_txt = findViewById(R.id.single_point_txt);
        person_bigv_icon_img = findViewById(R.id.person_bigv_icon_img);
        version_code_tv = findViewById(R.id.version_code_tv);
        mNameTv = findViewById(R.id.newName_tv);
        mIconImg = findViewById(R.id.icon_img_new);

        fans_num_txt = findViewById(R.id.fans_num_txt);
        fans_num_add_txt = findViewById(R.id.fans_num_add_txt);
        inform_num_txt = findViewById(R.id.inform_num_txt);
        inform_num_add_txt = findViewById(R.id.inform_num_add_txt);
        me_time_hour_txt = findViewById(R.id.me_time_hour_txt);
        me_time_hour_txt_txt = findViewById(R.id.me_time_hour_txt_txt);
        me_time_min_txt = findViewById(R.id.me_time_min_txt);
        me_time_min_txt_txt = findViewById(R.id.me_time_min_txt_txt);
        coll_num_txt = findViewById(R.id.coll_num_txt);
        me_tab_1_bottom = findViewById(R.id.me_tab_1_bottom);

        topGridView = (MaxRecyclerView) findViewById(R.id.top_grid_recyclerview);
        //设置LayoutManager，创建一个4列的网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        topGridView.setLayoutManager(gridLayoutManager);
        //创建适配器
        topGridAdapter = new MeGridAdapter(this);
        // Only the top grid is flagged with setTopType(true); the tool and order grids pass false.
        topGridAdapter.setTopType(true);
        //给gridview设置适配器
        topGridAdapter.setListener(onClickListener);
        topGridView.setAdapter(topGridAdapter);
        // Nested scrolling is turned off, so this grid does not take part in nested scrolling with
        // its parent container.
        topGridView.setNestedScrollingEnabled(false);


        bottomGridView = (MaxRecyclerView) findViewById(R.id.grid_recyclerview);
        //设置LayoutManager，创建一个4列的网格布局
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        bottomGridView.setLayoutManager(gridLayoutManager1);
        //创建适配器
        bottomGridAdapter = new MeGridAdapter(this);
        bottomGridAdapter.setTopType(false);
        //给gridview设置适配器
        bottomGridAdapter.setListener(onClickListener);
        bottomGridView.setAdapter(bottomGridAdapter);
        bottomGridView.setNestedScrollingEnabled(false);
        orderGridView = (MaxRecyclerView) findViewById(R.id.order_recyclerview);
        //设置LayoutManager，创建一个4列的网格布局
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);
        orderGridView.setLayoutManager(gridLayoutManager2);
        //创建适配器
        orderGridAdapter = new MeGridAdapter(this);
        orderGridAdapter.setTopType(false);
        //给gridview设置适配器
        orderGridAdapter.setListener(onClickListener);
        orderGridView.setAdapter(orderGridAdapter);
        orderGridView.setNestedScrollingEnabled(false);

        follow_num_txt = findViewById(R.id.follow_num_txt);
        follow_num_add_txt = findViewById(R.id.follow_num_add_txt);


    }

    /**
     * Builds the displayed ID by putting the NetFunctionIdUtil.IM_HEAD prefix before the cached
     * member id. The copy button copies exactly that prefixed string. Because id is captured once
     * here, a later account change is not reflected until the activity is created again.
     */
    private void initId() {
        final String id = NetFunctionIdUtil.IM_HEAD + ACacheDataUtil.getInstance().getMemberId();
        TextView newNameID = findViewById(R.id.newName_ID);
        newNameID.setText(id);
        findViewById(R.id.copy_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(id);
                showToast("复制ID成功");
            }
        });
    }

    /**
     * Shared by all three grids: a tap on any item opens the route stored in that item's weburl
     * through MainRouteUtil.
     */
    private MeGridAdapter.onClickListener onClickListener = bean ->
            MainRouteUtil.getInstance().enterRoute(MeActivityV3.this, bean.getWeburl());

    /**
     * Fills the header chip, badge, grids, counters and study time from one personal-data
     * response. It is called from onNext, which already runs on the main thread, and in that case
     * runOnUiThread runs the block immediately.
     */
    private void setData(MyPersonInfoBean myPersonInfoBean) {
        LogUtil.e("我的学习数据成功 - setData");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Boolean.TRUE.equals treats a null sign-in flag as not signed.
                IsSigned = Boolean.TRUE.equals(myPersonInfoBean.getIsSigned());
                if (IsSigned) {

                    // Totals below 100000 are shown as they are, so 99999 becomes "99999"; 100000
                    // or more shows the fixed text "10W". A null total leaves the previous text
                    // but still applies the orange colour.
                    if (myPersonInfoBean.getTotalPoint() != null && myPersonInfoBean.getTotalPoint() < 100000) {
                        single_point_txt.setText("" + myPersonInfoBean.getTotalPoint());
                    } else if (myPersonInfoBean.getTotalPoint() != null && myPersonInfoBean.getTotalPoint() >= 100000) {
                        single_point_txt.setText("10W");
                    }

                    single_point_txt.setTextColor(Color.parseColor("#FFFF8F00"));
                } else {
                    single_point_txt.setText("签到");
                    single_point_txt.setTextColor(Color.parseColor("#ff333333"));
                }
                //1.判断是否是黄v
                if ("1".equals(myPersonInfoBean.getIsYellowV())) {
                    person_bigv_icon_img.setVisibility(View.VISIBLE);
                } else {
                    person_bigv_icon_img.setVisibility(View.GONE);
                }

                LogUtil.e("我的学习：" + myPersonInfoBean.getMyStudy().size());
                // Each grid gets its own list from the response: study items go to the top grid,
                // tools to the bottom grid and orders to the order grid.
                topGridAdapter.setData(myPersonInfoBean.getMyStudy());
                bottomGridAdapter.setData(myPersonInfoBean.getMyTool());
                orderGridAdapter.setData(myPersonInfoBean.getMyOrder());
                // The empty-string prefix turns the number into text; passing an int to setText
                // would make Android treat it as a string resource id.
                follow_num_txt.setText("" + myPersonInfoBean.getAttionNumber());
                fans_num_txt.setText("" + myPersonInfoBean.getTotalFun());
                // A zero or negative count skips this write, so the "+N" view keeps whatever text
                // it already had.
                if (myPersonInfoBean.getTodayNewFun() > 0) {
                    fans_num_add_txt.setText("+" + myPersonInfoBean.getTodayNewFun());
                }
                inform_num_txt.setText("" + myPersonInfoBean.getTotalActivities());
                if (myPersonInfoBean.getTodayActivities() > 0) {
                    inform_num_add_txt.setText("+" + myPersonInfoBean.getTodayActivities());
                }
                coll_num_txt.setText("" + myPersonInfoBean.getTotalCollect());
                int min = myPersonInfoBean.getStudyMinute();
                final int hour = myPersonInfoBean.getStudyHour();
                me_time_min_txt_txt.setText("分");
                me_time_hour_txt_txt.setText("时");
                // Three display cases. With 100 or more hours only the hour value shows, so 120h
                // 30m reads "120时". With zero hours only minutes show, so 0h 45m reads "45分". Any
                // other hour count sets and shows both values, so 2h 5m fills in 2 and 5.
                if (hour >= 100) {
                    me_time_hour_txt.setText("" + myPersonInfoBean.getStudyHour());
                    me_time_hour_txt.setVisibility(View.VISIBLE);
                    me_time_min_txt.setVisibility(View.GONE);
                    me_time_min_txt_txt.setVisibility(View.GONE);
                } else if (hour == 0) {
                    me_time_hour_txt.setVisibility(View.GONE);
                    me_time_hour_txt_txt.setVisibility(View.GONE);
                    me_time_min_txt.setText("" + myPersonInfoBean.getStudyMinute());
                    me_time_min_txt.setVisibility(View.VISIBLE);
                    me_time_min_txt_txt.setVisibility(View.VISIBLE);
                } else {
                    me_time_hour_txt.setText("" + myPersonInfoBean.getStudyHour());
                    me_time_hour_txt.setVisibility(View.VISIBLE);
                    me_time_min_txt.setText("" + myPersonInfoBean.getStudyMinute());
                    me_time_min_txt.setVisibility(View.VISIBLE);
                    me_time_min_txt_txt.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Sets the version label, then reads the cached member on the shared IM thread pool so the
     * cache read stays off the main thread. It posts back to the UI thread to load the avatar and
     * name. A null cached member leaves both views unchanged.
     */
    private void initData() {
        TextView version_code_ta = findViewById(R.id.version_code_tv);
        version_code_ta.setText("版本号" + AppUtils.getVersionName(this));
        IMThreadPool.getInstance().getGlobalThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                runOnUiThread(() -> {
                    if (memberBean != null) {
                        // Glide is given the application context, so this request is not tied to
                        // the activity's lifecycle. The circle crop rounds the avatar, and the
                        // no-user icon is shown while loading and when loading fails.
                        Glide.with(OnlineCourseApplication.getApplication()).asBitmap()
                                .load(memberBean.getImageUrl())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .error(R.drawable.icon_no_user)
                                .placeholder(R.drawable.icon_no_user)
                                .into(mIconImg);
                        mNameTv.setText(memberBean.getMemberName());
                    }
                });
            }
        });
    }


    /**
     * Requests VIP membership info. A non-empty list turns on the carousel and hides the static
     * banner; a null or empty list loads a local fallback image into the banner instead. This runs
     * from onCreate and again on every later onResume.
     */
    private void loadGridInfo() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMemberVipInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMemberVipInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under Reactive Streams nothing is delivered until demand is signalled.
                        // request(1) asks for exactly one item, which matches the single HTTP
                        // response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMemberVipInfoBean> baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            // getData() is dereferenced only after isSuccess(), so a failed
                            // response never reaches this line.
                            List<MemberVipInfoBean> vipTypeBeanList = baseHttpResult.getData().getMemberInfos();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (vipTypeBeanList != null && vipTypeBeanList.size() > 0) {
                                        // The isFinishing check stops a late response from
                                        // touching views or the adapter after the activity has
                                        // begun to finish.
                                        if (!isFinishing()) {
                                            me_tab_1_bottom.setVisibility(View.INVISIBLE);
                                            vip_viewpager.setVisibility(View.VISIBLE);
                                            vip_viewpager.setAdapter(new LooperPagerAdapter(vipTypeBeanList));
                                            vip_viewpager.setOnLooperPagerClickListener(new LooperPager.onLooperPagerClickListener() {
                                                @Override
                                                public void onLooperPagerClick(int position) {
                                                    // The tapped position indexes the same list given to
                                                    // the adapter, and its VIP type and id are passed to
                                                    // the VIP center.
                                                    NewVipCenterActivity.newStart(mContext, vipTypeBeanList.get(position).getVipType(), vipTypeBeanList.get(position).getVipId());
                                                }
                                            });
                                            vip_viewpager.setPagerChangeListener(new LooperPager.OnPagerChangeListener() {
                                                @Override
                                                public String getTitle(int position) {
                                                    // Returning null supplies no title for any carousel
                                                    // page.
                                                    return null;
                                                }
                                            });
                                        }
                                    } else {
                                        if (!isFinishing()) {
                                            // skipMemoryCache(true) makes each load bypass Glide's
                                            // memory cache for this drawable.
                                            Glide.with(MeActivityV3.this).asBitmap()
                                                    .load(R.drawable.me_icon_vip_type11)
                                                    .skipMemoryCache(true)
                                                    .into(me_tab_1_bottom);
                                        }
                                    }
                                }
                            });
                        } else {
                            // Server-side failures show the server's message; transport errors in
                            // onError show the throwable's message.
                            ToastHelper.showToastCenterLong(mContext, baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastHelper.showToastCenterLong(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the full personal-data payload and hands it to setData. Any open progress dialog is
     * dismissed first, whether the result succeeds or fails.
     */
    private void getPersonalData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetPersonalData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MyPersonInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MyPersonInfoBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            MyPersonInfoBean myPersonInfoBean = baseHttpResult.getData();
                            setData(myPersonInfoBean);

                        } else {
                            ToastHelper.showToastCenterLong(mContext, baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastHelper.showToastCenterLong(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts true because the first onResume comes right after onCreate, which has already made
     * every request. The flag stops those requests from being made twice.
     */
    private boolean isFirst = true;

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy(), so no refresh broadcast can reach initData on a
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshInfoReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, because it comes before the isFirst check.
        LoginUtil.getUserInfo(this);
        if (isFirst) {
            isFirst = false;
            return;
        }
        loadGridInfo();
        // Only the follow count is refreshed on return; the other counters and the grids keep
        // their values from the first load or the last refresh broadcast.
        getFollowNumByPersonalData();
    }

    /**
     * Calls the same endpoint as getPersonalData but uses only the follow count from the response.
     * On success it also clears isNeedRefreshFollowNum.
     */
    private void getFollowNumByPersonalData() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetPersonalData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MyPersonInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MyPersonInfoBean> baseHttpResult) {
                        if (baseHttpResult != null && baseHttpResult.isSuccess()) {
                            isNeedRefreshFollowNum = false;
                            follow_num_txt.setText("" + baseHttpResult.getData().getAttionNumber());
                        } else {
                            ToastHelper.showToastCenterLong(mContext, baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastHelper.showToastCenterLong(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private ImageView mIvTopSelect, mIvTopUnselect;
    private TextView mTvAdv, mTvMyLive, mTvMyCourse;
    private ImageView mIvZhiborili;
    private ViewPager mViewpagerTop;
    private RecyclerView mRecyclerView;
    private ViewpagerTopAdapter viewpagerTopAdapter;
    private ViewpagerBottomAdapter viewpagerBottomAdapter;
    private ViewpagerTop1Fragment viewpagerTop1Fragment;
    private ViewpagerTop2Fragment viewpagerTop2Fragment;
    private JifenViewpager mViewpagerBottom;
    private ViewpagerBottom1Fragment viewpagerBottom1Fragment;
    private ViewpagerBottom2Fragment viewpagerBottom2Fragment;
    private List<String> titleTopList = new ArrayList<>();
    private List<String> titleBottomList = new ArrayList<>();
    private List<BaseFragment> fragmentTopList = new ArrayList<>();
    private List<BaseFragment> fragmentBottomList = new ArrayList<>();

    /**
     * Every view registered here sends its taps to this activity's onClick, which switches on the
     * view id.
     */
    private void initClick() {

        findViewById(R.id.tool_box).setOnClickListener(this);
        findViewById(R.id.me_toolbox_icon).setOnClickListener(this);

        findViewById(R.id.me_tab_1_bottom).setOnClickListener(this);

        findViewById(R.id.me_setting_icon).setOnClickListener(this);
        findViewById(R.id.icon_img_new).setOnClickListener(this);
        findViewById(R.id.me_message_icon).setOnClickListener(this);

        findViewById(R.id.me_single_ll).setOnClickListener(this);
        findViewById(R.id.fans_LL).setOnClickListener(this);
        findViewById(R.id.inform_LL).setOnClickListener(this);
        findViewById(R.id.time_LL).setOnClickListener(this);
        findViewById(R.id.coll_LL).setOnClickListener(this);
        findViewById(R.id.follow_LL).setOnClickListener(this);

    }

    /**
     * Set when the follow list is opened and cleared once a follow-count refresh succeeds.
     */
    private boolean isNeedRefreshFollowNum = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_single_ll:
                // The chip leads to the points shop once the user has signed in today, and to the
                // points center otherwise.
                if (IsSigned) {
                    JiFenShoppingActivity.start(mContext);
                } else {
                    IntegralCenterActivity.start(mContext);
                }
                break;
            case R.id.me_message_icon:
                new CustomerServiceDialog(this).show();
                break;
            case R.id.icon_img_new:
                PersonCenterActivity.start(this, ACacheDataUtil.getInstance().getMemberId());
                break;
            case R.id.me_setting_icon:
                SettingActivity.start(this);
                break;
            case R.id.tool_box:
                // The tool box hides itself when tapped, and the toolbox icon below shows it
                // again.
                findViewById(R.id.tool_box).setVisibility(View.GONE);
                break;
            case R.id.me_toolbox_icon:
                findViewById(R.id.tool_box).setVisibility(View.VISIBLE);
                break;
            case R.id.fans_LL:
                FriendListActivity.start(mContext, false);
                break;
            case R.id.inform_LL:
                PersonCenterActivity.start(mContext, ACacheDataUtil.getInstance().getMemberId());
                break;
            case R.id.time_LL:

                // TimerService.init() is called before the time-management screen opens.
                TimerService.init();//时间管理
                TimeManageActivity.start(mContext);
                break;
            case R.id.coll_LL:
                CollectionV2Activity.start(mContext);
                break;
            case R.id.follow_LL:
                // Marks the follow count as stale before leaving. onResume refreshes it on return
                // in any case.
                isNeedRefreshFollowNum = true;
                FollowUserActivity.start(mContext);
                break;
            case R.id.me_tab_1_bottom:
                NewVipCenterActivity.start(this);
                break;


        }
    }


    private void getExamDetailById() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("catelogid", 1);
        params.put("labelid", 5110);
        // The false argument makes the dialog non-cancelable, so both callbacks dismiss it
        // themselves.
        DialogMaker.showProgressDialog(mContext, "正在加载试卷...", false);
        NetRequestHelper.questionGet_v2(params, NetFunctionIdUtil
                        .GET_QUESTION_NEW_GET_SUBJECT_BY_LABELID,
                new IRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DialogMaker.dismissProgressDialog();
                        JsonObject jsonObject = new Gson().fromJson(result.toString(),
                                JsonObject.class);
                    }

                    @Override
                    public void onFailed(Object result) {
                        ToastHelper.showToast(mContext, "题目加载失败");
                        DialogMaker.dismissProgressDialog();
                    }
                });
    }

    /**
     * Parses "subjectInfoList" into beans and collects one insert SQL string per bean for a batch
     * write. It also builds a quoted id list: ids 7 and 9 give "'7','9'" once the trailing comma
     * is removed.
     */
    private void insertData(JsonObject jsonObject) {
        Gson gson = new Gson();
        List<SubjectInfoBeanV2> subjectInfoBeps = gson.fromJson(jsonObject.get("subjectInfoList"),
                new TypeToken<List<SubjectInfoBeanV2>>() {
                }.getType());
        List<String> sqlList = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (SubjectInfoBeanV2 subjectInfoBean : subjectInfoBeps) {
            sqlList.add(subjectInfoBean.toInsertSql());
            ids.append("'").append(subjectInfoBean.getSubjectId()).append("',");
        }
        // With an empty list no comma is appended and ids stays empty, so the trim is skipped.
        if (ids.toString().endsWith(",")) {
            ids.replace(ids.length() - 1, ids.length(), "");
        }
        // Database errors are printed and swallowed, so the caller never finds out whether the
        // write succeeded.
        try {
            DataBaseService.getInstance().inOrUpSubjectInfoV2(sqlList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the two study pagers. The top pager holds two untitled fragments and swaps two
     * indicator images on page change. The bottom pager holds the course and live fragments, whose
     * text tabs are restyled on swipe here and on tap in initStudyListener.
     */
    private void initStudyView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mViewpagerTop = findViewById(R.id.viewpager_top);
        mIvTopSelect = findViewById(R.id.iv_top_select);
        mIvTopUnselect = findViewById(R.id.iv_top_unselect);
        mTvAdv = findViewById(R.id.tv_adv);
        mTvMyLive = findViewById(R.id.tv_my_live);
        mTvMyCourse = findViewById(R.id.tv_my_course);
        mIvZhiborili = findViewById(R.id.iv_zhiborili);
        mViewpagerBottom = findViewById(R.id.viewpager_bottom);
        // 顶部viewPager
        viewpagerTop1Fragment = new ViewpagerTop1Fragment();
        viewpagerTop2Fragment = new ViewpagerTop2Fragment();
        fragmentTopList.add(viewpagerTop1Fragment);
        fragmentTopList.add(viewpagerTop2Fragment);
        titleTopList.add("");
        titleTopList.add("");
        viewpagerTopAdapter = new ViewpagerTopAdapter(getSupportFragmentManager(), mContext, titleTopList, fragmentTopList);
        mViewpagerTop.setAdapter(viewpagerTopAdapter);
        mViewpagerTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 marks the first indicator as selected and the second as unselected; any
                // other page reverses the two images.
                if (position == 0) {
                    mIvTopSelect.setImageResource(R.drawable.study_select);
                    mIvTopUnselect.setImageResource(R.drawable.study_unselect);
                } else {
                    mIvTopSelect.setImageResource(R.drawable.study_unselect);
                    mIvTopUnselect.setImageResource(R.drawable.study_select);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 底部viewPager
        viewpagerBottom1Fragment = new ViewpagerBottom1Fragment();
        viewpagerBottom2Fragment = new ViewpagerBottom2Fragment();
        // Order is load-bearing: index 0 is the course page and index 1 the live page. The titles
        // below and the setCurrentItem calls in initStudyListener depend on this order.
        fragmentBottomList.add(viewpagerBottom2Fragment);//我的课程
        fragmentBottomList.add(viewpagerBottom1Fragment);//直播
        titleBottomList.add("我的课程");
        titleBottomList.add("我的直播");
        viewpagerBottomAdapter = new ViewpagerBottomAdapter(getSupportFragmentManager(), mContext, titleBottomList, fragmentBottomList);
        mViewpagerBottom.setAdapter(viewpagerBottomAdapter);
        mViewpagerBottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab is drawn bold at 16sp in the dark colour and the other at 14sp
                // in grey. The live-calendar icon is visible only while the live page, index 1, is
                // selected.
                if (position == 0) {
                    mTvMyCourse.getPaint().setFakeBoldText(true);
                    mTvMyCourse.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    mTvMyCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    mTvMyCourse.setTextColor(getResources().getColor(R.color.color_333333));
                    mTvMyLive.getPaint().setFakeBoldText(false);
                    mTvMyLive.getPaint().setTypeface(Typeface.DEFAULT);
                    mTvMyLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    mTvMyLive.setTextColor(getResources().getColor(R.color.color_black_ff666666));
                    mIvZhiborili.setVisibility(View.GONE);
                } else {
                    mTvMyLive.getPaint().setFakeBoldText(true);
                    mTvMyLive.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    mTvMyLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    mTvMyLive.setTextColor(getResources().getColor(R.color.color_333333));
                    mTvMyCourse.getPaint().setFakeBoldText(false);
                    mTvMyCourse.getPaint().setTypeface(Typeface.DEFAULT);
                    mTvMyCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    mTvMyCourse.setTextColor(getResources().getColor(R.color.color_black_ff666666));
                    mIvZhiborili.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private StudyJinGangAdapter adapter;

    private void initStudyData() {
        // Fetches the study shortcut and advert data, turns it back into JSON and passes it to
        // getData with code 1. Errors are ignored, so the row and the advert text keep their
        // layout defaults.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetStudyPageRouteInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<StudyJinGangBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<StudyJinGangBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            // When the data is null the empty string is passed on. Gson returns
                            // null for empty input, so getData returns early.
                            String data = "";
                            if (baseHttpResult.getData() != null) {
                                data = new Gson().toJson(baseHttpResult.getData());
                            }
                            getData(data, 1);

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
    public void getData(String url, int what) {
        // The base class runs its own handling first; this override then deals only with request
        // code 1.
        super.getData(url, what);
        switch (what) {
            case 1:
                Log.e("TAG", "金刚区数据--->" + url);
                Gson gson = new Gson();
                StudyJinGangBean studyBean = gson.fromJson(url, StudyJinGangBean.class);
                if (studyBean == null) {
                    return;
                }
                //金刚区
                List<StudyJinGangBean.FirstRouteBean> firstRouteBeanList = studyBean.getFirstRoute();
                // A null or empty shortcut list leaves the RecyclerView without a layout manager
                // or adapter.
                if (firstRouteBeanList != null && !firstRouteBeanList.isEmpty()) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    adapter = new StudyJinGangAdapter(mContext, firstRouteBeanList);
                    mRecyclerView.setAdapter(adapter);
                    // Each tap opens the weburl of the item at the tapped position, taken from the
                    // same list that backs the adapter.
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        String link = firstRouteBeanList.get(position).getWeburl();
                        MainRouteUtil.getInstance().enterRoute(this, link);
                    });
                }
                // 广告
                List<StudyJinGangBean.SecondRouteBean> secondRouteBeanList = studyBean.getSecondRoute();
                // The advert text is read from index 1, so at least two entries are needed. A list
                // of one entry leaves mTvAdv unchanged.
                if (secondRouteBeanList != null && secondRouteBeanList.size() > 1) {
                    String advertisement = secondRouteBeanList.get(1).getOpendesc();
                    mTvAdv.setText(advertisement);
                }
                break;
        }

    }

    /**
     * Tapping a text tab applies the same selected and unselected styles as onPageSelected, then
     * switches page. When the page actually changes, setCurrentItem fires onPageSelected, which
     * applies the same styles again.
     */
    private void initStudyListener() {
        mTvMyLive.setOnClickListener(v -> {
            mTvMyLive.getPaint().setFakeBoldText(true);
            mTvMyLive.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            mTvMyLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mTvMyLive.setTextColor(getResources().getColor(R.color.color_333333));
            mTvMyCourse.getPaint().setFakeBoldText(false);
            mTvMyCourse.getPaint().setTypeface(Typeface.DEFAULT);
            mTvMyCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTvMyCourse.setTextColor(getResources().getColor(R.color.color_black_ff666666));
            mIvZhiborili.setVisibility(View.VISIBLE);
            mViewpagerBottom.setCurrentItem(1);
        });
        mTvMyCourse.setOnClickListener(v -> {
            mTvMyCourse.getPaint().setFakeBoldText(true);
            mTvMyCourse.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            mTvMyCourse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mTvMyCourse.setTextColor(getResources().getColor(R.color.color_333333));
            mTvMyLive.getPaint().setFakeBoldText(false);
            mTvMyLive.getPaint().setTypeface(Typeface.DEFAULT);
            mTvMyLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTvMyLive.setTextColor(getResources().getColor(R.color.color_black_ff666666));
            mIvZhiborili.setVisibility(View.GONE);
            mViewpagerBottom.setCurrentItem(0);
        });
        // The calendar icon is visible only on the live tab and opens the live-course calendar
        // with a fixed title.
        mIvZhiborili.setOnClickListener(v -> {
            LiveCourseCalendarActivity.start(mContext, "课程直播");
        });
    }


}
