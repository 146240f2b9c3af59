/*
 * Fetches the OSS upload token from the app's HTTP API and hands it to a DataRequestCallBack. The
 * request body is a JSON object holding only the send time in milliseconds, built by hand from a
 * map. The call runs on a new thread, and its result is delivered on the Android main thread. A
 * response counts as a token only when the server reports success and includes data; anything
 * else, including a transport error, goes to onFailed.
 */
package com.galtelor.onlinecourse.oss;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class OSSPresenter {
    /**
     * Used only by getJsonStr, which serves the Object overload of getJsonRaw.
     */
    private final Gson mGson = new Gson();

    public void getOSSToken(final DataRequestCallBack<OSSTokenEntity> dataRequestCallBack) {
        Map<String, Object> map = new HashMap<>();
        // The time is stored as a String, so getStrByMap quotes it, e.g. {"sendUrlTime":"1234"}.
        map.put("sendUrlTime", (System.currentTimeMillis() + ""));
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.NET_REQUEST_HTTP).getOSSToken(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<OSSTokenEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Without a request the Subscriber would receive no onNext; one is enough
                        // for this single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<OSSTokenEntity> resultIData) {
                        if (resultIData.isSuccess() && resultIData.getData() != null) {
                            dataRequestCallBack.onSuccessful(resultIData.getData());
                        } else {
                            // An unsuccessful result or missing data is reported with an empty
                            // message.
                            dataRequestCallBack.onFailed("");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // getMessage() may be null, so onFailed can receive null here.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据传入的对象转为json字符串
     */
    private String getJsonStr(Object o) {
        String str = mGson.toJson(o);
        LogUtil.i("Request Params：" + str);
        return str;
    }

    /**
     * Parsed on first use and then shared by both getJsonRaw overloads.
     */
    private MediaType mediaType;

    /**
     * 根据传入的对象转为RequestBody
     */
    private RequestBody getJsonRaw(Object o) {
        if (mediaType == null) {
            mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        }
        return RequestBody.Companion.create(getJsonStr(o), mediaType);
    }

    /**
     * 根据传入的map转为RequestBody
     */
    private RequestBody getJsonRaw(Map<String, Object> map) {
        // Java picks this overload for Map arguments, so getOSSToken's map goes through
        // getStrByMap rather than Gson.
        if (mediaType == null) {
            mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        }
        return RequestBody.Companion.create(getStrByMap(map), mediaType);
    }

    /**
     * Writes one flat JSON object: String values get quotes, other values their toString(), keys
     * and values are appended as-is, and a null value becomes null. Example: a="x", n=3 gives
     * {"a":"x","n":3}, in HashMap iteration order.
     */
    private String getStrByMap(Map<String, Object> map) {
        StringBuilder mapJson = new StringBuilder();
        if (map != null && map.size() != 0) {
            int index = 0;
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                mapJson.append("\"");
                mapJson.append(entry.getKey());
                mapJson.append("\"");
                mapJson.append(":");
                if (entry.getValue() instanceof String) {
                    mapJson.append("\"");
                    mapJson.append(entry.getValue());
                    mapJson.append("\"");
                } else {
                    mapJson.append(entry.getValue());
                }
                // The comma goes after every entry but the last; index stands in for a position
                // the entry set does not give.
                if (index != map.size() - 1) {
                    mapJson.append(",");
                }
                index++;
            }
            // Braces are added only when an entry was written, so a null or empty map yields an
            // empty string rather than {}.
            mapJson.insert(0, "{").append("}");
        }
        LogUtil.i("Request Params：" + mapJson);
        return mapJson.toString();
    }
}
