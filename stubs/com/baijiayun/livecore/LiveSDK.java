// Stand-in for the Baijiayun live-class SDK's entry point: the set-up after consent, and entering a room.
// Entering "launches" a stand-in room on the next main-loop turns (two steps, then success); an entry
// without a join code or sign fails as the SDK's does. No live class is joined.
package com.baijiayun.livecore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;

public class LiveSDK {

    /** Prefix of the customer's environment on the live platform. */
    public static String customEnvironmentPrefix;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static LiveRoom enterRoom(Context context, LPJoinCodeEnterRoomModel model, LPLaunchListener listener) {
        LiveRoom room = new LiveRoom(0, model.joinCode, new LPUserModel(model.joinCode, model.userName, ""),
                LPConstants.LPUserType.Student);
        launch(room, TextUtils.isEmpty(model.joinCode) ? "join code is empty" : null, listener);
        return room;
    }

    public static LiveRoom enterRoom(Context context, LPSignEnterRoomModel model, LPLaunchListener listener) {
        LiveRoom room = new LiveRoom(model.roomId, null, new LPUserModel(model.userNumber, model.userName, model.userAvatar),
                model.userType);
        launch(room, TextUtils.isEmpty(model.sign) ? "sign is empty" : null, listener);
        return room;
    }

    private static void launch(LiveRoom room, String error, LPLaunchListener listener) {
        if (listener == null) return;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (error != null) {
                listener.onLaunchError(new LPError(-1, error));
                return;
            }
            listener.onLaunchSteps(1, 2);
            listener.onLaunchSteps(2, 2);
            listener.onLaunchSuccess(room);
        });
    }
}
