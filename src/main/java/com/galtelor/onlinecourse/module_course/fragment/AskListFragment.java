/*
 * Shows the questions the user has asked as a paged list with pull-to-refresh and load-more.
 * initData reloads from page 1 and replaces the rows; getMoreData fetches the page held in pageNo
 * and appends it. Each reply updates hasMore, and pageNo moves forward only when a page has rows.
 * Opening a row goes through forwardRefreshLauncher, and a RESULT_OK return from the detail page
 * reloads the list. listAdapter is created in initView and used in the callbacks, so initView must
 * run before initData.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseFragment;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.AskEntity;
import com.galtelor.onlinecourse.data.course.bean.AskListRsp;
import com.galtelor.onlinecourse.databinding.FragmentAskListBinding;
import com.galtelor.onlinecourse.module_course.AskQuestionDetailActivity;
import com.galtelor.onlinecourse.module_course.adapter.AskListAdapter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;

import java.util.List;

public class AskListFragment extends RxBaseFragment<FragmentAskListBinding> {

    private AskListAdapter listAdapter;
    /**
     * Page the next load-more will request; after a refresh that returned rows it is 2, and each
     * further non-empty page adds 1.
     */
    protected int pageNo = 1;
    protected int pageSize = 10;
    /**
     * Mirrors the reply's next-page flag and gates whether load-more calls the server at all.
     */
    protected boolean hasMore = false;
    private CoursePresenter coursePresenter = new CoursePresenter();

    @Override
    protected void initData() {
        // Resetting pageNo before the request lets the callback's increment move it from 1 to 2.
        pageNo = 1;
        coursePresenter.getMyAskList(1, pageSize, new DataRequestCallBack<AskListRsp>() {
            @Override
            public void onSuccessful(AskListRsp data) {
                hasMore = data.isHasNextPage();
                List<AskEntity> askEntityList = data.getList();
                // With no rows, the no-data layout replaces the refresh container, and the old
                // adapter rows stay hidden rather than cleared.
                if (askEntityList != null && !askEntityList.isEmpty()) {
                    listAdapter.setData(askEntityList);
                    pageNo = pageNo + 1;
                    binding.llNoData.setVisibility(View.GONE);
                    binding.smartRefresh.setVisibility(View.VISIBLE);
                } else {
                    binding.llNoData.setVisibility(View.VISIBLE);
                    binding.smartRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    protected void initView() {
        listAdapter = new AskListAdapter(getContext());
        listAdapter.setClickListener(entity -> {
            // A deleteFlag equal to "1" blocks navigation; null or any other value opens the
            // detail page.
            if ("1".equals(entity.getDeleteFlag())) return;
            AskQuestionDetailActivity.start(getActivity(), forwardRefreshLauncher, entity.getQuestionId());
        });
        binding.idRecyclerView.setAdapter(listAdapter);
        binding.idRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The indicator is closed right after initData starts the request, not when the reply
        // comes back.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            initData();
            refreshLayout.finishRefresh();
        });
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // A load-more gesture while hasMore is false sends no request.
            if (hasMore) {
                getMoreData(refreshLayout);
            } else {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ask_list;
    }

    /**
     * Created as a field so it is registered before the fragment reaches onCreate, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> forwardRefreshLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != Activity.RESULT_OK) return;
                //详情页返回成功后刷新列表
                initData();
            });

    private void getMoreData(RefreshLayout refreshLayout) {
        coursePresenter.getMyAskList(pageNo, pageSize, new DataRequestCallBack<AskListRsp>() {
            @Override
            public void onSuccessful(AskListRsp data) {
                hasMore = data.isHasNextPage();
                List<AskEntity> askEntityList = data.getList();
                // Rows are appended and the page counter advances only when this page has rows.
                if (askEntityList != null && !askEntityList.isEmpty()) {
                    listAdapter.addData(askEntityList);
                    pageNo = pageNo + 1;
                } else {
                    // An empty page ends paging on the layout; the spinner is still closed by the
                    // call below.
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                // On failure pageNo is kept, so retrying load-more requests the same page.
                refreshLayout.finishLoadMore(false);
            }
        });
    }
}
