/*
 * Wraps one WeChat OpenSDK client, registered with the app id on first use, and turns login, pay,
 * mini program and share calls into SDK requests. Every request goes through api.sendReq. Share
 * methods build a WXMediaMessage and pass it to send, which stamps a transaction id and maps the
 * scene. Thumbnails go through thumb, which lowers JPEG quality until the bytes fit a size cap.
 * Only shareUrlImageUrl works on its own thread, because it fetches its thumbnail with Glide
 * before sending.
 */
package com.galtelor.onlinecourse.thirdPartyUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信登录、分享、支付与小程序（微信 OpenSDK）。scene：0 发给好友，1 分享到朋友圈。
 * 登录与支付的结果由微信回调给应用；未安装微信时请求不会发出。
 */
public class WeixinUtil {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    private static final int THUMB_SIZE = 150;
    /**
     * The thumbnail byte cap that thumb aims for; thumb gives up at quality 10, even if the output
     * is still larger.
     */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    private static WeixinUtil instance;

    private final Context context;
    private final IWXAPI api;

    private WeixinUtil(Context context) {
        this.context = context.getApplicationContext();
        // The third argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WeixinUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeixinUtil(context);
        }
        return instance;
    }

    /** 微信登录授权 */
    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state comes back with the auth response, so the receiving side can tell that the reply
        // belongs to a login.
        req.state = "login";
        api.sendReq(req);
    }

    /** 微信支付（APP 支付） */
    public void pay(String appId, String nonceStr, String partnerId, String prepayId, String sign, String timeStamp) {
        // Fills packageValue with the fixed Sign=WXPay text; use the seven-argument form to pass
        // another value.
        pay(appId, nonceStr, partnerId, prepayId, sign, timeStamp, "Sign=WXPay");
    }

    public void pay(String appId, String nonceStr, String partnerId, String prepayId, String sign, String timeStamp, String packageValue) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.nonceStr = nonceStr;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.sign = sign;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        api.sendReq(req);
    }

    /** 打开小程序支付页，param 为已编码的订单参数 */
    public void miniProgramPay(String param) {
        // param is appended as is, so it must already be URL-encoded; an unencoded & or ? would
        // change the path's query.
        launchMiniProgram("pages/pay/pay?param=" + param);
    }

    /** 打开小程序关注页 */
    public void miniProgramFollow() {
        launchMiniProgram("pages/follow/follow");
    }

    private void launchMiniProgram(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = path;
        // Always opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** 分享文字 */
    public void share(String text, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        send("text", msg, scene);
    }

    /** 分享图片 */
    public void shareImag(Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 150 px wide and keeps the aspect ratio, so a 600x400 bitmap gives 150 *
        // 400 / 600 = 100 px high. Math.max guards against a zero width and against a height that
        // rounds down to 0.
        msg.thumbData = thumb(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true));
        send("img", msg, scene);
    }

    /** 分享链接，标题为链接本身 */
    public void shareUrl(String url, int scene) {
        // The url doubles as the title, and the description is empty.
        shareUrl(url, "", url, scene);
    }

    /** 分享链接 */
    public void shareUrl(String title, String url, int scene) {
        shareUrl(title, "", url, scene);
    }

    /** 分享链接 */
    public void shareUrl(String title, String description, String url, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        // The thumbnail is the app's launcher icon scaled to 150x150. decodeResource returns null
        // when the icon cannot be decoded as a bitmap, and then no thumbnail is set.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        if (icon != null) {
            msg.thumbData = thumb(Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true));
        }
        send("webpage", msg, scene);
    }

    /** 分享链接（参数顺序：链接、场景、标题、描述） */
    public void shareUrlTITLE(String url, int scene, String title, String description) {
        shareUrl(title, description, url, scene);
    }

    /** 分享链接，缩略图从 imageUrl 加载；加载失败时不带缩略图 */
    public void shareUrlImageUrl(final String url, final int scene, final String imageUrl, final String title, final String description) {
        // Runs on a new thread because Glide's submit().get() blocks until the image loads and may
        // not be called on the main thread.
        new Thread(() -> {
            WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
            msg.title = title;
            msg.description = description;
            try {
                Bitmap bitmap = Glide.with(context).asBitmap().load(imageUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
                msg.thumbData = thumb(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            send("webpage", msg, scene);
        }).start();
    }

    /** 把文件（本地路径）发给微信好友 */
    public void shareFileToWeiXin(String fileName, String filePath) {
        WXMediaMessage msg = new WXMediaMessage(new WXFileObject(filePath));
        msg.title = fileName;
        // Files always go to a chat, never to the timeline.
        send("file", msg, SendMessageToWX.Req.WXSceneSession);
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current millis tags each request. Two sends of the same type in
        // the same millisecond get the same id.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only 1 means the timeline; every other scene, unknown ones included, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] thumb(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Starts at full quality, and each extra pass drops 10 (100, 90, … 10), so there are at
        // most ten compressions. For example, 40 KB at 100 followed by 30 KB at 90 stops at 90.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_THUMB_BYTES && quality > 10) {
            // reset discards the previous attempt, so only the last compression is returned.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
