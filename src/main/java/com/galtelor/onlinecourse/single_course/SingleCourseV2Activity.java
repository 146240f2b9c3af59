/*
 * Runs a course detail screen with an embedded player, comment box, teacher picker,
 * service-description panel, phone-contact sheet and a share sheet, acting as a passive view for a
 * presenter. onCreate picks one of two layouts from the isMaterial extra, binds every view and
 * adapter, and only then builds SingleMainPresenter with this activity as both context and view.
 * onResume asks the presenter to load data, and the presenter then reads views through the
 * ISingleDetailView getters and drives visibility through the show methods, most of which post
 * through runOnUiThread. The share targets get listeners only when the presenter calls initShare,
 * which chooses a wiring set by product type.
 */
package com.galtelor.onlinecourse.single_course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_course.adapter.CourseGuideServiceAdapter;
import com.galtelor.onlinecourse.module_course.adapter.SelectAdapter;
import com.galtelor.onlinecourse.module_course.adapter.TeacherSelectAdapter;
import com.galtelor.onlinecourse.module_course.adapter.TeacherShowAdapter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.AutofitHeightViewPager;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Every view field is filled in onCreate before the presenter exists, so the getters below hand
 * the presenter bound views rather than nulls, provided the inflated layout contains each id.
 */
public class SingleCourseV2Activity extends BaseActivity implements ISingleDetailView, View.OnClickListener {
    private SeekBar vSeekBar;
    private TextView vRate;
    private ImageView vPlayStateButton;
    private TextView vCurrTime, vTotalTime;
    private TextView cover_player_controller_frame;
    private TextView cover_player_controller_room_outline;
    private ImageView vSwitchScreenButton;
    private ImageView bjy_tool_h, bjy_showchat_v;
    private ConstraintLayout verticalVideoTool, bjy_tool_ll_h, horizontalVideoTool;
    private TextView cover_player_controller_subtitle;
    private RelativeLayout describe_ll;
    private TextView buyCount, teacherTv;
    private TextView price, courseName;
    private TextView serviceDescribe;
    private ImageView buy_course_now;
    private ImageView imageView;
    private LinearLayout share_LL, collection_ll;
    private ImageView img_collect;
    private LinearLayout ll_purchase;
    private LinearLayout mPlayControlRl;
    private LinearLayout LL_service;
    private LinearLayout PlayBackVideoTool;
    private RelativeLayout RL_service;
    private RecyclerView describe_recview;
    private TextView complet;
    /**
     * Starts empty but is overwritten in onCreate by getStringExtra, which yields null when the
     * launching intent carries no "mspecProId" extra; the value is passed unchanged to initData on
     * each resume.
     */
    private String mspecProId = "";
    private CourseGuideServiceAdapter serviceAdapter;

    private DynamicFragmentAdapter mFragmentPager;
    private TextView staff_tel;
    private RelativeLayout share_preview_ll;
    private LinearLayout share_weixin;
    private LinearLayout share_weixinquan;
    private LinearLayout share_qq;
    private LinearLayout share_link;
    private RelativeLayout rlSelectTeacher;
    private LinearLayout speed_ll;
    private LinearLayout llSend;
    private RelativeLayout rlComment;
    private RelativeLayout rl_single_teacher;
    private RelativeLayout rlSingleTeacher;
    private RecyclerView recyclerView_teacher;
    private MaxRecyclerView recyclerView_select, recyclerView_show;
    private TeacherSelectAdapter teacherSelectAdapter;
    private SelectAdapter selectAdapter;

    boolean isBuy = false;
    private TeacherShowAdapter teacherShowAdapter;
    private BaseSinglePresenter mPresenter;
    public AutofitHeightViewPager viewPager;
    private TabLayout mTabLayout;
    private EditText commentEditText, mCommentEdittext;


    private String studentCode;
    private TextView send_btn;
    private LPCameraView LCameraView;
    private RelativeLayout LCameraViewLayout;
    private FrameLayout liveChatFrameLayout;
    private DisplayMetrics dm;
    private LinearLayout mCommentLL;
    private LinearLayout comment_ll22;
    private DragAbleFrameLayout mainFrameLayout, smallFrameLayout;
    private FlowTagLayout flowTagLayout;
    private RelativeLayout rl_teacher_select;
    private final int WRITE_PERMISSION_REQ_CODE = 100;


    /**
     * Launches the screen in material mode: the extra "isMaterial" set to true makes onCreate
     * inflate the material layout and makes every initData call carry true.
     */
    public static void materialStart(Context context, String mspecProId) {
        Intent intent = new Intent(context, SingleCourseV2Activity.class);
        intent.putExtra("mspecProId", mspecProId);
        intent.putExtra("isMaterial", true);
        context.startActivity(intent);
    }

    /**
     * Launches the default guide mode; with no "isMaterial" extra, onCreate reads the default
     * false and inflates the guide layout.
     */
    public static void start(Context context, String mspecProId) {
        Intent intent = new Intent(context, SingleCourseV2Activity.class);
        intent.putExtra("mspecProId", mspecProId);
        context.startActivity(intent);
    }

    /**
     * Set once in onCreate from the intent and read again on every onResume, so the mode stays
     * fixed for the life of this activity instance.
     */
    boolean isMaterial = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens, so typing a comment
        // does not shrink the video frame and the rest of the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HelpToolsUtil.showFullScreen(SingleCourseV2Activity.this);
        isMaterial = getIntent().getBooleanExtra("isMaterial", false);
        // The layout must be set before initView and initVideoView, and both layouts must contain
        // every id those methods look up, because several results are dereferenced at once (for
        // example describe_ll and LCameraView).
        if (isMaterial) {
            setContentView(R.layout.activity_single_material);
        } else {
            setContentView(R.layout.activity_single_guide);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above the content is laid out under the status bar and the status-bar
            // icons are drawn dark for a light background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mspecProId = getIntent().getStringExtra("mspecProId");
        HelpToolsUtil.showFullScreenTitleBar(SingleCourseV2Activity.this);
        // Order matters: initView binds share_LL, rl_single_teacher, rl_teacher_select and
        // LL_service, which initClick dereferences, and the presenter is built last so its
        // constructor already sees bound views and adapters.
        initView();
        // Metrics are captured once here, in whatever orientation the activity was created in;
        // showBjyToolHorizontal later sizes the landscape bar from dm.heightPixels, which in a
        // portrait capture is the long side of the screen.
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        initVideoView();
        initClick();
        mPresenter = new SingleMainPresenter(SingleCourseV2Activity.this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.initData( mspecProId, isMaterial);
        }
    }

    /**
     * 视频播放页面
     */
    private void initVideoView() {
        liveChatFrameLayout = findViewById(R.id.live_chat_frame_layout);
        rlComment = findViewById(R.id.discuss_ll);
        commentEditText = findViewById(R.id.edit_text);
        llSend = findViewById(R.id.ll_send);
        LCameraView = findViewById(R.id.LPCameraView);
        // Selects the texture-view rendering type from the library's LPConstants before the camera
        // view is handed to the presenter through getLCameraView.
        LCameraView.setViewType(LPConstants.LPVideoViewType.TEXTURE_VIEW);
        LCameraViewLayout = findViewById(R.id.preview_frame_layout);
        comment_ll22 = findViewById(R.id.comment_ll22);
        mCommentLL = findViewById(R.id.comment_ll);
        mCommentEdittext = findViewById(R.id.comment_edit);
        send_btn = (TextView) findViewById(R.id.send_btn);
        bjy_tool_h = findViewById(R.id.bjy_tool_h);
        bjy_tool_ll_h = findViewById(R.id.bjy_tool_ll_h);
        bjy_showchat_v = findViewById(R.id.bjy_showchat_v);
        horizontalVideoTool = findViewById(R.id.horizontal_video_tool);
        verticalVideoTool = findViewById(R.id.vertical_video_tool);
        mainFrameLayout = findViewById(R.id.big_frame_layout);
        smallFrameLayout = findViewById(R.id.small_frame_layout);
        PlayBackVideoTool = (LinearLayout) findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_bottom_container);
        vPlayStateButton = (ImageView) findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_image_view_pause_resume);
        vCurrTime = (TextView) findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_text_view_time_current);
        vTotalTime = (TextView) findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_text_view_time_duration);
        vSeekBar = (SeekBar) findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_seek_bar);
        vRate = (TextView) findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_text_view_speed);
        vSwitchScreenButton = (ImageView) findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_image_view_switch_screen);
        cover_player_controller_subtitle = findViewById(R.id.cover_player_controller_subtitle);
        cover_player_controller_room_outline = findViewById(R.id.cover_player_controller_room_outline);
        cover_player_controller_frame = findViewById(R.id.cover_player_controller_frame);
        speed_ll = findViewById(R.id.speed_ll);
        mPlayControlRl = findViewById(R.id.module_live_ui_control_ll);
        // The speed label is routed to onClick, where it toggles the speed list open or closed.
        $(com.baijiayun.live.ui.R.id.cover_player_controller_text_view_speed).setOnClickListener(this);
        // The six rate buttons also go to onClick, which maps them to 0.5, 0.75, 1.0, 1.25, 1.5
        // and 2.0 and closes the list after each choice.
        findViewById(R.id.bt_0_5).setOnClickListener(this::onClick);
        findViewById(R.id.bt_0_75).setOnClickListener(this::onClick);
        findViewById(R.id.bt_1_0).setOnClickListener(this::onClick);
        findViewById(R.id.bt_1_25).setOnClickListener(this::onClick);
        findViewById(R.id.bt_2_0).setOnClickListener(this::onClick);
        findViewById(R.id.bt_1_5).setOnClickListener(this::onClick);
    }

    /**
     * Binds the course-detail views and creates every RecyclerView adapter here, so
     * getTeacherSelectAdapter, getSelectAdapter, getTeacherShowAdapter and getServiceAdapter
     * return non-null objects once onCreate has run.
     */
    private void initView() {
        buy_course_now = findViewById(R.id.buy_course_now);
        teacherTv = findViewById(R.id.teacher);
        flowTagLayout = findViewById(R.id.flowTagLayout);
        rlSelectTeacher = (RelativeLayout) findViewById(R.id.rl_select_teacher);
        rlSingleTeacher = (RelativeLayout) findViewById(R.id.rl_single_teacher);
        ll_purchase = (LinearLayout) findViewById(R.id.ll_purchase);
        share_preview_ll = (RelativeLayout) findViewById(R.id.share_preview_ll);
        collection_ll = findViewById(R.id.collection_ll);
        img_collect = findViewById(R.id.img_collect);
        share_LL = (LinearLayout) findViewById(R.id.share_LL);
        imageView = findViewById(R.id.courseImg);
        staff_tel = findViewById(R.id.staff_tel);
        RL_service = findViewById(R.id.RL_service);
        LL_service = findViewById(R.id.LL_service);
        mTabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        // The pager adapter is created but not attached to viewPager here; it is exposed through
        // getFragmentPager alongside getViewPager.
        mFragmentPager = new DynamicFragmentAdapter(getSupportFragmentManager());

        // Binds the same id as rlSingleTeacher above; initClick wires its click listener through
        // this field, while getRlSingleTeacher returns the other field.
        rl_single_teacher = findViewById(R.id.rl_single_teacher);
        serviceDescribe = findViewById(R.id.service_describe);
        describe_ll = findViewById(R.id.describe_ll);
        // Both the dimmed backdrop and the complet button close the service panel; it is opened
        // only by the RL_service click in initClick.
        describe_ll.setOnClickListener(v -> showDescribeLL(false));
        complet = findViewById(R.id.complet);
        complet.setOnClickListener(v -> showDescribeLL(false));
        describe_recview = findViewById(R.id.describe_recview);
        describe_recview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // onCreate runs on the main thread, and runOnUiThread executes immediately on that thread,
        // so the panel is already hidden when this call returns.
        showDescribeLL(false);
        serviceAdapter = new CourseGuideServiceAdapter(this);
        describe_recview.setAdapter(serviceAdapter);
        price = findViewById(R.id.price);
        buyCount = findViewById(R.id.buyCount);
        courseName = findViewById(R.id.courseName);
        rl_teacher_select = findViewById(R.id.rl_teacher_select);

        // The show list scrolls horizontally, while the teacher list and the select list scroll
        // vertically; each adapter is built with the base activity's mContext.
        recyclerView_show = findViewById(R.id.recyclerView_show);
        recyclerView_show.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        teacherShowAdapter = new TeacherShowAdapter(mContext);
        recyclerView_show.setAdapter(teacherShowAdapter);
        recyclerView_teacher = findViewById(R.id.recyclerView_teacher);
        recyclerView_teacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        teacherSelectAdapter = new TeacherSelectAdapter(mContext);
        recyclerView_teacher.setAdapter(teacherSelectAdapter);
        recyclerView_select = findViewById(R.id.recyclerView_select);
        selectAdapter = new SelectAdapter(mContext);
        recyclerView_select.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView_select.setAdapter(selectAdapter);
    }

    /**
     * Posts the change through runOnUiThread so it may be called from any thread; the backdrop is
     * reset to #80000000 on every call, which is black at alpha 0x80, about half opacity.
     */
    public void showShareLL(boolean isShow) {
        runOnUiThread(() -> {
            if (isShow) {
                share_preview_ll.setVisibility(View.VISIBLE);
            } else {
                share_preview_ll.setVisibility(View.GONE);
            }
            share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
        });
    }

    /**
     * Rebinds share_preview_ll to the same id as initView, binds the four targets, starts hidden
     * and lets a backdrop tap close the sheet. The product type is read only once, here: only
     * "12", "13" and "16" install listeners, any other value leaves the four targets without
     * listeners, and a null type would throw NullPointerException from the String switch.
     */
    private void initShareLL() {
        share_preview_ll = (RelativeLayout) findViewById(R.id.share_preview_ll);
        share_weixin = (LinearLayout) findViewById(R.id.share_weixin);
        share_weixinquan = (LinearLayout) findViewById(R.id.share_weixinquan);
        share_qq = (LinearLayout) findViewById(R.id.share_qq);
        share_link = (LinearLayout) findViewById(R.id.share_link);
        showShareLL(false);
        share_preview_ll.setOnClickListener(view -> showShareLL(false));
        switch (mPresenter.getProductType()) {
            case "12":
                setColumnClick();
                break;
            case "13":
                setCollectionClick();
                break;
            case "16":
                setMaterialClick();
                break;
            default:
                break;
        }
    }

    /**
     * Each handler reads the course name, product id and type at click time, so data the presenter
     * updates after wiring is still used. After sharing, each handler sets the sheet to visible
     * and reports the share through sharePoint.
     */
    private void setColumnClick() {
        share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is the course name, and the description is the name prefixed with the
                // Chinese phrase for "study together with friends"; the link comes from
                // NetFunctionIdUtil.getShareH5Url(id, type).
                WeixinUtil.getInstance(mContext).shareUrl(mPresenter.getCourseName(), "和好友一起学" + mPresenter.getCourseName()
                        , NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()), 0);
                showShareLL(true);
                sharePoint();

            }
        });

        share_weixinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil.getInstance(mContext).shareUrlTITLE(NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()), 1, mPresenter.getCourseName(), mPresenter.getCourseName());
                showShareLL(true);
                sharePoint();
            }
        });

        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QQUtil.getInstance((Activity) mContext).share(mPresenter.getCourseName(), NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()), 0);
                showShareLL(true);
                sharePoint();
            }
        });

        share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the text-only android.text.ClipboardManager, so setText replaces the
                // clipboard with the plain share URL; the toast text means "copied successfully".
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()));
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();

                showShareLL(true);
                sharePoint();
            }
        });
    }

    /**
     * Installs handlers identical to setColumnClick; the resulting share differs only because
     * getProductType, and so the URL built from it, carries this product's type.
     */
    private void setCollectionClick() {
        share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(mContext).shareUrl(mPresenter.getCourseName(), "和好友一起学" + mPresenter.getCourseName()
                        , NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()), 0);
                showShareLL(true);
                sharePoint();

            }
        });

        share_weixinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil.getInstance(mContext).shareUrlTITLE(NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()), 1, mPresenter.getCourseName(), mPresenter.getCourseName());
                showShareLL(true);
                sharePoint();
            }
        });

        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QQUtil.getInstance((Activity) mContext).share(mPresenter.getCourseName(), NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()), 0);
                showShareLL(true);
                sharePoint();
            }
        });

        share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()));
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();

                showShareLL(true);
                sharePoint();
            }
        });
    }

    /**
     * Installs the same four handlers for the third accepted type; the copy-link handler here also
     * shows the sheet and reports the share after the toast.
     */
    private void setMaterialClick() {
        share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(mContext).shareUrl(mPresenter.getCourseName(), "和好友一起学" + mPresenter.getCourseName()
                        , NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()), 0);
                showShareLL(true);
                sharePoint();

            }
        });

        share_weixinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil.getInstance(mContext).shareUrlTITLE(NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()), 1, mPresenter.getCourseName(), mPresenter.getCourseName());
                showShareLL(true);
                sharePoint();
            }
        });

        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QQUtil.getInstance((Activity) mContext).share(mPresenter.getCourseName(), NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()), 0);
                showShareLL(true);
                sharePoint();
            }
        });

        share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(NetFunctionIdUtil.getShareH5Url(mPresenter.getProductId(), mPresenter.getProductType()));
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                showShareLL(true);
                sharePoint();
            }
        });
    }

    /**
     * Reports a share to the store service with the product id, type and the literal "3". The
     * request runs on a new thread and is observed on the main thread. Neither the result nor an
     * error changes the UI, so a failed report is invisible to the user.
     */
    private void sharePoint() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetGood(mPresenter.getProductId(), mPresenter.getProductType(), "3")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Reactive Streams delivers nothing until demand is signalled, so
                        // requesting exactly one item is what lets the single HTTP result reach
                        // onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult httpResult) {
                        // The success flag is evaluated but its value is not used, so both
                        // outcomes end the same way.
                        httpResult.isSuccess();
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
     * Wires the static panels; the share button opens the sheet only once mPresenter exists, and
     * the targets inside it respond only after initShare has installed their listeners.
     */
    private void initClick() {
        findViewById(R.id.share_close).setOnClickListener(v -> showShareLL(false));
        share_LL.setOnClickListener(view -> {
            if (mPresenter != null) {
                showShareLL(true);
            }
        });
        // Both the single-teacher row and the select-teacher row open the same rl_teacher_select
        // overlay, and tapping that overlay anywhere hides it again.
        rl_single_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_teacher_select.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.rl_select_teacher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_teacher_select.setVisibility(View.VISIBLE);
            }
        });
        rl_teacher_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_teacher_select.setVisibility(View.GONE);
            }
        });

        // Opens the service-description panel whose dismissal is wired in initView.
        findViewById(R.id.RL_service).setOnClickListener(v -> showDescribeLL(true));
        LL_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the phone-contact sheet; a tap on the sheet backdrop or on its cancel
                // button hides it.
                findViewById(R.id.staff_tel_ll).setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.staff_tel_ll).setOnClickListener(view -> {
            findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
        });
        findViewById(R.id.staff_tel_cancel_btn).setOnClickListener(view -> {
            findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
        });
        findViewById(R.id.staff_tel).setOnClickListener(view -> {
            // The dial intent is built only in the callback that runs once call permission is
            // granted, because ACTION_CALL places the call directly. Spaces are stripped before
            // parsing, so a label of "12 34" becomes the URI "tel:1234".
            PermissionsUtils.requestCallPhonePermission(SingleCourseV2Activity.this, () -> {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + staff_tel.getText().toString().replace(" ", ""));
                intent.setData(data);
                startActivity(intent);
            });
        });
    }

    /**
     * Posts through runOnUiThread, so both the click lambdas and any caller off the main thread
     * can use it.
     */
    public void showDescribeLL(boolean isShow) {
        runOnUiThread(() -> {
            if (isShow) {
                describe_ll.setVisibility(View.VISIBLE);
            } else {
                describe_ll.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // An id that matches none of the cases falls through and does nothing; each rate case
        // passes its value to the presenter, then closes the list so only one rate is chosen per
        // opening.
        switch (v.getId()) {
            case com.baijiayun.live.ui.R.id.cover_player_controller_text_view_speed:
                if (speed_ll.getVisibility() == View.VISIBLE) {
                    speed_ll.setVisibility(View.GONE);
                } else {
                    speed_ll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_2_0:
                mPresenter.setSpeed(2f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.bt_0_5:
                mPresenter.setSpeed(0.5f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.bt_1_5:
                mPresenter.setSpeed(1.5f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.bt_0_75:
                mPresenter.setSpeed(0.75f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.bt_1_25:
                mPresenter.setSpeed(1.25f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.bt_1_0:
                mPresenter.setSpeed(1f);
                speed_ll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * These getters return the fields bound in onCreate as they are, with no lookup or creation of
     * their own, so a view missing from the inflated layout reaches the presenter as null.
     */
    @Override
    public DragAbleFrameLayout getMainLayout() {
        return mainFrameLayout;
    }

    @Override
    public DragAbleFrameLayout getSmallLayout() {
        return smallFrameLayout;
    }

    @Override
    public ImageView getCourseImg() {
        return imageView;
    }

    @Override
    public TextView getPriceTv() {
        return price;
    }

    @Override
    public TextView getCourseNameTv() {
        return courseName;
    }

    @Override
    public TextView getBuyCountTv() {
        return buyCount;
    }

    @Override
    public RecyclerView getTeacherRv() {
        return recyclerView_teacher;
    }

    @Override
    public RecyclerView getShowRv() {
        return recyclerView_show;
    }

    @Override
    public TeacherSelectAdapter getTeacherSelectAdapter() {
        return teacherSelectAdapter;
    }

    @Override
    public SelectAdapter getSelectAdapter() {
        return selectAdapter;
    }

    @Override
    public TeacherShowAdapter getTeacherShowAdapter() {
        return teacherShowAdapter;
    }

    @Override
    public TextView getServiceDescribeTv() {
        return serviceDescribe;
    }

    @Override
    public CourseGuideServiceAdapter getServiceAdapter() {
        return serviceAdapter;
    }

    @Override
    public RelativeLayout getRlService() {
        return RL_service;
    }

    @Override
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public AutofitHeightViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public DynamicFragmentAdapter getFragmentPager() {
        return mFragmentPager;
    }

    @Override
    public FragmentManager getFManager() {
        // Returns the support fragment manager on each call, so the presenter works with this
        // activity's fragments rather than with a stored copy.
        return getSupportFragmentManager();
    }

    /**
     * Posted to the main thread because the presenter may update the rate label from a player
     * callback.
     */
    @Override
    public void setRateTxt(String rate) {
        runOnUiThread(() -> {
            vRate.setText(rate);
        });
    }

    @Override
    public SeekBar getSeekBar() {
        // Both branches return the field's value, so the result is null only when the layout had
        // no seek bar.
        if (vSeekBar != null) {
            return vSeekBar;
        } else {
            return null;
        }
    }

    @Override
    public void setCurrentAndTotalTime(String currTime, String totalTime) {
        // The caller supplies both strings already formatted; this method only writes them to the
        // two labels on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vCurrTime.setText(currTime);
                vTotalTime.setText(totalTime);
            }
        });
    }

    @Override
    public void ShowAndDismissControl() {
        // Toggles the control row in place without posting, so it must be called on the main
        // thread.
        if (mPlayControlRl.getVisibility() == View.VISIBLE) {
            mPlayControlRl.setVisibility(View.GONE);
        } else {
            mPlayControlRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ImageView getPlayButton() {
        if (vPlayStateButton != null) {
            return vPlayStateButton;
        } else {
            return null;
        }
    }

    @Override
    public ImageView getSwitchScreenButton() {
        if (vSwitchScreenButton != null) {
            return vSwitchScreenButton;
        } else {
            return null;
        }

    }

    @Override
    public void showBjyToolVertical(boolean show) {
        // Hides the horizontal bar first, so at most one of the two tool bars is visible after
        // this runs.
        runOnUiThread(() -> {
            horizontalVideoTool.setVisibility(View.GONE);
            verticalVideoTool.setVisibility(show ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void showBjyToolHorizontal(boolean show) {
        runOnUiThread(() -> {
            verticalVideoTool.setVisibility(View.GONE);
            horizontalVideoTool.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                // Width is three quarters of dm.heightPixels, computed in integer order: with
                // heightPixels 1920, 1920 / 4 = 480 and 480 * 3 = 1440 pixels. The bar is pinned
                // to the bottom-left of its RelativeLayout parent.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dm.heightPixels / 4 * 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                horizontalVideoTool.setLayoutParams(layoutParams);
                // Raises the bar to elevation 4 so it draws over siblings at lower z;
                // showLittleIcon uses 5, so the head icon stays above this bar.
                horizontalVideoTool.setZ(4);
            }
        });
    }

    @Override
    public void showBjyToolHorizontal(boolean show, boolean isFullScreen) {
        runOnUiThread(() -> {
            verticalVideoTool.setVisibility(View.GONE);
            horizontalVideoTool.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                // The three-quarter params are built first and replaced when isFullScreen is true,
                // so with heightPixels 1920 the bar is 1920 pixels wide in full screen and 1440
                // otherwise.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dm.heightPixels / 4 * 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (isFullScreen) {
                    layoutParams = new RelativeLayout.LayoutParams(dm.heightPixels, RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                horizontalVideoTool.setLayoutParams(layoutParams);
                horizontalVideoTool.setZ(4);
            }
        });
    }

    @Override
    public void showCommentLL(boolean isShow) {
        // Like the other show methods below, this posts a plain VISIBLE or GONE switch through
        // runOnUiThread so the presenter can call it from any thread.
        runOnUiThread(() -> mCommentLL.setVisibility(isShow ? View.VISIBLE : View.GONE));
    }

    @Override
    public void showCommentRL(boolean isShow) {
        runOnUiThread(() -> rlComment.setVisibility(isShow ? View.VISIBLE : View.GONE));
    }

    @Override
    public void showTitleBar(boolean isShow) {
        runOnUiThread(() -> findViewById(R.id.title_bar).setVisibility(isShow ? View.VISIBLE : View.GONE));
    }

    @Override
    public void showVideoToolBar(boolean isShow) {
        runOnUiThread(() -> findViewById(R.id.video_tool_bar).setVisibility(isShow ? View.VISIBLE : View.GONE));
    }

    @Override
    public LinearLayout getPlayBackTool() {
        return PlayBackVideoTool;
    }

    @Override
    public void showError(String message) {
        // Posted so an error from a background network or player callback can still show its toast
        // on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(message);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this method only when the activity handles orientation changes itself.
        // Landscape adds FLAG_FULLSCREEN to hide the status bar, portrait clears it, and the
        // presenter is told the mode in both cases.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mPresenter.isLandscapeMode(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {//portrait mode
            mPresenter.isLandscapeMode(false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void switchLandscape(boolean isLandscape) {
        // Forces the orientation; when the activity handles the change itself, the resulting
        // configuration arrives back through onConfigurationChanged above.
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public DisplayMetrics getMetric() {
        // onCreate normally fills dm, so this branch matters only before that point; a newly
        // created DisplayMetrics has all fields at zero, which would give the horizontal bar a
        // width of 0.
        if (dm == null) {
            dm = new DisplayMetrics();
        }
        return dm;
    }

    @Override
    public void showRateControl(boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The show argument is not read; the call only closes the speed list if it is
                // open, and it never opens it.
                if (speed_ll.getVisibility() == View.VISIBLE) {
                    speed_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public TextView getTitleTv() {
        // Always returns null, so any caller has to handle the lack of a title view.
        return null;
    }


    @Override
    public EditText getCommentEdittext() {
        return mCommentEdittext;
    }

    @Override
    public TextView getSendButton() {
        return send_btn;
    }

    @Override
    public LPCameraView getLCameraView() {
        return LCameraView;
    }

    @Override
    public FrameLayout getLiveChatLayout() {
        return liveChatFrameLayout;
    }

    @Override
    public RelativeLayout getLCameraLayout() {
        return LCameraViewLayout;
    }

    @Override
    public void showEyeCare(boolean isShow) {
        // Toggles the eye-care overlay layer in the inflated layout on the main thread.
        runOnUiThread(() -> findViewById(R.id.activity_class_eye_care_layer).setVisibility(isShow ? View.VISIBLE : View.GONE));
    }

    @Override
    public ImageView getButtonImg() {
        return buy_course_now;
    }

    @Override
    public TextView getTeacherTv() {
        return teacherTv;
    }

    @Override
    public RecyclerView getSelectRv() {
        return recyclerView_select;
    }

    @Override
    public FlowTagLayout getFlowTagLayout() {
        return flowTagLayout;
    }

    @Override
    public RelativeLayout getRlSelectTeacher() {
        return rlSelectTeacher;
    }

    @Override
    public RelativeLayout getRlSingleTeacher() {
        return rlSingleTeacher;
    }

    @Override
    public LinearLayout getBuyLL() {
        return ll_purchase;
    }

    @Override
    public void initShare() {
        // The presenter triggers this once the product type is known; calling it again rebinds the
        // share views and replaces their listeners with the set for the current type.
        initShareLL();
    }

    @Override
    public LinearLayout getShareLL() {
        return share_LL;
    }

    @Override
    public LinearLayout getCollectionLL() {
        return collection_ll;
    }

    @Override
    public ImageView getCollectionImg() {
        return img_collect;
    }

    @Override
    public void showLittleIcon(boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The icon is looked up fresh on each call, and when shown it is raised to z 5,
                // above the horizontal tool bar's 4, so the two do not hide each other.
                findViewById(R.id.bjy_show_head).setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    findViewById(R.id.bjy_show_head).setZ(5);
                }
            }
        });
    }
}
