/*
 * Runs a course-detail video screen on top of an online video player library. The constructor
 * installs a fragment that hosts the player view. When the fragment hands that view back, the
 * player is built, bound, and wired to the play, fullscreen, seek-bar and tap controls. Starting a
 * video goes through the inner Handler, which polls every 100 ms: it waits for the player to
 * exist, sets up the video by numeric id and token, waits until it is playing, then optionally
 * seeks to a saved percentage. Player time updates drive the seek bar as a 0–100 percent and the
 * time labels in seconds. destroy cancels pending messages, stops the player and removes the
 * fragment.
 */
package com.galtelor.onlinecourse.module_course.presenter.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.player.error.PlayerError;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.ui.utils.Utils;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.fragment.BjyPlayFragment;
import com.galtelor.onlinecourse.module_course.view.ICourseDetailView;
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener;
import com.galtelor.onlinecourse.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

public class BjyPlayPresenter extends BaseCourseDetailPresenter {

    private BJYPlayerView playerView;

    /**
     * Stays null until the fragment's callback runs initPlayer, and is set back to null in
     * destroy; callbacks reachable before that point check it first.
     */
    IBJYVideoPlayer player;
    /**
     * Holds the video id, token and saved percentage between the steps of the playback message
     * chain.
     */
    private videoHandler vHandler;
    private DisplayMetrics dm;
    private BjyPlayFragment videoFragment;
    private Context mContext;
    /**
     * These initial values are replaced by the rule-carrying versions built in initLayoutParams,
     * unless the constructor returns before that call.
     */
    private RelativeLayout.LayoutParams bigParamsV = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(reference.get(), 200));
    private RelativeLayout.LayoutParams bigParamsH = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private RelativeLayout.LayoutParams ToolParmasV = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    private RelativeLayout.LayoutParams ToolParmasH = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Flipped only by the switch-screen button; isLandscapeMode gets its orientation from its own
     * parameter, which shadows this field.
     */
    private boolean isLandscape = false;

    /**
     * Written by both play/pause toggles; nothing in this class reads it.
     */
    private boolean mPaused = false;

    public BjyPlayPresenter(Context context, ICourseDetailView view) {
        super(context, view);
        // Without a fragment manager the presenter stays unconfigured: no handler, fragment or
        // player is created.
        if (iCourseDetailView.getFManager() == null) {
            return;
        }
        initLayoutParams();
        vHandler = new videoHandler(reference.get());
        videoFragment = new BjyPlayFragment(reference.get());
        // This check comes after the fragment is constructed, so a destroyed manager leaves a
        // fragment that is never attached and a listener that never fires.
        if (iCourseDetailView.getFManager().isDestroyed()) {
            return;
        }
        // The fragment is added to the big frame first, then shown in a second transaction.
        iCourseDetailView.getFManager()
                .beginTransaction()
                .replace(R.id.big_frame_layout, videoFragment, "bigview")
                .commit();
        iCourseDetailView.getFManager().beginTransaction().show(videoFragment).commit();
        iCourseDetailView.getMainLayout().setMoveAble(false);
        iCourseDetailView.getMainLayout().setInterceptTouchEvent(false);
        // This callback is the only place the player gets created. initPlayer must run before the
        // other two calls, because they register listeners on the player.
        videoFragment.setPlayerViewListener(new BjyPlayFragment.getPlayerViewListener() {
            @Override
            public void getPlayerView(BJYPlayerView view) {
                playerView = view;
                initPlayer();
                initPlayerAction();
                initPlayerProgress();
            }
        });
    }

    /**
     * Portrait: the video frame is 200 dp tall below the title bar, and the toolbar sits on the
     * frame's bottom edge. Landscape: the frame fills the parent below the video toolbar, and the
     * toolbar sits at the parent's bottom with a 20-pixel bottom margin, since setMargins takes
     * pixels.
     */
    private void initLayoutParams() {
        dm = iCourseDetailView.getMetric();
        bigParamsV = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.dip2px(reference.get(), 200));
        bigParamsV.addRule(RelativeLayout.BELOW, R.id.title_bar);
        ToolParmasV = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        ToolParmasV.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.big_frame_layout);
        bigParamsH = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bigParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);
        bigParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ToolParmasH = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ToolParmasH.setMargins(0, 0, 0, 20);
        ToolParmasH.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    /**
     * The preferred-definition list holds only Audio. Looping and background audio are off, and
     * the player follows the fragment's lifecycle rather than the screen's.
     */
    private void initPlayer() {
        player =
                new VideoPlayerFactory.Builder()
                        .setContext(reference.get())
                        .setSupportLooping(false)
                        .setSupportBackgroundAudio(false)
                        .setPreferredDefinitions(
                                new ArrayList<VideoDefinition>() {
                                    {
                                        add(VideoDefinition.Audio);
                                    }
                                })
                        .setLifecycle(videoFragment.getLifecycle())
                        .build();

        player.bindPlayerView(playerView);
        playerView.setRenderType(1);
        playerView.setAspectRatio(AspectRatio.AspectRatio_16_9);
    }

    /**
     * A progress such as "45%" is stored as "45" for the final seek step. This works because the
     * overload below clears the old percentage before this line sets the new one, and the first
     * message runs only 100 ms later.
     */
    public synchronized void playVideo(String videoId, String sign, String progress) {
        playVideo(videoId, sign);
        if (!StringUtils.isEmpty(progress)) {
            progress = progress.replace("%", "");
            vHandler.setData(progress);
        }
    }

    /**
     * Clears any earlier percentage, so a new video started without progress does not inherit the
     * previous seek target. It then stores the id and token and starts the chain at message 1.
     */
    public void playVideo(String videoId, String sign) {
        synchronized (this) {
            synchronized (this) {
                vHandler.setData((String) null);
                vHandler.setData(videoId, sign);
                vHandler.sendEmptyMessageDelayed(1, 100);
            }
        }
    }

    /**
     * The parent call always runs, but the rate, label and toast change only once a player exists.
     * A speed of 1.5 shows as "1.5X".
     */
    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        if (player == null) return;
        player.setPlayRate(speed);
        iCourseDetailView.setRateTxt(speed + "X");
        Toast.makeText(reference.get(), "当前倍速为" + speed + "倍速", Toast.LENGTH_SHORT).show();
    }

    /**
     * A selected play button marks the paused state: tapping it plays and clears the selection,
     * and tapping again pauses and sets it. This listener is registered only after initPlayer, so
     * player is set when it runs.
     */
    private void initPlayerAction() {
        iCourseDetailView
                .getPlayButton()
                .setOnClickListener(
                        (View v) -> {
                            boolean selected = iCourseDetailView.getPlayButton().isSelected();
                            if (selected) {
                                player.play();
                                mPaused = false;
                            } else {
                                player.pause();
                                mPaused = true;
                            }
                            iCourseDetailView.getPlayButton().setSelected(!selected);
                        });
        iCourseDetailView
                .getSwitchScreenButton()
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the flag and the view are updated here; this class changes
                                // the layout in isLandscapeMode.
                                isLandscape = !isLandscape;
                                iCourseDetailView.switchLandscape(isLandscape);
                            }
                        });
    }

    /**
     * The playing-time listener passes current and total time, so showProgress's second argument
     * is the total duration.
     */
    private void initPlayerProgress() {
        iCourseDetailView.getSeekBar().setOnSeekBarChangeListener(mProgressSeekListener);
        player.addOnPlayingTimeChangeListener(
                (int currentTime, int totalTime) -> {
                    showProgress(currentTime, totalTime);
                });

        player.addOnPlayerErrorListener(
                new OnPlayerErrorListener() {
                    @Override
                    public void onError(PlayerError error) {
                        iCourseDetailView.showError(error.getMessage());
                    }
                });

        // A single tap hides the speed menu and toggles the controls. A multi-tap hides the speed
        // menu and repeats the play button's toggle, with a null check. The third callback does
        // nothing.
        playerView.setOnClickListener(
                new DoubleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        iCourseDetailView.showRateControl(false);
                        iCourseDetailView.ShowAndDismissControl();
                    }

                    @Override
                    public void onMultiClick(View v) {
                        iCourseDetailView.showRateControl(false);
                        if (player == null) return;
                        boolean selected = iCourseDetailView.getPlayButton().isSelected();
                        if (selected) {
                            player.play();
                            mPaused = false;
                        } else {
                            player.pause();
                            mPaused = true;
                        }
                        iCourseDetailView.getPlayButton().setSelected(!selected);
                    }

                    @Override
                    public void onSingleClick2(View v) {

                    }
                });
    }

    /**
     * The input is treated as whole seconds, not milliseconds. For
     * example, 3725 becomes "01:02:05". Locale.US keeps the digits ASCII.
     */
    private static String stringForTime(long timeSeconds) {
        // Casting to int drops the high bits of very large values; the parts come from plain
        // division and remainder.
        int totalSeconds = (int) (timeSeconds);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    @Override
    public void isLandscapeMode(boolean isLandscape) {
        super.isLandscapeMode(isLandscape);
        if (isLandscape) {
            horizontalShowVideo();
        } else {
            verticalShowVideo();
        }
    }

    /**
     * The toolbar is raised to Z 3, above the video layout at Z 2, so it draws over the
     * full-screen video.
     */
    private void horizontalShowVideo() {
        iCourseDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iCourseDetailView.getPlayBackTool().setLayoutParams(ToolParmasH);
        iCourseDetailView.getPlayBackTool().setZ(3);
        iCourseDetailView
                .getSwitchScreenButton()
                .setBackgroundResource(R.drawable.icon_exit_full_screen);
        iCourseDetailView.getMainLayout().setLayoutParams(bigParamsH);
        iCourseDetailView.getMainLayout().setZ(2);
        iCourseDetailView.getMainLayout().setMoveAble(false);
    }

    /**
     * Same layering as landscape, but with the portrait params and the enter-full-screen icon.
     */
    private void verticalShowVideo() {
        iCourseDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iCourseDetailView.getPlayBackTool().setLayoutParams(ToolParmasV);
        iCourseDetailView.getPlayBackTool().setZ(3);
        iCourseDetailView.getSwitchScreenButton().setBackgroundResource(R.drawable.icon_full_screen);
        iCourseDetailView.getMainLayout().setLayoutParams(bigParamsV);
        iCourseDetailView.getMainLayout().setZ(2);
        iCourseDetailView.getMainLayout().setMoveAble(false);
    }

    /**
     * Divides to two decimal places, rounding half up, then scales by 100. For example, 1 of 3
     * gives 0.33, then 33; 2 of 3 gives 0.67, then 67. A zero total returns 0, because dividing a
     * BigDecimal by zero would throw.
     */
    private long getPercent(long over, long small) {
        if (small == 0) {
            return 0;
        }
        return new BigDecimal(over)
                .divide(new BigDecimal(small), 2, BigDecimal.ROUND_HALF_UP)
                .multiply(new BigDecimal(100))
                .longValue();
    }

    @Override
    public void action() {
        super.action();
        verticalShowVideo();
        iCourseDetailView.getMainLayout().setVisibility(View.VISIBLE);
        iCourseDetailView.getSmallLayout().setVisibility(View.GONE);
        iCourseDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iCourseDetailView.getPlayBackTool().setLayoutParams(ToolParmasV);
        iCourseDetailView.getPlayBackTool().setZ(4);
        iCourseDetailView.showBjyToolVertical(false);
        iCourseDetailView.showBjyToolHorizontal(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println(123123);
    }

    /** 滑动监听器 */
    private SeekBar.OnSeekBarChangeListener mProgressSeekListener =
            new SeekBar.OnSeekBarChangeListener() {
                // Runs both for user drags and for programmatic setProgress calls from
                // showProgress, so the labels refresh on every time update.
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    iCourseDetailView.setCurrentAndTotalTime(
                            stringForTime((long) player.getCurrentPosition()),
                            stringForTime((long) player.getDuration()));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (player != null) {
                        // Multiplying before dividing keeps int precision: a duration of 600 at
                        // progress 25 gives 15000 / 100, so the seek goes to 150.
                        int new_position =
                                player.getDuration() * seekBar.getProgress() / 100;
                        player.seek(new_position);
                        iCourseDetailView.setCurrentAndTotalTime(
                                stringForTime((long) player.getCurrentPosition()),
                                stringForTime((long) player.getDuration()));
                    }
                }
            };

    private void showProgress(long pos, long bufPos) {
        if (player == null) {
            return;
        }

        // With pos 90 of 120 this is 0.75, so the bar shows 75 and the labels read 00:01:30 and
        // 00:02:00.
        int progress = (int) getPercent(pos, bufPos);
        if (iCourseDetailView.getSeekBar() != null) {
            iCourseDetailView.getSeekBar().setProgress(progress);
        }
        iCourseDetailView.setCurrentAndTotalTime(stringForTime(pos), stringForTime(bufPos));
        // At the end, marking the button selected puts it in the paused state, so the next tap
        // calls play.
        if (progress == 100) {
            iCourseDetailView.getPlayButton().setSelected(true);
        }
    }

    @Override
    public long getCurrentPosition() {
        // Before a player exists this reports 0 rather than failing.
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        // Returns 0 until initPlayer has run, and again after destroy clears the player.
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }


    @Override
    public void destroy() {
        super.destroy();
        Log.i("TestWxx", "DestroyPresenter===" + this);
        if (vHandler != null) {
            vHandler.removeCallbacksAndMessages(null);
        }
        try {
            if (player != null) {
                this.player.stop();
                this.player = null;
            }
        } catch (Exception e) {
        }
        if (videoFragment != null) {
            // A remove transaction is created and committed here.
            iCourseDetailView.getFManager().beginTransaction().remove(videoFragment)
                    .commitAllowingStateLoss();
            videoFragment = null;
        }
    }



    @SuppressLint("HandlerLeak")
    class videoHandler extends Handler {
        private Context context;
        private String vid;
        private String token;
        private String percentage;

        public videoHandler(Context context) {
            this.context = context;
        }

        public void setData(String percentage) {
            this.percentage = percentage;
        }

        public void setData(String vid, String token) {
            this.vid = vid;
            this.token = token;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    return;
                // Reposts itself until the player exists. A vid that Long.parseLong rejects, or a
                // setup failure, is shown as an error and ends the chain.
                case 1:
                    if (BjyPlayPresenter.this.player == null) {
                        Log.e("bjyVideoPlayer", "1  播放器未初始化");
                        BjyPlayPresenter.this.vHandler.sendEmptyMessageDelayed(1, 100L);
                        return;
                    }
                    Log.e("bjyVideoPlayer", "1  播放器初始化完成 - BjyPlayPresenter");
                    try {
                        BjyPlayPresenter.this.player.setupOnlineVideoWithId(
                                Long.parseLong(this.vid), this.token);
                        BjyPlayPresenter.this.vHandler.sendEmptyMessageDelayed(4, 100L);
                        return;
                    } catch (Exception e) {
                        iCourseDetailView.showError(e.toString());
                        return;
                    }
                case 5:
                    Log.e("bjyVideoPlayer", "5  新视频成功播放  放开限制");
                    BjyPlayPresenter.this.vHandler.sendEmptyMessageDelayed(6, 100L);
                    return;
                case 4:
                    // Keeps polling while the player exists but is not yet playing. A null player
                    // ends the chain silently.
                    if (BjyPlayPresenter.this.player != null) {
                        if (BjyPlayPresenter.this.player.isPlaying()) {
                            Log.e("bjyVideoPlayer", "4  新视频已经开始播放");
                            BjyPlayPresenter.this.vHandler.sendEmptyMessageDelayed(5, 100L);
                            return;
                        }
                        Log.e("bjyVideoPlayer", "4  新视频还未开始播放");
                        BjyPlayPresenter.this.vHandler.sendEmptyMessageDelayed(4, 100L);
                        return;
                    }
                    return;
                // The percentage is parsed as a double and truncated, so "37.8" becomes 37; with a
                // duration of 600 the seek goes to 222. Values of 100 or more leave the position
                // unchanged.
                case 6:
                    Log.e("bjyVideoPlayer", "5  新视频成功播放  跳转进度");
                    if (percentage != null && !percentage.equals("")) {
                        long l = (long) Double.valueOf(percentage).doubleValue();
                        if (l < 100) {
                            BjyPlayPresenter.this.player.seek(
                                    (int)
                                            (BjyPlayPresenter.this.player.getDuration()
                                                    * l
                                                    / 100));
                            if (iCourseDetailView.getSeekBar() != null) {
                                iCourseDetailView.getSeekBar().setProgress((int) l);
                            }
                        }
                    }
                    break;
            }
        }
    }

}
