/*
 * Runs the course detail screen: it fetches one course's info over the network, fills in the
 * price, the service list and a two-page detail/catalog pager, and plays that course's videos
 * through a VodPlayer with custom on-screen controls. Purchase clicks either place a free order
 * and mark it paid in place, or open the payment screen for a priced course. Every video switch
 * goes through videoHandler's timed message steps, which block new play requests through touchable
 * until the new player is actually playing. Watch progress is uploaded through upLoadCourseTime
 * before each switch, stop and exit. onCreate must check permissions and initialise the player SDK
 * before any player is built, and initView must run before initListener because the listeners use
 * the views it looks up.
 */
package com.galtelor.onlinecourse.course;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.VodPlayer;
import com.netease.neliveplayer.playerkit.sdk.VodPlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceSurfaceView;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.course.adapter.CourseServiceAdapter;
import com.galtelor.onlinecourse.course.fragment.CourseAssignmentFragment;
import com.galtelor.onlinecourse.course.fragment.CourseDataFragment;
import com.galtelor.onlinecourse.course.fragment.CourseDetailInfoFragment;
import com.galtelor.onlinecourse.course.fragment.CourseListFragment;
import com.galtelor.onlinecourse.course.model.CourseHeadBean;
import com.galtelor.onlinecourse.course.model.CourseInfoBean;
import com.galtelor.onlinecourse.course.util.CircularProgressView;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.im.fragment.VideoCatalogFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.result.GetCheckBean;
import com.galtelor.onlinecourse.result.GetCourseHeadByCourseIdBean;
import com.galtelor.onlinecourse.result.GetCourseInfoV2Bean;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.HttpPostUtils;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 课程详情视频播放
 */
public class CourseDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout main_ll;
    private RelativeLayout mTitleBar;
    private TextView mTitleTv;
    private TextView price_tv;
    private LinearLayout price_ll;
    private TextView staff_tel;

    private ViewPager mVideoDetailVp;
    private TextView mPurchaseBtn;
    private TextView mDetailTv;
    private TextView mCatalogTv;
    private View mDetailTv_line;
    private View mCatalogTv_line;
    private TextView catalog_tv1;
    private TextView catalog_tv2;
    private View catalog_t_line1;
    private View catalog_t_line2;
    private AdvanceTextureView mLiveTexture;
    private RelativeLayout mPlayToolbarRl;
    private RelativeLayout mPlayToolbar;
    private LinearLayout mPlayControlRl;
    private RelativeLayout mPlayerExitRl;
    private TextView mFileName;
    private ImageView mMediacontrollerPlayPause;
    private ImageView mVideoPlayerScale;
    private RelativeLayout mVideoPlayRl;
    private ImageView firstImage;
    private ImageView mPlayVideoImg;
    private TextView mMediacontrollerTimeCurrent;
    private TextView mMediacontrollerTimeTotal;
    private SeekBar mMediacontrollerSeekbar;
    private ProgressBar mVideoBufferProgressbar;
    private LinearLayout mCustomerServiceLl;
    private ImageView mVideoFirstShowImg;
    /**
     * Progress-report key of the video now playing, set by playVideo; upLoadCourseTime skips
     * reporting while it is null or empty, so the local-file path and the audition path (which
     * pass "") never report.
     */
    private String updateTimeId;

    private TextView course_status_tv;
    private TextView course_name_tv;
    private CircularProgressView course_progress_tv;
    private RelativeLayout mid_status_LL;
    /**
     * Global player SDK options built in initPlayer; they carry the upload and decode listeners
     * declared below.
     */
    private SDKOptions config;

    /**
     * Set from the launching intent in onCreate and used as the key for every course request, for
     * the share link and for progress uploads.
     */
    private String courseId = "";
    private String videoId = "";
    private String courseName = "";
    /**
     * totalPrice and remindPrice both start as the course price from setData; the purchase click
     * swaps in the VIP price when vipRight holds, and updateShoppingStatus2 sends totalPrice as
     * payMoney.
     */
    private String totalPrice = "";
    private String remindPrice = "";
    private boolean mHardware = false;
    protected String mVideoPath = "";
    protected String mVideoTitle = "";
    protected String mVideoId = "";
    protected boolean isPauseInBackgroud;
    /**
     * True after the user pauses or after playback reaches 100 percent; onResume only tells the
     * player to resume while this is false, so a paused video stays paused when the screen comes
     * back.
     */
    private boolean mPaused = false;

    /**
     * Becomes true only when every requested permission is granted; playVideo2 still plays without
     * it and only shows a warning toast.
     */
    private boolean bPermission = false;
    private final int WRITE_PERMISSION_REQ_CODE = 100;
    private boolean mBackPressed;
    private Uri mUri;
    private MediaInfo mediaInfo;
    private String fromcourse;
    /**
     * Updated only in onConfigurationChanged, never by the rotate button itself; the back key and
     * the exit button read it to leave fullscreen instead of closing the screen.
     */
    private boolean isLandscape = false;    // 是否是横屏

    protected VodPlayer player;
    private MyHandler myHandler;
    private videoHandler vHandler;

    CourseDataFragment courseDataFragment;
    CourseAssignmentFragment courseAssiFragment;
    /**
     * Stays null until getCourseInfo succeeds, and getCourseBuySatus replaces it on every resume;
     * the purchase gate in playVideo2, the share actions and upLoadCourseTime all read it.
     */
    private CourseInfoBean courseInfoBean = null;

    BroadcastReceiver refreshPurchaseStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Refreshed by authorityVerification on every resume; a failed check leaves the previous value
     * in place.
     */
    private boolean vipRight = false;
    /**
     * Duration captured in onPrepared; upLoadCourseTime falls back to it when the player reports a
     * duration of -1.
     */
    long allduration = 0;

    private VideoCatalogFragment videoCatalogFragment;
    CourseDetailInfoFragment courseDetailInfoFragment;
    CourseListFragment courseListFragment;


    /**
     * Registered in start() and unregistered before a player is dropped, so callbacks only ever
     * come from the current player; only progress, completion, preparing, prepared, error and
     * unsync do any work.
     */
    private VodPlayerObserver playerObserver = new VodPlayerObserver() {
        @Override
        public void onBuffering(int bufferingTimeMS) {
        }

        @Override
        public void onCurrentPlayProgress(long position, long duration, float percent, long bufferPosition) {
            // percent is on the 0 to 100 scale that the seek bar uses, so it can be passed
            // straight to setProgress.
            setProgress(position, percent);
        }

        @Override
        public void onCompletion() {
            // Forcing 100 takes setProgress into its end-of-video branch, which pauses the player,
            // shows the pause icon and sets mPaused.
            if (player != null) {
                setProgress(player.getDuration(), 100);
            }
        }

        @Override
        public void onAudioVideoUnsync() {
            Toast.makeText(CourseDetailActivity.this, "音视频不同步", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBufferingEnd() {
        }

        @Override
        public void onBufferingStart() {
        }

        @Override
        public void onNetStateBad() {

        }

        @Override
        public void onDecryption(int decryptionStatus) {
        }

        @Override
        public void onFirstAudioRendered() {
        }

        @Override
        public void onFirstVideoRendered() {
        }

        @Override
        public void onHttpResponseInfo(int code, String header) {
        }

        @Override
        public void onPreparing() {
            mVideoBufferProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPrepared(MediaInfo mediaInfo) {
            CourseDetailActivity.this.mediaInfo = mediaInfo;
            mVideoBufferProgressbar.setVisibility(View.GONE);
            // The duration is in milliseconds; for example 3725000 is shown as "01:02:05" by
            // stringForTime.
            long videoduration = mediaInfo.getDuration();
            allduration = mediaInfo.getDuration();
            if (mMediacontrollerTimeTotal != null && videoduration > 0) {
                mMediacontrollerTimeTotal.setText(stringForTime(videoduration));
            } else {
                mMediacontrollerTimeTotal.setText("00:00:00");
            }
        }

        @Override
        public void onSeekCompleted() {
        }

        @Override
        public void onError(int errorCode, int extra) {
            mVideoBufferProgressbar.setVisibility(View.GONE);
            mPlayVideoImg.setVisibility(View.VISIBLE);
            mVideoFirstShowImg.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetailActivity.this);
            switch (errorCode) {
                case -1002:
                case -1001:
                    builder.setTitle("播放错误").setMessage("连接失败").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -2002:
                case -2001: {
                    builder.setTitle("播放错误").setMessage("初始化失败").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                }
                case -4002:
                case -4001:
                case -1003:
                    builder.setTitle("播放错误").setMessage("解码失败").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -3001:
                case -1004:
                    builder.setTitle("播放错误").setMessage("缓冲失败").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -5001:
                case -5002:
                    builder.setTitle("播放错误").setMessage("播放失败").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -10000:
                    builder.setTitle("播放错误").setMessage("未知错误，请退出重试").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -10001:
                    builder.setTitle("播放错误").setMessage("视频解析出错,请退出重试").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -10002:
                    builder.setTitle("播放错误").setMessage("连接超时").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                default:
                    builder.setTitle("播放错误").setMessage("其他错误，错误码：" + errorCode).setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
            }
        }

        @Override
        public void onStateChanged(StateInfo stateInfo) {
        }

        @Override
        public void onVideoDecoderOpen(int delay) {
        }
    };
    /**
     * Closes the whole screen; this is the only exit from the non-cancellable error dialogs above.
     */
    private DialogInterface.OnClickListener PlayerErrorlistener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    };
    private NELivePlayer.OnSupportDecodeListener mOnSupportDecodeListener = new NELivePlayer.OnSupportDecodeListener() {

        @Override
        public void onSupportDecode(boolean isSupport) {
            Log.d("NEPlayer", "是否支持H265硬件解码 onSupportDecode isSupport:" + isSupport);
        }
    };
    /**
     * Given to the SDK through the config in initPlayer; onDataUpload posts synchronously through
     * sendData and returns true whether or not that post succeeded.
     */
    private NELivePlayer.OnDataUploadListener mOnDataUploadListener = new NELivePlayer.OnDataUploadListener() {

        @Override
        public boolean onDataUpload(String url, String data) {
            sendData(url, data);
            return true;
        }

        /**
         * 上传数据
         *
         * @param url 上传地址
         * @param headers 请求头
         * @param parameters 请求参数
         */
        @Override
        public boolean onDocumentUpload(String url, Map<String, String> headers,
                                        Map<String, String> parameters) {
            // Form uploads are delegated to HttpPostUtils, and its connPost result is passed back
            // to the SDK unchanged.
            return new HttpPostUtils(url, headers, parameters).connPost();
        }
    };

    /**
     * Puts only courseId and fromcourse "false" into the intent, so courseName, videoId and
     * localUrl read in onCreate are null when the screen is opened this way, and checkLocalUrl
     * then returns at once.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("fromcourse", "false");
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature request and the full-screen flags come before setContentView, because
        // a window feature cannot be requested once content has been set.
        HelpToolsUtil.showFullScreen(this);//隐藏手机顶部状态栏和底部导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//状态栏字体为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // If any permission is missing, checkPublishPermission starts the request and returns
        // false, so initPlayer is put off until onRequestPermissionsResult.
        bPermission = checkPublishPermission();
        setContentView(R.layout.activity_course_video_detail);
        HelpToolsUtil.showFullScreenTitleBar2(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActivityManager.addActivity(this);
        if (bPermission) {
            initPlayer();
        }
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        fromcourse = getIntent().getStringExtra("fromcourse");
        videoId = getIntent().getStringExtra("videoId");

        // Both handlers are created on the main thread with the default looper, so their messages,
        // and the player switching done in videoHandler, run on the UI thread.
        myHandler = new MyHandler(this);
        vHandler = new videoHandler(this);

        // Registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshPurchaseStatusReceiver,
                new IntentFilter("broadcast_refresh_purchase_status"));

        // initView must come first because initListener attaches to the views it finds; initData
        // only starts the request, and setData fills the page later when the response arrives.
        initView();
        initData();
        initListener();

        // Plays a local file right away when the intent carries localUrl; the extra is absent when
        // the screen is opened through start().
        checkLocalUrl(getIntent().getStringExtra("localUrl"));

        findViewById(R.id.mid_status_LL).setVisibility(View.GONE);
        findViewById(R.id.video_detail_bottom_ll).setVisibility(View.VISIBLE);
        findViewById(2131366224).setVisibility(View.GONE);
        // The share row is made visible here and sends its clicks to onClick(View), which opens
        // the share panel.
        findViewById(R.id.share_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.share_ll).setOnClickListener(this);
    }

    /**
     * Pulls the title and progress key out of the file name. For example "/d/a_b_c_d.mp4" becomes
     * "a_b_c_d", which splits into [a, b, c, d], so the title is "b" and updateTimeId is "d". A
     * name with fewer than four underscore parts throws IndexOutOfBoundsException.
     */
    private void checkLocalUrl(String fileName) {
        if (fileName == null || fileName.length() == 0) {
            return;
        }
        String fileNameOnly = fileName.substring(fileName.lastIndexOf("/") + 1);
        List<String> list = Arrays.asList(fileNameOnly.replace(".mp4", "").split("_"));
        playVideo(fileName, list.get(1), list.get(3));
    }

    private void initListener() {

        // 拨打客服
        findViewById(R.id.staff_tel_ll).setOnClickListener(v -> {
            findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
        });
        findViewById(R.id.staff_tel_cancel_btn).setOnClickListener(v -> {
            findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
        });

        // The call waits for the phone permission callback, but disMissAll runs at once. The
        // number is rebuilt from the label text written in setData, for example "TEL：12 34"
        // becomes "tel:1234".
        findViewById(R.id.staff_tel).setOnClickListener(v -> {
            PermissionsUtils.requestCallPhonePermission(this, () -> {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + staff_tel.getText().toString().replace("TEL：", "").replace(" ", "")));
                startActivity(callIntent);
            });
            disMissAll();
        });

        // Returning false lets the touch carry on to child views; the listener is only used to
        // close any open overlay.
        main_ll.setOnTouchListener((v, event) -> {
            disMissAll();
            return false;
        });

        // A bought course broadcasts to the home screen with type2 3, closes the screen and calls
        // ActivityManager2.finishAllActivity. An unbought one goes to insertShopping, using the
        // VIP price only when the user has VIP rights and the price is neither empty nor the
        // literal text "null".
        mPurchaseBtn.setOnClickListener(v -> {
            if (courseInfoBean != null && "1".equals(courseInfoBean.getIsBuy())) {
                //首页广播课程状态改变
                Intent filter = new Intent(HomeTabActivity.HOME_LESSON_INTENT);
                filter.putExtra("type2",3);
                LocalBroadcastManager.getInstance(CourseDetailActivity.this).sendBroadcast(filter);
                ActivityManager2.finishAllActivity();
                finish();
            } else {
                if (vipRight && !StringUtil.isEmpty(courseInfoBean.getVipPrice()) &&
                        !"null".equals(courseInfoBean.getVipPrice())) {
                    totalPrice = courseInfoBean.getVipPrice();
                    remindPrice = courseInfoBean.getVipPrice();
                }
                insertShopping(courseId, courseName, totalPrice, remindPrice);
            }
        });


        mVideoDetailVp.setOnTouchListener((v, event) -> {
            disMissAll();
            return false;
        });

        // Swipes and tab clicks both end up in onPageSelected, because setCurrentItem on the tab
        // clicks fires it too, so showPosition keeps the tab highlight in step with the page.
        mVideoDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        findViewById(R.id.detail_ll).setOnClickListener(v -> {
            mVideoDetailVp.setCurrentItem(0);
        });

        findViewById(R.id.catalog_ll).setOnClickListener(v -> {
            mVideoDetailVp.setCurrentItem(1);
        });

        mPlayerExitRl.setOnClickListener(mPlayBackOnClickListener);

        mMediacontrollerPlayPause.setOnClickListener(mPauseListener);

        mVideoPlayerScale.setOnClickListener(mScreenOrientationListener);

        // The big play button always starts the free audition URL, not a catalog video.
        mPlayVideoImg.setOnClickListener(view -> {
            playAuditionUrl();
        });
        mMediacontrollerSeekbar.setOnSeekBarChangeListener(mProgressSeekListener);

        // Toggles the phone popup; disMissAll, touches on the page and the popup's own buttons
        // hide it again.
        mCustomerServiceLl.setOnClickListener(v -> {

            if (findViewById(R.id.staff_tel_ll).getVisibility() == View.VISIBLE) {
                findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
            } else {
                findViewById(R.id.staff_tel_ll).setVisibility(View.VISIBLE);
            }
        });

        // A single tap shows or hides the control bars, and a double tap toggles play and pause;
        // each path first hides the speed panel.
        surfaceView.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                speed_control.setVisibility(View.GONE);
                ShowAndDismissControl();
            }

            @Override
            public void onMultiClick(View v) {
                speed_control.setVisibility(View.GONE);
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    playerStop();
                } else {
                    playerStart();
                }
            }

            @Override
            public void onSingleClick2(View v) {
                speed_control.setVisibility(View.GONE);
                ShowAndDismissControl();
            }
        });
        // The speed choices and the back row are handled in onClick(View) below.
        findViewById(R.id.speed05).setOnClickListener(this);
        findViewById(R.id.speed075).setOnClickListener(this);
        findViewById(R.id.speed1).setOnClickListener(this);
        findViewById(R.id.speed11).setOnClickListener(this);
        findViewById(R.id.speed12).setOnClickListener(this);
        findViewById(R.id.speed15).setOnClickListener(this);
        findViewById(R.id.back_ll).setOnClickListener(this);

    }

    /**
     * The title "免费试听" is the marker that playVideo2 checks to let users who have not bought the
     * course play this clip; nothing happens before the course info arrives or when the URL is
     * empty.
     */
    private void playAuditionUrl() {
        if (null != courseInfoBean) {
            String auditionUrl = courseInfoBean.getAuditionUrl();
            if (null != auditionUrl && auditionUrl.length() > 0) {
                playVideo(auditionUrl, "免费试听", "");
            }
        }

    }

    /**
     * The progress dialog opened here is dismissed in getCourseInfo's onNext or onError.
     */
    private void initData() {
        DialogMaker.showProgressDialog(this, "获取中...");
        getCourseInfo(courseId);
    }

    /**
     * Needs courseInfoBean already loaded because it reads the course type. The page order (detail
     * at 0, list at 1) must match the tab clicks and showPosition, and a course type of "2" is
     * passed to the list fragment as its flag.
     */
    private void initFragment() {
        findViewById(R.id.detail_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.catalog_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.catalog_ll1).setVisibility(View.GONE);
        findViewById(R.id.catalog_ll2).setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        courseDetailInfoFragment = new CourseDetailInfoFragment(courseId);
        courseListFragment = new CourseListFragment(courseId, courseName, false,
                "2".equals(courseInfoBean.getCourseType()));

        fragments.add(courseDetailInfoFragment);
        fragments.add(courseListFragment);
        mVideoDetailVp.setAdapter(new CustomVpAdapter(getSupportFragmentManager(), fragments));
        // A limit of 4 is above the page count, so both fragments are kept alive while the user
        // switches tabs.
        mVideoDetailVp.setOffscreenPageLimit(4);
        mVideoDetailVp.setCurrentItem(0);
        showPosition(0);
    }

    /**
     * Greys out all four tab labels and hides their underlines, then highlights only position 0 or
     * 1; catalog_tv1 and catalog_tv2 stay grey because they are never selected here.
     */
    private void showPosition(int position) {
        mCatalogTv.setTextColor(getResources().getColor(R.color.tc_9B9B9B));
        mCatalogTv_line.setVisibility(View.INVISIBLE);
        mDetailTv.setTextColor(getResources().getColor(R.color.tc_9B9B9B));
        mDetailTv_line.setVisibility(View.INVISIBLE);
        catalog_tv1.setTextColor(getResources().getColor(R.color.tc_9B9B9B));
        catalog_t_line1.setVisibility(View.INVISIBLE);
        catalog_tv2.setTextColor(getResources().getColor(R.color.tc_9B9B9B));
        catalog_t_line2.setVisibility(View.INVISIBLE);
        if (position == 0) {
            mDetailTv.setTextColor(getResources().getColor(R.color.tc_5599FE));
            mDetailTv_line.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mCatalogTv.setTextColor(getResources().getColor(R.color.tc_5599FE));
            mCatalogTv_line.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Copies the name and price into the fields used by the purchase flow and fills the labels and
     * service list. initFragment must run before courseDetailInfoFragment.setData because that is
     * where the fragment is created. With no audition URL the player area is replaced by the
     * course cover image, loaded through Glide.
     */
    private void setData(CourseInfoBean courseInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CourseDetailActivity.this.courseName = courseInfoBean.getCourseName();
                CourseDetailActivity.this.totalPrice = courseInfoBean.getPrice();
                CourseDetailActivity.this.remindPrice = courseInfoBean.getPrice();
                price_tv.setText("¥ " + courseInfoBean.getPrice());
                staff_tel.setText("TEL：" + courseInfoBean.getHeadmaster());
                serviceAdapter.setData(courseInfoBean.getCourseServiceV1List());
                initFragment();
                courseDetailInfoFragment.setData(courseInfoBean);

                if (StringUtil.isEmpty(courseInfoBean.getAuditionUrl())) {
                    mVideoPlayRl.setVisibility(View.GONE);
                    firstImage.setVisibility(View.VISIBLE);
                    Glide.with(CourseDetailActivity.this).asBitmap().load(courseInfoBean.getFirstImage()).into(firstImage);
                } else {
                    mVideoPlayRl.setVisibility(View.VISIBLE);
                    firstImage.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * An isBuy of "1" hides the price row and turns the button into "go study". Otherwise the buy
     * button shows, and the VIP price row appears only when a VIP price is present.
     */
    private void setBuyStatus(CourseInfoBean courseInfoBean) {
        runOnUiThread(() -> {
            if ("1".equals(courseInfoBean.getIsBuy())) {
                price_ll.setVisibility(View.GONE);
                mPurchaseBtn.setText("已购买，前往学习");
                mPurchaseBtn.setBackgroundResource(R.drawable.course_buyed_icon);
            } else {
                price_ll.setVisibility(View.VISIBLE);
                mPurchaseBtn.setText("立即购买");
                mPurchaseBtn.setBackgroundResource(R.drawable.course_buy_icon);
                if (!StringUtils.isEmpty(courseInfoBean.getVipPrice())) {
                    vip_price_ll.setVisibility(View.VISIBLE);
                    vip_price_txt.setText(courseInfoBean.getVipPrice());
                } else {
                    vip_price_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setMidStatusData(CourseHeadBean courseHeadBean) {
        runOnUiThread(() -> {
            mid_status_LL = findViewById(R.id.mid_status_LL);
            course_name_tv.setText(courseHeadBean.getCourseName());
            course_status_tv.setText(courseHeadBean.getVideoCount() + "讲 / " + courseHeadBean.getWatchCount() + "讲");
            course_progress_tv.setProgress(Float.parseFloat(courseHeadBean.getCourseProgress()));
        });
    }


    /**
     * request(1) asks for just the single response that this call produces. On success the bean is
     * stored and setData fills the page; a response where isSuccess is false only closes the
     * dialog, with no toast.
     */
    private void getCourseInfo(String courseId) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCourseInfoV2(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseInfoV2Bean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCourseInfoV2Bean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            courseInfoBean = result.getData().getCourseInfo();
                            setData(courseInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(CourseDetailActivity.this, "获取失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets vipRight only when the check succeeds, to true exactly when isView is "1"; errors are
     * ignored, so the previous value stays.
     */
    private void authorityVerification(String courseId) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCheck("1", courseId, "")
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
                            String flag = result.getData().getIsView();
                            vipRight = "1".equals(flag);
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
     * Uses the same endpoint as getCourseInfo but only refreshes the buy state. It runs on every
     * resume, so coming back from the payment screen updates the button, and it replaces
     * courseInfoBean with the newer copy.
     */
    private void getCourseBuySatus(String courseId) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCourseInfoV2(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseInfoV2Bean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCourseInfoV2Bean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {
                            courseInfoBean = result.getData().getCourseInfo();
                            setBuyStatus(courseInfoBean);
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

    private void getCourseHeadInfo(String courseId) {

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCourseHeadByCourseId(courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseHeadByCourseIdBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCourseHeadByCourseIdBean> result) {
                        if (result.isSuccess()) {
                            CourseHeadBean courseHeadBean = result.getData().getCourseHand();
                            setMidStatusData(courseHeadBean);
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
     * Looks up every view used by the listeners and the player. The speed button opens the speed
     * panel only in landscape, and the panel is looked up right after its listener is set, which
     * is fine because the listener only runs on a later click.
     */
    private void initView() {
        main_ll = findViewById(R.id.main_ll);
        speedButton = findViewById(R.id.video_player_speed);//倍速
        speedButton.setOnClickListener(view -> {
            if (isLandscape) {
                if (speed_control.getVisibility() == View.VISIBLE) {
                    speed_control.setVisibility(View.GONE);
                } else {
                    speed_control.setVisibility(View.VISIBLE);
                }
            }
        });
        speed_control = findViewById(R.id.speed_control);
        mTitleBar = findViewById(R.id.title_bar);
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText(getResources().getString(R.string.video_detail));
        price_tv = findViewById(R.id.price_tv);
        price_ll = findViewById(R.id.price_ll);
        staff_tel = findViewById(R.id.staff_tel);
        mVideoDetailVp = findViewById(R.id.video_detail_vp);
        mPurchaseBtn = findViewById(R.id.purchase_btn);
        mDetailTv = findViewById(R.id.detail_tv);
        mCatalogTv = findViewById(R.id.catalog_tv);
        mDetailTv_line = findViewById(R.id.detail_tv_line);
        mCatalogTv_line = findViewById(R.id.catalog_t_line);
        catalog_tv1 = findViewById(R.id.catalog_tv1);
        catalog_tv2 = findViewById(R.id.catalog_tv2);
        catalog_t_line1 = findViewById(R.id.catalog_t_line1);
        catalog_t_line2 = findViewById(R.id.catalog_t_line2);
        // The player renders into this view; playVideo2 uses it whenever it is not null.
        surfaceView = findViewById(R.id.live_texture);
        mPlayToolbarRl = findViewById(R.id.play_toolbar);
        mPlayControlRl = findViewById(R.id.control_lv);
        mPlayerExitRl = findViewById(R.id.player_exit_rl);
        mFileName = findViewById(R.id.file_name);
        mMediacontrollerPlayPause = findViewById(R.id.mediacontroller_play_pause);
        mMediacontrollerPlayPause.setImageResource(R.drawable.nemediacontroller_play);

        mVideoPlayerScale = findViewById(R.id.video_player_scale);
        mVideoPlayerScale.setImageResource(R.drawable.nemediacontroller_scale01);
        isLandscape = false;
        mVideoPlayRl = findViewById(R.id.video_play_rl);
        firstImage = findViewById(R.id.first_image);
        mPlayToolbar = findViewById(R.id.play_toolbar);
        mPlayToolbar.setVisibility(View.GONE);

        mPlayVideoImg = findViewById(R.id.play_video_img);
        mMediacontrollerTimeCurrent = findViewById(R.id.mediacontroller_time_current);
        mMediacontrollerTimeTotal = findViewById(R.id.mediacontroller_time_total);
        mMediacontrollerSeekbar = findViewById(R.id.mediacontroller_seekbar);
        mVideoBufferProgressbar = findViewById(R.id.video_buffer_progressbar);
        mVideoBufferProgressbar.setVisibility(View.GONE);
        mCustomerServiceLl = findViewById(R.id.customer_service_ll);

        mVideoFirstShowImg = findViewById(R.id.video_first_show_img);
        mVideoFirstShowImg.setVisibility(View.GONE);

        initMidStatusLL();
        initDescribeView();
        initShareLL();

        vip_price_ll = findViewById(R.id.vip_price_ll);
        vip_price_txt = findViewById(R.id.vip_price_txt);
        vip_price_ll.setOnClickListener(this);

    }


    /**
     * The share panel starts hidden, and tapping its dimmed background or the close button hides
     * it again.
     */
    private void initShareLL() {
        share_preview_ll = findViewById(R.id.share_preview_ll);
        share_weixin = findViewById(R.id.share_weixin);
        share_weixinquan = findViewById(R.id.share_weixinquan);
        share_qq = findViewById(R.id.share_qq);
        share_link = findViewById(R.id.share_link);
        share_weixin.setOnClickListener(this);
        share_weixinquan.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_link.setOnClickListener(this);
        showShareLL(false);
        share_preview_ll.setOnClickListener(v -> {
            showShareLL(false);
        });
        findViewById(R.id.share_close).setOnClickListener(v -> {
            showShareLL(false);
        });
    }

    private void initMidStatusLL() {
        mid_status_LL = findViewById(R.id.mid_status_LL);
        course_name_tv = findViewById(R.id.course_name_tv);
        course_status_tv = findViewById(R.id.course_status_tv);
        course_progress_tv = findViewById(R.id.course_progress_tv);
    }

    /**
     * The service list overlay starts hidden and is filled later by setData through
     * serviceAdapter; tapping it or the done button closes it.
     */
    private void initDescribeView() {
        describe_ll = findViewById(R.id.describe_ll);
        describe_ll.setOnClickListener(v -> {
            showDescribeLL(false);
        });
        complet = findViewById(R.id.complet);
        complet.setOnClickListener(v -> {
            showDescribeLL(false);
        });

        describe_recview = findViewById(R.id.describe_recview);
        describe_recview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        showDescribeLL(false);
        serviceAdapter = new CourseServiceAdapter(this);
        describe_recview.setAdapter(serviceAdapter);
    }

    /**
     * While the overlay is up the pager is set non-clickable, and closing the overlay restores it.
     */
    public void showDescribeLL(boolean bool) {
        runOnUiThread(() -> {
            if (bool) {
                describe_ll.setVisibility(View.VISIBLE);
                mVideoDetailVp.setClickable(false);
            } else {
                describe_ll.setVisibility(View.GONE);
                mVideoDetailVp.setClickable(true);
            }

        });
    }

    /**
     * Both branches set the same half-transparent black background; only the visibility and the
     * pager's clickable state differ.
     */
    public void showShareLL(boolean bool) {
        runOnUiThread(() -> {
            if (bool) {
                share_preview_ll.setVisibility(View.VISIBLE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
                mVideoDetailVp.setClickable(false);
            } else {
                share_preview_ll.setVisibility(View.GONE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
                mVideoDetailVp.setClickable(true);
            }
        });
    }

    /**
     * The price decides the path: for example "0" or "0.00" parses to zero and places a free order
     * here, while "99" opens PaymentOrderActivity. Float.parseFloat throws on an empty or
     * non-numeric price, for example a click before setData has filled the price.
     */
    public void insertShopping(String courseId, String courseName, String price, String totalDiscountedPrice) {
        if (Float.parseFloat(price) == 0) {
            //免费
            Map<String, Object> map = new HashMap<>();
            map.put("productId", courseId);
            map.put("productType", "1");
            // Every map value is written as a string property, so the body becomes
            // {"productId":"…","productType":"1"}.
            JsonObject jsonObject = new JsonObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                jsonObject.addProperty(entry.getKey(), "" + entry.getValue());
            }
            Gson gson = new Gson();
            String params = gson.toJson(jsonObject);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);

            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                    .onInsertShopping(body)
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
                                runOnUiThread(() -> {
                                    DialogMaker.dismissProgressDialog();
                                    try {
                                        // The response data has no fixed type, so it is turned
                                        // into JSON text with fastjson and read back with
                                        // org.json; a missing shoppingId or orderId throws
                                        // JSONException, which is caught, so no status update
                                        // follows.
                                        JSONObject jobject = new JSONObject(JSON.toJSONString(result.getData()));
                                        jobject.getString("shoppingId");
                                        String orderId = jobject.getString("orderId");
                                        if (Float.parseFloat(price) == 0) {
                                            updateShoppingStatus2(orderId);
                                        }
                                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                });
                            } else {
                                runOnUiThread(() -> {
                                    DialogMaker.dismissProgressDialog();
                                    Toast.makeText(CourseDetailActivity.this, "下单失败，请重试", Toast
                                            .LENGTH_SHORT).show();
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                Toast.makeText(CourseDetailActivity.this, "下单失败，请重试", Toast.LENGTH_SHORT).show();
                            });
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            Intent intent = new Intent(CourseDetailActivity.this, PaymentOrderActivity.class);
            PaymentOrderActivity.start(CourseDetailActivity.this, "1", courseId, price, courseName);
        }

    }

    /**
     * Completes the free order by sending the order id with payType "5" and payMoney set to
     * totalPrice. On success it broadcasts the purchase refresh, marks the cached bean as bought
     * and redraws the button without another request; on failure it shows the server message.
     */
    private void updateShoppingStatus2(String orderId) {
        DialogMaker.showProgressDialog(this, "更新中...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("payType", "5");
        jsonObject.addProperty("periodNo", "");
        jsonObject.addProperty("payMoney", totalPrice);
        Gson gson = new Gson();
        String str = gson.toJson(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateShoppingStatus(body)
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
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(CourseDetailActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                            LocalBroadcastManager.getInstance(CourseDetailActivity.this).
                                    sendBroadcast(new Intent("broadcast_refresh_purchase_status"));

                            courseInfoBean.setIsBuy("1");
                            setBuyStatus(courseInfoBean);
                        } else {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(CourseDetailActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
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
     * In landscape this only releases the orientation lock so the screen can leave fullscreen;
     * otherwise it closes the screen and releases the player.
     */
    private View.OnClickListener mPlayBackOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (isLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                return;
            }
            mBackPressed = true;
            finish();
            releasePlayer();
        }
    };
    private View.OnClickListener mPauseListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                playerStop();
            } else {
                playerStart();
            }
        }
    };

    /**
     * Seeking happens only when the drag ends and only after onPrepared has stored mediaInfo. The
     * 0 to 100 progress is turned into milliseconds, for example duration 600000 at progress 25
     * seeks to 150000.
     */
    private SeekBar.OnSeekBarChangeListener mProgressSeekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Log.d("NEPlayer", "--->onProgressChanged");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            Log.d("NEPlayer", "--->onStartTrackingTouch");
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Log.d("NEPlayer", "--->onStopTrackingTouch");
            if (mediaInfo != null) {
                player.seekTo(mediaInfo.getDuration() * seekBar.getProgress() / 100);
            }
        }
    };


    /**
     * Requests the opposite orientation; isLandscape changes only later, when
     * onConfigurationChanged runs.
     */
    private View.OnClickListener mScreenOrientationListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo
                    .SCREEN_ORIENTATION_LANDSCAPE);
        }
    };


    /**
     * The back key first leaves landscape; otherwise it releases the player, finishes with a
     * slide-out animation and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                return true;
            }
            releasePlayer();
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unregisters the receiver added in onCreate and releases the player if it is still held.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshPurchaseStatusReceiver);
        releasePlayer();
        ActivityManager.removeActivity(this);
    }

    /**
     * Cleared by videoHandler step 1 and set again in step 4 or 5; while false, every playVideo
     * call is silently dropped.
     */
    public boolean touchable = true;

    /**
     * Progress for the current video is uploaded before updateTimeId is replaced, since
     * upLoadCourseTime reads that field. Message 1 is sent before setData, which works because the
     * handler runs on the main thread only after this call returns, as long as it is called from
     * the main thread.
     */
    public synchronized void playVideo(String filePath, String fileName, String updateTimeId) {
        if (!touchable) {
            return;
        }
        upLoadCourseTime();
        this.updateTimeId = updateTimeId;
        vHandler.sendEmptyMessage(1);
        vHandler.setData(filePath, fileName, updateTimeId);
    }

    /**
     * Same as the three-argument version, except that percentage is later parsed by videoHandler
     * step 6 as a number of milliseconds to seek to, for example "12345.6" seeks to 12345.
     */
    public synchronized void playVideo(String filePath, String fileName, String updateTimeId, String percentage) {
        if (!touchable) {
            return;
        }
        upLoadCourseTime();
        this.updateTimeId = updateTimeId;
        vHandler.sendEmptyMessage(1);
        vHandler.setData(filePath, fileName, updateTimeId, percentage);
    }

    /**
     * Always tears down the previous player first: it uploads progress, unregisters the observer,
     * detaches the view, stops it and drops the reference. It then refuses anything but the
     * audition clip for an unbought course. The title falls back to the URI's last path segment,
     * for example ".../v/lesson3.mp4" gives "lesson3.mp4", or the text "null" when there are no
     * segments. The new player uses hardware decoding, an anti-jitter buffer and no long
     * background play.
     */
    public void playVideo2(String path, String fileName, String updateTimeId) {
        synchronized (this) {
            if (player != null) {
                upLoadCourseTime();
                player.registerPlayerObserver(playerObserver, false);
                player.setupRenderView(null, VideoScaleMode.NONE);
                player.stop();
                player = null;
            }

            synchronized (this) {
                if (courseInfoBean == null || courseInfoBean.getIsBuy() == null || !courseInfoBean.getIsBuy().equals(
                        "1")) {

                    if (!fileName.equals("免费试听")) {
                        Toast.makeText(this, "请先购买课程，再进行观看", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                mVideoPath = path;
                mVideoTitle = fileName;
                mVideoId = updateTimeId;
                if (fileName != null && fileName.length() > 0) {
                    setFileName(mVideoTitle);
                } else {
                    mUri = Uri.parse(mVideoPath);
                    if (mUri != null) {
                        List<String> segments = mUri.getPathSegments();
                        String name;
                        if (segments == null || segments.isEmpty()) {
                            name = "null";
                        } else {
                            name = segments.get(segments.size() - 1);
                        }
                        setFileName(name);
                    }
                }
                if (player != null) {
                    stopVideo();
                }
                if (!bPermission) {
                    Toast.makeText(this, "视频播放所需要的权限未满足", Toast.LENGTH_SHORT).show();
                }
                mPlayVideoImg.setVisibility(View.GONE);
                mVideoFirstShowImg.setVisibility(View.GONE);
                VideoOptions options = new VideoOptions();
                options.hardwareDecode = true;
                options.isPlayLongTimeBackground = false;
                options.bufferStrategy = VideoBufferStrategy.ANTI_JITTER;
                player = PlayerManager.buildVodPlayer(this, mVideoPath, options);
                intentToStartBackgroundPlay();
                // start() registers the observer before the render view is attached, so the
                // preparing and prepared callbacks reach this screen.
                start();
                if (surfaceView == null) {
                    player.setupRenderView(mLiveTexture, VideoScaleMode.FIT);
                } else {
                    player.setupRenderView(surfaceView, VideoScaleMode.FIT);
                }
            }
        }
    }

    /**
     * Uploads progress first, while the player still reports its position, and only stops a player
     * that is actually playing.
     */
    private void stopVideo() {
        if (player != null) {
            upLoadCourseTime();
            if (player.isPlaying()) {
                player.stop();
            }
        }
    }

    /**
     * Sends duration and position in milliseconds as strings. It skips when there is no progress
     * key, no player, or a duration of 0. A duration of -1 reports the stored allduration as both
     * values, for example 300000 and 300000. Course type "1" maps to videoType "1" and every other
     * type to "2", so courseInfoBean must already be loaded.
     */
    public void upLoadCourseTime() {
        if (updateTimeId == null || updateTimeId.length() == 0) {
            return;
        }
        if (player == null) {
            return;
        }
        String duration = String.valueOf(player.getDuration());
        String currentPosition = String.valueOf(player.getCurrentPosition());
        if (player.getDuration() == 0) {
            return;
        }
        if (player.getDuration() == -1) {
            if (allduration > 0) {
                duration = String.valueOf(allduration);
                currentPosition = String.valueOf(allduration);
            }
        }
        String videoType = "";
        if (courseInfoBean.getCourseType().equals("1")) {
            videoType = "1";
        } else {
            videoType = "2";
        }
        CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.updateCourseTime(courseId, updateTimeId, videoType, duration, currentPosition);
    }

    private void start() {
        player.registerPlayerObserver(playerObserver, true);
        player.start();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Resumes the player unless the user paused it, and re-checks the buy status and VIP rights
     * every time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            if (!mPaused) {
                player.onActivityResume(false);
            }
        }
        getCourseBuySatus(courseId);
        authorityVerification(courseId);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Tells the player SDK the activity has stopped, passing the same false flag used in onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        enterBackgroundPlay();
        if (null != player) {
            player.onActivityStop(false);
        }
    }

    /**
     * Uploads progress and closes the screen, releasing the player before the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        upLoadCourseTime();
        mBackPressed = true;
        finish();
        releasePlayer();
        super.onBackPressed();
    }

    /**
     * The observer and render view are detached first; stopVideo must run before player is cleared
     * because it returns early on a null player. surfaceView is also cleared here.
     */
    private void releasePlayer() {
        if (player == null)
            return;
        stopBackgroundPlay();
        player.registerPlayerObserver(playerObserver, false);
        player.setupRenderView(null, VideoScaleMode.NONE);

        surfaceView = null;
        stopVideo();
        player = null;
        intentToStopBackgroundPlay();
    }

    /**
     * The control bar's visibility decides the new state for both the top toolbar and the control
     * bar, so the two always show and hide together.
     */
    private void ShowAndDismissControl() {
        if (mPlayControlRl.getVisibility() == View.VISIBLE) {
            mPlayToolbarRl.setVisibility(View.GONE);
            mPlayControlRl.setVisibility(View.GONE);
        } else {
            mPlayToolbarRl.setVisibility(View.VISIBLE);
            mPlayControlRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The float percent is cast down to an int, for example 42.7 becomes 42. Only exactly 100,
     * from onCompletion or a final progress callback, pauses the player and sets mPaused.
     */
    private void setProgress(long currentProgress, float progress) {
        if (player == null) {
            return;
        }

        if (mMediacontrollerSeekbar != null) {
            mMediacontrollerSeekbar.setProgress((int) progress);
        }
        if (mMediacontrollerTimeCurrent != null) {
            mMediacontrollerTimeCurrent.setText(stringForTime(currentProgress));
        }

        if (progress == 100) {
            mMediacontrollerPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
            player.pause();
            mPaused = true;
        }
    }

    /**
     * Rounds to the nearest whole second before splitting, for example 59500 ms becomes 60 s and
     * prints "00:01:00"; hours are not wrapped, so 100 hours prints as "100:00:00".
     */
    private static String stringForTime(long currentTime) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.US);
        int totalSeconds = (int) (currentTime / 1000d + 0.5d);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * Before Android M it always returns true. Otherwise it collects the five permissions not yet
     * granted, requests them all under WRITE_PERMISSION_REQ_CODE and returns false if any were
     * missing.
     */
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[]{}),
                        WRITE_PERMISSION_REQ_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * initPlayer runs whatever the user answered; bPermission is set only when every result is
     * granted, and any denial returns early and leaves it false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_PERMISSION_REQ_CODE) {
            initPlayer();
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            bPermission = true;
        }
    }

    /**
     * Initialises the SDK with the application context and the two listeners; this must happen
     * before PlayerManager.buildVodPlayer in playVideo2.
     */
    private void initPlayer() {
        config = new SDKOptions();
        config.dataUploadListener = mOnDataUploadListener;
        config.supportDecodeListener = mOnSupportDecodeListener;
        NEPlayerConfig privateConfig = new NEPlayerConfig();
        config.privateConfig = privateConfig;
        PlayerManager.init(OnlineCourseApplication.getApplication(), config);

        SDKInfo sdkInfo = PlayerManager.getSDKInfo(this);
        Log.i("NEPlayer", "NESDKInfo:version" + sdkInfo.version + ",deviceId:" + sdkInfo.deviceId);
    }

    /**
     * A blocking JSON POST with a 5 second connect timeout. It returns true only for HTTP 200, and
     * every exception is logged and reported as false. The body is written with the platform
     * default charset, which is UTF-8 on Android.
     */
    private boolean sendData(String urlStr, String data) {
        int code = 0;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");

            OutputStream out = connection.getOutputStream();
            out.write(data.getBytes());

            code = connection.getResponseCode();
            if (code == 200) {
                Log.i("NEPlayer", " sendData finished," + "data:" + data);
            } else {
                Log.i("NEPlayer", " sendData, response: " + code);
            }
        } catch (IOException e) {
            Log.e("NEPlayer", "sendData, recv code is error: " + e.getMessage());
        } catch (Exception e) {
            Log.e("NEPlayer", "sendData, recv code is error2: " + e.getMessage());
        }
        return (code != 200) ? false : true;
    }

    /**
     * Sets the play icon while playing and the pause icon while paused, the same pairing used by
     * setProgress, and clears mPaused so onResume will resume playback again.
     */
    private void playerStart() {
        if (player == null) {
            return;
        }
        mMediacontrollerPlayPause.setImageResource(R.drawable.nemediacontroller_play);
        Toast.makeText(this, "继续播放", Toast.LENGTH_SHORT).show();
        player.start();
        mPaused = false;
    }

    /**
     * Sets mPaused, which stops onResume from restarting playback.
     */
    private void playerStop() {
        if (player == null) {
            return;
        }
        mMediacontrollerPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
        Toast.makeText(this, "暂停播放", Toast.LENGTH_SHORT).show();
        player.pause();
        mPaused = true;
    }

    private LinearLayout speed_control;

    /**
     * Closes every overlay at once, namely share, services, phone and the more panel; it runs on
     * touches, on rotation and on every videoHandler message.
     */
    private void disMissAll() {
        showShareLL(false);
        showDescribeLL(false);
        findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
        findViewById(R.id.moremore_ll).setVisibility(View.GONE);
    }

    /**
     * Landscape hides the tabs, title bar and pager, shows the play toolbar and speed button and
     * sets the window fullscreen, leaving the video area at MATCH_PARENT in both directions.
     * Portrait undoes all of that and sets the video height to dp_size_200. The speed panel is
     * always closed first.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        disMissAll();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        speed_control.setVisibility(View.GONE);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            speedButton.setVisibility(View.VISIBLE);//倍速按钮可见
            findViewById(R.id.tab_container_ll).setVisibility(View.GONE);
            findViewById(R.id.line_view).setVisibility(View.GONE);
            mTitleBar.setVisibility(View.GONE);
            mVideoDetailVp.setVisibility(View.GONE);
            mVideoPlayerScale.setImageResource(R.drawable.nemediacontroller_scale02);
            mPlayToolbar.setVisibility(View.VISIBLE);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            isLandscape = false;
            speedButton.setVisibility(View.GONE);//倍速按钮不可见
            findViewById(R.id.tab_container_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.line_view).setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.VISIBLE);
            mVideoDetailVp.setVisibility(View.VISIBLE);
            mVideoPlayerScale.setImageResource(R.drawable.nemediacontroller_scale01);
            mPlayToolbar.setVisibility(View.GONE);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_size_200);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mVideoPlayRl.setLayoutParams(layoutParams);
    }

    /**
     * Centres the title in the player toolbar.
     */
    public void setFileName(String title) {
        if (mFileName != null) {
            mFileName.setText(title);
        }
        mFileName.setGravity(Gravity.CENTER);
    }


    /**
     * The share cases do nothing until the course info has loaded. The speed cases return early
     * when there is no player, which also skips hiding the speed panel at the end; every other
     * case falls through and hides it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_link:
                if (courseInfoBean == null) break;
                // Uses the older android.text ClipboardManager, whose setText puts the share link
                // on the clipboard as plain text.
                ClipboardManager cm = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
                cm.setText(NetFunctionIdUtil.getShareH5Url(courseId, courseInfoBean.getCourseType()));
                Toast.makeText(CourseDetailActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.share_ll:
                showShareLL(true);
                break;
            case R.id.share_qq:
                if (courseInfoBean == null) break;
                QQUtil.getInstance(CourseDetailActivity.this).share(courseName, NetFunctionIdUtil.getShareH5Url
                        (courseId, courseInfoBean.getCourseType()), 0);
                break;
            case R.id.share_weixin:
                if (courseInfoBean == null) break;
                WeixinUtil.getInstance(CourseDetailActivity.this).shareUrl(courseName, NetFunctionIdUtil
                        .getShareH5Url(courseId, courseInfoBean.getCourseType()), 0);
                showShareLL(true);
                break;
            case R.id.share_weixinquan:
                if (courseInfoBean == null) break;
                WeixinUtil.getInstance(CourseDetailActivity.this).shareUrl(courseName, NetFunctionIdUtil
                        .getShareH5Url(courseId, courseInfoBean.getCourseType()), 1);
                showShareLL(true);
                break;
            case R.id.back_ll:
                this.onBackPressed();
                break;
            case R.id.vip_price_ll:
                // This row is only made visible by setBuyStatus, which runs after courseInfoBean
                // is loaded.
                VipCenterActivity.start(CourseDetailActivity.this, "1", courseInfoBean.getCourseId());
                break;
            case R.id.speed05:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(0.5f);
                Toast.makeText(this, "当前倍速为0.5倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed075:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(0.75f);
                Toast.makeText(this, "当前倍速为0.75倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed1:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(1.0f);
                Toast.makeText(this, "当前倍速为正常速度", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed11:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(1.1f);
                Toast.makeText(this, "当前倍速为1.1倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed12:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(1.2f);
                Toast.makeText(this, "当前倍速为1.2倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed15:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(1.5f);
                Toast.makeText(this, "当前倍速为1.5倍速", Toast.LENGTH_SHORT).show();
                break;
        }
        speed_control.setVisibility(View.GONE);
    }

    CourseServiceAdapter serviceAdapter;
    private RecyclerView describe_recview;
    private TextView complet;
    private RelativeLayout describe_ll;

    private RelativeLayout share_preview_ll;

    private LinearLayout share_weixin;
    private LinearLayout share_weixinquan;
    private LinearLayout share_qq;
    private LinearLayout share_link;

    private LinearLayout vip_price_ll;
    private TextView vip_price_txt;

    private ImageView speedButton;

    /**
     * 视频播放相关
     */
    private AdvanceSurfaceView surfaceView;

    class MyHandler extends Handler {
        private WeakReference<Context> weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            DialogMaker.dismissProgressDialog();
            CourseDetailActivity activity = (CourseDetailActivity) weakReference.get();
            switch (msg.what) {
                case 0: {
                    NimUIKit.startP2PSession(activity, "1998");
                    break;
                }
                case 1:
                    String accid = (String) msg.obj;
                    if (accid == null || accid.length() == 0)
                        accid = "1998";
                    NimUIKit.startP2PSession(activity, accid);
                    break;
            }
        }
    }

    private void enterBackgroundPlay() {
    }

    private void intentToStartBackgroundPlay() {
    }

    private void intentToStopBackgroundPlay() {
    }

    private void stopBackgroundPlay() {
    }


    /**
     * Switches videos in timed steps on the main thread. Step 1 locks input and stops the old
     * player, step 2 polls every 100 ms until it stops, and step 3 builds the new player and waits
     * 500 ms. Step 4 polls until the new one plays, or unlocks at once when playVideo2 refused and
     * left no player. Step 5 unlocks, and step 6 applies the optional seek.
     */
    class videoHandler extends Handler {
        private Context context;
        private String fileUrl;
        private String mVideoTitle;
        private String mVideoId;
        private String percentage;

        public videoHandler(Context context) {
            this.context = context;
        }

        /**
         * Stores the target video for step 3; it is set right after message 1 is queued but before
         * that message runs.
         */
        public void setData(String url, String title, String updateTimeId) {
            this.mVideoTitle = title;
            this.fileUrl = url;
            this.mVideoId = updateTimeId;
        }

        /**
         * Same as the three-argument form, but also stores the seek value that step 6 reads.
         */
        public void setData(String url, String title, String updateTimeId, String percentage) {
            this.mVideoTitle = title;
            this.fileUrl = url;
            this.mVideoId = updateTimeId;
            this.percentage = percentage;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            DialogMaker.dismissProgressDialog();
            disMissAll();
            switch (msg.what) {
                case 1:
                    touchable = false;
                    mVideoDetailVp.setFocusable(false);
                    mVideoDetailVp.setClickable(false);
                    Log.e("coursevideo", "1 stop 静止listview触摸");
                    if (player != null) {
                        stopVideo();
                    }
                    vHandler.sendEmptyMessageDelayed(2, 100);
                    break;
                case 2:
                    if (player != null) {
                        if (player.isPlaying()) {
                            Log.e("coursevideo", "还在继续播放");
                            vHandler.sendEmptyMessageDelayed(2, 100);// 继续等
                        } else {
                            Log.e("coursevideo", "旧视频结束 可以播放新视频");
                            vHandler.sendEmptyMessageDelayed(3, 100);
                        }
                    } else {
                        vHandler.sendEmptyMessageDelayed(3, 100);
                    }
                    break;
                case 3:
                    Log.e("coursevideo", "3  准备播放新视频");
                    playVideo2(fileUrl, mVideoTitle, mVideoId);
                    vHandler.sendEmptyMessageDelayed(4, 500);
                    // 此处确定不确定是否真的会播放 所以需要等等
                    break;
                case 4:
                    if (player != null) {
                        if (player.isPlaying()) {
                            Log.e("coursevideo", "4  新视频已经开始播放");
                            // 正式开始播放
                            vHandler.sendEmptyMessageDelayed(5, 100);
                        } else {
                            Log.e("coursevideo", "4  新视频还未开始播放");
                            // 等啊等
                            vHandler.sendEmptyMessageDelayed(4, 100);
                        }
                    } else {
                        touchable = true;
                        mVideoDetailVp.setFocusable(true);
                        mVideoDetailVp.setClickable(true);
                    }
                    break;
                case 5:
                    Log.e("coursevideo", "5  新视频成功播放  放开限制");
                    // 正式播放中 恢复触发
                    touchable = true;
                    mVideoDetailVp.setFocusable(true);
                    mVideoDetailVp.setClickable(true);
                    vHandler.sendEmptyMessageDelayed(6, 100);
                    break;
                case 6:
                    Log.e("coursevideo", "5  新视频成功播放  放开限制");
                    if (null != percentage && !percentage.equals("")) {
                        double v = Double.valueOf(percentage);
                        long position = (long) v;
                        player.seekTo(position);
                    }
                    break;
            }
        }
    }
}
