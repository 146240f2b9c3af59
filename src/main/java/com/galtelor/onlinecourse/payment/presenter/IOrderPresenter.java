/*
 * Declares the asynchronous order and payment operations a presenter exposes. Each method returns
 * void and delivers its outcome through a DataRequestCallBack typed to the matching response
 * model. The operations cover planner course and order lookups, paged order listing, payment
 * creation, payment-status updates, app prepay info, third-party order status and refund
 * application, cancellation, amount and detail queries.
 */
package com.galtelor.onlinecourse.payment.presenter;

import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.payment.model.MyOrderRsp;
import com.galtelor.onlinecourse.payment.model.PaymentEntity;
import com.galtelor.onlinecourse.payment.model.PlannerCourseRsp;
import com.galtelor.onlinecourse.payment.model.PlannerOrderRsp;
import com.galtelor.onlinecourse.payment.model.RefundDetailEntity;
import com.galtelor.onlinecourse.payment.model.RefundMoneyEntity;
import com.galtelor.onlinecourse.payment.model.ThirdOrderEntity;
import com.galtelor.onlinecourse.result.UpdateWxPrePayAppBean;

public interface IOrderPresenter {

    void getPlannerCourseInfo(String mspecId, String plannerId, int type
            , String startTime, String endTime, DataRequestCallBack<PlannerCourseRsp> callBack);

    void getPlannerOrderInfo(String memberId, int type, DataRequestCallBack<PlannerOrderRsp> callBack);

    /**
     * The status arrives as an Integer through the callback.
     */
    void getOrderPlanStatus(String orderId, DataRequestCallBack<Integer> callBack);

    void getOrderList(int page, int size, DataRequestCallBack<MyOrderRsp> callBack);

    /**
     * Unlike applyRefund, this takes only the trade number and a remark, with no member, amount or
     * reason.
     */
    void simpleRefund(String orderTradeNo, String remark, DataRequestCallBack<String> callBack);

    void applyRefund(String orderTradeNo, String memberId, String money, String reason, String remark, DataRequestCallBack<String> callBack);

    /**
     * The payment amount is passed as a String, while the status is an int code.
     */
    void updatePaymentStatus(String tradeNo, String transactionId, String orderNumber, String paymentMoney,
                             int paymentStatus, String remark, String memberId, DataRequestCallBack<String> callBack);

    void getRefundMoney(String orderId, DataRequestCallBack<RefundMoneyEntity> callBack);

    void cancelRefund(String refundId, DataRequestCallBack<String> callBack);

    void getWxPrePayInfoWithApp(String dealNo, String payMoney, DataRequestCallBack<UpdateWxPrePayAppBean> callBack);

    void getThirdOrderStatus(String orderTradeNo, String transactionId, DataRequestCallBack<ThirdOrderEntity> callBack);

    void getRefundDetail(String refundId, String memberId, DataRequestCallBack<RefundDetailEntity> callBack);

    void paymentPlanner(int type, String memberId, String plannerId, String sdkTradeNo, int payType, String remark, DataRequestCallBack<PaymentEntity> callBack);

    /**
     * Extends paymentPlanner with a subject, an existing order trade number and coupon ids passed
     * together as one String.
     */
    void paymentPlannerOrder(int type, String memberId, String plannerId, String sdkTradeNo, String subject, int payType, String orderTradeNo, String couponIds, String remark, DataRequestCallBack<PaymentEntity> callBack);

}
