/*
 * Confirms one purchase and pays for it. The static start helpers pack product type, id, price and
 * name plus optional order, activity, share-link, teacher, course and spec extras; initData reads
 * them back. initView draws the intent values, then getCourseInfo overwrites them with the
 * server's. Tapping pay opens BottomPayDialog and stores the chosen way in payWay. Without an
 * order id, insertShopping creates the order before payAction dispatches to alipay or wxPrepay.
 * Both paths end in updateShoppingStatus, which needs orderId and payWay set and closes the screen
 * on success.
 */
package com.galtelor.onlinecourse.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.decode.FinishListener;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.data.course.bean.MarkTeacherInfoEntity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.payment.adapter.PayInfoAreaAdapter;
import com.galtelor.onlinecourse.payment.adapter.PlannerCardAdapter;
import com.galtelor.onlinecourse.payment.model.CourseInfoEntity;
import com.galtelor.onlinecourse.payment.model.MspecEntity;
import com.galtelor.onlinecourse.payment.model.PlannerCourseRsp;
import com.galtelor.onlinecourse.payment.model.PlannerInfoEntity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.payment.view.BottomPayDialog;
import com.galtelor.onlinecourse.result.UpdateWxPrePayAppBean;
import com.galtelor.onlinecourse.thirdPartyUtils.OrderInfoUtil2_0;
import com.galtelor.onlinecourse.thirdPartyUtils.PayResult;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.vip.model.VipTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 确认订单并支付：商品信息来自 getPlannerCourseInfo，没有订单号时先下单（insertShopping），
 * 再用支付宝（payWay 0）或微信（payWay 2）付款；付款结果回来后更新订单状态（updateShoppingStatus）。
 * 微信的结果由 wxapi.WXPayEntryActivity 以本地广播 WX_SUCCESS_INTENT 送回，type 为 1 表示已付款。
 */
public class PaymentOrderActivity extends CommonBaseActivity {

    /**
     * Registered in initData and unregistered in onDestroy, so a result broadcast sent while the
     * screen is gone is not received.
     */
    public static final String WX_SUCCESS_INTENT = "com.galtelor.onlinecourse.WX_PAY_RESULT";

    // 支付宝支付业务：入参app_id
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    // 商户私钥，pkcs8格式
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    /**
     * Used for signing only when RSA2_PRIVATE is empty; alipay stops with an alert when both keys
     * are empty.
     */
    public static final String RSA_PRIVATE = "";
    /**
     * The what code of the message the Alipay worker thread sends to MyHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The payWay values payAction acts on; any other value makes it do nothing.
     */
    private static final int PAY_ALIPAY = 0;
    private static final int PAY_WECHAT = 2;

    /**
     * ButterKnife fills these fields, which is why they are package-private rather than private.
     */
    @BindView(R.id.id_view_pager)
    ViewPager id_view_pager;
    @BindView(R.id.id_tab_layout)
    TabLayout id_tab_layout;
    @BindView(R.id.cl_planner)
    ConstraintLayout cl_planner;
    @BindView(R.id.id_recycler_goods_info)
    RecyclerView id_recycler_goods_info;
    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    @BindView(R.id.rl_payment_planner)
    RelativeLayout rl_payment_planner;
    @BindView(R.id.rl_payment_amount)
    RelativeLayout rl_payment_amount;
    @BindView(R.id.id_view_pay)
    CardView id_view_pay;
    @BindView(R.id.cl_course_info)
    ConstraintLayout cl_course_info;
    @BindView(R.id.id_iv_self_support)
    ImageView id_iv_self_support;
    @BindView(R.id.id_tv_org_name)
    TextView id_tv_org_name;
    @BindView(R.id.id_iv_img)
    ImageView id_iv_img;
    @BindView(R.id.id_tv_course_name)
    TextView id_tv_course_name;
    @BindView(R.id.id_tv_price)
    TextView id_tv_price;
    @BindView(R.id.id_tv_old_price)
    TextView id_tv_old_price;
    @BindView(R.id.address_layout)
    LinearLayout address_layout;
    @BindView(R.id.tv_buy_tips)
    TextView tv_buy_tips;
    @BindView(R.id.cl_mark_teacher_info)
    ConstraintLayout cl_mark_teacher_info;
    @BindView(R.id.iv_teacher_img)
    ImageView iv_teacher_img;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_teacher_price)
    TextView tv_teacher_price;

    /**
     * Issues the course-info and WeChat prepay requests; order creation and status updates bypass
     * it and call APIManager directly.
     */
    private final OrderPresenter orderPresenter = new OrderPresenter();
    private PayInfoAreaAdapter goodsInfoAdapter;

    /**
     * Copied from the intent once in initData. price, productName and orderId are later
     * overwritten by server answers (setCourseInfo, insertShopping), and payment uses whatever
     * they hold at that moment.
     */
    private String productType;
    private String productId;
    private String productName;
    private String price;
    /**
     * Empty means no order yet: the first payment attempt creates one, and later attempts in the
     * same screen reuse it.
     */
    private String orderId;
    private String activityId;
    private String shareLinkId;
    private String markTeacher;
    private String courseId;
    private String specRouteId;
    private String teacherName;
    private String mspecJson;

    /**
     * -1 until the pay dialog reports a choice; updateShoppingStatus reads it again to pick
     * payType.
     */
    private int payWay = -1;
    /**
     * Created in initData; it receives Alipay results from the worker thread on the main looper.
     */
    private MyHandler myHandler;

    /**
     * Plain purchase: there is no order id, so paying creates the order.
     */
    public static void start(Context context, String productType, String productId, String price, String productName) {
        context.startActivity(newIntent(context, productType, productId, price, productName));
    }

    /**
     * 订单已经建好（orderId），直接付款
     */
    public static void start(Context context, String productType, String productId, String price, String productName, String orderId) {
        Intent intent = newIntent(context, productType, productId, price, productName);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * With orderId set, paying skips order creation; activityId still goes to the course-info
     * request.
     */
    public static void start(Context context, String productType, String productId, String price, String productName,
                             String orderId, String activityId, String shareLinkId) {
        Intent intent = newIntent(context, productType, productId, price, productName);
        intent.putExtra("orderId", orderId);
        intent.putExtra("activityId", activityId);
        intent.putExtra("shareLinkId", shareLinkId);
        context.startActivity(intent);
    }

    /**
     * 活动价购买：没有订单号，付款时由本页下单
     */
    public static void start(Context context, String productType, String productId, String price, String productName,
                             String activityId, boolean isActivity, String shareLinkId) {
        Intent intent = newIntent(context, productType, productId, price, productName);
        // With isActivity false the activity id is left out of both the course-info request and
        // the order.
        if (isActivity) {
            intent.putExtra("activityId", activityId);
        }
        intent.putExtra("shareLinkId", shareLinkId);
        context.startActivity(intent);
    }

    /**
     * 开通会员：商品为该会员的第一档价格
     */
    public static void start(Context context, String productType, VipTypeBean vipTypeBean) {
        // With a null or empty price list, the product id and price go out as empty strings, and
        // showPrice then leaves the price text untouched.
        String priceId = "";
        String payMoney = "";
        List<VipTypeBean.PriceListBean> priceList = vipTypeBean.getPriceList();
        if (priceList != null && !priceList.isEmpty()) {
            // Only tier 0 is used; for example, a list of three tiers still buys the first.
            priceId = priceList.get(0).getPriceId();
            payMoney = priceList.get(0).getPayMoney();
        }
        // The price id travels as productId, so both the course-info request and the order send it
        // under that key.
        context.startActivity(newIntent(context, productType, priceId, payMoney, vipTypeBean.getVipName()));
    }

    /**
     * Like the order-plus-share-link start, but without an activity id.
     */
    public static void startShareLink(Context context, String productType, String productId, String price, String productName,
                                      String orderId, String shareLinkId) {
        Intent intent = newIntent(context, productType, productId, price, productName);
        intent.putExtra("orderId", orderId);
        intent.putExtra("shareLinkId", shareLinkId);
        context.startActivity(intent);
    }

    /**
     * 单课（选老师）：mspecJson 为规格列表（MspecEntity 的 JSON），显示在商品信息里
     */
    public static void startFor20(Context context, String productId, String productType, String specRouteId, String courseName,
                                  String teacherName, String mspecJson, String remark, String minPrice) {
        // The minimum price is shown until course info replaces it; specRouteId is sent with the
        // order.
        Intent intent = newIntent(context, productType, productId, minPrice, courseName);
        intent.putExtra("specRouteId", specRouteId);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("mspecJson", mspecJson);
        intent.putExtra("remark", remark);
        context.startActivity(intent);
    }

    /**
     * 组合课：specsId 为所选套餐
     */
    public static void startFor40(Context context, String productType, String specsId, String courseId) {
        // Price and name start empty and are filled only by the course-info answer; the specs id
        // goes out as productId.
        Intent intent = newIntent(context, productType, specsId, "", "");
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    /**
     * 资料带批改老师：markTeacher 为所选老师 id（未选为 null）
     */
    public static void startFromTeacher(Context context, String productType, String productId, String price, String productName,
                                        String activityId, String markTeacher) {
        Intent intent = newIntent(context, productType, productId, price, productName);
        intent.putExtra("activityId", activityId);
        // A null markTeacher stays null and is left out of the order body by the empty check in
        // insertShopping.
        intent.putExtra("markTeacher", markTeacher);
        context.startActivity(intent);
    }

    /**
     * The extras every start variant sets; initData reads the same keys back.
     */
    private static Intent newIntent(Context context, String productType, String productId, String price, String productName) {
        Intent intent = new Intent(context, PaymentOrderActivity.class);
        intent.putExtra("productType", productType);
        intent.putExtra("productId", productId);
        intent.putExtra("price", price);
        intent.putExtra("productName", productName);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_payment_order;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        productType = intent.getStringExtra("productType");
        productId = intent.getStringExtra("productId");
        productName = intent.getStringExtra("productName");
        price = intent.getStringExtra("price");
        orderId = intent.getStringExtra("orderId");
        activityId = intent.getStringExtra("activityId");
        shareLinkId = intent.getStringExtra("shareLinkId");
        markTeacher = intent.getStringExtra("markTeacher");
        courseId = intent.getStringExtra("courseId");
        specRouteId = intent.getStringExtra("specRouteId");
        teacherName = intent.getStringExtra("teacherName");
        mspecJson = intent.getStringExtra("mspecJson");
        myHandler = new MyHandler(this);
        // Registered before any payment can begin, so a WeChat result cannot arrive before the
        // receiver is in place.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxPayReceiver, new IntentFilter(WX_SUCCESS_INTENT));
    }

    @Override
    protected void initView() {
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("确认订单");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        goodsInfoAdapter = new PayInfoAreaAdapter(this);
        id_recycler_goods_info.setLayoutManager(new LinearLayoutManager(this));
        id_recycler_goods_info.setAdapter(goodsInfoAdapter);
        if (!TextUtils.isEmpty(mspecJson)) {
            // Gson throws on malformed JSON, and that is not caught here. The teacher name is
            // appended as one more label and value row so it shows with the specs.
            List<MspecEntity> mspecList = new Gson().fromJson(mspecJson, new TypeToken<List<MspecEntity>>() {
            }.getType());
            if (!TextUtils.isEmpty(teacherName)) {
                mspecList.add(new MspecEntity("老师", teacherName));
            }
            // These rows are replaced later if the course-info answer carries its own non-empty
            // list.
            goodsInfoAdapter.setData(mspecList);
        }
        // Optional sections start hidden; setCourseInfo shows each one only when the answer has
        // data for it.
        cl_planner.setVisibility(View.GONE);
        rl_payment_planner.setVisibility(View.GONE);
        cl_mark_teacher_info.setVisibility(View.GONE);
        address_layout.setVisibility(View.GONE);
        tv_buy_tips.setVisibility(View.GONE);
        id_tv_old_price.setVisibility(View.GONE);
        id_tv_course_name.setText(productName);
        // The intent price is shown first, so the screen has a figure while getCourseInfo is in
        // flight.
        showPrice(price);
        getCourseInfo();
    }

    private void showPrice(String payPrice) {
        // Empty or null prices leave the current text; for example, "12.5" shows as ￥12.5.
        if (!TextUtils.isEmpty(payPrice)) {
            id_tv_price.setText(String.format("￥%s", payPrice));
        }
    }

    /**
     * 课程信息、规格、老师和购买须知
     */
    private void getCourseInfo() {
        // Arguments go to the presenter unchanged, with markTeacher and activityId possibly null.
        orderPresenter.getPlannerCourseInfo(productId, productType, 1, markTeacher, activityId, new DataRequestCallBack<PlannerCourseRsp>() {
            @Override
            public void onSuccessful(PlannerCourseRsp courseRsp) {
                // Skipped once the screen is finishing, so late answers do not touch the views of
                // a closing activity.
                if (courseRsp != null && !isFinishing()) {
                    setCourseInfo(courseRsp);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // Failures without a message stay silent and keep the intent values on screen.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastHelper.showToast(PaymentOrderActivity.this, errorMsg);
                }
            }
        });
    }

    private void setCourseInfo(PlannerCourseRsp courseRsp) {
        CourseInfoEntity courseInfo = courseRsp.getCourseInfo();
        if (courseInfo != null) {
            if (!TextUtils.isEmpty(courseInfo.getCourseName())) {
                // The server name replaces the intent name, and alipay later uses it as both
                // subject and body.
                productName = courseInfo.getCourseName();
                id_tv_course_name.setText(productName);
            }
            id_tv_org_name.setText(courseInfo.getOrgName());
            // skipMemoryCache makes Glide bypass its memory cache for this image.
            Glide.with(this).load(courseInfo.getCourseImage()).skipMemoryCache(true).into(id_iv_img);
            // An official flag of 1 picks one badge resource; any other value picks the other.
            id_iv_self_support.setImageResource(courseInfo.getOfficialFlag() == 1 ?
                    R.mipmap.ic_smate_self_operated : R.mipmap.ic_smate_auth);
            if (!TextUtils.isEmpty(courseInfo.getBuyTips())) {
                tv_buy_tips.setVisibility(View.VISIBLE);
                tv_buy_tips.setText(courseInfo.getBuyTips());
            }
        }
        // 应付价格 priceCouse，原价 courseInfo.price（两者都有时划线显示原价）
        if (!TextUtils.isEmpty(courseRsp.getPriceCouse())) {
            // Normalised to two decimals, e.g. "99" becomes "99.00" and "12.5" becomes "12.50".
            // Non-numeric text throws NumberFormatException. This figure is what gets charged and
            // sent as payMoney, unless insertShopping returns its own price.
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            price = decimalFormat.format(Double.parseDouble(courseRsp.getPriceCouse()));
            showPrice(price);
            if (courseInfo != null && !TextUtils.isEmpty(courseInfo.getPrice())) {
                id_tv_old_price.setVisibility(View.VISIBLE);
                id_tv_old_price.setText(String.format("￥%s", courseInfo.getPrice()));
                // Strike-through is OR-ed into the existing paint flags, so other flags are kept.
                id_tv_old_price.setPaintFlags(id_tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        if (courseRsp.getCourseInfoList() != null && !courseRsp.getCourseInfoList().isEmpty()) {
            // A non-empty server list replaces any spec rows set from mspecJson in initView.
            goodsInfoAdapter.setData(courseRsp.getCourseInfoList());
        }
        List<PlannerInfoEntity> plannerList = courseRsp.getPlannerList();
        if (plannerList != null && !plannerList.isEmpty()) {
            cl_planner.setVisibility(View.VISIBLE);
            rl_payment_planner.setVisibility(View.VISIBLE);
            // Planner cards go into the pager as an array, and the tab layout mirrors the pager's
            // pages.
            id_view_pager.setAdapter(new PlannerCardAdapter(getSupportFragmentManager(),
                    plannerList.toArray(new PlannerInfoEntity[0])));
            id_tab_layout.setupWithViewPager(id_view_pager);
        }
        MarkTeacherInfoEntity markTeacherInfo = courseRsp.getMarkTeacherInfo();
        if (markTeacherInfo != null) {
            cl_mark_teacher_info.setVisibility(View.VISIBLE);
            tv_teacher_name.setText(markTeacherInfo.getTeacherName());
            tv_teacher_price.setText(String.format("￥%s", markTeacherInfo.getTeacherPrice()));
            Glide.with(this).load(markTeacherInfo.getTeacherImageURL()).circleCrop().into(iv_teacher_img);
        }
    }

    @OnClick(R.id.id_view_pay)
    public void onViewClicked(View view) {
        if (view.getId() != R.id.id_view_pay) {
            return;
        }
        // The dialog shows the current price, which may already be the server-normalised value; a
        // null price shows as empty.
        BottomPayDialog payDialog = new BottomPayDialog(this, price == null ? "" : price);
        // Every choice reruns the flow: with no order yet it creates one first, otherwise it pays
        // the existing order with the newly chosen way.
        payDialog.setItemClickCallback(way -> {
            payWay = way;
            if (TextUtils.isEmpty(orderId)) {
                insertShopping();
            } else {
                payAction();
            }
        });
        payDialog.show();
    }

    /**
     * 下单，成功后用返回的订单号和价格付款
     */
    private void insertShopping() {
        // The progress dialog is dismissed in onNext or onError, whichever arrives.
        DialogMaker.showProgressDialog(this, "下单中...");
        JsonObject params = new JsonObject();
        params.addProperty("productId", productId);
        params.addProperty("productType", productType);
        // Optional ids are added only when non-empty, so null and "" both leave the key out of the
        // JSON body.
        if (!TextUtils.isEmpty(activityId)) {
            params.addProperty("activityId", activityId);
        }
        if (!TextUtils.isEmpty(shareLinkId)) {
            params.addProperty("shareLinkId", shareLinkId);
        }
        if (!TextUtils.isEmpty(markTeacher)) {
            params.addProperty("markTeacher", markTeacher);
        }
        if (!TextUtils.isEmpty(courseId)) {
            params.addProperty("courseId", courseId);
        }
        if (!TextUtils.isEmpty(specRouteId)) {
            params.addProperty("specRouteId", specRouteId);
        }
        // The JSON object is serialised by Gson and posted as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertShopping(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting one item is enough to receive the single order response;
                        // without a request, onNext would never be called.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result != null && result.isSuccess()) {
                            try {
                                // The data is re-serialised with fastjson and read back with
                                // org.json. For example, data {orderId:"A1", price:"9.90"} sets
                                // both fields and shows ￥9.90. A missing orderId throws before the
                                // assignment and shows the failure toast.
                                JSONObject jsonObject = new JSONObject(JSON.toJSONString(result.getData()));
                                orderId = jsonObject.getString("orderId");
                                // Price is optional in the answer; without it the displayed price
                                // stays and is what gets charged.
                                if (jsonObject.has("price")) {
                                    price = jsonObject.getString("price");
                                    showPrice(price);
                                }
                                Toast.makeText(PaymentOrderActivity.this, "下单成功，请选择方式付款", Toast.LENGTH_SHORT).show();
                                // Payment proceeds at once with the way already chosen in the
                                // dialog.
                                payAction();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(PaymentOrderActivity.this, "下单失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PaymentOrderActivity.this, "下单失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(PaymentOrderActivity.this, "下单失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void payAction() {
        // payWay must equal one of these constants; any other value, including the initial -1,
        // does nothing.
        if (payWay == PAY_ALIPAY) {
            alipay();
        } else if (payWay == PAY_WECHAT) {
            wxPrepay();
        }
    }

    /**
     * 微信预支付，拿到签名后调起微信；结果见 wxPayReceiver
     */
    private void wxPrepay() {
        DialogMaker.showProgressDialog(this, "付款中...");
        // The prepay fields are passed to WeixinUtil unchanged, except the numeric timestamp,
        // which is turned into a string.
        orderPresenter.getWxPrePayInfoWithApp(orderId, "APP", new DataRequestCallBack<UpdateWxPrePayAppBean>() {
            @Override
            public void onSuccessful(UpdateWxPrePayAppBean data) {
                DialogMaker.dismissProgressDialog();
                WeixinUtil.getInstance(PaymentOrderActivity.this).pay(data.getAppid(), data.getNoncestr(), data.getPartnerid(),
                        data.getPrepayid(), data.getSign(), String.valueOf(data.getTimestamp()), data.getPackageValue());
            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
                Toast.makeText(PaymentOrderActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void alipay() {
        // Without an app id or either private key nothing can be signed; both the button and
        // cancelling go to a FinishListener for this activity.
        if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Error: Missing \\\"APPID\\\" or \\\"RSA_PRIVATE\\\"");
            builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
            builder.setOnCancelListener(new FinishListener(this));
            builder.show();
            return;
        }
        // RSA2 signing is chosen whenever that key is non-empty; the other key is only a fallback.
        boolean rsa2 = RSA2_PRIVATE.length() > 0;
        JSONObject bizContent = new JSONObject();
        // The order fields go in here: price as the total, productName as subject and body, and
        // orderId as the trade number. A JSONException is only printed, which leaves a partly
        // filled object.
        try {
            bizContent.put("product_code", "QUICK_MSECURITY_PAY");
            bizContent.put("total_amount", price);
            bizContent.put("subject", productName);
            bizContent.put("body", productName);
            bizContent.put("out_trade_no", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Builds the parameter map, joins it into the query string and appends the signature,
        // giving "params&sign".
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2, bizContent.toString());
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String sign = OrderInfoUtil2_0.getSign(params, rsa2 ? RSA2_PRIVATE : RSA_PRIVATE, rsa2);
        final String orderInfo = orderParam + "&" + sign;
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands
        // its result map to MyHandler on the main looper.
        new Thread(() -> {
            PayTask alipay = new PayTask(PaymentOrderActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            myHandler.sendMessage(msg);
        }).start();
    }

    private final BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing type extra counts as 0, so only an explicit 1 updates the order.
            if (intent.getIntExtra("type", 0) == 1) {
                updateShoppingStatus();
            } else {
                Toast.makeText(PaymentOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Bound to the main looper, so Alipay results are handled on the UI thread; onDestroy removes
     * its queued messages.
     */
    private static class MyHandler extends Handler {
        private final PaymentOrderActivity activity;

        MyHandler(PaymentOrderActivity activity) {
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the result map posted by the Alipay worker thread, so the unchecked
                // cast matches.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 为 9000 表示支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    activity.updateShoppingStatus();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 付款后更新订单状态，成功后通知各页刷新购买状态并进入支付成功页
     */
    private void updateShoppingStatus() {
        // Guards against a broadcast or result arriving before any order exists.
        if (orderId == null) {
            return;
        }
        DialogMaker.showProgressDialog(this, "更新中...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        // Alipay maps to "1"; WeChat and any other value map to "2".
        jsonObject.addProperty("payType", payWay == PAY_ALIPAY ? "1" : "2");
        jsonObject.addProperty("periodNo", "");
        // payMoney is the current price text: the two-decimal server figure, or the price returned
        // with the order.
        jsonObject.addProperty("payMoney", price);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(jsonObject));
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
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            Toast.makeText(PaymentOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            // Sent locally before finishing, so receivers registered for this
                            // action learn of the purchase.
                            LocalBroadcastManager.getInstance(PaymentOrderActivity.this).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                            // The success page gets the int payWay (0 or 2) as payType, unlike the
                            // string payType sent to the server.
                            startActivity(new Intent(PaymentOrderActivity.this, PaymentSccuessActivity.class)
                                    .putExtra("orderId", orderId).putExtra("payMoney", price).putExtra("payType", payWay));
                            // RESULT_OK tells a caller that started this screen for a result that
                            // payment went through.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            // A refusal shows the server's message and keeps the screen open.
                            Toast.makeText(PaymentOrderActivity.this, baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(PaymentOrderActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initData and drops any queued Alipay result message.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxPayReceiver);
        myHandler.removeCallbacksAndMessages(null);
    }
}
