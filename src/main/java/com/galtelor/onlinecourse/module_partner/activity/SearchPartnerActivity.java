/*
 * Keeps the search key, the tab type and the next page number as fields shared by search and load.
 * search restarts at page 1 and replaces the list; a pull-up load-more appends the next page using
 * the same key and tab. Tab positions 0 to 3 map to tabType 1 to 4 for
 * SquarePresenter.getMemberListByTab. A friend request goes through IMHelper and marks its row in
 * place without reloading. Pull-down refresh is off, so requests start only from the keyboard
 * search action, a tab change, or load-more.
 */
package com.galtelor.onlinecourse.module_partner.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.MemberEntity;
import com.galtelor.onlinecourse.module_im.presenter.SquarePresenter;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;
import com.galtelor.onlinecourse.module_partner.adapter.SearchPartnerListAdapter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches members by name, ID, city or label (the tabs, search types 1 to 4), ten a page. A row
 * opens the member's page; its button sends a friend request.
 */
public class SearchPartnerActivity extends PartnerBaseActivity {

    private static final String[] TABS = {"昵称", "ID", "城市", "标签"};
    private static final int PAGE_SIZE = 10;

    private final SquarePresenter squarePresenter = new SquarePresenter();
    private SearchPartnerListAdapter adapter;
    private SmartRefreshLayout smart_refresh;
    private View id_rl_no_data;
    private EditText id_et_search;
    private ImageView id_iv_clear;
    /**
     * Starts at 1 to match the first tab, which is selected by default.
     */
    private int tabType = 1;
    /**
     * The key of the last search. Load-more uses this, not the field's current text, so edits made
     * after searching do not mix into paging.
     */
    private String content = "";
    /**
     * The page the next request asks for. search resets it and a non-empty result advances it.
     */
    private int pageNo = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_partner;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        id_iv_clear = findViewById(R.id.id_iv_clear);
        id_et_search = findViewById(R.id.id_et_search);
        id_rl_no_data = findViewById(R.id.id_rl_no_data);
        smart_refresh = findViewById(R.id.smart_refresh);
        TabLayout id_tab_layout = findViewById(R.id.id_tab_layout);
        // The tabs are added before the listener is attached, so selecting the first tab while
        // adding does not trigger a search.
        for (String tab : TABS) {
            id_tab_layout.addTab(id_tab_layout.newTab().setText(tab));
        }
        id_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, the third tab (city) at position 2 gives tabType 3. Changing tabs
                // re-runs the current key, and an empty field makes search return early.
                tabType = tab.getPosition() + 1;
                search();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        RecyclerView recyclerView = findViewById(R.id.id_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchPartnerListAdapter(this);
        adapter.setOnClickListener(new SearchPartnerListAdapter.OnClickListener() {
            @Override
            public void onAddFriend(int position, MemberEntity data) {
                IMHelper.getInstance().addFriend(data.getMemberId(), "", new IMHelper.ImCallback() {
                    @Override
                    public void onSuccess() {
                        // Marks the row with status 1 locally instead of reloading the list.
                        adapter.updateFriendStatus(position, 1);
                        ToastHelper.showToastCenterShort(SearchPartnerActivity.this, "已申请");
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        ToastHelper.showToastCenterShort(SearchPartnerActivity.this, errMsg);
                    }
                });
            }

            @Override
            public void onGoPersonalCenter(String memberId) {
                PersonCenterActivity.start(SearchPartnerActivity.this, memberId);
            }
        });
        recyclerView.setAdapter(adapter);
        // Only load-more is enabled; new searches come from search().
        smart_refresh.setEnableRefresh(false);
        // false means append to the list rather than replace it.
        smart_refresh.setOnLoadMoreListener(refreshLayout -> load(false));

        id_et_search.requestFocus();
        id_et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty key only shows a toast. false is returned on every path, so the action
                // is never consumed.
                if (TextUtils.isEmpty(id_et_search.getText())) {
                    ToastHelper.showToastCenterLong(this, "请输入搜索内容");
                    return false;
                }
                search();
            }
            return false;
        });
        id_et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text.
                id_iv_clear.setVisibility(TextUtils.isEmpty(id_et_search.getText()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        id_iv_clear.setOnClickListener(v -> {
            id_et_search.setText("");
            // Clearing forgets the key, empties the list and hides the no-data view, all without a
            // request.
            content = "";
            adapter.setData(new ArrayList<>());
            id_rl_no_data.setVisibility(View.GONE);
        });
        findViewById(R.id.id_tv_cancel).setOnClickListener(v -> finish());
    }

    /** A new search of the current key under the current tab, from page 1. */
    private void search() {
        // Reads the raw text without trimming, so leading and trailing spaces are part of the key.
        content = id_et_search.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        pageNo = 1;
        // Re-enables load-more after an earlier search reached its end.
        smart_refresh.resetNoMoreData();
        load(true);
    }

    /**
     * first replaces the list and drives the no-data view; otherwise rows are appended.
     */
    private void load(boolean first) {
        squarePresenter.getMemberListByTab(tabType, content, pageNo, PAGE_SIZE, new DataRequestCallBack<List<MemberEntity>>() {
            @Override
            public void onSuccessful(List<MemberEntity> data) {
                // Always stops the load-more spinner, whatever came back.
                smart_refresh.finishLoadMore();
                boolean any = data != null && !data.isEmpty();
                if (first) {
                    adapter.setData(any ? data : new ArrayList<>());
                    id_rl_no_data.setVisibility(any ? View.GONE : View.VISIBLE);
                } else if (any) {
                    adapter.addData(data);
                }
                // The page advances only when rows arrived. For example, a search with 10 rows
                // moves pageNo to 2; a load-more that then returns nothing shows no-more and
                // leaves it at 2. A short page, such as 4 rows, still advances, and the end is
                // marked only by an empty page.
                if (any) {
                    pageNo++;
                } else if (!first) {
                    smart_refresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailed(String msg) {
                smart_refresh.finishLoadMore();
                // A failed load-more keeps the current rows and pageNo, so the next pull asks for
                // the same page again.
                if (first) {
                    id_rl_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
