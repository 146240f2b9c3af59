/*
 * Shows a paged, pull-to-refresh list of partner posts and lets the user chat, complain, edit,
 * delete or publish. init starts the first load, hooks up online-state observation, builds the
 * adapter with its click callbacks and registers one result launcher. That launcher reloads page
 * one whenever a launched screen returns RESULT_OK. initData resets to page one and getMoreData
 * appends, and both share pageNo, pageSize and hasMore from PartnerBaseFragment. Each loaded
 * page's member ids are watched for online state, any state change redraws every row, and an
 * EventBus refresh event also reloads page one.
 */
package com.galtelor.onlinecourse.module_partner.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wildfire.chat.kit.viewmodel.UserOnlineStateViewModel;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserOnlineState;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.activity.NewComplainDetailActivity;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.presenter.SquarePresenter;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;
import com.galtelor.onlinecourse.module_partner.activity.AddNewLabelActivity;
import com.galtelor.onlinecourse.module_partner.activity.PublishPostActivity;
import com.galtelor.onlinecourse.module_partner.activity.SearchPartnerActivity;
import com.galtelor.onlinecourse.module_partner.adapter.PartnerListAdapter;
import com.galtelor.onlinecourse.module_partner.bean.DzEntity;
import com.galtelor.onlinecourse.module_partner.presenter.PartnerPresenter;
import com.galtelor.onlinecourse.module_partner.view.NormalBottomDialog;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartnerFragment extends PartnerBaseFragment {
    /**
     * One presenter per fragment, reused for every list and delete request.
     */
    private final PartnerPresenter partnerPresenter = new PartnerPresenter();
    private PartnerListAdapter listAdapter;
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    private ActivityResultLauncher<Intent> launcher;

    private UserOnlineStateViewModel userOnlineStateViewModel;
    private List<String> watchUserIdList = new ArrayList<>();

    /**
     * Ignores the map it receives and redraws the whole list. The null check covers a change that
     * arrives before init has built the adapter.
     */
    private Observer<Map<String, UserOnlineState>> userOnlineStateLiveDataObserver = new Observer<Map<String, UserOnlineState>>() {
        @Override
        public void onChanged(Map<String, UserOnlineState> userOnlineStateMap) {
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.fragment_partner;
    }

    /**
     * initDzOnline must have set userOnlineStateViewModel before any page reply reaches
     * watchDzOnlineState, which calls into it.
     */
    @Override
    public void init() {
        initData();
        initDzOnline();

        listAdapter = new PartnerListAdapter(getContext(), false);
        listAdapter.setClickListener(new PartnerListAdapter.OnClickListener() {
            @Override
            public void onDzChat(DzEntity dzEntity) {
                // The chat is opened by memberId, the person behind the post, not by dzId.
                IMHelper.getInstance().goDzChat(getActivity(), dzEntity.getMemberId());
            }

            @Override
            public void onComplaint(DzEntity entity) {
                NormalBottomDialog complaintDialog = new NormalBottomDialog(getActivity(), 0);
                complaintDialog.setItemClickCallback(new NormalBottomDialog.OnItemClickCallback() {
                    @Override
                    public void onItemClick() {
                        Intent intent = new Intent(getContext(), NewComplainDetailActivity.class);
                        // The chat id is IM_HEAD plus memberId, the same form used for
                        // online-state watching. Since the screen is started through launcher, a
                        // RESULT_OK from it also reloads the list.
                        intent.putExtra("key_chat_id", NetFunctionIdUtil.IM_HEAD + entity.getMemberId());
                        intent.putExtra("key_complain_type", 1); //投诉驿友
                        launcher.launch(intent);
                    }

                    @Override
                    public void onDeleteClick() {

                    }
                });
                complaintDialog.show();
            }

            @Override
            public void onDelete(int pos, DzEntity entity) {
                // Built with mode 1 here and mode 0 for complaints. In this mode onItemClick means
                // edit and onDeleteClick means delete.
                NormalBottomDialog deleteDialog = new NormalBottomDialog(getContext(), 1);
                deleteDialog.setItemClickCallback(new NormalBottomDialog.OnItemClickCallback() {
                    // Edit goes through launcher, so saving with RESULT_OK reloads page one.
                    @Override
                    public void onItemClick() {
                        //编辑
                        PublishPostActivity.start(launcher, getActivity(), true, entity);
                    }

                    // Deletion is not sent right away; a confirmation dialog comes first.
                    @Override
                    public void onDeleteClick() {
                        //删除
                        showDeleteConfirmDialog(pos, entity.getDzId() + "");
                    }
                });
                deleteDialog.show();
            }

            @Override
            public void onGoPersonalCenter(DzEntity dzEntity) {
                // Opens the personal centre by memberId.
                PersonCenterActivity.start(getActivity(), dzEntity.getMemberId());
            }
        });
        id_recycler_view.setAdapter(listAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        // finishRefresh runs right after initData sends its request, so the header closes without
        // waiting for the reply.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            initData();
            refreshLayout.finishRefresh();
        });
        // hasMore reflects the last successful page. It is true only when that page came back
        // full, meaning its size equalled pageSize.
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                getMoreData(refreshLayout);
            } else {
                //没有了
                refreshLayout.finishRefreshWithNoMoreData();
            }
        });
        // This single launcher serves the create, edit and complaint screens. Any result other
        // than RESULT_OK is ignored.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    initData();
                });

        // The label check runs once each time init runs.
        getMyLabelList();
    }

    /**
     * Sets pageNo to 1 and replaces the adapter's rows. For example, with pageSize 10, a first
     * page of 10 sets hasMore true and pageNo to 2, while a page of 7 sets hasMore false. A null
     * or empty reply leaves the old rows and hasMore as they were, and failures are ignored.
     */
    private void initData() {
        pageNo = 1;
        partnerPresenter.getDzList(pageNo, pageSize, new DataRequestCallBack<List<DzEntity>>() {
            @Override
            public void onSuccessful(List<DzEntity> data) {
                if (data != null && data.size() > 0) {
                    watchDzOnlineState(data);
                    listAdapter.setData(data);
                    hasMore = data.size() == pageSize;
                    pageNo++;
                }
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }

    /**
     * Requests the page at the current pageNo and appends it. For example, after a full first page
     * of 10 pageNo is 2: a reply of 10 appends those rows, keeps hasMore true and moves pageNo to
     * 3, while a reply of 0 marks the footer as having no more data.
     */
    private void getMoreData(RefreshLayout refreshLayout) {
        partnerPresenter.getDzList(pageNo, pageSize, new DataRequestCallBack<List<DzEntity>>() {
            @Override
            public void onSuccessful(List<DzEntity> data) {
                if (data != null && data.size() > 0) {
                    watchDzOnlineState(data);
                    listAdapter.addData(data);
                    hasMore = data.size() == pageSize;
                    pageNo++;
                } else {
                    //没有了
                    smart_refresh.finishLoadMoreWithNoMoreData();
                }
                // Called in both branches so the load-more footer never stays spinning after a
                // reply; on failure it is finished as unsuccessful.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String errMsg) {
                // pageNo is left unchanged, so the next pull asks for the same page again.
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Search is started with plain startActivity, so its result is not observed. Create goes
     * through launcher, so publishing with RESULT_OK reloads the list.
     */
    @OnClick({R.id.id_tv_create, R.id.id_view_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_view_search:
                Intent intent = new Intent(getContext(), SearchPartnerActivity.class);
                startActivity(intent);
                break;
            case R.id.id_tv_create:
                launcher.launch(new Intent(getContext(), PublishPostActivity.class));
                break;
        }
    }


    /**
     * Confirm closes the dialog first and then sends the delete. Cancel, back or a touch outside
     * only close it.
     */
    private void showDeleteConfirmDialog(int pos, String id) {
        final Dialog mCatagoryDialog = new Dialog(getContext(), R.style.theme_dialog);
        mCatagoryDialog.setContentView(R.layout.dialog_partner_delete);
        mCatagoryDialog.setCancelable(true);
        mCatagoryDialog.setCanceledOnTouchOutside(true);
        TextView id_tv_confirm = (TextView) mCatagoryDialog.findViewById(R.id.id_tv_confirm);
        TextView id_tv_cancel = (TextView) mCatagoryDialog.findViewById(R.id.id_tv_cancel);
        id_tv_confirm.setOnClickListener(v -> {
            mCatagoryDialog.dismiss();
            deleteMyDz(pos, id);
        });
        id_tv_cancel.setOnClickListener(v -> {
            mCatagoryDialog.dismiss();
        });
        mCatagoryDialog.show();
    }

    /**
     * 删除驿友
     */
    private void deleteMyDz(int pos, String dzId) {
        // On success page one is reloaded rather than a single row being removed. On failure the
        // list is unchanged and only a toast is shown.
        partnerPresenter.deleteMyDz(dzId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                ToastHelper.showToastCenterLong(getContext(), "删除成功");
                initData();
            }

            @Override
            public void onFailed(String errMsg) {
                ToastHelper.showToastCenterLong(getContext(), "删除失败");
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so events arrive only while the view exists.
        // Registering the same object twice would make EventBus throw.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread whatever thread posts the event. Events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventBus(MessageEvent messageEvent) {
        if (messageEvent.getEventType() == MessageEvent.TYPE_REFRESH_PARTNER_LIST) {
            //更新驿友数据
            initData();
        }
    }

    /**
     * 检查当前用户是否有设置兴趣标签
     */
    private void getMyLabelList() {
        // Queries labels for the stored member id. Only a null or empty list shows the prompt, and
        // a failure shows nothing.
        new SquarePresenter().getMyLabel(ACacheDataUtil.getInstance().getMemberId(), new DataRequestCallBack<List<LabelItemEntity>>() {
            @Override
            public void onSuccessful(List<LabelItemEntity> data) {
                if (data == null || data.size() == 0) {
                    //未设置兴趣标签，需改善个人信息
                    showImproveInfoDialog();
                }
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }

    private void showImproveInfoDialog() {
        final Dialog mCatagoryDialog = new Dialog(getActivity(), R.style.theme_dialog);
        mCatagoryDialog.setContentView(R.layout.dialog_partner_improve_info);
        mCatagoryDialog.setCancelable(true);
        mCatagoryDialog.setCanceledOnTouchOutside(true);
        TextView id_tv_confirm = (TextView) mCatagoryDialog.findViewById(R.id.id_tv_confirm);
        TextView id_tv_cancel = (TextView) mCatagoryDialog.findViewById(R.id.id_tv_cancel);
        // The label screen is started directly, not through launcher, so returning from it does
        // not reload the list.
        id_tv_confirm.setOnClickListener(v -> {
            //去完善信息
            AddNewLabelActivity.start(getActivity());
            mCatagoryDialog.dismiss();
        });
        id_tv_cancel.setOnClickListener(v -> {
            mCatagoryDialog.dismiss();
        });
        mCatagoryDialog.show();
    }

    /**
     * Unwatching happens here, while the LiveData observer is already released with the view
     * lifecycle.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unwatchDzOnlineState();
    }

    private void initDzOnline() {
        // The ViewModel is scoped to this fragment, and the observer is bound to the view
        // lifecycle. getViewLifecycleOwner needs the fragment's view to exist when this runs.
        userOnlineStateViewModel = ViewModelProviders.of(this).get(UserOnlineStateViewModel.class);
        userOnlineStateViewModel.getUserOnlineStateLiveData().observe(getViewLifecycleOwner(), userOnlineStateLiveDataObserver);
    }

    /**
     * Only the new page's ids are passed to watchUserOnlineState. watchUserIdList, by contrast,
     * collects every id across pages and reloads for the final unwatch. For example, pages [a,b]
     * then [b,c] make watch calls for a,b and then b,c, and leave a,b,c stored.
     */
    private void watchDzOnlineState(List<DzEntity> dzEntityList) {
        List<String> userIdList = new ArrayList<>();
        if (dzEntityList == null || dzEntityList.isEmpty()) {
            return;
        }
        for (DzEntity dzEntity : dzEntityList) {
            // String concatenation never yields null, so the TreeSet below cannot fail on a null
            // element.
            userIdList.add(NetFunctionIdUtil.IM_HEAD + dzEntity.getMemberId());
        }
        // remember watched ids so they can be unwatched later
        watchUserIdList.addAll(userIdList);
        // The TreeSet drops duplicates and also sorts, so the stored list ends up in string order
        // rather than load order.
        List<String> dedupList = new ArrayList<>(new TreeSet<>(watchUserIdList));
        watchUserIdList.clear();
        watchUserIdList.addAll(dedupList);
        userOnlineStateViewModel.watchUserOnlineState(Conversation.ConversationType.Single.getValue(), userIdList.toArray(new String[0]));
    }

    /**
     * Sends a single unwatch call with every collected id, and skips the call when none were
     * collected.
     */
    private void unwatchDzOnlineState() {
        if (watchUserIdList.isEmpty()) {
            return;
        }
        userOnlineStateViewModel.unwatchOnlineState(Conversation.ConversationType.Single.getValue(), watchUserIdList.toArray(new String[0]));
    }
}
