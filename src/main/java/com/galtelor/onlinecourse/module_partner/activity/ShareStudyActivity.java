/*
 * Fetches the categories for the member ids passed in the Intent and builds one pager page per
 * category. Every page carries the same id string. A failure or an empty list shows the empty
 * layout instead of the tabs.
 */
package com.galtelor.onlinecourse.module_partner.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.common.Constants;
import com.galtelor.onlinecourse.module_partner.adapter.StudyPagerAdapter;
import com.galtelor.onlinecourse.module_partner.bean.StudyTabDTO;
import com.galtelor.onlinecourse.module_partner.presenter.PartnerPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

import java.util.List;

/**
 * 分享学习：聊天对象（单聊的对方或群成员，IM 账号以逗号分隔）在各题库分类下做过的试卷，一个分类一页。
 */
public class ShareStudyActivity extends PartnerBaseActivity {

    private TabLayout id_tab_layout;
    private ViewPager id_view_pager;
    private LinearLayout empty_layout;

    private final PartnerPresenter partnerPresenter = new PartnerPresenter();
    private String memberIds;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share_study;
    }

    @Override
    protected void initData() {
        // Read as given and passed through unchanged, both to the request and to every tab. It may
        // be null if the extra is absent.
        memberIds = getIntent().getStringExtra(Constants.IntentKey.KEY_MEMBER_ID_IM);
    }

    @Override
    protected void initView() {
        id_tab_layout = findViewById(R.id.id_tab_layout);
        id_view_pager = findViewById(R.id.id_view_pager);
        empty_layout = findViewById(R.id.empty_layout);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        // The request starts from initView, and the tabs are built only when its callback arrives.
        partnerPresenter.getStudyTabList(memberIds, new DataRequestCallBack<List<CategoryBean>>() {
            @Override
            public void onSuccessful(List<CategoryBean> categories) {
                showTabs(categories);
            }

            @Override
            public void onFailed(String message) {
                // A failure is treated the same as an empty list.
                showTabs(null);
            }
        });
    }

    private void showTabs(List<CategoryBean> categories) {
        boolean empty = categories == null || categories.isEmpty();
        empty_layout.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Only the tab bar is hidden; the pager keeps no adapter, so it stays blank.
        id_tab_layout.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            return;
        }
        // For example, 3 categories give tabs[0] to tabs[2], in the server's order.
        StudyTabDTO[] tabs = new StudyTabDTO[categories.size()];
        for (int i = 0; i < tabs.length; i++) {
            StudyTabDTO tab = new StudyTabDTO();
            tab.setCategoryId(categories.get(i).getCatelogId());
            tab.setCategoryName(categories.get(i).getCatelogName());
            tab.setMemberId(memberIds);
            tabs[i] = tab;
        }
        id_view_pager.setAdapter(new StudyPagerAdapter(getSupportFragmentManager(), tabs));
        // The tab titles come from the adapter, so it must be set before this call.
        id_tab_layout.setupWithViewPager(id_view_pager);
    }
}
