/*
 * Shows a paged list of members chosen from the current user's labels. initData asks
 * SquarePresenter for those labels; with no labels, or on failure, it loads the general list via
 * getMemberListByTab (tab 0, empty query), otherwise recommendations for the label ids. labelIds
 * records which source is in use, and pull-to-refresh and load-more both branch on it while
 * sharing pageNo. Adding a friend sends a verified NIM request and registers a system-message
 * observer that updates the row when the other side answers. onDestroyView releases these
 * observers along with the EventBus subscription, which reruns initData on TYPE_REFRESH_SQUARE.
 */
package com.galtelor.onlinecourse.module_im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.activity.SearchUserActivity;
import com.galtelor.onlinecourse.module_im.adapter.StudentSquareListAdapter;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.module_im.bean.MemberEntity;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.presenter.SquarePresenter;
import com.galtelor.onlinecourse.module_partner.activity.AddNewLabelActivity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 同学广场
 * </pre>
 */
public class StudentSquareFragment extends BaseFragment {
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    /**
     * Label prompt, made visible only when the label lookup returns no labels.
     */
    @BindView(R.id.id_layout_label)
    RelativeLayout id_layout_label;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.id_tv_add_label)
    TextView id_tv_add_label;

    private SquarePresenter squarePresenter = new SquarePresenter();
    private StudentSquareListAdapter listAdapter;

    /**
     * The user's label ids: empty selects the general member list and non-empty selects
     * recommendations. Each successful initData clears it before refilling it, so it is never
     * appended to across lookups.
     */
    List<String> labelIds = new ArrayList<>();
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Every SystemMessage observer registered by addFriend, kept so onDestroyView can unregister
     * each one with the same instance.
     */
    private final List<Observer<SystemMessage>> friendObservers = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_student_square;
    }

    @Override
    public void init() {
        initData();

        listAdapter = new StudentSquareListAdapter(getActivity());
        listAdapter.setOnClickListener(new StudentSquareListAdapter.OnClickListener() {
            @Override
            public void onAddFriend(int position, MemberEntity mData) {
                addFriend(position, mData);
            }

            @Override
            public void onInviteFriend(int position, MemberEntity mData) {

            }
        });
        id_recycler_view.setAdapter(listAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Refresh picks the same source as the last label lookup by checking labelIds, without
        // asking for the labels again; finishRefresh closes the header at once.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            if (labelIds.size() == 0) {
                getMemberList();
            } else {
                getRecommendMemberList(labelIds);
            }
            refreshLayout.finishRefresh();
        });
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {
            getMoreData(refreshLayout);
        });
    }

    private void initData() {
        //查询我的标签
        squarePresenter.getMyLabel(ACacheDataUtil.getInstance().getMemberId(), new DataRequestCallBack<List<LabelItemEntity>>() {
            @Override
            public void onSuccessful(List<LabelItemEntity> mData) {
                // Example: labels with ids "a" and "b" hide the prompt, set labelIds to [a, b] and
                // request page 1 of recommendations for both. No labels show the prompt and load
                // the general list instead.
                if (mData == null || mData.size() == 0) {
                    id_layout_label.setVisibility(View.VISIBLE);
                    // Clearing here means that after a TYPE_REFRESH_SQUARE rerun finds no labels,
                    // refresh and load-more switch back to the general list.
                    labelIds.clear();
                    getMemberList();
                } else {
                    id_layout_label.setVisibility(View.GONE);
                    labelIds.clear();
                    for (LabelItemEntity entity : mData) {
                        labelIds.add(entity.getId());
                    }
                    getRecommendMemberList(labelIds);
                }
            }

            @Override
            public void onFailed(String msg) {
                // On failure labelIds keeps what it held before, so later refresh and load-more
                // still follow the earlier mode.
                getMemberList();
            }
        });
    }

    /**
     * Resets pageNo and requests page 1 of tab 0 with an empty query. A null or empty page, or a
     * failure, leaves the current rows in place and pageNo at 1.
     */
    public void getMemberList() {
        pageNo = 1;
        squarePresenter.getMemberListByTab(0, "", 1, pageSize, new DataRequestCallBack<List<MemberEntity>>() {
            @Override
            public void onSuccessful(List<MemberEntity> mData) {
                if (mData != null && mData.size() > 0) {
                    listAdapter.setData(mData);
                    pageNo++;
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * The labelIds parameter hides the field of the same name; both calls in this class pass the
     * field. A null or empty page, or a failure, changes nothing but pageNo, which is reset to 1.
     */
    public void getRecommendMemberList(List<String> labelIds) {
        pageNo = 1;
        squarePresenter.getRecommendMemberList(1, pageSize, labelIds, new DataRequestCallBack<List<MemberEntity>>() {
            @Override
            public void onSuccessful(List<MemberEntity> mData) {
                if (mData != null && mData.size() > 0) {
                    listAdapter.setData(mData);
                    pageNo++;
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void getMoreData(RefreshLayout refreshLayout) {
        // The branch has to match the source that loaded page one, or pages from the other list
        // would be appended; pageNo counts pages for whichever source is in use.
        if (labelIds == null || labelIds.size() <= 0) {
            squarePresenter.getMemberListByTab(0, "", pageNo, pageSize, new DataRequestCallBack<List<MemberEntity>>() {
                @Override
                public void onSuccessful(List<MemberEntity> mData) {
                    if (mData != null && mData.size() > 0) {
                        listAdapter.addData(mData);
                        pageNo++;
                    } else {
                        // An empty page marks the end of the list in the footer, so further
                        // load-more gestures request nothing.
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void onFailed(String msg) {
                    // A failed page leaves pageNo unchanged, so the next load-more asks for the
                    // same page again.
                    refreshLayout.finishLoadMore(false);
                }
            });
        } else {
            squarePresenter.getRecommendMemberList(pageNo, pageSize, labelIds, new DataRequestCallBack<List<MemberEntity>>() {
                @Override
                public void onSuccessful(List<MemberEntity> mData) {
                    if (mData != null && mData.size() > 0) {
                        listAdapter.addData(mData);
                        pageNo++;
                    } else {
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void onFailed(String msg) {
                    refreshLayout.finishLoadMore(false);
                }
            });
        }
    }

    private void addFriend(int position, MemberEntity mData) {
        VerifyType verifyType = VerifyType.VERIFY_REQUEST; //需要验证
        // The IM account is NetFunctionIdUtil.IM_HEAD followed by the member id; VERIFY_REQUEST
        // asks the other side to approve, with an empty message.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(NetFunctionIdUtil.IM_HEAD + mData.getMemberId(), verifyType, "")).setCallback(new RequestCallback<Void>() {//他人/自己 uid
            @Override
            public void onSuccess(Void param) {
                ToastHelper.showToastCenterLong(getActivity(), "已申请");
                //添加成功，缓存申请数据
                ACacheDataUtil.getInstance().setOneVerifyAccount(mData.getMemberId() + "");
                listAdapter.updateFriendStatus(position, 1);
            }

            @Override
            public void onFailed(int code) {
                ToastHelper.showToastCenterLong(getActivity(), "申请失败，code=" + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToastCenterLong(getActivity(), "申请失败，exception=" + exception.getMessage());
            }
        });
        //申请/被加为好友的通知
        Observer<SystemMessage> observer = new Observer<SystemMessage>() {
            @Override
            public void onEvent(SystemMessage message) {
                if (message.getType() == SystemMessageType.AddFriend
                        && (NetFunctionIdUtil.IM_HEAD + mData.getMemberId()).equals(message.getFromAccount())) {
                    AddFriendNotify attachData = (AddFriendNotify) message.getAttachObject();
                    if (attachData != null) {
                        // A direct add or an approved request sets status 2, and a rejection sets
                        // 3. A missing attachment, any other event, or a message of another type
                        // or from another account changes nothing.
                        if (attachData.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT) {
                            // 对方直接添加你为好友
                            listAdapter.updateFriendStatus(position, 2);
                        } else if (attachData.getEvent() == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
                            // 对方通过了你的好友验证请求
                            listAdapter.updateFriendStatus(position, 2);
                        } else if (attachData.getEvent() == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) {
                            // 对方拒绝了你的好友验证请求
                            listAdapter.updateFriendStatus(position, 3);
                        }
                    }
                }
            }
        };
        // A new observer is registered on every call; all are unregistered when the view is
        // destroyed.
        friendObservers.add(observer);
        // true registers the observer; onDestroyView passes false with the same instance to remove
        // it.
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(observer, true);
    }

    @OnClick({R.id.id_tv_add_label, R.id.id_view_search})
    public void onViewClicked(View view) {
        // Both targets are started as new activities; the label or search result comes back only
        // through a later TYPE_REFRESH_SQUARE event or refresh.
        switch (view.getId()) {
            case R.id.id_tv_add_label:
                startActivity(new Intent(getActivity(), AddNewLabelActivity.class));
                break;
            case R.id.id_view_search:
                startActivity(new Intent(getActivity(), SearchUserActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is built so TYPE_REFRESH_SQUARE events are received while the
        // view exists; unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Removes each saved NIM observer, then empties the list so a recreated view starts with
        // no observers.
        for (Observer<SystemMessage> o : friendObservers) {
            NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(o, false);
        }
        friendObservers.clear();
    }

    /**
     * A TYPE_REFRESH_SQUARE event reruns the label lookup, so a change in the user's labels can
     * switch the list between general and recommended members.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventBus(MessageEvent messageEvent) {
        if (messageEvent.getEventType() == MessageEvent.TYPE_REFRESH_SQUARE) {
            initData();
        }
    }

}
