/*
 * Shares a web page link to QQ through the Tencent SDK, first fetching a thumbnail image off the
 * main thread. shareWebPage starts an AsyncTask that loads the image with Glide and re-encodes it
 * as JPEG under a size cap, then builds the share Bundle and calls shareToQQ back on the main
 * thread. A single instance is held in a static field together with a static Context, which must
 * be an Activity because doShare casts it. release clears the instance, so the next getInstance
 * call builds a new one.
 */
package com.galtelor.onlinecourse.thirdPartyUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

public class QQShareManager {
    private static QQShareManager instance;
    private Tencent mTencent;
    private static Context mContext;

    private static final int MAX_THUMB_SIZE = 32 * 1024; // 32KB

    private QQShareManager(Context context) {
        mContext = context;
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        Tencent.setIsPermissionGranted(true, Build.MODEL);
    }

    /**
     * Only the first call's context is kept; while an instance exists, later context arguments are
     * ignored.
     */
    public static synchronized QQShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new QQShareManager(context);
        }
        return instance;
    }



    public void shareWebPage(String title, String summary,
                             String targetUrl, String imageUrl) {
        GlideLoadTask task = new GlideLoadTask(title, summary, targetUrl, imageUrl);
        // The URL is passed as params[0] for the download, while the task's fields keep every
        // share value for onPostExecute.
        task.execute(imageUrl);
    }

    private class GlideLoadTask extends AsyncTask<String, Void, byte[]> {
        private String title;
        private String summary;
        private String targetUrl;
        private String imageUrl;

        GlideLoadTask(String title, String summary, String targetUrl, String imageUrl) {
            this.title = title;
            this.summary = summary;
            this.targetUrl = targetUrl;
            this.imageUrl = imageUrl;
        }

        @Override
        protected byte[] doInBackground(String... params) {
            String imageUrl = params[0];
            // With no URL nothing is downloaded, and the share goes out without the image keys.
            if (imageUrl == null || imageUrl.isEmpty()) {
                return null;
            }

            try {
                // get() blocks this background thread until Glide finishes, and SIZE_ORIGINAL
                // keeps the full dimensions, so only JPEG quality shrinks the result.
                Bitmap thumb = Glide.with(mContext)
                        .asBitmap()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();

                return compressBitmap(thumb);
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(byte[] imageData) {
            // Runs on the main thread; null data (no URL, a failed load or a null bitmap) still
            // shares, just without a thumbnail.
            doShare(title, summary, targetUrl, imageUrl, imageData);
        }
    }

    private byte[] compressBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // 质量调整逻辑
        int quality = 100;
        // Quality drops by 5 from 100 to a floor of 10, which is at most 18 re-encodes (95, 90,
        // ..., 10). The loop stops at 10 even if the output is still above 32768 bytes, so the
        // result can exceed the cap.
        while (baos.toByteArray().length > MAX_THUMB_SIZE && quality > 10) {
            baos.reset();
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        bitmap.recycle();
        return baos.toByteArray();
    }

    private void doShare(String title, String summary,
                         String targetUrl, String imageUrl, byte[] imageData) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", targetUrl);

        // Both image keys are added only when compression produced bytes.
        if (imageData != null) {
            params.putByteArray("imageLocalUrl", imageData);
            params.putString("imageUrl", imageUrl);
        }

        mTencent.shareToQQ((Activity)mContext, params, new ShareUiListener());
    }

    public static boolean isQQInstalled(Context context) {
        try {
            // getPackageInfo throws when the package is absent, and any exception is reported as
            // not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void release() {
        // 释放资源
        instance = null;
        mTencent = null;
    }

    /**
     * Static, so the toasts use the shared static mContext rather than an instance field.
     */
    private static class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(mContext, "登录失败: " + e.errorDetail, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(mContext, "取消登录", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onWarning(int i) {

        }
    }
}
