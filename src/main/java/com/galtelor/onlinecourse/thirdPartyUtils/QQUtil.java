/*
 * Keeps one QQ SDK client for login and sharing, tied to whichever screen last called getInstance
 * or login. login stores the screen and the handler, and the SDK later calls loginListener. That
 * listener records the openid on the client and posts the outcome to the stored handler through
 * send. Shares use the stored screen and a listener that ignores every outcome. release drops the
 * screen, the handler and the singleton, so the next getInstance builds a new client.
 */
package com.galtelor.onlinecourse.thirdPartyUtils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 登录与分享。登录结果以消息 2 发给登录页的 handler：arg1 为 1 时 obj 是 QQ 返回的 JSONObject，为 0 时表示失败。
 * 分享 type：0 分享给 QQ 好友，1 分享到 QQ 空间。
 */
public class QQUtil {

    public static final String APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Shared by every screen until release sets it back to null.
     */
    private static QQUtil instance;

    public Tencent mTencent;
    private Activity activity;
    private Handler handler;

    /** 登录回调，也交给 Tencent.onActivityResultData 处理登录页的返回 */
    public IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // Any reply that is not a JSONObject counts as failure. A reply without an openid
            // still counts as success, but the client's openid is left unchanged.
            if (response instanceof JSONObject) {
                String openId = ((JSONObject) response).optString("openid");
                if (openId.length() > 0) {
                    mTencent.setOpenId(openId);
                }
                send(1, response);
            } else {
                send(0, null);
            }
        }

        @Override
        public void onError(UiError error) {
            send(0, null);
        }

        @Override
        public void onCancel() {
            send(0, null);
        }

        @Override
        public void onWarning(int code) {
        }
    };

    private final IUiListener shareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int code) {
        }
    };

    /**
     * createInstance is given the application context, so the client holds the application rather
     * than this screen.
     */
    private QQUtil(Activity activity) {
        this.activity = activity;
        mTencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
    }

    /** 同一个实例跟随最近一次传入的页面，release 后重新创建 */
    public static synchronized QQUtil getInstance(Activity activity) {
        if (instance == null) {
            instance = new QQUtil(activity);
        }
        // Runs on every call, so a screen that calls later replaces the stored one; the Tencent
        // client itself is kept.
        instance.activity = activity;
        return instance;
    }

    public void login(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        // The answer arrives later on loginListener, which reads handler, so handler has to be
        // stored before this call, as it is here.
        mTencent.login(activity, "all", loginListener);
    }

    /** 分享应用 */
    public void share(int type) {
        // Needs a screen stored by getInstance or login since the last release, because after
        // release activity is null.
        share(activity.getString(R.string.app_name), NetFunctionIdUtil.NG_BASE_URL, type);
    }

    /** 分享链接 */
    public void share(String title, String url, int type) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", url);
        // Any type other than 1, unknown values included, shares to QQ friends.
        if (type == 1) {
            mTencent.shareToQzone(activity, params, shareListener);
        } else {
            mTencent.shareToQQ(activity, params, shareListener);
        }
    }

    /** 页面销毁时释放，不再持有页面 */
    public void release() {
        // Clearing instance makes the next getInstance create a fresh Tencent client. Code still
        // holding this object keeps a client with no screen and no handler.
        activity = null;
        handler = null;
        instance = null;
    }

    private void send(int result, Object obj) {
        // With no handler, because release ran or login was never called, the result is dropped
        // without notice.
        if (handler != null) {
            // Message what is 2; arg1 carries 1 or 0, and obj carries the reply or null.
            Message message = handler.obtainMessage(2);
            message.arg1 = result;
            message.obj = obj;
            handler.sendMessage(message);
        }
    }
}
