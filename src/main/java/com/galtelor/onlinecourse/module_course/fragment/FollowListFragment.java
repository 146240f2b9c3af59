/*
 * Lists the questions the user follows, page by page, using a SmartRefresh layout for
 * pull-to-refresh and load-more. initData fetches page 1 and replaces the adapter contents, while
 * getMoreData appends the next page; both read and advance the shared pageNo and hasMore fields.
 * Tapping a question opens its detail screen through an activity-result launcher, and an OK result
 * reloads page 1.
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
import com.galtelor.onlinecourse.databinding.FragmentFollowListBinding;
import com.galtelor.onlinecourse.module_course.AskQuestionDetailActivity;
import com.galtelor.onlinecourse.module_course.adapter.AskListAdapter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;

import java.util.List;

/**
 * 关注问题
 */
public class FollowListFragment extends RxBaseFragment<FragmentFollowListBinding> {
    /**
     * Created in initView, so initData's callback assumes initView has already run.
     */
    private AskListAdapter listAdapter;
    //记录下一页的页码
    protected int pageNo = 1;
    //页量
    protected int pageSize = 10;
    //是否还有下一页
    protected boolean hasMore = false;
    /**
     * Built in the constructor, so it exists before initView or initData run.
     */
    private CoursePresenter coursePresenter;

    public FollowListFragment() {
        coursePresenter = new CoursePresenter();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_follow_list;
    }

    @Override
    protected void initData() {
        // Restart paging; pageNo always holds the next page to request, so after a non-empty first
        // page it becomes 2.
        pageNo = 1;
        // A failed first load does nothing, so the current list and empty-state views stay as they
        // were.
        coursePresenter.getFollowQuestionList(pageNo, pageSize, new DataRequestCallBack<AskListRsp>() {
            @Override
            public void onSuccessful(AskListRsp data) {
                // hasMore comes from the server's flag, not from comparing the list size with
                // pageSize.
                hasMore = data.isHasNextPage();
                List<AskEntity> list = data.getList();
                if (list != null && !list.isEmpty()) {
                    listAdapter.setData(list);
                    pageNo++;
                    binding.llNoData.setVisibility(View.GONE);
                    binding.smartRefresh.setVisibility(View.VISIBLE);
                } else {
                    binding.llNoData.setVisibility(View.VISIBLE);
                    binding.smartRefresh.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    @Override
    protected void initView() {
        listAdapter = new AskListAdapter(getContext());
        listAdapter.setClickListener(new AskListAdapter.OnClickListener() {
            @Override
            public void onItemDetail(AskEntity data) {
                // Questions flagged "1" as deleted ignore taps and do not open a detail screen.
                if ("1".equals(data.getDeleteFlag())) {
                    return;
                }
                AskQuestionDetailActivity.start(getActivity(), forwardRefreshLauncher, data.getQuestionId());
            }
        });
        binding.idRecyclerView.setAdapter(listAdapter);
        binding.idRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // finishRefresh is called as soon as the request starts, and the list updates later when
        // the callback arrives.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            initData();
            refreshLayout.finishRefresh();
        });
        // With no next page, the footer switches to its no-more-data state without making a
        // request.
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                getMoreData(refreshLayout);
            } else {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        });
    }

    /**
     * Appends the page at pageNo and advances it only when that page has items; an empty page
     * marks the end of data.
     */
    private void getMoreData(RefreshLayout refreshLayout) {
        coursePresenter.getFollowQuestionList(pageNo, pageSize, new DataRequestCallBack<AskListRsp>() {
            @Override
            public void onSuccessful(AskListRsp data) {
                hasMore = data.isHasNextPage();
                List<AskEntity> list = data.getList();
                if (list != null && !list.isEmpty()) {
                    listAdapter.addData(list);
                    pageNo++;
                } else {
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }

            // On failure the load-more footer is finished in its failed state.
            @Override
            public void onFailed(String errorMsg) {
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires; a result other than RESULT_OK leaves the list as it is.
     */
    private ActivityResultLauncher<Intent> forwardRefreshLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != Activity.RESULT_OK) return;
                initData();
            });
}
