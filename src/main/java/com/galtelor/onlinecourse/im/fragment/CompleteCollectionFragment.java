/*
 * Shows a course's collection of video groups, each with child videos, in a vertical RecyclerView
 * and routes taps on them to booking, live-room entry or playback. loadData fetches either a
 * time-limited list or a combined list depending on isFree, numbers each group and passes it to
 * setData, which owns showdestList and the single CollectionAdapter; addCourseList appends
 * promotion rows to that same list. A tap is decided by the row's course status: "0" flips the
 * booking flag and sends a request, "1" enters the live room, and "2" sends the same request and
 * then plays back or checks viewing rights, opening a purchase dialog when viewing is refused.
 * Each successful request reloads the list, and UI work is posted through the hosting Activity, so
 * mContext must be an Activity or the casts throw ClassCastException.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.netease.nimlib.sdk.NIMClient;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.adapter.CollectionAdapter;
import com.galtelor.onlinecourse.beans.CollectionChildBean;
import com.galtelor.onlinecourse.beans.CompleteCollectionBean;
import com.galtelor.onlinecourse.beans.CourseDescribeBean;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.course.util.ShareUtils;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.LiveCourseResultEntity;
import com.galtelor.onlinecourse.im.config.preference.UserPreferences;
import com.galtelor.onlinecourse.module_study.studytab.CourseUtil;
import com.galtelor.onlinecourse.module_study.studytab.model.HomeColumnLiveBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.result.GetBjyCompleteWithVipBean;
import com.galtelor.onlinecourse.result.GetBjyTimeLimitCourseBean;
import com.galtelor.onlinecourse.result.GetCheckBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.CalendarReminderUtils;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PhoneRightsUtils;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.vip.VipCenterActivity;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Instances get their mode, course details and course id only through the constructor.
 * courseDescribeBean is read by the click paths for the student code, room id, prices, subscribe
 * flag and VIP state, so it must be non-null before any row is tapped.
 */
public class CompleteCollectionFragment extends BaseFragment {
    private View view;
    private RecyclerView item_recview;
    private CollectionAdapter adapter;
    private List<CompleteCollectionBean> beanList;
    /**
     * Captured once when the fragment is constructed, so it reflects the cached user at that
     * moment. The playback configs read name and id from this field, while the live-room branches
     * re-read the cache into a local of the same name.
     */
    private final MemberBean currentUserInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
    /**
     * Running group number for the combined list. It is only incremented and never reset, so it
     * carries over across reloads for the life of this fragment; free-list loads use their own
     * local counter and leave it untouched.
     */
    int teamId = 0;
    /**
     * The list the adapter is bound to. The first setData call assigns it and later calls refill
     * it in place, and addPromotionData appends to it, so the adapter keeps one list instance.
     * addPromotionData reads its size, so it must not run before setData has assigned it.
     */
    private List<CompleteCollectionBean> showdestList;
    private CourseDescribeBean courseDescribeBean;
    /**
     * Refreshed from the system notification setting at every booking tap rather than cached, so a
     * user who turns notifications on after seeing the dialog gets through on the next tap.
     */
    private boolean notificationEnabled;
    private HomeColumnLiveBean shareBean;
    /**
     * Picks the list endpoint: true loads the time-limited list through getFreeCourse and false
     * loads the combined list through getCourseInfo. Both loadData and the reload after a booking
     * request read it.
     */
    private boolean isFree;
    /**
     * Host callback. The promotion-row tap checks it for null before calling onclick, but the
     * viewing-right path for group rows calls videoPlay on it directly, so the host must set it
     * before a priced group replay can be opened.
     */
    private onCLickListener lickListener;
    /**
     * Course id used to load the list, stored in every playback config and passed to the VIP
     * center.
     */
    private String courseId;

    public onCLickListener getLickListener() {
        return lickListener;
    }

    public void setLickListener(onCLickListener lickListener) {
        this.lickListener = lickListener;
    }

    /**
     * Stores the three inputs only; the view and the data are not touched until onCreateView and
     * loadData run.
     */
    public CompleteCollectionFragment(boolean isFree, CourseDescribeBean courseDescribeBean, String courseId) {
        this.isFree = isFree;
        this.courseDescribeBean = courseDescribeBean;
        this.courseId = courseId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in the field because initView looks up the RecyclerView from it, so
        // inflation has to happen before initView.
        view = inflater.inflate(R.layout.fragment_course_item_detail, container, false);
        initView();
        initListener();
        return view;
    }

    /**
     * Chooses the endpoint by isFree. Both branches reach setData only after the response arrives
     * on the main thread, so the list is empty until then.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (isFree) {
            getFreeCourse(courseId);
        } else {
            getCourseInfo(courseId);
        }
    }

    private void initView() {
        item_recview = view.findViewById(R.id.item_recview);
        // Vertical and not reversed, so groups appear top to bottom in list order and the numbers
        // assigned in the load methods follow screen position.
        item_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    private void initListener() {

    }

    /**
     * 构造数据
     */
    private void setData(List<CompleteCollectionBean> list) {
        // The adapter is built only on the first call, around the list passed then. Later calls
        // refill that same showdestList and only notify the existing adapter. The list is set
        // before posting to the UI thread so addPromotionData can append to it right away.
        if (showdestList == null) {
            showdestList = list;
        } else {
            showdestList.clear();
            showdestList.addAll(list);
        }
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first runnable to run builds the adapter and its click listener. Every
                // later call, including one after addPromotionData built the adapter, only
                // notifies, so the listener attached first stays for the fragment's life.
                if (adapter == null) {
                    // The adapter is built around showdestList itself, which is why setData and
                    // addPromotionData change that list in place and then only notify instead of
                    // building a new adapter.
                    adapter = new CollectionAdapter(showdestList);
                    adapter.setListener(new CollectionAdapter.onClickListener() {


                        //某个父条目上的视频解码点击
                        @Override
                        public void clickFather(CompleteCollectionBean led, TextView tv) {
                            // Promotion rows are checked before any course status, so a promotion
                            // tap goes to the host's onclick; with no listener set the tap does
                            // nothing.
                            if (led.isPromotion()) {
                                if (lickListener != null) {
                                    lickListener.onclick();
                                }
                            } else {
                                // Status "0" toggles the booking. The label and isPrepare are
                                // flipped locally before the request so the row changes at once;
                                // the request sends course id, video id, status and isBuckShee,
                                // and the reply message decides the toast.
                                if ("0".equals(led.getCourseStatus())) {
                                    if ("0".equals(led.getIsPrepare())) {
                                        // Booking is only allowed with notifications on. When they
                                        // are off the dialog opens and neither the label nor
                                        // isPrepare changes, so the user taps again after enabling
                                        // them. Cancelling a booking skips this check.
                                        notificationEnabled = HelpToolsUtil.isNotificationEnabled(mContext);
                                        if (!notificationEnabled) {
                                            noticeDialog();
                                        } else {
                                            // Example: isPrepare "0" with notifications on becomes
                                            // "1" and the label reads 已预约; the next tap takes the
                                            // branch below, sets "0" back and shows 立即预约. A value
                                            // other than "0" or "1" matches neither branch and the
                                            // tap does nothing.
                                            tv.setText("已预约");
                                            led.setIsPrepare("1");
                                            prepareCourse1(led);
                                        }
                                    } else if ("1".equals(led.getIsPrepare())) {
                                        tv.setText("立即预约");
                                        led.setIsPrepare("0");
                                        prepareCourse1(led);
                                    }
                                } else if ("1".equals(led.getCourseStatus())) {
                                    // Status "1" joins the live room with the course's student
                                    // code and the cached member name. The cache is read again
                                    // here instead of using the field captured at construction.
                                    MemberBean currentUserInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                                    LPJoinCodeEnterRoomModel model = new LPJoinCodeEnterRoomModel(courseDescribeBean.getStudentCode(), currentUserInfoBean.getMemberName());
                                    LiveSDKWithUI.enterRoom(mContext, model);
                                    // Reports the view with course type "12" right after starting
                                    // room entry; setPlanIsView ignores its result, so a failed
                                    // report does not block entry.
                                    setPlanIsView("12", led.getBjyVideoId());
                                    // Records an analytics event for each live-room entry from a
                                    // group row.
                                    StatService.onEvent(mContext, "BJYLive", "百家云直播");

                                } else if ("2".equals(led.getCourseStatus())) {
                                    // Status "2" sends the same request without touching
                                    // isPrepare; its success callback does the playback or the
                                    // viewing-right check, so nothing plays if the request fails.
                                    prepareCourse1(led);
                                }
                            }
                        }

                        //某个父条目上的子视频解码点击
                        @Override
                        public void clickChild(CollectionChildBean ch, TextView tv) {
                            // Same routing as clickFather for a child video, without the promotion
                            // check, and going through prepareCourse instead of prepareCourse1.
                            Log.i("testClick", ch.getVideoName());
                            if ("0".equals(ch.getCourseStatus())) {
                                if ("0".equals(ch.getIsPrepare())) {
                                    notificationEnabled = HelpToolsUtil.isNotificationEnabled(mContext);
                                    if (!notificationEnabled) {
                                        noticeDialog();
                                    } else {
                                        tv.setText("已预约");
                                        ch.setIsPrepare("1");
                                        prepareCourse(ch);
                                    }
                                } else if ("1".equals(ch.getIsPrepare())) {
                                    tv.setText("立即预约");
                                    ch.setIsPrepare("0");
                                    prepareCourse(ch);
                                }
                            } else if ("1".equals(ch.getCourseStatus())) {
                                MemberBean currentUserInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                                LPJoinCodeEnterRoomModel model = new LPJoinCodeEnterRoomModel(courseDescribeBean.getStudentCode(), currentUserInfoBean.getMemberName());
                                LiveSDKWithUI.enterRoom(mContext, model);
                                setPlanIsView("12", ch.getBjyVideoId());
                                StatService.onEvent(mContext, "BJYLive", "百家云直播");

                            } else if ("2".equals(ch.getCourseStatus())) {
                                prepareCourse(ch);

                            }
                        }

                        // These callbacks answer the adapter with null or false; their values are
                        // fixed and do not depend on the list.
                        @Override
                        public String selectId() {
                            return null;
                        }

                        @Override
                        public String getCourseName() {
                            return null;
                        }

                        @Override
                        public boolean showLL2() {
                            return false;
                        }

                        @Override
                        public String getCourseId() {
                            return null;
                        }
                    });
                    // Attached inside the UI-thread runnable after the listener is set, so the
                    // first bound rows already route taps to these handlers.
                    item_recview.setAdapter(adapter);

                } else {
                    // Covers reloads and later appends: showdestList was already changed in place
                    // before posting, and the whole data set is redrawn because group count and
                    // positions may have changed.
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 添加促销数据
     */

    private void addPromotionData(List<CourseUtil.DiscountsListBean> promotionBeans) {
        // Promotion numbers continue after the rows already in the list. Example: with four groups
        // in the list, two promotions get number and team id 4 and 5.
        int uniqueId = showdestList.size();
        for (CourseUtil.DiscountsListBean discountsListBean : promotionBeans) {
            // Each promotion row is a group with an empty child list and its list name as title;
            // the promotion flag is what separates it from a course group in setData's listener.
            CompleteCollectionBean p = new CompleteCollectionBean(uniqueId, discountsListBean.getListName(), new ArrayList<>());
            p.setNumber(uniqueId);
            p.setItems(new ArrayList<>());
            p.setTeamId(uniqueId);
            p.setTitle(discountsListBean.getListName());
            p.setPromotion(true);
            uniqueId++;
            // Appended to the adapter's own list, so the notify below shows them without
            // rebinding. A later setData clears the list and refills it with only the groups it
            // was given, so promotions must be added again after each reload.
            showdestList.add(p);
        }
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new CollectionAdapter(showdestList);
                    // This listener checks no promotion flag and logs the label name first; its
                    // status branches match the ones in setData.
                    adapter.setListener(new CollectionAdapter.onClickListener() {


                        //某个父条目上的视频解码点击
                        @Override
                        public void clickFather(CompleteCollectionBean led, TextView tv) {
                            Log.i("testClick", led.getLabelName());
                            if ("0".equals(led.getCourseStatus())) {
                                if ("0".equals(led.getIsPrepare())) {
                                    notificationEnabled = HelpToolsUtil.isNotificationEnabled(mContext);
                                    if (!notificationEnabled) {
                                        noticeDialog();
                                    } else {
                                        tv.setText("已预约");
                                        led.setIsPrepare("1");
                                        prepareCourse1(led);
                                    }
                                } else if ("1".equals(led.getIsPrepare())) {
                                    tv.setText("立即预约");
                                    led.setIsPrepare("0");
                                    prepareCourse1(led);
                                }
                            } else if ("1".equals(led.getCourseStatus())) {
                                MemberBean currentUserInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                                LPJoinCodeEnterRoomModel model = new LPJoinCodeEnterRoomModel(courseDescribeBean.getStudentCode(), currentUserInfoBean.getMemberName());
                                LiveSDKWithUI.enterRoom(mContext, model);
                                setPlanIsView("12", led.getBjyVideoId());
                                StatService.onEvent(mContext, "BJYLive", "百家云直播");

                            } else if ("2".equals(led.getCourseStatus())) {
                                prepareCourse1(led);
                            }
                        }

                        //某个父条目上的子视频解码点击
                        @Override
                        public void clickChild(CollectionChildBean ch, TextView tv) {
                            Log.i("testClick", ch.getVideoName());
                            if ("0".equals(ch.getCourseStatus())) {
                                if ("0".equals(ch.getIsPrepare())) {
                                    notificationEnabled = HelpToolsUtil.isNotificationEnabled(mContext);
                                    if (!notificationEnabled) {
                                        noticeDialog();
                                    } else {
                                        tv.setText("已预约");
                                        ch.setIsPrepare("1");
                                        prepareCourse(ch);
                                    }
                                } else if ("1".equals(ch.getIsPrepare())) {
                                    tv.setText("立即预约");
                                    ch.setIsPrepare("0");
                                    prepareCourse(ch);
                                }
                            } else if ("1".equals(ch.getCourseStatus())) {
                                MemberBean currentUserInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                                LPJoinCodeEnterRoomModel model = new LPJoinCodeEnterRoomModel(courseDescribeBean.getStudentCode(), currentUserInfoBean.getMemberName());
                                LiveSDKWithUI.enterRoom(mContext, model);
                                setPlanIsView("12", ch.getBjyVideoId());
                                StatService.onEvent(mContext, "BJYLive", "百家云直播");

                            } else if ("2".equals(ch.getCourseStatus())) {
                                prepareCourse(ch);
                            }
                        }

                        @Override
                        public String selectId() {
                            return null;
                        }

                        @Override
                        public String getCourseName() {
                            return null;
                        }

                        @Override
                        public boolean showLL2() {
                            return false;
                        }

                        @Override
                        public String getCourseId() {
                            return null;
                        }
                    });
                    item_recview.setAdapter(adapter);

                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 预约接口
     *
     * @param led
     */
    private void prepareCourse1(CompleteCollectionBean led) {
        // shareBean is reset before each booking request, for both group and child rows.
        shareBean = null;
        CoursePresenter coursePresenter = new CoursePresenter();
        // A new presenter per request; its callback does all follow-up steps. For status "2" rows
        // the request must succeed before any playback starts.
        coursePresenter.insertMemberCountVip(led.getCourseId(), led.getBjyVideoId(), led.getCourseStatus(),
                led.getIsBuckShee(), new DataRequestCallBack<LiveCourseResultEntity>() {

                    @Override
                    public void onSuccessful(LiveCourseResultEntity dataBean) {
                        // A group row with a price goes to the viewing-right check; an unpriced
                        // row opens the playback room directly with the course's room id and the
                        // row's token and session id.
                        if ("2".equals(led.getCourseStatus())) {
                            if (led.getVideoPrice() != null) {
                                authorityVerificationFather(led);
                            } else {
                                // The config takes the member name and id from the
                                // construction-time user field and the course id from this
                                // fragment; a playback failure only shows a toast.
                                PBRoomUI.enterPBRoom(mContext, courseDescribeBean.getRoomId(), led.getToken(), led.getSessionId(),
                                        new VideoPlayerConfig(
                                                false, false, true,
                                                currentUserInfoBean.getMemberName(),
                                                currentUserInfoBean.getMemberId(),
                                                courseId, led.getBjyVideoId()), new PBRoomUI.OnEnterPBRoomFailedListener() {
                                            @Override
                                            public void onEnterPBRoomFailed(String msg) {
                                                showToast("播放失败");
                                            }
                                        });
                                setPlanIsView("12", led.getBjyVideoId());
                                StatService.onEvent(mContext, "BJYReplay", "百家云回放");
                            }

                        }
                        // The reply message text picks the follow-up. An empty message or any
                        // other text skips straight to the reload.
                        if (!StringUtils.isEmpty(dataBean.getMsg())) {
                            if ("预约成功".equals(dataBean.getMsg())) {
                                // Without calendar permission a local broadcast with
                                // HomeTabActivity.HOME_BROAD_INTENT and extra type 2 is sent and a
                                // plain toast shown; with permission the booking is written to the
                                // calendar, which shows its own toast.
                                if (!PhoneRightsUtils.isGetCalendarRight((Activity) mContext)) {
                                    Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                                    intent.putExtra("type", 2);
                                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                                    showToast("预约成功");
                                } else {
                                    // Example: course name X and label Y give the content
                                    // 你预约的直播课程《X》即将开课 and the title 直播Y, with the row's beginTime
                                    // string passed on as given.
                                    writeCalendar("你预约的直播课程《" + courseDescribeBean.getCourseName() + "》即将开课", "直播" + led.getLabelName(), led.getBeginTime());
                                }
                            } else if ("取消预约".equals(dataBean.getMsg())) {
                                showToast("取消预约");
                            }
                        }
                        // The list is reloaded through the endpoint matching the fragment's mode.
                        // Because teamId is not reset, a paid reload continues its numbering.
                        if (isFree) {
                            getFreeCourse(courseId);
                        } else {
                            getCourseInfo(courseId);
                        }

                    }

                    @Override
                    public void onFailed(String msg) {
                        // Failure shows the message centred and does not reload the list.
                        ToastHelper.showToastCenterLong(mContext, msg);
                    }

                });


    }

    /**
     * 预约接口
     *
     * @param ch
     */
    private void prepareCourse(CollectionChildBean ch) {
        // Child counterpart of prepareCourse1: same request with the child's ids, same playback
        // choice, toasts and reload; only the calendar title uses the video name instead of the
        // label name.
        shareBean = null;
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.insertMemberCountVip(ch.getCourseId(), ch.getBjyVideoId(), ch.getCourseStatus(),
                ch.getIsBuckShee(), new DataRequestCallBack<LiveCourseResultEntity>() {

                    @Override
                    public void onSuccessful(LiveCourseResultEntity dataBean) {
                        if ("2".equals(ch.getCourseStatus())) {
                            // Priced child videos go to authorityVerificationChild, which opens
                            // playback itself rather than through the host listener.
                            if (ch.getVideoPrice() != null) {
                                /**单个子条目视频*/
                                authorityVerificationChild(ch);
                            } else {
                                PBRoomUI.enterPBRoom(mContext, courseDescribeBean.getRoomId(), ch.getToken(), ch.getSessionId(),
                                        new VideoPlayerConfig(
                                                false, false, true,
                                                currentUserInfoBean.getMemberName(),
                                                currentUserInfoBean.getMemberId(),
                                                courseId, ch.getBjyVideoId()), new PBRoomUI.OnEnterPBRoomFailedListener() {
                                            @Override
                                            public void onEnterPBRoomFailed(String msg) {
                                                showToast("播放失败");
                                            }
                                        });
                                setPlanIsView("12", ch.getBjyVideoId());
                                StatService.onEvent(mContext, "BJYReplay", "百家云回放");                      //百家云回放
                            }

                        }
                        if (!StringUtils.isEmpty(dataBean.getMsg())) {
                            if ("预约成功".equals(dataBean.getMsg())) {
                                if (!PhoneRightsUtils.isGetCalendarRight((Activity) mContext)) {
                                    Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                                    intent.putExtra("type", 2);
                                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                                    showToast("预约成功");
                                } else {
                                    writeCalendar("你预约的直播课程《" + courseDescribeBean.getCourseName() + "》即将开课", "直播" + ch.getVideoName(), ch.getBeginTime());
                                }
                            } else if ("取消预约".equals(dataBean.getMsg())) {
                                showToast("取消预约");
                            }
                        }
                        if (isFree) {
                            getFreeCourse(courseId);
                        } else {
                            getCourseInfo(courseId);
                        }

                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastHelper.showToastCenterLong(mContext, msg);
                    }

                });


    }

    /**
     * 鉴权接口 父条目
     */

    private void authorityVerificationFather(CompleteCollectionBean led) {
        // Asks the store service whether the user may view this group video, with type "2". The
        // call runs on a new thread and is observed on the main thread, so onNext can change
        // views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCheck("2", led.getBjyVideoId(), led.getCourseId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCheckBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests the single result the call produces; a subscriber that requests
                        // nothing receives no onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCheckBean> result) {
                        if (result.isSuccess()) {
                            // isView "0" opens the purchase dialog and "1" starts playback; any
                            // other value, or an unsuccessful result, does nothing.
                            String isView = result.getData().getIsView();
                            if ("0".equals(isView)) {
                                // Passes type "14", the row's video status, the whole course price
                                // and the video's own price; showNewBuyDialog combines the status
                                // with the course's isVip to pick the visible options.
                                showNewBuyDialog("14", led.getVideoStatus(), courseDescribeBean.getPrice(), led.getVideoPrice(), led.getBjyVideoId(), led.getVideoName());
                            } else if ("1".equals(isView)) {
                                // Group replays are handed to the host through videoPlay with the
                                // same arguments PBRoomUI.enterPBRoom takes, so the host decides
                                // how the room opens.
                                lickListener.videoPlay(courseDescribeBean.getRoomId(), led.getToken(), led.getSessionId(),
                                        new VideoPlayerConfig(
                                                false, false, true,
                                                currentUserInfoBean.getMemberName(),
                                                currentUserInfoBean.getMemberId(),
                                                courseId, led.getBjyVideoId()), new PBRoomUI.OnEnterPBRoomFailedListener() {
                                            @Override
                                            public void onEnterPBRoomFailed(String msg) {
                                                showToast("播放失败");
                                            }
                                        });
                                // The view report and analytics event follow the same pattern as
                                // the unpriced replay path.
                                setPlanIsView("12", led.getBjyVideoId());
                                StatService.onEvent(mContext, "BJYReplay", "百家云回放");                        //百家云回放
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 鉴权接口    子条目*/
    private void authorityVerificationChild(CollectionChildBean ch) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCheck("2", ch.getBjyVideoId(), ch.getCourseId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCheckBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCheckBean> result) {
                        if (result.isSuccess()) {
                            String isView = result.getData().getIsView();
                            if ("0".equals(isView)) {
                                showNewBuyDialog("14", ch.getVideoStatus(), courseDescribeBean.getPrice(), ch.getVideoPrice(), ch.getBjyVideoId(), ch.getVideoName());
                            } else if ("1".equals(isView)) {
                                // The child path opens the playback room directly instead of going
                                // through the host listener.
                                PBRoomUI.enterPBRoom(mContext, courseDescribeBean.getRoomId(), ch.getToken(), ch.getSessionId(),
                                        new VideoPlayerConfig(
                                                false, false, true,
                                                currentUserInfoBean.getMemberName(),
                                                currentUserInfoBean.getMemberId(),
                                                courseId, ch.getBjyVideoId()), new PBRoomUI.OnEnterPBRoomFailedListener() {
                                            @Override
                                            public void onEnterPBRoomFailed(String msg) {
                                                showToast("播放失败");
                                            }
                                        });
                                setPlanIsView("12", ch.getBjyVideoId());
                                StatService.onEvent(mContext, "BJYReplay", "百家云回放");                        //百家云回放
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 购买弹窗
     */

    private void showBuyDialog(String price, String bjyVideoId, String status) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.collection_buy_dialog, null);
                TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
                TextView buy_video = view.findViewById(R.id.buy_video);
                TextView buy_completion = view.findViewById(R.id.buy_completion);
                buy_completion.setText("花费￥" + courseDescribeBean.getPrice() + "购买专栏");
                RelativeLayout rl_subscribe = view.findViewById(R.id.rl_subscribe);
                TextView subscribe_txt = view.findViewById(R.id.subscribe_txt);
                if ("0".equals(courseDescribeBean.getSubscribe())) {
                    subscribe_txt.setText("免费订阅");
                } else {
                    subscribe_txt.setText("取消订阅");
                }
                rl_subscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                                .onInsertSubscribe(courseId)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<BaseHttpResult>() {
                                    @Override
                                    public void onSubscribe(Subscription s) {
                                        s.request(1);
                                    }

                                    @Override
                                    public void onNext(BaseHttpResult result) {
                                        if (result.isSuccess()) {
                                            if ("0".equals(courseDescribeBean.getSubscribe())) {
                                                showToast("订阅成功");
                                                subscribe_txt.setText("取消订阅");
                                                courseDescribeBean.setSubscribe("1");
                                            } else {
                                                subscribe_txt.setText("免费订阅");
                                                showToast("取消订阅");
                                                courseDescribeBean.setSubscribe("0");
                                            }
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                    }
                });
                view.findViewById(R.id.rl_buyCompletion).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaymentOrderActivity.start(mContext, "12", courseId, courseDescribeBean.getPrice(), courseDescribeBean.getCourseName());
                        dialog.dismiss();
                    }
                });
                buy_video.setText("花费￥" + price + "购买视频");
                if ("2".equals(status)) {
                    view.findViewById(R.id.rl_buyVideo).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.rl_buyVideo).setOnClickListener(view1 -> {
                        PaymentOrderActivity.start(mContext, "14", bjyVideoId, price, "购买专栏子视频");
                        dialog.dismiss();
                    });
                }
                view.findViewById(R.id.Rl_buyVip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipCenterActivity.start(mContext, "2", courseId);
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.Rl_invite).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String memberId = ACacheDataUtil.getInstance().getMemberId();
                        String phoneNum = ACacheDataUtil.getInstance().getPhoneNum();
                        BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.INVITE_BASE_URL + "?oldUserId=" + memberId + "&oldPhoneNum=" + phoneNum);
                        dialog.dismiss();
                    }
                });
                tv_dismiss.setOnClickListener(view1 -> dialog.dismiss());
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });
    }

    /**
     * Centred dialog for a booking tried with notifications off. The positive button calls
     * HelpToolsUtil.openPush and closes; the negative button only closes. Neither changes any
     * booking state.
     */
    private void noticeDialog() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the posted runnable runs.
                Dialog dialog = new Dialog(requireActivity());
                View view = LayoutInflater.from(requireActivity()).inflate(R.layout.notice_dialog, null);
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setAttributes(window.getAttributes());
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                view.findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确定打开权限
                        HelpToolsUtil.openPush((Activity) mContext);
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.negative).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    private void dialogShow() {
        if (this.isAdded()) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Dialog dialog = new Dialog(requireActivity());
                    View view = LayoutInflater.from(requireActivity()).inflate(R.layout.special_column_dialog, null);
                    TextView dismiss = view.findViewById(R.id.tv_dismiss);
                    View watch_vip = view.findViewById(R.id.watch_vip);
                    View watch_free = view.findViewById(R.id.watch_free);
                    watch_vip.setVisibility(View.GONE);
                    view.findViewById(R.id.line).setVisibility(View.GONE);
                    watch_free.setOnClickListener(view1 -> {
                        if (shareBean != null) {
                            ShareUtils.showShareDialog((Activity) mContext, shareBean.getCourseName(), NetFunctionIdUtil.BASE_URL + "files/help/register.html?courseId=" + shareBean.getBjyCourseId() + "&&videoId=" + shareBean.getBjyVideoId()
                                    + "&memberId=" + ACacheDataUtil.getInstance().getMemberId());

                        }

                    });
                    dismiss.setOnClickListener(view1 -> dialog.dismiss());
                    dialog.setContentView(view);
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(layoutParams);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
            });
        }
    }

    /**
     * 限时免费合集
     *
     * @param courseId
     */
    private void getFreeCourse(String courseId) {
        // Loads the time-limited list. Numbers restart at 0 on every call, so three groups become
        // 0, 1, 2 on each reload, independent of teamId.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetBjyTimeLimitCourse(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetBjyTimeLimitCourseBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetBjyTimeLimitCourseBean> result) {
                        if (result.isSuccess()) {
                            List<CompleteCollectionBean> list = result.getData().getVideoList();
                            int uniqueId = 0;
                            for (CompleteCollectionBean led : list) {
                                led.setNumber(uniqueId);
                                // The adapter is given each group's videoList as its items and its
                                // labelName as its title before display.
                                led.setItems(led.getVideoList());
                                led.setTeamId(uniqueId);
                                led.setTitle(led.getLabelName());
                                uniqueId++;
                            }
                            // Runs on the main thread here; setData still posts its adapter work
                            // as a separate runnable.
                            setData(list);

                        }

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setToggleNotification(boolean checkState) {
        try {
            setNotificationToggle(checkState);
            NIMClient.toggleNotification(checkState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新设置项
     */
    private void setNotificationToggle(boolean on) {
        // 保存设置的选项
        UserPreferences.setNotificationToggle(on);
    }

    /**
     * 组合包接口
     */
    private void getCourseInfo(String courseId) {
        // Loads the combined list. Unlike the free load, numbering uses the teamId field, so it
        // keeps counting between calls.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetBjyCompleteWithVip(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetBjyCompleteWithVipBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetBjyCompleteWithVipBean> result) {
                        if (result.isSuccess()) {
                            // On the first load beanList and showdestList are the same list
                            // object; later loads assign a new object to beanList while
                            // showdestList keeps the first one and is refilled from it.
                            beanList = result.getData().getVideoList();
                            for (CompleteCollectionBean obj : beanList) {
                                // Example: a first load of three groups numbers them 0, 1, 2 and
                                // leaves teamId at 3; the reload after a booking numbers the same
                                // three groups 3, 4, 5.
                                obj.setNumber(teamId);
                                obj.setItems(obj.getVideoList());
                                obj.setTeamId(teamId);
                                obj.setTitle(obj.getLabelName());
                                teamId++;
                            }
                            setData(beanList);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Entry point for the host to add promotion rows. It must come after the first load has
     * reached setData, and again after every reload, since setData keeps only the rows it is
     * given.
     */
    public void addCourseList(List<CourseUtil.DiscountsListBean> promotionBeans) {
        addPromotionData(promotionBeans);
    }

    /**
     * Callbacks the host provides: onclick for promotion-row taps and videoPlay for priced group
     * replays the server allows.
     */
    public interface onCLickListener {
        void onclick();

        void videoPlay(String roomId, String token, String sessionId, VideoPlayerConfig config,
                       PBRoomUI.OnEnterPBRoomFailedListener pbRoomFailedListener);
    }

    /**
     * 写入日历
     */
    private void writeCalendar(String content, String title, String startTime) {
        // Writes the event, then posts the confirmation toast, which says the booking was added to
        // the calendar, after addCalendarEvent returns.
        CalendarReminderUtils.addCalendarEvent(mContext, content, title, startTime);
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToastCenterLong(mContext, "预约成功，已将事项添加至日历中");
            }
        });
    }

    /**
     * Posts a short toast so it can be called from network callbacks; any throwable from building
     * or showing it is printed and not rethrown.
     */
    protected void showToast(final String message) {
        ((Activity) mContext).runOnUiThread(() -> {
            try {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Bottom purchase dialog. type picks the single-item label and the single-item order type,
     * status and the course's isVip pick hidden options, price is the whole course price, and
     * videoPrice, videoId and videoName describe the single item.
     */
    private void showNewBuyDialog(final String type, String status, String price, String videoPrice, String videoId, String videoName) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.collection_buy_dialog, null);
                TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
                TextView buy_completion = view.findViewById(R.id.buy_completion);
                TextView buy_video = view.findViewById(R.id.buy_video);
                TextView tv_underSubscribe = view.findViewById(R.id.tv_underSubscribe);
                tv_underSubscribe.setText("直播课程、预约提醒、限时免费");
                TextView tv_underCompletion = view.findViewById(R.id.tv_underCompletion);
                tv_underCompletion.setText("直播课程、直播回放、预约提醒、长期有效、反复观看");
                TextView tv_underVip = view.findViewById(R.id.tv_underVip);
                tv_underVip.setText("直播课程、预约提醒、直播回放、VIP期间免费看、反复观看、VIP特权");
                RelativeLayout rl_subscribe = view.findViewById(R.id.rl_subscribe);
                RelativeLayout rl_buyCompletion = view.findViewById(R.id.rl_buyCompletion);
                RelativeLayout rl_buyVideo = view.findViewById(R.id.rl_buyVideo);
                RelativeLayout Rl_buyVip = view.findViewById(R.id.Rl_buyVip);
                RelativeLayout Rl_invite = view.findViewById(R.id.Rl_invite);
                TextView subscribe_txt1 = view.findViewById(R.id.subscribe_txt);
                // Reflects the subscribe flag when the dialog opens: "0" shows 免费订阅, any other
                // value shows 取消订阅.
                if ("0".equals(courseDescribeBean.getSubscribe())) {
                    subscribe_txt1.setText("免费订阅");
                } else {
                    subscribe_txt1.setText("取消订阅");
                }
                buy_completion.setText("花费￥" + price + "购买当前课程");
                // Only the single-item label depends on type; for any other type the layout's
                // default text stays.
                if ("14".equals(type)) {
                    buy_video.setText("花费￥" + videoPrice + "购买选中的该集视频");
                } else if ("21".equals(type)) {
                    buy_video.setText("花费￥" + videoPrice + "购买选中的单个文档");
                } else if ("22".equals(type)) {
                    buy_video.setText("花费￥" + videoPrice + "购买选中的单个作业");
                }
                rl_subscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One endpoint toggles the subscription. On success the local flag and
                        // label are flipped to match and the dialog closes; a flag other than "0"
                        // or "1" changes nothing locally but the dialog still closes.
                        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                                .onInsertSubscribe(courseDescribeBean.getBjyCourseId())
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<BaseHttpResult>() {
                                    @Override
                                    public void onSubscribe(Subscription s) {
                                        s.request(1);
                                    }

                                    @Override
                                    public void onNext(BaseHttpResult result) {
                                        if (result.isSuccess()) {
                                            if ("0".equals(courseDescribeBean.getSubscribe())) {
                                                courseDescribeBean.setSubscribe("1");
                                                subscribe_txt1.setText("取消订阅");
                                                ToastHelper.showToast(mContext, "成功订阅");
                                            } else if ("1".equals(courseDescribeBean.getSubscribe())) {
                                                courseDescribeBean.setSubscribe("0");
                                                subscribe_txt1.setText("免费订阅");
                                                ToastHelper.showToast(mContext, "取消订阅");
                                            }
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                });

                // isVip "1" or "2" keeps every option except single video, hidden for type "12"
                // and for status "2" or "5". isVip "3" and "4" hide sets chosen by type and
                // status; any other isVip value hides nothing.
                if (!"1".equals(courseDescribeBean.getIsVip()) && !"2".equals(courseDescribeBean.getIsVip())) {
                    // Example: isVip "3", type "14", status "4" hides the VIP and invite options
                    // with their captions, leaving subscribe, whole course and single video;
                    // status "5" also hides single video and the whole-course caption.
                    if ("3".equals(courseDescribeBean.getIsVip())) {
                        if ("12".equals(type)) {
                            rl_buyVideo.setVisibility(View.GONE);
                            Rl_buyVip.setVisibility(View.GONE);
                            Rl_invite.setVisibility(View.GONE);
                            view.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                            view.findViewById(R.id.underItem).setVisibility(View.GONE);
                            view.findViewById(R.id.underVip).setVisibility(View.GONE);
                        } else {
                            if ("4".equals(status)) {
                                Rl_buyVip.setVisibility(View.GONE);
                                Rl_invite.setVisibility(View.GONE);
                                view.findViewById(R.id.underItem).setVisibility(View.GONE);
                                view.findViewById(R.id.underVip).setVisibility(View.GONE);
                            } else if ("5".equals(status)) {
                                rl_buyVideo.setVisibility(View.GONE);
                                Rl_buyVip.setVisibility(View.GONE);
                                Rl_invite.setVisibility(View.GONE);
                                view.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                                view.findViewById(R.id.underItem).setVisibility(View.GONE);
                                view.findViewById(R.id.underVip).setVisibility(View.GONE);
                            }
                        }
                    } else if ("4".equals(courseDescribeBean.getIsVip())) {
                        if ("12".equals(type)) {
                            rl_buyVideo.setVisibility(View.GONE);
                            rl_buyCompletion.setVisibility(View.GONE);
                            view.findViewById(R.id.underItem).setVisibility(View.GONE);
                            view.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                        } else {
                            if ("4".equals(status)) {
                                rl_buyCompletion.setVisibility(View.GONE);
                                view.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                            } else if ("5".equals(status)) {
                                rl_buyVideo.setVisibility(View.GONE);
                                rl_buyCompletion.setVisibility(View.GONE);
                                view.findViewById(R.id.underItem).setVisibility(View.GONE);
                                view.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    if ("12".equals(type)) {
                        rl_buyVideo.setVisibility(View.GONE);
                        view.findViewById(R.id.underItem).setVisibility(View.GONE);
                    } else {
                        if ("2".equals(status) || "5".equals(status)) {
                            rl_buyVideo.setVisibility(View.GONE);
                            view.findViewById(R.id.underItem).setVisibility(View.GONE);
                        } else if ("4".equals(status)) {
                            rl_buyVideo.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The whole-course purchase always uses type "12" with the course's id, price and
                // name, whatever type the dialog was opened with.
                rl_buyCompletion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaymentOrderActivity.start(mContext, "12", courseDescribeBean.getBjyCourseId(), courseDescribeBean.getPrice(), courseDescribeBean.getCourseName());
                        dialog.dismiss();
                    }
                });
                rl_buyVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The single-item purchase passes the dialog's own type, so a type "14"
                        // dialog opens a type "14" order for that video.
                        PaymentOrderActivity.start(mContext, type, videoId, videoPrice, videoName);
                        dialog.dismiss();
                    }
                });
                Rl_buyVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // VIP center opens with "2" and this fragment's courseId.
                        VipCenterActivity.start(mContext, "2", courseId);
                        dialog.dismiss();
                    }
                });
                Rl_invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The invite page URL carries the cached member id and phone number as the
                        // two query values.
                        String memberId = ACacheDataUtil.getInstance().getMemberId();
                        String phoneNum = ACacheDataUtil.getInstance().getPhoneNum();
                        BaseWebviewActivity.startWebView(mContext, NetFunctionIdUtil.INVITE_BASE_URL + "?oldUserId=" + memberId + "&oldPhoneNum=" + phoneNum);
                        dialog.dismiss();
                    }
                });
                tv_dismiss.setOnClickListener(view1 -> dialog.dismiss());
                dialog.setContentView(view);
                // Bottom-aligned, full-width window with no decor padding and a transparent
                // background, so the layout's own shape shows.
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });
    }

    /**
     * Reports that a video was viewed, with courseType and videoId as the two parameters. Both
     * callbacks are empty, so the outcome never reaches the user or changes any state.
     */
    private void setPlanIsView(String courseType, String bjyVideoId) {
        // Capacity 2 matches the two entries put below.
        Map<String, Object> params = new HashMap<>(2);
        params.put("courseType", courseType);
        params.put("videoId", bjyVideoId);
        NetRequestHelper.request(params, NetFunctionIdUtil.PLAN_IS_VIEW, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailed(Object data) {

            }
        });
    }
}
