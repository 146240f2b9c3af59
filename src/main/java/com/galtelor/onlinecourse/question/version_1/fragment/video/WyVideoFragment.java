/*
 * Plays an on-demand video inside an Android fragment through a VOD player SDK, with a bottom
 * control bar for play/pause, seeking, playback speed and screen orientation. The Context
 * constructor sets up the SDK and a message handler, onCreateView inflates the layout and binds
 * the controls, and playVideo then builds a player for a path and starts it. Player callbacks
 * drive the UI: onPreparing attaches the texture view and starts the handler's polling, onPrepared
 * stores the MediaInfo and wires the seek bar and buttons, and progress callbacks move the seek
 * bar and time labels. Once playback is running, the handler can seek to a stored percentage.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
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

import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.VodPlayer;
import com.netease.neliveplayer.playerkit.sdk.VodPlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener;
import com.galtelor.onlinecourse.util.HttpPostUtils;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment owns one player at a time and is also the click listener for the six speed buttons.
 */
public class WyVideoFragment extends Fragment implements View.OnClickListener {

    // 播放控制
    protected View view;
    private LinearLayout mPlayControlRl;
    private boolean mPaused = false;
    /**
     * Built by initPlayer and passed to the SDK's one-time init.
     */
    private SDKOptions config;
    private TextView cover_player_controller_room_outline, cover_player_controller_subtitle, cover_player_controller_frame;
    private LinearLayout speed_ll, PlayBackVideoTool;//工具栏，倍数界面
    protected Context mContext;
    /**
     * Flipped by the orientation button; the requested orientation follows it.
     */
    private boolean isLandscape = false;
    private ImageView vSwitchScreenButton, vPlayStateButton;
    private SeekBar vSeekBar;
    private AdvanceTextureView VideoView;
    /**
     * Null until onPrepared runs; the seek listener and the handler's seek step read its duration.
     */
    private MediaInfo mediaInfo;
    private TextView vRate, vCurrTime, vTotalTime;
    /**
     * Null until playVideo builds one and again after releasePlayer, which is why most click paths
     * check it first.
     */
    protected VodPlayer player;
    private DisplayMetrics dm;
    /**
     * Only initPlayer creates this, so it stays null under the no-arg constructor; onDestroy
     * checks for that.
     */
    private videoHandler vHandler;

    /**
     * The framework uses this form when it recreates the fragment, leaving the context, SDK setup
     * and handler unset.
     */
    public WyVideoFragment() {
    }

    /**
     * The context serves the player, toasts, error dialogs and the orientation switch, and the SDK
     * is set up here before any view exists.
     */
    public WyVideoFragment(Context mContext) {
        this.mContext = mContext;
        initPlayer();
    }

    public AdvanceTextureView getBVideoView() {
        return this.VideoView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both init methods search inside the inflated view, so they must run after inflation; the
        // player callbacks use the controls they bind, so playVideo should come after
        // onCreateView.
        view = inflater.inflate(R.layout.fragment_wy_playback_view, container, false);
        initView();
        this.initVideoTool();
        return view;
    }


    /**
     * Hardware decoding and anti-jitter buffering are fixed for every path, and playback stops
     * rather than continuing long in the background.
     */
    public void playVideo(String Path) {
        synchronized (this) {
            synchronized (this) {
                VideoOptions options = new VideoOptions();
                options.hardwareDecode = true;
                options.isPlayLongTimeBackground = false;
                options.bufferStrategy = VideoBufferStrategy.ANTI_JITTER;
                // Builds a new player on each call after stopping an earlier one. The SDK must
                // already be set up by initPlayer, which only the Context constructor runs.
                releasePlayer();
                player = PlayerManager.buildVodPlayer(mContext, Path, options);
                start();
            }
        }

    }

    /**
     * The observer is registered before start so the preparing and prepared callbacks reach it;
     * calling this with no player built throws.
     */
    public void start() {
        player.registerPlayerObserver(playerObserver, true);
        player.start();
    }

    public void stop() {
        this.player.stop();
    }

    /**
     * Unregistering before stop keeps late callbacks from the old player away from the UI, and
     * clearing the field lets the null checks treat the fragment as having no player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.registerPlayerObserver(playerObserver, false);
            player.stop();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        if (vHandler != null) {
            // Drops queued polling messages so none runs against a released player.
            vHandler.removeCallbacksAndMessages(null);
        }
        releasePlayer();
        super.onDestroy();
    }


    private void initView() {
        VideoView = (AdvanceTextureView) view.findViewById(R.id.live_texture);
    }

    /**
     * The SDK is set up with the application context and both listeners, and the SDK version and
     * device id are logged.
     */
    private void initPlayer() {
        config = new SDKOptions();
        config.dataUploadListener = mOnDataUploadListener;
        config.supportDecodeListener = mOnSupportDecodeListener;
        config.privateConfig = new NEPlayerConfig();
        PlayerManager.init(OnlineCourseApplication.getApplication(), config);

        SDKInfo info = PlayerManager.getSDKInfo(mContext);
        Log.i("sihua", "NESDKInfo:version" + info.version + ",deviceId:" + info.deviceId);

        // The handler binds to the looper of the thread running the constructor, normally the main
        // thread.
        vHandler = new videoHandler(mContext);
    }

    /**
     * Maps seek bar progress (0 to 100) onto the media duration: with a duration of 200000 ms and
     * progress 25 the target is 50000 ms, shown as 00:00:50.
     */
    private SeekBar.OnSeekBarChangeListener mProgressSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Also fires when showProgress sets the bar, so the current label is recomputed from
            // the whole-percent position rather than the exact one.
            setCurrentAndTotalTime(stringForTime(mediaInfo.getDuration() * seekBar.getProgress() / 100), stringForTime(mediaInfo.getDuration()));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek happens only on release; while dragging, only the labels change.
            if (mediaInfo != null) {
                player.seekTo(mediaInfo.getDuration() * seekBar.getProgress() / 100);
            }
        }
    };

    /**
     * Only the progress, completion, preparing, prepared, error and unsync callbacks do any work.
     */
    private VodPlayerObserver playerObserver = new VodPlayerObserver() {
        @Override
        public void onVideoDecoderOpen(int ret) {

        }

        @Override
        public void onFirstVideoRendered() {

        }

        @Override
        public void onFirstAudioRendered() {

        }

        @Override
        public void onNetStateBad() {

        }

        @Override
        public void onStateChanged(StateInfo stateInfo) {

        }

        @Override
        public void onHttpResponseInfo(int code, String rsHeader) {

        }

        @Override
        public void onDecryption(int ret) {

        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingEnd() {

        }

        @Override
        public void onBuffering(int addonInfo) {

        }

        @Override
        public void onCurrentPlayProgress(long position, long duration, float percent, long bufferPosition) {
            // A selected play button means paused or finished, so each progress tick puts it back
            // to the playing state.
            showProgress(position, duration);
            vPlayStateButton.setSelected(false);
        }

        @Override
        public void onSeekCompleted() {
            System.out.println(123123);
        }

        @Override
        public void onCompletion() {
            System.out.println(123123);
            if (player != null) {
                // Passing the duration as the position gives 100 percent, which makes showProgress
                // mark the button as finished.
                showProgress(player.getDuration(), player.getDuration());
            }
        }

        @Override
        public void onAudioVideoUnsync() {
            Toast.makeText(mContext, "音视频不同步", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPreparing() {
            //设置显示的VideoView
            player.setupRenderView(VideoView, VideoScaleMode.FIT);
            // Starts the handler's poll for the moment playback actually begins.
            vHandler.sendEmptyMessageDelayed(4, 500);

            // One tap hides the speed panel and toggles the control bar; a multi-tap hides the
            // panel and toggles play and pause.
            VideoView.setOnClickListener(new DoubleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    showRateControl(false);
                    ShowAndDismissControl();
                }

                @Override
                public void onMultiClick(View view) {
                    //两次点击---》播放暂停
                    showRateControl(false);
                    if (player == null) {
                        return;
                    }
                    // Selected means stopped, so a selected button resumes playback and an
                    // unselected one pauses it.
                    boolean toStart = vPlayStateButton.isSelected();
                    if (toStart) {
                        player.start();
                        mPaused = false;
                    } else {
                        player.pause();
                        mPaused = true;
                    }
                    vPlayStateButton.setSelected(!toStart);
                }

                @Override
                public void onSingleClick2(View view) {

                }
            });

        }

        @Override
        public void onPrepared(MediaInfo mediaInfo) {
            // Kept on the fragment so the seek listener and the handler's seek step can read the
            // duration.
            WyVideoFragment.this.mediaInfo = mediaInfo;

            long time = mediaInfo.getDuration();
            if (player != null) {
                showProgress(0, time);
            }
            // The seek listener is attached only now, after mediaInfo is stored, so a seek on
            // release can use the duration.
            vSeekBar.setOnSeekBarChangeListener(mProgressSeekListener);
            //给横屏按钮设置点击事件
            vSwitchScreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isLandscape = !isLandscape;
                    switchLandscape(isLandscape);
                }
            });
            // The play button gets its handler only after preparation, so taps before that do
            // nothing.
            initActionAfterVideoPre();
        }

        @Override
        public void onError(int erroCode, int extra) {
            System.out.println(123123);
            // Each case picks a message for the code; every dialog is non-cancelable and its
            // button only dismisses it, and unlisted codes show the raw number.
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
            switch (erroCode) {
                case -10000:
                    dialog.setTitle("播放错误").setMessage("未知错误，请退出重试").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -2002:
                case -2001:
                    dialog.setTitle("播放错误").setMessage("初始化失败").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -5002:
                case -5001:
                    dialog.setTitle("播放错误").setMessage("播放失败").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -3001:
                case -1004:
                    dialog.setTitle("播放错误").setMessage("缓冲失败").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -1001:
                case -1002:
                    dialog.setTitle("播放错误").setMessage("连接失败").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -1003:
                case -4001:
                case -4002:
                    dialog.setTitle("播放错误").setMessage("解码失败").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -10001:
                    dialog.setTitle("播放错误").setMessage("视频解析出错,请退出重试").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                case -10002:
                    dialog.setTitle("播放错误").setMessage("连接超时").setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
                default:
                    dialog.setTitle("播放错误").setMessage("其他错误，错误码：" + erroCode).setPositiveButton("确定", PlayerErrorlistener).setCancelable(false).show();
                    break;
            }
        }


    };

    /**
     * Logs whether the device reports H.265 hardware decoding support.
     */
    private NELivePlayer.OnSupportDecodeListener mOnSupportDecodeListener = new NELivePlayer.OnSupportDecodeListener() {

        @Override
        public void onSupportDecode(boolean isSupport) {
            Log.d("sihua", "是否支持H265硬件解码 onSupportDecode isSupport:" + isSupport);
        }

    };

    /**
     * onDataUpload reports success without sending anything; onDocumentUpload posts the files and
     * returns whether the post succeeded.
     */
    private NELivePlayer.OnDataUploadListener mOnDataUploadListener = new NELivePlayer.OnDataUploadListener() {
        //提供数据上传服务，接收播放器所传递的参数信息，播放器使用者在方法体内完成实现
        @Override
        public boolean onDataUpload(String url, String organization_type) {
            return true;
        }

        @Override
        public boolean onDocumentUpload(String url, Map<String, String> header_map, Map<String, String> upload_file_maps) {
            HttpPostUtils mHttpPostUtils = new HttpPostUtils(url, header_map, upload_file_maps);

            if (mHttpPostUtils.connPost()) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Does nothing; the dialog closes on the button press by itself.
     */
    private DialogInterface.OnClickListener PlayerErrorlistener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };


    /**
     * Binds the control bar views; tapping the rate label opens the speed panel, and the six speed
     * buttons all route to onClick.
     */
    private void initVideoTool() {
        PlayBackVideoTool = (LinearLayout) view.findViewById(com.baijiayun.live.ui.R.id.cover_player_controller_bottom_container);
        vPlayStateButton = (ImageView) view.findViewById(R.id.player_btnPlay);
        vCurrTime = (TextView) view.findViewById(R.id.player_curr_time);
        vTotalTime = (TextView) view.findViewById(R.id.player_total_time);
        vSeekBar = (SeekBar) view.findViewById(R.id.player_seekbar);
        vRate = (TextView) view.findViewById(R.id.player_rate_tt);
        vSwitchScreenButton = (ImageView) view.findViewById(R.id.player_switchsrc);
        cover_player_controller_subtitle = view.findViewById(R.id.cover_player_controller_subtitle);
        cover_player_controller_room_outline = view.findViewById(R.id.cover_player_controller_room_outline);
        cover_player_controller_frame = view.findViewById(R.id.cover_player_controller_frame);
        speed_ll = view.findViewById(R.id.speed_ll);
        mPlayControlRl = (LinearLayout) view.findViewById(R.id.play_control_rl);
        vRate.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         speed_ll.setVisibility(View.VISIBLE);
                                     }
                                 }
        );
        view.findViewById(R.id.speed05).setOnClickListener(this::onClick);
        view.findViewById(R.id.speed075).setOnClickListener(this::onClick);
        view.findViewById(R.id.speed10).setOnClickListener(this::onClick);
        view.findViewById(R.id.speed11).setOnClickListener(this::onClick);
        view.findViewById(R.id.speed12).setOnClickListener(this::onClick);
        view.findViewById(R.id.speed15).setOnClickListener(this::onClick);
    }

    /**
     * Whatever the argument, this only hides the speed panel and never shows it.
     */
    public void showRateControl(boolean fromUser) {
        if (speed_ll.getVisibility() == View.VISIBLE) {
            speed_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the control bar between visible and gone on each call.
     */
    public void ShowAndDismissControl() {
        if (mPlayControlRl.getVisibility() == View.VISIBLE) {
            mPlayControlRl.setVisibility(View.GONE);
        } else {
            mPlayControlRl.setVisibility(View.VISIBLE);
        }
    }

    public void switchLandscape(boolean landscape) {
        // Requires the constructor's context to be an Activity, or the cast fails.
        Activity activity = (Activity) mContext;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    /**
     * Each speed button sets the player speed, the rate label and a toast; with no player it
     * returns early and the speed panel stays open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.speed05:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(0.5f);
                vRate.setText("0.5X");
                Toast.makeText(mContext, "当前倍速为0.5倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed075:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(0.75f);
                vRate.setText("0.75X");
                Toast.makeText(mContext, "当前倍速为0.75倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed10:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(1.0f);
                vRate.setText("1X");
                Toast.makeText(mContext, "当前倍速为正常速度", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed11:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(1.1f);
                vRate.setText("1.1X");
                Toast.makeText(mContext, "当前倍速为1.1倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed12:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(1.2f);
                vRate.setText("1.2X");
                Toast.makeText(mContext, "当前倍速为1.2倍速", Toast.LENGTH_SHORT).show();
                break;
            case R.id.speed15:
                if (player == null) {
                    return;
                }
                player.setPlaybackSpeed(1.5f);
                vRate.setText("1.5X");
                Toast.makeText(mContext, "当前倍速为1.5倍速", Toast.LENGTH_SHORT).show();
                break;

        }
        // Closes the speed panel after any handled click.
        speed_ll.setVisibility(View.GONE);
    }


    /**
     * Example: position 30000 and length 120000 give 25 percent, so the bar shows 25 and the
     * labels read 00:00:30 and 00:02:00.
     */
    private void showProgress(long position, long mediaLength) {
        if (player == null) {
            return;
        }
        long pos = getPercent(position, mediaLength);
        int p = (int) pos;
        if (vSeekBar != null) {
            vSeekBar.setProgress(p);
        }

        String currentTime = WyVideoFragment.stringForTime(position);
        String endTime = WyVideoFragment.stringForTime(mediaLength);
        setCurrentAndTotalTime(currentTime, endTime);
        // Anything from 99.5 percent up rounds to 100, so the button can show finished shortly
        // before the real end.
        if (p == 100) {
            //播放结束，切换播放按钮状态
            vPlayStateButton.setSelected(true);
        }
    }

    /*准备完成后设置播放/暂停按钮*/
    private void initActionAfterVideoPre() {

        // The same toggle as the double tap, kept on the button so both paths agree on the
        // selected state.
        vPlayStateButton.setOnClickListener((View v) -> {
                    boolean toStart = vPlayStateButton.isSelected();
                    if (toStart) {
                        player.start();
                        mPaused = false;
                    } else {
                        player.pause();
                        mPaused = true;
                    }
                    vPlayStateButton.setSelected(!toStart);
                }
        );
    }

    public void setCurrentAndTotalTime(String current, String total) {
        vCurrTime.setText(current);
        vTotalTime.setText(total);
    }


    /**
     * Rounds to the nearest second: 3725400 ms gives 3725 seconds, formatted as 01:02:05; hours
     * are not wrapped, so past 99 they take more digits.
     */
    private static String stringForTime(long timeMs) {
        int totalSeconds = (int) (timeMs / 1000.0 + 0.5);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
    }


    /**
     * Rounds the ratio to two decimals, half up, before multiplying, so the result is a whole
     * percent: 1 of 3 gives 0.33 and then 33, and 2 of 3 gives 67.
     */
    private long getPercent(long duration, long total) {
        // A zero total returns 0, which also avoids BigDecimal's divide-by-zero exception.
        if (total == 0) {
            return 0;
        }
        BigDecimal decimal = new BigDecimal(duration);
        BigDecimal decimal2 = new BigDecimal(total);
        BigDecimal per = decimal.divide(decimal2, 2, BigDecimal.ROUND_HALF_UP);
        per = per.multiply(new BigDecimal(100));
        return per.longValue();
    }

    /**
     * Runs a three-step chain of delayed messages: 4 polls until the player is playing, 5 waits
     * once more, and 6 seeks to the stored percentage.
     */
    class videoHandler extends Handler {
        public videoHandler(Context ct) {
            context = ct;
        }

        private Context context;
        private String percentage;

        /**
         * The value is parsed as a double in step 6 and truncated to a whole percent.
         */
        public void setData(String Percentage) {
            percentage = Percentage;
        }

        public void handleMessage(Message message) {
            switch (message.what) {
                case 4:
                    //等待播放开始后进入 5，未开始则继续轮询 4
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
                    // Adds one more 100 ms delay between playback starting and the seek.
                    vHandler.sendEmptyMessageDelayed(6, 100);
                    break;
                case 6:
                    Log.e("coursevideo", "5  新视频成功播放  跳转进度");
                    // Example: "37.8" becomes 37 and seeks to 37 percent of the duration; 100 or
                    // more is skipped, and a non-numeric string throws NumberFormatException.
                    if (percentage != null && !percentage.equals("")) {
                        long per = (long) Double.valueOf(percentage).doubleValue();
                        if (per < 100)
                            player.seekTo(mediaInfo.getDuration() * per / 100);
                    }
                    break;
                default:
                    break;
            }
        }


    }
}
