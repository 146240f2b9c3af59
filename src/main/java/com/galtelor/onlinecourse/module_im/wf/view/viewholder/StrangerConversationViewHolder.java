package com.galtelor.onlinecourse.module_im.wf.view.viewholder;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfire.chat.kit.annotation.ConversationInfoType;
import cn.wildfire.chat.kit.annotation.EnableContextMenu;
import cn.wildfire.chat.kit.conversationlist.viewholder.ConversationViewHolder;
import cn.wildfire.chat.kit.third.utils.UIUtils;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galtelor.onlinecourse.R;

/**
 * 陌生人消息
 * */
@ConversationInfoType(type = Conversation.ConversationType.Stranger, line = 0)
@EnableContextMenu
public class StrangerConversationViewHolder extends ConversationViewHolder {

    public StrangerConversationViewHolder(Fragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    /**
     * 重写这个方法，来做特殊的头像 & 自定义昵称
     */
    @Override
    protected void onBindConversationInfo(ConversationInfo conversationInfo) {

        // The local default avatar is cropped and rounded to 4dp, the same as real avatars in
        // other rows.
        Glide.with(fragment)
                .load(R.mipmap.avatar_def)
                .transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(4)))
                .into(portraitImageView);
        // A fixed label rather than a per-user name.
        nameTextView.setText("陌生人消息");
    }
}
