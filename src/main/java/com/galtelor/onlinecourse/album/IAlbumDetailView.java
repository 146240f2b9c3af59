/*
 * Contract between the album screen and its presenter. The presenter calls the show and set
 * methods to change what is visible, and uses the getters to reach views it fills or places
 * players into. AlbumDetailActivity implements it and returns null from getters for views it
 * lacks, so callers should expect null.
 */
package com.galtelor.onlinecourse.album;

import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;

public interface IAlbumDetailView {
    void showError(String errMsg);

    FragmentManager getFManager();

    void showTitleBar(boolean show);

    void showVideoToolBar(boolean show);

    void showEyeCare(boolean showEyeCare);

    void showLittleIcon(boolean state);

    /**
     * In AlbumDetailActivity the two tool bars are exclusive, and fullscreen widens the horizontal
     * one to the full height value.
     */
    void showBjyToolVertical(boolean show);

    void showBjyToolHorizontal(boolean show);
    void showBjyToolHorizontal(boolean show, boolean fullscreen);

    DragAbleFrameLayout getMainLayout();

    DragAbleFrameLayout getSmallLayout();

    FrameLayout getLiveChatLayout();

    LPCameraView getLCameraView();

    RelativeLayout getLCameraLayout();
    /**
     * Display size as captured when the screen was created, used to size the tool bar.
     */
    DisplayMetrics getMetric();

    void switchLandscape(boolean isHorizontal);

    ImageView getPlayButton(); //回放 播放按钮

    ImageView getSwitchScreenButton(); //回放 切换横竖屏按钮

    SeekBar getSeekBar();   //回放进度条

    void setCurrentAndTotalTime(String currTime, String TotalTime); //当前播放时长和总时长

    LinearLayout getPlayBackTool(); //回放导航栏


    void setRateTxt(String rate);   //更新播放速度

    EditText  getCommentEdittext();

    TextView getSendButton();

    ImageView getShowChatImg();

    TabLayout getTabLayout();

    ViewPager2 getViewPager();

    void showRateControl(boolean show);

    void showCommentLL(boolean show);

    RelativeLayout getRlShowTimeTable();

    RelativeLayout getRlShowDetail();

    TextView getCourseName();

    TextView getCourseDesc();

    ImageView getCourseImg();

    ImageView getShareCode();

    LinearLayout getJoinChat();

    TextView getTitleView();

    /**
     * Toggles rather than sets, so the result depends on the current visibility.
     */
    void ShowAndDismissControl();

    Lifecycle getLifecycle();

    void showShareView();


    TextView getProductName();
}
