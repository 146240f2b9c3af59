/*
 * Extends a stock video player view with a playback-speed menu, a text banner that scrolls across
 * the video in a loop, its own volume and brightness overlays, and clickable markers placed on the
 * progress bar at given times. init wires the speed popup, the rate label, the banner text and the
 * marker views on top of the base setup. Markers are held as data in a list and drawn as image
 * views in a container. They are moved again after layout and after preparation, and are
 * hit-tested when a touch on the progress bar is released. When the base class copies the player
 * into a fullscreen instance, cloneParams carries over the rate text, banner, callback and
 * markers, and the fullscreen copy runs its marker setup again.
 */
package com.galtelor.onlinecourse.player;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.wildfire.chat.kit.utils.ServiceUtil;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CustomGSYVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Log tag, used only when a marker popup is tapped.
     */
    private static final String TAG = "CustomGSYVideoPlayer";
    // 标记图标配置
    private static final int MARKER_SIZE_DP = 12;
    // 时间匹配容差(毫秒)
    private static final long MARKER_HIT_THRESHOLD_MS = 1000;

    /**
     * Banner text view looked up from the layout; it may be null if the layout lacks the id, so
     * every banner method checks it first.
     */
    private TextView mDanMuText;
    /**
     * The running banner loop; stopDanMu cancels it and sets it to null, while startDanMu and
     * resetDanMuPosition replace it with a new animator.
     */
    private ValueAnimator mDanMuAnimator;
    /**
     * Label that shows the current speed, such as "1.5X"; tapping it opens the speed popup above
     * it.
     */
    private TextView mRate;
    /**
     * Created once in init and reused for every tap on the rate label.
     */
    private PopupWindow mSpeedPopupWindow;
    /**
     * Optional listener for prepare, replay and fullscreen events; it may be null, and every use
     * checks for that.
     */
    private MyVideoCallback videoCallback;
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public CustomGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomGSYVideoPlayer(Context context) {
        super(context);
    }

    public CustomGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // super.init runs first so the base views exist before the findViewById lookups below.
        super.init(context);
        initSpeedPopupWindow();
        // 全屏按钮
        mFullscreenButton = findViewById(R.id.fullscreen);
        // The layout must contain R.id.rate, because the listener is set on it without a null
        // check.
        mRate = findViewById(R.id.rate);
        mRate.setOnClickListener(v -> showSpeedPopupWindow(mRate));
        initDanMu();
        // 初始化进度条标记
        initMarker();


    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both casts assume the base only clones between instances of this class, as it does when
        // going in and out of fullscreen.
        CustomGSYVideoPlayer sf = (CustomGSYVideoPlayer) from;
        CustomGSYVideoPlayer st = (CustomGSYVideoPlayer) to;
        if (st.mRate != null && sf.mRate != null) { // 添加空指针检查
            st.mRate.setText(sf.mRate.getText());
        }

        //同步弹幕文本和动画状态
        if (st.mDanMuText != null && sf.mDanMuText != null) {

            st.mDanMuText.setText(sf.mDanMuText.getText());
            st.mDanMuText.setVisibility(sf.mDanMuText.getVisibility());
            // The banner starts again at the right edge, using the source player's width, instead
            // of keeping its old offset.
            st.mDanMuText.setTranslationX(getWidth());

            // 动画重新从头开始
            if (sf.mDanMuAnimator != null) {
                float progress = (float) sf.mDanMuAnimator.getAnimatedValue();
                // The target's loop is cancelled and a new one is started from the right edge, so
                // the scroll restarts rather than resuming.
                st.stopDanMu();
                st.resetDanMuPosition();
            }
        }
        // The same callback object is shared, so fullscreen events reach the listener that was set
        // on the inline player.
        if (null != sf.videoCallback) {
            st.setVideoCallback(sf.videoCallback);
        }
        // 同步标记数据
        if (st.mMarkers != null && sf.mMarkers != null) {
            // A new list is created so later addMarker calls on one player do not change the
            // other's markers.
            st.mMarkers = new CopyOnWriteArrayList<>(sf.mMarkers);
        }
        if (sf.mProgressLayout != null && sf.mMarkerContainer != null) {
            // 重建标记视图
            st.mMarkerViews = new SparseArray<>();
            st.mMarkerSizePx = sf.mMarkerSizePx;
            // 同步可见状态
            st.mProgressLayout.setVisibility(sf.mProgressLayout.getVisibility());
            st.mMarkerContainer.setVisibility(sf.mMarkerContainer.getVisibility());
            // 刷新标记位置
            st.refreshMarkers();
        }

    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base builds and shows the fullscreen copy; initMarker on that copy finds its own
        // marker views and attaches the touch listener to its own progress bar.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            CustomGSYVideoPlayer mCustomGSYVideoPlayer = (CustomGSYVideoPlayer) gsyBaseVideoPlayer;
            mCustomGSYVideoPlayer.initMarker();
        }
        return gsyBaseVideoPlayer;
    }

    /**
     * Restarts the banner loop over 8 seconds, from the player's right edge until the text is
     * fully off the left edge. Example: width 1080 and text 300 give 1080 to -300, which is 1380
     * px in 8000 ms. While the text is unmeasured (width 0), it posts itself and tries again
     * later.
     */
    public void resetDanMuPosition() {
        if (mDanMuText == null) return;

        final int textWidth = mDanMuText.getWidth();
        if (textWidth == 0) { // 处理未测量状态
            mDanMuText.post(this::resetDanMuPosition);
            return;
        }
        // 设置初始位置在视频右边界外
        mDanMuText.setTranslationX(getWidth());
        // 创建动画
        mDanMuAnimator = ValueAnimator.ofFloat(getWidth(), -textWidth);
        mDanMuAnimator.setDuration(8000);
        // Repeats forever in RESTART mode, so each pass jumps back to the right edge; only
        // stopDanMu or detaching ends it.
        mDanMuAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mDanMuAnimator.setRepeatMode(ValueAnimator.RESTART);

        mDanMuAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            mDanMuText.setTranslationX(value);
        });

        mDanMuAnimator.start();
    }

    /**
     * Applies grey 16sp single-line styling so the banner stays on one line and its width equals
     * the whole text.
     */
    private void initDanMu() {
        mDanMuText = findViewById(R.id.dan_mu_text);
        if (mDanMuText != null) {
            mDanMuText.setTextColor(Color.parseColor("#999999"));
            mDanMuText.setTextSize(16);
            mDanMuText.setSingleLine(true);
            mDanMuText.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void updateStartImage() {
        // While playing, the start button shows the pause icon; in every other state, error
        // included, it shows the play icon. The fullscreen icon is updated only when the start
        // button is not an ImageView.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_video_player_btn_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_video_player_btn_play);
            } else {
                imageView.setImageResource(R.drawable.ic_video_player_btn_play);
            }
        } else if (mFullscreenButton != null) {
            if (mIfCurrentIsFullscreen) {
                mFullscreenButton.setImageResource(R.drawable.icon_exit_full_screen);
            } else {
                mFullscreenButton.setImageResource(R.drawable.icon_full_screen);
            }
        }
    }

    /**
     * dialog 还是自定义样式，和基类声音图标去掉
     */
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        // Built lazily on the first volume gesture and cached until dismissVolumeDialog sets it to
        // null.
        if (mVolumeDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_video_volume, null);
            if (localView.findViewById(getVolumeProgressId()) instanceof ProgressBar) {
                mDialogVolumeProgressBar = localView.findViewById(getVolumeProgressId());
                if (mVolumeProgressDrawable != null && mDialogVolumeProgressBar != null) {
                    mDialogVolumeProgressBar.setProgressDrawable(mVolumeProgressDrawable);
                }
            }
            mVolumeDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            mVolumeDialog.setContentView(localView);
            // These three flags keep the overlay from taking focus or touches, so the swipe
            // continues to reach the player underneath.
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mVolumeDialog.getWindow().getDecorView().setSystemUiVisibility(2);
            mVolumeDialog.getWindow().setLayout(-2, -2);
            WindowManager.LayoutParams localLayoutParams = mVolumeDialog.getWindow().getAttributes();
            // The overlay is pinned top-left at the player's on-screen position, spans the screen
            // width and is 100 px shorter than the player.
            localLayoutParams.gravity = Gravity.START | Gravity.TOP;
            int w = getScreenWidth();
            localLayoutParams.width = w;
            int h = getHeight() - 100;
            localLayoutParams.height = h;
            int[] location = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];

            mVolumeDialog.getWindow().setAttributes(localLayoutParams);
        }

        // Only the first call shows the dialog; later calls during the same gesture just move the
        // progress bar.
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.show();
        }

        if (mDialogVolumeProgressBar != null) {
            mDialogVolumeProgressBar.setProgress(volumePercent);
        }
    }

    /**
     * The dialog is set to null so the next gesture inflates a new one; the speed popup is closed
     * as well.
     */
    protected void dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            mVolumeDialog.dismiss();
            mVolumeDialog = null;
        }
        dismissSpeedDialog();
    }

    private void dismissSpeedDialog() {
        if (mSpeedPopupWindow != null) {
            mSpeedPopupWindow.dismiss();
        }
    }

    /**
     * percent is a fraction, shown as a whole percentage: 0.375 becomes (int) 37.5, so "37%".
     */
    protected void showBrightnessDialog(float percent) {
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(R.layout.layout_video_brightness, null);
            if (localView.findViewById(getBrightnessTextId()) instanceof TextView) {
                mBrightnessDialogTv = localView.findViewById(getBrightnessTextId());
            }

            mBrightnessDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            mBrightnessDialog.setContentView(localView);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mBrightnessDialog.getWindow().getDecorView().setSystemUiVisibility(2);
            mBrightnessDialog.getWindow().setLayout(-2, -2);
            WindowManager.LayoutParams localLayoutParams = mBrightnessDialog.getWindow().getAttributes();
            // Same window setup as the volume overlay, but with gravity to the top-right and the
            // full player height.
            localLayoutParams.gravity = Gravity.END | Gravity.TOP;
            int w = getScreenWidth();
            localLayoutParams.width = w;
            int h = getHeight();
            localLayoutParams.height = h;
            int[] location = new int[2];
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];
            mBrightnessDialog.getWindow().setAttributes(localLayoutParams);
        }

        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }

        if (mBrightnessDialogTv != null) {
            int progress = (int) (percent * 100);
            mBrightnessDialogTv.setText(progress + "%");
        }
    }

    @Override
    protected void dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            mBrightnessDialog.dismiss();
            mBrightnessDialog = null;
        }

        // Also closes the speed popup, just as dismissVolumeDialog does.
        dismissSpeedDialog();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the endless loop so it stops updating a view that is no longer attached.
        if (mDanMuAnimator != null) {
            mDanMuAnimator.cancel();
            mDanMuAnimator = null;
        }
    }

    /**
     * Same idea as resetDanMuPosition, but one pass takes 5 seconds and starts from the screen
     * width rather than the player width. It retries via post while the text is unmeasured.
     */
    public void startDanMu() {
        if (mDanMuText == null) return;

        final int textWidth = mDanMuText.getWidth();
        if (textWidth == 0) { // 处理未测量状态
            mDanMuText.post(this::startDanMu);
            return;
        }
        // 设置初始位置在视频右边界外
        mDanMuText.setTranslationX(getWidth());

        // 创建从右到左的动画
        mDanMuAnimator = ValueAnimator.ofFloat(getScreenWidth(), -textWidth);
        mDanMuAnimator.setDuration(5000); // 动画持续时间（毫秒）
        mDanMuAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mDanMuAnimator.setRepeatMode(ValueAnimator.RESTART);

        mDanMuAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            mDanMuText.setTranslationX(value);
        });

        mDanMuAnimator.start();
    }

    /**
     * Safe to call repeatedly; after the first call the animator is null and this does nothing.
     */
    public void stopDanMu() {
        if (mDanMuAnimator != null) {
            mDanMuAnimator.cancel();
            mDanMuAnimator = null;
        }
    }

    /**
     * Changes the text only. A running loop keeps the end value taken from the old text width
     * until the banner is started or reset again.
     */
    public void setMarqueeText(String text) {
        if (mDanMuText != null) {
            mDanMuText.setText(text);
        }
    }


    /**
     * Notifies the callback first, then rebuilds the banner and marker setup so both reflect the
     * new size.
     */
    public void enterFullScreenUI() {
        if (videoCallback != null) {
            videoCallback.enterFullScreen();
        }
        stopDanMu();
        initDanMu();
        resetDanMuPosition();
        initMarker();
    }

    public void exitFullScreenUI() {
        if (videoCallback != null) {
            videoCallback.exitFullScreen();
        }
        stopDanMu();
        initDanMu();
        resetDanMuPosition();
        initMarker();
    }

    /**
     * 设置视频播放速度
     *
     * @param speed 倍速数值（如0.5f=0.5倍，1.0f=正常）
     */
    private void setSpeedTo(float speed) {
        // The label text comes from the float: 0.5f gives "0.5X" and 1.0f gives "1.0X".
        setSpeedPlaying(speed, true);
        mRate.setText(String.format("%sX", speed));

    }

    /**
     * 初始化倍速选择弹窗（布局+按钮监听）
     */
    private void initSpeedPopupWindow() {
        // 加载弹窗布局
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_speed_selection, null);
        // Focusable is true, so the popup takes touches while open; together with the
        // outside-touchable setting, a tap outside closes it.
        mSpeedPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置弹窗样式（点击外部消失）
        mSpeedPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mSpeedPopupWindow.setOutsideTouchable(true);

        // 获取弹窗中的倍速选项按钮
        Button btnSpeed05 = popupView.findViewById(R.id.btn_speed_0_5);
        // The popup layout must provide all four ids. Each button sets its speed and then closes
        // the popup.
        Button btnSpeed10 = popupView.findViewById(R.id.btn_speed_1_0);
        Button btnSpeed15 = popupView.findViewById(R.id.btn_speed_1_5);
        Button btnSpeed20 = popupView.findViewById(R.id.btn_speed_2_0);

        // 设置每个按钮的点击事件
        btnSpeed05.setOnClickListener(v -> {
            setSpeedTo(0.5f);
            mSpeedPopupWindow.dismiss();
        });

        btnSpeed10.setOnClickListener(v -> {
            setSpeedTo(1.0f);
            mSpeedPopupWindow.dismiss();
        });

        btnSpeed15.setOnClickListener(v -> {
            setSpeedTo(1.5f);
            mSpeedPopupWindow.dismiss();
        });

        btnSpeed20.setOnClickListener(v -> {
            setSpeedTo(2.0f);
            mSpeedPopupWindow.dismiss();
        });
    }

    /**
     * 显示倍速弹窗
     *
     * @param anchorView 锚点视图（如底部栏的倍速按钮），弹窗会显示在它上方
     */
    public void showSpeedPopupWindow(View anchorView) {
        // Does nothing if the popup is missing or already open, so repeated taps cannot stack it.
        if (mSpeedPopupWindow != null && !mSpeedPopupWindow.isShowing()) {
            // 获取锚点视图在屏幕中的位置和尺寸
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int anchorX = location[0];
            int anchorY = location[1];
            int anchorWidth = anchorView.getWidth();
            int anchorHeight = anchorView.getHeight();

            // 获取弹窗的宽高
            mSpeedPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupWidth = mSpeedPopupWindow.getContentView().getMeasuredWidth();
            int popupHeight = mSpeedPopupWindow.getContentView().getMeasuredHeight();

            // 计算弹窗显示位置（在锚点上方居中）
            int x = anchorX + (anchorWidth / 2) - (popupWidth / 2);
            int y = anchorY - popupHeight; // 上方显示

            // 显示弹窗
            mSpeedPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * Reads the default display's metrics through the activity context, so the value is the full
     * display width rather than the width of this view.
     */
    public int getScreenWidth() {
        DisplayMetrics metric = new DisplayMetrics();
        ServiceUtil.getWindowManager(getActivityContext()).getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics metric = new DisplayMetrics();
        ServiceUtil.getWindowManager(getActivityContext()).getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }

    /**
     * Compares the displayed time strings, so it is true once both show the same text, such as
     * "05:12"; it is false if either view is missing.
     */
    public boolean isCompleted() {
        if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
            return mCurrentTimeTextView.getText().equals(mTotalTimeTextView.getText());
        }
        return false;
    }

    @Override
    protected void touchSurfaceUp() {
        if (mChangePosition) {
            // Clamps the seek target to 0..duration before turning it into a percentage. A
            // duration of 0 is divided as 1 to avoid dividing by zero. Example: 90000 of 120000
            // gives 75.
            long duration = getDuration();
            //此处没有setProgressAndTime，所以需手动执行bar设置进度
            if (mSeekTimePosition <= 0) {
                mSeekTimePosition = 0;
            }
            if (mSeekTimePosition > duration) {
                mSeekTimePosition = duration;
            }
            long progress = mSeekTimePosition * 100 / (duration == 0 ? 1 : duration);
            if (mBottomProgressBar != null) {
                mBottomProgressBar.setProgress((int) progress);
            }
        }
        // The touch has ended; the overlays are closed before any seek is applied.
        mTouchingProgressBar = false;
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        // The seek is sent to the manager only while playing or paused; in other states only the
        // bars above are moved.
        if (mChangePosition && getGSYVideoManager() != null
                && (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE)) {
            try {
                long duration = getDuration();
                if (mSeekTimePosition <= 0) {
                    mSeekTimePosition = 0;
                }
                if (mSeekTimePosition > duration) {
                    mSeekTimePosition = duration;
                }
                getGSYVideoManager().seekTo(mSeekTimePosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long duration = getDuration();
            long progress = mSeekTimePosition * 100 / (duration == 0 ? 1 : duration);
            if (mProgressBar != null) {
                mProgressBar.setProgress((int) progress);
            }

            // Exactly one gesture callback fires, checked in order: seek, then brightness, then
            // volume.
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                Debuger.printfLog("onTouchScreenSeekPosition");
                mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
            }
        } else if (mBrightness) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                Debuger.printfLog("onTouchScreenSeekLight");
                mVideoAllCallBack.onTouchScreenSeekLight(mOriginUrl, mTitle, this);
            }
        } else if (mChangeVolume) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                Debuger.printfLog("onTouchScreenSeekVolume");
                mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this);
            }
        }
    }

    /**
     * 开始键事件
     */
    @Override
    protected void clickStartIcon() {
        // With no URL it logs the error and returns, leaving the state unchanged.
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }
        // From idle or error it starts playback directly, or first shows the Wi-Fi confirmation if
        // the base asks for it.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {

            if (!isShowNetConfirm()) {
                startButtonLogic();
            } else {
                showWifiDialog();
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {

            // A failure while pausing is only printed, so the state and UI still move to PAUSE.
            try {
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);

            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen");
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickStop");
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {

            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            // If playback never started and was not already set to start on prepare, the base's
            // start-after-prepare path runs first.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            try {
                getGSYVideoManager().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            // Replay after completion is left entirely to the callback; with none set, a tap does
            // nothing.
            if (videoCallback != null) {
                videoCallback.onReplay();
            }
        }
    }

    /**
     * Hides the play button, both time labels and the speed label for a reduced inline view.
     */
    public void initMiniPlayer() {
        findViewById(R.id.start).setVisibility(View.GONE);
        findViewById(R.id.current).setVisibility(View.GONE);
        findViewById(R.id.total).setVisibility(View.GONE);
        findViewById(R.id.rate).setVisibility(View.GONE);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Duration is known from this point, so markers added earlier get their real x positions;
        // before this, updateMarkerView returns early.
        updateAllMarkersPosition();
        if (videoCallback != null) {
            videoCallback.onPrepared();
        }
    }

    /**
     * Lets the hosting screen react to preparation, replay after completion, and fullscreen
     * changes.
     */
    public interface MyVideoCallback {
        public void onPrepared();

        public void onReplay();

        public void enterFullScreen();

        public void exitFullScreen();
    }

    public void setVideoCallback(MyVideoCallback myVideoCallback) {
        this.videoCallback = myVideoCallback;
    }

    public MyVideoCallback getVideoCallback() {
        return videoCallback;
    }




    /**
     * Marker data in insertion order; a marker's index here is also its view's cache key and view
     * id.
     */
    private List<VideoMarker> mMarkers = new ArrayList<>();
    private FrameLayout mProgressLayout;
    private FrameLayout mMarkerContainer; // 标记容器（用于精确控制布局）
    /**
     * Marker views keyed by marker index; it is rebuilt in full by refreshMarkers.
     */
    private SparseArray<View> mMarkerViews = new SparseArray<>(); // 标记视图缓存
    private Drawable mMarkerDrawable;
    private int mMarkerSizePx;
    private OnMarkerClickListener mMarkerClickListener;

    /**
     * Only the most recent marker popup is kept; each new one closes the previous one first.
     */
    private PopupWindow mMarkerPopup; // 弹窗实例

    /**
     * Looks up this instance's views and converts the marker size. The touch listener is posted,
     * so it is attached after init returns.
     */
    private void initMarker() {
        mProgressLayout = findViewById(R.id.fl_progress);
        mMarkerContainer = findViewById(R.id.marker_container);
        mMarkerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_video_marker);
        // Example: 12dp at density 3.0 is 36 px, used for both the width and the height of each
        // marker.
        mMarkerSizePx = dp2px(MARKER_SIZE_DP);

        post(this::setupMarkerSystem);
    }

    private void setupMarkerSystem() {
        // 进度条触摸监听
        if (mProgressBar != null) {
            // Returns false so the progress bar still handles the touch itself; markers are
            // checked only when the finger lifts.
            mProgressBar.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    checkMarkerHit(event.getX());
                }
                return false;
            });
        }
    }

    /**
     * time is in milliseconds. Once the duration is known, a later time is clamped: with duration
     * 60000, 75000 becomes 60000. Before preparation the duration is 0 and no clamp applies. Each
     * call rebuilds all marker views.
     */
    public void addMarker(int time, String content) {
        // 确保时间在有效范围内
        if (getDuration() > 0 && time > getDuration()) {
            time = (int) getDuration();
        }

        VideoMarker marker = new VideoMarker(time, content);
        mMarkers.add(marker);
        refreshMarkers();
    }

    /**
     * Requires initMarker to have run, because mMarkerContainer is used without a null check. All
     * old views are removed and one new view is made per marker.
     */
    private void refreshMarkers() {
        // 清理旧标记
        mMarkerViews.clear();
        mMarkerContainer.removeAllViews();

        // 创建新标记
        for (int i = 0; i < mMarkers.size(); i++) {
            VideoMarker marker = mMarkers.get(i);
            View markerView = mMarkerViews.get(i);

            if (markerView == null) {
                markerView = createMarkerView(marker, i);
                mMarkerViews.put(i, markerView);
                mMarkerContainer.addView(markerView);
            } else {
                updateMarkerView(markerView, marker);
            }

            markerView.setVisibility(View.VISIBLE);
        }
    }

    private View createMarkerView(VideoMarker marker, int index) {
        ImageView markerView = new ImageView(getContext());
        // The view id is the marker index, and the tag holds the marker so clicks and
        // repositioning can read it back.
        markerView.setId(index);
        markerView.setImageDrawable(mMarkerDrawable);
        markerView.setTag(marker);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mMarkerSizePx, mMarkerSizePx);
        markerView.setLayoutParams(params);

        markerView.setOnClickListener(v -> handleMarkerClick((VideoMarker) v.getTag()));
        updateMarkerView(markerView, marker);

        return markerView;
    }

    /**
     * x = (bar width - 16dp) * position / duration. Example: bar 1000 px at density 3 gives 952 px
     * usable; a marker at 30000 of 120000 gives ratio 0.25, so x = 238. Nothing moves while the
     * duration is 0 or less.
     */
    private void updateMarkerView(View view, VideoMarker marker) {
        if (mProgressBar == null || getDuration() <= 0) return;

        // 获取屏幕坐标位置（全局坐标）
        int[] progressLocation = new int[2];
        mProgressBar.getLocationOnScreen(progressLocation);

        int[] containerLocation = new int[2];
        mMarkerContainer.getLocationOnScreen(containerLocation);

        // 计算进度条实际可用宽度（减去左右padding）
        int progressWidth = mProgressBar.getWidth();
        int effectiveWidth = progressWidth - dp2px(16);

        // 计算比例位置
        float ratio = (float) marker.position / getDuration();

        int markerX = (int) (effectiveWidth * ratio);

        // 垂直居中（基于进度条中心）
        int markerY = mProgressBar.getHeight() / 2 - mMarkerSizePx / 2;

        view.setX(markerX);
        view.setY(markerY);
    }

    /**
     * Converts the release x into a time over the full bar width and finds the closest marker. It
     * fires only if that marker is less than 1000 ms away. Example: bar 1000 px, duration 200000
     * and a touch at 500 give 100000, so a marker at 100600 (600 ms away) is hit.
     */
    private void checkMarkerHit(float touchX) {
        if (mProgressBar == null || getDuration() <= 0) return;

        // 计算触摸位置对应的时间
        long touchTime = (long) ((touchX / mProgressBar.getWidth()) * getDuration());

        // 查找最近的标记点
        VideoMarker nearest = null;
        long minDiff = Long.MAX_VALUE;

        for (VideoMarker marker : mMarkers) {
            long diff = Math.abs(marker.position - touchTime);
            // A strict comparison, so when two markers are equally close the earlier one in the
            // list wins.
            if (diff < minDiff) {
                minDiff = diff;
                nearest = marker;
            }
        }

        // 在阈值范围内触发点击事件
        if (nearest != null && minDiff < MARKER_HIT_THRESHOLD_MS) {
            handleMarkerClick(nearest);
        }
    }

    /**
     * The popup is shown before the external listener runs; the int position is widened to long
     * for the listener.
     */
    private void handleMarkerClick(VideoMarker marker) {
        // 1. 显示弹窗
        showMarkerPopup(marker);

        // 2. 触发外部回调
        if (mMarkerClickListener != null) {
            mMarkerClickListener.onMarkerClick(marker.position, marker.content);
        }
    }
    // 显示标记弹窗
    private void showMarkerPopup(VideoMarker marker) {
        // 关闭之前的弹窗
        if (mMarkerPopup != null && mMarkerPopup.isShowing()) {
            mMarkerPopup.dismiss();
        }

        // 加载弹窗布局
        View popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.popup_marker_content, null);

        // 设置内容
        TextView tvTime = popupView.findViewById(R.id.tv_time);
        TextView tvContent = popupView.findViewById(R.id.tv_content);
        tvTime.setText(CommonUtil.stringForTime(marker.position));
        tvContent.setText(marker.content);
        // 设置点击监听
        LinearLayout llRoot = popupView.findViewById(R.id.ll_root);
        llRoot.setOnClickListener(view -> {
            LogUtil.e(TAG,"点击 seek位置"+CommonUtil.stringForTime(marker.position));
            seekTo(marker.position);
            mMarkerPopup.dismiss();
        });


        // 创建PopupWindow（自动消失）
        mMarkerPopup = new PopupWindow(
                popupView,
                // 根据内容宽度自适应
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        mMarkerPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMarkerPopup.setOutsideTouchable(true);

        // 计算标记在屏幕上的位置
        int[] progressLocation = new int[2];
        mProgressBar.getLocationOnScreen(progressLocation); // 获取进度条屏幕坐标

        // 计算标记在进度条上的比例位置
        float ratio = (float) marker.position / getDuration();
        int markerX = (int) (progressLocation[0] + (mProgressBar.getWidth() * ratio));
        int markerY = progressLocation[1] - dp2px(50);

        // 确保弹窗不会超出屏幕右侧
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int popupWidth = popupView.getWidth();

        // 如果弹窗右边缘超出屏幕，则向左调整
        if (markerX + popupWidth > displayMetrics.widthPixels) {
            markerX = displayMetrics.widthPixels - popupWidth - dp2px(30);
        }

        // 显示弹窗（相对于视频播放器）
        mMarkerPopup.showAtLocation(
                CustomGSYVideoPlayer.this,
                Gravity.NO_GRAVITY,
                markerX,
                markerY
        );

        // 5秒后自动消失
        popupView.postDelayed(() -> {
            if (mMarkerPopup != null && mMarkerPopup.isShowing()) {
                mMarkerPopup.dismiss();
            }
        }, 5000);
    }

    /**
     * Pass null to stop receiving marker clicks; handleMarkerClick checks for that.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Marker x depends on the bar width, so visible markers are moved whenever the layout
        // bounds change.
        if (changed) {
            updateAllMarkersPosition();
        }
    }

    /**
     * Reads each view's tagged marker again, so positions follow the current duration and bar
     * size.
     */
    private void updateAllMarkersPosition() {
        for (int i = 0; i < mMarkerViews.size(); i++) {
            View view = mMarkerViews.valueAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                updateMarkerView(view, (VideoMarker) view.getTag());
            }
        }
    }

    /**
     * Truncates toward zero: 12dp at density 2.75 is 33.0, giving 33.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Clears the data, the view cache and the container views together so they stay in step; each
     * step checks for null.
     */
    public void clearMarks() {
        if (mMarkers != null) {
            mMarkers.clear();
        }
        if (mMarkerViews != null) {
            mMarkerViews.clear();
        }
        if (mMarkerContainer != null) {
            mMarkerContainer.removeAllViews();
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    // 标记点数据类
    public static class VideoMarker {
        /**
         * Time in milliseconds. It is compared with touch times and formatted by
         * CommonUtil.stringForTime.
         */
        public int position;   // 时间点（毫秒）
        public String content; // 标记内容

        public VideoMarker(int position, String content) {
            this.position = position;
            this.content = content;
        }
    }

    // 点击监听器
    public interface OnMarkerClickListener {
        /**
         * Receives the marker time as a long along with the marker's text.
         */
        void onMarkerClick(long position, String content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_custom;
    }


}
