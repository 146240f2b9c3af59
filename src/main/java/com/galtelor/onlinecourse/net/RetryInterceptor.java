/*
 * Re-sends the same request when chain.proceed throws an IOException, up to maxRetry extra times,
 * and stops early if the call has been cancelled. Any response, whatever its status, is returned
 * at once.
 */
package com.galtelor.onlinecourse.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器
 * 连接失败（网络异常）时重新请求，最多重试 maxRetry 次；服务器已应答的请求不再重发
 */
public class RetryInterceptor implements Interceptor {

    private final int maxRetry;

    public RetryInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retryNum = 0;
        while (true) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                // retryNum is compared before it is incremented, so maxRetry 2 allows three
                // attempts: the failures at 0 and 1 retry, and the failure at 2 throws. A maxRetry
                // of 0 or below means a single attempt.
                if (retryNum++ >= maxRetry || chain.call().isCanceled()) {
                    throw e;
                }
            }
        }
    }
}
