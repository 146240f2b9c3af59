/*
 * Sends discussion requests to the API service selected by NetFunctionIdUtil.STORE_WEB_NEW_HTTP
 * and reports each outcome through a DataRequestCallBack. All four methods follow one pattern.
 * Each builds a Flowable of BaseHttpResult from APIManager, runs it on a new thread and switches
 * to the Android main thread. It then requests a single item and calls onSuccessful or onFailed
 * from onNext, or onFailed from onError. Fetching hands on a list of SubjectDiscussionBean, while
 * the solve-status update, the content edit and the delete pass the server's message string on
 * success.
 */
package com.galtelor.onlinecourse.question.discussmode.presenter;

import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.BasePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.discussmode.model.DiscussListRsp;
import com.galtelor.onlinecourse.question.discussmode.model.SubjectDiscussionBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class DiscussPresenter extends BasePresenter {

    /**
     * Loads the discussions matching this subjectId, cateLog1, joinType and groupId; the four
     * values go straight to the service call in that order.
     */
    public void getDzDiscussion(String subjectId, String cateLog1, String joinType, String groupId,
                                final DataRequestCallBack<List<SubjectDiscussionBean>> dataRequestCallBack) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("subjectId", subjectId);
        hashMap.put("cateLog1", cateLog1);
        hashMap.put("joinType", joinType);
        hashMap.put("groupId", groupId);
        Flowable<BaseHttpResult<DiscussListRsp>> baseHttpResultFlowable = APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getDzDiscussion(subjectId, cateLog1, joinType, groupId);
        // Subscribing starts the request. Callbacks then run on the main thread, so the caller may
        // update views directly from them.
        baseHttpResultFlowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<DiscussListRsp>>() {

            @Override
            public void onSubscribe(Subscription s) {
                // Asking for exactly one item matches a single response. Without a request call,
                // the Flowable would deliver nothing to onNext.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<DiscussListRsp> discussListRspBaseHttpResult) {
                // Success requires both the success flag and a non-null body. The list handed on
                // can still be null if subjectDiscussion was missing from the JSON.
                if (discussListRspBaseHttpResult.isSuccess() && discussListRspBaseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(discussListRspBaseHttpResult.getData().getDataList());
                } else {
                    // The server message is forwarded as the failure reason and may be null.
                    dataRequestCallBack.onFailed(discussListRspBaseHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors raised by the Flowable arrive here instead. Throwable.getMessage can
                // return null, so onFailed must accept a null reason.
                dataRequestCallBack.onFailed(t.getMessage());
            }

            // Left empty because the callback has already fired in onNext or onError. If the
            // stream completes without an item, the caller is never notified.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Asks the service to update the solve status of the discussion with this id; only the id is
     * sent.
     */
    public void updateSolveStatus(String discussId, final DataRequestCallBack<String> dataRequestCallBack) {
        Flowable<BaseHttpResult> baseHttpResultFlowable = APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).updateSolveStatus(discussId);
        baseHttpResultFlowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // Without a typed body, success is judged by the flag alone, and the
                        // server message becomes the success value.
                        if (baseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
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
     * Sends the new content for the discussion with this id, with the same single-item request and
     * main-thread delivery as updateSolveStatus.
     */
    public void updateDzDiscussion(String discussId, String discussContent, final DataRequestCallBack<String> dataRequestCallBack) {
        Flowable<BaseHttpResult> baseHttpResultFlowable = APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).updateDzDiscussion(discussId, discussContent);
        baseHttpResultFlowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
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
     * Deletes the discussion with this id and reports the server message the same way as the two
     * update calls.
     */
    public void deleteDzDiscussion(String discussId, final DataRequestCallBack<String> dataRequestCallBack) {
        Flowable<BaseHttpResult> baseHttpResultFlowable = APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).deleteDzDiscussion(discussId);
        baseHttpResultFlowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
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

}
