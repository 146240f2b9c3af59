/*
 * Shows one VIP membership tier with its name, power image, the user's avatar and status, a grid
 * of member rights and a horizontal strip of price options, and it sells the selected price. A buy
 * click opens a bottom dialog where the user picks Alipay or WeChat. Confirming posts an order,
 * and the reply feeds payAction: Alipay runs its SDK on a worker thread and posts the result to
 * MyHandler, while WeChat fetches prepay parameters and reports back through the local broadcast
 * receiver. insertShopping fills the shared fields orderId, orderName, totalPrice, remindPrice and
 * payMode, and the later payment steps and updateShoppingStatus read them, so an order must be
 * created before either payment path runs.
 */
package com.galtelor.onlinecourse.vip.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.decode.FinishListener;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.home.fragment.BaseHomeTabFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.payment.VipHistoryActivity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.question.widget.PagerGridSnapHelper;
import com.galtelor.onlinecourse.result.UpdateWxPrePayAppBean;
import com.galtelor.onlinecourse.thirdPartyUtils.OrderInfoUtil2_0;
import com.galtelor.onlinecourse.thirdPartyUtils.PayResult;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.vip.EquityDetailActivity;
import com.galtelor.onlinecourse.vip.UserNeedKnowActivity;
import com.galtelor.onlinecourse.vip.VipCenterActivity;
import com.galtelor.onlinecourse.vip.adapter.VipPayTypeAdapter;
import com.galtelor.onlinecourse.vip.adapter.VipRightsAdapter;
import com.galtelor.onlinecourse.vip.model.VipTypeBean;
import com.galtelor.onlinecourse.vip.view.MyHeaderView;
import com.galtelor.onlinecourse.web.VipWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class VipFragmentV2 extends BaseHomeTabFragment implements View.OnClickListener {

    /**
     * The what value that tags the Alipay result messages posted from the pay thread to MyHandler.
     * It is the only case handleMessage acts on.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 商户APPID
     */
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    /**
     * 商户私钥
     */
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";

    public static final String RSA_PRIVATE = "";
    private ImageView powerImg;
    private TextView vip_name;
    private TextView buyButton;
    private TextView count;
    private ImageView headImg;
    private MyHeaderView headerView;
    private TextView name;
    private TextView vip_bay_record;
    /**
     * The tier model that supplies the name, image, price list, rights list, validity and isVip
     * flag. initView and onCreateView read it without a null check, so it must be set before the
     * view is created.
     */
    private VipTypeBean vBean;
    private RecyclerView midFunctionRecview;
    private VipPayTypeAdapter mTypeAdapter;
    private TextView tv_buy;
    private SmartRefreshLayout smartRefreshLayout;
    private VipRightsAdapter mRightAdapter;
    private MaxRecyclerView vipGridRecview;
    private CheckBox alipay_check;
    private CheckBox wechat_check;

    /**
     * The only path that sets vBean. The fragment then builds all of its content from this model.
     */
    public VipFragmentV2(VipTypeBean model) {
        vBean = model;
    }

    public VipFragmentV2() {

    }

    /**
     * The order of steps matters. The layout is inflated first because every findViewById below
     * goes through view. initView must run before vip_name.setText because initView assigns
     * vip_name. The handler is created before any payment can post a result, and the receiver is
     * registered before the user can start a WeChat payment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initClick();
        myHandler = new MyHandler(mContext.get());
        LocalBroadcastManager.getInstance(mContext.get()).registerReceiver(homeMainReceiver,
                new IntentFilter(PaymentOrderActivity.WX_SUCCESS_INTENT));
        reLoadData();
        vip_name.setText(vBean.getVipName());
        return view;
    }

    /**
     * Receives the WeChat payment outcome. A missing "type" extra reads as 0 and is ignored, so
     * only type 1 triggers the server status update for the current orderId.
     */
    BroadcastReceiver homeMainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                updateShoppingStatus();
            }
        }
    };

    /**
     * Unregisters the receiver registered in onCreateView, so the pair spans the fragment's whole
     * life rather than the view's.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext.get()).unregisterReceiver(homeMainReceiver);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    /**
     * Callback that updateShoppingStatus runs once the server confirms the payment.
     */
    public interface OnResumeListener {
        void onResume();
    }

    OnResumeListener onResumeListener;
    private WebView mWebView;

    /**
     * tv_buy is looked up before initPersonView because that method writes the validity or
     * non-member text into it. The power image is loaded as a bitmap with Glide's memory cache
     * bypassed.
     */
    private void initView() {
        powerImg = view.findViewById(R.id.powerImg);
        Glide.with(mContext.get()).asBitmap().load(vBean.getPowerImage()).skipMemoryCache(true).into(powerImg);
        vip_name = view.findViewById(R.id.vip_name);
        buyButton = view.findViewById(R.id.buy_button);
        tv_buy = view.findViewById(R.id.tv_buy);

        initPersonView();
        initVipGrid();
        initPriceTypeView();
        paypay_check = view.findViewById(R.id.paypay_check);
        // The agreement box keeps its state in papap. Each click flips the flag and pushes it back
        // into the box, so the two always match. showBuyDialog reads the box and refuses to open
        // while it is unchecked.
        paypay_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                papap = !papap;
                paypay_check.setChecked(papap);
            }
        });
    }

    private boolean papap = false;

    /**
     * Configures a WebView with JavaScript, DOM storage, wide viewport and zoom without on-screen
     * controls, then loads the tier's powerImage URL. ServiceWebViewClient blocks navigation, so
     * the view stays on that one page.
     */
    private void initWebView() {
        mWebView = view.findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(-1);
        // 文件操作权限设置
        settings.setAllowFileAccess(true);
        // 这个是关键的代码，否则WebView不会响应JavaScript的执行函数
        settings.setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // 开启 database storage API 功能
        settings.setDatabaseEnabled(true);
        // 打开支持缩放的选项
        mWebView.getSettings().setSupportZoom(true);
        // 内置的显示缩放按钮
        mWebView.getSettings().setBuiltInZoomControls(true);
        // 隐藏显示缩放按钮
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        // 设置是否自适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置UTF-8
        settings.setDefaultTextEncodingName("UTF-8");

        mWebView.setWebViewClient(new ServiceWebViewClient());
        mWebView.setDrawingCacheEnabled(true);
        mWebView.loadUrl(vBean.getPowerImage());
    }

    private CheckBox paypay_check;

    /**
     * Keeps the two dialog boxes mutually exclusive and maps the choice to payMode: true means
     * Alipay (0) and false means WeChat (2).
     */
    private void setCheckState(boolean c) {
        alipay_check.setChecked(c);
        wechat_check.setChecked(!c);
        payMode = c ? 0 : 2;
    }

    /**
     * The price options sit in a one-row horizontal grid, and PagerGridSnapHelper snaps scrolling
     * to whole pages. Picking a price only relabels the buy button through checkBuyButton. The
     * selected price is read again later, when the dialog is shown and the order is posted.
     */
    private void initPriceTypeView() {
        midFunctionRecview = view.findViewById(R.id.pay_type_recview);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext.get(), 1, GridLayoutManager.HORIZONTAL, false);
        midFunctionRecview.setLayoutManager(linearLayoutManager);
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(midFunctionRecview);
        mTypeAdapter = new VipPayTypeAdapter(mContext.get());
        midFunctionRecview.setAdapter(mTypeAdapter);
        mTypeAdapter.setListener(new VipPayTypeAdapter.onClickListener() {
            @Override
            public void onClick(VipTypeBean.PriceListBean t) {
                checkBuyButton();
            }
        });

        mTypeAdapter.setData(vBean.getPriceList());


    }

    /**
     * Only the exact string "1" in isVip counts as a member, and "1".equals also sends a null flag
     * to the non-member branch. The avatar and name come from the cached current user. If no user
     * is cached, both stay at their layout defaults, and any exception while loading them is
     * swallowed so the header still shows.
     */
    private void initPersonView() {


        if ("1".equals(vBean.getIsVip())) {
            tv_buy.setText("有效期至" + vBean.getValidTime());
            view.findViewById(R.id.little_vip_icon).setVisibility(View.VISIBLE);
        } else {
            tv_buy.setText("当前暂未开通1998会员");
            view.findViewById(R.id.little_vip_icon).setVisibility(View.INVISIBLE);
        }
        count = view.findViewById(R.id.count);
        count.setText(vBean.getCount());
        headImg = view.findViewById(R.id.headImg);
        name = view.findViewById(R.id.name);
        vip_bay_record = view.findViewById(R.id.vip_bay_record);
        MemberBean bean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        if (bean != null) {
            try {
                Glide.with(this).asBitmap().load(bean.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(headImg);
                name.setText(bean.getMemberName());
            } catch (Exception ignored) {
            }
        }

        RelativeLayout personInfo = view.findViewById(R.id.person_info);
    }

    /**
     * The label is built from the selected price's payMoney. For example, with payMoney "98" a
     * member sees "¥98   立即续费" and a non-member sees "¥98   开通会员".
     */
    private void checkBuyButton() {
        if ("1".equals(vBean.getIsVip())) {
            buyButton.setText("¥" + mTypeAdapter.getSelectedPriceBean().getPayMoney() + "   立即续费");
        } else {
            buyButton.setText("¥" + mTypeAdapter.getSelectedPriceBean().getPayMoney() + "   开通会员");

        }
    }

    /**
     * Converts dp to pixels by scaling with the display density and adding 0.5 before the int cast
     * truncates, which rounds to the nearest pixel. For example, 16 dp at density 2.75 gives 44.0
     * + 0.5 = 44.5, which becomes 44. If the lookup throws, the raw value is returned unscaled.
     */
    private int dp2Pix(Context context, float f) {
        try {
            return (int) (f * context.getResources().getDisplayMetrics().density + 0.5f);
        } catch (Exception e) {
            return (int) f;
        }
    }

    /**
     * The rights are laid out four per row. A tap passes the whole tier, serialized to JSON with
     * Gson, together with the tapped right's joinId to the equity detail screen.
     */
    private void initVipGrid() {
        vipGridRecview = view.findViewById(R.id.vip_grid_recview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext.get(), 4, GridLayoutManager.VERTICAL, false);
        vipGridRecview.setLayoutManager(gridLayoutManager);
        mRightAdapter = new VipRightsAdapter(mContext.get(), true);
        vipGridRecview.setAdapter(mRightAdapter);
        mRightAdapter.setData(vBean.getExclusiveList());
        mRightAdapter.setClickListener(new VipRightsAdapter.ClickListener() {
            @Override
            public void click(VipTypeBean.ExclusiveListBean bean) {
                String s = new Gson().toJson(vBean);
                EquityDetailActivity.start(mContext.get(), s, bean.getJoinId());
            }
        });

    }

    /**
     * Nothing opens until the agreement box is checked. A new dialog is built on every call, and
     * the alipay_check and wechat_check fields are repointed to that dialog's boxes.
     * insertShopping later reads alipay_check from them, so a dialog must have been shown before
     * an order can be placed.
     */
    private void showBuyDialog() {
        if (!paypay_check.isChecked()) {
            ToastHelper.showToast(mContext.get(), "请阅读并勾选协议");
            return;
        }
        ((Activity) mContext.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog watchDialog = new Dialog(mContext.get());
                View contentview = LayoutInflater.from(mContext.get())
                        .inflate(R.layout.dialog_buy_vip_check, null);
                alipay_check = contentview.findViewById(R.id.alipay_check);
                wechat_check = contentview.findViewById(R.id.wechat_check);
                alipay_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setCheckState(true);
                    }
                });
                wechat_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setCheckState(false);
                    }
                });

                // Confirming starts the order for the currently selected price id, then closes the
                // dialog. The payment flow continues from the network reply, not from the dialog.
                contentview.findViewById(R.id.confirm_pay)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v2) {
                                insertShopping(mTypeAdapter.getSelectedPriceBean().getPriceId());
                                watchDialog.dismiss();
                            }
                        });

                ImageView imgDismiss = contentview
                        .findViewById(R.id.img_dismiss);
                TextView price = contentview
                        .findViewById(R.id.price);

                // Shows the selected payMoney string as given, with no currency sign, unlike the
                // buy button.
                price.setText(mTypeAdapter.getSelectedPriceBean().getPayMoney());

                imgDismiss.setOnClickListener(v -> watchDialog.dismiss());

                watchDialog.setContentView(contentview);

                // Pins the dialog to the bottom and removes the decor padding. Together with the
                // MATCH_PARENT width below, this makes it span the full screen width.
                Window dialogWindow = watchDialog.getWindow();

                dialogWindow.setGravity(Gravity.BOTTOM);

                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

                WindowManager.LayoutParams p = dialogWindow.getAttributes();

                p.width = WindowManager.LayoutParams.MATCH_PARENT;

                dialogWindow.setAttributes(p);

                // Makes the window background transparent, so only the inflated layout's own
                // background is drawn.
                watchDialog.getWindow()
                        .setBackgroundDrawableResource(
                                android.R.color.transparent);

                watchDialog.show();
            }
        });

    }

    /**
     * Registers this fragment as the single click handler for the header and purchase controls.
     * onClick then dispatches on the view id.
     */
    private void initClick() {
        view.findViewById(R.id.read_me).setOnClickListener(this);
        view.findViewById(R.id.rl_sqhy).setOnClickListener(this);

        view.findViewById(R.id.buy_button).setOnClickListener(this);
        view.findViewById(R.id.tv_buy).setOnClickListener(this);
        view.findViewById(R.id.vip_bay_record).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.read_me:
                UserNeedKnowActivity.start(mContext.get());
                break;
            // The buy button and the validity text share the same action, so either one opens the
            // payment dialog.
            case R.id.buy_button:
            case R.id.tv_buy:
                showBuyDialog();
                break;
            case R.id.rl_sqhy:
                // Builds the member chart page URL from NG_BASE_URL with the tier's vipId, the
                // cached token and the cached member id as query values. The last argument passed
                // below tells the web screen whether the user is already a member, using the same
                // "1" rule as elsewhere.
                String url = NetFunctionIdUtil.NG_BASE_URL + "slider/memberEchart/index.html?vipId=" + vBean.getVipId() + "&&token=" + ACacheDataUtil
                        .getInstance().getTokenId() + "&&memberId=" + ACacheDataUtil.getInstance().getMemberId();
                VipWebviewActivity.startVipWebView(mContext.get(), url, "0", "", "1".equals(vBean.getIsVip()));
                break;
            case R.id.vip_bay_record:
                VipHistoryActivity.start(mContext.get());
                break;
            default:
                break;
        }
    }


    /**
     * The listener is stored unchecked. updateShoppingStatus calls it after a confirmed payment.
     */
    public void setOnResumeListener(OnResumeListener onResumeListener) {
        this.onResumeListener = onResumeListener;
    }

    /**
     * Returning true makes the WebView consume every navigation request itself, so taps on links
     * inside the loaded page load nothing.
     */
    private static class ServiceWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }

    }

    /**
     * Payment channel: -1 until chosen, 0 for Alipay and 2 for WeChat. Value 1 only shows a toast
     * in payAction. updateShoppingStatus maps these to the server's payType codes.
     */
    private int payMode = -1;

    /**
     * orderId is set only after the server accepts an order. updateShoppingStatus uses a null
     * orderId to ignore results that arrive before any order exists.
     */
    private String orderId;
    private String orderName;
    private String totalPrice;
    private String remindPrice;

    /**
     * Snapshots the selected price's name and amount and reads the channel from the dialog's
     * Alipay box: unchecked means WeChat. If the price has no name, the tier name is used instead.
     * The request body turns every map value into a string, so productId and productType are both
     * sent as JSON strings.
     */
    public void insertShopping(String goodId) {
        orderName = mTypeAdapter.getSelectedPriceBean().getPriceName();
        totalPrice = mTypeAdapter.getSelectedPriceBean().getPayMoney();
        remindPrice = mTypeAdapter.getSelectedPriceBean().getPayMoney();
        payMode = alipay_check.isChecked() ? 0 : 2;
        if (StringUtil.isEmpty(orderName)) {
            if (vBean != null) {
                orderName = vBean.getVipName();
            }
        }

        DialogMaker.showProgressDialog(mContext.get(), "下单中...");
        Map<String, Object> map = new HashMap<>();
        map.put("productId", goodId);
        map.put("productType", "11");
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            jsonObject.addProperty(entry.getKey(), entry.getValue() + "");
        }
        String data = new Gson().toJson(jsonObject);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, data);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertShopping(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for exactly one item, which is the single response this call
                        // produces.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> baseHttpResult) {
                        // A null result is handled like a failed one: the progress dialog is
                        // closed and a retry toast is shown.
                        if (baseHttpResult != null && baseHttpResult.isSuccess()) {
                            ((Activity) mContext.get()).runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                try {
                                    // The generic data object is re-serialized with fastjson and
                                    // parsed with org.json to read orderId and price. The server's
                                    // price then replaces both local amounts, so the payment and
                                    // the status update use the server's figure rather than the
                                    // one shown in the list. If either key is missing, the
                                    // JSONException skips payAction and no payment starts.
                                    JSONObject jsonObject = new JSONObject(JSON.toJSONString(baseHttpResult.getData()));
                                    orderId = jsonObject.getString("orderId");
                                    remindPrice = jsonObject.getString("price");
                                    totalPrice = jsonObject.getString("price");

                                    payAction();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            });
                        } else {
                            ((Activity) mContext.get()).runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                Toast.makeText(mContext.get(), "下单失败，请重试", Toast.LENGTH_SHORT).show();
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ((Activity) mContext.get()).runOnUiThread(() -> {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(mContext.get(), "下单失败，请重试", Toast.LENGTH_SHORT).show();

                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Dispatches on the payMode set in insertShopping. Only WeChat shows a progress dialog here.
     * wxPrepay's callbacks close it, and for Alipay MyHandler dismisses whatever progress dialog
     * is showing.
     */
    private void payAction() {
        if (payMode == 0) {
            alipay();
        } else if (payMode == 2) {
            DialogMaker.showProgressDialog(mContext.get(), "付款中...");
            wxPrepay();
        } else if (payMode == 1) {
            Toast.makeText(mContext.get(), "银行卡支付", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Requests the signed prepay parameters for this orderId with trade type "APP", then hands
     * them to WeixinUtil. The result is not returned here; a WeChat success reaches
     * updateShoppingStatus only through homeMainReceiver with type 1.
     */
    private void wxPrepay() {
        new OrderPresenter().getWxPrePayInfoWithApp(orderId, "APP", new DataRequestCallBack<UpdateWxPrePayAppBean>() {
            @Override
            public void onSuccessful(UpdateWxPrePayAppBean data) {
                DialogMaker.dismissProgressDialog();
                String appId = data.getAppid();
                String partnerId = data.getPartnerid();
                String nonceStr = data.getNoncestr();
                String prepayId = data.getPrepayid();
                String sign = data.getSign();
                String timeStamp = String.valueOf(data.getTimestamp());
                String packageValue = data.getPackageValue();
                WeixinUtil.getInstance(mContext.get()).pay(appId, nonceStr, partnerId, prepayId, sign, timeStamp, packageValue);


            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
                Toast.makeText(mContext.get(), "支付失败，请重试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * If the app id, or both signing keys, are empty, an error dialog is shown instead. Both OK
     * and cancel hand the host activity to FinishListener, and no payment starts.
     */
    private void alipay() {
        // 订单

        if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext.get());
            builder.setMessage("Error: Missing \\\"APPID\\\" or \\\"RSA_PRIVATE\\\"");
            builder.setPositiveButton(R.string.button_ok, new FinishListener((Activity) mContext.get()));
            builder.setOnCancelListener(new FinishListener((Activity) mContext.get()));
            builder.show();
            return;
        }

        // The order content uses remindPrice, which is the server price after insertShopping, as
        // total_amount. orderName fills both subject and body, and orderId becomes out_trade_no. A
        // JSONException leaves the content partly filled, but signing and payment still go ahead.
        JSONObject bizContent = new JSONObject();

        try {
            bizContent.put("product_code", "QUICK_MSECURITY_PAY");
            bizContent.put("total_amount", remindPrice);

            bizContent.put("subject", orderName);
            bizContent.put("body", orderName);
            bizContent.put("out_trade_no", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The true flag selects RSA2 both when building the parameter map and when signing. The
        // final order string is the encoded parameter string, an "&" and the signature part.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, true, bizContent.toString());
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String sign = OrderInfoUtil2_0.getSign(params, RSA2_PRIVATE, true);
        final String orderInfo = orderParam + "&" + sign;

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // posted to myHandler to get back to the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((Activity) mContext.get());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Processes payment results on the main thread. The context is held weakly and used only for
     * the failure toast. Every message first dismisses the progress dialog, whatever its type.
     */
    class MyHandler extends Handler {
        private WeakReference<Context> weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            DialogMaker.dismissProgressDialog();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw SDK map. Any status other than the one checked below,
                    // including cancellation, shows the failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        updateShoppingStatus();
                    } else {
                        Toast.makeText(weakReference.get(), "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    private MyHandler myHandler;

    /**
     * 更新订单状态
     */
    private void updateShoppingStatus() {
        // The early return covers a result that arrives with no order placed, such as a WeChat
        // broadcast when no order exists. A payMode outside 0, 1 and 2 sends an empty payType.
        // payMoney is totalPrice, which is the server price stored in insertShopping.
        if (orderId == null || totalPrice == null)
            return;

        DialogMaker.showProgressDialog(mContext.get(), "更新中...");
        String requestPayModel = "";
        if (payMode == 0)//支付宝
            requestPayModel = "1";
        else if (payMode == 1)//银联
            requestPayModel = "3";
        else if (payMode == 2)//微信
            requestPayModel = "2";

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("payType", requestPayModel);
        jsonObject.addProperty("periodNo", "");
        jsonObject.addProperty("payMoney", totalPrice);
        String data = new Gson().toJson(jsonObject);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, data);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateShoppingStatus(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // On success, two local broadcasts go out: a generic purchase refresh, and
                        // VIP_BROAD_INTENT with type 1 for the VIP center. Then the resume
                        // listener runs. On failure, the server's own message is shown.
                        if (baseHttpResult.isSuccess()) {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(mContext.get(), "支付成功", Toast.LENGTH_SHORT).show();
                            LocalBroadcastManager.getInstance(mContext.get()).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));

                            Intent intent = new Intent(VipCenterActivity.VIP_BROAD_INTENT);
                            intent.putExtra("type", 1);
                            LocalBroadcastManager.getInstance(mContext.get()).sendBroadcast(intent);
                            Toast.makeText((Activity) mContext.get(), "支付成功", Toast.LENGTH_SHORT).show();
                            onResumeListener.onResume();
                        } else {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(mContext.get(), baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void reLoadData() {
    }

    private void checkLiveColumn(String vipId) {}

    /**
     * The layout that onCreateView inflates. All the view ids looked up in this fragment must
     * exist in it.
     */
    @Override
    protected int getLayout() {
        return R.layout.fragment_vip_center_v2;
    }


}
