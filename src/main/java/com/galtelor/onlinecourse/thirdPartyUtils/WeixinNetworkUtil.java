package com.galtelor.onlinecourse.thirdPartyUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信开放平台接口请求（校验、刷新 access_token，获取用户信息）：结果以 what 发给 handler，
 * 返回的 JSON 文本放在 data 的 "result" 中
 */
public class WeixinNetworkUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void sendWxAPI(Handler handler, String url, int what) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bundle data = new Bundle();
                data.putString("result", response.body().string());
                Message message = handler.obtainMessage(what);
                message.setData(data);
                handler.sendMessage(message);
            }
        });
    }
}
