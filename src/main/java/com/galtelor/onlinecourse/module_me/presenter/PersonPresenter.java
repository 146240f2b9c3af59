/*
 * Wraps coupon and course-list network calls that all follow the same pipeline. Each call gets the
 * service from APIManager, runs the request on a new thread, delivers on the Android main thread,
 * and turns the BaseHttpResult into a call on the caller's DataRequestCallBack. The presenter has
 * no fields, so calls are independent and may be made in any order. Each subscriber requests one
 * item in onSubscribe, so at most one result is handled, and onComplete does nothing.
 */
package com.galtelor.onlinecourse.module_me.presenter;

import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetAllMyCourseThirdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PersonPresenter {

    /**
     * 获取用户可领取的优惠券列表接口
     */
    public void getCouponList(final DataRequestCallBack<List<CouponEntity>> callBack) {
        // The service is looked up on every call. Because results are delivered on the main
        // thread, the callback may update views directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getCouponList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<CouponEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // getMessage can be null, for example for an exception created without a
                        // message, and callers then receive onFailed(null).
                        callBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        // A plain Reactive Streams Subscriber gets no onNext until it requests
                        // items. request(1) allows exactly one result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<CouponEntity>> listBaseHttpResult) {
                        // A success flag with null data counts as failure, so onSuccessful here
                        // always receives a non-null list. On failure the server's message is
                        // passed on.
                        if (listBaseHttpResult.isSuccess() && listBaseHttpResult.getData() != null) {
                            callBack.onSuccessful(listBaseHttpResult.getData());
                        } else {
                            callBack.onFailed(listBaseHttpResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取优惠券详情
     */
    public void getCouponDetail(String couponId, final DataRequestCallBack<CouponEntity> callBack) {
        // couponId is passed to the service unchanged, and the result handling is the same as in
        // getCouponList.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getCouponDetail(couponId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CouponEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CouponEntity> listBaseHttpResult) {
                        // As in getCouponList, a success with no data is reported through
                        // onFailed.
                        if (listBaseHttpResult.isSuccess() && listBaseHttpResult.getData() != null) {
                            callBack.onSuccessful(listBaseHttpResult.getData());
                        } else {
                            callBack.onFailed(listBaseHttpResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 领取指定的优惠券
     */
    public void receiveCoupon(String couponId, final DataRequestCallBack<String> callBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).receiveCoupon(couponId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult listBaseHttpResult) {
                        // No payload is read. On success the callback receives the server's
                        // message text.
                        if (listBaseHttpResult.isSuccess()  ) {
                            callBack.onSuccessful(listBaseHttpResult.getMessage());
                        } else {
                            callBack.onFailed(listBaseHttpResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取可领取的指定课程的优惠券列表
     */
    public void getCouponListByCourseId(String courseId,final DataRequestCallBack<List<CouponEntity>> callBack) {
        // courseId is passed to the service unchanged, and null data counts as failure as in
        // getCouponList.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getCouponListByCourseId(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<CouponEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<CouponEntity>> listBaseHttpResult) {
                        if (listBaseHttpResult.isSuccess() && listBaseHttpResult.getData() != null) {
                            callBack.onSuccessful(listBaseHttpResult.getData());
                        } else {
                            callBack.onFailed(listBaseHttpResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 展示数据到中间个人中心页面 第三阶段的数据
     */
    public void getThirdCenterInfo(String gradeId,int index,int size,final DataRequestCallBack<GetAllMyCourseThirdBean> callBack){
        // gradeId, index and size go to the service unchanged. Any paging rules are applied on the
        // service side, not here.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetAllMyCourseThird(gradeId,index,size)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAllMyCourseThirdBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike the coupon calls, the exception detail is dropped and an empty
                        // string is reported.
                        callBack.onFailed("");
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetAllMyCourseThirdBean> listBaseHttpResult) {
                        // Only the success flag is checked, so onSuccessful may receive null data
                        // and callers must handle that case.
                        if (listBaseHttpResult.isSuccess() ) {
                            callBack.onSuccessful(listBaseHttpResult.getData());
                        } else {
                            callBack.onFailed(listBaseHttpResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 展示数据到中间个人中心页面 第三阶段的数据
     */
    public void getAllTeacherCourseThird(String gradeId,int index,int size,final DataRequestCallBack<GetAllMyCourseThirdBean> callBack){
        // The fourth argument to the service is always an empty string in this call.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getAllTeacherCourseThird(gradeId,index,size,"")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAllMyCourseThirdBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // As in getThirdCenterInfo, the error detail is replaced by an empty
                        // string.
                        callBack.onFailed("");
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetAllMyCourseThirdBean> listBaseHttpResult) {
                        // Data is not null-checked here, the same as in getThirdCenterInfo.
                        if (listBaseHttpResult.isSuccess() ) {
                            callBack.onSuccessful(listBaseHttpResult.getData());
                        } else {
                            callBack.onFailed(listBaseHttpResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取可领取的指定课程的优惠券列表
     */
    public void getCombCouponList(String courseId,String combId, final DataRequestCallBack<List<CouponEntity>> callBack) {
        // Both ids go to the service unchanged, and results are handled as in
        // getCouponListByCourseId.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getCombCouponList(courseId,combId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<CouponEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<CouponEntity>> listBaseHttpResult) {
                        // A success flag without data is reported as failure, so onSuccessful only
                        // receives a non-null list.
                        if (listBaseHttpResult.isSuccess() && listBaseHttpResult.getData() != null) {
                            callBack.onSuccessful(listBaseHttpResult.getData());
                        } else {
                            callBack.onFailed(listBaseHttpResult.getMessage());
                        }
                    }
                });
    }
}
