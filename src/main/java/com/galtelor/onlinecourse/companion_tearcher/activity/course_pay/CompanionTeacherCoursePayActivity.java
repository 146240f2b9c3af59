/*
 * Shows an order-confirmation screen for a chosen course and service, lets the user pick an
 * address and either a discount or a coupon, places the order, and hands payment to a WeChat or
 * Alipay mini program. Loading starts in initData, which calls onGetOrderInfo; its callback fills
 * the item list, builds the adapter and computes the total in setPayPrice. Each dialog choice
 * changes selectedDiscount or selectedCoupon and the item's couponOrDiscount mode, writes the list
 * back into mOrderConfirmInfoBean and recomputes the price. The buy button places the order, which
 * sets mPayOrderBean; the payment launchers then set isStartingMiniPay so that the next onResume
 * queries the order status once. mPayOrderBean must be set before getMiniPayParam or
 * getOrderStatus runs.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.course_pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.MyAddressActivity;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.databinding.ActivityCompanyTeacherCoursePayBinding;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.model.DiscountDetailEntity;
import com.galtelor.onlinecourse.module_me.presenter.PersonPresenter;
import com.galtelor.onlinecourse.module_me.view.CouponListDialog;
import com.galtelor.onlinecourse.module_me.view.DiscountListDialog;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.payment.model.MspecEntity;
import com.galtelor.onlinecourse.payment.model.ServiceMiniProgramPayReq;
import com.galtelor.onlinecourse.payment.model.ThirdOrderEntity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.payment.view.BottomPayDialog;
import com.galtelor.onlinecourse.result.GetOrderInfoListByCourseIDResult;
import com.galtelor.onlinecourse.result.PlaceOrderResultBean;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks itself for the back icon, the two address rows and the buy button, all registered
 * in initView.
 */
public class CompanionTeacherCoursePayActivity extends CommonBaseActivity implements View.OnClickListener{

    private ActivityCompanyTeacherCoursePayBinding binding;
    private CompanionTeacherCoursePayAdapter mCourseInfoAdapter;

    /**
     * Shared presenter used for three requests: loading the order items, placing the order and
     * polling the order status.
     */
    private CompanionTearchPresenter presenter=new CompanionTearchPresenter();

    /**
     * Filled from the address picker's result in onActivityResult; stays empty until the user
     * picks an address.
     */
    private String addressId = "";
    private int payMode=-1; //0：支付宝，2：微信

    /**
     * Set right after the app hands off to a payment app; onResume checks it to poll the order
     * status once, then resets it.
     */
    private boolean isStartingMiniPay=false;//是否在小程序支付

    private OrderPresenter orderPresenter =new OrderPresenter();

    private String mTeacherServiceID;
    private String mCourseServiceSelectID; //课程服务方式
    private String mCourseSelectID; //所选的课程ID

    /**
     * Whole load response; it is passed to onPlaceOrder, and the item list is written back into it
     * after every discount or coupon choice.
     */
    private GetOrderInfoListByCourseIDResult mOrderConfirmInfoBean;
    private List<GetOrderInfoListByCourseIDResult.OrderInfoListBean> mOrderCourseInfoList;

    private String associationsCycle = "";
    /**
     * Sent with the load request; items whose product type equals this "35" are treated as the
     * service item in setPayPrice and getMiniPayParam.
     */
    private String mProductType = "35";
    List<MspecEntity> infoList;
    /**
     * priceAll of the last loaded item with product type "35"; stays "0" if there is none, and is
     * added to a coupon's after-discount price.
     */
    private String mOrderServicePrice = "0";

    /**
     * Set only when onPlaceOrder succeeds; read later by getMiniPayParam and getOrderStatus.
     */
    private PlaceOrderResultBean mPayOrderBean;
    private BottomPayDialog payDialog;

    /**
     * Last non-null discount found while loading; it is the only real option the discount dialog
     * offers.
     */
    private DiscountDetailEntity discountDetail = null; //折扣优惠数据
    /**
     * Choosing a real discount in its dialog clears selectedCoupon, and choosing a non-null coupon
     * clears selectedDiscount; after loading, both can still be set from different items.
     */
    private DiscountDetailEntity selectedDiscount = null; //已选折扣优惠
    CouponEntity selectedCoupon = null; //已选优惠券

    //选择地址请求码
    int REQ_CODE_COMM_SET = 1;


    /**
     * The teacher id is stored under the "TeacherServiceID" key that initData reads back.
     */
    public static void start(Context mContext, String mCompanionTeacherID, String mCourseSelectID, String mCourseServiceSelectID) {
        Intent intent = new Intent(mContext, CompanionTeacherCoursePayActivity.class);
        intent.putExtra("TeacherServiceID", mCompanionTeacherID);
        intent.putExtra("CourseSelectID", mCourseSelectID);
        intent.putExtra("CourseServiceSelectID", mCourseServiceSelectID);
        mContext.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_company_teacher_course_pay;
    }

    @Override
    protected void initView() {
        // Inflates the layout returned by getContentViewId and keeps the binding for all later
        // view updates.
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.ivBack.setOnClickListener(this);
        binding.addressLl1.setOnClickListener(this);
        binding.addressLl2.setOnClickListener(this);
        binding.llBuy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Expects the three extras that start puts; getExtras() returns null for an intent
        // launched without them.
        mTeacherServiceID = getIntent().getExtras().getString("TeacherServiceID");
        mCourseServiceSelectID = getIntent().getExtras().getString("CourseServiceSelectID");
        mCourseSelectID = getIntent().getExtras().getString("CourseSelectID");

        // The list and the total price appear only in this request's success callback.
        onGetOrderInfo();
    }

    private void onGetOrderInfo() {
        presenter.onGetOrderInfoListByCourseId(mCourseSelectID, mProductType, mCourseServiceSelectID, new DataRequestCallBack<GetOrderInfoListByCourseIDResult>() {
            @Override
            public void onSuccessful(GetOrderInfoListByCourseIDResult resultBean) {
                mOrderConfirmInfoBean = resultBean;
                mOrderCourseInfoList = resultBean.getOrderInfoList();
                LogUtil.e("课程数据 - onSuccessful：" + mOrderCourseInfoList.size());
                // Later items overwrite earlier ones, so the discount, the coupon and the service
                // price each come from the last item that has them. An item preselects its
                // discount only when its mode is 2, and its coupon only when its mode is 1.
                for (int i = 0; i < mOrderCourseInfoList.size(); i++) {
                    if (mOrderCourseInfoList.get(i).getDiscountDetail() != null) {
                        discountDetail = mOrderCourseInfoList.get(i).getDiscountDetail();
                        mOrderCourseInfoList.get(i).getDiscountDetail().setChecked(true);
                        if(mOrderCourseInfoList.get(i).getCouponOrDiscount() == 2) selectedDiscount = discountDetail;
                    }
                    if(mOrderCourseInfoList.get(i).getCourseCoupon() != null && mOrderCourseInfoList.get(i).getCouponOrDiscount() == 1) {
                        selectedCoupon = mOrderCourseInfoList.get(i).getCourseCoupon();
                    }
                    if (mOrderCourseInfoList.get(i).getParamInfo().getProductType().equals("35")) mOrderServicePrice = mOrderCourseInfoList.get(i).getPriceAll();
                }
                LogUtil.e("课程数据 - onShowOrderCourse：");
                // The adapter must be built before the price is shown, so that the dialog
                // callbacks have an adapter to refresh.
                onShowOrderCourse();

                // Reads the first item, so the response must hold at least one item.
                infoList = resultBean.getOrderInfoList().get(0).getCourseInfoList();
                associationsCycle = resultBean.getOrderInfoList().get(0).getAssociationsCycle();
                setPayPrice();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(CompanionTeacherCoursePayActivity.this, message);
                LogUtil.e("课程数据 - onFailed：" + message);
            }
        });
    }

    /**
     * Starts from the response's overall priceAll and takes the mode from the last non-"35" item.
     * In mode 1, a coupon replaces the total: after-discount "150" plus service "100" gives
     * 250.00. In mode 2, the reduction is subtracted: priceAll "300" minus "50" gives 250.00.
     */
    private void setPayPrice() {
        String price = mOrderConfirmInfoBean.getPriceAll();
        // Double.valueOf throws on a null or non-numeric price string.
        double priceDouble = Double.valueOf(price);

        int couponOrDiscount = 0;
        for (int i = 0; i < mOrderCourseInfoList.size(); i++) {
            if (!mOrderCourseInfoList.get(i).getParamInfo().getProductType().equals("35")) couponOrDiscount = mOrderCourseInfoList.get(i).getCouponOrDiscount();
        }

        if (couponOrDiscount == 1 && selectedCoupon != null) {
            priceDouble = Double.valueOf(selectedCoupon.getAfterDiscountPrice()) + Double.valueOf(mOrderServicePrice);
        }

        if (couponOrDiscount == 2 && selectedDiscount != null && selectedDiscount.getReductionAmount() != null) {
            priceDouble -= Double.valueOf(selectedDiscount.getReductionAmount());
        }

        // Always shows two decimals, e.g. 99.5 becomes "99.50".
        DecimalFormat df = new DecimalFormat("0.00");
        String num = df.format(priceDouble);
        binding.tvTotalPrice.setText("￥" + num);
    }

    /**
     * Builds a new adapter on each call; item clicks pass the position on, so each dialog updates
     * that same list entry.
     */
    private void onShowOrderCourse() {
        LogUtil.e("课程数据：" + mOrderCourseInfoList.size());
        mCourseInfoAdapter = new CompanionTeacherCoursePayAdapter(mOrderCourseInfoList);
        binding.recyclerView.setAdapter(mCourseInfoAdapter);
        mCourseInfoAdapter.setOnItemClickListener(new CompanionTeacherCoursePayAdapter.OnItemClickListener() {
            @Override
            public void onItemDiscountClick(int position) {
                showDiscountListDialog(position);
            }

            @Override
            public void onItemCouponClick(int position) {
                // Coupons are requested by the clicked item's product id.
                getCouponInfo(mOrderCourseInfoList.get(position).getParamInfo().getProductId(), position);
            }
        });
    }

    //处理折扣优惠
    private void showDiscountListDialog(int position) {
        // Without a loaded discount there is nothing to offer, so only a toast is shown.
        if(discountDetail == null) {
            ToastHelper.showToastCenterLong(this, "无折扣优惠");
            return;
        }
        List<DiscountDetailEntity> infoList = new ArrayList<>();
        // The "-1" id marks the "no discount" entry; the callback below checks for it.
        DiscountDetailEntity cancelCoupon = new DiscountDetailEntity("-1", "不使用优惠");  //取消使用优惠
        infoList.add(cancelCoupon);
        discountDetail.setRightDesc("限时折扣 -￥" + discountDetail.getReductionAmount());
        infoList.add(discountDetail);
        if(selectedDiscount == null) LogUtil.e("优惠券 - selectedDiscount == null");
        // Preselects the current discount id, or "" when none is chosen.
        DiscountListDialog dialog = new DiscountListDialog(this, selectedDiscount == null ? "" : selectedDiscount.getDiscountId(), infoList);
        dialog.setClickCallback(data -> {
            // Choosing "-1" keeps this placeholder entity rather than null, and it is what
            // onPlaceOrder later receives. In that case the item's mode and selectedCoupon are
            // left unchanged.
            selectedDiscount = data;
            if (data.getDiscountId().equals("-1")) {
                mOrderCourseInfoList.get(position).getDiscountDetail().setChecked(false);
            } else {
                selectedCoupon = null;
                mOrderCourseInfoList.get(position).setCouponOrDiscount(2);
                mOrderCourseInfoList.get(position).getDiscountDetail().setChecked(true);
            }
            // Writing the list back lets onPlaceOrder see the changed mode and checked state
            // before the adapter and the price are refreshed.
            mOrderConfirmInfoBean.setOrderInfoList(mOrderCourseInfoList);
            mCourseInfoAdapter.notifyData(mOrderCourseInfoList);
            setPayPrice();
        });
        dialog.show();
    }

    private void getCouponInfo(String courseId, int position) {
        PersonPresenter person = new PersonPresenter();
        person.getCouponListByCourseId(courseId, new DataRequestCallBack<List<CouponEntity>>() {
            @Override
            public void onSuccessful(List<CouponEntity> result) {
                // The dialog opens only for a non-empty list; an empty or null list gives a toast
                // instead.
                if(result != null && result.size() > 0) {
                    //弹框让用户选择优惠券
                    showCouponListDialog(result, position);
                } else {
                    ToastHelper.showToastCenterLong(CompanionTeacherCoursePayActivity.this, "无可用优惠券");
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    private void showCouponListDialog(List<CouponEntity> infoList, int position) {
        // Preselects the current coupon id, or "" when none is chosen.
        CouponListDialog dialog = new CouponListDialog(this, selectedCoupon == null ? "" : selectedCoupon.getCouponId(), infoList);
        dialog.setClickCallback(data -> {
            // The dialog may return null; then the item's coupon is cleared, while
            // selectedDiscount and the item's mode stay as they were.
            selectedCoupon = data;
            if (data != null) {
                selectedDiscount = null;
                mOrderCourseInfoList.get(position).setCouponOrDiscount(1);
            }
            mOrderCourseInfoList.get(position).setCourseCoupon(selectedCoupon);
            mOrderConfirmInfoBean.setOrderInfoList(mOrderCourseInfoList);
            mCourseInfoAdapter.notifyData(mOrderCourseInfoList);
            setPayPrice();
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.address_ll1:
                goGetAddress();
                break;
            // Tapping the filled-in address reopens the picker.
            case R.id.address_ll2:
                goGetAddress();
                break;
            case R.id.ll_buy:
                onGetPayOrder();
                break;
        }
    }

    //生成订单
    private void onGetPayOrder() {
        if(selectedDiscount == null) LogUtil.e("支付 - selectedDiscount == null");
        else LogUtil.e("支付 - selectedDiscount != null:" + selectedDiscount.getDiscountId());
        if(selectedCoupon == null) LogUtil.e("支付 - selectedCoupon == null");
        else LogUtil.e("支付 - selectedCoupon != null:" + selectedCoupon.getCouponId());
        // Sends the whole confirmation bean together with both current selections; either may be
        // null.
        presenter.onPlaceOrder(mOrderConfirmInfoBean, selectedDiscount, selectedCoupon, new DataRequestCallBack<PlaceOrderResultBean>() {
            @Override
            public void onSuccessful(PlaceOrderResultBean resultBean) {
                mPayOrderBean = resultBean;
                // The payment dialog shows the server's total for the placed order, not the
                // locally computed one.
                showPaymentDialog(mPayOrderBean.getTotalPrice());
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(CompanionTeacherCoursePayActivity.this, message);
            }
        });
    }

    private void showPaymentDialog(String price) {
        payDialog = new BottomPayDialog(this, price);
        // The callback's type becomes payMode; goPayment acts only on 0 and 2, so any other value
        // does nothing.
        payDialog.setItemClickCallback(type -> {
            payMode = type;
            goPayment();
        });
        payDialog.show();
    }

    private void goPayment() {
        if (payMode == 0) {
            alipay();
        } else if (payMode == 2) {
            // The progress dialog is shown only for WeChat; onResume dismisses it on return.
            DialogMaker.showProgressDialog(this, "付款中...");
            wxPrepay();
        }
    }

    private void wxPrepay() {  //微信小程序支付
        try {
            // The JSON is URL-encoded once for WeChat; UTF-8 is a required charset in Java, so
            // this catch is not expected to run.
            WeixinUtil.getInstance(CompanionTeacherCoursePayActivity.this).miniProgramPay(URLEncoder.encode(getMiniPayParam(), "UTF-8"));
            isStartingMiniPay = true;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the mini-program request from cached login data and the placed order. Each returned
     * order detail is matched to a loaded item by product id; a "35" match fills serviceInfoList
     * and any other match fills courseInfoList, with later matches overwriting earlier ones. The
     * result is serialized to JSON with Gson.
     */
    private String getMiniPayParam() {
        ServiceMiniProgramPayReq req = new ServiceMiniProgramPayReq();
        req.setSatokenId(ACacheDataUtil.getInstance().getTokenId());
        req.setMemberId(ACacheDataUtil.getInstance().getMemberId());
        req.setPayMoney(mPayOrderBean.getTotalPrice());

        req.setOrderTradeNo(mPayOrderBean.getOrderTradeNo());
        req.setTotalPrice(mPayOrderBean.getTotalPrice());

        for (int i = 0; i < mPayOrderBean.getPlaceOrderDetails().size(); i++) { //下单返回的商品数据
            for (int j = 0; j < mOrderCourseInfoList.size(); j++) { //当前商品
                if (mOrderCourseInfoList.get(j).getParamInfo().getProductId().equals(mPayOrderBean.getPlaceOrderDetails().get(i).getProductId())) {
                    if (mPayOrderBean.getPlaceOrderDetails().get(i).getProductType().equals("35")) {
                        req.setServiceInfoList(mOrderCourseInfoList.get(j).getCourseInfoList());
                    } else {
                        req.setCourseInfoList(mOrderCourseInfoList.get(j).getCourseInfoList());
                    }
                }
            }
        }
        Gson gson = new Gson();
        return gson.toJson(req);
    }

    //支付宝支付
    private void alipay() {
        startAlipayMiniProgram();
        // The flag is set even if no app could open the link, so the next onResume still polls the
        // status.
        isStartingMiniPay = true;
    }

    /**
     * The JSON is encoded twice because it sits in the query of the page value, which is itself a
     * parameter of the outer link; one level of decoding leaves it still encoded for the page.
     */
    private void startAlipayMiniProgram() {
        String param = getMiniPayParam();
        try {
            param = URLEncoder.encode(getMiniPayParam(), "UTF-8");
            param = URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "alipays://platformapi/startApp?appId=ALIPAY_MINI_PROGRAM_APP_ID&page=pages/payNew/index?orderInfo=" + param;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // 确认有可处理该链接的应用
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }


    private void goGetAddress() {
        Intent intent = new Intent(CompanionTeacherCoursePayActivity.this, MyAddressActivity.class);
        // The "needBack" flag is set so the picker returns the chosen address to this screen.
        intent.putExtra("needBack", true);//是否从支付页面添加或者选择地址
        startActivityForResult(intent, REQ_CODE_COMM_SET);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this screen's request code with RESULT_OK, and it relies on the returned
        // intent carrying extras.
        if (REQ_CODE_COMM_SET == requestCode) {
            if (RESULT_OK == resultCode) {
                Bundle bundle = data.getExtras();
                String name = bundle.getString("name");
                String tel = bundle.getString("tel");
                String address = bundle.getString("address");
                addressId = bundle.getString("addressId");
                Log.d("intent with bundle", " setting succ");
                // Hides the empty-address row and shows the filled one; name and phone are joined
                // with no separator.
                binding.addressLl1.setVisibility(View.GONE);
                binding.addressLl2.setVisibility(View.VISIBLE);
                binding.nametelTxt.setText(name + tel);
                binding.addressTxt.setText(address);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a payment app triggers a single status query; ordinary resumes, such as
        // coming back from the address picker, skip it because the flag is false.
        if(isStartingMiniPay) {
            DialogMaker.dismissProgressDialog();
            getOrderStatus();
            isStartingMiniPay = false;
        }
    }

    private void getOrderStatus() {
        DialogMaker.showProgressDialog(CompanionTeacherCoursePayActivity.this, "更新中...");
        presenter.getOrderStatusByOrderTradeNo(mPayOrderBean.getOrderTradeNo(), new DataRequestCallBack<ThirdOrderEntity>() {
            @Override
            public void onSuccessful(ThirdOrderEntity result) {
                DialogMaker.dismissProgressDialog();
                // Only status 4 counts as success and closes the screen; any other status, or a
                // failed request, shows a failure toast and keeps the screen open.
                if(result.getOrderStatus() == 4) {
                    ToastHelper.showToastCenterLong(CompanionTeacherCoursePayActivity.this,"支付成功");
                    finish();
                } else {
                    ToastHelper.showToastCenterLong(CompanionTeacherCoursePayActivity.this,"购买失败");
                }
            }

            @Override
            public void onFailed(String message) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(CompanionTeacherCoursePayActivity.this,"购买失败");
            }
        });
    }
}
