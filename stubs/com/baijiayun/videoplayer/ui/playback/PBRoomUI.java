// Stand-in for the Baijiayun replay screen entry (com.baijiayun.videoplayer.ui.playback.PBRoomUI): no replay
// screen opens; the replay asked for is kept (lastEntered). A request without room or token fails, as the
// vendor's entry does.
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;

public class PBRoomUI {
    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }

    /** roomId, token, sessionId of the last replay entered. */
    public static String[] lastEntered;

    public static void enterPBRoom(Context context, String roomId, String token, String sessionId,
                                   VideoPlayerConfig config, OnEnterPBRoomFailedListener listener) {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(token)) {
            if (listener != null) listener.onEnterPBRoomFailed("room id or token is empty");
            return;
        }
        lastEntered = new String[]{roomId, token, sessionId};
    }
}
