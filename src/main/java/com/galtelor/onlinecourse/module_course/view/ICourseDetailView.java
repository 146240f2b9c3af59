/*
 * Defines what a course detail screen must offer to the code that drives it: getters for its
 * widgets, layouts, player, pagers and fragment managers, and methods that show, hide or fill
 * parts of the screen. Callers reach the views through the getters and change them directly, and
 * use the show and set methods for changes the screen carries out itself. The five setCourseBean
 * overloads let data from different course sources reach the same screen.
 */
package com.galtelor.onlinecourse.module_course.view;

import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.beans.CourseDescribeBean;
import com.galtelor.onlinecourse.beans.UpgradeContent;
import com.galtelor.onlinecourse.beans.UpgradeServiceBean;
import com.galtelor.onlinecourse.beans.UpgradeTitle;
import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.data.course.bean.CombCourseRsp;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;

import java.util.List;

/**
 * 课程详情页UI接口
 */
public interface ICourseDetailView {

    /**
     * Exposes the screen's Lifecycle so callers can observe it.
     */
    Lifecycle getLifecycle();

    TextView getSendButton();

    /**
     * Each setCourseBean overload takes a different bean type and Java picks one from the
     * argument's static type, so a bare null argument is ambiguous and will not compile.
     */
    void setCourseBean(CourseGuideBean courseBean);

    void setCourseBean(CombCourseRsp courseBean);

    void setCourseBean(CollectionCourseBean courseBean);

    void setCourseBean(CourseDescribeBean courseBean);

    void setCourseBean(NewCourseBean.CurrDetailsInfo courseBean);

    void refreshTrial(CourseLessonEntity lesson);

    RelativeLayout getGuideDescribeRl();

    RecyclerView getGuideDescribeRv();

    EditText getCommentEdit();

    void showTitleBar(boolean show);

    void showVideoToolBar(boolean show);

    void showLittleIcon(boolean show);

    void showBjyToolHorizontal(boolean show);

    /**
     * Adds a flag for the definition option; the one-argument form leaves that choice to the
     * implementation.
     */
    void showBjyToolHorizontal(boolean show, boolean isShowDefinition);

    void showBjyToolVertical(boolean show);

    void showRateControl(boolean show);

    void showCommentRL(boolean show);

    void showCommentLL(boolean show);

    void switchLandscape(boolean showBar);

    TextView getProductName();

    ImageView getCourseImg();

    ImageView getPlayButton();

    ImageView getPlayImg();

    ImageView getShowChatImg();

    TextView getTitleView();

    /**
     * Takes text to display, not a number, so the caller formats the rate.
     */
    void setRateTxt(String rate_txt);

    /**
     * Both times arrive as finished strings; any formatting happens in the caller.
     */
    void setCurrentAndTotalTime(String currentTime, String totalTime);

    ImageView getPlayBackground();

    ImageView getSwitchScreenButton();

    SeekBar getSeekBar();

    boolean isNewStart();

    DisplayMetrics getMetric();

    DragAbleFrameLayout getSmallLayout();

    FrameLayout getTrailView();

    LPCameraView getLCameraView();

    RelativeLayout getLCameraLayout();

    DragAbleFrameLayout getMainLayout();

    FrameLayout getLiveChatLayout();

    CardView getUpgradeCard();

    TextView getUpgradeDesc();

    RelativeLayout getRlShowDetail();

    LinearLayout getPlayBackTool();

    FragmentManager getFragManager();

    void ShowAndDismissControl();

    void setSelectRoute(RouteInfoList routeInfo);

    void startDetailActivity(String courseId, String courseName, String img);

    /**
     * Takes three separate lists for titles, contents and services, which the implementation lays
     * out.
     */
    void showUpgrade(List<UpgradeTitle> titles, List<UpgradeContent> contents, List<UpgradeServiceBean> services);

    void showEyeCare(boolean isShow);

    //显示解锁
    void showUnlock(List<ScheduleCardBean.dataList> list,String courseName,String course,String price, String packageId);
    //显示错误信息
    void showError(String msg);


    TextView getCourseName();

    TextView getCourseDesc();

    TextView getNewPrice();

    TextView getOldPrice();

    TextView getPurchaseBtn();

    LinearLayout getCloseLL();

    LinearLayout getSendLL();

    CustomGSYVideoPlayer getDetailGSYVideoPlayer();

    /**
     * Returns the id as a String.
     */
    String getShareLinkId();

    /**
     * The interface exposes both a ViewPager2 and a ViewPager, so callers must use the one the
     * implementation backs with content.
     */
    ViewPager2 getViewPager2();

    TabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getCollectLL();

    ImageView getCollectImg();

    TextView getGuidePurchase();

    TextView getInviteBtn();

    /**
     * A second FragmentManager getter next to getFragManager; the interface does not state whether
     * both return the same manager.
     */
    FragmentManager getFManager();

    /**
     * A second EditText getter next to getCommentEdit; the interface does not state whether both
     * return the same field.
     */
    EditText getCommentEdittext();
}
