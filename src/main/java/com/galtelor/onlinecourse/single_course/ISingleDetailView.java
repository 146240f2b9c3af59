/*
 * Everything a single-course presenter needs from its screen: the FragmentManager and layouts it
 * rearranges, the widgets it fills, and callbacks for orientation, tool bars, timing text and
 * errors. Presenters hold this interface and call back into it. The H5 presenter uses the layouts,
 * metrics, orientation switch and tool-bar toggles, and reports load failures through showError.
 */
package com.galtelor.onlinecourse.single_course;

import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.module_course.adapter.CourseGuideServiceAdapter;
import com.galtelor.onlinecourse.module_course.adapter.SelectAdapter;
import com.galtelor.onlinecourse.module_course.adapter.TeacherSelectAdapter;
import com.galtelor.onlinecourse.module_course.adapter.TeacherShowAdapter;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.util.AutofitHeightViewPager;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;

public interface ISingleDetailView {
    /**
     * false selects portrait and true selects landscape; the H5 page's screenOrientation bridge
     * call reaches the screen through here.
     */
    void switchLandscape(boolean isLandscape);

    /**
     * Read once, when the H5 presenter builds its layout params.
     */
    DisplayMetrics getMetric();

    /**
     * May return null, in which case H5PlayPresenterForSingle skips all player setup; that
     * presenter also checks isDestroyed before committing transactions.
     */
    FragmentManager getFManager();

    /**
     * The H5 presenter swaps this layout's LayoutParams on orientation changes and sets its
     * visibility and z order.
     */
    DragAbleFrameLayout getMainLayout();

    DragAbleFrameLayout getSmallLayout();

    LinearLayout getPlayBackTool();

    RelativeLayout getLCameraLayout();

    LPCameraView getLCameraView();

    ImageView getPlayButton();

    TextView getTeacherTv();

    EditText getCommentEdittext();

    TextView getSendButton();

    LinearLayout getBuyLL();

    LinearLayout getCollectionLL();

    ImageView getCollectionImg();

    LinearLayout getShareLL();

    TextView getBuyCountTv();

    FrameLayout getLiveChatLayout();

    SeekBar getSeekBar();

    ImageView getButtonImg();

    void showLittleIcon(boolean isShow);

    void showEyeCare(boolean isShow);

    TabLayout getTabLayout();

    FlowTagLayout getFlowTagLayout();

    ImageView getSwitchScreenButton();

    AutofitHeightViewPager getViewPager();

    void ShowAndDismissControl();

    DynamicFragmentAdapter getFragmentPager();

    void setRateTxt(String index);

    void showRateControl(boolean isShow);

    void showCommentRL(boolean isShow);

    void showCommentLL(boolean isShow);

    void showTitleBar(boolean isShow);

    void showVideoToolBar(boolean isShow);

    RecyclerView getShowRv();

    SelectAdapter getSelectAdapter();

    RecyclerView getSelectRv();

    TeacherShowAdapter getTeacherShowAdapter();

    TeacherSelectAdapter getTeacherSelectAdapter();

    RecyclerView getTeacherRv();

    RelativeLayout getRlSingleTeacher();

    RelativeLayout getRlSelectTeacher();

    ImageView getCourseImg();

    TextView getCourseNameTv();

    TextView getPriceTv();

    TextView getTitleTv();

    CourseGuideServiceAdapter getServiceAdapter();

    RelativeLayout getRlService();

    void showBjyToolHorizontal(boolean isShow);

    void showBjyToolHorizontal(boolean isShow, boolean isDismiss);

    void showBjyToolVertical(boolean isShow);

    /**
     * Takes already formatted text for the current position and total time, not numbers.
     */
    void setCurrentAndTotalTime(String position, String duration);

    /**
     * Receives the exception text when loading a video page fails.
     */
    void showError(String error);

    void initShare();

    TextView getServiceDescribeTv();
}
