/*
 * Stores the latest room info and member map, and redraws the room name and an online count from
 * them through show(). Updates may arrive before the view exists: they are kept, and onCreateView
 * calls show() once the text views are bound.
 */
package com.galtelor.onlinecourse.onlinelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live room's name and who is in it. Members are kept by account; room notifications of
 * members leaving take them out.
 */
public class LiveRoomInfoFragment extends BaseFragment {
    /**
     * Keyed by account, so a repeated update replaces the entry rather than adding one;
     * LinkedHashMap keeps first-insertion order.
     */
    private final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
    private ChatRoomInfo roomInfo;
    private TextView roomName;
    private TextView onlineCount;

    public static LiveRoomInfoFragment getInstance() {
        return new LiveRoomInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_room_info, container, false);
        roomName = view.findViewById(R.id.room_name);
        onlineCount = view.findViewById(R.id.online_count);
        show();
        return view;
    }

    public void refreshRoomInfo(ChatRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        show();
    }

    public void updateMember(List<ChatRoomMember> list) {
        for (ChatRoomMember member : list) {
            // For example, members a and b followed by an update with b and c leaves three entries
            // and shows 3.
            members.put(member.getAccount(), member);
        }
        show();
    }

    public ChatRoomMember getMember(String account) {
        return members.get(account);
    }

    public void onReceivedNotification(ChatRoomNotificationAttachment attachment) {
        // Notifications of any other type are ignored and do not redraw.
        if (attachment.getType() == ChatRoomNotificationAttachment.Type.ChatRoomMemberExit) {
            for (String account : attachment.getTargets()) {
                members.remove(account);
            }
            show();
        }
    }

    private void show() {
        // Before onCreateView binds the views there is nothing to draw; the stored state is drawn
        // later.
        if (roomName == null) return;
        roomName.setText(roomInfo == null ? "" : roomInfo.getName());
        onlineCount.setText(members.size() + "人在线");
    }
}
