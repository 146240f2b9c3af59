/*
 * Shows a VIP center screen: it fetches the VIP types for a product, builds one tab and one
 * VipTabFragment per type, and shows the chosen type's membership state in a header above a pager.
 * Data flows from initData's request into refreshCourseLabel, which rebuilds the tabs, the
 * fragments and tabMap together. Tab selection then drives the header, the pager page and a
 * per-member saved tab id, and page changes select the matching tab. The saved id, or a vipId
 * extra, decides which tab is restored after each load. A local broadcast with type 1 reloads
 * everything, and onDestroy unregisters it and cancels any pending request.
 */
package com.galtelor.onlinecourse.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.activity.CaptureActivity;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.CourseSearchActivity;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.course.NewCourseListActivityEmpty;
import com.galtelor.onlinecourse.home.message.MessageActivity;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.result.GetVipInfomationBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;
import com.galtelor.onlinecourse.vip.fragment.VipTabFragment;
import com.galtelor.onlinecourse.vip.model.VipTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class VipCenterActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Action of the local broadcast this screen listens for; senders put an int extra "type", and
     * only the value 1 triggers a full reload.
     */
    public static String VIP_BROAD_INTENT = "com.galtelor.onlinecourse.vip";
    /**
     * Current member id, re-read from the cache on every save or read of the tab id, so the key
     * follows whoever is logged in at that moment.
     */
    private String memberId;
    private TabLayout mTabLayout;
    private DynamicFragmentAdapter mFragmentPager;
    /**
     * Pager holding one VipTabFragment per VIP type, in the same order as the tabs.
     */
    private NoScrollViewPager detailViewPager;

    /**
     * Launch extras: productType and productId are sent with the VIP info request, and vipId, when
     * non-empty, overrides the saved tab to restore.
     */
    private String productType;
    private String productId;
    private String vipId;
    /**
     * Tab id to restore after a load, captured in initData before the request is sent.
     */
    private String cacheTabId;


    private TextView vip_name;
    private TextView vip_time_txt;
    private ImageView vip_head_icon;
    private ImageView vip_icon;
    private TextView pay_action_txt;
    private TextView mUnreadNumTv;
    /**
     * VIP type of the selected tab; null until the first successful load, then set to the first
     * type and updated on each tab selection.
     */
    private VipTypeBean selectedBean;
    /**
     * Subscription of the latest VIP info request, kept so a newer request or onDestroy can cancel
     * it.
     */
    private Subscription vipInfoSubscription;
    /**
     * Reused across loads: cleared and refilled by refreshCourseLabel, then handed to the adapter.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();

    /**
     * Each start overload opens NewVipCenterActivity rather than this class; this one sets
     * productType "5" with no product or VIP id.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, NewVipCenterActivity.class);
        intent.putExtra("productType", "5");
        mContext.startActivity(intent);
    }
    /**
     * Same as start(Context), plus a vipId extra that makes getMainSelectId return that id instead
     * of the saved tab.
     */
    public static void start(Context mContext, String vipId) {
        Intent intent = new Intent();
        intent.setClass(mContext, NewVipCenterActivity.class);
        intent.putExtra("productType", "5");
        intent.putExtra("vipId", vipId);
        mContext.startActivity(intent);
    }

    /**
     * Opens the screen for a specific product; with a productType other than "5", a response
     * listing more than one VIP type also raises a notice dialog.
     */
    public static void start(Context mContext, String productType, String productId) {
        Intent intent = new Intent();
        intent.setClass(mContext, NewVipCenterActivity.class);
        intent.putExtra("productType", productType);
        intent.putExtra("productId", productId);
        mContext.startActivity(intent);
    }

    private BroadcastReceiver vipCenterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 0, which is ignored.
            int type = intent.getIntExtra("type", 0);
            if (type == 1) { //1 表示刷新整个界面
                initData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // Lays content under the status bar with dark status bar icons on API 23 and above, where
        // the light status bar flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        productType = getIntent().getStringExtra("productType");
        productId = getIntent().getStringExtra("productId");
        vipId = getIntent().getStringExtra("vipId");
        // Order matters: the tab layout and pager adapter must exist before data arrives, and
        // initHeadData binds the header views that refreshCourseLabel writes. The response comes
        // through the main-thread scheduler, so it cannot run before onCreate returns, and binding
        // those views after initData is still in time.
        initTabLayout();
        initView();
        initData();
        initHeadData();
        initClick();

        $(R.id.vip_pay_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens payment for whichever VIP type is selected at tap time, with the fixed
                // code "11".
                PaymentOrderActivity.start(mContext, "11", selectedBean);
            }
        });
        // Registered for the activity's lifetime; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(vipCenterReceiver,
                new IntentFilter(VipCenterActivity.VIP_BROAD_INTENT));
    }

    private void initTabLayout() {
        mTabLayout = findViewById(R.id.study_tabLayout);
    }

    private void initView() {
        detailViewPager = (NoScrollViewPager) $(R.id.detail_viewpager);
        //控制一下最小缓存
        detailViewPager.setOffscreenPageLimit(4);
        try {
            // Swaps ViewPager's private scroller for a FixedSpeedScroller through reflection; if
            // the field is missing or inaccessible the exception is swallowed and the default
            // scroller remains.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(detailViewPager.getContext());
            mField.set(detailViewPager, mScroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
        // The adapter starts empty; setFragments fills it after each load.
        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        detailViewPager.addOnPageChangeListener(this);
    }

    private void initHeadData() {
        vip_name = (TextView) $(R.id.vip_name);
        vip_time_txt = (TextView) $(R.id.vip_time_txt);
        vip_head_icon = (ImageView) $(R.id.vip_head_icon);
        vip_icon = (ImageView) $(R.id.vip_icon);
        pay_action_txt = (TextView) $(R.id.pay_action_txt);

        // The header avatar and name come from the cached user; with no cached user both keep
        // their layout defaults.
        MemberBean rbean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        if (rbean != null) {
            // The avatar is cropped to a circle, with the no-user icon shown while loading and on
            // failure.
            Glide.with(this).asBitmap().load(rbean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).
                    placeholder(R.drawable.icon_no_user).into(vip_head_icon);
            vip_name.setText(rbean.getMemberName());
        }
    }


    /**
     * 满足滚动到每页指示才会设置
     */
    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step with the pager; when that tab is already selected this
        // counts as a reselect, which the tab listener ignores.
        mTabLayout.getTabAt(position).select();
    }

    /**
     * Saves the tab id under a key made of the member id plus "VipTabId", so each member on the
     * device restores their own tab.
     */
    public void setMainSelectId(String vipTabId) {
        memberId = ACacheDataUtil.getInstance().getMemberId();
        ACacheDataUtil.getInstance().saveStringData(memberId + "VipTabId", vipTabId);
    }


    /**
     * A non-empty vipId extra wins over the saved id; otherwise the value saved for the current
     * member is returned.
     */
    public String getMainSelectId() {
        memberId = ACacheDataUtil.getInstance().getMemberId();
        if (vipId != null && vipId.length() > 0) {
            return vipId;
        }
        return ACacheDataUtil.getInstance().getStringData(memberId + "VipTabId");
    }


    private String showLabelID = "";
    /**
     * Maps vipId to its bean in insertion order, which is tab order, and onTabSelected counts keys
     * to find the pager index. A duplicate vipId keeps one entry at its first position, so with
     * tabs A, B, A, C the tab C at index 3 maps to index 2.
     */
    private LinkedHashMap<String, VipTypeBean> tabMap = new LinkedHashMap<>();

    /**
     * Rebuilds the tabs, beans and fragments from a fresh list and restores the saved tab; it
     * assumes a non-empty list, since the first entry is read before the loop.
     */
    private void refreshCourseLabel(List<VipTypeBean> vipTypeBeans) {
        // When already on the main thread, as from initData's subscriber, runOnUiThread runs this
        // at once.
        runOnUiThread(() -> {
            tabMap.clear();
            showFragmentList.clear();
            if (mTabLayout == null) {
                mTabLayout = findViewById(R.id.study_tabLayout);
            }
            mTabLayout.removeAllTabs();
            // The selection listener is detached while tabs are added, because adding the first
            // tab to an empty TabLayout selects it, and that must not overwrite the saved tab id
            // or move the pager before the fragments exist.
            mTabLayout.clearOnTabSelectedListeners();
            showLabelID = vipTypeBeans.get(0).getVipId();
            int position = 0;
            for (int i = 0; i < vipTypeBeans.size(); i++) {
                VipTypeBean vipTypeBean = vipTypeBeans.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                // If the saved id appears more than once the last match wins, and no match leaves
                // position 0. Example: saved "B" with ids A, B, C gives position 1.
                if (vipTypeBean.getVipId().equals(cacheTabId)) {
                    position = i;
                }
                tab.setTag(vipTypeBean.getVipId());
                mTabLayout.addTab(tab);
                tabMap.put(vipTypeBean.getVipId(), vipTypeBean);
                // The first tab gets the highlighted view and sets selectedBean, matching the
                // automatic selection of the first added tab.
                if (i == 0) {
                    selectedBean = vipTypeBean;
                    mTabLayout.getTabAt(0).setCustomView(getSelectTabView(vipTypeBean.getVipName()));
                } else {
                    mTabLayout.getTabAt(i).setCustomView(getTabView(vipTypeBean.getVipName()));
                }
                VipTabFragment vipTabFragment = new VipTabFragment(vipTypeBean);
                showFragmentList.add(vipTabFragment);
            }
            // The header shows the first type's state: "1" in isVip means an active membership
            // with an expiry time and the renew label, and anything else shows the sign-up
            // wording.
            if ("1".equals(selectedBean.getIsVip())) {
                vip_time_txt.setText("有效期至" + selectedBean.getValidTime());
                pay_action_txt.setText("立即续费");
                Glide.with(VipCenterActivity.this).asBitmap().load(R.drawable.vip_center_icon_1).
                        error(R.drawable.vip_center_icon_0).into(vip_icon);
            } else {
                vip_time_txt.setText("尊享VIP特权");
                pay_action_txt.setText("立即开通");
                Glide.with(VipCenterActivity.this).asBitmap().load(R.drawable.vip_center_icon_0).
                        error(R.drawable.vip_center_icon_0).into(vip_icon);
            }
            // The listener is re-attached only after all tabs exist, then the fragments are
            // installed and the saved tab selected. For position 1 this fires onTabUnselected on
            // tab 0 and onTabSelected on tab 1, which updates the header, the saved id and moves
            // the pager to page 1. For position 0 it is a reselect, and the header set above
            // stands.
            mTabLayout.addOnTabSelectedListener(tabSelectedListener);
            setFragments(showFragmentList);
            mTabLayout.selectTab(mTabLayout.getTabAt(position));
        });
    }


    /**
     * Unselected tab view: the indicator image is INVISIBLE rather than GONE, so it still takes
     * its space in the layout as it does in the selected view.
     */
    public View getTabView(String titleStr) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
        TextView tv = v.findViewById(R.id.txt_title);
        tv.setText(titleStr);
        v.findViewById(R.id.img_title).setVisibility(View.INVISIBLE);
        v.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return v;
    }

    /**
     * Selected tab view: blue 18sp title and visible indicator image; both views inflate the same
     * layout without a parent.
     */
    public View getSelectTabView(String titleStr) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
        TextView tv = v.findViewById(R.id.txt_title);
        tv.setText(titleStr);
        tv.setTextColor(getResources().getColor(R.color.blue2));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        v.findViewById(R.id.img_title).setVisibility(View.VISIBLE);
        v.findViewById(R.id.img_tra).setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private void initData() {
        // Read before the request so refreshCourseLabel can restore the last tab, or the vipId
        // extra.
        cacheTabId = getMainSelectId();
        // The request runs on a new thread and its results are delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetVipInfomation(productType, productId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseHttpResult<GetVipInfomationBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Cancels an earlier request still in flight, so only the latest reload
                        // can deliver a result.
                        if (vipInfoSubscription != null) {
                            vipInfoSubscription.cancel();
                        }
                        vipInfoSubscription = s;
                        // Asks for the single response item.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetVipInfomationBean> getLearnCenterResult) {
                        // Only a successful result is applied; unsuccessful results, errors and
                        // completion leave the screen as it is.
                        if (getLearnCenterResult.isSuccess()) {
                            List<VipTypeBean> vipTypeBeans = getLearnCenterResult.getData().getMainInfoList();
                            refreshCourseLabel(vipTypeBeans);
                            // For a specific product (productType other than "5") that maps to
                            // more than one VIP type, a non-cancelable notice with one dismiss
                            // button is shown over the rebuilt tabs.
                            if (!productType.equals("5")) {
                                if(vipTypeBeans.size()>1){
                                    new AlertDialog.Builder(mContext).setCancelable(false).setTitle("提示").setMessage("您选取的内容包含付费部分，请您购买推荐VIP后进行学习").setPositiveButton("确定",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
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

    //    静默插入fragment 不刷新
    public void setFragments(final ArrayList<Fragment> fragmentlist) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFragmentPager != null) {
                    // Replaces the adapter's fragments and jumps to page 0 without animation;
                    // refreshCourseLabel then selects the saved tab, which can move the pager
                    // again.
                    mFragmentPager.setmFragments(fragmentlist);
                    detailViewPager.setCurrentItem(0, false);
                }
            }
        });
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The old custom view is cleared first, then replaced with the highlighted one for
            // this tab's vipId.
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(tabMap.get(String.valueOf(tab.getTag())).getVipName()));
            selectedBean = tabMap.get(String.valueOf(tab.getTag()));
            int loction = 0;
            // Walks the keys in tab order to find the pager index and saves the matching id.
            // Example: keys A, B, C and tag C give loction 2.
            for (String key : tabMap.keySet()) {
                if (key.equals(String.valueOf(tab.getTag()))) {
                    setMainSelectId(key);
                    break;
                }
                loction++;
            }
            // Same header update as in refreshCourseLabel, now for the newly selected type.
            if ("1".equals(selectedBean.getIsVip())) {
                vip_time_txt.setText("有效期至" + selectedBean.getValidTime());
                pay_action_txt.setText("立即续费");
                Glide.with(mContext).asBitmap().load(R.drawable.vip_center_icon_1).
                        error(R.drawable.vip_center_icon_0).into(vip_icon);
            } else {
                vip_time_txt.setText("尊享VIP特权");
                pay_action_txt.setText("立即开通");
                Glide.with(mContext).asBitmap().load(R.drawable.vip_center_icon_0).
                        error(R.drawable.vip_center_icon_0).into(vip_icon);
            }
            // Moves to the matching page without the scroll animation.
            detailViewPager.setCurrentItem(loction, false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Restores the plain view for the tab losing selection.
            tab.setCustomView(null);
            tab.setCustomView(getTabView(tabMap.get(String.valueOf(tab.getTag())).getVipName()));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onClick(View v) {
        // Dispatches header button taps by view id; any other id is ignored.
        switch (v.getId()) {
            case R.id.question_lab_add_img:
                NewCourseListActivityEmpty.startCourseList(this);
                break;
            case R.id.remind_ll:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.scan_ll:
                // Camera permission is requested first, and its callback launches the scanner for
                // a result under SCAN_CODE_REQUEST_CODE.
                PermissionsUtils.requestCameraPermission(this,
                        () -> startActivityForResult(new Intent(this, CaptureActivity.class), ConstantUtil.SCAN_CODE_REQUEST_CODE));
                break;
            case R.id.search_ll:
                startActivity(new Intent(this, CourseSearchActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    private void initClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver and cancels the pending request, so no result is applied to a
        // destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(vipCenterReceiver);
        if (vipInfoSubscription != null) {
            vipInfoSubscription.cancel();
            vipInfoSubscription = null;
        }
    }

}
