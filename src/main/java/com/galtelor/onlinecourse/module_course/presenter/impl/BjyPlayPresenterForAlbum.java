/*
 * Hosts a Baijiayun video player inside a fragment on an album detail screen and links it to the
 * view's play button, seek bar, time labels, speed label and full-screen button. The constructor
 * adds the fragment, but the player is built and its listeners attached only when the fragment
 * hands back its player view, so player stays null until then. playVideo stores the video id,
 * token and an optional start percentage in a Handler. That Handler polls every 100 ms until the
 * player exists, loads the video, waits for playback to begin and then seeks. Portrait and
 * landscape swap between four prebuilt layout param sets, and destroy cancels pending messages,
 * stops the player and removes the fragment.
 */
package com.galtelor.onlinecourse.module_course.presenter.impl;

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
import com.galtelor.onlinecourse.album.IAlbumDetailView;
import com.galtelor.onlinecourse.module_course.fragment.BjyPlayFragment;
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener;
import com.galtelor.onlinecourse.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 播放器内核
 */

public class BjyPlayPresenterForAlbum extends BaseCourseDetailPresenter {

    private Context mContext;
    /**
     * Null until the fragment delivers its player view, and set back to null in destroy.
     */
    IBJYVideoPlayer player;
    private boolean isLandscape = false;
    /**
     * Tracks whether the last play/pause toggle paused playback.
     */
    private boolean mPaused = false;

    private DisplayMetrics dm;
    /**
     * Built once in initLayoutParams: the V sets are for portrait and the H sets for landscape,
     * with bigParams for the video area and ToolParmas for the playback toolbar.
     */
    private RelativeLayout.LayoutParams bigParamsV;
    private RelativeLayout.LayoutParams bigParamsH;
    private RelativeLayout.LayoutParams ToolParmasV;
    private RelativeLayout.LayoutParams ToolParmasH;

    private BJYPlayerView playerView;

    private BjyPlayFragment videoFragment;


    /**
     * Treats seek bar progress as a percentage of the player's duration.
     */
    private SeekBar.OnSeekBarChangeListener mProgressSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Also fires for the setProgress calls made in showProgress, so the time labels
            // refresh on every progress update, not only on drags.
            iAlbumDetailView.setCurrentAndTotalTime(stringForTime(player.getCurrentPosition()), stringForTime(player.getDuration()));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (player != null){
                // Only the final position after a drag is sent to the player; for example,
                // duration 600 and progress 25 give seek(150).
                player.seek(player.getDuration() *  seekBar.getProgress() / 100);
                iAlbumDetailView.setCurrentAndTotalTime(stringForTime(player.getCurrentPosition()), stringForTime(player.getDuration()));
            }
        }
    };

    /**
     * Field initializers run after the superclass constructor returns, so reference is read after
     * super(context, view); the no-argument Handler constructor binds to the looper of the
     * constructing thread.
     */
    private videoHandler vHandler = new videoHandler(reference.get());

    /**
     * Steps for starting a video: message 1 waits for the player and loads the video, and 4 waits
     * until it reports playing. Messages 5 and 6 follow 100 ms apart, and 6 applies any pending
     * start percentage. Each step reposts itself or the next one with a 100 ms delay.
     */
    class videoHandler extends Handler {
        private String vid;
        private String token;
        private String percentage;
        private Context context;

        public videoHandler(Context context){
            this.context=context;
        }

        public void setData(String parc) {
            this.percentage = parc;
        }
        /**
         * Called before message 1 is posted, so the id and token are in place when that step runs.
         */
        public void setData(String v,String t) {
            this.vid = v;
            this.token = t;
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // The player is built later from the fragment callback, so this step retries
                    // every 100 ms until it exists.
                    if (player== null) {
                        Log.e("bjyVideoPlayer", "1  播放器未初始化");
                        vHandler.sendEmptyMessageDelayed(1, 100);
                    } else {
                        Log.e("bjyVideoPlayer", "1  播放器初始化完成 - BjyPlayPresenterForAlbum");
                        try {
                            // The id must parse as a long; a parse failure or an exception from
                            // the player lands in the catch and is shown, and the playback poll is
                            // then not started.
                            player.setupOnlineVideoWithId(Long.parseLong(vid), token);
                            vHandler.sendEmptyMessageDelayed(4, 100);
                        } catch (Exception e) {
                            iCourseDetailView.showError(e.toString());
                        }
                    }
                    break;
                case 4:
                    // If the player was cleared, polling stops here and no seek is attempted.
                    if (player != null) {
                        if (player.isPlaying()) {
                            Log.e("coursevideo", "4  新视频已经开始播放");
                            vHandler.sendEmptyMessageDelayed(5, 100);
                        } else {
                            Log.e("coursevideo", "4  新视频还未开始播放");
                            vHandler.sendEmptyMessageDelayed(4, 100);
                        }
                    }
                    break;
                case 5:
                    Log.e("coursevideo", "5  新视频成功播放  放开限制");
                    vHandler.sendEmptyMessageDelayed(6, 100);
                    break;
                case 6:
                    Log.e("coursevideo", "5  新视频成功播放  跳转进度");
                    // The percentage is cleared after use, so a later playVideo call with only two
                    // arguments starts from the beginning.
                    if (player != null && percentage != null && !percentage.equals("")) {
                        double _percentage = Double.valueOf(percentage).doubleValue();
                        percentage = null;
                        // Truncated to a whole percent: "37.8" gives 37 and seek(duration * 37 /
                        // 100), with the seek bar set to 37. A value of 100 or more skips the
                        // seek.
                        long tmp = (long) _percentage;
                        if (tmp < 100) {
                            player.seek((int) (player.getDuration() * tmp / 100));
                            if (iAlbumDetailView.getSeekBar() != null) {
                                iAlbumDetailView.getSeekBar().setProgress((int) tmp);
                            }
                        }
                    }
                    break;
            }
        }
    }

    public BjyPlayPresenterForAlbum(Context context, IAlbumDetailView view){
        super(context,view);
        // The listener set below runs once the fragment's player view exists, and that is when the
        // player is built.
        videoFragment =  new BjyPlayFragment(reference.get());
        // The replace places the fragment in big_frame_layout under the tag "bigview"; the
        // separate show transaction makes it visible if it was hidden.
        iAlbumDetailView.getFManager().beginTransaction().replace(R.id.big_frame_layout, videoFragment, "bigview").commit();
        iAlbumDetailView.getFManager().beginTransaction().show(videoFragment).commit();
        // Dragging and touch interception are switched off on the main layout while it holds the
        // video.
        iAlbumDetailView.getMainLayout().setMoveAble(false);
        iAlbumDetailView.getMainLayout().setInterceptTouchEvent(false);
        videoFragment.setPlayerViewListener(new BjyPlayFragment.getPlayerViewListener() {
            @Override
            public void getPlayerView(BJYPlayerView playerView) {
                BjyPlayPresenterForAlbum.this.playerView = playerView;
                // Order matters: initPlayer creates the player and binds it to the view, and the
                // two calls after it add listeners to that player.
                initPlayer();
                //初始化播放器操作
                initPlayerAction();
                //初始化播放器相关进度监听
                initPlayerProgress();
            }
        });
        // Runs at once, apart from the fragment callback, so the layout params exist before action
        // or isLandscapeMode applies them.
        initLayoutParams();
    }



    private void initLayoutParams(){
        dm = iAlbumDetailView.getMetric();
        //竖屏状态下大视频的大小
        bigParamsV = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(reference.get(), 200));
        bigParamsV.addRule(RelativeLayout.BELOW, R.id.title_bar);

        //竖屏状态下工具栏的位置
        ToolParmasV = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ToolParmasV.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.big_frame_layout);

        //横屏状态下大视频的大小
        bigParamsH = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bigParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);
        bigParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);


        //横屏状态下工具栏的位置
        ToolParmasH = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, so in landscape the toolbar sits 20 px above the bottom edge.
        ToolParmasH.setMargins(0, 0, 0, 20);
        ToolParmasH.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer(){
        // Looping and background audio are off, the Audio definition is listed as the preferred
        // one, and the player follows the fragment's lifecycle.
        player = new VideoPlayerFactory
                .Builder()
                .setContext(reference.get())
                .setSupportLooping(false)
                .setSupportBackgroundAudio(false)
                .setPreferredDefinitions(
                        new ArrayList<VideoDefinition>() {
                            {
                                // 期望播放此优先级视频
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
     * 开始播放操作合集
     */
    public synchronized void playVideo(String videoID, String token, String lastPlayPer){
        // The two-argument call only posts message 1 with a delay, so the percentage set below is
        // stored before message 6 can read it.
        playVideo(videoID,token);
        if (!StringUtils.isEmpty(lastPlayPer)) {
            // Stored without the percent sign, so "45%" becomes "45"; an empty value leaves any
            // pending percentage as it was.
            String tmpPlayPer = lastPlayPer.replace("%", "");
            vHandler.setData(tmpPlayPer);
        }
    }

    /**
     * 开始播放操作合集
     */
    public synchronized void playVideo(String videoID, String token){
        vHandler.setData(videoID,token);
        vHandler.sendEmptyMessageDelayed(1,100);
    }

    /**
     * 设置播放速度
     * @param speed 播放倍速
     */
    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        if (player != null){
            player.setPlayRate(speed);
            // The label shows the raw float, so 1.5 gives "1.5X"; nothing on screen changes while
            // no player exists.
            iAlbumDetailView.setRateTxt(speed+"X");
            Toast.makeText(reference.get(), "当前倍速为" + speed + "倍速", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化播放器操作
     */
    private void initPlayerAction(){
        //播放暂停
        iAlbumDetailView.getPlayButton().setOnClickListener(v -> {
            // A selected play button means playback is paused, so pressing it plays; the selection
            // is then flipped.
            boolean selected = iAlbumDetailView.getPlayButton().isSelected();
            if (selected) {
                player.play();
                mPaused = false;
            } else {
                player.pause();
                mPaused = true;
            }
            iAlbumDetailView.getPlayButton().setSelected(!selected);
        });

        //全屏
        iAlbumDetailView.getSwitchScreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag and the view are updated here; this class changes the layout
                // itself in isLandscapeMode.
                isLandscape = !isLandscape;
                iAlbumDetailView.switchLandscape(isLandscape);
            }
        });
    }

    /**
     * 初始化播放器进度监听
     */
    private void initPlayerProgress(){
        //实时进度显示
        iAlbumDetailView.getSeekBar().setOnSeekBarChangeListener(mProgressSeekListener);
        //进度事件监听
        player.addOnPlayingTimeChangeListener((currentTime, totalTime) -> showProgress(currentTime, totalTime));
        //播放异常
        player.addOnPlayerErrorListener(new OnPlayerErrorListener() {
            @Override
            public void onError(PlayerError error) {
                iAlbumDetailView.showError(error.getMessage());
            }
        });
        //点击事件监听 单击显示或隐藏控制栏 双击暂停或播放
        playerView.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A double tap hides the speed controls, then toggles play and pause with the same
                // selected-means-paused rule as the play button.
                iAlbumDetailView.showRateControl(false);
                if (player == null) {
                    return;
                }
                boolean selected = iAlbumDetailView.getPlayButton().isSelected();
                if (selected) {
                    player.play();
                    mPaused = false;
                } else {
                    player.pause();
                    mPaused = true;
                }
                iAlbumDetailView.getPlayButton().setSelected(!selected);
            }

            @Override
            public void onSingleClick2(View v) {

            }

            @Override
            public void onSingleClick(View v) {
                // A single tap hides the speed controls and shows or hides the control bar.
                iAlbumDetailView.showRateControl(false);
                iAlbumDetailView.ShowAndDismissControl();
            }
        });
    }

    /**
     * 时间格式化为 时:分:秒
     */
    private static String stringForTime(long timeSeconds) {
        // Hours are not wrapped at 24; for example, 3725 gives 1 hour, 2 minutes and 5 seconds,
        // formatted as "01:02:05".
        int totalSeconds = (int) timeSeconds;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    @Override
    public void isLandscapeMode(boolean isLandscape) {
        super.isLandscapeMode(isLandscape);
        // Picks the landscape or portrait param set built in initLayoutParams.
        if (isLandscape){
            horizontalShowVideo();
        }else {
            verticalShowVideo();
        }
    }

    /**
     * 横屏模式下的视频模式
     */
    private void horizontalShowVideo(){
        iAlbumDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iAlbumDetailView.getPlayBackTool().setLayoutParams(ToolParmasH);
        // The toolbar is raised to Z 3 so it draws above the video layout at Z 2.
        iAlbumDetailView.getPlayBackTool().setZ(3);
        iAlbumDetailView.getSwitchScreenButton().setBackgroundResource(R.drawable.icon_exit_full_screen);
        iAlbumDetailView.getMainLayout().setLayoutParams(bigParamsH);
        iAlbumDetailView.getMainLayout().setZ(2);
        iAlbumDetailView.getMainLayout().setMoveAble(false);
    }


    /**
     * 纵屏模式下的视频
     */
    private void verticalShowVideo(){
        iAlbumDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iAlbumDetailView.getPlayBackTool().setLayoutParams(ToolParmasV);
        iAlbumDetailView.getPlayBackTool().setZ(3);
        iAlbumDetailView.getSwitchScreenButton().setBackgroundResource(R.drawable.icon_full_screen);
        iAlbumDetailView.getMainLayout().setLayoutParams(bigParamsV);
        iAlbumDetailView.getMainLayout().setZ(2);
        iAlbumDetailView.getMainLayout().setMoveAble(false);
    }

    @Override
    public void action() {
        super.action();
        // Resets to portrait, hides the small layout and lifts the toolbar to Z 4 above the video,
        // with both Bjy tool variants hidden.
        verticalShowVideo();
        iAlbumDetailView.getMainLayout().setVisibility(View.VISIBLE);
        iAlbumDetailView.getSmallLayout().setVisibility(View.GONE);
        iAlbumDetailView.getPlayBackTool().setVisibility(View.VISIBLE);
        iAlbumDetailView.getPlayBackTool().setLayoutParams(ToolParmasV);
        iAlbumDetailView.getPlayBackTool().setZ(4);
        iAlbumDetailView.showBjyToolVertical(false);
        iAlbumDetailView.showBjyToolHorizontal(false);

    }

    private long getPercent(long position,long duration){
        // A zero duration yields 0 rather than dividing by zero.
        if (duration==0) return 0L;
        // The ratio is rounded half-up to two decimals before scaling, so the result is a whole
        // percent: 1234 of 3000 gives 0.4113, rounded to 0.41, then 41.
        return new BigDecimal(position).divide(new BigDecimal(duration),2,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).longValue();
    }


    /**
     * 显示进度
     */
    private void showProgress(long currentTime, long totalTime) {
        if (player == null) {
            return;
        }
        int position = (int) getPercent(currentTime,totalTime);
        if (iAlbumDetailView.getSeekBar() != null) {
            iAlbumDetailView.getSeekBar().setProgress(position);
        }
        iAlbumDetailView.setCurrentAndTotalTime(stringForTime(currentTime),stringForTime(totalTime));
        // At 100 percent the button is marked selected, which under the toggle rule means the next
        // press calls play.
        if (position == 100) {
            iAlbumDetailView.getPlayButton().setSelected(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println(123123);
    }

    @Override
    public long getCurrentPosition() {
        if (player != null){
            // Both getters return 0 while no player exists.
            return player.getCurrentPosition();
        }else {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if (player != null){
            return player.getDuration();
        }else {
            return 0;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Pending step messages are removed first so no poll reaches the player after it is
        // stopped.
        vHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.stop();
            player = null;
        }
        if (videoFragment != null){
            // commitAllowingStateLoss lets the removal go through even after the host's state has
            // been saved.
            iAlbumDetailView.getFManager().beginTransaction().remove(videoFragment).commitAllowingStateLoss();
            videoFragment = null;
        }
    }
}
