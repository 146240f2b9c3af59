/*
 * Shows the member's point records in a three-tab pager. Each title gets one JiFenDetailsFragment
 * that receives its tab index as its code. The fragments go into a CustomVpAdapter, the TabLayout
 * is bound to the pager, and the titles are written onto the tabs afterwards.
 */
package com.galtelor.onlinecourse.module_pointcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.module_pointcenter.fragment.JiFenDetailsFragment;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细: the member's point records, one tab per point type (the tab index is the type sent
 * to the server).
 */
public class JiFenDetailsActivity extends BaseActivity {

    /**
     * The index is the code, so 全部 is 0, 收入 is 1 and 支出 is 2; reordering these titles changes the
     * code each tab's fragment receives.
     */
    private static final String[] TITLES = {"全部", "收入", "支出"};

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, JiFenDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        TabLayout tab = findViewById(R.id.tab);
        ViewPager viewpager = findViewById(R.id.viewpager);
        List<JiFenDetailsFragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            JiFenDetailsFragment fragment = new JiFenDetailsFragment();
            fragment.setCode(i);
            fragments.add(fragment);
        }
        viewpager.setAdapter(new CustomVpAdapter(getSupportFragmentManager(), fragments));
        // With a limit of 3, all three fragments stay created, so switching tabs never rebuilds a
        // list.
        viewpager.setOffscreenPageLimit(TITLES.length);
        tab.setupWithViewPager(viewpager);
        // This loop must run after setupWithViewPager, which recreates the tabs from the adapter
        // and would wipe titles set before it.
        for (int i = 0; i < TITLES.length; i++) {
            tab.getTabAt(i).setText(TITLES[i]);
        }
    }
}
