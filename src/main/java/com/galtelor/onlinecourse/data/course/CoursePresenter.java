/*
 * Wraps the app's course-related HTTP endpoints so that a screen calls one method per request and
 * gets the result back through a DataRequestCallBack. Each method builds its request in one of
 * three ways: a key/value map turned into a body by the inherited getJsonRaw or getJsonRawList, a
 * ready-made request object, or plain arguments. It then subscribes to a service obtained from
 * APIManager, either getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP) or getCourseService().
 * Every request is subscribed on a new thread and observed on the Android main thread. A
 * successful BaseHttpResult hands its data or message to onSuccessful, while a failed flag or a
 * transport error goes to onFailed. A few fire-and-forget methods only write the outcome to the
 * log.
 */
package com.galtelor.onlinecourse.data.course;

import android.text.TextUtils;

import com.galtelor.onlinecourse.bjy.bean.JobListRsp;
import com.galtelor.onlinecourse.bjy.bean.TaskListBean;
import com.galtelor.onlinecourse.data.course.bean.AnswerCommentListRsp;
import com.galtelor.onlinecourse.data.course.bean.AnswerListRsp;
import com.galtelor.onlinecourse.data.course.bean.AskListRsp;
import com.galtelor.onlinecourse.data.course.bean.CombCourseRsp;
import com.galtelor.onlinecourse.data.course.bean.CourseCatalogRsp;
import com.galtelor.onlinecourse.data.course.bean.ExchangeHistoryEntity;
import com.galtelor.onlinecourse.data.course.bean.ExchangeResultEntity;
import com.galtelor.onlinecourse.data.course.bean.InvitationInfoEntity;
import com.galtelor.onlinecourse.data.course.bean.InviteListRsp;
import com.galtelor.onlinecourse.data.course.bean.LiveCourseResultEntity;
import com.galtelor.onlinecourse.data.course.bean.MspecCourseRsp;
import com.galtelor.onlinecourse.data.course.bean.MyAnswerListRsp;
import com.galtelor.onlinecourse.data.course.bean.OrgInfoEntity;
import com.galtelor.onlinecourse.data.course.bean.OrgListRsp;
import com.galtelor.onlinecourse.data.course.bean.QuestionAnswerEntity;
import com.galtelor.onlinecourse.data.course.bean.QuestionDetailEntity;
import com.galtelor.onlinecourse.data.course.bean.QuestionEntity;
import com.galtelor.onlinecourse.data.course.bean.RedExchangeHistoryEntity;
import com.galtelor.onlinecourse.data.course.bean.RedExchangeInfoEntity;
import com.galtelor.onlinecourse.data.course.bean.VideoMarkEntity;
import com.galtelor.onlinecourse.data.course.bean.VideoUrlEntity;
import com.galtelor.onlinecourse.data.course.bean.request.AddQuestionEntity;
import com.galtelor.onlinecourse.data.course.bean.request.GetOrgListEntity;
import com.galtelor.onlinecourse.home.model.HomeCourseBean;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;
import com.galtelor.onlinecourse.material.bean.MaterialGuideBean;
import com.galtelor.onlinecourse.module_course.bean.CourseCatalogueRsp;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.BasePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.request_bean.GetHomePageCourseInfoReq;
import com.galtelor.onlinecourse.result.GetHomePageLabelInfoBean;
import com.galtelor.onlinecourse.result.GetMainInfoCopyBean;
import com.galtelor.onlinecourse.result.GetParentCourseLabelInfoBean;
import com.galtelor.onlinecourse.result.GetRecommendSearBean;
import com.galtelor.onlinecourse.result.HomePageCourseInfoBean;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Holds no fields, so each call starts an independent request. Calls can be made in any order, and
 * several can be in flight at once. Their callbacks arrive on the main thread in whatever order
 * the responses finish, not in the order the calls were made.
 */
public class CoursePresenter extends BasePresenter {

    /**
     * Needs no setup. The body helpers are inherited from BasePresenter, and the services are
     * looked up from the APIManager singleton on every call.
     */
    public CoursePresenter() {
    }

    /**
     * Fetches the task list for a course. The three ids go into a map under the keys this endpoint
     * reads. On success only the inner list from JobListRsp.getDataList() reaches the callback,
     * not the wrapper object.
     */
    public void getCourseJob(String courseId, String courseType, String specRouteId, final DataRequestCallBack<List<TaskListBean>> dataRequestCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("courseType", courseType);
        map.put("specRouteId", specRouteId);
        // Pattern shared by every method below: subscribeOn(Schedulers.newThread()) runs each
        // request on a fresh thread, and observeOn(AndroidSchedulers.mainThread()) delivers every
        // Subscriber callback on the main thread. DataRequestCallBack implementations can
        // therefore update views directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCourseJob(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<JobListRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // A reactive-streams Subscriber receives nothing until it requests items. One item
                // is asked for because the endpoint answers with a single response. Without this
                // call onNext would never run and the callback would never fire.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<JobListRsp> jobListRsp) {
                // Both checks must pass before getDataList is called. A success flag with a null
                // body would otherwise throw a NullPointerException here. A success with no data
                // is reported through onFailed with the server's message.
                if (jobListRsp.isSuccess() && jobListRsp.getData() != null) {
                    dataRequestCallBack.onSuccessful(jobListRsp.getData().getDataList());
                } else {
                    dataRequestCallBack.onFailed(jobListRsp.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Network and parsing failures arrive here instead of onNext. Throwable.getMessage
                // can return null, so the failure text handed to the callback may be null.
                dataRequestCallBack.onFailed(t.getMessage());
            }

            // Nothing to do here, because the single onNext or onError has already answered the
            // callback.
            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Reports viewing progress with no caller callback. The five strings are sent as a JSON map,
     * and the result is only logged, so the caller cannot learn whether the upload worked. The
     * long-based overload at the end of the class sends its values as separate service arguments
     * instead.
     */
    public void updateCourseTime(String articalId, String updateTimeId, String liveStatus, String presentTime, String sizeTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("articalId", articalId);
        map.put("updateTimeId", updateTimeId);
        map.put("liveStatus", liveStatus);
        map.put("presentTime", presentTime);
        map.put("sizeTime", sizeTime);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateCourseTime(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                // The Subscription is not stored. After this single request nothing more is asked
                // for, and the stream ends through onComplete or onError.
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult jobListRsp) {
                // Only the success flag is read; any data in the response is ignored. The
                // parameter name jobListRsp is reused from getCourseJob but holds a plain
                // BaseHttpResult.
                if (jobListRsp.isSuccess()) {
                    LogUtil.i("视频观看记录上传成功");
                } else {
                    LogUtil.i("视频观看记录上传失败:" + jobListRsp.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Transport errors are logged at the same info level as server-side rejections, so
                // both kinds of failure appear together in the log.
                LogUtil.i("视频观看记录上传失败：" + t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //直播课程添加
    public void insertMemberCountVip(String courseId, String classHoursId, String presentTime, String sizeTime, final DataRequestCallBack<LiveCourseResultEntity> dataRequestCallBack) {
        // Unlike the map-based methods, the four values are passed to the service as separate
        // arguments. How they are encoded on the wire is decided by that service method.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertMemberCountVip(
                courseId,
                classHoursId,
                presentTime,
                sizeTime)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<LiveCourseResultEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<LiveCourseResultEntity> liveCourseResultEntityBaseHttpResult) {
                // On success the callback receives a non-null entity in both branches. When the
                // server sends no data, a LiveCourseResultEntity built from an empty string is
                // passed instead, so callers need no null check on success.
                if (liveCourseResultEntityBaseHttpResult.isSuccess()) {
                    if (liveCourseResultEntityBaseHttpResult.getData() != null)
                        dataRequestCallBack.onSuccessful(liveCourseResultEntityBaseHttpResult.getData());
                    else {
                        dataRequestCallBack.onSuccessful(new LiveCourseResultEntity(""));
                    }
                } else {
                    // Failure carries only the server's message, because no entity exists to hand
                    // back.
                    dataRequestCallBack.onFailed(liveCourseResultEntityBaseHttpResult.getMessage());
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
     * Sends a task's plan name, time and status. The endpoint returns no typed data, so on success
     * the callback receives the server's message string. changePlan sends the same four keys to a
     * different endpoint.
     */
    public void updatePlanStatus(String taskId, String planName, String planTime, String taskStatus, final DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("planTime", planTime);
        map.put("planName", planName);
        map.put("taskStatus", taskStatus);
        // getJsonRaw builds the body here, while changePlan uses getJsonRawList for the same keys.
        // When editing either method, keep the body helper matched to its endpoint.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdatePlanStatus(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // The raw BaseHttpResult type is used because only the flag and message are read,
                // so there is no data object to test for null.
                if (baseHttpResult.isSuccess()) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                } else {
                    dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failure here means the request never produced a parsed response. The plan
                // change should then be treated as not applied.
                dataRequestCallBack.onFailed(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Takes the same inputs as updatePlanStatus, but posts them to onUpdatePlanNew through
     * getJsonRawList. The result follows the message-only pattern.
     */
    public void changePlan(String taskId, String planName, String planTime, String taskStatus, final DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("planTime", planTime);
        map.put("planName", planName);
        map.put("taskStatus", taskStatus);
        // Map insertion order does not matter for a HashMap. Any ordering the list-style body
        // needs must come from getJsonRawList itself.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdatePlanNew(getJsonRawList(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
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

    //获取专业目录 一级标签
    public void getParentCourseLabelInfo(DataRequestCallBack<List<HomeLabelBean>> dataRequestCallBack) {
        // Requests the first-level label tree and unwraps it to getParentCourseLabelInfo().
        // getAllCatalogList calls the same endpoint but hands back the whole bean.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetParentCourseLabelInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetParentCourseLabelInfoBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetParentCourseLabelInfoBean> baseHttpResult) {
                // A null data object counts as failure. When the bean exists, its inner list is
                // passed on as returned, with no further check.
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData().getParentCourseLabelInfo());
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
     * Loads the questions for one course. This service comes from APIManager.getCourseService()
     * rather than getAPIService(...), so it goes through a different service interface than the
     * methods above.
     */
    public void getQuestionList(String courseId, String courseType, final DataRequestCallBack<List<QuestionEntity>> dataRequestCallBack) {
//        course_id	课程ID
//        course_type	课程类型
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("courseType", courseType);
        // courseId and courseType are sent as JSON keys in camelCase, even though the existing
        // comments above name the snake_case fields.
        APIManager.getInstance().getCourseService().getQuestionList(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<List<QuestionEntity>>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<List<QuestionEntity>> baseHttpResult) {
                // The list is passed on as received, so an empty list is still reported as a
                // success.
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
                } else {
                    dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Keeps the same failure path as the other list loaders: the callback gets the
                // exception text, which may be null.
                dataRequestCallBack.onFailed(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //问答列表
    public void getQuestionAnswerList(String courseId, String courseType, String queryStr, final DataRequestCallBack<List<QuestionAnswerEntity>> dataRequestCallBack) {
//        course_id	课程ID
//        course_type	课程类型
        Map<String, Object> map = new HashMap<>();
        // Loads question-and-answer entries for a course, filtered by a search string.
        map.put("courseId", courseId);
        map.put("courseType", courseType);
        // The search text is sent under the key questionContent. No null or empty check is made,
        // so whatever the caller passes, including null, goes into the map; HashMap accepts null
        // values.
        map.put("questionContent", queryStr);
        APIManager.getInstance().getCourseService().getQuestionAnswerList(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<List<QuestionAnswerEntity>>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<List<QuestionAnswerEntity>> baseHttpResult) {
                // An empty result list reaches onSuccessful, so a search with no matches is not
                // reported as a failure.
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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
     * Posts a caller-built AddQuestionEntity as the body with no map conversion, so the entity's
     * own fields decide what is sent. On success the callback gets the server message, not the new
     * question.
     */
    public void addQuestion(AddQuestionEntity addQuestionEntity, final DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getCourseService().addQuestion(addQuestionEntity)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // No data is expected from this endpoint, so the success flag alone decides which
                // callback runs.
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

    public void getQuestionDetail(String questionId, final DataRequestCallBack<QuestionDetailEntity> dataRequestCallBack) {
        // Fetches one question by id, passing the id straight to the service. A successful
        // response without data is reported as a failure carrying the server's message.
        APIManager.getInstance().getCourseService().getQuestionDetail(questionId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<QuestionDetailEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<QuestionDetailEntity> baseHttpResult) {
                // Requiring non-null data lets callers read QuestionDetailEntity fields in
                // onSuccessful without checking for null first.
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    //回答列表
    public void getAnswerList(String questionId, int pageNo, int pageSize, final DataRequestCallBack<AnswerListRsp> dataRequestCallBack) {

        Map<String, Object> map = new HashMap<>();
        // Loads one page of answers for a question.
        map.put("questionId", questionId);
        // pageNo and pageSize are stored as Integer values, unlike the String ids. Nothing here
        // adjusts them, so paging starts from whatever base the caller and server agree on.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        APIManager.getInstance().getCourseService().getAnswerList(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<AnswerListRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<AnswerListRsp> answerListRspBaseHttpResult) {
                // The whole AnswerListRsp reaches the callback, unlike getCourseJob, which unwraps
                // an inner list.
                if (answerListRspBaseHttpResult.isSuccess() && answerListRspBaseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(answerListRspBaseHttpResult.getData());
                } else {
                    dataRequestCallBack.onFailed(answerListRspBaseHttpResult.getMessage());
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


    //回答列表  评论列表
    public void getAnswerCommentList(String answerId, int pageNo, int pageSize, final DataRequestCallBack<AnswerCommentListRsp> dataRequestCallBack) {

        Map<String, Object> map = new HashMap<>();
        // Pages through the comments on one answer, using the same pageNo and pageSize keys as
        // getAnswerList.
        map.put("answerId", answerId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        APIManager.getInstance().getCourseService().getAnswerCommentList(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<AnswerCommentListRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<AnswerCommentListRsp> answerListRspBaseHttpResult) {
                // The parameter name is reused from getAnswerList but holds an
                // AnswerCommentListRsp. Success still requires non-null data.
                if (answerListRspBaseHttpResult.isSuccess() && answerListRspBaseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(answerListRspBaseHttpResult.getData());
                } else {
                    dataRequestCallBack.onFailed(answerListRspBaseHttpResult.getMessage());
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

    //回答列表  添加评论
    public void addAnswerComment(String answerId, String commentContent, String replyMemberId, final DataRequestCallBack<String> dataRequestCallBack) {

        Map<String, Object> map = new HashMap<>();
        // Posts a comment on an answer.
        map.put("answerId", answerId);
        map.put("commentContent", commentContent);
        // replyMemberId is always put into the map, so a comment with no reply target still sends
        // the key with whatever the caller passed, possibly null.
        map.put("replyMemberId", replyMemberId);
        APIManager.getInstance().getCourseService().addAnswerComment(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // Only the server message comes back; the new comment's id or contents are not
                // returned here.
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

    //回答列表  回答列表  删除评论
    public void deleteAnswerComment(String commentId, final DataRequestCallBack<String> dataRequestCallBack) {

        // Deletes a comment by id alone. Nothing in this class keeps a cached list, so any
        // displayed list has to be reloaded or edited by the caller.
        APIManager.getInstance().getCourseService().deleteAnswerComment(commentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    // The server's message is forwarded as the success value, so callers may show
                    // it directly.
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

    //回答列表 删除回答
    public void deleteAnswer(String answerId, final DataRequestCallBack<String> dataRequestCallBack) {

        // Deletes one answer by id. The flow is the same as deleteAnswerComment except for the
        // service method called.
        APIManager.getInstance().getCourseService().deleteAnswer(answerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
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
                // A transport failure leaves the server state unknown; the callback cannot tell
                // whether the delete was applied before the error.
                dataRequestCallBack.onFailed(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //删除问题
    public void deleteQuestion(String questionId, final DataRequestCallBack<String> dataRequestCallBack) {
        // Deletes a question by id and reports only the server message.
        APIManager.getInstance().getCourseService().deleteQuestion(questionId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    // The success branch passes the message, not the id, so a caller that needs
                    // the deleted id must keep it itself.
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

    //问题点赞
    public void updateQuestionLikeStatus(String questionId, String type, final DataRequestCallBack<String> dataRequestCallBack) {
        // Changes a question's like state. The type string is forwarded unchanged; this method
        // neither checks nor interprets it.
        APIManager.getInstance().getCourseService().updateQuestionLikeStatus(questionId, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    // The resulting like state is not returned, so the caller must track which
                    // type it sent.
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

    //问题关注  取消关注
    public void updateFollowStatus(String questionId, String type, final DataRequestCallBack<String> dataRequestCallBack) {
        // Changes whether the user follows a question. It has the same shape as
        // updateQuestionLikeStatus: an id plus a caller-chosen type string, with only the message
        // returned.
        APIManager.getInstance().getCourseService().updateFollowStatus(questionId, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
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

            // Errors are forwarded without retry, so a follow toggle that fails must be re-sent by
            // the caller.
            @Override
            public void onError(Throwable t) {
                dataRequestCallBack.onFailed(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //提交回答
    public void addAnswer(String questionId, String content, final DataRequestCallBack<String> dataRequestCallBack) {
        // Submits an answer to a question.
        Map<String, Object> map = new HashMap<>();
        map.put("questionId", questionId);
        // The answer text goes under the key answerContent. It is not trimmed or checked for
        // emptiness here.
        map.put("answerContent", content);
        APIManager.getInstance().getCourseService().addAnswer(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // Success reports the server message only, so the caller must reload the answer
                // list to show the new answer.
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

    //自己邀请的人
    public void getInviteList(int pageNo, int pageSize, final DataRequestCallBack<InviteListRsp> dataRequestCallBack) {
        // Pages through the list of invited users. As with the other paged calls, no default page
        // values are applied.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        APIManager.getInstance().getCourseService().getInviteList(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<InviteListRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<InviteListRsp> baseHttpResult) {
                // The whole InviteListRsp is returned, so the caller reads any counts or rows from
                // that object.
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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


    //我的提问
    public void getMyAskList(int pageNo, int pageSize, final DataRequestCallBack<AskListRsp> dataRequestCallBack) {
        // Pages through the current user's questions. The body carries only paging values, with no
        // user or course id.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        APIManager.getInstance().getCourseService().getMyQuestionList(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<AskListRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<AskListRsp> baseHttpResult) {
                // Returns AskListRsp, the same type that getFollowQuestionList uses.
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    //我关注的提问
    public void getFollowQuestionList(int pageNo, int pageSize, final DataRequestCallBack<AskListRsp> dataRequestCallBack) {
        // Pages through followed questions. It differs from getMyAskList only in the service
        // method, getFollowQuestionList, and returns the same AskListRsp type.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        APIManager.getInstance().getCourseService().getFollowQuestionList(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<AskListRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<AskListRsp> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    //我的回答
    public void getMyAnswerList(int pageNo, int pageSize, final DataRequestCallBack<MyAnswerListRsp> dataRequestCallBack) {
        // Pages through the user's own answers and returns them as MyAnswerListRsp, which differs
        // from the answer-list types used for a single question.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        APIManager.getInstance().getCourseService().getMyAnswerList(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<MyAnswerListRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<MyAnswerListRsp> baseHttpResult) {
                // Data must be present for success, so an empty page still needs a non-null
                // wrapper from the server.
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    //兑换课程
    public void exchangeCourse(String courseId, String CardNum, String CardPwd, final DataRequestCallBack<ExchangeResultEntity> dataRequestCallBack) {
        // Redeems a card for a course.
        Map<String, Object> map = new HashMap<>();
        // courseId is optional. TextUtils.isEmpty is true for both null and "", and in either case
        // the key is left out of the body rather than sent empty. cardNum and password are always
        // added.
        if (!TextUtils.isEmpty(courseId))
            map.put("courseId", courseId);
        map.put("cardNum", CardNum);
        map.put("password", CardPwd);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).exchangeCourse(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<ExchangeResultEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<ExchangeResultEntity> baseHttpResult) {
                // Only the success flag is checked here, so onSuccessful can receive a null
                // ExchangeResultEntity when the server sends no data. insertMemberCountVip
                // substitutes an empty entity in that case; this method does not.
                if (baseHttpResult.isSuccess()) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
                } else {
                    // A rejected card comes back through onFailed with the server's message, which
                    // is the text a user would need to see.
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
     * Loads the redemption history with no parameters. The list is returned as received, so an
     * empty history is still a success.
     */
    public void getExchangeCourseList(final DataRequestCallBack<List<ExchangeHistoryEntity>> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getExchangeCourseList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<List<ExchangeHistoryEntity>>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<List<ExchangeHistoryEntity>> baseHttpResult) {
                // Requiring data keeps a null list out of onSuccessful. An empty list, however, is
                // passed through.
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    public void getVideoUrlByIdAndToken(String courseId, String classHoursId, final DataRequestCallBack<String> dataRequestCallBack) {
        // Resolves a video address from a course id and class-hour id sent as separate arguments.
        // Only getVideoUrl() is taken from the VideoUrlEntity and passed on as a String.
        APIManager.getInstance().getCourseService().getVideoUrlByIdAndToken(courseId, classHoursId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<VideoUrlEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<VideoUrlEntity> baseHttpResult) {
                // The null check on data protects the getVideoUrl call. The URL string itself is
                // passed on without checking whether it is empty.
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData().getVideoUrl());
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

    public void getVideoUrlByIdAndTokenV2(String courseId, String courseType, String VideoId, final DataRequestCallBack<String> dataRequestCallBack) {
        // Resolves a video address from a course id, course type and video id, sent as a JSON map
        // instead of separate arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("courseType", courseType);
        // The parameter VideoId is stored under the lower-case key videoId.
        map.put("videoId", VideoId);
        APIManager.getInstance().getCourseService().getVideoUrlByIdAndTokenV2(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<VideoUrlEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<VideoUrlEntity> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // Unwrapped the same way as getVideoUrlByIdAndToken, so callers of either
                    // method receive just the URL string.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData().getVideoUrl());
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

    public void getOrgInfoList(String orgName, int page, int pageSize, final DataRequestCallBack<List<OrgInfoEntity>> dataRequestCallBack) {
        // Builds a GetOrgListEntity instead of a map. The name filter is set directly, and page
        // and pageSize are wrapped in a nested Page object in the shape this request type defines.
        GetOrgListEntity getOrgListEntity = new GetOrgListEntity();
        getOrgListEntity.setOrgName(orgName);
        getOrgListEntity.setPage(new GetOrgListEntity.Page(page, pageSize));
        APIManager.getInstance().getCourseService().getOrgInfoList(getOrgListEntity).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<OrgListRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<OrgListRsp> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // On success only getOrgInfoList() of the OrgListRsp is handed on, so any
                    // paging totals in the response are not passed to the caller.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData().getOrgInfoList());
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


    public void countViews(String courseId, String courseType, final DataRequestCallBack<String> dataRequestCallBack) {
        // Counts a view for a course, with the course id and type passed as separate arguments.
        // The server's message is the only result.
        APIManager.getInstance().getCourseService().countViews(courseId, courseType).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    // Success and failure both deliver getMessage(), so a caller tells them apart
                    // only by which callback runs.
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

    public void getRecommendSear(final DataRequestCallBack<GetRecommendSearBean> dataRequestCallBack) {
        // Fetches recommended search data with no parameters and returns the whole
        // GetRecommendSearBean.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetRecommendSear()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetRecommendSearBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetRecommendSearBean> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // A null bean is reported as failure, so onSuccessful always receives a
                    // non-null GetRecommendSearBean.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    public void getProvinceList(final DataRequestCallBack<GetMainInfoCopyBean> dataRequestCallBack) {
        // Passes two empty strings to onGetMainInfoCopy and returns the whole GetMainInfoCopyBean,
        // leaving the caller to pick the fields it needs.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMainInfoCopy("", "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetMainInfoCopyBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetMainInfoCopyBean> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // The bean is not unwrapped, unlike getParentCourseLabelInfo, so the caller
                    // gets everything the endpoint returned.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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


    public void getAllCatalogList(final DataRequestCallBack<GetParentCourseLabelInfoBean> dataRequestCallBack) {
        // Calls the same onGetParentCourseLabelInfo endpoint as getParentCourseLabelInfo, but
        // returns the whole GetParentCourseLabelInfoBean instead of its inner list.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetParentCourseLabelInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetParentCourseLabelInfoBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetParentCourseLabelInfoBean> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // Handing over the whole bean lets the caller read more than the first-level
                    // list that getParentCourseLabelInfo extracts.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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


    public void getHomePageLabelInfo(final DataRequestCallBack<GetHomePageLabelInfoBean> dataRequestCallBack) {
        // Fetches the home-page label data with no parameters and returns the whole
        // GetHomePageLabelInfoBean.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetHomePageLabelInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<GetHomePageLabelInfoBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<GetHomePageLabelInfoBean> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // Success requires non-null data, which matches how the other bean-returning
                    // loaders behave.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    public void getHomePageCourseInfo(GetHomePageCourseInfoReq getHomePageCourseInfoReq, final DataRequestCallBack<List<HomeCourseBean>> dataRequestCallBack) {
        // Takes a ready-made GetHomePageCourseInfoReq as the body. On success it unwraps the
        // response to getCourseInfoByLabelId(), so the callback sees a list of HomeCourseBean
        // rather than the HomePageCourseInfoBean wrapper.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetHomePageCourseInfo(getHomePageCourseInfoReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<HomePageCourseInfoBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<HomePageCourseInfoBean> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // The inner list is passed as the bean returns it; only the bean itself is
                    // null-checked.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData().getCourseInfoByLabelId());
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

    public void saveCategory(String labelIds, final DataRequestCallBack<String> dataRequestCallBack) {
        // Saves the user's chosen labels. labelIds is a single string forwarded as is, so several
        // ids must already be joined into it by the caller.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onAddMemberWantLabel(labelIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    // The endpoint returns no data, so success reports the server's message.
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

    public void getComboCourseDetails(String combCourseId, final DataRequestCallBack<CombCourseRsp> dataRequestCallBack) {
        // Loads details for a combined course by its id and returns the whole CombCourseRsp.
        APIManager.getInstance().getCourseService().getComboCourseDetails(combCourseId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<CombCourseRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<CombCourseRsp> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // Non-null data is required, so the caller can read CombCourseRsp fields in
                    // onSuccessful without checking for null.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    public void getMspecCourseDetails(String courseId, final DataRequestCallBack<MspecCourseRsp> dataRequestCallBack) {
        // Loads details for a course by id through getMspecCourseDetails. It has the same shape as
        // getComboCourseDetails but returns MspecCourseRsp.
        APIManager.getInstance().getCourseService().getMspecCourseDetails(courseId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<MspecCourseRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<MspecCourseRsp> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
                } else {
                    dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // A transport error reaches the caller as text only; the Throwable itself is not
                // passed on.
                dataRequestCallBack.onFailed(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void collectionCourse(String courseId, String courseType, final DataRequestCallBack<String> dataRequestCallBack) {
        // Shares the onGetGood endpoint with sharePoint. The two differ only in the third
        // argument, "2" here and "3" there, and those literals are what tell the calls apart.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetGood(courseId, courseType, "2")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // Success hands back the server message; no updated state is returned.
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

    public void sharePoint(String courseId, String courseType, final DataRequestCallBack<String> dataRequestCallBack) {
        // Uses the same onGetGood call as collectionCourse with "3" as the third argument. The
        // callback handling is identical.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetGood(courseId, courseType, "3")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                // The only difference from collectionCourse is the literal passed above, so a
                // change to one method's handling should usually be made in both.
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

    public void getVideoMarkupList(String videoId, final DataRequestCallBack<List<VideoMarkEntity>> dataRequestCallBack) {
        // Loads the mark-up list for one video by id and returns the list of VideoMarkEntity.
        APIManager.getInstance().getCourseService().getVideoMarkupList(videoId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<List<VideoMarkEntity>>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<List<VideoMarkEntity>> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // An empty list is still a success; only a missing data field is treated as
                    // failure.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    //获取课程的教材列表
    public void getMaterialDetail(String ArticalId, DataRequestCallBack<MaterialGuideBean> dataRequestCallBack) {
        // Loads material details through onGetMaterialDetailNew, passing ArticalId as a plain
        // argument.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMaterialDetailNew(ArticalId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<MaterialGuideBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<MaterialGuideBean> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // The whole MaterialGuideBean is handed back, not a list taken from it.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    //获取邀请信息
    public void getInvitationInfo(String courseId, String courseType, DataRequestCallBack<InvitationInfoEntity> dataRequestCallBack) {
        // Fetches invitation information for a course, identified by course id and type sent as
        // separate arguments.
        APIManager.getInstance().getCourseService().getInvitationInfo(courseId, courseType).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<InvitationInfoEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<InvitationInfoEntity> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // Success requires non-null data, so the callback always gets a usable
                    // InvitationInfoEntity.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    public void getCurrCatalogue(String courseId, String courseType, DataRequestCallBack<CourseCatalogueRsp> dataRequestCallBack) {
        // Loads the catalogue through onGetCurrCatalogue and returns CourseCatalogueRsp.
        // getNewCurrCatalogue calls a different endpoint and returns CourseCatalogRsp, a different
        // type from another package.
        APIManager.getInstance().getCourseService().onGetCurrCatalogue(courseId, courseType).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<CourseCatalogueRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<CourseCatalogueRsp> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // The whole response object is returned, so any nesting of chapters and hours
                    // is left for the caller to walk.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    //领取红宝书课程
    public void receiveRedBookCourse(String courseId, DataRequestCallBack<String> dataRequestCallBack) {
        // Claims a course by id. Only the message comes back, so the caller cannot read the
        // resulting course state here.
        APIManager.getInstance().getCourseService().receiveRedBookCourse(courseId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    // The server's message is returned in both branches; which callback runs is
                    // what carries the result.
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

    //兑换列表
    public void getRedemptionHistory(DataRequestCallBack<List<RedExchangeHistoryEntity>> dataRequestCallBack) {
        // Loads a redemption history through getCourseService. It returns RedExchangeHistoryEntity
        // rows, unlike getExchangeCourseList, which uses the other service and
        // ExchangeHistoryEntity.
        APIManager.getInstance().getCourseService().getRedemptionHistory().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<List<RedExchangeHistoryEntity>>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<List<RedExchangeHistoryEntity>> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // An empty history list is reported as success.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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

    //课程详情
    public void getRedCourseInfo(String courseId, DataRequestCallBack<RedExchangeInfoEntity> dataRequestCallBack) {
        // Loads course information by id and returns a RedExchangeInfoEntity.
        APIManager.getInstance().getCourseService().getRedCourseInfo(courseId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<RedExchangeInfoEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<RedExchangeInfoEntity> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // A null entity is turned into onFailed, so successful callers never need a
                    // null check.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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
     * 获取目录数据
     */
    public void getNewCurrCatalogue(String course_id, String course_type, DataRequestCallBack<CourseCatalogRsp> dataRequestCallBack) {
        // The parameters course_id and course_type are forwarded as separate arguments to
        // getNewCurrCatalogue, and the whole CourseCatalogRsp is returned.
        APIManager.getInstance().getCourseService().getNewCurrCatalogue(course_id, course_type).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<CourseCatalogRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult<CourseCatalogRsp> baseHttpResult) {
                if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                    // Only the wrapper is null-checked; what the catalogue contains is up to the
                    // caller to inspect.
                    dataRequestCallBack.onSuccessful(baseHttpResult.getData());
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
     * 添加学习记录
     */
    public void addLearningRecords(int type, String courseId, String courseType, String classHourId, DataRequestCallBack<String> dataRequestCallBack) {
        // Posts a learning record. type is the only int in the map, and addLiveStudyRecord
        // supplies 3 for it.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("courseId", courseId);
        map.put("courseType", courseType);
        // The key is classHourId, which differs from the classHoursId spelling used as a parameter
        // name in insertMemberCountVip and getVideoUrlByIdAndToken.
        map.put("classHourId", classHourId);
        APIManager.getInstance().getCourseService().addLearningRecords(getJsonRaw(map)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    // Success reports the server message, which addLiveStudyRecord discards in
                    // favour of its own log line.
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
     * 记录播放次数
     */
    public void addRecordPlayed(String courseId, String courseType, String classHourId, DataRequestCallBack<String> dataRequestCallBack) {
        // Posts a play record with the course id, course type and class-hour id in a JSON map. The
        // three-argument overload below calls this one with a logging callback.
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("courseType", courseType);
        map.put("classHourId", classHourId);
        APIManager.getInstance().getCourseService().addRecordPlayed(getJsonRaw(map)).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                if (baseHttpResult.isSuccess()) {
                    // The endpoint returns no data, so the result is only the message and which
                    // callback runs.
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


    //直播学习记录
    public void addLiveStudyRecord(String classHourId, String courseId, String courseType) {
        // Its parameter order differs from addLearningRecords: classHourId comes first here and
        // last there, with 3 placed as the type. Both outcomes are only logged, so the caller
        // cannot see a failed record.
        addLearningRecords(3, courseId, courseType, classHourId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String message) {
                // Logged at error level even on success, so both outcomes show under the same log
                // filter.
                LogUtil.e("添加学习记录成功");
            }

            @Override
            public void onFailed(String message) {
                LogUtil.e("添加学习记录失败:" + message);
            }
        });
    }

    /**
     * 记录播放次数
     */
    public void addRecordPlayed(String courseId, String courseType, String classHourId) {
        // Convenience overload that sends a play record and logs the outcome instead of reporting
        // it. Its argument order matches the four-argument version.
        addRecordPlayed(courseId, courseType, classHourId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String message) {
                LogUtil.e("记录播放次数成功");
            }

            @Override
            public void onFailed(String message) {
                LogUtil.e("记录播放次数失败:" + message);
            }
        });
    }

    /**
     * Uploads viewing progress using long times, logging the outcome without a callback. It calls
     * a four-argument onUpdateCourseTime, which is a different service method and request shape
     * from the map-based updateCourseTime above.
     */
    public void updateCourseTime(String courseId, String classHourId, long presentTime, long sizeTime) {
        // Each time is checked with TimeUtil.isValidDuration and replaced by "0" when the check
        // fails. For example, presentTime 1200 that passes is sent as "1200", while a value that
        // fails is sent as "0". The two checks are independent, so one value can be zeroed while
        // the other is kept.
        String pTime = TimeUtil.isValidDuration(presentTime) ? String.valueOf(presentTime) : "0";
        String sTime = TimeUtil.isValidDuration(sizeTime) ? String.valueOf(sizeTime) : "0";
        // The times are converted to strings before the call because this service method takes its
        // values as strings.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateCourseTime(courseId, classHourId, pTime, sTime)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult jobListRsp) {
                if (jobListRsp.isSuccess()) {
                    // Logged at error level, unlike the map-based overload, which logs at info;
                    // filter on both levels when tracing progress uploads.
                    LogUtil.e("合集上传观看进度成功");
                } else {
                    LogUtil.e("合集上传观看进度失败-->" + jobListRsp.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // A transport failure shares the log prefix used for server rejections, so the two
                // can be told apart only by the message that follows it.
                LogUtil.e("合集上传观看进度失败-->" + t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
