// Stand-in for the Wildfire UI kit's conversation row
// (cn.wildfire.chat.kit.conversationlist.viewholder.ConversationViewHolder): time, last message and unread
// count; the subclass draws the portrait and the name.
package cn.wildfire.chat.kit.conversationlist.viewholder;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.wildfire.chat.kit.R;
import cn.wildfirechat.model.ConversationInfo;

public abstract class ConversationViewHolder extends RecyclerView.ViewHolder {
    protected Fragment fragment;
    protected RecyclerView.Adapter adapter;
    protected ImageView portraitImageView;
    protected TextView nameTextView;
    protected TextView timeTextView;
    protected TextView contentTextView;
    protected TextView unreadCountTextView;
    protected ConversationInfo conversationInfo;

    public ConversationViewHolder(Fragment fragment, RecyclerView.Adapter adapter, @NonNull View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        portraitImageView = itemView.findViewById(R.id.portraitImageView);
        nameTextView = itemView.findViewById(R.id.nameTextView);
        timeTextView = itemView.findViewById(R.id.timeTextView);
        contentTextView = itemView.findViewById(R.id.contentTextView);
        unreadCountTextView = itemView.findViewById(R.id.unreadCountTextView);
    }

    public void onBind(ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
        onBindConversationInfo(conversationInfo);
        if (!TextUtils.isEmpty(conversationInfo.draft)) {
            contentTextView.setText("[草稿] " + conversationInfo.draft);
        } else {
            contentTextView.setText(conversationInfo.lastMessage == null ? "" : conversationInfo.lastMessage.digest());
        }
        timeTextView.setText(conversationInfo.timestamp == 0 ? "" : formatTime(conversationInfo.timestamp));
        int unread = conversationInfo.unreadCount == null ? 0 : conversationInfo.unreadCount.unread;
        unreadCountTextView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        unreadCountTextView.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    private static String formatTime(long time) {
        String pattern = DateUtils.isToday(time) ? "HH:mm" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    protected abstract void onBindConversationInfo(ConversationInfo conversationInfo);
}
