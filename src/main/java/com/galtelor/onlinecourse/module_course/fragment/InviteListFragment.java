/*
 * Shows a paged list of question invitations with pull-to-refresh, load-more and an answer dialog.
 * initData fetches page 1 and replaces the list, and getMoreData appends later pages. Both share
 * pageNo and hasMore: pageNo advances only when a page comes back non-empty, and hasMore copies
 * the server's next-page flag. Posting an answer from the dialog reloads from page 1 so the list
 * shows the change.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseFragment;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.InviteEntity;
import com.galtelor.onlinecourse.data.course.bean.InviteListRsp;
import com.galtelor.onlinecourse.databinding.FragmentInviteListBinding;
import com.galtelor.onlinecourse.module_course.AskQuestionDetailActivity;
import com.galtelor.onlinecourse.module_course.adapter.InviteListAdapter;
import com.galtelor.onlinecourse.module_course.dialog.AskInputDialog;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

public class InviteListFragment extends RxBaseFragment<FragmentInviteListBinding> {

    private InviteListAdapter listAdapter;
    /**
     * Next page to request: it starts at 1 and holds 2 after a successful first load, so the first
     * load-more asks for page 2 with 10 items.
     */
    protected int pageNo = 1;
    protected int pageSize = 10;
    /**
     * Copied from the latest response's hasNextPage; the load-more listener checks it before it
     * makes any request.
     */
    protected boolean hasMore = false;
    private AskInputDialog inputDialog;

    private CoursePresenter coursePresenter = new CoursePresenter();


    @Override
    protected void initData() {
        // Resetting to 1 makes both a pull-to-refresh and the reload after an answer start over;
        // the success callback uses listAdapter, so initView must have created it before a
        // response arrives.
        pageNo = 1;
        coursePresenter.getInviteList(pageNo, pageSize, new DataRequestCallBack<InviteListRsp>() {
            @Override
            public void onSuccessful(InviteListRsp data) {
                hasMore = data.isHasNextPage();
                List<InviteEntity> list = data.getList();
                // A null or empty first page shows the no-data view and hides the refresh layout,
                // and pageNo stays at 1.
                if (list != null && list.isEmpty() == false) {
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
        listAdapter = new InviteListAdapter(getContext());
        listAdapter.setClickListener(new InviteListAdapter.OnClickListener() {
            @Override
            public void onItemDetail(InviteEntity entity) {
                AskQuestionDetailActivity.start(getActivity(), entity.getQuestionId());
            }

            @Override
            public void onAnswer(InviteEntity entity) {
                //回答问题
                showAnswerInputDialog(entity.getQuestionId());
            }
        });
        binding.idRecyclerView.setAdapter(listAdapter);
        binding.idRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // finishRefresh is called right away, not when the request returns, so the spinner stops
        // before the new data arrives.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            initData();
            refreshLayout.finishRefresh();
        });
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                getMoreData(refreshLayout);
            } else {
                // With no next page, the footer is marked as having no more data and no request is
                // made.
                refreshLayout.finishRefreshWithNoMoreData();
            }
        });
    }

    private void getMoreData(RefreshLayout refreshLayout) {
        coursePresenter.getInviteList(pageNo, pageSize, new DataRequestCallBack<InviteListRsp>() {
            @Override
            public void onSuccessful(InviteListRsp data) {
                hasMore = data.isHasNextPage();
                List<InviteEntity> list = data.getList();
                if (list != null && list.isEmpty() == false) {
                    listAdapter.addData(list);
                    pageNo++;
                } else {
                    // Covers a server that said a next page exists but sent an empty one; loading
                    // ends through the binding's refresh layout.
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String errorMsg) {
                // finishLoadMore(false) reports the load as failed; pageNo is unchanged, so the
                // next attempt asks for the same page.
                refreshLayout.finishLoadMore(false);
                ToastHelper.showToastCenterLong(getContext(), errorMsg);
            }
        });
    }


    private void showAnswerInputDialog(String questionId) {
        inputDialog = new AskInputDialog(getContext(), AskInputDialog.TYPE_INPUT_ANSWER);
        // The lambda captures the question id, so the typed text is posted against the invite that
        // was tapped.
        inputDialog.setListener(content -> addAnswer(questionId, content));
        inputDialog.show();
    }

    private void addAnswer(String id, String content) {
        coursePresenter.addAnswer(id, content, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                // The dialog is closed only after a successful post; on failure it stays open and
                // the error is shown as a toast.
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
                ToastHelper.showToastCenterLong(getContext(), "发布成功");
                initData();
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastHelper.showToastCenterLong(getContext(), errorMsg);
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_invite_list;
    }
}
