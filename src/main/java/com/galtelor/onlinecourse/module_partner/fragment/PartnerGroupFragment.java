/*
 * Shows a paged list of recommended study-partner groups. The list comes from SquarePresenter, and
 * each page is then filtered locally by member counts read through ChatManager. The first load
 * starts only after getMyLabel picks examLabelId. After that, pull-to-refresh, the filter picker,
 * and a RESULT_OK return from the create screen each restart from page 1 through
 * getRecommendGroupList. Every page passes through getIMGroupInfoList, which filters it, replaces
 * or appends adapter data, advances the shared pageNo, and chains another load when the first page
 * comes out short. The chat button runs ownership, membership and capacity checks before it opens
 * chat or sends a join request.
 */
package com.galtelor.onlinecourse.module_partner.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wildfire.chat.kit.group.GroupViewModel;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.byrun.pickerview.builder.OptionsPickerBuilder;
import com.galtelor.byrun.pickerview.view.OptionsPickerView;
import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.GroupEntity;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.module_im.presenter.SquarePresenter;
import com.galtelor.onlinecourse.module_im.view.BottomExamLabelDialog;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.module_partner.activity.CreatePartnerGroupActivity;
import com.galtelor.onlinecourse.module_partner.activity.GroupDetailActivity;
import com.galtelor.onlinecourse.module_partner.activity.SearchPartnerGroupActivity;
import com.galtelor.onlinecourse.module_partner.adapter.PartnerGroupListAdapter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.params.LabelBindDTO;
import com.galtelor.onlinecourse.request_bean.ImAddGroupMemberReq;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搭子 - 搭子小组Fragment
 */
public class PartnerGroupFragment extends PartnerBaseFragment {


    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.id_iv_no_data)
    ImageView id_iv_no_data;

    /**
     * The active filter label. It must equal one of the filterStr entries, because
     * getIMGroupInfoList compares it by string equality and getRecommendGroupList sends it with
     * the request.
     */
    private String currentFilter = "全部";
    private SquarePresenter squarePresenter;
    private PartnerGroupListAdapter groupListAdapter;
    /**
     * The exam-intent label id sent with every list request. getMyLabel sets it, as does a
     * successful label bind, and it is "0" when the user has no labels.
     */
    private String examLabelId;
    private GroupViewModel groupViewModel;

    private Map<String, GroupEntity> imGroupMap = new HashMap<>();

    /**
     * Opens the create-group screen. Only a RESULT_OK return reloads the list from page 1, and a
     * cancelled return leaves the list as it is.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_partner_group;
    }


    @Override
    public void init() {

        squarePresenter = new SquarePresenter();
        // The callback of getMyLabel issues the first list request. If the label query fails,
        // nothing loads until the user pulls to refresh.
        getMyLabel();

        groupViewModel = ViewModelProviders.of(this).get(GroupViewModel.class);


        groupListAdapter = new PartnerGroupListAdapter(getContext());
        groupListAdapter.setOnClickListener( new PartnerGroupListAdapter.OnClickListener() {
            @Override
            public void onBtnDz(GroupEntity entity) {
                //点击搭子了聊按钮 点击聊天  判断是否是否在群中 是 进入 若不在则是否群满。满群 提示群满员 不满群 申请入群
                dzGroupChat( entity);
            }

            @Override
            public void onItemClick(GroupEntity entity) {
                //进群详情
                Intent intent = new Intent(getContext(), GroupDetailActivity.class);
                // The detail screen gets the whole entity serialized as JSON under "key_im_group",
                // not just an id.
                intent.putExtra("key_im_group", new Gson().toJson(entity));
                getActivity(). startActivity(intent);
            }
        });
        id_recycler_view.setAdapter(groupListAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));


        // finishRefresh runs right away, so the header spinner stops before the request returns,
        // and the list changes only when the callback arrives.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            getRecommendGroupList();
            refreshLayout.finishRefresh();
        });

        // Load-more asks for the current pageNo, and getIMGroupInfoList advances pageNo only when
        // a page kept at least one row.
        smart_refresh.setOnLoadMoreListener(refreshLayout ->
                getMoreData(refreshLayout));

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            getRecommendGroupList();
        });
    }


    @OnClick({R.id.id_tv_create, R.id.id_view_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_create:
                // The screen is opened through launcher rather than startActivity, so a newly
                // created group appears after the user returns.
                launcher.launch(new Intent( getContext(), CreatePartnerGroupActivity.class));
                break;
            case R.id.id_view_search:
                //进入搜索页
                startActivity(new Intent(getContext(), SearchPartnerGroupActivity.class));
                break;

        }
    }

    /**
     * Built lazily on the first open and reused after that. Later opens only reset the option list
     * and the selection.
     */
    private OptionsPickerView pvOptions;

    private void initFilterPicker() {

        if (pvOptions == null) {
            // options1 indexes filterStr. For example, picking index 1 sets currentFilter to "未满员"
            // and currentOptions to 1, then reloads page 1 on the UI thread.
            pvOptions = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {

                getActivity().runOnUiThread(() -> {

                    currentFilter = filterStr [options1];
                    currentOptions=options1;
                    //重新筛选数据
                    getRecommendGroupList();

                });

            }) .setLayoutRes(R.layout.pickerview_custom_single, contentView -> {


                        TextView tvTitle = contentView.findViewById(R.id.picker_view_title_tv);
                        CardView btnCancel = contentView.findViewById(R.id.btnCancel);
                        CardView btnSubmit =contentView.findViewById(R.id.btnSubmit);

                        tvTitle.setText("筛选");

                        // Submit calls returnData before dismissing, so the selection callback
                        // above fires with the wheel's current index.
                        btnCancel.setOnClickListener(v -> pvOptions.dismiss());
                        btnSubmit.setOnClickListener(v -> {
                            pvOptions.returnData();
                            pvOptions.dismiss();
                        });

                    }).setDividerType(WheelView.DividerType.FULL)
                    .setDividerColor(Color.parseColor("#FFF6F6F6"))
                    .setCyclic(false, false, false)
                    .isDialog(false)
                    .build();

        }


        // The data and the selection are reset on every open, so the wheel starts at the last
        // applied filter.
        pvOptions.setPicker( Arrays.asList( filterStr));//给筛选设置数据
        pvOptions.setSelectOptions(currentOptions);//设置默认选中项
        pvOptions.show();

    }

    /**
     * The order matters because currentOptions stores an index into this array and the picker
     * callback maps the index back to the label.
     */
    private String[] filterStr = {"全部", "未满员", "已满员"};
    int currentOptions=0;


    /**
     * A filter-control event toggles the picker: it dismisses the picker if it is showing, and
     * otherwise builds it or shows it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getEventType()) {
            case MessageEvent.TYPE_CONTROL_FILTER: {
                //打开筛选
                if(pvOptions!=null&& pvOptions.isShowing()) {
                    pvOptions.dismiss();
                }else {
                    initFilterPicker();
                }
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 进群
     */
    private void dzGroupChat(GroupEntity entity) {
        //根据im群id查询是否在群中
        GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(entity.getImGroupId(), true);

        LogUtil.e("群组信息："+groupInfo);

        // When the IM lookup returns no group info, the attempt ends with a toast and the later
        // checks do not run.
        if(groupInfo==null){//群不存在
            ToastHelper.showToastCenterLong(getContext(),"群组不存在");
            return;
        }

        LogUtil.e("群组信息 target- ："+groupInfo.target);
        LogUtil.e("群组信息 owner- ："+groupInfo.owner);
        LogUtil.e("群组信息 memberCount- ："+groupInfo.memberCount);
        LogUtil.e("群组信息 maxMemberCount- ："+groupInfo.maxMemberCount);
        LogUtil.e("群组信息 joinType- ："+groupInfo.joinType);
        LogUtil.e("群组信息 superGroup- ："+groupInfo.superGroup);

        // The member list is fetched up front and later scanned for the current user's IM id,
        // which is read from ACacheDataUtil.
        List<GroupMember> list = ChatManager.Instance().getGroupMembers(entity.getImGroupId(), false);

        String imUserId = ACacheDataUtil.getInstance().getStringData(ConstantUtil.IM_USER_ID);
        LogUtil.e("群组信息 imUserId- ："+imUserId);

        // The owner opens the chat straight away, without scanning the member list.
        if(groupInfo!=null&&groupInfo.owner!=null&& groupInfo.owner.equals(imUserId)){//群主
            IMHelper.getInstance().goGroupChat(getActivity(), entity.getImGroupId());
            return;
        }

        boolean isInGroup=false;

        // A null member list leaves isInGroup false, so the user is treated as a non-member.
        if(list!=null){
            for(int i=0;i<list.size();i++){
                LogUtil.e("群组信息 "+i+" memberId- ："+list.get(i).memberId);

                if(list.get(i).memberId.equals(imUserId)){
                    isInGroup=true;
                    break;
                }
            }
        }
        // A member goes to chat. A non-member is stopped when memberCount has reached
        // maxMemberCount (for example 6 of 6); otherwise a join request is sent.
        if (isInGroup) {
            //如果在群中
            IMHelper.getInstance().goGroupChat(getActivity(), entity.getImGroupId());
        } else {
            //不在群中
            if (groupInfo.memberCount >= groupInfo.maxMemberCount) {
                //群成员满员
                ToastHelper.showToast(getActivity(), "群组已满员");
            } else {
                //执行入群  判断是允许任何人  还是需要审批才能入群
                onJoinImGroup(groupInfo);
            }
        }
    }

    /**
     * 申请入群
     */
    private void onJoinImGroup(GroupInfo groupInfo) {

        // Builds a request that adds one member: the current user is both the operator and the
        // member, with an empty alias and type 0.
        String imUserId = ACacheDataUtil.getInstance().getStringData(ConstantUtil.IM_USER_ID);

        ImAddGroupMemberReq addGroupMemberReq = new ImAddGroupMemberReq();
        ImAddGroupMemberReq.MembersDTO membersDTO = new ImAddGroupMemberReq.MembersDTO();
        membersDTO.setMember_id(imUserId);
        membersDTO.setAlias("");
        membersDTO.setType(0);

        addGroupMemberReq.setGroup_id(groupInfo.target);
        addGroupMemberReq.setGroupName(groupInfo.name);
        addGroupMemberReq.setOperator(imUserId);
        List<ImAddGroupMemberReq.MembersDTO> memberList = new ArrayList<>();
        memberList.add(membersDTO);
        addGroupMemberReq.setMembers(memberList);

        IMPresenter imPresenter = new IMPresenter();
        // A success toast always shows. Chat opens only when joinType is 0, and for other join
        // types the user stays on the list.
        imPresenter.applyAddGroup(addGroupMemberReq, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String str) {
                ToastHelper.showToast(getActivity(), "申请成功");
                if (groupInfo.joinType == 0) {
                    IMHelper.getInstance().goGroupChat(getActivity(), groupInfo.target);
                }
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToast(getActivity(), message);
            }
        });

    }

    /**
     * 获取我的标签
     */
    private void getMyLabel() {
        //判断是否有考试意向
        squarePresenter.getMyLabel(ACacheDataUtil.getInstance().getMemberId(), new DataRequestCallBack<List<LabelItemEntity>>() {
            @Override
            public void onSuccessful(List<LabelItemEntity> labelItemEntityList) {
                // Each label of type 1 sets examLabelId and starts a load, so several such labels
                // start several loads, and examLabelId keeps the last one.
                if (labelItemEntityList != null && !labelItemEntityList.isEmpty()) {
                    for (LabelItemEntity itemEntity : labelItemEntityList) {
                        //根据标签类型  1考试意向 获取推荐客群
                        if (itemEntity.getLabelType() == 1) {
                            examLabelId = itemEntity.getId();
                            getRecommendGroupList();
                        }
                    }
                } else {
                    //没有标签时按默认标签获取
                    examLabelId = "0";
                    getRecommendGroupList();

                }
            }

            // On failure, no list request is made and examLabelId stays unset.
            @Override
            public void onFailed(String message) {
            }
        });
    }

    /**
     * 获取考试标签
     */
    private void getExamLabelList() {
        // Fetches type-1 labels and shows them in a bottom dialog. Picking one binds it to the
        // member, and only after the bind succeeds does examLabelId change and page 1 reload.
        squarePresenter.getLabelListByType(1, 999, "", 1, 0, new DataRequestCallBack<List<LabelItemEntity>>() {
            @Override
            public void onSuccessful(List<LabelItemEntity> list) {
                if (list != null && list.size() > 0) {
                    //显示dialog
                    BottomExamLabelDialog examLabelDialog = new BottomExamLabelDialog(getContext(), list);
                    examLabelDialog.setClickListener(labelItemEntity -> {
                        List<LabelBindDTO> labelBindDTOS = new ArrayList<>();
                        labelBindDTOS.add(new LabelBindDTO(labelItemEntity.getId(), labelItemEntity.getLabelType()));

                        // The dialog closes only when binding succeeds. On failure it stays open
                        // and the error is only logged.
                        squarePresenter.bindLabel(ACacheDataUtil.getInstance().getMemberId(), labelBindDTOS, new DataRequestCallBack<String>() {
                            @Override
                            public void onSuccessful(String str) {
                                ToastHelper.showToastCenterLong(getContext(), str);

                                //切换了标签
                                examLabelId = labelItemEntity.getId();
                                getRecommendGroupList();

                                examLabelDialog.dismiss();
                            }

                            @Override
                            public void onFailed(String message) {
                                LogUtil.e(message);
                            }
                        });
                    });
                    examLabelDialog.show();


                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }

    /**
     * 设置为空布局
     */
    private void setEmptyView() {

        // Shows the no-data image and clears the adapter. pageNo is left unchanged here.
        id_iv_no_data.setVisibility(View.VISIBLE);
        groupListAdapter.setData(new ArrayList<>());
    }


    /**
     * Restarts paging: pageNo goes back to 1 and the first page is requested with the current
     * label and filter. A non-empty response goes to getIMGroupInfoList in replace mode, and an
     * empty response or a failure shows the empty view.
     */
    private void getRecommendGroupList() {
        LogUtil.e("搭子群条件："+currentFilter);
        pageNo = 1;
        squarePresenter.getRecommendGroupList(pageNo, pageSize, examLabelId, currentFilter, 2, new DataRequestCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccessful(List<GroupEntity> data) {
                //im 群聊

                LogUtil.e("获取群聊数据 显示- onSuccessful" + (data == null ? 0 : data.size()));
                //先从IM中获取群信息
                if (data != null && data.size() > 0) {
                    //展示数据
                    getIMGroupInfoList( false,data);

                } else {
                    //设置为空布局
                    setEmptyView();
                }

            }

            @Override
            public void onFailed(String message) {
                //设置为空布局
                setEmptyView();
            }
        });
    }

    /**
     * Requests the page at pageNo without the filter argument, and appends non-empty data through
     * getIMGroupInfoList. refreshLayout is null when getIMGroupInfoList calls this to top up a
     * short first page, so then only smart_refresh's no-more-data state can change.
     */
    private void getMoreData(RefreshLayout refreshLayout) {
        squarePresenter.getRecommendGroupList(pageNo, pageSize, examLabelId, 2, new DataRequestCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccessful(List<GroupEntity> data) {
                //im 群聊
                if (data != null && data.size() > 0) {

                    //展示数据
                    getIMGroupInfoList( true,data);

                } else {
                    // An empty page ends paging; a failed request only stops the footer spinner.
                    smart_refresh.finishLoadMoreWithNoMoreData();

                }

                // The footer spinner stops after every successful response, whether rows were
                // appended or not.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(String message) {
                LogUtil.e(message);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }


    /**
     * 获取im群信息并按筛选条件展示
     */
    private void getIMGroupInfoList( boolean isGetMoreData, List<GroupEntity> data) {
        // Filters one server page by member count. Under "未满员" a group passes when memberCount is
        // below 6, under "已满员" it passes at 6 or more, and "全部" keeps every group. For example, a
        // group of 4 is kept under 未满员 and dropped under 已满员.
        List<GroupEntity> list =new ArrayList<>();


        LogUtil.e("展示数据：getIMGroupInfoList");
        for (int i = 0; i < data.size(); i++) {
            GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(data.get(i).getImGroupId(), false);
            if (groupInfo == null) {
                // No local IM info yet: the member count is unknown, so it is shown only under "全部".
                if (currentFilter.equals("全部")) {
                    list.add(data.get(i));
                }
                continue;
            }
            LogUtil.e("群聊-判断："+data.get(i).getGroupName()+" 人数："+groupInfo.memberCount);

            if (currentFilter.equals("未满员")) {
                //筛选未满员
                if (groupInfo.memberCount < 6) {
                    list.add(data.get(i));
                }

            } else if (currentFilter.equals("已满员")) {
                //筛选满员
                if (groupInfo.memberCount >= 6) {
                    list.add(data.get(i));
                }
            } else if (currentFilter.equals("全部")) {
                //不筛选 全部
                list.add(data.get(i));

            }
        }


        LogUtil.e("展示数据：getIMGroupInfoList："+list.size());

        // Append mode: the kept rows are added and pageNo advances. If the filter removed every
        // row, paging is marked finished.
        if (isGetMoreData) {
            LogUtil.e("展示数据：getIMGroupInfoList - isGetMoreData true："+list.size());
            if (list.size() > 0) {
                groupListAdapter.addData(list);
                pageNo++;
            } else {
                //没有数据
                smart_refresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            LogUtil.e("展示数据：getIMGroupInfoList - isGetMoreData false："+list.size());

            //展示数据
            if (list.size() > 0) {
                // Replace mode with rows: pageNo becomes 2. When fewer than 10 rows survive, page
                // 2 is fetched at once, so a first page that keeps 7 rows triggers
                // getMoreData(null).
                groupListAdapter.setData(list);
                pageNo++;
                id_iv_no_data.setVisibility(View.GONE);
                if (list.size() < 10) {
                    //追加
                    getMoreData(null);
                }

            } else {
                //真的没有 清空列表数据
                imGroupMap.clear();
                groupListAdapter.setData(new ArrayList<>());

                pageNo++;
                id_iv_no_data.setVisibility(View.GONE);
                //加载下一页
                getMoreData(null);
            }


        }
    }

}
