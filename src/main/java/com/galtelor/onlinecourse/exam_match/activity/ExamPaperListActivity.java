/*
 * Shows a paged list of exam papers for the query passed in as JSON, and opens a paper's detail
 * screen when a row is tapped. initData turns the "data" extra into ExamPaperArgs and loads page
 * 1. initView sets up the adapter, the back button and the pull-to-refresh and load-more
 * listeners. Both request paths share pageNo and hasMore: a page holding exactly pageSize items
 * sets hasMore and advances pageNo, so the next load-more asks for the following page.
 */
package com.galtelor.onlinecourse.exam_match.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.exam_match.Bean.ExamPaperArgs;
import com.galtelor.onlinecourse.module_partner.bean.ExamPaperEntity;
import com.galtelor.onlinecourse.exam_match.adapter.ExamPaperListAdapter;
import com.galtelor.onlinecourse.exam_match.presenter.ExamPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ExamPaperListActivity extends CommonBaseActivity {

    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;

    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.id_iv_no_data)
    ImageView id_iv_no_data;

    /**
     * Holds the rows; setData replaces them on a first-page load and addData appends them on
     * load-more.
     */
    private ExamPaperListAdapter examPaperListAdapter;

    /**
     * Query sent with every request; its page number is overwritten just before each call.
     */
    private ExamPaperArgs examPaperArgs;
    private ExamPresenter examPresenter = new ExamPresenter();

    /**
     * Next page to request. Example: page 1 returns 10 items, so pageNo becomes 2 and the next
     * load-more sends page 2.
     */
    protected int pageNo = 1;
    /**
     * Used here only to compare against the number of items returned, to decide whether another
     * page may exist.
     */
    protected int pageSize = 10;
    /**
     * True only when the last non-empty page was full; a page of 7 items sets it false, so the
     * next load-more ends without a request.
     */
    protected boolean hasMore = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_paper_list;
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            // Only a non-empty extra is parsed into the query.
            examPaperArgs = new Gson().fromJson(data, ExamPaperArgs.class);
        }
        getExamPaperList();
    }

    @Override
    protected void initView() {
        iv_back.setOnClickListener(v -> finish());

        examPaperListAdapter = new ExamPaperListAdapter(this);
        examPaperListAdapter.setClickListener(new ExamPaperListAdapter.OnClickListener() {
            @Override
            public void onItemClick(ExamPaperEntity entity) {
                // The numeric first exam type id is turned into a string by concatenation before
                // it is passed along with the paper id.
                ExamDetailActivity.startForPaper(ExamPaperListActivity.this, entity.getFirstExamTypeId() + "", entity.getExamPaperId());
            }
        });
        id_recycler_view.setAdapter(examPaperListAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh reloads from page 1; the indicator is closed at once, before the
        // response arrives.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            getExamPaperList();
            refreshLayout.finishRefresh();
        });
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {

            // A request is made only if the previous page was full; otherwise the footer switches
            // to its no-more-data state.
            if (hasMore) {
                getMoreData(refreshLayout);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

    }

    /**
     * Clears the adapter as well as showing the placeholder, so rows from an earlier load do not
     * stay under the empty image.
     */
    private void setEmptyView() {
        id_iv_no_data.setVisibility(View.VISIBLE);
        examPaperListAdapter.setData(new ArrayList<>());
    }

    /**
     * Requests page pageNo and appends the result. An empty page puts the layout into the
     * no-more-data state. A failure ends the load with a failed status and leaves pageNo
     * unchanged, so the next pull asks for the same page again.
     */
    private void getMoreData(RefreshLayout refreshLayout) {
        examPaperArgs.setPageNo(pageNo);
        examPresenter.getExamPaperList(examPaperArgs, new DataRequestCallBack<List<ExamPaperEntity>>() {
            @Override
            public void onSuccessful(List<ExamPaperEntity> paperEntities) {

                if (paperEntities != null && paperEntities.size() > 0) {
                    examPaperListAdapter.addData(paperEntities);
                    // Recomputed for every page, so a short page stops further requests.
                    hasMore = paperEntities.size() == pageSize;
                    pageNo++;

                } else {

                    smart_refresh.finishLoadMoreWithNoMoreData();
                }

                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String failedMsg) {
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Resets paging and replaces the whole list. A non-empty result hides the placeholder and
     * leaves pageNo at 2. An empty result shows the placeholder, and a failure leaves the current
     * rows as they are.
     */
    private void getExamPaperList() {
        pageNo = 1;
        examPaperArgs.setPageNo(1);
        examPresenter.getExamPaperList(examPaperArgs, new DataRequestCallBack<List<ExamPaperEntity>>() {
            @Override
            public void onSuccessful(List<ExamPaperEntity> paperEntities) {

                if (paperEntities != null && paperEntities.size() > 0) {
                    examPaperListAdapter.setData(paperEntities);
                    hasMore = paperEntities.size() == pageSize;
                    pageNo++;
                    id_iv_no_data.setVisibility(View.GONE);
                } else {
                    setEmptyView();
                }

            }

            @Override
            public void onFailed(String failedMsg) {

            }
        });
    }

    /**
     * Reached through the debounced listener set in ExamPaperListActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * data must be the JSON form of ExamPaperArgs, since initData reads it back from the same
     * "data" key.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, ExamPaperListActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
