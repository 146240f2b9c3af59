// Stand-in for GSYVideoPlayer's player view (com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer,
// with the control and video layers of the library folded in): the player's state, its controls
// from getLayoutId(), full screen as a second player over the screen. No video is decoded: a video
// set up and started is prepared at once and then counts as playing; its position moves only by seeks.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl = "";
    protected String mOriginUrl = "";
    protected String mTitle = "";
    protected boolean mCache;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mHadPlay;
    protected boolean mStartAfterPrepared = true;
    protected boolean mIsTouchWiget = true;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected long mDuration;
    protected float mSpeed = 1;

    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mTouchingProgressBar;
    protected long mSeekTimePosition;

    protected View mStartButton;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;

    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    /** The full-screen copy while it shows; on that copy, the player it was made from. */
    private GSYBaseVideoPlayer mFullPlayer;
    private GSYBaseVideoPlayer mSmallPlayer;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = findViewById(R.id.start);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mBackButton = findViewById(R.id.back);
        mTitleTextView = findViewById(R.id.title);
        mProgressBar = findViewById(R.id.progress);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = false;
                    if (isInPlayingState() && getDuration() > 0) {
                        seekTo(seekBar.getProgress() * getDuration() / 100);
                    }
                }
            });
        }
        updateStartImage();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url == null ? "" : url;
        mOriginUrl = mUrl;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        mHadPlay = false;
        mCurrentPosition = 0;
        mDuration = 0;
        if (mTitleTextView != null) mTitleTextView.setText(mTitle);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Starts the video set up: it is prepared (on the next main-loop turn) and then plays. */
    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        GSYBaseVideoPlayer holder = GSYVideoManager.instance().listener();
        if (holder != null && holder != this) {
            holder.onCompletion();
        }
        GSYVideoManager.instance().setListener(this);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // The library prepares the media player and calls onPrepared once it is ready; here a
        // posted task stands in, doing nothing if a pause or release moved the state off preparing
        // first.
        post(() -> {
            if (mCurrentState == CURRENT_STATE_PREPAREING) onPrepared();
        });
    }

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        // mStartAfterPrepared is never read here, so a prepared video always plays; the library
        // pauses it when the flag is false.
        startAfterPrepared();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    /** The prepared video starts: from the position asked for with setSeekOnStart, if any. */
    protected void startAfterPrepared() {
        mHadPlay = true;
        // The start position is only stored, with no seek, so the bars and progress listener stay
        // as they were; the library seeks the media to it.
        if (mSeekOnStart > 0) {
            mCurrentPosition = mSeekOnStart;
            mSeekOnStart = 0;
        }
    }

    protected void startButtonLogic() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        prepareVideo();
    }

    /** The start button: start, pause or resume by the state. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) return;
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    /** No network check here: the video always plays. */
    protected boolean isShowNetConfirm() {
        return false;
    }

    protected void showWifiDialog() {
        // Starts at once here; the library first asks in a dialog whether to play without Wi-Fi.
        startButtonLogic();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes a video paused by onVideoPause; seek is whether to go back to where it stopped. */
    public void onVideoResume(boolean seek) {
        // seek is ignored here; in the library true makes it seek back to the saved position
        // before restarting the media.
        if (mCurrentState == CURRENT_STATE_PAUSE && mHadPlay) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        mHadPlay = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** The media was stopped from outside (another video took it). */
    public void onCompletion() {
        mHadPlay = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    public void onMediaStart() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onMediaPause() {
        onVideoPause();
    }

    public void onMediaSeek(long position) {
        seekTo(position);
    }

    public void seekTo(long position) {
        // The library's seekTo only asks the media manager to seek; here it sets the stored
        // position and updates the bars, time text and progress listener itself.
        mCurrentPosition = Math.max(0, position);
        long percent = mDuration > 0 ? mCurrentPosition * 100 / mDuration : 0;
        if (mProgressBar != null && !mTouchingProgressBar) mProgressBar.setProgress((int) percent);
        if (mBottomProgressBar != null) mBottomProgressBar.setProgress((int) percent);
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(mCurrentPosition));
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(percent, 0, mCurrentPosition, mDuration);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR) {
            mCurrentPosition = 0;
        }
        updateStartImage();
    }

    protected void updateStartImage() {
        if (mStartButton != null) mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    protected void touchSurfaceUp() {
        // The library also seeks to mSeekTimePosition after a drag on the surface; nothing here
        // sets that field or seeks.
        mTouchingProgressBar = false;
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
    }

    protected void dismissProgressDialog() {
    }

    protected void dismissVolumeDialog() {
    }

    protected void dismissBrightnessDialog() {
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public long getDuration() {
        // Only setUp (to 0) and cloneParams (a copy) set mDuration here, where the library asks
        // the media for its length; so unless a subclass sets it, seek bar drags never seek and
        // percents stay 0.
        return mDuration;
    }

    public long getCurrentPositionWhenPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE ? mCurrentPosition : 0;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        // Only stored, with soundTouch ignored; the library also applies the speed to the media.
        mSpeed = speed;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null && view != null) {
            mThumbImageView = view;
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    /** The full-screen copy while one shows, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    protected Context getActivityContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Copies what plays from one player to the other (into and out of full screen). */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mHadPlay = from.mHadPlay;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mDuration = from.mDuration;
        to.mSpeed = from.mSpeed;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        if (to.mTitleTextView != null) to.mTitleTextView.setText(from.mTitle);
        to.setStateAndUi(from.mCurrentState);
        to.mCurrentPosition = from.mCurrentPosition;
    }

    /** Shows a full-screen copy of this player over the screen and hands it the media. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here; the library uses them to hide those bars.
        Context activityContext = getActivityContext();
        if (!(activityContext instanceof Activity)) return null;
        ViewGroup content = ((Activity) activityContext).findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activityContext, true);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        full.mSmallPlayer = this;
        mFullPlayer = full;
        if (isCurrentMediaListener()) GSYVideoManager.instance().setListener(full);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    /** On the full-screen copy: hands the media back to the player it was made from and goes. */
    public void clearFullscreenLayout() {
        GSYBaseVideoPlayer small = mSmallPlayer;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (small == null) return;
        cloneParams(this, small);
        small.mFullPlayer = null;
        if (isCurrentMediaListener()) GSYVideoManager.instance().setListener(small);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, small);
    }
}
