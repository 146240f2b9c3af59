/*
 * Turns route strings of the form key=<code>&<name>=<value>... into navigation. enterRoute reads
 * the code through checkUrl and switches on it. Depending on the code it starts an activity, opens
 * a web page, shows a confirm dialog before launching a WeChat mini program, asks the server which
 * page to show, or closes all activities and sends a local broadcast. Parameters come from the
 * private check* helpers, which pick a segment by position and strip an expected prefix, returning
 * an empty string on any failure. One shared instance is handed out by getInstance. The Activity
 * passed to enterRoute is also the owner of the dialog and the object the network callbacks cast
 * back to.
 */
package com.galtelor.onlinecourse.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.accompany_study.ApplyForAccompanyActivity;
import com.galtelor.onlinecourse.activity.CacheManageActivity;
import com.galtelor.onlinecourse.activity.CreatorCentorActivity;
import com.galtelor.onlinecourse.activity.DownLoadJiangYiActivity;
import com.galtelor.onlinecourse.activity.GiftExchangeActivity;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.activity.JiFenShoppingActivity;
import com.galtelor.onlinecourse.activity.MyDownActivity;
import com.galtelor.onlinecourse.activity.OrderActivity;
import com.galtelor.onlinecourse.album.AlbumDetailActivity;
import com.galtelor.onlinecourse.bjy.StudyContentActivity;
import com.galtelor.onlinecourse.collect.MyNoteActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.org.OrgListActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_list.CompanionTeacherActivity;
import com.galtelor.onlinecourse.course.coursetype.TeacherListActivity;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.ExamMatchActivity;
import com.galtelor.onlinecourse.exam_match.NewPaperListActivity;
import com.galtelor.onlinecourse.exam_match.QuestionBankHomeActivity;
import com.galtelor.onlinecourse.home.activity.FreeLiveActivity;
import com.galtelor.onlinecourse.home.activity.HomeCourseListActivity;
import com.galtelor.onlinecourse.home.activity.LabourCourseActivity;
import com.galtelor.onlinecourse.home.message.MessageActivity;
import com.galtelor.onlinecourse.integral.SignInActivity;
import com.galtelor.onlinecourse.integral.TodayTaskActivity;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.module_course.AskQuestionDetailActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_course.QuestionMessageActivity;
import com.galtelor.onlinecourse.module_course.WatchHistoryActivity;
import com.galtelor.onlinecourse.module_course.exchange.MyExchangeCodeWayActivity;
import com.galtelor.onlinecourse.module_event.event.LimitDiscountActivity;
import com.galtelor.onlinecourse.module_event.event.SeckillDiscountActivity;
import com.galtelor.onlinecourse.module_event.event.ShareDiscountActivity;
import com.galtelor.onlinecourse.module_event.team_invite.InviteRecordListActivity;
import com.galtelor.onlinecourse.module_me.coupon.MyCouponActivity;
import com.galtelor.onlinecourse.module_me.feedback.FeedBackActivity;
import com.galtelor.onlinecourse.module_me.join.JoinIndexActivity;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;
import com.galtelor.onlinecourse.module_pointcenter.IntegralCenterActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.new_comment.TeacherV4Activity;
import com.galtelor.onlinecourse.payment.activity.OrderListActivity;
import com.galtelor.onlinecourse.personal_center.MedalWallActivity;
import com.galtelor.onlinecourse.personal_center.StudyGiftCodeActivity;
import com.galtelor.onlinecourse.personal_center.VIPGiftActivity;
import com.galtelor.onlinecourse.question.collection.QuestionCollectionActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionLabAddActivity;
import com.galtelor.onlinecourse.result.GetIsEbPersonBean;
import com.galtelor.onlinecourse.services.TimerService;
import com.galtelor.onlinecourse.study_data.ExamReportListActivity;
import com.galtelor.onlinecourse.study_data.StudyProgressActivity;
import com.galtelor.onlinecourse.study_data.TimeManageActivity;
import com.galtelor.onlinecourse.studymate.StudyMateActivity;
import com.galtelor.onlinecourse.vip.GiftRecordActivity;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;
import com.galtelor.onlinecourse.web.NewWebviewActivity;
import com.galtelor.onlinecourse.wrong_question.WrongQuestionActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Holds no routing table: every code is a literal case in enterRoute. Adding a route means adding
 * a case there and, if it needs a parameter, using or writing a check* helper that reads the right
 * segment position.
 */
public class MainRouteUtil {
    Context context;

    /**
     * Single shared instance, created on first use by getInstance.
     */
    private volatile static MainRouteUtil mInstance;

    // 获取单例
    public static MainRouteUtil getInstance() {
        // Created lazily on the first call; every later call returns the same object.
        if (mInstance == null) {
            mInstance = new MainRouteUtil();
        }
        return mInstance;
    }

    /**
     * Dispatches one route string. The route code comes from the first segment. For example,
     * "key=dgg&courseId=42" gives "dgg", and the course guide starts with "42". Each case re-reads
     * its parameters from the full url, so their position in the string matters as well as their
     * name.
     */
    public void enterRoute(Activity activity, String url) {
        System.out.println(checkUrl(url));
        // checkUrl never returns null, so switching on the result cannot throw. A url without
        // "key=", a null url, or an unknown code gives a string no case matches, and nothing
        // happens.
        String link = checkUrl(url);
        LogUtil.e("Tab 点击：" + link);
        switch (link) {
            case "hyzx":
                //会员中心
                NewVipCenterActivity.start(activity);
                break;
            case "hylb":
                //会员礼包
                VIPGiftActivity.start(activity, "1");
                break;
            case "bzfk":
                //帮助反馈
                FeedBackActivity.start(activity);
                break;
            // The last argument to newStart differs per case: "20" here, and "12", "16" and "13"
            // for zl, ziliao and hj. All four read the course id from segment 1.
            case "dgg":
                NewCourseGuideActivity.newStart(activity, checkCourseId(url), "20");
                break;
            // With no stored categories (a null or empty list) the user is sent to add one first;
            // otherwise the question bank home opens. The tk case repeats this branching.
            case "stsy":
                //刷题神器
                if (DataBaseService.getInstance().getAllCollcategoryList() == null || DataBaseService.getInstance().getAllCollcategoryList().size() == 0) {
                    //还没有添加分类
                    QuestionLabAddActivity.start(activity);
                } else {
                    QuestionBankHomeActivity.start(activity);
                }
                break;
            case "dhm":
                //兑换码
                GiftExchangeActivity.start(activity);
                break;
            case "dhmnew":
                //兑换码
                MyExchangeCodeWayActivity.start(activity);
                break;
            case "czzx":
                //创作者中心
                CreatorCentorActivity.start(activity);
                break;
            case "zsds":
                // Does not navigate right away. initIsEbPerson sends a request and picks one of
                // two web pages when the answer arrives, so a failed call ends in a toast only.
                initIsEbPerson(activity);
                break;
            case "czzkc":
                // Reads segment 1 with "courseId=" stripped, like the other course routes.
                AlbumDetailActivity.start(activity, checkCourseId(url));
                break;
            case "jphk":
                //限时优播
                HomeCourseListActivity.start(activity, true);
                break;
            case "fxlj":
                //分享立减
                ShareDiscountActivity.start(activity);
                break;
            case "lxpk":
                // The mini program is launched only from the dialog's commit button; cancelling
                // just dismisses it. The request is built inside the click listener, so no WeChat
                // API object is created unless the user agrees.
                inviteDialog(activity, "该功能将会跳转到微信小程序，点击同意后即可跳转", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //先获取IWXAPI
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(OnlineCourseApplication.getApplication(), "YOUR_WECHAT_APP_ID");
                        //拉起小程序页面的可带参方式
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID_1"; // 小程序原始id
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        wxapi.sendReq(req);
                    }
                });
                break;
            case "yjjbkt":
                // Same as lxpk apart from the mini program id placed in userName.
                inviteDialog(activity, "该功能将会跳转到微信小程序，点击同意后即可跳转", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //先获取IWXAPI
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(OnlineCourseApplication.getApplication(), "YOUR_WECHAT_APP_ID");
                        //拉起小程序页面的可带参方式
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID_2"; // 小程序原始id
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        wxapi.sendReq(req);
                    }
                });
                break;
            case "wbxcx":
                // Here the mini program id comes from the route string itself rather than a
                // constant.
                inviteDialog(activity, "该功能将会跳转到微信小程序，点击同意后即可跳转", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The url is the enterRoute parameter, parsed only when the user confirms.
                        // Every segment containing "url=" is checked, so the last match wins. For
                        // example, "key=wbxcx&url=abc" gives "abc". With no match, path stays
                        // empty and an empty userName is sent.
                        String[] split = url.split("&");
                        for (String s : split) {
                            System.out.println(s);
                        }
                        String path = "";
                        for (String s : split) {
                            if (s.contains("url=")) {
                                path = s.replace("url=", "");
                            }
                        }

                        //先获取IWXAPI
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(OnlineCourseApplication.getApplication(), "YOUR_WECHAT_APP_ID");
                        //拉起小程序页面的可带参方式
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = path;       // 小程序原始id，取自链接中的 url 参数
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        wxapi.sendReq(req);
                    }
                });
                break;
            case "wdwl":
                //我的物流
                OrderListActivity.start(activity);
                break;
            case "xxjd":
                //学习进度
                StudyProgressActivity.start(activity);
                break;
            case "ksbg":
                //考试报告
                ExamReportListActivity.start(activity);
                break;
            case "zdgl":
                //团队管理
                InviteRecordListActivity.start(activity, "");
                break;
            case "jyxz":
                //讲义下载
                DownLoadJiangYiActivity.start(activity);
                break;
            case "ckrl":
                FreeLiveActivity.start(activity);
                break;
            // Several routes reuse an activity with different flags. wdsc passes "3" and wdbj
            // passes "1" to QuestionCollectionActivity. ctbold and wdbjold pass "3" and "2" to
            // MyNoteActivity.
            case "wdsc":
                //我的收藏
                QuestionCollectionActivity.start(activity, "3");
                break;

            // Same branching as stsy.
            case "tk":
                //题库
                if (DataBaseService.getInstance().getAllCollcategoryList() == null || DataBaseService.getInstance().getAllCollcategoryList().size() == 0) {
                    //还没有添加分类
                    QuestionLabAddActivity.start(activity);
                } else {
                    QuestionBankHomeActivity.start(activity);
                }
                break;
            case "ctbold":
                //错题本
                MyNoteActivity.start(activity, "3", "");
                break;
            case "wdbjold":
                //标记题
                MyNoteActivity.start(activity, "2", "");
                break;
            case "ctb":
                //错题本
                WrongQuestionActivity.start(activity);
                break;
            case "wdbj":
                //标记题
                QuestionCollectionActivity.start(activity, "1");
                break;
            case "mkds":
                //每日大赛
                ExamMatchActivity.start(activity, checkCodeImg(url).replace("catelogId=", ""));
                break;
            case "kcfw":
                //课程服务
                CompanionTeacherActivity.start(activity);
                break;
            case "sqtw":
                // The cached member id and token are concatenated into the query string below
                // without encoding.
                String memberId = ACacheDataUtil.getInstance().getMemberId();
                String tokenId = ACacheDataUtil.getInstance().getTokenId();
                //社区提问
                String sqkUrl = NetFunctionIdUtil.NG_BASE_URL + "community/?memberId=" + memberId + "&teacherId=&sysType=stuApp&satoken=" + tokenId + "&device=ANDROID&memberType=1";
                // The logged text stops after memberId, so the token part of the URL is not
                // written to the log.
                LogUtil.e("社区提问url：" + NetFunctionIdUtil.NG_BASE_URL + "community/?memberId=" + memberId);
                BaseWebviewActivity.startWebView(activity, sqkUrl, false);
                break;
            case "gfzx":
                //官方渠道
                HomeCourseListActivity.start(activity, true);
                break;
            case "home":
                //首页
                ActivityManager.finishAllActivity();
                // Only receivers registered with LocalBroadcastManager in this process for
                // HOME_BROAD_INTENT get this. The type extra is 0 here, 1 for study and 2 for
                // mine.
                Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                intent.putExtra("type", 0);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                break;
            case "study":
                //学习
                ActivityManager.finishAllActivity();
                Intent intent2 = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                intent2.putExtra("type", 1);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent2);
                break;
            case "mine":
                //我的
                ActivityManager.finishAllActivity();
                Intent intent3 = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                intent3.putExtra("type", 2);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent3);

                break;
            case "jc":
                //系列精讲
                MaterialGuideActivity.start(activity, checkCourseId(url), false);
                break;
            // Reads two parameters by position: type from segment 1 and title from segment 2. For
            // example, "key=liniantj&type=1&title=Math" gives "1" and "Math". A url with fewer
            // segments gets "" for each missing one.
            case "liniantj":
                //历年真题
                NewPaperListActivity.start(activity, checkType(url), checkTitle(url));
                break;

            case "zl":
                //讲义 资料
                NewCourseGuideActivity.newStart(activity, checkCourseId(url), "12");
                break;
            case "ziliao":
                //资料 资料
                NewCourseGuideActivity.newStart(activity, checkCourseId(url), "16");
                break;
            case "hj":
                // 绘卷
                NewCourseGuideActivity.newStart(activity, checkCourseId(url), "13");
                break;

            case "lslb":
                //老师列表
                TeacherListActivity.startTeacherList(activity, checkTitle(url), checkCatelog(url), "");
                break;
            case "lsxq":
                // 老师详情
                TeacherV4Activity.start(activity, checkTeacherId(url));
                break;
            case "jg":
                //机构
                OrgListActivity.start(activity);
                break;
            case "wddd":
                //我的订单
                OrderActivity.start(activity);
                break;
            case "wdyhq":
                //我的优惠劵
                MyCouponActivity.start(activity);
                break;
            case "jfsc":
                //积分商城

                JiFenShoppingActivity.start(activity);
                break;
            case "rgpg":
                //每科干货
                LabourCourseActivity.start(activity);
                break;
            case "rgpgxq":
                //每科干货
                MaterialGuideActivity.start(activity, checkMaterialId(url), false);
                break;
            case "jfzx":
                //积分中心
                IntegralCenterActivity.start(activity);
                break;
            case "qdsy":
                //签到
                SignInActivity.start(activity);
                break;
            case "xx":
                //消息
                MessageActivity.start(activity);
                break;
            case "xz":
                //勋章墙
                MedalWallActivity.start(activity);
                break;
            case "zsjl":
                //赠送记录

                GiftRecordActivity.start(activity);
                break;
            case "xlzk":
                //限量折扣
                LimitDiscountActivity.start(activity);
                break;
            case "grzx":
                //个人中心
                PersonCenterActivity.start(activity, ACacheDataUtil.getInstance().getMemberId());
                break;
            case "grrz":
                //个人认证
                JoinIndexActivity.start(activity);
                break;
            case "hczl":
                //缓存资料
                CacheManageActivity.start(activity);
                break;
            case "hcsj":
                //缓存视频
                MyDownActivity.start(activity);
                break;
            case "dkjh":
                // 打开计划
                TodayTaskActivity.start(activity);
                break;
            case "sjgl":
                //时间管理
                TimerService.init();
                TimeManageActivity.start(activity);
                break;
            case "tkjl":
                //观看记录
                WatchHistoryActivity.start(activity);
                break;
            case "qbdd":
                //订单
                OrderActivity.start(activity);
                break;
            case "wtxq":
                // An empty id, whether from a missing segment or an empty value, shows a toast and
                // returns before any activity starts.
                String queID = checkQuestionId(url);
                if (TextUtils.isEmpty(queID)) {
                    ToastHelper.showToastCenterLong(activity, "该提问已被删除");
                    return;
                }
                //问题详情
                AskQuestionDetailActivity.start(activity, checkQuestionId(url));
                break;
            case "wtxx":
                //问题消息
                QuestionMessageActivity.start(activity);
                break;
            case "bxxs":
                //帮学小帅
                StudyMateActivity.Companion.start(activity);
                break;
            case "sqbxs":
                //申请陪学
                ApplyForAccompanyActivity.start(activity);
                break;

            case "xlms":
                SeckillDiscountActivity.start(activity);
                break;
            case "web":
                // Unlike the check* helpers, this scans every segment by name, so url and
                // isHiddenBar may follow the key in any order. The last segment containing each
                // name wins.
                String[] split = url.split("&");
                for (String s : split) {
                    System.out.println(s);
                }
                String path = "";
                // Defaults to "0", so the bar shows unless the route asks otherwise.
                String isHiddenBar = "0";
                for (String s : split) {
                    if (s.contains("url=")) {
                        path = s.replace("url=", "");
                    }
                    if (s.contains("isHiddenBar=")) {
                        isHiddenBar = s.replace("isHiddenBar=", "");
                    }

                }
                // The third argument is the negation of a "1" test. For example,
                // "key=web&url=abc&isHiddenBar=1" opens abc with false. Any other value, or no
                // isHiddenBar at all, passes true.
                NewWebviewActivity.startWebView(activity, path, !"1".equals(isHiddenBar));
                break;
            case "xxlb":
                // Passes segment 1 with "codeImage=" stripped.
                StudyGiftCodeActivity.start(activity, checkCodeImg(url));
                break;
            case "xxnr":
                // Starts with three empty strings, so this route needs no parameter from the url.
                StudyContentActivity.start(activity, "", "", "");
                break;
        }
    }

    /**
     * Calls onIsEbPerson on the server and opens one of two web pages based on the answer.
     * mContext must be an Activity, because every callback that touches the UI casts it to call
     * runOnUiThread; enterRoute always passes one.
     */
    private void initIsEbPerson(Context mContext) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.ACTIVITY_HTTP)
                .onIsEbPerson()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetIsEbPersonBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams publisher emits nothing until demand is signalled, so
                        // one item is requested for the single result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetIsEbPersonBean> result) {
                        // The whole result is serialised with Gson for the log, before the success
                        // check.
                        LogUtil.e("无手机号登录结果：" + new Gson().toJson(result));
                        // A result whose isSuccess is false is dropped with no message to the
                        // user.
                        if (result.isSuccess()) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    boolean type;
                                    // Only 0 counts as false. 0 opens LearningAmbassador.html; 1
                                    // or any other value opens DistributionDetails.html.
                                    if (result.getData().getIsEbPerson() == 0) {
                                        type = false;
                                    } else {
                                        type = true;
                                    }
                                    if (type) {
                                        BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.NG_BASE_URL + "slider/distribution/DistributionDetails.html");
                                    } else {
                                        BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.NG_BASE_URL + "slider/distribution/LearningAmbassador.html");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final Throwable t) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the throwable's toString text, which is its class name
                                // followed by its message.
                                Toast.makeText(mContext, t.toString(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns the route code: the first '&'-separated segment with every "key=" removed. The code
     * only tests that "key=" appears somewhere, not that it starts the string, so "a=1&key=x"
     * yields "a=1". Any exception, including one from a null url, returns "".
     */
    private String checkUrl(String url) {
        try {
            if (!url.contains("key=")) {
                return "";
            }

            String[] split = url.split("&");
            for (String s : split) {
                System.out.println(s);
            }

            return split[0].toString().replace("key=", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Takes segment 1 whatever its name and strips "courseId=" if present. For example,
     * "key=jc&courseId=42" gives "42". "key=jc" alone throws on split[1], and the catch returns
     * "". Each check* helper below repeats this pattern with its own prefix or index.
     */
    private String checkCourseId(String url) {
        String courseId = "";
        try {
            if (!url.contains("key=")) {
                return "";
            }
            String[] split = url.split("&");
            for (String s : split) {
                System.out.println(s);
            }
            if (!StringUtils.isEmpty(split[1]))
                courseId = split[1].toString().replace("courseId=", "");
        } catch (Exception e) {
        }
        return courseId;

    }

    /**
     * Segment 1 with "type=" stripped; liniantj uses it together with checkTitle.
     */
    private String checkType(String url) {
        String courseId = "";
        try {
            if (!url.contains("key=")) {
                return "";
            }
            String[] split = url.split("&");
            for (String s : split) {
                System.out.println(s);
            }
            if (!StringUtils.isEmpty(split[1]))
                courseId = split[1].toString().replace("type=", "");
        } catch (Exception e) {
        }
        return courseId;

    }

    /**
     * Segment 1 with "teacherID=" stripped, for lsxq.
     */
    private String checkTeacherId(String url) {
        String courseId = "";
        try {
            if (!url.contains("key=")) {
                return "";
            }
            String[] split = url.split("&");
            for (String s : split) {
                System.out.println(s);
            }
            if (!StringUtils.isEmpty(split[1]))
                courseId = split[1].toString().replace("teacherID=", "");
        } catch (Exception e) {
        }
        return courseId;

    }

    /**
     * Segment 1 with "catelog=" stripped, for lslb.
     */
    private String checkCatelog(String url) {
        String courseId = "";
        try {
            if (!url.contains("key=")) {
                return "";
            }
            String[] split = url.split("&");
            for (String s : split) {
                System.out.println(s);
            }
            if (!StringUtils.isEmpty(split[1]))
                courseId = split[1].toString().replace("catelog=", "");
        } catch (Exception e) {
        }
        return courseId;
    }

    /**
     * The only helper that reads segment 2. A url with fewer than three segments throws inside the
     * try and returns "".
     */
    private String checkTitle(String url) {
        String courseId = "";
        try {
            if (!url.contains("key=")) {
                return "";
            }
            String[] split = url.split("&");
            for (String s : split) {
                System.out.println(s);
            }
            if (!StringUtils.isEmpty(split[2]))
                courseId = split[2].toString().replace("title=", "");
        } catch (Exception e) {
        }
        return courseId;
    }

    /**
     * Segment 1 with "codeImage=" stripped; mkds and xxlb both use it.
     */
    private String checkCodeImg(String url) {
        String courseId = "";
        try {
            if (!url.contains("key=")) {
                return "";
            }
            String[] split = url.split("&");
            for (String s : split) {
                System.out.println(s);
            }
            if (!StringUtils.isEmpty(split[1]))
                courseId = split[1].toString().replace("codeImage=", "");
        } catch (Exception e) {
        }
        return courseId;
    }

    /**
     * Segment 1 with "materialId=" stripped, for rgpgxq.
     */
    private String checkMaterialId(String url) {
        String courseId = "";
        try {
            if (!url.contains("key=")) {
                return "";
            }
            String[] split = url.split("&");
            for (String s : split) {
                System.out.println(s);
            }
            if (!StringUtils.isEmpty(split[1]))
                courseId = split[1].toString().replace("materialId=", "");
        } catch (Exception e) {
        }
        return courseId;
    }

    /**
     * Segment 1 with "questionId=" stripped; wtxq treats an empty result as a deleted question.
     */
    private String checkQuestionId(String url) {
        String courseId = "";
        try {
            if (!url.contains("key=")) {
                return "";
            }
            String[] split = url.split("&");
            for (String s : split) {
                System.out.println(s);
            }
            if (!StringUtils.isEmpty(split[1]))
                courseId = split[1].toString().replace("questionId=", "");
        } catch (Exception e) {
        }
        return courseId;
    }

    /**
     * Shows a centred confirm dialog with the given text. commitListener runs only from the commit
     * button, after the dialog is dismissed; cancel just dismisses it. The layout must contain
     * dialog_info, tv_commit and tv_cancel, or findViewById returns null and the following setText
     * or setOnClickListener call throws.
     */
    public static void inviteDialog(final Activity activity, String info, View.OnClickListener commitListener) {
        final Dialog showDialog = new Dialog(activity, R.style.theme_dialog);
        View viewDialog = LayoutInflater.from(activity).inflate(R.layout.team_invite_dialog, null);
        showDialog.setContentView(viewDialog);
        Window window = showDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(window.getAttributes());
        // A transparent window background lets only the inflated layout's own drawing show.
        showDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // show() runs before the text and listeners are set and before the size is fixed. The
        // later setAttributes call resizes the window that is already showing.
        showDialog.show();
        TextView dialog_info = (TextView) viewDialog.findViewById(R.id.dialog_info);
        dialog_info.setText(info);

        TextView tv_commit = (TextView) viewDialog.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is gone before the callback starts another screen
                // or throws.
                showDialog.dismiss();
                commitListener.onClick(v);
            }
        });
        TextView tv_cancel = (TextView) viewDialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog.dismiss();
            }
        });
        WindowManager.LayoutParams attributes = showDialog.getWindow().getAttributes();
        // Fixed pixel height and width, from the dis_162 and dis_297 dimension resources, replace
        // the window's default layout size.
        attributes.height = activity.getResources().getDimensionPixelOffset(R.dimen.dis_162);
        attributes.width = activity.getResources().getDimensionPixelOffset(R.dimen.dis_297);
        showDialog.getWindow().setAttributes(attributes);

    }
}
