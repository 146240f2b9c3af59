/*
 * Plays the video part of a live room for a viewer. It builds a low-latency live player from the
 * "videoPath" extra of the hosting LiveRoomActivity's intent and renders it into a texture view.
 * Setup runs in onViewCreated with views first, then the player; resume and stop are forwarded to
 * the player, and onDestroy or stopWatching releases it. One observer turns player events into UI
 * changes: buffering toggles the loading view, an error shows a blocking dialog whose button
 * finishes the activity, and a state change with cause -10103 shows a toast.
 */
package com.galtelor.onlinecourse.onlinelive.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.neliveplayer.playerkit.sdk.LivePlayer;
import com.netease.neliveplayer.playerkit.sdk.LivePlayerObserver;
import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.LiveRoomActivity;
import com.galtelor.onlinecourse.onlinelive.MyStudyActivity;
import com.galtelor.onlinecourse.onlinelive.inter.PlayerContract;
import com.galtelor.onlinecourse.onlinelive.view.NEVideoControlLayout;

public class AudienceFragment extends BaseFragment implements PlayerContract.PlayerUi {
    /**
     * Intent extra key that initPlayer reads from the hosting activity's intent to get the stream
     * URL.
     */
    public static final String EXTRA_URL = "videoPath";
    public static final String IS_LIVE = "is_live";
    public static final String IS_SOFT_DECODE = "is_soft_decode";

    /**
     * Set in onAttach and cleared in onDetach; the cast means the host must be a LiveRoomActivity,
     * or onAttach throws ClassCastException.
     */
    private LiveRoomActivity liveActivity;

    protected LivePlayer player;
    /**
     * Never reassigned in this class, so the player is always built with hardware decoding
     * requested.
     */
    private boolean mHardware = true;
    private String mUrl;
    /**
     * Never set to true here, so initPlayer always sets isPlayLongTimeBackground to true.
     */
    protected boolean isPauseInBackground;
    /**
     * Filled in when the observer's onPrepared fires.
     */
    private MediaInfo mediaInfo;

    AdvanceTextureView mVideoView;
    View mLoadingView;
    View mBackView;
    View audioAnimate;
    NEVideoControlLayout controlLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_audience, container, false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        liveActivity = (LiveRoomActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        liveActivity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initPlayer because the player is given mVideoView as its render
        // target.
        initView();
        initPlayer();
    }

    private void initView() {
        bindView();
        clickView();
    }

    private void bindView() {
        mVideoView = (AdvanceTextureView) findViewById(R.id.video_view);
        // A fixed starting height in pixels written into the layout params; setViewHeight can
        // replace it later.
        int height = 607;

        mVideoView.getLayoutParams().height = height;

        mLoadingView = findViewById(R.id.buffering_prompt);
        mBackView = findViewById(R.id.player_exit);
        audioAnimate = findViewById(R.id.layout_audio_animate);
        // The control layout is created from the activity instead of being found in this
        // fragment's layout, and clickView needs it to exist.
        controlLayout = new NEVideoControlLayout(liveActivity);
    }

    /**
     * Changes the existing layout params in place without requesting a new layout. It is only
     * usable between onViewCreated and releasePlayer, because releasePlayer sets mVideoView to
     * null.
     */
    public void setViewHeight(int height) {
        mVideoView.getLayoutParams().height = height;
    }

    private void clickView() {
        controlLayout.setChangeVisibleListener(new NEVideoControlLayout.ChangeVisibleListener() {
            @Override
            public void onShown() {
                // Redraws the video surface when the controls appear.
                mVideoView.invalidate();
            }

            @Override
            public void onHidden() {

            }
        });
    }

    private void initPlayer() {
        // getStringExtra returns null when the extra is absent, and the URL comes from the
        // activity's intent rather than from fragment arguments.
        mUrl = liveActivity.getIntent().getStringExtra(EXTRA_URL);

        // Hardware decoding comes from mHardware, background play stays on unless
        // isPauseInBackground is set, and buffering uses the low-latency strategy.
        VideoOptions options = new VideoOptions();
        options.hardwareDecode = mHardware;
        options.isPlayLongTimeBackground = !isPauseInBackground;
        options.bufferStrategy = VideoBufferStrategy.LOW_LATENCY;
        player = PlayerManager.buildLivePlayer(liveActivity, mUrl, options);

        intentToStartBackgroundPlay();
        start();

        player.setupRenderView(mVideoView, VideoScaleMode.FIT);
    }

    private void start() {
        // The observer is registered before player.start, so callbacks from the start of playback
        // reach it.
        player.registerPlayerObserver(playerObserver, true);
        player.start();
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onBufferingUpdate() {
    }

    @Override
    public void onResume() {
        if (player != null) {
            // The null check covers the time after stopWatching has released the player, and the
            // resume is forwarded before super.onResume.
            player.onActivityResume(true);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(MyStudyActivity.TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(MyStudyActivity.TAG, "onStop");
        enterBackgroundPlay();
        if (player != null) {
            // The player is null after releasePlayer, so the check is needed here as well.
            player.onActivityStop(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(MyStudyActivity.TAG, "onDestroy");
        // releasePlayer returns at once if stopWatching already released the player, so both paths
        // can run without a double release.
        releasePlayer();
    }

    private void releasePlayer() {
        if (player == null)
            return;

        Log.i(MyStudyActivity.TAG, "releasePlayer");
        // Teardown order: unregister the observer so callbacks stop, detach the render view, free
        // the surface, then stop the player and drop both references.
        player.registerPlayerObserver(playerObserver, false);
        player.setupRenderView(null, VideoScaleMode.NONE);
        mVideoView.releaseSurface();
        // With mVideoView null, setViewHeight must not be called after this point.
        mVideoView = null;
        player.stop();
        player = null;
        intentToStopBackgroundPlay();
    }

    /**
     * Every error dialog shares this listener, and its only action finishes the live room
     * activity.
     */
    private DialogInterface.OnClickListener PlayerErrorlistener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            liveActivity.finish();
        }
    };

    @Override
    public boolean onError(String what) {
        if (liveActivity != null) {
            liveActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
        // Every error is reported as handled.
        return true;
    }

    @Override
    public void setFileName(String name) {
    }

    @Override
    public boolean onCompletion() {
        // Completion of the live stream shows the loading view instead of an end state and reports
        // the event as handled.
        showLoading(true);
        return true;
    }

    // 播放过程状态更新的回调
    private LivePlayerObserver playerObserver = new LivePlayerObserver() {

        @Override
        public void onPreparing() {
        }

        @Override
        public void onPrepared(MediaInfo mediaInfo) {
            AudienceFragment.this.mediaInfo = mediaInfo;
        }

        @Override
        public void onError(int code, int extra) {
            // The buffering indicator is hidden before the error dialog appears.
            mLoadingView.setVisibility(View.INVISIBLE);
            AlertDialog.Builder dialog = new AlertDialog.Builder(liveActivity);
            // Each group of known codes maps to one message; for example, -1001 or -1002 shows
            // "连接失败" (connection failed), and any unlisted code puts its number into the message.
            // No dialog can be cancelled, so its button, which finishes the activity, is the only
            // way out.
            switch (code) {
                case -2001:
                case -2002:
                    dialog.setTitle("播放错误").setMessage("初始化失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false).show();
                    break;
                case -10000:
                    dialog.setTitle("播放错误").setMessage("未知错误，请退出重试")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false).show();
                    break;
                case -10001:
                    dialog.setTitle("播放错误").setMessage("视频解析出错,请退出重试")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false).show();
                    break;
                case -10002:
                    dialog.setTitle("播放错误").setMessage("连接超时")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false).show();
                    break;
                case -1001:
                case -1002:
                    dialog.setTitle("播放错误").setMessage("连接失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false).show();
                    break;
                case -1004:
                case -3001:
                    dialog.setTitle("播放错误").setMessage("缓冲失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false).show();
                    break;
                case -1003:
                case -4001:
                case -4002:
                    dialog.setTitle("播放错误").setMessage("解码失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false).show();
                    break;
                case -5001:
                case -5002:
                    dialog.setTitle("播放错误").setMessage("播放失败")
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false).show();
                    break;
                default:
                    dialog.setTitle("播放错误").setMessage("其他错误，错误码：" + code)
                            .setPositiveButton("确定", PlayerErrorlistener)
                            .setCancelable(false).show();
                    break;
            }
        }

        @Override
        public void onBufferingStart() {
            // Shown when buffering starts and hidden with GONE when it ends; the percentages in
            // between are only logged.
            mLoadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBuffering(int percentage) {
            Log.d(MyStudyActivity.TAG, "缓冲中..." + percentage + "%");
        }

        @Override
        public void onBufferingEnd() {
            mLoadingView.setVisibility(View.GONE);
        }

        @Override
        public void onFirstVideoRendered() {
        }

        @Override
        public void onFirstAudioRendered() {
        }

        @Override
        public void onVideoDecoderOpen(int delay) {

        }

        @Override
        public void onHttpResponseInfo(int code, String header) {
            Log.i(MyStudyActivity.TAG, "onHttpResponseInfo,code:" + code + " header:" + header);
        }

        @Override
        public void onStateChanged(StateInfo stateInfo) {
            // A null state is ignored.
            if (stateInfo == null) {
                return;
            }

            // -10103: network disconnected
            if (stateInfo.getCauseCode() == -10103) {
                // Only a toast is shown; playback is not stopped here.
                showToast("网络已断开");

            }
        }
    };


    @Override
    public void showLoading(final boolean show) {
        if (liveActivity != null) {
            liveActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (show) {
                        mLoadingView.setVisibility(View.VISIBLE);
                    } else {
                        mLoadingView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void showAudioAnimate(final boolean show) {
        if (liveActivity != null) {
            liveActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // audioAnimate is null-checked because findViewById returns null when the
                    // layout lacks that view.
                    if (audioAnimate != null) {
                        if (show) {
                            audioAnimate.setVisibility(View.VISIBLE);
                        } else {
                            audioAnimate.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * 直播间关闭
     */
    public void stopWatching() {
        // Releases the player first, then hides the loading view so that a closed room does not
        // leave the buffering indicator on screen.
        releasePlayer();
        showLoading(false);
    }

    private void enterBackgroundPlay() {
    }

    private void intentToStartBackgroundPlay() {
    }

    private void intentToStopBackgroundPlay() {
    }
}
