/*
 * Keeps the app's server addresses as static strings. These are two base addresses, service roots
 * joined from them, a few full page addresses, and many relative path fragments that this class
 * never joins to any root. The bases are chosen once, at class initialization, from a system
 * property or a fixed default. The joined fields are computed at that same moment, in declaration
 * order, and keep those values. getShareH5Url and isOwnPage are the only code here that reads
 * NG_BASE_URL and BASE_URL at call time, so they are the only parts that follow a later
 * reassignment of the bases. Several fragments hold identical text under different names, and some
 * end with a slash or an open query parameter for the caller to finish.
 */
package com.galtelor.onlinecourse.net;

import android.net.Uri;

/**
 * Holds the base addresses, the path fragments for every server call, one helper that builds a
 * share link and one that tells the app's own pages. Every field is public, static and non-final, so any code can reassign it at runtime.
 * A reassigned value is seen by every later reader.
 */
public class NetFunctionIdUtil {
    /**
     * This is a boxed Boolean rather than a boolean, so it can also hold null. Any code that
     * unboxes it, for example in an if test, would throw NullPointerException if it were ever set
     * to null. It starts as true, and nothing in this class assigns it again.
     */
    public static Boolean NEED_REQ_BODY_LOG = true;

    // Setting: the system property onlinecourse.server (for example http://127.0.0.1:8080/) moves
    // both base addresses to that server before the addresses below are joined from them.
    private static final String SERVER = System.getProperty("onlinecourse.server");

    /**
     * With the property unset, the fixed gateway address is used. Otherwise the gateway segment is
     * simply concatenated onto the property, so the property must end with a slash. Example: a
     * value S ending in a slash gives S + "source-gateway/". A value ending in ":8080" with no
     * slash runs the port and path together as ":8080source-gateway/". SERVER is declared above
     * this line because Java rejects a static initializer that names a later field by its simple
     * name.
     */
    public static String BASE_URL = SERVER == null ? "https://api.learning-portal.example/source-gateway/" : SERVER + "source-gateway/";
    /**
     * This makes the same choice as BASE_URL but leaves out the gateway segment. Unset gives the
     * fixed root, and set gives the property itself. In both branches BASE_URL equals NG_BASE_URL
     * followed by "source-gateway/", so after initialization the two bases share one host.
     * isOwnPage depends on this.
     */
    public static String NG_BASE_URL = SERVER == null ? "https://api.learning-portal.example/" : SERVER;
    /**
     * A fixed prefix, not an address. Nothing in this class joins it to a base or changes it.
     */
    public static String IM_HEAD = "1998-";
    /**
     * A second fixed prefix. After their shared leading digits its text differs from IM_HEAD, so
     * neither prefix starts with the other, and a startsWith test on one never matches strings
     * built on the other.
     */
    public static String IM_TEACHER_HEAD = "1998teacher-";

    /**
     * A plain int that starts at 0. Being public and non-final, it holds whatever was last
     * assigned, and this class assigns nothing else.
     */
    public static int MINIPTOGRAM_TYPE = 0;
    /**
     * 公共请求的父类
     */
    public static String NET_REQUEST_HTTP = BASE_URL + "store-web/";
    /**
     * Uses the same store-web/ segment as NET_REQUEST_HTTP, but joined to NG_BASE_URL instead of
     * BASE_URL, so it skips the gateway segment. With property S the two are S + "store-web/" here
     * and S + "source-gateway/store-web/" above.
     */
    public static String NET_NG_NEW_HTTP = NG_BASE_URL + "store-web/";
    /**
     * Prefix of the images that course descriptions name by a relative path.
     */
    public static String NET_REQUEST_HTTP_IMG = NET_REQUEST_HTTP + "upload/";
    /**
     * Pairs with SOURCE_WEB_HTTP on the next line: the same source-web/ segment on the NG base
     * here and on the gateway base there. Whichever is picked decides whether a request passes
     * through the gateway path.
     */
    public static String NET_NG_SOURCE_HTTP = NG_BASE_URL + "source-web/";
    public static String SOURCE_WEB_HTTP = BASE_URL + "source-web/";
    /**
     * These service roots are joined from BASE_URL once, when the class is initialized. Each holds
     * its own copy of the string. Assigning a new BASE_URL afterwards therefore leaves every root
     * in this block, and PAY_NOTIFY_URL built from UTILS_HTTP, on the old base. Each of them has
     * to be reassigned separately to move.
     */
    public static String USER_CENTER_HTTP = BASE_URL + "user_center/";
    public static String STORE_WEB_NEW_HTTP = BASE_URL + "store-web-new/";
    public static String COMMON_UTILS_HTTP = BASE_URL + "common-utils/";
    public static String QUESTIONBANK_HTTP = BASE_URL + "questionbank/";
    public static String ACTIVITY_HTTP = BASE_URL + "activity/";
    public static String UTILS_HTTP = BASE_URL + "utils/";
    /**
     * Like every root in this block, it ends with a slash. A fragment without a leading slash can
     * therefore be appended directly, giving, for example, the qbc-admin-new root + "x.action"
     * with exactly one slash between them.
     */
    public static String QBC_ADMIN_NEW_HTTP = BASE_URL + "qbc-admin-new/";
    //支付成功后回调的接口
    public static String PAY_NOTIFY_URL = UTILS_HTTP + "pay/aliPayNotify.action";
    //用户隐私的地址
    public static String USER_PRIVACY_URL = "https://api.learning-portal.example/userPrivacy/index.html";

    /**
     * A fixed full address, not built from BASE_URL or NG_BASE_URL, so the onlinecourse.server
     * property does not move it. The same holds for USER_PRIVACY_URL two lines above.
     */
    public static String SHOPPING_INSTRUCTIONS_URL = "https://api.learning-portal.example/slider/shoppingInstructions/Details.html";

    // -------------------------------------首页-------------------------
    public static String GET_SIGNIN_INFO = "plan/new/getSignInfo.action";
    /**
     * The plan fragments are relative and have no leading slash, and this class attaches none of
     * them to a root. With a root R ending in a slash, R + this field gives R followed by
     * "plan/new/getPlanByDate.action".
     */
    public static String GET_PLAN_WITH_DATE = "plan/new/getPlanByDate.action";
    public static String GET_HAS_PLAN_DATE = "plan/new/getHasPlanDate.action";
    public static String GET_ALL_UN_FINISH_PLAN = "plan/new/getAllIncompletePlan.action";
    public static String GET_HISTORY_PLAN = "plan/new/getHistoryPlan.action";
    public static String UPDATE_PLAN = "plan/new/updatePlanNew.action";
    public static String DELETE_PLAN = "plan/new/deletePlan.action";
    /**
     * Holds the same text as SHARE_TASK further down. The two fields are independent, so
     * reassigning one leaves the other at the old value.
     */
    public static String SHARE_PLAN = "plan/new/sharePlan.action";
    public static String UPDATE_PLAN_STATUS = "plan/new/updatePlanStatus.action";
    public static String GET_TODAY_PLAN = "plan/new/getIncompletePlan.action";
    public static String PLAN_ADD_NEW_PLAN = "plan/new/addPlan.action";
    public static String GET_SHARE_TASK_LIST = "plan/new/getShareInfo.action";
    public static String SHARE_TASK = "plan/new/sharePlan.action";
    public static String GET_REMIND_INFO  = "main/getRemindInfo.action";
    public static String DELETE_FRIEND  = "dz/deleteFriend.action";
    public static String GET_VIP_INFORMATION_ALL = "vip/getVipInfomationAll.action";

    // --------------------------------------------------记录相关---------------------------------
    public static String GET_CLEAR_ERROR_COUNT = "error/clear/count";//查询正保错题的数目.
    public static String GET_VIP_LIST_LABEL = "note/vip/list/label";//查询笔记一级目录
    public static String GET_VIP_LIST_SUBLABEL = "note/vip/list/sublabel";//查询笔记二级目录

    public static String GET_LAST_WATCH =
            "course/getLastWatchRecord.action";
    public static String GET_WATCH_RECORD_LIST =
            "course/getWatchRecordList.action";
    public static String GET_SEARCH_RESULT =
            "recommend/getSearchCourseNew.action";
    //获取划线记录列表
    public static String GET_MARKING_RECORD =
            "material/getMarkingRecord.action";
    public static String GET_RECOMMEND_SEARCH_NEW = "recommend/getRecommend.action";
    public static String GET_MARKING_CATALOG =
            "material/getMarkingCateLog.action";
    public static String GET_BXS_ADD = "bxs/addBxsBuy.action";
    public static String GET_BXS_COMMENT = "bxs/getBxsCommentDetailInfo.action";
    public static String GET_BXS_INFO = "bxs/getBxsInfo.action";
    public static String GET_BXS_CATALOG = "bxs/getBxsCatelog.action";
    public static String APPLY_BXS = "bxs/addApply.action";
    public static String GET_BXY_STATUS = "bxs/getBxsApplyStatus.action";
    public static String GET_BXY_CONFIRM = "bxs/getBuyConfirm.action";
    public static String GET_VIP_BUY_HISTORY = "bxs/manage/getVipShopHistory.action";
    public static String GET_LABOUR_LIST = "recommend/getLabourCourse.action";
    public static String GET_LABOUR_CATALOG = "recommend/getLabourCourseLabel.action";
    public static String GET_SINGLE_TEACHER = "main/getSingleMspecInfo.action";
    public static String GET_MATERIAL_RANK = "material/getMaterialRank.action";
    public static String GET_MATERIAL_COMMENT_NEW = "material/getMaterialComment.action";
    /**
     * Holds the same path as GET_MATERIAL_CATELOG a few lines down. Each is a separate field, so
     * changing one does not change the other.
     */
    public static String GET_MATERIAL_LIST_NEW = "material/getMaterialCateLog.action";
    public static String GET_MATERIAL_DETAIL_NEW = "material/getMaterialDetailNew.action";
    public static String GET_MATERIAL_KONWLOAGE =
            "material/getKnowledgeInfo.action";
    public static String GET_MATERIAL_CATELOG =
            "material/getMaterialCateLog.action";
    public static String INSERT_KNOWLEDGE_RECORD =
            "material/insertKnowledgeRecord.action";
    public static String GET_KNOWLEDGE_SUBJECTS =
            "material/getKnowledgeSubject.action";
    //主站的分类管理
    public static String GET_EXAM_CATALOG =
            "main/catelog/list";
    public static String GET_GIFT_CODE =
            "recommend/getHylbImage.action";

    public static String GET_ALL_LIVE_NEW = "bjyLiveController/getAllLiveNew.action";
    // ------------------------关于新的笔记记录删除相互的功能加载------------------------
    public static String DELETE_COLLECTION_NOTE = "note";//笔记删除的接口
    /**
     * Extends the bare "note" path that DELETE_COLLECTION_NOTE on the line above and QUESTION_NOTE
     * further down both hold.
     */
    public static String NOTE_DELETE_CONFIG = "note/deleteconfig";//笔记删除配置

    // ------------------------------------------------数据山数据--------------------
    //学习报告
    public static String GET_EXAM_REPORT = "exam/report";
    //准备任务
    public static String GET_PREPARE_TASK = "exam/new/job";
    /**
     * Ends with a slash, so a further segment goes directly after it. Appending "7" gives
     * "note/list/label/7".
     */
    public static String GET_QUESTION_COLLECTION_LIST = "note/list/label/";
    public static String GET_COLLECTION_CATALOG = "main/collection";
    public static String GET_HOME_COURSE = "homePage/getHomePageCourseInfo.action";
    public static String GET_RECOMMEND_SEARCH = "recommend/getRecommendSear.action";
    /**
     * Unlike most fragments, this one carries an open query parameter. Appending "12" gives
     * "homePage/getRubLiveCourseCalendar.action?labelId=12". Nothing here encodes the appended
     * value, so it must already be safe inside a URL.
     */
    public static String GET_FREE_LIVE = "homePage/getRubLiveCourseCalendar.action?labelId=";
    public static String ADD_HOME_LABEL = "homePage/addMemberWantLabel.action";
    public static String GET_ALL_CATALOG = "homePage/getParentCourseLabelInfo.action";
    public static String GET_HOME_CATALOG = "homePage/getHomePageLabelInfo.action";
    public static String HOME_WATER_FALL_COURSE = "recommend/getIndexCourseTemp.action";
    public static String HOME_RECOMMEND_BANNER = "recommend/getIndexBanner.action";
    /**
     * The megagame fragments are REST-style paths without the .action suffix that share the
     * exam/megagame prefix. History and game list each come in a plain form and a form ending in
     * /list, held in separate fields.
     */
    public static String EXAM_MATCH_ENROLL = "exam/megagame/enroll";
    public static String GET_EXAMPAPER_LIST = "exam/point";
    public static String GET_MEGAAGME_HISTORY = "exam/megagame/history";
    public static String GET_MEGAAGME_HISTORY_NEW = "exam/megagame/history/list";
    public static String GET_MEGAGAME_LIST = "exam/megagame";
    public static String GET_MEGAGAME_LIST_NEW = "exam/megagame/list";
    public static String GET_MEGAGAME_RANK = "exam/megagame/rank";
    public static String ENTER_EXAM_ROOM = "exam/megagame/prepare";
    public static String INSERT_CHECK_V_INFO = "member/insertCheckVInfo.action";
    public static String GET_V_LABEL = "member/getVLabel.action";
    public static String GET_VIP_SPECIAL_POWER = "member/getVSpecialPower.action";
    public static String INSERT_POINT_APPROVE = "member/insertPointApprove.action";
    public static String INSERT_POINT_REPLY = "member/insertPointReply.action";
    public static String GET_POINT_REPLY = "member/getPointReply.action";
    public static String GET_MEDAL_INFO = "member/getMedalInfo.action";

    // ---------------------------------------------------题库--------------------------------------------------------
    //获取最新历史记录列表
    public static String GET_RECORD_SUBJECT_LIST = "subject/record/list";
    //获取笔记二级目录列表
    public static String GET_NOTE_DETAIL = "/note/detail/";
    /**
     * Unlike most fragments, this one starts with a slash. Every root built in this class ends
     * with a slash, so plain concatenation with any of them puts two slashes between root and
     * path. The joining code has to allow for that.
     */
    public static String GET_GOOD_BATCH = "/wy/getGoodBatch.action";
    //删除笔记里的单个试题
    public static String DELETE_NOTE_EXAM = "/note/exam/";
    //删除历史记录的试题
    public static String DELETE_RECORD = "/subject/record/";
    public static String GET_EXAMTYPE_LIST = "note/examtype/list";

    // ------------------------------------------------正保课程收藏-----以下都是------------------
    //新的笔记路径新增笔记的时候要用的
    public static String GET_COLLECTION_GOODS = "wy/getCourseCollectionInfo.action";
    //查询老的笔记目录信息
    public static String GET_NOTE_LIST = "note/list";

    //加入我的学习
    public static String ADD_TO_STUDY = "vip/addToStudy.action";
    //增加分享次数
    public static String GOOD_COLLECTION_SHARE = "wy/getGood.action";
    //获取正保已订阅的课程列表
    public static String GET_COLLECTION_ALBUM = "wy/getMemberCourseCollectionInfo.action";
    //--------------------------------------正保课程的信息（分为精品课  以及免费课程专辑或者详情）------
    //获取正保的专辑中的视频的详情
    public static String GET_ALBUM_DETAIL = "wy/getMemberCourseInfo.action";
    public static String GET_GUIDE_LIST = "course/getCurrCatalogue.action";
    //获取评论的列表
    public static String GET_COLLECTION_NEW_COMMENT = "wy/getWyCourseInfoComment.action";
    /**
     * The comment fragments differ by path prefix rather than by a parameter: vip/ here, main/ and
     * material/ on the next two lines, and wy/ above. Each content kind therefore needs its own
     * field.
     */
    public static String GET_BJY_NEW_COMMENT = "vip/getBjyCourseDescWithVipComment.action";
    public static String GET_MSPECINFO_NEW_COMMENT = "main/getMspecInfoByLessonIdCommentSimple.action";
    public static String GET_MATERIAL_NEW_COMMENT = "material/getMaterialDetailComment.action";
    public static String GET_NEW_TEACHER = "main/getNewTeacherComment.action";
    // 注销账号
    public static String CANCEL_ACCOUNT = "member/vCodeLogOut.action";
    public static String GET_COURSE_DETAIL_MULTI = "course/getCurrDetails.action";
    public static String GET_COURSE_JOB = "course/getCourseJob.action";
    public static String GET_COURSE_DOC = "course/getCourseDoc.action";

    //----------------------------------主站的函数--------------------------------
    //判断是否是已购买的课程
    public static String GET_LOCK_COURSE = "main/getMspecLockCourseBuyInfo.action";
    //获取主站的所有的我的课程（这个是新的接口）
    public static String GET_ALL_MY_COURSE = "course/getAllMyCourseInfoListNew.action";
    //获取所有的产品信息  带有菜单的那个目录
    public static String GET_ALL_PRODUCT = "main/getAllProductInfoBySpecRouteId.action";
    //获取是否在升级
    public static String GET_HAVE_UPGRADE = "course/getUpgradeDesc.action";
    //获取升级的文案
    public static String GET_UPGRADE_DETAIL = "course/getUpgradeDescDetail.action";

    /**
     * Sits under course/error/ along with the REST-style entries such as GET_COURSE_ERROR further
     * down. That group writes its paths with a leading slash, while this one has none.
     */
    public static String GET_EXAM_REPORT_LIST = "course/error/report";
    //学习预测中的数据的饼图里的信息
    public static String GET_PIECHART_DATA = "focus/getTimeManagerPieChartData.action";
    //学习预测中的列表中的接口
    public static String GET_HISTORY_TODO = "focus/getFocusRecordHistory.action";
    //学习计划中每天的课程群
    public static String GET_EVERYDAY_PROGRESS = "plan/getCourseScheduleByDate.action";

    public static String GET_TIMEMANAGE_HOMEPAGE = "focus/getTimeManagerHomePageData.action";
    public static String GET_TIME_AXIS = "focus/getTimeAxis.action";
    //我今天的新增时间管理
    public static String TIME_RECORD_ADD = "focus/addTimeRecord.action";
    public static String TIME_RECORD_UPDATE = "focus/updateTimeRecord.action";
    public static String INSERT_TODO_THING = "focus/insert.action";
    public static String TIME_RECORD_START_FOCUS_TARGET = "focus/startFocusTarget.action";
    /**
     * The start call above is startFocusTarget.action, while the end call is the shorter
     * end.action under the same focus/ prefix. The two names are not symmetric.
     */
    public static String TIME_RECORD_END_FOCUS_TARGET = "focus/end.action";
    public static String BXS_SWITCH_STATUS = "bxs/switchServiceStatus.action";
    public static String GET_SERVICE_STATUS = "bxs/getServiceStatus.action";
    public static String MODIFY_TODO_THING = "focus/update.action";
    public static String DELETE_TODO_THING = "focus/delete.action";
    public static String GET_TODO_LIST = "focus/getTodoList.action";
    //获取我的课程列表信息
    public static String COURSE_PROGRESS_LIST = "plan/getCourseSchedule.action";
    public static String ZERO_YUAN_PURCHASE = "shopping/insertStoreShopping.action";//0元购详情
    /**
     * Holds the same text as GET_TEACHER_LIST in the personal centre block. The fields are
     * independent.
     */
    public static String HOME_GET_TEACHER = "course/getTeacherList.action";
    //移出了学习列表
    public static String REMOVE_STUDY_PLAN = "plan/updateStudyRemove.action";
    public static String UPDATE_STUDY_TIME = "plan/updateStudyTime.action";
    public static String PLAN_IS_VIEW = "plan/isView.action";
    /**
     * The recycle fragments are restore, clear, list and add, all under recycle/. The studyPage
     * block further down has its own recycle-bin calls under a different prefix.
     */
    public static String RESTORE_COURSE_BIN = "recycle/restoreFormRecycle.action";
    public static String DELETE_CLEAR_BIN = "recycle/clearRecycle.action";
    public static String GET_BIN_COURSE = "recycle/getAllRecycleData.action";
    public static String ADD_IN_BIN = "recycle/addIntoRecycle.action";
    public static String GET_MY_COURSE = "plan/getMyCourse.action";
    public static String GET_STUDY_PLAN = "plan/getPlan.action";
    public static String UPDATE_COURSE_PLAN = "plan/updateCourseStudyDay.action";
    public static String ADD_STUDY_PLAN = "plan/addPlan.action";
    public static String UPDATE_STUDY_PLAN = "plan/updatePlan.action";
    public static String PLAN_ADD_COURSE = "plan/addPlanCourse.action";
    public static String GET_NEW_GOOD_LESSON = "main/getHotCourse.action";
    public static String GET_HOME_SCROLL = "main/getCollectiontype.action";
    public static String GET_HOME_ESSENTIAL = "main/getLabelAndLatestLive.action";
    public static String GET_HOT_COURSEINFO = "course/getHotCourseInfoList.action";
    public static String GET_ADDITION_LIST = "main/getCourseService.action";
    public static String GET_ALL_TEACHING = "main/getBuyingCourse.action";
    public static String GET_COMMEND_COURSE = "main/getTeacherIntroduce.action";
    //获取老师详情
    public static String GET_TEACHER_DETAIL =
            "main/getNewTeacher.action";
    //获取整列的数据的接口
    public static String GET_DATA_COLUMN = "bjyLiveController/getBjyDoc.action";
    public static String GET_TASK_COLUMN = "bjyLiveController/getBjyJob.action";
    public static String GET_TASK_BY_ID = "wy/getWyJob.action";
    public static String GET_DATA_BY_ID = "wy/getWyDoc.action";
    public static String GET_MENU_BYID = "main/getProductInfoBySpecRouteId.action";
    public static String GET_MSPECINFO_BYID = "main/getMspecInfoByLessonId.action";
    public static String GET_MATERIAL_OREDER = "material/getMyBuyMaterial.action";
    public static String GET_MY_MATREIAL = "material/getMyMaterial.action";
    public static String ADD_MATERIAL_SUBSCRIBE = "material/addMaterialSubscribe.action";
    public static String GET_MATERIAL_JOB = "material/getMaterialJob.action";
    public static String GET_MATERIAL_DOC = "material/getMaterialDoc.action";
    public static String GET_MATERIAL_DETAIL = "material/getMaterialDetail.action";
    public static String GET_MATERIAL_BY_ID = "material/getMaterialByLabelId.action";
    /**
     * A full page address joined from NG_BASE_URL at class initialization. It follows the
     * onlinecourse.server property but not a later reassignment of NG_BASE_URL.
     */
    public static String INVITE_BASE_URL = NG_BASE_URL + "slider/Obtain/index.html";
    //查找微讲堂的vip栏目信息
    public static String GET_VIP_BY_HOMETAB = "vip/getVip.action";
    //输入兑换码获得VIP。
    public static String GET_VIP_BYCODE = "vip/inCodeExchange.action";
    //领取VIP-证书的id是否存在
    public static String VIP_CODE_VERIFY = "vip/verifyCode.action";
    //查找的VIP课程列表信息
    public static String GET_VIPLIST_BYID = "vip/getVipListByLabelId.action";
    //领取优惠券和领取VIP
    public static String GET_COLLECT_COUPONS = "vip/getCoupon.action";
    //领取的优惠券的记录
    public static String GET_GIFT_RECORD = "vip/givingRecords.action";
    public static String AUTHORITY_VERRIFICATION = "vip/getCheck.action";

    //------------------------ 正保课程相关---------------------------------------------------------------------------------
    public static String COLLECTION_HELP_RECORD = "wy/getIsHelpRecord.action";
    public static String UPDATE_VIDEO_RECORD = "wy/updateCourseTime.action";
    public static String VIDEO_PLAY_COUNT = "wy/updateRecord.action";
    /**
     * A full address built from BASE_URL that ends with an open courseId parameter. Appending "35"
     * gives BASE_URL + "files/notice/Details.html?courseId=35". Because it is joined at class
     * initialization, it keeps the base that was current then.
     */
    public static String COLLECTION_BUY_NEEDKONW = NetFunctionIdUtil.BASE_URL + "files/notice/Details.html?courseId=";
    //删除评论
    public static String DELETE_COLLECTION_COMMENT = "wy/deleteCourseComment.action";
    //点赞正保的评论
    public static String COLLECTION_COMMENT_SUPPORT = "/wy/updateLikeComment.action";
    //判断是否是VIP学员.AND IS BUY COURSE?
    public static String CHECK_COLLECTION_NEW = "bjyLiveController/getJudge.action";

    public static String PUT_COLLECTION_COMMENT = "wy/insertCourseComment.action";
    public static String GET_COLLECTION_COMMENT = "wy/getCourseComment.action";
    //获取我的评论的接口
    public static String GET_COLLECTION_ALL_COMMENT = "wy/getWyCourseInfoCommentAll.action";
    //这里进行订阅
    public static String COLLECTION_SUBSCRIBE = "wy/updateMyCollection.action";
    /**
     * Holds the same text as GOOD_COLLECTION_SHARE above. They are separate fields.
     */
    public static String COLLECTION_SUPPORT = "wy/getGood.action";
    public static String GET_ALL_COLLECTION = "wy/getCourseNew.action";
    //正保已订阅的课程（包括精品课和微课，实质就是专辑和视频，但是没有展示出来）
    public static String GET_SUBSCRBIE_COLLECTION = "/wy/getMyCourse.action";
    public static String GET_VIDEOS_BY_LABEL = "wy/getVideoByLabelId.action";
    //获取视频列表信息(取决于老的今日列表中的跳转)
    public static String GET_COLLECTION_VIDEOS = "wy/getWyCourseVideo.action";
    public static String GET_COLLECTION_DETAIL = "wy/getWyCourseInfo.action";

    //-----------------------------------------------直播课相关内容-------------------------
    //快要开始的直播课 已经结束的直播课
    public static String GET_FREE_COURSE = "bjyLiveController/getBjyTimeLimitCourse.action";
    //点击订阅按钮，和点击抢占席位
    public static String SUBSCRIBE_OR_CANCEL = "bjyLiveController/insertSubscribe.action";
    //获取课程的详情，也就是直播间的信息
    public static String GET_SPECIAL_COLUMN_DETAIL_VIP = "vip/getBjyCourseDescWithVip.action";
    /**
     * With the vip/ fragment above, there are three course-detail fragments on two prefixes. These
     * two differ only by the name suffix before .action.
     */
    public static String GET_SPECIAL_COLUMN_DETAIL_NEW = "bjyLiveController/getBjyCourseDescAndLongTime.action";
    public static String GET_SPECIAL_COLUMN_DETAIL = "bjyLiveController/getBjyCourseDesc.action";

    //获取所有的可以回看的直播课
    public static String GET_COMPLETE_COLLECTION_VIP = "vip/getBjyCompleteWithVip.action";
    public static String GET_COMPLETE_COLLECTION = "bjyLiveController/getBjyCompleteCourse.action";
    public static String GET_MY_SUBSCRIBE = "bjyLiveController/getMyBjyCourseInfo.action";
    //获取当月可上的直播课
    public static String GET_BJY_MONTH = "bjyLiveController/getBjyMonth.action";

    public static String GET_ACTIVITY_LIST = "activity/getActivityList.action";//活动墙列表

    //我的直播课的月份
    public static String GET_My_BJY_MONTH = "plan/getMyBjyMonth.action";

    //是否是e步情成员
    public static String GET_IS_EB_PERSON = "brokerage/isEbPerson.action";

    //我已经订阅的内容
    public static String GET_MY_SUBSCRIBE_SPECIALCOLUMN = "vip/getSpecialColumn.action";
    public static String GET_MY_SUBSCRIBE_COLLECTION = "vip/getCollection.action";

    //获取面授的邮寄地址信息
    public static String GET_ADDRESS_BY_ID = "logistic/getAddressByMemberId.action";
    //跟新地址的信息
    public static String UPDATE_ADDRESS_INFO = "logistic/updateAddress.action";

    //微学习的地址的增删改查
    public static String ADD_ADDRESS_INFO = "logistic/addAddress.action";
    public static String DELETE_ADDRESS_INFO = "logistic/deleteAddress.action";
    public static String GET_ADDRESS_INFO = "logistic/getProvinceInfo.action";

    //旧笔记的二维码生成路径
    public static String BATCH_SHARE_PDF = NetFunctionIdUtil.BASE_URL + "1998main/files/phone/phone.html?str=";

    //For Course-------------------
    public static String HAVE_LIVING_COURSE = "course/getLiveClass.action";

    /**
     * 新首页课程
     */
    public static String GET_MY_COURSE_CATELOG = "course/getMyCourseCatelog.action";
    /**
     * Differs from GET_ALL_MY_COURSE only in that the other ends in ListNew. Both fields are kept
     * and point at different paths.
     */
    public static String GET_ALL_COURSEINFOLIST = "course/getAllMyCourseInfoList.action";
    public static String UPDATE_MYCOURSE = "course/updateMyStudyCourse.action";
    public static String GET_COURSEINFOLIST = "course/getCourseInfoList.action";

    /**
     * 个人中间
     */
    public static String GET_LABELLIST_V2 = "course/getLabel2List.action";//分类标签
    /**
     * Holds the same text as HOME_GET_TEACHER. The two fields are independent.
     */
    public static String GET_TEACHER_LIST = "course/getTeacherList.action";//老师
    //增加点赞以及取消点赞
    public static String APPROVE_OR_CANCEL = "community/approve";
    /**
     * Holds the same text as CONDITION_PAPER_LIST, and APPROVE_OR_CANCEL above equals
     * CONDITION_APPROVE. The community paths appear twice in this class under different names.
     */
    public static String GET_ARTICLE_LIST = "community/list";
    public static String BLOCK_OR_UNBLOCK = "user/black";
    public static String FOLLOW_OR_PASS = "user/follow";
    public static String GET_BLACK_LIST = "user/blacklist";
    public static String GET_COLLECTION_LIST = "user/collectionlist";
    public static String GET_FUN_LIST = "user/funslist";
    public static String GET_FOLLOW_LIST = "user/followlist";
    /**
     * A bare resource name with no slash. The other user fragments put a segment after the same
     * word, as in "user/follow".
     */
    public static String GET_USER_INFO = "user";
    public static String GET_MEMBER_INFO = "member/getMemberInfo.action";
    public static String UPDATE_ACTIVITY = "member/updateActivities.action";
    public static String GET_MEMBER_POINT_ACT = "member/getPointAct.action";
    public static String GET_MEMBER_VIDEO = "member/getMemberVideo.action";
    public static String GET_MEMBER_COURSE = "member/getMemberCourse.action";
    public static String GET_MEMBER_INSERT_POINT = "member/insertPointAct.action";
    //--------------------------------------------------以前的---------------------------------------------------------------
    //学习报告
    public static String GET_REPORT_DATA = "studyReport/getMyStudyReportByLabelId.action";
    public static String GET_REPORT_CHART = "course/getPrecision.action";//专史化的统计
    //上报学习时长
    public static String POST_STUDY_TIME = "course/updateCourseWatchTime.action";
    /**
     * The line above ends in updateCourseWatchTime.action, and this one adds ByCourseType to the
     * same name. They are two distinct paths.
     */
    public static String NEW_POST_TIME = "course/updateCourseWatchTimeByCourseType.action";


    //学习数据
    public static String GET_STUDY_DATA = "course/getMyStudyReport.action";
    //推送注册ID
    public static String JPUSH_REGISTER_ID = "msg/updateRegistionId";

    /**
     * 课程下载
     */
    //PDF 下载
    public static String GET_DOWNLOAD_PDF = "course/getCourseHandOutByCourseId.action";
    //音频下载
    public static String GET_DOWNLOAD_VIDEO = "course/getCourseVideoInitialSizeByCourseId.action";


    /**
     * code
     */
    //获得自己邀请记录
    public static String GET_CODE_RECORD = "code/getRecord.action";
    //绑定邀请人验证码
    public static String GET_CODE_CONTENT = "code/getVerification.action";
    //查询绑定的邀请人Id
    public static String GET_BE_INVITED = "code/getFirst.action";
    //获取首页老师名称
    public static String GET_TEACHER = "main/getTeacherInfo.action";

    /**
     * Login
     */
    //获取验证码
    public static String GET_VERIFY_CODE = "member/getverifycode.action";
    /**
     * Several login variants follow, each in its own field. JIGUANG_LOGIN and JIGUANG_BIND below
     * hold identical text.
     */
    public static String LOGIN = "member/login.action";
    //账号密码登录接口：
    public static String PWD_LOGIN = "member/pwdLogin.action";
    //极光 api 取号 登录接口：
    public static String JIGUANG_LOGIN = "member/loginWithTokenNew.action";
    //极光 api 取号 绑定手机号码：
    public static String JIGUANG_BIND = "member/loginWithTokenNew.action";
    //检查新手机号码验证码是否正确
    public static String UPDATE_PWD_CHECK = "member/updatePwdCheck.action";
    public static String UPDATE_PWD = "member/updatePwd.action";
    /**
     * Takes no base or id of its own. Any member id has to travel in the request rather than in
     * this path.
     */
    public static String GET_MEMBER_BY_ID = "member/getMemberById.action";
    //修改名字
    public static String UPDATE_MEMBER = "member/updateMember.action";
    //上传用户头像
    public static String UPLOAD_IMAGE = "member/uploadImage.action";
    //上传用户背景
    public static String UPLOAD_BACKIMAGE = "member/uploadBackImage.action";

    public static String GET_MEMBER_BY_THIRD = "member/getMemberByThirdId.action";
    /**
     * Written with the prefix storeweb/, without the dash used by the store-web/ roots, so it is a
     * different path segment from those roots.
     */
    public static String GET_CHECK_MEMBER_BY_THIRD = "storeweb/isThird.action";// 判断第三方登录是否已经绑定手机号码
    public static String GET_THIRD_BIND_PHONE = "member/bindPhone.action";//添加第三方账号 &
    public static String GET_LOGIN_NO_PHONE = "member/loginNoPhoneNum.action";//微信取消绑定手机号码注册接口

    /**
     * Main
     */
    public static String GET_CUSTOMER_SERVICE_INFO = "member/getCustomerServiceInfo.action";
    public static String GET_MEMBER_INFO_BY_TYPE = "member/getMemberInfoByType.action";
    public static String GET_COURSE_INFO = "course/getCourseInfo.action";
    public static String GET_COURSE_SHOW = "course/getCourseShow";
    public static String GET_COURSE_SERVICE = "course/getCourseService.action";
    public static String GET_COURSE_DETAIL = "course/getCourseDetail.action";
    public static String GET_COURSE_STUDYRECORD = "course/getStudyRecord.action";
    //获取视频的学习时长
    public static String GET_COURSE_DETAIL_NEW = "course/getCourseStudyTimeByCourseId.action";
    // 获取视频的信息
    public static String GET_COURSE_INFOv1 = "vip/getCourseInfoV2.action";
    public static String GET_COURSE_TABLIST = "course/getCourseTableByCourseId.action";
    public static String GET_COURSE_HOMEWORK = "course/getCourseHomeWorkByCourseId.action";
    /**
     * Holds the same text as GET_DOWNLOAD_PDF in the download block. The fields are independent.
     */
    public static String GET_COURSE_HANDOUT = "course/getCourseHandOutByCourseId.action";
    public static String GET_COURSE_ADDHANDOUT = "course/addWatchCourseHandOut.action";
    public static String GET_UPDATE_CPURSE_TIME = "course/updateCourseTime.action";
    public static String GET_MYORDER_INFO = "course/getMyOderList.action";
    public static String GET_COURSEHOMEWORK_INFO = "course/getCourseHomeWorkList.action";
    public static String GET_GOURSE_HEADINFO = "course/getCourseHeadByCourseId.action";

    /**
     * Seat
     */
    public static String GET_SEAT_CARD_TYPE_ALL = "seat/getSeatCardTypeAll.action";
    public static String GET_CAN_BOOKING_LIST = "seat/getCanBookingList.action";
    /**
     * The path's method name carries a Copy suffix. The seat fragments keep their own spelling and
     * are not derived from one another.
     */
    public static String TO_BOOKING_SEAT = "seat/toBookingSeatCopy.action";
    public static String GET_SEAT_BOOKING_LIST = "seat/getSeatBookingList.action";
    public static String SEAT_BOOKING_REFUND = "seat/seatBookingRefund.action";

    /**
     * Store
     */
    public static String INSERT_SHOPPING = "shopping/insertShopping.action";
    public static String SHOPPING_DETAIL = "shopping/getShoppingDetailById.action";
    public static String UPDATE_SHOPPING_STATUS = "shopping/updateShoppingStatus.action";
    /**
     * WeChat prepay of an order (orderId): answers the signed payment parameters under "msg".
     */
    public static String UPDATE_WX_PREPAY = "shopping/updateWxPrepay.action";
    /**
     * Plain and vip variants of the label call, told apart only by the WithVip suffix.
     */
    public static String GET_LABEL_INFO = "main/getLabelInfo.action";
    public static String GET_LABEL_INFO_VIP = "main/getLabelInfoWithVip.action";
    public static String GET_SHOPPING_MANAGELIST = "shopping/getShoppingManageList.action";
    /**
     * The V2 field adds New to the method name of the line above. Both paths stay available side
     * by side.
     */
    public static String GET_SHOPPING_MANAGELIST_V2 = "shopping/getShoppingManageListNew.action";
    public static String GET_BALANCE_LIST = "seat/getBalanceByMemberId.action";
    public static String GET_SHOPPING_COURSE = "course/getShoppingCourse.action";
    public static String GET_STORE_INFO = "store/getStoreInfo.action";
    public static String GET_ROOM_INFO = "room/getRoomInfo.action";

    /**
     * Main
     */
    public static String GET_MAIN_INFO = "main/getMainInfo.action"; //获取首页UI
    public static String GET_MAIN_INFO_V2 = "main/getMainInfoCopy.action"; //微学习首页
    // 获取直播课老师的列表信息以及searchview
    public static String GET_BJY_COLUMN_VIP = "vip/getBjyColumnWithVip.action";
    /**
     * Together with the vip/ variant above, these are three column fragments. The
     * bjyLiveController pair differs only by the suffix before .action.
     */
    public static String GET_BJY_COLUMN_NEW = "bjyLiveController/getBjyColumnAndLongTime.action";
    public static String GET_BJY_COLUMN = "bjyLiveController/getBjyColumn.action";

    //------老的版本获取所有的直播课的状态
    public static String GET_BJY_ALLLIVE_VIP = "vip/getAllLiveWithVip.action";
    public static String GET_BJY_PLAN_LIST = "plan/getMyBjyList.action";

    public static String GET_BJY_ALLLIVE = "bjyLiveController/getAllLive.action";
    public static String GET_BJY_CHECKLIVE = "bjyLiveController/getIsColumn.action";
    /**
     * The vip and plain study-count calls differ in method name, not in prefix. Both are under
     * bjyLiveController/.
     */
    public static String GET_BJY_INSERT_STUDYCOUNT_VIP = "bjyLiveController/insertMemberCountVip.action";
    public static String GET_BJY_INSERT_STUDYCOUNT = "bjyLiveController/insertStudyingCount.action";

    /**
     * GET_LESSONDETAIL_INFO_BYLABELID and GET_COURSE_INFO_BYLESSONID hold the same path, whatever
     * their names say.
     */
    public static String GET_MAIN_INFO_BYLABELID = "main/getMainInfoByLabelId.action";
    public static String GET_LESSONDETAIL_INFO_BYLABELID = "main/getCourseIdByLessonId.action";
    public static String GET_LESSONDETAIL_INFO_BYLESSONID = "main/getLessonSetById.action";
    public static String GET_COURSE_INFO_BYLESSONID = "main/getCourseIdByLessonId.action";
    public static String GET_VAGUE_SEARCH_INFO = "main/getVagueSearchInfo.action";

    /**
     * Community
     */
    public static String START_COMMUNITY = "community/startCommunity.action";
    public static String GET_COMMUNITY = "community/getCommunity.action";
    public static String INSERT_COMMUNITY_REPLAY = "community/insertCommunityReply.action";
    public static String APPROVE_COMMUNITY = "community/approveCommunity.action";

    /**
     * A bare community/ prefix ending in a slash, so appending "9" gives "community/9". The paths
     * below spell out their own full text instead of being built from this field, so reassigning
     * CONDITION does not change them.
     */
    public static String CONDITION = "community/";
    public static String CONDITION_REPLY_LIST = "community/reply1/list";
    public static String CONDITION_REPLY_LIST2 = "community/reply2/list";
    public static String CONDITION_APPROVE = "community/approve";
    public static String CONDITION_COLLECTION = "community/collection";
    public static String CONDITION_LIST = "community/condition/list";
    /**
     * Holds the same text as GET_ARTICLE_LIST in the personal centre block. The follow variant on
     * the next line adds /follow.
     */
    public static String CONDITION_PAPER_LIST = "community/list";
    public static String CONDITION_PAPER_FOLLOWLIST = "community/list/follow";
    public static String CONDITION_CHANGE = "community/condition";
    public static String CONDITION_REPLY = "community/reply";

    /**
     * Common
     */
    public static String GET_VERSION = "version/getVersionCode.action";
    public static String CONTROL_DOOR = "store/controlDoor.action";
    public static String CONTROL_SEATLIGHT = "seat/controlSeatLight.action";

    /**
     * Notice
     */
    public static String NOTICE_TYPE_LIST = "notice/type/list";
    public static String NOTICE_GET_LIST = "notice/list";
    public static String NOTICE_POST_NOTICESTATUS = "notice/status";
    /**
     * The bare prefix that the other notice paths start with. Like CONDITION, it is not used to
     * build them.
     */
    public static String NOTICE = "notice";
    public static String NOTICE_DELETEALL = "notice/deleteAllNotice";
    public static String NOTICE_READALL = "notice/updateAllIsRead";

    public static String NEW_QUESTION_DYNAMICS = "main/dynamicsnew";
    public static String QUESTION_MAIN_STATICS = "main/statics223";
    public static String QUESTION_MAIN_DYNAMICS = "main/dynamics";
    public static String QUESTION_MAIN_HOTPOINTADD = "main/hot/count";
    public static String QUESTION_CHANGE_CATELOG = "main/collection/catelog";
    public static String QUESTION_GET_PRE = "examEnter/template";
    public static String QUESTION_GET_EXAMLIST = "exam";
    /**
     * Holds the same text as GET_QUESTION_NEW_GET_EXAM_BY_PAPERID, and the next line equals
     * GET_QUESTION_NEW_GET_EXAM_ATUO. Both pairs are separate fields.
     */
    public static String QUESTION_GET_EXAMLIST_NEW = "exam/new";
    public static String QUESTION_GET_EXAMAUTO = "exam/auto";
    public static String QUESTION_GET_SINGLECOUNT = "exam/sub/singlecount";
    /**
     * Holds the same text as GET_QUESTION_NEW_GET_SUBJECT_BY_ID. The redis variant on the next
     * line extends this same path by one segment.
     */
    public static String QUESTION_GET_SUBJECT = "subject";
    public static String QUESTION_GET_SUBJECT_REDIS = "subject/redis";
    /**
     * Three answer-upload paths share the subject/answer/ prefix: new, zjxl, and new/995 as an
     * extra segment under new.
     */
    public static String QUESTION_UPLOAD_ANSWER = "subject/answer/new";
    public static String QUESTION_UPLOAD_ANSWER_ZJXL = "subject/answer/zjxl";
    public static String QUESTION_UPLOAD_ANSWER_995 = "subject/answer/new/995";
    public static String QUESTION_BOOK_ANSWER = "course/error/answer";

    /**
     * Holds the same text as GET_EXAM_REPORT in the data block above. The two fields are
     * independent.
     */
    public static String QUESTION_EXAM_REPORT = "exam/report";
    public static String QUESTION_EXAM_MEGAGAME_REPORT = "exam/megagame/report";
    public static String QUESTION_SUBJECT_REPORT = "subject/report";

    public static String QUESTION_BOOK_ANSWERCOUNT = "course/error/answercount";
    public static String QUESTION_UPLOAD_DAILYANSWER = "plan/dayexample/answer";
    public static String QUESTION_DAILYAN_ACHIEVEMENT = "plan/achievement";
    public static String QUESTION_MORE_HOT = "main/hot";
    public static String QUESTION_COLL_TYPE = "coll/type";
    public static String QUESTION_COLL = "coll";
    public static String QUESTION_ERROR = "error";
    public static String QUESTION_ERROR_TYPE = "error/type";
    /**
     * Holds the same text as DELETE_COLLECTION_NOTE. Both are the bare note path.
     */
    public static String QUESTION_NOTE = "note";
    public static String QUESTION_ANALYSIS = "subject/approve/analysis";
    public static String QUESTION_NOTE_TYPE = "note/type";
    public static String QUESTION_EXAM_SHARE = "exam/share";
    public static String QUESTION_EXAM_SHARE_DATA = "exam/getShareData";
    public static String QUESTION_EXAM_TOCANVAS = "examhtml/toCanvas";
    public static String QUESTION_DAILY_PLAN = "plan";
    public static String QUESTION_PLAN_ADD = "plan/user";
    public static String QUESTION_PLAN_RESET = "plan/user/reset";
    public static String QUESTION_PLAN_CLOCK = "plan/clock";
    public static String QUESTION_PLAN_DAYEXAMPLE = "plan/dayexample";
    public static String QUESTION_PLAN_DAYREPORT = "plan/report";
    public static String QUESTION_RANKING_LIST = "subject/rankinglist";
    public static String HOME_GEIPAPERORLESSON = "main/getPaperOrLessonByMark.action";
    public static String QUESTION_MAIN_VX = "main/wx";
    public static String QUESTION_FEEDBACK = "feedback";

    //-------------------------------模拟和VIP相关-------------------------------------------------

    public static String VIP_GET_MYVIP_INFOMATION = "vip/getMemberVipInfo.action";
    public static String VIP_GET_VIP_INFOMATION = "vip/getVipInfomation.action";
    public static String VIP_GET_FOLLOWDATA_NEW = "vip/getVipFollowDataNew.action";
    public static String INSERT_VIP_SHOPPING = "vip/insertVipShopping.action";
    public static String VIP_GET_VIP_DETAILINFO = "vip/getVipFollowData.action";
    public static String GET_QUESTION_NEW_GET_SUBJECT_BY_ID = "subject";
    /**
     * Holds the same text as GET_QUESTION_COLL_NOTE_ZAN_INFO further down.
     */
    public static String GET_QUESTION_NEW_GET_SUBJECT_BY_user = "subject/user";
    public static String VIP_GET_VIP_GETMOREBJYINFOS = "vip/getMoreVipBjyInfos.action";
    public static String VIP_GET_VIP_GETMOREMaterilINFOS = "vip/getMaterialByVipId.action";
    public static String VIP_GET_VIP_GETMOREEXAMINFOS = "vip/getExamByVipId.action";
    /**
     * New and plain forms of the same wy/ call, told apart only by the New suffix. The vip/
     * variant two lines down uses a different prefix.
     */
    public static String VIP_GET_NEW_GETCOMPBYVIP = "wy/getCourseByVipNew.action";
    public static String VIP_GET_VIP_GETCOMPBYVIP = "wy/getCourseByVip.action";
    public static String VIP_GET_VIP_GETCOURSEBYVIP = "vip/getCourseByVip.action";

    //-----------------------------------------------意见反馈--------------------------------------------------------------------
    public static String FEEDBACK_GET_UPLOADIMAGE = "feedback/uploadImage.action";


    //-----------------------------------------------评论相关-------------------------------------------------
    public static String COMMENT_EVALUATE = "evaluate";
    public static String COMMENT_PERSONAL_LIST = "evaluate/list";
    public static String GET_EVALUATION_LIST = "evaluate/course";
    public static String COMMENT_APPROVE = "evaluate/approve";
    public static String COMMENT_REPLY = "evaluate/reply";

    //=============================错题本==================================================
    public static String GET_OSS_TOKEN = "oss/getOssToken.action";

    /**
     * This group writes course/error paths with a leading slash, while QUESTION_BOOK_ANSWERCOUNT
     * and GET_EXAM_REPORT_LIST write the same prefix without one. The joining code must handle
     * both shapes.
     */
    public static String GET_COURSE_ERROR_DATE = "/course/error/date";
    public static String GET_COURSE_ERROR = "/course/error";
    public static String GET_COURSE_LABEL = "/course/error/label";
    public static String GET_COURSE_EXAM = "/course/error/exam";

    public static String GET_COURSESTAR = "evaluate/coursestar";
    public static String POST_EVALUATE_STAR = "evaluate/star";
    //--------O2O积分兑换课程
    public static String BUY_COURSE_BY_POINT = "interface/app/sign/buyCourseByPoint";


    //-----------------------------------个人中心-------------------------------
    public static String GET_PERSON_DATA = "personal/getPersonalData.action";


    //------------------------------------申请星创客----------------------------------------
    public static String POST_AUTHOR_INFO = "member/getCreater.action";
    public static String POST_GET_CHECK_STATUS = "member/getCheckStatus.action";
    public static String POST_APPLY_CREATOR = "member/beCreater.action";
    public static String POST_CREATOR_ALBUM_LIST = "wy/getMemberWyCourseList.action";
    public static String POST_DELETE_VIDEO_SHOP = "wy/deleteVOrCreaterCourseDetail.action";
    public static String POST_DELETE_CREATOR_ALBUM = "wy/deleteMemberWyCourse.action";
    public static String POST_CREATOR_ALBUM_DETAILS = "wy/getMemberWyCourse.action";
    public static String POST_GET_SHOP_VIDEO_DETAILS = "wy/getVOrCreaterCourseDetail.action";
    public static String POST_CHANGE_VIDEO_SHOP_DETAILS = "wy/updateVOrCreaterCourseDetail.action";
    /**
     * Repeats QUESTION_GET_EXAMLIST_NEW, and the next line repeats QUESTION_GET_EXAMAUTO.
     */
    public static String GET_QUESTION_NEW_GET_EXAM_BY_PAPERID = "exam/new";
    public static String GET_QUESTION_NEW_GET_EXAM_ATUO = "exam/auto";
    /**
     * Holds the same text as GET_QUESTION_NEW_GET_SUBJECT_BY_LABELID. The 1.0 form on the next
     * line adds a segment whose dot is plain path text.
     */
    public static String GET_QUESTION_NEW_GET_EXAM_LABEL = "subject/label";
    public static String GET_QUESTION_NEW_GET_EXAM_LABEL_V2 = "subject/label/1.0";
    public static String GET_QUESTION_XUNLIAN_ADD_V2 = "exam/label/add/1.0";
    public static String POST_UPLOAD_CREATOR_ALBUM_IMAGE = "wy/updateMemberWyCourse.action";
    public static String POST_GET_ALBUM_CHILD_VIDEO_LIST = "wy/getMemberWyCourseVideoList.action";
    public static String POST_DEL_ALBUM_CHILD_VIDEO_LIST = "wy/deleteMemberWyCourseVideo.action";
    public static String POST_RENAME_ALBUM_CHILD_VIDEO_LIST = "wy/updateMemberWyCourseVideo.action";


    //---------------------------------最新的个人中心中我的关注和我的黑名单--------------------------------------

    public static String POST_ADD_BLACKNAME =
            "/black";
    /**
     * These personal-centre paths begin with a slash and carry no directory, whereas
     * FOLLOW_OR_PASS and its neighbours put the same endings under user/. The two groups are
     * different strings.
     */
    public static String POST_ATTENT =
            "/follow";
    public static String POST_BLACKNAME_LIST =
            "/blacklist";
    public static String POST_ATTENT_LIST =
            "/followlist";


//---------------------------------------今日文件签到--------------------------------------------------------
//获取下载列表的问题
    public static String GET_DOWNLOAD_LIST =
            "course/getCurrJobDoc.action";


    //-----------------     这是新增签到的功能模块          -----------------
    public static String GET_LABEL_LIST = "interface/app/sign/getLabelList";
    public static String GET_DAILY_SIGN_POSTER = "interface/app/poster/getPosterShare";
    public static String GET_DAILY_SIGN_TASK = "interface/app/sign/getNormalTaskInfo";
    public static String GET_DAILY_SIGN_JIFEN = "interface/app/sign/receivePointByTaskId";
    public static String GET_WEEK_SIGN_INFO = "interface/app/sign/getSignInWeek";
    public static String GET_SAVE_SIGN = "interface/app/sign/saveSignInSevenDays";
    public static String GET_SIGN_CALENDAR = "interface/app/sign/getSignInfo";
    /**
     * Ends with an open selectType parameter, so the caller appends its value directly. Appending
     * "2" gives "...getPointDetailListNew?selectType=2".
     */
    public static String GET_POINT_DETAILS = "interface/app/sign/getPointDetailListNew?selectType=";
    public static String GET_POINT_SHOP_LIST = "interface/app/sign/getPointCourseList";
    //获取是否开启关闭的状态
    public static String GET_CHECK_QIANDAO_STATUS = "interface/h5/signInReminder/getStatus?memberId=";
    //点击开启或者取消
    public static String GET_OPEN_CLOSE_STATUS = "interface/h5/signInReminder/clickReminder";

    //----------------------------------创客中心相关--------------------------------------------------
    public static String POST_CREATOR_CENTER = "member/getCreationCenter.action";
    public static String POST_VIDEO_SHOP_LIST = "member/getMemberWorks.action";

    //---------------------------------学习中心----------------------------------------------------

    //获取当前进度的课程
    public static String POST_COURSE_PLAN = "studyPage/getCoursePlan.action";
    //获取我的自学课程
    public static String POST_COURSE_DATA = "studyPage/getMemberAllCourseInfo.action";

    //置顶或取消置顶课程
    public static String POST_COURSE_TOP = "studyPage/updateCourseTop.action";

    //获取回收站数据
    public static String POST_COURSE_RECYCLE = "studyPage/getAllMyRecycleInfo.action";
    //从回收站恢复课程
    public static String POST_COURSE_RECOVERY_RECYCLE = "studyPage/deleteCourseFromRecycleBin.action";
    //获取直播课列表数据
    public static String GET_MY_LIVE = "studyPage/getMyLiveCourseInfo.action";
    //将课程从计划中移除
    public static String POST_REMOVE_COURSE_PLAN = "studyPage/removeSchedule.action";
    //获取当前进度题库列表
    public static String GET_QUEST_PLAN = "studyPage/getExamPlan.action";
    //获取题库、笔记分类列表(分类同课程)
    public static String GET_COURSE_TYPE = "studyPage/getCourseCategory.action";

    //获取题库
    public static String GET_QUEST_DATA = "studyPage/getMemberAllExamInfo.action";

    //获取一级目录
    public static String GET_QUEST_CATELOGINFO = "studyPage/getExamCateLogInfo.action";
    //删除试题
    public static String GET_DELETE_QUEST = "studyPage/deleteExam.action";
    //取消或添加置顶
    public static String GET_TOP_QUEST = "studyPage/updateExamTop.action";

    //添加新试题
    public static String POST_ADD_NEW_QUEST = "studyPage/addNewExam.action";
    //每周任务
    public static String GET_MY_WEEK_COURSE = "studyPage/getWeekCourseInfoByDate.action?dateStr=";

    //获取笔记分类目录
    public static String GET_JIANGYI_CATELOGE = "studyPage/getNoteLabelInfo.action";
    //下载讲义
    public static String POST_DOWNLOAD_JIANGYI = "studyPage/addDownloadNoteById.action";
    //删除下载分类
    public static String POST_DELETE_DOWNLOAD_JIANGYI = "studyPage/deleteNoteOrExam.action";
    //获取讲义
    public static String GET_JIANGYI = "studyPage/getNoteInfoByLabel.action?parentLabelId=";

    //获取金刚区
    public static String GET_JINGANG = "studyPage/getStudyPageRouteInfo.action";
    //设置悬浮窗课程学习时长，位创客课程
    public static String POST_SET_STUDY_TIME = "studyPage/updateCourseStudyTime.action";
    //生成海报保存到个人中心
    public static String POST_SHARE_DIALY_SIGN_POSTER = "interface/app/poster/saveSharePostIntoLog";
    //获取本地课程的当前时间
    public static String GET_COURSE_STUDY_TIME = "studyPage/getCourseStudyTime.action?courseId=";

    // 搜索-- 历史记录和热搜
    public static String POST_SEARCH_HISTORY_HOT = "recommend/getRecommendLabel.action";
    public static String POST_COURSE_SEARCH = "recommend/getSearchCourse.action";
    /**
     * Search fragments all sit under recommend/. The history call and this clearing call share no
     * path segment beyond that prefix.
     */
    public static String POST_CLEAN_SEARCH = "recommend/delSearchRecord.action";


    //vip专享净化----------------------------------------------------------------------------------
    //通过获取列表获取带有子内容的内容获取试题
    public static String GET_QUESTION_NEW_GET_SUBJECT_BY_LABELID = "subject/label";

    //--------------------我的笔记相关内容---------------------------
    public static String POST_MY_ALL_NOTE = "note/list/single";

    //----------------------------------------------------投诉名师相关内容---以及我的反馈内容相关--------------------------------------
    public static String GET_QUESTION_FEED_CONTEXT = "feedback/context";
    /**
     * Sits beside GET_QUESTION_FEED_CONTEXT under feedback/. Both are REST-style paths without
     * .action.
     */
    public static String GET_QUESTION_FEED_CONTEXT_RECORD = "feedback/feedbackrecord";

    //根据笔记查找当前笔记的主体试题
    public static String GET_QUESTION_COLL_NOTE_ZAN_INFO = "subject/user";
    //根据笔记查找当前笔记下的所有笔记的内容
    public static String GET_QUESTION_COLL_NOTE_INFO = "note/list/subject";


//------------------------------------------------组队免单------------------------------------

    //发起组队的接口
    public static String POST_TEAM_FREE_ADD = "TeamFree/addTeamFree";
    //我的组队记录以及分享内容
    public static String TEAM_FREE_GET_LIST = "TeamFree/getTeamList";
    //组队的详情接口内容
    public static String TEAM_FREE_GET_DETAIL = "TeamFree/getTeamDetail";
    //解散组队
    public static String TEAM_FREE_END_TEAM = "TeamFree/endTeamFree";
    //实现组队参加的逻辑 具体的参加组队内容
    public static String TEAM_FREE_TAKE_TEAM = "TeamFree/takeTeamFree";
    //上传笔记
    public static String ADD_MARK_ANSWER = "material/addMarkingAnswer.action";
    //编辑相关的笔记
    public static String UPDATE_MARK_ANSWER = "material/updateMarkingAnswer.action";
    //查看相关的笔记内容的详情
    public static String GET_MARK_DETAIL = "material/getMarkingDetail.action";

    //----------------------------------正保错题本相关内容-----老的二级目录也使用这个----------------------------
    public static String GET_ERROR_LIST = "error/list";
    /**
     * Holds the same text as GET_CLEAR_ERROR_COUNT in the record block. The two fields are
     * independent.
     */
    public static String GET_ERROR_CLEAR_COUNT = "error/clear/count";
    public static String GET_ERROR_MULTI_COUNT = "error/multi/count";
    //每日速记或每日一练的试题获取
    public static String GET_EXAM_VIP = "exam/vip";

    //-----------------------------------------答疑的内容
    public static String GET_DZ_DISCUSSION = "dz/getDzDiscussion.action";
    public static String POST_DZ_ADD_DISCUSSION = "dz/addDzDiscussion.action";
    public static String GET_DZ_DELETE_DISCUSSION = "dz/deleteDzDiscussion.action";
    public static String GET_DZ_UPDATE_DISCUSSION = "dz/updateDzDiscussion.action";
    public static String GET_DZ_UPDATE_DISCUSSION_solvestatus = "dz/updateSolveStatus.action";
    public static String GET_DZ_DISCUSSION_LIST = "dz/getDzDiscussionList.action";
    /**
     * Placed among the discussion paths but under course/ with the .action suffix.
     */
    public static String GET_THIRD_COURSE = "course/getAllMyCourseThird.action";

    //------------------------------------    优惠券和兑换码    ------------------------------------------
    public static String GET_POINT_CENTER = "point/getPointCenter.action";
    public static String GET_POINT_DETAIL = "point/getPointDetail.action";
    public static String GET_COUPON_LIST = "point/getCouponList.action";

    //-----------------------------------------积分相关内容-------------------------------------
    public static String ADD_POINT_RECORD = "point/addPointRecord.action";
    /**
     * Lives under shopping/ although it sits in the points block. The prefix, not the section,
     * decides the path.
     */
    public static String ADD_COUPON_SHOPING = "shopping/addCouponToShoppingInfo.action";
    public static String ADD_SIGN_REMIND = "point/addSignRemind.action";

    //------------------------------------ 添加随堂笔记-------------------------------------------
    public static String ADD_KNOWLEDGE_NOTE = "material/addKnowledgeNote.action";
    //-----------------------------------随堂笔记列表--------------------------------------------
    public static String GET_KNOWLEDGE_NOTE_LIST = "material/getKnowledgeNoteList.action";

    public static String DELETE_KNOWLEDGE_NOTE = "material/deleteKnowledgeNote.action";
    //------------------------------------所有的随堂笔记-----------------------------------------
    public static String GET_ALL_KNOWLEDGE_NOTE = "material/getKnowledgeNoteSummary.action";
    /**
     * The list form of DELETE_KNOWLEDGE_NOTE above, a separate path rather than a parameter of it.
     */
    public static String DELETE_KNOWLEDGE_NOTE_LIST = "material/deleteKnowledgeNoteList.action";
    //------------------------------------注册云通信--------------------------------------------
    public static String CREATE_IM_ACCOUNT = "member/regImUser.action";
    /**
     * Has no .action suffix, unlike most other course/ fragments.
     */
    public static String GET_COURSE_BY_TEAMID = "course/getCourseByGroupChatId";

    public static String UPLOAD_ADD_FILE = "library/addFile.action";

    /**
     * Builds the share page address from NG_BASE_URL as read at call time, then puts id and
     * productBelongType in place of the value1 and value2 markers. Example: id "42" and type "3"
     * give NG_BASE_URL + "shareH5/?courseId=42&courseType=3". Neither argument is URL-encoded. A
     * null argument makes String.replace throw NullPointerException. The id must not contain the
     * text value2, because the second replace would rewrite it too.
     */
    public static String getShareH5Url(String id, String productBelongType) {
        // Reads NG_BASE_URL at call time, so unlike INVITE_BASE_URL this link follows a reassigned
        // NG_BASE_URL.
        String shareH5Url = NG_BASE_URL + "shareH5/?courseId=value1&courseType=value2";
        // The order matters: value1 is replaced first, so the inserted type is never scanned for
        // value1. String.replace swaps every occurrence, not just the first.
        shareH5Url = shareH5Url.replace("value1", id).replace("value2", productBelongType);
        return shareH5Url;
    }


    //----------------以下是投诉讲师相关的接口内容---------------------------
    public static String COMPLAINT_SUBMIT = "complaint/submit";



    /** Whether a web page is on the app's own server; only such pages are given the session. */
    public static boolean isOwnPage(String url) {
        // A null url, or a string with no host such as a relative path, leaves host null, and the
        // next line returns false before comparing anything.
        String host = url == null ? null : Uri.parse(url).getHost();
        // Compares hosts only, ignoring case, scheme, port and path, and needs an exact match. A
        // page on a subdomain of the BASE_URL host does not count, while the same host over plain
        // http or another port does. BASE_URL is parsed on every call, so a reassigned BASE_URL
        // applies at once. Because both bases share a host after initialization, pages on
        // NG_BASE_URL also count.
        return host != null && host.equalsIgnoreCase(Uri.parse(BASE_URL).getHost());
    }
}
