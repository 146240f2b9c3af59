// Stand-in for the Wildfire UI kit's row of a single chat
// (cn.wildfire.chat.kit.conversationlist.viewholder.SingleConversationViewHolder).
package cn.wildfire.chat.kit.conversationlist.viewholder;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.wildfire.chat.kit.annotation.ConversationInfoType;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

@ConversationInfoType(type = Conversation.ConversationType.Single, line = 0)
public class SingleConversationViewHolder extends ConversationViewHolder {

    public SingleConversationViewHolder(Fragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBindConversationInfo(ConversationInfo conversationInfo) {
        UserInfo userInfo = ChatManager.Instance().getUserInfo(conversationInfo.conversation.target, false);
        nameTextView.setText(userInfo.displayName);
        Glide.with(fragment).load(userInfo.portrait).into(portraitImageView);
    }
}
