/*
 * Forwards WeChat share requests to the WeixinUtil singleton, both built on the application
 * context. A web page share loads its thumbnail on a background thread inside WeixinUtil, so this
 * call returns before the share is actually sent.
 */
package com.galtelor.onlinecourse.thirdPartyUtils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 微信分享（网页、图片），scene：0 发给好友，1 分享到朋友圈
 */
public class WeChatShareManager {

    private static WeChatShareManager instance;

    private final Context context;

    private WeChatShareManager(Context context) {
        // Only the application context is kept, so the screen passed to getInstance is not held.
        this.context = context.getApplicationContext();
    }

    public static synchronized WeChatShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareManager(context);
        }
        return instance;
    }

    /** 分享网页，缩略图从 thumbUrl 加载 */
    public void shareWebPageToWechat(int scene, String url, String title, String description, String thumbUrl) {
        WeixinUtil.getInstance(context).shareUrlImageUrl(url, scene, thumbUrl, title, description);
    }

    /** 分享图片 */
    public void shareImageToWechat(int scene, Bitmap bitmap) {
        WeixinUtil.getInstance(context).shareImag(bitmap, scene);
    }
}
