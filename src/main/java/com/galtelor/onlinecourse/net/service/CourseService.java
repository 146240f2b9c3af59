/*
 * Declares the Retrofit endpoints for course questions and answers, invitations, video addresses
 * and marks, organisation and course details, catalogues, learning records and red-book exchange.
 * Each method returns a Flowable of BaseHttpResult; with Retrofit's RxJava adapter, the request is
 * sent on subscription and one parsed result is emitted. A raw BaseHttpResult is used where only
 * the code, message and success flag matter. Paths have no leading slash, so they resolve under
 * the base URL's path.
 */
package com.galtelor.onlinecourse.net.service;

import com.galtelor.onlinecourse.data.course.bean.AnswerCommentListRsp;
import com.galtelor.onlinecourse.data.course.bean.AnswerListRsp;
import com.galtelor.onlinecourse.data.course.bean.AskListRsp;
import com.galtelor.onlinecourse.data.course.bean.CombCourseRsp;
import com.galtelor.onlinecourse.data.course.bean.CourseCatalogRsp;
import com.galtelor.onlinecourse.data.course.bean.InvitationInfoEntity;
import com.galtelor.onlinecourse.data.course.bean.InviteListRsp;
import com.galtelor.onlinecourse.data.course.bean.MspecCourseRsp;
import com.galtelor.onlinecourse.data.course.bean.MyAnswerListRsp;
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
import com.galtelor.onlinecourse.module_course.bean.CourseCatalogueRsp;
import com.galtelor.onlinecourse.net.BaseHttpResult;

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 课程、问答、邀请与兑换接口（store-web-new），由 APIManager 通过 Retrofit 创建
 */
public interface CourseService {

    //课程问答
    @POST("app/question/getQuestionList.action")
    Flowable<BaseHttpResult<List<QuestionEntity>>> getQuestionList(@Body RequestBody body);

    /**
     * Filters and paging go in a RequestBody that the caller builds, so the caller also sets its
     * format and content type.
     */
    @POST("app/question/getQuestionAnswerList.action")
    Flowable<BaseHttpResult<List<QuestionAnswerEntity>>> getQuestionAnswerList(@Body RequestBody body);

    /**
     * Takes an AddQuestionEntity object, which Retrofit's configured converter serializes into the
     * request body.
     */
    @POST("app/question/addQuestion.action")
    Flowable<BaseHttpResult> addQuestion(@Body AddQuestionEntity entity);

    /**
     * This is a GET with questionId as a query parameter, as in ?questionId=12.
     */
    @GET("app/question/getQuestionDetail.action")
    Flowable<BaseHttpResult<QuestionDetailEntity>> getQuestionDetail(@Query("questionId") String questionId);

    /**
     * The id travels in the URL query string, not in a body, even though the method is POST.
     */
    @POST("app/question/deleteQuestion.action")
    Flowable<BaseHttpResult> deleteQuestion(@Query("questionId") String questionId);

    /**
     * As with updateFollowStatus below, questionId and type both go into the query string, and the
     * answer carries no data.
     */
    @POST("app/question/updateLikeStatus.action")
    Flowable<BaseHttpResult> updateQuestionLikeStatus(@Query("questionId") String questionId, @Query("type") String type);

    @POST("app/question/updateFollowStatus.action")
    Flowable<BaseHttpResult> updateFollowStatus(@Query("questionId") String questionId, @Query("type") String type);

    /**
     * Shares AskListRsp with getFollowQuestionList, so both answers parse into the same structure.
     */
    @POST("app/question/getMyQuestionList.action")
    Flowable<BaseHttpResult<AskListRsp>> getMyQuestionList(@Body RequestBody body);

    @POST("app/question/getFollowQuestionList.action")
    Flowable<BaseHttpResult<AskListRsp>> getFollowQuestionList(@Body RequestBody body);

    //回答与评论
    @POST("app/answer/getAnswerList.action")
    Flowable<BaseHttpResult<AnswerListRsp>> getAnswerList(@Body RequestBody body);

    /**
     * Answers and comments are added from bodies the caller builds, while the delete calls send
     * only the id in the query string.
     */
    @POST("app/answer/addAnswer.action")
    Flowable<BaseHttpResult> addAnswer(@Body RequestBody body);

    @POST("app/answer/deleteAnswer.action")
    Flowable<BaseHttpResult> deleteAnswer(@Query("answerId") String answerId);

    @POST("app/answer/getMyAnswerList.action")
    Flowable<BaseHttpResult<MyAnswerListRsp>> getMyAnswerList(@Body RequestBody body);

    @POST("app/answer/getAnswerCommentList.action")
    Flowable<BaseHttpResult<AnswerCommentListRsp>> getAnswerCommentList(@Body RequestBody body);

    @POST("app/answer/addAnswerComment.action")
    Flowable<BaseHttpResult> addAnswerComment(@Body RequestBody body);

    @POST("app/answer/deleteAnswerComment.action")
    Flowable<BaseHttpResult> deleteAnswerComment(@Query("commentId") String commentId);

    //邀请
    @POST("app/invite/getInviteList.action")
    Flowable<BaseHttpResult<InviteListRsp>> getInviteList(@Body RequestBody body);

    /**
     * Two query parameters are sent, giving ?courseId=...&courseType=...
     */
    @GET("app/invite/getInvitationInfo.action")
    Flowable<BaseHttpResult<InvitationInfoEntity>> getInvitationInfo(@Query("courseId") String courseId, @Query("courseType") String courseType);

    //视频
    @GET("app/course/getVideoUrl/{courseId}/{classHoursId}")
    Flowable<BaseHttpResult<VideoUrlEntity>> getVideoUrlByIdAndToken(@Path("courseId") String courseId, @Path("classHoursId") String classHoursId);

    /**
     * Returns the same result type as the path form above, but courseId and classHoursId travel in
     * a body the caller builds instead of as path segments, which Retrofit would URL-encode.
     */
    @POST("app/course/getVideoUrl.action")
    Flowable<BaseHttpResult<VideoUrlEntity>> getVideoUrlByIdAndTokenV2(@Body RequestBody body);

    /**
     * Returns every mark for one video as a plain list, without a paging wrapper.
     */
    @GET("app/course/getVideoMarkupList.action")
    Flowable<BaseHttpResult<List<VideoMarkEntity>>> getVideoMarkupList(@Query("videoId") String videoId);

    //课程详情与目录
    @POST("app/org/getOrgInfoList.action")
    Flowable<BaseHttpResult<OrgListRsp>> getOrgInfoList(@Body GetOrgListEntity entity);

    /**
     * Sends the course id and its type in the query string; no data comes back.
     */
    @POST("app/course/countViews.action")
    Flowable<BaseHttpResult> countViews(@Query("courseId") String courseId, @Query("courseType") String courseType);

    @GET("app/course/getComboCourseDetails.action")
    Flowable<BaseHttpResult<CombCourseRsp>> getComboCourseDetails(@Query("combCourseId") String combCourseId);

    @GET("app/course/getMspecCourseDetails.action")
    Flowable<BaseHttpResult<MspecCourseRsp>> getMspecCourseDetails(@Query("courseId") String courseId);

    /**
     * This older catalogue call names its parameters courseId and courseType, while
     * getNewCurrCatalogue below uses course_id and course_type, so the same values must be sent
     * under different keys.
     */
    @GET("app/course/getCurrCatalogue.action")
    Flowable<BaseHttpResult<CourseCatalogueRsp>> onGetCurrCatalogue(@Query("courseId") String courseId, @Query("courseType") String courseType);

    @GET("app/course/getNewCurrCatalogue.action")
    Flowable<BaseHttpResult<CourseCatalogRsp>> getNewCurrCatalogue(@Query("course_id") String courseId, @Query("course_type") String courseType);

    //学习记录
    @POST("app/course/addLearningRecords.action")
    Flowable<BaseHttpResult> addLearningRecords(@Body RequestBody body);

    /**
     * Both learning-record calls send a body the caller builds and read only the outcome.
     */
    @POST("app/course/addRecordPlayed.action")
    Flowable<BaseHttpResult> addRecordPlayed(@Body RequestBody body);

    //红宝书兑换
    @POST("app/red/receiveRedBookCourse.action")
    Flowable<BaseHttpResult> receiveRedBookCourse(@Query("courseId") String courseId);

    /**
     * Takes no parameters, so which member's history comes back is not set by any argument here.
     */
    @GET("app/red/getRedemptionHistory.action")
    Flowable<BaseHttpResult<List<RedExchangeHistoryEntity>>> getRedemptionHistory();

    /**
     * Fetches the details of one exchangeable course, looked up by courseId in the query string.
     */
    @GET("app/red/getRedCourseInfo.action")
    Flowable<BaseHttpResult<RedExchangeInfoEntity>> getRedCourseInfo(@Query("courseId") String courseId);
}
