/*
 * Shows a course's introduction screen before purchase, with a video player, live and playback
 * frames, a price block and a countdown, a validity-period line, sharing, an evaluate entry and a
 * trial button. Launchers pack the course id, type and flags into intent extras; onCreate reads
 * them and binds the views, and onResume creates a GuideMainPresenter and calls initData. The
 * presenter then drives the screen through the ICourseDetailView callbacks. Getters hand it the
 * views, show* methods switch visibility on the UI thread, and the setCourseBean overloads fill
 * the price area. A discount or activity end time starts MyHandler, which redraws the countdown
 * once per second until onDestroy clears its queue.
 */
package com.galtelor.onlinecourse.module_course;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseDescribeBean;
import com.galtelor.onlinecourse.beans.HighLightTagEntity;
import com.galtelor.onlinecourse.beans.UpgradeContent;
import com.galtelor.onlinecourse.beans.UpgradeServiceBean;
import com.galtelor.onlinecourse.beans.UpgradeTitle;
import com.galtelor.onlinecourse.bjy.bean.NewCourseBean;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.companion_tearcher.activity.course_evaluate.CourseEvaluateActivity;
import com.galtelor.onlinecourse.course.adapter.HighLightAdapter;
import com.galtelor.onlinecourse.course.bean.DialogInfoEntity;
import com.galtelor.onlinecourse.course.model.CourseGuideBean;
import com.galtelor.onlinecourse.course.model.RouteInfoList;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.data.course.bean.CombCourseRsp;
import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.material.bean.InsDetailBean;
import com.galtelor.onlinecourse.module_course.bean.ShareItemEntity;
import com.galtelor.onlinecourse.module_course.dialog.AskEveryoneDialog;
import com.galtelor.onlinecourse.module_course.dialog.CourseValidDayDialog;
import com.galtelor.onlinecourse.module_course.presenter.impl.BaseCourseDetailPresenter;
import com.galtelor.onlinecourse.module_course.presenter.impl.GuideMainPresenter;
import com.galtelor.onlinecourse.module_course.view.CourseShareDialog;
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;
import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.model.DiscountDetailEntity;
import com.galtelor.onlinecourse.module_me.presenter.PersonPresenter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.galtelor.onlinecourse.thirdPartyUtils.QQShareManager;
import com.galtelor.onlinecourse.thirdPartyUtils.WeChatShareManager;
import com.galtelor.onlinecourse.util.DragAbleFrameLayout;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.permissions.PermissionsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

//新课程引导页
public class NewCourseGuideActivity extends PlayerBaseActivity<StandardGSYVideoPlayer> implements ICourseDetailView, View.OnClickListener {

    /**
     * Panel of playback-speed choices. onClick toggles it from the rate label and hides it after
     * any speed is picked; showRateControl can only hide it.
     */
    private LinearLayout speed_ll;
    private LinearLayout comment_ll22;
    private ConstraintLayout rootView;
    private ImageView playerVideo_bg;
    private ImageView mPlayVideoImg;
    private LinearLayout mCustomerServiceLl;
    private TextView purchaseBtn;
    private TextView inviteBtn;
    private RelativeLayout rlComment;
    private EditText commentEditText;
    private LinearLayout llSend;
    private ImageView courseImg;
    /**
     * Created in onResume as a GuideMainPresenter. It is destroyed and set to null before this
     * screen leaves through back, startDetailActivity, the back key or onDestroy. Some callbacks
     * check it for null, while others (the frame clicks, onConfigurationChanged,
     * showAskEveryDialog, the trial click) assume it is set.
     */
    private BaseCourseDetailPresenter mPresenter;
    private DragAbleFrameLayout mainFrameLayout;
    private DragAbleFrameLayout smallFrameLayout;
    private FrameLayout liveChatFrameLayout;
    private ConstraintLayout horizontalVideoTool;
    private ConstraintLayout verticalVideoTool;
    private LPCameraView LCameraView;
    private RelativeLayout LCameraViewLayout;
    /**
     * Filled from the default display in onCreate and not refreshed later. showBjyToolHorizontal
     * sizes the landscape toolbar from its heightPixels, and getMetric creates an empty instance
     * if it is asked for one before onCreate runs.
     */
    private DisplayMetrics dm;
    private TabLayout mTabLayout;
    public ViewPager viewPager;
    private LinearLayout mPlayControlRl;
    private LinearLayout mCommentLL;
    private EditText mCommentEdittext;
    private TextView send_btn;
    private ImageView bjy_showchat_v;
    private LinearLayout PlayBackVideoTool;
    private ImageView vPlayStateButton;
    private TextView vCurrTime;
    private TextView vTotalTime;
    private ImageView bjy_tool_h;
    private ConstraintLayout bjy_tool_ll_h;
    private SeekBar vSeekBar;
    private ImageView vSwitchScreenButton;
    private TextView vRate;
    private TextView cover_player_controller_subtitle;
    private TextView cover_player_controller_room_outline;
    private TextView cover_player_controller_frame;

    private RelativeLayout validDayView;
    private ImageView id_iv_coupon_bg;
    private ImageView id_iv_arrow;
    private TextView tv_receive_coupon;
    private TextView id_tv_old_price;
    private TextView tv_current_valid;
    private CourseShareDialog shareDialog;
    private CourseValidDayDialog validDayDialog;
    AskEveryoneDialog askEveryOneDialog;
    private TextView course_price_tv_1;
    private TextView course_stu_count_tv_1;
    private TextView course_event_tv_1;
    private TextView course_price_tv_2;
    private TextView course_old_price_tv_2;
    private TextView course_stu_count_tv_2;
    private TextView course_price_tv_3;
    private TextView course_coupon_tv_3;
    private TextView course_stu_count_tv_3;
    private TagTextView tv_course_name;
    private TextView endtime_txt_day;
    private TextView endtime_txt_hour;
    private TextView endtime_txt_min;
    private TextView endtime_txt_second;
    private ConstraintLayout course_price_type_1;
    private ConstraintLayout course_price_type_2;
    private ConstraintLayout course_price_type_3;
    private LinearLayout ll_daojishi;
    private LinearLayout ll_old_price;
    private LinearLayout llGroupPurchase;
    private LinearLayout llGoCommentLayout;
    private LinearLayout llGoComment;
    private String courseId;
    /**
     * The "" default is overwritten in onCreate by the intent extra, which is null unless the
     * screen was opened with playVideoStart. The value is passed into the GuideMainPresenter
     * constructor.
     */
    private String freeVideoId = "";
    private String courseType;
    private String specRouteId;
    /**
     * Read from the "isNewStart" extra and false when it is absent; start(Context) and changeStart
     * never put it. isNewStart() exposes it to the presenter.
     */
    private boolean isNewStart;
    private GSYVideoOptionBuilder videoOptionBuilder;
    private CustomGSYVideoPlayer native_player;
    private InsDetailBean orgDetailBean;
    /**
     * One half of a two-flag gate for the evaluate entry. showCommentRL sets it from the
     * presenter, and the server answer in onGetCourseEvaluateFlag supplies the other half.
     */
    private boolean isTabShowCourseEvaluate = false;
    private TextView staff_tel;
    /**
     * Only startLive puts this extra; the other launchers leave it null after onCreate.
     * TextUtils.isEmpty treats null and "" alike, so startDetailActivity then picks the short
     * CourseDetailV3Activity.start overload.
     */
    private String startLiveStatus = "";
    /**
     * When this is "1", the CourseDescribeBean and CollectionCourseBean overloads show points
     * instead of money in price fields 1 and 2. It is also forwarded to every initData call.
     */
    private String entryType = "";
    private String vipId = "";
    private String studentCode;
    private final int WRITE_PERMISSION_REQ_CODE = 100;
    private RelativeLayout rl_detail_trial;
    private CardView cv_trial;
    private TextView tv_live;
    private FrameLayout flTrailView;
    /**
     * The lesson last passed to refreshTrial. The trial card's click hands it to the presenter's
     * videoCLick.
     */
    private CourseLessonEntity currentCatalog;

    @Override
    public void onClick(View view) {
        // A single handler serves the rate label and all six speed buttons. Each speed id passes
        // its factor to the presenter and closes the panel; for example, speed_1_25 calls
        // setSpeed(1.25f).
        switch (view.getId()) {
            case R.id.rate:
                if (speed_ll.getVisibility() == View.VISIBLE) {
                    speed_ll.setVisibility(View.GONE);
                } else {
                    speed_ll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.speed_0_5:
                mPresenter.setSpeed(0.5f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.speed_0_75:
                mPresenter.setSpeed(0.75f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.speed_1:
                mPresenter.setSpeed(1.0f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.speed_1_25:
                mPresenter.setSpeed(1.25f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.speed_1_5:
                mPresenter.setSpeed(1.5f);
                speed_ll.setVisibility(View.GONE);
                break;
            case R.id.speed_2:
                mPresenter.setSpeed(2.0f);
                speed_ll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showCommentRL(boolean isShowCourseEvaluate) {
        // The flag is stored before the UI-thread block runs, so a later server answer also sees
        // it. isNeedShowCourseEvaluate starts true, so until the server replies, this flag alone
        // decides whether the entry is shown.
        isTabShowCourseEvaluate = isShowCourseEvaluate;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //tab与接口都允许时才展示评价入口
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
        // Each of these visibility setters posts to the UI thread so the presenter can call them
        // from any thread; the view is looked up again on every call.
        runOnUiThread(() -> {
            findViewById(R.id.title_bar).setVisibility(isShow ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void showVideoToolBar(boolean isShow) {
        runOnUiThread(() -> {
            findViewById(R.id.video_tool_bar).setVisibility(isShow ? View.VISIBLE : View.GONE);
        });
        ;
    }

    @Override
    public void showEyeCare(boolean isShow) {
        runOnUiThread(() -> {
            findViewById(R.id.activity_class_eye_care_layer).setVisibility(isShow ? View.VISIBLE : View.GONE);
        });
        ;
    }

    @Override
    public void showLittleIcon(boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.bjy_show_head).setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    // Z 5 places the head icon above the horizontal toolbar, which
                    // showBjyToolHorizontal raises to Z 4.
                    findViewById(R.id.bjy_show_head).setZ(5);
                }
            }
        });

    }

    @Override
    public void showBjyToolVertical(boolean isShow) {
        runOnUiThread(() -> {
            // The horizontal toolbar is always hidden first, so at most one of the two toolbars is
            // visible.
            horizontalVideoTool.setVisibility(View.GONE);
            verticalVideoTool.setVisibility(isShow ? View.VISIBLE : View.GONE);
        });

    }

    @Override
    public void showBjyToolHorizontal(boolean isShow) {
        runOnUiThread(() -> {
            verticalVideoTool.setVisibility(View.GONE);
            horizontalVideoTool.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                // Integer division comes before the multiply. For example, heightPixels 2001 gives
                // 2001 / 4 = 500 and 500 * 3 = 1500. dm holds the metrics captured in onCreate,
                // not the current orientation.
                int width = dm.heightPixels / 4 * 3;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                horizontalVideoTool.setLayoutParams(layoutParams);
                horizontalVideoTool.setZ(4);
            }

        });
    }

    @Override
    public void showBjyToolHorizontal(boolean isShow, boolean isHidePPt) {
        runOnUiThread(() -> {
            verticalVideoTool.setVisibility(View.GONE);
            horizontalVideoTool.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                int width = dm.heightPixels / 4 * 3;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (isHidePPt) {
                    // With the slides hidden, these params replace the ones built above with the
                    // full heightPixels width; the alignment rules are then added to the
                    // replacement.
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

    @Override
    public DisplayMetrics getMetric() {
        // Creates an empty DisplayMetrics only when onCreate has not filled dm yet. It does not
        // query the display.
        if (dm == null) {
            dm = new DisplayMetrics();
        }
        return dm;
    }

    @Override
    public void switchLandscape(boolean isLandscape) {
        // Fixes the requested orientation to landscape or portrait. The layout changes for each
        // orientation are made in onConfigurationChanged.
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    public ImageView getPlayButton() {
        if (vPlayStateButton != null) {
            return vPlayStateButton;
        }
        return null;
    }

    @Override
    public ImageView getSwitchScreenButton() {
        if (vSwitchScreenButton != null) {
            return vSwitchScreenButton;
        }
        return null;
    }

    @Override
    public SeekBar getSeekBar() {
        if (vSeekBar != null) {
            return vSeekBar;
        }
        return null;
    }


    @Override
    public void setCurrentAndTotalTime(String currTime, String TotalTime) {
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
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void showCommentLL(boolean isShow) {
        runOnUiThread(() -> {
            mCommentLL.setVisibility(isShow ? View.VISIBLE : View.GONE);
        });
        ;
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
    public void showRateControl(boolean isShow) {
        // The isShow argument is not read; this only ever hides the speed panel if it is showing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (speed_ll.getVisibility() == View.VISIBLE) {
                    speed_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void ShowAndDismissControl() {
        // Unlike most setters here, this toggles the control bar directly without posting to the
        // UI thread, so callers must already be on it.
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
    public ImageView getShowChatImg() {
        return bjy_showchat_v;
    }

    @Override
    public TextView getPurchaseBtn() {
        return purchaseBtn;
    }

    @Override
    public TextView getInviteBtn() {
        return inviteBtn;
    }


    @Override
    public void startDetailActivity(String guideCourseId, String guideCourseType, String specRouteId) {
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        if (TextUtils.isEmpty(startLiveStatus)) {
            CourseDetailV3Activity.start(mContext, guideCourseId, guideCourseType, specRouteId);
        } else {
            CourseDetailV3Activity.start(mContext, guideCourseId, guideCourseType, specRouteId,studentCode, startLiveStatus);
        }
        finish();

    }

    /**********************开启引导页***********************/
    @Override
    public RelativeLayout getGuideDescribeRl() {
        // The guide-panel views are looked up with findViewById on every call instead of being
        // cached in fields.
        return findViewById(R.id.guide_describe_ll);
    }

    @Override
    public LinearLayout getCloseLL() {
        return findViewById(R.id.LL_close);
    }

    @Override
    public TextView getProductName() {
        return findViewById(R.id.productName);
    }

    @Override
    public TextView getOldPrice() {
        return findViewById(R.id.old_price_tv);
    }

    @Override
    public TextView getNewPrice() {
        return findViewById(R.id.price_tv1);
    }

    @Override
    public RecyclerView getGuideDescribeRv() {
        return findViewById(R.id.guide_describe_recview);
    }

    @Override
    public TextView getGuidePurchase() {
        return findViewById(R.id.guide_complet);

    }
    //引导页面开启

    @Override
    public boolean isNewStart() {
        return isNewStart;
    }

    /**********************开启引导页***********************/


    @Override
    public ImageView getPlayImg() {
        return mPlayVideoImg;
    }

    @Override
    public ImageView getPlayBackground() {
        return playerVideo_bg;
    }

    @Override
    public LinearLayout getCollectLL() {
        return findViewById(R.id.collect_ll);
    }

    @Override
    public ImageView getCollectImg() {
        return findViewById(R.id.collect_img);
    }

    @Override
    public void setCourseBean(CourseDescribeBean courseDescribeBean) {
        //高光标签
        List<HighLightTagEntity> tagEntityList = new ArrayList<>();
        if ("1".equals(courseDescribeBean.getIsVip()) || "4".equals(courseDescribeBean.getIsVip())) {
            HighLightTagEntity tagEntity = new HighLightTagEntity();
            tagEntity.setHighLightId("9999");
            tagEntityList.add(tagEntity);
        }
        if (courseDescribeBean.getHighLightTagsList() != null && courseDescribeBean.getHighLightTagsList().size() > 0) {
            for (HighLightTagEntity highLightTagEntity :
                    courseDescribeBean.getHighLightTagsList()) {
                tagEntityList.add(highLightTagEntity);
            }
        }
        if (tagEntityList.size() > 0) {
            ftl_high_light.setVisibility(View.VISIBLE);
            tagAdapter.setData(tagEntityList);
        } else {
            ftl_high_light.setVisibility(View.GONE);
        }


        setValidDayView(courseDescribeBean.getLongTime(), courseDescribeBean.getValidDay());
        if (entryType != null && entryType.equals("1")) {
            //积分去兑换，第一，第二展示积分
            course_price_tv_1.setText(courseDescribeBean.getPoint() + "积分");
            course_price_tv_2.setText(courseDescribeBean.getPoint() + "积分");
        } else {

            // The old price appears only when it is non-null and not exactly "0". It is formatted
            // to two decimals and struck through; for example, "15.5" becomes "￥15.50".
            if (courseDescribeBean.getOldPrice() != null && !"0".equals(courseDescribeBean.getOldPrice())) {
                course_old_price_tv_2.setVisibility(View.VISIBLE);
                Double oldPrice = Double.valueOf(courseDescribeBean.getOldPrice());
                //nf.format(15.000)=15.00    nf.format(15.56666)=15.57     nf.format(15.55444)=15.55

                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                String s_old_price = decimalFormat.format(oldPrice);
                course_old_price_tv_2.setText("￥" + s_old_price);
                course_old_price_tv_2.setPaintFlags(course_old_price_tv_2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                course_old_price_tv_2.setVisibility(View.GONE);
            }
            // Double.valueOf throws on a null or non-numeric price, so this overload needs a
            // numeric price string. For example, "99" is shown as "99.00" in fields 1 and 2.
            Double price = Double.valueOf(courseDescribeBean.getPrice());
            //nf.format(15.000)=15.00    nf.format(15.56666)=15.57     nf.format(15.55444)=15.55
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            String s_price = decimalFormat.format(price);
            course_price_tv_1.setText("" + s_price);
            course_price_tv_2.setText("" + s_price);
        }


        // Every card and the old-price and countdown rows are reset to GONE first. This keeps a
        // re-render, such as the one after a coupon is received, from leaving an earlier card
        // visible.
        course_price_type_1.setVisibility(View.GONE);
        course_price_type_2.setVisibility(View.GONE);
        course_price_type_3.setVisibility(View.GONE);
        ll_old_price.setVisibility(View.GONE);
        ll_daojishi.setVisibility(View.GONE);

        if (courseDescribeBean.getCouponOrDiscount() == 1) {//优惠券
            //先展示优惠券，等领取优惠券结果在设置
            course_price_type_3.setVisibility(View.VISIBLE);
            ll_old_price.setVisibility(View.VISIBLE);
            id_tv_old_price.setText(courseDescribeBean.getPrice());
            CouponEntity couponEntity = courseDescribeBean.getCourseCoupon();
            // A receive status of 0 shows the claim button and arrow. Any other value shows the
            // received state and copies the coupon's after-discount price into the bean's discount
            // price.
            if (couponEntity.getCouponReceiveStatus() == 0) {//优惠券未领取
                id_iv_coupon_bg.setImageResource(R.mipmap.course_coupon_price_bg);
                tv_receive_coupon.setText("立即领券");
                id_iv_arrow.setVisibility(View.VISIBLE);
            } else {//已领取
                id_iv_coupon_bg.setImageResource(R.mipmap.course_coupon_received_price_bg);
                tv_receive_coupon.setText("已领取");
                id_iv_arrow.setVisibility(View.GONE);
                //领去优惠券后，优惠券的价格——更新单独价格
                courseDescribeBean.setDiscountPrice(couponEntity.getAfterDiscountPrice());
            }
            course_price_tv_3.setText("" + couponEntity.getAfterDiscountPrice());
            course_coupon_tv_3.setText(couponEntity.getDiscountDesc() + " 优惠券");
            // The listener captures this same bean, so a successful claim re-renders it with its
            // status changed to received.
            tv_receive_coupon.setOnClickListener(v -> receiverCoupon(courseDescribeBean, couponEntity.getCouponId()));
        } else if (courseDescribeBean.getCouponOrDiscount() == 2) {//折扣
            course_price_type_1.setVisibility(View.VISIBLE);
            DiscountDetailEntity discountDetailEntity = courseDescribeBean.getDiscountDetail();

            // The discount branch overwrites price fields 1 and 2 with the after-discount price.
            // This replaces the points text as well when entryType is "1".
            course_price_tv_2.setText(discountDetailEntity.getCourse().getAfterDiscountPrice());
            course_event_tv_1.setText("直降" + discountDetailEntity.getReductionAmount() + "元");
            course_price_tv_1.setText(discountDetailEntity.getCourse().getAfterDiscountPrice());
            courseDescribeBean.setDiscountPrice(discountDetailEntity.getCourse().getAfterDiscountPrice());
            ll_daojishi.setVisibility(View.VISIBLE);
            // The countdown starts only for a non-empty end time. Message what 0 carries the
            // end-time string to MyHandler, which begins ticking a second later.
            if (discountDetailEntity.getDiscountEndTime() != null && discountDetailEntity.getDiscountEndTime().length() > 0) {
                Message message = new Message();
                message.obj = discountDetailEntity.getDiscountEndTime();
                message.what = 0;
                myHandler.sendMessage(message);
            }

        } else {
            // When neither a coupon nor a discount applies and there is no activity status, every
            // card stays hidden after the reset above.
            ActivityInfoBean activityInfoBean = null;
            if (courseDescribeBean.getActivityInfo() != null) {
                activityInfoBean = courseDescribeBean.getActivityInfo();
            }
            if (activityInfoBean != null && activityInfoBean.getActivityStatus() != null) {
                setEventView(activityInfoBean);
            }
        }

        tv_course_name.setText(courseDescribeBean.getCourseName());
        course_stu_count_tv_1.setText(courseDescribeBean.getView());
        course_stu_count_tv_2.setText(courseDescribeBean.getView());
        course_stu_count_tv_3.setText(courseDescribeBean.getView());
    }

    @Override
    public void setCourseBean(CollectionCourseBean courseDescribeBean) {
        //高光标签
        List<HighLightTagEntity> tagEntityList = new ArrayList<>();
        if ("1".equals(courseDescribeBean.getIsVip()) || "4".equals(courseDescribeBean.getIsVip())) {
            HighLightTagEntity tagEntity = new HighLightTagEntity();
            tagEntity.setHighLightId("9999");
            tagEntityList.add(tagEntity);
        }
        if (courseDescribeBean.getHighLightTagsList() != null && courseDescribeBean.getHighLightTagsList().size() > 0) {
            for (HighLightTagEntity highLightTagEntity :
                    courseDescribeBean.getHighLightTagsList()) {
                tagEntityList.add(highLightTagEntity);
            }
        }
        if (tagEntityList.size() > 0) {
            ftl_high_light.setVisibility(View.VISIBLE);
            tagAdapter.setData(tagEntityList);
        } else {
            ftl_high_light.setVisibility(View.GONE);
        }
        setValidDayView(courseDescribeBean.getLongTime(), courseDescribeBean.getValidDay());

        if (entryType != null && entryType.equals("1")) {
            //积分去兑换，第一，第二展示积分
            course_price_tv_1.setText(courseDescribeBean.getPoint() + "积分");
            course_price_tv_2.setText(courseDescribeBean.getPoint() + "积分");
        } else {
            //价格
            if (courseDescribeBean.getOldPrice() != null && !"0".equals(courseDescribeBean.getOldPrice())) {
                course_old_price_tv_2.setVisibility(View.VISIBLE);
                Double oldPrice = Double.valueOf(courseDescribeBean.getOldPrice());
                //nf.format(15.000)=15.00    nf.format(15.56666)=15.57     nf.format(15.55444)=15.55

                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                String s_old_price = decimalFormat.format(oldPrice);
                course_old_price_tv_2.setText("￥" + s_old_price);
                course_old_price_tv_2.setPaintFlags(course_old_price_tv_2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                course_old_price_tv_2.setVisibility(View.GONE);
            }
            Double price = Double.valueOf(courseDescribeBean.getPrice());
            //nf.format(15.000)=15.00    nf.format(15.56666)=15.57     nf.format(15.55444)=15.55
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            String s_price = decimalFormat.format(price);
            course_price_tv_1.setText("" + s_price);
            course_price_tv_2.setText("" + s_price);
        }


        course_price_type_1.setVisibility(View.GONE);
        course_price_type_2.setVisibility(View.GONE);
        course_price_type_3.setVisibility(View.GONE);
        ll_old_price.setVisibility(View.GONE);
        ll_daojishi.setVisibility(View.GONE);
        if (courseDescribeBean.getCouponOrDiscount() == 1) {//优惠券
            //先展示优惠券，等领取优惠券结果在设置
            course_price_type_3.setVisibility(View.VISIBLE);
            ll_old_price.setVisibility(View.VISIBLE);
            id_tv_old_price.setText(courseDescribeBean.getPrice());
            CouponEntity couponEntity = courseDescribeBean.getCourseCoupon();
            if (couponEntity.getCouponReceiveStatus() == 0) {//优惠券未领取
                id_iv_coupon_bg.setImageResource(R.mipmap.course_coupon_price_bg);
                tv_receive_coupon.setText("立即领券");
                id_iv_arrow.setVisibility(View.VISIBLE);
            } else {//已领取
                id_iv_coupon_bg.setImageResource(R.mipmap.course_coupon_received_price_bg);
                tv_receive_coupon.setText("已领取");
                id_iv_arrow.setVisibility(View.GONE);
                //领去优惠券后，优惠券的价格——更新单独价格
                courseDescribeBean.setDiscountPrice(couponEntity.getAfterDiscountPrice());
            }
            course_price_tv_3.setText("" + couponEntity.getAfterDiscountPrice());
            course_coupon_tv_3.setText(couponEntity.getDiscountDesc() + " 优惠券");
            tv_receive_coupon.setOnClickListener(v -> receiverCoupon(courseDescribeBean, couponEntity.getCouponId()));
        } else if (courseDescribeBean.getCouponOrDiscount() == 2) {//折扣
            course_price_type_1.setVisibility(View.VISIBLE);
            DiscountDetailEntity discountDetailEntity = courseDescribeBean.getDiscountDetail();
            course_price_tv_2.setText(discountDetailEntity.getCourse().getAfterDiscountPrice());

            course_event_tv_1.setText("直降" + discountDetailEntity.getReductionAmount() + "元");
            course_price_tv_1.setText(discountDetailEntity.getCourse().getAfterDiscountPrice());
            courseDescribeBean.setDiscountPrice(discountDetailEntity.getCourse().getAfterDiscountPrice());
            ll_daojishi.setVisibility(View.VISIBLE);
            if (discountDetailEntity.getDiscountEndTime() != null && discountDetailEntity.getDiscountEndTime().length() > 0) {
                Message message = new Message();
                message.obj = discountDetailEntity.getDiscountEndTime();
                message.what = 0;
                myHandler.sendMessage(message);
            }

        } else {
            ActivityInfoBean activityInfoBean = null;
            if (courseDescribeBean.getActivityInfo() != null) {
                activityInfoBean = courseDescribeBean.getActivityInfo();
            }
            if (activityInfoBean != null && activityInfoBean.getActivityStatus() != null) {
                setEventView(activityInfoBean);
            }
        }


        tv_course_name.setText(courseDescribeBean.getCourseName());
        course_stu_count_tv_1.setText(courseDescribeBean.getView());
        course_stu_count_tv_2.setText(courseDescribeBean.getView());
        course_stu_count_tv_3.setText(courseDescribeBean.getView());
    }

    /**
     * On success, the coupon's receive status is set to 1 and setCourseBean runs again on the same
     * bean, so the coupon card redraws in its received state. On failure, only the server message
     * is toasted and nothing is redrawn.
     */
    private void receiverCoupon(CollectionCourseBean courseDescribeBean, String couponId) {
        PersonPresenter personPresenter = new PersonPresenter();
        personPresenter.receiveCoupon(couponId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                ToastHelper.showToastCenterLong(NewCourseGuideActivity.this, "领取成功");

                courseDescribeBean.getCourseCoupon().setCouponReceiveStatus(1);

                courseDescribeBean.setCourseCoupon(courseDescribeBean.getCourseCoupon());

                setCourseBean(courseDescribeBean);
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastHelper.showToastCenterLong(NewCourseGuideActivity.this, errorMessage);
            }
        });
    }

    private void receiverCoupon(CourseDescribeBean courseDescribeBean, String couponId) {
        PersonPresenter personPresenter = new PersonPresenter();
        personPresenter.receiveCoupon(couponId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                ToastHelper.showToastCenterLong(NewCourseGuideActivity.this, "领取成功");

                courseDescribeBean.getCourseCoupon().setCouponReceiveStatus(1);

                courseDescribeBean.setCourseCoupon(courseDescribeBean.getCourseCoupon());

                setCourseBean(courseDescribeBean);
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastHelper.showToastCenterLong(NewCourseGuideActivity.this, errorMessage);
            }
        });
    }


    @Override
    public void setCourseBean(CourseGuideBean courseDescribeBean) {
        //高光标签
        List<HighLightTagEntity> tagEntityList = new ArrayList<>();
        if (courseDescribeBean.getHighLightTagsList() != null && courseDescribeBean.getHighLightTagsList().size() > 0) {
            for (HighLightTagEntity highLightTagEntity :
                    courseDescribeBean.getHighLightTagsList()) {
                tagEntityList.add(highLightTagEntity);
            }
        }
        if (tagEntityList.size() > 0) {
            ftl_high_light.setVisibility(View.VISIBLE);
            tagAdapter.setData(tagEntityList);
        } else {
            ftl_high_light.setVisibility(View.GONE);
        }
        setValidDayView(courseDescribeBean.getLongTime(), courseDescribeBean.getValidDay());

        course_price_tv_1.setText("¥ " + courseDescribeBean.getMinPrice() + "-¥ " + courseDescribeBean.getMaxPrice());
        course_price_tv_2.setText("¥ " + courseDescribeBean.getMinPrice() + "-¥ " + courseDescribeBean.getMaxPrice());
        course_price_tv_3.setText("¥ " + courseDescribeBean.getMinPrice() + "-¥ " + courseDescribeBean.getMaxPrice());
        course_old_price_tv_2.setVisibility(View.GONE);

        ActivityInfoBean activityInfoBean = null;
        if (courseDescribeBean.getActivityInfo() != null) {
            activityInfoBean = courseDescribeBean.getActivityInfo();
        }
        if (activityInfoBean != null && activityInfoBean.getActivityStatus() != null) {
            setEventView(activityInfoBean);
        }


        tv_course_name.setText(courseDescribeBean.getMspecProName());
        course_stu_count_tv_1.setText(courseDescribeBean.getView());
        course_stu_count_tv_2.setText(courseDescribeBean.getView());
        course_stu_count_tv_3.setText(courseDescribeBean.getView());
    }

    @Override
    public void setSelectRoute(RouteInfoList routeInfoList) {
        course_price_tv_1.setText(routeInfoList.getVipPrice());
        course_price_tv_2.setText(routeInfoList.getVipPrice());
        course_price_tv_3.setText(routeInfoList.getVipPrice());
        tv_course_name.setText(routeInfoList.getProductName());
    }


    @Override
    public void setCourseBean(CombCourseRsp courseDescribeBean) {

        course_price_type_1.setVisibility(View.GONE);
        course_price_type_2.setVisibility(View.GONE);
        course_price_type_3.setVisibility(View.GONE);
        ll_old_price.setVisibility(View.GONE);
        ll_daojishi.setVisibility(View.GONE);
        if (courseDescribeBean.getCourseCoupon() != null) {//优惠券
            //先展示优惠券，等领取优惠券结果在设置
            course_price_type_3.setVisibility(View.VISIBLE);
            ll_old_price.setVisibility(View.VISIBLE);
            CouponEntity couponEntity = courseDescribeBean.getCourseCoupon();
            if (couponEntity.getCouponReceiveStatus() == 0) {//优惠券未领取
                id_iv_coupon_bg.setImageResource(R.mipmap.course_coupon_price_bg);
                tv_receive_coupon.setText("立即领券");
                id_iv_arrow.setVisibility(View.VISIBLE);
            } else {//已领取
                id_iv_coupon_bg.setImageResource(R.mipmap.course_coupon_received_price_bg);
                tv_receive_coupon.setText("已领取");
                id_iv_arrow.setVisibility(View.GONE);
                //领去优惠券后，优惠券的价格——更新单独价格
                courseDescribeBean.setDiscountPrice(couponEntity.getAfterDiscountPrice());
            }
            course_price_tv_3.setText("" + couponEntity.getAfterDiscountPrice());
            course_coupon_tv_3.setText(couponEntity.getDiscountDesc() + " 优惠券");
            tv_receive_coupon.setOnClickListener(v -> receiverCoupon(courseDescribeBean, couponEntity.getCouponId()));
        } else {
            ActivityInfoBean activityInfoBean = null;
            if (courseDescribeBean.getActivityInfo() != null) {
                activityInfoBean = courseDescribeBean.getActivityInfo();
            }
            if (activityInfoBean != null && activityInfoBean.getActivityStatus() != null) {
                setEventView(activityInfoBean);
            }
        }

        tv_course_name.setText(courseDescribeBean.getCourseName());
        course_stu_count_tv_1.setText(courseDescribeBean.getStudyCount() + "人学过");
        course_stu_count_tv_2.setText(courseDescribeBean.getStudyCount() + "人学过");
        course_stu_count_tv_3.setText(courseDescribeBean.getStudyCount() + "人学过");
    }

    /**
     * Works like the other claim callbacks: on success the status is set to 1 and the combined
     * course is re-rendered; on failure only a toast is shown.
     */
    private void receiverCoupon(CombCourseRsp combCourseRsp, String couponId) {
        PersonPresenter personPresenter = new PersonPresenter();
        personPresenter.receiveCoupon(couponId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                ToastHelper.showToastCenterLong(NewCourseGuideActivity.this, "领取成功");
                combCourseRsp.getCourseCoupon().setCouponReceiveStatus(1);
                combCourseRsp.setCourseCoupon(combCourseRsp.getCourseCoupon());
                setCourseBean(combCourseRsp);
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastHelper.showToastCenterLong(NewCourseGuideActivity.this, errorMessage);
            }
        });
    }

    /**
     * Set only when the screen is opened through startShareLink; in all other cases it is null.
     */
    private String shareLinkId;

    @Override
    public String getShareLinkId() {
        return shareLinkId;
    }

    /**
     * Runs the discount countdown. Message 0 stores the end time and schedules the first tick one
     * second later. Message 1 redraws the countdown through setTime and schedules itself again, so
     * the loop runs until onDestroy removes every message. Every message also dismisses the
     * progress dialog.
     */
    class MyHandler extends Handler {
        private WeakReference<Context> weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference(context);
        }

        private String endTime;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogMaker.dismissProgressDialog();
            switch (msg.what) {
                case 0:
                    endTime = (String) msg.obj;
                    // Posts through the outer myHandler field, which is this same handler
                    // instance.
                    myHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 1:
                    setTime(endTime);
                    myHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
            }
        }
    }

    private MyHandler myHandler = new MyHandler(mContext);

    /**
     * Opens the screen without extras, so onCreate reads null for every id and false for both
     * boolean flags.
     */
    public static void start(Context activity) {
        Intent intent = new Intent();
        intent.setClass(activity, NewCourseGuideActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same as start with a course, plus the shareLinkId extra that getShareLinkId later returns.
     */
    public static void startShareLink(Context activity, String courseId, String courseType, String shareLinkId) {
        Intent intent = new Intent();
        intent.putExtra("isNewStart", false);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("shareLinkId", shareLinkId);
        intent.setClass(activity, NewCourseGuideActivity.class);
        activity.startActivity(intent);
    }

    public static void start(Context activity, String courseId, String courseType) {
        Intent intent = new Intent();
        intent.putExtra("isNewStart", false);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.setClass(activity, NewCourseGuideActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sets isNewStart and passes a free video id, which onResume hands to the GuideMainPresenter
     * constructor.
     */
    public static void playVideoStart(Context activity, String courseId, String courseType, String freeVideoId) {
        Intent intent = new Intent();
        intent.putExtra("isNewStart", true);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("freeVideoId", freeVideoId);
        intent.setClass(activity, NewCourseGuideActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The studentCode and startLiveStatus extras set here make startDetailActivity use the long
     * CourseDetailV3Activity overload.
     */
    public static void startLive(Context activity, String courseId, String courseType, String studentCode, String startLiveStatus) {
        Intent intent = new Intent();
        intent.putExtra("isNewStart", true);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("studentCode", studentCode);
        intent.putExtra("startLiveStatus", startLiveStatus);
        intent.setClass(activity, NewCourseGuideActivity.class);
        activity.startActivity(intent);
    }

    /***引导页开启***/
    public static void newStart(Context activity, String courseId, String courseType) {
        Intent intent = new Intent();
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.setClass(activity, NewCourseGuideActivity.class);
        intent.putExtra("isNewStart", true);
        activity.startActivity(intent);
    }

    /***引导页开启-积分兑换入口***/
    public static void newStart(Context activity, String courseId, String courseType, String entryType) {
        Intent intent = new Intent();
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        // An entryType of "1" makes the price fields show points instead of money.
        intent.putExtra("entryType", entryType);
        intent.setClass(activity, NewCourseGuideActivity.class);
        intent.putExtra("isNewStart", true);
        activity.startActivity(intent);
    }

    /***引导页开启***/
    public static void newStart(Context activity, String courseId, String courseType, String entryType, String vipId) {
        Intent intent = new Intent();
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("entryType", entryType);
        // vipId is only forwarded to the presenter's initData.
        intent.putExtra("vipId", vipId);
        intent.setClass(activity, NewCourseGuideActivity.class);
        intent.putExtra("isNewStart", true);
        activity.startActivity(intent);
    }

    /**
     * True only when the screen was opened through changeStart; it is passed into the
     * GuideMainPresenter constructor.
     */
    private boolean isChange;

    public static void changeStart(Context activity, String courseId, String courseType) {
        Intent intent = new Intent();
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("isChange", true);
        intent.setClass(activity, NewCourseGuideActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_guide);
        freeVideoId = getIntent().getStringExtra("freeVideoId");
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        specRouteId = getIntent().getStringExtra("specRouteId");
        isNewStart = getIntent().getBooleanExtra("isNewStart", false);
        entryType = getIntent().getStringExtra("entryType");
        vipId = getIntent().getStringExtra("vipId");
        studentCode = getIntent().getStringExtra("studentCode");
        startLiveStatus = getIntent().getStringExtra("startLiveStatus");
        isChange = getIntent().getBooleanExtra("isChange", false);
        shareLinkId = getIntent().getStringExtra("shareLinkId");
        initView();
        initCourseInfo();
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        initClick();
        initVideoTool();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                mPresenter.isLandscapeMode(true);
                //显示为全屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                findViewById(R.id.video_detail_bottom_ll).setVisibility(View.GONE);
                findViewById(R.id.tabs).setVisibility(View.GONE);
                findViewById(R.id.view_pager).setVisibility(View.GONE);
                findViewById(R.id.title_bar).setVisibility(View.GONE);
                break;
            default:
                mPresenter.isLandscapeMode(false);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                findViewById(R.id.video_detail_bottom_ll).setVisibility(View.VISIBLE);
                findViewById(R.id.tabs).setVisibility(View.VISIBLE);
                findViewById(R.id.view_pager).setVisibility(View.VISIBLE);
                findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. Results other than RESULT_OK are ignored; an OK result refreshes the
     * ask view through the GuideMainPresenter cast.
     */
    private ActivityResultLauncher<Intent> forwardRefreshLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                if (mPresenter != null) {
                    ((GuideMainPresenter) mPresenter).refreshAskView();
                }
            });

    /**
     * Binds the main views. The camera view's type is set to texture view here, initByjLiveView
     * wires the frame taps, and the native player's title and back button are hidden before its
     * builder mode is set.
     */
    private void initView() {
        rootView = findViewById(R.id.main_parent_ll);
        playerVideo_bg = findViewById(R.id.playerVideo_bg);
        mPlayVideoImg = findViewById(R.id.play_video);
        staff_tel = findViewById(R.id.staff_tel);
        mCustomerServiceLl = findViewById(R.id.customer_service_ll);
        purchaseBtn = findViewById(R.id.purchase_btn);
        inviteBtn = findViewById(R.id.share_btn);
        rlComment = findViewById(R.id.discuss_ll);
        commentEditText = findViewById(R.id.edit_text);
        llSend = findViewById(R.id.ll_send);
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
        mTabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        comment_ll22 = findViewById(R.id.comment_ll22);
        mCommentLL = findViewById(R.id.comment_ll);
        mCommentEdittext = findViewById(R.id.comment_edit);
        send_btn = findViewById(R.id.send_btn);
        bjy_tool_h = findViewById(R.id.bjy_tool_h);
        bjy_tool_ll_h = findViewById(R.id.bjy_tool_ll_h);
        bjy_showchat_v = findViewById(R.id.bjy_showchat_v);
        validDayView = findViewById(R.id.rl_validDay);
        tv_current_valid = findViewById(R.id.tv_current_valid);
        llGoCommentLayout = findViewById(R.id.ll_go_comment_layout);
        llGoComment = findViewById(R.id.ll_go_comment);
        native_player = findViewById(R.id.native_player);
        native_player.getTitleTextView().setVisibility(View.GONE);
        native_player.getBackButton().setVisibility(View.GONE);
        initVideoBuilderMode();
        rl_detail_trial = findViewById(R.id.rl_detail_trial);
        cv_trial = findViewById(R.id.cv_trial);
        tv_live = findViewById(R.id.tv_live);
        flTrailView = findViewById(R.id.fl_trial);
    }

    private void initClick() {
        // The view with id pingjia_ll11 opens the share dialog.
        findViewById(R.id.pingjia_ll11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                showShareDialog();
            }
        });
        getCloseLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getGuideDescribeRl().setVisibility(View.GONE);
                    }
                });

            }
        });
        // The presenter is destroyed before finishing, matching the back-key path in onKeyDown.
        findViewById(R.id.back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPresenter != null) {
                    mPresenter.destroy();
                    mPresenter = null;
                }
                finish();
            }
        });
        mCustomerServiceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPresenter != null) {
                    mPresenter.goCustomerChat();
                }
            }
        });
        findViewById(R.id.staff_tel_ll).setOnClickListener(view -> {
            findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
        });
        findViewById(R.id.staff_tel_cancel_btn).setOnClickListener(view -> {
            findViewById(R.id.staff_tel_ll).setVisibility(View.GONE);
        });
        findViewById(R.id.staff_tel).setOnClickListener(view -> {
            PermissionsUtils.requestCallPhonePermission(this, () -> {
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL);
                // Spaces are stripped from the displayed number before dialing; for example, "12
                // 34" becomes "tel:1234". The call intent is sent only after the call permission
                // is granted.
                Uri data = Uri.parse("tel:" + staff_tel.getText().toString().replace(" ", ""));
                intent.setData(data);
                startActivity(intent);

            });
        });
        llGoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseEvaluateActivity.start(NewCourseGuideActivity.this, courseId, courseType);
            }
        });
        // Hides the card and live label, then asks the presenter to play currentCatalog. The cast
        // relies on onResume only ever creating a GuideMainPresenter.
        cv_trial.setOnClickListener(v -> {
            cv_trial.setVisibility(View.GONE);
            tv_live.setVisibility(View.GONE);
            //跳转试看
            ((GuideMainPresenter) mPresenter).videoCLick(currentCatalog);
        });
    }

    private void initByjLiveView() {
        //画中画切换
        findViewById(R.id.small_frame_layout).setOnClickListener(view -> {
            mPresenter.exChangeFrame();

        });
        findViewById(R.id.big_frame_layout).setOnClickListener(view -> {
            mPresenter.exChangeFrame();

        });
        findViewById(R.id.big_frame_layout).setOnTouchListener((view, motionEvent) -> false);

        $(R.id.bjy_show_head).setOnClickListener(view -> {

            mPresenter.bjyShowLittleView();
        });
    }

    /**
     * 初始化回放工具栏
     */
    private void initVideoTool() {
        // These ids come from the live UI library's resources rather than the app's. The rate
        // label and all speed buttons share this activity's onClick.
        PlayBackVideoTool = findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_bottom_container);
        vPlayStateButton = findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_image_view_play_state);
        vCurrTime = findViewById(com.baijiayun.live.ui.R.id.cover_player_text_view_current_time);
        vTotalTime = findViewById(com.baijiayun.live.ui.R.id.cover_player_text_view_total_time);
        vSeekBar = findViewById(com.baijiayun.live.ui.R.id.cover_player_seek_bar);
        vRate = findViewById(com.baijiayun.live.ui.R.id.rate);
        vSwitchScreenButton = findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_image_view_switch_screen);
        cover_player_controller_subtitle = findViewById(R.id.cover_player_controller_subtitle);
        cover_player_controller_room_outline = findViewById(R.id.cover_player_controller_room_outline);
        cover_player_controller_frame = findViewById(R.id.cover_player_controller_frame);
        speed_ll = findViewById(R.id.speed_ll);
        mPlayControlRl = findViewById(R.id.PlayControl_rl);
        $(R.id.rate).setOnClickListener(this);
        findViewById(R.id.speed_0_5).setOnClickListener(this::onClick);
        findViewById(R.id.speed_0_75).setOnClickListener(this::onClick);
        findViewById(R.id.speed_1).setOnClickListener(this::onClick);
        findViewById(R.id.speed_1_25).setOnClickListener(this::onClick);
        findViewById(R.id.speed_2).setOnClickListener(this::onClick);
        findViewById(R.id.speed_1_5).setOnClickListener(this::onClick);
    }


    private void showShareDialog() {
        // The dialog is built once and reused. Type 1 shares to WeChat with scene 0, type 2 with
        // scene 1, type 3 shares to QQ, type 4 copies the share link to the clipboard, and type 5
        // opens the invite card. Every choice then dismisses the dialog and calls sharePoint.
        if (shareDialog == null) {
            shareDialog = new CourseShareDialog(mContext);
            shareDialog.setClickListener(new CourseShareDialog.ItemClickListener() {
                @Override
                public void onClickedItem(ShareItemEntity entity) {
                    if (entity.getType() == 1) {
                        //分享到微信好友
                        WeChatShareManager.getInstance(mContext).shareWebPageToWechat(0, NetFunctionIdUtil.getShareH5Url(courseId, courseType), mPresenter.getCourseName(), mPresenter.getSubCourseName(), mPresenter.getThumbUrl());
                    } else if (entity.getType() == 2) {
                        //分享到微信朋友圈
                        WeChatShareManager.getInstance(mContext).shareWebPageToWechat(1, NetFunctionIdUtil.getShareH5Url(courseId, courseType), mPresenter.getCourseName(), mPresenter.getSubCourseName(), mPresenter.getThumbUrl());
                    } else if (entity.getType() == 3) {
                        //分享到QQ好友
                        QQShareManager.getInstance(mContext).shareWebPage(mPresenter.getCourseName(), mPresenter.getSubCourseName(), NetFunctionIdUtil.getShareH5Url(courseId, courseType), mPresenter.getThumbUrl());
                    } else if (entity.getType() == 4) {
                        //复制
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        //将文本内容放到系统剪贴板里。
                        cm.setText(NetFunctionIdUtil.getShareH5Url(courseId, courseType));
                        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                    } else if (entity.getType() == 5) {
                        InviteCardActivity.start(mContext, courseId, courseType);
                    }
                    dissmissShareDialog();
                    //分享加积分
                    sharePoint();
                }
            });
        }
        shareDialog.show();
    }

    private void dissmissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if isPlay is set. Removing every handler message stops the
        // countdown loop, and the presenter is then destroyed.
        if (isPlay) {
            native_player.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        QQShareManager.getInstance(mContext).release();
        myHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !GSYVideoManager.isFullState(this)
                && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // Outside fullscreen and landscape, back destroys the presenter before finishing and
            // plays a slide-out-to-the-right transition; otherwise the key goes on to
            // onBackPressed.
            if (mPresenter != null) {
                mPresenter.destroy();
                mPresenter = null;
            }
            NewCourseGuideActivity.this.finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set in onPause when the player was playing. onResume clears it and, if the player has
     * stopped by then, hides the player, shows the cover image and asks the presenter to restart
     * playback.
     */
    private boolean isNeedRePlay;

    @Override
    protected void onPause() {
        // Records whether the video was playing before pausing it, so onResume can decide whether
        // to restart playback.
        if (native_player.isInPlayingState()) {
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
     * 分享通过好友加积分
     */
    private void sharePoint() {
        // Reports a share with type "3" to onGetGood and requests a single result. A successful
        // response reloads the course data through initData when a presenter exists; errors and
        // completion do nothing.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetGood(courseId, courseType, "3")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.isSuccess() && mPresenter != null) {
                            mPresenter.initData(courseId, courseType, specRouteId, entryType, vipId);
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

    @Override
    protected void onResume() {
        // The player is resumed only while the trial frame has no child views.
        if (getTrailView().getChildCount() == 0) {
            native_player.getCurrentPlayer().onVideoResume(false);

        }
        if (isNeedRePlay && !native_player.isInPlayingState()) {
            native_player.setVisibility(View.GONE);
            isNeedRePlay = false;
            getCourseImg().setVisibility(View.VISIBLE);
            mPresenter.onInitVideoPlay();
        }
        super.onResume();
        isPause = false;
        // Re-checks the evaluate flag on every resume. If startQuestionDetail cleared
        // isNeedRefresh, the flag is restored and the reload is skipped once, because
        // forwardRefreshLauncher refreshes the ask view instead. The first resume skips
        // refreshAskData, and every resume that gets this far calls initData.
        onGetCourseEvaluateFlag();
        if (!isNeedRefresh) {
            isNeedRefresh = true;
            return;
        }
        if (mPresenter == null) {
            mPresenter = new GuideMainPresenter(this, this, freeVideoId,isChange);
        }
        //第一次进来的时候不刷新
        if (isFirst) {
            isFirst = false;
        } else {
            refreshAskData();
        }
        mPresenter.initData(courseId, courseType, specRouteId, entryType, vipId);
    }

    /**
     * 查看是否有"立即评价"
     */
    private void onGetCourseEvaluateFlag() {
        // Both callbacks change the view directly. A failure hides the entry but leaves
        // isNeedShowCourseEvaluate unchanged.
        new CompanionTearchPresenter().onGetEvaluateDisplayFlag(courseId, courseType, new DataRequestCallBack<Boolean>() {
            @Override
            public void onSuccessful(Boolean isShowCourseEvaluate) {
                isNeedShowCourseEvaluate = isShowCourseEvaluate;
                //tab与接口都允许时才展示评价入口
                if (isTabShowCourseEvaluate && isNeedShowCourseEvaluate) {
                    llGoCommentLayout.setVisibility(View.VISIBLE);
                } else {
                    llGoCommentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                llGoCommentLayout.setVisibility(View.GONE);
            }
        });
    }

    private FlowTagLayout ftl_high_light, flowTagLayout_2;
    private HighLightAdapter tagAdapter;

    /**
     * Makes onResume skip refreshAskData on the first pass only.
     */
    private boolean isFirst = true;

    /**
     * Returns null, so the presenter must not expect a view from this getter.
     */
    @Override
    public TextView getCourseName() {
        return null;
    }

    @Override
    public TextView getCourseDesc() {
        return null;
    }


    /**
     * Starts true, so the tab flag alone decides the evaluate entry until the server answers.
     */
    private boolean isNeedShowCourseEvaluate = true;
    /**
     * Cleared only by startQuestionDetail; the next onResume restores it and returns early.
     */
    private boolean isNeedRefresh = true;

    /**
     * Binds the tag layout, price cards and countdown views. It must run before any setCourseBean
     * overload or setEventView touches them.
     */
    private void initCourseInfo() {
        ftl_high_light = findViewById(R.id.ftl_high_light);
        tagAdapter = new HighLightAdapter(mContext);
        ftl_high_light.setAdapter(tagAdapter);

        course_price_tv_1 = $(R.id.course_price_tv_1);
        course_stu_count_tv_1 = $(R.id.course_stu_count_tv_1);
        course_event_tv_1 = $(R.id.course_event_tv_1);

        course_price_tv_2 = $(R.id.course_price_tv_2);
        course_old_price_tv_2 = $(R.id.course_old_price_tv_2);
        course_stu_count_tv_2 = $(R.id.course_stu_count_tv_2);

        course_price_tv_3 = $(R.id.course_price_tv_3);
        course_coupon_tv_3 = $(R.id.course_coupon_tv_3);
        course_stu_count_tv_3 = $(R.id.course_stu_count_tv_3);
        tv_course_name = $(R.id.tv_course_name);
        endtime_txt_day = $(R.id.endtime_txt_day);
        endtime_txt_hour = $(R.id.endtime_txt_hour);
        endtime_txt_min = $(R.id.endtime_txt_min);
        endtime_txt_second = $(R.id.endtime_txt_second);

        course_price_type_1 = $(R.id.course_price_type_1);
        course_price_type_2 = $(R.id.course_price_type_2);
        course_price_type_3 = $(R.id.course_price_type_3);

        ll_daojishi = $(R.id.ll_daojishi);

        id_iv_coupon_bg = $(R.id.id_iv_coupon_bg);
        tv_receive_coupon = $(R.id.tv_receive_coupon);
        id_iv_arrow = $(R.id.id_iv_arrow);
        ll_old_price = $(R.id.ll_old_price);
        id_tv_old_price = $(R.id.id_tv_old_price);
    }

    private void setEventView(ActivityInfoBean bean) {
        // The old-price row is not reset here. Status "0" shows the plain card; "1" shows the
        // stock card with the remaining count (5 gives "仅剩最后5个") and a countdown; "2" shows a
        // time-limited cut with a countdown; "3" shows an applied cut with no countdown; "4" shows
        // the share reduction. Any other status leaves every card hidden.
        course_price_type_1.setVisibility(View.GONE);
        course_price_type_2.setVisibility(View.GONE);
        course_price_type_3.setVisibility(View.GONE);
        ll_daojishi.setVisibility(View.GONE);
        switch (bean.getActivityStatus()) {
            case "0"://无活动
                findViewById(R.id.course_price_type_2).setVisibility(View.VISIBLE);
                break;
            case "1"://库存活动
                findViewById(R.id.course_price_type_1).setVisibility(View.VISIBLE);
                course_event_tv_1.setText("仅剩最后" + bean.getCanBuyCount() + "个");
                course_price_tv_1.setText(bean.getDiscountPrice());
                findViewById(R.id.ll_daojishi).setVisibility(View.VISIBLE);
                if (bean.getEndTime() != null && bean.getEndTime().length() > 0) {
                    Message message = new Message();
                    message.obj = bean.getEndTime();
                    message.what = 0;
                    myHandler.sendMessage(message);
                }
                break;
            case "2"://时间活动
                findViewById(R.id.course_price_type_1).setVisibility(View.VISIBLE);
                course_event_tv_1.setText("直降" + bean.getSubPrice() + "元");
                course_price_tv_1.setText(bean.getDiscountPrice());
                findViewById(R.id.ll_daojishi).setVisibility(View.VISIBLE);
                if (bean.getEndTime() != null && bean.getEndTime().length() > 0) {
                    Message message = new Message();
                    message.obj = bean.getEndTime();
                    message.what = 0;
                    myHandler.sendMessage(message);
                }
                break;
            case "3"://降价活动
                findViewById(R.id.course_price_type_1).setVisibility(View.VISIBLE);
                course_event_tv_1.setText("已减" + bean.getSubPrice() + "元");
                course_price_tv_1.setText(bean.getDiscountPrice());
                break;
            case "4"://分享立减
                findViewById(R.id.course_price_type_1).setVisibility(View.VISIBLE);
                course_event_tv_1.setText("分享立减" + bean.getSubPrice() + "元");
                findViewById(R.id.ll_daojishi).setVisibility(View.GONE);
                break;
        }
    }

    private void setTime(String time) {
        String endTime = null;
        try {
            // A parse failure is rethrown unchecked and escapes MyHandler's handleMessage. The
            // remaining time is the end time in epoch seconds minus the current epoch seconds,
            // converted back to milliseconds.
            endTime = String.valueOf(dateToStamp(time));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long _1 = d.getTime() / 1000;
        String hehe = timeStampToDhms((Long.valueOf(endTime) - _1) * 1000);

    }

    public String timeStampToDhms(long time) {
        // Each unit is the total of that unit minus the whole larger units. For example, 90061000
        // ms gives days 1, hours 25 - 24 = 1, minutes 1501 - 1500 = 1 and seconds 90061 - 90060 =
        // 1, shown as "1天", "01", "01", "01". A day count of zero leaves the day text blank, and
        // the method always returns "".
        long day = TimeUnit.MILLISECONDS.toDays(time);
        long hour = TimeUnit.MILLISECONDS.toHours(time) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(time));
        long minute = TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time));
        long second = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time));
        endtime_txt_day.setText(day > 0 ? day + "天" : "");
        endtime_txt_hour.setText(hour < 10 ? "0" + hour : hour + "");
        endtime_txt_min.setText(minute < 10 ? "0" + minute : minute + "");
        endtime_txt_second.setText(second < 10 ? "0" + second : second + "");
        return "";
    }


    public static long dateToStamp(String s) throws ParseException {
        String res;
        // Parses the time with the default time zone and returns whole epoch seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime() / 1000;
        res = String.valueOf(ts);
        return ts;
    }


    private void setValidDayView(Integer longTime, String validDay) {
        // The click listener is attached even when the text is hidden, so the dialog still opens.
        // Code 0 shows "有效期至" plus the date and 2 shows "有效期" plus the value. Code 1 shows
        // long-term validity and ignores the value, though the value must still be non-empty. Any
        // other code, or a null code, hides the text.
        validDayView.setOnClickListener(v -> showValidDayDialog(longTime, validDay));
        if (StringUtils.isEmpty(validDay) || longTime == null) {
            tv_current_valid.setVisibility(View.GONE);
        } else {
            tv_current_valid.setVisibility(View.VISIBLE);
            if (longTime == 0) {//有效期至
                tv_current_valid.setText("有效期至" + validDay);
            } else if (longTime == 1) {//长期有效
                tv_current_valid.setText("长期有效");
            } else if (longTime == 2) {//有效期
                tv_current_valid.setText("有效期" + validDay);
            } else {
                tv_current_valid.setVisibility(View.GONE);
            }
        }
    }

    private void showValidDayDialog(Integer longTime, String validDay) {
        // Builds a new dialog on every call. The refund row always comes first, followed by at
        // most one row chosen by the same codes as setValidDayView.
        List<DialogInfoEntity> dialogInfoEntities = new ArrayList<>();
        dialogInfoEntities.add(new DialogInfoEntity("30天保障退款", "购课完成30天内保障退款"));
        if (!StringUtils.isEmpty(validDay) && longTime != null) {
            if (longTime == 0) {//有效期至
                dialogInfoEntities.add(new DialogInfoEntity("有效期至" + validDay, "超过上课有效期后，学员将无法学习课程"));
            } else if (longTime == 1) {//长期有效
                dialogInfoEntities.add(new DialogInfoEntity("长期有效", "学员可永久观看课程"));
            } else if (longTime == 2) {//有效期
                dialogInfoEntities.add(new DialogInfoEntity("有效期" + validDay, "购买后即开始学习，学习有效期为" + validDay));
            }
        }
        validDayDialog = new CourseValidDayDialog(mContext, dialogInfoEntities);
        validDayDialog.show();
    }

    public void showAskEveryDialog() {
        // Replaces any earlier dialog. A refresh request is broadcast over EventBus as
        // TYPE_REFRESH_ASK instead of being handled here.
        askEveryOneDialog = new AskEveryoneDialog(this, courseId, courseType, mPresenter.getCourseName());
        askEveryOneDialog.setListener(new AskEveryoneDialog.OnClickListener() {
            @Override
            public void onRefresh(boolean isNeedRefresh) {
                if (isNeedRefresh) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_REFRESH_ASK, ""));
                }
            }
        });
        askEveryOneDialog.show();

    }

    public void refreshAskData() {
        // Reloads the ask dialog only while it is showing; onResume calls this on every pass after
        // the first.
        if (askEveryOneDialog != null && askEveryOneDialog.isShowing()) {
            askEveryOneDialog.initData();
        }
    }

    public void startQuestionDetail(String questionId) {
        // Clears isNeedRefresh so returning from the detail screen skips the full reload; the
        // launcher refreshes the ask view on RESULT_OK.
        isNeedRefresh = false;
        AskQuestionDetailActivity.start(mContext, forwardRefreshLauncher, questionId);
    }

    @Override
    public void showUnlock(List<ScheduleCardBean.dataList> catalog, String title, String desc, String amount, String circleName) {

    }

    @Override
    public void showUpgrade(List<UpgradeTitle> titles, List<UpgradeContent> contents, List<UpgradeServiceBean> vipServiceList) {

    }

    @Override
    public CardView getUpgradeCard() {
        return null;
    }

    @Override
    public ViewPager2 getViewPager2() {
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
    public TextView getTitleView() {
        return null;
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Returns a new builder on each call and keeps it in videoOptionBuilder. It uses a blank
        // ImageView as the thumbnail, disables caching while playing, sets the title to a single
        // space, enables touch gestures, disables auto-rotation, locks full screen and sets the
        // seek ratio to 1.
        ImageView imageView = new ImageView(this);
        videoOptionBuilder = new GSYVideoOptionBuilder();

        videoOptionBuilder
                .setThumbImageView(imageView)
                .setCacheWithPlay(false)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
        return videoOptionBuilder;
    }

    @Override
    public CustomGSYVideoPlayer getDetailGSYVideoPlayer() {
        return native_player;
    }

    @Override
    public void setCourseBean(NewCourseBean.CurrDetailsInfo currDetailsInfo) {

    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return native_player;
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public void refreshTrial(CourseLessonEntity currentCatalog) {
        // A null lesson hides every trial view. When the native player is visible, the views are
        // left as they are. A lesson with no unlock needed ("0") and course status "1" shows the
        // red card with the live label. Otherwise a lesson with a trial duration and a status
        // other than "0" shows the blue card without the label, and anything else hides the card.
        // The unlock flag and status must be non-null.
        this.currentCatalog = currentCatalog;
        if (currentCatalog == null) {
            rl_detail_trial.setVisibility(View.GONE);
            tv_live.setVisibility(View.GONE);
            cv_trial.setVisibility(View.GONE);
            return;
        } else {
            if (native_player.getVisibility() == View.VISIBLE) {
                return;
            }
            rl_detail_trial.setVisibility(View.VISIBLE);

        }
        if (currentCatalog.getIsNeedUnlock().equals("0") && currentCatalog.getCourseStatus().equals("1")) {
            tv_live.setVisibility(View.VISIBLE);
            cv_trial.setVisibility(View.VISIBLE);
            cv_trial.setCardBackgroundColor(Color.parseColor("#FF0039"));
        } else if (currentCatalog.getTrialDuration() != null && !currentCatalog.getCourseStatus().equals("0")) {
            tv_live.setVisibility(View.GONE);
            cv_trial.setVisibility(View.VISIBLE);
            cv_trial.setCardBackgroundColor(Color.parseColor("#3D7AFD"));
        } else {
            rl_detail_trial.setVisibility(View.GONE);
            tv_live.setVisibility(View.GONE);
            cv_trial.setVisibility(View.GONE);
        }

    }

    @Override
    public FrameLayout getTrailView() {
        // onResume resumes the player only while this frame has no children.
        return flTrailView;
    }
}
