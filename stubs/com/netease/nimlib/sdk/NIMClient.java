// Stand-in for the NetEase IM SDK's entry point: no IM server here. getService hands out the
// local service objects the app asks for.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.friend.FriendService;

import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static boolean notificationOn = true;

    static {
        // Never signed in to the IM server, so never kicked out: 0, the default client type.
        SERVICES.put(AuthService.class, (AuthService) () -> 0);
        // Friends live in the app's one IM client: a request goes to it, its answer to the callback.
        SERVICES.put(FriendService.class, (FriendService) data -> callback ->
                ChatManager.Instance().sendFriendRequest(data.getAccount(), data.getMsg(), null, new GeneralCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        callback.onFailed(errorCode);
                    }
                }));
    }

    public static <T> T getService(Class<T> service) {
        // Unlisted services give null here, unlike the SDK, which serves any service interface.
        return service.cast(SERVICES.get(service));
    }

    public static void toggleNotification(boolean on) {
        // Only stores the flag; the SDK's version switches message notifications.
        notificationOn = on;
    }
}
