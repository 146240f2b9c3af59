/*
 * Runs the app's main screen: a tab host of four child activities inside a drawer layout,
 * controlled mostly through local broadcasts. onCreate reads login and invite extras, builds both
 * popups and the tabs, registers seven local receivers, starts the version check, the live-class
 * check and the category-statistics request, and initialises the SDKs. Category data moves from
 * the request to saveMainData on a pool thread, into the database, and then back to the UI thread
 * through addView, which rebuilds the tabs at a chosen index. The activity owns a
 * LifecycleRegistry so that LiveData of IM unread counts can drive the badge on tab index 2.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.wildfire.chat.kit.conversationlist.ConversationListViewModel;
import cn.wildfirechat.model.Conversation;

import com.baidu.mobstat.StatService;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.home.activity.HomeV5Activity;
import com.galtelor.onlinecourse.module_im.utils.IMThreadPool;
import com.galtelor.onlinecourse.module_im.wf.activity.IMMainNewActivity;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.module_me.model.MyPersonInfoBean;
import com.galtelor.onlinecourse.module_me.my.Me4Activity;
import com.galtelor.onlinecourse.module_me.view.CustomNavigationView;
import com.galtelor.onlinecourse.module_partner.activity.PartnerMainActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.params.DeviceInfoReqDTO;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.result.GetLiveClassBean;
import com.galtelor.onlinecourse.result.GetVersionCodeBean;
import com.galtelor.onlinecourse.result.StaticsnewBean;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.AppUtils;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.DeviceInfoCollector;
import com.galtelor.onlinecourse.util.DownLoadUtils;
import com.galtelor.onlinecourse.util.ImageCutTool;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;
import com.galtelor.onlinecourse.util.ImageUpload;
import com.galtelor.onlinecourse.util.LinNotify;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.LoginUtil;
import com.galtelor.onlinecourse.util.PhoneRightsUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 首页tab页面
 */
public class HomeTabActivity extends TabActivity implements LifecycleOwner {
    /**
     * Action strings for the local receivers registered in onCreate, and senders must use exactly
     * these values: BJY_TIME_INTENT goes to BJYTimeReceiver, BJY_EXIT_INTENT to BJYExitReceiver,
     * HOME_LESSON_INTENT to MyLessonReceiver and HOME_BROAD_INTENT to homeMainReceiver.
     */
    public static String BJY_TIME_INTENT = "com.baijiayun.videoplayer.time";
    public static String BJY_EXIT_INTENT = "com.baijiayun.videoplayer.ui";
    public static String HOME_LESSON_INTENT = "com.galtelor.onlinecourse.hometab.lesson";
    public static String HOME_BROAD_INTENT = "com.galtelor.onlinecourse.hometab";
    /**
     * Both popups are built once in onCreate and reused each time they are shown; their dismiss
     * listeners put the window alpha back to 1.
     */
    private PopupWindow mPopupWindow;
    private PopupWindow mSharePopupWindow;
    /**
     * Set by showPopReceiver from the broadcast's extra and passed to ForumActivity when the forum
     * row is tapped, so it holds whatever the last broadcast carried.
     */
    private String courseId = "";
    private String groupId = "";
    /**
     * Copied from the launch intent in onCreate and consumed by thirdLogin on resume; each is
     * reset to "" after use, so later resumes skip the work.
     */
    private String thirdLoginNickname = "", thirdLoginSex = "", thirdLoginIconUrl;
    private String inviteCode;
    /**
     * The timestamp is taken when the activity object is created, so each instance downloads the
     * update under a different file name.
     */
    private String localName = "1998xuexi" + System.currentTimeMillis() + ".apk";

    private DrawerLayout drawerLayout;
    private CustomNavigationView navigationView;

    private TabHost mTabHost;
    private TabWidget mTabWidget;
    /**
     * Five slots are allocated, but setTabView fills only indices 0 to 3 through setIndicator;
     * index 4 stays null. Each index matches the tab's position and tag.
     */
    private TextView[] indicatorViews = new TextView[5];
    private ImageView[] indicatorImgViews = new ImageView[5];
    private TextView[] indicatorUnreadViews = new TextView[5];

    /**
     * On the first call ever, writes false to "isfer" in the private "is" preferences. Later calls
     * read false and write nothing. The flag is not read anywhere else in this class.
     */
    private void isFirst() {
        SharedPreferences sharedPreferences = getSharedPreferences("is", Context.MODE_PRIVATE);
        boolean user_is_first = sharedPreferences.getBoolean("isfer", true);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (user_is_first == true) {
            editor.putBoolean("isfer", false);
            editor.commit();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tab);

        //沉浸式
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.default_transparent))
                .init();
        // Locks this activity to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // TabActivity finds its TabHost in the inflated layout, so these calls must come after
        // setContentView.
        mTabHost = getTabHost();
        mTabWidget = getTabWidget();



        // All seven receivers registered here are unregistered in onDestroy, so a new receiver
        // needs a matching line in both places.
        LocalBroadcastManager.getInstance(this).registerReceiver(showPopReceiver, new IntentFilter("broadcast_show_forum_pop"));
        LocalBroadcastManager.getInstance(this).registerReceiver(showSharePopReceiver, new IntentFilter("broadcast_show_share_pop"));
        LocalBroadcastManager.getInstance(this).registerReceiver(loginOutReceiver, new IntentFilter("broadcast_jump_to_login"));
        LocalBroadcastManager.getInstance(this).registerReceiver(homeMainReceiver, new IntentFilter(HOME_BROAD_INTENT));
        LocalBroadcastManager.getInstance(this).registerReceiver(BJYTimeReceiver, new IntentFilter(BJY_TIME_INTENT));
        LocalBroadcastManager.getInstance(this).registerReceiver(BJYExitReceiver, new IntentFilter(BJY_EXIT_INTENT));
        LocalBroadcastManager.getInstance(this).registerReceiver(MyLessonReceiver, new IntentFilter(HOME_LESSON_INTENT));

        // Any of these extras may be absent and null. thirdLogin and isInvited check for null and
        // empty values before using them.
        thirdLoginNickname = getIntent().getStringExtra("thirdLoginNickname");
        thirdLoginSex = getIntent().getStringExtra("thirdLoginSex");
        thirdLoginIconUrl = getIntent().getStringExtra("thirdLoginIconUrl");
        inviteCode = getIntent().getStringExtra("inviteCode");

        // addView(0) builds the tabs synchronously. insertMainData(0, true) then only refreshes
        // the database, because isFirst stops saveMainData from rebuilding the tabs a second time.
        initNetWork();
        initView();
        initPopWindow();
        initSharePopWindow();
        addView(0);
        insertMainData(0, true);
        isInvited();

        StatService.start(this);
        checkVersion();
        isFirst();

        LinNotify.setNotificationChannel(this);

        // The push, collection and verification SDKs are set up only when the cached
        // "user_agreement" value is the string "true".
        if (ACacheDataUtil.getInstance().getStringData("user_agreement").equals("true")) {
            JCoreInterface.setWakeEnable(this, false);
            JCollectionAuth.setAuth(this, true);
            JPushInterface.init(this);
            JVerificationInterface.init(this);
        }
        LoginUtil.loginIM();
        LoginUtil.getUserIdentity();
        boolean isPushStopped = JPushInterface.isPushStopped(this);
        LogUtil.e("极光推送是否被停止服务-->>" + isPushStopped);
        // If the push service was stopped earlier, it is resumed on every launch of this screen.
        if (isPushStopped) {
            JPushInterface.resumePush(this);//再次开启推送
        }
        // Runs after addView so that indicatorUnreadViews[2] already exists when the first unread
        // count arrives.
        initUnreadMessageStatus();
        IMHelper.getInstance().init();

        // 设备信息上传
        uploadDeviceInfo();
    }

    /**
     * Without a network, NoNetWorkActivity opens on top, but this screen still finishes building
     * underneath.
     */
    private void initNetWork() {
        if (!NetworkUtil.isNetAvailable(this)) {
            startActivity(new Intent(this, NoNetWorkActivity.class));
        }
    }

    /**
     * Only a non-empty invite code opens GiftExchangeActivity; null or "" does nothing.
     */
    private void isInvited() {
        if (inviteCode != null && inviteCode.length() > 0) {
            GiftExchangeActivity.start(this, inviteCode);
        }
    }

    /**
     * Fetches the latest version record and shows the update dialog only when the server's version
     * code is greater than the installed one. For example, server 120 and installed 118 shows the
     * dialog, while 118 and 118 does not. Errors are ignored.
     */
    private void checkVersion() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetVersionCode()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetVersionCodeBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under Reactive Streams, nothing reaches onNext until demand is
                        // signalled, so this asks for the single result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetVersionCodeBean> result) {
                        if (result.isSuccess()) {
                            if (result.getData() != null && result.getData().getVersionCode() != null) {
                                int vCode = result.getData().getVersionCode().getAppVersionCod();
                                String appVcode = result.getData().getVersionCode().getAppVersion();
                                if (vCode > AppUtils.getVersionCode(HomeTabActivity.this)) {
                                    String updateText = result.getData().getVersionCode().getAppVersionText();
                                    updateVersion(appVcode, updateText);
                                }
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
     * Builds and shows the update dialog. The title shows appVcode, and the list shows one row per
     * segment of updateText. Close and refuse only dismiss the dialog; accept starts the download
     * and shows a toast.
     */
    private void updateVersion(String appVcode, String updateText) {
        Dialog dialog = new Dialog(this);
        View upView = LayoutInflater.from(this).inflate(R.layout.upadet_version, null);
        dialog.setContentView(upView);
        Button refuse = upView.findViewById(R.id.button_refuse);
        Button receive = upView.findViewById(R.id.button_receive);
        TextView version = upView.findViewById(R.id.version_name);
        ListView versionText = upView.findViewById(R.id.versionText_listView);
        // split takes a regex, but these four characters have no special meaning, so it cuts on
        // the literal text "/r/n". For example, "Fix A/r/nAdd B" gives the rows "Fix A" and "Add
        // B".
        String appVersionTexts[] = updateText.split("/r/n");
        ImageView cancel = upView.findViewById(R.id.update_close);
        Window window = dialog.getWindow();
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        refuse.setOnClickListener(v -> {
            dialog.dismiss();
        });

        receive.setOnClickListener(v -> {
            // Constructing DownLoadUtils with the URL and localName is what starts the download;
            // the object itself is not kept.
            new DownLoadUtils(HomeTabActivity.this, "https://apk-download.example/andRoidAPK/app.apk", localName);
            dialog.dismiss();
            ToastHelper.showToastCenterLong(HomeTabActivity.this, "正在下载新版本，请勿退出应用");
        });

        version.setText(appVcode + "");
        dialog.show();

        // Adapter over the split release-note segments: getCount is the segment count, and getView
        // inflates a fresh row holding segment number position.
        class MyBaseAdapter extends BaseAdapter {

            @Override
            public int getCount() {
                return appVersionTexts.length;
            }

            @Override
            public Object getItem(int position) {
                return appVersionTexts[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = View.inflate(HomeTabActivity.this, R.layout.item_version_text, null);

                TextView item = view.findViewById(R.id.versionText_item);
                item.setText(appVersionTexts[position]);

                return view;
            }
        }
        versionText.setAdapter(new MyBaseAdapter());
    }

    /**
     * Builds the share popup from the application context. The qq_friends_ll row calls QQUtil
     * share(0) and qq_circle_ll calls share(1), and neither dismisses the popup. The
     * weixin_friends_ll row calls WeixinUtil share with 0 and weixin_circle_ll with 1, and both
     * dismiss the popup after sharing.
     */
    private void initSharePopWindow() {
        View contentViewSelect = LayoutInflater.from(OnlineCourseApplication.getApplication()).inflate(R.layout.pop_share_view,
                null);
        mSharePopupWindow = new PopupWindow(contentViewSelect, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        /**设置外部可点击*/
        mSharePopupWindow.setOutsideTouchable(true);
        // A background drawable, together with outside-touchable, is what lets a touch outside the
        // popup dismiss it.
        mSharePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mSharePopupWindow.setFocusable(true);
        mSharePopupWindow.setTouchable(true);
        mSharePopupWindow.setAnimationStyle(R.style.popupAnimation);
        // The show methods dim the window to 0.5, and this listener restores it however the popup
        // is dismissed.
        mSharePopupWindow.setOnDismissListener(() -> {
            //页面变成不透明
            backgroundAlpha(1f);
        });

        LinearLayout mOQZoneLayout = (LinearLayout) contentViewSelect.findViewById(R.id.qq_friends_ll);
        LinearLayout mOQQLayout = (LinearLayout) contentViewSelect.findViewById(R.id.qq_circle_ll);
        LinearLayout mWXinCircleLayout = (LinearLayout) contentViewSelect.findViewById(R.id.weixin_friends_ll);
        LinearLayout mWXinLayout = (LinearLayout) contentViewSelect.findViewById(R.id.weixin_circle_ll);
        LinearLayout mCancleLayout = (LinearLayout) contentViewSelect.findViewById(R.id.cancel_ll);
        mCancleLayout.setOnClickListener(v -> {
            mSharePopupWindow.dismiss();
        });
        mOQZoneLayout.setOnClickListener(v -> {
            QQUtil.getInstance(HomeTabActivity.this).share(0);
        });
        mOQQLayout.setOnClickListener(v -> {
            QQUtil.getInstance(HomeTabActivity.this).share(1);
        });
        mWXinCircleLayout.setOnClickListener(v -> {
            WeixinUtil.getInstance(HomeTabActivity.this).share("测试", 0);
            mSharePopupWindow.dismiss();
        });
        mWXinLayout.setOnClickListener(v -> {
            WeixinUtil.getInstance(HomeTabActivity.this).share("测试", 1);
            mSharePopupWindow.dismiss();
        });
    }

    /**
     * Called on every resume. A pending nickname is sent as memberName. Sex "2" is sent as "男",
     * and any other non-empty value as "女", so "1" also becomes "女". The avatar is handled on a
     * background thread, and every path there ends by clearing the URL, so a failed fetch is never
     * retried.
     */
    private void thirdLogin() {
        if (thirdLoginNickname != null && thirdLoginNickname.length() > 0) {
            Map<String, Object> checkInfoRequest = new HashMap<>();
            checkInfoRequest.put("memberName", thirdLoginNickname);
            if (thirdLoginSex != null && thirdLoginSex.length() > 0) {
                checkInfoRequest.put("sex", thirdLoginSex.equals("2") ? "男" : "女");
            }
            LoginUtil.perfectUserInfo(checkInfoRequest, null, HomeTabActivity.this);
            thirdLoginNickname = "";
            thirdLoginSex = "";
        }

        if (thirdLoginIconUrl != null && thirdLoginIconUrl.length() > 0) {
            // The bitmap fetch, the MediaStore insert and the file writes run here, off the main
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A null bitmap or a failed MediaStore insert clears the URL and ends the
                    // thread without uploading anything.
                    Bitmap bm = ImageLoaderUtil.getInstance().getbitmap(thirdLoginIconUrl);
                    if (bm == null) {
                        thirdLoginIconUrl = "";
                        return;
                    }
                    String insertedPath = MediaStore.Images.Media.insertImage(getContentResolver(), bm, null, null);
                    if (insertedPath == null) {
                        thirdLoginIconUrl = "";
                        return;
                    }
                    Uri uri = Uri.parse(insertedPath);
                    ImageCutTool.getInstance().compress(HomeTabActivity.this, uri, 1024 * 1024);
                    String imageName = System.currentTimeMillis() + ".jpg";
                    // The target file is external storage root / FILE_NAME_BY_ONLINE_COURSE /
                    // FILE_NAME_CIRCLE_IMAGE / <current millis>.jpg. The original bitmap is saved
                    // as JPEG with the argument 524288 and then uploaded.
                    File imageFile = new File(Environment.getExternalStorageDirectory() +
                            File.separator + ConstantUtil.FILE_NAME_BY_ONLINE_COURSE +
                            File.separator + ConstantUtil.FILE_NAME_CIRCLE_IMAGE, imageName);
                    ImageCutTool.getInstance().save(bm, imageFile, Bitmap.CompressFormat.JPEG, 1024 * 1024 / 2);
                    ImageUpload.getInstance().uploadImage(null, imageFile, HomeTabActivity.this);
                    thirdLoginIconUrl = "";
                }
            }).start();
        }
    }

    /**
     * Builds the course popup. The cancel and discussion-group rows only dismiss it. The forum row
     * opens ForumActivity with the current courseId and a right-to-left slide, then dismisses the
     * popup.
     */
    private void initPopWindow() {
        View contentViewSelect = LayoutInflater.from(this).inflate(R.layout.pop_discussiongroup_and_forum_view, null);
        mPopupWindow = new PopupWindow(contentViewSelect, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        /**设置外部可点击*/
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        mPopupWindow.setOnDismissListener(() -> {
            //页面变成不透明
            backgroundAlpha(1f);
        });

        LinearLayout discussionGroups = (LinearLayout) contentViewSelect.findViewById(R.id.discussion_group_ll);
        LinearLayout forum = (LinearLayout) contentViewSelect.findViewById(R.id.forum_ll);
        LinearLayout cancel = (LinearLayout) contentViewSelect.findViewById(R.id.cancel_ll);

        cancel.setOnClickListener(v -> {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        });

        discussionGroups.setOnClickListener(v -> {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        });
        forum.setOnClickListener(v -> {
            startActivity(new Intent(this, ForumActivity.class).putExtra("courseId", courseId));
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Dismisses the popup first if it is already showing, then shows it fresh across the bottom of
     * the tab host and dims the window to half opacity.
     */
    private void showPopView() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow.showAtLocation(mTabHost, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void showSharePopView() {
        if (mSharePopupWindow != null && mSharePopupWindow.isShowing()) {
            mSharePopupWindow.dismiss();
        }
        mSharePopupWindow.showAtLocation(mTabHost, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while a popup is up, 1 after its dismiss
     * listener runs.
     */
    public void backgroundAlpha(float value) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = value;
        getWindow().setAttributes(lp);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP finishes any activities above an existing instance and reuses that
     * instance. The extras then arrive through onNewIntent, which reads nothing from them, so only
     * a newly created instance sees them in onCreate.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, HomeTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Shown or hidden by the live-class response in initView.
     */
    private ImageView livingImage;

    /**
     * Binds the drawer, the navigation view and the live icon, then asks whether a live class
     * exists. "1" shows the icon; any other value hides it. The tab-change listener calls this
     * again, so the flag is refetched on every tab switch.
     */
    private void initView() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        livingImage = findViewById(R.id.iv_living);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetLiveClass()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetLiveClassBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetLiveClassBean> result) {
                        if (result.isSuccess()) {
                            if (result.getData() != null) {
                                if (result.getData().getIsLiveClass().equals("1")) {
                                    livingImage.setVisibility(View.VISIBLE);
                                } else {
                                    livingImage.setVisibility(View.GONE);
                                }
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
     * Passing isFirst as false means the tabs are rebuilt at site once the categories are saved.
     */
    private void insertMainData(int site) {
        insertMainData(site, false);
    }

    /**
     * Requests statistics for the cached member id, dismisses any progress dialog on a response,
     * and hands the category list to saveMainData. A failed result, null data or an error rebuilds
     * nothing.
     */
    private void insertMainData(int site, boolean isFirst) {

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onStaticsnew(ACacheDataUtil.getInstance().getMemberId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<StaticsnewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<StaticsnewBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            if (result.getData() != null) {
                                saveMainData(result.getData().getCategoryList(), site, isFirst);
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
     * On a pool thread, turns each CategoryBean into a SQL string and writes the batch. A database
     * exception is printed and swallowed. A null or empty list skips the write but still rebuilds
     * the tabs. For example, a type 7 broadcast with tab=3 leads to addView(3), which selects the
     * fourth tab.
     */
    private void saveMainData(List<CategoryBean> categoryList, int site, boolean isFirst) {
        IMThreadPool.getInstance().getGlobalThreadPool().submit(() -> {
            List<String> catogrySQls = new ArrayList<>();
            if (categoryList != null && !categoryList.isEmpty()) {
                for (CategoryBean bean : categoryList) {
                    catogrySQls.add(bean.toSqlString());
                }

                try {
                    DataBaseService.getInstance().inOrUpCatelogInfo(catogrySQls);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 首次加载时标签页已建好，不再重建
            if (!isFirst) {
                // Tab views may only be touched on the UI thread, so the rebuild is posted there
                // from the pool thread.
                runOnUiThread(() -> addView(site));
            }
        });
    }

    private void addView(int site) {
        // Detaching the listener first keeps the rebuild and setCurrentTab from firing the handler
        // below, which would rerun initView and the animation.
        mTabHost.setOnTabChangedListener(null);
        setTabView(site);
        mTabHost.setCurrentTab(site);
        mTabHost.setOnTabChangedListener(tabId -> {
            initView();
            // Tags are the index strings "0" to "3" from setIndicator, so parsing gives the array
            // index. The handler recolours all four tabs, highlighting only the selected one, then
            // bounces its icon.
            int index = Integer.parseInt(tabId);
            //重置标题
            indicatorImgViews[0].setBackgroundResource(index == 0 ? R.drawable.home_tab_19981_check : R.drawable.home_tab_19981_uncheck);
            indicatorViews[0].setTextColor(index == 0 ? getResources().getColor(R.color.tc_338DFC) : getResources().getColor(R.color.tc_989898));
            indicatorImgViews[1].setBackgroundResource(index == 1 ? R.drawable.home_tab_lesson1_check : R.drawable.home_tab_lesson1_uncheck);
            indicatorViews[1].setTextColor(index == 1 ? getResources().getColor(R.color.tc_338DFC) : getResources().getColor(R.color.tc_989898));
            indicatorImgViews[2].setBackgroundResource(index == 2 ? R.drawable.home_tab_find_check : R.drawable.home_tab_find_uncheck);
            indicatorViews[2].setTextColor(index == 2 ? getResources().getColor(R.color.tc_338DFC) : getResources().getColor(R.color.tc_989898));
            indicatorImgViews[3].setBackgroundResource(index == 3 ? R.drawable.home_tab_me1_check : R.drawable.home_tab_me1_uncheck);
            indicatorViews[3].setTextColor(index == 3 ? getResources().getColor(R.color.tc_338DFC) : getResources().getColor(R.color.tc_989898));
            //执行动画
            onScaleAnimationBySpringWayThree(indicatorImgViews[index]);
        });
    }

    private void setTabView(int site) {
        // Every tab is removed and recreated, so the four child activities are relaunched from
        // their intents on each rebuild.
        mTabHost.clearAllTabs();
        String tab1 = getResources().getString(R.string.tab1);
        String tab2 = getResources().getString(R.string.tab2);
        String tab3 = getResources().getString(R.string.tab3);
        String tab4 = getResources().getString(R.string.tab4);
        String[] selectTital = {tab1, tab2, tab3, tab4};

        Intent frag1 = new Intent(HomeTabActivity.this, HomeV5Activity.class);
        // site picks which single tab gets the checked icon. The text colours keep their layout
        // defaults until the tab-change handler sets them.
        setIndicator(0, selectTital[0], frag1, site == 0 ? R.drawable.home_tab_19981_check : R.drawable.home_tab_19981_uncheck);
        Intent frag2 = new Intent(HomeTabActivity.this, PartnerMainActivity.class);
        setIndicator(1, selectTital[1], frag2, site == 1 ? R.drawable.home_tab_lesson1_check : R.drawable.home_tab_lesson1_uncheck);
        Intent frag3 = new Intent(HomeTabActivity.this, IMMainNewActivity.class);
        setIndicator(2, selectTital[2], frag3, site == 2 ? R.drawable.home_tab_find_check : R.drawable.home_tab_find_uncheck);
        Intent frag4 = new Intent(HomeTabActivity.this, Me4Activity.class);
        setIndicator(3, selectTital[3], frag4, site == 3 ? R.drawable.home_tab_me1_check : R.drawable.home_tab_me1_uncheck);
    }


    /**
     * 弹簧效果
     */
    private void onScaleAnimationBySpringWayThree(ImageView mImageView) {
        // Both axes spring toward a final scale of 1 from a start of 0.6. A damping ratio of 0.5
        // is below 1, so the icon overshoots and wobbles before settling. A stiffness of 200 sets
        // how fast it moves.
        SpringAnimation cAX = new SpringAnimation(mImageView, SpringAnimation.SCALE_X, 1);
        SpringAnimation cAY = new SpringAnimation(mImageView, SpringAnimation.SCALE_Y, 1);

        cAX.getSpring().setStiffness(200f);
        cAX.getSpring().setDampingRatio(0.5f);
        cAX.setStartValue(0.6f);
        cAY.getSpring().setStiffness(200f);
        cAY.getSpring().setDampingRatio(0.5f);
        cAY.setStartValue(0.6f);

        cAX.start();
        cAY.start();
    }

    /**
     * Inflates one tab indicator, keeps its title, icon and unread views at index site for later
     * recolouring and badges, and adds the tab tagged site+"" with the given intent as its
     * content.
     */
    private void setIndicator(int site, String selectTital, Intent frag, int checkImg) {
        View indicator = LayoutInflater.from(HomeTabActivity.this).inflate(R.layout.item_indicator_home_view, null);
        ImageView img = (ImageView) indicator.findViewById(R.id.indicator_img);
        TextView txt = (TextView) indicator.findViewById(R.id.indicator_tv);
        TextView txtUnread = (TextView) indicator.findViewById(R.id.id_tv_unread);

        img.setBackgroundResource(checkImg);
        txt.setText(selectTital);

        //保存该布局中的TextView,ImageView,警示符，后期会用到
        indicatorViews[site] = txt;
        indicatorImgViews[site] = img;
        indicatorUnreadViews[site] = txtUnread;

        mTabHost.addTab(mTabHost.newTabSpec(site + "")
                .setIndicator(indicator)
                .setContent(frag));
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only ON_RESUME and ON_DESTROY are dispatched, so LiveData observers become active at the
        // first resume and stay active until destroy.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        // thirdLogin runs on every resume, but because it clears its fields after use, it acts
        // only the first time.
        thirdLogin();

        // Null until initUnreadMessageStatus has run; refreshes the badge when the user returns to
        // this screen.
        if (conversationListViewModel != null) {
            conversationListViewModel.reloadConversationUnreadStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ON_DESTROY makes LiveData drop the unread-count observer registered with this owner.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        QQUtil.getInstance(HomeTabActivity.this).release();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(MyLessonReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginOutReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showPopReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showSharePopReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(homeMainReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(BJYTimeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(BJYExitReceiver);
        ActivityManager.removeActivity(HomeTabActivity.this);
    }

    /**
     * Reports watch time: articleId and childId, usageTime (0 if the extra is missing) as a
     * decimal string, and type "5". The response is ignored.
     */
    BroadcastReceiver BJYTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String articleId = intent.getStringExtra("articleId");
            String childId = intent.getStringExtra("childId");
            Long usageTime = intent.getLongExtra("usageTime", 0L);
            APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                    .onUpdateCourseWatchTime(articleId, childId, String.valueOf(usageTime), "5")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult>() {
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
    };

    //    接收广播,退出后回调
    BroadcastReceiver BJYExitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // position and duration are multiplied by 1000 as ints before the cast, so values
            // above 2147483 wrap. For example, 75 becomes 75000 and is sent as "75000.0".
            String courseId = intent.getStringExtra("courseId");
            String chapterId = intent.getStringExtra("videoId");
            int position = intent.getIntExtra("currentPosition", 0);
            int totalTime = intent.getIntExtra("duration", 0);
            new CoursePresenter().updateCourseTime(courseId, chapterId, "5", String.valueOf((double) (position * 1000)), String.valueOf((double) (totalTime * 1000)));
        }

    };

    BroadcastReceiver homeMainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dispatches on "type". A missing extra gives 0, and 0 or any unlisted value matches
            // no case and is ignored.
            int type = intent.getIntExtra("type", 0);
            switch (type) {
                case 1:
                    // Refreshes the categories and then rebuilds the tabs with index 1 selected.
                    insertMainData(1);
                    break;
                case 2:
                    PhoneRightsUtils.isGetCalendarRight(HomeTabActivity.this);
                    break;
                case 3:
                    // The permission results come back through onRequestPermissionsResult with
                    // ConstantUtil.GET_REQUIRE_PERMISSION_REQUEST_CODE.
                    String[] permession = intent.getStringArrayExtra("permession");
                    ActivityCompat.requestPermissions(HomeTabActivity.this, permession, ConstantUtil.GET_REQUIRE_PERMISSION_REQUEST_CODE);
                    break;
                case 4:
                    //选了底部导航
                    int site = intent.getIntExtra("index", 0);
                    // Only switches the tab. Unlike types 1 and 7, it does not rebuild the tabs.
                    mTabHost.setCurrentTab(site);
                    break;
                case 5:
                    //启动此动画时  透明效果
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.5f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                    break;
                case 6:
                    //退出此动画时  透明效果
                    WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                    lp2.alpha = 1f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp2);
                    break;
                case 7:
                    // Same refresh-and-rebuild as type 1, but the selected tab comes from the
                    // "tab" extra, which defaults to 0.
                    int tab = intent.getIntExtra("tab", 0);
                    insertMainData(tab);
                    break;
                case 8:
                    checkPublishPermission();
                    break;
                case 9:
                    getpohone();
                    break;
                case 10://左侧滑动栏
                    // Toggles the left drawer: closes it if open, otherwise opens it.
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    } else {
                        drawerLayout.openDrawer(GravityCompat.START);
                    }
                    break;
                case 11:
                    // Expects a MyPersonInfoBean under "data" and passes its order and tool
                    // entries to the side navigation view.
                    MyPersonInfoBean myPersonInfoBean = (MyPersonInfoBean) intent.getSerializableExtra("data");
                    navigationView.setData(myPersonInfoBean.getMyOrder(), myPersonInfoBean.getMyTool());
                    break;
                case 99:
                    // Opens the dialer with no number filled in.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    startActivity(intent1);
                    break;
            }
        }
    };

    BroadcastReceiver MyLessonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only type2 3 has an effect: it refreshes the categories and rebuilds the tabs at
            // index 2.
            int type2 = intent.getIntExtra("type2", 0);
            if (type2 == 3) {
                insertMainData(2);
            }
        }
    };

    BroadcastReceiver loginOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishing runs onDestroy, which unregisters this receiver along with the others.
            finish();
        }
    };

    BroadcastReceiver showPopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The ids are stored before the popup opens, so the forum row uses this broadcast's
            // courseId.
            courseId = intent.getStringExtra("courseId");
            groupId = intent.getStringExtra("groupId");
            showPopView();
        }
    };

    BroadcastReceiver showSharePopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showSharePopView();
        }
    };

    /**
     * Requests image and then camera permission with empty callbacks. It always returns true, and
     * type 8 ignores the value.
     */
    private boolean checkPublishPermission() {
        PermissionsUtils.requestImagesPermission(this, () -> {
        });
        PermissionsUtils.requestCameraPermission(this, () -> {
        });

        return true;
    }

    /**
     * Requests call-phone permission with an empty callback and always returns true.
     */
    private boolean getpohone() {
        PermissionsUtils.requestCallPhonePermission(this, () -> {
        });
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 权限请求返回
        if (requestCode == 11) {
            if (grantResults.length == 0) {
                return;
            }
            int result = grantResults[0];
            if (result == PackageManager.PERMISSION_GRANTED) {
                ACacheDataUtil.getInstance().saveStringData("user_agreement_permession", "true");
            } else if (result == PackageManager.PERMISSION_DENIED) {
                ACacheDataUtil.getInstance().saveStringData("user_agreement_permession", "false");
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Created in initUnreadMessageStatus during onCreate; the null check in onResume covers the
     * time before that.
     */
    private ConversationListViewModel conversationListViewModel;

    private void initUnreadMessageStatus() {
        // Watches single and group conversations. The unread total drives only the badge on tab
        // index 2: a positive count shows it, and null or 0 hides it.
        conversationListViewModel = new ConversationListViewModel(
                Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group), Arrays.asList(0));
        conversationListViewModel.unreadCountLiveData().observe(this, unreadCount -> {
            if (unreadCount != null && unreadCount.unread > 0) {
                setUnReadCountView(unreadCount.unread);
            } else {
                hideUnReadCountView();
            }
        });
    }

    private void hideUnReadCountView() {
        TextView failureTip = indicatorUnreadViews[2];
        // The badge view exists only after setTabView, so before that this does nothing.
        if (failureTip == null) {
            return;
        }
        failureTip.setVisibility(View.GONE);
    }

    private void setUnReadCountView(int unread) {
        TextView failureTip = indicatorUnreadViews[2];
        if (failureTip == null) {
            return;
        }
        if (unread > 0) {
            // Counts above 99 are capped. For example, 5 shows "5" and 150 shows "99+".
            failureTip.setText(unread > 99 ? "99+" : String.valueOf(unread));
            failureTip.setVisibility(View.VISIBLE);
        } else {
            failureTip.setVisibility(View.GONE);
        }
    }

    /**
     * Backs getLifecycle so LiveData can observe with this activity as the owner; onResume and
     * onDestroy move it.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Collects the device details, uploads their toString form, and only logs whether the upload
     * succeeded or failed.
     */
    private void uploadDeviceInfo() {
        DeviceInfoReqDTO deviceInfo = new DeviceInfoCollector(this).collect();
        new UtilsPresenter().uploadDeviceInfo(deviceInfo.toString(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                LogUtil.e("设备信息上传成功");
            }

            @Override
            public void onFailed(String failInfo) {
                LogUtil.e("设备信息上传失败：" + failInfo);
            }
        });
    }
}
