/*
 * Receives the WeChat SDK's pay result by intent and passes it through handleIntent to onResp.
 * onResp relays it as a local broadcast and closes the screen. Every response closes the screen,
 * whether it is a pay result or not.
 */
package com.galtelor.onlinecourse.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;

/**
 * 微信支付结果回调页：微信付款后打开本页，结果以本地广播 PaymentOrderActivity.WX_SUCCESS_INTENT 送给付款页，
 * type 为 1 表示支付成功，其余（取消、失败）为 0，errCode 为微信的结果码。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeixinUtil.APP_ID);
        // If the SDK cannot handle the intent, no response will arrive, so the screen closes at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent() current when this instance is reused for a later
        // result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent result = new Intent(PaymentOrderActivity.WX_SUCCESS_INTENT);
            // ERR_OK maps to 1; a cancel or any error maps to 0, and the raw code travels
            // alongside in errCode.
            result.putExtra("type", resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0);
            result.putExtra("errCode", resp.errCode);
            // A local broadcast reaches only receivers registered inside this app's process, so
            // the paying screen must be registered for WX_SUCCESS_INTENT to see it.
            LocalBroadcastManager.getInstance(this).sendBroadcast(result);
        }
        finish();
    }
}
