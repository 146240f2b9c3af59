/*
 * A RelativeLayout that inflates a video control bar and links it to an IVideoPlayer in both
 * directions. The player's events arrive through the VodPlayerObserver that vodPlayerObserver
 * returns, and they update the play-state icon, seek bar, time labels and error toasts. User taps,
 * seek-bar drags and speed buttons call back into the player given to setPlayer. Orientation, drag
 * and media state are shared through isLandscape, seekBarTrackingTouching and mediaInfo. Nothing
 * reaches the player before setPlayer is called, and the observer only has an effect once the
 * caller registers it with that player.
 */
package com.galtelor.onlinecourse.view.widget.simplevideo

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.netease.neliveplayer.playerkit.sdk.LivePlayer
import com.netease.neliveplayer.playerkit.sdk.VodPlayerObserver
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.onlinelive.player.DoubleClickListener
import com.galtelor.onlinecourse.util.ToastHelper
import com.galtelor.onlinecourse.util.ex.getActivity
import com.galtelor.onlinecourse.view.widget.simplevideo.adapter.VodPlayerObserverAdapter

import java.util.Locale

/**
 * 视频播放控制器
 */
class VideoCtrl2Impl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), IVideoCtrl {


    /**
     * Stays null until setPlayer is called; every call on it is null-safe, so earlier taps do
     * nothing.
     */
    private var videoPlayer: IVideoPlayer? = null
    /**
     * Changes only in onConfigurationChanged, not when an orientation is requested, so the switch
     * and back buttons act on the last reported configuration.
     */
    private var isLandscape: Boolean = false
    /**
     * Set to true by the first user-driven progress change and cleared in onStopTrackingTouch;
     * while it is true, playback progress cannot overwrite the position the user is dragging to.
     */
    private var seekBarTrackingTouching: Boolean = false
    /**
     * Total length in milliseconds from onPrepared, or 0 when no media info was given.
     */
    private var allduration: Long = 0
    /**
     * Stays null until onPrepared; both seek-bar callbacks skip their time math without it.
     */
    private var mediaInfo: MediaInfo? = null

    init {
        // 加载播放控制栏的视图布局
        val view =
            LayoutInflater.from(context).inflate(R.layout.player_control_layout2, this, true)
        // The cover image and large play icon show from the start and are hidden by the first
        // PLAYING state.
        view.findViewById<ImageView>(R.id.video_first_show_img).isVisible = true
        view.findViewById<ImageView>(R.id.play_video_img).isVisible = true
        view.findViewById<LinearLayout>(R.id.mPlayControlRl).isVisible = false//播放控件隐藏,手动点击屏幕才显示

        // A selected icon means "not playing" (see onStateChanged), so it starts selected.
        findViewById<ImageView>(R.id.cover_player_controller_image_view_play_state)?.isSelected =
            true

        // Must run after inflation, because it looks up the inflated child views.
        initListener()
    }

    /**
     * 设置播放器
     */
    override fun setPlayer(player: IVideoPlayer) {
        this.videoPlayer = player
    }


    private val playerObserver = object : VodPlayerObserverAdapter() {


        override fun onStateChanged(stateInfo: StateInfo?) {
            // Any state other than PLAYING, including a null stateInfo, shows the icon in its
            // not-playing look.
            findViewById<ImageView>(R.id.cover_player_controller_image_view_play_state)?.isSelected =
                stateInfo?.state != LivePlayer.STATE.PLAYING

            // Hidden only here, and this class never shows them again, so later pauses keep the
            // cover hidden.
            if (stateInfo?.state == LivePlayer.STATE.PLAYING) {
                findViewById<ImageView>(R.id.video_first_show_img).isVisible = false
                findViewById<ImageView>(R.id.play_video_img).isVisible = false
            }
        }

        override fun onCurrentPlayProgress(
            currentPosition: Long,
            duration: Long,
            percent: Float,
            cachedPosition: Long
        ) {
            // Skips both the bar and the current-time label while the user is dragging.
            if (!seekBarTrackingTouching) {
                // Percent is truncated, so 37.9 becomes 37. The seek listeners turn progress back
                // into a position by dividing by 100, so both sides assume progress runs from 0 to
                // 100.
                findViewById<SeekBar>(R.id.cover_player_controller_seek_bar)?.progress =
                    percent.toInt()
                findViewById<TextView>(R.id.cover_player_controller_text_view_curr_time)?.text =
                    stringForTime(currentPosition)
                // Exact float equality: the icon switches to not playing only when the player
                // reports exactly 100.
                if (percent == 100f) {
                    findViewById<ImageView>(R.id.cover_player_controller_image_view_play_state)?.isSelected =
                        true
                }
            }
        }

        override fun onPrepared(mediaInfo: MediaInfo?) {
            this@VideoCtrl2Impl.mediaInfo = mediaInfo
            // A null mediaInfo leaves the duration at 0, which the branch below shows as all
            // zeros.
            this@VideoCtrl2Impl.allduration = mediaInfo?.duration ?: 0L
            if (allduration > 0) {
                findViewById<TextView>(R.id.cover_player_controller_text_view_total_time)?.text =
                    stringForTime(allduration)
            } else {
                findViewById<TextView>(R.id.cover_player_controller_text_view_total_time)?.text =
                    "00:00:00"
            }
        }

        // Hides the bottom control container and shows a toast chosen from the error code; several
        // codes share each message.
        override fun onError(code: Int, extra: Int) {
            findViewById<LinearLayout>(R.id.cover_player_controller_bottom_container)?.isVisible =
                false
            val tips = when (code) {
                -2002, -2001 -> "初始化失败"
                -3001, -1004 -> "缓冲失败"
                -5002, -5001 -> "播放失败"
                -4002, -4001, -1003 -> "解码失败"
                -1002, -1001 -> "连接失败"
                -10000 -> "未知错误，请退出重试"
                -10001 -> "视频解析出错,请退出重试"
                -10002 -> "连接超时"
                else -> "其他错误，错误码：$code"
            }
            ToastHelper.showToast(context, tips)
        }


    }

    override fun vodPlayerObserver(): VodPlayerObserver {
        return playerObserver
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape shows the title bar and rate button; portrait hides them and also closes the
        // speed panel, whose only opener is the rate button.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            isLandscape = true
            findViewById<ImageView>(R.id.cover_player_controller_image_view_switch_screen)
                ?.setBackgroundResource(R.drawable.icon_exit_full_screen)
            findViewById<FrameLayout>(R.id.fl_title)?.isVisible = true
            findViewById<TextView>(R.id.cover_player_controller_rate)?.isVisible = true

        } else {
            //竖屏
            isLandscape = false
            findViewById<ImageView>(R.id.cover_player_controller_image_view_switch_screen)
                ?.setBackgroundResource(R.drawable.icon_full_screen)
            findViewById<FrameLayout>(R.id.fl_title)?.isVisible = false
            findViewById<LinearLayout>(R.id.speed_ll)?.isVisible = false
            findViewById<TextView>(R.id.cover_player_controller_rate)?.isVisible = false
        }
    }

    private fun initListener() {
        // Tapping the cover toggles playback, the same as the play-state icon.
        findViewById<ImageView>(R.id.video_first_show_img).setOnClickListener {
            togglePlay()
        }

        // Double taps toggle playback and single taps show or hide the controls; each path first
        // closes the speed panel.
        this.setOnClickListener(object : DoubleClickListener() {

            override fun onMultiClick(v: View) {
                findViewById<LinearLayout>(R.id.speed_ll)?.isVisible = false
                togglePlay()
            }

            override fun onSingleClick(v: View) {
                findViewById<LinearLayout>(R.id.speed_ll)?.isVisible = false
                toggleControlVisible()
            }

            override fun onSingleClick2(v: View) {
                findViewById<LinearLayout>(R.id.speed_ll)?.isVisible = false
                toggleControlVisible()
            }

        })


        findViewById<ImageView>(R.id.cover_player_controller_text_view_back)?.setOnClickListener {
            // In portrait this button does nothing.
            if (isLandscape) { // 横屏显示返回 要切换为竖屏
                getActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }


        findViewById<SeekBar>(R.id.cover_player_controller_seek_bar)?.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // 仅用户拖动时暂停进度回调对进度条的更新
                    if (fromUser) {
                        this@VideoCtrl2Impl.seekBarTrackingTouching = true
                    }
                    // Without prepared media the label is left unchanged.
                    val info = this@VideoCtrl2Impl.mediaInfo ?: return
                    // Multiplying before dividing keeps precision in Long math; for example, a
                    // duration of 600000 ms at progress 25 gives 150000, shown as 00:02:30.
                    val position: Long =
                        info.duration * (seekBar?.progress ?: 0) / 100
                    findViewById<TextView>(R.id.cover_player_controller_text_view_curr_time)?.setText(
                        stringForTime(position)
                    )
                }

                // Intentionally empty: the drag flag is set from fromUser in onProgressChanged
                // instead.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                // On release, progress updates resume and the player seeks to the same position
                // the label shows.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    this@VideoCtrl2Impl.seekBarTrackingTouching = false
                    if (this@VideoCtrl2Impl.mediaInfo != null) {
                        val position: Long =
                            this@VideoCtrl2Impl.mediaInfo!!.duration * (seekBar?.progress ?: 0) / 100
                        this@VideoCtrl2Impl.videoPlayer?.seekTo(position)
                    }
                }
            })


        findViewById<ImageView>(R.id.cover_player_controller_image_view_play_state)?.setOnClickListener {
            togglePlay()
        }

        findViewById<ImageView>(R.id.cover_player_controller_image_view_switch_screen)?.setOnClickListener {
            //切换屏幕 横竖
            getActivity()?.requestedOrientation =
                if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }








        //控制倍速
        findViewById<TextView>(R.id.cover_player_controller_rate)?.setOnClickListener {
            // In portrait the rate button is hidden and this guard ignores the tap anyway.
            if (isLandscape) {
                //横屏才显示
                if (findViewById<LinearLayout>(R.id.speed_ll)?.isVisible == true) {
                    findViewById<LinearLayout>(R.id.speed_ll)?.isVisible = false
                } else {
                    findViewById<LinearLayout>(R.id.speed_ll)?.isVisible = true
                }
            }
        }


        // Each speed button sets the player's speed and the rate label text; the speed panel stays
        // open until the next tap on the view or the rate button.
        findViewById<TextView>(R.id.speed05)?.setOnClickListener {
            videoPlayer?.changeSpeed(0.5f)
            findViewById<TextView>(R.id.cover_player_controller_rate)?.text =
                "0.5x"
        }

        findViewById<TextView>(R.id.speed075)?.setOnClickListener {
            videoPlayer?.changeSpeed(0.75f)
            findViewById<TextView>(R.id.cover_player_controller_rate)?.text =
                "0.75x"
        }

        findViewById<TextView>(R.id.speed1)?.setOnClickListener {
            videoPlayer?.changeSpeed(1.0f)
            findViewById<TextView>(R.id.cover_player_controller_rate)?.text =
                "1.0x"
        }

        findViewById<TextView>(R.id.speed125)?.setOnClickListener {
            videoPlayer?.changeSpeed(1.25f)
            findViewById<TextView>(R.id.cover_player_controller_rate)?.text =
                "1.25x"
        }

        findViewById<TextView>(R.id.speed15)?.setOnClickListener {
            videoPlayer?.changeSpeed(1.5f)
            findViewById<TextView>(R.id.cover_player_controller_rate)?.text =
                "1.5x"
        }

        findViewById<TextView>(R.id.speed20)?.setOnClickListener {
            videoPlayer?.changeSpeed(2.0f)
            findViewById<TextView>(R.id.cover_player_controller_rate)?.text =
                "2.0x"
        }


    }

    override fun setTitle(title: String?) {
        // A null or blank title is ignored, so the previous title text stays.
        if (!title.isNullOrBlank()) {
            findViewById<TextView>(R.id.cover_player_controller_text_view_title)?.setText(title)

            findViewById<TextView>(R.id.cover_player_controller_text_view_title)?.gravity =
                Gravity.CENTER
        }
    }

    override fun setCover(cover: Any?) {
        // The cover can be anything Glide's load accepts; the memory cache is skipped for this
        // request.
        findViewById<ImageView>(R.id.video_first_show_img)?.let {
            Glide.with(it.context)
                .asBitmap()
                .load(cover)
                .skipMemoryCache(true)//跳过内存缓存
                .into(it)
        }
    }


    private fun toggleControlVisible() {
        // Hiding removes the title and controls together, but showing brings the title back only
        // in landscape.
        if (findViewById<LinearLayout>(R.id.mPlayControlRl)?.isVisible == true) {
            findViewById<FrameLayout>(R.id.fl_title)?.visibility = GONE
            findViewById<LinearLayout>(R.id.mPlayControlRl)?.visibility = GONE
        } else {
            if (isLandscape) {
                findViewById<FrameLayout>(R.id.fl_title)?.visibility = VISIBLE
            }
            findViewById<LinearLayout>(R.id.mPlayControlRl)?.visibility = VISIBLE
        }
    }

    private fun togglePlay() {
        // With no player, the comparison is false, so the else branch runs: the icon takes its
        // playing look while start is skipped.
        if (this.videoPlayer?.isPlaying() == true) {
            findViewById<ImageView>(R.id.cover_player_controller_image_view_play_state)?.isSelected =
                true
            videoPlayer?.pause()
        } else {
            findViewById<ImageView>(R.id.cover_player_controller_image_view_play_state)?.isSelected =
                false
            videoPlayer?.start()
        }

    }

    // 毫秒换算为秒（四舍五入），格式化为 时:分:秒
    private fun stringForTime(timeMs: Long): String {
        // Adding 0.5 before truncating rounds to the nearest second; for example, 3725400 ms gives
        // 3725.9, which becomes 3725 s and formats as 01:02:05.
        val totalSeconds = (timeMs / 1000.0 + 0.5).toInt()
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        // Hours do not wrap, so 100 hours or more prints with more than two digits.
        val hours = totalSeconds / 3600
        return String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d",
            hours,
            minutes,
            seconds
        )
    }
}
