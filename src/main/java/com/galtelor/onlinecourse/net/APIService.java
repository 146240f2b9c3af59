/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, where each abstract method
 * pairs a relative path and verb with parameter annotations that say where each argument travels:
 * query string, path segment, header, form field, multipart part or converted body. Retrofit
 * builds the implementation at runtime, so calling a method only describes a request. Most methods
 * return an RxJava Flowable that sends the request when subscribed and emits the decoded body
 * once, while the single Call-returning method leaves execution to the caller. Replies are decoded
 * into BaseHttpResult or BaseResponse parameterised by the bean named in the generic type. Several
 * methods share one path and differ in parameters or result type, so the method chosen, not the
 * URL, decides how a request is encoded and how its reply is read.
 */
package com.galtelor.onlinecourse.net;

import com.galtelor.onlinecourse.activity.CreatorCenterBean;
import com.galtelor.onlinecourse.beans.AddCoursePlanBean;
import com.galtelor.onlinecourse.beans.CommentList2Bean;
import com.galtelor.onlinecourse.beans.CommitCommentBean;
import com.galtelor.onlinecourse.beans.CreatorAlbumDetailsBean;
import com.galtelor.onlinecourse.beans.CreatorApplyInfoBean;
import com.galtelor.onlinecourse.beans.DailySignCalendarBean;
import com.galtelor.onlinecourse.beans.DailySignPosterBean;
import com.galtelor.onlinecourse.beans.DailySignTaskBean;
import com.galtelor.onlinecourse.beans.DownLoadListBean;
import com.galtelor.onlinecourse.beans.HomeSearchContentBean;
import com.galtelor.onlinecourse.beans.JiangYiCatelogeBean;
import com.galtelor.onlinecourse.beans.JiangYiDataBean;
import com.galtelor.onlinecourse.beans.LingQuJiFenBean;
import com.galtelor.onlinecourse.beans.MaterialCommentRsp;
import com.galtelor.onlinecourse.beans.MyAllNoteBean;
import com.galtelor.onlinecourse.beans.MyCourseLiveBean;
import com.galtelor.onlinecourse.beans.OneWeekSignInfoBean;
import com.galtelor.onlinecourse.beans.PointShopListBean;
import com.galtelor.onlinecourse.beans.QuestPlanBean;
import com.galtelor.onlinecourse.beans.RecycleBinBean;
import com.galtelor.onlinecourse.beans.StudyJinGangBean;
import com.galtelor.onlinecourse.beans.TabListBean;
import com.galtelor.onlinecourse.beans.VideoShopDetailsBean;
import com.galtelor.onlinecourse.beans.ViewPagerTop1Bean;
import com.galtelor.onlinecourse.beans.ViewPagerTop2Bean;
import com.galtelor.onlinecourse.beans.ViewpagerBotton2Bean;
import com.galtelor.onlinecourse.beans.WorkManagerBean;
import com.galtelor.onlinecourse.bjy.bean.JobListRsp;
import com.galtelor.onlinecourse.course.bean.CourseLabelListRsp;
import com.galtelor.onlinecourse.course.bean.CourseListRsp;
import com.galtelor.onlinecourse.data.course.bean.ExchangeHistoryEntity;
import com.galtelor.onlinecourse.data.course.bean.ExchangeResultEntity;
import com.galtelor.onlinecourse.data.course.bean.LiveCourseResultEntity;
import com.galtelor.onlinecourse.data.user.bean.AdminStatusEntity;
import com.galtelor.onlinecourse.data.user.bean.BackgroundImageEntity;
import com.galtelor.onlinecourse.data.user.bean.IMRetryEntity;
import com.galtelor.onlinecourse.data.user.bean.MyCourseEntity;
import com.galtelor.onlinecourse.data.user.bean.PersonCenterEntity;
import com.galtelor.onlinecourse.data.user.bean.TableTimeEntity;
import com.galtelor.onlinecourse.data.utils.bean.ActivityNoticeEntity;
import com.galtelor.onlinecourse.data.utils.bean.BankInfoRsp;
import com.galtelor.onlinecourse.data.utils.bean.WebConfigEntity;
import com.galtelor.onlinecourse.exam_match.Bean.ExamPaperTypeEntity;
import com.galtelor.onlinecourse.exam_match.Bean.ExamTypeEntity;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectDetailListRsp;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectDetailRsp;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectListRsp;
import com.galtelor.onlinecourse.exam_match.Bean.SubjectTypeEntity;
import com.galtelor.onlinecourse.home.message.model.PushTypeListBean;
import com.galtelor.onlinecourse.home.model.HomeCourseRsp;
import com.galtelor.onlinecourse.home.model.HomeDataRsp;
import com.galtelor.onlinecourse.home.model.HomeRecommendSearchRsp;
import com.galtelor.onlinecourse.material.bean.MaterialGuideBean;
import com.galtelor.onlinecourse.module_im.bean.BlackListRsp;
import com.galtelor.onlinecourse.module_im.bean.ChatTipInfo;
import com.galtelor.onlinecourse.module_im.bean.CoursePlanDetailRsp;
import com.galtelor.onlinecourse.module_im.bean.CoursePlanListRsp;
import com.galtelor.onlinecourse.module_im.bean.EvaluateFlagEntity;
import com.galtelor.onlinecourse.module_im.bean.GroupInfoEntity;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.module_im.bean.LabelListRsp;
import com.galtelor.onlinecourse.module_im.bean.MaterialListRsp;
import com.galtelor.onlinecourse.module_im.bean.MemberEntity;
import com.galtelor.onlinecourse.module_im.bean.MemberListRsp;
import com.galtelor.onlinecourse.module_im.bean.PlanIDRsp;
import com.galtelor.onlinecourse.module_im.bean.PlannerInfoRsp;
import com.galtelor.onlinecourse.module_im.bean.RecommendGroupListRsp;
import com.galtelor.onlinecourse.module_im.bean.RenewFlagEntity;
import com.galtelor.onlinecourse.module_im.bean.ServiceExpireFlagEntity;
import com.galtelor.onlinecourse.module_im.bean.TeacherServiceRsp;
import com.galtelor.onlinecourse.module_im.bean.UserIdentityEntity;
import com.galtelor.onlinecourse.module_im.courseware.bean.CoursewareForm;
import com.galtelor.onlinecourse.module_im.courseware.bean.CoursewareSubjectListDTO;
import com.galtelor.onlinecourse.module_im.document.bean.DocumentListDTO;
import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceDTO;
import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceForm;
import com.galtelor.onlinecourse.module_im.learnguidance.bean.GuidanceListDTO;
import com.galtelor.onlinecourse.module_im.learnplan.bean.AnswerFlagForm;
import com.galtelor.onlinecourse.module_im.learnplan.bean.CompletedStatusForm;
import com.galtelor.onlinecourse.module_im.learnplan.bean.LearnPlanDTO;
import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayPeriodEvaluateDetailDTO;
import com.galtelor.onlinecourse.module_im.replayperiod.bean.ReplayPeriodEvaluateListDTO;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.model.MyPersonInfoBean;
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberInfoBean;
import com.galtelor.onlinecourse.module_partner.bean.AddDzEntity;
import com.galtelor.onlinecourse.module_partner.bean.DzListRsp;
import com.galtelor.onlinecourse.module_partner.bean.DzMemberListRsp;
import com.galtelor.onlinecourse.module_partner.bean.ExamPaperListRsp;
import com.galtelor.onlinecourse.module_partner.bean.StudyTabListRsp;
import com.galtelor.onlinecourse.module_pointcenter.model.pointCenterInfoBean;
import com.galtelor.onlinecourse.net.params.AddAdminReqDTO;
import com.galtelor.onlinecourse.net.params.ApplyShopReqDTO;
import com.galtelor.onlinecourse.net.params.BaseResponse;
import com.galtelor.onlinecourse.net.params.BindPhoneReqDTO;
import com.galtelor.onlinecourse.net.params.DiscussAddReqDTO;
import com.galtelor.onlinecourse.net.params.MyCourseRequestDTO;
import com.galtelor.onlinecourse.net.params.UploadBackImgReq;
import com.galtelor.onlinecourse.oss.OSSTokenEntity;
import com.galtelor.onlinecourse.payment.model.CompanionTearcherBean;
import com.galtelor.onlinecourse.payment.model.MyOrderRsp;
import com.galtelor.onlinecourse.payment.model.PaymentEntity;
import com.galtelor.onlinecourse.payment.model.PlanOrderFlagEntity;
import com.galtelor.onlinecourse.payment.model.PlannerCourseRsp;
import com.galtelor.onlinecourse.payment.model.PlannerOrderRsp;
import com.galtelor.onlinecourse.payment.model.RefundAmountEntity;
import com.galtelor.onlinecourse.payment.model.RefundDetailRsp;
import com.galtelor.onlinecourse.payment.model.RefundMoneyRsp;
import com.galtelor.onlinecourse.payment.model.ThirdOrderEntity;
import com.galtelor.onlinecourse.question.discussmode.model.DiscussListRsp;
import com.galtelor.onlinecourse.question.model.bean.ExamAnswerResultBean;
import com.galtelor.onlinecourse.question.model.bean.ExamReportBean;
import com.galtelor.onlinecourse.question.version_2.model.QuestionPointInfoBean;
import com.galtelor.onlinecourse.request_bean.AddCourseServiceCommentRequestBean;
import com.galtelor.onlinecourse.request_bean.AddPlanReq;
import com.galtelor.onlinecourse.request_bean.CommentTopTagRequestBean;
import com.galtelor.onlinecourse.request_bean.ComplainBodyReq;
import com.galtelor.onlinecourse.request_bean.CourseByGroupChatIdReq;
import com.galtelor.onlinecourse.request_bean.CourseCommentRequestBean;
import com.galtelor.onlinecourse.request_bean.EvaluateDisplayFlagReq;
import com.galtelor.onlinecourse.request_bean.GetCommentByOrgIdRequestBean;
import com.galtelor.onlinecourse.request_bean.GetCourseServiceListReq;
import com.galtelor.onlinecourse.request_bean.GetHomePageCourseInfoReq;
import com.galtelor.onlinecourse.request_bean.GetOrderInfoRequest;
import com.galtelor.onlinecourse.request_bean.GetTeamListReq;
import com.galtelor.onlinecourse.request_bean.GroupByCourseAndMemberRequestBean;
import com.galtelor.onlinecourse.request_bean.GroupDataReq;
import com.galtelor.onlinecourse.request_bean.ImAddGroupMemberAuditReq;
import com.galtelor.onlinecourse.request_bean.ImAddGroupMemberReq;
import com.galtelor.onlinecourse.request_bean.ImCreateGroupReq;
import com.galtelor.onlinecourse.request_bean.ImEditGroupReq;
import com.galtelor.onlinecourse.request_bean.InsertFocusReq;
import com.galtelor.onlinecourse.request_bean.LoginRequest;
import com.galtelor.onlinecourse.request_bean.MemberWorksReq;
import com.galtelor.onlinecourse.request_bean.NoticeListReq;
import com.galtelor.onlinecourse.request_bean.OnAddNoteReq;
import com.galtelor.onlinecourse.request_bean.OnSubmitAnswerReq;
import com.galtelor.onlinecourse.request_bean.PlaceOrderRequestBean;
import com.galtelor.onlinecourse.request_bean.SharePlanRequest;
import com.galtelor.onlinecourse.request_bean.SubjectNoteVipReq;
import com.galtelor.onlinecourse.request_bean.UpdateMemberReq;
import com.galtelor.onlinecourse.result.AddTeamFreeBean;
import com.galtelor.onlinecourse.result.CommentTagBean;
import com.galtelor.onlinecourse.result.CourseCommentResultBean;
import com.galtelor.onlinecourse.result.CourseServiceBuyDetailBean;
import com.galtelor.onlinecourse.result.CourseServiceDetailBean;
import com.galtelor.onlinecourse.result.DeleteconfigBean;
import com.galtelor.onlinecourse.result.DynamicsnewBean;
import com.galtelor.onlinecourse.result.ErrorClearCountBean;
import com.galtelor.onlinecourse.result.ErrorListBean;
import com.galtelor.onlinecourse.result.EvaluateApproveBean;
import com.galtelor.onlinecourse.result.EvaluateAutoBean;
import com.galtelor.onlinecourse.result.EvaluateCourseBean;
import com.galtelor.onlinecourse.result.EvaluateListBean;
import com.galtelor.onlinecourse.result.ExamNewBean;
import com.galtelor.onlinecourse.result.ExamPointBean;
import com.galtelor.onlinecourse.result.FeedbackBean;
import com.galtelor.onlinecourse.result.FeedbackContextBean;
import com.galtelor.onlinecourse.result.FollowUserBean;
import com.galtelor.onlinecourse.result.GetActivityListBean;
import com.galtelor.onlinecourse.result.GetAddressByMemberIdBean;
import com.galtelor.onlinecourse.result.GetAllIncompletePlanBean;
import com.galtelor.onlinecourse.result.GetAllLiveNewBean;
import com.galtelor.onlinecourse.result.GetAllLiveWithVipBean;
import com.galtelor.onlinecourse.result.GetAllMyCourseInfoListNewBean;
import com.galtelor.onlinecourse.result.GetAllMyCourseThirdBean;
import com.galtelor.onlinecourse.result.GetAllProductInfoBySpecRouteIdBean;
import com.galtelor.onlinecourse.result.GetBjyCompleteWithVipBean;
import com.galtelor.onlinecourse.result.GetBjyCourseDescWithVipCommentBean;
import com.galtelor.onlinecourse.result.GetBjyDocBean;
import com.galtelor.onlinecourse.result.GetBjyJobBean;
import com.galtelor.onlinecourse.result.GetBjyMonthBean;
import com.galtelor.onlinecourse.result.GetBjyTimeLimitCourseBean;
import com.galtelor.onlinecourse.result.GetBxsApplyStatusBean;
import com.galtelor.onlinecourse.result.GetBxsCatelogBean;
import com.galtelor.onlinecourse.result.GetBxsCommentDetailInfoBean;
import com.galtelor.onlinecourse.result.GetBxsInfoBean;
import com.galtelor.onlinecourse.result.GetCheckBean;
import com.galtelor.onlinecourse.result.GetCommentByOrgIdResultBean;
import com.galtelor.onlinecourse.result.GetCouponListBean;
import com.galtelor.onlinecourse.result.GetCourseByVipBean;
import com.galtelor.onlinecourse.result.GetCourseByVipNewBean;
import com.galtelor.onlinecourse.result.GetCourseCollectionInfoBean;
import com.galtelor.onlinecourse.result.GetCourseCommentBean;
import com.galtelor.onlinecourse.result.GetCourseHeadByCourseIdBean;
import com.galtelor.onlinecourse.result.GetCourseHomeWorkListBean;
import com.galtelor.onlinecourse.result.GetCourseInfoV2Bean;
import com.galtelor.onlinecourse.result.GetCourseNewBean;
import com.galtelor.onlinecourse.result.GetCourseServiceBean;
import com.galtelor.onlinecourse.result.GetCourseTableByCourseIdBean;
import com.galtelor.onlinecourse.result.GetCurrDetailsBean;
import com.galtelor.onlinecourse.result.GetDzDiscussionListBean;
import com.galtelor.onlinecourse.result.GetExamByVipIdBean;
import com.galtelor.onlinecourse.result.GetHasPlanDateBean;
import com.galtelor.onlinecourse.result.GetHistoryPlanBean;
import com.galtelor.onlinecourse.result.GetHomePageLabelInfoBean;
import com.galtelor.onlinecourse.result.GetHylbImageBean;
import com.galtelor.onlinecourse.result.GetIncompletePlanBean;
import com.galtelor.onlinecourse.result.GetIndexBannerBean;
import com.galtelor.onlinecourse.result.GetIndexCourseTempBean;
import com.galtelor.onlinecourse.result.GetIsColumnBean;
import com.galtelor.onlinecourse.result.GetIsEbPersonBean;
import com.galtelor.onlinecourse.result.GetIsHelpRecordBean;
import com.galtelor.onlinecourse.result.GetJudgeBean;
import com.galtelor.onlinecourse.result.GetKnowledgeInfo2Bean;
import com.galtelor.onlinecourse.result.GetKnowledgeInfoBean;
import com.galtelor.onlinecourse.result.GetKnowledgeNoteListBean;
import com.galtelor.onlinecourse.result.GetKnowledgeNoteSummaryBean;
import com.galtelor.onlinecourse.result.GetKnowledgeSubjectBean;
import com.galtelor.onlinecourse.result.GetLabourCourseBean;
import com.galtelor.onlinecourse.result.GetLabourCourseLabelBean;
import com.galtelor.onlinecourse.result.GetLastWatchRecordBean;
import com.galtelor.onlinecourse.result.GetLiveClassBean;
import com.galtelor.onlinecourse.result.GetMainInfoCopyBean;
import com.galtelor.onlinecourse.result.GetMarkingCateLogBean;
import com.galtelor.onlinecourse.result.GetMarkingDetailBean;
import com.galtelor.onlinecourse.result.GetMarkingRecordBean;
import com.galtelor.onlinecourse.result.GetMaterialCateLogBean;
import com.galtelor.onlinecourse.result.GetMaterialCommentBean;
import com.galtelor.onlinecourse.result.GetMaterialDetailCommentBean;
import com.galtelor.onlinecourse.result.GetMaterialDocBean;
import com.galtelor.onlinecourse.result.GetMaterialJobBean;
import com.galtelor.onlinecourse.result.GetMaterialRankBean;
import com.galtelor.onlinecourse.result.GetMedalInfo;
import com.galtelor.onlinecourse.result.GetMemberCourseCollectionInfoBean;
import com.galtelor.onlinecourse.result.GetMemberVideoBean;
import com.galtelor.onlinecourse.result.GetMemberVipInfoBean;
import com.galtelor.onlinecourse.result.GetMoreVipBjyInfosBean;
import com.galtelor.onlinecourse.result.GetMyBjyCourseInfoBean;
import com.galtelor.onlinecourse.result.GetMyBjyListBean;
import com.galtelor.onlinecourse.result.GetMyBjyMonthBean;
import com.galtelor.onlinecourse.result.GetMyBuyMaterialBean;
import com.galtelor.onlinecourse.result.GetMyCourseCatelogBean;
import com.galtelor.onlinecourse.result.GetMyMaterialBean;
import com.galtelor.onlinecourse.result.GetMyOderListBean;
import com.galtelor.onlinecourse.result.GetMyStudyReportBean;
import com.galtelor.onlinecourse.result.GetMyStudyReportByLabelId;
import com.galtelor.onlinecourse.result.GetOrderInfoListByCourseIDResult;
import com.galtelor.onlinecourse.result.GetParentCourseLabelInfoBean;
import com.galtelor.onlinecourse.result.GetPlanByDateBean;
import com.galtelor.onlinecourse.result.GetPointActBean;
import com.galtelor.onlinecourse.result.GetPointDetailBean;
import com.galtelor.onlinecourse.result.GetPointReplyBean;
import com.galtelor.onlinecourse.result.GetPrecisionBean;
import com.galtelor.onlinecourse.result.GetRecommendBean;
import com.galtelor.onlinecourse.result.GetRecommendSearBean;
import com.galtelor.onlinecourse.result.GetRecord;
import com.galtelor.onlinecourse.result.GetRemindInfoBean;
import com.galtelor.onlinecourse.result.GetRubLiveCourseCalendarBean;
import com.galtelor.onlinecourse.result.GetServiceStatusBean;
import com.galtelor.onlinecourse.result.GetShareInfoBean;
import com.galtelor.onlinecourse.result.GetShoppingManageListBean;
import com.galtelor.onlinecourse.result.GetShoppingManageListNewBean;
import com.galtelor.onlinecourse.result.GetSignInfoBean;
import com.galtelor.onlinecourse.result.GetSingleMspecInfoBean;
import com.galtelor.onlinecourse.result.GetStudyRecordBean;
import com.galtelor.onlinecourse.result.GetStudyScheduleResult;
import com.galtelor.onlinecourse.result.GetSubjectBean;
import com.galtelor.onlinecourse.result.GetTeamDetailBean;
import com.galtelor.onlinecourse.result.GetTeamListBean;
import com.galtelor.onlinecourse.result.GetVSpecialPowerBean;
import com.galtelor.onlinecourse.result.GetVerification;
import com.galtelor.onlinecourse.result.GetVersionCodeBean;
import com.galtelor.onlinecourse.result.GetVideoByLabelIdBean;
import com.galtelor.onlinecourse.result.GetVipFollowDataNewBean;
import com.galtelor.onlinecourse.result.GetVipInfomationAllBean;
import com.galtelor.onlinecourse.result.GetVipInfomationBean;
import com.galtelor.onlinecourse.result.GetVipShopHistoryBean;
import com.galtelor.onlinecourse.result.GetWatchRecordListBean;
import com.galtelor.onlinecourse.result.GetWyCourseInfoCommentBean;
import com.galtelor.onlinecourse.result.GetWyCourseVideoBean;
import com.galtelor.onlinecourse.result.GetWyDocBean;
import com.galtelor.onlinecourse.result.GetWyJobBean;
import com.galtelor.onlinecourse.result.GroupByCourseAndMenberResultBean;
import com.galtelor.onlinecourse.result.GroupCourseServiceResultBean;
import com.galtelor.onlinecourse.result.HomePageCourseInfoBean;
import com.galtelor.onlinecourse.result.InsertStoreShoppingBean;
import com.galtelor.onlinecourse.result.IsThridResult;
import com.galtelor.onlinecourse.result.LabelListByTypeBean;
import com.galtelor.onlinecourse.result.LoginBean;
import com.galtelor.onlinecourse.result.MainCatelogListBean;
import com.galtelor.onlinecourse.result.MainCollectionBean;
import com.galtelor.onlinecourse.result.MegagameBean;
import com.galtelor.onlinecourse.result.MegagameHistoryBean;
import com.galtelor.onlinecourse.result.MegagameListBean;
import com.galtelor.onlinecourse.result.MegagamePrepareBean;
import com.galtelor.onlinecourse.result.MultiCountBean;
import com.galtelor.onlinecourse.result.NewTeacherCommentBean;
import com.galtelor.onlinecourse.result.NoteDetailBean;
import com.galtelor.onlinecourse.result.NoteExamtypeBean;
import com.galtelor.onlinecourse.result.NoteListBean;
import com.galtelor.onlinecourse.result.NoteListLabelBean;
import com.galtelor.onlinecourse.result.NoticeListRsp;
import com.galtelor.onlinecourse.result.PlaceOrderResultBean;
import com.galtelor.onlinecourse.result.RankinglistBean;
import com.galtelor.onlinecourse.result.RecommendGroupBean;
import com.galtelor.onlinecourse.result.StaticsnewBean;
import com.galtelor.onlinecourse.result.SubjectAnalysisBean;
import com.galtelor.onlinecourse.result.SubjectLabelBean;
import com.galtelor.onlinecourse.result.SubjectNewJobBean;
import com.galtelor.onlinecourse.result.SubjectNoteListBean;
import com.galtelor.onlinecourse.result.SubjectNoteVipListBean;
import com.galtelor.onlinecourse.result.SubjectRecordListBean;
import com.galtelor.onlinecourse.result.SubjectReportBean;
import com.galtelor.onlinecourse.result.SubjectUserBean;
import com.galtelor.onlinecourse.result.TeacherFollowStatusBean;
import com.galtelor.onlinecourse.result.UpdateWxPrePayAppBean;
import com.galtelor.onlinecourse.result.VipListLabelBean;
import com.galtelor.onlinecourse.study_data.bean.GetFocusRecordHistoryBean;
import com.galtelor.onlinecourse.study_data.bean.GetTimeAxisBean;
import com.galtelor.onlinecourse.study_data.bean.TimeManageBean;
import com.galtelor.onlinecourse.studymate.bean.CommentListDTO;
import com.galtelor.onlinecourse.studymate.bean.StudentMatchDTO;
import com.galtelor.onlinecourse.studymate.bean.StudentMatchDataDTO;
import com.galtelor.onlinecourse.studymate.bean.StudyTypeListDTO;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface APIService {

    /**
     * The LoginRequest is serialized into the body by the converter the Retrofit instance was
     * built with, and the reply is decoded as LoginBean. The token login, code login, phone
     * binding and member lookups below share that result type, so one handler can consume any of
     * them.
     */
    @POST("storeweb/pwdLogin.action")
    io.reactivex.Flowable<BaseHttpResult<LoginBean>> loginPwd(@Body LoginRequest loginRequest);
    /**
     * Uses the same LoginRequest class as loginPwd and onLoginByCode; only the path differs, so
     * the method picked decides which server route receives the object.
     */
    @POST("storeweb/loginWithTokenNew.action")
    io.reactivex.Flowable<BaseHttpResult<LoginBean>> onLoginWithTokenNew(@Body LoginRequest loginRequest);
    @POST("storeweb/bindPhone.action")
    io.reactivex.Flowable<BaseHttpResult<LoginBean>> onBindPhone(@Query("phoneNum") String phoneNum);
    /**
     * Differs from the String overload only in encoding: the BindPhoneReqDTO is converted into the
     * request body and nothing is added to the query string. Java picks the overload by argument
     * type, so passing a String or the DTO changes how the number reaches the server.
     */
    @POST("storeweb/bindPhone.action")
    io.reactivex.Flowable<BaseHttpResult<LoginBean>> onBindPhone(@Body BindPhoneReqDTO req);
    /**
     * All five identifiers are separate query parameters of a GET. Any of them passed as null is
     * left out of the URL rather than sent empty, so a caller without a unionId still builds a
     * valid request.
     */
    @GET("storeweb/getMemberByThirdId.action")
    io.reactivex.Flowable<BaseHttpResult<LoginBean>> onGetMemberByThirdId(@Query("thirdId") String thirdId, @Query("idType") String idType, @Query("unionId") String unionId, @Query("clientId") String clientId, @Query("platform") String platform);
    /**
     * Fetches a member by id and decodes into LoginBean, the same shape the login calls return, so
     * the result can be handled like a fresh login response.
     */
    @GET("storeweb/getMemberById.action")
    io.reactivex.Flowable<BaseHttpResult<LoginBean>> onGetMemberById(@Query("memberId") String memberId);
    /**
     * Takes only the thirdId and idType pair, without the unionId, clientId and platform that
     * onGetMemberByThirdId also sends, and answers with IsThridResult instead of a member.
     */
    @GET("storeweb/isThird.action")
    io.reactivex.Flowable<BaseHttpResult<IsThridResult>> onIsThrid(@Query("thirdId") String thirdId, @Query("idType") String idType);
    @POST("storeweb/login.action")
    io.reactivex.Flowable<BaseHttpResult<LoginBean>> onLoginByCode(@Body LoginRequest request);
    @GET("storeweb/loginNoPhoneNum.action")
    io.reactivex.Flowable<BaseHttpResult<LoginBean>> onLoginNoPhone(@Query("thirdId") String thirdId, @Query("idType") String idType,@Query("unionId") String unionId);
    /**
     * Both password values are query parameters of a GET, so they become part of the request URL
     * rather than a body.
     */
    @GET("storeweb/updatePwd.action")
    io.reactivex.Flowable<BaseHttpResult<LoginBean>> onUpdatePwd(@Query("memberPwd") String memberPwd, @Query("memberPwd2") String memberPwd2);
    /**
     * Posts phone number, verification code and msgId as query parameters with an empty body; the
     * same code and msgId pair is what onVCodeLogOut takes.
     */
    @POST("storeweb/updatePwdCheck.action")
    io.reactivex.Flowable<BaseHttpResult<LoginBean>> onUpdatePwdCheck(@Query("phoneNum") String phoneNum, @Query("verifyCode") String verifyCode, @Query("msgId") String msgId);
    /**
     * Declared with the raw BaseHttpResult, so no payload type is given and callers can use only
     * the wrapper's own members. The same holds for every raw-typed method in this interface.
     */
    @POST("storeweb/vCodeLogOut.action")
    io.reactivex.Flowable<BaseHttpResult> onVCodeLogOut(@Query("verifyCode") String verifyCode,@Query("msgId") String msgId);

    /**
     * The token travels as a query parameter of a GET next to memberId and userName, so all three
     * appear in the URL.
     */
    @GET("storeweb/regImUser.action")
    io.reactivex.Flowable<BaseHttpResult> onRegImUser(@Query("token") String token, @Query("memberId") String memberId, @Query("userName") String userName);

    /**
     * MemberWorksReq is converted into the body; the reply is decoded as WorkManagerBean.
     */
    @POST("storeweb/getMemberWorks.action")
    io.reactivex.Flowable<BaseHttpResult<WorkManagerBean>> onGetMemberWorks(@Body MemberWorksReq req);

    /**
     * Posts a converted UpdateMemberReq to storeweb/updateMember.action. updateMember near the end
     * posts a query map to member/updateMember.action, so the two reach different endpoints
     * despite their close names.
     */
    @POST("storeweb/updateMember.action")
    io.reactivex.Flowable<BaseHttpResult> onUpdateMember(@Body UpdateMemberReq req);

    //创作中心
    @GET("storeweb/getCreationCenter.action")
    io.reactivex.Flowable<BaseHttpResult<CreatorCenterBean>> onGetCreationCenter();

    @POST("app/vip/getVipFollowDataNew.action")
    io.reactivex.Flowable<BaseHttpResult<GetVipFollowDataNewBean>> onGetVipFollowDataNew(@Query("vipId") String vipId);

    /**
     * Looks up by memberId only; a null id drops the parameter entirely rather than failing.
     */
    @GET("main/getNewTeacherComment.action")
    io.reactivex.Flowable<BaseHttpResult<NewTeacherCommentBean>> getNewTeacherComment(@Query("memberId") String memberId);

    /**
     * page and pageSize are primitive ints and are therefore always sent, while a null
     * memberIdOthers is simply omitted. onGetMemberVideo below uses the identical parameter set on
     * a different path.
     */
    @GET("storeweb/getPointAct.action") //查询活动列表
    io.reactivex.Flowable<BaseHttpResult<GetPointActBean>> onGetPointAct(@Query("memberIdOthers") String memberIdOthers,@Query("page")int page,@Query("pageSize")int pageSize);

    @GET("storeweb/getMemberVideo.action")
    io.reactivex.Flowable<BaseHttpResult<GetMemberVideoBean>> onGetMemberVideo(@Query("memberIdOthers") String memberIdOthers,@Query("page")int page,@Query("pageSize")int pageSize);
    /**
     * Every map entry becomes a query parameter through toString, in the map's iteration order. A
     * null key or value makes Retrofit throw while building the request, so callers must leave
     * absent fields out of the map instead of storing null.
     */
    @POST("storeweb/insertPointAct.action")//创建活动
    io.reactivex.Flowable<BaseHttpResult> onInsertPointAct(@QueryMap Map<String,Object> map);

    /**
     * Both the target id and approveType go in the query string; the empty-bodied POST carries
     * nothing else.
     */
    @POST("storeweb/insertPointApprove.action")//点赞
    io.reactivex.Flowable<BaseHttpResult> onInsertPointApprove(@Query("activeId")String activeId,@Query("approveType")String approveType);

    @POST("storeweb/insertPointReply.action")//回复活动评论
    io.reactivex.Flowable<BaseHttpResult> onInsertPointReply(@Query("activeId")String activeId,@Query("fatherReplyId")String fatherReplyId,@Query("fatherMemberId")String fatherMemberId,
                                                             @Query("replyContent")String replyContent,@Query("replyType")String replyType);

    /**
     * Paging for replies uses ints, so page and pageSize are always present; a null activeId would
     * be omitted.
     */
    @POST("storeweb/getPointReply.action")//查询回复评论列表
    io.reactivex.Flowable<BaseHttpResult<GetPointReplyBean>> onGetPointReply(@Query("activeId")String activeId,@Query("page")int page,@Query("pageSize")int pageSize);

    /**
     * The image is passed as one query string, so the whole value is carried in the URL.
     * uploadBackImage below instead posts an UploadBackImgReq body to the v2 path and gets the
     * list of background images back.
     */
    @POST("storeweb/uploadBackImage.action")//新增/修改创作中心背景图片
    io.reactivex.Flowable<BaseHttpResult> onUploadBackImage(@Query("imageStr") String imageStr);

    /**
     * Takes no arguments; the server decides whose medals to return from the request context.
     */
    @GET("storeweb/getMedalInfo.action")//获取勋章信息
    io.reactivex.Flowable<BaseHttpResult<GetMedalInfo>> onGetMedalInfo();

    /**
     * Takes a ready-made OkHttp RequestBody, which Retrofit passes through without the converter,
     * so the caller chooses both the bytes and the media type. saveHighlight, deleteHighlight and
     * the other RequestBody methods work the same way.
     */
    @POST("storeweb/deleteBackImage.action")//删除创作中心背景图片
    io.reactivex.Flowable<BaseHttpResult> deleteBackImage(@Body RequestBody requestBody);

    /**
     * Unlike onUploadBackImage, the reply is typed as a list of BackgroundImageEntity, so callers
     * can refresh their image list from the response itself.
     */
    @POST("storeweb/v2/uploadBackImage.action")
    io.reactivex.Flowable<BaseHttpResult<List<BackgroundImageEntity>>> uploadBackImage(@Body UploadBackImgReq req);

    /**
     * Sends the caller-built RequestBody as is; the raw result type means only the wrapper is read
     * back.
     */
    @POST("storeweb/saveHighlight.action")
    io.reactivex.Flowable<BaseHttpResult> saveHighlight(@Body RequestBody requestBody);

    @POST("storeweb/deleteHighlight.action")
    io.reactivex.Flowable<BaseHttpResult> deleteHighlight(@Body RequestBody requestBody);


    /**
     * GET keyed by one specRouteId; a null id sends the bare path with no query.
     */
    @GET("main/getAllProductInfoBySpecRouteId.action")
    io.reactivex.Flowable<BaseHttpResult<GetAllProductInfoBySpecRouteIdBean>> onGetAllProductInfoBySpecRouteId(@Query("specRouteId") String specRouteId);
    /**
     * Typed as BaseHttpResult of Object, so the payload gets no bean class and callers must check
     * its runtime type before use. The other Object-typed methods here share this.
     */
    @GET("main/getMspecInfoByLessonIdCommentSimple.action")
    io.reactivex.Flowable<BaseHttpResult<Object>> onGetMspecInfoByLessonIdCommentSimple(@Query("mspecProId") String mspecProId, @Query("ifChange") String ifChange);
    /**
     * specIds is a single string, so several ids must already be joined by the caller before this
     * call.
     */
    @POST("main/getSingleMspecInfo.action")
    io.reactivex.Flowable<BaseHttpResult<GetSingleMspecInfoBean>> onGetSingleMspecInfo(@Query("specIds") String specIds, @Query("mspecProId") String mspecProId);

    //录播课
    @GET("app/course/getCurrDetails.action")
    io.reactivex.Flowable<BaseHttpResult<GetCurrDetailsBean>> onGetCurrDetails(@Query("courseId") String courseId, @Query("courseType") String courseType, @Query("specRouteId") String specRouteId);
    /**
     * Takes the same three query parameters as onGetCurrDetails but returns an untyped payload.
     */
    @GET("app/course/getCourseDoc.action")
    io.reactivex.Flowable<BaseHttpResult<Object>> onGetCourseDoc(@Query("courseId") String courseId, @Query("courseType") String courseType, @Query("specRouteId") String specRouteId);
    /**
     * Sends the whole batch as one pre-serialized string in the data query parameter.
     */
    @POST("app/wy/getGoodBatch.action")
    io.reactivex.Flowable<BaseHttpResult> onGetGoodBatch(@Query("data") String data);
    /**
     * Three query strings with an empty body; goodType is passed through untouched.
     */
    @POST("app/wy/getGood.action")
    io.reactivex.Flowable<BaseHttpResult> onGetGood(@Query("courseId") String courseId, @Query("courseType") String courseType, @Query("goodType") String goodType);
    /**
     * Sends the id with a likeComment value; both go in the URL.
     */
    @POST("app/wy/updateLikeComment.action")
    io.reactivex.Flowable<BaseHttpResult> onUpdateLikeComment(@Query("id") String id, @Query("likeComment") String likeComment);
    /**
     * Shares its name with the four-argument method further down but posts to
     * app/wy/insertCourseComment.action, the same path as onInsertCourseComment. Java chooses
     * between the two onInsertKnowledgeRecord forms by argument count, so a five-string call lands
     * here.
     */
    @POST("app/wy/insertCourseComment.action")
    io.reactivex.Flowable<BaseHttpResult> onInsertKnowledgeRecord(@Query("commentId") String commentId, @Query("comment") String comment, @Query("courseId") String courseId, @Query("courseType") String courseType, @Query("fatherReplyId") String fatherReplyId);
    /**
     * Same path and same five parameter names as the five-argument onInsertKnowledgeRecord, in a
     * different order; Retrofit writes query parameters in declaration order, so only their order
     * in the URL differs.
     */
    @POST("app/wy/insertCourseComment.action")
    io.reactivex.Flowable<BaseHttpResult> onInsertCourseComment(@Query("courseId") String courseId, @Query("courseType") String courseType, @Query("fatherReplyId") String fatherReplyId, @Query("commentId") String commentId, @Query("comment") String comment);
    /**
     * ids is one string, so several comment ids must be joined by the caller.
     */
    @POST("app/wy/deleteCourseComment.action")
    io.reactivex.Flowable<BaseHttpResult> onDeleteCourseComment(@Query("ids") String ids);
    /**
     * POST with courseId as query and empty body; onGetCourseHeadByCourseId below takes the same
     * argument on a sibling path.
     */
    @POST("app/course/getCourseTableByCourseId.action")
    io.reactivex.Flowable<BaseHttpResult<GetCourseTableByCourseIdBean>> onGetCourseTableByCourseId(@Query("courseId") String courseId);
    @POST("app/course/getCourseHeadByCourseId.action")
    io.reactivex.Flowable<BaseHttpResult<GetCourseHeadByCourseIdBean>> onGetCourseHeadByCourseId(@Query("courseId") String courseId);
    /**
     * Sends courseId and videoId together; both are optional at the Retrofit level, since null
     * drops the parameter.
     */
    @POST("app/wy/updateRecord.action")
    io.reactivex.Flowable<BaseHttpResult> onUpdateRecord(@Query("courseId") String courseId, @Query("videoId") String videoId);
    @POST("app/wy/getIsHelpRecord.action")
    io.reactivex.Flowable<BaseHttpResult<GetIsHelpRecordBean>> onGetIsHelpRecord(@Query("courseId") String courseId,@Query("videoId") String videoId);
    /**
     * This overload posts a caller-built RequestBody to app/course/updateCourseTime.action. The
     * four-string overload below goes to app/wy/updateCourseTime.action, so the argument types
     * pick both the encoding and the server path.
     */
    @POST("app/course/updateCourseTime.action")
    io.reactivex.Flowable<BaseHttpResult> onUpdateCourseTime(@Body RequestBody requestBody);
    /**
     * The Java parameter is named type but the annotation sends it as courseType; the annotation
     * value alone sets the name on the wire.
     */
    @POST("app/course/updateCourseWatchTimeByCourseType.action")
    io.reactivex.Flowable<BaseHttpResult> onUpdateCourseWatchTimeByCourseType(@Query("articleId") String articleId, @Query("childId") String childId, @Query("usageTime") String usageTime,@Query("courseType") String type);
    /**
     * Sends sizeTime and presentTime as strings, so callers format the numbers themselves before
     * the call.
     */
    @POST("app/wy/updateCourseTime.action")
    io.reactivex.Flowable<BaseHttpResult> onUpdateCourseTime(@Query("courseId") String courseId, @Query("videoId") String videoId, @Query("sizeTime") String sizeTime,@Query("presentTime") String presentTime);
    /**
     * dateStr is a caller-formatted string; the interface applies no date format.
     */
    @POST("studyPage/updateCourseStudyTime.action")
    io.reactivex.Flowable<BaseHttpResult> onUpdateCourseStudyTime(@Query("courseId") String courseId,@Query("courseType") String courseType,@Query("studyTime") String studyTime,@Query("dateStr") String dateStr);

    /**
     * teacherId is sent as an HTTP request header named teacherId, not as a query parameter, so it
     * does not appear in the URL.
     */
    @GET("student/order/getTeacherInfo.action")
    io.reactivex.Flowable<BaseHttpResult<PlannerInfoRsp>> getPlannerInfo(@Header("teacherId")String teacherId);

    @POST("wy/getVOrCreaterCourseDetail.action")
    io.reactivex.Flowable<BaseHttpResult<VideoShopDetailsBean>> onGetVOrCreaterCourseDetail(@QueryMap Map<String, Object> map);

    /**
     * Same wy/ prefix and map encoding as the detail fetch above; only the raw wrapper is
     * returned.
     */
    @POST("wy/updateVOrCreaterCourseDetail.action")
    io.reactivex.Flowable<BaseHttpResult> onUpdateVOrCreaterCourseDetail(@QueryMap Map<String, Object> map);

    /**
     * Deletion is driven entirely by what the caller puts in the map, since no fixed parameter is
     * declared.
     */
    @POST("wy/deleteVOrCreaterCourseDetail.action")
    io.reactivex.Flowable<BaseHttpResult> onDeleteVOrCreaterCourseDetail(@QueryMap Map<String, Object> map);

    /**
     * Returns an untyped payload for the caller-built body.
     */
    @POST("shopping/insertShopping.action")
    io.reactivex.Flowable<BaseHttpResult<Object>> onInsertShopping(@Body RequestBody requestBody);

    /**
     * Single materialId query on an empty-bodied POST.
     */
    @POST("app/material/getMaterialDetailNew.action")
    io.reactivex.Flowable<BaseHttpResult<MaterialGuideBean>> onGetMaterialDetailNew(@Query("materialId") String materialId);

    /**
     * Uses the imported Flowable, the same io.reactivex.Flowable type that other declarations
     * spell out in full, so the two forms are interchangeable. The interface paths under it carry
     * no .action suffix.
     */
    @POST("interface/app/sign/getSignInWeek")
    Flowable<BaseHttpResult<OneWeekSignInfoBean>> onGetSignInWeek();

    //签到日历
    @POST("interface/app/sign/getSignInfo")
    Flowable<BaseHttpResult<DailySignCalendarBean>> onInterfaceGetSignInfo();

    //签到日历选择标签
    @POST("interface/app/sign/getLabelList")
    Flowable<BaseHttpResult<TabListBean>> onInterfaceGetLabelList();

    /**
     * plannerId fills the path segment; Retrofit percent-encodes the value, so a slash inside it
     * stays within one segment.
     */
    @GET("planner/plan/getServiceExpireFlag/{plannerId}")
    io.reactivex.Flowable<BaseHttpResult<ServiceExpireFlagEntity>> getServiceExpireFlag(@Path("plannerId") String plannerId);

    //积分中心
    @GET("point/getPointCenter.action")
    Flowable<BaseHttpResult<pointCenterInfoBean>> onGetPointCenter();
    //未领取的七日打卡积分领取
    @POST("interface/app/sign/saveSignInSevenDays")
    Flowable<BaseHttpResult<LingQuJiFenBean>> onSaveSignInSevenDays();

    /**
     * No parameters; the poster to share is chosen server-side.
     */
    @POST("interface/app/poster/getPosterShare")
    Flowable<BaseHttpResult<DailySignPosterBean>> onGetPosterShare();

    /**
     * Empty POST with no query; the reply is decoded as StudyJinGangBean.
     */
    @POST("studyPage/getStudyPageRouteInfo.action")
    Flowable<BaseHttpResult<StudyJinGangBean>> onGetStudyPageRouteInfo();

    /**
     * pageSize is a String here, so a null value omits it instead of forcing a default number.
     */
    @POST("studyPage/getNoteInfoByLabel.action")
    Flowable<BaseHttpResult<JiangYiDataBean>> onGetNoteInfoByLabel(@Query("parentLabelId") String parentLabelId, @Query("sonLabelId") String sonLabelId,@Query("pageSize") String pageSize);

    /**
     * GET with no parameters returning WebConfigEntity.
     */
    @GET("library/getOfficialWebsiteCopyWritingConfig")
    io.reactivex.Flowable<BaseHttpResult<WebConfigEntity>> getOfficialWebConfig();

    /**
     * Empty-bodied POST with no arguments.
     */
    @POST("interface/app/sign/getNormalTaskInfo")
    Flowable<BaseHttpResult<DailySignTaskBean>> onGetNormalTaskInfo();

    /**
     * Four optional query strings; any null one is dropped from the request.
     */
    @GET("app/dz/getDzDiscussion.action")
    io.reactivex.Flowable<BaseHttpResult<DiscussListRsp>> getDzDiscussion(@Query("subjectId")String subjectId, @Query("cateLog1")String cateLog1, @Query("joinType")String joinType, @Query("groupId")String groupId);

    /**
     * Paging values are Strings rather than ints, so a null pageNo or pageSize omits that
     * parameter instead of sending a number. getMyDzList below has the same shape on another path.
     */
    @GET("app/dz/getDzList.action")
    io.reactivex.Flowable<BaseHttpResult<DzListRsp>> getDzList(@Query("pageNo")String pageNo, @Query("pageSize")String pageSize);

    @GET("app/dz/getMyDzInfoList.action")
    io.reactivex.Flowable<BaseHttpResult<DzListRsp>> getMyDzList(@Query("pageNo")String pageNo, @Query("pageSize")String pageSize);

    /**
     * A GET that sends only discussId; being a GET, it carries no body.
     */
    @GET("app/dz/updateSolveStatus.action")
    io.reactivex.Flowable<BaseHttpResult> updateSolveStatus(@Query("discussId")String discussId);

    /**
     * The dzId goes in the query string of a GET.
     */
    @GET("app/dz/deleteMyDz.action")
    Flowable<BaseHttpResult> deleteMyDz(@Query("dzId")String dzId);

    /**
     * Caller-built body passed through unchanged; addBlackList, deleteBlackList, deleteFriend and
     * updateDz share this shape.
     */
    @POST("app/dz/addFriend.action")
    Flowable<BaseHttpResult> addFriend(@Body RequestBody body);

    /**
     * GET with discussId in the query string.
     */
    @GET("app/dz/deleteDzDiscussion.action")
    Flowable<BaseHttpResult> deleteDzDiscussion(@Query("discussId")String discussId);

    @POST("app/dz/addBlackList.action")
    Flowable<BaseHttpResult> addBlackList(@Body RequestBody body);

    /**
     * DiscussAddReqDTO is converted into the body by the configured converter.
     */
    @POST("app/dz/addDzDiscussion.action")
    Flowable<BaseHttpResult> onAddDzDiscussion(@Body DiscussAddReqDTO discussAddReqDTO);

    @POST("app/dz/deleteBlackList.action")
    Flowable<BaseHttpResult> deleteBlackList(@Body RequestBody body);

    /**
     * Posts a caller-built body to app/dz/deleteFriend.action. onDeleteFriend further down reaches
     * the same path with friendIMId in the query string and an empty body instead.
     */
    @POST("app/dz/deleteFriend.action")
    Flowable<BaseHttpResult> deleteFriend(@Body RequestBody body);

    @POST("app/dz/updateDz.action")
    Flowable<BaseHttpResult> updateDz(@Body RequestBody body);

    //点击收藏
    @POST("main/collection/catelog/{memberid}/{catelogid}")
    Flowable<BaseHttpResult> onCollectionCatelog(@Path("memberid") String memberid, @Path("catelogid") String catelogid);
    //取消收藏
    @DELETE("main/collection/catelog/{memberid}/{catelogid}")
    Flowable<BaseHttpResult> onDeleteCollectionCatelog(@Path("memberid") String memberid, @Path("catelogid") String catelogid);
    //收藏列表
    @GET("main/collection")
    io.reactivex.Flowable<BaseHttpResult<MainCollectionBean>> onMainCollection();

    /**
     * Untyped payload for a caller-built body.
     */
    @POST("feedback/addFeedback.action")
    io.reactivex.Flowable<BaseHttpResult<Object>> onAddFeedback(@Body RequestBody body);

    @Multipart
    @POST("minio/upload")
    io.reactivex.Flowable<BaseHttpResult<String>> onUpload(@Part MultipartBody.Part file);

    /**
     * labelId and status are both optional query strings.
     */
    @POST("app/wy/getVideoByLabelId.action")
    Flowable<BaseHttpResult<GetVideoByLabelIdBean>> onGetVideoByLabelId(@Query("labelId")String labelId, @Query("status")String status);

    /**
     * filterFree is a string while paging uses ints, so only filterFree can be left out.
     */
    @GET("app/course/getWatchRecordList.action")
    Flowable<BaseHttpResult<GetWatchRecordListBean>> onGetWatchRecordList(@Query("filterFree") String filterFree, @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * The reply is decoded as CreatorAlbumDetailsBean.
     */
    @POST("app/wy/getMemberWyCourse.action")
    Flowable<BaseHttpResult<CreatorAlbumDetailsBean>> onGetMemberWyCourse(@Query("courseId") String courseId);

    /**
     * size and pageNo are both ints and always sent. onGetCourseByVip takes the same three
     * arguments on app/vip/getCourseByVip.action with another bean type.
     */
    @POST("app/wy/getCourseByVipNew.action")
    Flowable<BaseHttpResult<GetCourseByVipNewBean>> onGetCourseByVipNew(@Query("vipId") String vipId, @Query("size") int size, @Query("pageNo") int pageNo);

    /**
     * Search name is optional while page and pageSize are always sent.
     */
    @POST("app/wy/getCourseCollectionInfo.action")
    Flowable<BaseHttpResult<GetCourseCollectionInfoBean>> onGetCourseCollectionInfo(@Query("courseName") String courseName, @Query("page")int page, @Query("pageSize")int pageSize);

    /**
     * This overload sends no query at all; the overload below adds courseName and paging to the
     * same path, so the argument count decides which form goes out.
     */
    @POST("app/wy/getMemberCourseCollectionInfo.action")
    Flowable<BaseHttpResult<GetMemberCourseCollectionInfoBean>> onGetMemberCourseCollectionInfo();

    @POST("app/wy/getMemberCourseCollectionInfo.action")
    Flowable<BaseHttpResult<GetMemberCourseCollectionInfoBean>> onGetMemberCourseCollectionInfo(@Query("courseName") String courseName, @Query("page")int page, @Query("pageSize")int pageSize);
    /**
     * The arguments come as pageSize then page, the reverse of several paging calls here; both are
     * ints, so the compiler cannot catch a swapped pair.
     */
    @POST("app/wy/getWyCourseVideo.action")
    Flowable<BaseHttpResult<GetWyCourseVideoBean>> onGetWyCourseVideo(@Query("cateGory") String cateGory, @Query("pageSize")int pageSize, @Query("page")int page);
    @POST("app/wy/getWyCourseInfoComment.action")
    Flowable<BaseHttpResult<GetWyCourseInfoCommentBean>> onGetWyCourseInfoComment(@Query("courseId") String courseId, @Query("entryType") String entryType);

    /**
     * All five values, paging included, are Strings, so any of them may be omitted with null.
     */
    @POST("app/wy/getWyCourseInfoCommentAll.action")
    Flowable<BaseHttpResult<CommentList2Bean>> onGetWyCourseInfoCommentAll(@Query("courseId") String courseId, @Query("courseType") String courseType,@Query("tagName") String tagName, @Query("pageSize") String pageSize, @Query("page") String page);
    /**
     * courseId is the only parameter; onGetWyJob below mirrors it.
     */
    @POST("app/wy/getWyDoc.action")
    Flowable<BaseHttpResult<GetWyDocBean>> onGetWyDoc(@Query("courseId") String courseId);
    @POST("app/wy/getWyJob.action")
    Flowable<BaseHttpResult<GetWyJobBean>> onGetWyJob(@Query("courseId") String courseId);

    /**
     * The body is passed through unchanged and the reply is decoded as OSSTokenEntity.
     */
    @POST("oss/getOssToken.action")
    Flowable<BaseHttpResult<OSSTokenEntity>> getOSSToken(@Body RequestBody body);

    /**
     * pathDesc fills one path segment under note/. Retrofit encodes a slash in it as %2F, so it
     * cannot add segments. The map becomes query parameters with the usual null rejection.
     */
    @POST("note/{pathDesc}")
    Flowable<BaseHttpResult> getNote(@Path("pathDesc")String pathDesc, @QueryMap Map<String, Object> jsonObject);

    /**
     * The catalogue id is a path segment while the note itself is converted into the body.
     */
    @POST("note/{catelogid1}")
    Flowable<BaseHttpResult> addNote(@Path("catelogid1")String catelogId1, @Body OnAddNoteReq req);
    /**
     * GET with no arguments decoded as GetRecommendBean.
     */
    @GET("recommend/getRecommend.action")
    Flowable<BaseHttpResult<GetRecommendBean>> onGetRecommend();
    /**
     * Same path as getIndexCourseTemp below, but decoded as GetIndexCourseTempBean; the method
     * chosen decides which bean the same reply is read into.
     */
    @GET("recommend/getIndexCourseTemp.action")
    Flowable<BaseHttpResult<GetIndexCourseTempBean>> onGetIndexCourseTemp(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Same path as getRecommendSear, decoded as GetRecommendSearBean rather than
     * HomeRecommendSearchRsp.
     */
    @GET("recommend/getRecommendSear.action")
    Flowable<BaseHttpResult<GetRecommendSearBean>> onGetRecommendSear();

    @GET("recommend/getLabourCourseLabel.action")
    Flowable<BaseHttpResult<GetLabourCourseLabelBean>> onGetLabourCourseLabel();
    /**
     * labelId optional, paging always sent.
     */
    @GET("recommend/getLabourCourse.action")
    Flowable<BaseHttpResult<GetLabourCourseBean>> onGetLabourCourse(@Query("labelId") String labelId,@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("recommend/getHylbImage.action")
    Flowable<BaseHttpResult<GetHylbImageBean>> onGetHylbImage();


    /**
     * Empty-bodied POST keyed by shoppingId.
     */
    @POST("shopping/revokeApplyRefund.action")
    io.reactivex.Flowable<BaseHttpResult> cancelRefund(@Query("shoppingId") String  shoppingId);


    /**
     * Both ids go in the query string.
     */
    @POST("studyPage/updateExamTop.action")
    io.reactivex.Flowable<BaseHttpResult> onUpdateExamTop(@Query("cateLogId") String cateLogId,@Query("examPaperId") String examPaperId);
    /**
     * catlogid1 fills the path segment while the caller-built body carries the answers; the reply
     * is decoded as ExamReportBean.
     */
    @POST("subject/answer/zjxl/{catlogid1}")
    io.reactivex.Flowable<BaseHttpResult<ExamReportBean>> getSubjectAnswer(@Path("catlogid1") String catlogid1, @Body RequestBody body);

    /**
     * The result type is written with its full package because another ExamPaperListRsp, from the
     * module_partner package, is imported and used by the GET overload further down. That overload
     * also differs in verb and path.
     */
    @POST("app/examPaper/getExamPaperList")
    io.reactivex.Flowable<BaseHttpResult<com.galtelor.onlinecourse.exam_match.Bean.ExamPaperListRsp>> getExamPaperList(@Body RequestBody body);

    /**
     * examTypeId fills the path; the reply is a list of the same ExamTypeEntity element type
     * getExamTypeList returns.
     */
    @GET("app/examPaper/getKnowledgePointsList/{examTypeId}")
    io.reactivex.Flowable<BaseHttpResult<List<ExamTypeEntity>>> getKnowledgePointsList(@Path("examTypeId") String examTypeId);

    /**
     * No parameters; returns a plain list rather than a wrapper bean.
     */
    @GET("app/examPaper/getExamPaperTypeList")
    io.reactivex.Flowable<BaseHttpResult<List<ExamPaperTypeEntity>>> getExamPaperTypeList();

    @GET("app/examPaper/getExamTypeList")
    io.reactivex.Flowable<BaseHttpResult<List<ExamTypeEntity>>> getExamTypeList();

    /**
     * Caller-built body, decoded as SubjectListRsp.
     */
    @POST("app/examPaper/getSubjectList")
    io.reactivex.Flowable<BaseHttpResult<SubjectListRsp>> getSubjectList(@Body RequestBody body);

    @GET("app/examPaper/getSubjectTypeList")
    io.reactivex.Flowable<BaseHttpResult<List<SubjectTypeEntity>>> getSubjectTypeList();

    /**
     * Caller-built body, decoded as SubjectDetailListRsp.
     */
    @POST("app/examPaper/getExamPaperByExamPaperId")
    io.reactivex.Flowable<BaseHttpResult<SubjectDetailListRsp>> getExamPaperByExamPaperId(@Body RequestBody body);

    /**
     * Caller-built body, decoded as SubjectDetailRsp.
     */
    @POST("app/examPaper/getSubjectBySubjectId")
    io.reactivex.Flowable<BaseHttpResult<SubjectDetailRsp>> getSubjectBySubjectId(@Body RequestBody body);

    /**
     * The path contains a literal 1.0 segment, so it is sent exactly as written.
     */
    @POST("exam/label/add/1.0")
    io.reactivex.Flowable<BaseHttpResult> getExamLabelAdd(@Body RequestBody body);

    /**
     * Mixes two path segments with a pointId query and always-sent int paging; a null pointId is
     * dropped.
     */
    @GET("exam/point/{catalog}/{examTypeId}")
    io.reactivex.Flowable<BaseHttpResult<ExamPointBean>> getExamPoint(@Path("catalog") String catalog, @Path("examTypeId") String examTypeId,
                                                                @Query("pointId") String pointId, @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * cateLogIds is a single string, so multiple ids must be joined by the caller; onDeleteExam
     * takes the same form.
     */
    @POST("studyPage/addNewExam.action")
    io.reactivex.Flowable<BaseHttpResult> onAddNewExam(@Query("cateLogIds") String cateLogIds);

    /**
     * Three query strings on an empty-bodied POST.
     */
    @POST("studyPage/updateCourseTop.action")
    io.reactivex.Flowable<BaseHttpResult> onUpdateCourseTop(@Query("productId") String productId,@Query("productType") String productType,@Query("productName") String productName);

    /**
     * productIds is one string, with type sent alongside it.
     */
    @POST("studyPage/deleteNoteOrExam.action")
    io.reactivex.Flowable<BaseHttpResult> onDeleteNoteOrExam(@Query("productIds") String productIds,@Query("type") String type);

    @POST("studyPage/deleteExam.action")
    io.reactivex.Flowable<BaseHttpResult> onDeleteExam(@Query("cateLogIds") String cateLogIds);

    @POST("studyPage/getMemberAllExamInfo.action")
    Flowable<BaseHttpResult<QuestPlanBean>> onGetMemberAllExamInfo();

    /**
     * recycleIds is one string holding whatever id list the caller built.
     */
    @POST("studyPage/deleteCourseFromRecycleBin.action")
    io.reactivex.Flowable<BaseHttpResult> onDeleteCourseFromRecycleBin(@Query("recycleIds") String recycleIds);

    /**
     * Both filters are optional query strings.
     */
    @POST("studyPage/getMemberAllCourseInfo.action")
    Flowable<BaseHttpResult<AddCoursePlanBean>> onGetMemberAllCourseInfo(@Query("cateGory") String cateGory, @Query("type") String type);

    /**
     * GET with no parameters decoded as CourseLabelListRsp.
     */
    @GET("student/order/getAllCourseLabel.action")
    Flowable<BaseHttpResult<CourseLabelListRsp>> getAllCourseTabList();

    /**
     * The Java parameter page is sent under the query name pageNo. category and categorySon are
     * ints, so both are always present.
     */
    @GET("student/order/getRecommendCourseByCategory.action")
    Flowable<BaseHttpResult<CourseListRsp>> getCourseListByTab(@Query("category") int category, @Query("categorySon") int categorySon, @Query("pageNo") int page, @Query("pageSize") int pageSize);

    /**
     * The Java argument orgIdIm is sent under the query name orgId.
     */
    @GET("app/course/getAllMyCourseThird.action")
    Flowable<BaseHttpResult<GetAllMyCourseThirdBean>> onGetAllMyCourseThird(@Query("orgId") String orgIdIm, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取课程学习进度
    @GET("app/plan/getStudySchedule.action")
    Flowable<BaseHttpResult<GetStudyScheduleResult>> onGetStudySchedule(@Query("pageNum") String pageNo, @Query("pageSize") String pageSize);

    //学习提醒
    @GET("main/getRemindInfo.action")
    Flowable<BaseHttpResult<GetRemindInfoBean>> onGetRemindInfo();
    //签到详细信息
    @GET("app/plan/new/getSignInfo.action")
    Flowable<BaseHttpResult<GetSignInfoBean>> onGetSignInfo();

    /**
     * searchType may be null and is then omitted; paging ints are always sent.
     */
    @GET("app/plan/new/getShareInfo.action")
    Flowable<BaseHttpResult<GetShareInfoBean>> onGetShareInfo(@Query("searchType") String searchType, @Query("pageNo") int pageNo,@Query("pageSize") int pageSize);

    /**
     * Arguments are ordered pageSize, pageNo, pointType, and all three are ints, so callers must
     * keep that order.
     */
    @POST("point/getPointDetail.action")
    Flowable<BaseHttpResult<GetPointDetailBean>> onGetPointDetail(@Query("pageSize") int pageSize,@Query("pageNo") int pageNo,@Query("pointType") int pointType);

    //优惠券列表
    @POST("point/getCouponList.action")
    Flowable<BaseHttpResult<GetCouponListBean>> onGetCouponList(@Query("pageSize") int pageSize,@Query("pageNo")int pageNo,@Query("status") String status);


    //退款接口
    @POST("shopping/orderRefund.action")
    io.reactivex.Flowable<BaseHttpResult> applyRefund(@Body RequestBody body);

    //退款接口
    @POST("shopping/orderRefund.action")
    io.reactivex.Flowable<BaseHttpResult> simpleRefund(@Body RequestBody body);


    //上传评论
    @POST("evaluate/star")
    Flowable<BaseHttpResult> onEvaluateStart(@Body CommitCommentBean commitCommentBean);

    /**
     * Three optional query strings on an empty-bodied POST.
     */
    @POST("app/material/getMaterialComment.action")
    Flowable<BaseHttpResult<GetMaterialCommentBean>> onGetMaterialComment(@Query("courseId") String courseId, @Query("tagName") String tagName, @Query("courseType") String courseType);



    /**
     * beginDate is a caller-formatted string; selectType goes alongside it.
     */
    @GET("app/bjyLiveController/getAllLiveNew.action")
    Flowable<BaseHttpResult<GetAllLiveNewBean>> onGetAllLiveNew(@Query("beginDate") String beginDate,@Query("selectType") String selectType);
    @POST("app/vip/getAllLiveWithVip.action")
    Flowable<BaseHttpResult<GetAllLiveWithVipBean>> onGetAllLiveWithVip(@Query("labelId") String labelId,@Query("beginDate") String beginDate);

    /**
     * Date range as two caller-formatted strings.
     */
    @POST("app/course/getPrecision.action")
    Flowable<BaseHttpResult<GetPrecisionBean>> onGetPrecision(@Query("beginDate") String beginDate,@Query("endDate") String endDate);


    /**
     * The Java argument pageNo is sent under the query name page.
     */
    @GET("subject/rankinglist")
    Flowable<BaseHttpResult<RankinglistBean>> getRankinglist(@Query("rankType") int rankType,@Query("page") int pageNo,@Query("pageSize") int pageSize);

    @GET("app/course/getLastWatchRecord.action")
    Flowable<BaseHttpResult<GetLastWatchRecordBean>> onGetLastWatchRecord();

    //推荐课程搜索
    @POST("recommend/getSearchCourse.action")
    io.reactivex.Flowable<BaseHttpResult<HomeSearchContentBean>> onGetSearchCourse(@Query("searchName") String searchName,
                                                                                    @Query("page") int pageIndex, @Query("pageSize") int pageSize);


    /**
     * courseIds is one joined string; the reply uses HomeCourseRsp, the same type as
     * getIndexCourseTemp below.
     */
    @POST("recommend/getIndexCourseCache.action")
    io.reactivex.Flowable<BaseHttpResult<HomeCourseRsp>> getIndexCourseCache(@Query("courseIds") String courseIds,
                                                                                    @Query("page") int pageIndex, @Query("pageSize") int pageSize);
    /**
     * Same path as onGetIndexCourseTemp but decoded as HomeCourseRsp.
     */
    @GET("recommend/getIndexCourseTemp.action")
    io.reactivex.Flowable<BaseHttpResult<HomeCourseRsp>> getIndexCourseTemp(@Query("page") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * GET with no parameters returning HomeDataRsp.
     */
    @GET("recommend/getHomeInfoNew.action")
    io.reactivex.Flowable<BaseHttpResult<HomeDataRsp>> getHomeInfo();


    /**
     * Same path shape as getStudyTabList further down; this method reads the reply as
     * StaticsnewBean and that one as StudyTabListRsp.
     */
    @GET("main/staticsnew/{memberid}")
    io.reactivex.Flowable<BaseHttpResult<StaticsnewBean>> onStaticsnew(@Path("memberid") String memberid);

    /**
     * catlogid fills the path segment of a GET.
     */
    @GET("error/multi/count/{catlogid}")
    Flowable<BaseHttpResult<MultiCountBean>> onMultiCount(@Path("catlogid") String catlogid);

    /**
     * singleCount goes in the query of a GET.
     */
    @GET("exam/sub/singlecount")
    Flowable<BaseHttpResult> onExamSinglecount(@Query("singleCount") String singleCount);

    /**
     * Returns ErrorClearCountBean, the same type onErrorClearCount reads from another path.
     */
    @GET("exam/vip/{catlogid}")
    Flowable<BaseHttpResult<ErrorClearCountBean>> onExamVip(@Path("catlogid") String catlogid);

    /**
     * Path segment plus an optional errorCount query.
     */
    @GET("error/list/{catlogid}")
    Flowable<BaseHttpResult<ErrorListBean>> onErrorList(@Path("catlogid") String catlogid, @Query("errorCount") String errorCount);

    @GET("main/catelog/list")
    Flowable<BaseHttpResult<MainCatelogListBean>> onMainCatelogList();

    /**
     * Empty-bodied POST decoded as GetRubLiveCourseCalendarBean.
     */
    @POST("homePage/getRubLiveCourseCalendar.action")
    io.reactivex.Flowable<BaseHttpResult<GetRubLiveCourseCalendarBean>> onGetRubLiveCourseCalendar();

    /**
     * The request object is converted into the body.
     */
    @POST("homePage/getHomePageCourseInfo.action")
    io.reactivex.Flowable<BaseHttpResult<HomePageCourseInfoBean>> onGetHomePageCourseInfo(@Body GetHomePageCourseInfoReq request);

    @GET("homePage/getHomePageLabelInfo.action")
    io.reactivex.Flowable<BaseHttpResult<GetHomePageLabelInfoBean>> onGetHomePageLabelInfo();

    @GET("homePage/getParentCourseLabelInfo.action")
    io.reactivex.Flowable<BaseHttpResult<GetParentCourseLabelInfoBean>> onGetParentCourseLabelInfo();

    /**
     * Form-encoded: orderId and tradeType are written into an application/x-www-form-urlencoded
     * body instead of the URL, and a null field is skipped.
     */
    @FormUrlEncoded
    @POST("pay/updateWxPrePayApp.action")
    Flowable<BaseHttpResult<UpdateWxPrePayAppBean>> onUpdateWxPrePayApp(@Field("orderId") String orderId, @Field("tradeType") String tradeType);

    /**
     * Empty-bodied POST with no parameters.
     */
    @POST("studyPage/getWeekCourseInfoByDate.action")
    io.reactivex.Flowable<BaseHttpResult<ViewpagerBotton2Bean>> onGetWeekCourseInfoByDate();

    @POST("studyPage/getCoursePlan.action")
    io.reactivex.Flowable<BaseHttpResult<ViewPagerTop1Bean>> onGetCoursePlan();

    @POST("studyPage/getExamPlan.action")
    io.reactivex.Flowable<BaseHttpResult<ViewPagerTop2Bean>> onGetExamPlan();

    /**
     * Same path as onGetRecommendSear, decoded as HomeRecommendSearchRsp.
     */
    @GET("recommend/getRecommendSear.action")
    Flowable<BaseHttpResult<HomeRecommendSearchRsp>> getRecommendSear();

    /**
     * Four query strings; the reply is decoded as LiveCourseResultEntity.
     */
    @POST("app/bjyLiveController/insertMemberCountVip.action")
    io.reactivex.Flowable<BaseHttpResult<LiveCourseResultEntity>> onInsertMemberCountVip(@Query("courseId") String courseId, @Query("videoId") String videoId, @Query("courseStatus") String courseStatus, @Query("isBuckShee") String isBuckShee);

    //获取推送标签数据
    @GET("notice/type/list")
    io.reactivex.Flowable<BaseHttpResult<List<PushTypeListBean>>> onNoticeTypeList();

    /**
     * A GET whose only input is the noticeType path segment.
     */
    @GET("notice/updateAllIsRead/{noticeType}")
    io.reactivex.Flowable<BaseHttpResult> onNoticeUpdateAllIsRead(@Path("noticeType") String noticeType);

    /**
     * The DTO is converted into the body and the reply is a list of MyCourseEntity.
     */
    @POST("studyPage/getMyCourse.action")
    Flowable<BaseHttpResult<List<MyCourseEntity>>>  getMyCourse(@Body MyCourseRequestDTO req);

    /**
     * ComplainBodyReq is converted into the body.
     */
    @POST("complaint/submit")
    Flowable<BaseHttpResult> complaint(@Body ComplainBodyReq req);


    /**
     * Caller-built body decoded as ExchangeResultEntity.
     */
    @POST("exchangeCode/exchangeCourse")
    Flowable<BaseHttpResult<ExchangeResultEntity>> exchangeCourse(@Body RequestBody body);


    /**
     * Empty-bodied POST keyed by courseId.
     */
    @POST("app/vip/getCourseInfoV2.action")
    Flowable<BaseHttpResult<GetCourseInfoV2Bean>> onGetCourseInfoV2(@Query("courseId") String courseId);

    //首页轮播图
    @GET("recommend/getIndexBanner.action")
    Flowable<BaseHttpResult<GetIndexBannerBean>> onGetIndexBanner();

    /**
     * cateGory and province are optional query strings.
     */
    @POST("app/wy/getCourseNew.action")
    Flowable<BaseHttpResult<GetCourseNewBean>> onGetCourseNew(@Query("cateGory") String cateGory, @Query("province") String province);

    /**
     * Same two optional filters, sent as query parameters of a GET.
     */
    @GET("main/getMainInfoCopy.action")
    Flowable<BaseHttpResult<GetMainInfoCopyBean>> onGetMainInfoCopy(@Query("labelId") String labelId, @Query("province") String province);

    //获取vip权限
    @POST("app/vip/getMemberVipInfo.action")
    Flowable<BaseHttpResult<GetMemberVipInfoBean>> onGetMemberVipInfo();

    //是否为代理
    @GET("app/brokerage/isEbPerson.action")
    Flowable<BaseHttpResult<GetIsEbPersonBean>> onIsEbPerson();

    /**
     * Untyped payload keyed by vipId.
     */
    @POST("app/vip/getVip.action")
    Flowable<BaseHttpResult<Object>> onGetVip(@Query("vipId") String vipId);

    //获取录播课下载列表
    @POST("app/course/getCurrJobDoc.action")
    io.reactivex.Flowable<BaseHttpResult<DownLoadListBean>> onGetCurrJobDoc(@Query("examPaperId") String examPaperId, @Query("courseId") String courseId, @Query("courseType") String courseType);

    /**
     * activityType is an int and always sent; activityId may be null and is then left out.
     */
    @GET("activity/getActivityList.action")
    Flowable<BaseHttpResult<GetActivityListBean>> onGetActivityList(@Query("activityType") int activityType, @Query("activityId") String activityId);

    @POST("app/bjyLiveController/insertSubscribe.action")
    Flowable<BaseHttpResult> onInsertSubscribe(@Query("courseId") String courseId);

    /**
     * productType and productId travel as query strings.
     */
    @POST("app/vip/getVipInfomation.action")
    Flowable<BaseHttpResult<GetVipInfomationBean>> onGetVipInfomation(@Query("productType") String productType, @Query("productId") String productId);

    /**
     * labelId and time are caller-formatted strings.
     */
    @POST("app/bjyLiveController/getBjyMonth.action")
    Flowable<BaseHttpResult<GetBjyMonthBean>> onGetBjyMonth(@Query("labelId") String labelId, @Query("time") String time);

    //我的直播课
    @GET("app/plan/getMyBjyMonth.action")
    io.reactivex.Flowable<BaseHttpResult<GetMyBjyMonthBean>> onGetMyBjyMonth(@Query("time") String time);

    /**
     * NoticeListReq is converted into the body.
     */
    @POST("notice/list")
    io.reactivex.Flowable<BaseHttpResult<NoticeListRsp>> onNoticeList(@Body NoticeListReq bean);

    /**
     * DELETE with the notice type as path segment; unlike most deletes here, it declares a typed
     * NoticeListRsp reply.
     */
    @DELETE("notice/deleteAllNotice/{noticeType}")
    io.reactivex.Flowable<BaseHttpResult<NoticeListRsp>> deleteAllNotice(@Path("noticeType") String type);

    /**
     * Returns the raw BaseResponse wrapper, the other response type this interface uses next to
     * BaseHttpResult.
     */
    @POST("group/save")
    Flowable<BaseResponse> addOrModifyGroup(@Body RequestBody body);

    /**
     * CourseByGroupChatIdReq is converted into the body.
     */
    @POST("app/course/getCourseByGroupChatId")
    Flowable<BaseHttpResult<ChatTipInfo>> getCourseByGroupChatId(@Body CourseByGroupChatIdReq body);


    /**
     * GroupDataReq is converted into the body and read back as BaseResponse of
     * RecommendGroupListRsp.
     */
    @POST("group/page/query")
    Flowable<BaseResponse<RecommendGroupListRsp>> getAllGroupList(@Body GroupDataReq body);

    /**
     * The long id is turned into its decimal text for the path, so 42 requests group/del/42.
     * onGroupDel further down hits the same path with a String id and reads a BaseHttpResult.
     */
    @GET("group/del/{id}")
    Flowable<BaseResponse> deleteGroup(@Path("id")long id);

    /**
     * Caller-built body, raw BaseResponse reply.
     */
    @POST("group/num")
    Flowable<BaseResponse> updateGroupNum(@Body RequestBody body);

    /**
     * Caller-built body decoded as BaseResponse of MemberListRsp.
     */
    @POST("member/page/query")
    Flowable<BaseResponse<MemberListRsp>> getMemberList(@Body RequestBody body);

    //获取推荐的群成员列表
    @POST("member/recommend/page/query")
    Flowable<BaseResponse<MemberListRsp>> getRecommendMemberList(@Body RequestBody body);

    //获取联系人的群成员列表
    @POST("member/address/query")
    Flowable<BaseResponse<List<MemberEntity>>> getContactsMemberList(@Body RequestBody body);

    //绑定群和标签
    @POST("label/relation/save")
    Flowable<BaseResponse> bindLabel(@Body RequestBody body);

    //增加标签
    @POST("label/v2/save")
    Flowable<BaseResponse<LabelItemEntity>> addOrModifyLabel(@Body RequestBody body);

    /**
     * GET that fills the id path segment.
     */
    @GET("label/del/{id}")
    Flowable<BaseResponse> deleteLabel(@Path("id") String id);

    /**
     * memberId fills the path segment; the reply is decoded as LabelListRsp.
     */
    @GET("label/all/labels/{memberId}")
    Flowable<BaseResponse<LabelListRsp>> getLabelList(@Path("memberId") String memberId);

    //查询当前含有的标签
    @GET("label/relation/labels/{memberId}")
    Flowable<BaseResponse<List<LabelItemEntity>>> getMyLabel(@Path("memberId") String memberId);

    //分页查询标签
    @POST("label/page/query")
    Flowable<BaseHttpResult<LabelListByTypeBean>> getLabelListByType(@Body RequestBody body);

    // 级别查询
    @GET("admin/getAdminStatus.action")
    io.reactivex.Flowable<BaseHttpResult<AdminStatusEntity>> getAdminStatus();

    // 申请成为管理员
    @POST("admin/addAdminUserInfo.action")
    io.reactivex.Flowable<BaseHttpResult> applyJoinAdmin(@Body AddAdminReqDTO req);

    //申请加入机构
    @POST("admin/addInstitution")
    Flowable<BaseHttpResult> applyJoinShop(@Body ApplyShopReqDTO req);

    /**
     * GET with no parameters returning BankInfoRsp.
     */
    @GET("admin/bankInfo")
    Flowable<BaseHttpResult<BankInfoRsp>> getBankInfoList();

    /**
     * Caller-built body decoded as IMRetryEntity.
     */
    @POST("yehuo/retryHandler")
    Flowable<BaseHttpResult<IMRetryEntity>> imRetryHandler(@Body RequestBody req);

    //私聊创建群
    @POST("yehuo/createGroup")
    Flowable<BaseHttpResult<String>> imCreateGroup(@Body ImCreateGroupReq req);

    //群详情
    @GET("group/getGroupInfo")
    Flowable<BaseHttpResult<GroupInfoEntity>> getGroupInfo(@Query("groupId") String groupId);

    /**
     * ImEditGroupReq is converted into the body.
     */
    @POST("yehuo/updateGroup")
    Flowable<BaseHttpResult> updateGroupInfo(@Body ImEditGroupReq req);

    /**
     * ImAddGroupMemberReq is converted into the body.
     */
    @POST("yehuo/addGroupMember")
    Flowable<BaseHttpResult> imAddGroupMember(@Body ImAddGroupMemberReq req);

    /**
     * Caller-built body, raw reply.
     */
    @POST("yehuo/updateFriendStatus")
    Flowable<BaseHttpResult> updateFriendStatus(@Body RequestBody req);

    //黑名单列表
    @GET("storeweb/user/blacklist")
    Flowable<BaseHttpResult<BlackListRsp>> getBlacklist();

    /**
     * GET with no parameters returning a list of MemberEntity.
     */
    @GET("member/getDzRecommendMemberList.action")
    Flowable<BaseHttpResult<List<MemberEntity>>> getRecommendDzMemberList();

    //已选择的标签
    @POST("homePage/addMemberWantLabel.action")
    Flowable<BaseHttpResult> onAddMemberWantLabel(@Query("labelIds") String labelIds);

    //点击已读未读
    @POST("notice/status/{noticeid}")
    Flowable<BaseHttpResult> changeNoticeStatus(@Path("noticeid") String noticeId, @Query("isRead") String isRead);

    // 进群前获取群课程/服务信息接口
    @GET("shopping/getInfoBeforeEnterGroup/{groupChatId}")
    Flowable<BaseHttpResult<GroupCourseServiceResultBean>> onGetInfoBeforeEnterGroup(@Path("groupChatId") String groupChatId);

    //进群后获取群课程/服务信息接口
    @POST("app/course/getGroupInfoByCourseAndMemberId")
    Flowable<BaseHttpResult<List<GroupByCourseAndMenberResultBean>>> onGetGroupInfoByCourseAndMemberId(@Body GroupByCourseAndMemberRequestBean groupByCourseAndMemberRequestBean);

    /**
     * GetTeamListReq is converted into the body.
     */
    @POST("TeamFree/getTeamList")
    io.reactivex.Flowable<BaseHttpResult<GetTeamListBean>> onGetTeamList(@Body GetTeamListReq request);

    /**
     * teamId is the only query parameter.
     */
    @POST("TeamFree/getTeamDetail")
    io.reactivex.Flowable<BaseHttpResult<GetTeamDetailBean>> onGetTeamDetail(@Query("teamId") String teamId);

    /**
     * courseId and courseType go in the query of an empty-bodied POST.
     */
    @POST("TeamFree/addTeamFree")
    io.reactivex.Flowable<BaseHttpResult<AddTeamFreeBean>> onAddTeamFree(@Query("courseId") String courseId, @Query("courseType") String courseType);

    /**
     * teamId query only; onTakeTeamFree below has the same shape.
     */
    @POST("TeamFree/endTeamFree")
    io.reactivex.Flowable<BaseHttpResult> onEndTeamFree(@Query("teamId") String teamId);

    @POST("TeamFree/takeTeamFree")
    io.reactivex.Flowable<BaseHttpResult> onTakeTeamFree(@Query("teamId") String teamId);

    /**
     * Caller-built body, raw reply.
     */
    @POST("planner/plan/evaluate")
    io.reactivex.Flowable<BaseHttpResult> newComment(@Body RequestBody body);

/**
 * bjyId is the only query parameter.
 */
@POST("app/bjyLiveController/getBjyDoc.action")
io.reactivex.Flowable<BaseHttpResult<GetBjyDocBean>> onGetBjyDoc(@Query("bjyId") String bjyId);

/**
 * Caller-built body, raw reply.
 */
@POST("storeweb/getverifycodeResult.action")
io.reactivex.Flowable<BaseHttpResult> getVerifyCodeResult(@Body RequestBody body);

    @POST("file/image/upload")
    Call<BaseHttpResult> uploadMaterialFile(@Body MultipartBody file);

    /**
     * Caller-built body; the reply is decoded as a String.
     */
    @POST("bjyCourse/getBjySign")
    Flowable<BaseHttpResult<String>> getBjySign(@Body RequestBody paramsMap);

    /**
     * Each map key becomes the form-data name of one part, and each RequestBody keeps its own
     * media type. The reply is a list of Strings.
     */
    @Multipart
    @POST("minio/uploadBatch")
    Flowable<BaseHttpResult<List<String>>> uploadBatch(@PartMap Map<String , RequestBody> params);

    /**
     * getOrderStatusByOrderTradeNo further down uses the same path with orderTradeNo instead; the
     * query names sent decide which lookup the server gets.
     */
    @GET("shopping/getOrderStatus.action")
    Flowable<BaseHttpResult<ThirdOrderEntity>> getThirdOrderStatus(@Query("orderId") String orderId,
                                                                   @Query("shoppingId") String shoppingId);

    /**
     * Caller-built body decoded as AddDzEntity.
     */
    @POST("app/dz/addDz.action")
    Flowable<BaseHttpResult<AddDzEntity>> addDz(@Body RequestBody body);

    /**
     * ImAddGroupMemberAuditReq is converted into the body.
     */
    @POST("yehuo/addGroupMemberAudit")
    Flowable<BaseHttpResult> addGroupMemberAudit(@Body ImAddGroupMemberAuditReq req);

    /**
     * GuidanceForm is converted into the body; cancelLikeGuidance sends the same form type to its
     * own path.
     */
    @POST("plannerApp/addLikeGuidance")
    Flowable<BaseHttpResult<String>> addLikeGuidance(@Body GuidanceForm form);

    /**
     * Caller-built body, raw reply.
     */
    @POST("app/version/addUserDevice.action")
    Flowable<BaseHttpResult> addUserDevice(@Body RequestBody body);

    @POST("plannerApp/cancelLikeGuidance")
    Flowable<BaseHttpResult<String>> cancelLikeGuidance(@Body GuidanceForm form);

    /**
     * The payload is declared as Boolean.
     */
    @GET("app/course/checkIfCourseIsPinned.action")
    Flowable<BaseHttpResult<Boolean>> checkIfCourseIsPinned();

    /**
     * A GET with no parameters and a raw reply.
     */
    @GET("admin/checkPhoneNum")
    Flowable<BaseHttpResult> checkPhoneNum();

    /**
     * The payload is declared as Integer.
     */
    @GET("weChatPub/checkUserIsAttention")
    Flowable<BaseHttpResult<Integer>> checkUserIsAttention();

    /**
     * A GET that carries star and comment text in the query string together with bxsIdIm.
     */
    @GET("app/bxs/addComment.action")
    Flowable<BaseHttpResult> comment(@Query("bxsIdIm") String bxsIdIm, @Query("star") String star, @Query("comment") String comment);

    /**
     * CoursewareForm is converted into the body and decoded as DocumentListDTO.
     */
    @POST("templateApp/dataBankList")
    Flowable<BaseHttpResult<DocumentListDTO>> dataBankList(@Body CoursewareForm form);

    /**
     * GET with materialId in the query.
     */
    @GET("app/bxs/deleteFile.action")
    Flowable<BaseHttpResult> deleteMaterialFile(@Query("materialId") String materialId);

    /**
     * DELETE with the single notice id as path segment, next to deleteAllNotice which takes a
     * notice type.
     */
    @DELETE("notice/{noticeid}")
    Flowable<BaseHttpResult> deleteNotice(@Path("noticeid") String noticeId);

    /**
     * GET returning a list of ActivityNoticeEntity.
     */
    @GET("notice/noReadNotice")
    Flowable<BaseHttpResult<List<ActivityNoticeEntity>>> getActivityNotice();

    /**
     * Returns GetAllMyCourseThirdBean, the same type as onGetAllMyCourseThird, for a given
     * createdId and sortType.
     */
    @GET("app/course/getAllTeacherCourseThird.action")
    Flowable<BaseHttpResult<GetAllMyCourseThirdBean>> getAllTeacherCourseThird(@Query("createdId") String createdId,
            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("sortType") String sortType);

    /**
     * POST combining a courseId path segment with an optional specsId query.
     */
    @POST("coupon/combination-coupon-list/{courseId}")
    Flowable<BaseHttpResult<List<CouponEntity>>> getCombCouponList(@Path("courseId") String courseId,
            @Query("specsId") String specsId);

    /**
     * couponId fills the path of a GET.
     */
    @GET("coupon/detail/{couponId}")
    Flowable<BaseHttpResult<CouponEntity>> getCouponDetail(@Path("couponId") String couponId);

    /**
     * GET with no parameters returning a coupon list.
     */
    @GET("coupon/my-list")
    Flowable<BaseHttpResult<List<CouponEntity>>> getCouponList();

    /**
     * courseId fills the path of an empty-bodied POST.
     */
    @POST("coupon/course-coupon-list/{courseId}")
    Flowable<BaseHttpResult<List<CouponEntity>>> getCouponListByCourseId(@Path("courseId") String courseId);

    /**
     * serviceId is the only query parameter.
     */
    @GET("app/bxs/getBxsServicePlanDetailCourse.action")
    Flowable<BaseHttpResult<CoursePlanDetailRsp>> getCoursePlanDetail(@Query("serviceId") String serviceId);

    /**
     * Paging values are Strings, so each may be omitted with null.
     */
    @GET("app/bxs/getBxsServicePlanCourse.action")
    Flowable<BaseHttpResult<CoursePlanListRsp>> getCoursePlanList(@Query("bxsIdIm") String bxsIdIm,
            @Query("memberIdIm") String memberIdIm, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * courseServiceId query only.
     */
    @GET("app/bxs/manage/getCourseServiceBuyDetail.action")
    Flowable<BaseHttpResult<CourseServiceBuyDetailBean>> getCourseServiceBuyDetail(@Query("courseServiceId") String courseServiceId);

    /**
     * The payload is a plain list of Strings.
     */
    @GET("app/bxs/manage/getCourseServiceCategory.action")
    Flowable<BaseHttpResult<List<String>>> getCourseServiceCategory();

    /**
     * courseServiceId query only, decoded as CourseServiceDetailBean.
     */
    @GET("app/bxs/manage/getCourseServiceDetail.action")
    Flowable<BaseHttpResult<CourseServiceDetailBean>> getCourseServiceDetail(@Query("courseServiceId") String courseServiceId);

    /**
     * GetCourseServiceListReq is converted into the body.
     */
    @POST("app/bxs/manage/getCourseServiceList.action")
    Flowable<BaseHttpResult<List<CompanionTearcherBean>>> getCourseServiceList(@Body GetCourseServiceListReq req);

    /**
     * Posts to member/query, a different path from getMemberList's member/page/query, and decodes
     * as DzMemberListRsp.
     */
    @POST("member/query")
    Flowable<BaseHttpResult<DzMemberListRsp>> getDzMemberList(@Body RequestBody body);

    /**
     * plannerId fills the path; the reply is decoded as EvaluateFlagEntity.
     */
    @GET("planner/plan/getEvaluateFlag/{plannerId}")
    Flowable<BaseHttpResult<EvaluateFlagEntity>> getEvaluateFlag(@Path("plannerId") String plannerId);

    /**
     * evaluateId fills the path.
     */
    @GET("templateApp/getEvaluateTemplateInfo/{evaluateId}")
    Flowable<BaseHttpResult<ReplayPeriodEvaluateDetailDTO>> getEvaluateTemplateInfo(@Path("evaluateId") String evaluateId);

    /**
     * CoursewareForm is converted into the body.
     */
    @POST("templateApp/getEvaluateTemplateList")
    Flowable<BaseHttpResult<ReplayPeriodEvaluateListDTO>> getEvaluateTemplateList(@Body CoursewareForm form);

    /**
     * POST with only the paper id in the path; getExamNew_2 below is a GET that also takes a
     * catalogue id and a query map, both decoded as ExamNewBean.
     */
    @POST("exam/new/{exampaperid}")
    Flowable<BaseHttpResult<ExamNewBean>> getExamNew_1(@Path("exampaperid") String examPaperId);

    /**
     * Two path segments plus a query map whose entries are stringified with toString, with nulls
     * rejected.
     */
    @GET("exam/new/{catelogid}/{exampaperid}")
    Flowable<BaseHttpResult<ExamNewBean>> getExamNew_2(@Path("catelogid") String catelogId, @Path("exampaperid") String examPaperId,
            @QueryMap Map<String, Object> map);

    /**
     * Two path segments on a GET, decoded as the module_partner ExamPaperListRsp imported at the
     * top.
     */
    @GET("exam/share/{catelogid}/{immemberid}")
    Flowable<BaseHttpResult<ExamPaperListRsp>> getExamPaperList(@Path("catelogid") String catelogId,
            @Path("immemberid") String imMemberId);

    /**
     * Empty-bodied POST returning a list of ExchangeHistoryEntity.
     */
    @POST("exchangeCode/getExchangeCourseList")
    Flowable<BaseHttpResult<List<ExchangeHistoryEntity>>> getExchangeCourseList();

    /**
     * id fills the path of a GET.
     */
    @GET("plannerApp/getGuidanceInfo/{id}")
    Flowable<BaseHttpResult<GuidanceDTO>> getGuidanceInfo(@Path("id") String id);

    /**
     * The payload is a list of Strings.
     */
    @GET("recommend/getIdList.action")
    Flowable<BaseHttpResult<List<String>>> getIdList();

    /**
     * Both dates are caller-formatted strings; the reply is a list of Strings.
     */
    @GET("studyPage/hasLiveCourseOnDate")
    Flowable<BaseHttpResult<List<String>>> getLiveCourseOnDate(@Query("beginDate") String beginDate,
            @Query("endDate") String endDate);

    /**
     * Same parameter set as getCoursePlanList, on app/bxs/getFile.action.
     */
    @GET("app/bxs/getFile.action")
    Flowable<BaseHttpResult<MaterialListRsp>> getMaterialList(@Query("bxsIdIm") String bxsIdIm,
            @Query("memberIdIm") String memberIdIm, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Uses the v2 path and PersonCenterEntity; onGetMemberInfo further down uses the older path
     * with memberIdOthers and MemberInfoBean.
     */
    @GET("storeweb/v2/getMemberInfo.action")
    Flowable<BaseHttpResult<PersonCenterEntity>> getMemberInfo(@Query("queryMemberId") String queryMemberId);

    /**
     * Caller-built body posted to the v3 path, decoded as MyOrderRsp.
     */
    @POST("app/material/v3/getMyBuyMaterial.action")
    Flowable<BaseHttpResult<MyOrderRsp>> getMyOrderList(@Body RequestBody body);

    /**
     * dateStr fills the path, so it must be formatted by the caller; a slash in it would be
     * encoded as %2F.
     */
    @GET("studyPage/checkMyClassSchedule/{dateStr}")
    Flowable<BaseHttpResult<List<TableTimeEntity>>> getMyTableTimeByDate(@Path("dateStr") String dateStr);

    /**
     * GetOrderInfoRequest is converted into the body.
     */
    @POST("student/order/getOrderInfoListByCourseId.action")
    Flowable<BaseHttpResult<GetOrderInfoListByCourseIDResult>> getOrderInfoListByCourseId(@Body GetOrderInfoRequest req);

    /**
     * Same path as getThirdOrderStatus but sends orderTradeNo rather than orderId and shoppingId.
     */
    @GET("shopping/getOrderStatus.action")
    Flowable<BaseHttpResult<ThirdOrderEntity>> getOrderStatusByOrderTradeNo(@Query("orderTradeNo") String orderTradeNo);

    /**
     * plannerId fills the path.
     */
    @GET("planner/plan/getPlanIdByPlannerId/{plannerId}")
    Flowable<BaseHttpResult<PlanIDRsp>> getPlanIdByPlannerId(@Path("plannerId") String plannerId);

    /**
     * orderId query on an empty-bodied POST.
     */
    @POST("shopping/getPlanOrder.action")
    Flowable<BaseHttpResult<PlanOrderFlagEntity>> getPlanOrder(@Query("orderId") String orderId);

    /**
     * Caller-built body, decoded as PlannerCourseRsp.
     */
    @POST("student/order/getOrderInfoByCourseId.action")
    Flowable<BaseHttpResult<PlannerCourseRsp>> getPlannerCourseOrder(@Body RequestBody body);

    /**
     * renewFlag is a boxed Integer, so passing null leaves it out of the query, while teacherId
     * goes next to it.
     */
    @GET("student/order/getOrderInfoByTeacherId.action")
    Flowable<BaseHttpResult<PlannerOrderRsp>> getPlannerOrderInfo(@Query("teacherId") String teacherId,
            @Query("renewFlag") Integer renewFlag);

    /**
     * Posts to group/recommend/page/query and decodes as BaseHttpResult, unlike getAllGroupList
     * which uses group/page/query and BaseResponse.
     */
    @POST("group/recommend/page/query")
    Flowable<BaseHttpResult<RecommendGroupBean>> getRecommendGroupList(@Body RequestBody body);

    /**
     * shoppingId query on a GET.
     */
    @GET("shopping/getRefundAmount.action")
    Flowable<BaseHttpResult<RefundAmountEntity>> getRefundAmount(@Query("shoppingId") String shoppingId);

    /**
     * Caller-built body, decoded as RefundDetailRsp.
     */
    @POST("app/material/getMyBuyMaterialDetail.action")
    Flowable<BaseHttpResult<RefundDetailRsp>> getRefundDetail(@Body RequestBody body);

    /**
     * orderId query on an empty-bodied POST.
     */
    @POST("shopping/getRefundMoney.action")
    Flowable<BaseHttpResult<RefundMoneyRsp>> getRefundMoney(@Query("orderId") String orderId);

    /**
     * plannerId fills the path.
     */
    @GET("planner/plan/getRenewFlag/{plannerId}")
    Flowable<BaseHttpResult<RenewFlagEntity>> getRenewFlag(@Path("plannerId") String plannerId);

    /**
     * teacherId plus always-sent int paging.
     */
    @GET("student/order/getStudentComment.action")
    Flowable<BaseHttpResult<CommentListDTO>> getStudentComment(@Query("teacherId") String teacherId, @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * Adds memberId to the parameters of getStudentComment on the ...All path.
     */
    @GET("student/order/getStudentCommentAll.action")
    Flowable<BaseHttpResult<CommentListDTO>> getStudentCommentAll(@Query("teacherId") String teacherId,
            @Query("memberId") String memberId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * planId fills the path; the reply is decoded as LearnPlanDTO.
     */
    @GET("planner/plan/getStudentPlanDetail/{planId}")
    Flowable<BaseHttpResult<LearnPlanDTO>> getStudentPlanDetail(@Path("planId") String planId);

    @GET("main/staticsnew/{memeberid}")
    Flowable<BaseHttpResult<StudyTabListRsp>> getStudyTabList(@Path("memeberid") String memberId);

    /**
     * CoursewareForm is converted into the body.
     */
    @POST("templateApp/getSubjectList")
    Flowable<BaseHttpResult<CoursewareSubjectListDTO>> getSubjectListForCourseware(@Body CoursewareForm form);

    /**
     * Two path segments plus an optional courseType query.
     */
    @GET("exam/new/job/{catelogid1}/{jobid}")
    Flowable<BaseHttpResult<SubjectNewJobBean>> getSubjectNewJob(@Path("catelogid1") String catelogId1,
            @Path("jobid") String jobId, @Query("courseType") String courseType);

    /**
     * Two optional query strings.
     */
    @GET("app/bxs/getBxsServiceStatus.action")
    Flowable<BaseHttpResult<TeacherServiceRsp>> getTeacherService(@Query("bxsIdIm") String bxsIdIm,
            @Query("memberIdIm") String memberIdIm);

    /**
     * CoursewareForm is converted into the body.
     */
    @POST("templateApp/getTemplateSquareList")
    Flowable<BaseHttpResult<GuidanceListDTO>> getTemplateSquareList(@Body CoursewareForm form);

    /**
     * The payload is a list of Strings.
     */
    @GET("library/getUploadDomainList.action")
    Flowable<BaseHttpResult<List<String>>> getUploadDomainList();

    /**
     * GET with no parameters returning UserIdentityEntity.
     */
    @GET("student/order/getMyIdentity.action")
    Flowable<BaseHttpResult<UserIdentityEntity>> getUserIdentity();

    /**
     * Seven query strings, with isDefault among them; onUpdateAddress takes the same set plus
     * addressId first.
     */
    @POST("app/logistic/addAddress.action")
    Flowable<BaseHttpResult> onAddAddress(@Query("provinceId") String provinceId, @Query("cityId") String cityId,
            @Query("areaId") String areaId, @Query("receiver") String receiver, @Query("phoneNum") String phoneNum,
            @Query("detailAddress") String detailAddress, @Query("isDefault") String isDefault);

    /**
     * Six query strings on an empty-bodied POST.
     */
    @POST("app/bxs/addApply.action")
    Flowable<BaseHttpResult> onAddApply(@Query("realName") String realName, @Query("phoneNum") String phoneNum,
            @Query("sex") String sex, @Query("introduce") String introduce, @Query("catelogId1") String catelogId1,
            @Query("catelogId2") String catelogId2);

    /**
     * price is passed as a String, so any number formatting is left to the caller.
     */
    @POST("shopping/addCouponToShoppingInfo.action")
    Flowable<BaseHttpResult> onAddCouponToShoppingInfo(@Query("courseId") String courseId, @Query("courseType") String courseType,
            @Query("prizeId") String prizeId, @Query("price") String price);

    /**
     * The request bean is converted into the body.
     */
    @POST("courseComment/addCourseServiceComment")
    Flowable<BaseHttpResult> onAddCourseServiceComment(@Body AddCourseServiceCommentRequestBean request);

    /**
     * noteId query only.
     */
    @POST("studyPage/addDownloadNoteById.action")
    Flowable<BaseHttpResult> onAddDownloadNoteById(@Query("noteId") String noteId);

    /**
     * isOpen is a primitive int and is always sent, unlike the three string arguments.
     */
    @POST("app/material/addKnowledgeNote.action")
    Flowable<BaseHttpResult> onAddKnowledgeNote(@Query("materialId") String materialId, @Query("knowledgeId") String knowledgeId,
            @Query("note") String note, @Query("isOpen") int isOpen);

    /**
     * The whole answer set travels in one data query string; updateMarkingAnswer takes the same
     * single argument on its own path.
     */
    @POST("app/material/addMarkingAnswer.action")
    Flowable<BaseHttpResult> onAddMarkingAnswer(@Query("data") String data);

    /**
     * AddPlanReq is converted into the body.
     */
    @POST("app/plan/new/addPlan.action")
    Flowable<BaseHttpResult> onAddPlan(@Body AddPlanReq req);

    /**
     * Caller-built body, raw reply.
     */
    @POST("point/addPointRecord.action")
    Flowable<BaseHttpResult> onAddPointRecord(@Body RequestBody body);

    /**
     * fType and totalMinute are ints and always sent; name may be omitted.
     */
    @POST("app/focus/addTimeRecord.action")
    Flowable<BaseHttpResult<Object>> onAddTimeRecord(@Query("name") String name, @Query("fType") int fType,
            @Query("totalMinute") int totalMinute);

    /**
     * courseId and courseType query strings.
     */
    @POST("app/vip/addToStudy.action")
    Flowable<BaseHttpResult> onAddToStudy(@Query("courseId") String courseId, @Query("courseType") String courseType);

    /**
     * courseId fills the path and the answers are converted from OnSubmitAnswerReq into the body.
     */
    @POST("subject/answer/new/{courseid}")
    Flowable<BaseHttpResult<ExamAnswerResultBean>> onAnswerNew(@Path("courseid") String courseId, @Body OnSubmitAnswerReq req);

    /**
     * Same body type as onAnswerNew, but the path carries a fixed 995 segment before the course
     * id, so the two reach different routes.
     */
    @POST("subject/answer/new/995/{courseid}")
    Flowable<BaseHttpResult<ExamAnswerResultBean>> onAnswerNew995(@Path("courseid") String courseId,
            @Body OnSubmitAnswerReq req);

    /**
     * addressId query only.
     */
    @POST("app/logistic/deleteAddress.action")
    Flowable<BaseHttpResult> onDeleteAddress(@Query("addressId") String addressId);

    /**
     * fid query; the payload is untyped.
     */
    @POST("app/focus/delete.action")
    Flowable<BaseHttpResult<Object>> onDeleteFocus(@Query("fid") String fid);

    /**
     * Same path as deleteFriend, with friendIMId in the query string and an empty body.
     */
    @POST("app/dz/deleteFriend.action")
    Flowable<BaseHttpResult> onDeleteFriend(@Query("friendIMId") String friendIMId);

    /**
     * noteId query only.
     */
    @POST("app/material/deleteKnowledgeNote.action")
    Flowable<BaseHttpResult> onDeleteKnowledgeNote(@Query("noteId") String noteId);

    /**
     * Four path segments in this fixed order; a null one fails when the request is built.
     */
    @DELETE("note/{deletetype}/{labeltype}/{catelogid1}/{noteid}")
    Flowable<BaseHttpResult> onDeleteNote(@Path("deletetype") String deleteType, @Path("labeltype") String labelType,
            @Path("catelogid1") String catelogId1, @Path("noteid") String noteId);

    /**
     * A GET carrying taskId in the query string.
     */
    @GET("app/plan/new/deletePlan.action")
    Flowable<BaseHttpResult> onDeletePlan(@Query("taskId") String taskId);

    /**
     * GET form reading DeleteconfigBean; onDeleteconfig2 below posts a value in the path to the
     * same base path and reads the same bean.
     */
    @GET("note/deleteconfig")
    Flowable<BaseHttpResult<DeleteconfigBean>> onDeleteconfig();

    /**
     * isDelete fills the trailing path segment.
     */
    @POST("note/deleteconfig/{isDelete}")
    Flowable<BaseHttpResult<DeleteconfigBean>> onDeleteconfig2(@Path("isDelete") String isDelete);

    /**
     * catelogId fills the path of a GET.
     */
    @GET("main/dynamicsnew/{catelogid}")
    Flowable<BaseHttpResult<DynamicsnewBean>> onDynamicsnew(@Path("catelogid") String catelogId);

    /**
     * fRecordId and targetMin as query strings; the payload is untyped.
     */
    @POST("app/focus/end.action")
    Flowable<BaseHttpResult<Object>> onEndFocus(@Query("fRecordId") String fRecordId, @Query("targetMin") String targetMin);

    /**
     * Shares ErrorClearCountBean with onExamVip but uses an error/clear/count path.
     */
    @GET("error/clear/count/{catlogid}")
    Flowable<BaseHttpResult<ErrorClearCountBean>> onErrorClearCount(@Path("catlogid") String catlogId);

    /**
     * Three query strings decoded as EvaluateApproveBean.
     */
    @POST("evaluate/approve")
    Flowable<BaseHttpResult<EvaluateApproveBean>> onEvaluateApprove(@Query("evaluateId") String evaluateId,
            @Query("approveType") String approveType, @Query("isApprove") String isApprove);

    /**
     * catelogId fills the path.
     */
    @GET("exam/auto/{catelogid}")
    Flowable<BaseHttpResult<EvaluateAutoBean>> onEvaluateAuto(@Path("catelogid") String catelogId);

    /**
     * One path segment plus a query map with the usual toString conversion and null rejection.
     */
    @GET("evaluate/course/{evaluationId}")
    Flowable<BaseHttpResult<EvaluateCourseBean>> onEvaluateCourse1(@Path("evaluationId") String evaluationId,
            @QueryMap Map<String, Object> map);

    /**
     * Two path segments; the reply is decoded as EvaluateCourseBean like onEvaluateCourse1.
     */
    @GET("evaluate/course/{courseid}/{coursetype}")
    Flowable<BaseHttpResult<EvaluateCourseBean>> onEvaluateCourse2(@Path("courseid") String courseId,
            @Path("coursetype") String courseType);

    /**
     * Same two path segments under evaluate/coursestar, decoded as MaterialCommentRsp.
     */
    @GET("evaluate/coursestar/{courseid}/{coursetype}")
    Flowable<BaseHttpResult<MaterialCommentRsp>> onEvaluateCoursestar(@Path("courseid") String courseId,
            @Path("coursetype") String courseType);

    /**
     * Paging ints, always sent.
     */
    @GET("evaluate/list")
    Flowable<BaseHttpResult<EvaluateListBean>> onEvaluateList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * evaluationId fills the path and the reply text goes in the data query.
     */
    @POST("evaluate/reply/{evaluationId}")
    Flowable<BaseHttpResult> onEvaluateReply(@Path("evaluationId") String evaluationId, @Query("data") String data);

    /**
     * Three path segments under exam/megagame/report.
     */
    @GET("exam/megagame/report/{catelog}/{exampaperid}/{serelationid}")
    Flowable<BaseHttpResult<ExamReportBean>> onExamMegagameReport(@Path("catelog") String catelog,
            @Path("exampaperid") String examPaperId, @Path("serelationid") String seRelationId);

    /**
     * Three path segments under exam/report; both report calls decode as ExamReportBean.
     */
    @GET("exam/report/{catelogid1}/{exampaperid}/{serelationid}")
    Flowable<BaseHttpResult<ExamReportBean>> onExamReport(@Path("catelogid1") String catelogId1, @Path("exampaperid") String examPaperId,
            @Path("serelationid") String seRelationId);

    /**
     * Caller-built body with an untyped payload.
     */
    @POST("activity/app/exchange/exchangeVip")
    Flowable<BaseHttpResult<Object>> onExchangeVip(@Body RequestBody body);

    /**
     * Paging passed as Strings, so null omits them.
     */
    @GET("feedback/context")
    Flowable<BaseHttpResult<FeedbackContextBean>> onFeedbackContext(@Query("page") String page,
            @Query("pageSize") String pageSize);

    /**
     * Caller-built body, raw reply.
     */
    @POST("feedback/feedbackrecord")
    Flowable<BaseHttpResult> onFeedbackrecord(@Body RequestBody body);

    /**
     * memberId query only.
     */
    @GET("app/logistic/getAddressByMemberId.action")
    Flowable<BaseHttpResult<GetAddressByMemberIdBean>> onGetAddressByMemberId(@Query("memberId") String memberId);

    /**
     * Paging ints, always sent.
     */
    @GET("app/plan/new/getAllIncompletePlan.action")
    Flowable<BaseHttpResult<GetAllIncompletePlanBean>> onGetAllIncompletePlan(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * Six optional query strings; any passed as null is left out, so callers can filter on any
     * subset.
     */
    @GET("app/course/getAllMyCourseInfoListNew.action")
    Flowable<BaseHttpResult<GetAllMyCourseInfoListNewBean>> onGetAllMyCourseInfoListNew(@Query("productTypeNew") String productTypeNew,
            @Query("status") String status, @Query("ifBuy") String ifBuy, @Query("catelog") String catelog,
            @Query("courseName") String courseName, @Query("payType") String payType);

    /**
     * Empty-bodied POST with no parameters.
     */
    @POST("studyPage/getAllMyRecycleInfo.action")
    Flowable<BaseHttpResult<RecycleBinBean>> onGetAllMyRecycleInfo();

    /**
     * courseId query only.
     */
    @POST("app/vip/getBjyCompleteWithVip.action")
    Flowable<BaseHttpResult<GetBjyCompleteWithVipBean>> onGetBjyCompleteWithVip(@Query("courseId") String courseId);

    /**
     * courseId and entryType query strings.
     */
    @POST("app/vip/getBjyCourseDescWithVipComment.action")
    Flowable<BaseHttpResult<GetBjyCourseDescWithVipCommentBean>> onGetBjyCourseDescWithVipComment(@Query("courseId") String courseId,
            @Query("entryType") String entryType);

    /**
     * labelId query only.
     */
    @POST("app/bjyLiveController/getBjyJob.action")
    Flowable<BaseHttpResult<GetBjyJobBean>> onGetBjyJob(@Query("labelId") String labelId);

    /**
     * courseId query only.
     */
    @POST("app/bjyLiveController/getBjyTimeLimitCourse.action")
    Flowable<BaseHttpResult<GetBjyTimeLimitCourseBean>> onGetBjyTimeLimitCourse(@Query("courseId") String courseId);

    @POST("app/bxs/getBxsApplyStatus.action")
    Flowable<BaseHttpResult<GetBxsApplyStatusBean>> onGetBxsApplyStatus();

    @POST("app/bxs/getBxsCatelog.action")
    Flowable<BaseHttpResult<GetBxsCatelogBean>> onGetBxsCatelog();

    /**
     * Four query strings, paging included, so each may be omitted with null.
     */
    @POST("app/bxs/getBxsCommentDetailInfo.action")
    Flowable<BaseHttpResult<GetBxsCommentDetailInfoBean>> onGetBxsCommentDetailInfo(@Query("bxsId") String bxsId,
            @Query("commentMemberId") String commentMemberId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * bxsId plus string paging.
     */
    @POST("app/bxs/getBxsInfo.action")
    Flowable<BaseHttpResult<GetBxsInfoBean>> onGetBxsInfo(@Query("bxsId") String bxsId, @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize);

    /**
     * Three query strings decoded as GetCheckBean.
     */
    @POST("app/vip/getCheck.action")
    Flowable<BaseHttpResult<GetCheckBean>> onGetCheck(@Query("productType") String productType, @Query("productId") String productId,
            @Query("courseId") String courseId);

    /**
     * Empty-bodied POST with no parameters.
     */
    @POST("member/getCheckStatus.action")
    Flowable<BaseHttpResult<CreatorApplyInfoBean>> onGetCheckStatus();

    /**
     * The request bean is converted into the body.
     */
    @POST("courseComment/getCommentByOrgId")
    Flowable<BaseHttpResult<GetCommentByOrgIdResultBean>> onGetCommentByOrgId(@Body GetCommentByOrgIdRequestBean request);

    /**
     * The reply is a list of CommentTagBean.
     */
    @POST("courseComment/getCommentTopTag")
    Flowable<BaseHttpResult<List<CommentTagBean>>> onGetCommentTopTag(@Body CommentTopTagRequestBean request);

    /**
     * Same parameter set as onGetCourseByVipNew on the app/vip path.
     */
    @POST("app/vip/getCourseByVip.action")
    Flowable<BaseHttpResult<GetCourseByVipBean>> onGetCourseByVip(@Query("vipId") String vipId, @Query("size") int size,
            @Query("pageNo") int pageNo);

    /**
     * Shares its name with the query-based overload below but posts a converted
     * CourseCommentRequestBean to courseComment/getComment; the argument types decide which path
     * and encoding are used.
     */
    @POST("courseComment/getComment")
    Flowable<BaseHttpResult<CourseCommentResultBean>> onGetCourseComment(@Body CourseCommentRequestBean request);

    /**
     * Posts to app/wy/getCourseComment.action with query strings and int paging in
     * pageSize-then-page order.
     */
    @POST("app/wy/getCourseComment.action")
    Flowable<BaseHttpResult<GetCourseCommentBean>> onGetCourseComment(@Query("courseId") String courseId,
            @Query("courseType") String courseType, @Query("pageSize") int pageSize, @Query("page") int page);

    /**
     * pageSize is a String and may be omitted with null.
     */
    @POST("app/course/getCourseHomeWorkList.action")
    Flowable<BaseHttpResult<GetCourseHomeWorkListBean>> onGetCourseHomeWorkList(@Query("pageSize") String pageSize);

    /**
     * Caller-built body decoded as JobListRsp.
     */
    @POST("app/course/getCourseJob.action")
    Flowable<BaseHttpResult<JobListRsp>> onGetCourseJob(@Body RequestBody body);

    /**
     * courseType then courseId, both optional.
     */
    @GET("main/getCourseService.action")
    Flowable<BaseHttpResult<GetCourseServiceBean>> onGetCourseService(@Query("courseType") String courseType,
            @Query("courseId") String courseId);

    /**
     * groupId and type optional, paging ints always sent.
     */
    @GET("app/dz/getDzDiscussionList.action")
    Flowable<BaseHttpResult<GetDzDiscussionListBean>> onGetDzDiscussionList(@Query("groupId") String groupId,
            @Query("type") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The payload is declared as Boolean.
     */
    @POST("courseComment/getEvaluateDisplayFlag")
    Flowable<BaseHttpResult<Boolean>> onGetEvaluateDisplayFlag(@Body EvaluateDisplayFlagReq req);

    /**
     * Arguments run vipId, pageSize, page; both paging values are ints.
     */
    @POST("app/vip/getExamByVipId.action")
    Flowable<BaseHttpResult<GetExamByVipIdBean>> onGetExamByVipId(@Query("vipId") String vipId, @Query("pageSize") int pageSize,
            @Query("page") int page);

    @GET("feedback/getFeedback.action")
    Flowable<BaseHttpResult<FeedbackBean>> onGetFeedback();

    /**
     * Empty-bodied POST with no parameters and a raw reply.
     */
    @POST("app/code/getFirst.action")
    Flowable<BaseHttpResult> onGetFirst();

    @GET("app/focus/getFocusRecordHistory")
    Flowable<BaseHttpResult<GetFocusRecordHistoryBean>> onGetFocusRecordHistory();

    /**
     * The payload is a list of FollowUserBean.
     */
    @POST("personal/getFollowList.action")
    Flowable<BaseHttpResult<List<FollowUserBean>>> onGetFollowList();

    /**
     * dateStr is a caller-formatted query string.
     */
    @GET("app/plan/new/getHasPlanDate.action")
    Flowable<BaseHttpResult<GetHasPlanDateBean>> onGetHasPlanDate(@Query("dateStr") String dateStr);

    @POST("app/plan/new/getHistoryPlan.action")
    Flowable<BaseHttpResult<GetHistoryPlanBean>> onGetHistoryPlan();

    @GET("app/plan/new/getIncompletePlan.action")
    Flowable<BaseHttpResult<GetIncompletePlanBean>> onGetIncompletePlan();

    /**
     * labelId query only; onGetJudge below has the same shape.
     */
    @POST("app/bjyLiveController/getIsColumn.action")
    Flowable<BaseHttpResult<GetIsColumnBean>> onGetIsColumn(@Query("labelId") String labelId);

    @POST("app/bjyLiveController/getJudge.action")
    Flowable<BaseHttpResult<GetJudgeBean>> onGetJudge(@Query("labelId") String labelId);

    /**
     * materialId and knowledgeId query strings.
     */
    @POST("app/material/getKnowledgeInfo.action")
    Flowable<BaseHttpResult<GetKnowledgeInfoBean>> onGetKnowledgeInfo(@Query("materialId") String materialId,
            @Query("knowledgeId") String knowledgeId);

    /**
     * noteType and paging are ints, so all three are always sent.
     */
    @POST("app/material/getKnowledgeNoteList.action")
    Flowable<BaseHttpResult<GetKnowledgeNoteListBean>> onGetKnowledgeNoteList(@Query("knowledgeId") String knowledgeId,
            @Query("noteType") int noteType, @Query("page") int page, @Query("pageSize") int pageSize);

    @POST("app/material/getKnowledgeNoteSummary.action")
    Flowable<BaseHttpResult<GetKnowledgeNoteSummaryBean>> onGetKnowledgeNoteSummary();

    /**
     * Same two identifiers as onGetKnowledgeInfo on another path.
     */
    @POST("app/material/getKnowledgeSubject.action")
    Flowable<BaseHttpResult<GetKnowledgeSubjectBean>> onGetKnowledgeSubject(@Query("materialId") String materialId,
            @Query("knowledgeId") String knowledgeId);

    @GET("app/course/getLiveClass.action")
    Flowable<BaseHttpResult<GetLiveClassBean>> onGetLiveClass();

    /**
     * materialId query only.
     */
    @POST("app/material/getMarkingCateLog.action")
    Flowable<BaseHttpResult<GetMarkingCateLogBean>> onGetMarkingCateLog(@Query("materialId") String materialId);

    /**
     * answerId query only.
     */
    @POST("app/material/getMarkingDetail.action")
    Flowable<BaseHttpResult<GetMarkingDetailBean>> onGetMarkingDetail(@Query("answerId") String answerId);

    @POST("app/material/getMarkingRecord.action")
    Flowable<BaseHttpResult<GetMarkingRecordBean>> onGetMarkingRecord(@Query("materialId") String materialId);

    /**
     * Same path as onGetMaterialCateLog2 below; this one reads the reply as
     * GetMaterialCateLogBean, that one as GetKnowledgeInfo2Bean.
     */
    @POST("app/material/getMaterialCateLog.action")
    Flowable<BaseHttpResult<GetMaterialCateLogBean>> onGetMaterialCateLog(@Query("materialId") String materialId);

    @POST("app/material/getMaterialCateLog.action")
    Flowable<BaseHttpResult<GetKnowledgeInfo2Bean>> onGetMaterialCateLog2(@Query("materialId") String materialId);

    /**
     * entryType then materialId on a GET.
     */
    @GET("app/material/getMaterialDetailComment.action")
    Flowable<BaseHttpResult<GetMaterialDetailCommentBean>> onGetMaterialDetailComment(@Query("entryType") String entryType,
            @Query("materialId") String materialId);

    @POST("app/material/getMaterialDoc.action")
    Flowable<BaseHttpResult<GetMaterialDocBean>> onGetMaterialDoc(@Query("materialId") String materialId);

    @POST("app/material/getMaterialJob.action")
    Flowable<BaseHttpResult<GetMaterialJobBean>> onGetMaterialJob(@Query("materialId") String materialId);

    @POST("app/material/getMaterialRank.action")
    Flowable<BaseHttpResult<GetMaterialRankBean>> onGetMaterialRank(@Query("materialId") String materialId);

    /**
     * memberIdOthers query on the older storeweb path, decoded as MemberInfoBean.
     */
    @GET("storeweb/getMemberInfo.action")
    Flowable<BaseHttpResult<MemberInfoBean>> onGetMemberInfo(@Query("memberIdOthers") String memberIdOthers);

    /**
     * vipId plus int size and pageNo.
     */
    @POST("app/vip/getMoreVipBjyInfos.action")
    Flowable<BaseHttpResult<GetMoreVipBjyInfosBean>> onGetMoreVipBjyInfos(@Query("vipId") String vipId,
            @Query("size") int size, @Query("pageNo") int pageNo);

    @POST("app/bjyLiveController/getMyBjyCourseInfo.action")
    Flowable<BaseHttpResult<GetMyBjyCourseInfoBean>> onGetMyBjyCourseInfo();

    /**
     * time is a caller-formatted query string.
     */
    @GET("app/plan/getMyBjyList.action")
    Flowable<BaseHttpResult<GetMyBjyListBean>> onGetMyBjyList(@Query("time") String time);

    @POST("app/material/getMyBuyMaterial.action")
    Flowable<BaseHttpResult<GetMyBuyMaterialBean>> onGetMyBuyMaterial();

    @GET("app/course/getMyCourseCatelog.action")
    Flowable<BaseHttpResult<GetMyCourseCatelogBean>> onGetMyCourseCatelog();

    @POST("studyPage/getMyLiveCourseInfo.action")
    Flowable<BaseHttpResult<MyCourseLiveBean>> onGetMyLiveCourseInfo();

    @POST("app/material/getMyMaterial.action")
    Flowable<BaseHttpResult<GetMyMaterialBean>> onGetMyMaterial();

    /**
     * All four filters, paging included, are optional strings.
     */
    @POST("app/course/getMyOderList.action")
    Flowable<BaseHttpResult<GetMyOderListBean>> onGetMyOderList(@Query("productType") String productType,
            @Query("orderStatus") String orderStatus, @Query("page") String page, @Query("pageSize") String pageSize);

    /**
     * Date range as strings; onGetMyStudyReportByLabelId below takes the same pair on a different
     * path.
     */
    @POST("app/course/getMyStudyReport.action")
    Flowable<BaseHttpResult<GetMyStudyReportBean>> onGetMyStudyReport(@Query("beginDate") String beginDate,
            @Query("endDate") String endDate);

    @POST("app/bjyLiveController/getMyStudyReportByLabelId.action")
    Flowable<BaseHttpResult<GetMyStudyReportByLabelId>> onGetMyStudyReportByLabelId(@Query("beginDate") String beginDate,
            @Query("endDate") String endDate);

    @GET("studyPage/getNoteLabelInfo.action")
    Flowable<BaseHttpResult<JiangYiCatelogeBean>> onGetNoteLabelInfo();

    /**
     * Query map on a GET, stringified entry by entry with nulls rejected.
     */
    @GET("note/list")
    Flowable<BaseHttpResult<NoteListBean>> onGetNoteList(@QueryMap Map<String, Object> map);

    @POST("personal/getPersonalData.action")
    Flowable<BaseHttpResult<MyPersonInfoBean>> onGetPersonalData();

    /**
     * planDate is a caller-formatted string.
     */
    @GET("app/plan/new/getPlanByDate.action")
    Flowable<BaseHttpResult<GetPlanByDateBean>> onGetPlanByDate(@Query("planDate") String planDate);

    /**
     * Eight optional query strings, numeric bounds included; any passed as null is dropped, so
     * unset filters need no placeholder.
     */
    @POST("interface/app/sign/getPointCourseList")
    Flowable<BaseHttpResult<PointShopListBean>> onGetPointCourseList(@Query("labelId") String labelId,
            @Query("orderType") String orderType, @Query("province") String province, @Query("productType") String productType,
            @Query("page") String page, @Query("pageSize") String pageSize, @Query("minPoint") String minPoint,
            @Query("maxPoint") String maxPoint);

    /**
     * code, codeType and courseIds, the last one a joined string.
     */
    @POST("app/code/getRecord.action")
    Flowable<BaseHttpResult<GetRecord>> onGetRecord(@Query("code") String code, @Query("codeType") String codeType,
            @Query("courseIds") String courseIds);

    /**
     * Raw reply, unlike onGetSearchCourse which posts to recommend/getSearchCourse.action and
     * reads HomeSearchContentBean.
     */
    @GET("recommend/getSearchCourseNew.action")
    Flowable<BaseHttpResult> onGetSearchCourseNew(@Query("searchName") String searchName, @Query("labelType") String labelType,
            @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("app/bxs/getServiceStatus.action")
    Flowable<BaseHttpResult<GetServiceStatusBean>> onGetServiceStatus();

    /**
     * Four optional strings including shoppingId.
     */
    @POST("shopping/getShoppingManageList.action")
    Flowable<BaseHttpResult<GetShoppingManageListBean>> onGetShoppingManageList(@Query("productType") String productType,
            @Query("pageSize") String pageSize, @Query("orderStatus") String orderStatus, @Query("shoppingId") String shoppingId);

    /**
     * Paging ints, always sent.
     */
    @POST("shopping/getShoppingManageListNew.action")
    Flowable<BaseHttpResult<GetShoppingManageListNewBean>> onGetShoppingManageListNew(@Query("page") int page,
            @Query("pageSize") int pageSize);

    @POST("app/course/getStudyRecord.action")
    Flowable<BaseHttpResult<GetStudyRecordBean>> onGetStudyRecord();

    /**
     * Two path segments on a GET.
     */
    @GET("subject/{catelogid}/{subjectId}")
    Flowable<BaseHttpResult<GetSubjectBean>> onGetSubject(@Path("catelogid") String catelogId, @Path("subjectId") String subjectId);

    /**
     * teacherMemberId query only; follow and unfollow below take the same argument.
     */
    @POST("personal/getFollowStatus.action")
    Flowable<BaseHttpResult<TeacherFollowStatusBean>> onGetTeacherFollowStatus(@Query("teacherMemberId") String teacherMemberId);

    /**
     * createTime is a caller-formatted string.
     */
    @POST("app/focus/getTimeAxis")
    Flowable<BaseHttpResult<GetTimeAxisBean>> onGetTimeAxis(@Query("createTime") String createTime);

    @GET("app/focus/getTimeManagerHomePageData.action")
    Flowable<BaseHttpResult<TimeManageBean>> onGetTimeManagerHomePageData();

    /**
     * Start and end times as strings; the payload is untyped.
     */
    @GET("app/focus/getTimeManagerPieChartData.action")
    Flowable<BaseHttpResult<Object>> onGetTimeManagerPieChartData(@Query("startTime") String startTime,
            @Query("endTime") String endTime);

    /**
     * memberId is sent as an HTTP request header rather than in the query; onReceivePointAll does
     * the same.
     */
    @GET("activity/app/sign/getTodayTaskInfo")
    Flowable<BaseHttpResult<Object>> onGetTodayTaskInfo(@Header("memberId") String memberId);

    /**
     * fType query; the payload is untyped.
     */
    @GET("app/focus/getTodoList.action")
    Flowable<BaseHttpResult<Object>> onGetTodoList(@Query("fType") String fType);

    /**
     * powerType query only.
     */
    @POST("storeweb/getVSpecialPower.action")
    Flowable<BaseHttpResult<GetVSpecialPowerBean>> onGetVSpecialPower(@Query("powerType") String powerType);

    /**
     * code and codeType; onGetRecord adds courseIds to the same pair.
     */
    @POST("app/code/getVerification.action")
    Flowable<BaseHttpResult<GetVerification>> onGetVerification(@Query("code") String code, @Query("codeType") String codeType);

    /**
     * GET with no parameters returning GetVersionCodeBean.
     */
    @GET("app/version/getVersionCode.action")
    Flowable<BaseHttpResult<GetVersionCodeBean>> onGetVersionCode();

    @GET("activity/app/exchange/getVipCatalogue")
    Flowable<BaseHttpResult<Object>> onGetVipCatalogue();

    @GET("app/exchange/getVipExchange")
    Flowable<BaseHttpResult<Object>> onGetVipExchange();

    /**
     * clickType query; the payload is untyped.
     */
    @GET("activity/app/exchange/getVipImage")
    Flowable<BaseHttpResult<Object>> onGetVipImage(@Query("clickType") String clickType);

    /**
     * Adds vipType to the two parameters of onGetVipInfomation, on the ...All path.
     */
    @POST("app/vip/getVipInfomationAll.action")
    Flowable<BaseHttpResult<GetVipInfomationAllBean>> onGetVipInfomationAll(@Query("productType") String productType,
            @Query("productId") String productId, @Query("vipType") String vipType);

    /**
     * Paging ints, always sent.
     */
    @GET("app/bxs/manage/getVipShopHistory.action")
    Flowable<BaseHttpResult<GetVipShopHistoryBean>> onGetVipShopHistory(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * String id on the group/del path, decoded as BaseHttpResult, whereas deleteGroup takes a long
     * and reads BaseResponse.
     */
    @GET("group/del/{groupID}")
    Flowable<BaseHttpResult> onGroupDel(@Path("groupID") String groupId);

    /**
     * InsertFocusReq is converted into the body.
     */
    @POST("app/focus/insert.action")
    Flowable<BaseHttpResult<Object>> onInsertFocus(@Body InsertFocusReq req);

    /**
     * Four query strings on the material path.
     */
    @POST("app/material/insertKnowledgeRecord.action")
    Flowable<BaseHttpResult> onInsertKnowledgeRecord(@Query("materialId") String materialId, @Query("knowledgeId") String knowledgeId,
            @Query("status") String status, @Query("type") String type);

    /**
     * Caller-built body decoded as InsertStoreShoppingBean.
     */
    @POST("shopping/insertStoreShopping.action")
    Flowable<BaseHttpResult<InsertStoreShoppingBean>> onInsertStoreShopping(@Body RequestBody body);

    /**
     * Two path segments under exam/megagame/rank.
     */
    @GET("exam/megagame/rank/{catelog}/{exampaperid}")
    Flowable<BaseHttpResult<MegagameBean>> onMegagame(@Path("catelog") String catelog, @Path("exampaperid") String examPaperId);

    /**
     * POST to the same segment pair under enroll, with an empty body.
     */
    @POST("exam/megagame/enroll/{catelog}/{exampaperid}")
    Flowable<BaseHttpResult> onMegagameEnroll(@Path("catelog") String catelog, @Path("exampaperid") String examPaperId);

    /**
     * Path segment plus always-sent int paging.
     */
    @GET("exam/megagame/history/list/{catelogid1}")
    Flowable<BaseHttpResult<MegagameHistoryBean>> onMegagameHistory(@Path("catelogid1") String catelogId1,
            @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("exam/megagame/list/{catelog}")
    Flowable<BaseHttpResult<MegagameListBean>> onMegagameList(@Path("catelog") String catelog, @Query("page") int page,
            @Query("pageSize") int pageSize);

    /**
     * Two path segments under prepare.
     */
    @GET("exam/megagame/prepare/{catelog}/{exampaperid}")
    Flowable<BaseHttpResult<MegagamePrepareBean>> onMegagamePrepare(@Path("catelog") String catelog,
            @Path("exampaperid") String examPaperId);

    /**
     * Four values fill four path segments in order; each is encoded as one segment, so a slash
     * inside checkList would be sent as %2F.
     */
    @POST("note/{state}/{labelType}/{catalogId}/{checkList}")
    Flowable<BaseHttpResult> onNote(@Path("state") String state, @Path("labelType") String labelType,
            @Path("catalogId") String catalogId, @Path("checkList") String checkList);

    /**
     * relateType and examPaperId query strings.
     */
    @POST("note/detail")
    Flowable<BaseHttpResult<NoteDetailBean>> onNoteDetail(@Query("relateType") String relateType,
            @Query("examPaperId") String examPaperId);

    /**
     * Two path segments on a POST with an empty body.
     */
    @POST("note/exam/{relateType}/{serelationid}")
    Flowable<BaseHttpResult> onNoteExam(@Path("relateType") String relateType, @Path("serelationid") String seRelationId);

    @GET("note/examtype/list")
    Flowable<BaseHttpResult<NoteExamtypeBean>> onNoteExamtype();

    /**
     * Path segment plus an optional labelType query.
     */
    @GET("note/list/label/{catelogid}")
    Flowable<BaseHttpResult<NoteListLabelBean>> onNoteListLabel(@Path("catelogid") String catelogId,
            @Query("labelType") String labelType);

    /**
     * Two path segments plus noteType and paging ints, all always sent.
     */
    @GET("note/list/single/{catelogid1}/{subjectid}")
    Flowable<BaseHttpResult<MyAllNoteBean>> onNoteSingle(@Path("catelogid1") String catelogId1, @Path("subjectid") String subjectId,
            @Query("noteType") int noteType, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * PlaceOrderRequestBean is converted into the body.
     */
    @POST("pay/placeOrder.action")
    Flowable<BaseHttpResult<PlaceOrderResultBean>> onPlaceOrder(@Body PlaceOrderRequestBean request);

    /**
     * memberId travels as a request header; the payload is untyped.
     */
    @GET("activity/app/sign/receivePointAll")
    Flowable<BaseHttpResult<Object>> onReceivePointAll(@Header("memberId") String memberId);

    /**
     * courseId and courseType query strings.
     */
    @POST("studyPage/removeSchedule.action")
    Flowable<BaseHttpResult> onRemoveSchedule(@Query("courseId") String courseId, @Query("courseType") String courseType);

    /**
     * SharePlanRequest is converted into the body.
     */
    @POST("app/plan/new/sharePlan.action")
    Flowable<BaseHttpResult> onSharePlan(@Body SharePlanRequest request);

    /**
     * focusId and targetMin query strings.
     */
    @POST("app/focus/startFocusTarget.action")
    Flowable<BaseHttpResult<Object>> onStartFocusTarget(@Query("focusId") String focusId, @Query("targetMin") String targetMin);

    /**
     * Two path segments plus two optional query strings.
     */
    @POST("subject/approve/analysis/{catlogid1}/{textid}")
    Flowable<BaseHttpResult<SubjectAnalysisBean>> onSubjectAnalysis(@Path("catlogid1") String catlogId1,
            @Path("textid") String textId, @Query("approveType") String approveType, @Query("isApprove") String isApprove);

    /**
     * POST form under subject/label; onSubjectLabel1 below is a GET with a literal 1.0 segment and
     * another bean type.
     */
    @POST("subject/label/{catelogid}/{labelid}")
    Flowable<BaseHttpResult<SubjectLabelBean>> onSubjectLabel(@Path("catelogid") String catelogId, @Path("labelid") String labelId);

    @GET("subject/label/1.0/{catelogid}/{labelid}")
    Flowable<BaseHttpResult<QuestionPointInfoBean>> onSubjectLabel1(@Path("catelogid") String catelogId,
            @Path("labelid") String labelId);

    /**
     * Path segment plus an optional labelType query.
     */
    @GET("note/list/subject/{labelid}")
    Flowable<BaseHttpResult<SubjectNoteListBean>> onSubjectNoteList(@Path("labelid") String labelId,
            @Query("labelType") String labelType);

    /**
     * SubjectNoteVipReq is converted into the body.
     */
    @POST("note/vip/list/sublabel")
    Flowable<BaseHttpResult<SubjectNoteVipListBean>> onSubjectNoteVipList(@Body SubjectNoteVipReq req);

    /**
     * Two path segments on an empty-bodied POST.
     */
    @POST("subject/record/{catalog}/{serelationid}")
    Flowable<BaseHttpResult> onSubjectRecord(@Path("catalog") String catalog, @Path("serelationid") String seRelationId);

    /**
     * Query map on a GET with the usual toString and null rules.
     */
    @GET("subject/record/list")
    Flowable<BaseHttpResult<SubjectRecordListBean>> onSubjectRecordList(@QueryMap Map<String, Object> map);

    /**
     * Three path segments in fixed order.
     */
    @GET("subject/report/{catelogId1}/{seRelationId}/{subjectid}")
    Flowable<BaseHttpResult<SubjectReportBean>> onSubjectReport(@Path("catelogId1") String catelogId1,
            @Path("seRelationId") String seRelationId, @Path("subjectid") String subjectId);

    /**
     * Two path segments on a GET.
     */
    @GET("subject/user/{catlogid1}/{subjectid}")
    Flowable<BaseHttpResult<SubjectUserBean>> onSubjectUser(@Path("catlogid1") String catlogId1, @Path("subjectid") String subjectId);

    /**
     * A GET that returns the same GetServiceStatusBean as onGetServiceStatus.
     */
    @GET("app/bxs/switchServiceStatus.action")
    Flowable<BaseHttpResult<GetServiceStatusBean>> onSwitchServiceStatus();

    @POST("personal/follow.action")
    Flowable<BaseHttpResult> onTeacherFollow(@Query("teacherMemberId") String teacherMemberId);

    @POST("personal/unfollow.action")
    Flowable<BaseHttpResult> onTeacherUnFollow(@Query("teacherMemberId") String teacherMemberId);

    /**
     * activeId and type query strings.
     */
    @POST("storeweb/updateActivities.action")
    Flowable<BaseHttpResult> onUpdateActivities(@Query("activeId") String activeId, @Query("type") String type);

    /**
     * Same parameters as onAddAddress preceded by addressId.
     */
    @POST("app/logistic/updateAddress.action")
    Flowable<BaseHttpResult> onUpdateAddress(@Query("addressId") String addressId, @Query("provinceId") String provinceId,
            @Query("cityId") String cityId, @Query("areaId") String areaId, @Query("receiver") String receiver,
            @Query("phoneNum") String phoneNum, @Query("detailAddress") String detailAddress, @Query("isDefault") String isDefault);

    /**
     * Differs from onUpdateCourseWatchTimeByCourseType in the last parameter, status instead of
     * courseType, and in path.
     */
    @POST("app/course/updateCourseWatchTime.action")
    Flowable<BaseHttpResult> onUpdateCourseWatchTime(@Query("articleId") String articleId, @Query("childId") String childId,
            @Query("usageTime") String usageTime, @Query("status") String status);

    /**
     * Seven optional query strings; the payload is untyped.
     */
    @POST("app/focus/update.action")
    Flowable<BaseHttpResult<Object>> onUpdateFocus(@Query("fid") String fid, @Query("fType") String fType,
            @Query("name") String name, @Query("targetMin") String targetMin, @Query("deadlineDate") String deadlineDate,
            @Query("totalTargetHours") String totalTargetHours, @Query("period") String period);

    /**
     * Four query strings; updateCourseTopStatus below posts three of them, with status in place of
     * type, to the V2 path.
     */
    @POST("app/course/updateMyStudyCourse.action")
    Flowable<BaseHttpResult> onUpdateMyStudyCourse(@Query("productId") String productId, @Query("productType") String productType,
            @Query("type") String type, @Query("shoppingId") String shoppingId);

    /**
     * Caller-built body, raw reply.
     */
    @POST("app/plan/new/updatePlanNew.action")
    Flowable<BaseHttpResult> onUpdatePlanNew(@Body RequestBody body);

    @POST("app/plan/new/updatePlanStatus.action")
    Flowable<BaseHttpResult> onUpdatePlanStatus(@Body RequestBody body);

    /**
     * registionId query only.
     */
    @POST("msg/updateRegistionId")
    Flowable<BaseHttpResult> onUpdateRegistionId(@Query("registionId") String registionId);

    @POST("shopping/updateShoppingStatus.action")
    Flowable<BaseHttpResult> onUpdateShoppingStatus(@Body RequestBody body);

    /**
     * realSecond is an int and always sent.
     */
    @POST("app/focus/updateTimeRecord.action")
    Flowable<BaseHttpResult<Object>> onUpdateTimeRecord(@Query("tid") String tid, @Query("realSecond") int realSecond);

    /**
     * catelogId fills the path.
     */
    @GET("note/vip/list/label/{catelogid}")
    Flowable<BaseHttpResult<VipListLabelBean>> onVipListLabel(@Path("catelogid") String catelogId);

    @GET("student/order/getStudyTypeLabel.action")
    Flowable<BaseHttpResult<StudyTypeListDTO>> orderStudyTypeLabels();

    /**
     * Caller-built body decoded as PaymentEntity.
     */
    @POST("student/order/insertShopping.action")
    Flowable<BaseHttpResult<PaymentEntity>> paymentPlannerCourse(@Body RequestBody body);

    /**
     * couponId fills the path of an empty-bodied POST.
     */
    @POST("coupon/receive/{couponId}")
    Flowable<BaseHttpResult> receiveCoupon(@Path("couponId") String couponId);

    /**
     * AnswerFlagForm is converted into the body; the reply is a String.
     */
    @POST("planner/plan/setAnswerFlag")
    Flowable<BaseHttpResult<String>> setAnswerFlag(@Body AnswerFlagForm form);

    @POST("planner/plan/setCompletedStatus")
    Flowable<BaseHttpResult<String>> setCompletedStatus(@Body CompletedStatusForm form);

    /**
     * StudentMatchDataDTO is converted into the body.
     */
    @POST("student/order/studentMatch.action")
    Flowable<BaseHttpResult<StudentMatchDTO>> studentMatch(@Body StudentMatchDataDTO data);

    @POST("app/course/updateMyStudyCourseV2.action")
    Flowable<BaseHttpResult> updateCourseTopStatus(@Query("productId") String productId, @Query("productType") String productType,
            @Query("status") String status);

    /**
     * A GET carrying the discussion text itself as a query parameter.
     */
    @GET("app/dz/updateDzDiscussion.action")
    Flowable<BaseHttpResult> updateDzDiscussion(@Query("discussContent") String discussContent, @Query("discussId") String discussId);

    @POST("app/material/updateMarkingAnswer.action")
    Flowable<BaseHttpResult> updateMarkingAnswer(@Query("data") String data);

    /**
     * Query map sent to member/updateMember.action; null keys or values are rejected when the
     * request is built.
     */
    @POST("member/updateMember.action")
    Flowable<BaseHttpResult> updateMember(@QueryMap Map<String, Object> map);

    /**
     * A GET with noticeId in the query string.
     */
    @GET("util/updateClickStatus.action")
    Flowable<BaseHttpResult> updateNoticeStatus(@Query("noticeId") String noticeId);

    /**
     * Seven query parameters; renewFlag is a boxed Integer, so null omits it, as with the other
     * string values.
     */
    @POST("student/order/updateShoppingStatus.action")
    Flowable<BaseHttpResult> updatePaymentStatus(@Query("orderId") String orderId, @Query("shoppingId") String shoppingId,
            @Query("payType") String payType, @Query("payMoney") String payMoney, @Query("renewFlag") Integer renewFlag,
            @Query("discountId") String discountId, @Query("couponId") String couponId);

    /**
     * A GET with detailId in the query string.
     */
    @GET("app/bxs/updatePlanStatus.action")
    Flowable<BaseHttpResult> updatePlanStatus(@Query("detailId") String detailId);

}
