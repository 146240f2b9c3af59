/*
 * Shared base for presenters that turns request parameters into OkHttp JSON bodies. Objects go
 * through Gson, maps go through the hand-built getStrByMap, and plain strings are wrapped as they
 * are. All bodies share one lazily parsed JSON media type.
 */
package com.galtelor.onlinecourse.net;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.util.LogUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * presenter base
 */
public class BasePresenter {

    protected final Gson mGson = new Gson();
    /**
     * Parsed on first use by whichever body builder runs first, then reused by the rest.
     */
    protected MediaType mediaType;

    /**
     * Serializes with the shared Gson, which omits null fields by default, and returns the text
     * rather than a body.
     */
    protected String getJsonStr(Object params) {
        String body = mGson.toJson(params);
        LogUtil.i("Request Params：" + body);
        return body;
    }

    protected RequestBody getJsonRaw(Object params) {
        if (mediaType == null) {
            mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        }
        return RequestBody.Companion.create(getJsonStr(params), mediaType);
    }

    /**
     * With a null or empty map, this produces a body with no content at all.
     */
    protected RequestBody getJsonRaw(Map<String, Object> params) {
        if (mediaType == null) {
            mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        }
        return RequestBody.Companion.create(getStrByMap(params), mediaType);
    }

    protected RequestBody getJsonRawList(Map<String, Object> params) {
        if (mediaType == null) {
            mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        }
        // Wraps the single map object as a one-element JSON array, so {"a":1} becomes [{"a":1}].
        // An empty or null map gives [].
        return RequestBody.Companion.create("[" + getStrByMap(params) + "]", mediaType);
    }

    /**
     * A String argument resolves to this overload rather than getJsonStr(Object), so the text is
     * sent verbatim instead of being Gson-quoted. This path also skips logging.
     */
    protected RequestBody getJsonStr(String params) {
        if (mediaType == null) {
            mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        }
        return RequestBody.Companion.create(params, mediaType);
    }

    /**
     * Builds JSON by hand. String values are quoted and escaped, and other values are appended
     * as their string form, so null becomes a bare null. For example, a="x" and n=2 give
     * {"a":"x","n":2}. A null or empty map yields an empty string, not "{}".
     */
    protected String getStrByMap(Map<String, Object> naramsMap) {
        StringBuilder builder = new StringBuilder();
        if (naramsMap != null && naramsMap.size() != 0) {
            int i = 0;
            for (Map.Entry<String, Object> entry : naramsMap.entrySet()) {
                builder.append("\"");
                builder.append(entry.getKey());
                builder.append("\":");
                if (entry.getValue() instanceof String) {
                    builder.append(mGson.toJson(entry.getValue()));
                } else {
                    builder.append(entry.getValue());
                }
                // Adds a comma after every entry but the last. The counter i tracks position
                // because the entry set has no index.
                if (i != naramsMap.size() - 1) {
                    builder.append(",");
                }
                i ++;
            }
            // Braces are added only after a nonempty loop, which is why an empty map stays an
            // empty string.
            builder.insert(0, "{").append("}");
        }
        LogUtil.i("Request Params：" + builder);
        return builder.toString();
    }

}
