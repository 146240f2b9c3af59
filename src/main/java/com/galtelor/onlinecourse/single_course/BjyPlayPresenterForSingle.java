/*
 * Drives a single-course video screen by placing a player fragment into the big frame layout and,
 * once that fragment hands back its BJYPlayerView, building the player, binding it and wiring the
 * play button, fullscreen button, seek bar, time and error listeners and tap handling. Playback
 * starts through playVideo, which stores the video id, token and optional start percentage in a
 * Handler and begins a chain of delayed messages: 1 waits for the player and loads the video, 4
 * polls until it plays, and 5 then 6 seek to the stored percentage. Portrait and landscape layout
 * parameters are built once and swapped by isLandscapeMode and action. destroy clears pending
 * messages, stops the player and removes the fragment.
 */
package com.galtelor.onlinecourse.single_course;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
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
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener;
import com.galtelor.onlinecourse.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

public class BjyPlayPresenterForSingle extends BaseSinglePresenter {

    private Context mContext;
    private DisplayMetrics dm;
    private BJYPlayerView playerView;
    /**
     * These initial values are replaced in initLayoutParams by copies that carry the layout rules;
     * if the constructor returns early for lack of a fragment manager, these rule-less defaults
     * remain.
     */
    private RelativeLayout.LayoutParams bigParamsV = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(reference.get(), 200));
    private RelativeLayout.LayoutParams bigParamsH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    private RelativeLayout.LayoutParams ToolParmasV = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    private RelativeLayout.LayoutParams ToolParmasH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    private BjyPlayFragment videoFragment;
    /**
     * Null until the fragment delivers its player view, and set back to null in destroy, which is
     * why the callbacks and handler steps check it before use.
     */
    IBJYVideoPlayer player;
    private videoHandler vHandler;
    private boolean isLandscape = false;//用于控制横竖屏
    private boolean mPaused = false;//用于播放/暂停按钮

    public BjyPlayPresenterForSingle(Context context, ISingleDetailView view) {
        super(context, view);
        // Without a fragment manager no player fragment can be attached, so nothing else is set
        // up.
        if (iSingleDetailView.getFManager() == null) {
            return;
        }
        initLayoutParams();
        //创建handler
        vHandler = new videoHandler(reference.get());
        //创建播放器fragment
        videoFragment = new BjyPlayFragment(reference.get());
        // The fragment exists at this point but is never added when the manager is already
        // destroyed, since transactions cannot be committed on it.
        if (iSingleDetailView.getFManager().isDestroyed()) {
            return;
        }
        //动态draw fragment
        iSingleDetailView.getFManager().beginTransaction().replace(R.id.big_frame_layout, videoFragment, "bigview").commit();
        iSingleDetailView.getFManager().beginTransaction().show(videoFragment).commit();
        iSingleDetailView.getMainLayout().setMoveAble(false);//小窗不展示，不能移动
        iSingleDetailView.getMainLayout().setInterceptTouchEvent(false);//小窗不展示，不拦截touch事件
        // The callback runs once the fragment has its BJYPlayerView; initPlayer must come first
        // because the other two setup steps use both player and playerView.
        videoFragment.setPlayerViewListener(new BjyPlayFragment.getPlayerViewListener() {
            @Override
            public void getPlayerView(BJYPlayerView playerView) {
                BjyPlayPresenterForSingle.this.playerView = playerView;
                initPlayer();
                initPlayerAction();//设置按钮播放逻辑
                initPlayerProgress();//更新进度
            }
        });
    }

    /**
     * Single tap hides the speed menu and toggles the control bars; a multi tap toggles play and
     * pause exactly like the play button.
     */
    private DoubleClickListener listener = new DoubleClickListener() {

        @Override
        public void onSingleClick(View v) {
            iSingleDetailView.showRateControl(false);
            iSingleDetailView.ShowAndDismissControl();
        }

        @Override
        public void onSingleClick2(View v) {}

        @Override
        public void onMultiClick(View v) {
            iSingleDetailView.showRateControl(false);
            if (player == null) {
                return;
            }
            // A selected play button means playback is paused, so selected leads to play() and
            // unselected to pause(), and the state is flipped afterwards to keep the icon in step.
            boolean isPaused = iSingleDetailView.getPlayButton().isSelected();
            if (isPaused) {
                player.play();
                mPaused = false;
            } else {
                player.pause();
                mPaused = true;
            }
            iSingleDetailView.getPlayButton().setSelected(!isPaused);
        }
    };

    //初始布局参数
    private void initLayoutParams() {
        dm = iSingleDetailView.getMetric();
        //大窗竖屏
        bigParamsV = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(reference.get(), 200));
        // Portrait: the video is 200 dp tall under the title bar, and the tool bar is aligned to
        // the bottom edge of the big frame so it overlays the lower part of the video.
        bigParamsV.addRule(RelativeLayout.BELOW, R.id.title_bar);
        //工具条竖屏视屏下方
        ToolParmasV = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ToolParmasV.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.big_frame_layout);
        //大窗横屏
        bigParamsH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Landscape: the video fills the parent below video_tool_bar, and the tool bar is pinned
        // to the parent bottom with a 20 pixel bottom margin.
        bigParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);//位于工具条下方
        bigParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);//靠父布局左侧
        //工具条横屏底部
        ToolParmasH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ToolParmasH.setMargins(0, 0, 0, 20);
        ToolParmasH.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    private void initPlayer() {
        // The player neither loops nor keeps audio in the background, prefers the audio-only
        // definition, and follows the player fragment's lifecycle.
        player = new VideoPlayerFactory.Builder()
                .setContext(reference.get())
                .setSupportLooping(false)
                .setSupportBackgroundAudio(false)
                .setPreferredDefinitions(new ArrayList<VideoDefinition>(){{
                    add(VideoDefinition.Audio);//优先只播放音频
                }})
                .setLifecycle(videoFragment.getLifecycle())
                .build();
        // The player is bound to the view delivered by the fragment before the view's render type
        // and aspect ratio are set.
        player.bindPlayerView(playerView);
        playerView.setRenderType(1);
        playerView.setAspectRatio(AspectRatio.AspectRatio_16_9);//按16:9展示
    }

    /**
     * @param vid   video_id
     * @param token
     * @param percentage
     */
    public synchronized void playVideo(String vid, String token, String percentage) {
        // Schedules the load first and only then stores the percentage. This still works because
        // message 6 reads the percentage at least 300 ms later.
        playVideo(vid,token);
        // A value such as "35%" is stored as "35"; a null or empty value leaves the percentage
        // cleared by the two-argument call, so step 6 performs no seek.
        if (!StringUtils.isEmpty(percentage)) {
            percentage = percentage.replace("%","");
            vHandler.setData(percentage);
        }
    }

    public synchronized void playVideo(String vid, String token) {
        // Clearing the old percentage first means a call without a percentage never reuses an
        // earlier start point; message 1 then runs 100 ms later.
        vHandler.setData((String) null);
        vHandler.setData(vid,token);
        vHandler.sendEmptyMessageDelayed(1, 100);
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        if (player == null) {
            return;
        }
        // The rate goes to the player, the label shows it as, for example, "1.5X" for 1.5, and a
        // toast confirms it.
        player.setPlayRate(speed);
        iSingleDetailView.setRateTxt(speed+"X");
        Toast.makeText(reference.get(), "当前倍速为" + speed + "倍速", Toast.LENGTH_SHORT).show();
    }

    private void initPlayerAction() {
        // Same toggle as the double tap: a selected button means paused.
        iSingleDetailView.getPlayButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isPaused = iSingleDetailView.getPlayButton().isSelected();
                if (isPaused) {
                    player.play();
                    mPaused = false;
                } else {
                    player.pause();
                    mPaused = true;
                }
                //设置UI状态切换播放/暂停图片
                iSingleDetailView.getPlayButton().setSelected(!isPaused);
            }
        });
        //添加全屏切换按钮
        iSingleDetailView.getSwitchScreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The orientation flag is kept here and flipped on every press before being handed
                // to the view.
                isLandscape = !isLandscape;
                iSingleDetailView.switchLandscape(isLandscape);
            }
        });
    }

    private void initPlayerProgress() {
        iSingleDetailView.getSeekBar().setOnSeekBarChangeListener(mProgressSeekListener);
        // Every playing-time change refreshes the seek bar and the time labels through
        // showProgress.
        player.addOnPlayingTimeChangeListener((current, duration) -> {
            showProgress(current, duration);
        });
        player.addOnPlayerErrorListener(new OnPlayerErrorListener() {
            @Override
            public void onError(PlayerError error) {
                iSingleDetailView.showError(error.getMessage());
            }
        });
        //单击显示控制栏，双击播放暂停
        playerView.setOnClickListener(listener);
    }

    /**
     * Splits a second count into hours, minutes and seconds: 3725 gives 5 seconds, 62 % 60 = 2
     * minutes and 1 hour, so "01:02:05"; hours do not wrap, so 90000 gives "25:00:00".
     */
    private static String stringForTime(long timeSeconds) {
        int totalSeconds = (int)timeSeconds;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    @Override
    public void isLandscapeMode(boolean isLandscape) {
        super.isLandscapeMode(isLandscape);
        // Picks the landscape or portrait layout set for the video and tool bar.
        if (isLandscape) {
            horizontalShowVideo();
        } else {
            verticalShowVideo();
        }
    }

    /**
     * Both layout methods keep the tool bar at Z 3 above the video at Z 2 and differ only in the
     * parameters used and the fullscreen icon.
     */
    private void horizontalShowVideo() {
        iSingleDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iSingleDetailView.getPlayBackTool().setLayoutParams(ToolParmasH);
        iSingleDetailView.getPlayBackTool().setZ(3);
        iSingleDetailView.getSwitchScreenButton().setBackgroundResource(R.drawable.icon_exit_full_screen);
        iSingleDetailView.getMainLayout().setLayoutParams(bigParamsH);
        iSingleDetailView.getMainLayout().setZ(2);
        iSingleDetailView.getMainLayout().setMoveAble(false);
    }

    private void verticalShowVideo() {
        iSingleDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iSingleDetailView.getPlayBackTool().setLayoutParams(ToolParmasV);
        iSingleDetailView.getPlayBackTool().setZ(3);
        iSingleDetailView.getSwitchScreenButton().setBackgroundResource(R.drawable.icon_full_screen);
        iSingleDetailView.getMainLayout().setLayoutParams(bigParamsV);
        iSingleDetailView.getMainLayout().setZ(2);
        iSingleDetailView.getMainLayout().setMoveAble(false);
    }

    private long getPercent(long curr, long duration) {
        // A zero duration returns 0, which also avoids BigDecimal division by zero, which throws.
        if (duration == 0) {
            return 0;
        }
        BigDecimal bdc = new BigDecimal(curr);
        BigDecimal bdd = new BigDecimal(duration);
        // The ratio is rounded half-up to two decimals before multiplying by 100, so results are
        // whole percents: 1/3 gives 0.33 and so 33, 2/3 gives 67, and 199/200 = 0.995 rounds to
        // 1.00 and so 100.
        return  bdc.divide(bdd, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).longValue();
    }

    private void showProgress(long current, long duration) {
        if (player == null) {
            return;
        }
        int progress = (int) getPercent(current, duration);
        if (iSingleDetailView.getSeekBar() != null) {
            iSingleDetailView.getSeekBar().setProgress(progress);
        }
        iSingleDetailView.setCurrentAndTotalTime(stringForTime(current), stringForTime(duration));
        // Once the rounded progress reaches 100 the button is set to the paused state, so the next
        // press calls play().
        if (progress == 100) {
            iSingleDetailView.getPlayButton().setSelected(true);
        }
    }

    private SeekBar.OnSeekBarChangeListener mProgressSeekListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar bar) {
        }

        // The seek happens only when the finger lifts: with a duration of 600 and the bar at 25
        // the target is 600 * 25 / 100 = 150, using integer arithmetic.
        public void onStopTrackingTouch(SeekBar bar) {
            if (player == null) {
                return;
            }
            int duration = player.getDuration();
            int newposition = duration * bar.getProgress() / 100;
            player.seek(newposition);
            iSingleDetailView.setCurrentAndTotalTime(stringForTime(player.getCurrentPosition()), stringForTime(player.getDuration()));
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Keeps the time labels in step with every bar change, whether from the user or from
            // setProgress.
            iSingleDetailView.setCurrentAndTotalTime(stringForTime(player.getCurrentPosition()), stringForTime(player.getDuration()));
        }
    };

    @Override
    public void action() {
        // Resets the screen to portrait with the big video visible and the small window hidden;
        // the tool bar is then raised to Z 4, above the 3 set by verticalShowVideo, and both
        // player tool bars are hidden.
        super.action();
        verticalShowVideo();
        iSingleDetailView.getMainLayout().setVisibility(View.VISIBLE);
        iSingleDetailView.getSmallLayout().setVisibility(View.GONE);
        iSingleDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iSingleDetailView.getPlayBackTool().setLayoutParams(ToolParmasV);
        iSingleDetailView.getPlayBackTool().setZ(4);
        iSingleDetailView.showBjyToolVertical(false);
        iSingleDetailView.showBjyToolHorizontal(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println(123123);
    }

    @Override
    public long getCurrentPosition() {
        // Both getters return 0 until the player exists or after destroy has cleared it.
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        Log.i("TestWxx","DestroyPresenter==="+this);
        // Pending messages are dropped first so the polling chain cannot touch the player after it
        // stops.
        if (vHandler != null) {
            vHandler.removeCallbacksAndMessages(null);
        }
        // Errors from stop() are ignored, and the player is nulled so that the null checks in
        // callbacks and handler steps return early afterwards.
        try {
            if (player != null) {
                player.stop();
                player = null;
            }
        } catch (Exception e) {}
        if (videoFragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the fragment manager
            // has saved its state.
            iSingleDetailView.getFManager().beginTransaction().remove(videoFragment).commitAllowingStateLoss();
            videoFragment = null;
        }
    }

    /**
     * Holds the id, token and start percentage set by playVideo and runs the start-up chain on
     * this presenter's player and view.
     */
    class videoHandler extends Handler {

        private Context context;
        private String token;
        private String vid;
        private String percentage;

        public videoHandler(Context context) {
            this.context = context;
        }

        public void setData(String percentage) {
            this.percentage = percentage;
        }

        public void setData(String vid,String token) {
            this.vid = vid;
            this.token = token;
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Retries every 100 ms until the player exists; a video id that is not a number
                // makes Long.parseLong throw, the error is shown and the chain stops there.
                case 1:
                    if (player == null) {
                        Log.e("bjyVideoPlayer", "1  播放器未初始化");
                        vHandler.sendEmptyMessageDelayed(1, 100);
                    } else {
                        Log.e("bjyVideoPlayer", "1  播放器初始化完成 - BjyPlayPresenterForSingle");
                        try {
                            player.setupOnlineVideoWithId(Long.parseLong(vid),token);
                            vHandler.sendEmptyMessageDelayed(4, 100);
                        } catch (Exception ex) {
                            iSingleDetailView.showError(ex.toString());
                        }
                    }
                    break;
                // Polls every 100 ms until the new video reports playing; if the player is gone,
                // the chain simply ends.
                case 4:
                    if (player != null) {
                        if (player.isPlaying()) {
                            Log.e("bjyVideoPlayer", "4  新视频已经开始播放");
                            vHandler.sendEmptyMessageDelayed(5, 100);
                        } else {
                            Log.e("bjyVideoPlayer", "4  新视频还未开始播放");
                            vHandler.sendEmptyMessageDelayed(4, 100);
                        }
                    }
                    break;
                // Adds one more 100 ms delay between playback starting and the seek in step 6.
                case 5:
                    Log.e("bjyVideoPlayer", "5  新视频成功播放  放开限制");
                    vHandler.sendEmptyMessageDelayed(6, 100);
                    break;
                case 6:
                    Log.e("bjyVideoPlayer", "5  新视频成功播放  跳转进度");
                    // The percentage is parsed as a double and truncated, so "37.8" becomes 37;
                    // with a duration of 600 the seek goes to 600 * 37 / 100 = 222 and the bar
                    // shows 37, while values of 100 or more are skipped.
                    if (percentage != null && !percentage.equals("")) {
                        long sendTo = (long) Double.valueOf(percentage).doubleValue();
                        if (sendTo < 100) {
                            player.seek((int) (player.getDuration() * sendTo / 100));
                            if (iSingleDetailView.getSeekBar() != null) {
                                iSingleDetailView.getSeekBar().setProgress((int) sendTo);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
