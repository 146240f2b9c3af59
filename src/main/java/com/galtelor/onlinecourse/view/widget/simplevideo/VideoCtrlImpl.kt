/*
 * Provides a video control overlay that sits over a player. It turns taps into calls on an
 * attached IVideoPlayer and updates its own views from the callbacks of the observer it hands out
 * through vodPlayerObserver. Commands flow out to the player (play, pause, seek, speed) and to
 * onBackListener and onErrConfirmListener. Playback data flows in through playerObserver, which
 * stores MediaInfo when the media is prepared so that later seeks can be scaled by the duration.
 * Orientation state lives in isLandscape, which only onConfigurationChanged sets; it decides
 * toolbar visibility, whether the speed button shows, and what the exit and scale buttons do.
 */
package com.galtelor.onlinecourse.view.widget.simplevideo

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.netease.neliveplayer.playerkit.sdk.LivePlayer
import com.netease.neliveplayer.playerkit.sdk.VodPlayerObserver
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener
import com.galtelor.onlinecourse.util.ex.getActivity
import com.galtelor.onlinecourse.view.widget.simplevideo.adapter.VodPlayerObserverAdapter

import java.util.Locale

class VideoCtrlImpl : FrameLayout, IVideoCtrl {
    private var mPlayToolbarRl: RelativeLayout? = null
    private var mPlayControlRl: LinearLayout? = null
    private var mPlayerExitRl: RelativeLayout? = null
    private var mFileName: TextView? = null
    private var mBuffer: View? = null
    private var mMediaControllerPlayPause: ImageView? = null
    private var mVideoPlayerScale: ImageView? = null
    private var mPlayVideoImg: ImageView? = null
    private var mMediaControllerTimeCurrent: TextView? = null
    private var mMediaControllerTimeTotal: TextView? = null
    private var mMediaControllerSeekbar: SeekBar? = null
    private var mVideoBufferProgressbar: ProgressBar? = null
    private var mVideoFirstShowImg: ImageView? = null
    private var mSpeedControl: LinearLayout? = null
    private var mSpeedButton: ImageView? = null

    /**
     * Null until onPrepared runs, and onPrepared may store null. While it is null, releasing the
     * seek bar does not seek.
     */
    private var mediaInfo: MediaInfo? = null
    /**
     * Total duration in the units the player reports, which stringForTime treats as milliseconds.
     * A value of zero or below shows as 00:00:00.
     */
    private var allduration: Long = 0
    /**
     * Starts false and changes only in onConfigurationChanged, so it follows the orientation the
     * view last received, not the one last requested.
     */
    private var isLandscape = false
    /**
     * Every control reaches the player through a safe call, so taps do nothing until setPlayer has
     * been called.
     */
    private var videoPlayer: IVideoPlayer? = null

    var onBackListener: (() -> Unit)? = null
    var onErrConfirmListener: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated with attachToRoot set to true, so the returned view is this
        // FrameLayout itself.
        val view = LayoutInflater.from(context).inflate(R.layout.player_control_layout, this, true)
        mPlayToolbarRl = view.findViewById(R.id.play_toolbar)
        mPlayControlRl = view.findViewById(R.id.control_lv)
        mPlayerExitRl = view.findViewById(R.id.player_exit_rl)
        mFileName = view.findViewById(R.id.file_name)
        mBuffer = view.findViewById(R.id.buffering_prompt)
        mMediaControllerPlayPause = view.findViewById(R.id.mediacontroller_play_pause)
        mMediaControllerPlayPause?.setImageResource(R.drawable.nemediacontroller_play)
        mVideoPlayerScale = view.findViewById(R.id.video_player_scale)
        mVideoPlayerScale?.setImageResource(R.drawable.nemediacontroller_scale01)
        mPlayVideoImg = view.findViewById(R.id.play_video_img)
        mMediaControllerTimeCurrent = view.findViewById(R.id.mediacontroller_time_current)
        mMediaControllerTimeTotal = view.findViewById(R.id.mediacontroller_time_total)
        mMediaControllerSeekbar = view.findViewById(R.id.mediacontroller_seekbar)
        mVideoBufferProgressbar = view.findViewById(R.id.video_buffer_progressbar)
        mVideoFirstShowImg = view.findViewById(R.id.video_first_frame_show_img)
        mSpeedControl = view.findViewById(R.id.ll_video_speed_control)
        mSpeedButton = view.findViewById(R.id.video_player_speed)

        // Start in the portrait look: the toolbar is hidden and so are the buffer and first-frame
        // overlays. This matches isLandscape starting false.
        mPlayToolbarRl?.visibility = GONE
        mVideoBufferProgressbar?.visibility = GONE
        mVideoFirstShowImg?.visibility = GONE
        // Must come after the lookups above, because the listeners capture these fields.
        initListener()
    }

    override fun setPlayer(player: IVideoPlayer) {
        videoPlayer = player
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The speed panel is closed on every orientation change so that it never stays open in
        // portrait, where its button is hidden.
        mSpeedControl?.visibility = GONE
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            isLandscape = true
            mSpeedButton?.visibility = VISIBLE
            mVideoPlayerScale?.setImageResource(R.drawable.nemediacontroller_scale02)
            mPlayToolbarRl?.visibility = VISIBLE
        } else {
            isLandscape = false
            mSpeedButton?.visibility = GONE
            mVideoPlayerScale?.setImageResource(R.drawable.nemediacontroller_scale01)
            mPlayToolbarRl?.visibility = GONE
        }
    }

    private fun initListener() {
        // Both single-tap callbacks close the speed panel and show or hide the controls. The
        // multi-tap callback closes the panel and toggles playback instead.
        setOnClickListener(object : DoubleClickListener() {
            override fun onSingleClick(v: View) {
                mSpeedControl?.visibility = GONE
                toggleControlVisible()
            }

            override fun onSingleClick2(v: View) {
                mSpeedControl?.visibility = GONE
                toggleControlVisible()
            }

            override fun onMultiClick(v: View) {
                mSpeedControl?.visibility = GONE
                togglePlay()
            }
        })
        mPlayerExitRl?.setOnClickListener {
            // In landscape the exit button leaves full screen by giving the orientation back to
            // the system rather than going back. Only in portrait does it notify onBackListener.
            if (isLandscape) {
                getActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                onBackListener?.invoke()
            }
        }

        mMediaControllerSeekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (mediaInfo != null) {
                    // The bar is read as a percentage of the duration, and multiplying before
                    // dividing keeps integer precision. For example, a duration of 200000 with
                    // progress 25 gives 200000 * 25 / 100 = 50000.
                    videoPlayer?.seekTo(mediaInfo!!.duration * (seekBar?.progress ?: 0) / 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

        })

        mMediaControllerPlayPause?.setOnClickListener {
            togglePlay()
        }

        mVideoPlayerScale?.setOnClickListener {
            // This only requests the opposite orientation. isLandscape flips later, once
            // onConfigurationChanged is delivered.
            getActivity()?.requestedOrientation = if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        mPlayVideoImg?.setOnClickListener {
            videoPlayer?.start()
        }

        mSpeedButton?.setOnClickListener {
            // The panel opens only in landscape. In portrait the button is GONE anyway, so a click
            // does nothing.
            if (isLandscape) {
                if (mSpeedControl?.visibility == VISIBLE) {
                    mSpeedControl?.visibility = GONE
                } else {
                    mSpeedControl?.visibility = VISIBLE
                }
            }
        }

        // findViewById is used without a null check, so the layout must contain each of these
        // speed ids or construction fails.
        findViewById<View>(R.id.speed05).setOnClickListener {
            videoPlayer?.changeSpeed(0.5f)
        }
        findViewById<View>(R.id.speed075).setOnClickListener {
            videoPlayer?.changeSpeed(0.75f)
        }
        findViewById<View>(R.id.speed10).setOnClickListener {
            videoPlayer?.changeSpeed(1.0f)
        }
        findViewById<View>(R.id.speed11).setOnClickListener {
            videoPlayer?.changeSpeed(1.1f)
        }
        findViewById<View>(R.id.speed12).setOnClickListener {
            videoPlayer?.changeSpeed(1.2f)
        }
        findViewById<View>(R.id.speed15).setOnClickListener {
            videoPlayer?.changeSpeed(1.5f)
        }
    }

    private fun toggleControlVisible() {
        // The bottom controls decide the state. Hiding them also hides the toolbar, while showing
        // them brings the toolbar back only in landscape.
        if (mPlayControlRl?.visibility == VISIBLE) {
            mPlayToolbarRl?.visibility = GONE
            mPlayControlRl?.visibility = GONE
        } else {
            if (isLandscape) {
                mPlayToolbarRl?.visibility = VISIBLE
            }
            mPlayControlRl?.visibility = VISIBLE
        }
    }

    private fun togglePlay() {
        // The choice depends on the player's own playing flag, not on which icon is showing. The
        // icon is set before the player call is made.
        if (videoPlayer?.isPlaying()==true) {
            mMediaControllerPlayPause?.setImageResource(R.drawable.nemediacontroller_pause)
            videoPlayer?.pause()
        } else {
            mMediaControllerPlayPause?.setImageResource(R.drawable.nemediacontroller_play)
            videoPlayer?.start()
        }
    }

    override fun setTitle(title: String?) {
        // A null or blank title leaves the current text and gravity as they are.
        if (!title.isNullOrBlank()) {
            mFileName?.text = title
            mFileName?.gravity = Gravity.CENTER
        }
    }

    override fun setCover(cover: Any?) {

    }

    /**
     * Returns the same observer instance on every call. The UI updates below only happen for a
     * player that delivers its callbacks to this object.
     */
    override fun vodPlayerObserver(): VodPlayerObserver {
        return playerObserver
    }

    /**
     * Shared by every error dialog. Confirming is the only way to close them, and it hands control
     * to onErrConfirmListener.
     */
    private val playerErrorListener = DialogInterface.OnClickListener { _, _ ->
        onErrConfirmListener?.invoke()
    }

    private val playerObserver = object : VodPlayerObserverAdapter() {
        override fun onCurrentPlayProgress(position: Long, duration: Long, totalBufferDuration: Float, cachedPosition: Long) {
            // The bar position comes from totalBufferDuration, cast to Int, not from position.
            // When that value is exactly 100f, the pause icon is also set.
            mMediaControllerSeekbar?.progress = totalBufferDuration.toInt()
            mMediaControllerTimeCurrent?.text = stringForTime(position)

            if (totalBufferDuration == 100f) {
                mMediaControllerPlayPause?.setImageResource(R.drawable.nemediacontroller_pause)
            }
        }

        override fun onStateChanged(stateInfo: StateInfo?) {
            // Once playback actually starts, the play button and first-frame overlays are removed.
            // onError brings them back.
            if (stateInfo?.state == LivePlayer.STATE.PLAYING) {
                mPlayVideoImg?.visibility = GONE
                mVideoFirstShowImg?.visibility = GONE
            }
        }

        override fun onAudioVideoUnsync() {
            Toast.makeText(context, "音视频不同步", Toast.LENGTH_SHORT).show()
        }

        override fun onPreparing() {
            mVideoBufferProgressbar?.visibility = VISIBLE
        }

        override fun onPrepared(info: MediaInfo?) {
            // Stored for the seek bar, which needs the duration to turn a percentage into a
            // position.
            mediaInfo = info
            mVideoBufferProgressbar?.visibility = GONE

            allduration = info?.duration?.toLong() ?: 0
            if (allduration > 0) {
                mMediaControllerTimeTotal?.text = stringForTime(allduration)
            } else {
                mMediaControllerTimeTotal?.text = "00:00:00"
            }
        }

        override fun onCompletion() {

        }

        override fun onBufferingStart() {
            mBuffer?.visibility = VISIBLE
        }

        override fun onBufferingEnd() {
            mBuffer?.visibility = GONE
        }

        override fun onError(err: Int, extra: Int) {

            // Brings back the play image and the first-frame image, so the user can start again
            // through mPlayVideoImg, which calls start.
            mBuffer?.visibility = INVISIBLE
            mVideoBufferProgressbar?.visibility = GONE
            mPlayVideoImg?.visibility = VISIBLE
            mVideoFirstShowImg?.visibility = VISIBLE

            val builder = AlertDialog.Builder(context)
            // Each group of codes shows the same non-cancelable dialog with its own message. Any
            // code not listed falls through to else, which shows the raw code.
            when (err) {
                -10000 -> { //未知错误码
                    builder.setTitle("播放错误").setMessage("未知错误，请退出重试")
                            .setPositiveButton("确定", playerErrorListener).setCancelable(false).show()
                }
                -10001 -> { //视频解析错误
                    builder.setTitle("播放错误").setMessage("视频解析出错,请退出重试")
                            .setPositiveButton("确定", playerErrorListener).setCancelable(false).show()
                }
                -10002 -> { //音视频连接超时
                    builder.setTitle("播放错误").setMessage("连接超时")
                            .setPositiveButton("确定", playerErrorListener).setCancelable(false).show()
                }

                -2001, -2002 -> { //播放器初始化错误
                    builder.setTitle("播放错误").setMessage("初始化失败")
                            .setPositiveButton("确定", playerErrorListener).setCancelable(false).show()
                }

                -1004, -3001 -> { //视频输入流异常，缓存数据解析失败
                    builder.setTitle("播放错误").setMessage("缓冲失败")
                            .setPositiveButton("确定", playerErrorListener).setCancelable(false).show()
                }

                -1002, -1001 -> { //无法连接输入流
                    builder.setTitle("播放错误").setMessage("连接失败")
                            .setPositiveButton("确定", playerErrorListener).setCancelable(false).show()
                }

                -4001, -4002, -1003 -> { //视频解码失败
                    builder.setTitle("播放错误").setMessage("解码失败")
                            .setPositiveButton("确定", playerErrorListener).setCancelable(false).show()
                }

                -5001, -5002 -> { //音频创建失败,音频播放失败
                    builder.setTitle("播放错误").setMessage("播放失败")
                            .setPositiveButton("确定", playerErrorListener).setCancelable(false).show()
                }

                else -> {
                    builder.setTitle("播放错误").setMessage("其他错误，错误码：$err")
                            .setPositiveButton("确定", playerErrorListener).setCancelable(false).show()
                }
            }

        }
    }

    private fun stringForTime(timeMs: Long): String {

        // Adding 0.5 before truncating rounds to the nearest second. For example, 61499 ms gives
        // 61.999 and then 61, printed as 00:01:01, while 3599600 ms gives 3600 and is printed as
        // 01:00:00.
        val totalSeconds = (timeMs / 1000.0 + 0.5).toInt()

        val seconds = totalSeconds % 60

        val minutes = totalSeconds / 60 % 60

        // Hours are not wrapped, and %02d only sets a minimum width, so 100 hours prints as
        // 100:00:00.
        val hours = totalSeconds / 3600

        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }
}
