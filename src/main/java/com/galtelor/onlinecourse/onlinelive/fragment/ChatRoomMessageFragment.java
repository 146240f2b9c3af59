/*
 * Holds the room id given to init and the delegate set by the screen, and appends one tappable
 * TextView row per plain message to the LinearLayout bound in onCreateView. Nothing is kept beyond
 * the rows themselves: there is no message list to replay or trim.
 */
package com.galtelor.onlinecourse.onlinelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * The chat of a live lesson's room: messages as they come in. Custom messages (room
 * notifications) go to the delegate the screen sets; a tap on a message too.
 */
public class ChatRoomMessageFragment extends BaseFragment {
    private String roomId;
    private ChatRoomMsgListPanel.ExtraDelegate extraDelegate;
    private LinearLayout messageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_room_message, container, false);
        // Stays null until the view is inflated; onIncomingMessage checks for that.
        messageList = view.findViewById(R.id.chat_message_list);
        return view;
    }

    public void init(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setMsgExtraDelegate(ChatRoomMsgListPanel.ExtraDelegate delegate) {
        this.extraDelegate = delegate;
    }

    /** A message of this room: a custom one goes to the delegate, any other shows in the list. */
    public void onIncomingMessage(ChatRoomMessage message, String text) {
        // Any message with an attachment counts as custom; it is dropped silently when no delegate
        // has been set yet.
        if (message.getAttachment() != null) {
            if (extraDelegate != null) extraDelegate.onReceivedCustomAttachment(message);
            return;
        }
        // Messages arriving before onCreateView has run are dropped, not queued.
        if (messageList == null) return;
        TextView row = new TextView(getContext());
        // Each row reads as sender account, a full-width colon, then the text, e.g. "u1：hello".
        row.setText(message.getFromAccount() + "：" + text);
        row.setOnClickListener(v -> {
            // The delegate is read at tap time, so one set after the row was added still receives
            // the tap.
            if (extraDelegate != null) extraDelegate.onMessageClick(message);
        });
        messageList.addView(row);
    }
}
