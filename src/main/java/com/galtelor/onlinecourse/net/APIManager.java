/*
 * Hands out Retrofit service proxies through one eagerly created singleton. Each getter sets a
 * base URL on a shared static Retrofit builder, attaches one lazily built OkHttp client and
 * creates the requested interface. As a result, every service shares the same interceptors,
 * timeouts and TLS setup. The no-argument getters fall back to the default hosts in
 * NetFunctionIdUtil.
 */
package com.galtelor.onlinecourse.net;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.galtelor.onlinecourse.net.service.CourseService;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIManager {

    private static APIManager apiManager = new APIManager();

    /**
     * Shared by every getter, which sets baseUrl and client again before each build, so each built
     * Retrofit keeps the URL it was built with.
     */
    private static Retrofit.Builder  builder = new Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    public static APIManager getInstance(){
        return apiManager;
    }

    private OkHttpClient httpClient;

    public CourseService getCourseService() {
        return getCourseService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP);
    }

    public CourseService getCourseService(String baseUrl) {
        return builder.baseUrl( baseUrl).client(getHttpClient()).build().create(CourseService.class);
    }

    public APIService getAPIService() {
        return getAPIService(NetFunctionIdUtil.NET_REQUEST_HTTP);
    }

    public APIService getAPIService(String baseUrl) {
        return builder.baseUrl( baseUrl).client(getHttpClient()).build().create(APIService.class);
    }

    private OkHttpClient getHttpClient() {
        // The client is created on the first service request and then reused by all later ones, so
        // the logging level is fixed at that moment from NEED_REQ_BODY_LOG.
        if (httpClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            if (NetFunctionIdUtil.NEED_REQ_BODY_LOG) {
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            } else {
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
            // Application interceptors run in the order added. Common headers are attached first,
            // so LogInterceptor and the later ones see the final request. Connect and read time
            // out after 30 s, and writes after 60 s.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .sslSocketFactory(HttpsUtil.getSSLSocketFactory(), HttpsUtil.getX509TrustManager())
                    .addInterceptor(new CommonParamsInterceptor())
                    .addInterceptor(new LogInterceptor())
                    .addInterceptor(new RetryInterceptor(3))
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);
            httpClient = builder.build();
        }
        return httpClient;
    }

    /**
     * Builds a socket factory from a freshly initialized set of default trust managers. Any setup
     * failure, such as an unknown algorithm, surfaces as an unchecked RuntimeException.
     */
    public static SSLSocketFactory getUnsafeSslSocketFactory() {
        try {
            // server certificates are checked against the platform's default trust store
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Passing null key managers means no client certificate is offered during the
            // handshake.
            sslContext.init(null, trustManagers, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
