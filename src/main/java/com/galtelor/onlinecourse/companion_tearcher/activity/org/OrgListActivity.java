/*
 * Shows a paged, searchable list of organizations and opens an organization's detail page when a
 * row is tapped. getOrgList resets pageNo to 1 and replaces the adapter contents, while
 * getMoreData appends the next page. Both move pageNo forward after a non-empty page and set
 * hasMore when the page came back full. searchContent is shared by every request, so the search
 * button, the clear icon and emptying the search box each set it before reloading from the first
 * page.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.org;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_detail.CompanionTeacherDetailActivity;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.OrgInfoEntity;
import com.galtelor.onlinecourse.databinding.ActivityOrgListBinding;
import com.galtelor.onlinecourse.module_im.view.DividerItemDecoration;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.keyboard.KeyBoardUtils;

import java.util.List;

public class OrgListActivity extends RxBaseActivity<ActivityOrgListBinding> {

    private OrgListAdapter listAdapter;
    /**
     * Page to request next: 1 before a first load, then raised after each non-empty page, so after
     * one full page it is 2.
     */
    protected int pageNo = 1;
    protected int pageSize = 10;
    /**
     * True only when the last page held exactly pageSize items; with pageSize 10, a page of 10
     * allows another load-more, while a page of 7 ends paging.
     */
    protected boolean hasMore = false;

    private CoursePresenter coursePresenter = new CoursePresenter();

    /**
     * Null until the user searches or clears, and passed as it is to getOrgInfoList.
     */
    private String searchContent;

    public static void start(Context context) {
        Intent intent = new Intent(context, OrgListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_org_list;
    }

    @Override
    protected void initData() {
        getOrgList();
    }

    @Override
    protected void initView() {
        binding.backLl.setOnClickListener(view -> finish());
        listAdapter = new OrgListAdapter(this);
        // Rows report their OrgInfoEntity, and its org id opens CompanionTeacherDetailActivity
        // through startOrg.
        listAdapter.setClickListener(entity -> {
            CompanionTeacherDetailActivity.startOrg(this, entity.getOrgId());
        });
        binding.idRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.idRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        binding.idRecyclerView.setAdapter(listAdapter);

        binding.smartRefresh.setEnableRefresh(true);
        // Pull-to-refresh reloads page 1 without the progress dialog, and finishRefresh is called
        // at once rather than when the request returns.
        binding.smartRefresh.setOnRefreshListener(refreshlayout -> {
            getOrgList(false);
            refreshlayout.finishRefresh();
        });
        // When hasMore is false no request is sent and the footer switches to its no-more-data
        // state.
        binding.smartRefresh.setOnLoadMoreListener(refreshlayout -> {
            if (hasMore) {
                getMoreData(refreshlayout);
            } else {
                refreshlayout.finishRefreshWithNoMoreData();
            }
        });

        // Setting the text to empty also runs afterTextChanged below, which reloads the list as
        // well.
        binding.ivClearSearch.setOnClickListener(view -> {
            binding.searchEt.setHint("请输入搜索内容");
            binding.searchEt.setText("");
            searchContent = "";
            getOrgList();
        });

        binding.tvSearch.setOnClickListener(view -> {
            KeyBoardUtils.hideInputForce(this);
            String content = binding.searchEt.getText().toString().trim();
            // A blank query is ignored here; clearing a search goes through the clear icon or the
            // text watcher.
            if (!TextUtils.isEmpty(content)) {
                searchContent = binding.searchEt.getText().toString().trim();
                getOrgList();
            }
        });

        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                // Emptying the box resets the search and reloads everything, while typed text only
                // shows the clear icon; the search itself runs only when tvSearch is tapped.
                if (TextUtils.isEmpty(content)) {
                    binding.ivClearSearch.setVisibility(View.GONE);
                    searchContent = content;
                    getOrgList();
                } else {
                    binding.ivClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getOrgList() {
        getOrgList(true);
    }

    /**
     * showDialog is false only for pull-to-refresh, which shows its own indicator.
     */
    private void getOrgList(boolean showDialog) {
        pageNo = 1;
        if (showDialog) {
            DialogMaker.showProgressDialog(OrgListActivity.this, "加载中");
        }
        coursePresenter.getOrgInfoList(searchContent, pageNo, pageSize, new DataRequestCallBack<List<OrgInfoEntity>>() {
            @Override
            public void onSuccessful(List<OrgInfoEntity> result) {
                DialogMaker.dismissProgressDialog();
                // A null or empty result swaps the list for the no-data view without touching the
                // adapter, pageNo or hasMore.
                if (result == null || result.isEmpty()) {
                    binding.idRecyclerView.setVisibility(View.GONE);
                    binding.llNoData.setVisibility(View.VISIBLE);
                } else {
                    listAdapter.setData(result);
                    hasMore = result.size() == pageSize;
                    pageNo++;
                    binding.idRecyclerView.setVisibility(View.VISIBLE);
                    binding.llNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String msg) {
                // On failure only the dialog is dismissed; the rows and paging state stay as they
                // were.
                DialogMaker.dismissProgressDialog();
            }
        });

    }

    /**
     * Requests the page at the current pageNo with the same searchContent and appends it; on
     * failure finishLoadMore(false) marks the load as unsuccessful.
     */
    private void getMoreData(@NonNull RefreshLayout refreshlayout) {
        coursePresenter.getOrgInfoList(searchContent, pageNo, pageSize, new DataRequestCallBack<List<OrgInfoEntity>>() {
            @Override
            public void onSuccessful(List<OrgInfoEntity> result) {
                if (result == null || result.isEmpty()) {
                    // Marks the footer as having no more data, and finishLoadMore below still runs
                    // afterwards.
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    listAdapter.addData(result);
                    hasMore = result.size() == pageSize;
                    pageNo++;
                }

                refreshlayout.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                refreshlayout.finishLoadMore(false);
            }
        });
    }
}
