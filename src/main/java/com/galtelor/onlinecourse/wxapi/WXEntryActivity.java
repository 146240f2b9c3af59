/*
 * The WeChat SDK delivers its result to this activity by intent, and handleIntent dispatches it to
 * onResp. For a successful login, onResp sends the authorization code to the token endpoint
 * through WeixinNetworkUtil. The reply arrives as a message on the main-thread handler, which
 * reads the tokens, forwards them to LoginActivity and finishes.
 */
package com.galtelor.onlinecourse.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtelor.onlinecourse.im.login.LoginActivity;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinNetworkUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录回调页：微信授权（WeixinUtil.login）后打开本页，用授权码向微信换取 access_token，
 * 再把 openId、accessToken、refreshToken 交给已打开的登录页（LoginActivity.onNewIntent）。
 * 取消、拒绝授权或换取失败时只关闭本页；分享等其他结果也只关闭本页。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private IWXAPI api;

    /**
     * The handler runs on the main thread and reads the JSON from the message data under "result".
     * If any of the three fields is missing, the JSONException skips starting LoginActivity, but
     * the activity still finishes.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        try {
            JSONObject json = new JSONObject(msg.getData().getString("result"));
            Intent login = new Intent(this, LoginActivity.class);
            login.putExtra("openId", json.getString("openid"));
            login.putExtra("accessToken", json.getString("access_token"));
            login.putExtra("refreshToken", json.getString("refresh_token"));
            // CLEAR_TOP with SINGLE_TOP brings back an existing LoginActivity at the top and
            // delivers these extras to it instead of stacking a new one.
            login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(login);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        finish();
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeixinUtil.APP_ID);
        // An intent the SDK cannot handle closes the screen at once, since no onResp will follow.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current for the reused instance before the new result is
        // dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The cast to SendAuth.Resp is valid only because the type was checked as COMMAND_SENDAUTH
        // first. Any other type or error code skips the exchange and just closes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WeixinNetworkUtil.sendWxAPI(handler, String.format(
                    "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    WeixinUtil.APP_ID, APP_SECRET, ((SendAuth.Resp) resp).code), 11);
        } else {
            finish();
        }
    }
}
