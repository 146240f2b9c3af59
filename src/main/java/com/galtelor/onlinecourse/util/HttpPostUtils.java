/*
 * Sends one multipart form POST and reports whether it succeeded. Each parameter becomes one form
 * part: a value that names an existing file is attached as that file's bytes, and anything else
 * goes as text. Headers are added as given. Any network or URL error is logged and turned into
 * false.
 */
package com.galtelor.onlinecourse.util;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One multipart POST for the player SDK's log and document upload: headers, and parameters
 * whose values are either text or the path of a file to attach. Runs in the caller's thread.
 */
public class HttpPostUtils {

    /**
     * One client serves all instances, so every upload shares its connection pool and threads
     * instead of building its own.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final Map<String, String> headers;
    private final Map<String, String> params;

    public HttpPostUtils(String url, Map<String, String> headers, Map<String, String> params) {
        this.url = url;
        this.headers = headers;
        this.params = params;
    }

    /** True when the server answered 2xx. */
    public boolean connPost() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean hasPart = false;
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is sent as empty text, and an empty value is never taken as a file.
                // Example: {"log": path of an existing file, "uid": "12"} gives a file part named
                // after that file and a text part uid=12.
                String value = e.getValue() == null ? "" : e.getValue();
                File file = new File(value);
                if (!value.isEmpty() && file.isFile()) {
                    body.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.parse("application/octet-stream")));
                } else {
                    body.addFormDataPart(e.getKey(), value);
                }
                hasPart = true;
            }
        }
        try {
            Request.Builder request = new Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        request.addHeader(e.getKey(), e.getValue());
                    }
                }
            }
            // With no parts, an empty body is posted instead, because the multipart builder
            // refuses to build without at least one part.
            request.post(hasPart ? body.build() : RequestBody.create(new byte[0], null));
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                return response.isSuccessful();
            }
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.e("HttpPostUtils", "upload failed: " + e.getMessage());
            return false;
        }
    }
}
