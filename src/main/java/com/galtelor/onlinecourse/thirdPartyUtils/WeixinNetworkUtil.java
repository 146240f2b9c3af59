/*
 * Runs WeChat open platform GET requests off the main thread and posts the raw reply to the
 * caller's handler as a Bundle string. An optional system property, read once when the class
 * loads, can replace the server base.
 */
package com.galtelor.onlinecourse.thirdPartyUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信开放平台接口请求（access_token 校验、刷新、用户信息）
 */
public class WeixinNetworkUtil {

    /**
     * One OkHttpClient serves every request, so they all share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    // Setting: as in net/NetFunctionIdUtil, the system property onlinecourse.server (for example
    // http://127.0.0.1:8080/) moves WeChat's API (https://api.weixin.qq.com/) to that server.
    private static final String SERVER = System.getProperty("onlinecourse.server");

    /**
     * 在子线程 GET url，应答按字节原样（ISO-8859-1，调用方再经 getcode 转为 UTF-8）放在消息 data 的 "result" 中，以 what 发给 handler；请求失败时 "result" 为空串
     */
    public static void sendWxAPI(final Handler handler, final String wxUrl, final int what) {
        // Every occurrence of the WeChat API base is swapped; a URL that does not contain it goes
        // out unchanged.
        final String url = SERVER == null ? wxUrl : wxUrl.replace("https://api.weixin.qq.com/", SERVER);
        new Thread(() -> {
            String result = "";
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.body() != null) {
                    // ISO-8859-1 maps each byte to one char, so the bytes pass through unchanged
                    // until the caller decodes them.
                    result = new String(response.body().bytes(), StandardCharsets.ISO_8859_1);
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            Message message = handler.obtainMessage(what);
            Bundle data = new Bundle();
            data.putString("result", result);
            message.setData(data);
            handler.sendMessage(message);
        }).start();
    }
}
