// Stand-in for the NetEase NIM SDK's HTTP post client (com.netease.nimlib.net.http.client.PostClient),
// which the SDK uses only for its statistics and log reports. Reports are not sent from this build:
// every post is answered on the calling thread with code 0 and the reason.
package com.netease.nimlib.net.http.client;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

public final class PostClient {
    private static final PostClient INSTANCE = new PostClient();

    public interface ResponseCallback {
        void onResponse(String response, int code, Throwable e);
    }

    private PostClient() {
    }

    public static PostClient getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up, as nothing is sent. */
    public void init(Context context) {
    }

    public void post(String url, Map<String, String> headers, String body, ResponseCallback callback) {
        answerNotSent(url, callback);
    }

    public void post(String url, Map<String, String> headers, byte[] body, ResponseCallback callback) {
        answerNotSent(url, callback);
    }

    private static void answerNotSent(String url, ResponseCallback callback) {
        if (callback != null) {
            callback.onResponse(null, 0, new IOException("statistics report not sent: " + url));
        }
    }
}
