/*
 * Requests a sign string for a room from the web HTTP service, on behalf of the cached current
 * user, and hands the result to the caller through a DataRequestCallBack. The request body is
 * built from a parameter map passed through getJsonRaw. The request runs on a new thread, and its
 * callbacks are delivered on the Android main thread, so the caller's callback may update views
 * directly.
 */
package com.galtelor.onlinecourse.bjy.presenter;

import android.text.TextUtils;

import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.BasePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class BjyPresenter extends BasePresenter{

    /**
     * Each call ends in at most one callback. onSuccessful receives the data when the result
     * reports success and carries non-null data; otherwise onFailed receives the server message. A
     * transport error also ends in onFailed, with the throwable's message.
     */
    public void getBjySign(String roomId, DataRequestCallBack<String> dataRequestCallBack){
        MemberBean currentUserInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        // Fallback avatar used when the cached user has no image URL; TextUtils.isEmpty treats
        // both null and an empty string as missing.
        String headImage="https://cdn.example/static/avatar.png";
        if (!TextUtils.isEmpty(currentUserInfoBean.getImageUrl())){
            headImage=currentUserInfoBean.getImageUrl();
        }
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("userName",currentUserInfoBean.getMemberName());
        // Role is sent as the fixed value 0 on every call.
        requestParams.put("role",0);
        requestParams.put("roomId",roomId);
        requestParams.put("userAvatar",headImage);
        requestParams.put("memberId",currentUserInfoBean.getMemberId());
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.SOURCE_WEB_HTTP)
                .getBjySign(getJsonRaw(requestParams))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<String>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A reactive-streams Subscriber receives no onNext until it requests
                        // items, so without this request of one the callback would never fire.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<String> stringBaseHttpResult) {
                        // Success alone is not enough: a successful result with null data is still
                        // reported through onFailed, with whatever message the result carries.
                        if (stringBaseHttpResult.isSuccess() && stringBaseHttpResult.getData()!=null) {
                            dataRequestCallBack.onSuccessful(stringBaseHttpResult.getData());
                        }else {
                            dataRequestCallBack.onFailed(stringBaseHttpResult.getMessage());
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
