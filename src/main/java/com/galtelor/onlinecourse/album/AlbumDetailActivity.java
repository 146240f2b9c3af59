/*
 * Screen for one album: it reads a course id from the launching intent, finds its views and hands
 * them to an AlbumDetailPresenter, which loads the data and drives playback through the
 * IAlbumDetailView methods implemented here. The presenter reaches back through getters that
 * return views found once in initView and initVideoTool. It also calls show methods that post
 * visibility changes with runOnUiThread, so they work from any thread. A share panel shows either
 * an image of imgCode or link options, chosen by isShareCode before it opens. Leaving by the back
 * control or the back key destroys the presenter and clears the field, and onPause pauses it.
 */
package com.galtelor.onlinecourse.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.presenter.impl.BaseCourseDetailPresenter;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;

import lombok.NonNull;

public class AlbumDetailActivity extends BaseActivity implements IAlbumDetailView , View.OnClickListener {

    private LPCameraView LCameraView;
    /**
     * Set in onCreate to an AlbumDetailPresenter and reset to null once destroyed on leaving,
     * which is why the pause and back paths check it first.
     */
    private BaseCourseDetailPresenter mPresenter;
    private ConstraintLayout horizontalVideoTool, verticalVideoTool;
    private FrameLayout liveChatFrameLayout;
    private RelativeLayout LCameraViewLayout;
    private DragAbleFrameLayout mainFrameLayout, smallFrameLayout;

    /**
     * Filled from the default display in onCreate after initView; showBjyToolHorizontal sizes the
     * horizontal tool bar from its heightPixels, and getMetric hands it to the presenter.
     */
    private DisplayMetrics dm;
    private LinearLayout PlayBackVideoTool;
    private ImageView vPlayStateButton, vSwitchScreenButton; //回放的播放按钮，切换横竖屏按钮
    private TextView vCurrTime;  //当前已播放时长
    private TextView vTotalTime; //总时长
    private SeekBar vSeekBar;  //进度条
    private ImageView courseImg;
    private TextView vRate, cover_player_controller_subtitle,
            cover_player_controller_room_outline, cover_player_controller_frame;   //vRate：切换播放速度按钮
    private LinearLayout speed_ll; //选择播放速度的线性布局
    private String courseId;
    private LinearLayout mPlayControlRl;  //播放器控制部分布局
    private ViewPager2 viewPager;
    private TabLayout mTabLayout;
    private ImageView imgCode;
    private LinearLayout share_weixin;
    private LinearLayout share_weixinquan;
    private LinearLayout share_qq;
    private LinearLayout share_link;
    private RelativeLayout share_preview_ll;
    /**
     * Share panel mode: true after an LL_JoinChat click shows the imgCode picture, false from
     * showShareView shows the link options; it keeps its last value until one of those two sets it
     * again.
     */
    private boolean isShareCode = false;

    /**
     * Passes the course id under the "courseId" extra, which onCreate reads back.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent();
        intent.setClass(context, AlbumDetailActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts without the saved state: the presenter builds the pages anew once the album has
        // loaded, and a page brought back by the system would lack what its constructor was given.
        super.onCreate(null);
        // The light status bar flag exists from API 23, hence the check; the layout flag lets
        // content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_album_detail);
        HelpToolsUtil.showFullScreenTitleBar(this);
        courseId = getIntent().getStringExtra("courseId");
        // Must follow setContentView, since it looks views up in that layout; it also wires the
        // share panel, which initShareLL hides at once.
        initView();

        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Finds the playback views before the presenter is made and given data, so getPlayButton,
        // getSeekBar and the like return views rather than null.
        initVideoTool();
        mPresenter = new AlbumDetailPresenter(this, this);
        // The same course id and "13" are passed to getShareH5Url when sharing.
        mPresenter.initData(courseId, "13", "");
        LogUtil.e("---------------AlbumDetailActivity-------------");
    }

    private void initView() {
        imgCode = findViewById(R.id.img_code);
        share_preview_ll = findViewById(R.id.share_preview_ll);
        mTabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        // Saves no list of pages either, since onCreate brings none back to match it.
        viewPager.setSaveEnabled(false);
        courseImg = findViewById(R.id.courseImg);
        mainFrameLayout = findViewById(R.id.big_frame_layout);
        smallFrameLayout = findViewById(R.id.small_frame_layout);
        liveChatFrameLayout = findViewById(R.id.live_chat_frame_layout);
        horizontalVideoTool = findViewById(R.id.horizontal_video_tool);
        verticalVideoTool = findViewById(R.id.vertical_video_tool);
        LCameraView = findViewById(R.id.LPCameraView);
        LCameraView.setViewType(LPConstants.LPVideoViewType.TEXTURE_VIEW);
        LCameraViewLayout = findViewById(R.id.preview_frame_layout);
        initByjLiveView();
        initShareLL();
        setShareListener();
        // Destroys the presenter and nulls the field before finishing, so onPause, which runs as
        // the activity finishes, skips it rather than pausing a destroyed presenter.
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.destroy();
                    mPresenter = null;
                }
                finish();
            }
        });
    }

    /**
     * Shows or hides the share overlay on the UI thread, first pausing playback, on hide as well
     * as show. The null check matters because initShareLL calls this during onCreate, before the
     * presenter exists.
     */
    public void showShareLL(boolean share) {
        runOnUiThread(() -> {
            if (mPresenter != null) {
                mPresenter.onPause();
            }
            // Code mode shows the imgCode picture and hides copy-link and share_weixinquan,
            // leaving share_weixin and share_qq.
            if (isShareCode) {
                imgCode.setVisibility(View.VISIBLE);
                share_link.setVisibility(View.GONE);
                share_weixinquan.setVisibility(View.GONE);
            } else {
                imgCode.setVisibility(View.GONE);
                share_link.setVisibility(View.VISIBLE);
                share_weixinquan.setVisibility(View.VISIBLE);
            }
            if (share) {
                share_preview_ll.setVisibility(View.VISIBLE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            } else {
                share_preview_ll.setVisibility(View.GONE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            }
        });
    }

    /**
     * Finds the share items and hides the panel; tapping the dimmed backdrop or share_close hides
     * it again. setShareListener reads these fields, so it has to run after this.
     */
    private void initShareLL() {
        share_preview_ll = findViewById(R.id.share_preview_ll);
        share_weixin = (LinearLayout) findViewById(R.id.share_weixin);
        share_weixinquan = (LinearLayout) findViewById(R.id.share_weixinquan);
        share_qq = (LinearLayout) findViewById(R.id.share_qq);
        share_link = (LinearLayout) findViewById(R.id.share_link);
        showShareLL(false);
        share_preview_ll.setOnClickListener(view -> {
            showShareLL(false);
        });
        findViewById(R.id.share_close).setOnClickListener(view -> {
            showShareLL(false);
        });
    }

    /**
     * Each handler shares and then calls showShareLL(true), leaving the panel open. In code mode
     * share_weixin and share_qq send a bitmap captured from imgCode and count no share; otherwise
     * they send the share URL and call addOneShare. share_weixinquan and share_link, hidden in
     * code mode, call addOneShare every time.
     */
    private void setShareListener() {
        share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShareCode) {
                    WeixinUtil.getInstance(mContext).shareImag(CaptureViewTools.getViewBp(imgCode), 0);
                } else {
                    WeixinUtil.getInstance(mContext).shareUrl("您的好友邀您一起听课", "共同上岸", NetFunctionIdUtil.getShareH5Url(courseId, "13"), 0);
                    mPresenter.addOneShare();
                }
                showShareLL(true);
            }
        });

        share_weixinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addOneShare();
                WeixinUtil.getInstance(mContext).shareUrl(NetFunctionIdUtil.getShareH5Url(courseId, "13"), 1);
                showShareLL(true);
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShareCode) {
                    FileUtil.shareImageToQQ(CaptureViewTools.getViewBp(imgCode), mContext);
                } else {
                    mPresenter.addOneShare();
                    QQUtil.getInstance((Activity) mContext).share(mPresenter.getCourseName(), NetFunctionIdUtil.getShareH5Url(courseId, "13"), 0);
                }
                showShareLL(true);
            }
        });
        share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addOneShare();
                // The android.text ClipboardManager takes the URL string directly through setText,
                // and a toast confirms the copy.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(NetFunctionIdUtil.getShareH5Url(courseId, "13"));
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                showShareLL(true);
            }
        });
    }



    /**
     * Landscape hides the tabs, pager, title bar and LL_JoinChat and makes the window fullscreen,
     * leaving the screen to the video; portrait restores them. The presenter is told the mode
     * before the views change. Orientation requests come from switchLandscape.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mPresenter.isLandscapeMode(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            findViewById(R.id.tabs).setVisibility(View.GONE);
            findViewById(R.id.view_pager).setVisibility(View.GONE);
            findViewById(R.id.title_bar).setVisibility(View.GONE);
            findViewById(R.id.LL_JoinChat).setVisibility(View.GONE);
        } else {
            mPresenter.isLandscapeMode(false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            findViewById(R.id.tabs).setVisibility(View.VISIBLE);
            findViewById(R.id.view_pager).setVisibility(View.VISIBLE);
            findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.LL_JoinChat).setVisibility(View.VISIBLE);
        }

    }

    /**
     * This screen has no comment input, send button, chat image, course text views or detail
     * layouts, so these getters return null and showCommentLL does nothing; the presenter has to
     * check what they return before use.
     */
    @Override
    public EditText getCommentEdittext() {
        return null;
    }

    @Override
    public void showCommentLL(boolean show) {

    }

    @Override
    public TextView getCourseDesc() {
        return null;
    }

    @Override
    public TextView getCourseName() {
        return null;
    }

    @Override
    public TextView getProductName() {
        return null;
    }

    @Override
    public RelativeLayout getRlShowDetail() {
        return null;
    }

    @Override
    public RelativeLayout getRlShowTimeTable() {
        return null;
    }

    @Override
    public TextView getSendButton() {
        return null;
    }

    @Override
    public ImageView getShowChatImg() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }


    /**
     * Shared click handler for the join-chat entry and the speed controls. LL_JoinChat opens the
     * share panel in code mode, and the rate label toggles the speed list. Each speed item sets
     * its rate and closes the list: quick 2f, fast 1.5f, normal 1.25f, medium 1f, slow 0.75f,
     * slowly 0.5f.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LL_JoinChat:
                isShareCode = true;
                showShareLL(true);
                break;
            case R.id.activity_class_control_rate:
                if (speed_ll.getVisibility() == View.VISIBLE) {
                    speed_ll.setVisibility(View.GONE);
                } else {
                    speed_ll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.activity_class_control_rate_quick:
                mPresenter.setSpeed(2f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.activity_class_control_rate_fast:
                mPresenter.setSpeed(1.5f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.activity_class_control_rate_normal:
                mPresenter.setSpeed(1.25f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.activity_class_control_rate_medium:
                mPresenter.setSpeed(1f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.activity_class_control_rate_slow:
                mPresenter.setSpeed(0.75f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.activity_class_control_rate_slowly:
                mPresenter.setSpeed(0.5f);
                speed_ll.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * A tap on either the big or the small frame asks the presenter to swap their content. The big
     * frame's touch listener returns false, so the tap still reaches its click listener.
     * bjy_show_head asks the presenter to show the little view.
     */
    private void initByjLiveView() {
        findViewById(R.id.small_frame_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println(123123);
                mPresenter.exChangeFrame();
            }
        });
        findViewById(R.id.big_frame_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println(123123);
                mPresenter.exChangeFrame();
            }
        });
        findViewById(R.id.big_frame_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        $(R.id.bjy_show_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.bjyShowLittleView();
            }
        });
    }

    /**
     * The bottom container id comes from the library's R class and the rest from the app's. The
     * rate label and all six speed items send their clicks to this activity's onClick.
     */
    private void initVideoTool() {
        PlayBackVideoTool = findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_bottom_container);
        vPlayStateButton = findViewById(R.id.cover_player_controller_image_view_play_state);
        vCurrTime = findViewById(R.id.cover_player_controller_text_view_time_current);
        vTotalTime = findViewById(R.id.cover_player_controller_text_view_time_total);
        vSeekBar = findViewById(R.id.cover_player_controller_seek_bar);
        vRate = findViewById(R.id.activity_class_control_rate);
        vSwitchScreenButton = findViewById(R.id.cover_player_controller_image_view_switch_screen);
        cover_player_controller_subtitle = findViewById(R.id.cover_player_controller_subtitle);
        cover_player_controller_room_outline = findViewById(R.id.cover_player_controller_room_outline);
        cover_player_controller_frame = findViewById(R.id.cover_player_controller_frame);
        speed_ll = findViewById(R.id.speed_ll);
        mPlayControlRl = findViewById(R.id.rl_player_parent);

        $(R.id.activity_class_control_rate).setOnClickListener(this);
        findViewById(R.id.activity_class_control_rate_quick).setOnClickListener(this::onClick);
        findViewById(R.id.activity_class_control_rate_fast).setOnClickListener(this::onClick);
        findViewById(R.id.activity_class_control_rate_normal).setOnClickListener(this::onClick);
        findViewById(R.id.activity_class_control_rate_medium).setOnClickListener(this::onClick);
        findViewById(R.id.activity_class_control_rate_slow).setOnClickListener(this::onClick);
        findViewById(R.id.activity_class_control_rate_slowly).setOnClickListener(this::onClick);
    }


    @Override
    public void showError(String errMsg) {
        showToast(errMsg);
    }

    /**
     * Overridden so the activity meets IAlbumDetailView's getLifecycle; it returns the activity's
     * own lifecycle.
     */
    @Override
    public Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

    @Override
    public FragmentManager getFManager() {
        return getSupportFragmentManager();
    }


    /**
     * Like the other show methods below, it posts to the UI thread and switches between VISIBLE
     * and GONE, so a hidden view takes no layout space.
     */
    @Override
    public void showTitleBar(boolean show) {
        runOnUiThread(() -> {
            findViewById(R.id.title_bar).setVisibility(show ? View.VISIBLE : View.GONE);
        });

    }

    @Override
    public void showVideoToolBar(boolean show) {
        runOnUiThread(() -> {
            findViewById(R.id.video_tool_bar).setVisibility(show ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void showEyeCare(boolean showEyeCare) {
        runOnUiThread(() -> {
            findViewById(R.id.activity_class_eye_care_layer).setVisibility(showEyeCare ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void showLittleIcon(boolean state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A Z of 5 puts the icon above siblings at lower Z, such as the horizontal tool
                // bar at 4.
                findViewById(R.id.bjy_show_head).setVisibility(state ? View.VISIBLE : View.GONE);
                if (state) {
                    findViewById(R.id.bjy_show_head).setZ(5);
                }
            }
        });
    }

    /**
     * The two tool bars are exclusive: each show method hides the other one first.
     */
    @Override
    public void showBjyToolVertical(boolean show) {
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
                // Width is three quarters of the height captured in onCreate, divided first in
                // integers: 1080 gives 1080 / 4 = 270, times 3 = 810 px. The -2 is WRAP_CONTENT
                // for the height.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dm.heightPixels / 4 * 3, -2);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                horizontalVideoTool.setLayoutParams(layoutParams);
                horizontalVideoTool.setZ(4);
            }
        });
    }

    @Override
    public void showBjyToolHorizontal(boolean show, boolean fullscreen) {
        runOnUiThread(() -> {
            verticalVideoTool.setVisibility(View.GONE);
            horizontalVideoTool.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dm.heightPixels / 4 * 3, -2);
                if (fullscreen) {
                    layoutParams = new RelativeLayout.LayoutParams(dm.heightPixels, -2);
                }
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                horizontalVideoTool.setLayoutParams(layoutParams);
                horizontalVideoTool.setZ(4);
            }
        });
    }

    /**
     * These hand the presenter the frames and camera view that hold video, chat and preview; they
     * are the same objects found in initView.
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
     * Returns the metrics filled in onCreate; a call before that stores and returns a new
     * DisplayMetrics that no display has filled.
     */
    @Override
    public DisplayMetrics getMetric() {
        if (dm == null){
            dm = new DisplayMetrics();
        }
        return dm;
    }

    /**
     * Only requests the orientation; the views are rearranged in onConfigurationChanged once the
     * change reaches this activity.
     */
    @Override
    public void switchLandscape(final boolean isHorizontal) {
        setRequestedOrientation(isHorizontal ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Each playback getter returns its field as found in initVideoTool, which is null only before
     * that runs or if the layout lacks the id.
     */
    @Override
    public android.widget.ImageView getPlayButton() {
        if (vPlayStateButton != null) {
            return vPlayStateButton;
        } else
            return null;
    }

    @Override
    public android.widget.ImageView getSwitchScreenButton() {
        if (vSwitchScreenButton != null) {
            return vSwitchScreenButton;
        } else
            return null;
    }

    @Override
    public android.widget.SeekBar getSeekBar() {
        if (vSeekBar != null) {
            return vSeekBar;
        } else
            return null;
    }

    /**
     * Both labels are set in one posted task, so they change together; the caller supplies the
     * strings already formatted.
     */
    @Override
    public void setCurrentAndTotalTime(final String currTime, final String TotalTime) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vCurrTime.setText(currTime);
                vTotalTime.setText(TotalTime);
            }
        });

    }


    @Override
    public LinearLayout getPlayBackTool() {

        return PlayBackVideoTool;
    }


    @Override
    public void setRateTxt(final String rate) {
        runOnUiThread(() -> vRate.setText(rate));
    }


    @Override
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public ViewPager2 getViewPager() {
        return viewPager;
    }

    /**
     * Closes the speed list if it is open, whatever the argument; the list opens only through the
     * rate label click.
     */
    @Override
    public void showRateControl(boolean share) {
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
     * Toggles the controls on the calling thread, unlike the show methods, so it must be called
     * from the main thread.
     */
    @Override
    public void ShowAndDismissControl() {
        if (mPlayControlRl.getVisibility() == View.VISIBLE) {
            mPlayControlRl.setVisibility(View.GONE);
        } else {
            mPlayControlRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ImageView getCourseImg() {
        return courseImg;
    }

    @Override
    public ImageView getShareCode() {
        return imgCode;
    }

    /**
     * Looked up on each call rather than kept in a field.
     */
    @Override
    public LinearLayout getJoinChat() {
        return findViewById(R.id.LL_JoinChat);
    }

    /**
     * Opens the share panel in link mode, clearing the flag left true by an LL_JoinChat click.
     */
    @Override
    public void showShareView() {
        isShareCode = false;
        showShareLL(true);
    }


    /**
     * Consumes back: the presenter is destroyed and cleared before finishing, then a slide-out
     * transition plays. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPresenter != null) {
                mPresenter.destroy();
                mPresenter = null;
            }
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Pauses playback when the screen leaves the foreground; after a back exit the presenter is
     * already null and is skipped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }
}
