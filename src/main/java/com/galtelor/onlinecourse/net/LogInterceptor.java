/*
 * Logs each request and response and watches responses for an expired session. The response body
 * is peeked and parsed as a BaseHttpResult, and a code of 403 logs the user out through LoginUtil.
 * The original response is returned either way, so callers still receive it.
 */
package com.galtelor.onlinecourse.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.LoginUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器
 * 日志打印
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = LogInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 打印request信息，不输出登录令牌
        LogUtil.i(TAG,"retrofitRequest : " + String.format("Sending request %s  %n %s %n %s",
                request.url(),
                request.headers().newBuilder().removeAll("satoken").build(),
                request.body()));
        Response response = chain.proceed(request);

        // peekBody copies at most 1 MiB without consuming the body, so the converter downstream
        // can still read it. Longer bodies are cut short here and would then fail to parse.
        String content = response.peekBody(1024 * 1024).string();
        LogUtil.i(TAG,"retrofitResponse : " + content);
//        拦截返回值 token失效的话重新登录
        if(content != null) {
            Gson gson = new Gson();
            BaseHttpResult result = null;
            try {
                // Empty content makes Gson return null, and malformed JSON throws
                // JsonParseException. Both leave result null and skip the logout.
                result = gson.fromJson(content, BaseHttpResult.class);
            } catch (JsonParseException e) {
                LogUtil.i(TAG, "retrofitResponse is not a parsable result: " + e.getMessage());
            }
            if(result != null && result.getCode() == 403){
                LoginUtil.logOut(OnlineCourseApplication.getApplication(), "登录失效，请重新登录");
            }
        }
        return response;
    }
}
