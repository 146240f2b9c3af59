/*
 * Runs blocking OkHttp calls on the calling thread through one shared client. The public methods
 * differ only in how they build the request (form POST, form DELETE, JSON POST, GET or multipart
 * POST), and all of them end in execute, which returns the body text or null. getInstance creates
 * the client once; it uses the HttpsUtil socket factory and trust manager, applies
 * CommonParamsInterceptor to every request, and has fixed timeouts. Because each call waits for
 * the answer, callers must stay off the Android main thread.
 */
package com.galtelor.onlinecourse.net;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 同步网络请求（在调用线程上执行），返回服务器应答的文本；网络错误或非 2xx 应答时返回 null
 */
public class NetHttpUtil {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    /**
     * Created on first use by getInstance and kept for the life of the process.
     */
    private static NetHttpUtil instance;

    private final OkHttpClient client;
    private final Gson gson = new Gson();

    private NetHttpUtil() {
        // Timeouts are 30 seconds to connect and to read and 60 seconds to write; the interceptor
        // runs on every call made through this client.
        client = new OkHttpClient.Builder()
                .sslSocketFactory(HttpsUtil.getSSLSocketFactory(), HttpsUtil.getX509TrustManager())
                .addInterceptor(new CommonParamsInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized NetHttpUtil getInstance() {
        if (instance == null) {
            instance = new NetHttpUtil();
        }
        return instance;
    }

    /** 表单 POST 到默认地址 NET_REQUEST_HTTP */
    public String requestUnencrypted(Map<String, Object> paramsMap, String fuctionId) {
        return requestUnencrypted(NetFunctionIdUtil.NET_REQUEST_HTTP, paramsMap, fuctionId);
    }

    /** 表单 POST 到 baseUrl + fuctionId */
    public String requestUnencrypted(String baseUrl, Map<String, Object> paramsMap, String fuctionId) {
        // The URL is a plain concatenation with no separator added, so "x/" plus "y" gives "x/y"
        // while "x" plus "y" gives "xy"; one of the two parts must carry the slash.
        return normalPost(paramsMap, baseUrl + fuctionId);
    }

    /** 表单 POST */
    public String normalPost(Map<String, Object> paramsMap, String url) {
        return execute(new Request.Builder().url(url).post(formBody(paramsMap)).build());
    }

    /** 表单 DELETE */
    public String questionDelete(Map<String, Object> paramsMap, String url) {
        // OkHttp allows a body on DELETE, so the parameters travel as a form body rather than in
        // the URL.
        return execute(new Request.Builder().url(url).delete(formBody(paramsMap)).build());
    }

    /** JSON POST，参数表转为 JSON 对象 */
    public String jsonPost(Map<String, Object> paramsMap, String url) {
        return jsonPostForString(gson.toJson(paramsMap), url);
    }

    /** JSON POST，列表转为 JSON 数组 */
    public String jsonListPost(List<Object> list, String url) {
        return jsonPostForString(gson.toJson(list), url);
    }

    /** JSON POST，调用方给出 JSON 文本 */
    public String jsonPostForString(String json, String url) {
        return execute(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build());
    }

    /** GET baseUrl + functionUrl */
    public String getUnencrypted(String baseUrl, String functionUrl) {
        return execute(new Request.Builder().url(baseUrl + functionUrl).get().build());
    }

    /** FormData POST 到默认地址，参数与文件一起提交 */
    public String fileRequestUnencrypted(Map<String, Object> paramsMap, String fuctionId, List<File> fileList) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (paramsMap != null) {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                // Values follow the same rules as in formBody: null becomes an empty string and
                // anything else goes through String.valueOf.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        if (fileList != null) {
            for (File file : fileList) {
                // Every file goes under the same part name "file" with its own file name, so two
                // files give two parts both named file.
                builder.addFormDataPart("file", file.getName(), RequestBody.create(FILE, file));
            }
        }
        // Unlike requestUnencrypted, this method has no baseUrl overload, so the URL is always the
        // default address plus fuctionId.
        return execute(new Request.Builder().url(NetFunctionIdUtil.NET_REQUEST_HTTP + fuctionId).post(builder.build()).build());
    }

    private RequestBody formBody(Map<String, Object> paramsMap) {
        FormBody.Builder builder = new FormBody.Builder();
        if (paramsMap != null) {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                // Values go through String.valueOf, so Integer 3 becomes "3" and true becomes
                // "true"; a null value is sent as an empty string, so the key is kept.
                builder.add(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    private String execute(Request request) {
        // try-with-resources closes the response, releasing its connection, on every path
        // including the early return.
        try (Response response = client.newCall(request).execute()) {
            // An error status and a missing body both give null, just like a network failure, so
            // callers can't tell these cases apart from the return value.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
