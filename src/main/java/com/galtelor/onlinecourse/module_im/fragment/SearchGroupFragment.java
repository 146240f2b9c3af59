/*
 * Shows a paged, searchable list of groups for one tab, fetched through
 * SquarePresenter.getAllGroupList and drawn by RecommendGroupAdapter inside a SmartRefreshLayout.
 * init reads the tab type, wires pull-to-refresh and load-more, then runs an empty-query search.
 * Later queries arrive as MessageEvent posts on the default EventBus, and searchData turns each
 * into a fresh page-one request. Pull-to-refresh reloads page one and load-more appends the page
 * held in pageNo, so content, tabType and pageNo are state shared by both request paths.
 */
package com.galtelor.onlinecourse.module_im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.adapter.RecommendGroupAdapter;
import com.galtelor.onlinecourse.module_im.bean.GroupEntity;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.presenter.SquarePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 群搜索
 * </pre>
 */
public class SearchGroupFragment extends BaseFragment {
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private SquarePresenter squarePresenter = new SquarePresenter();
    private RecommendGroupAdapter groupAdapter;
    int tabType;
    /**
     * Current query, kept so load-more asks for more of the same search; init sets it to an empty
     * string before any request.
     */
    private String content;

    /**
     * Next page for load-more: set to 1 when page one is requested and advanced only after a
     * non-empty page, so after a full first page it holds 2.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_search_group;
    }

    @Override
    public void init() {
        // getArguments() must be non-null with KEY_TAB_TYPE set before init runs; the value goes
        // with every request.
        tabType = getArguments().getInt("KEY_TAB_TYPE");
        groupAdapter = new RecommendGroupAdapter(getActivity());
        id_recycler_view.setAdapter(groupAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        // finishRefresh runs right after the request is issued, so the header closes without
        // waiting for the reply; the progress dialog shown by getAllGroupList covers the wait.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            getAllGroupList();
            refreshLayout.finishRefresh();
        });
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {
            getMoreData(refreshLayout);
        });
        searchData("");
    }

    public int getTabType() {
        return tabType;
    }

    public void searchData(String content) {
        this.content = content;
        // Re-enables load-more, which finishLoadMoreWithNoMoreData may have switched off for the
        // previous query, and empties the list so old rows are not shown while page one of the new
        // query loads.
        smart_refresh.setNoMoreData(false);
        groupAdapter.setData(new ArrayList<>());
        getAllGroupList();
    }

    private void getAllGroupList() {
        pageNo = 1;
        DialogMaker.showProgressDialog(getContext(), "正在加载...", false);
        squarePresenter.getAllGroupList(pageNo, pageSize, tabType, content, 1, new DataRequestCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccessful(List<GroupEntity> mData) {
                DialogMaker.dismissProgressDialog();
                // A null or empty page leaves the list as it was and keeps pageNo at 1.
                if (mData != null && mData.size() > 0) {
                    groupAdapter.setData(mData);
                    pageNo++;
                }
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    private void getMoreData(RefreshLayout refreshLayout) {
        squarePresenter.getAllGroupList(pageNo, pageSize, tabType, content, 1, new DataRequestCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccessful(List<GroupEntity> mData) {
                // An empty page marks the end, and the footer stays in no-more-data state until
                // searchData calls setNoMoreData(false). Example with pageSize 10 and 23 results:
                // pages 1 to 3 load 10, 10 and 3 rows, and the request for page 4 comes back
                // empty.
                if (mData != null && mData.size() > 0) {
                    groupAdapter.addData(mData);
                    pageNo++;
                } else {
                    smart_refresh.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }

            // On failure the footer is closed as failed and the message is shown.
            @Override
            public void onFailed(String msg) {
                refreshLayout.finishLoadMore(false);
                if (getContext() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is built and unregistered in onDestroyView, so each register
        // has one matching unregister.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because searchData touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventBus(MessageEvent messageEvent) {
        // Only TYPE_SEARCH_CONTENT triggers a search; its message is used as the query.
        if (messageEvent.getEventType() == MessageEvent.TYPE_SEARCH_CONTENT) {
            searchData(messageEvent.getMessage());
        }
    }

}
