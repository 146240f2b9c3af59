/*
 * Shows a course's detail page, with recorded video on a GSY player and live-class pieces: two
 * draggable frames, a camera preview, a chat area and toolbars for either orientation. onCreate
 * reads the intent extras, builds the views and then creates CourseMainPresenter, which drives the
 * screen through the ICourseDetailView methods here. Those methods hand over views or change
 * visibility, and most of them post their work with runOnUiThread so the presenter may call from
 * any thread. Lifecycle events, orientation changes and back handling are passed to the presenter.
 * A separate CompanionTearchPresenter supplies the evaluation flag and the course chat groups, and
 * a layout listener lifts the comment bar above the soft keyboard.
 */
package com.galtelor.onlinecourse.module_course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.wildfirechat.model.Conversation;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.DownLoadListActivity;
import com.galtelor.onlinecourse.adapter.UpgradeServiceAdapter;
import com.galtelor.onlinecourse.beans.CourseDescribeBean;
import com.galtelor.onlinecourse.beans.UpgradeContent;
import com.galtelor.onlinecourse.beans.UpgradeServiceBean;
import com.galtelor.onlinecourse.beans.UpgradeTitle;
import com.galtelor.onlinecourse.bjy.ScheduleCardActivity;
import com.galtelor.onlinecourse.bjy.adapter.UnlockCourseAdapter;
import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.companion_tearcher.activity.course_evaluate.CourseEvaluateActivity;
import com.galtelor.onlinecourse.companion_tearcher.dialog.CourseGroupDialogFragment;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.data.course.bean.CombCourseRsp;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.module_course.presenter.impl.BaseCourseDetailPresenter;
import com.galtelor.onlinecourse.module_course.presenter.impl.CourseMainPresenter;
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;
import com.galtelor.onlinecourse.module_im.wf.activity.ChatActivity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.result.GroupByCourseAndMenberResultBean;
import com.galtelor.onlinecourse.util.AutofitHeightViewPager;
import com.galtelor.onlinecourse.util.DialogUtils;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

/**
 * The type argument StandardGSYVideoPlayer matches getGSYVideoPlayer, which returns native_player,
 * so the base class and this screen drive the same player instance.
 */
@SuppressWarnings("ALL")
public class CourseDetailV3Activity extends PlayerBaseActivity<StandardGSYVideoPlayer> implements ICourseDetailView, View.OnClickListener {
    /**
     * Assigned in initView and returned by both getDetailGSYVideoPlayer and getGSYVideoPlayer;
     * onResume, onPause and onDestroy use it directly, so it must be found before any lifecycle
     * callback after onCreate.
     */
    private CustomGSYVideoPlayer native_player;
    /**
     * Chat-group entry icon; onShowChatIcon makes it visible only when mCourseGroupList holds at
     * least one group.
     */
    private ImageView im_icon;
    private String courseId;//课程id
    private String courseType;//课程类型
    /**
     * Read from the intent in onCreate and null when the caller used an overload that does not put
     * them; studentCode and startLiveStatus are only passed to the presenter constructor, while
     * specRouteId also goes to initData and the timetable screen.
     */
    private String specRouteId, studentCode, startLiveStatus;//课程线路id,针对班级课表里进入
    /**
     * Set by the presenter through showCommentRL; the go-to-evaluate bar is shown only when this
     * and isNeedShowCourseEvaluate are both true, so with the default false it stays hidden until
     * the presenter reports otherwise.
     */
    private boolean isTabShowCourseEvaluate = false;//判断课程是否进行中结课，是否显示课程评价
    /**
     * Overwritten by the server flag on every onResume; it starts true so the presenter's flag
     * alone decides visibility until the first answer arrives.
     */
    private boolean isNeedShowCourseEvaluate = true;//是否完成课程评价
    /**
     * Filled by onGetGroupByCourse; onShowCourseGroup sends it to the dialog as JSON and then uses
     * the clicked position as an index into this same list.
     */
    private List<GroupByCourseAndMenberResultBean> mCourseGroupList;//检查课程群
    /**
     * Set to null after destroy() in the back paths, so onResume, onPause, onStop and onDestroy
     * check it before forwarding and destroy() is not called twice.
     */
    private BaseCourseDetailPresenter mPresenter;
    /**
     * Replaced with a fresh builder on each getGSYVideoOptionBuilder call.
     */
    private GSYVideoOptionBuilder videoOptionBuilder;
    /**
     * Filled from the default display in onCreate; the horizontal toolbar widths are computed from
     * its heightPixels.
     */
    private DisplayMetrics dm;
    private TextView vTitle, vCurrTime, vTotalTime, vRate;
    private TextView vCourseDesc;//课程描述
    private TextView vCourseName;//课程名称
    private TextView upgradeDesc;//升班课的描述
    private ImageView vPlayStateButton, vSwitchScreenButton;
    private TextView cover_player_controller_subtitle, cover_player_controller_room_outline, cover_player_controller_frame;
    private SeekBar vSeekBar;
    /**
     * Found by an id from the live UI library's resources, so that layout must be part of
     * activity_course_detail_v3.
     */
    private LinearLayout PlayBackVideoTool;
    private ConstraintLayout horizontalVideoTool;
    private ConstraintLayout verticalVideoTool;
    private LPCameraView LCameraView;
    private RelativeLayout LCameraViewLayout;
    private ViewPager2 viewPager;
    private TabLayout mTabLayout;
    /**
     * speed_ll is the playback-speed panel, opened and closed by the rate button and closed again
     * after a speed is picked; mPlayControlRl is toggled by ShowAndDismissControl.
     */
    private LinearLayout speed_ll, mCommentLL, enter_third_LL, mPlayControlRl;
    private ImageView bjy_tool_h;
    private ConstraintLayout bjy_tool_ll_h;
    private ImageView bjy_showchat_v,teacher_icon,teacher_tag_img;//关闭与显示聊天
    private TextView teacher_info_tv,teacher_name_tv,tv_valid_day;
    private EditText commentEditText,mCommentEdittext;
    private LinearLayout llSend,comment_ll22;
    private RelativeLayout rlComment;
    private ImageView courseImg;
    private RelativeLayout rlShowDetail;
    private CardView upgradeCard;
    private TextView send_btn;
    private ConstraintLayout teacher_info_ll;
    private LinearLayout llGoCommentLayout, llGoComment;//去评价

    /**
     * The live-class big and small frames; a click on either asks the presenter to swap what they
     * show (initByjLiveView).
     */
    private DragAbleFrameLayout mainFrameLayout, smallFrameLayout;
    private FrameLayout liveChatFrameLayout;
    /**
     * Created once at the end of addOnSoftKeyBoardVisibleListener and reused on every layout pass
     * to place comment_ll22.
     */
    private ConstraintLayout.LayoutParams keyBoardParmasV;


    /**
     * Set in onPause when video was playing and cleared in onResume after playback has been
     * restarted through the presenter.
     */
    private boolean isNeedRePlay;

    /**
     * Puts no extras, so courseId, courseType and the other extras read in onCreate are all null
     * for the presenter.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseDetailV3Activity.class);
        mContext.startActivity(intent);
    }

    //接收courseId课程id
    public static void start(Context mContext, String courseId) {
        // The extra keys written by every start overload must match the getStringExtra keys in
        // onCreate, or the value arrives as null.
        Intent intent = new Intent();
        intent.putExtra("courseId", courseId);
        intent.setClass(mContext, CourseDetailV3Activity.class);
        mContext.startActivity(intent);
    }

    /**
     * 接收courseId课程id courseType课程类型 videoId视频id
     */
    public static void playStart(Context mContext, String courseId, String courseType, String videoId) {
        Intent intent = new Intent();
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("videoId", videoId);
        intent.setClass(mContext, CourseDetailV3Activity.class);
        mContext.startActivity(intent);
    }

    /**
     * 接收courseId课程id courseType课程类型
     */
    public static void start(Context mContext, String courseId, String courseType, String specRouteId) {
        // Adds specRouteId, which onCreate passes to initData and which the timetable case in
        // onClick uses.
        Intent intent = new Intent();
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("specRouteId", specRouteId);
        intent.setClass(mContext, CourseDetailV3Activity.class);
        mContext.startActivity(intent);
    }

    /**
     * 接收courseId课程id
     */
    public static void start(Context mContext, String courseId, String courseType, String specRouteId,
                             String studentCode, String startLiveStatus) {
        // The full form, used when opening from a class timetable; the last two extras reach only
        // the presenter constructor.
        Intent intent = new Intent();
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("specRouteId", specRouteId);
        intent.putExtra("studentCode", studentCode);
        intent.putExtra("startLiveStatus", startLiveStatus);
        intent.setClass(mContext, CourseDetailV3Activity.class);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, hence the check; on older devices
        // the window keeps its default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //布局延伸到状态栏，状态栏字体黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The layout must be set before initView, because every findViewById below depends on it.
        setContentView(R.layout.activity_course_detail_v3);
        HelpToolsUtil.showFullScreenTitleBar(this);
        //获取课程id
        courseId = getIntent().getStringExtra("courseId");
        //获取课程类型
        courseType = getIntent().getStringExtra("courseType");
        //针对班级课表里获取线路id
        specRouteId = getIntent().getStringExtra("specRouteId");
        // Any extra the launching overload did not put comes back as null here.
        studentCode = getIntent().getStringExtra("studentCode");
        startLiveStatus = getIntent().getStringExtra("startLiveStatus");
        String videoId = getIntent().getStringExtra("videoId");
        // Order matters: initView fills the fields that initClick registers listeners on
        // (rlShowDetail, upgradeCard, llGoComment), and views, metrics and video tools all exist
        // before the presenter is created, so its getters return real views.
        initView();
        // dm is filled only here, so later width calculations use the display size at creation
        // time.
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        initClick();
        initVideoTool();
        mPresenter = new CourseMainPresenter(this, this, studentCode, startLiveStatus, videoId);
        // Starts loading the course with the three identifying values; the presenter then calls
        // back into the show* and set* methods to fill the page.
        mPresenter.initData(courseId, courseType, specRouteId);
        // Registered last, and it creates keyBoardParmasV itself; no layout pass can run on the UI
        // thread before onCreate returns.
        addOnSoftKeyBoardVisibleListener();
        LogUtil.e("---------------CourseDetailV3Activity-------------");
    }


    @Override
    protected void onResume() {
        // Resumes the current player before super.onResume(), the mirror of onPause, which pauses
        // after reading the playing state.
        native_player.getCurrentPlayer().onVideoResume(false);
        // If the video was playing when the screen paused but is not playing now, the player is
        // hidden, the cover image shown and playback rebuilt through the presenter; the flag is
        // cleared first so this happens only once per pause.
        if (isNeedRePlay&&!native_player.isInPlayingState()){
            native_player.setVisibility(View.GONE);
            isNeedRePlay = false;
            getCourseImg().setVisibility(View.VISIBLE);
            mPresenter.onInitVideoPlay();
        }
        super.onResume();
        // isPause belongs to the base class and is kept in step with the lifecycle here and in
        // onPause.
        isPause = false;
        if (mPresenter != null) {
            mPresenter.onResume();
        }
        // Runs on every resume, so returning from CourseEvaluateActivity refreshes whether the
        // evaluate bar is still shown.
        onGetCourseEvaluateFlag();


    }

    //评论标记
    private void onGetCourseEvaluateFlag() {
        // Asks the server whether the evaluation entry should still appear; on success the result
        // is stored and combined with isTabShowCourseEvaluate in the same rule as showCommentRL.
        CompanionTearchPresenter companionTearchPresenter = new CompanionTearchPresenter();
        companionTearchPresenter.onGetEvaluateDisplayFlag(courseId, courseType, new DataRequestCallBack<Boolean>() {
            @Override
            public void onSuccessful(Boolean result) {
                isNeedShowCourseEvaluate = result;
                if (isTabShowCourseEvaluate && isNeedShowCourseEvaluate) {
                    llGoCommentLayout.setVisibility(View.VISIBLE);
                } else {
                    llGoCommentLayout.setVisibility(View.GONE);
                }
            }

            // On failure nothing changes; the previous isNeedShowCourseEvaluate value and bar
            // visibility remain.
            @Override
            public void onFailed(String message) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter may already be null here if back was pressed, hence the check.
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }


    @Override
    protected void onPause() {
        // Checked before onVideoPause so the flag reflects whether video was playing when the
        // screen was left; onResume reads it.
        if (native_player.isInPlayingState()){
            isNeedRePlay = true;
        }
        native_player.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }


    /**
     * Looks up every view field; it also wires the live frames through initByjLiveView and hides
     * the player's own title and back button because the page has its own title bar and back
     * control.
     */
    private void initView() {
        im_icon = findViewById(R.id.im_icon);
        teacher_info_ll = findViewById(R.id.teacher_info_ll);
        teacher_icon = findViewById(R.id.teacher_icon);
        teacher_name_tv = findViewById(R.id.teacher_name_tv);
        rlComment = findViewById(R.id.discuss_ll);
        commentEditText= findViewById(R.id.edit_text);
        llSend = findViewById(R.id.ll_send);
        courseImg = findViewById(R.id.courseImg);
        rlShowDetail = findViewById(R.id.rl_show_detail);
        upgradeDesc = findViewById(R.id.tv_detail);
        upgradeCard = findViewById(R.id.cardView);
        vCourseDesc = findViewById(R.id.namename_dis);
        vCourseName = findViewById(R.id.namename_txt);
        // Uses an id from the live UI library's R class, not this app's.
        vTitle = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mainFrameLayout = findViewById(R.id.big_frame_layout);
        smallFrameLayout = findViewById(R.id.small_frame_layout);
        liveChatFrameLayout = findViewById(R.id.live_chat_frame_layout);
        horizontalVideoTool = findViewById(R.id.horizontal_video_tool);
        verticalVideoTool = findViewById(R.id.vertical_video_tool);
        LCameraView = findViewById(R.id.LPCameraView);
        // The camera view type is set right after lookup, before the presenter can use the view.
        LCameraView.setViewType(LPConstants.LPVideoViewType.TEXTURE_VIEW);
        LCameraViewLayout = findViewById(R.id.preview_frame_layout);
        initByjLiveView();
        mTabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        comment_ll22 = findViewById(R.id.comment_ll22);
        mCommentLL = findViewById(R.id.comment_ll);
        mCommentEdittext = findViewById(R.id.comment_edit);
        send_btn = findViewById(R.id.send_btn);
        //关闭视频工具栏
        bjy_tool_h = findViewById(R.id.bjy_tool_h);
        bjy_tool_ll_h = findViewById(R.id.bjy_tool_ll_h);
        bjy_showchat_v = findViewById(R.id.bjy_showchat_v);
        tv_valid_day = findViewById(R.id.tv_valid_day);

        llGoCommentLayout = findViewById(R.id.ll_go_comment_layout);
        llGoComment = findViewById(R.id.ll_go_comment);

        // native_player is assigned before initVideoBuilderMode runs, so getGSYVideoPlayer and
        // getDetailGSYVideoPlayer already return it at that point.
        native_player = findViewById(R.id.native_player);
        native_player.getTitleTextView().setVisibility(View.GONE);
        native_player.getBackButton().setVisibility(View.GONE);
        initVideoBuilderMode();

    }

    /**
     * Finds the playback controller views that the presenter later reads through getPlayBackTool,
     * getPlayButton, getSeekBar and setCurrentAndTotalTime.
     */
    private void initVideoTool() {
        PlayBackVideoTool = findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_bottom_container);
        vPlayStateButton = findViewById(R.id.cover_player_controller_play_state);
        vCurrTime = findViewById(R.id.cover_player_controller_view_time_current);
        vTotalTime = findViewById(R.id.cover_player_controller_view_time_total);
        vSeekBar = findViewById(R.id.cover_player_controller_seek_bar);
        vRate = findViewById(R.id.cover_player_controller_rate_container_rate);
        vSwitchScreenButton = findViewById(R.id.cover_player_controller_view_screen_switcher);
        cover_player_controller_subtitle = findViewById(R.id.cover_player_controller_subtitle);
        cover_player_controller_room_outline = findViewById(R.id.cover_player_controller_room_outline);
        cover_player_controller_frame = findViewById(R.id.cover_player_controller_frame);
        speed_ll = findViewById(R.id.speed_ll);
        mPlayControlRl = findViewById(R.id.play_control_rl);
    }

    /**
     * Routes every control on the page to the single onClick switch; the live-class frames get
     * their own listeners in initByjLiveView instead.
     */
    private void initClick() {
        rlShowDetail.setOnClickListener(this);
        upgradeCard.setOnClickListener(this);
        // $ is a lookup helper from the base class; back_ll is registered again below with the
        // same handler, and the later call replaces this one.
        $(R.id.back_ll).setOnClickListener(this);//返回键，结束
        $(R.id.bjy_tool_all_h).setOnClickListener(this);//全屏
        $(R.id.bjy_tool_h).setOnClickListener(this);//关闭与显示视频工具栏
        $(R.id.bjy_tool_hand_h).setOnClickListener(this);//举手横，竖
        $(R.id.bjy_tool_hand_v).setOnClickListener(this);//举手
        $(R.id.bjy_tool_eye_v).setOnClickListener(this);//护眼模式开关，竖
        $(R.id.bjy_tool_eye_h).setOnClickListener(this);//护眼模式开关，横
        $(R.id.bjy_show_head).setOnClickListener(this);//窗口或者音频、右上角的头
        //横竖下的公告
        $(R.id.bjy_tool_notice_v).setOnClickListener(this);
        $(R.id.bjy_tool_notice_h).setOnClickListener(this);
        //横竖下的提问
        $(R.id.bjy_tool_question_v).setOnClickListener(this);
        $(R.id.bjy_tool_question_h).setOnClickListener(this);
        //关闭与显示聊天
        $(R.id.bjy_showchat_v).setOnClickListener(this);
        //退出全屏，分享
        $(R.id.share_ll).setOnClickListener(this);
        $(R.id.bjy_exit_button).setOnClickListener(this);

        //播放速度
        $(R.id.cover_player_controller_rate_container_rate).setOnClickListener(this);
        // The six speed options map to speeds 0.5, 0.75, 1.0, 1.25, 1.5 and 2.0 in onClick, each
        // closing speed_ll afterwards.
        findViewById(R.id.cover_player_controller_rate_container_0_5).setOnClickListener(this::onClick);
        findViewById(R.id.cover_player_controller_rate_container_0_75).setOnClickListener(this::onClick);
        findViewById(R.id.cover_player_controller_rate_container_1_0).setOnClickListener(this::onClick);
        findViewById(R.id.cover_player_controller_rate_container_1_25).setOnClickListener(this::onClick);
        findViewById(R.id.cover_player_controller_rate_container_1_5).setOnClickListener(this::onClick);
        findViewById(R.id.cover_player_controller_rate_container_2_0).setOnClickListener(this::onClick);


        findViewById(R.id.back_ll).setOnClickListener(this::onClick);
        findViewById(R.id.pingjia_ll11).setOnClickListener(this);
        findViewById(R.id.download_ll).setOnClickListener(this);
        llGoComment.setOnClickListener(this);


    }

    /**
     * Posts the toast to the UI thread so the presenter can report errors from network callbacks.
     */
    @Override
    public void showError(final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(error);
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

    private void initByjLiveView() {
        // Both frames trigger the same exChangeFrame call, so tapping either one swaps big and
        // small content.
        findViewById(R.id.small_frame_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.exChangeFrame();
            }
        });
        findViewById(R.id.big_frame_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.exChangeFrame();
            }
        });
        // Returning false leaves the touch unconsumed, so the view's normal handling and its click
        // listener still run.
        findViewById(R.id.big_frame_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Holds the keyboard listener built in addOnSoftKeyBoardVisibleListener.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;


    /**
     * 显示评论区标记
     *
     * @param isShow
     */
    @Override
    public void showCommentRL(boolean isShow) {
        // The flag is written on the calling thread, while the visibility change is posted to the
        // UI thread; the bar shows only when the server flag isNeedShowCourseEvaluate also allows
        // it.
        this.isTabShowCourseEvaluate = isShow;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isTabShowCourseEvaluate && isNeedShowCourseEvaluate) {
                    llGoCommentLayout.setVisibility(View.VISIBLE);
                } else {
                    llGoCommentLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public EditText getCommentEdit() {
        // These getters return fields assigned in initView and initVideoTool; the presenter wires
        // its own listeners and text onto the returned views.
        return commentEditText;
    }

    @Override
    public LinearLayout getSendLL() {
        return llSend;
    }

    @Override
    public FragmentManager getFManager() {
        return getSupportFragmentManager();
    }


    @Override
    public void showTitleBar(boolean isShow) {
        runOnUiThread(() -> {
            // The view is looked up on each call rather than cached; the same holds for the video
            // tool bar and eye-care layer below.
            findViewById(R.id.title_bar).setVisibility(isShow ? View.VISIBLE : View.GONE);
        });

    }

    @Override
    public void showVideoToolBar(boolean isShow) {
        runOnUiThread(() -> {
            findViewById(R.id.video_tool_bar).setVisibility(isShow ? View.VISIBLE : View.GONE);
        });

    }

    @Override
    public void showEyeCare(boolean isShow) {
        runOnUiThread(() -> {
            findViewById(R.id.activity_class_eye_care_layer).setVisibility(isShow ? View.VISIBLE : View.GONE);
        });

    }

    /**
     * When shown, the head button is raised to elevation 5, above the horizontal toolbar's 4, so
     * it is not covered.
     */
    @Override
    public void showLittleIcon(boolean b) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.bjy_show_head).setVisibility(b ? View.VISIBLE : View.GONE);
                if (b){
                    findViewById(R.id.bjy_show_head).setZ(5F);
                }
            }
        });
    }

    /**
     * Always hides the horizontal toolbar, so at most one of the two toolbars is visible after
     * this call.
     */
    @Override
    public void showBjyToolVertical(boolean b) {
        runOnUiThread(() -> {
            horizontalVideoTool.setVisibility(View.GONE);
            verticalVideoTool.setVisibility(b ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void showBjyToolHorizontal(boolean b) {
        runOnUiThread(() -> {
            verticalVideoTool.setVisibility(View.GONE);
            horizontalVideoTool.setVisibility(b ? View.VISIBLE : View.GONE);
            if (horizontalVideoTool.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dm.heightPixels / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                horizontalVideoTool.setLayoutParams(lp);
                horizontalVideoTool.setZ(4f);
            }
        });
    }

    /**
     * Same as the one-argument form, except playback gets the full heightPixels width instead of
     * three quarters.
     */
    @Override
    public void showBjyToolHorizontal(boolean b,boolean isPlayBack) {
        runOnUiThread(() -> {
            verticalVideoTool.setVisibility(View.GONE);
            horizontalVideoTool.setVisibility(b ? View.VISIBLE : View.GONE);
            if (horizontalVideoTool.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dm.heightPixels / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                // For playback the first params object is discarded and replaced before the
                // alignment rules are added, so the rules apply to the one actually used.
                if (isPlayBack)lp=new RelativeLayout.LayoutParams(dm.heightPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                horizontalVideoTool.setLayoutParams(lp);
                horizontalVideoTool.setZ(4f);
            }
        });
    }

    @Override
    public DragAbleFrameLayout getMainLayout() {
        return mainFrameLayout;
    }

    @Override
    public DragAbleFrameLayout getSmallLayout() {
        return smallFrameLayout;
    }

    @Override
    public FrameLayout getLiveChatLayout() {
        return liveChatFrameLayout;
    }


    @Override
    public LPCameraView getLCameraView() {
        return LCameraView;
    }

    @Override
    public RelativeLayout getLCameraLayout() {
        return LCameraViewLayout;
    }

    /**
     * Normally returns the metrics filled in onCreate; the fallback object created here is not
     * filled from the display.
     */
    @Override
    public DisplayMetrics getMetric() {
        if (dm == null) {
            dm = new DisplayMetrics();
        }
        return dm;

    }

    @Override
    public void switchLandscape(boolean b) {
        // Fixes the orientation to landscape or portrait rather than following the sensor;
        // onConfigurationChanged then updates the presenter and the fullscreen flag.
        setRequestedOrientation(b ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public ImageView getPlayButton() {
        // The ternary returns the field either way, which is null until initVideoTool has run.
        return vPlayStateButton != null ? vPlayStateButton : null;
    }

    @Override
    public ImageView getSwitchScreenButton() {
        return vSwitchScreenButton != null ? vSwitchScreenButton : null;
    }

    @Override
    public SeekBar getSeekBar() {
        return vSeekBar != null ? vSeekBar : null;
    }

    /**
     * Both strings arrive already formatted; they are set together on the UI thread.
     */
    @Override
    public void setCurrentAndTotalTime(String curtime, String totalTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vCurrTime.setText(curtime);
                vTotalTime.setText(totalTime);
            }
        });
    }

    @Override
    public LinearLayout getPlayBackTool() {
        return PlayBackVideoTool;
    }

    /**
     * Shows the current speed label on the rate button.
     */
    @Override
    public void setRateTxt(String rate) {
        runOnUiThread(() -> {
            vRate.setText(rate);
        });
    }

    @Override
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public ViewPager2 getViewPager2() {
        return viewPager;
    }

    /**
     * Shows or hides the comment input row on the UI thread.
     */
    @Override
    public void showCommentLL(boolean isShow) {
        runOnUiThread(() -> {
            mCommentLL.setVisibility(isShow ? View.VISIBLE : View.GONE);
        });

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
    public TextView getTitleView() {
        return vTitle;
    }

    @Override
    public TextView getCourseName() {
        return vCourseName;
    }

    @Override
    public TextView getCourseDesc() {
        return vCourseDesc;
    }



    @Override
    public CardView getUpgradeCard() {
        return upgradeCard;
    }

    @Override
    public TextView getUpgradeDesc() {
        return upgradeDesc;
    }

    @Override
    public RelativeLayout getRlShowDetail() {
        return rlShowDetail;
    }

    /**
     * isShow is not read: this call only ever closes the speed panel when it is open; opening
     * happens only through the rate button in onClick.
     */
    @Override
    public void showRateControl(boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (speed_ll.getVisibility() == View.VISIBLE) {
                    speed_ll.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Toggles the play controls; unlike most view methods here it does not post to the UI thread,
     * so callers must already be on it.
     */
    @Override
    public void ShowAndDismissControl() {
        if (mPlayControlRl.getVisibility() == View.VISIBLE) {
            mPlayControlRl.setVisibility(View.GONE);
        } else {
            mPlayControlRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a bottom dialog listing upgrade services, with single selection among the checkbox
     * items; confirming opens the course guide for the chosen course and finishes this screen.
     */
    @Override
    public void showUpgrade(List<UpgradeTitle> mUpgradeTitleList, List<UpgradeContent> mContentList, List<UpgradeServiceBean> mUpgradeServiceList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog builder = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_service, null);
                RecyclerView content_recyclerView = view.findViewById(R.id.content_recyclerView);
                // The grid has one more column than there are content entries, e.g. three entries
                // give a span count of 4.
                content_recyclerView.setLayoutManager(new GridLayoutManager(mContext, mContentList.size() + 1));
                UpgradeServiceAdapter mUpgradeServiceAdapter = new UpgradeServiceAdapter(mContext);
                mUpgradeServiceAdapter.setData(mUpgradeServiceList);
                content_recyclerView.setAdapter(mUpgradeServiceAdapter);
                // Holds the selected course's type and id; it starts empty, so confirming before
                // any selection finds null fields and does nothing.
                UpgradeServiceBean checkBean = new UpgradeServiceBean();
                mUpgradeServiceAdapter.setOnClickListener(new UpgradeServiceAdapter.ClickListener() {
                    @Override
                    public void onClick(UpgradeServiceBean upgradeServiceBean) {
                        // Only checkbox items take part in selection; taps on other items are
                        // ignored.
                        if (upgradeServiceBean.isCheckBox()) {
                            // Items whose isDefault is null, "3" or "1" cannot be selected, so a
                            // tap on them changes nothing.
                            if (upgradeServiceBean.getIsDefault() == null || upgradeServiceBean.getIsDefault().equals("3") || upgradeServiceBean.getIsDefault().equals("1")) {

                            } else {
                                // Clears every checked box before checking the tapped one, which
                                // keeps at most one item selected.
                                for (UpgradeServiceBean upgradeServiceBean1 : mUpgradeServiceList) {
                                    if (upgradeServiceBean1.isCheckBox()) {
                                        upgradeServiceBean1.setCheck(false);
                                    }
                                }
                                upgradeServiceBean.setCheck(true);
                                checkBean.setCourseType(upgradeServiceBean.getCourseType());
                                checkBean.setCourseId(upgradeServiceBean.getCourseId());
                                // Refreshes the whole list so the previous item's check mark
                                // disappears.
                                mUpgradeServiceAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
                builder.setContentView(view);
                //////////一下设置可设可不设，主要针对实际需求
                Window window = builder.getWindow();
                window.setGravity(Gravity.BOTTOM);//可以自己调节各种位置

                //由于dialog自带边距，去除后铺满屏幕
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;//宽度
                window.setAttributes(lp);
                // A transparent window background lets the layout's own background shape show.
                builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                builder.show();
                view.findViewById(R.id.goUpdate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkBean != null) {
                            String courseType = checkBean.getCourseType();
                            String courseId = checkBean.getCourseId();
                            // Both values are needed; if either is missing the tap does nothing
                            // and the dialog stays open.
                            if (courseType != null && courseId != null) {
                                NewCourseGuideActivity.start(mContext, courseId, courseType);
                                finish();
                            }
                        }
                    }
                });
                view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public ImageView getCourseImg() {
        return courseImg;
    }

    @Override
    public ImageView getShowChatImg() {
        return bjy_showchat_v;
    }

    /**
     * Opens a bottom dialog with the locked schedule entries, price and course names; purchase
     * closes it and hands the order to the presenter.
     */
    @Override
    public void showUnlock(List<ScheduleCardBean.dataList> mDataLists, String mPrice, String mSubCourseName, String mCourseName, String specRouteId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog builder = new Dialog(mContext);
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_unlock_service, null);
                RecyclerView content_recyclerView = view.findViewById(R.id.content_recyclerView);
                content_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                UnlockCourseAdapter mUnlockCourseAdapter = new UnlockCourseAdapter(mContext);
                mUnlockCourseAdapter.setData(mDataLists);
                content_recyclerView.setAdapter(mUnlockCourseAdapter);
                // The adapter receives the RecyclerView itself along with two numeric arguments.
                mUnlockCourseAdapter.notifyWithLimitItemNumb(4, 77, content_recyclerView);
                TextView price = view.findViewById(R.id.price);
                TextView subCourseName = view.findViewById(R.id.subCourseName);
                TextView courseName = view.findViewById(R.id.courseName);
                price.setText(mPrice);
                subCourseName.setText(mSubCourseName);
                courseName.setText(mCourseName);

                builder.setContentView(view);
                //////////一下设置可设可不设，主要针对实际需求
                Window window = builder.getWindow();
                window.setGravity(Gravity.BOTTOM);//可以自己调节各种位置

                //由于dialog自带边距，去除后铺满屏幕
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;//宽度
                window.setAttributes(lp);
                builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                builder.show();
                view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                view.findViewById(R.id.purchase_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        // specRouteId here is the method parameter, which hides the field of the
                        // same name, so the route passed in by the presenter is the one ordered.
                        mPresenter.insertShopping(mPrice, specRouteId, mCourseName);
                    }
                });

            }
        });
    }

    /**
     * Fills the teacher header and validity text from the course details on the UI thread, and
     * starts the course chat-group lookup each time course data arrives.
     */
    @Override
    public void setCourseBean(NewCourseBean.CurrDetailsInfo mCurrDetailsInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null uploader name hides the whole teacher block; otherwise the avatar is
                // loaded circle-cropped, with the default user icon used both while loading and on
                // error.
                if (mCurrDetailsInfo.getUploadName() != null) {
                    teacher_info_ll.setVisibility(View.VISIBLE);
                    Glide.with(mContext).asBitmap().load(mCurrDetailsInfo.getUploadImage()).placeholder(R.drawable.icon_no_user).error(R.drawable.icon_no_user).circleCrop().into(teacher_icon);
                    teacher_name_tv.setText(mCurrDetailsInfo.getUploadName());
                } else {
                    teacher_info_ll.setVisibility(View.GONE);
                }
                onGetGroupByCourse();
                LogUtil.e("课程信息：" + new Gson().toJson(mCurrDetailsInfo));
                LogUtil.e("课程信息 = CourseGroupChatFlag："+mCurrDetailsInfo.getCourseGroupChatFlag());
                // longTime picks the text: 0 gives "有效期至" plus validDay, 1 gives "永久有效", 2 gives
                // "有效期" plus validDay, and any other value clears the text.
                if (mCurrDetailsInfo.getLongTime() == 0) {
                    tv_valid_day.setText("有效期至" + mCurrDetailsInfo.getValidDay());
                } else if (mCurrDetailsInfo.getLongTime() == 1) {
                    tv_valid_day.setText("永久有效");
                } else if (mCurrDetailsInfo.getLongTime() == 2) {
                    tv_valid_day.setText("有效期" + mCurrDetailsInfo.getValidDay());
                } else {
                    tv_valid_day.setText("");
                }


            }
        });
    }


    //获取课程群
    private void onGetGroupByCourse() {
        // A new CompanionTearchPresenter is created per request; on success the list is stored and
        // the chat icon refreshed, and on failure the server message is shown as a long centered
        // toast.
        CompanionTearchPresenter companionTearchPresenter = new CompanionTearchPresenter();
        companionTearchPresenter.onGetGroupInfoByCourseAndMemberId(courseId, courseType, new DataRequestCallBack<List<GroupByCourseAndMenberResultBean>>() {
            @Override
            public void onSuccessful(List<GroupByCourseAndMenberResultBean> result) {
                mCourseGroupList = result;
                onShowChatIcon();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(CourseDetailV3Activity.this, message);
            }
        });
    }


    //下层课程 显示聊天群
    private void onShowChatIcon() {
        // A null or empty list hides the icon; otherwise the click listener is set again on each
        // call, replacing the previous one.
        if (mCourseGroupList != null && mCourseGroupList.size() > 0) {
            im_icon.setVisibility(View.VISIBLE);
            im_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onShowCourseGroup();
                }
            });
        } else {
            im_icon.setVisibility(View.GONE);
        }

    }

    //显示课程群
    private void onShowCourseGroup() {
        // The dialog receives the groups as JSON under "GroupInfoList"; the clicked position is
        // looked up in mCourseGroupList, so both must list groups in the same order.
        CourseGroupDialogFragment courseGroupDialogFragment = new CourseGroupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("GroupInfoList", new Gson().toJson(mCourseGroupList));
        courseGroupDialogFragment.setArguments(bundle);
        courseGroupDialogFragment.setOnItemClickListener(new CourseGroupDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent2 = new Intent(CourseDetailV3Activity.this, ChatActivity.class);
                // Builds a group conversation for the chosen group's id (third argument 0) and
                // opens the chat screen with it.
                Conversation conversation = new Conversation(Conversation.ConversationType.Group, mCourseGroupList.get(position).getGroupId(), 0);
                intent2.putExtra("conversation", conversation);
                startActivity(intent2);
            }
        });
        courseGroupDialogFragment.show(getSupportFragmentManager(), "CourseGroupDialog");
    }

    @Override
    public CustomGSYVideoPlayer getDetailGSYVideoPlayer() {
        return native_player;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape tells the presenter and sets FLAG_FULLSCREEN to hide the status bar; any other
        // orientation clears the flag and reports portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mPresenter != null) {
                mPresenter.isLandscapeMode(true);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (mPresenter != null) {
                mPresenter.isLandscapeMode(false);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return native_player;
    }

    /**
     * Builds a new option set on each call with an empty ImageView as thumbnail, a single-space
     * title, touch gestures on, automatic rotation and landscape lock off, no fullscreen
     * animation, lock in fullscreen on, and seek ratio 1.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView imageView = new ImageView(this);
        videoOptionBuilder = new GSYVideoOptionBuilder();
        videoOptionBuilder.setThumbImageView(imageView)
                .setCacheWithPlay(false)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1F);

        return videoOptionBuilder;
    }

    @Override
    public void clickForFullScreen() {
        // Enters the player's own fullscreen UI through the same native_player instance.
        getDetailGSYVideoPlayer().enterFullScreenUI();
    }


    /**
     * Single handler for the controls registered in initClick; most cases forward to the
     * presenter, while a few only toggle views here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                // Destroys the presenter before finishing and nulls it, so onDestroy does not
                // destroy it a second time.
                if (mPresenter != null) {
                    mPresenter.destroy();
                    mPresenter = null;
                }
                finish();
                break;
            case R.id.download_ll:
                // Opens the download list for this course, with an empty string as the first
                // argument.
                DownLoadListActivity.start(mContext, "", courseId, courseType);
                break;
            case R.id.bjy_tool_h:
                // Toggles the horizontal toolbar row and swaps the toggle button's background to
                // match the new state.
                if (bjy_tool_ll_h.getVisibility() == View.VISIBLE) {
                    bjy_tool_ll_h.setVisibility(View.GONE);
                    bjy_tool_h.setBackgroundResource(R.drawable.bjy_tool_close);
                } else {
                    bjy_tool_ll_h.setVisibility(View.VISIBLE);
                    bjy_tool_h.setBackgroundResource(R.drawable.bjy_video_tool);
                }
                break;
            case R.id.bjy_exit_button:
            case R.id.share_ll:
                // Both the exit and share buttons just force portrait orientation.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.pingjia_ll11:
                //评价弹窗
                DialogUtils.getInstance().evaluateDialog(this, courseId, courseType, "");
                break;
            case R.id.cardView:
                //升班服务
                mPresenter.showUpgrade();
                break;
            case R.id.bjy_show_head:
                //小窗口
                mPresenter.bjyShowLittleView();
                break;
            case R.id.bjy_tool_all_h:
                //全屏
                mPresenter.bjyALLbig();
                break;
            case R.id.bjy_tool_hand_h:
            case R.id.bjy_tool_hand_v:
                //举手上麦
                mPresenter.bjyHandClick();
                break;
            case R.id.bjy_tool_eye_h:
            case R.id.bjy_tool_eye_v:
                //护眼模式
                mPresenter.bjyEyeCare();
                break;
            case R.id.bjy_tool_notice_v:
            case R.id.bjy_tool_notice_h:
                //公告
                mPresenter.getNotice();
                break;
            case R.id.bjy_tool_question_h:
            case R.id.bjy_tool_question_v:
                //提问
                mPresenter.bjyQuestion();
                break;
            case R.id.bjy_showchat_v:
                mPresenter.showChat();
                //聊天窗口关闭显示
                break;
            case R.id.cover_player_controller_rate_container_rate:
                //速度
                if (speed_ll.getVisibility() == View.VISIBLE) {
                    speed_ll.setVisibility(View.GONE);
                } else {
                    speed_ll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_show_detail:
                NewCourseGuideActivity.start(mContext, courseId, courseType);
                break;

            // Reached only if a view with this id gets this activity as its listener; initClick
            // does not register one.
            case R.id.rl_show_timetable:
                ScheduleCardActivity.start(this,specRouteId);
                break;
            case R.id.cover_player_controller_rate_container_0_5:
                // Each speed option sets its speed on the presenter and then closes the speed
                // panel.
                mPresenter.setSpeed(0.5F);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.cover_player_controller_rate_container_0_75:
                mPresenter.setSpeed(0.75F);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.cover_player_controller_rate_container_1_0:
                mPresenter.setSpeed(1F);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.cover_player_controller_rate_container_1_25:
                mPresenter.setSpeed(1.25F);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.cover_player_controller_rate_container_1_5:
                mPresenter.setSpeed(1.5F);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.cover_player_controller_rate_container_2_0:
                mPresenter.setSpeed(2F);
                speed_ll.setVisibility(View.GONE);
                break;

            // Opens the evaluation screen; onResume then re-reads the evaluation flag when the
            // user comes back.
            case R.id.ll_go_comment:
                //跳转评价界面
                CourseEvaluateActivity.start(this, courseId, courseType);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isPlay and orientationUtils come from the base class; the player is released only when
        // isPlay is set.
        if (isPlay) {
            native_player.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Still needed because the presenter is non-null here only if neither back path destroyed
        // it.
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Outside fullscreen and landscape, back releases the presenter, finishes with a slide-out
        // animation and consumes the key; otherwise the key goes on to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && !GSYVideoManager.isFullState(this)
                && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (mPresenter != null) {
                mPresenter.destroy();
                mPresenter = null;
            }
            finish();
            // Set right after finish so the closing screen uses the slide transition instead of
            // the default.
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听软键盘弹出事件
     *
     */
    public void addOnSoftKeyBoardVisibleListener() {
        // A layout pass counts the keyboard as open when the visible frame is under 80% of the
        // decor view's height, and then gives comment_ll22 a bottom margin that lifts it above the
        // keyboard.
        final View decorView = getWindow().getDecorView();// activity的根视图
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // 计算出可视区域高度
                int visibleHeight = rect.bottom - rect.top;
                // 获得屏幕的高度
                int screenHeight = decorView.getHeight();
                // 判断键盘是否展示
                boolean isKeyBoardDisplay = (double) visibleHeight / screenHeight < 0.8;

                // Example: decor height 2340 and visible height 1400 give 1400 / 2340 ≈ 0.60 <
                // 0.8, so the keyboard counts as open and the margin is 2340 − 1400 − 75 = 865.
                if (isKeyBoardDisplay) {
                    int keyboardHeight = screenHeight - visibleHeight -75;
                    Log.i("keyboardHeight==1213==",keyboardHeight+"");
                    // Both branches constrain the bar's bottom to main_parent_ll and reuse the
                    // same params object, so only the margin differs between keyboard open
                    // (lifted) and closed (0).
                    keyBoardParmasV.bottomToBottom =findViewById(R.id.main_parent_ll).getId();
                    keyBoardParmasV.setMargins(0, 0, 0, keyboardHeight);
                    comment_ll22.setLayoutParams(keyBoardParmasV);
                } else {
                    keyBoardParmasV.bottomToBottom =findViewById(R.id.main_parent_ll).getId();
                    keyBoardParmasV.setMargins(0, 0, 0, 0);
                    comment_ll22.setLayoutParams(keyBoardParmasV);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Created after the listener is registered, which works because global layout callbacks
        // run later on the UI thread, after this method returns.
        keyBoardParmasV = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onBackPressed() {

        //先返回正常状态
        if (orientationUtils != null){
            // First asks the base class's orientation helper to return to portrait video, and then
            // lets GSY leave window fullscreen; back is consumed only if GSY did so.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Reached when the player was not in window fullscreen, so default back handling finishes
        // the activity.
        super.onBackPressed();
    }

    /**
     * The interface members from here down serve other course screens; this page returns null, "",
     * false or true, or does nothing, so callers receive no view from them.
     */
    @Override
    public LinearLayout getCloseLL() {
        return null;
    }

    @Override
    public ImageView getCollectImg() {
        return null;
    }

    @Override
    public LinearLayout getCollectLL() {
        return null;
    }

    /**
     * Reports true to whatever reads the interface's rotation setting.
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public FragmentManager getFragManager() {
        return null;
    }

    @Override
    public RelativeLayout getGuideDescribeRl() {
        return null;
    }

    @Override
    public RecyclerView getGuideDescribeRv() {
        return null;
    }

    @Override
    public TextView getGuidePurchase() {
        return null;
    }

    @Override
    public TextView getInviteBtn() {
        return null;
    }

    @Override
    public TextView getNewPrice() {
        return null;
    }

    @Override
    public TextView getOldPrice() {
        return null;
    }

    @Override
    public ImageView getPlayBackground() {
        return null;
    }

    @Override
    public ImageView getPlayImg() {
        return null;
    }

    @Override
    public TextView getProductName() {
        return null;
    }

    @Override
    public TextView getPurchaseBtn() {
        return null;
    }

    /**
     * The remaining setters and callbacks below are empty, so data sent through them has no effect
     * on this page.
     */
    @Override
    public void refreshTrial(CourseLessonEntity courseLessonEntity) {

    }

    @Override
    public void setCourseBean(CombCourseRsp combCourseRsp) {

    }

    /**
     * Always an empty string; this page supplies no share link id.
     */
    @Override
    public String getShareLinkId() {
        return "";
    }

    @Override
    public void startDetailActivity(String courseId, String courseType, String largeClassId) {

    }

    @Override
    public FrameLayout getTrailView() {
        return null;
    }

    @Override
    public AutofitHeightViewPager getViewPager() {
        return null;
    }

    /**
     * Always false for this screen.
     */
    @Override
    public boolean isNewStart() {
        return false;
    }


    @Override
    public void setSelectRoute(RouteInfoList routeInfoList) {

    }

    @Override
    public void setCourseBean(CollectionCourseBean collectionCourseBean) {

    }

    @Override
    public void setCourseBean(CourseDescribeBean bean) {

    }

    @Override
    public void setCourseBean(CourseGuideBean mBean) {

    }



}
