/*
 * Wraps the exam endpoints of the service that APIManager returns for STORE_WEB_NEW_HTTP and turns
 * each reply into a DataRequestCallBack call. Every public method builds one request, runs it on a
 * fresh thread through Schedulers.newThread, moves delivery to the Android main thread, and
 * subscribes with a Subscriber that asks for exactly one item. A reply counts as a success only
 * when isSuccess() is true and its data is non-null. Every other outcome, including transport
 * errors, reaches onFailed as a message string. The class keeps no state of its own, so calls can
 * be made in any order and can overlap.
 */
package com.galtelor.onlinecourse.exam_match.presenter;

import com.galtelor.onlinecourse.exam_match.Bean.ExamPaperArgs;
import com.galtelor.onlinecourse.module_partner.bean.ExamPaperEntity;
import com.galtelor.onlinecourse.exam_match.Bean.ExamPaperListRsp;
import com.galtelor.onlinecourse.exam_match.Bean.ExamPaperTypeEntity;
import com.galtelor.onlinecourse.exam_match.Bean.ExamTypeEntity;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectArgs;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectDetailListRsp;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectDetailRsp;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectEntity;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectListRsp;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectTypeEntity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.BasePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The methods that take arguments pass them through getJsonRaw, inherited from BasePresenter. For
 * the list endpoints the reply is a wrapper object, and its getDataList() is what reaches the
 * callback.
 */
public class ExamPresenter extends BasePresenter {

    /**
     * 考试首页 获取类型列表
     */
    public void getSubjectTypeList(final DataRequestCallBack<List<SubjectTypeEntity>> callBack) {
        // Results are delivered after observeOn(AndroidSchedulers.mainThread()), so callers may
        // touch views directly inside onSuccessful and onFailed.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getSubjectTypeList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<SubjectTypeEntity>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams Subscriber receives nothing until it requests items.
                        // Asking for 1 matches a single-reply HTTP call; without this line the
                        // callback would never be invoked.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<SubjectTypeEntity>> result) {
                        // Both checks are needed: a success flag with null data is routed to
                        // onFailed, so onSuccessful never gets null from this branch.
                        if (result.isSuccess() && result.getData() != null) {
                            callBack.onSuccessful(result.getData());
                        } else {
                            callBack.onFailed(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network, parsing and other stream errors land here.
                        // Throwable.getMessage() can be null for exceptions created without a
                        // message, so callers cannot rely on a non-null string.
                        callBack.onFailed(t.getMessage());
                    }

                    // Nothing is needed here, because all delivery happens in onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 考试首页 获取列表
     */
    public void getExamTypeList(final DataRequestCallBack<List<ExamTypeEntity>> callBack) {
        // Same pipeline as the subject type list; only the endpoint and the element type differ.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getExamTypeList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<ExamTypeEntity>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<ExamTypeEntity>> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            callBack.onSuccessful(result.getData());
                        } else {
                            callBack.onFailed(result.getMessage());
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

    /** 获取 二级考试分类列表 - 知识点 */
    public void getKnowledgePointsList(String examTypeId, final DataRequestCallBack<List<ExamTypeEntity>> callBack) {
        // examTypeId is handed to the service method unchanged. The reply uses the same
        // ExamTypeEntity element type as the top-level exam type list.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getKnowledgePointsList(examTypeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<ExamTypeEntity>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<ExamTypeEntity>> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            callBack.onSuccessful(result.getData());
                        } else {
                            callBack.onFailed(result.getMessage());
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
     * 获取试卷类型列表
     */
    public void getExamPaperTypeList(final DataRequestCallBack<List<ExamPaperTypeEntity>> callBack) {
        // Takes no arguments; the whole reply list goes to the callback once both success checks
        // pass.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getExamPaperTypeList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<ExamPaperTypeEntity>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<ExamPaperTypeEntity>> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            callBack.onSuccessful(result.getData());
                        } else {
                            callBack.onFailed(result.getMessage());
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
     * 根据条件获取题目列表
     */
    public void getSubjectList(SubjectArgs requestArgs, final DataRequestCallBack<List<SubjectEntity>> callBack) {
        // The filter conditions in requestArgs travel as whatever getJsonRaw produces from them.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getSubjectList(getJsonRaw(requestArgs))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectListRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectListRsp> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // Only the SubjectListRsp wrapper is null-checked. Its getDataList()
                            // result is passed on as it is, so an empty or null inner list reaches
                            // onSuccessful rather than onFailed.
                            callBack.onSuccessful(result.getData().getDataList());
                        } else {
                            callBack.onFailed(result.getMessage());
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
     * 根据条件获取试卷列表
     */
    public void getExamPaperList(ExamPaperArgs requestArgs, final DataRequestCallBack<List<ExamPaperEntity>> callBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getExamPaperList(getJsonRaw(requestArgs))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ExamPaperListRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ExamPaperListRsp> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // Same unwrapping as the subject list: the ExamPaperListRsp wrapper
                            // must be non-null, and its inner list is forwarded unchecked.
                            callBack.onSuccessful(result.getData().getDataList());
                        } else {
                            callBack.onFailed(result.getMessage());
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
     * 根据题目id获取题目详情
     */
    public void getSubjectBySubjectId(int firstExamTypeId, int subjectId, final DataRequestCallBack<SubjectDetailRsp> callBack) {

        // The two ids go into a map that getJsonRaw turns into the request, so the key strings are
        // sent exactly as written. For example, firstExamTypeId 2 and subjectId 15 give a map
        // holding firstExamTypeId→2 and subjectId→15.
        Map<String, Object> map = new HashMap<>();
        map.put("firstExamTypeId", firstExamTypeId);
        map.put("subjectId", subjectId);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getSubjectBySubjectId(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectDetailRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectDetailRsp> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // Unlike the list methods, this hands over the SubjectDetailRsp
                            // itself, not an inner list.
                            callBack.onSuccessful(result.getData());
                        } else {
                            callBack.onFailed(result.getMessage());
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
     * 根据试卷id获取试卷的题目列表
     */
    public void getExamPaperByExamPaperId(int firstExamTypeId, String examPaperId,final DataRequestCallBack<List<SubjectDetailRsp>> callBack) {

        // examPaperId is a String here, while subjectId in the method above is an int; both are
        // stored in the map as given.
        Map<String, Object> map = new HashMap<>();
        map.put("firstExamTypeId", firstExamTypeId);
        map.put("examPaperId", examPaperId);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getExamPaperByExamPaperId(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectDetailListRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectDetailListRsp> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // The reply is a SubjectDetailListRsp, and only its inner list of
                            // SubjectDetailRsp entries is forwarded. Those are the same detail
                            // objects that the single-subject call returns.
                            callBack.onSuccessful(result.getData().getDataList());
                        } else {
                            callBack.onFailed(result.getMessage());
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
