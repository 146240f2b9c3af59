/*
 * Sends question-bank feedback and marking answers to the backend and reports each outcome through
 * a DataRequestCallBack. Each method gets a service for a function id from the APIManager
 * singleton. It runs the call on a new thread and handles results on the Android main thread. A
 * successful BaseHttpResult's message goes to onSuccessful, while a failed result or error goes to
 * onFailed, and completion does nothing.
 */
package com.galtelor.onlinecourse.data.exam;

import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.BasePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ExamPresenter extends BasePresenter {
    public ExamPresenter() {}
    /**
     * Puts the five arguments under fixed keys, with detailId sent under lowercase detailid, and
     * turns the map into a body with the inherited getJsonRaw.
     */
    public void uploadFeedBack(String catelogId1, String phoneNum, String question, String detailId, String subjectId, DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("catelogId1", catelogId1);//题库id
        bodyParams.put("phoneNum", phoneNum);
        bodyParams.put("question", question);
        bodyParams.put("detailid", detailId);
        bodyParams.put("subjectId", subjectId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onFeedbackrecord(getJsonRaw(bodyParams)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Under Reactive Streams no onNext arrives without a request, so one item is asked
                // for.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // Both branches pass the server's message text, never result data, to the
                // callback.
                if (baseHttpResult.isSuccess()){
                    dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                }else {
                    dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors raised during the call also end in onFailed with the throwable's message,
                // which can be null.
                dataRequestCallBack.onFailed(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Passes the answer string as is, without building a JSON body, to the STORE_WEB_NEW_HTTP
     * service; results are handled as in uploadFeedBack.
     */
    public void updateMarkingAnswer(String answer, DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).updateMarkingAnswer(answer).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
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

}
