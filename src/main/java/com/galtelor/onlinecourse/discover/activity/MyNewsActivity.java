/*
 * Builds a ViewPager of three fragments, each given the memberId extra (null if the extra is
 * absent), and links a TabLayout to it so the tabs and pages move together.
 */
package com.galtelor.onlinecourse.discover.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.discover.ArticlePreviewFragment;
import com.galtelor.onlinecourse.discover.FollowListFragment;
import com.galtelor.onlinecourse.discover.PersonalNewsFragment;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A student's circle page, for the member in the "memberId" extra: their posts, their collected
 * posts and the members they follow, one tab each.
 */
public class MyNewsActivity extends BaseActivity {

    private static final String[] TITLES = {"动态", "收藏", "关注"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        String memberId = getIntent().getStringExtra("memberId");
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("我的动态");
        TabLayout tab = findViewById(R.id.tab);
        ViewPager viewpager = findViewById(R.id.viewpager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PersonalNewsFragment(mContext, memberId));
        fragments.add(new ArticlePreviewFragment(mContext, memberId));
        fragments.add(new FollowListFragment(mContext, memberId));
        // A limit of 3 covers every other page from any tab, so none of the three fragments is
        // torn down while the user swipes.
        viewpager.setOffscreenPageLimit(TITLES.length);
        viewpager.setAdapter(new CustomVpAdapter(getSupportFragmentManager(), fragments));
        tab.setupWithViewPager(viewpager);
        // setupWithViewPager creates the tabs from the adapter, so the titles are set afterwards.
        // getTabAt(i) returns a tab only while TITLES has no more entries than there are
        // fragments.
        for (int i = 0; i < TITLES.length; i++) {
            tab.getTabAt(i).setText(TITLES[i]);
        }
    }
}
