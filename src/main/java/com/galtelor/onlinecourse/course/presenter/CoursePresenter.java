/*
 * Fetches course tab labels and per-tab course lists over the network and reports each outcome to
 * a DataRequestCallBack. Both methods build the same chain: get the API service from the
 * APIManager singleton, run the call on a new thread, switch back to the Android main thread, and
 * subscribe with a Subscriber that requests a single item. A delivered result reaches onSuccessful
 * with the data's list only when it is marked successful and carries data. Anything else,
 * including stream errors, reaches onFailed with a message string.
 */
package com.galtelor.onlinecourse.course.presenter;

import com.galtelor.onlinecourse.course.bean.CourseLabelListRsp;
import com.galtelor.onlinecourse.course.bean.CourseListRsp;
import com.galtelor.onlinecourse.course.bean.CourseParentLabelDTO;
import com.galtelor.onlinecourse.course.bean.RecommendCourseDTO;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CoursePresenter implements ICoursePresenter {
    @Override
    public void getAllCourseTabList(DataRequestCallBack<List<CourseParentLabelDTO>> dataRequestCallBack) {
        // Because of observeOn, the callbacks run on the main thread, so the caller may update
        // views directly inside them; the request itself runs on a thread that newThread creates
        // for this subscription.
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getAllCourseTabList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CourseLabelListRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Without a request the stream delivers nothing; asking for exactly one
                        // means only the first result is passed to onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CourseLabelListRsp> result) {
                        // If isSuccess() is true but the data is null, onFailed is called with
                        // the result message.
                        if (result.isSuccess()) {
                            if (result != null && result.getData() != null) {
                                dataRequestCallBack.onSuccessful(result.getData().getDataList());
                            } else {
                                dataRequestCallBack.onFailed(result.getMessage());
                            }
                        } else {
                            dataRequestCallBack.onFailed(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network and parsing failures arrive here rather than in onNext, and only
                        // their message text is passed on, not the Throwable.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCourseListByTab(int labelId, int labelType, int courseType, int catId, DataRequestCallBack<List<RecommendCourseDTO>> dataRequestCallBack) {
        // The four ints go straight to the service call in the order labelId, labelType,
        // courseType, catId; the interface names the second parameter type, but it carries the
        // same value.
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getCourseListByTab(labelId, labelType, courseType, catId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CourseListRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CourseListRsp> result) {
                        // This follows the same success rule as getAllCourseTabList: a successful
                        // result with null data produces onFailed.
                        if (result.isSuccess()) {
                            if (result != null && result.getData() != null) {
                                dataRequestCallBack.onSuccessful(result.getData().getDataList());
                            } else {
                                dataRequestCallBack.onFailed(result.getMessage());
                            }
                        } else {
                            dataRequestCallBack.onFailed(result.getMessage());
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
