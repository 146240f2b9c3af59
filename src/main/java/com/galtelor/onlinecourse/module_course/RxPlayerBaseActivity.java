/*
 * Binds a GSY player to a data-binding screen and also serves as that screen's ICourseDetailView.
 * Player set-up, rotation and back handling follow the other player bases through PlayerScreens.
 * Every view getter here returns null, every setter and show method does nothing, and isNewStart
 * is false, so any caller must check for null unless the subclass overrides. Only getMetric, the
 * two fragment manager getters and showError do real work. A subclass overrides just the pieces
 * its layout has and inherits the rest.
 */
package com.galtelor.onlinecourse.module_course;

import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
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
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;
import com.google.android.material.tabs.TabLayout;
import java.util.List;

import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * PlayerBaseActivity for data-binding screens: the same player plumbing over RxBaseActivity. These
 * screens hand themselves to the course player presenters as their detail view; a screen overrides
 * the parts of that view it has (its player, its trial prompt), the others answer null, false or
 * nothing.
 */
public abstract class RxPlayerBaseActivity<T extends GSYBaseVideoPlayer, V extends ViewDataBinding> extends RxBaseActivity<V>
        implements VideoAllCallBack, ICourseDetailView {

    /**
     * Set once onPrepared has fired and never reset in this class.
     */
    protected boolean isPlay;
    protected boolean isPause;
    /**
     * Null until initVideoBuilderMode runs; onPrepared, onQuitFullscreen and onBackPressed all
     * check for that.
     */
    protected OrientationUtils orientationUtils;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** The full-screen button was pressed. */
    public abstract void clickForFullScreen();

    /** Whether the screen may turn by itself once a video plays. */
    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideoBuilderMode() {
        // The player, its options and the full-screen handler are read only here, so this must run
        // after the binding has created the player.
        orientationUtils = PlayerScreens.initVideo(this, getGSYVideoPlayer(), getGSYVideoOptionBuilder(), this,
                this::showFull);
    }

    /** Turns to landscape and shows the player over the whole screen. */
    public void showFull() {
        PlayerScreens.showFull(this, getGSYVideoPlayer(), orientationUtils);
        clickForFullScreen();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.setEnable(getDetailOrientationRotateAuto());
        }
        // Marks that a video is ready; rotation has just been switched on or kept off for it.
        isPlay = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // If GSY closed a full-screen player, that uses up the back press and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Null, like every view getter below that is not overridden; code holding this view must check
     * before use.
     */
    @Override
    public TextView getSendButton() {
        return null;
    }

    /**
     * These are five overloads, and Java picks one by the argument's static type. A subclass must
     * override the exact overload its presenter calls, or the call lands in an empty default.
     */
    @Override
    public void setCourseBean(CourseGuideBean courseBean) {
    }

    @Override
    public void setCourseBean(CombCourseRsp courseBean) {
    }

    @Override
    public void setCourseBean(CollectionCourseBean courseBean) {
    }

    @Override
    public void setCourseBean(CourseDescribeBean courseBean) {
    }

    @Override
    public void setCourseBean(NewCourseBean.CurrDetailsInfo courseBean) {
    }

    /**
     * Does nothing here, so the trial state stays as the layout made it unless this is overridden.
     */
    @Override
    public void refreshTrial(CourseLessonEntity lesson) {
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
    public EditText getCommentEdit() {
        return null;
    }

    /**
     * All show and hide requests are ignored by default; the visible state comes only from the
     * layout.
     */
    @Override
    public void showTitleBar(boolean show) {
    }

    @Override
    public void showVideoToolBar(boolean show) {
    }

    @Override
    public void showLittleIcon(boolean show) {
    }

    @Override
    public void showBjyToolHorizontal(boolean show) {
    }

    /**
     * This form does not forward to the one-argument form, so each form has to be overridden
     * separately.
     */
    @Override
    public void showBjyToolHorizontal(boolean show, boolean isShowDefinition) {
    }

    @Override
    public void showBjyToolVertical(boolean show) {
    }

    @Override
    public void showRateControl(boolean show) {
    }

    @Override
    public void showCommentRL(boolean show) {
    }

    @Override
    public void showCommentLL(boolean show) {
    }

    /**
     * The presenter's landscape switch does nothing here; rotation is handled only by
     * orientationUtils above.
     */
    @Override
    public void switchLandscape(boolean showBar) {
    }

    @Override
    public TextView getProductName() {
        return null;
    }

    @Override
    public ImageView getCourseImg() {
        return null;
    }

    @Override
    public ImageView getPlayButton() {
        return null;
    }

    @Override
    public ImageView getPlayImg() {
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
     * Rate and time texts are dropped unless a subclass overrides these setters.
     */
    @Override
    public void setRateTxt(String rate_txt) {
    }

    @Override
    public void setCurrentAndTotalTime(String currentTime, String totalTime) {
    }

    @Override
    public ImageView getPlayBackground() {
        return null;
    }

    @Override
    public ImageView getSwitchScreenButton() {
        return null;
    }

    @Override
    public SeekBar getSeekBar() {
        return null;
    }

    /**
     * By default the presenter is told this is not a new start.
     */
    @Override
    public boolean isNewStart() {
        return false;
    }

    /**
     * Real value: the resources' current display metrics, so width and height follow the present
     * orientation.
     */
    @Override
    public DisplayMetrics getMetric() {
        return getResources().getDisplayMetrics();
    }

    @Override
    public DragAbleFrameLayout getSmallLayout() {
        return null;
    }

    @Override
    public FrameLayout getTrailView() {
        return null;
    }

    @Override
    public LPCameraView getLCameraView() {
        return null;
    }

    @Override
    public RelativeLayout getLCameraLayout() {
        return null;
    }

    @Override
    public DragAbleFrameLayout getMainLayout() {
        return null;
    }

    @Override
    public FrameLayout getLiveChatLayout() {
        return null;
    }

    @Override
    public CardView getUpgradeCard() {
        return null;
    }

    @Override
    public TextView getUpgradeDesc() {
        return null;
    }

    @Override
    public RelativeLayout getRlShowDetail() {
        return null;
    }

    @Override
    public LinearLayout getPlayBackTool() {
        return null;
    }

    /**
     * getFragManager and getFManager both return the support fragment manager, so fragments added
     * through either one end up in the same place.
     */
    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void ShowAndDismissControl() {
    }

    @Override
    public void setSelectRoute(RouteInfoList routeInfo) {
    }

    /**
     * No screen is opened unless a subclass overrides this; the arguments are ignored.
     */
    @Override
    public void startDetailActivity(String courseId, String courseName, String img) {
    }

    /**
     * The upgrade and unlock prompts are ignored here, and the lists passed in are not kept.
     */
    @Override
    public void showUpgrade(List<UpgradeTitle> titles, List<UpgradeContent> contents, List<UpgradeServiceBean> services) {
    }

    @Override
    public void showEyeCare(boolean isShow) {
    }

    @Override
    public void showUnlock(List<ScheduleCardBean.dataList> list,String courseName,String course,String price, String packageId) {
    }

    @Override
    public void showError(String msg) {
        // runOnUiThread lets presenters report from a worker thread; on the main thread, the toast
        // shows at once.
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public TextView getCourseName() {
        return null;
    }

    @Override
    public TextView getCourseDesc() {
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
    public TextView getPurchaseBtn() {
        return null;
    }

    @Override
    public LinearLayout getCloseLL() {
        return null;
    }

    @Override
    public LinearLayout getSendLL() {
        return null;
    }

    /**
     * Returns null rather than getGSYVideoPlayer, so a presenter that uses this getter does not
     * see the screen's player.
     */
    @Override
    public CustomGSYVideoPlayer getDetailGSYVideoPlayer() {
        return null;
    }

    /**
     * No share id is offered by default.
     */
    @Override
    public String getShareLinkId() {
        return null;
    }

    /**
     * Both pager getters return null; overriding one does not affect the other.
     */
    @Override
    public ViewPager2 getViewPager2() {
        return null;
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    @Override
    public ViewPager getViewPager() {
        return null;
    }

    @Override
    public LinearLayout getCollectLL() {
        return null;
    }

    @Override
    public ImageView getCollectImg() {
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
    public FragmentManager getFManager() {
        return getSupportFragmentManager();
    }

    /**
     * This getter is separate from getCommentEdit, and both return null until overridden.
     */
    @Override
    public EditText getCommentEdittext() {
        return null;
    }
}
