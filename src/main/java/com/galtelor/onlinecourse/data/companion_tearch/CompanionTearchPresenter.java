/*
 * Sends the app's course-service, teacher, order, comment and follow requests to the backend and
 * reports each outcome to a caller-supplied DataRequestCallBack. Each public method fills in
 * request parameters and gets an API service from APIManager, keyed by a NetFunctionIdUtil
 * constant. It runs the call on a new background thread and receives the response on the Android
 * main thread through an inline reactive-streams Subscriber. A successful BaseHttpResult becomes
 * onSuccessful, and a failed result or a transport error becomes onFailed. Follow and unfollow
 * chain into onGetTeacherFollowStatus, and onGetOrderInfoListByCourseId returns the object that
 * onPlaceOrder later takes.
 */
package com.galtelor.onlinecourse.data.companion_tearch;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.beans.CommitCommentBean;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.model.DiscountDetailEntity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.payment.model.CompanionTearcherBean;
import com.galtelor.onlinecourse.payment.model.ThirdOrderEntity;
import com.galtelor.onlinecourse.request_bean.AddCourseServiceCommentRequestBean;
import com.galtelor.onlinecourse.request_bean.CommentTopTagRequestBean;
import com.galtelor.onlinecourse.request_bean.CourseCommentRequestBean;
import com.galtelor.onlinecourse.request_bean.EvaluateDisplayFlagReq;
import com.galtelor.onlinecourse.request_bean.GetCommentByOrgIdRequestBean;
import com.galtelor.onlinecourse.request_bean.GetCourseServiceListReq;
import com.galtelor.onlinecourse.request_bean.GetOrderInfoRequest;
import com.galtelor.onlinecourse.request_bean.GroupByCourseAndMemberRequestBean;
import com.galtelor.onlinecourse.request_bean.PlaceOrderRequestBean;
import com.galtelor.onlinecourse.result.CommentTagBean;
import com.galtelor.onlinecourse.result.CourseCommentResultBean;
import com.galtelor.onlinecourse.result.CourseServiceBuyDetailBean;
import com.galtelor.onlinecourse.result.CourseServiceDetailBean;
import com.galtelor.onlinecourse.result.FollowUserBean;
import com.galtelor.onlinecourse.result.GetCommentByOrgIdResultBean;
import com.galtelor.onlinecourse.result.GetOrderInfoListByCourseIDResult;
import com.galtelor.onlinecourse.result.GroupByCourseAndMenberResultBean;
import com.galtelor.onlinecourse.result.GroupCourseServiceResultBean;
import com.galtelor.onlinecourse.result.PlaceOrderResultBean;
import com.galtelor.onlinecourse.result.TeacherFollowStatusBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The class has no fields, so calls share no state and several requests can be in flight at once;
 * each call reports only to the callback passed to that call.
 */
public class CompanionTearchPresenter {
    /**
     * 获取陪学列表
     */
    public void onGetCompanionTearchList(String courseCategory, String sort, String nickName, final DataRequestCallBack<List<CompanionTearcherBean>> dataRequestCallBack) {
        // The three filters go into the request bean exactly as given; this method adds no null
        // checks or defaults, so empty or null filters reach the server unchanged.
        GetCourseServiceListReq getCourseServiceListReq = new GetCourseServiceListReq();
        getCourseServiceListReq.setCourseCategory(courseCategory);
        getCourseServiceListReq.setNickName(nickName);
        getCourseServiceListReq.setSort(sort);
        // Schedulers.newThread starts a fresh thread for each call, and observeOn moves every
        // Subscriber callback to the main thread, so DataRequestCallBack methods can touch views
        // directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getCourseServiceList(getCourseServiceListReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<CompanionTearcherBean>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting exactly one element matches the single HTTP response this
                        // call produces; under the reactive-streams contract the source emits
                        // nothing until something is requested, so without this line onNext would
                        // never run.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<CompanionTearcherBean>> tBaseHttpResult) {
                        // isSuccess separates a business failure, which still arrives here as a
                        // normal response, from a transport failure, which goes to onError
                        // instead; both end in onFailed, so a caller can tell them apart only by
                        // the message text.
                        if (tBaseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                        } else {
                            // The failure text comes from the backend response, not from this
                            // class.
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network and parsing errors land here; Throwable.getMessage can return
                        // null, and in that case the caller receives null as the failure text.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取陪学老师详情
     */
    public void onGetCompanionTearchDetail(String courseServiceId, final DataRequestCallBack<CourseServiceDetailBean> dataRequestCallBack) {
        // The id goes straight to the API method as a path or query value; no request bean is
        // built, unlike the list call above.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getCourseServiceDetail(courseServiceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CourseServiceDetailBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CourseServiceDetailBean> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            // Whatever getData returns is passed through without checks.
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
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
     * 获取陪学老师分类数据源
     */
    public void onGetCourseServiceCategory(final DataRequestCallBack<List<String>> dataRequestCallBack) {
        // No input is sent; the server returns the category names as plain strings.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getCourseServiceCategory()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<String>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<String>> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            // The string list is delivered as is, in the server's order and with
                            // any duplicates it contains.
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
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
     * 获取课程服务购买详情
     *
     * @param courseServiceId 课程服务ID
     */
    public void getCourseServiceBuyDetail(String courseServiceId, final DataRequestCallBack<CourseServiceBuyDetailBean> dataRequestCallBack) {
        // Only the course-service id is sent; the buy-detail bean comes back through the same
        // success and failure split as the other calls.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getCourseServiceBuyDetail(courseServiceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CourseServiceBuyDetailBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CourseServiceBuyDetailBean> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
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
     * 老师关注
     *
     * @param teacherMemberId 老师ID
     */
    public void onTeacherFollow(String teacherMemberId, final DataRequestCallBack<String> dataRequestCallBack) {
        // Following is a two-step flow: this request changes the follow relation, and only after
        // it succeeds is the status fetched again, so the callback's success value is the status
        // string, not anything from this response.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onTeacherFollow(teacherMemberId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            // The same callback goes to the status query, so on success the caller
                            // gets one onSuccessful, from that second request; if the second
                            // request fails, the caller gets onFailed even though the follow
                            // itself succeeded.
                            onGetTeacherFollowStatus(teacherMemberId, dataRequestCallBack);
                        } else {
                            // A rejected follow stops here and no status query is made.
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error on the follow request also skips the status query.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 老师取消关注
     */
    public void onTeacherUnFollow(String teacherMemberId, final DataRequestCallBack<String> dataRequestCallBack) {
        // Works like onTeacherFollow but calls the unfollow endpoint; the caller again learns the
        // outcome as the refreshed follow-status string.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onTeacherUnFollow(teacherMemberId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            // Reading the status again after unfollowing keeps the caller in line
                            // with the server instead of assuming the new state locally.
                            onGetTeacherFollowStatus(teacherMemberId, dataRequestCallBack);
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // As in onTeacherFollow, an error here ends the flow without a status
                        // query.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取老师关注状态
     *
     * @param teacherMemberId 老师memberId
     */
    public void onGetTeacherFollowStatus(String teacherMemberId, final DataRequestCallBack<String> dataRequestCallBack) {
        // Also called from the main-thread onNext of onTeacherFollow and onTeacherUnFollow, so the
        // chained query is started on the main thread while its network work still runs on a new
        // thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetTeacherFollowStatus(teacherMemberId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<TeacherFollowStatusBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<TeacherFollowStatusBean> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            // Only the followStatus string is taken from the bean, and
                            // getFollowStatus is called directly on getData, so a success response
                            // must carry a data object; the status values are defined by the
                            // server and not interpreted here.
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData().getFollowStatus());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // When this runs after a follow or unfollow, an error here is reported
                        // through the original callback even though the change already succeeded
                        // on the server.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取下单列表信息
     *
     * @param productId     课程ID
     * @param productType   课程类型
     * @param configPriceId 课程价格id
     */
    public void onGetOrderInfoListByCourseId(String productId, String productType, String configPriceId, final DataRequestCallBack<GetOrderInfoListByCourseIDResult> dataRequestCallBack) {
        // The three product fields come from the caller and are set on the request bean one by one
        // before the call.
        GetOrderInfoRequest getOrderInfoRequest = new GetOrderInfoRequest();
        getOrderInfoRequest.setProductId(productId);
        getOrderInfoRequest.setProductType(productType);
        getOrderInfoRequest.setConfigPriceId(configPriceId);
        // The type field is always set to the fixed value "1", not taken from the caller.
        getOrderInfoRequest.setType("1");
        // The returned GetOrderInfoListByCourseIDResult is the type onPlaceOrder takes as its
        // first argument, so a caller can fetch order info here and then pass the same object on
        // to place the order.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getOrderInfoListByCourseId(getOrderInfoRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetOrderInfoListByCourseIDResult>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetOrderInfoListByCourseIDResult> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike most methods in this class, this one logs the error message
                        // before calling the callback.
                        LogUtil.e("error：" + t.getMessage());
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 生成订单
     *
     * @param getOrderInfoListByCourseIDResult 课程订单信息
     * @param discountDetailEntity             折扣信息
     * @param couponEntity                     优惠券信息
     */
    public void onPlaceOrder(GetOrderInfoListByCourseIDResult getOrderInfoListByCourseIDResult, DiscountDetailEntity discountDetailEntity, CouponEntity couponEntity,
                             final DataRequestCallBack<PlaceOrderResultBean> dataRequestCallBack) {
        // Builds one order detail per entry of the order-info list, copying that entry's product
        // id, type and price-config id and adding optional discount and coupon ids. Entries and
        // their paramInfo and productType are dereferenced without checks, so they must be
        // non-null; an empty list yields an order with no details.
        PlaceOrderRequestBean placeOrderRequestBean = new PlaceOrderRequestBean();
        // Details are added in the same order as getOrderInfoList, one detail per entry.
        List<PlaceOrderRequestBean.PlaceOrderDetailsBean> placeOrderDetailsBeans = new ArrayList<>();
        for (int i = 0; i < getOrderInfoListByCourseIDResult.getOrderInfoList().size(); i++) {
            PlaceOrderRequestBean.PlaceOrderDetailsBean placeOrderDetailsBean = new PlaceOrderRequestBean.PlaceOrderDetailsBean();
            placeOrderDetailsBean.setProductId(getOrderInfoListByCourseIDResult.getOrderInfoList().get(i).getParamInfo().getProductId());
            placeOrderDetailsBean.setProductType(getOrderInfoListByCourseIDResult.getOrderInfoList().get(i).getParamInfo().getProductType());
            placeOrderDetailsBean.setConfigPriceId(getOrderInfoListByCourseIDResult.getOrderInfoList().get(i).getParamInfo().getConfigPriceId());
            // The discount id is the single id from discountDetailEntity, applied to every item
            // whose own discount detail exists and is checked; items without a detail or with an
            // unchecked one get none, and a null discountDetailEntity adds no discount anywhere.
            if (discountDetailEntity != null && getOrderInfoListByCourseIDResult.getOrderInfoList().get(i).getDiscountDetail() != null && getOrderInfoListByCourseIDResult.getOrderInfoList().get(i).getDiscountDetail().isChecked()) {
                placeOrderDetailsBean.setDiscountId(discountDetailEntity.getDiscountId());
            }
            //商品类型为35的订单项不传优惠券
            if (couponEntity != null && !getOrderInfoListByCourseIDResult.getOrderInfoList().get(i).getParamInfo().getProductType().equals("35")) {

                // Example: for two items, one of type "35" and one of another type, and a non-null
                // coupon, only the second item gets the coupon id; every item that qualifies gets
                // the same id, and with a null couponEntity no item gets one.
                placeOrderDetailsBean.setCouponId(couponEntity.getCouponId());
            }
            placeOrderDetailsBeans.add(placeOrderDetailsBean);
        }
        // The order-level product id and type come from the result's own paramInfo, not from any
        // item, so they stay the same however many items there are.
        placeOrderRequestBean.setPlaceOrderDetails(placeOrderDetailsBeans);
        placeOrderRequestBean.setProductType(getOrderInfoListByCourseIDResult.getParamInfo().getProductType());
        placeOrderRequestBean.setProductId(getOrderInfoListByCourseIDResult.getParamInfo().getProductId());
        // This call goes to the UTILS_HTTP service, not to STORE_WEB_NEW_HTTP like most requests
        // in this class.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.UTILS_HTTP)
                .onPlaceOrder(placeOrderRequestBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<PlaceOrderResultBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<PlaceOrderResultBean> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            // The placed-order result is passed on without being inspected here.
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed order request reports only the message; nothing is retried or
                        // sent again.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 陪学老师评论列表
     *
     * @param teacherOrgId 老师机构ID
     * @param isContent    是否有内容    0：否  1：有
     * @param sort         排序（默认不填，可选值：LATEST和HOT     LATEST：最新   HOT：最热）
     * @param tagName      标签名
     * @param pageNo       分页页码
     */
    public void onGetCommentByOrgId(String teacherOrgId, String isContent, String sort, String tagName, int pageNo, final DataRequestCallBack<List<GetCommentByOrgIdResultBean.ListBean>> dataRequestCallBack) {
        // Asks for one page of comments for a teacher organization, filtered by the content flag,
        // sort order and tag name passed in.
        GetCommentByOrgIdRequestBean getCommentByOrgIdRequestBean = new GetCommentByOrgIdRequestBean();
        getCommentByOrgIdRequestBean.setTeacherOrgId(teacherOrgId);
        getCommentByOrgIdRequestBean.setIsContent(isContent);
        getCommentByOrgIdRequestBean.setSort(sort);
        getCommentByOrgIdRequestBean.setTagName(tagName);
        getCommentByOrgIdRequestBean.setPageNo(pageNo);
        // The page size is fixed at 10 here; only pageNo varies from one call to the next.
        getCommentByOrgIdRequestBean.setPageSize(10);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCommentByOrgId(getCommentByOrgIdRequestBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCommentByOrgIdResultBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCommentByOrgIdResultBean> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            // Only getList is passed on, so other fields of the result bean never
                            // reach the caller; getList is called directly on getData, so a
                            // success response must carry a data object.
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData().getList());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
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
     * 获取老师评论顶部标签
     *
     * @param teacherOrgId 老师机构ID
     * @param courseId     课程ID
     * @param courseType   课程类型
     */
    public void onGetCommentTopTag(String teacherOrgId, String courseId, String courseType, final DataRequestCallBack<List<CommentTagBean>> dataRequestCallBack) {
        // All three parameters go into one request bean; none of them is checked for null here.
        CommentTopTagRequestBean commentTopTagRequestBean = new CommentTopTagRequestBean();
        commentTopTagRequestBean.setCourseId(courseId);
        commentTopTagRequestBean.setCourseType(courseType);
        commentTopTagRequestBean.setTeacherOrgId(teacherOrgId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCommentTopTag(commentTopTagRequestBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<CommentTagBean>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<CommentTagBean>> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            // The tag list from the server is delivered as is.
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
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
     * 评论点赞
     *
     * @param likeComment 是：评论点赞，否则：取消点赞
     * @param commentId   评论id
     */
    public void onCommentLike(String commentId, String likeComment, final DataRequestCallBack<String> dataRequestCallBack) {
        // The comment id and the like flag are logged at error level before the request, so each
        // like or unlike attempt shows up in the log.
        LogUtil.e("评论点赞 - mCommentID：" + commentId);
        LogUtil.e("评论点赞 - likeComment：" + likeComment);
        // The like flag is sent unchanged as the second argument; this method does not decide
        // between like and unlike. The progress dialog that the callbacks dismiss is not opened in
        // this method.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateLikeComment(commentId, likeComment)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // The progress dialog is closed as soon as any response arrives, before
                        // the callback runs. On a network error, onError closes it as well.
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            // Success carries an empty string, because the untyped BaseHttpResult
                            // here has no typed data to pass on.
                            dataRequestCallBack.onSuccessful("");
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取关注的用户列表
     */
    public void onGetFollowList(final DataRequestCallBack<List<FollowUserBean>> dataRequestCallBack) {
        // No parameters are sent; the followed users come back as a list of FollowUserBean.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetFollowList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<FollowUserBean>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<FollowUserBean>> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            // The list is passed on as the server sent it.
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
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
     * 获取第三方订单状态
     *
     * @param orderTradeNo 第三方订单id
     */
    public void getOrderStatusByOrderTradeNo(String orderTradeNo, final DataRequestCallBack<ThirdOrderEntity> dataRequestCallBack) {
        // The trade number is sent as is, and the result describes that third-party order's status
        // as the server reports it.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getOrderStatusByOrderTradeNo(orderTradeNo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ThirdOrderEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ThirdOrderEntity> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            if (tBaseHttpResult != null) {
                                // The ThirdOrderEntity is passed on without inspection; each call
                                // subscribes afresh on a new thread, so repeated calls are
                                // independent requests.
                                dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                            }
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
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
     * 进群之前获取信息
     */
    public void onGetInfoBeforeEnterGroup(String groupId, final DataRequestCallBack<GroupCourseServiceResultBean> dataRequestCallBack) {
        // A single group id is sent, and the response carries one GroupCourseServiceResultBean.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetInfoBeforeEnterGroup(groupId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GroupCourseServiceResultBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GroupCourseServiceResultBean> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            if (tBaseHttpResult != null) {
                                // On success the bean is handed on without any checks.
                                dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                            }
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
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
     * 新增课程评分
     *
     * @param productId    商品Id(courseServiceId)
     * @param productType  商品类型( courseServiceType)
     * @param score        评分1-5
     * @param evaluateDesc 评价说明
     */
    public void onAddCourseServiceComment(String productId, String productType, String score, String evaluateDesc, final DataRequestCallBack<String> dataRequestCallBack) {
        // The score travels as a string with no range check here, so the caller must keep it
        // within the documented 1 to 5.
        AddCourseServiceCommentRequestBean addCourseServiceCommentRequestBean = new AddCourseServiceCommentRequestBean();
        addCourseServiceCommentRequestBean.setProductId(productId);
        addCourseServiceCommentRequestBean.setProductType(productType);
        addCourseServiceCommentRequestBean.setScore(score);
        addCourseServiceCommentRequestBean.setEvaluateDesc(evaluateDesc);
        // The member id is read from the local cache when the call runs, not passed in, so the
        // request uses whichever user is cached at that moment.
        addCourseServiceCommentRequestBean.setMemberId(ACacheDataUtil.getInstance().getMemberId());
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onAddCourseServiceComment(addCourseServiceCommentRequestBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            if (baseHttpResult != null) {
                                // Success is reported with an empty string, since the untyped
                                // result has no data to forward.
                                dataRequestCallBack.onSuccessful("");
                            }
                        } else {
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
     * 获取课程评分列表
     *
     * @param isContent  有无评论 1:有
     * @param sort       HOT 热度 LATEST 最新 OLDEST 最早
     * @param tagName    标签名
     * @param courseId   课程ID
     * @param courseType 课程类型
     */
    public void onGetCourseComment(String courseId, String courseType, String isContent, String sort, String tagName, final DataRequestCallBack<CourseCommentResultBean> dataRequestCallBack) {
        // Five parameters fill the request bean. Unlike onGetCommentByOrgId, no page number or
        // size is set, and the whole CourseCommentResultBean is returned instead of only its list.
        CourseCommentRequestBean courseCommentRequestBean = new CourseCommentRequestBean();
        courseCommentRequestBean.setCourseId(courseId);
        courseCommentRequestBean.setCourseType(courseType);
        courseCommentRequestBean.setIsContent(isContent);
        courseCommentRequestBean.setSort(sort);
        courseCommentRequestBean.setTagName(tagName);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCourseComment(courseCommentRequestBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CourseCommentResultBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CourseCommentResultBean> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            // The full result bean goes to the caller unchanged.
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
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
     * 获取课程找人
     */
    public void onGetGroupInfoByCourseAndMemberId(String courseId, String courseType, final DataRequestCallBack<List<GroupByCourseAndMenberResultBean>> dataRequestCallBack) {
        // Only the course id and type are set on the request bean.
        GroupByCourseAndMemberRequestBean groupByCourseAndMemberRequestBean = new GroupByCourseAndMemberRequestBean();
        groupByCourseAndMemberRequestBean.setCourseId(courseId);
        groupByCourseAndMemberRequestBean.setCourseType(courseType);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetGroupInfoByCourseAndMemberId(groupByCourseAndMemberRequestBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<GroupByCourseAndMenberResultBean>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<GroupByCourseAndMenberResultBean>> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            // The list of group beans is passed on unchanged.
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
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
     * 课程留言
     *
     * @param content 评论内容
     */
    public void onInsertCourseComment(String courseId, String courseType, String content, String extra, final DataRequestCallBack<String> dataRequestCallBack) {
        GroupByCourseAndMemberRequestBean groupByCourseAndMemberRequestBean = new GroupByCourseAndMemberRequestBean();
        groupByCourseAndMemberRequestBean.setCourseId(courseId);
        groupByCourseAndMemberRequestBean.setCourseType(courseType);
        // The course id, type and content are passed straight to the API method; the third and
        // fourth arguments are fixed at "" and "0", not taken from the caller.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertCourseComment(courseId, courseType, "", "0", content)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            // Success is reported as an empty string; the untyped response carries
                            // nothing to forward.
                            dataRequestCallBack.onSuccessful("");
                        } else {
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
     * 课程评分
     *
     * @param evaluateDesc 评价内容
     * @param score        评分
     */
    public void onInsertCourseScore(String courseId, String courseType, String evaluateDesc, String score, final DataRequestCallBack<String> dataRequestCallBack) {
        // The evaluation goes in a CommitCommentBean: teacher id and shopping id are always empty
        // strings, and the score and description are passed through as given.
        CommitCommentBean commitCommentBean = new CommitCommentBean();
        commitCommentBean.setCourseId(courseId);
        commitCommentBean.setCourseType(courseType);
        commitCommentBean.setTeacherId("");
        commitCommentBean.setEvaluateDesc(evaluateDesc);
        commitCommentBean.setScore(score);
        commitCommentBean.setShoppingId("");
        // The member id comes from the local cache when the call runs, as in
        // onAddCourseServiceComment.
        commitCommentBean.setMemberId(ACacheDataUtil.getInstance().getMemberId());
        // This request goes to the USER_CENTER_HTTP service. Like onCommentLike, the method
        // dismisses a progress dialog in its callbacks but does not open one.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onEvaluateStart(commitCommentBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // Closes the progress dialog on any server response, before the callback
                        // runs. Network errors in onError close it as well.
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful("");
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 课程评分是否能点击
     */
    public void onGetEvaluateDisplayFlag(String courseId, String courseType, final DataRequestCallBack<Boolean> dataRequestCallBack) {
        // Course id and type are passed through the request object's constructor, not through
        // setters.
        EvaluateDisplayFlagReq evaluateDisplayFlagReq = new EvaluateDisplayFlagReq(courseId, courseType);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetEvaluateDisplayFlag(evaluateDisplayFlagReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Boolean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Boolean> tBaseHttpResult) {
                        if (tBaseHttpResult.isSuccess()) {
                            // The flag arrives as a Boolean object, and callers that unbox it into
                            // a boolean need it to be non-null.
                            dataRequestCallBack.onSuccessful(tBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(tBaseHttpResult.getMessage());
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
}
