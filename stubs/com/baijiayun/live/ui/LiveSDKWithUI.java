// Stand-in for the Baijiayun live UI's entry (com.baijiayun.live.ui.LiveSDKWithUI): opens the live-room
// screen (the stand-in LiveRoomTripleActivity) for a join code.
package com.baijiayun.live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;

public class LiveSDKWithUI {

    public static void enterRoom(Context context, LPJoinCodeEnterRoomModel model) {
        start(context, new Intent(context, LiveRoomTripleActivity.class)
                .putExtra(LiveRoomTripleActivity.EXTRA_JOIN_CODE, model));
    }

    public static void enterRoom(Context context, LPSignEnterRoomModel model) {
        start(context, new Intent(context, LiveRoomTripleActivity.class)
                .putExtra(LiveRoomTripleActivity.EXTRA_SIGN, model));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
