package com.galtelor.onlinecourse.module_im.wf.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfire.chat.kit.ChatManagerHolder;
import cn.wildfire.chat.kit.annotation.ConversationInfoType;
import cn.wildfire.chat.kit.annotation.EnableContextMenu;
import cn.wildfire.chat.kit.conversationlist.viewholder.ConversationViewHolder;
import cn.wildfire.chat.kit.third.utils.UIUtils;
import cn.wildfire.chat.kit.user.UserViewModel;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.model.UserOnlineState;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.LogUtil;

/**
 * 单聊 - 消息
 * */
@ConversationInfoType(type = Conversation.ConversationType.Single, line = 0)
@EnableContextMenu
public class GhsConversationViewHolder extends ConversationViewHolder {

    /**
     * Both views are set to shown or hidden on every bind, so a recycled row never keeps the
     * previous row's state.
     */
    ImageView id_iv_online_status, id_iv_bxs;

    public GhsConversationViewHolder(Fragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        bindViews(itemView);
    }

    /**
     * findViewById returns null when the row layout has no view with these ids.
     */
    private void bindViews(View view){
        this.id_iv_online_status = view.findViewById(R.id.id_iv_online_status);
        this.id_iv_bxs = view.findViewById(R.id.id_iv_bxs);
    }

    /**
     * 重写这个方法，来做特殊的头像 & 自定义昵称
     */
    @Override
    protected void onBindConversationInfo(ConversationInfo conversationInfo) {
        // The conversation target is used as the user id for this lookup.
        UserInfo userInfo = ChatManagerHolder.gChatManager.getUserInfo(conversationInfo.conversation.target,false);

        // ViewModelProviders.of(fragment) gives every row in the same fragment the same
        // UserViewModel instance.
        UserViewModel userViewModel = ViewModelProviders.of(fragment).get(UserViewModel.class);
        CharSequence userDisplayName = userViewModel.getUserDisplayNameEx(userInfo);
        String portrait = userInfo.portrait;

        LogUtil.d("当前身份(1是规划师)："+userInfo.extra);
        LogUtil.e("消息 - GhsConversation："+new Gson().toJson(userInfo));

        // 如果是规划师
        if("1".equals(userInfo.extra)){
            // Reached only when extra is exactly "1"; a null extra takes the GONE branch because
            // the literal is the receiver of equals.
            id_iv_bxs.setVisibility(View.VISIBLE);
        }else {
            id_iv_bxs.setVisibility(View.GONE);
        }

        // 在线状态
        UserOnlineState userOnlineState = ChatManager.Instance().getUserOnlineState(userInfo.uid);
        // A null state means no presence data and is treated as offline; GONE also removes the
        // icon's space from the layout.
        if (userOnlineState != null && userOnlineState.isOnline()) {
            id_iv_online_status.setVisibility(View.VISIBLE);
            id_iv_online_status.setImageResource(R.mipmap.ic_im_online);
        }else {
            id_iv_online_status.setVisibility(View.GONE);
        }

        // The 4dp corner radius is converted to pixels with the fragment's context, and CenterCrop
        // runs before RoundedCorners so the rounding applies to the cropped image.
        Glide.with(fragment)
                .load(portrait)
                .placeholder(R.mipmap.avatar_def)
                .transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(fragment.getContext(),4)))
                .into(portraitImageView);
        nameTextView.setText(userDisplayName);
    }
}
