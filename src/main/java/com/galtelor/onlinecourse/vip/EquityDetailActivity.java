/*
 * Shows the privileges of one VIP type as a row of image tabs over a pager of EquityFragment
 * pages. The start method passes the VIP type as a JSON string, plus the joinId of the privilege
 * to open first. initData parses that JSON, and refreshCourseLabel then builds one tab, one Tabmap
 * entry and one fragment per privilege, all in the same order. Tab selection and page selection
 * drive each other: onTabSelected turns the tab's joinId tag into a pager position, and
 * onPageSelected selects the tab at that position. The buy button opens a payment order for the
 * same VIP type.
 */
package com.galtelor.onlinecourse.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_study.studytab.mystudy.NoScrollViewPager;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.FixedSpeedScroller;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.vip.fragment.EquityFragment;
import com.galtelor.onlinecourse.vip.model.VipTypeBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class EquityDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener{


    private ImageView buyButton;

    private TabLayout mTabLayout;
    private TextView title_tv;
    private NoScrollViewPager detailViewPager;
    /**
     * One EquityFragment per privilege, in tab order; refreshCourseLabel refills it and hands the
     * same list to the adapter.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();
    private DynamicFragmentAdapter mFragmentPager;

    VipTypeBean vBean;



    /**
     * Privileges keyed by joinId, which is also each tab's tag. Insertion order of the
     * LinkedHashMap equals tab order, which lets onTabSelected count keys to get a pager position;
     * that holds only while each joinId is distinct.
     */
    private LinkedHashMap<String, VipTypeBean.ExclusiveListBean> Tabmap = new LinkedHashMap<>();

    /**
     * 标签点击事件
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            // Swaps in the highlighted view, with its triangle shown, so the selected tab stands
            // out.
            tab.setCustomView(getSelectTabView(Tabmap.get(String.valueOf(tab.getTag())).getExclusiveName(),Tabmap.get(String.valueOf(tab.getTag())).getImageUrl()));
            // Walks the keys in tab order up to the selected tag, e.g. keys A, B, C with tag B
            // stop at pos 1, then jumps the pager there without animation.
            int pos = 0;
            for (String key : Tabmap.keySet()) {
                if (key.equals(String.valueOf(tab.getTag()))) {
                    break;
                }
                pos++;
            }
            detailViewPager.setCurrentItem(pos, false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Restores the plain view so only one tab shows its triangle at a time.
            tab.setCustomView(null);
            tab.setCustomView(getTabView(Tabmap.get(String.valueOf(tab.getTag())).getExclusiveName(),Tabmap.get(String.valueOf(tab.getTag())).getImageUrl()));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * joinId of the privilege to open first; overwritten from the intent in initData and compared
     * with each item in refreshCourseLabel.
     */
    String joinId = "";

    /**
     * The VIP type must already be serialized as JSON, because initData parses it back with Gson
     * into VipTypeBean.
     */
    public static void start(Context context, String vipTypeBean, String joinId) {
        Intent intent = new Intent(context, EquityDetailActivity.class);
        intent.putExtra("joinId", joinId);
        intent.putExtra("jsonData", vipTypeBean);
        context.startActivity(intent);
    }


    protected int getLayoutId() {
        return R.layout.activity_equity_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        // Window features must be requested before content is set, so this call has to precede
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initData();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        buyButton = findViewById(R.id.buy_button);
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTabLayout = findViewById(R.id.tab_layout);
        detailViewPager = (NoScrollViewPager) $(R.id.detail_viewpager);
        // Keeps up to four pages on each side of the current one alive, so switching among nearby
        // tabs does not recreate their fragments.
        detailViewPager.setOffscreenPageLimit(4);
        try {
            // Replaces ViewPager's private mScroller with a FixedSpeedScroller to change the
            // page-scroll animation; if the field cannot be found or set, the exception is
            // swallowed and the default scroller stays.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(detailViewPager.getContext());
            mField.set(detailViewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());
        detailViewPager.setAdapter(mFragmentPager);
        // The activity listens for page changes so that onPageSelected can keep the tab row in
        // step with the pager.
        detailViewPager.addOnPageChangeListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData(){
        String vipTypeBean = getIntent().getStringExtra("jsonData");
        joinId = getIntent().getStringExtra("joinId");
        vBean = new Gson().fromJson(vipTypeBean,VipTypeBean.class);
        title_tv.setText(vBean.getVipName()+"特权");
            // With a null or empty privilege list, no tabs or pages are built and the pager stays
            // without content.
            if (vBean.getExclusiveList() != null && vBean.getExclusiveList().size() > 0) {
                refreshCourseLabel(vBean.getExclusiveList());
            }

        // An isVip of "1" shows the renew image and any other value shows the recharge image;
        // either way a click opens the payment order with the whole bean.
        if ("1".equals(vBean.getIsVip())) {
            buyButton.setBackgroundResource(R.drawable.pic_renew_vip);
        } else {
            buyButton.setBackgroundResource(R.drawable.pic_recharge_vip);
        }
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentOrderActivity.start(mContext, "11",vBean);
            }
        });
    }


    private void refreshCourseLabel(List<VipTypeBean.ExclusiveListBean> exclusiveList) {
        // Runs at once when already on the UI thread, as it is when reached from onCreate.
        runOnUiThread(() -> {

            Tabmap.clear();
            showFragmentList.clear();
            if (mTabLayout == null) {
                mTabLayout = findViewById(R.id.tab_layout);
            }
            mTabLayout.removeAllTabs();
            // Listeners are cleared before tabs are added, so the automatic selection of the first
            // added tab fires no callback while the lists are still half built.
            mTabLayout.clearOnTabSelectedListeners();
            int currentItem = 0;
            for (int index = 0; index < exclusiveList.size(); index++) {
                VipTypeBean.ExclusiveListBean item = exclusiveList.get(index);
                TabLayout.Tab tab = mTabLayout.newTab();
                // If several items match, the last one wins; a null joinId matches nothing, so the
                // first tab stays current.
                if (item.getJoinId().equals(joinId)){
                    currentItem = index;
                }
                tab.setTag(item.getJoinId());
                mTabLayout.addTab(tab);
                Tabmap.put(item.getJoinId(), item);
                // The first tab gets the highlighted view because TabLayout selects the first tab
                // added.
                if (index == 0) {
                    mTabLayout.getTabAt(0).setCustomView(getSelectTabView(item.getExclusiveName(),item.getImageUrl()));
                } else {
                    mTabLayout.getTabAt(index).setCustomView(getTabView(item.getExclusiveName(),item.getImageUrl()));
                }
                EquityFragment equityFragment = new EquityFragment(item.getExclusiveDesc(),item.getExclusiveName());
                showFragmentList.add(equityFragment);
            }
            mTabLayout.addOnTabSelectedListener(tabSelectedListener);
            setFragments(showFragmentList);
            // Selecting the remembered tab fires onTabUnselected on tab 0 and onTabSelected on
            // this tab, moving the pager off page 0, e.g. joinId B among A, B, C gives currentItem
            // 1. When currentItem is 0 this is a reselect, which does nothing, and the pager is
            // already at 0.
            mTabLayout.selectTab(mTabLayout.getTabAt(currentItem));
        });
    }

    /**
     * Replaces the adapter's pages and resets to page 0 without animation; does nothing if
     * initView has not yet created the adapter.
     */
    public void setFragments(final ArrayList<Fragment> fragments) {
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the tab that is already selected only triggers the empty onTabReselected, so
        // the tab and page listeners do not call each other in a loop.
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 获取标签的Item
     */
    public View getTabView(String exclusiveName, String imageUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_vip_equity, null);
        TextView textView = view.findViewById(com.galtelor.onlinecourse.R.id.name);
        ImageView imageView = view.findViewById(R.id.imageview);
        textView.setText(exclusiveName);
        // Glide shows the default image while the URL loads and keeps it if loading fails.
        Glide.with(mContext).asBitmap().load(imageUrl).error(R.drawable.vip_equity_default).placeholder(R.drawable.vip_equity_default).into(imageView);
        Log.i("Testwxx",exclusiveName+"end:===="+System.currentTimeMillis());
        View triangle = view.findViewById(R.id.triangle);
        // INVISIBLE rather than GONE keeps the triangle's space, so selected and plain tabs stay
        // the same size.
        triangle.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * 获取选中的标签的Item
     */
    public View getSelectTabView(String exclusiveName, String imageUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_vip_equity, null);
        TextView textView = view.findViewById(com.galtelor.onlinecourse.R.id.name);
        ImageView imageView = view.findViewById(R.id.imageview);
        textView.setText(exclusiveName);
        Glide.with(mContext).asBitmap().load(imageUrl).error(R.drawable.vip_equity_default).placeholder(R.drawable.vip_equity_default).into(imageView);
        Log.i("Testwxx",exclusiveName+"end:===="+System.currentTimeMillis());
        View triangle = view.findViewById(R.id.triangle);
        triangle.setVisibility(View.VISIBLE);
        return view;
    }
}
