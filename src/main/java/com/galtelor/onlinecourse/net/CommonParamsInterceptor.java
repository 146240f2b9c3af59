/*
 * Adds the same client identity headers to every outgoing request. Phone number, token and member
 * id are read from ACacheDataUtil at request time, so values stored after login show up on the
 * next call.
 */
package com.galtelor.onlinecourse.net;

import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加公共参数
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // addHeader appends, so a header already set on the request is duplicated rather than
        // replaced.
        Request newRequest = originalRequest.newBuilder()
//                添加公共请求头信息的code
                .addHeader("phoneNum", ACacheDataUtil.getInstance().getPhoneNum())
                .addHeader("sysType", "stuApp")
                .addHeader("satoken", ACacheDataUtil.getInstance().getTokenId())
                .addHeader("memberId", ACacheDataUtil.getInstance().getMemberId())
                .addHeader("device", "ANDROID")
                .addHeader("sysVersion", "3.4.3")
                .addHeader("referer", NetFunctionIdUtil.NG_BASE_URL)
                .build();
        return chain.proceed(newRequest);
    }

}
