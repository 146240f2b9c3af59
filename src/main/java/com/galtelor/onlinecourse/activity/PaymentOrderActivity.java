/*
 * Lets the user choose one of three payment modes for an order described by the launching intent,
 * pays it, then reports the payment to the server. The single payMode field drives everything: the
 * row click listeners toggle it, refreshPayModeCheckBox and refreshConfirmPayBtn show it on
 * screen, the confirm button dispatches on it, and the status update turns it into a payType.
 * Alipay runs on a worker thread and its result comes back to the main thread through MyHandler.
 * WeChat first fetches prepay data from the server and hands it to WeixinUtil, and its outcome
 * arrives later through onNewIntent. Both success paths end in updateShoppingStatus.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.decode.FinishListener;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.thirdPartyUtils.OrderInfoUtil2_0;
import com.galtelor.onlinecourse.thirdPartyUtils.PayResult;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付订单
 */
public class PaymentOrderActivity extends Activity {

    private TextView mTitleTv;
    private TextView mOrderNameTv;
    private TextView mTotalPriceTv;
    private TextView mRemindPriceTv;
    private TextView mConfirmPayTv;
    private ImageView mAlipayImg;//勾
    private ImageView mBankCardImg;
    private ImageView mWeixinPayImg;
    private LinearLayout mAlipayLl;
    private LinearLayout mBankCardLl;
    private LinearLayout mWeixinPayLl;
    private String orderName;
    /**
     * totalPrice is what gets reported to the server as payMoney, while remindPrice is the amount
     * actually sent to Alipay as total_amount; both are replaced by the intent extras in initData.
     */
    private String totalPrice="";
    private String remindPrice="";
    private String orderId="";
    /**
     * Created in onCreate before any listener exists, so the Alipay worker thread always has a
     * handler to post its result to.
     */
    private MyHandler myHandler;

    /**
     * -1 means nothing is selected, which keeps the confirm button disabled; tapping the already
     * selected row sets the mode back to -1.
     */
    private int payMode=-1;//0为支付宝，1为银行卡，2为微信支付

    //下面的是支付宝所用的
    // 支付宝支付业务：入参app_id
    public static final String APPID = "YOUR_ALIPAY_APPID";
    // 商户私钥，pkcs8格式
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    // 商户私钥，RSA格式
    public static final String RSA_PRIVATE = "";
    /**
     * Tag placed in Message.what by the Alipay thread and matched in MyHandler.handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_payment_order);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Registered here and removed again in onDestroy.
        ActivityManager.addActivity(this);
        myHandler=new MyHandler(this);
        // initView must run first because initData and initListener dereference the view fields it
        // assigns.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        //支付宝栏点击
        mAlipayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with payMode 0, tapping this row gives -1, so all boxes are cleared and
                // the button is disabled; with payMode 2, it gives 0, so the WeChat box is cleared
                // and the Alipay box checked.
                if(payMode==0){
                    payMode=-1;
                }else {
                    payMode=0;
                }
                refreshPayModeCheckBox();
                refreshConfirmPayBtn();
            }
        });
        //银行卡栏点击
        mBankCardLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(payMode==1){
                    payMode=-1;
                }else {
                    payMode=1;
                }
                refreshPayModeCheckBox();
                refreshConfirmPayBtn();
            }
        });
        //微信支付栏点击
        mWeixinPayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(payMode==2){
                    payMode=-1;
                }else {
                    payMode=2;
                }
                refreshPayModeCheckBox();
                refreshConfirmPayBtn();
            }
        });
        //确定支付按钮点击
        mConfirmPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(payMode==0){//支付宝支付
                    alipay();
                }else if(payMode==2){//微信支付
                    // This progress dialog is dismissed in both callbacks of wxPrepay.
                    DialogMaker.showProgressDialog(PaymentOrderActivity.this,"付款中...");
                    wxPrepay();
                }else if(payMode==1){
                    Toast.makeText(PaymentOrderActivity.this,"银行卡支付",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //微信预支付
    private void wxPrepay() {
        Map<String,Object> params=new HashMap<>();
        // Only the order id is sent; the server answers with the signed prepay fields that
        // WeixinUtil needs.
        params.put("orderId",orderId);
        NetRequestHelper.request(params, NetFunctionIdUtil.UPDATE_WX_PREPAY, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // Callback work is posted to the UI thread, so the dialog and Toast calls run on
                // the main thread whichever thread the listener is invoked on.
                PaymentOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        if(response!=null){
                            JSONObject jsonObject= (JSONObject) response;
                            try {
                                String code= jsonObject.getString("code");
                                // Only code "200" with a complete msg object reaches pay(). A null
                                // response, any other code, or a missing field (which throws
                                // JSONException) falls through to the failure toast below.
                                if(code!=null&&code.equals("200")){
                                    JSONObject jsonObject1=jsonObject.getJSONObject("msg");
                                    String appid=jsonObject1.getString("appid");
                                    String noncestr=jsonObject1.getString("noncestr");
                                    String partnerid=jsonObject1.getString("partnerid");
                                    String prepayid=jsonObject1.getString("prepayid");
                                    String sign=jsonObject1.getString("sign");
                                    String timestamp=jsonObject1.getString("timestamp");
                                    WeixinUtil.getInstance(PaymentOrderActivity.this).pay(appid,noncestr,partnerid,prepayid,sign,timestamp);
                                    // Skips the failure toast once the WeChat request has been
                                    // handed off; the result comes back later through onNewIntent.
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Toast.makeText(PaymentOrderActivity.this,"支付失败，请重试",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailed(Object response) {
                PaymentOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        // Expects the failure response to be a String message; it is cast before
                        // being shown.
                        Toast.makeText(PaymentOrderActivity.this,(String)response,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    //支付宝支付
    private void alipay() {
        // Pays only when an app id is set and at least one private key is present. Otherwise it
        // shows a dialog whose OK button and cancel both use FinishListener, and it returns
        // without paying.
        if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Error: Missing \\\"APPID\\\" or \\\"RSA_PRIVATE\\\"");
            builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
            builder.setOnCancelListener(new FinishListener(this));
            builder.show();
            return;
        }
        // The RSA2 key is used whenever it is non-empty, and the RSA key otherwise. The same flag
        // goes to both the parameter builder and the signer, so the declared sign type matches the
        // key that signs.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        JSONObject bizContent=new JSONObject();
        try {

            bizContent.put("product_code","QUICK_MSECURITY_PAY");
            // The charged amount is remindPrice, not totalPrice.
            bizContent.put("total_amount",remindPrice);
            bizContent.put("subject",orderName);
            bizContent.put("body",orderName);
            bizContent.put("out_trade_no",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The signature is computed over this same params map, so any parameter change must be
        // made before both buildOrderParam and getSign.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2, bizContent.toString());
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String sign = OrderInfoUtil2_0.getSign(params, rsa2 ? RSA2_PRIVATE : RSA_PRIVATE, rsa2);
        // The final order string is the unsigned parameter string followed by the sign part,
        // joined with "&".
        final String orderInfo = orderParam + "&" + sign;


        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentOrderActivity.this);
                // payV2 blocks until the payment flow ends, which is why this runs on a separate
                // thread rather than the UI thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to the main thread, where MyHandler parses it.
                myHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * 支付完成后向服务器更新订单状态，成功后跳转到支付成功页面。
     */
    private void updateShoppingStatus(){
        DialogMaker.showProgressDialog(this,"更新中...");
        Map<String,Object> params=new HashMap<>();
        params.put("orderId",orderId);
        // Maps payMode 0 to payType "1", 1 to "3" and 2 to "2". With payMode -1 no payType key is
        // put at all.
        if(payMode==0){
            params.put("payType","1");
        }else if(payMode==1){
            params.put("payType","3");
        }else if(payMode==2){
            params.put("payType","2");
        }
        params.put("periodNo","");
        // Reports totalPrice, even though Alipay was charged remindPrice.
        params.put("payMoney",totalPrice);
        NetRequestHelper.request(params, NetFunctionIdUtil.UPDATE_SHOPPING_STATUS, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                PaymentOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(PaymentOrderActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
                        // The local broadcast lets other screens listening for this action refresh
                        // their purchase state.
                        LocalBroadcastManager.getInstance(PaymentOrderActivity.this).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                        // The success page receives the raw payMode int as payType, not the mapped
                        // string sent to the server. finish() follows, so going back does not
                        // return to this page.
                        startActivity(new Intent(PaymentOrderActivity.this, PaymentSccuessActivity.class).putExtra("orderId",orderId).putExtra("payMoney",totalPrice).putExtra("payType",payMode));
                        finish();

                    }
                });

            }

            @Override
            public void onFailed(Object response) {
                PaymentOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(PaymentOrderActivity.this,(String)response,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    /**
     * 向服务器更新订单状态，成功后关闭当前页面。
     */
    private void updateShoppingStatus2(){
        // Sends the same request as updateShoppingStatus. On success it shows a different toast
        // and only closes this page, without opening the success page.
        DialogMaker.showProgressDialog(this,"更新中...");
        Map<String,Object> params=new HashMap<>();
        params.put("orderId",orderId);
        if(payMode==0){
            params.put("payType","1");
        }else if(payMode==1){
            params.put("payType","3");
        }else if(payMode==2){
            params.put("payType","2");
        }
        params.put("periodNo","");
        params.put("payMoney",totalPrice);
        NetRequestHelper.request(params, NetFunctionIdUtil.UPDATE_SHOPPING_STATUS, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                PaymentOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(PaymentOrderActivity.this,"购买成功",Toast.LENGTH_SHORT).show();
                        LocalBroadcastManager.getInstance(PaymentOrderActivity.this).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                        finish();

                    }
                });

            }

            @Override
            public void onFailed(Object response) {
                PaymentOrderActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(PaymentOrderActivity.this,(String)response,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    private void refreshPayModeCheckBox() {
        // All three boxes are cleared first, so at most one is ever checked, and payMode -1 leaves
        // all of them unchecked.
        mAlipayImg.setBackgroundResource(R.drawable.icon_checkbox_unchecked);
        mBankCardImg.setBackgroundResource(R.drawable.icon_checkbox_unchecked);
        mWeixinPayImg.setBackgroundResource(R.drawable.icon_checkbox_unchecked);
        if(payMode==0){
            mAlipayImg.setBackgroundResource(R.drawable.icon_checkbox_checked);
        }else if(payMode==1){
            mBankCardImg.setBackgroundResource(R.drawable.icon_checkbox_checked);
        }else if(payMode==2){
            mWeixinPayImg.setBackgroundResource(R.drawable.icon_checkbox_checked);
        }
    }

    private void initData() {
        // getStringExtra returns null for a missing extra, which replaces the "" initial values.
        // The null checks below only protect the labels, so a missing id or price is still passed
        // into the requests as null.
        orderName=getIntent().getStringExtra("orderName");
        totalPrice=getIntent().getStringExtra("totalPrice");
        remindPrice=getIntent().getStringExtra("remindPrice");
        orderId=getIntent().getStringExtra("orderId");
        if(orderName!=null){
            mOrderNameTv.setText(orderName);
        }
        if(totalPrice!=null){
            mTotalPriceTv.setText("¥"+totalPrice);
        }
        if(remindPrice!=null){
            mRemindPriceTv.setText("¥"+remindPrice);
        }
    }

    private void initView() {
        mTitleTv=findViewById(R.id.title_tv);
        mTitleTv.setText("支付订单");
        mOrderNameTv=findViewById(R.id.order_name_tv);
        mTotalPriceTv=findViewById(R.id.total_price_tv);
        mRemindPriceTv=findViewById(R.id.remind_price_tv);
        mConfirmPayTv=findViewById(R.id.confirm_pay_tv);
        mAlipayImg=findViewById(R.id.alipay_img);
        mBankCardImg=findViewById(R.id.bank_card_img);
        mWeixinPayImg=findViewById(R.id.weixin_pay_img);
        mAlipayLl=findViewById(R.id.alipay_ll);
        mBankCardLl=findViewById(R.id.bank_card_ll);
        mWeixinPayLl=findViewById(R.id.weixin_pay_ll);

        // Called once here so the button starts disabled while payMode is -1.
        refreshConfirmPayBtn();

    }

    private void refreshConfirmPayBtn() {
        if(payMode==-1){
            mConfirmPayTv.setEnabled(false);
        }else {
            mConfirmPayTv.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing errCode extra reads as -1. Only 0 starts the status update; any other value is
        // ignored and the page stays as it is.
        int errCode=intent.getIntExtra("errCode",-1);
        if(errCode==0){
            updateShoppingStatus();
        }
    }
    /**
     * Holds the activity only through a WeakReference, and casts it back to PaymentOrderActivity
     * when a message arrives.
     */
    class MyHandler extends Handler{
        private WeakReference<Context> weakReference;
        public MyHandler(Context context){
            this.weakReference=new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Any open progress dialog is dismissed first, whatever the message.
            DialogMaker.dismissProgressDialog();
            PaymentOrderActivity activity=(PaymentOrderActivity)weakReference.get();
            switch (msg.what){
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Reports the payment to the server; that request opens the success page
                        // once it succeeds.
                        updateShoppingStatus();
                    } else {
                        // Uses the activity from the weak reference as the Toast context.
                        Toast.makeText(activity,"支付失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    }
}
