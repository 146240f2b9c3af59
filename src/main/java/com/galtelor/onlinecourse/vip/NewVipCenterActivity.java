/*
 * Shows a VIP center whose tabs come from a server list of VIP types, with one pager fragment per
 * tab. The launch helpers fill the intent, onCreate reads it and sets the title from vipType, and
 * initData fetches the list, which refreshCourseLabel turns into tabs, a LinkedHashMap keyed by
 * vip id, and fragments, all built in the same order. Tapping the title switches between vip types
 * "1" and "2" and reloads. The chosen tab id is saved under a per-member cache key and is read
 * back on the next load unless the intent supplied a vipId. Page changes and tab selection keep
 * each other in step, and every fragment resume triggers a fresh load.
 */
package com.galtelor.onlinecourse.vip;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.live.ui.R;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.result.GetVipInfomationAllBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.vip.fragment.VipFragmentV2;
import com.galtelor.onlinecourse.vip.model.VipTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class NewVipCenterActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Opens with productType "5" and no vipId, so the tab to preselect comes only from the cached
     * id.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewVipCenterActivity.class);
        intent.putExtra("productType","5");
        context.startActivity(intent);
    }
    /**
     * The vipId passed here, when non-empty, takes priority over the cached tab id in
     * getMainSelectId.
     */
    public static void newStart( Context context, String vipType, String vipId) {
        Intent intent = new Intent();
        intent.setClass(context, NewVipCenterActivity.class);
        intent.putExtra("productType","5");
        intent.putExtra("vipId",vipId);
        intent.putExtra("vipType",vipType);
        context.startActivity(intent);
    }
    public static void start(Context context, String vipId) {
        Intent intent = new Intent();
        intent.setClass(context, NewVipCenterActivity.class);
        intent.putExtra("productType","5");
        intent.putExtra("vipId",vipId);
        context.startActivity(intent);
    }
    /**
     * The caller chooses productType; any value other than "5" makes onNext show the paid-content
     * alert whenever more than one VIP type comes back.
     */
    public static void start(Context context, String productType,String productId) {
        Intent intent = new Intent();
        intent.setClass(context, NewVipCenterActivity.class);
        intent.putExtra("productType",productType);
        intent.putExtra("productId",productId);
        context.startActivity(intent);
    }
    /**
     * Uses productType "99" and vipType "2", so the screen opens in question-bank mode and can
     * show the paid-content alert.
     */
    public static void questionStart(Context context,  String productId) {
        Intent intent = new Intent();
        intent.setClass(context, NewVipCenterActivity.class);
        intent.putExtra("productType","99");
        intent.putExtra("productId",productId);
        intent.putExtra("vipType","2");
        context.startActivity(intent);
    }
    private TextView title_tv ;
    private TabLayout mTabLayout;
    private NoScrollViewPager detailViewPager;
    private String productType, productId;

    private String memberId;
    private String vipId;
    private String vipType = "1";// "1":大会员   "2": 题库会员
    /**
     * Mirrors vipType: true for "1", false for "2". onCreate and switchVipType update both
     * together.
     */
    private boolean isBigVip = true;
    /**
     * cacheTabId is read fresh at the start of every initData, so refreshCourseLabel compares
     * against the id that was current when the request began.
     */
    private String showLabelID = "",cacheTabId;
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private DynamicFragmentAdapter mFragmentPager;
    /**
     * Insertion order matches tab and fragment order, and onTabSelected relies on this to turn a
     * tab tag into a pager position by counting keys.
     */
    private LinkedHashMap<String, VipTypeBean> Tabmap = new LinkedHashMap<>();
    /**
     * Holds the latest request's subscription. A newer request cancels the previous one, and
     * onDestroy cancels the last one.
     */
    private Subscription vipInfoSubscription;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//布局延伸到状态栏，状态栏图标颜色为黑色
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        productType = getIntent().getStringExtra("productType");
        productId = getIntent().getStringExtra("productId");
        vipId = getIntent().getStringExtra("vipId");
        // The start helpers other than newStart and questionStart do not set vipType, so it can be
        // null here until the default a few lines below.
        vipType = getIntent().getStringExtra("vipType");
        // Both views must exist before title_tv is written below and before initData fills the
        // tabs.
        initTabLayout();
        initView();
        if (vipType ==null) vipType = "1";
        if ("2".equals(vipType)){
            isBigVip =false;
            title_tv.setText("题库会员");
        }else {
            isBigVip =true;
            title_tv.setText("大会员");
        }
        initData();

    }

    private void initTabLayout() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
    }
    /**
     * Flips between the two vip types and refetches. The cached tab id is read again in initData,
     * so the remembered tab is reapplied if the new list contains it.
     */
    private void switchVipType() {
        if (isBigVip){
            vipType = "2";
            title_tv.setText("题库会员");
        }else {
            vipType = "1";
            title_tv.setText("大会员");
        }
        isBigVip = !isBigVip;
        initData();
    }
    private void initView() {
        title_tv = findViewById(R.id.title_tv);
        title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchVipType();
            }
        });
        detailViewPager = (NoScrollViewPager) $(com.galtelor.onlinecourse.R.id.detail_viewpager);
        // Keeps up to four pages on each side of the current one alive instead of recreating them.
        detailViewPager.setOffscreenPageLimit(4);
        // Replaces ViewPager's private mScroller with a FixedSpeedScroller through reflection. If
        // any of these exceptions is thrown, the pager keeps its default scroller.
        try {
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
    }


    /**
     * Shows the progress dialog, then requests the VIP list on a new thread and handles the reply
     * on the main thread. The onNext and onError paths both close the dialog.
     */
    private void initData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(mContext, "加载中");
            }
        });
        cacheTabId = getMainSelectId();
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetVipInfomationAll(productType, productId, vipType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetVipInfomationAllBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        if (vipInfoSubscription != null) {
                            vipInfoSubscription.cancel();
                        }
                        vipInfoSubscription = s;
                        // Only one item is needed, the single HTTP response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetVipInfomationAllBean> value) {
                        // The progress dialog is dismissed whether or not the result succeeded.
                        DialogMaker.dismissProgressDialog();
                        // When the result is not a success nothing else happens, and the tabs from
                        // the previous load stay on screen.
                        if (value.isSuccess()) {
                            List<VipTypeBean> mainInfoList = value.getData().getMainInfoList();
                            refreshCourseLabel(mainInfoList);
                            // Example: questionStart passes productType "99", so a reply with two
                            // VIP types shows this alert, while productType "5" never does.
                            if (!productType.equals("5") && mainInfoList.size() > 1) {
                                new AlertDialog.Builder(mContext).setCancelable(false).setTitle("提示").setMessage("您选取的内容包含付费部分，请您购买推荐VIP后进行学习").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).create().show();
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


    /**
     * Rebuilds tabs, the tab map and the fragments in the same order, so a tab's index in the map
     * equals its pager position. An empty list leaves no tabs and no fragments.
     */
    private void refreshCourseLabel(List<VipTypeBean> mainInfoList) {
        runOnUiThread(() -> {
            Tabmap.clear();
            showFragmentList.clear();
            if (mTabLayout == null) {
                mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
            }
            mTabLayout.removeAllTabs();
            mTabLayout.clearOnTabSelectedListeners();

            // An empty list still resets the adapter, so the pager and tab bar both end up empty.
            if (mainInfoList.isEmpty()) {
                setFragments(showFragmentList);
                return;
            }
            showLabelID = mainInfoList.get(0).getVipId();
            int selectIndex = 0;
            int tabIndex = 0;
            for (int i = 0; i < mainInfoList.size(); i++) {
                VipTypeBean bean = mainInfoList.get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                // If no vip id matches the cached id, tabIndex stays 0.
                if (bean.getVipId().equals(cacheTabId)) {
                    tabIndex = i;
                }
                // Later items marked "1" overwrite earlier ones, so the last marked item wins.
                if ("1".equals(bean.getSelected())){
                    selectIndex = i;
                }
                tab.setTag(bean.getVipId());
                mTabLayout.addTab(tab);
                Tabmap.put(bean.getVipId(), bean);
                // Only the first tab gets the selected style here. The tab listener was cleared
                // above and is added back only after the loop, so selecting the first added tab
                // runs no listener.
                if (i == 0) {
                    mTabLayout.getTabAt(0).setCustomView(getSelectTabView(bean.getVipName()));
                } else {
                    mTabLayout.getTabAt(i).setCustomView(getTabView(bean.getVipName()));
                }
                VipFragmentV2 vipFragmentV2 = new VipFragmentV2(bean);
                // Every time any page fragment resumes, the whole list is fetched again and the
                // tabs and fragments are rebuilt.
                vipFragmentV2.setOnResumeListener(new VipFragmentV2.OnResumeListener() {
                    @Override
                    public void onResume() {
                        initData();
                    }
                });
                showFragmentList.add(vipFragmentV2);
            }
            mTabLayout.addOnTabSelectedListener(tabSelectedListener);
            // This runs synchronously on the UI thread and moves the pager to page 0. The
            // selectTab below then moves it to the chosen tab through tabSelectedListener.
            setFragments(showFragmentList);
            // A server-marked index wins only when it is above 0, because 0 also means nothing was
            // marked. Example: if the server marks index 0 and the cached id matches index 2, tab
            // 2 is selected.
            if (selectIndex>0){
                mTabLayout.selectTab(mTabLayout.getTabAt(selectIndex));
            }else {
                mTabLayout.selectTab(mTabLayout.getTabAt(tabIndex));
            }


        });
    }

    /**
     * Unselected style: the underline is hidden and the text keeps the layout's color.
     */
    public View getTabView(String name) {
        View v = LayoutInflater.from(this).inflate(com.galtelor.onlinecourse.R.layout.tab_item_vip, null);
        TextView tv = (TextView) v.findViewById(com.galtelor.onlinecourse.R.id.textView);
        tv.setText(name);
        v.findViewById(com.galtelor.onlinecourse.R.id.line).setVisibility(View.INVISIBLE);
        return v;
    }

    /**
     * Selected style: black text with a visible underline.
     */
    public View getSelectTabView(String name) {
        View v = LayoutInflater.from(this).inflate(com.galtelor.onlinecourse.R.layout.tab_item_vip, null);
        TextView tv = (TextView) v.findViewById(com.galtelor.onlinecourse.R.id.textView);
        tv.setText(name);
        tv.setTextColor(Color.parseColor("#000000"));
        View line=v.findViewById(com.galtelor.onlinecourse.R.id.line);
        line.setVisibility(View.VISIBLE);
        return v;
    }
    public void setFragments(final ArrayList<Fragment> fragments) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter exists only after initView, so a call made before then does nothing.
                if (mFragmentPager != null) {
                    mFragmentPager.setmFragments(fragments);
                    detailViewPager.setCurrentItem(0, false);

                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the page's tab runs tabSelectedListener, which restyles the tab, saves its id,
        // and sets the pager to this same position.
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The key combines the member id with "VipTabId", so each member has a separate remembered
     * tab.
     */
    public void setMainSelectId(String tabId) {
        memberId = ACacheDataUtil.getInstance().getMemberId();
        ACacheDataUtil.getInstance().saveStringData(memberId + "VipTabId", tabId);
    }

    /**
     * A non-empty vipId from the intent wins. Otherwise the cached id is returned, which may be
     * null if none was saved.
     */
    public String getMainSelectId() {
        String selectId;
        memberId = ACacheDataUtil.getInstance().getMemberId();
        if (vipId != null && vipId.length() > 0){
            return vipId;
        }else {
            selectId = ACacheDataUtil.getInstance().getStringData(memberId + "VipTabId");
        }
        return selectId;
    }

    protected int getLayoutId() {
        return com.galtelor.onlinecourse.R.layout.activity_new_vip_center;
    }

    /**
     * Cancelling the pending request means onNext does not rebuild tabs for a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vipInfoSubscription != null) {
            vipInfoSubscription.cancel();
            vipInfoSubscription = null;
        }
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * On selection, the tab is restyled and its tag is looked up by counting Tabmap keys. Example:
     * with keys A, B, C and tag C, the position is 2. The id is saved and the pager moves there
     * without animation. A tag not in the map leaves the position at the map size.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            tab.setCustomView((getSelectTabView(Tabmap.get(String.valueOf(tab.getTag())).getVipName())));
            int position = 0;
            Set<String> keys = Tabmap.keySet();
            for (String key : keys) {
                if (key.equals(String.valueOf(tab.getTag()))) {
                    setMainSelectId(key);
                    break;
                }
                position++;
            }
            detailViewPager.setCurrentItem(position,false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag())).getVipName()));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
}
