/*
 * Lazily builds one Retrofit client and offers two requests. The first is an asynchronous POST of
 * a hand-built form body, with cached user credentials in headers, whose outcome is reported
 * through ResultCallback. The second is a blocking GET of categories. Gson converts both
 * responses.
 */
package com.galtelor.onlinecourse.http;

import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWork {
    private static GitHubService sGankApi;

    /**
     * Built on the first call and reused afterwards. Retrofit needs a base URL ending in "/" so
     * that the relative paths in GitHubService resolve under it, and BASE_URL ends that way.
     */
    private static GitHubService getGankApi() {
        if (sGankApi == null) {
            sGankApi = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(GitHubService.class);
        }
        return sGankApi;
    }

    /**
     * Joins the entries as key=value pairs separated by "&". For example, productType=1 and
     * pageSize=20 give "productType=1&pageSize=20", in HashMap iteration order.
     */
    private static StringBuffer getRequestData(Map<String, Object> params) {
        StringBuffer stringBuffer = new StringBuffer();    //拼接参数
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                stringBuffer.append(entry.getKey())
                        .append("=")
                        .append(entry.getValue())
                        .append("&");
            }
            // Drops the trailing "&". For an empty map the length is 0, so deleteCharAt(-1)
            // throws, the catch prints it, and an empty buffer is returned.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer;
    }

    /**
     * Each enqueued request ends in exactly one of these two calls.
     */
    public interface ResultCallback<T> {
        public void onSuccess(T result);
        public void onError(String errorStr);
    }


    public static void getGankCategories(final ResultCallback<managelistbean> resultCallback) {
        Map<String, Object> param = new HashMap<>();
        param.put("productType","1");
        param.put("pageSize",ConstantUtil.MAX_PAGE_SIZE+"");
        RequestBody body = null;
        try {
            // The form string is sent as UTF-8 bytes with a form-urlencoded content type.
            body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), getRequestData(param).toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The member id, phone number and token are read from the ACacheDataUtil singleton at call
        // time. On Android, Retrofit delivers these callbacks on the main thread.
        getGankApi().updateUserInfo("android",ACacheDataUtil.getInstance().getMemberId(), ACacheDataUtil.getInstance().getPhoneNum(), ACacheDataUtil.getInstance().getTokenId(), body).enqueue(new Callback<managelistbean>() {
            @Override
            public void onResponse(Call<managelistbean> call, Response<managelistbean> response) {
                managelistbean responseBody = response.body();
                // Retrofit also returns a null body for non-2xx responses, so HTTP errors end up
                // here as "body is null!".
                if (responseBody == null) {
                    resultCallback.onError("body is null!");
                } else {
                    resultCallback.onSuccess(responseBody);
                }
            }

            @Override
            public void onFailure(Call<managelistbean> call, Throwable t) {
                // Covers network and conversion failures; the message passed on may be null.
                resultCallback.onError(t.getMessage());
            }
        });
    }

    /**
     * 同步方法拿数据
     */
    public static Categories getGankCategoriesSync() throws IOException {
        // Blocks the calling thread, so it can't run on Android's main thread. It returns null for
        // a non-2xx response and throws IOException on network failure.
        return getGankApi().getCategories().execute().body();
    }

    public static final String BASE_URL = "https://gank.io/api/";
}
