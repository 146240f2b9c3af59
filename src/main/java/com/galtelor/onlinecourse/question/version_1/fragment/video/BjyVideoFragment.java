/*
 * Plays an online video by id and token in a bound player view, with a bottom control bar for play
 * and pause, a percent-based seek bar, time labels, a playback-speed menu and an orientation
 * toggle. The player is built only when a Context was passed to a constructor; the control
 * listeners depend on it, so they are wired only in that case. playVideo stores the id and token
 * and starts a Handler loop: the loop waits in 100 ms steps until a player exists, loads the
 * video, then polls until it is playing. Time callbacks from the player drive showProgress. stop()
 * drops the player, and the next press of the play button rebuilds it and replays the stored id
 * and token.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.player.error.PlayerError;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener;
import com.galtelor.onlinecourse.question.version_2.fragment.QuestionDetailFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

/**
 * 播放课程
 */
public class BjyVideoFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "coursevideo";
    protected View view;
    protected Context mContext;
    IBJYVideoPlayer player;
    BJYPlayerView playerView;
    private ImageView vPlayStateButton;
    private SeekBar vSeekBar;
    private TextView vTotalTime;
    private TextView vCurrTime;
    private ImageView vSwitchScreenButton;
    private TextView cover_player_controller_subtitle;
    private TextView cover_player_controller_room_outline;
    private TextView cover_player_controller_frame;
    private TextView vRate;
    private LinearLayout speed_ll;
    private boolean mPaused = false;
    private LinearLayout mPlayControlRl;
    private LinearLayout PlayBackVideoTool;
    private boolean isLandscape = false;
    private videoHandler vHandler;
    /**
     * When false, the bottom control container is hidden, but its listeners are still wired.
     */
    private boolean needControl = true;
    private QuestionDetailFragment.vipInfoListener vipInfoListener;

    public BjyVideoFragment(){

    }

    public BjyVideoFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only stores the id and token; nothing plays until playVideo() is called or the play button
     * rebuilds a stopped player.
     */
    public BjyVideoFragment(Context mContext, String vid, String token) {
        this.mContext = mContext;
        this.vid = vid;
        this.token = token;
    }

    public BjyVideoFragment(Context mContext, boolean needControl){
        this.mContext = mContext;
        this.needControl = needControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bjy_video_view, container, false);
        // initView must run before initVideoTool, because initVideoTool's player wiring
        // dereferences the player that initView builds.
        initView();
        initVideoTool();
        return view;
    }

    public void setVipInfoListener(QuestionDetailFragment.vipInfoListener vipInfoListener){
        this.vipInfoListener = vipInfoListener;
    }

    private void initView() {
        playerView = view.findViewById(R.id.activity_new_video_fl);

        // The no-argument constructor leaves mContext null, so no player is created and the
        // player-dependent wiring below is skipped as well.
        if(mContext != null){
            initPlayer();
        }
    }

    /**
     * 回放工具条
     */
    private void initVideoTool() {
        PlayBackVideoTool = view.findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_bottom_container);

        if(needControl == false){
            PlayBackVideoTool.setVisibility(View.GONE);
        }

        vPlayStateButton = view.findViewById(R.id.cover_player_controller_image_view_play_state);
        vCurrTime = view.findViewById(R.id.cover_player_controller_text_view_time);
        vTotalTime = view.findViewById(R.id.cover_player_controller_text_view_total_time);
        vSeekBar = view.findViewById(R.id.cover_player_controller_seek_bar);
        vRate = view.findViewById(R.id.vRate);
        vSwitchScreenButton = view.findViewById(R.id.cover_player_controller_image_view_switch_screen);
        cover_player_controller_subtitle = view.findViewById(R.id.cover_player_controller_subtitle);
        cover_player_controller_room_outline = view.findViewById(R.id.cover_player_controller_room_outline);
        cover_player_controller_frame = view.findViewById(R.id.cover_player_controller_frame);
        speed_ll = view.findViewById(R.id.speed_ll);
        mPlayControlRl = view.findViewById(R.id.mPlayControlRl);

        vRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed_ll.setVisibility(View.VISIBLE);
            }
        });
        view.findViewById(R.id.rate5).setOnClickListener(this::onClick);
        view.findViewById(R.id.rate75).setOnClickListener(this::onClick);
        view.findViewById(R.id.rate10).setOnClickListener(this::onClick);
        view.findViewById(R.id.rate125).setOnClickListener(this::onClick);
        view.findViewById(R.id.rate15).setOnClickListener(this::onClick);
        view.findViewById(R.id.rate20).setOnClickListener(this::onClick);

        if(mContext != null){
            initPlayerAction();
            initPlayerProgress();
        }
    }

    /**
     * 回放控制
     */
    private void initPlayerProgress() {
        vSeekBar.setOnSeekBarChangeListener(mProgressSeekListener);
        // The player reports current time and duration; showProgress turns them into a seek-bar
        // percent and two time labels.
        player.addOnPlayingTimeChangeListener((currentTime, duration) -> {
            showProgress(currentTime, duration);
        });
        player.addOnPlayerErrorListener(new OnPlayerErrorListener() {
            @Override
            public void onError(PlayerError playerError) {
            }
        });

        // A single tap closes the speed menu and toggles the control bar. A multi-tap closes the
        // menu and toggles playback exactly like the play-state button.
        playerView.setOnClickListener(new DoubleClickListener() {

            @Override
            public void onSingleClick(View v) {
                showRateControl(false);
                ShowAndDismissControl();
            }

            @Override
            public void onSingleClick2(View view) {}

            @Override
            public void onMultiClick(View view) {
                showRateControl(false);

                if(player == null){
                    return;
                }
                // A selected button means paused or stopped, so pressing it while selected resumes
                // play.
                boolean state = vPlayStateButton.isSelected();
                if (state) {
                    player.play();
                    mPaused = false;
                } else {
                    player.pause();
                    mPaused = true;
                }
                vPlayStateButton.setSelected(!state);
            }
        });
    }

    public void showRateControl(boolean isShow){
        if(speed_ll.getVisibility() == View.VISIBLE){
            speed_ll.setVisibility(View.GONE);
        }
    }

    public void ShowAndDismissControl(){
        if(mPlayControlRl.getVisibility() == View.VISIBLE){
            mPlayControlRl.setVisibility(View.GONE);
        }else{
            mPlayControlRl.setVisibility(View.VISIBLE);
        }
    }

    public void switchLandscape(boolean isLandscape) {
        // mContext must be an Activity; any other Context makes this cast throw.
        Activity activity = (Activity) mContext;
        activity.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Looping and background audio are off, the only preferred definition is the Audio one,
        // and the fragment's lifecycle is handed to the builder.
        player = new VideoPlayerFactory.Builder()
                .setContext(mContext.getApplicationContext())
                .setSupportLooping(false)
                .setSupportBackgroundAudio(false)
                .setPreferredDefinitions(new ArrayList<VideoDefinition>(){
                    {
                        add(VideoDefinition.Audio);
                    }
                })
                .setLifecycle(getLifecycle())
                .build();

        player.bindPlayerView(playerView);
        playerView.setRenderType(1);
        playerView.setAspectRatio(AspectRatio.AspectRatio_16_9);
    }

    private void initPlayerAction() {
        // After stop() the player is null, so this branch rebuilds it, rewires the button and
        // progress listeners (setOnClickListener replaces the old ones), and replays the stored
        // vid and token.
        vPlayStateButton.setOnClickListener(v -> {
            boolean state = vPlayStateButton.isSelected();
            if(player == null){
                initPlayer();
                initPlayerAction();
                initPlayerProgress();
                playVideo(vid, token);
                mPaused = false;
                vPlayStateButton.setSelected(!state);
                return;
            }

            if (state) {
                player.play();
                mPaused = false;
            } else {
                player.pause();
                mPaused = true;
            }
            vPlayStateButton.setSelected(!state);
        });

        vSwitchScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLandscape = !isLandscape;
                switchLandscape(isLandscape);
            }
        });
    }


    /**
     * Kept so a stopped player can be rebuilt and replay the same video; set by the three-argument
     * constructor and by playVideo.
     */
    private String vid, token;
    public void playVideo(String vid, String tokenStr){
        synchronized (BjyVideoFragment.this) {
            synchronized (BjyVideoFragment.this) {
                this.vid = vid;
                this.token = tokenStr;
                // Each call makes a new Handler and stores it in vHandler. Because handleMessage
                // reschedules through vHandler rather than through itself, messages still pending
                // on an older handler continue on the newest one. The Handler binds to the calling
                // thread's Looper, so this must be called on a thread that has one.
                vHandler = new videoHandler(mContext);
                vHandler.setData(vid, tokenStr);
                // Message 1 starts the loading sequence in videoHandler after 100 ms.
                vHandler.sendEmptyMessageDelayed(1, 100);
            }
        }
    }

    private SeekBar.OnSeekBarChangeListener mProgressSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Labels are refreshed from the player's own position, not from the progress value, so
            // dragging alone does not change the shown time.
            if (player != null) {
                setCurrentAndTotalTime(stringForTime(player.getCurrentPosition()), stringForTime(player.getDuration()));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            if (player != null) {
                int currentPos = seekBar.getProgress();
                // Progress is treated as a percent, matching showProgress, and computed in int
                // arithmetic: a duration of 600 with progress 25 seeks to 600 * 25 / 100 = 150.
                int seekPoisition = player.getDuration() * currentPos / 100;
                player.seek(seekPoisition);
                setCurrentAndTotalTime(stringForTime(player.getCurrentPosition()), stringForTime(player.getDuration()));
            }
        }
    };

    /**
     * Returns the whole-number percentage, 0 when duration is 0. Division keeps 2 decimals with
     * rounding mode ROUND_HALF_UP, e.g. 1/3 gives 0.33, then 33.
     */
    private long getPercent(long currentTime, long duration) {
        if (duration == 0) {
            return 0;
        }
        BigDecimal bigCurrent = new BigDecimal(currentTime);
        BigDecimal bigDuration = new BigDecimal(duration);
        return bigCurrent.divide(bigDuration, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).longValue();
    }

    /**
     * The value is read as whole seconds, e.g. 3725 gives 3725 % 60 = 5 seconds, 62 % 60 = 2
     * minutes and 1 hour, so "01:02:05". Hours do not wrap, so 90000 gives "25:00:00". Locale.US
     * keeps the digits ASCII on any device locale.
     */
    private static String stringForTime(long timeSeconds) {
        int totalSeconds = (int) (timeSeconds / 1);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.US);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * Returns early without a player, so callbacks arriving after stop() leave the controls
     * untouched.
     */
    private void showProgress(long currentSeconds, long durationSeconds) {
        if(player == null){
            return;
        }
        int progress = (int) getPercent(currentSeconds, durationSeconds);
        if (vSeekBar != null) {
            vSeekBar.setProgress(progress);
        }
        setCurrentAndTotalTime(stringForTime(currentSeconds), stringForTime(durationSeconds));
        long per = getPercent(currentSeconds, durationSeconds);
        // With rounding, this already fires at 995 of 1000 (0.995 rounds to 1.00, i.e. 100).
        // Marking the button selected means its next press calls play().
        if (per == 100) {
            vPlayStateButton.setSelected(true);
        }
    }

    public void setCurrentAndTotalTime(String currentTime, String totalTime){
        vCurrTime.setText(currentTime);
        vTotalTime.setText(totalTime);
    }

    @Override
    public void onClick(View v) {
        // Each speed case needs a player. Without one it returns before the menu is hidden, so the
        // menu stays open.
        switch (v.getId()) {
            case R.id.rate5:
                if(player == null){
                    return;
                }
                player.setPlayRate(0.5f);
                vRate.setText("0.5X");
                Toast.makeText(this.mContext, "当前倍速为0.5倍速",
                        Toast.LENGTH_SHORT).show();
                break;
            case R.id.rate75:
                if(player == null){
                    return;
                }
                player.setPlayRate(0.75f);
                vRate.setText("0.75X");
                Toast.makeText(this.mContext, "当前倍速为0.75倍速",
                        Toast.LENGTH_SHORT).show();
                break;
            case R.id.rate10:
                if(player == null){
                    return;
                }
                player.setPlayRate(1.0f);
                vRate.setText("1X");
                Toast.makeText(this.mContext, "当前倍速为正常速度",
                        Toast.LENGTH_SHORT).show();
                break;
            case R.id.rate125:
                if(player == null){
                    return;
                }
                player.setPlayRate(1.25f);
                vRate.setText("1.25X");
                Toast.makeText(this.mContext, "当前倍速为1.25倍速",
                        Toast.LENGTH_SHORT).show();
                break;
            case R.id.rate15:
                if(player == null){
                    return;
                }
                player.setPlayRate(1.5f);
                vRate.setText("1.5X");
                Toast.makeText(this.mContext, "当前倍速为1.5倍速",
                        Toast.LENGTH_SHORT).show();
                break;
            case R.id.rate20:
                if(player == null){
                    return;
                }
                player.setPlayRate(2.0f);
                vRate.setText("2.0X");
                Toast.makeText(this.mContext, "当前倍速为2.0倍速",
                        Toast.LENGTH_SHORT).show();
                break;
        }
        // Reached after every matched case and for any unmatched id, closing the speed menu once a
        // rate is chosen.
        speed_ll.setVisibility(View.GONE);
    }


    /**
     * 停止并释放当前播放器
     */
    public void stop(){
        // Besides stopping playback, clearing the reference and selecting the button is what sends
        // the next play-button press down the rebuild path.
        if(player != null){
            player.stop();
            player = null;
            vPlayStateButton.setSelected(true);
        }
    }

    /**
     * 继续播放
     */
    public void start(){
        if(player != null){
            player.play();
        }
    }

    public void pause(){
        if(player != null){
            player.pause();
        }
    }

    /**
     * Drives loading as a chain of delayed messages 100 ms apart: 1 loads the video once a player
     * exists, 4 repeats until the player reports playing, then 5 and 6 follow.
     */
    class videoHandler extends Handler {
        private Context context;
        private String percentage;
        private String vid, token;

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
            // 开始播放视频
            switch (msg.what) {
                case 1:
                    // With no player, message 1 is posted again every 100 ms with no retry limit,
                    // until a player exists.
                    if (player == null) {
                        Log.e(TAG, "1  播放器未初始化");
                        vHandler.sendEmptyMessageDelayed(1,
                                100);
                    } else {
                        Log.e(TAG, "1  播放器初始化完成" + " - BjyVideoFragment");
                        // A null or non-numeric vid makes parseLong throw; the exception is caught
                        // here, so the isPlaying polling below still runs.
                        try {
                            player.setupOnlineVideoWithId(Long.parseLong(vid),
                                    token);
                        } catch (Exception e) {
                        }
                    }
                    // The first isPlaying check runs right after setup, and later checks come from
                    // message 4. Once playing, the chain moves on to 5, so polling stops.
                    if(player != null){
                        // 轮询直到播放器开始播放
                        if (player.isPlaying()) {
                            Log.e(TAG, "4  新视频已经开始播放");
                            vHandler.sendEmptyMessageDelayed(5, 100);
                        } else {
                            Log.e(TAG, "4  新视频还未开始播放");
                            vHandler.sendEmptyMessageDelayed(4, 100);
                        }
                    }
                    break;
                case 4:
                    if(player != null){
                        // 轮询直到播放器开始播放
                        if (player.isPlaying()) {
                            Log.e(TAG, "4  新视频已经开始播放");
                            vHandler.sendEmptyMessageDelayed(5, 100);
                        } else {
                            Log.e(TAG, "4  新视频还未开始播放");
                            vHandler.sendEmptyMessageDelayed(4, 100);
                        }
                    }
                    break;
                case 5:
                    Log.e(TAG, "5  新视频成功播放  放开限制");
                    vHandler.sendEmptyMessageDelayed(6, 100);
                    break;
                case 6:
                    Log.e(TAG, "5  新视频成功播放  跳转进度");
                    if (percentage != null && !percentage.equals("")) {
                        double percent = Double.valueOf(percentage);
                    }
                    break;
            }
        }
    }
}
