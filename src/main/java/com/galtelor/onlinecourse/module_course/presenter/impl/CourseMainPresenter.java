/*
 * Drives a course detail screen: it loads the course from the network, fills the header views,
 * builds the tabbed list fragments and switches among player presenters as the user picks lessons.
 * After initData(courseId, courseType, specRouteId), getCourseInfo's success handler runs setView
 * and initFragment on the UI thread. The lesson-list callbacks then send clicks through videoCLick
 * to playVideo, booking, upgrade or unlock requests. The current player sits in controlPresenter,
 * and view actions and lifecycle calls reach it only when it is non-null. UploadTimeHandler times
 * watching; it restarts on each lesson switch and flushes in destroy.
 */
package com.galtelor.onlinecourse.module_course.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.beans.UpgradeContent;
import com.galtelor.onlinecourse.beans.UpgradeServiceBean;
import com.galtelor.onlinecourse.beans.UpgradeTitle;
import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.bjy.fragment.MaterialListFragment;
import com.galtelor.onlinecourse.bjy.fragment.TaskListFragment;
import com.galtelor.onlinecourse.bjy.fragment.VideoListFragment;
import com.galtelor.onlinecourse.bjy.presenter.BjyPresenter;
import com.galtelor.onlinecourse.collection.CourseCommentFragment;
import com.galtelor.onlinecourse.collection.fragment.CollectionCommentFragment;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.LiveCourseResultEntity;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.module_course.FollowOfficialAccountDialog;
import com.galtelor.onlinecourse.module_course.LiveActivity;
import com.galtelor.onlinecourse.module_course.adapter.BjyChatListAdapter;
import com.galtelor.onlinecourse.module_course.fragment.ByjChatListFragment;
import com.galtelor.onlinecourse.module_course.presenter.ICourseDetailPresenter;
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.question.widget.SoftKeyBoardListener;
import com.galtelor.onlinecourse.result.GetCurrDetailsBean;
import com.galtelor.onlinecourse.result.InsertStoreShoppingBean;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.CalendarReminderUtils;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.PhoneRightsUtils;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Composes a player presenter instead of playing media itself; reference, iCourseDetailView and
 * showTag are used unqualified without being declared here, so they come from
 * BaseCourseDetailPresenter, and reference.get() is cast to Activity and FragmentActivity
 * throughout.
 */
public class CourseMainPresenter extends BaseCourseDetailPresenter {
    /**
     * The one player presenter held at a time; each playVideo branch destroys it when its class
     * differs from the one the lesson needs and then creates the right one, so an instance of the
     * matching class is reused across lessons.
     */
    private ICourseDetailPresenter controlPresenter;

    /**
     * courseId, courseType and specRouteId stay null until initData(String, String, String) sets
     * them, and setView, initFragment and updateRecord read courseType, so that call must come
     * before the load completes.
     */
    private String courseId;
    private String courseType;
    private String specRouteId;

    /**
     * Filled from fragmentMap's keys in initFragment and turned into the titles array, which maps
     * pager positions and tab positions back to fragments.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * Keys are the tab titles and insertion order is the tab order, which is why a LinkedHashMap
     * is used: the list tab goes in first and the comment tab last.
     */
    protected LinkedHashMap<String, Fragment> fragmentMap = new LinkedHashMap<>();

    /**
     * Set only when the course type gets the lesson-list tab (not for types "16" or "3"), so
     * callers that touch it check for null first.
     */
    private VideoListFragment videoListFragment;
    private String[] titles;
    /**
     * currDetailsInfo and descInfo hold the latest successful response; a non-null descInfo shows
     * the upgrade card and supplies the ids that getUpgradeService sends.
     */
    NewCourseBean.CurrDetailsInfo currDetailsInfo;
    NewCourseBean.DescInfo descInfo;

    //查看时长上传
    private UploadTimeHandler timeHandler;
    /**
     * When startLiveStatus is non-empty, each successful load enters a live room using studentCode
     * as the join code.
     */
    private String studentCode;
    private String startLiveStatus;
    /**
     * Passed to VideoListFragment to pick a lesson to resume; playingId is the lesson whose
     * progress updateRecord reports, and an empty value means there is nothing to report.
     */
    private String continuePlayVideoId = "";
    private String playingId = "";

    private NewCourseBean courseBean = new NewCourseBean();
    /**
     * Replaced by the response's list on load, with the upgrade lessons from descVideoTimeInfo
     * appended at its end.
     */
    List<NewCourseBean.VideoInfo> videoTimeInfo = new ArrayList<>();
    List<NewCourseBean.VideoInfo> descVideoTimeInfo = new ArrayList<>();

    /**
     * Set by updateRecord from courseType: "2" for type "1" and "5" for type "12"; other types
     * leave the previous value.
     */
    private String liveStatus;
    private NewCourseBean.VideoInfo videoInfoEntity;

    /**
     * chatListFragment is created in initFragment, so the chat toggle wired in playVideo can rely
     * on it; showChat is the toggle state for the chat list.
     */
    private ByjChatListFragment chatListFragment;
    private boolean showChat = true;
    /**
     * chatConsumer replaces the chat list from a batch of playback messages and is handed to
     * BjyPlayBackPresenter; livechatObserver appends a single live message.
     */
    private Consumer chatConsumer;
    private Consumer livechatObserver;
    /**
     * Filled by getUnlockData from the locked-course response and passed together to showUnlock.
     */
    private List<ScheduleCardBean.dataList> unLockList = new ArrayList<>();
    private String price = "";
    private String unlockDesc = "";
    private String productName = "";


    /**
     * Stores the launch values, then registers a keyboard listener on the host activity; the cast
     * means the context must be an Activity.
     */
    public CourseMainPresenter(Context mContext, ICourseDetailView iCourseDetailView, String studentCode,
                               String startLiveStatus, String continuePlayVideoId) {
        super(mContext, iCourseDetailView);
        this.studentCode = studentCode;
        this.startLiveStatus = startLiveStatus;
        this.continuePlayVideoId = continuePlayVideoId;

        initData();

        // The hide callback resets the reply target so that a reply started and then abandoned
        // does not carry over into the next comment.
        SoftKeyBoardListener.setListener((Activity) reference.get(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                System.out.println(123123);
            }

            @Override
            public void keyBoardHide(int height) {
                System.out.println(22123);
                // 软键盘关闭，如果editext未修改，则回归最开始状态；如果已经修改，则不改变状态
                if (StringUtil.isEmpty(iCourseDetailView.getCommentEdit().getText().toString())) {
                    // With fatherReplyId empty and commentId1 back at "0", the next pushComment is
                    // sent as a top-level comment.
                    fatherReplyId = "";
                    commentId1 = "0";
                    commentName1 = "";
                    iCourseDetailView.getCommentEdit().setHint("发表评论");
                }
            }
        });
    }

    @Override
    public void action() {

    }

    @Override
    public void showUpgrade() {
        super.showUpgrade();
        getUpgradeService();
    }

    public void initData() {

    }

    @Override
    public void initData(String courseId, String courseType, String specRouteId) {
        this.courseId = courseId;
        this.courseType = courseType;
        this.specRouteId = specRouteId;
        getCourseInfo();
    }

    /**
     * 线上、线下课程接口
     */
    private void getCourseInfo() {
        ((Activity) reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 更新UI的代码
                DialogMaker.showProgressDialog(reference.get(), "加载中");
            }
        });

        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCurrDetails(courseId, courseType, specRouteId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCurrDetailsBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams subscriber gets nothing until it requests; asking for
                        // one item is enough because the call yields a single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCurrDetailsBean> result) {
                        // Dismissed before the success check so that the dialog closes on
                        // server-side failures as well.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            currDetailsInfo = result.getData().getCurrDetailsInfo();
                            descInfo = result.getData().getDescInfo();
                            videoTimeInfo = result.getData().getVideoTimeInfo();
                            descVideoTimeInfo = result.getData().getDescVideoTimeInfo();
                            // Upgrade lessons are flagged so that videoCLick sends them to the
                            // upgrade service instead of a player; for example 3 ordinary and 2
                            // upgrade lessons give 5 entries, the last 2 flagged.
                            if (descVideoTimeInfo != null && descVideoTimeInfo.size() > 0) {
                                for (NewCourseBean.VideoInfo bean : descVideoTimeInfo) {
                                    bean.setUpgrade(true);
                                }
                                videoTimeInfo.addAll(descVideoTimeInfo);
                            }
                            // Chat is shown only when some lesson has isOver "0" and the first
                            // lesson's type is "12"; for lessons [type "12", isOver "1"] and [type
                            // "1", isOver "0"] the result is true, and if every isOver is "1" it
                            // is false.
                            boolean showChat = false;
                            if (videoTimeInfo.size() > 0) {
                                // 存在未结束的课时，才按第一个课时是否为直播课决定
                                boolean hasNotOver = false;
                                for (NewCourseBean.VideoInfo infoEntity : videoTimeInfo) {
                                    if ("0".equals(infoEntity.getIsOver())) {
                                        hasNotOver = true;
                                        break;
                                    }
                                }
                                if (hasNotOver) {
                                    showChat = videoTimeInfo.get(0).getCourseType().equals("12");
                                }
                            }
                            // Copied into an effectively final local so that the anonymous
                            // Runnable can capture it.
                            boolean finalShowChat = showChat;
                            ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 更新UI的代码
                                    setView();
                                    initFragment(finalShowChat);
                                    iCourseDetailView.setCourseBean(currDetailsInfo);
                                }
                            });

                            // Enters the live room right after the details load, by join code and
                            // the cached member's name; this happens on every successful load
                            // while startLiveStatus is non-empty, reloads included.
                            if (!TextUtils.isEmpty(startLiveStatus)) {
                                MemberBean userInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                                LPJoinCodeEnterRoomModel enterRoomModel = new LPJoinCodeEnterRoomModel(studentCode, userInfoBean.getMemberName());
                                LiveSDKWithUI.enterRoom(reference.get(), enterRoomModel);
                                StatService.onEvent(reference.get(), "BJYLive", "百家云直播");
                            }
                        } else {
                            ToastHelper.showToastCenterLong(reference.get(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToastCenterLong(reference.get(), t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Titles the page by courseType ("16" gets the material-details title), hides the description
     * when it is empty, and shows the upgrade card only when descInfo exists.
     */
    private void setView() {
        if (courseType.equals("16")) {
            iCourseDetailView.getTitleView().setText("资料详情");
        } else {
            iCourseDetailView.getTitleView().setText("视频课程");
        }
        if (currDetailsInfo != null) {
            iCourseDetailView.getCourseName().setText(currDetailsInfo.getCourseName());
            if (StringUtil.isEmpty(currDetailsInfo.getCourseAttr())) {
                iCourseDetailView.getCourseDesc().setVisibility(View.GONE);
            } else {
                iCourseDetailView.getCourseDesc().setText(currDetailsInfo.getCourseAttr());
                iCourseDetailView.getCourseDesc().setVisibility(View.VISIBLE);
            }

            // skipMemoryCache(true) keeps Glide from answering the cover from its memory cache; it
            // is loaded through the application context rather than the activity.
            Glide.with(OnlineCourseApplication.getApplication()).asBitmap()
                    .load(currDetailsInfo.getImageUrl())
                    .skipMemoryCache(true)
                    .into(iCourseDetailView.getCourseImg());
        }
        if (descInfo != null) {
            iCourseDetailView.getUpgradeCard().setVisibility(View.VISIBLE);
            iCourseDetailView.getUpgradeDesc().setText(descInfo.getUpgradeDesc());
        } else {
            iCourseDetailView.getUpgradeCard().setVisibility(View.GONE);
        }
    }

    /**
     * Picks and drives a player for one lesson by its type and state; nothing happens without a
     * fragment manager. Types "1" and "13" behave alike except that "13" also counts a play:
     * isOver "1" uses the native player with the saved position, otherwise the token-based player
     * with its end time. Type "12" with status "1" goes live and with status "2" plays back;
     * status "0" does nothing here.
     */
    private void playVideo(NewCourseBean.VideoInfo info) {
        if (iCourseDetailView.getFManager() == null) return;
        if ("1".equals(info.getCourseType())) {
            if (info.getIsOver() != null && info.getIsOver().equals("1")) {
                // Replacing only on a class mismatch keeps one player alive when consecutive
                // lessons need the same kind, and destroys the old one before a different kind
                // takes over the same views.
                if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                    controlPresenter.destroy();
                    controlPresenter = null;
                }
                if (controlPresenter == null) {
                    controlPresenter = new NativePlayerPresenter(reference.get(), iCourseDetailView);
                }
                ((NativePlayerPresenter) controlPresenter).playVideo(courseId, courseType, info.getBjyVideoId(), info.getPresentTime(), info.getVideoId());
            } else {
                if (controlPresenter != null && !(controlPresenter instanceof BjyPlayPresenter)) {
                    controlPresenter.destroy();
                    controlPresenter = null;
                }
                if (controlPresenter == null) {
                    controlPresenter = new BjyPlayPresenter(reference.get(), iCourseDetailView);
                }
                ((BjyPlayPresenter) controlPresenter).playVideo(info.getBjyVideoId(), info.getToken(), info.getEndTime());
            }
            // action() comes after the playVideo or setRoomInfo call in every branch of this
            // method, so the player already has its source when it starts.
            controlPresenter.action();
        } else if ("13".equals(info.getCourseType())) {
            //更新播放次数
            addPlayVideoCount(courseId, info.getVideoId());
            if (info.getIsOver() != null && info.getIsOver().equals("1")) {
                if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                    controlPresenter.destroy();
                    controlPresenter = null;
                }
                if (controlPresenter == null) {
                    controlPresenter = new NativePlayerPresenter(reference.get(), iCourseDetailView);
                }
                ((NativePlayerPresenter) controlPresenter).playVideo(courseId, courseType, info.getBjyVideoId(), info.getPresentTime(), info.getVideoId());
            } else {
                if (controlPresenter != null && !(controlPresenter instanceof BjyPlayPresenter)) {
                    controlPresenter.destroy();
                    controlPresenter = null;
                }
                if (controlPresenter == null) {
                    controlPresenter = new BjyPlayPresenter(reference.get(), iCourseDetailView);
                }
                ((BjyPlayPresenter) controlPresenter).playVideo(info.getBjyVideoId(), info.getToken(), info.getEndTime());
            }
            controlPresenter.action();
        } else if ("12".equals(info.getCourseType())) {
            //0未开课，1正在播放，2回放
            if ("1".equals(info.getCourseStatus())) {
                // The current player is destroyed and the field is cleared, so a later playback
                // creates a new instance.
                if (controlPresenter != null) {
                    controlPresenter.destroy();
                    controlPresenter = null;
                }
                // A live lesson without a room id ends here with no player at all, since the
                // previous one was already destroyed above.
                if (info.getRoomId() == null || TextUtils.isEmpty(info.getRoomId())) {
                    return;
                }
                startBJYLive(info);
            } else if ("2".equals(info.getCourseStatus())) {
                if (info.getIsOver() != null && info.getIsOver().equals("1")) {
                    if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter == null) {
                        controlPresenter = new NativePlayerPresenter(reference.get(), iCourseDetailView);
                    }
                    ((NativePlayerPresenter) controlPresenter).playVideo(courseId, courseType, info.getBjyVideoId(), info.getPresentTime(), info.getVideoId());
                } else {
                    if (controlPresenter != null && !(controlPresenter instanceof BjyPlayBackPresenter)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter == null) {
                        controlPresenter = new BjyPlayBackPresenter(reference.get(), iCourseDetailView);
                    }
                    ((BjyPlayBackPresenter) controlPresenter).setChatConsumer(chatConsumer);
                    ((BjyPlayBackPresenter) controlPresenter).setRoomInfo(info.getRoomId(),
                            info.getSessionId(),
                            info.getToken());
                }
                controlPresenter.action();

                // Re-registered on each playback start; a click flips the showChat field, tells
                // the chat fragment, and swaps the icon between the show and dismiss drawables.
                iCourseDetailView.getShowChatImg().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showChat = !showChat;
                        chatListFragment.showList(showChat);
                        if (showChat) {
                            iCourseDetailView.getShowChatImg().setBackgroundResource(R.drawable.byj_playback_showchat);
                        } else {
                            iCourseDetailView.getShowChatImg().setBackgroundResource(R.drawable.byj_playback_dismisschat);
                        }
                    }
                });
            }
        }
    }

    /**
     * Records a live study entry, then fetches a sign for the room; only a non-empty sign opens
     * LiveActivity, and a failure just shows the message.
     */
    private void startBJYLive(NewCourseBean.VideoInfo bean) {
        new CoursePresenter().addLiveStudyRecord(bean.getRoomId(), courseId, courseType);
        BjyPresenter bjyPresenter = new BjyPresenter();
        bjyPresenter.getBjySign(bean.getRoomId(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String bjySign) {
                if (!TextUtils.isEmpty(bjySign)) {
                    MemberBean userInfoBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                    String imageUrl = "https://files.example/default/avatar.png";
                    // The cached member's avatar is used when present; otherwise the built-in
                    // default address is kept.
                    if (!TextUtils.isEmpty(userInfoBean.getImageUrl())) {
                        imageUrl = userInfoBean.getImageUrl();
                    }
                    // The room id must be a decimal number because it is parsed to a long for the
                    // enter-room model, and the user is always entered as a student.
                    LPSignEnterRoomModel model = new LPSignEnterRoomModel(Long.parseLong(bean.getRoomId()), userInfoBean.getMemberName(), userInfoBean.getMemberId(), imageUrl, 0, LPConstants.LPUserType.Student, bjySign);
                    Intent intent = new Intent(reference.get(), LiveActivity.class);
                    intent.putExtra("sign", model);
                    reference.get().startActivity(intent);
                    StatService.onEvent(reference.get(), "BJYLive", "百家云直播");
                }
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(reference.get(), message);
            }
        });
    }


    /**
     * Turns the upgrade detail response into the flat row list that showUpgrade renders: per type
     * a header row followed by that type's descriptions from each content, then a checkbox header
     * and one checkbox row per content. Failures are ignored and show nothing.
     */
    private void getUpgradeService() {
        Map<String, Object> map = new HashMap<>();
        map.put("upgradeId", descInfo.getUpgradeId());
        map.put("modelId", descInfo.getModelId());
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_UPGRADE_DETAIL, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                Gson gson = new Gson();
                JsonObject object = gson.fromJson(data.toString(), JsonObject.class);
                List<UpgradeTitle> titleList = gson.fromJson(object.get("courseTypeList"), new TypeToken<List<UpgradeTitle>>() {
                }.getType());
                List<UpgradeContent> contentList = gson.fromJson(object.get("detailList"), new TypeToken<List<UpgradeContent>>() {
                }.getType());
                // With no type titles nothing is shown, since the table is organised by title.
                if (null == titleList || titleList.size() == 0) {
                    return;
                }
                // Sorting by parsed typeId gives numeric order, so "10" comes after "2" rather
                // than between "1" and "2"; every typeId must parse as an int.
                Collections.sort(titleList, new Comparator<UpgradeTitle>() {
                    public int compare(UpgradeTitle student1, UpgradeTitle student2) {
                        return Integer.parseInt(student1.getTypeId()) - Integer.parseInt(student2.getTypeId());
                    }
                });
                for (UpgradeContent bean : contentList) {
                    if (bean.getUpgradeDescList() != null) {
                        // Each content's descriptions are sorted the same way, so rows under a
                        // header appear in typeId order.
                        Collections.sort(bean.getUpgradeDescList(), new Comparator<UpgradeContent.UpgradeDescList>() {
                            public int compare(UpgradeContent.UpgradeDescList student1, UpgradeContent.UpgradeDescList student2) {
                                return Integer.parseInt(student1.getTypeId()) - Integer.parseInt(student2.getTypeId());
                            }
                        });
                    }
                }
                List<UpgradeServiceBean> beanList = new ArrayList<>();
                for (UpgradeTitle bean : titleList) {
                    // j counts contents that have descriptions, not rows: for title typeId "2"
                    // with content A (descs 1 and 2) and content B (desc 2), A's row is white
                    // (j=1) and B's grey (j=2); a content with a null list is skipped and does not
                    // advance j.
                    int j = 1;
                    UpgradeServiceBean serviceBean = new UpgradeServiceBean();
                    serviceBean.setImageUrl(bean.getImageUrl());
                    serviceBean.setNameType(bean.getNameType());
                    serviceBean.setImageName(bean.getImageName());
                    serviceBean.setTypeId(bean.getTypeId());
                    serviceBean.setTitle(true);
                    beanList.add(serviceBean);
                    for (UpgradeContent contentBean : contentList) {
                        List<UpgradeContent.UpgradeDescList> descList = contentBean.getUpgradeDescList();
                        if (descList == null)
                            continue;
                        for (UpgradeContent.UpgradeDescList descBean : descList) {
                            if (bean.getTypeId().equals(descBean.getTypeId())) {
                                UpgradeServiceBean serviceBean1 = new UpgradeServiceBean();
                                serviceBean1.setTypeDesc(descBean.getTypeDesc());
                                if (j % 2 == 0) {
                                    serviceBean1.setBackgroundColor("#FFF6F6F6");
                                } else {
                                    serviceBean1.setBackgroundColor("#FFFFFFFF");
                                }
                                serviceBean1.setTypeId(descBean.getTypeId());
                                beanList.add(serviceBean1);
                            }
                        }
                        j++;
                    }
                }

                // This row marks the start of the checkbox section; its isDefault "3" is only set
                // here and is read by the view.
                UpgradeServiceBean serviceBean = new UpgradeServiceBean();
                serviceBean.setCheckBox(true);
                serviceBean.setTitle(true);
                serviceBean.setIsDefault("3");
                beanList.add(serviceBean);
                // i starts at 1 so that the first checkbox row is white and the rows then
                // alternate grey and white.
                int i = 1;
                for (UpgradeContent bean : contentList) {
                    UpgradeServiceBean serviceBean1 = new UpgradeServiceBean();
                    serviceBean1.setCheckBox(true);
                    serviceBean1.setIsDefault(bean.getIsDefault());
                    serviceBean1.setDetailName(bean.getDetailName());
                    // Course type and id are copied only when the related course and the value
                    // exist, leaving the bean's own defaults otherwise.
                    if (bean.getRelateCourse() != null && bean.getRelateCourse().getCourseType() != null) {
                        serviceBean1.setCourseType(bean.getRelateCourse().getCourseType());
                    }
                    if (bean.getRelateCourse() != null && bean.getRelateCourse().getCourseId() != null) {
                        serviceBean1.setCourseId(bean.getRelateCourse().getCourseId());
                    }
                    if (i % 2 == 0) {
                        serviceBean1.setBackgroundColor("#FFF6F6F6");
                    } else {
                        serviceBean1.setBackgroundColor("#FFFFFFFF");
                    }
                    beanList.add(serviceBean1);
                    i++;
                }
                iCourseDetailView.showUpgrade(titleList, contentList, beanList);
            }

            @Override
            public void onFailed(Object data) {

            }
        });
    }

    /**
     * Loads the unlock offer for specRouteId into the four fields and shows it; a failure leaves
     * the earlier values untouched and shows nothing.
     */
    private void getUnlockData() {
        Map<String, Object> map = new HashMap<>();
        map.put("specRouteId", specRouteId);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_LOCK_COURSE, new IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                Gson gson = new Gson();
                JsonObject object = gson.fromJson(data.toString(), JsonObject.class);
                unLockList = gson.fromJson(object.get("dataList"), new TypeToken<List<ScheduleCardBean.dataList>>() {
                }.getType());
                price = gson.fromJson(object.get("price"), String.class);
                unlockDesc = gson.fromJson(object.get("unlockDesc"), String.class);
                productName = gson.fromJson(object.get("productName"), String.class);
                iCourseDetailView.showUnlock(unLockList, price, unlockDesc, productName, specRouteId);
            }

            @Override
            public void onFailed(Object data) {

            }
        });
    }

    /**
     * Routes a lesson click: upgrade lessons fetch the upgrade table, isNeed "1" fetches the
     * unlock offer, and isNeed "0" acts by course status. Any other isNeed value does nothing.
     */
    private void videoCLick(NewCourseBean.VideoInfo info) {
        if (info.isUpgrade()) {
            getUpgradeService();
        } else {
            if ("0".equals(info.getIsNeed())) {
                // Status "0" is booking: make "0" books with "1", and make "1" cancels with "". A
                // null make matches neither branch.
                if (info.getCourseStatus() != null && info.getCourseStatus().equals("0")) {
                    if (info.getCourseType().equals("12")) {
                        if (info.getMake() != null && info.getMake().equals("0")) {
                            prepareCourse(info, "1");
                        } else if ("1".equals(info.getMake())) {
                            prepareCourse(info, "");
                        }
                    }
                } else if (info.getCourseStatus() != null && info.getCourseStatus().equals("1")) {
                    // Status "1" keeps the cover visible and switches lessons without an
                    // updateRecord call for the previous one.
                    iCourseDetailView.getCourseImg().setVisibility(View.VISIBLE);
                    playingId = info.getVideoId();
                    playVideo(info);
                    updateTimeHandler(info.getVideoId());
                } else if ((info.getCourseStatus() != null && info.getCourseStatus().equals("2")) || courseType.equals("13")) {
                    iCourseDetailView.getCourseImg().setVisibility(View.GONE);
                    if (videoListFragment != null) {
                        videoListFragment.setPlayingVideo(info.getVideoId());
                    }
                    // updateRecord runs before playingId changes, so it reports the outgoing
                    // lesson while controlPresenter is still that lesson's player.
                    updateRecord();
                    playingId = info.getVideoId();
                    playVideo(info);
                    updateTimeHandler(info.getVideoId());
                }
            } else if ("1".equals(info.getIsNeed())) {
                getUnlockData();
            }

        }

    }

    /**
     * Moves the watch timer to a new lesson. An existing handler drops its pending tick, queues a
     * flush for the old video and then a start for the new one; messages are handled in queue
     * order, so the flush is charged to the old id. Example: after 125 s on A, switching to B
     * posts 125 s for A, then restarts the timer on B.
     */
    private void updateTimeHandler(String videoId) {
        if (timeHandler != null) {
            timeHandler.removeMessages(2);
            timeHandler.sendEmptyMessage(3);
            Message msg2 = Message.obtain();
            msg2.what = 1;
            msg2.obj = videoId;
            timeHandler.sendMessage(msg2);
        }
        if (timeHandler == null) {
            // The no-argument Handler constructor binds to the calling thread's Looper, here the
            // UI thread that handles clicks.
            timeHandler = new UploadTimeHandler(videoId);
            Message msg3 = Message.obtain();
            msg3.what = 1;
            msg3.obj = videoId;
            timeHandler.sendMessage(msg3);
        }
    }


    /**
     * make "1" books and "" cancels. The outcome is read from the server's message text, not from
     * the request: the booked text sets make to "1", asks about following the official account,
     * and either writes a calendar reminder or, without calendar permission, broadcasts type 2 to
     * the home screen and toasts. The cancel text sets make to "0". The list is then refreshed
     * either way.
     */
    private void prepareCourse(NewCourseBean.VideoInfo bean, String make) {
        new CoursePresenter().insertMemberCountVip(courseId, bean.getVideoId(), bean.getCourseStatus(), make,
                new DataRequestCallBack<LiveCourseResultEntity>() {
                    @Override
                    public void onSuccessful(LiveCourseResultEntity courseResultEntity) {
                        if (!StringUtils.isEmpty(courseResultEntity.getMsg())) {
                            if ("预约成功".equals(courseResultEntity.getMsg())) {
                                bean.setMake("1");
                                checkUserIsAttention();
                                if (!PhoneRightsUtils.isGetCalendarRight((Activity) reference.get())) {
                                    Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                                    intent.putExtra("type", 2);
                                    LocalBroadcastManager.getInstance(reference.get()).sendBroadcast(intent);
                                    Toast.makeText(reference.get(), "预约成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The reminder title uses the course name and the description
                                    // the lesson name, timed at the lesson's beginTime string.
                                    String title = "你预约的直播课程《" + currDetailsInfo.getCourseName() + "》即将开课";
                                    String description = "直播" + bean.getVideoName();
                                    String timeStrApp = bean.getBeginTime();
                                    writeCalendar(title, description, timeStrApp);
                                }
                            } else if ("取消预约".equals(courseResultEntity.getMsg())) {
                                bean.setMake("0");
                                Toast.makeText(reference.get(), "取消预约", Toast.LENGTH_SHORT).show();
                            }
                        }

                        videoListFragment.notifyData();
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastHelper.showToastCenterLong(reference.get(), message);
                    }
                });
    }

    /**
     * 加入日历
     */
    private void writeCalendar(String title, String description, String timeStrApp) {
        CalendarReminderUtils.addCalendarEvent(reference.get(), title, description, timeStrApp);
        ((Activity) reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 更新UI的代码
                ToastHelper.showToastCenterLong(reference.get(), "预约成功，已将事项添加至日历中");
            }
        });
    }

    /**
     * Builds the chat consumers, the tab fragments and the pager. Tabs: "目录" for types "16" and
     * "3", otherwise "课程"; "讲义" when isCourseDoc is "1"; "作业" when isCourseJob is "1"; "评论" always
     * last. Example: type "1", isCourseDoc "1", isCourseJob null gives three tabs: 课程, 讲义, 评论.
     */
    public void initFragment(boolean showChat) {
        chatListFragment = new ByjChatListFragment(reference.get());
        // Each playback batch replaces the whole chat list with sender name and text pairs.
        chatConsumer = new Consumer<List<IMessageModel>>() {
            @Override
            public void accept(List<IMessageModel> iMessageModels) throws Exception {
                List<BjyChatListAdapter.chatMsgBean> list = new ArrayList<>();
                for (IMessageModel model : iMessageModels) {
                    BjyChatListAdapter.chatMsgBean bean = new BjyChatListAdapter.chatMsgBean(model.getFrom().getName(), model.getContent());
                    list.add(bean);
                }
                chatListFragment.setData(list);
            }
        };
        // Live messages are appended one at a time and also carry the sender's avatar.
        livechatObserver = (Consumer<com.baijiayun.livecore.models.imodels.IMessageModel>) model -> {
            chatListFragment.addData(new BjyChatListAdapter.chatMsgBean(model.getFrom().getName(), model.getContent(), model.getFrom().getAvatar()));
        };

        if (courseType.equals("16") || courseType.equals("3")) {
            fragmentMap.put("目录", getMaterialListFragment(false));
        } else {
            fragmentMap.put("课程", getVideoListFragment());
        }
        if (currDetailsInfo.getIsCourseDoc() != null && currDetailsInfo.getIsCourseDoc().equals("1")) {
            fragmentMap.put("讲义", getMaterialListFragment(true));
        }
        if (currDetailsInfo.getIsCourseJob() != null && currDetailsInfo.getIsCourseJob().equals("1")) {
            TaskListFragment taskListFragment = new TaskListFragment(courseId, courseType, specRouteId);
            fragmentMap.put("作业", taskListFragment);
        }
        fragmentMap.put("评论", getCommentFragment());
        // titles is taken after all tabs are added so that its indices line up with the map's
        // insertion order.
        for (String item : fragmentMap.keySet()) {
            titleList.add(item);
        }
        titles = titleList.toArray(new String[titleList.size()]);

        // ViewPager2+TabLayout+FragmentStateAdapter组合
        iCourseDetailView.getViewPager2().setAdapter(new FragmentStateAdapter((FragmentActivity) reference.get()) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance stored in fragmentMap rather than a new one, so the
                // videoListFragment field refers to the fragment the pager shows.
                return fragmentMap.get(titles[position]);
            }

            @Override
            public int getItemCount() {
                // The count comes from the map, which matches titles as long as the map is not
                // changed after this point.
                return fragmentMap.size();
            }
        });
        // A limit of 5 pages keeps every tab this method can add (at most four) alive, so the list
        // fragments keep their state across tab switches.
        iCourseDetailView.getViewPager2().setOffscreenPageLimit(5);
        // Position 0 gets the selected style because it starts selected and the listener only
        // restyles on changes; the tag stores the title that tabSelectedListener reads back.
        new TabLayoutMediator(iCourseDetailView.getTabLayout(), iCourseDetailView.getViewPager2(), (tab, position) -> {
            if (position == 0) {
                tab.setCustomView(getSelectTabView(titles[position]));
            } else {
                tab.setCustomView(getTabView(titles[position]));
            }
            tab.setTag(titles[position]);
        }).attach();

        iCourseDetailView.getTabLayout().addOnTabSelectedListener(tabSelectedListener);
    }


    /**
     * Creates the lesson list with two click callbacks and a continue-play callback. The first
     * click callback and the continue-play one go through videoCLick. The second plays directly:
     * it destroys any player, sets playingId, runs updateRecord, creates a new BjyPlayPresenter
     * and calls action before playVideo, then restarts the watch timer.
     */
    private VideoListFragment getVideoListFragment() {
        videoListFragment = new VideoListFragment(videoTimeInfo, continuePlayVideoId);
        videoListFragment.setClickListener(info -> {
            videoCLick(info);
        }, info -> {
            iCourseDetailView.getCourseImg().setVisibility(View.GONE);
            if (controlPresenter != null) {
                controlPresenter.destroy();
            }
            playingId = info.getVid();
            updateRecord();
            controlPresenter = new BjyPlayPresenter(reference.get(), iCourseDetailView);
            controlPresenter.action();
            ((BjyPlayPresenter) controlPresenter).playVideo(info.getBjyVideoId(), info.getToken(), info.getEndTime());

            updateTimeHandler(info.getVid());
        });
        videoListFragment.setContinuePlayListener(info -> {
            videoCLick(info);
        });

        return videoListFragment;
    }

    /**
     * showDoc true builds the handout tab without lessons; false builds the catalog tab, which
     * also receives videoTimeInfo.
     */
    private MaterialListFragment getMaterialListFragment(boolean showDoc) {
        MaterialListFragment materialListFragment;
        if (showDoc) {
            materialListFragment = new MaterialListFragment(courseId, courseType, specRouteId, currDetailsInfo.getCourseName());
        } else {
            materialListFragment = new MaterialListFragment(courseId, courseType, specRouteId, currDetailsInfo.getCourseName(), videoTimeInfo);
        }
        return materialListFragment;
    }

    /**
     * Unselected tab view: black 13 sp text; a fresh view is inflated on each call with no parent.
     */
    public View getTabView(String title) {
        View view = LayoutInflater.from(reference.get()).inflate(R.layout.course_tab_layout_item, null);
        TextView tv_title = view.findViewById(R.id.txt_title);
        tv_title.setTextColor(reference.get().getResources().getColor(R.color.black));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_title.setText(title);
        return view;
    }

    /**
     * Selected tab view: blue3 15 sp text, same layout as getTabView, so swapping between them
     * only changes the style.
     */
    public View getSelectTabView(String title) {
        View view = LayoutInflater.from(reference.get()).inflate(R.layout.course_tab_layout_item, null);
        TextView tv_title = view.findViewById(R.id.txt_title);
        tv_title.setText(title);
        tv_title.setTextColor(reference.get().getResources().getColor(R.color.blue3));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    /**
     * Forwarded to the player; before any lesson is played there is none and the call is dropped,
     * as in the forwarding methods below.
     */
    @Override
    public void exChangeFrame() {
        if (null != controlPresenter) {
            controlPresenter.exChangeFrame();
        }
    }

    @Override
    public void isLandscapeMode(boolean isLandscapeMode) {
        if (null != controlPresenter) {
            controlPresenter.isLandscapeMode(isLandscapeMode);
        }
    }

    @Override
    public void destroy() {
        // Progress is flushed only when a player exists. The periodic tick is cancelled and the
        // last watch time flushed whenever the timer exists.
        if (controlPresenter != null) {
            // Progress is reported before controlPresenter.destroy() while the player can still
            // give its position and duration.
            updateRecord();
            if (null != timeHandler) {
                timeHandler.removeMessages(2);
                timeHandler.sendEmptyMessage(3);
            }
            controlPresenter.destroy();
        } else if (null != timeHandler) {
            timeHandler.removeMessages(2);
            timeHandler.sendEmptyMessage(3);
        }
    }

    @Override
    public void bjyHandClick() {
        if (null != controlPresenter) {
            controlPresenter.bjyHandClick();
        }
    }

    @Override
    public void showChat() {
        if (null != controlPresenter) {
            controlPresenter.showChat();
        }
    }

    @Override
    public void bjyEyeCare() {
        if (null != controlPresenter) {
            controlPresenter.bjyEyeCare();
        }
    }

    @Override
    public void bjyALLbig() {
        if (null != controlPresenter) {
            controlPresenter.bjyALLbig();
        }
    }

    @Override
    public void bjyShowLittleView() {
        if (null != controlPresenter) {
            controlPresenter.bjyShowLittleView();
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (null != controlPresenter) {
            controlPresenter.setSpeed(speed);
        }
    }

    @Override
    public void getNotice() {
        if (null != controlPresenter) {
            controlPresenter.getNotice();
        }
    }

    @Override
    public void bjyQuestion() {
        if (null != controlPresenter) {
            controlPresenter.bjyQuestion();
        }
    }

    /**
     * Lifecycle calls go to the base class first, then to the player if one exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != controlPresenter) {
            controlPresenter.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != controlPresenter) {
            controlPresenter.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != controlPresenter) {
            controlPresenter.onPause();
        }
    }

    /**
     * A price that parses to 0 (for example "0.00") takes the free unlock path; an unparsable or
     * null price throws inside the try, the exception is swallowed, and it falls through to a paid
     * order.
     */
    @Override
    public void insertShopping(String productPrice, String mSpecRouteId, String productName) {
        try {
            if (Float.parseFloat(productPrice) == 0) {
                singleZeroYuanBuy(mSpecRouteId);
                return;
            }
        } catch (Exception e) {

        }

        // Sends productId, productType "20" and isUnlock "1" as a JSON body; every value is turned
        // into a string first.
        Map<String, String> params = new HashMap<>();
        params.put("productId", mSpecRouteId);
        params.put("productType", "20");
        params.put("isUnlock", "1");

        JsonObject json = new JsonObject();
        for (Map.Entry entry : params.entrySet()) {
            json.addProperty(entry.getKey() + "", entry.getValue() + "");
        }
        Gson gson = new Gson();
        String strEntity = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertShopping(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> result) {
                        if (result != null && result.isSuccess()) {
                            ((Activity) reference.get()).runOnUiThread(() -> {
                                // 更新UI的代码
                                DialogMaker.dismissProgressDialog();
                                JSONObject js = null;
                                String orderId = "";
                                try {
                                    // The data is serialized with fastjson and re-read with
                                    // org.json to pull out orderId; if that key is missing the
                                    // JSONException is caught and the payment page is not opened.
                                    js = new JSONObject(JSON.toJSONString(result.getData()));
                                    orderId = js.getString("orderId");
                                    PaymentOrderActivity.start(reference.get(), "20", mSpecRouteId, productPrice, productName, orderId);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } else {
                            ((Activity) reference.get()).runOnUiThread(() -> {
                                // Failure toasts go through runOnUiThread, which runs the toast at
                                // once when already on the UI thread.
                                Toast.makeText(reference.get(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ((Activity) reference.get()).runOnUiThread(() -> {
                            Toast.makeText(reference.get(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        });

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Places a free order with fixed arguments under a progress dialog; on success it toasts,
     * broadcasts a purchase-status refresh and reloads the course through initData so that newly
     * unlocked lessons appear.
     */
    private void singleZeroYuanBuy(String mSpecRouteId) {
        DialogMaker.showProgressDialog(reference.get(), "更新中...");
        OrderPresenter orderPresenter = new OrderPresenter();
        orderPresenter.onInsertStoreShopping(
                mSpecRouteId,
                "3", "0", "0",
                "0", "0",
                "5", "20",
                "", "0",
                "1", new DataRequestCallBack<InsertStoreShoppingBean>() {
                    @Override
                    public void onSuccessful(InsertStoreShoppingBean insertStoreShoppingBean) {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(reference.get(), "解锁成功", Toast.LENGTH_SHORT).show();
                        // 发送广播，刷新购买状态
                        LocalBroadcastManager.getInstance(reference.get()).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                        initData(courseId, courseType, specRouteId);
                    }

                    @Override
                    public void onFailed(String message) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToastCenterLong(reference.get(), message);
                    }
                });
    }

    /**
     * Keeps tab styling and the player's panels in step with the selected tab, identified by the
     * title stored as its tag.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // showTag is stored and passed to the player so that it can act on which tab is
            // showing.
            showTag = tab.getTag().toString();
            if (null != controlPresenter) {
                controlPresenter.setShowTag(showTag);
            }
            // The custom view is cleared before the styled one is set, so each selection rebuilds
            // the tab view instead of changing it in place.
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(tab.getTag().toString()));
            if (null != controlPresenter) {
                // The speaking bar appears only on the "发言" tab and only when the player agrees;
                // without a player this call is skipped and the bar keeps its state.
                iCourseDetailView.showCommentLL("发言".equals(tab.getTag().toString())
                        && controlPresenter.showCommentLL());
            }
            // The comment panel follows the "评论" tab whether or not a player exists.
            iCourseDetailView.showCommentRL("评论".equals(tab.getTag().toString()));

            if (null != controlPresenter) {
                // The vertical tool strip is toggled only for the playback and live-detail
                // players.
                if (controlPresenter instanceof BjyPlayBackPresenter) {
                    iCourseDetailView.showBjyToolVertical("发言".equals(tab.getTag().toString()));
                }
            }
            if (null != controlPresenter) {
                if (controlPresenter instanceof BjyLiveDetailPresenter) {
                    iCourseDetailView.showBjyToolVertical("发言".equals(tab.getTag().toString()));
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.setCustomView(null);
            tab.setCustomView(getTabView(tab.getTag().toString()));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 上传观看时长
     */
    private void postWatchTime(String videoId, long time) {
        // A null id posts nothing, and one post is capped at 600 s: 900 s measured is sent as 600.
        // The response and any error are ignored.
        if (videoId == null) return;
        if (time > 600) {
            //一次最多上传10分钟（10*60s）
            time = 600;
        }
        LogUtil.e("观看时长videoId=" + videoId + ";watchTime=" + time);
        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateCourseWatchTimeByCourseType(courseId, videoId, String.valueOf(time), courseType)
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

                        } else {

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
     * 每十分钟上传一次观看时长
     */
    class UploadTimeHandler extends Handler {
        /**
         * 10 * 60 * 1000 = 600000 ms, which lines up with the 600 s cap in postWatchTime.
         */
        private int intervalTime = 10 * 60 * 1000;
        /**
         * Start of the span not yet reported; it is reset after every post so that no time is
         * counted twice.
         */
        private long lastUploadTime;
        private String videoId;

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        UploadTimeHandler(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Each case reads the outer timeHandler field, so the message is ignored when
                    // that field is null.
                    if (null == timeHandler) return;
                    videoId = (String) msg.obj;
                    timeHandler.sendMessageDelayed(timeHandler.obtainMessage(2), intervalTime);
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 2:
                    if (null == timeHandler) return;
                    // Integer division truncates: 59999 ms gives 59 s, and spans under 1000 ms
                    // give 0, so nothing is posted.
                    long upData = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (upData > 0) {
                        LogUtil.e("间隔上传videoId=" + videoId + ";upData=" + upData);
                        postWatchTime(videoId, upData);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    timeHandler.sendMessageDelayed(timeHandler.obtainMessage(2), intervalTime);
                    break;
                case 3:
                    if (null == timeHandler) return;
                    long upData1 = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (upData1 > 0) {
                        LogUtil.e("最后上传videoId=" + videoId + ";upData=" + upData1);
                        postWatchTime(videoId, upData1);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reports progress for playingId; it does nothing without a playing id or course type.
     * Example: courseType "1" and playingId "v9" call updateStudyRecord("v9", "2"); courseType
     * "13" goes to upLoadCourseTime instead.
     */
    private void updateRecord() {
        if (TextUtils.isEmpty(playingId) || TextUtils.isEmpty(courseType))
            return;
        if (courseType.equals("1")) {
            liveStatus = "2";
        } else if (courseType.equals("12")) {
            liveStatus = "5";
        }
        if (courseType.equals("13")) {
            upLoadCourseTime(playingId);
        } else {
            updateStudyRecord(playingId, liveStatus);
        }
    }

    /**
     * The native player records progress itself; any other player has its duration and position
     * read here and sent through CoursePresenter as strings; with no player nothing is sent.
     */
    private void updateStudyRecord(String videoId, String videoStatus) {
        if (controlPresenter != null && controlPresenter instanceof NativePlayerPresenter) {
            controlPresenter.updateStudyRecord(courseId, videoId, videoStatus);
            controlPresenter.getCurrentPosition();
            controlPresenter.getDuration();
        } else if (controlPresenter == null) {
            return;
        } else {
            CoursePresenter coursePresenter = new CoursePresenter();
            coursePresenter.updateCourseTime(courseId, videoId, videoStatus, "" + controlPresenter.getDuration(), "" + controlPresenter.getCurrentPosition());
        }
    }

    /**
     * Same split as updateStudyRecord for type "13", but through uploadTime, and the duration and
     * position are passed without string conversion.
     */
    public void upLoadCourseTime(String videoId) {
        if (controlPresenter != null && controlPresenter instanceof NativePlayerPresenter) {
            controlPresenter.uploadTime(courseId, videoId);
            controlPresenter.getCurrentPosition();
            controlPresenter.getDuration();
        } else if (controlPresenter == null) {
            return;
        } else {
            CoursePresenter coursePresenter = new CoursePresenter();
            coursePresenter.updateCourseTime(courseId, videoId, controlPresenter.getDuration(), controlPresenter.getCurrentPosition());
        }
    }

    /**
     * A new comment fragment for each call, given the course ids it loads comments for.
     */
    private Fragment getCommentFragment() {
        CourseCommentFragment commentFragment = new CourseCommentFragment();
        commentFragment.setParams(courseId, courseType);
        return commentFragment;
    }

    @Override
    public void onInitVideoPlay() {
        // An empty id clears the playing mark in the lesson list.
        super.onInitVideoPlay();
        if (videoListFragment != null) {
            videoListFragment.setPlayingVideo("");
        }
    }

    /**
     * fatherReplyId is sent with pushComment as the parent of a reply; the keyboard listener
     * resets all three reply fields when the box is empty.
     */
    private String fatherReplyId = "";//回复根节点评论id
    private String commentId1 = "0";
    private String commentName1 = "";
    private boolean isChildComment = false;

    /**
     * 弹出输入法，获取焦点
     *
     * @param editText
     */
    public void showInput(EditText editText) {
        // Focus is requested before showing the keyboard because the input method attaches to the
        // focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) ((Activity) reference.get()).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Posts a comment with the current reply parent; on success it clears the box, hides the
     * keyboard and reloads the given comment fragment, while failures are silent.
     */
    private void pushComment(String content, String type, CollectionCommentFragment commentFragment) {
        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertKnowledgeRecord(content, type, courseId, courseType, fatherReplyId)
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
                            ToastHelper.showToast((Activity) reference.get(), "评论成功");
                            cleanEdittext();
                            hideSoftKeyboard();
                            commentFragment.initData();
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
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        //得到当前界面的焦点控件
        View view = ((Activity) reference.get()).getCurrentFocus();
        // Without a focused view there is no window token to pass, so the keyboard is left alone.
        if (null != view) {
            //隐藏输入法
            InputMethodManager inputMethodManager = (InputMethodManager) ((Activity) reference.get()).getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Emptying the box also means a later keyboard hide will reset the reply target.
     */
    private void cleanEdittext() {
        ((Activity) reference.get()).runOnUiThread(() -> {
            iCourseDetailView.getCommentEdit().setText("");
        });
    }

    /**
     * 更新随直播记录的查看次数（！=观看时长）
     */
    private void addPlayVideoCount(String courseId, String videoId) {
        // Counts one play of a video for the course; the result and any error are ignored.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).
                onUpdateRecord(courseId, videoId)
                .subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseHttpResult result) {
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
     * 检查用户是否关注微信公众号
     */
    private void checkUserIsAttention() {
        UtilsPresenter utilsPresenter = new UtilsPresenter();
        utilsPresenter.checkUserIsAttention(new DataRequestCallBack<Integer>() {

            @Override
            public void onSuccessful(Integer status) {
                // The follow dialog appears only when the status is exactly -1; null or any other
                // value returns, and a failed check does nothing.
                if (status == null || status != -1) return;
                FollowOfficialAccountDialog dialog = new FollowOfficialAccountDialog(reference.get());
                dialog.setOnClickCallback(new FollowOfficialAccountDialog.OnClickCallback() {
                    @Override
                    public void onConfirmClick() {
                        // Confirming starts the follow flow through WeixinUtil; cancelling just
                        // closes the dialog.
                        WeixinUtil.getInstance(reference.get()).miniProgramFollow();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                dialog.show();
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }
}
