// Stand-in for the Wildfire IM client: no IM server here. It keeps the signed-in IM user of this
// app and a stable client id; it sends and receives nothing.
package cn.wildfirechat.remote;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ChatManager {

    private static final String PREFS = "wfc_client";
    private static final ChatManager INSTANCE = new ChatManager();

    private Context context;
    private String clientId;
    private String userId;
    private String token;

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static ChatManager Instance() {
        return INSTANCE;
    }

    /** Id of this installation, made once and kept in the app's preferences. */
    public synchronized String getClientId() {
        if (clientId == null) {
            if (context == null) {
                return "";
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            clientId = prefs.getString("client_id", null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString();
                prefs.edit().putString("client_id", clientId).apply();
            }
        }
        return clientId;
    }

    public void connect(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public void disconnect(boolean disablePush, boolean clearSession) {
        userId = null;
        token = null;
    }

    /** The connected IM user, or null when signed out. */
    public String getUserId() {
        return userId;
    }
}
