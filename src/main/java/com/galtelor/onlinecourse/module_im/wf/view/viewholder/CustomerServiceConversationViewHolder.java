/*
 * Shows customer-service conversations in the conversation list with a fixed icon and a fixed
 * title instead of data from the conversation.
 */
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

@ConversationInfoType(line = 0, type = Conversation.ConversationType.CustomerService)
@EnableContextMenu
public class CustomerServiceConversationViewHolder extends ConversationViewHolder {

    public CustomerServiceConversationViewHolder(Fragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBindConversationInfo(ConversationInfo conversationInfo) {
        // The bundled icon is center-cropped before corners of 4dp, converted to pixels, are
        // rounded, so the rounding applies to the cropped shape.
        Glide.with(fragment)
                .load(R.mipmap.ic_chat_customer_service)
                .transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(4)))
                .into(portraitImageView);
        // The title is the same for every customer-service conversation and ignores
        // conversationInfo.
        nameTextView.setText("客服咨询消息");
    }
}
