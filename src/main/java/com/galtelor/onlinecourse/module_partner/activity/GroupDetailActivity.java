/*
 * Shows one chat group's details and lets the current user open or join it. The group arrives as
 * JSON in the intent extra "key_im_group". initData turns it into a GroupEntity and uses its IM
 * group id to read the group's GroupInfo and member list from ChatManager. initView fills the
 * screen from both, so it relies on initData having set those fields first. Tapping the join card
 * runs dzGroupChat, which opens the group chat for the owner or a current member; for anyone else
 * it checks capacity and sends a join request through IMPresenter.
 */
package com.galtelor.onlinecourse.module_partner.activity;

import android.os.Bundle;
import android.text.TextUtils;

import cn.wildfire.chat.kit.ChatManagerHolder;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.databinding.ActivityGroupDetailBinding;
import com.galtelor.onlinecourse.module_im.bean.GroupEntity;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.request_bean.ImAddGroupMemberReq;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class GroupDetailActivity extends RxBaseActivity<ActivityGroupDetailBinding> {
    /**
     * Parsed from the intent extra. It supplies the group id, the description, the labels and the
     * fallback member count.
     */
    private GroupEntity groupEntity;
    /**
     * Read from ChatManager by the entity's IM group id. When it is null, initView shows an error
     * toast and closes the screen before anything else reads it.
     */
    private GroupInfo groupInfo;
    /**
     * Read once in initData and used only to pick the join label. dzGroupChat reads the member
     * list again when the card is tapped.
     */
    private List<GroupMember> groupMemberList;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initData() {
        String strGroupEntity = getIntent().getStringExtra("key_im_group");
        // Precondition: the extra must hold GroupEntity JSON. Gson yields null for a null extra,
        // and the next line then dereferences it.
        groupEntity = new Gson().fromJson(strGroupEntity, GroupEntity.class);
        groupInfo = ChatManager.Instance().getGroupInfo(groupEntity.getImGroupId(), true);
        groupMemberList = ChatManager.Instance().getGroupMembers(groupEntity.getImGroupId(), false);
    }

    @Override
    protected void initView() {
        if (groupInfo == null) {
            ToastHelper.showToastCenterLong(this, "获取群错误");
            finish();
            return;
        }
        // The portrait is URL-decoded only to inspect it. A decoded value containing an empty
        // "members" array falls back to the default group icon. Any other value goes to Glide
        // undecoded, with that icon as placeholder and error image. If decoding throws, the stack
        // trace is printed and the avatar keeps its layout image.
        if (!StringUtils.isEmpty(groupInfo.portrait)) {
            try {
                String portrait = URLDecoder.decode(groupInfo.portrait, "UTF-8");
                if (portrait.contains("\"members\":[]")) {
                    binding.ivGroupAvatar.setImageResource(R.mipmap.ic_group_chat);
                } else {
                    Glide.with(this)
                            .load(groupInfo.portrait)
                            .placeholder(R.mipmap.ic_group_chat)
                            .error(R.mipmap.ic_group_chat)
                            .into(binding.ivGroupAvatar);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            binding.ivGroupAvatar.setImageResource(R.mipmap.ic_group_chat);
        }
        binding.tvName.setText(groupInfo.name);
        binding.tvID.setText("群ID：" + groupEntity.getImGroupId());

        // An empty or null description shows a fixed placeholder sentence instead.
        if (TextUtils.isEmpty(groupEntity.getGroupDesc())) {
            binding.tvIntroduce.setText("这个群主很懒，什么都没有写！");
        } else {
            binding.tvIntroduce.setText(groupEntity.getGroupDesc());
        }
        // Labels are collected in the order exam label, group label, address, and empty ones are
        // skipped, so the tag view gets zero to three entries.
        List<String> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(groupEntity.getExamLabelName())) {
            labels.add(groupEntity.getExamLabelName());
        }
        if (!StringUtils.isEmpty(groupEntity.getGroupLabelName())) {
            labels.add(groupEntity.getGroupLabelName());
        }
        if (!StringUtils.isEmpty(groupEntity.getAddress())) {
            labels.add(groupEntity.getAddress());
        }
        binding.labelTag.setLabels(labels);
        // The count is shown out of a fixed capacity of 6. A memberCount of 0 falls back to the
        // entity's member number plus one: getMemNum() of 2 shows 3/6. Otherwise memberCount is
        // shown directly.
        if (groupInfo.memberCount == 0) {
            binding.tvGroupNum.setText(String.format("群成员（%d/6）", groupEntity.getMemNum() + 1));
        } else {
            binding.tvGroupNum.setText(String.format("群成员（%d/6）", groupInfo.memberCount));
        }

        // Looks up the owner's profile to show a circular avatar. When no UserInfo comes back, the
        // avatar view is left unchanged.
        UserInfo userInfo = ChatManagerHolder.gChatManager.getUserInfo(groupInfo.owner, false);
        if (userInfo != null) {
            Glide.with(this)
                    .asBitmap()
                    .load(userInfo.portrait)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user)
                    .placeholder(R.drawable.icon_no_user)
                    .into(binding.ivAvatar);
        }
        // The current user's IM id comes from the cache and is compared with each memberId. The
        // loop stops at the first match.
        String imUserId = ACacheDataUtil.getInstance().getStringData(ConstantUtil.IM_USER_ID);
        boolean isInGroup = false;
        if (groupMemberList != null) {
            for (int i = 0; i < groupMemberList.size(); i++) {
                LogUtil.e("群组信息 " + i + " memberId- ：" + groupMemberList.get(i).memberId);
                if (groupMemberList.get(i).memberId.equals(imUserId)) {
                    isInGroup = true;
                    break;
                }
            }
        }

        // The card is enabled in both branches and only its label changes. Members see an in-group
        // label. Others see a join label when joinType is 0 and an apply label for any other
        // joinType. The click handler below decides again what a tap does.
        if (isInGroup) {
            binding.cvJoin.setEnabled(true);
            binding.tvJoin.setText("已在群里");
        } else {
            binding.cvJoin.setEnabled(true);
            if (groupInfo.joinType==0){
                binding.tvJoin.setText("加入群组");
            }else {
                binding.tvJoin.setText("申请加入");
            }
        }

        binding.ivAvatar.setOnClickListener(view -> {
            PersonCenterActivity.start(this, groupInfo.owner);
        });
        binding.ivBack.setOnClickListener(view -> finish());
        binding.cvJoin.setOnClickListener(view -> {
            dzGroupChat();
        });
    }

    /**
     * Returns alias with a prefix length cut from its start: the IM_TEACHER_HEAD length by
     * default, or the IM_HEAD length when alias contains IM_HEAD anywhere. The cut goes by length
     * only, so alias must be non-null and at least that long, or substring throws.
     */
    private String interceptAccId(String alias) {
        String imHead1 = NetFunctionIdUtil.IM_TEACHER_HEAD;
        int beginIndex = imHead1.length();
        String imHead2 = NetFunctionIdUtil.IM_HEAD;
        if (alias.contains(imHead2)) {
            beginIndex = imHead2.length();
        }
        return alias.substring(beginIndex);
    }


    /**
     * Decides what a tap on the join card does. The owner, found by comparing groupInfo.owner with
     * the cached IM user id, goes straight to the group chat. Anyone else is checked against a
     * member list read again at tap time, and a member also opens the chat. A non-member gets a
     * full-group toast when memberCount is at least maxMemberCount, e.g. 6 of 6; otherwise the
     * code moves on to onJoinImGroup.
     */
    private void dzGroupChat() {
        LogUtil.e("群组信息："+groupInfo);
        LogUtil.e("群组信息 target- ："+groupInfo.target);
        LogUtil.e("群组信息 owner- ："+groupInfo.owner);
        LogUtil.e("群组信息 memberCount- ："+groupInfo.memberCount);
        LogUtil.e("群组信息 maxMemberCount- ："+groupInfo.maxMemberCount);
        LogUtil.e("群组信息 joinType- ："+groupInfo.joinType);
        LogUtil.e("群组信息 superGroup- ："+groupInfo.superGroup);
        List<GroupMember> groupMembers = ChatManager.Instance().getGroupMembers(groupEntity.getImGroupId(), false);
        boolean isInGroup = false;

        String imUserId = ACacheDataUtil.getInstance().getStringData(ConstantUtil.IM_USER_ID);
        LogUtil.e("群组信息 imUserId- ："+imUserId);
        if (groupInfo != null && (groupInfo.owner != null && groupInfo.owner.equals(imUserId))) {
            IMHelper.getInstance().goGroupChat(GroupDetailActivity.this, groupEntity.getImGroupId());
        } else {
            if (groupMembers != null) {
                for (int i = 0; i < groupMembers.size(); i++) {
                    LogUtil.e("群组信息 " + i + " memberId- ：" + groupMembers.get(i).memberId);
                    if (groupMembers.get(i).memberId.equals(imUserId)) {
                        isInGroup = true;
                        break;
                    }
                }
            }
            if (isInGroup) {
                IMHelper.getInstance().goGroupChat(GroupDetailActivity.this, groupEntity.getImGroupId());
            } else {
                if (groupInfo.memberCount >= groupInfo.maxMemberCount) {
                    ToastHelper.showToast(this, "群组已满员");
                    return;
                }
                onJoinImGroup(groupInfo);
            }
        }
    }

    /**
     * Sends a request to add only the current user to the group: member id from the cache, alias
     * from the cached member's name, type 0, group id from target and the owner as operator. A
     * progress dialog is shown before the call and dismissed in both callbacks.
     */
    private void onJoinImGroup(GroupInfo groupInfo) {
        String imUserId = ACacheDataUtil.getInstance().getStringData(ConstantUtil.IM_USER_ID);
        MemberBean memberBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        LogUtil.e("加群 - imUserId：" + imUserId);
        LogUtil.e("加群 - groupInfo：" + new Gson().toJson(groupInfo));
        ImAddGroupMemberReq req = new ImAddGroupMemberReq();
        ImAddGroupMemberReq.MembersDTO dto = new ImAddGroupMemberReq.MembersDTO();
        dto.setMember_id(imUserId);
        dto.setAlias(memberBean.getMemberName());
        dto.setType(0);
        req.setGroup_id(groupInfo.target);
        req.setGroupName(groupInfo.name);
        req.setOperator(groupInfo.owner);
        List<ImAddGroupMemberReq.MembersDTO> dtos = new ArrayList<>();
        dtos.add(dto);
        req.setMembers(dtos);
        DialogMaker.showProgressDialog(this, "正在加载...");
        IMPresenter imPresenter = new IMPresenter();
        imPresenter.applyAddGroup(req, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String o) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(GroupDetailActivity.this, "申请成功");
                // After a success, only a group with joinType 0 opens its chat at once. For any
                // other joinType only the toast is shown.
                if (groupInfo.joinType==0){
                    IMHelper.getInstance().goGroupChat(GroupDetailActivity.this, groupInfo.target);
                }
            }

            @Override
            public void onFailed(String errStr) {
                DialogMaker.dismissProgressDialog();
                // A failure shows the error text passed to the callback.
                ToastHelper.showToastCenterLong(GroupDetailActivity.this, errStr);
            }
        });
    }
}
