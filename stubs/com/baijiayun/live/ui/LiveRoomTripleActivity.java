// Stand-in for the Baijiayun live UI's room screen (com.baijiayun.live.ui.LiveRoomTripleActivity): enters the
// room given by the extra "sign" (LPSignEnterRoomModel) or "join_code" (LPJoinCodeEnterRoomModel) through
// the live SDK stand-in and shows which room it is in; leaving the screen quits the room. No video,
// slides or chat are shown.
package com.baijiayun.live.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;

public class LiveRoomTripleActivity extends AppCompatActivity {
    public static final String EXTRA_SIGN = "sign";
    public static final String EXTRA_JOIN_CODE = "join_code";

    private LiveRoom liveRoom;
    private boolean entered;
    private TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        statusView.setGravity(Gravity.CENTER);
        statusView.setText("正在进入直播间…");
        setContentView(statusView);
        LPLaunchListener listener = new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalSteps) {
            }

            @Override
            public void onLaunchError(LPError error) {
                statusView.setText("进入直播间失败：" + error.getMessage());
            }

            @Override
            public void onLaunchSuccess(LiveRoom room) {
                entered = true;
                statusView.setText(room.getJoinCode() != null ? "直播间 " + room.getJoinCode() : "直播间 " + room.getRoomId());
            }
        };
        Object sign = getIntent().getSerializableExtra(EXTRA_SIGN);
        Object joinCode = getIntent().getSerializableExtra(EXTRA_JOIN_CODE);
        if (sign instanceof LPSignEnterRoomModel) {
            liveRoom = LiveSDK.enterRoom(this, (LPSignEnterRoomModel) sign, listener);
        } else if (joinCode instanceof LPJoinCodeEnterRoomModel) {
            liveRoom = LiveSDK.enterRoom(this, (LPJoinCodeEnterRoomModel) joinCode, listener);
        } else {
            statusView.setText("进入直播间失败：没有房间信息");
        }
    }

    /** The room this screen entered (or is entering); null without room extras. */
    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    public boolean isEntered() {
        return entered;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (liveRoom != null) {
            liveRoom.quitRoom();
        }
    }
}
