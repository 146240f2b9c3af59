/*
 * Builds a two-tab pager of follow and fan lists: one fragment per title, wired to the tab strip,
 * then the start page is chosen from the intent extra.
 */
package com.galtelor.onlinecourse.personal_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.personal_center.fragment.FollowListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The members the user follows (tab 0) and the user's fans (tab 1); start opens the follow tab
 * when isFollow is true, else the fans tab.
 */
public class FriendListActivity extends BaseActivity {

    /**
     * The order fixes the tab index, and that index is the content type handed to each fragment,
     * so reordering these titles would swap the lists under their labels.
     */
    private static final String[] TITLES = {"关注", "粉丝"};

    public static void start(Context context, boolean isFollow) {
        Intent intent = new Intent(context, FriendListActivity.class);
        intent.putExtra("isFollow", isFollow);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("我的好友");
        TabLayout tab = findViewById(R.id.tab);
        ViewPager viewpager = findViewById(R.id.viewpager);
        List<FollowListFragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            // The fragment's content type is 0 for follows and 1 for fans, the tab index.
            fragments.add(new FollowListFragment(mContext, i));
        }
        viewpager.setAdapter(new CustomVpAdapter(getSupportFragmentManager(), fragments));
        // This call rebuilds the tabs from the adapter, so their text is set in the loop after it.
        tab.setupWithViewPager(viewpager);
        for (int i = 0; i < TITLES.length; i++) {
            tab.getTabAt(i).setText(TITLES[i]);
        }
        // A missing extra defaults to true, so a plain intent opens the follow tab.
        viewpager.setCurrentItem(getIntent().getBooleanExtra("isFollow", true) ? 0 : 1);
    }
}
