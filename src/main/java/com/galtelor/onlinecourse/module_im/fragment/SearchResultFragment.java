/*
 * Shows a paged, searchable list of members for one tab, fetched through
 * SquarePresenter.getMemberListByTab and drawn by StudentSquareListAdapter, with an image shown
 * when a search has no results. Searches start with an empty query in init and then follow
 * TYPE_SEARCH_CONTENT posts on the default EventBus. Each search resets paging and reloads page
 * one, while load-more appends the page held in pageNo. Tapping add on a row sends a verified
 * friend request through the NIM FriendService. On success it caches the member id through
 * ACacheDataUtil and sets that row's status to 1.
 */
package com.galtelor.onlinecourse.module_im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.adapter.StudentSquareListAdapter;
import com.galtelor.onlinecourse.module_im.bean.MemberEntity;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.presenter.SquarePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends BaseFragment {
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.id_iv_no_user)
    ImageView id_iv_no_user;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private SquarePresenter squarePresenter = new SquarePresenter();
    private StudentSquareListAdapter squareListAdapter;
    int tabType;
    private String content;

    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void init() {
        // getArguments() must be non-null with KEY_TAB_TYPE set; the tab type goes with every page
        // request.
        tabType = getArguments().getInt("KEY_TAB_TYPE");

        squareListAdapter = new StudentSquareListAdapter(getActivity());
        // Only add-friend is handled; the invite callback does nothing.
        squareListAdapter.setOnClickListener(new StudentSquareListAdapter.OnClickListener() {
            @Override
            public void onAddFriend(int position, MemberEntity mData) {
                addFriend(position, mData);
            }

            @Override
            public void onInviteFriend(int position, MemberEntity mData) {

            }
        });
        id_recycler_view.setAdapter(squareListAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        // finishRefresh closes the header at once; the progress dialog from getMemberListByTab
        // covers the wait for the reply.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            getMemberListByTab();
            refreshLayout.finishRefresh();
        });
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {
            getMoreData(refreshLayout);
        });
        searchData("");
    }

    public void searchData(String content) {
        this.content = content;
        // Re-enables load-more after a previous query reached its end, and empties the list so
        // rows of the old query disappear at once.
        smart_refresh.setNoMoreData(false);
        squareListAdapter.setData(new ArrayList<>());
        getMemberListByTab();
    }

    private void setEmptyView() {
        id_iv_no_user.setVisibility(View.VISIBLE);
        squareListAdapter.setData(new ArrayList<>());
    }

    private void getMemberListByTab() {
        // Each fresh load starts from page one; pageNo becomes 2 only if that page has rows.
        pageNo = 1;
        DialogMaker.showProgressDialog(getContext(), "正在加载...", false);
        squarePresenter.getMemberListByTab(tabType, content, pageNo, pageSize, new DataRequestCallBack<List<MemberEntity>>() {
            @Override
            public void onSuccessful(List<MemberEntity> mData) {
                DialogMaker.dismissProgressDialog();
                // The no-result image is hidden only when rows arrive. An empty page or a failure
                // shows it and leaves the adapter's rows as they were, which after searchData is
                // an empty list.
                if (mData != null && mData.size() > 0) {
                    id_iv_no_user.setVisibility(View.GONE);
                    squareListAdapter.setData(mData);
                    pageNo++;
                } else {
                    id_iv_no_user.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                id_iv_no_user.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getMoreData(RefreshLayout refreshLayout) {
        squarePresenter.getMemberListByTab(tabType, content, pageNo, pageSize, new DataRequestCallBack<List<MemberEntity>>() {
            @Override
            public void onSuccessful(List<MemberEntity> mData) {
                // An empty page puts the footer into no-more-data state until the next searchData.
                // A non-empty page is appended and moves pageNo on by one, so with pageSize 10
                // page 2 holds results 11 to 20.
                if (mData != null && mData.size() > 0) {
                    squareListAdapter.addData(mData);
                    pageNo++;
                } else {
                    smart_refresh.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }

            // A failed page leaves pageNo unchanged; the footer is closed as failed and the
            // message is shown.
            @Override
            public void onFailed(String msg) {
                refreshLayout.finishLoadMore(false);
                if (getActivity() != null) {
                    ToastHelper.showToastCenterLong(getActivity(), msg);
                }
            }
        });
    }

    private void addFriend(int position, MemberEntity mData) {
        VerifyType verifyType = VerifyType.VERIFY_REQUEST; //需要验证
        // The IM account is NetFunctionIdUtil.IM_HEAD followed by the member id, so member 42
        // becomes IM_HEAD + "42". VERIFY_REQUEST sends a request the other side has to approve,
        // here with an empty message.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(NetFunctionIdUtil.IM_HEAD + mData.getMemberId(), verifyType, "")).setCallback(new RequestCallback<Void>() {//他人/自己 uid
            @Override
            public void onSuccess(Void param) {
                ToastHelper.showToastCenterLong(getActivity(), "已申请");
                //添加成功，缓存申请数据
                ACacheDataUtil.getInstance().setOneVerifyAccount(mData.getMemberId() + "");
                squareListAdapter.updateFriendStatus(position, 1);
            }

            @Override
            public void onFailed(int code) {
                // Both failure paths only show a toast with the code or exception message; the row
                // status is left unchanged.
                ToastHelper.showToastCenterLong(getActivity(), "申请失败，code=" + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToastCenterLong(getActivity(), "申请失败，exception=" + exception.getMessage());
            }
        });
    }

    public int getTabType() {
        return tabType;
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
     * Runs on the main thread because searchData touches views and the adapter; events of any
     * other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventBus(MessageEvent messageEvent) {
        if (messageEvent.getEventType() == MessageEvent.TYPE_SEARCH_CONTENT) {
            searchData(messageEvent.getMessage());
        }
    }

}
