/*
 * Shows one course's detail page: a video player on top, and under it a tabbed pager with the
 * lesson list, the materials and, when enabled, homework. Course info and header progress are
 * loaded from the store API. A request to play a video goes through videoHandler's numbered
 * message steps. They lock the list, stop the old player, wait until it stops, call playVideo2
 * (which checks the purchase, then builds or switches the player and starts it), wait until the
 * new video plays, unlock and then seek to the saved position. Watch progress is reported two
 * ways: upLoadCourseTime sends the player's duration and position for updateTimeId, while
 * upLoadDataHandler posts elapsed wall-clock seconds on a ten-minute heartbeat and when playback
 * stops. The purchase button places an order, then either opens payment or, for a zero price,
 * marks the order paid and broadcasts a refresh.
 */
package com.galtelor.onlinecourse.course;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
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
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.CacheManageActivity;
import com.galtelor.onlinecourse.activity.DownloadPDFActivity;
import com.galtelor.onlinecourse.activity.DownloadVideoActivity;
import com.galtelor.onlinecourse.activity.PDFManageActivity;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.adapter.UpgradeServiceAdapter;
import com.galtelor.onlinecourse.beans.UpgradeContent;
import com.galtelor.onlinecourse.beans.UpgradeDescInfo;
import com.galtelor.onlinecourse.beans.UpgradeServiceBean;
import com.galtelor.onlinecourse.beans.UpgradeTitle;
import com.galtelor.onlinecourse.course.fragment.CourseAssignmentFragment;
import com.galtelor.onlinecourse.course.fragment.CourseDataFragment;
import com.galtelor.onlinecourse.course.fragment.CourseListFragment;
import com.galtelor.onlinecourse.course.model.CourseHeadBean;
import com.galtelor.onlinecourse.course.model.CourseInfoBean;
import com.galtelor.onlinecourse.course.util.CircularProgressView;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.im.fragment.VideoCatalogFragment;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener;
import com.galtelor.onlinecourse.payment.PaymentOrderActivity;
import com.galtelor.onlinecourse.result.GetCourseHeadByCourseIdBean;
import com.galtelor.onlinecourse.result.GetCourseInfoV2Bean;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.HttpPostUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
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
 * @desc 课程详情
 */
public class CourseVideoDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Reports wall-clock watch time. videoHandler step 5 starts it and stopVideo flushes it.
     * onDestroy sets this field to null, and its handleMessage checks that before rescheduling
     * itself.
     */
    private upLoadDataHandler dataHandler;
    /**
     * Runs the stop-then-play switch between videos. It holds the pending URL, title, id and start
     * position passed in through setData until step 3 reads them.
     */
    private videoHandler vHandler;
    /**
     * Row that opens the course guide screen; bound in initNewView.
     */
    private RelativeLayout rl_show_detail;
    private ImageView mPlayVideoImg, speedButton;
    private LinearLayout price_ll, speed_control, mCustomerServiceLl, main_ll, mPlayControlRl;
    private RelativeLayout mid_status_LL;
    private TextView mCatalogTv, mDetailTv, course_name_tv, course_status_tv, catalog_tv1, catalog_tv2, continue_txt;
    /**
     * Circular progress for the course, fed 0–100 by setMidStatusData.
     */
    private CircularProgressView course_progress_tv;
    //控制栏播放,暂停
    private ImageView mMediacontrollerPlayPause, mVideoPlayerScale;
    private TextView mFileName;
    private RelativeLayout mPlayerExitRl, mPlayToolbarRl, mVideoPlayRl, mTitleBar;
    private ProgressBar mVideoBufferProgressbar;
    private TextView mMediacontrollerTimeCurrent, mMediacontrollerTimeTotal, mTitleTv;
    private SeekBar mMediacontrollerSeekbar;
    private View mCatalogTv_line, catalog_t_line1, catalog_t_line2, mDetailTv_line;
    private TextView mPurchaseBtn;//价格与购买按钮
    private TextView price_tv, staff_tel;
    private String localUrl;
    private String localVideoId = "";// the local video the page was opened with (id part of its file name)
    /**
     * Filled from the launch intent in onCreate, then overwritten with server values by setData
     * and setMidStatusData. courseName, totalPrice, remindPrice and courseType feed the order and
     * the extras passed to the download and cache screens.
     */
    private String courseId = "", videoId = "", courseName = "", totalPrice = "", remindPrice = "", courseType = "";
    /**
     * Upgrade offer card; it stays hidden unless the upgrade check returns a descInfo with a
     * modelId.
     */
    private CardView cardView;
    private TextView tv_detail;
    /**
     * Surface the player renders into. releasePlayer sets it to null, so it is usable only until
     * the player is released.
     */
    private AdvanceSurfaceView mLiveTexture;

    private VideoCatalogFragment videoCatalogFragment;
    CourseListFragment courseListFragment;
    CourseDataFragment courseDataFragment;
    CourseAssignmentFragment courseAssiFragment;

    private ViewPager mVideoDetailVp;
    private SDKOptions config;
    private ImageView mVideoFirstShowImg; //补充的首图
    protected boolean isPauseInBackgroud;
    private boolean mHardware = false;
    /**
     * Result of the upgrade check in initNewView. getUpgradeService reads its upgradeId and
     * modelId, so the card must not be clickable before this is set.
     */
    private UpgradeDescInfo upgradeDescInfo;
    /**
     * Set in onPrepared. The seek bar seeks only once this is non-null, so drags before the first
     * prepare are ignored.
     */
    private MediaInfo mediaInfo;
    /**
     * Parsed from mVideoPath only when a video has no title, to take a display name from its last
     * path segment.
     */
    private Uri mUri;
    /**
     * Length from the last onPrepared. upLoadCourseTime uses it when the player reports a duration
     * of -1, sending the whole length as both the duration and the watched time.
     */
    long allduration = 0;
    protected VodPlayer player;           // 点播SDK播放器对象
    protected String mVideoPath = ""; // 视频地址
    protected String mVideoTitle = ""; // 视频名
    protected String mVideoId = ""; // 视频id

    /**
     * Opens the page for a course. No videoId or localUrl extra is set here, so no lesson is
     * preselected and no local file replaces the remote URL.
     */
    public static void start(Context context, String courseId, String courseName) {
        Intent intent = new Intent(context, CourseVideoDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("fromcourse", "false");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen and light status bar are set before setContentView so the layout is drawn
        // under them from the first frame.
        HelpToolsUtil.showFullScreen(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The permission check runs before the player SDK is initialised. When a request is
        // pending it returns false, and initPlayer then runs from onRequestPermissionsResult
        // instead of below.
        bPermission = checkPublishPermission();
        setContentView(R.layout.activity_course_video_detail);
        // Must run before the header response arrives, because setMidStatusData passes
        // localVideoId to the lesson list as the selected id.
        checkLocalUrl(getIntent().getStringExtra("localUrl"));
        HelpToolsUtil.showFullScreenTitleBar(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActivityManager.addActivity(this);
        ActivityManager2.addActivity(this);
        if (bPermission) {
            initPlayer();
        }
        // Extras are read after initPlayer but before any view or request uses them. initNewView
        // and initData both send courseId.
        courseId = getIntent().getStringExtra("courseId");
        fromcourse = getIntent().getStringExtra("fromcourse");
        videoId = getIntent().getStringExtra("videoId");
        courseName = getIntent().getStringExtra("courseName");
        // Both handlers exist before the first request is sent, so no callback that starts
        // playback can find them null.
        vHandler = new videoHandler(this);
        dataHandler = new upLoadDataHandler(this);
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshPurchaseStatusReceiver, new IntentFilter("broadcast_refresh_purchase_status"));
        // Order matters: initView finds the views that initNewView, the network callbacks from
        // initData and initListener all use.
        initView();
        initNewView();
        initData();
        initListener();
        // The progress panel is shown and the bottom and share bars are hidden after the views are
        // bound, overriding the layout's defaults.
        mid_status_LL.setVisibility(View.VISIBLE);
        findViewById(R.id.video_detail_bottom_ll).setVisibility(View.GONE);
        findViewById(R.id.share_ll).setVisibility(View.GONE);
    }

    /**
     * Asks the server whether this course has an upgrade offer. The card is shown only when the
     * response has a descInfo with a modelId, and tapping it loads the offer details. A failed
     * request leaves the card hidden.
     */
    private void initNewView() {
        cardView = (CardView) findViewById(R.id.cardView);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        rl_show_detail = (RelativeLayout) findViewById(R.id.rl_show_detail);
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("courseType", "1");
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_HAVE_UPGRADE, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                // View updates are posted with runOnUiThread, so they run on the main thread
                // whichever thread delivers the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        JsonObject obj = gson.fromJson(o.toString(), JsonObject.class);
                        // descInfo may be absent; Gson then yields null and the card keeps its
                        // layout visibility.
                        upgradeDescInfo = gson.fromJson(obj.get("descInfo"), UpgradeDescInfo.class);
                        if (upgradeDescInfo != null && upgradeDescInfo.getModelId() != null) {
                            cardView.setVisibility(View.VISIBLE);
                            tv_detail.setText(upgradeDescInfo.getUpgradeDesc());
                        }
                    }
                });
            }

            @Override
            public void onFailed(Object o) {

            }
        });

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUpgradeService();
            }
        });
        rl_show_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the guide screen through the application context with only the course id.
                CourseGuideActivity.start(getApplicationContext(), courseId);
            }
        });
    }

    /**
     * Fetches the upgrade detail and flattens it into one list for a grid with one column per
     * offer plus a label column. For each feature type there is a title cell followed by that
     * type's description cell from each offer. Then comes a selection row: a corner cell marked
     * isDefault "3", then checkbox cells built from each offer. Needs upgradeDescInfo from
     * initNewView.
     */
    private void getUpgradeService() {
        Map<String, Object> map = new HashMap<>();
        map.put("upgradeId", upgradeDescInfo.getUpgradeId());
        map.put("modelId", upgradeDescInfo.getModelId());
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_UPGRADE_DETAIL, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                Gson gson = new Gson();
                JsonObject obj = gson.fromJson(o.toString(), JsonObject.class);
                List<UpgradeTitle> upgradeTitles = gson.fromJson(obj.get("courseTypeList"), new TypeToken<List<UpgradeTitle>>() {
                }.getType());
                List<UpgradeContent> upgradeContents = gson.fromJson(obj.get("detailList"), new TypeToken<List<UpgradeContent>>() {
                }.getType());
                // With no feature types there is nothing to lay out, and no dialog is shown.
                if (upgradeTitles == null || upgradeTitles.size() == 0) {
                    return;
                }
                // Types are ordered by numeric typeId, not by text. Example: ids "10" and "2" sort
                // as 2, then 10. A non-numeric id throws NumberFormatException here.
                Collections.sort(upgradeTitles, new Comparator<UpgradeTitle>() {
                    @Override
                    public int compare(UpgradeTitle o1, UpgradeTitle o2) {
                        return Integer.parseInt(o1.getTypeId()) - Integer.parseInt(o2.getTypeId());
                    }
                });
                for (UpgradeContent upgradeContent : upgradeContents) {
                    if (upgradeContent.getUpgradeDescList() != null) {
                        // Each offer's descriptions get the same numeric order, so the cells line
                        // up under the sorted titles.
                        Collections.sort(upgradeContent.getUpgradeDescList(), new Comparator<UpgradeContent.UpgradeDescList>() {
                            @Override
                            public int compare(UpgradeContent.UpgradeDescList o1, UpgradeContent.UpgradeDescList o2) {
                                return Integer.parseInt(o1.getTypeId()) - Integer.parseInt(o2.getTypeId());
                            }
                        });
                    }

                }
                List<UpgradeServiceBean> dataList = new ArrayList<>();
                for (UpgradeTitle bean : upgradeTitles) {
                    // i counts offers within this type's row and restarts for every type, so the
                    // offer columns alternate: offer 1 white, offer 2 grey, offer 3 white.
                    int i = 1;
                    UpgradeServiceBean upgradeServiceBean = new UpgradeServiceBean();
                    upgradeServiceBean.setImageUrl(bean.getImageUrl());
                    upgradeServiceBean.setNameType(bean.getNameType());
                    upgradeServiceBean.setImageName(bean.getImageName());
                    upgradeServiceBean.setTypeId(bean.getTypeId());
                    upgradeServiceBean.setTitle(true);
                    dataList.add(upgradeServiceBean);
                    for (UpgradeContent upgradeContent : upgradeContents) {
                        for (UpgradeContent.UpgradeDescList upgradeDescList : upgradeContent.getUpgradeDescList()) {
                            // Only descriptions whose typeId equals this title's typeId join its
                            // row, so an offer with no entry for a type adds no cell there.
                            if (bean.getTypeId().equals(upgradeDescList.getTypeId())) {
                                UpgradeServiceBean upgradeServiceBean1 = new UpgradeServiceBean();
                                upgradeServiceBean1.setTypeDesc(upgradeDescList.getTypeDesc());
                                upgradeServiceBean1.setTypeId(upgradeDescList.getTypeId());
                                if (i % 2 == 0) {
                                    upgradeServiceBean1.setBackgroundColor("#FFF6F6F6");
                                } else {
                                    upgradeServiceBean1.setBackgroundColor("#FFFFFFFF");
                                }
                                dataList.add(upgradeServiceBean1);
                            }
                        }
                        i++;
                    }
                }
                // Corner cell of the selection row. Its isDefault "3" makes the dialog's click
                // listener ignore it.
                UpgradeServiceBean upgradeServiceBean = new UpgradeServiceBean();
                upgradeServiceBean.setCheckBox(true);
                upgradeServiceBean.setTitle(true);
                upgradeServiceBean.setIsDefault("3");
                dataList.add(upgradeServiceBean);
                // j alternates the backgrounds of the selection cells by offer order, the same
                // pattern that i gives the feature rows.
                int j = 1;
                for (UpgradeContent upgradeContent : upgradeContents) {
                    UpgradeServiceBean bean = new UpgradeServiceBean();
                    bean.setCheckBox(true);
                    bean.setIsDefault(upgradeContent.getIsDefault());
                    bean.setDetailName(upgradeContent.getDetailName());
                    // Only offers with a related course carry a course type and id, and the
                    // dialog's go button needs both before it navigates.
                    if (upgradeContent.getRelateCourse() != null && upgradeContent.getRelateCourse().getCourseType() != null) {
                        bean.setCourseType(upgradeContent.getRelateCourse().getCourseType());
                    }
                    if (upgradeContent.getRelateCourse() != null && upgradeContent.getRelateCourse().getCourseId() != null) {
                        bean.setCourseId(upgradeContent.getRelateCourse().getCourseId());
                    }
                    if (j % 2 == 0) {
                        bean.setBackgroundColor("#FFF6F6F6");
                    } else {
                        bean.setBackgroundColor("#FFFFFFFF");
                    }
                    dataList.add(bean);
                    dataList.add(bean);
                    j++;
                }
                showUpgradeDialog(upgradeTitles, upgradeContents, dataList);
            }

            @Override
            public void onFailed(Object o) {

            }
        });
    }

    /**
     * @desc 显示升级产品对话框
     */
    private void showUpgradeDialog(List<UpgradeTitle> upgradeTitles, List<UpgradeContent> upgradeContents, final List<UpgradeServiceBean> dataList) {
        // All dialog work is posted to the main thread, and the dialog is built with the
        // application context.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Context context = getApplicationContext();
                final Dialog dialog = new Dialog(context);
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_update_service, null);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.content_recyclerView);
                // One column per offer plus the label column, which matches the row shape built in
                // getUpgradeService.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, upgradeContents.size() + 1);
                recyclerView.setLayoutManager(gridLayoutManager);
                final UpgradeServiceAdapter adapter = new UpgradeServiceAdapter(context);
                adapter.setData(dataList);
                recyclerView.setAdapter(adapter);
                // Holds the chosen offer's course type and id. It is final so both listeners share
                // one object, and selection copies values into it instead of replacing it.
                final UpgradeServiceBean currentBean = new UpgradeServiceBean();
                adapter.setOnClickListener(new UpgradeServiceAdapter.ClickListener() {
                    @Override
                    public void onClick(UpgradeServiceBean upgradeServiceBean) {
                        // Only checkbox cells whose isDefault is set and is neither "3" (the
                        // corner cell) nor "1" can be picked. Picking one clears every checkbox
                        // cell first, so at most one offer is checked.
                        if (upgradeServiceBean.isCheckBox() && upgradeServiceBean.getIsDefault() != null && !upgradeServiceBean.getIsDefault().equals("3") && !upgradeServiceBean.getIsDefault().equals("1")) {
                            for (UpgradeServiceBean dataBean : dataList) {
                                if (dataBean.isCheckBox()) {
                                    dataBean.setCheck(false);
                                }
                            }
                            upgradeServiceBean.setCheck(true);
                            currentBean.setCourseType(upgradeServiceBean.getCourseType());
                            currentBean.setCourseId(upgradeServiceBean.getCourseId());

                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.setContentView(inflate);
                Window window = dialog.getWindow();
                // Anchored to the bottom, with no decor padding and a transparent background, so
                // only the inflated layout's own shape shows.
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                inflate.findViewById(R.id.goUpdate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Does nothing until an offer with both a course type and an id has been
                        // picked. Then it opens that course's guide and closes this page.
                        if (currentBean != null) {
                            String type = currentBean.getCourseType();
                            String id = currentBean.getCourseId();

                            if (type != null && id != null) {
                                NewCourseGuideActivity.start(context, id, type);
                                finish();
                            }
                        }
                    }
                });
                inflate.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Takes the id part of a local file path: the last segment, with ".mp4" removed, up to the
     * first underscore. Example: "/videos/123_intro.mp4" gives "123", and a name with no
     * underscore gives the whole name. Null or empty input leaves localVideoId as "", and any
     * parsing exception is ignored.
     */
    private void checkLocalUrl(String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        try {
            String urlFileName = url.substring(url.lastIndexOf("/") + 1).replace(".mp4", "");
            List<String> listD = Arrays.asList(urlFileName.split("_"));
            localVideoId = listD.get(0);
        } catch (Exception e) {

        }
    }

    /**
     * 事件监听器
     */
    private void initListener() {
        // Any touch on the page closes the phone and more-menu popups. Returning false lets the
        // touch continue to the child views.
        main_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                disMissAll();
                return false;
            }
        });
        // Orders only when the course is not known to be bought. A null courseInfoBean counts as
        // not bought; when isBuy is "1" the tap does nothing.
        mPurchaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (courseInfoBean == null || !"1".equals(courseInfoBean.getIsBuy())) {
                    insertShopping(courseId, courseName, totalPrice, remindPrice);
                }
            }
        });
        mVideoDetailVp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                disMissAll();
                return false;
            }
        });
        // Keeps the tab highlight in step with swipes, not only with tab taps.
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
        // Tab indexes 0–2 match the fragment order from initFragments. Index 2 exists only when
        // homework is valid, and its tab is hidden otherwise.
        findViewById(R.id.catalog_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoDetailVp.setCurrentItem(0);
            }
        });
        findViewById(R.id.catalog_ll1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoDetailVp.setCurrentItem(1);
            }
        });
        findViewById(R.id.catalog_ll2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoDetailVp.setCurrentItem(2);
            }
        });

        mPlayerExitRl.setOnClickListener(mPlayBackOnClickListener);
        mMediacontrollerPlayPause.setOnClickListener(mPauseListener);
        mVideoPlayerScale.setOnClickListener(mScreenOrientationListener);
        // The cover's play button always plays the free audition, not a lesson.
        mPlayVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAuditionUrl();
            }
        });
        mMediacontrollerSeekbar.setOnSeekBarChangeListener(mProgressSeekListener);
        // Shows the phone panel. disMissAll hides it on the next touch of the page or the pager.
        mCustomerServiceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.staff_tel_ll).setVisibility(View.VISIBLE);
            }
        });

        // A double tap toggles pause; a single tap toggles the control bars. Both close the speed
        // panel first.
        mLiveTexture.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onMultiClick(View v) {
                speed_control.setVisibility(View.GONE);
                if (null == player) {
                    return;
                }
                if (player.isPlaying()) {
                    playerStop();
                } else {
                    playerStart();
                }
            }

            @Override
            public void onSingleClick(View v) {
                speed_control.setVisibility(View.GONE);
                ShowAndDismissControl();
            }

            @Override
            public void onSingleClick2(View v) {
                speed_control.setVisibility(View.GONE);
                ShowAndDismissControl();
            }
        });
        // Speed and menu buttons all go to this activity's onClick, which switches on the view id.
        findViewById(R.id.speed05).setOnClickListener(this::onClick);
        findViewById(R.id.speed075).setOnClickListener(this::onClick);
        findViewById(R.id.speed10).setOnClickListener(this::onClick);
        findViewById(R.id.speed11).setOnClickListener(this::onClick);
        findViewById(R.id.speed12).setOnClickListener(this::onClick);
        findViewById(R.id.speed15).setOnClickListener(this::onClick);

        //返回键
        findViewById(R.id.back_ll).setOnClickListener(this::onClick);
        findViewById(R.id.more_more_btn).setOnClickListener(this::onClick);
        findViewById(R.id.video_down_icon).setOnClickListener(this::onClick);
        findViewById(R.id.data_down_icon).setOnClickListener(this::onClick);
        findViewById(R.id.video_manage_icon).setOnClickListener(this::onClick);
        findViewById(R.id.data_manage_icon).setOnClickListener(this::onClick);
    }

    /**
     * Resets all four tab labels to grey with hidden underlines, then highlights the one for
     * position. The detail tab is never highlighted here, and positions other than 0–2 leave every
     * tab grey.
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
            mCatalogTv.setTextColor(getResources().getColor(R.color.tc_5599FE));
            mCatalogTv_line.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            catalog_tv1.setTextColor(getResources().getColor(R.color.tc_5599FE));
            catalog_t_line1.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            catalog_tv2.setTextColor(getResources().getColor(R.color.tc_5599FE));
            catalog_t_line2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @desc 播放试听视频
     */
    private void playAuditionUrl() {
        // Needs course info to be loaded and a non-empty audition URL; otherwise the tap does
        // nothing. The title "免费试听" is what lets playVideo2 play it without a purchase.
        if (null == courseInfoBean) {
            return;
        }
        String auditionUrl;
        auditionUrl = courseInfoBean.getAuditionUrl();
        if (auditionUrl == null || auditionUrl.length() <= 0) {
            return;
        }
        // Goes through the normal switch with an empty video id, so upLoadCourseTime has no id to
        // report while the audition plays.
        playVideo(auditionUrl, "免费试听", "");
    }

    /**
     * Set by getCourseInfo on success and null until then. playVideo2 treats null as not bought,
     * playAuditionUrl as nothing to play, and the purchase button as an order to place.
     */
    private CourseInfoBean courseInfoBean = null;

    //----------------------------数据-------------------------------
    private void initData() {
        // The two requests run independently and may finish in either order. The progress dialog
        // is closed by the course-info response, or earlier by any message either handler
        // processes.
        DialogMaker.showProgressDialog(this, "获取中...");
        //课程信息接口
        getCourseInfo(courseId);
        // 课程头接口
        getCourseHeadInfo(courseId);
    }

    /**
     * @desc 初始化Fragment，课节 检测
     */
    private void initFragments(boolean isHomeWorkValid) {
        // Replaces the detail tab with the lesson list, the materials and, when isHomeWorkValid, a
        // homework page. courseListFragment must exist before setMidStatusData calls setChatroomId
        // and setSelectId on it.
        findViewById(R.id.detail_ll).setVisibility(View.GONE);
        findViewById(R.id.catalog_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.catalog_ll1).setVisibility(View.VISIBLE);
        if (isHomeWorkValid) {
            findViewById(R.id.catalog_ll2).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.catalog_ll2).setVisibility(View.GONE);
        }
        List<Fragment> fragments = new ArrayList<>();
        courseListFragment = new CourseListFragment(courseId, courseName, true);
        //资料
        courseDataFragment = new CourseDataFragment(courseId, courseName);

        fragments.add(courseListFragment);
        fragments.add(courseDataFragment);
        if (isHomeWorkValid) {
            //作业
            courseAssiFragment = new CourseAssignmentFragment(courseId);
            fragments.add(courseAssiFragment);
        }

        CustomVpAdapter customVpAdapter = new CustomVpAdapter(getSupportFragmentManager(), fragments);
        mVideoDetailVp.setAdapter(customVpAdapter);
        // A limit of 4 is above the three pages at most, so every page stays alive while swiping.
        mVideoDetailVp.setOffscreenPageLimit(4);
        mVideoDetailVp.setCurrentItem(0);
        showPosition(0);
    }

    /**
     * @param courseInfoBean
     * @desc 显示课程信息数据
     */
    private void setData(final CourseInfoBean courseInfoBean) {
        // Fills in prices and purchase state on the main thread. totalPrice and remindPrice both
        // take the course price, and both are later passed to the payment screen. An isBuy of
        // exactly "1" hides the price and relabels the button.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                courseName = courseInfoBean.getCourseName();
                totalPrice = courseInfoBean.getPrice();
                remindPrice = courseInfoBean.getPrice();
                courseType = courseInfoBean.getCourseType();
                price_tv.setText("¥ " + courseInfoBean.getPrice());
                staff_tel.setText("TEL：" + courseInfoBean.getHeadmaster());
                //价格区域
                if ("1".equals(courseInfoBean.getIsBuy())) {
                    price_ll.setVisibility(View.GONE);
                    mPurchaseBtn.setText("已购买，前往学习");
                    mPurchaseBtn.setBackgroundResource(R.drawable.course_buyed_icon);
                } else {
                    price_ll.setVisibility(View.VISIBLE);
                    mPurchaseBtn.setText("立即购买");
                    mPurchaseBtn.setBackgroundResource(R.drawable.course_buy_icon);
                }
            }
        });

    }

    /**
     * 设置中间的数据
     */
    private void setMidStatusData(final CourseHeadBean courseHead) {
        // Runs when the header loads. It shows the name, the lesson counts and the progress, arms
        // the continue button, and only then creates the fragments, so any earlier call on
        // courseListFragment would find it null.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                courseName = courseHead.getCourseName();
                // The panel is looked up again here, which gives the same view that
                // initMidStatusLL bound.
                mid_status_LL = (RelativeLayout) findViewById(R.id.mid_status_LL);
                course_name_tv.setText(courseHead.getCourseName());
                course_status_tv.setText(courseHead.getVideoCount() + "讲 / " + courseHead.getWatchCount() + "讲");
                // courseProgress is a fraction drawn as a percent: "0.35" draws 35. A non-numeric
                // value throws NumberFormatException here.
                course_progress_tv.setProgress((float) (100 * Double.parseDouble(courseHead.getCourseProgress())));
                if (Double.parseDouble(courseHead.getCourseProgress()) > 0) {
                    continue_txt.setText("继续观看");
                    // Continue is armed only when some progress exists. It resumes the recent
                    // video at its presentTime through playVideoLocal, which plays the launch file
                    // instead when the page was opened with localUrl.
                    findViewById(R.id.continue_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A local id from the launch path is kept. Otherwise the recent
                            // video's id becomes the one selected in the list.
                            if (StringUtil.isEmpty(localVideoId) && !StringUtil.isEmpty(courseHead.getRecentVideo().getVideoId())) {
                                localVideoId = courseHead.getRecentVideo().getVideoId();
                            }
                            playVideoLocal(courseHead.getRecentVideo().getVideoUrl(), courseHead.getRecentVideo().getVideoName(), courseHead.getRecentVideo().getVideoId(), courseHead.getRecentVideo().getPresentTime());
                            courseListFragment.setSelectId(localVideoId);
                        }
                    });
                } else {
                    continue_txt.setText("未学习");
                }
                // The homework tab depends on the head's isHomeWorkValid flag, and the list gets
                // the chat room id and the selected lesson right after the fragments exist.
                initFragments("1".endsWith(courseHead.getIsHomeWorkValid()));
                courseListFragment.setChatroomId(courseHead.getChatRoomId());
                courseListFragment.setSelectId(localVideoId);
            }
        });

    }

    /**
     * @desc 课程信息接口
     */
    private void getCourseInfo(String courseId) {
        // Loads price, purchase state and audition URL. The result is observed on the main thread,
        // and setData still posts its work with runOnUiThread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCourseInfoV2(
                courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseInfoV2Bean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single emission, because the endpoint answers once per call.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCourseInfoV2Bean> getCourseInfoV2BeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (getCourseInfoV2BeanBaseHttpResult.isSuccess()) {
                            // Stored before setData, so the purchase button, playVideo2 and
                            // upLoadCourseTime all read the same object.
                            courseInfoBean = getCourseInfoV2BeanBaseHttpResult.getData().getCourseInfo();
                            setData(courseInfoBean);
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
     * @desc 课程头接口
     */
    private void getCourseHeadInfo(String courseId) {

        // Loads the header shown in the progress panel, which also creates the tab fragments.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCourseHeadByCourseId(
                courseId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseHeadByCourseIdBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCourseHeadByCourseIdBean> getCourseInfoV2BeanBaseHttpResult) {
                        if (getCourseInfoV2BeanBaseHttpResult.isSuccess()) {
                            // The bean is taken from the getCourseHand field of the response data
                            // and passed on unchanged.
                            final CourseHeadBean courseHandBean = getCourseInfoV2BeanBaseHttpResult.getData().getCourseHand();
                            setMidStatusData(courseHandBean);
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
     * 初始化View
     */
    private void initView() {
        // Binds views and sets the player's starting portrait state: the play icon, the scale01
        // icon, a hidden toolbar, spinner and cover image. isLandscape starts false, so the speed
        // button ignores taps until the screen rotates.
        continue_txt = (TextView) findViewById(R.id.continue_txt);
        //         整个布局
        main_ll = (LinearLayout) findViewById(R.id.main_ll);
        speedButton = (ImageView) findViewById(R.id.video_player_speed);
        // The speed panel can be opened only in landscape. In portrait the button is hidden by
        // onConfigurationChanged, and taps are ignored anyway.
        speedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLandscape) {
                    if (speed_control.getVisibility() == View.VISIBLE) {
                        speed_control.setVisibility(View.GONE);
                    } else {
                        speed_control.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        speed_control = (LinearLayout) findViewById(R.id.speed_control);
        // 标题栏
        mTitleBar = (RelativeLayout) findViewById(R.id.title_bar);
        // The title id comes from a library's R class; library resources are merged into the app,
        // so the lookup finds the view in this layout.
        mTitleTv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText(getResources().getString(R.string.video_detail));

        price_tv = (TextView) findViewById(R.id.price_tv);
        price_ll = (LinearLayout) findViewById(R.id.price_ll);
        staff_tel = (TextView) findViewById(R.id.staff_tel);
        mVideoDetailVp = (ViewPager) findViewById(R.id.video_detail_vp);
        mPurchaseBtn = (TextView) findViewById(R.id.purchase_btn);
        mDetailTv = (TextView) findViewById(R.id.detail_tv);
        mCatalogTv = (TextView) findViewById(R.id.catalog_tv);
        mDetailTv_line = findViewById(R.id.detail_tv_line);
        mCatalogTv_line = findViewById(R.id.catalog_t_line);
        catalog_tv1 = (TextView) findViewById(R.id.catalog_tv1);
        catalog_tv2 = (TextView) findViewById(R.id.catalog_tv2);
        catalog_t_line1 = findViewById(R.id.catalog_t_line1);
        catalog_t_line2 = findViewById(R.id.catalog_t_line2);

        mLiveTexture = (AdvanceSurfaceView) findViewById(R.id.live_texture);


        mPlayToolbarRl = (RelativeLayout) findViewById(R.id.play_toolbar);
        mPlayControlRl = (LinearLayout) findViewById(R.id.control_lv);
        mPlayerExitRl = (RelativeLayout) findViewById(R.id.player_exit_rl);
        mFileName = (TextView) findViewById(R.id.file_name);
        mMediacontrollerPlayPause = (ImageView) findViewById(R.id.mediacontroller_play_pause);
        // The play drawable is shown while the video plays and the pause drawable while it is
        // paused (see playerStart and playerStop).
        mMediacontrollerPlayPause.setImageResource(R.drawable.nemediacontroller_play);
        mVideoPlayerScale = (ImageView) findViewById(R.id.video_player_scale);
        mVideoPlayerScale.setImageResource(R.drawable.nemediacontroller_scale01);
        isLandscape = false;

        mVideoPlayRl = (RelativeLayout) findViewById(R.id.video_play_rl);
        mPlayToolbarRl.setVisibility(View.GONE);
        mPlayVideoImg = (ImageView) findViewById(R.id.video_first_img);
        mMediacontrollerTimeCurrent = (TextView) findViewById(R.id.mediacontroller_time_current);
        mMediacontrollerTimeTotal = (TextView) findViewById(R.id.mediacontroller_time_total);
        mMediacontrollerSeekbar = (SeekBar) findViewById(R.id.mediacontroller_seekbar);
        mVideoBufferProgressbar = (ProgressBar) findViewById(R.id.video_buffer_progressbar);
        mVideoBufferProgressbar.setVisibility(View.GONE);
        mCustomerServiceLl = (LinearLayout) findViewById(R.id.customer_service_ll);

        mVideoFirstShowImg = (ImageView) findViewById(R.id.video_first_show_img);
        mVideoFirstShowImg.setVisibility(View.GONE);
        // The progress panel views are bound separately so setMidStatusData can fill them once the
        // header arrives.
        initMidStatusLL();
    }

    private void initMidStatusLL() {
        mid_status_LL = (RelativeLayout) findViewById(R.id.mid_status_LL);
        course_name_tv = (TextView) findViewById(R.id.course_name_tv);
        course_status_tv = (TextView) findViewById(R.id.course_status_tv);
        course_progress_tv = (CircularProgressView) findViewById(R.id.course_progress_tv);
    }

    /**
     * Creates an order for the course with productType "1". On success it either opens the payment
     * screen with the name, total, declared price and order id, or, for a zero price, marks the
     * order paid at once through updateShoppingStatus2. Every outcome closes the progress dialog.
     */
    public void insertShopping(String productId, final String shoppingName, final String shoppingPrice, final String shoppingDeclared) {
        DialogMaker.showProgressDialog(this, "下单中...");
        Map<String, String> parameter = new HashMap<>();

        parameter.put("productId", productId);
        parameter.put("productType", "1");

        JsonObject js = new JsonObject();
        // Each value is added as a string property, so the body is a JSON object holding productId
        // and productType as strings.
        for (Map.Entry<String, String> entry : parameter.entrySet()) {
            js.addProperty(entry.getKey(), entry.getValue() + "");
        }
        Gson gson = new Gson();
        String strParam = gson.toJson(js);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParam);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onInsertShopping(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Object> objectBaseHttpResult) {
                        if (objectBaseHttpResult != null && objectBaseHttpResult.isSuccess()) {
                            runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                JSONObject obj = null;
                                try {
                                    // The data is serialised again with fastjson and read back as
                                    // org.json to extract orderId. A missing shoppingId or orderId
                                    // throws JSONException, which is only logged, and no screen
                                    // opens.
                                    obj = new JSONObject(JSON.toJSONString(objectBaseHttpResult.getData()));
                                    obj.getString("shoppingId");
                                    String orderId = obj.getString("orderId");
                                    // The price is parsed as a float, so "0" and "0.00" both take
                                    // the free path, while "9.9" opens payment.
                                    if (Float.parseFloat(shoppingPrice) == 0) {//为0元订单不用支付
                                        updateShoppingStatus2(orderId);
                                    } else {
                                        Toast.makeText(CourseVideoDetailActivity.this, "下单成功，请选择方式付款", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(CourseVideoDetailActivity.this, PaymentOrderActivity.class);
                                        intent.putExtra("orderName", shoppingName);
                                        intent.putExtra("totalPrice", shoppingPrice);
                                        intent.putExtra("remindPrice", shoppingDeclared);
                                        intent.putExtra("orderId", orderId);
                                        startActivity(intent);
                                    }
                                    // The slide animation is applied after both branches.
                                    CourseVideoDetailActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        } else {
                            runOnUiThread(() -> {
                                DialogMaker.dismissProgressDialog();
                                Toast.makeText(CourseVideoDetailActivity.this, "下单失败，请重试", Toast.LENGTH_SHORT).show();
                            });
                        }
                    }

                    @Override
                    public void onError(final Throwable t) {
                        runOnUiThread(() -> {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(CourseVideoDetailActivity.this, "下单失败，请重试", Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 0元订单直接设置已支付
     *
     * @param orderId
     */
    private void updateShoppingStatus2(final String orderId) {
        // Marks the order paid with payType "5", an empty periodNo and payMoney from totalPrice.
        // Success shows a toast and sends the local refresh broadcast; otherwise the server's
        // message is shown.
        DialogMaker.showProgressDialog(this, "更新中...");
        JsonObject js = new JsonObject();
        //订单ID
        js.addProperty("orderId", orderId);
        //支付方式
        js.addProperty("payType", "5");
        js.addProperty("periodNo", "");
        js.addProperty("payMoney", totalPrice);

        Gson gson = new Gson();
        String param = gson.toJson(js);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateShoppingStatus(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(CourseVideoDetailActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                            LocalBroadcastManager.getInstance(CourseVideoDetailActivity.this).sendBroadcast(new Intent("broadcast_refresh_purchase_status"));
                        } else {
                            DialogMaker.dismissProgressDialog();
                            Toast.makeText(CourseVideoDetailActivity.this, baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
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

    //---------------------------播放--------------------------------

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back in landscape only releases the orientation lock and stays on the page. In
            // portrait it uploads the current position, releases the player and closes with a
            // slide back.
            if (isLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                return true;
            }
            upLoadCourseTime();//类退出时上传看课时长
            releasePlayer();
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pending switch steps are cancelled first, so no step runs against the released player.
        // The handler fields are cleared afterwards, and upLoadDataHandler checks its own field.
        super.onDestroy();
        vHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshPurchaseStatusReceiver);
        releasePlayer();
        vHandler = null;
        dataHandler = null;
        ActivityManager.removeActivity(this);
    }

    /**
     * False while videoHandler switches videos, from step 1 to step 5. Every playVideo variant
     * returns early then, so taps made during a switch are dropped.
     */
    public boolean touchable = true;

    /**
     * Starts a switch with no start position. It uploads the old video's progress, sends step 1
     * and stores the new target. setData runs after the message is sent, but before step 3 reads
     * it, because steps 1 and 2 each wait at least 100 ms.
     */
    public synchronized void playVideo(String fileUrl, String fileName, String videoId) {
        if (StringUtil.isEmpty(fileUrl)) {
            runOnUiThread(() -> Toast.makeText(CourseVideoDetailActivity.this, "暂无视频", Toast.LENGTH_SHORT).show());
            return;
        }

        if (!touchable) {
            return;
        }

        //视屏上传
        upLoadCourseTime();
        vHandler.sendEmptyMessage(1);
        //    播放
        vHandler.setData(fileUrl, fileName, videoId);
    }

    public synchronized void playVideo(String fileUrl, String fileName, String videoId, String percentage) {
        // The analytics event is counted before the checks, so empty URLs and dropped taps are
        // counted too.
        StatService.onEvent(this, "PlayBackNumber", "录播");
        if (StringUtil.isEmpty(fileUrl)) {
            runOnUiThread(() -> Toast.makeText(CourseVideoDetailActivity.this, "暂无视频", Toast.LENGTH_SHORT).show());
            return;
        }

        if (!touchable) {
            return;
        }

        // A user pause is undone before the switch, which clears mPaused so onResume resumes the
        // new video.
        if (mPaused) {
            playerStart();
        }

        //视屏上传
        upLoadCourseTime();
        vHandler.sendEmptyMessage(1);
        //    播放
        vHandler.setData(fileUrl, fileName, videoId, percentage);
    }

    /**
     * The same switch, but step 1 waits 500 ms. When the page was opened with a localUrl extra,
     * that file is played instead of fileUrl, with the given title, id and start position.
     */
    public synchronized void playVideoLocal(String fileUrl, String fileName, String videoId, String percentage) {
        if (StringUtil.isEmpty(fileUrl)) {
            runOnUiThread(() -> Toast.makeText(CourseVideoDetailActivity.this, "暂无视频", Toast.LENGTH_SHORT).show());
            return;
        }

        if (!touchable) {
            return;
        }

        //视屏上传
        upLoadCourseTime();
        vHandler.sendEmptyMessageDelayed(1, 500);
        //    播放
        String currentUrl = getIntent().getStringExtra("localUrl");
        if (currentUrl != null && currentUrl.length() > 0) {
            vHandler.setData(currentUrl, fileName, videoId, percentage);
        } else {
            vHandler.setData(fileUrl, fileName, videoId, percentage);
        }
    }

    /**
     * Step 3 of the switch. It refuses anything except the free audition unless the course is
     * bought. Otherwise it records the video as the one upLoadCourseTime reports and sets the
     * title, falling back to the URL's last path segment. Then it hides the cover and starts
     * playback in a new or reused player.
     */
    public void playVideo2(final String url, final String fileName, final String videoId) {
        synchronized (this) {
            if (StringUtil.isEmpty(url)) {
                runOnUiThread(() -> Toast.makeText(CourseVideoDetailActivity.this, "暂无视频", Toast.LENGTH_SHORT).show());
                return;
            }

            synchronized (this) {
                // isBuy must be exactly "1"; a null courseInfoBean or a null isBuy counts as not
                // bought.
                if (courseInfoBean == null || courseInfoBean.getIsBuy() == null || !courseInfoBean.getIsBuy().equals("1")) {
                    if (!fileName.equals("免费试听")) {
                        Toast.makeText(this, "请先购买课程，再进行观看", Toast.LENGTH_SHORT).show();
                        // Ends the switch that step 1 began, so later playVideo calls are taken.
                        touchable = true;
                        mVideoDetailVp.setFocusable(true);
                        mVideoDetailVp.setClickable(true);
                        return;
                    }
                }
                // updateTimeId changes only here, after the purchase check, so a refused video
                // never becomes the one whose progress is uploaded.
                mVideoPath = url;
                mVideoTitle = fileName;
                mVideoId = videoId;
                updateTimeId = videoId;
                if (fileName != null && fileName.length() > 0) {
                    setFileName(fileName);
                } else {
                    // Example: "/a/b/lesson.mp4" shows "lesson.mp4", and a value with no path
                    // segments shows "null".
                    mUri = Uri.parse(mVideoPath);
                    if (null != mUri) {
                        List<String> pathSegments = mUri.getPathSegments();
                        if (pathSegments == null || pathSegments.isEmpty()) {
                            setFileName("null");
                        } else {
                            setFileName(pathSegments.get(pathSegments.size() - 1));
                        }
                    }
                }
                // A missing permission only shows a toast; playback still goes ahead below.
                if (!bPermission) {
                    Toast.makeText(this, "视频播放所需要的权限未满足", Toast.LENGTH_SHORT).show();
                }

                mPlayVideoImg.setVisibility(View.GONE);
                mVideoFirstShowImg.setVisibility(View.GONE);

                // The first video builds the player for mVideoPath; later videos reuse it by
                // switching its content path.
                if (null == player) {
                    initVodPlayer();
                    start();
                } else {
                    player.switchContentPath(mVideoPath);
                    start();
                }
            }
        }
    }

    /**
     * Builds the player for mVideoPath, so that field must be set first. It renders into the
     * surface view scaled to fit, with hardware decoding and the anti-jitter buffer strategy. The
     * observer is registered with both flag values.
     */
    private void initVodPlayer() {
        VideoOptions options = new VideoOptions();
        options.hardwareDecode = true; //硬解开关
        options.isPlayLongTimeBackground = false; //长时间后台不播放视频，然后回到前台恢复播放
        options.bufferStrategy = VideoBufferStrategy.ANTI_JITTER;//缓冲策略
        player = PlayerManager.buildVodPlayer(this, mVideoPath, options);
        // 设置渲染视图
        player.setupRenderView(mLiveTexture, VideoScaleMode.FIT);
        //        播放器 内核相关接口的回调
        player.registerPlayerObserver(playerObserver, false);
        //        播放器 UI相关接口的回调
        player.registerPlayerObserver(playerObserver, true);

        intentToStartBackgroundPlay();
    }

    // 释放
    private void stopVideo() {
        // Reports position progress, stops a playing player and sends the final wall-clock flush
        // (message 3) to upLoadDataHandler. It does nothing when no player exists.
        if (player != null) {
            upLoadCourseTime();
            if (player.isPlaying()) {
                player.stop();
            }
            dataHandler.sendEmptyMessage(3);
        }
    }

    private String updateTimeId;

    /**
     * @desc 上传课程时长
     */
    public void upLoadCourseTime() {
        // updateTimeId is set only in playVideo2, when the new video goes ahead, so the calls in
        // playVideo and stopVideo upload the progress of the previous video before the switch.
        if (updateTimeId == null || updateTimeId.length() == 0) {
            return;
        }
        if (player == null) {
            return;
        }
        // Both values come from the player in its own time units. A duration of 0 means nothing
        // has been prepared, so nothing is sent.
        String videoDuration = String.valueOf(player.getDuration());
        String videoWatchTime = String.valueOf(player.getCurrentPosition());
        if (player.getDuration() == 0) {
            Log.i("TestUploadTime", "getDuration=0=====sizeTime=====" + videoDuration + "=====presentTime====" + videoWatchTime);
            return;
        }
        // When the player reports -1 but onPrepared saw a positive length, that length is sent as
        // both values. Example: allduration 600000 sends 600000 and 600000.
        if (player.getDuration() == -1 && allduration > 0) {

            videoDuration = String.valueOf(allduration);
            videoWatchTime = String.valueOf(allduration);
        }
        // Course type "1" is sent as "1", and every other type as "2".
        String courseTypeCode;
        if (courseInfoBean.getCourseType().equals("1")) {
            courseTypeCode = "1";
        } else {
            courseTypeCode = "2";
        }

        final CoursePresenter coursePresenter = new CoursePresenter();
        coursePresenter.updateCourseTime(courseId, updateTimeId, courseTypeCode, videoDuration, videoWatchTime);
    }

    private void start() {
        player.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when the user had not paused, so a manual pause survives leaving the page
        // and coming back.
        if (null != player && !mPaused) {
            player.onActivityResume(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The background-play hook is called before the player is told the activity stopped.
        enterBackgroundPlay();
        if (null != player) {
            player.onActivityStop(false);
        }
    }


    @Override
    public void onBackPressed() {
        // Pending switch steps are cancelled before uploading, so a half-finished switch cannot
        // start playback after the player is released.
        vHandler.removeCallbacksAndMessages(null);
        upLoadCourseTime();
        mBackPressed = true;
        finish();
        releasePlayer();
        super.onBackPressed();
    }


    /**
     * Stops playback, detaches the render view and drops the surface reference. Then it calls
     * stopVideo while player is still set, so the last progress and wall-clock flush are sent, and
     * only after that clears player.
     */
    private void releasePlayer() {
        if (null == player) {
            return;
        }
        player.stop();
        stopBackgroundPlay();
        player.registerPlayerObserver(playerObserver, false);
        player.setupRenderView(null, VideoScaleMode.NONE);
        mLiveTexture = null;
        stopVideo();
        player = null;
        intentToStopBackgroundPlay();
    }

    // 显示或隐藏控制栏
    private void ShowAndDismissControl() {
        // The bottom control bar's visibility decides, and the toolbar follows it, so both show or
        // hide together.
        if (mPlayControlRl.getVisibility() == View.VISIBLE) {
            mPlayToolbarRl.setVisibility(View.GONE);
            mPlayControlRl.setVisibility(View.GONE);
        } else {
            mPlayToolbarRl.setVisibility(View.VISIBLE);
            mPlayControlRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seeks to the bar's fraction of the duration. Example: progress 25 on a duration of 200000
     * seeks to 50000. The bar holds percents, matching setProgress, which writes the player's
     * percent into it.
     */
    private SeekBar.OnSeekBarChangeListener mProgressSeekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            Log.d("sihua", "--->onStopTrackingTouch");
            if (null != mediaInfo) {
                player.seekTo(mediaInfo.getDuration() * bar.getProgress() / 100);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            Log.d("sihua", "--->onStartTrackingTouch");
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            Log.d("sihua", "--->onProgressChanged");

        }
    };

    /**
     * Mirrors playback into the bar and the time label. At 100 percent the button shows the pause
     * drawable, the same one playerStop shows.
     */
    private void setProgress(long position, float progress) {
        if (null == player) {
            return;
        }
        if (null != mMediacontrollerSeekbar) {
            mMediacontrollerSeekbar.setProgress((int) progress);
        }
        if (mMediacontrollerTimeCurrent != null) {
            mMediacontrollerTimeCurrent.setText(stringForTime(position));
        }

        //播放完了把播放按钮改掉
        if (progress == 100) {
            mMediacontrollerPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
        }
    }

    /**
     * Rounds to the nearest second and formats as hh:mm:ss; Locale.US keeps the digits ASCII.
     * Example: 59600 ms gives 60.1, so 60 s, shown as "00:01:00". Hours do not wrap, so 90000 s
     * shows "25:00:00".
     */
    private static String stringForTime(long timeMs) {

        int totalSeconds = (int) ((double) timeMs / 1000 + .5);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    private boolean checkPublishPermission() {
        // On M and later it requests storage write and phone state if either is missing, then
        // returns false, and the answer arrives in onRequestPermissionsResult. Older versions
        // grant these at install, so it returns true.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ArrayList<String> needRequestPermissionList = new ArrayList();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (needRequestPermissionList.size() != 0) {
                ActivityCompat.requestPermissions(this, needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]), WRITE_PERMISSION_REQ_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * The request code that ties the permission answer back to this check.
     */
    private final int WRITE_PERMISSION_REQ_CODE = 100;
    private boolean bPermission = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The SDK is initialised whether or not the user granted everything. bPermission becomes
        // true only when every result is granted, and after that it is read only by playVideo2's
        // toast.
        if (requestCode == WRITE_PERMISSION_REQ_CODE) {
            // 完成初始授权
            initPlayer();
            boolean bAllPermission = true;
            for (int ret : grantResults) {
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    bAllPermission = false;
                    break;
                }
            }
            if (bAllPermission) {
                bPermission = true;
            }
        }
    }

    /**
     * Initialises the player SDK with the data-upload and decode listeners. It must run before
     * initVodPlayer builds a player.
     */
    private void initPlayer() {
        config = new SDKOptions();
        config.dataUploadListener = mOnDataUploadListener;
        config.supportDecodeListener = mOnSupportDecodeListener;

        // 开发者私有化参数配置
        config.privateConfig = new NEPlayerConfig();
        PlayerManager.init(OnlineCourseApplication.getApplication(), config);

        SDKInfo sdkInfo = PlayerManager.getSDKInfo(this);
        Log.i("sihua", "NESDKInfo:version" + sdkInfo.version + ",deviceId:" + sdkInfo.deviceId);
    }


    /**
     * Posts the body as JSON with a 5 s connect timeout and returns true only on HTTP 200. Any
     * exception is logged, and the result is false because resultCode stays 0.
     */
    private boolean sendData(String urlString, String body) {
        HttpURLConnection httpURLConnection = null;
        int resultCode = 0;
        try {
            URL url = new URL(urlString);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // params
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestMethod("POST");

            httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            // post
            OutputStream out2 = httpURLConnection.getOutputStream();
            out2.write(body.getBytes());

            resultCode = httpURLConnection.getResponseCode();
            if (resultCode == HttpURLConnection.HTTP_OK) {
                Log.i("sihua", " sendData finished,data:" + body);
            } else {
                Log.i("sihua", " sendData, response: " + resultCode);
            }
        } catch (IOException e) {
            Log.e("sihua", "sendData, recv code is error: " + e.getMessage());
        } catch (Exception e2) {
            Log.e("sihua", "sendData, recv code is error2: " + e2.getMessage());
        }

        return resultCode == HttpURLConnection.HTTP_OK;
    }


    /**
     * Set by onConfigurationChanged from the real orientation, not by the rotate button. The back
     * handling and the speed button read it.
     */
    private boolean isLandscape = false;

    private VodPlayerObserver playerObserver = new VodPlayerObserver() {

        @Override
        public void onPreparing() {
            // The spinner shown here is hidden again by onPrepared or onError.
            mVideoBufferProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPrepared(MediaInfo mInfo) {
            // Keeps the media info for seeking and the length for upLoadCourseTime's fallback. A
            // non-positive duration shows "00:00:00".
            mediaInfo = mInfo;
            mVideoBufferProgressbar.setVisibility(View.GONE);
            long duration = mInfo.getDuration();
            allduration = mInfo.getDuration();
            if (mMediacontrollerTimeTotal != null && duration > 0) {
                mMediacontrollerTimeTotal.setText(stringForTime(duration));
            } else {
                mMediacontrollerTimeTotal.setText("00:00:00");
            }
        }

        @Override
        public void onError(int error, int extra) {
            // Shows the cover and play button again and a dialog that cannot be cancelled. Its
            // only button closes the page. The switch below groups error codes into messages, and
            // unlisted codes show the number itself.
            mVideoBufferProgressbar.setVisibility(View.GONE);
            mPlayVideoImg.setVisibility(View.VISIBLE);
            mVideoFirstShowImg.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(CourseVideoDetailActivity.this);
            switch (error) {
                case -1002:
                case -1001:
                    builder.setTitle("播放错误")
                            .setMessage("连接失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    break;
                case -5002:
                case -5001:
                    builder.setTitle("播放错误")
                            .setMessage("播放失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    break;
                case -2002:
                case -2001:
                    builder.setTitle("播放错误")
                            .setMessage("初始化失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    break;
                case -1004:
                case -3001:
                    builder.setTitle("播放错误")
                            .setMessage("缓冲失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    break;
                case -1003:
                case -4002:
                case -4001:
                    builder.setTitle("播放错误")
                            .setMessage("解码失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    break;
                case -10000:
                    builder.setTitle("播放错误")
                            .setMessage("未知错误，请退出重试")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    break;
                case -10001:
                    builder.setTitle("播放错误")
                            .setMessage("视频解析出错,请退出重试")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    break;
                case -10002:
                    builder.setTitle("播放错误")
                            .setMessage("连接超时")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    break;
                default:
                    builder.setTitle("播放错误")
                            .setMessage("其他错误，错误码：" + error)
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false)
                            .show();
                    break;
            }
        }

        @Override
        public void onCurrentPlayProgress(long currentPosition, long duration, float percent, long currentDownloadPosition) {

            // Every progress tick updates the seek bar and the current-time label through
            // setProgress.
            setProgress(currentPosition, percent);
        }

        @Override
        public void onBufferingStart() {
        }

        @Override
        public void onBuffering(int percent) {

        }

        @Override
        public void onBufferingEnd() {
        }

        @Override
        public void onCompletion() {
            // Forces the bar to 100 percent at the end position, which also switches the button
            // icon in setProgress.
            if (null != player) {
                setProgress(player.getDuration(), 100);
            }
        }

        @Override
        public void onSeekCompleted() {

        }

        @Override
        public void onHttpResponseInfo(int code, String header) {

        }

        @Override
        public void onStateChanged(StateInfo info) {

        }

        @Override
        public void onAudioVideoUnsync() {
            Toast.makeText(CourseVideoDetailActivity.this, "音视频不同步", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFirstVideoRendered() {

        }

        @Override
        public void onFirstAudioRendered() {

        }

        @Override
        public void onNetStateBad() {

        }

        @Override
        public void onVideoDecoderOpen(int by) {

        }

        @Override
        public void onDecryption(int result) {

        }
    };

    //播放错误提示框
    private DialogInterface.OnClickListener PlayerErrorlistener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Any playback error ends the page once the dialog's button is pressed.
            finish();
        }
    };

    // 硬解支持回调
    private NELivePlayer.OnSupportDecodeListener mOnSupportDecodeListener = new NELivePlayer.OnSupportDecodeListener() {
        @Override
        public void onSupportDecode(boolean isSupportDecode) {
            //回调结果表明视频是否支持硬件解码
            Log.d("sihua", "是否支持H265硬件解码 onSupportDecode isSupport:" + isSupportDecode);
        }
    };

    /**
     * Relays the SDK's upload requests. sendData blocks on the network on whichever thread the SDK
     * calls this from, and this method returns true whatever sendData returns.
     */
    private NELivePlayer.OnDataUploadListener mOnDataUploadListener = new NELivePlayer.OnDataUploadListener() {
        @Override
        public boolean onDataUpload(String s, String s1) {
            sendData(s, s1);

            return true;
        }

        @Override
        public boolean onDocumentUpload(String s, Map<String, String> header, Map<String, String> params) {
            // Document uploads are posted by HttpPostUtils, and its result is returned to the SDK.
            return new HttpPostUtils(s, header, params).connPost();
        }

    };

    /**
     * 播放
     */
    private void playerStart() {
        // Shows the play icon while playing and the pause icon while paused. mPaused records the
        // user's pause for onResume and playVideo.
        if (null == player) {
            return;
        }
        mMediacontrollerPlayPause.setImageResource(R.drawable.nemediacontroller_play);
        Toast.makeText(this, "继续播放", Toast.LENGTH_SHORT).show();
        player.start();
        mPaused = false;

    }

    /**
     * 播放暂停
     */
    private void playerStop() {
        if (null == player) {
            return;
        }
        mMediacontrollerPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
        Toast.makeText(this, "暂停播放", Toast.LENGTH_SHORT).show();
        player.pause();
        mPaused = true;
    }

    private boolean mPaused = false;

    // 返回
    private View.OnClickListener mPlayBackOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Like the back key: in landscape it only releases the orientation lock. In portrait
            // it closes without the separate upload that onBackPressed does first, though
            // stopVideo inside releasePlayer still uploads.
            if (isLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                return;
            }
            mBackPressed = true;
            finish();
            releasePlayer();
        }
    };

    // 旋转
    private View.OnClickListener mScreenOrientationListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Locks to the opposite orientation, and onConfigurationChanged then updates
            // isLandscape and the layout. The lock stays until the back key or the exit button
            // sets it back to unspecified.
            int rotationDegree = isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            setRequestedOrientation(rotationDegree);

        }
    };


    // 暂停/开始播放
    private View.OnClickListener mPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null == player) {
                return;
            }
            // Toggles on the player's real playing state, not on mPaused.
            if (player.isPlaying()) {
                playerStop();
            } else {
                playerStart();
            }
        }
    };

    //隐藏所以弹出框
    private void disMissAll() {
        // Hides the phone panel and the more menu; the speed panel is handled separately.
        findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
        findViewById(R.id.moremore_ll).setVisibility(View.GONE);

    }

    /**
     * 旋转之后的监听
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // An orientation of 2 is Configuration.ORIENTATION_LANDSCAPE. There the player fills the
        // screen and the tabs, title bar and pager are hidden. Portrait restores them and gives
        // the player area a height of dp_size_200; landscape keeps MATCH_PARENT on both sides.
        super.onConfigurationChanged(newConfig);
        disMissAll();

        LinearLayout.LayoutParams params;
        int orientation = newConfig.orientation;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        speed_control.setVisibility(View.GONE);
        if (orientation == 2) {
            isLandscape = true;
            speedButton.setVisibility(View.VISIBLE);
            findViewById(R.id.tab_container_ll).setVisibility(View.GONE);
            findViewById(R.id.line_view).setVisibility(View.GONE);
            mTitleBar.setVisibility(View.GONE);
            mVideoDetailVp.setVisibility(View.GONE);
            mVideoPlayerScale.setImageResource(R.drawable.nemediacontroller_scale02);
            mPlayToolbarRl.setVisibility(View.VISIBLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            isLandscape = false;
            speedButton.setVisibility(View.GONE);
            findViewById(R.id.tab_container_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.line_view).setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.VISIBLE);
            mVideoDetailVp.setVisibility(View.VISIBLE);
            mVideoPlayerScale.setImageResource(R.drawable.nemediacontroller_scale01);
            mPlayToolbarRl.setVisibility(View.GONE);
            params.height = getResources().getDimensionPixelSize(R.dimen.dp_size_200);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mVideoPlayRl.setLayoutParams(params);
    }


    //设置视频名字displayName
    public void setFileName(String name) {
        // Sets the title shown in the landscape toolbar, centred.
        if (null != mFileName) {
            mFileName.setText(name);
        }
        mFileName.setGravity(Gravity.CENTER);
    }

    private boolean mBackPressed = false;

    private void enterBackgroundPlay() {
    }

    private void intentToStartBackgroundPlay() {
    }

    private void intentToStopBackgroundPlay() {
    }

    private void stopBackgroundPlay() {

    }

    private String fromcourse;

    //课程更新广播
    BroadcastReceiver refreshPurchaseStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Every branch shares an intent carrying the course id, name and type for the download and
        // cache screens. Speed buttons need a player and return early without one, which also
        // skips hiding the speed panel at the end.
        Intent intent = new Intent();
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("courseType", courseType);
        switch (v.getId()) {
            case R.id.speed05:
                if (null == player) {
                    return;
                }
                player.setPlaybackSpeed(0.5f);
                Toast.makeText(this, "当前倍速为0.5倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed075:
                if (null == player) {
                    return;
                }
                player.setPlaybackSpeed(0.75f);
                Toast.makeText(this, "当前倍速为0.75倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed10:
                if (null == player) {
                    return;
                }
                player.setPlaybackSpeed(1);
                Toast.makeText(this, "当前倍速为正常速度", Toast.LENGTH_SHORT).show();
                break;

            case R.id.speed11:
                if (null == player) {
                    return;
                }
                player.setPlaybackSpeed(1.1f);
                Toast.makeText(this, "当前倍速为1.1倍速", Toast.LENGTH_SHORT).show();
                break;

            case R.id.speed12:
                if (null == player) {
                    return;
                }
                player.setPlaybackSpeed(1.2f);
                Toast.makeText(this, "当前倍速为1.2倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed15:
                if (null == player) {
                    return;
                }
                player.setPlaybackSpeed(1.5f);
                Toast.makeText(this, "当前倍速为1.5倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.back_ll:
                // Back from the title bar goes through onBackPressed, so it cancels switch steps
                // and uploads progress.
                onBackPressed();
                break;
            case R.id.data_down_icon:
                intent.setClass(this, DownloadPDFActivity.class);
                startActivity(intent);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                break;
            case R.id.data_manage_icon:
                intent.setClass(this, PDFManageActivity.class);
                startActivity(intent);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                break;
            case R.id.more_more_btn:
                // The more menu toggles; each menu action hides it again after starting its
                // screen.
                if (findViewById(R.id.moremore_ll).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.moremore_ll).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.video_down_icon:
                intent.setClass(this, DownloadVideoActivity.class);
                startActivity(intent);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                break;

            case R.id.video_manage_icon:
                intent.setClass(this, CacheManageActivity.class);
                startActivity(intent);
                findViewById(R.id.moremore_ll).setVisibility(View.GONE);
                break;
            default:
                break;

        }

        speed_control.setVisibility(View.GONE);
    }

    private void postWatchTime(final String watchCourseId, final long watchTime) {
        // Sends wall-clock seconds for one video, capped at 600 per call: 900 becomes 600. The cap
        // equals the ten-minute heartbeat of upLoadDataHandler. The response is not acted on.
        if (watchCourseId == null || courseId == null) {
            return;
        }
        long time = watchTime;
        if (watchTime > 600) {
            time = 600;
        }
        final long watchTime1 = time;

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onUpdateCourseWatchTime(courseId, watchCourseId, String.valueOf(watchTime1), courseType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        baseHttpResult.isSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //上传观看时长的Handler
    class upLoadDataHandler extends Handler {

        private Context context;
        private long lastUploadTime;//上传数据保存时间
        /**
         * 600000 ms, so message 2 recurs every ten minutes while a video is current.
         */
        private int intervalTime = 10 * 60 * 1000;//心跳间隔时间

        upLoadDataHandler(Context context) {
            this.context = context;
        }

        /**
         * Message 1 starts the clock and the heartbeat, message 2 posts the seconds since the last
         * mark and re-arms itself, and message 3 cancels the heartbeat and posts the rest. All
         * three measure wall time, so paused time counts. Example: a start at t and a stop at t+95
         * s posts 95.
         */
        @Override
        public void handleMessage(Message msg) {
            DialogMaker.dismissProgressDialog();
            disMissAll();
            switch (msg.what) {
                case 1:
                    if (null == dataHandler) {
                        return;
                    }
                    // Starting twice without a stop in between queues a second heartbeat chain;
                    // only message 3 clears both.
                    dataHandler.sendEmptyMessageDelayed(2, intervalTime);
                    lastUploadTime = System.currentTimeMillis();
                    Log.e("uploadDataHandler", "上传 开始计时： " + lastUploadTime + "  需要上传的ID： " + vHandler.getVideoId() + "  播放器状态： " + (player == null ? player : player.isPlaying()));
                    break;
                case 2:
                    if (null == dataHandler) {
                        return;
                    }
                    // The next beat is scheduled before posting, so the chain continues even if
                    // the post fails.
                    dataHandler.sendEmptyMessageDelayed(2, intervalTime);
                    long timeInterval = System.currentTimeMillis() - lastUploadTime;
                    // Whole seconds only: 59.9 s posts 59, and under one second posts nothing.
                    long currentWatchTime = timeInterval / 1000;
                    if (currentWatchTime > 0) {
                        postWatchTime(vHandler.getVideoId(), currentWatchTime);
                    }
                    Log.e("uploadDataHandler", "上传 定时循环计时： " + currentWatchTime + "  需要上传的ID： " + vHandler.getVideoId() + "  播放器状态： " + (player == null ? player : player.isPlaying()));
                    lastUploadTime = System.currentTimeMillis();
                    break;
                case 3:
                    if (null == dataHandler) {
                        return;
                    }
                    // Only the pending heartbeat is cancelled; later plays start a new chain with
                    // message 1.
                    dataHandler.removeMessages(2);
                    long timeInterval2 = System.currentTimeMillis() - lastUploadTime;
                    long currentWatchTime2 = timeInterval2 / 1000;
                    if (currentWatchTime2 > 0) {
                        // onPlayVideoId changes only at step 5, so the flush sent from step 1 of a
                        // switch is credited to the old video.
                        postWatchTime(vHandler.getVideoId(), currentWatchTime2);
                    }

                    Log.e("uploadDataHandler", "上传 最后一次上传： " + currentWatchTime2 + "  需要上传的ID： " + vHandler.getVideoId() + "  播放器状态： " + (player == null ? player : player.isPlaying()));
                    lastUploadTime = System.currentTimeMillis();
                    break;

            }
        }
    }

    /**
     * handler
     */
    class videoHandler extends Handler {

        /**
         * The pending target is set by setData and read at step 3. onPlayVideoId is the video
         * currently credited with watch time, and it is updated only at step 5.
         */
        private String mVideoTitle, fileUrl, mVideoId, onPlayVideoId, percentage;
        private Context context;

        public videoHandler(Context context) {
            this.context = context;
        }

        public String getVideoId() {
            return onPlayVideoId;
        }

        public void setData(String fileUrl, String fileName, String videoId) {
            mVideoTitle = fileName;
            this.fileUrl = fileUrl;
            mVideoId = videoId;
        }

        public void setData(String fileUrl, String fileName, String videoId, String percentage) {
            this.mVideoTitle = fileName;
            this.fileUrl = fileUrl;
            this.mVideoId = videoId;
            this.percentage = percentage;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each step posts the next with a delay, so from step 1 to unlocking at step 5 takes
            // at least 800 ms: 100, 100, 500 and 100. Step 1 locks and stops the old video, 2
            // polls until it stops, 3 calls playVideo2, 4 polls until the new one plays, 5 unlocks
            // and starts watch-time counting, and 6 seeks.
            DialogMaker.dismissProgressDialog();
            disMissAll();
            switch (msg.what) {
                case 1://禁止重复播放视频，在开始播放新的视频是，完全隐藏是视频列表，再次显示弹出成功播放以后开启新视频的查看
                    touchable = false;
                    mVideoDetailVp.setFocusable(false);
                    mVideoDetailVp.setClickable(false);
                    Log.e("coursevideo", "1 stop 静止listview触摸");
                    //二 停止老视频
                    if (null != player) {
                        // stopVideo uploads the old progress and flushes its wall-clock time
                        // before the new video is chosen.
                        stopVideo();
                    }
                    vHandler.sendEmptyMessageDelayed(2, 100);
                    break;
                case 2:
//                    判断旧视频结束标记
                    if (null != player) {
                        // Polls every 100 ms until the old player reports it is not playing.
                        if (player.isPlaying()) {
                            Log.e("coursevideo", "还在继续播放");
                            vHandler.sendEmptyMessageDelayed(2, 100);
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
                    //三 播放
                    playVideo2(fileUrl, mVideoTitle, mVideoId);
                    // touchable is true again only when playVideo2 turned the video down; then
                    // there is no new video to wait for.
                    if (!touchable) {
                        vHandler.sendEmptyMessageDelayed(4, 500);
                    }
                    break;
                // Step 4 polls every 100 ms until the new player is playing. It is not reached
                // when playVideo2 turns the video down (course not bought), which ends the switch
                // itself.
                case 4:
                    //四 等待新视频开始播放
                    if (null != player) {
                        if (player.isPlaying()) {
                            Log.e("coursevideo", "4  新视频已经开始播放");
                            vHandler.sendEmptyMessageDelayed(5, 100);
                        } else {
                            Log.e("coursevideo", "4  新视频还未开始播放");
                            vHandler.sendEmptyMessageDelayed(4, 100);
                        }
                    }

                    break;
                case 5:
                    Log.e("coursevideo", "5  新视频成功播放  放开限制");
                    //五 放开限制
                    touchable = true;
                    mVideoDetailVp.setFocusable(true);
                    mVideoDetailVp.setClickable(true);
                    // From here upLoadDataHandler's posts report under the new id.
                    onPlayVideoId = mVideoId;
                    vHandler.sendEmptyMessageDelayed(6, 100);
                    // The wall-clock counting starts only once playback is confirmed, not when the
                    // tap happened.
                    dataHandler.sendEmptyMessage(1);
                    //设置播放按钮
                    mMediacontrollerPlayPause.setImageResource(R.drawable.nemediacontroller_play);
                    break;
                case 6:
                    Log.e("coursevideo", "5  新视频成功播放  跳转进度");
                    // percentage is parsed as a double and truncated, then used as the seek
                    // position only when it is under 100. Example: "42.9" seeks to 42 and "150"
                    // does nothing. A non-numeric value throws NumberFormatException here.
                    if (null != percentage && !percentage.equals("")) {
                        long toPercentage = (long) Double.valueOf(percentage).doubleValue();
                        if (toPercentage < 100L) {
                            player.seekTo(toPercentage);
                        }
                    }

                    break;
            }
        }
    }

}
