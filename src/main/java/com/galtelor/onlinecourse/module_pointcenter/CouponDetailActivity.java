/*
 * Builds a two-tab pager of coupon lists. Each title gets one CouponDetailFragment, which receives
 * its tab index as its code and a listener that opens module_me's coupon detail page with the
 * tapped coupon's id. The fragments go into a CustomVpAdapter, the TabLayout is bound to the
 * pager, and the titles are written onto the tabs last.
 */
package com.galtelor.onlinecourse.module_pointcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.module_pointcenter.fragment.CouponDetailFragment;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券 from the points centre: usable coupons (tab 0) and used/expired ones (tab 1); a tap
 * opens the coupon's detail page.
 */
public class CouponDetailActivity extends BaseActivity {

    /**
     * The order matters because a title's index is the code its fragment receives: tab 0 gets code
     * 0 and tab 1 gets code 1.
     */
    private static final String[] TITLES = {"可使用", "已失效"};

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CouponDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        ((android.widget.TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
        TabLayout tab = findViewById(R.id.tab);
        ViewPager viewpager = findViewById(R.id.viewpager);
        List<CouponDetailFragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            CouponDetailFragment fragment = new CouponDetailFragment();
            fragment.setCode(i);
            // The target is written fully qualified because it has the same simple name as this
            // class; mContext is inherited, not declared here.
            fragment.setListener(coupon -> com.galtelor.onlinecourse.module_me.coupon.CouponDetailActivity.start(mContext, coupon.getCouponId()));
            fragments.add(fragment);
        }
        viewpager.setAdapter(new CustomVpAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the tab count keeps both fragments created while switching, so neither
        // list is rebuilt.
        viewpager.setOffscreenPageLimit(TITLES.length);
        tab.setupWithViewPager(viewpager);
        for (int i = 0; i < TITLES.length; i++) {
            // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
            // adapter and would drop any text set earlier.
            tab.getTabAt(i).setText(TITLES[i]);
        }
    }
}
