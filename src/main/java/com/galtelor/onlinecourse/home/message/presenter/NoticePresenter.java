/*
 * Wraps four notice calls on the remote API service in one shared pattern. Each one fetches a
 * service from the APIManager singleton by a NetFunctionIdUtil key, passes the caller's params
 * string, runs the request on a new thread and delivers the result on the Android main thread so
 * callbacks can update views directly. One BaseHttpResult is requested per call. Its isSuccess
 * flag picks onSuccessful or onFailed with the server message, and transport errors also end in
 * onFailed. No state is kept between calls, so they can be made in any order.
 */
package com.galtelor.onlinecourse.home.message.presenter;

import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.BasePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class NoticePresenter extends BasePresenter {
    /**
     * 修改通知
     */
    public void updateNoticeStatus(String params,final DataRequestCallBack<String> callBack){
        // This call uses the STORE_WEB_NEW_HTTP service while the other three use UTILS_HTTP, so
        // it goes to a differently keyed service.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .updateNoticeStatus(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // With a reactive-streams Subscriber nothing is emitted until demand is
                        // signalled. Asking for exactly one item matches the single response, and
                        // without this call the callback would never be invoked.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult homePageBean) {
                        // A reply that arrives but reports failure goes to onFailed with the
                        // server's message. That is the same callback used for transport errors,
                        // so callers can't tell the two apart by callback alone.
                        if (homePageBean.isSuccess()) {
                            callBack.onSuccessful(homePageBean.getMessage());
                        } else {
                            callBack.onFailed(homePageBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Throwable.getMessage can return null, so onFailed may receive null here.
                        callBack.onFailed(t.getMessage());
                    }

                    // Nothing to do here because the callback was already answered; if the stream
                    // ends without an item, the callback is never called.
                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 将 我的消息状态 进行已读未读的处理
     */
    public void changeNoticeStatus(String params,final DataRequestCallBack<String> callBack){
        // The second argument is always the literal "1"; only params comes from the caller.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.UTILS_HTTP)
                .changeNoticeStatus(params,"1")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult homePageBean) {
                        if (homePageBean.isSuccess()) {
                            callBack.onSuccessful(homePageBean.getMessage());
                        } else {
                            callBack.onFailed(homePageBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        callBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 将 我的消息id删除
     */
    public void deleteNotice(String params,final DataRequestCallBack<String> callBack){
        // Same flow as above against the UTILS_HTTP service, with params passed straight through.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.UTILS_HTTP)
                .deleteNotice(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult homePageBean) {
                        if (homePageBean.isSuccess()) {
                            callBack.onSuccessful(homePageBean.getMessage());
                        } else {
                            callBack.onFailed(homePageBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        callBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 将 我的消息全部删除
     */
    public void deleteAllNotice(String params,final DataRequestCallBack<String> callBack){
        // As in deleteNotice, the server's outcome arrives only through the shared isSuccess check
        // below.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.UTILS_HTTP)
                .deleteAllNotice(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult homePageBean) {
                        if (homePageBean.isSuccess()) {
                            callBack.onSuccessful(homePageBean.getMessage());
                        } else {
                            callBack.onFailed(homePageBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        callBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
