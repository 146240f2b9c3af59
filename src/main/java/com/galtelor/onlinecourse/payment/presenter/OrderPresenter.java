/*
 * Wraps the app's order, payment and refund endpoints as callback-style calls. Each public method
 * builds its parameters, gets a service from APIManager by a NetFunctionIdUtil id, and subscribes
 * a Reactive Streams Subscriber to the stream that service returns. The request starts on a fresh
 * thread, and results arrive on the Android main thread, where the BaseHttpResult envelope is
 * unpacked into either onSuccessful or onFailed of the caller's DataRequestCallBack. Methods that
 * send a JSON body pass a parameter map through getJsonRaw, which serialises it by hand with
 * getStrByMap and tags it with a lazily created media type kept in a field. No call order is
 * required; the only state the calls share is that media type and the Gson instance.
 */
package com.galtelor.onlinecourse.payment.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.payment.model.MyOrderRsp;
import com.galtelor.onlinecourse.payment.model.PaymentEntity;
import com.galtelor.onlinecourse.payment.model.PlanOrderFlagEntity;
import com.galtelor.onlinecourse.payment.model.PlannerCourseRsp;
import com.galtelor.onlinecourse.payment.model.PlannerOrderRsp;
import com.galtelor.onlinecourse.payment.model.RefundAmountEntity;
import com.galtelor.onlinecourse.payment.model.RefundDetailEntity;
import com.galtelor.onlinecourse.payment.model.RefundDetailRsp;
import com.galtelor.onlinecourse.payment.model.RefundMoneyEntity;
import com.galtelor.onlinecourse.payment.model.RefundMoneyRsp;
import com.galtelor.onlinecourse.payment.model.ThirdOrderEntity;
import com.galtelor.onlinecourse.result.InsertStoreShoppingBean;
import com.galtelor.onlinecourse.result.UpdateWxPrePayAppBean;
import com.galtelor.onlinecourse.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Instances keep no per-request state: each method starts its own network call and reports back
 * only through the callback passed to it.
 */
public class OrderPresenter implements IOrderPresenter {
    /**
     * Parsed on the first body built and then reused for every later request body.
     */
    private MediaType mediaType;
    /**
     * Used only by getStrByMap to render String values as quoted, escaped JSON literals; numbers
     * and other objects bypass it.
     */
    private final Gson mGson = new Gson();

    /**
     * Fetches planner order info by member id and sends no JSON body.
     */
    @Override
    public void getPlannerOrderInfo(String memberId, int renewFlag, final DataRequestCallBack<PlannerOrderRsp> dataRequestCallBack) {
        // renewFlag is narrowed to 0 or 1 before sending: 1 stays 1, and any other value, such as
        // 2 or -1, goes out as 0. subscribeOn starts the request on a new thread for each call,
        // and observeOn moves every callback below onto the main thread, so the
        // DataRequestCallBack can update views directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getPlannerOrderInfo(memberId,renewFlag==1?1:0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<PlannerOrderRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under the Reactive Streams protocol no onNext arrives until demand is
                        // signalled, so without this request the response would never be
                        // delivered. One item matches the single response each call expects, and
                        // every subscriber in this class repeats this step.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<PlannerOrderRsp> response) {
                        // Both checks must hold, so a successful envelope with null data is also
                        // treated as a failure and the server message is passed on.
                        if (response.isSuccess()&&response.getData()!=null){
                            dataRequestCallBack.onSuccessful(response.getData());
                        }else {
                            dataRequestCallBack.onFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError covers transport and parsing failures; the throwable's message
                        // is forwarded as is and can be null for exceptions built without one.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * @param productId 商品ID
     * @param productType 商品类型
     * @param teacherId 老师Id
     * @param memberId 用户Id
     * @param renewFlag 是否是续订
     * @param shareLinkId 市场推广分享Id
     * */
    @Override
    public void paymentPlanner(int productType, String productId, String teacherId, String memberId, int renewFlag, String shareLinkId, final DataRequestCallBack<PaymentEntity> dataRequestCallBack) {
        // Body keys follow the server's field names. productType is boxed as an Integer, so
        // getStrByMap writes it as a JSON number, unlike paymentPlannerOrder, which sends it as a
        // string.
        Map<String,Object> map=new HashMap<>();
        map.put("productType",productType);
        map.put("productId",productId);
        map.put("teacherId",teacherId);
        map.put("memberId",memberId);
        // renewFlag is sent only when it equals 1; for any other value the key is left out of the
        // JSON entirely rather than sent as 0.
        if (renewFlag==1)
        map.put("renewFlag",renewFlag);
        // A null or empty shareLinkId is omitted, so the body carries the key only when there is
        // an id to report.
        if (!TextUtils.isEmpty(shareLinkId)){
            map.put("shareLinkId",shareLinkId);
        }
        // Shares the paymentPlannerCourse endpoint with paymentPlannerOrder; the two differ only
        // in which fields they put into the body and how they type them.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).paymentPlannerCourse(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<PaymentEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<PaymentEntity> paymentEntityBaseHttpResult) {
                        // Success here is decided by non-null data alone. The envelope's isSuccess
                        // flag is not consulted, so any response carrying data goes to
                        // onSuccessful, whatever its status flag says.
                        if (paymentEntityBaseHttpResult!=null&&paymentEntityBaseHttpResult.getData()!=null){
                            dataRequestCallBack.onSuccessful(paymentEntityBaseHttpResult.getData());
                        }else {
                            dataRequestCallBack.onFailed(paymentEntityBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改订单支付状态/
     * @param shoppingId 商城订单ID
     * @param orderId 商城订单ID
     * @param cashFee 支付金额
     * @param isPeriodOrder 是否是分期订单/
     * @param wxTransactionId 微信支付订单ID
     * @param wxOpenId 微信OpenId
     * */
    @Override
    public void updatePaymentStatus(final String shoppingId, String orderId, String cashFee, String totalFee, final int isPeriodOrder, final String wxTransactionId, String wxOpenId, final DataRequestCallBack<String> dataRequestCallBack) {
        // Values are passed as call arguments rather than as a JSON body. isPeriodOrder becomes
        // the Integer 1 only when it equals 1, and any other value is passed as null.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).updatePaymentStatus(shoppingId,orderId,cashFee,totalFee, isPeriodOrder==1?1:null,wxTransactionId,wxOpenId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult paymentEntityBaseHttpResult) {
                        // No payload type is declared for this envelope, so on success the caller
                        // receives the server's message text instead of data.
                        if (paymentEntityBaseHttpResult.isSuccess()){
                            dataRequestCallBack.onSuccessful(paymentEntityBaseHttpResult.getMessage());
                        }else {
                            dataRequestCallBack.onFailed(paymentEntityBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 获取我的订单列表
     * @param offset 页
     * @param limit 条数
     * @param dataRequestCallBack
     * */
    @Override
    public void getOrderList(int offset,int limit,final DataRequestCallBack<MyOrderRsp> dataRequestCallBack) {
        Map<String,Object> map=new HashMap<>();
        // offset is sent under the key pageNo and limit under pageSize, both as JSON numbers. For
        // example, offset 2 and limit 10 give a body holding "pageNo":2 and "pageSize":10, in
        // HashMap iteration order.
        map.put("pageNo",offset);
        map.put("pageSize",limit);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getMyOrderList(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MyOrderRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MyOrderRsp> myOrderBeanBaseHttpResult) {
                        // Only the status flag is checked, so onSuccessful may receive null data
                        // when the server reports success without a payload; callers must handle
                        // that.
                        if (myOrderBeanBaseHttpResult.isSuccess()){
                            dataRequestCallBack.onSuccessful(myOrderBeanBaseHttpResult.getData());
                        }else {
                            dataRequestCallBack.onFailed(myOrderBeanBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取老师课程信息
     * @param productId
     * @param productType
     * @param type
     * @param markTeacher
     * @param activityId 活动Id
     * @param dataRequestCallBack
     * */
    @Override
    public void getPlannerCourseInfo(String productId, String productType, final int type,String markTeacher, String activityId, final DataRequestCallBack<PlannerCourseRsp> dataRequestCallBack) {
        // productType arrives as a String and is written as a quoted JSON string, while type is an
        // int and is written as a bare number. For example, productType "3" and type 1 give
        // "productType":"3","type":1.
        Map<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("productId",productId);
        paramsMap.put("productType",productType);
        paramsMap.put("type",type);
        // markTeacher is added only when TextUtils.isEmpty is false, that is, when it is non-null
        // and has at least one character.
        if (!TextUtils.isEmpty(markTeacher)) {
            paramsMap.put("markTeacher",markTeacher);
        }

        // activityId is filtered through StringUtil.isEmpty rather than TextUtils, so the rule for
        // skipping it is whatever that helper defines.
        if (!StringUtil.isEmpty(activityId)) {
            paramsMap.put("activityId",activityId);
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getPlannerCourseOrder(getJsonRaw(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<PlannerCourseRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<PlannerCourseRsp> myOrderBeanBaseHttpResult) {
                        // As in getOrderList, only isSuccess is checked, so the PlannerCourseRsp
                        // handed to the caller can be null.
                        if (myOrderBeanBaseHttpResult.isSuccess()){
                            dataRequestCallBack.onSuccessful(myOrderBeanBaseHttpResult.getData());
                        }else {
                            dataRequestCallBack.onFailed(myOrderBeanBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 申请退款
     * @param shoppingId 商城订单ID
     * @param refundAmount 订单金额
     * @param refundReason 退款原因
     * @param refundExplain 退款解释
     * @param noteImage 说明照片Url
     * @param dataRequestCallBack
     * */
    @Override
    public void applyRefund(String shoppingId, String refundAmount, String refundReason, String refundExplain, String noteImage, final DataRequestCallBack<String> dataRequestCallBack) {
        Map<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("shoppingId",shoppingId);
        // refundAmount is parsed to a Double so that it is sent as a JSON number; for example,
        // "12.5" becomes 12.5. A null string throws NullPointerException and a non-numeric one
        // throws NumberFormatException on the calling thread, before any request is made.
        paramsMap.put("refundAmount",Double.valueOf(refundAmount));
        // The remaining keys are lower case (refundreason, refundexplain, noteimage) and must keep
        // exactly this spelling. Null values are written as JSON null by getStrByMap.
        paramsMap.put("refundreason",refundReason);
        paramsMap.put("refundexplain",refundExplain);
        paramsMap.put("noteimage",noteImage);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).applyRefund(getJsonRaw(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()){
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                        }else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 订单退款详情
     * @param orderId 订单号
     * @param userId 用戶id
     * */
    @Override
    public void getRefundDetail(String orderId, String userId, final DataRequestCallBack<RefundDetailEntity> dataRequestCallBack) {
        Map<String,Object> paramsMap=new HashMap<>();
        // The method's orderId is sent under the key shoppingId and userId under memberId.
        paramsMap.put("shoppingId",orderId);
        paramsMap.put("memberId",userId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getRefundDetail(getJsonRaw(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<RefundDetailRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<RefundDetailRsp> rsp) {
                        // Success requires the success flag, non-null data and a non-empty
                        // dataList. Only the first RefundDetailEntity in that list is delivered;
                        // any further entries are ignored.
                        if (rsp.isSuccess()&&rsp.getData()!=null){
                            if (rsp!=null){
                                // getData() is already known to be non-null from the outer check,
                                // so only the list itself needs testing here.
                                List<RefundDetailEntity> list = rsp.getData().getDataList();
                                if (list!=null&&list.size()>0){
                                    dataRequestCallBack.onSuccessful(list.get(0));
                                }else {
                                    // An absent or empty list is reported as a failure with no
                                    // server message attached.
                                    dataRequestCallBack.onFailed("");
                                }
                            }
                        }else {
                            dataRequestCallBack.onFailed(rsp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 支付老师课程
     */
    @Override
    public void paymentPlannerOrder(int productType, String productId, String teacherId, String memberId, String courseId, int courseType, String discountId, String couponId, String shareLinkId, final DataRequestCallBack<PaymentEntity> dataRequestCallBack) {
        Map<String,Object> params = new HashMap<>();
        // productType and courseType are turned into strings before they are inserted, so
        // getStrByMap quotes them; for example, productType 2 is sent as "productType":"2", not 2.
        params.put("productType",""+productType);
        params.put("productId",productId);
        params.put("teacherId",teacherId);
        params.put("memberId",memberId);
        params.put("courseId",courseId);
        params.put("courseType",""+courseType);
        // discountId and couponId are always put into the body; when either is null it is written
        // as JSON null rather than left out, unlike shareLinkId below.
        params.put("discountId",discountId);
        params.put("couponId",couponId);
        if (!TextUtils.isEmpty(shareLinkId)){
            params.put("shareLinkId",shareLinkId);
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).paymentPlannerCourse(getJsonRaw(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<PaymentEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<PaymentEntity> paymentEntityBaseHttpResult) {
                        // Only isSuccess decides the branch, so onSuccessful can receive a null
                        // PaymentEntity.
                        if (paymentEntityBaseHttpResult.isSuccess()){
                            if (paymentEntityBaseHttpResult!=null){
                                dataRequestCallBack.onSuccessful(paymentEntityBaseHttpResult.getData());
                            }
                        }else {
                            dataRequestCallBack.onFailed(paymentEntityBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getOrderPlanStatus(String orderId, final DataRequestCallBack<Integer> dataRequestCallBack) {
        // Passes orderId straight to getPlanOrder, with no JSON body.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getPlanOrder(orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<PlanOrderFlagEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<PlanOrderFlagEntity> rsp) {
                        // On success the callback receives only the status field of
                        // PlanOrderFlagEntity, not the whole entity.
                        if (rsp.isSuccess()&&rsp.getData()!=null){
                            if (rsp!=null){
                                dataRequestCallBack.onSuccessful(rsp.getData().getStatus());
                            }
                        }else {
                            dataRequestCallBack.onFailed(rsp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelRefund(String orderId, final DataRequestCallBack<String> dataRequestCallBack) {
        // Takes orderId without a body; on success the server's message text is what reaches
        // onSuccessful.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).cancelRefund(orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()){
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                        }else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void simpleRefund(String orderId, String money, final DataRequestCallBack<String> dataRequestCallBack) {
        Map<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("shoppingId",orderId);
        // money stays a String here, so the amount goes out quoted, as in "refundAmount":"12.5",
        // unlike applyRefund, which sends a JSON number.
        paramsMap.put("refundAmount",money);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).simpleRefund(getJsonRaw(paramsMap))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()){
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                        }else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getRefundMoney(String orderId, final DataRequestCallBack<RefundMoneyEntity> dataRequestCallBack) {
        // Sends orderId without a JSON body.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getRefundMoney(orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<RefundMoneyRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<RefundMoneyRsp> baseHttpResult) {
                        // Success needs both the flag and non-null data; the caller then receives
                        // only the refundInfo part of RefundMoneyRsp.
                        if (baseHttpResult.isSuccess()&&baseHttpResult.getData()!=null){
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData().getRefundInfo());
                        }else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getThirdOrderStatus(String orderId,String tradeNo, final DataRequestCallBack<ThirdOrderEntity> dataRequestCallBack) {
        // Queries by order id and trade number. Whenever isSuccess holds, the data is passed on
        // even if it is null.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getThirdOrderStatus(orderId,tradeNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ThirdOrderEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ThirdOrderEntity> rsp) {
                        if (rsp.isSuccess()){
                            if (rsp!=null){
                                dataRequestCallBack.onSuccessful(rsp.getData());
                            }
                        }else {
                            dataRequestCallBack.onFailed(rsp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getWxPrePayInfoWithApp(String orderId, String tradeNo, final DataRequestCallBack<UpdateWxPrePayAppBean> dataRequestCallBack) {
        // Uses the UTILS_HTTP service id, while every other method here uses STORE_WEB_NEW_HTTP.
        // Success needs both the flag and non-null data.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.UTILS_HTTP).onUpdateWxPrePayApp(orderId,tradeNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<UpdateWxPrePayAppBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<UpdateWxPrePayAppBean> rsp) {
                        if (rsp.isSuccess()&&rsp.getData()!=null){
                            dataRequestCallBack.onSuccessful(rsp.getData());
                        }else {
                            dataRequestCallBack.onFailed(rsp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //查询你购买了多少金额的退款金额
    public void getRefundAmount(String shoppingId, final DataRequestCallBack<RefundAmountEntity> dataRequestCallBack) {
        // Follows the same pattern as getRefundMoney but hands the whole RefundAmountEntity to the
        // caller.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getRefundAmount(shoppingId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<RefundAmountEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<RefundAmountEntity> baseHttpResult) {
                        if (baseHttpResult.isSuccess()&&baseHttpResult.getData()!=null){
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData());
                        }else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onInsertStoreShopping(String ids, String orderStatus, String payMoney, String specialPrice, String isPeriodOrder, String isStoreShopping, String payType, String productType, String tradeNo, String price,String isUnlock, final DataRequestCallBack<InsertStoreShoppingBean> dataRequestCallBack) {
        // All eleven values are Strings, so every field, including ids, prices and flags, is
        // written as a quoted JSON string, and a null argument becomes JSON null.
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("orderStatus", orderStatus);
        map.put("payMoney", payMoney);
        map.put("specialPrice", specialPrice);
        map.put("isPeriodOrder", isPeriodOrder);
        map.put("isStoreShopping", isStoreShopping);
        map.put("payType", payType);
        map.put("productType", productType);
        map.put("tradeNo", tradeNo);
        map.put("price", price);
        map.put("isUnlock", isUnlock);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertStoreShopping(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<InsertStoreShoppingBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<InsertStoreShoppingBean> insertStoreShoppingBeanBaseHttpResult) {
                        // Only the status flag is checked, so the InsertStoreShoppingBean passed
                        // on can be null.
                        if (insertStoreShoppingBeanBaseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(insertStoreShoppingBeanBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(insertStoreShoppingBeanBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps the map's JSON text in an OkHttp body; getStrByMap does the serialisation, and the
     * charset named in mediaType governs how that text is encoded to bytes.
     */
    private RequestBody getJsonRaw(Map<String, Object> bizMap){
        // Same lazy set-up as in getEmptyJsonRaw; whichever of the two runs first creates the
        // shared instance.
        if (mediaType==null)
            mediaType = MediaType.parse("application/json;charset=utf-8");
        return RequestBody.create(getStrByMap(bizMap), mediaType);
    }

    /**
     * Builds a body holding a literal empty JSON object, with the same media type as getJsonRaw.
     */
    private RequestBody getEmptyJsonRaw(){
        if (mediaType==null)
            mediaType = MediaType.parse("application/json;charset=utf-8");
        return RequestBody.create("{}", mediaType);
    }

    /**
     * Serialises a flat map into a one-level JSON object by hand. Keys are appended without
     * escaping, so they must not contain quotes or backslashes. Collection or map values would be
     * written through their toString rather than as JSON.
     */
    private String getStrByMap(Map<String, Object> map){
        StringBuilder sb = new StringBuilder();
        // A null or empty map yields an empty string, not "{}", because the braces are added only
        // inside this branch.
        if (map!=null&&map.size()!=0){
            int index = 0;
            // Entry order follows HashMap iteration, so field order in the JSON need not match the
            // order of the put calls.
            for (Map.Entry<String,Object> data:map.entrySet()){
                sb.append("\"");
                sb.append(data.getKey());
                sb.append("\":");
                // Strings go through Gson, so quotes, backslashes and control characters are
                // escaped; for example, the value ab"c is written as "ab\"c".
                if (data.getValue() instanceof String){
                    // quoted and escaped JSON string literal
                    sb.append(mGson.toJson(data.getValue()));
                }else {
                    // Other values are appended through their toString: Integer 5 gives 5, Double
                    // 12.5 gives 12.5, a Boolean gives true or false, and null gives the bare word
                    // null, which is valid JSON.
                    sb.append(data.getValue());
                }
                // A comma follows every entry except the last, found by comparing the counter with
                // size minus one; with three entries, commas follow indexes 0 and 1 only.
                if (index!=map.size()-1){
                    sb.append(",");
                }
                index++;
            }
            // The opening brace is inserted at the front after the loop and the closing one
            // appended at the end, turning "a":1,"b":2 into {"a":1,"b":2}.
            sb.insert(0,"{").append("}");
        }
        // Logs the full body, including member ids and amounts, before it is returned.
        LogUtil.i("Request Params："+sb);
        return sb.toString();
    }


}
