/*
 * Runs a detail screen for product types "13", "12", "16" and "20", each with its own loader and
 * bean. initData stores the ids, loads the details, wires the buy, collect and invite buttons and
 * counts a view. The loaders set canBuy, isSuccess, the activity info and the tabs that later
 * clicks and purchase sheets read. Catalogue taps come back through videoCLick, which swaps
 * controlPresenter between player presenters and restarts uploadTimeHandler to report watch time.
 * For type "20", every route's spec subsets fill dataMap, so checkData can disable options that
 * fit no route and checkRoute can find the route a full selection names.
 */
package com.galtelor.onlinecourse.module_course.presenter.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.baijiayun.ContextUtils;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.bumptech.glide.Glide;
import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.util.AppUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.beans.CourseDescribeBean;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.bjy.ScheduleCardActivity;
import com.galtelor.onlinecourse.bjy.presenter.BjyPresenter;
import com.galtelor.onlinecourse.collection.CourseCommentFragment;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.course.FileModel;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.course.adapter.CourseAttributeAdapter;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.MspecMainInfoList;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.data.course.bean.LiveCourseResultEntity;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.exam_match.ExamPrepareActivity;
import com.galtelor.onlinecourse.material.bean.InsDetailBean;
import com.galtelor.onlinecourse.material.bean.MaterialListBean;
import com.galtelor.onlinecourse.module_course.FollowOfficialAccountDialog;
import com.galtelor.onlinecourse.module_course.LiveActivity;
import com.galtelor.onlinecourse.module_course.exchange.ExchangeConfirmActivity;
import com.galtelor.onlinecourse.module_course.fragment.GuideIntroduceFragment;
import com.galtelor.onlinecourse.module_course.fragment.GuideListV2Fragment;
import com.galtelor.onlinecourse.module_course.presenter.ICourseDetailPresenter;
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;
import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;
import com.galtelor.onlinecourse.module_event.team_invite.TeamInviteDetailActivity;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.new_comment.bean.CommentInfo;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.result.GetBjyCourseDescWithVipCommentBean;
import com.galtelor.onlinecourse.result.GetMaterialDetailCommentBean;
import com.galtelor.onlinecourse.result.GetWyCourseInfoCommentBean;
import com.galtelor.onlinecourse.result.InsertStoreShoppingBean;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.CalendarReminderUtils;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.IsDownloadedUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.PhoneRightsUtils;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;
import com.galtelor.onlinecourse.vip.VipCenterActivity;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * reference and iCourseDetailView come from BaseCourseDetailPresenter. reference.get() is cast to
 * Activity wherever work is posted to the UI thread, so the Context given to the constructor must
 * be an Activity. Most network replies here arrive on the main thread through
 * observeOn(AndroidSchedulers.mainThread()), and there Activity.runOnUiThread runs its action at
 * once instead of queueing it. So code after such a call sees everything the posted block has set.
 */
public class GuideMainPresenter extends BaseCourseDetailPresenter {
    /**
     * True only after a type "13", "12" or "16" loader finds buyDesc "0", "2", "3" or "4". Each of
     * those loaders sets it back to false before its request, and the type "20" loader never
     * touches it. buyCourseNew and teamInviteAction read it as "may buy".
     */
    private boolean canBuy = false;
    /**
     * Mirrors the server's collection state. Every loader sets it from isCollection, where null or
     * anything other than "0" counts as collected. The collect button flips it only after a
     * successful reply.
     */
    private boolean isCollect = false;
    /**
     * Id of the lesson that updateRecord reports for. The click paths that call updateRecord do so
     * before overwriting this field, so the report goes to the lesson being left. onInitVideoPlay
     * clears it.
     */
    private String playingId = "";
    /**
     * Given to the catalogue fragment unchanged for every type except "20", which builds its list
     * from the guide's route id instead.
     */
    private String freeVideoId = "";
    /**
     * Status of the lesson now playing. updateRecord reports only when this is "2", which the
     * recorded-video paths set and the live path copies from the lesson.
     */
    private String courseStatus;
    /**
     * Set when the type "13" loader forwards an owned course to the study screen on a fresh start.
     * While it is true, the catalogue's find callback does not start playback, and nothing in this
     * class sets it back to false.
     */
    private boolean isAuto = false;
    /**
     * The single active player presenter. playVideo keeps it when its class fits the next lesson
     * and otherwise destroys and replaces it. The forwarding methods near the end do nothing while
     * it is null.
     */
    private ICourseDetailPresenter controlPresenter;
    private String courseId;
    private String courseType;
    /**
     * Detail beans of types "13", "12" and "16". Each loader replaces only its own bean, and the
     * buy, invite and dialog code reads them later without reloading.
     */
    private CollectionCourseBean collectionCourseBean;
    private CourseDescribeBean courseDescribeBean;
    private MaterialListBean materialBean;
    private String courseName = "";
    private String subCourseName;
    private String thumbUrl;
    /**
     * Replaced on every initFragment run. setFragments does nothing while it is still null.
     */
    private DynamicFragmentAdapter mFragmentPager;
    private String entryType = "";
    private CommentInfo commentInfo;
    private String vipId = "";
    /**
     * True once the last type "13", "12" or "16" load returned a bean. buyCourseNew opens the
     * study screen for an unbuyable item only when this is set, so a failed or pending load makes
     * the buy button do nothing.
     */
    private boolean isSuccess = false;
    private CourseAttributeAdapter attributeAdapter;
    /**
     * Promotion info from the last load. Status "1", "2" or "3" makes purchases use its discount
     * price and activity id, while "0" or "4" uses the normal price. The three buy sheets read its
     * status directly, so they need a load that returned activity info.
     */
    private ActivityInfoBean activityInfoBean;
    private CourseAttributeAdapter.ItemSelectListener selectListener;
    /**
     * Type "20" bean. Its MspecMainInfoList supplies the spec groups shown in the picker, and its
     * RouteInfoList supplies the buyable routes, each a set of spec ids.
     */
    private CourseGuideBean courseGuideBean;
    private String specRouteId;
    /**
     * One slot per spec group, holding the chosen spec id. A null slot (never chosen) and a "0"
     * slot (deselected) both count as empty in toStr1 and toArrSize1.
     */
    private String[] selectIdArr;
    /**
     * Per-user detail from the last load. It is serialised into the intro tab's arguments and
     * supplies the chat sender id for goCustomerChat.
     */
    private InsDetailBean insDetailBean;
    /**
     * Adds ifChange=1 to the type "20" request and opens the spec panel as soon as the guide
     * loads. It also picks which message block the VIP warning sheet shows.
     */
    private boolean isChange;

    /**
     * Only stores its arguments. Nothing is fetched until initData runs.
     */
    public GuideMainPresenter(Context reference, ICourseDetailView iCourseDetailView, String freeVideoId, boolean isChange) {
        super(reference, iCourseDetailView);
        this.freeVideoId = freeVideoId;
        this.isChange = isChange;
    }

    @Override
    public void initData(final String courseId, final String courseType, String specRouteId, String entryType, String vipId) {
        this.courseId = courseId;
        this.courseType = courseType;
        this.specRouteId = specRouteId;
        this.entryType = entryType;
        this.vipId = vipId;
        // getCourseInfo reads the fields just assigned, so the assignments must come first.
        getCourseInfo();
        initClick();
        countViews();
    }

    /**
     * Wires the collect, buy, invite and spec-panel purchase controls. Each handler reads the
     * state fields at tap time, so it acts on whatever load finished last.
     */
    private void initClick() {
        iCourseDetailView.getCollectLL().setOnClickListener(v -> {
            // The same request with action "2" is sent whether or not the item is already
            // collected. The toast and star icon then follow the local isCollect flag, which flips
            // only on a successful reply, so a failed call leaves both unchanged.
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).
                    onGetGood(courseId, courseType, "2")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Subscription s) {
                            // Requests a single element, enough for the one reply this handler
                            // uses. The other subscribers in this class do the same.
                            s.request(1);
                        }

                        @Override
                        public void onNext(BaseHttpResult courseType) {
                            if (courseType.isSuccess()) {
                                if (isCollect) {
                                    ToastHelper.showToast(reference.get(), "取消收藏成功");
                                    iCourseDetailView.getCollectImg().setBackgroundResource(R.drawable.pic_star_uncollect);
                                } else {
                                    ToastHelper.showToast(reference.get(), "收藏成功");
                                    iCourseDetailView.getCollectImg().setBackgroundResource(R.drawable.pic_star_collect);
                                }
                                isCollect = !isCollect;
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            t.printStackTrace();
                        }
                    });
        });
        // Both buttons act on whichever detail bean the last load filled.
        iCourseDetailView.getPurchaseBtn().setOnClickListener(v -> buyCourseNew());
        iCourseDetailView.getInviteBtn().setOnClickListener(v -> teamInviteAction());

        // Acts on the route that the current spec selection names exactly. With an incomplete or
        // unmatched selection checkRoute returns null, and the tap does nothing. buyDesc "1" opens
        // the route's schedule, "2" offers to add it to study, and any other value starts a
        // purchase.
        iCourseDetailView.getGuidePurchase().setOnClickListener(v -> {
            RouteInfoList checkRouteInfoList = checkRoute();
            if (checkRouteInfoList == null) {
                return;
            }
            if ("1".equals(checkRouteInfoList.getBuyDesc())) {
                ScheduleCardActivity.start(reference.get(), checkRouteInfoList.getSpecRouteId());
            } else if ("2".equals(checkRouteInfoList.getBuyDesc())) {
                showVipWarningDialog();
            } else {
                // Statuses "0"/"4" buy without an activity, "1"/"2"/"3" with one. No activity info,
                // null or other values do nothing, though the panel is still hidden below.
                if (activityInfoBean != null && activityInfoBean.getActivityStatus() != null) {
                    switch (activityInfoBean.getActivityStatus()) {
                        case "0":
                        case "4":
                            insertShopping("");
                            break;
                        case "1":
                        case "2":
                        case "3":
                            insertShopping(activityInfoBean.getActivityId());
                            break;
                    }
                }

            }
            // Runs on every path that gets past the route check, so the spec panel closes even
            // when no purchase starts.
            showGuideDescribeLL(false);
        });
    }

    /**
     * Bottom sheet offering to add the selected route to study. isChange true shows the second
     * message block, and false shows the first.
     */
    private void showVipWarningDialog() {
        ((Activity) reference.get()).runOnUiThread(() -> {
            Dialog mDialog = new Dialog(reference.get());
            LayoutInflater mInflater = LayoutInflater.from(reference.get());
            View mView = mInflater.inflate(R.layout.dialog_vip_warning, null);
            TextView addStudy = mView.findViewById(R.id.btn_yes);
            TextView dismiss = mView.findViewById(R.id.dismiss);
            LinearLayout firstLl = mView.findViewById(R.id.first_content);
            TextView twiceTv = mView.findViewById(R.id.content_twice);
            if (isChange) {
                twiceTv.setVisibility(View.VISIBLE);
                firstLl.setVisibility(View.GONE);
            } else {
                twiceTv.setVisibility(View.GONE);
                firstLl.setVisibility(View.VISIBLE);
            }
            // addToStudyNew runs checkRoute again, so it uses the selection at tap time rather
            // than when the sheet opened.
            addStudy.setOnClickListener(v1 -> {
                addToStudyNew();
                mDialog.dismiss();
            });
            dismiss.setOnClickListener(v -> mDialog.dismiss());
            mDialog.setContentView(mView);
            // Anchors the window to the bottom with no padding, full width and a transparent
            // background. Every sheet in this class uses the same window setup.
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.show();
        });
    }

    /**
     * Creates a store order for the selected route with product type "20" and opens payment for
     * it. A vipPrice that parses to 0 takes the free path instead. A price that does not parse is
     * ignored, and the paid order is still created. Callers reach this only with non-null activity
     * info, which onNext reads.
     */
    private void insertShopping(String activityId) {
        RouteInfoList checkRouteInfoList = checkRoute();
        if (checkRouteInfoList == null) {
            return;
        }
        try {
            // Examples: "0.00" parses to 0 and goes to zeroYuanBuy, "19.9" continues below, and
            // null or "abc" throws, is caught, and falls through to the paid order.
            float priceF = Float.parseFloat(checkRouteInfoList.getVipPrice());
            if (priceF == 0) {
                zeroYuanBuy();
                return;
            }
        } catch (Exception e) {

        }
        // shareLinkId is added only when the view has one. Every value is turned into a string
        // when copied into the JSON body, so an empty activityId is sent as an empty string, e.g.
        // productId R1, productType "20", activityId "".
        Map<String, Object> params = new HashMap<>();
        params.put("productId", checkRouteInfoList.getSpecRouteId());
        params.put("productType", "20");
        params.put("activityId", activityId);
        if (!TextUtils.isEmpty(iCourseDetailView.getShareLinkId())) {
            params.put("shareLinkId", iCourseDetailView.getShareLinkId());
        }
        JsonObject gsonObject = new JsonObject();
        Set<Map.Entry<String, Object>> set = params.entrySet();
        for (Map.Entry<String, Object> e : set) {
            gsonObject.addProperty(e.getKey(), "" + e.getValue());
        }
        Gson gson = new Gson();
        String strJsonObject = gson.toJson(gsonObject);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJsonObject);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertShopping(rb)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> baseResult) {
                        // A null reply reaches the else branch, which reads
                        // baseResult.getMessage(), so the service must always deliver a reply
                        // object.
                        if (baseResult != null && baseResult.isSuccess()) {
                            ((Activity) reference.get()).runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                JSONObject json;
                                try {
                                    // The untyped data is turned into JSON text with fastjson and
                                    // parsed with org.json to get orderId. A missing orderId
                                    // throws JSONException, which is only printed, so the panel
                                    // stays open and no payment screen starts.
                                    json = new JSONObject(JSON.toJSONString(baseResult.getData()));
                                    String orderId = json.getString("orderId");
                                    iCourseDetailView.getGuideDescribeRl().setVisibility(View.GONE);
                                    // Status "0" or "4" pays the route's vipPrice through
                                    // startShareLink. Status "1" to "3" pays the activity's
                                    // discount price and passes the activity id. Any other status
                                    // still creates the order but opens no payment screen.
                                    if (activityInfoBean.getActivityStatus() != null) {
                                        switch (activityInfoBean.getActivityStatus()) {
                                            case "0":
                                            case "4":
                                                PaymentOrderActivity.startShareLink(reference.get(), "20", checkRouteInfoList.getSpecRouteId(),
                                                        checkRouteInfoList.getVipPrice(), checkRouteInfoList.getProductName(), orderId, iCourseDetailView.getShareLinkId());
                                                break;
                                            case "1":
                                            case "2":
                                            case "3":
                                                PaymentOrderActivity.start(reference.get(), "20", checkRouteInfoList.getSpecRouteId(),
                                                        activityInfoBean.getDiscountPrice(), checkRouteInfoList.getProductName(), orderId, activityId, iCourseDetailView.getShareLinkId());
                                                break;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } else {
                            ((Activity) reference.get()).runOnUiThread(
                                    () -> Toast.makeText(reference.get(),
                                            baseResult.getMessage(), Toast.LENGTH_SHORT).show());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ((Activity) reference.get()).runOnUiThread(() ->
                                Toast.makeText(reference.get(), t.getMessage(), Toast.LENGTH_SHORT).show());
                    }
                });
    }

    /**
     * Free order for the selected route through OrderPresenter, with fixed arguments and product
     * type "20". On success it broadcasts broadcast_refresh_purchase_status for other listeners
     * and reruns initData to reload this screen. On failure it shows the returned message. Its
     * checkRoute call returns the same route insertShopping has just matched, since nothing
     * changes the selection in between.
     */
    private void zeroYuanBuy() {
        DialogMaker.showProgressDialog(reference.get(), "更新中...");
        RouteInfoList checkRouteInfoList = checkRoute();
        new OrderPresenter().onInsertStoreShopping(checkRouteInfoList.getSpecRouteId(), "3", "0", "0", "0"
                , "0", "5", "20", "", "0", null, new DataRequestCallBack<InsertStoreShoppingBean>() {
            @Override
            public void onSuccessful(InsertStoreShoppingBean data) {
                DialogMaker.dismissProgressDialog();
                Toast.makeText(reference.get(), "购买成功", Toast.LENGTH_SHORT).show();
                LocalBroadcastManager.getInstance(reference.get()).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                //更新课程状态
                initData(courseId, courseType, specRouteId, entryType, vipId);
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(reference.get(), msg);
            }
        });
    }

    /**
     * Chooses and drives the player for one lesson. canPlay is tested and cleared under the lock,
     * so a second call returns at once until this one finishes, and every exit path sets it back
     * to true. The lesson's own courseType, courseStatus and isOver pick the presenter. isOver "1"
     * uses NativePlayerPresenter and otherwise a Bjy presenter, while a live lesson opens a
     * separate screen.
     */
    private void playVideo(final CourseLessonEntity bean) {
        synchronized (this) {
            if (!canPlay) {
                return;
            } else {
                canPlay = false;
            }

            // Without a fragment manager the view cannot host a player, so the call ends here and
            // reopens canPlay for a later try.
            if (iCourseDetailView.getFManager() == null) {
                canPlay = true;
                return;
            }

            //显示试看标签 刷新当前试看
            iCourseDetailView.refreshTrial(null);


            // Lesson types "1" and "13" choose the player the same way. Type "13" also reports the
            // play to the server first.
            if ("1".equals(bean.getCourseType())) {
                if (bean.getIsOver() != null && bean.getIsOver().equals("1")) {
                    // A presenter of a different class is destroyed and dropped. One of the right
                    // class is kept and given the new video, so consecutive lessons of the same
                    // kind reuse one player.
                    if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter == null) {
                        controlPresenter = new NativePlayerPresenter(reference.get(), iCourseDetailView);
                    }
                    ((NativePlayerPresenter) controlPresenter).playVideo(courseId, courseType, bean.getBjyVideoId(),
                            bean.getPresentTime(), bean.getTrialDuration(), bean.getVideoId());
                } else {
                    if (controlPresenter != null && !(controlPresenter instanceof BjyPlayPresenter)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter == null) {
                        controlPresenter = new BjyPlayPresenter(reference.get(), iCourseDetailView);
                    }
                    ((BjyPlayPresenter) controlPresenter).playVideo(bean.getBjyVideoId(), bean.getToken(), bean.getEndTime());
                }
                // action runs only after the presenter has been given its video.
                controlPresenter.action();
                canPlay = true;
            } else if ("13".equals(bean.getCourseType())) {
                //播放
                addPlayVideoCount(courseId, bean.getVideoId());
                if (bean.getIsOver() != null && bean.getIsOver().equals("1")) {
                    if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter == null) {
                        controlPresenter = new NativePlayerPresenter(reference.get(), iCourseDetailView);
                    }
                    ((NativePlayerPresenter) controlPresenter).playVideo(courseId, courseType, bean.getBjyVideoId(),
                            bean.getPresentTime(), bean.getTrialDuration(), bean.getVideoId());
                } else {
                    if (controlPresenter != null && !(controlPresenter instanceof BjyPlayPresenter)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter == null) {
                        controlPresenter = new BjyPlayPresenter(reference.get(), iCourseDetailView);
                    }
                    ((BjyPlayPresenter) controlPresenter).playVideo(bean.getBjyVideoId(), bean.getToken(), bean.getEndTime());
                }
                controlPresenter.action();
                canPlay = true;
            } else if ("12".equals(bean.getCourseType())) {
                //直播
                if ("1".equals(bean.getCourseStatus())) {//直播中
                    if (controlPresenter != null && !(controlPresenter instanceof BjyLiveDetailPresenter)) {
                        controlPresenter.destroy();
                        controlPresenter = null;
                    }
                    if (controlPresenter != null) {
                        controlPresenter.destroy();
                    }
                    if (bean.getRoomId() == null || TextUtils.isEmpty(bean.getRoomId())) {
                        canPlay = true;
                        return;
                    }
                    // The cover image replaces the inline player because the live session opens in
                    // LiveActivity.
                    iCourseDetailView.getCourseImg().setVisibility(View.VISIBLE);
                    iCourseDetailView.getDetailGSYVideoPlayer().setVisibility(View.GONE);
                    startBJYLive(bean);
                    canPlay = true;
                } else if ("2".equals(bean.getCourseStatus())) { //回放
                    // Playback: isOver "1" plays the stored recording natively. Otherwise
                    // BjyPlayBackPresenter gets the room id, session id and token.
                    if (bean.getIsOver() != null && bean.getIsOver().equals("1")) {

                        if (controlPresenter != null && !(controlPresenter instanceof NativePlayerPresenter)) {
                            controlPresenter.destroy();
                            controlPresenter = null;
                        }

                        if (controlPresenter == null) {
                            controlPresenter = new NativePlayerPresenter(reference.get(), iCourseDetailView);
                        }

                        ((NativePlayerPresenter) controlPresenter).playVideo(courseId, courseType, bean.getBjyVideoId(), bean.getPresentTime(), bean.getTrialDuration(), bean.getVideoId());

                    } else {
                        if (controlPresenter != null && !(controlPresenter instanceof BjyPlayBackPresenter)) {
                            controlPresenter.destroy();
                            controlPresenter = null;
                        }
                        if (controlPresenter == null) {
                            controlPresenter = new BjyPlayBackPresenter(reference.get(), iCourseDetailView);
                        }
                        ((BjyPlayBackPresenter) controlPresenter).setRoomInfo(bean.getRoomId(), bean.getSessionId(), bean.getToken());
                    }
                    controlPresenter.action();
                    canPlay = true;
                }
            }
            // A lesson whose type or status matches no branch plays nothing, and later ones can
            // still play.
            canPlay = true;
        }
    }

    /**
     * Fetches a room sign for the lesson's room. When the sign is not empty, it opens LiveActivity
     * as a student with the cached user's name, id and avatar. roomId must be decimal text, since
     * Long.parseLong throws otherwise. An empty sign does nothing, and a failed request shows its
     * message.
     */
    private void startBJYLive(CourseLessonEntity bean) {
        new BjyPresenter().getBjySign(bean.getRoomId(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String cpayusersign) {
                if (!TextUtils.isEmpty(cpayusersign)) {
                    MemberBean currentUserBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
                    //默认头像
                    String avatarUrl = "https://static.example/avatar/default.png";
                    // The default avatar stays when the cached user has no image url. The cached
                    // user bean must exist, because its getters are called directly.
                    if (!TextUtils.isEmpty(currentUserBean.getImageUrl())) {
                        avatarUrl = currentUserBean.getImageUrl();
                    }
                    LPSignEnterRoomModel model = new LPSignEnterRoomModel(Long.parseLong(bean.getRoomId()),
                            currentUserBean.getMemberName(),
                            currentUserBean.getMemberId(), avatarUrl,
                            0, LPConstants.LPUserType.Student, cpayusersign);
                    Intent intent = new Intent(reference.get(), LiveActivity.class);
                    intent.putExtra("sign", model);
                    reference.get().startActivity(intent);
                    // Records the launch as an analytics event.
                    StatService.onEvent(reference.get(), "BJYLive", "百家云直播");
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterLong(reference.get(), msg);
            }
        });
    }

    /**
     * Reports one play of videoId within courseId. The reply is ignored, and errors are only
     * printed.
     */
    private void addPlayVideoCount(String courseId, String videoId) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateRecord(courseId, videoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseHttpResult courseType) {

                    }
                });
    }

    /**
     * Product type "20" is allowed through even when canBuy is false, because its loader
     * (getMultiCourseInfo) never sets canBuy; it waits for courseGuideBean instead. A failed or
     * pending load leaves canBuy false. After a successful load, a false canBuy means the item is
     * owned and the study screen opens.
     */
    private void buyCourseNew() {
        if (canBuy || this.courseType.equals("20")) {
            switch (courseType) {
                case "13":
                    if (collectionCourseBean == null) {
                        return;
                    }
                    // Collection rules: buyDesc "0" shows the buy sheet at the discount price when
                    // one is set and at the list price otherwise. "2" adds to study, "3" pays with
                    // points, and "4" opens the VIP centre. "1" and other values do nothing here.
                    // buyDesc must be non-null, because equals is called on it.
                    if (collectionCourseBean.getBuyDesc().equals("0")) {
                        if (TextUtils.isEmpty(collectionCourseBean.getDiscountPrice())) {
                            showBuyCollectionDialog(collectionCourseBean.getPrice(), collectionCourseBean.getIsExchange());
                        } else {
                            showBuyCollectionDialog(collectionCourseBean.getDiscountPrice(), collectionCourseBean.getIsExchange());
                        }
                    } else if (collectionCourseBean.getBuyDesc().equals("2")) {
                        addToStudy();
                    } else if (collectionCourseBean.getBuyDesc().equals("3")) {
                        exChangeIntegral();
                    } else if (collectionCourseBean.getBuyDesc().equals("4")) {
                        NewVipCenterActivity.start(reference.get(), vipId);
                    }
                    break;
                case "12":
                    if (courseDescribeBean == null) {
                        return;
                    }
                    if (courseDescribeBean.getBuyDesc().equals("0")) {
                        if (TextUtils.isEmpty(courseDescribeBean.getDiscountPrice())) {
                            showBuyColumnDialog(courseDescribeBean.getPrice(), courseDescribeBean.getIsExchange());
                        } else {
                            showBuyColumnDialog(courseDescribeBean.getDiscountPrice(), courseDescribeBean.getIsExchange());
                        }
                    } else if (courseDescribeBean.getBuyDesc().equals("2")) {
                        addToStudy();
                    } else if (courseDescribeBean.getBuyDesc().equals("3")) {
                        exChangeIntegral();
                    } else if (courseDescribeBean.getBuyDesc().equals("4")) {
                        NewVipCenterActivity.start(reference.get(), vipId);
                    }
                    break;
                case "16":
                    if (materialBean == null) {
                        return;
                    }
                    // The material bean has no discount field here, so its sheet always receives
                    // the list price.
                    if (materialBean.getBuyDesc().equals("0")) {
                        showBuyMaterialDialog(materialBean.getPrice(), materialBean.getIsExchange());
                    } else if (materialBean.getBuyDesc().equals("2")) {
                        addToStudy();
                    } else if (materialBean.getBuyDesc().equals("3")) {
                        exChangeIntegral();
                    } else if (materialBean.getBuyDesc().equals("4")) {
                        NewVipCenterActivity.start(reference.get(), vipId);
                    }
                    break;
                case "20":
                    if (courseGuideBean == null) {
                        return;
                    }
                    // A single-route guide opens its schedule when bought and the buy sheet when
                    // not. A multi-route guide opens the spec panel so the user picks a route
                    // first, and purchase then runs from the panel's own button.
                    if (courseGuideBean.getIsSingle() != null && courseGuideBean.getIsSingle().equals("1")) {
                        if (courseGuideBean.getIsBuy() != null && courseGuideBean.getIsBuy().equals("1")) {
                            ScheduleCardActivity.start(reference.get(), courseGuideBean.getSpecRouteId());
                        } else {
                            showBuyDialog();
                        }
                    } else {
                        showGuideDescribeLL(true);
                    }
                    break;
            }
        } else {
            if (isSuccess) {
                // Opens the study screen for the owned item with an empty route id, unlike the
                // loaders' automatic jump, which passes specRouteId.
                iCourseDetailView.startDetailActivity(courseId, courseType, "");
            }
        }
    }

    /**
     * Opens the group-invite screen for types "13", "12" and "16" while they are buyable. Type
     * "12" sends a JSON EnterBean with image, price, name and course id. Types "13" and "16" send
     * their whole detail bean as JSON. Type "20" passes the gate but has no case, so nothing
     * happens, and the bean for the other types must already be loaded.
     */
    private void teamInviteAction() {
        Gson gson = new Gson();
        TeamInviteDetailActivity.EnterBean bean = new TeamInviteDetailActivity.EnterBean();
        if (canBuy || this.courseType.equals("20")) {
            switch (courseType) {
                case "13":
                    bean.setCourseImageUrl(collectionCourseBean.getCourseImage());
                    bean.setCoursePrice(collectionCourseBean.getPrice());
                    bean.setCourseName(collectionCourseBean.getCourseName());
                    bean.setCourseID(collectionCourseBean.getCourseId());
                    TeamInviteDetailActivity.start(reference.get(),
                            gson.toJson(collectionCourseBean), "13");
                    break;
                case "12":
                    bean.setCourseImageUrl(courseDescribeBean.getImageUrl());
                    bean.setCoursePrice(courseDescribeBean.getPrice());
                    bean.setCourseName(courseDescribeBean.getCourseName());
                    bean.setCourseID(courseDescribeBean.getBjyCourseId());
                    TeamInviteDetailActivity.start(reference.get(),
                            gson.toJson(bean), "12");
                    break;
                case "16":
                    bean.setCourseImageUrl(materialBean.getMaterialImage());
                    bean.setCoursePrice(materialBean.getPrice());
                    bean.setCourseName(materialBean.getMaterialName());
                    bean.setCourseID(materialBean.getMaterialId());
                    TeamInviteDetailActivity.start(reference.get(),
                            gson.toJson(materialBean), "16");
                    break;
            }
        }
    }

    /**
     * Buys the current course with points. On success it shows a toast and reloads through
     * getCourseInfo so the button shows the new state. On failure it shows the error's text. Both
     * callbacks post to the UI thread.
     */
    private void exChangeIntegral() {
        LinkedHashMap<String, Object> map_ = new LinkedHashMap<>();
        map_.put("courseId", courseId);
        map_.put("courseType", courseType);
        NetRequestHelper.BrokerPagePost(map_, NetFunctionIdUtil.BUY_COURSE_BY_POINT, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                ((Activity) reference.get()).runOnUiThread(() -> {
                    ToastHelper.showToast(reference.get(), "兑换成功");
                    //更新课程状态
                    getCourseInfo();
                });
            }

            @Override
            public void onFailed(Object errMsg) {
                ((Activity) reference.get()).runOnUiThread(() -> ToastHelper.showToast(reference.get(), errMsg.toString()));
            }
        });
    }

    /**
     * Adds the selected type "20" route to the user's study list and opens its schedule. When no
     * route matches the selection, it does nothing. A rejected request shows the server message.
     */
    private void addToStudyNew() {
        RouteInfoList checkRouteInfoList = checkRoute();
        if (checkRouteInfoList == null) {
            return;
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onAddToStudy(checkRouteInfoList.getSpecRouteId(), "20")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult courseType) {
                        if (courseType.isSuccess()) {
                            ToastHelper.showToast(reference.get(), "添加成功");
                            ScheduleCardActivity.start(reference.get(), checkRouteInfoList.getSpecRouteId());
                        } else {
                            ToastHelper.showToast(reference.get(), courseType.getMessage().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Adds the current course to study, then reloads the details so the button shows the new
     * state. A rejected request shows the server message, which must be non-null because toString
     * is called on it.
     */
    private void addToStudy() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onAddToStudy(courseId, courseType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult courseType) {
                        if (courseType.isSuccess()) {
                            ToastHelper.showToast(reference.get(), "添加成功");
                            getCourseInfo();
                        } else {
                            ToastHelper.showToast(reference.get(), courseType.getMessage().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Shows or hides the spec picker panel. The change is posted to the UI thread, so loaders and
     * tap handlers can both call it.
     */
    public void showGuideDescribeLL(boolean isVisible) {
        ((Activity) reference.get()).runOnUiThread(() -> {
            if (isVisible) {
                iCourseDetailView.getGuideDescribeRl().setVisibility(View.VISIBLE);
            } else {
                iCourseDetailView.getGuideDescribeRl().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Buy sheet for a single-route type "20" guide. The price shown and charged is the first
     * route's vipPrice, or the activity's discount price for status "1" to "3", so the route list
     * must not be empty. With an activity whose status is outside "0" to "4", the label keeps its
     * layout text and tapping buy only closes the sheet.
     */
    private void showBuyDialog() {
        ((Activity) reference.get()).runOnUiThread(() -> {
            Dialog mDialog = new Dialog(reference.get());
            LayoutInflater mInflater = LayoutInflater.from(reference.get());
            View mView = mInflater.inflate(R.layout.dialog_buy_singe, null);
            RelativeLayout buyCourse_rl = mView.findViewById(R.id.rl_buyCourse);
            TextView buyCourse_tv = mView.findViewById(R.id.buy_course);
            TextView dismiss = mView.findViewById(R.id.tv_dismiss);


            //显示金额
            String price = courseGuideBean.getRouteInfoList().get(0).getVipPrice();
            if (activityInfoBean != null && activityInfoBean.getActivityStatus() != null) {
                switch (activityInfoBean.getActivityStatus()) {
                    case "0":
                    case "4":
                        buyCourse_tv.setText("花费￥" + price + "购买当前课程");
                        break;
                    case "1":
                    case "2":
                    case "3":
                        buyCourse_tv.setText("花费￥" + activityInfoBean.getDiscountPrice() + "购买当前课程");
                        break;
                }
            } else {
                buyCourse_tv.setText("花费￥" + price + "购买当前课程");
            }

            //设置监听
            buyCourse_rl.setOnClickListener(v -> {
                if (activityInfoBean != null && activityInfoBean.getActivityStatus() != null) {
                    switch (activityInfoBean.getActivityStatus()) {
                        case "0":
                        case "4":
                            insertShopping(price, "");
                            break;
                        case "1":
                        case "2":
                        case "3":
                            insertShopping(activityInfoBean.getDiscountPrice(), activityInfoBean.getActivityId());
                            break;
                    }
                } else {
                    insertShopping(price, "");
                }
                mDialog.dismiss();
            });
            dismiss.setOnClickListener(v -> mDialog.dismiss());

            mDialog.setContentView(mView);
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.show();
        });
    }

    /**
     * Single-route order. It uses the guide's own specRouteId instead of a picked route and sends
     * no activityId in the body, though activityId still goes to the payment screen. A zero price
     * takes singleZeroYuanBuy, e.g. "0" or "0.0". An unparsable price is ignored and the paid
     * order proceeds.
     */
    private void insertShopping(String discountPrice, String activityId) {
        try {
            float priceF = Float.parseFloat(discountPrice);
            if (priceF == 0) {
                singleZeroYuanBuy();
                return;
            }
        } catch (Exception e) {

        }
        Map<String, Object> params = new HashMap<>();
        params.put("productId", courseGuideBean.getSpecRouteId());
        params.put("productType", "20");
        if (!TextUtils.isEmpty(iCourseDetailView.getShareLinkId())) {
            params.put("shareLinkId", iCourseDetailView.getShareLinkId());
        }
        JsonObject gsonObject = new JsonObject();
        Set<Map.Entry<String, Object>> set = params.entrySet();
        for (Map.Entry<String, Object> e : set) {
            gsonObject.addProperty(e.getKey(), "" + e.getValue());
        }
        Gson gson = new Gson();
        String strJsonObject = gson.toJson(gsonObject);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJsonObject);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertShopping(rb)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> baseResult) {
                        if (baseResult != null && baseResult.isSuccess()) {
                            ((Activity) reference.get()).runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                JSONObject json;
                                try {
                                    json = new JSONObject(JSON.toJSONString(baseResult.getData()));
                                    String orderId = json.getString("orderId");
                                    iCourseDetailView.getGuideDescribeRl().setVisibility(View.GONE);
                                    // Payment receives the price the sheet showed, so a discounted
                                    // purchase carries the discount price together with the
                                    // activity id.
                                    PaymentOrderActivity.start(reference.get(), "20", courseGuideBean.getSpecRouteId(),
                                            discountPrice, courseGuideBean.getMspecProName(), orderId, activityId, iCourseDetailView.getShareLinkId());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } else {
                            ((Activity) reference.get()).runOnUiThread(
                                    () -> Toast.makeText(reference.get(),
                                            baseResult.getMessage(), Toast.LENGTH_SHORT).show());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ((Activity) reference.get()).runOnUiThread(() -> Toast.makeText(reference.get(), t.getMessage(), Toast.LENGTH_SHORT).show());
                    }
                });
    }

    /**
     * Free order for the single-route guide, keyed by the guide's own specRouteId. It uses the
     * same fixed arguments and the same success and failure handling as zeroYuanBuy.
     */
    private void singleZeroYuanBuy() {
        DialogMaker.showProgressDialog(reference.get(), "更新中...");
        new OrderPresenter().onInsertStoreShopping(courseGuideBean.getSpecRouteId(), "3", "0", "0", "0"
                , "0", "5", "20", "", "0", null,
                new DataRequestCallBack<InsertStoreShoppingBean>() {
                    @Override
                    public void onSuccessful(InsertStoreShoppingBean data) {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(reference.get(), "购买成功", Toast.LENGTH_SHORT).show();
                        LocalBroadcastManager.getInstance(reference.get()).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                        //更新课程状态
                        initData(courseId, courseType, specRouteId, entryType, vipId);
                    }

                    @Override
                    public void onFailed(String msg) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToastCenterLong(reference.get(), msg);
                    }
                });
    }


    /**
     * Buy sheet for type "13". The shared layout's video and subscribe rows and the line under
     * them are always hidden, and the exchange row shows only when isExchange is "1". isVip "3"
     * leaves only the full-purchase row, while "4" hides that row so the VIP and invite rows
     * remain. activityInfoBean and collectionCourseBean must both be loaded.
     */
    private void showBuyCollectionDialog(final String price, String isExchange) {
        ((Activity) reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog mDialog = new Dialog(reference.get());
                LayoutInflater mInflater = LayoutInflater.from(reference.get());
                View mView = mInflater.inflate(R.layout.collection_buy_dialog, null);
                TextView dismiss = mView.findViewById(R.id.tv_dismiss);
                TextView buyCompletion = mView.findViewById(R.id.buy_completion);
                TextView underSubscribe = mView.findViewById(R.id.tv_underSubscribe);
                TextView underCompletion = mView.findViewById(R.id.tv_underCompletion);
                TextView underVip = mView.findViewById(R.id.tv_underVip);
                underSubscribe.setText("课程、快速查看、限时免费");
                underCompletion.setText("课程、更新提醒、在线资料、在线作业、长期有效、持续更新");
                underVip.setText("课程、在线资料、更新提醒、VIP期间免费看、反复观看、VIP特权");
                RelativeLayout buySubscribe = mView.findViewById(R.id.rl_subscribe);
                RelativeLayout buyCompletion_rl = mView.findViewById(R.id.rl_buyCompletion);
                RelativeLayout buyVideo_rl = mView.findViewById(R.id.rl_buyVideo);
                RelativeLayout buyVip_rl = mView.findViewById(R.id.Rl_buyVip);
                RelativeLayout invite_rl = mView.findViewById(R.id.Rl_invite);
                RelativeLayout buyExchange_rl = mView.findViewById(R.id.rl_buyExchange);
                if ("1".equals(isExchange)) {
                    buyExchange_rl.setVisibility(View.VISIBLE);
                } else {
                    buyExchange_rl.setVisibility(View.GONE);
                }
                buyVideo_rl.setVisibility(View.GONE);
                buySubscribe.setVisibility(View.GONE);
                mView.findViewById(R.id.underItem).setVisibility(View.GONE);
                // Status "1" to "3" shows the activity's discount price, and "0", "4" or a null
                // status shows the given price. Any other status leaves the layout's own text.
                if (activityInfoBean.getActivityStatus() != null) {
                    switch (activityInfoBean.getActivityStatus()) {
                        case "0":
                        case "4":
                            buyCompletion.setText("花费￥" + price + "购买当前课程");
                            break;
                        case "1":
                        case "2":
                        case "3":
                            buyCompletion.setText("花费￥" + activityInfoBean.getDiscountPrice() + "购买当前课程");
                            break;
                    }
                } else {
                    buyCompletion.setText("花费￥" + price + "购买当前课程");
                }
                if ("3".equals(collectionCourseBean.getIsVip())) {
                    buyVideo_rl.setVisibility(View.GONE);
                    buyVip_rl.setVisibility(View.GONE);
                    invite_rl.setVisibility(View.GONE);
                    mView.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                    mView.findViewById(R.id.underItem).setVisibility(View.GONE);
                    mView.findViewById(R.id.underVip).setVisibility(View.GONE);
                } else if ("4".equals(collectionCourseBean.getIsVip())) {
                    buyVideo_rl.setVisibility(View.GONE);
                    buyCompletion_rl.setVisibility(View.GONE);
                    //划线去掉
                    mView.findViewById(R.id.underItem).setVisibility(View.GONE);
                    mView.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                }
                // The chosen price and activity id go to the four-argument insertShopping, which
                // opens payment directly and creates no order here.
                buyCompletion_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activityInfoBean.getActivityStatus() != null) {
                            switch (activityInfoBean.getActivityStatus()) {
                                case "0":
                                case "4":
                                    insertShopping(courseId, collectionCourseBean.getCourseName(), price, "");
                                    break;
                                case "1":
                                case "2":
                                case "3":
                                    insertShopping(courseId, collectionCourseBean.getCourseName(), activityInfoBean.getDiscountPrice(), activityInfoBean.getActivityId());
                                    break;
                            }
                        } else {
                            insertShopping(courseId, collectionCourseBean.getCourseName(), price, "");
                        }
                        mDialog.dismiss();
                    }
                });
                //VIP
                buyVip_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // VipCenterActivity receives "3" here, "2" from the column sheet and "6"
                        // from the material sheet, each with courseId.
                        VipCenterActivity.start(reference.get(), "3", courseId);
                        mDialog.dismiss();
                    }
                });
                //拉新
                invite_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The invite page gets the cached member id and phone number as the
                        // oldUserId and oldPhoneNum query parameters.
                        String memberId = ACacheDataUtil.getInstance().getMemberId();
                        String phone = ACacheDataUtil.getInstance().getPhoneNum();
                        BaseWebviewActivity.startWebView(reference.get(), NetFunctionIdUtil.INVITE_BASE_URL + "?oldUserId=" + memberId + "&oldPhoneNum=" + phone);

                        mDialog.dismiss();
                    }
                });
                // The exchange row opens the confirm screen and leaves the sheet open.
                buyExchange_rl.setOnClickListener(v -> ExchangeConfirmActivity.start(reference.get(), courseId, courseType));
                dismiss.setOnClickListener(v -> mDialog.dismiss());

                mDialog.setContentView(mView);
                Window dialogWindow = mDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                mDialog.show();
            }
        });
    }

    /**
     * Buy sheet for type "12". It has the same layout and rules as the collection sheet, with its
     * own texts, VIP code "2" and the column bean's isVip. Purchases use the column's bjyCourseId
     * as the product id, not courseId.
     */
    private void showBuyColumnDialog(final String price, String isExchange) {
        ((Activity) reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog mDialog = new Dialog(reference.get());
                LayoutInflater mInflater = LayoutInflater.from(reference.get());
                View mView = mInflater.inflate(R.layout.collection_buy_dialog, null);
                TextView dismiss = mView.findViewById(R.id.tv_dismiss);
                TextView buyCompletion = mView.findViewById(R.id.buy_completion);
                TextView underSubscribe = mView.findViewById(R.id.tv_underSubscribe);
                TextView underCompletion = mView.findViewById(R.id.tv_underCompletion);
                TextView underVip = mView.findViewById(R.id.tv_underVip);
                underSubscribe.setText("直播课程、预约提醒、限时免费");
                underCompletion.setText("直播课程、直播回放、预约提醒、长期有效、反复观看");
                underVip.setText("直播课程、预约提醒、直播回放、VIP期间免费看、反复观看、VIP特权");
                RelativeLayout buySubscribe = mView.findViewById(R.id.rl_subscribe);
                RelativeLayout buyCompletion_rl = mView.findViewById(R.id.rl_buyCompletion);
                RelativeLayout buyVideo_rl = mView.findViewById(R.id.rl_buyVideo);
                RelativeLayout buyVip_rl = mView.findViewById(R.id.Rl_buyVip);
                RelativeLayout invite_rl = mView.findViewById(R.id.Rl_invite);
                RelativeLayout buyExchange_rl = mView.findViewById(R.id.rl_buyExchange);
                if ("1".equals(isExchange)) {
                    buyExchange_rl.setVisibility(View.VISIBLE);
                } else {
                    buyExchange_rl.setVisibility(View.GONE);
                }
                buyVideo_rl.setVisibility(View.GONE);
                buySubscribe.setVisibility(View.GONE);
                mView.findViewById(R.id.underItem).setVisibility(View.GONE);
                if (activityInfoBean.getActivityStatus() != null) {
                    switch (activityInfoBean.getActivityStatus()) {
                        case "0":
                        case "4":
                            buyCompletion.setText("花费￥" + price + "购买当前课程");
                            break;
                        case "1":
                        case "2":
                        case "3":
                            buyCompletion.setText("花费￥" + activityInfoBean.getDiscountPrice() + "购买当前课程");
                            break;
                    }
                } else {
                    buyCompletion.setText("花费￥" + price + "购买当前课程");
                }
                if ("3".equals(courseDescribeBean.getIsVip())) {
                    buyVideo_rl.setVisibility(View.GONE);
                    buyVip_rl.setVisibility(View.GONE);
                    invite_rl.setVisibility(View.GONE);
                    mView.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                    mView.findViewById(R.id.underItem).setVisibility(View.GONE);
                    mView.findViewById(R.id.underVip).setVisibility(View.GONE);

                } else if ("4".equals(courseDescribeBean.getIsVip())) {
                    buyVideo_rl.setVisibility(View.GONE);
                    buyCompletion_rl.setVisibility(View.GONE);
                    //划线去掉
                    mView.findViewById(R.id.underItem).setVisibility(View.GONE);
                    mView.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                }
                buyCompletion_rl.setOnClickListener(v -> {
                    if (activityInfoBean.getActivityStatus() != null) {
                        switch (activityInfoBean.getActivityStatus()) {
                            case "0":
                            case "4":
                                insertShopping(courseDescribeBean.getBjyCourseId(), courseDescribeBean.getCourseName(), price, "");
                                break;
                            case "1":
                            case "2":
                            case "3":
                                insertShopping(courseDescribeBean.getBjyCourseId(), courseDescribeBean.getCourseName(), activityInfoBean.getDiscountPrice(), activityInfoBean.getActivityId());
                                break;
                        }
                    } else {
                        insertShopping(courseDescribeBean.getBjyCourseId(), courseDescribeBean.getCourseName(), price, "");
                    }
                    mDialog.dismiss();
                });
                //VIP
                buyVip_rl.setOnClickListener(v -> {
                    VipCenterActivity.start(reference.get(), "2", courseId);
                    mDialog.dismiss();
                });
                //拉新
                invite_rl.setOnClickListener(v -> {
                    String memberId = ACacheDataUtil.getInstance().getMemberId();
                    String phone = ACacheDataUtil.getInstance().getPhoneNum();
                    BaseWebviewActivity.startWebView(reference.get(), NetFunctionIdUtil.INVITE_BASE_URL + "?oldUserId=" + memberId + "&oldPhoneNum=" + phone);

                    mDialog.dismiss();
                });
                buyExchange_rl.setOnClickListener(v -> ExchangeConfirmActivity.start(reference.get(), courseId, courseType));
                dismiss.setOnClickListener(v -> mDialog.dismiss());

                mDialog.setContentView(mView);
                Window dialogWindow = mDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                mDialog.show();
            }
        });
    }

    /**
     * Buy sheet for type "16". It switches on getMaterialStatus instead of an isVip field: "3"
     * hides the VIP and invite rows, and "4" hides the full-purchase row. The video and subscribe
     * rows stay hidden as in the other sheets.
     */
    private void showBuyMaterialDialog(final String price, String isExchange) {
        ((Activity) reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog mDialog = new Dialog(reference.get());
                LayoutInflater mInflater = LayoutInflater.from(reference.get());
                View mView = mInflater.inflate(R.layout.collection_buy_dialog, null);
                TextView dismiss = mView.findViewById(R.id.tv_dismiss);
                TextView buyCompletion = mView.findViewById(R.id.buy_completion);
                TextView buyVideo = mView.findViewById(R.id.buy_video);
                TextView underSubscribe = mView.findViewById(R.id.tv_underSubscribe);
                TextView underCompletion = mView.findViewById(R.id.tv_underCompletion);
                TextView underVip = mView.findViewById(R.id.tv_underVip);
                underSubscribe.setText("精品资料、快速查看、限时免费");
                underCompletion.setText("资料下载、在线刷题、分享打印、长期有效、持续更新");
                underVip.setText("资料下载、在线刷题、分享打印、VIP期间免费看、反复观看、VIP特权");
                RelativeLayout buySubscribe = mView.findViewById(R.id.rl_subscribe);
                RelativeLayout buyCompletion_rl = mView.findViewById(R.id.rl_buyCompletion);
                RelativeLayout buyVideo_rl = mView.findViewById(R.id.rl_buyVideo);
                RelativeLayout buyVip_rl = mView.findViewById(R.id.Rl_buyVip);
                RelativeLayout invite_rl = mView.findViewById(R.id.Rl_invite);
                RelativeLayout buyExchange_rl = mView.findViewById(R.id.rl_buyExchange);
                if ("1".equals(isExchange)) {
                    buyExchange_rl.setVisibility(View.VISIBLE);
                } else {
                    buyExchange_rl.setVisibility(View.GONE);
                }
                buyVideo_rl.setVisibility(View.GONE);
                buySubscribe.setVisibility(View.GONE);
                mView.findViewById(R.id.underItem).setVisibility(View.GONE);
                if (activityInfoBean.getActivityStatus() != null) {
                    switch (activityInfoBean.getActivityStatus()) {
                        case "0":
                        case "4":
                            buyCompletion.setText("花费￥" + price + "购买当前资料");
                            break;
                        case "1":
                        case "2":
                        case "3":
                            buyCompletion.setText("花费￥" + activityInfoBean.getDiscountPrice() + "购买当前资料");
                            break;
                    }
                } else {
                    buyCompletion.setText("花费￥" + price + "购买当前资料");
                }
                if ("3".equals(materialBean.getMaterialStatus())) {
                    buyVip_rl.setVisibility(View.GONE);
                    invite_rl.setVisibility(View.GONE);
                    mView.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                    mView.findViewById(R.id.underVip).setVisibility(View.GONE);

                } else if ("4".equals(materialBean.getMaterialStatus())) {
                    buyCompletion_rl.setVisibility(View.GONE);
                    //划线去掉
                    mView.findViewById(R.id.underCompletion).setVisibility(View.GONE);
                }
                buyCompletion_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activityInfoBean.getActivityStatus() != null) {
                            switch (activityInfoBean.getActivityStatus()) {
                                case "0":
                                case "4":
                                    // The no-activity path charges materialBean.getPrice() read at
                                    // tap time, which is the value buyCourseNew passed in as
                                    // price.
                                    insertShopping(materialBean.getMaterialId(), materialBean.getMaterialName(), materialBean.getPrice(), "");
                                    break;
                                case "1":
                                case "2":
                                case "3":
                                    insertShopping(materialBean.getMaterialId(), materialBean.getMaterialName(), activityInfoBean.getDiscountPrice(), activityInfoBean.getActivityId());
                                    break;
                            }
                        } else {
                            insertShopping(materialBean.getMaterialId(), materialBean.getMaterialName(), materialBean.getPrice(), "");
                        }
                        mDialog.dismiss();
                    }
                });
                //VIP
                buyVip_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipCenterActivity.start(reference.get(), "6", courseId);
                        mDialog.dismiss();
                    }
                });
                //拉新
                invite_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String memberId = ACacheDataUtil.getInstance().getMemberId();
                        String phone = ACacheDataUtil.getInstance().getPhoneNum();
                        BaseWebviewActivity.startWebView(reference.get(), NetFunctionIdUtil.INVITE_BASE_URL + "?oldUserId=" + memberId + "&oldPhoneNum=" + phone);

                        mDialog.dismiss();
                    }
                });
                buyExchange_rl.setOnClickListener(v -> ExchangeConfirmActivity.start(reference.get(), courseId, courseType));
                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                mDialog.setContentView(mView);
                Window dialogWindow = mDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                mDialog.show();
            }
        });
    }

    /**
     * Opens the payment screen directly for the current courseType with the given product id,
     * name, price and activity id. No order is created here. discountPrice must be numeric text,
     * because Float.parseFloat throws on null or non-numeric input before payment starts.
     */
    public void insertShopping(final String rCourseId, final String courseName, String discountPrice, String activityId) {
        final float priceF = Float.parseFloat(discountPrice);
        PaymentOrderActivity.start(reference.get(), courseType, rCourseId, discountPrice, courseName, activityId, true, iCourseDetailView.getShareLinkId());
    }

    private void updateShoppingStatus2(String orderId) {
        DialogMaker.showProgressDialog(reference.get(), "更新中...");
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("orderId", orderId);
        gsonObject.addProperty("payType", "4");
        gsonObject.addProperty("periodNo", "");
        gsonObject.addProperty("payMoney", "0");
        Gson gson = new Gson();
        String strJsonObject = gson.toJson(gsonObject);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJsonObject);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateShoppingStatus(rb)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseResult) {
                        if (baseResult.isSuccess()) {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(reference.get(), "购买成功", Toast.LENGTH_SHORT).show();
                            LocalBroadcastManager.getInstance(reference.get()).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                            //更新课程状态
                            initData(courseId, courseType, specRouteId, entryType, vipId);
                        } else {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(reference.get(), baseResult.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Hides the group-buy button before loading. The loaders of types 13, 12 and 16 show it again
     * only for buyDesc "0" with enableGroupBuy == 1; type 20 (getMultiCourseInfo) leaves it
     * hidden. Other types fetch nothing.
     */
    private void getCourseInfo() {
        // With no type there is nothing to load, and the invite button is left as it is.
        if (this.courseType == null) {
            return;
        }
        //隐藏组队拼团专题入口
        iCourseDetailView.getInviteBtn().setVisibility(View.GONE);
        switch (courseType) {
            case "13":
                getCollectionInfo();
                break;
            case "12":
                getColumnInfo();
                break;
            case "16":
                getMaterialInfo();
                break;
            case "20":
                getMultiCourseInfo();
                break;
        }
    }

    /**
     * Loads the type "20" guide. The reply's data is split into the guide, commentInfo,
     * activityInfo and userDetail. The screen setup runs only when the guide is present. It shows
     * the cover, name, price range and buy label, fills the spec picker and builds the tabs, and
     * opens the spec panel when isChange is set.
     */
    private void getMultiCourseInfo() {
        // The map only records whether ifChange applies. The request itself takes courseId and
        // either "1" or null.
        Map<String, String> para = new HashMap<>(1);
        para.put("mspecProId", courseId);
        if (isChange) {
            para.put("ifChange", "1");
        }
        // Shown here and closed by onNext or onError.
        DialogMaker.showProgressDialog(reference.get(), "正在加载");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMspecInfoByLessonIdCommentSimple(courseId, para.containsKey("ifChange") ? (para.get("ifChange") + "") : null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> baseResult) {
                        // The progress dialog closes before the success check, so a failed reply
                        // also clears it.
                        DialogMaker.dismissProgressDialog();
                        if (baseResult != null && baseResult.isSuccess()) {
                            DialogMaker.dismissProgressDialog();
                            Gson gson = new Gson();
                            // Parsed in two steps: fastjson turns the untyped data back into JSON
                            // text, then Gson reads the four parts below. A part absent from the
                            // reply parses to null.
                            JsonObject jsonObject = gson.fromJson(JSON.toJSONString(baseResult.getData()), JsonObject.class);
                            courseGuideBean = gson.fromJson(jsonObject.get("data"), CourseGuideBean.class);
                            commentInfo = gson.fromJson(jsonObject.get("commentInfo"), CommentInfo.class);
                            activityInfoBean = gson.fromJson(jsonObject.get("activityInfo"), ActivityInfoBean.class);
                            insDetailBean = gson.fromJson(jsonObject.get("userDetail"), InsDetailBean.class);
                            // Because onNext runs on the main thread, runOnUiThread executes the
                            // setup immediately. Any exception it throws is caught here and
                            // dropped, which skips the remaining setup steps.
                            try {
                                if (courseGuideBean != null) {
                                    ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (activityInfoBean != null) {
                                                courseGuideBean.setActivityInfo(activityInfoBean);
                                            }
                                            // null or any value other than "0" counts as
                                            // collected, the same rule the other loaders use.
                                            if (courseGuideBean.getIsCollection() == null || !courseGuideBean.getIsCollection().equals("0")) {
                                                iCourseDetailView.getCollectImg().setBackgroundResource(R.drawable.pic_star_collect);
                                                isCollect = true;
                                            } else {
                                                isCollect = false;
                                                iCourseDetailView.getCollectImg().setBackgroundResource(R.drawable.pic_star_uncollect);
                                            }
                                            iCourseDetailView.getPlayBackground().setVisibility(View.GONE);
                                            iCourseDetailView.getPlayImg().setVisibility(View.GONE);
                                            // On a fresh start a bought single-route guide jumps
                                            // straight to its schedule. The rest of this setup
                                            // still runs behind that screen.
                                            if (iCourseDetailView.isNewStart() && (courseGuideBean.getIsSingle() != null && courseGuideBean.getIsSingle().equals("1")) &&
                                                    (courseGuideBean.getIsBuy() != null && courseGuideBean.getIsBuy().equals("1"))) {
                                                ScheduleCardActivity.start(reference.get(), courseGuideBean.getSpecRouteId());
                                            }
                                            //判断是单课还是列表
                                            if (courseGuideBean.getIsSingle() != null && courseGuideBean.getIsSingle().equals("1")) {
                                                //判断购买状态，更新购买按钮
                                                if (courseGuideBean.getIsBuy() != null && courseGuideBean.getIsBuy().equals("1")) {
                                                    iCourseDetailView.getPurchaseBtn().setText("已购买，前往学习");
                                                    iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buyed_icon);
                                                } else {
                                                    iCourseDetailView.getPurchaseBtn().setText("立即购买");
                                                    iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buy_bg);
                                                }

                                            }

                                            //课程图片
                                            Glide.with(OnlineCourseApplication.getApplication())
                                                    .asBitmap()
                                                    .load(courseGuideBean.getAppImage())
                                                    .skipMemoryCache(true)
                                                    .into(iCourseDetailView.getCourseImg());
                                            iCourseDetailView.getCourseImg().setVisibility(View.VISIBLE);
                                            iCourseDetailView.getDetailGSYVideoPlayer().setVisibility(View.GONE);
                                            //课程名字
                                            courseName = courseGuideBean.getMspecProName();
                                            subCourseName = courseGuideBean.getCourseSubName();
                                            thumbUrl = courseGuideBean.getCoverImage();
                                            // Name and price range come from the guide until a
                                            // full spec selection replaces them in checkData. The
                                            // range reads minPrice then maxPrice, e.g. 99 and 299
                                            // give "¥ 99-¥ 299".
                                            iCourseDetailView.getProductName().setText(courseName);
                                            //课程价格
                                            iCourseDetailView.getNewPrice().setText("¥ " + courseGuideBean.getMinPrice() + "-¥ " + courseGuideBean.getMaxPrice());
                                            //列表显示
                                            attributeAdapter = new CourseAttributeAdapter(reference.get());
                                            // A tap on a spec option reaches checkData2 through
                                            // selectedId. itemSelect is left empty.
                                            selectListener = new CourseAttributeAdapter.ItemSelectListener() {
                                                @Override
                                                public void selectedId(int groupPosition, int childPosition, MspecMainInfoList.MainListList bean,
                                                                       List<MspecMainInfoList.MainListList> mainListList) {
                                                    checkData2(groupPosition, childPosition, bean, mainListList);
                                                }

                                                @Override
                                                public void itemSelect(int groupPosition, int childPosition) {

                                                }
                                            };
                                            attributeAdapter.setItemSelectListener(selectListener);
                                            iCourseDetailView.getGuideDescribeRv().setLayoutManager(new LinearLayoutManager(reference.get(), LinearLayoutManager.VERTICAL, false));
                                            iCourseDetailView.getGuideDescribeRv().setAdapter(attributeAdapter);
                                            // setData comes before initDataArr, because checkData
                                            // marks the statuses on these same option objects and
                                            // then notifies the adapter.
                                            attributeAdapter.setData(courseGuideBean.getMspecMainInfoList());
                                            initDataArr();
                                            //来源
                                            boolean isFixed = false;
                                            if (courseGuideBean.getSourceType() != null && "0".equals(courseGuideBean.getSourceType())) {
                                                isFixed = true;
                                            }
                                            initFragment("", isFixed);

                                            // With isChange the spec panel opens as soon as the
                                            // guide is shown.
                                            if (isChange) {
                                                showGuideDescribeLL(true);
                                            }
                                        }
                                    });
                                }

                            } catch (Exception e) {

                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                    }
                });
    }

    /**
     * Loads the type "16" material. canBuy and isSuccess are cleared first, so a tap during the
     * request neither buys nor opens the study screen. This request takes entryType before the id,
     * and entryType defaults to "1" when null.
     */
    private void getMaterialInfo() {
        canBuy = false;
        isSuccess = false;
        if (entryType == null) {
            entryType = "1";
        }
        DialogMaker.showProgressDialog(reference.get(), "正在加载");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMaterialDetailComment(entryType, courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMaterialDetailCommentBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMaterialDetailCommentBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            materialBean = result.getData().getMaterialInfo();
                            commentInfo = result.getData().getCommentInfo();
                            activityInfoBean = result.getData().getActivityInfo();
                            insDetailBean = result.getData().getInsDetail();
                            if (materialBean != null) {
                                // isSuccess is set as soon as a bean exists, before the UI block
                                // runs.
                                isSuccess = true;
                                ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //课程名称
                                        courseName = materialBean.getMaterialName();
                                        subCourseName = materialBean.getMaterialSub();
                                        thumbUrl = materialBean.getMaterialImage();
                                        if (activityInfoBean != null) {
                                            materialBean.setActivityInfo(activityInfoBean);
                                        }
                                        if (materialBean.getIsCollection() == null || !materialBean.getIsCollection().equals("0")) {
                                            iCourseDetailView.getCollectImg().setBackgroundResource(R.drawable.pic_star_collect);
                                            isCollect = true;
                                        } else {
                                            isCollect = false;
                                            iCourseDetailView.getCollectImg().setBackgroundResource(R.drawable.pic_star_uncollect);
                                        }
                                        iCourseDetailView.getPlayBackground().setVisibility(View.GONE);
                                        iCourseDetailView.getPlayImg().setVisibility(View.GONE);
                                        //0未购买 1已购买 2可添加至学习 3可兑换 4需开通会员
                                        switch (materialBean.getBuyDesc()) {
                                            case "0":
                                                iCourseDetailView.getPurchaseBtn().setText("立即购买");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buy_bg);
                                                canBuy = true;
                                                // The group-buy button shows only for an unbought
                                                // item whose enableGroupBuy is 1.
                                                if (materialBean.getEnableGroupBuy() == 1) {
                                                    iCourseDetailView.getInviteBtn().setVisibility(View.VISIBLE);
                                                } else {
                                                    iCourseDetailView.getInviteBtn().setVisibility(View.GONE);
                                                }
                                                break;
                                            case "1":
                                                iCourseDetailView.getPurchaseBtn().setText("已购买，前往学习");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buyed_icon);
                                                // On a fresh start an owned item goes straight to
                                                // the study screen, and the tab setup below is then
                                                // skipped.
                                                if (iCourseDetailView.isNewStart()) {
                                                    iCourseDetailView.startDetailActivity(courseId, courseType, specRouteId);
                                                }
                                                canBuy = false;
                                                break;
                                            case "2":
                                                iCourseDetailView.getPurchaseBtn().setText("添加至学习");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buyed_icon);
                                                canBuy = true;
                                                break;
                                            case "3":
                                                iCourseDetailView.getPurchaseBtn().setText("立即兑换");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buy_bg);
                                                canBuy = true;
                                                break;
                                            case "4":
                                                iCourseDetailView.getPurchaseBtn().setText("开通会员");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buy_bg);
                                                canBuy = true;
                                                break;
                                        }
                                        //课程图片
                                        Glide.with(OnlineCourseApplication.getApplication()).asBitmap()
                                                .load(materialBean.getMaterialImage())
                                                .skipMemoryCache(true)
                                                .into(iCourseDetailView.getCourseImg());
                                        iCourseDetailView.getCourseImg().setVisibility(View.VISIBLE);
                                        iCourseDetailView.getDetailGSYVideoPlayer().setVisibility(View.GONE);

                                    }
                                });
                                // Tabs are built for anything not owned, and for owned items only
                                // when the screen was not forwarded on a fresh start. Because
                                // onNext runs on the main thread, the UI block above, including
                                // canBuy, has already run at this point.
                                if (!"1".equals(materialBean.getBuyDesc())) {
                                    //未购买,加载介绍页面
                                    initFragment(materialBean.getBuyDesc(), true);
                                } else {
                                    if (!iCourseDetailView.isNewStart()) {
                                        initFragment(materialBean.getBuyDesc(), true);
                                    }
                                }
                            }
                        } else {
                            DialogMaker.dismissProgressDialog();
                            isSuccess = false;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        isSuccess = false;
                    }
                });
    }

    /**
     * Loads type "13" the same way as getMaterialInfo. It also copies the highlight tags and the
     * coupon value onto the bean and sets isAuto when an owned course is forwarded on a fresh
     * start. A failed reply keeps isSuccess false from the reset above, and its progress dialog
     * was already closed at the top of onNext.
     */
    private void getCollectionInfo() {
        canBuy = false;
        isSuccess = false;
        DialogMaker.showProgressDialog(reference.get(), "正在加载");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetWyCourseInfoComment(courseId, entryType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetWyCourseInfoCommentBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetWyCourseInfoCommentBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            collectionCourseBean = result.getData().getWyCourseNew();
                            if (collectionCourseBean != null) {
                                collectionCourseBean.setHighLightTagsList(result.getData().getHighLightTagsList());
                            }
                            commentInfo = result.getData().getCommentInfo();
                            activityInfoBean = result.getData().getActivityInfo();
                            insDetailBean = result.getData().getInsDetail();
                            // The coupon value arrives as text and must be an integer, because
                            // Integer.valueOf throws otherwise.
                            if (collectionCourseBean != null && result.getData().getCouponOrDiscount() != null && !TextUtils.isEmpty(result.getData().getCouponOrDiscount())) {
                                collectionCourseBean.setCouponOrDiscount(Integer.valueOf(result.getData().getCouponOrDiscount()));
                            }
                            if (collectionCourseBean != null) {
                                isSuccess = true;
                                ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activityInfoBean != null) {
                                            collectionCourseBean.setActivityInfo(activityInfoBean);
                                        }
                                        if (collectionCourseBean.getIsCollection() == null || !collectionCourseBean.getIsCollection().equals("0")) {
                                            iCourseDetailView.getCollectImg().setBackgroundResource(R.drawable.pic_star_collect);
                                            isCollect = true;
                                        } else {
                                            isCollect = false;
                                            iCourseDetailView.getCollectImg().setBackgroundResource(R.drawable.pic_star_uncollect);
                                        }
                                        iCourseDetailView.getPlayBackground().setVisibility(View.GONE);
                                        iCourseDetailView.getPlayImg().setVisibility(View.GONE);
                                        //0未购买 1已购买 2可添加至学习 3可兑换 4需开通会员
                                        switch (collectionCourseBean.getBuyDesc()) {
                                            case "0":
                                                iCourseDetailView.getPurchaseBtn().setText("立即购买");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buy_bg);
                                                //判断是否开启了组队开关
                                                if (collectionCourseBean.getEnableGroupBuy() == 1) {
                                                    iCourseDetailView.getInviteBtn().setVisibility(View.VISIBLE);
                                                } else {
                                                    iCourseDetailView.getInviteBtn().setVisibility(View.GONE);
                                                }
                                                canBuy = true;
                                                break;
                                            case "1":
                                                iCourseDetailView.getPurchaseBtn().setText("已购买，前往学习");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buyed_icon);
                                                if (iCourseDetailView.isNewStart()) {
                                                    // isAuto is set before the study screen starts, so
                                                    // the catalogue's find callback will not start a
                                                    // second playback.
                                                    isAuto = true;
                                                    iCourseDetailView.startDetailActivity(courseId, courseType, specRouteId);
                                                }
                                                canBuy = false;
                                                break;
                                            case "2":
                                                iCourseDetailView.getPurchaseBtn().setText("添加至学习");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buyed_icon);
                                                canBuy = true;
                                                break;
                                            case "3":
                                                iCourseDetailView.getPurchaseBtn().setText("立即兑换");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buy_bg);
                                                canBuy = true;
                                                break;
                                            case "4":
                                                iCourseDetailView.getPurchaseBtn().setText("开通会员");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buy_bg);
                                                canBuy = true;
                                                break;
                                        }
                                        Glide.with(OnlineCourseApplication.getApplication()).asBitmap()
                                                .load(collectionCourseBean.getCourseImage())
                                                .skipMemoryCache(true)
                                                .into(iCourseDetailView.getCourseImg());

                                        //课程名称
                                        courseName = collectionCourseBean.getCourseName();
                                        subCourseName = collectionCourseBean.getCourseSubName();
                                        thumbUrl = collectionCourseBean.getCoverImage();
                                    }
                                });
                                boolean isFixed = collectionCourseBean.getSourceType() != null && "0".equals(collectionCourseBean.getSourceType());
                                if (!"1".equals(collectionCourseBean.getBuyDesc())) {
                                    //未购买,加载介绍页面
                                    initFragment(collectionCourseBean.getBuyDesc(), isFixed);
                                } else {
                                    if (!iCourseDetailView.isNewStart()) {
                                        initFragment(collectionCourseBean.getBuyDesc(), isFixed);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        isSuccess = false;
                    }
                });
    }

    /**
     * Loads type "12" through the course-description call. Besides the usual fields it copies the
     * highlight tags and passes the coupon value as delivered, with no integer conversion.
     */
    private void getColumnInfo() {
        canBuy = false;
        isSuccess = false;
        DialogMaker.showProgressDialog(reference.get(), "正在加载");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetBjyCourseDescWithVipComment(courseId, entryType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetBjyCourseDescWithVipCommentBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetBjyCourseDescWithVipCommentBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            courseDescribeBean = result.getData().getCourseDesc();
                            if (courseDescribeBean != null) {
                                courseDescribeBean.setHighLightTagsList(result.getData().getHighLightTagsList());
                                courseDescribeBean.setCouponOrDiscount(result.getData().getCouponOrDiscount());
                            }
                            commentInfo = result.getData().getCommentInfo();
                            activityInfoBean = result.getData().getActivityInfo();
                            insDetailBean = result.getData().getInsDetail();
                            if (courseDescribeBean != null) {
                                isSuccess = true;
                                ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activityInfoBean != null) {
                                            courseDescribeBean.setActivityInfo(activityInfoBean);
                                        }
                                        if (courseDescribeBean.getIsCollection() == null || !courseDescribeBean.getIsCollection().equals("0")) {
                                            isCollect = true;
                                            iCourseDetailView.getCollectImg().setBackgroundResource(R.drawable.pic_star_collect);
                                        } else {
                                            isCollect = false;
                                            iCourseDetailView.getCollectImg().setBackgroundResource(R.drawable.pic_star_uncollect);
                                        }
                                        iCourseDetailView.getPlayBackground().setVisibility(View.GONE);
                                        iCourseDetailView.getPlayImg().setVisibility(View.GONE);
                                        //0未购买 1已购买 2可添加至学习 3可兑换 4需开通会员
                                        switch (courseDescribeBean.getBuyDesc()) {
                                            case "0":
                                                iCourseDetailView.getPurchaseBtn().setText("立即购买");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buy_bg);
                                                canBuy = true;
                                                //判断是否开启了组队开关
                                                if (courseDescribeBean.getEnableGroupBuy() == 1) {
                                                    iCourseDetailView.getInviteBtn().setVisibility(View.VISIBLE);
                                                } else {
                                                    iCourseDetailView.getInviteBtn().setVisibility(View.GONE);
                                                }
                                                break;
                                            case "1":
                                                iCourseDetailView.getPurchaseBtn().setText("已购买，前往学习");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buyed_icon);
                                                if (iCourseDetailView.isNewStart()) {
                                                    iCourseDetailView.startDetailActivity(courseId, courseType, specRouteId);
                                                }
                                                canBuy = false;
                                                break;
                                            case "2":
                                                iCourseDetailView.getPurchaseBtn().setText("添加至学习");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buyed_icon);
                                                canBuy = true;
                                                break;
                                            case "3":
                                                iCourseDetailView.getPurchaseBtn().setText("立即兑换");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buy_bg);
                                                canBuy = true;
                                                break;
                                            case "4":
                                                iCourseDetailView.getPurchaseBtn().setText("开通会员");
                                                iCourseDetailView.getPurchaseBtn().setBackgroundResource(R.drawable.course_buy_bg);
                                                canBuy = true;
                                                break;
                                        }

                                        Glide.with(OnlineCourseApplication.getApplication()).asBitmap()
                                                .load(courseDescribeBean.getImageUrl())
                                                .skipMemoryCache(true)
                                                .into(iCourseDetailView.getCourseImg());

                                        //课程名称
                                        courseName = courseDescribeBean.getCourseName();
                                        subCourseName = courseDescribeBean.getSubCourseName();
                                        thumbUrl = courseDescribeBean.getCoverImage();
                                    }
                                });

                                boolean isFixed = false;
                                if (courseDescribeBean.getSourceType() != null && "0".equals(courseDescribeBean.getSourceType())) {
                                    isFixed = true;
                                }
                                if (!"1".equals(courseDescribeBean.getBuyDesc())) {
                                    //未购买,加载介绍页面
                                    initFragment(courseDescribeBean.getBuyDesc(), isFixed);
                                } else {
                                    if (!iCourseDetailView.isNewStart()) {
                                        initFragment(courseDescribeBean.getBuyDesc(), isFixed);
                                    }
                                }
                            }
                        } else {
                            isSuccess = false;
                            DialogMaker.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        isSuccess = false;
                        DialogMaker.dismissProgressDialog();
                    }
                });
    }

    /**
     * Starts as an empty intro fragment, so refreshAskView and checkData have an object before the
     * first load. initFragment replaces it for types "12", "13" and "20".
     */
    private GuideIntroduceFragment introduceFragment = new GuideIntroduceFragment();
    /**
     * Catalogue tab. It is null until the first initFragment run, and prepareCourse calls it, so
     * that run must have happened.
     */
    private GuideListV2Fragment guideListFragment;
    private String[] titles = new String[]{"简介", "目录", "评论"};
    /**
     * Maps each tab key to its fragment in insertion order, which sets the tab and page positions.
     * Putting an existing key again keeps its original position.
     */
    protected LinkedHashMap<String, Fragment> FragmentBus = new LinkedHashMap<>();
    /**
     * Tab keys in display order. tabSelectedListener uses them to turn a tab's tag into a page
     * index.
     */
    private LinkedHashMap<String, String> Tabmap = new LinkedHashMap<>();
    private Consumer livechatObserver;

    /**
     * Rebuilds the three tab fragments, the pager adapter and the tab strip on the UI thread from
     * the beans of the last load. Each run makes new fragments and a new adapter, clears the tabs
     * and adds them again in FragmentBus order. The first tab gets the selected style, and page 0
     * is shown.
     */
    private void initFragment(final String type, final boolean isFixed) {
        livechatObserver = (Consumer<IMessageModel>) iMessageModel -> {
        };

        ((Activity) reference.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titles = new String[]{"简介", "目录", "评论"};
                // Types 12, 13 and 20 rebuild the intro with their bean. Other types keep the
                // previous intro fragment.
                switch (courseType) {
                    case "12":
                        introduceFragment = new GuideIntroduceFragment(courseId, courseDescribeBean, commentInfo, entryType);
                        //课程详情
                        iCourseDetailView.setCourseBean(courseDescribeBean);
                        break;
                    case "13":
                        introduceFragment = new GuideIntroduceFragment(courseId, collectionCourseBean, commentInfo, entryType);
                        iCourseDetailView.setCourseBean(collectionCourseBean);
                        break;
                    case "20":
                        introduceFragment = new GuideIntroduceFragment(courseId, courseGuideBean, commentInfo);
                        iCourseDetailView.setCourseBean(courseGuideBean);
                        break;
                }


                // Each fragment gets its tab position in a Bundle. The intro also gets the user
                // detail as JSON under INS_DETAIL when one was loaded.
                Bundle b = new Bundle();
                b.putInt("position", 0);
                if (insDetailBean != null) {
                    b.putString("INS_DETAIL", new Gson().toJson(insDetailBean));
                }
                introduceFragment.setArguments(b);
                FragmentBus.put("简介", introduceFragment);
                //初始化列表
                if (courseType != null && "20".equals(courseType)) {
                    // Type "20" lists the guide's specRouteId. Other types list courseId with the
                    // free video id and the currently playing id.
                    guideListFragment = new GuideListV2Fragment(courseGuideBean.getSpecRouteId(), courseType);
                } else {
                    guideListFragment = new GuideListV2Fragment(courseId, courseType, freeVideoId, playingId);
                }

                // find starts playback through videoCLick unless isAuto is set. trialCourse names
                // the trial lesson, which is stored in defaultVideo so onInitVideoPlay can show
                // its label again.
                guideListFragment.setFreeCourseListener(new GuideListV2Fragment.FreeCourseListener() {
                    @Override
                    public void find(CourseLessonEntity bean) {
                        if (!isAuto) {
                            videoCLick(bean);
                        }
                    }

                    @Override
                    public void trialCourse(CourseLessonEntity bean) {
                        if (bean != null && iCourseDetailView != null) {
                            //记录试看课程
                            defaultVideo = bean;
                            //显示试看标签 刷新当前试看
                            iCourseDetailView.refreshTrial(bean);
                        }
                    }
                });

                // The first listener plays lessons through videoCLick. The second plays a video
                // bean directly with a new BjyPlayPresenter. That path destroys the old presenter
                // and reports the old lesson through updateRecord while playingId still holds it.
                // It then sets status "2" so the new video can be reported later, and restarts the
                // timer.
                guideListFragment.setClickListener(bjyCourseBean -> videoCLick(bjyCourseBean), videoBean -> {
                    iCourseDetailView.getCourseImg().setVisibility(View.GONE);
                    if (controlPresenter != null) {
                        controlPresenter.destroy();
                    }
                    updateRecord();
                    playingId = videoBean.getVid();
                    courseStatus = "2";
                    controlPresenter = new BjyPlayPresenter(reference.get(), iCourseDetailView);
                    controlPresenter.action();
                    ((BjyPlayPresenter) controlPresenter).playVideo(videoBean.getBjyVideoId(), videoBean.getToken(), videoBean.getEndTime());

                    // The old reporter is told to cancel, which sends its unreported seconds,
                    // before a new one starts for this video.
                    if (timeHandler != null) {
                        timeHandler.sendEmptyMessage(uploadTimeHandler.CANCEL_TIME);
                        timeHandler = null;
                    }
                    timeHandler = new uploadTimeHandler(videoBean.getVid());
                    timeHandler.sendEmptyMessage(uploadTimeHandler.START_TIME);
                });
                b = new Bundle();
                b.putInt("position", 1);
                guideListFragment.setArguments(b);
                FragmentBus.put("目录", guideListFragment);
                CourseCommentFragment courseCommentFragment = new CourseCommentFragment();
                courseCommentFragment.setParams(courseId, courseType);
                b = new Bundle();
                b.putInt("position", 2);
                courseCommentFragment.setArguments(b);
                FragmentBus.put("评论", courseCommentFragment);
                // A new adapter on every run. setFragments below fills it with the new fragments.
                mFragmentPager = new DynamicFragmentAdapter(iCourseDetailView.getFragManager());

                iCourseDetailView.getViewPager().setAdapter(mFragmentPager);
                // A limit of 5 is larger than the three pages, so all tab pages stay alive while
                // swiping.
                iCourseDetailView.getViewPager().setOffscreenPageLimit(5);

                Iterator<String> iter = FragmentBus.keySet().iterator();
                Integer i = 0;

                ArrayList<Fragment> mFragments = new ArrayList<>();
                Tabmap.clear();
                // The tabs and Tabmap are cleared first so a reload does not add a second set.
                iCourseDetailView.getTabLayout().removeAllTabs();
                while (iter.hasNext()) {
                    String keyString = iter.next();
                    mFragments.add(FragmentBus.get(keyString));
                    System.out.println(keyString);
                    TabLayout.Tab tab = iCourseDetailView.getTabLayout().newTab();
                    tab.setTag(keyString);
                    Tabmap.put(keyString, keyString);
                    iCourseDetailView.getTabLayout().addTab(tab);
                    tab.setCustomView(null);
                    // The first tab gets the larger blue label and the others the plain one.
                    // tabSelectedListener swaps the labels when the selection changes.
                    if (i == 0) {
                        iCourseDetailView.getTabLayout().getTabAt(0).setCustomView(getSelectTabView(keyString));
                    } else {
                        iCourseDetailView.getTabLayout().getTabAt(i).setCustomView(getTabView(keyString));
                    }
                    i++;
                }
                //设置点击选择事件
                iCourseDetailView.getTabLayout().addOnTabSelectedListener(tabSelectedListener);
                setFragments(mFragments);

                // Keeps the tab strip in step with swipes. Selecting the tab then runs
                // tabSelectedListener, which sets the same page again without animation.
                iCourseDetailView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        iCourseDetailView.getTabLayout().getTabAt(i).select();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        });
    }

    /**
     * Hands the fragment list to the current adapter and jumps to page 0 without animation. Before
     * the first initFragment run the adapter is null and nothing happens.
     */
    public void setFragments(final ArrayList<Fragment> fragments) {
        ((Activity) reference.get()).runOnUiThread(() -> {
            if (mFragmentPager != null) {
                mFragmentPager.setmFragments(fragments);
                iCourseDetailView.getViewPager().setCurrentItem(0, false);
            }
        });
    }

    /**
     * Unselected tab label at 13sp in black. getSelectTabView makes the 15sp blue3 version, and
     * both inflate a new view on each call.
     */
    public View getTabView(String title) {
        View v = LayoutInflater.from(reference.get()).inflate(R.layout.course_tab_layout_item, null);
        TextView tv = v.findViewById(R.id.txt_title);
        tv.setTextColor(reference.get().getResources().getColor(R.color.black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(title);
        return v;
    }

    public View getSelectTabView(String title) {
        View v = LayoutInflater.from(reference.get()).inflate(R.layout.course_tab_layout_item, null);
        TextView tv = v.findViewById(R.id.txt_title);
        tv.setText(title);
        tv.setTextColor(reference.get().getResources().getColor(R.color.blue3));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return v;
    }

    /**
     * Restyles the selected and unselected tabs and records the selected tag in showTag. It shows
     * the comment input only on the comment tab and moves the pager to the tab's index. The index
     * comes from walking Tabmap until the tag matches, e.g. the third key gives 2; a tag not in
     * the map gives the map's size.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showTag = tab.getTag().toString();
            tab.setCustomView(null);
            tab.setCustomView(getSelectTabView(tab.getTag().toString()));
            iCourseDetailView.showCommentRL("评论".equals(tab.getTag().toString()));
            Iterator<String> iter = Tabmap.keySet().iterator();
            int i = 0;
            while (iter.hasNext()) {
                String key = iter.next();
                if (key.equals(String.valueOf(tab.getTag())))
                    break;
                i++;
            }
            iCourseDetailView.getViewPager().setCurrentItem(i, false);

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
     * Every spec set that fits inside at least one route, keyed by toStr1's sorted form. miji
     * fills it, and checkData reads it. Entries are only ever added, never removed.
     */
    private HashMap<String, Boolean> dataMap = new HashMap<>();

    /**
     * Sizes selectIdArr to the number of spec groups with every slot null, meaning nothing is
     * chosen. It then expands every route into dataMap and marks the option states once.
     */
    private void initDataArr() {
        selectIdArr = new String[courseGuideBean.getMspecMainInfoList().size()];
        List<RouteInfoList> list = courseGuideBean.getRouteInfoList();
        for (RouteInfoList bean : list) {
            checkMiji(bean.getRouteList());
        }
        checkData();
    }

    /**
     * Toggles one option. An unselected option (status null or "0") becomes its group's choice, a
     * selected one clears the group's slot to "0", and a disabled one ("2") is ignored. Because
     * each group has one slot, a new choice replaces the earlier one in that group.
     */
    private void checkData2(int groupPosition, int childPosition, MspecMainInfoList.MainListList bean, List<MspecMainInfoList.MainListList> mainListList) {
        if (bean.getStatus() == null || "0".equals(bean.getStatus())) {
            selectIdArr[groupPosition] = bean.getSpecId();
            bean.setStatus("1");
        } else if ("1".equals(bean.getStatus())) {
            selectIdArr[groupPosition] = "0";
            bean.setStatus("0");
        } else if ("2".equals(bean.getStatus())) {
            //不可用，不进行操作
            return;
        }
        checkData();
    }

    /**
     * Recomputes every option's status from the current selection. For each option it puts that
     * option into its group's slot and checks whether the resulting set is in dataMap. A set that
     * fits no route marks the option "2". Once every group has a choice, the matched route's
     * image, name, prices and purchase label are shown.
     */
    private void checkData() {
        List<MspecMainInfoList> list = courseGuideBean.getMspecMainInfoList();

        for (int i = 0; i < list.size(); i++) {

            for (MspecMainInfoList.MainListList bean : list.get(i).getMainListList()) {
                // Example: routes {A1,B1} and {A2,B2}, selection [A1, null]. In group B, B1 gives
                // {A1,B1}, which is found, so it stays selectable. B2 gives {A1,B2}, which is not
                // found, so it becomes "2". In group A, A2 gives {A2}, which is found, so
                // switching A stays possible.
                String[] tmpArr = new String[selectIdArr.length];
                //拷贝整个数组
                for (int c = 0; c < selectIdArr.length; c++) {
                    tmpArr[c] = selectIdArr[c];
                }
                tmpArr[i] = bean.getSpecId();

                // The candidate key and its lookup result are logged for every option checked.
                Log.e("cacheArr", toStr1(tmpArr));
                Log.e("cacheArrBoolean", dataMap.get(toStr1(tmpArr)) + "");
                if (toStr1(tmpArr) == null || (dataMap.get(toStr1(tmpArr)) == null || !dataMap.get(toStr1(tmpArr)))) {
                    //设置不可点
                    bean.setStatus("2");
                } else {
                    // Among options that fit, the one held in selectIdArr[i] is marked "1" and the
                    // others "0". The test uses ==, so it compares String references rather than
                    // content.
                    if (bean.getSpecId() == selectIdArr[i]) {
                        bean.setStatus("1");
                    } else {
                        bean.setStatus("0");
                    }
                }
            }
        }
        ((Activity) reference.get()).runOnUiThread(() -> attributeAdapter.notifyDataSetChanged());

        // toArrSize1 counts the filled slots, so this holds only when every group has a choice.
        if (toArrSize1(selectIdArr) == list.size()) {
            //全部已经选择完毕
            RouteInfoList selectInfo = checkRoute();
            // checkRoute supplies the route whose spec set equals the full selection. Its image,
            // name, vip price and struck-through old price replace the header.
            Glide.with(reference.get())
                    .asBitmap()
                    .load(selectInfo.getAppImage())
                    .skipMemoryCache(true)
                    .into(iCourseDetailView.getCourseImg());
            iCourseDetailView.getProductName().setText(selectInfo.getProductName());
            iCourseDetailView.getNewPrice().setText("¥ " + selectInfo.getVipPrice());
            iCourseDetailView.getOldPrice().setText("¥ " + selectInfo.getOldPrice());
            iCourseDetailView.getOldPrice().setPaintFlags(iCourseDetailView.getOldPrice().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The intro tab and the view both receive the chosen route.
            introduceFragment.setSelectRoute(selectInfo);
            iCourseDetailView.setSelectRoute(selectInfo);

            //自定义活动
            if (activityInfoBean != null && activityInfoBean.getActivityStatus() != null) {
                // A running activity with status "1" to "3" hides the old price and shows its
                // discount price instead.
                switch (activityInfoBean.getActivityStatus()) {
                    case "1":
                    case "2":
                    case "3":
                        iCourseDetailView.getOldPrice().setVisibility(View.GONE);
                        iCourseDetailView.getNewPrice().setText("¥ " + activityInfoBean.getDiscountPrice());
                        break;
                }
            }

            //1已购买 2可添加至学习 其他前往支付
            if ("1".equals(selectInfo.getBuyDesc())) {
                iCourseDetailView.getGuidePurchase().setBackgroundResource(R.drawable.course_buyed_icon);
                iCourseDetailView.getGuidePurchase().setText("去学习");
            } else if ("2".equals(selectInfo.getBuyDesc())) {
                iCourseDetailView.getGuidePurchase().setBackgroundResource(R.drawable.course_buyed_icon);
                iCourseDetailView.getGuidePurchase().setText("添加到学习");
            } else {
                iCourseDetailView.getGuidePurchase().setBackgroundResource(R.drawable.bg_nowbuy);
                iCourseDetailView.getGuidePurchase().setText("去支付");
            }
            Log.e("miji", "选择完成");
        } else {
            Log.e("miji", "未选择完成");
        }
    }

    /**
     * Returns the first route whose non-empty spec ids, sorted, equal the sorted selection. For
     * example, selection [B1, A1] and route [A1, B1] both become "[A1, B1]". A partial or
     * unmatched selection returns null.
     */
    private RouteInfoList checkRoute() {
        List<RouteInfoList> list = courseGuideBean.getRouteInfoList();
        for (RouteInfoList bean : list) {
            if (toStr1(selectIdArr).equals(toStr2(bean.getRouteList()))) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 递归实现轮循所有方案
     *
     * @param datas 传入课程规则列表【共同规则(固定), 共同规则】(各种班型, 各种班型) 【...】(...) 【...】(...)
     */
    private void checkMiji(List<RouteInfoList.RouteList> datas) {
        //把list转换成数组
        String[] dataArr = getArray(datas);
        //定义一个等长的结果数组
        String[] resultData = new String[dataArr.length];
        //递归把所有组合存入map
        miji(dataArr, resultData, 0);
    }

    /**
     * Copies the route's spec ids in list order. null and "0" entries stay in the array, and
     * toStr1 drops them later.
     */
    private String[] getArray(List<RouteInfoList.RouteList> datas) {
        String[] tempArr = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            tempArr[i] = datas.get(i).getSpecId();
        }
        return tempArr;
    }

    /**
     * 递归所有可能的方案
     *
     * @param datas      传入课程规则列表
     * @param resultData
     * @param beginIndex 当前操作的索引
     */
    private void miji(String[] datas, String[] resultData, int beginIndex) {

        //索引是否大于结果等长数组长度
        if (beginIndex >= datas.length) {
            return;
        }
        //取出当前索引的数据
        String rtStr1 = datas[beginIndex];
        //在结果数组中写入当前规格
        resultData[beginIndex] = rtStr1;

        // Records the set chosen so far. Each index is first included and then replaced by "0", so
        // the recursion reaches every non-empty subset. Example: specs [a, b, c] record [a], [a,
        // b], [a, b, c], [a, c], [b], [b, c] and [c], and never the empty set. Slots after
        // beginIndex are null or "0" here, so toStr1 ignores them. The work doubles with each
        // added spec.
        dataMap.put(toStr1(resultData), true);
        //递归调用
        miji(datas, resultData, beginIndex + 1);

        //当前data数的值改为0
        resultData[beginIndex] = "0";

        //递归调用
        miji(datas, resultData, beginIndex + 1);
    }

    /**
     * Counts entries that are neither null nor "0", i.e. the groups with a choice. The sort does
     * not change the count.
     */
    private int toArrSize1(String[] arr) {
        List<String> list = new ArrayList<>();
        for (String item : arr) {
            if (item != null && !item.equals("0")) {
                list.add(item);
            }
        }
        // 排序
        Collections.sort(list);
        return list.size();
    }


    /**
     * Builds the key for a spec set: it drops null and "0", sorts the rest and formats them as a
     * list. For example, ["b", null, "a", "0"] gives "[a, b]", so the same set gives the same key
     * in any slot order. An all-empty array gives "[]".
     */
    private static String toStr1(String[] arr) {
        List<String> intList = new ArrayList<>();
        for (String item : arr) {
            if (item != null && !item.equals("0")) {
                intList.add(item);
            }
        }
        // 排序
        Collections.sort(intList);
        return intList.toString();
    }

    private static String toStr(int[] arr) {
        List<Integer> intList = new ArrayList<>();
        for (int item : arr) {
            if (item != 0) {
                intList.add(item);
            }
        }
        // 排序
        Collections.sort(intList);
        return intList.toString();
    }

    /**
     * Same key as toStr1 for a route's spec list, also dropping empty ids, so checkRoute can
     * compare the two strings directly.
     */
    private static String toStr2(List<RouteInfoList.RouteList> beans) {
        List<String> intList = new ArrayList<>();
        for (RouteInfoList.RouteList item : beans) {
            if (item.getSpecId() != null && !TextUtils.isEmpty(item.getSpecId()) && !item.getSpecId().equals("0")) {
                intList.add(item.getSpecId());
            }
        }
        // 排序
        Collections.sort(intList);
        return intList.toString();
    }


    private int toArrSize(int[] arr) {
        List<Integer> intList = new ArrayList<>();
        for (int item : arr) {
            if (item != 0) {
                intList.add(item);
            }
        }
        // 排序
        Collections.sort(intList);
        return intList.size();
    }


    /**
     * Reports watched seconds for a video of this course, capped at 600 per call. A 750-second gap
     * is sent as 600, and a 42-second gap as 42. A null videoId sends nothing, and the reply is
     * ignored.
     */
    private void postWatchTime(String videoId, long watchTime) {
        if (videoId == null) {
            return;
        }
        //观看时间最多10分钟
        long tempWatchTime = watchTime > 600 ? 600 : watchTime;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateCourseWatchTimeByCourseType(courseId, videoId, String.valueOf(tempWatchTime), courseType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseResult) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Gate that playVideo closes while it picks a player and reopens on every exit path.
     */
    private boolean canPlay = true;
    /**
     * Trial lesson last named by the catalogue. onInitVideoPlay shows its trial label again.
     */
    private CourseLessonEntity defaultVideo;

    /**
     * Reports the progress of playingId on the current presenter. It acts only when a presenter
     * exists, the status is "2" and an id is set. Type "13" uses upLoadCourseTime. Other types use
     * updateStudyRecord with an upload type of "2" for course type "1", "5" for "12" and an empty
     * string otherwise. courseType must be non-null.
     */
    private void updateRecord() {
        if (controlPresenter == null) {
            return;
        }
        if (courseStatus != null && courseStatus.equals("2")) {
            String courseWareStatUpDataType = "2";
            if (!courseType.equals("1")) {
                courseWareStatUpDataType = courseType.equals("12") ? "5" : "";
            }
            if (playingId != null && playingId.length() > 0) {
                if (courseType.equals("13")) {
                    upLoadCourseTime(playingId);
                } else {
                    updateStudyRecord(playingId, courseWareStatUpDataType);
                }
            }
        }
    }

    /**
     * A NativePlayerPresenter sends the record itself. Any other presenter has its duration and
     * current position read and sent as strings through CoursePresenter.
     */
    private void updateStudyRecord(String videoId, String courseWareStatUpDataType) {
        if (controlPresenter != null && controlPresenter instanceof NativePlayerPresenter) {
            controlPresenter.updateStudyRecord(courseId, videoId, courseWareStatUpDataType);
            controlPresenter.getDuration();
            controlPresenter.getCurrentPosition();
        } else {
            new CoursePresenter().updateCourseTime(courseId, videoId,
                    courseWareStatUpDataType, "" + controlPresenter.getDuration(),
                    "" + controlPresenter.getCurrentPosition());
        }
    }

    /**
     * The type "13" time upload splits the same way: the native presenter uploads itself, and any
     * other presenter has its duration and position sent through CoursePresenter. With no
     * presenter nothing is sent.
     */
    public void upLoadCourseTime(String videoId) {
        if (controlPresenter != null && controlPresenter instanceof NativePlayerPresenter) {
            controlPresenter.uploadTime(courseId, videoId);
            controlPresenter.getDuration();
            controlPresenter.getCurrentPosition();
        } else {
            if (controlPresenter == null) {
                return;
            }
            LogUtil.i("testWxx", "courseId" + courseId + "videoId" + videoId + "总时长" + controlPresenter.getDuration() + "观看时间" + controlPresenter.getCurrentPosition());
            new CoursePresenter().updateCourseTime(courseId, videoId, controlPresenter.getDuration(), controlPresenter.getCurrentPosition());
        }

    }

    /**
     * Handles a catalogue tap under the presenter lock, which playVideo takes again. isNeedUnlock
     * "1" goes to buyCourseNew, and "0" dispatches on the lesson. Not-started live lessons are
     * booked or cancelled, live lessons play, and finished lessons or type "13" report the
     * previous lesson and play. Type "18" opens a paper and "16" opens a document. Other
     * isNeedUnlock values do nothing. The later checks call getCourseType().equals, so the lesson
     * type must be non-null.
     */
    public void videoCLick(CourseLessonEntity bean) {
        synchronized (this) {
            if ("0".equals(bean.getIsNeedUnlock())) {
                //视频状态0为未开课，1为直播中，2为已结课 3为已过期
                if (bean.getCourseStatus() != null && bean.getCourseStatus().equals("0")) {
                    // Only type "12" lessons are booked here. make "0" sends isMake "1", make "1"
                    // sends an empty isMake, and other make values do nothing.
                    if (bean.getCourseType().equals("12")) {
                        if (bean.getMake() != null && bean.getMake().equals("0")) {
                            prepareCourse(bean, "1");
                        } else if ("1".equals(bean.getMake())) {
                            prepareCourse(bean, "");
                        }
                    }
                } else if (bean.getCourseStatus() != null && bean.getCourseStatus().equals("1")) {
                    //点击了播放
                    playVideo(bean);
                    // This path copies the lesson's status "1" and does not call updateRecord.
                    // Because updateRecord acts only on status "2", a live lesson's time is
                    // reported through the timer alone.
                    courseStatus = bean.getCourseStatus();
                    playingId = bean.getVideoId();
                    //记录直播时间
                    if (timeHandler != null) {
                        // The same reporter hand-over as the direct video path in initFragment.
                        timeHandler.sendEmptyMessage(uploadTimeHandler.CANCEL_TIME);
                        timeHandler = null;
                    }
                    timeHandler = new uploadTimeHandler(bean.getVideoId());
                    timeHandler.sendEmptyMessage(uploadTimeHandler.START_TIME);
                } else if ((bean.getCourseStatus() != null && bean.getCourseStatus().equals("2")) || bean.getCourseType().equals("13")) {
                    // Hides the cover and highlights the lesson. It reports the outgoing lesson
                    // while playingId still names it, then plays the new lesson and records its
                    // id.
                    iCourseDetailView.getCourseImg().setVisibility(View.GONE);
                    //播放的时候更改高亮显示
                    if (guideListFragment != null) {
                        guideListFragment.setPlayingVideo(bean.getVideoId());
                    }
                    //记录已完成
                    updateRecord();
                    //点击播放
                    playVideo(bean);
                    courseStatus = "2";
                    playingId = bean.getVideoId();
                    //记录观看时间
                    if (timeHandler != null) {
                        timeHandler.sendEmptyMessage(uploadTimeHandler.CANCEL_TIME);
                        timeHandler = null;
                    }
                    timeHandler = new uploadTimeHandler(bean.getVideoId());
                    timeHandler.sendEmptyMessage(uploadTimeHandler.START_TIME);
                } else if (bean.getCourseType().equals("18")) {
                    //知识章节点击直接跳转试卷

                    if (bean.getPaperType() != null && bean.getPaperType().equals("2")) {
                        // Paper type "2" opens the exam preparation screen with the lesson's
                        // catalogue and job ids. Any other paper type loads the paper by the
                        // lesson's videoId.
                        ExamPrepareActivity.start(reference.get(), bean.getCatelogId1(), bean.getJobId(), bean.getClickType(), courseId);
                    } else {
                        getExamDetailById(bean.getVideoId(), bean.getVideoName());
                    }
                } else if (bean.getCourseType().equals("16")) {
                    // On a type "16" page the file is stored under the material's id and name. On
                    // other pages it is stored under the course id and name.
                    if (courseType.equals("16")) {
                        download(bean);
                    } else {
                        MultiDownload(bean);
                    }
                }
            } else if ("1".equals(bean.getIsNeedUnlock())) {
                buyCourseNew();
            }
        }
    }

    /**
     * Reports one read of document videoId within materialId with type "2". The result is ignored.
     */
    private void addReadNumber(String materialId, String videoId) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("materialId", materialId);
        map.put("type", "2");
        map.put("docId", videoId);
        NetRequestHelper.request(map, NetFunctionIdUtil.ADD_MATERIAL_SUBSCRIBE, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailed(Object errMsg) {
            }
        });
    }


    /**
     * Loads a paper, stores one answer row per subject and opens the question screen. Example:
     * paper P with subjects 7 (sort 1) and 9 (sort 2) gives the id list "7,9," with a trailing
     * comma and the rows 'P','7','1' and 'P','9','2'. A database error is printed and the screen
     * still opens. A failed load shows a toast.
     */
    private void getExamDetailById(String examPaperId, final String examName) {
        LinkedHashMap<String, Object> map_ = new LinkedHashMap<>();
        map_.put("exampaperid", examPaperId);
        DialogMaker.showProgressDialog(reference.get(), "正在加载试卷...", false);
        NetRequestHelper.questionGet(map_, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                JsonObject examData = gson.fromJson(result.toString(), JsonObject.class);
                List<ExamListBean> subjectList = gson.fromJson(examData.get("examPaperDetailList"), new TypeToken<List<ExamListBean>>() {
                }.getType());

                String subjectIds = "";
                List<String> infoList = new ArrayList<>();
                for (ExamListBean bean : subjectList) {
                    subjectIds += bean.getSubjectId() + ",";
                    String IDIDSinfo = "'" + examPaperId + "'" +
                            ",'" + bean.getSubjectId() + "'" +
                            ",'" + bean.getSortId() + "'";
                    infoList.add(IDIDSinfo);
                }

                try {
                    DataBaseService.getInstance().insertMyAnswerInfos(infoList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String IDIDS = subjectIds;
                // shelterVideo and shelterText are passed on unchanged. Either one absent from the
                // reply is read as null.
                String shelterVideo = gson.fromJson(examData.get("shelterVideo"), String.class);
                String shelterText = gson.fromJson(examData.get("shelterText"), String.class);
                DialogMaker.dismissProgressDialog();
                ((Activity) reference.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QuestionDetailActivity.startWithType(reference.get(), examName, String.valueOf(examPaperId), IDIDS,
                                courseId, courseType, shelterVideo, shelterText);
                    }
                });
            }

            @Override
            public void onFailed(Object object) {
                ToastHelper.showToast(reference.get(), "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * Opens a course document, downloading it first when IsDownloadedUtil finds no local copy. The
     * download goes to the app's external Downloads folder under courseId_courseName/Material with
     * a _downloading suffix, and is renamed to the final name only on success. Example: id v1,
     * name Intro, type pdf gives v1_Intro.pdf. epub files open in FolioReader and all other types
     * in X5TbsFileServicePage.
     */
    private void MultiDownload(final CourseLessonEntity bean) {
        addReadNumber(courseId, bean.getVideoId());
        String localPath = IsDownloadedUtil
                .getDownloadedMaterialUrl(courseName, courseId, bean.getVideoId(), bean.getVideoName(), "." + bean.getDocType());
        if (localPath != null) {
            //已下载，直接打开
            if ("epub".equals(bean.getDocType())) {
                openEPUB(localPath);
            } else {
                showPdf(courseId, bean.getVideoId(), localPath);
            }
        } else {
            DialogMaker.showProgressDialog((Activity) reference.get(), "获取中...");
            final String fileName = bean.getVideoId() + "_" + bean.getVideoName() + "." + bean.getDocType();
            try {
                DownloadUtil.get().download(bean.getVideoUrl(),
                        reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_" + courseName + "/Material",
                        fileName + "_downloading", new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                ((Activity) reference.get()).runOnUiThread(() -> {
                                    DialogMaker.dismissProgressDialog();
                                    FileDeleteUtil.renameFile(reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_" + courseName + "/Material/" + fileName + "_downloading"
                                            , reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_" + courseName + "/Material/" + fileName);
                                    Log.i("testWxx", "finishDownload");
                                    String localPath = reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + courseId + "_" + courseName + "/Material/" + fileName;
                                    if ("epub".equals(bean.getDocType())) {
                                        openEPUB(localPath);
                                    } else {
                                        showPdf(courseId, bean.getVideoId(), localPath);
                                    }
                                });
                            }

                            @Override
                            public void onDownloading(long progress, long total, int percent) {
                            }

                            @Override
                            public void onDownloadFailed(Exception e) {

                            }
                        });
            } catch (Exception e) {
                ((Activity) reference.get()).runOnUiThread(() -> ToastHelper.showToast(reference.get(), e.toString()));
            }
        }
    }

    /**
     * Same flow as MultiDownload for a type "16" page. The folder and the downloaded check use the
     * material's id and name, so materialBean must be loaded.
     */
    private void download(final CourseLessonEntity bean) {
        addReadNumber(materialBean.getMaterialId(), bean.getVideoId());
        String downloadedMaterialUrl = IsDownloadedUtil
                .getDownloadedMaterialUrl(materialBean.getMaterialName(), materialBean.getMaterialId(), bean.getVideoId(), bean.getVideoName(), "." + bean.getDocType());
        if (downloadedMaterialUrl != null) {
            //已下载，直接打开
            if ("epub".equals(bean.getDocType())) {
                openEPUB(downloadedMaterialUrl);
            } else {
                showPdf(materialBean.getMaterialId(), bean.getVideoId(), downloadedMaterialUrl);
            }
        } else {
            DialogMaker.showProgressDialog((Activity) reference.get(), "获取中...");
            final String fileName = bean.getVideoId() + "_" + bean.getVideoName() + "." + bean.getDocType();
            try {
                DownloadUtil.get().download(bean.getVideoUrl(),
                        reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + materialBean.getMaterialId() + "_" + materialBean.getMaterialName() + "/Material",
                        fileName + "_downloading", new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                ((Activity) reference.get()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogMaker.dismissProgressDialog();
                                        FileDeleteUtil.renameFile(reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + materialBean.getMaterialId() + "_" + materialBean.getMaterialName() + "/Material/" + fileName + "_downloading"
                                                , reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + materialBean.getMaterialId() + "_" + materialBean.getMaterialName() + "/Material/" + fileName);
                                        Log.i("testWxx", "finishDownload");
                                        String localPath = reference.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + materialBean.getMaterialId() + "_" + materialBean.getMaterialName() + "/Material/" + fileName;
                                        if ("epub".equals(bean.getDocType())) {
                                            openEPUB(localPath);
                                        } else {
                                            showPdf(materialBean.getMaterialId(), bean.getVideoId(), localPath);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onDownloading(long progress, long total, int percent) {
                            }

                            @Override
                            public void onDownloadFailed(Exception e) {

                            }
                        });
            } catch (Exception e) {
                ((Activity) reference.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(reference.get(), e.toString());
                    }
                });
            }
        }
    }


    /**
     * Opens an EPUB in FolioReader with the saved reader config, or a new default one, limited to
     * horizontal paging.
     */
    private void openEPUB(String localPath) {
        FolioReader folioReader = FolioReader.get();
        Config config = AppUtil.getSavedConfig(ContextUtils.getApplicationContext());
        if (config == null)
            config = new Config();
        config.setAllowedDirection(Config.AllowedDirection.ONLY_HORIZONTAL);
        folioReader.setConfig(config, true).openBook(localPath);
    }


    /**
     * Opens the file in X5TbsFileServicePage with the video id and owner id. A null path opens
     * nothing.
     */
    private void showPdf(String id, String videoId, String filePath) {
        new FileModel().setPath(filePath);
        if (filePath != null) {
            X5TbsFileServicePage.start(reference.get(), filePath, videoId, id);
        }
    }

    /**
     * Books or cancels a live lesson. The reply's msg decides the result. The booking text sets
     * make "1", runs checkUserIsAttention and then either adds a calendar event or broadcasts to
     * the home tab. The cancel text sets make "0". The catalogue refreshes after every successful
     * reply, so it redraws the lesson's make value.
     */
    private void prepareCourse(final CourseLessonEntity bean, final String isMake) {
        new CoursePresenter().insertMemberCountVip(courseId, bean.getVideoId(), bean.getCourseStatus(), isMake, new DataRequestCallBack<LiveCourseResultEntity>() {
            @Override
            public void onSuccessful(LiveCourseResultEntity data) {
                if (!StringUtils.isEmpty(data.getMsg())) {
                    if ("预约成功".equals(data.getMsg())) {
                        bean.setMake("1");
                        checkUserIsAttention();
                        if (!PhoneRightsUtils.isGetCalendarRight((Activity) reference.get())) {
                            // Without calendar permission, the booking is announced to the home
                            // tab through a local broadcast carrying type 2 instead of writing to
                            // the calendar.
                            Intent mIntent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                            mIntent.putExtra("type", 2);
                            LocalBroadcastManager.getInstance(reference.get()).sendBroadcast(mIntent);
                            Toast.makeText(reference.get(), "预约成功", Toast.LENGTH_SHORT).show();
                        } else {
                            //写入日历
                            writeCalendar("你预约的直播课程《" + courseName + "》即将开课"
                                    , "直播" + bean.getVideoName(), bean.getBeginTime());
                        }
                    } else if ("取消预约".equals(data.getMsg())) {
                        bean.setMake("0");
                        Toast.makeText(reference.get(), "取消预约", Toast.LENGTH_SHORT).show();
                    }
                }
                guideListFragment.notifyData();
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterLong(reference.get(), msg);
            }
        });
    }

    /**
     * 写入日历
     *
     * @param title
     * @param description
     */
    private void writeCalendar(final String title, final String description, final String beginTime) {
        // beginTime is passed to CalendarReminderUtils as text. The toast is posted to the UI
        // thread afterwards.
        CalendarReminderUtils.addCalendarEvent(reference.get(), title, description, beginTime);
        ((Activity) reference.get()).runOnUiThread(() -> ToastHelper.showToastCenterLong(reference.get(), "预约成功，已将事项添加至日历中"));
    }

    @Override
    public String getCourseName() {
        // Set by the last load's UI block. The name is empty before any load, and the sub name and
        // thumbnail are null.
        return courseName;
    }

    @Override
    public String getSubCourseName(){
        return subCourseName;
    }
    @Override
    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public void isLandscapeMode(boolean isLanscape) {
        // The player forwards here and below do nothing while no presenter exists.
        if (controlPresenter != null) {
            controlPresenter.isLandscapeMode(isLanscape);
        }
    }

    @Override
    public void bjyShowLittleView() {
        if (controlPresenter != null) {
            controlPresenter.bjyShowLittleView();
        }
    }

    @Override
    public void destroy() {
        // Reports the current lesson and sends CANCEL to the reporter, which sends its last
        // seconds and clears the field itself, before the presenter is destroyed, because
        // updateRecord needs the presenter. With no presenter none of this runs, including the
        // timer cancel.
        if (controlPresenter != null) {
            updateRecord();
            if (timeHandler != null) {
                timeHandler.sendEmptyMessage(uploadTimeHandler.CANCEL_TIME);
            }
            controlPresenter.destroy();
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (controlPresenter != null) {
            controlPresenter.setSpeed(speed);
        }
    }

    /**
     * Asks the intro tab to reload its question list.
     */
    public void refreshAskView() {
        //通知问点的列表刷新
        if (introduceFragment != null) {
            introduceFragment.initAskEveryoneData();
        }
    }

    /**
     * Counts one view of the course. The reply is ignored.
     */
    private void countViews() {
        //课程 浏览计数
        new CoursePresenter().countViews(courseId, courseType, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Asks whether the user follows. A code of -1 shows FollowOfficialAccountDialog, whose confirm
     * button calls WeixinUtil's miniProgramFollow. Any other code, null or a failure does nothing.
     */
    private void checkUserIsAttention() {
        //关注公众号
        new UtilsPresenter().checkUserIsAttention(new DataRequestCallBack<Integer>() {
            @Override
            public void onSuccessful(Integer code) {
                if (code != null) {
                    if (code == -1) {
                        FollowOfficialAccountDialog dialog = new FollowOfficialAccountDialog(reference.get());
                        dialog.setOnClickCallback(new FollowOfficialAccountDialog.OnClickCallback() {
                            @Override
                            public void onConfirmClick() {
                                WeixinUtil.getInstance(reference.get()).miniProgramFollow();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * Opens chat with the senderId of the loaded user detail. Without a loaded detail or a sender
     * id, nothing happens.
     */
    @Override
    public void goCustomerChat() {
        //联系老师的账号
        if (insDetailBean != null && !TextUtils.isEmpty(insDetailBean.getSenderId())) {
            LogUtil.e("咨询老师的账号：" + insDetailBean.getSenderId());
            IMHelper.getInstance().goCustomerChat(reference.get(), insDetailBean.getSenderId());
        }
    }

    @Override
    public void onInitVideoPlay() {
        // After the base reset, it clears playingId so no old lesson is reported and shows the
        // remembered trial lesson's label.
        super.onInitVideoPlay();
        playingId = "";
        iCourseDetailView.refreshTrial(defaultVideo);
    }


    /**
     * The active watch-time reporter, or null. Each play replaces it, and the handler's own
     * messages check it before acting.
     */
    private uploadTimeHandler timeHandler;

    /**
     * Periodic watch-time reporter for one video. START arms a repeating CONTINUE every
     * intervalTime. Each CONTINUE posts the seconds since the last report. CANCEL stops the
     * repeat, posts the remainder and clears the outer timeHandler field if it still refers to
     * this handler.
     */
    class uploadTimeHandler extends Handler {
        //10分钟上传一次进度
        private int intervalTime = 600000;
        private String videoId;
        private String courseType;
        private String courseId;


        /**
         * Wall-clock millis of the last report. Each report sends the whole seconds elapsed since
         * this time.
         */
        private long lastUploadTime;

        public final static int START_TIME = 1;
        public final static int CONTINUE_TIME = 2;
        public final static int CANCEL_TIME = 3;

        uploadTimeHandler(String videoId) {
            this.videoId = videoId;
        }

        /**
         * Messages are queued, so a CANCEL sent just before the outer field is replaced runs after
         * the new handler is in place. It then stops only this handler's loop and sends its own
         * remainder. Every case returns at once while the outer field is null.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long currentTime;
            switch (msg.what) {
                case START_TIME:
                    if (timeHandler == null) {
                        return;
                    }
                    //开始计时，间隔10分钟上传一次
                    timeHandler.sendEmptyMessageDelayed(CONTINUE_TIME, intervalTime);
                    // The next CONTINUE is posted through the outer field, so it goes to whichever
                    // handler is current.
                    lastUploadTime = System.currentTimeMillis();
                    break;

                case CONTINUE_TIME:
                    if (timeHandler == null) {
                        return;
                    }
                    //只是为了上传已看课时间，所以间隔10分钟上传一次
                    timeHandler.sendEmptyMessageDelayed(CONTINUE_TIME, intervalTime);

                    // Example: a CONTINUE 600000 ms after START gives 600 seconds. Integer
                    // division drops fractions, so a 900 ms gap gives 0 and nothing is sent.
                    currentTime = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (currentTime > 0) {
                        postWatchTime(videoId, currentTime);
                    }
                    lastUploadTime = System.currentTimeMillis();

                    break;

                case CANCEL_TIME:
                    if (timeHandler == null) {
                        return;
                    }
                    //停止循环并上传剩余的观看时间
                    removeMessages(CONTINUE_TIME);

                    // The remainder since the last report, e.g. 125400 ms after it gives 125
                    // seconds.
                    currentTime = (System.currentTimeMillis() - lastUploadTime) / 1000;
                    if (currentTime > 0) {
                        postWatchTime(videoId, currentTime);
                    }
                    lastUploadTime = System.currentTimeMillis();
                    // Clears the field only when no newer handler has taken it.
                    if (timeHandler == this) {
                        timeHandler = null;
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
