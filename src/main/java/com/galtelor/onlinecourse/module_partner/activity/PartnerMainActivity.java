/*
 * Builds a two-page pager, posts first and groups second, joined to a tab bar, and a launcher for
 * MyPostActivity. An OK result from that activity is posted on EventBus as a refresh event for the
 * post page to act on. The annotated fields and the click handler are wired by
 * PartnerMainActivity_ViewBinding. registerForActivityResult must run before the activity reaches
 * STARTED, so the launcher registration must stay in initData on the creation path.
 */
package com.galtelor.onlinecourse.module_partner.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.common.ETab;
import com.galtelor.onlinecourse.module_partner.adapter.PartnerPagerAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab 1 (hosted by HomeTabActivity): the study-partner posts and the partner groups, one
 * pager page each; "my posts" opens the member's own posts and refreshes the post list on return.
 */
public class PartnerMainActivity extends PartnerBaseActivity {

    @BindView(R.id.id_tab_layout)
    TabLayout id_tab_layout;
    @BindView(R.id.id_view_pager)
    ViewPager id_view_pager;

    private PartnerPagerAdapter pagerAdapter;
    private ETab[] tabs;

    private ActivityResultLauncher<Intent> myPostLauncher;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_partner_main;
    }

    @Override
    protected void initData() {
        // MyPostActivity always returns RESULT_OK; its edits and deletes show in the post list.
        myPostLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // The list refreshes through the event bus rather than a direct call. The empty
                // string is the event's payload.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_REFRESH_PARTNER_LIST, ""));
            }
        });
    }

    @Override
    protected void initView() {
        tabs = new ETab[]{ETab.PARTNER, ETab.PARTNER_GROUP};
        // The tab order here decides the page order and, through the adapter, the tab titles.
        pagerAdapter = new PartnerPagerAdapter(getSupportFragmentManager(), tabs);
        id_view_pager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // rebuild a page or lose its list state.
        id_view_pager.setOffscreenPageLimit(tabs.length);
        id_tab_layout.setupWithViewPager(id_view_pager);
        // Opens on the posts page.
        id_view_pager.setCurrentItem(0);
    }

    @OnClick({R.id.id_tv_my_post})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id_tv_my_post) {
            myPostLauncher.launch(new Intent(this, MyPostActivity.class));
        }
    }
}
