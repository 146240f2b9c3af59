// Stand-in for the Wildfire UI kit's chat row with the sender's portrait and name
// (cn.wildfire.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder); the subclass draws
// the message content inside it.
package cn.wildfire.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.wildfire.chat.kit.R;
import cn.wildfire.chat.kit.conversation.BaseConversationFragment;
import cn.wildfire.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

public abstract class NormalMessageContentViewHolder extends RecyclerView.ViewHolder {
    protected BaseConversationFragment fragment;
    protected RecyclerView.Adapter adapter;
    protected ImageView portraitImageView;
    protected TextView nameTextView;
    protected UiMessage message;

    public NormalMessageContentViewHolder(BaseConversationFragment fragment, RecyclerView.Adapter adapter, @NonNull View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        portraitImageView = itemView.findViewById(R.id.portraitImageView);
        nameTextView = itemView.findViewById(R.id.nameTextView);
    }

    public void onBind(UiMessage message, int position) {
        this.message = message;
        boolean sent = message.message.direction == Message.DIRECTION_SEND;
        // Sent messages sit on the right, received ones on the left.
        itemView.setLayoutDirection(sent ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        UserInfo sender = ChatManager.Instance().getUserInfo(message.message.sender, false);
        if (sender != null) {
            nameTextView.setText(sender.displayName);
            Glide.with(fragment).load(sender.portrait).into(portraitImageView);
        }
        onBind(message);
    }

    protected abstract void onBind(UiMessage message);
}
