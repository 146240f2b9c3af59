/*
 * Shows a paged list of subjects for the query passed in as JSON. Tapping a subject opens the exam
 * detail screen in search mode for it. initData parses the "data" extra into SubjectArgs and loads
 * page 1. The refresh and load-more listeners share pageNo and hasMore: a full page of pageSize
 * items advances pageNo, so the next load-more requests the following page. The back button is
 * handled only through the onViewClicked binding.
 */
package com.galtelor.onlinecourse.exam_match.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectArgs;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectEntity;
import com.galtelor.onlinecourse.exam_match.adapter.SubjectListAdapter;
import com.galtelor.onlinecourse.exam_match.presenter.ExamPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SubjectListActivity extends CommonBaseActivity {


    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.id_iv_no_data)
    ImageView id_iv_no_data;

    /**
     * Query sent with each request; getSubjectList and getMoreData set its page number before
     * sending.
     */
    private SubjectArgs subjectArgs;
    private SubjectListAdapter listAdapter;

    /**
     * Next page to request. Example: page 1 returns 10 items, so pageNo becomes 2 and hasMore is
     * true.
     */
    protected int pageNo = 1;
    /**
     * Used only to judge whether a page was full; a return of 10 means there may be more.
     */
    protected int pageSize = 10;
    protected boolean hasMore = false;
    private ExamPresenter examPresenter = new ExamPresenter();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_subject_list;
    }

    /**
     * data must be the JSON form of SubjectArgs, read back from the "data" key in initData.
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, SubjectListActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            subjectArgs = new Gson().fromJson(data, SubjectArgs.class);
        }
        getSubjectList();
    }

    @Override
    protected void initView() {

        listAdapter = new SubjectListAdapter(this);
        listAdapter.setClickListener(new SubjectListAdapter.OnClickListener() {
            @Override
            public void onItemClick(SubjectEntity entity) {
                // Both ids are turned into strings by concatenation and passed in search mode
                // rather than paper mode.
                ExamDetailActivity.startForSearch(SubjectListActivity.this, entity.getFirstExamTypeId() + "", entity.getSubjectId() + "");
            }
        });
        id_recycler_view.setAdapter(listAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh reloads page 1 and closes the indicator right away, without waiting for
        // the response.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            getSubjectList();
            refreshLayout.finishRefresh();
        });
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {

            // A request is made only if the last page was full; otherwise the footer shows that
            // there is no more data.
            if (hasMore) {
                getMoreData(refreshLayout);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

    }

    /**
     * Empties the adapter so that no old rows remain behind the placeholder image.
     */
    private void setEmptyView() {
        id_iv_no_data.setVisibility(View.VISIBLE);
        listAdapter.setData(new ArrayList<>());
    }

    /**
     * Resets paging to page 1 and replaces every row. A non-empty result hides the placeholder and
     * moves pageNo to 2. An empty result shows the placeholder, and a failure leaves the list
     * unchanged.
     */
    private void getSubjectList() {

        pageNo = 1;
        subjectArgs.setPageNo(1);
        examPresenter.getSubjectList(subjectArgs, new DataRequestCallBack<List<SubjectEntity>>() {
            @Override
            public void onSuccessful(List<SubjectEntity> subjectEntities) {

                if (subjectEntities != null && subjectEntities.size() > 0) {
                    listAdapter.setData(subjectEntities);
                    hasMore = subjectEntities.size() == pageSize;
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
     * Appends the page numbered pageNo. An empty result marks the layout as having no more data. A
     * failure ends loading as unsuccessful without moving pageNo, so the next attempt requests the
     * same page.
     */
    private void getMoreData(RefreshLayout refreshLayout) {
        subjectArgs.setPageNo(pageNo);
        examPresenter.getSubjectList(subjectArgs, new DataRequestCallBack<List<SubjectEntity>>() {
            @Override
            public void onSuccessful(List<SubjectEntity> subjectEntities) {

                if (subjectEntities != null && subjectEntities.size() > 0) {
                    listAdapter.addData(subjectEntities);
                    // A short page, such as 4 items, sets hasMore false and stops further
                    // load-more requests.
                    hasMore = subjectEntities.size() == pageSize;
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
     * This is the only back handler here, reached through the debounced click in
     * SubjectListActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
