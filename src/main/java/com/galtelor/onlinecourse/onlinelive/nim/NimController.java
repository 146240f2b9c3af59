/*
 * Reads the room id from the launching intent and, with no network call, reports the room as
 * entered, builds room info named by the "lessonname" extra and a member list holding only the
 * signed-in member. getRoomId returns null until onHandleIntent has run.
 */
package com.galtelor.onlinecourse.onlinelive.nim;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Enters the chat room of a live lesson for the screen: the room named by the extra "ROOM_ID" with
 * the signed-in member in it. A lesson without a room ends at once.
 */
public class NimController {
    private final Activity activity;
    private final NimContract.Ui ui;
    private String roomId;

    public NimController(Activity activity, NimContract.Ui ui) {
        this.activity = activity;
        this.ui = ui;
    }

    public void onHandleIntent(Intent intent) {
        roomId = intent.getStringExtra("ROOM_ID");
        // Null and empty ids both end the room with an error text and report no room info or
        // members.
        if (TextUtils.isEmpty(roomId)) {
            ui.onChatRoomFinished("聊天室不存在");
            return;
        }
        String lessonName = intent.getStringExtra("lessonname");
        List<ChatRoomMember> members = new ArrayList<>();
        String memberId = ACacheDataUtil.getInstance().getMemberId();
        // The signed-in member id fills both the second and third constructor arguments.
        members.add(new ChatRoomMember(roomId, memberId, memberId, ""));
        ui.onEnterChatRoomSuc(roomId);
        // The count in the room info is the list size, which is always 1 here.
        ui.refreshRoomInfo(new ChatRoomInfo(roomId, lessonName, "", members.size()));
        ui.refreshRoomMember(members);
    }

    public String getRoomId() {
        return roomId;
    }
}
