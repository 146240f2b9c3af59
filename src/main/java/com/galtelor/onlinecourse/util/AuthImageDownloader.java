/*
 * Hooks into Universal Image Loader's connection step so that every image request carries the
 * current login headers.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * 图片下载：带上登录用户的请求头，与接口请求相同（CommonParamsInterceptor）
 */
public class AuthImageDownloader extends BaseImageDownloader {

    public AuthImageDownloader(Context context) {
        super(context);
    }

    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection connection = super.createConnection(url, extra);
        // Both values are read on each request, so a new login applies to the next image without
        // rebuilding the downloader.
        connection.setRequestProperty("satoken", ACacheDataUtil.getInstance().getTokenId());
        connection.setRequestProperty("memberId", ACacheDataUtil.getInstance().getMemberId());
        return connection;
    }
}
