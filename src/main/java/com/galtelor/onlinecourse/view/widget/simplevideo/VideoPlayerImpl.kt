/*
 * A layout that plays on-demand video through the NetEase player kit, showing it on a texture view
 * taken from its inflated layout. The SDK is initialised once per instance at construction, but
 * the player itself is only built on the first setUp call. Later setUp calls switch the URL on
 * that same player. The controller must be set through setCtrl before that first setUp, because
 * its observer is only hooked up then. Playback calls forward to the player and do nothing while
 * it is null. After release, the next setUp builds a new player.
 */
package com.galtelor.onlinecourse.view.widget.simplevideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.neliveplayer.playerkit.sdk.PlayerManager
import com.netease.neliveplayer.playerkit.sdk.VodPlayer
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView
import com.netease.neliveplayer.proxy.config.NEPlayerConfig
import com.galtelor.onlinecourse.R
import com.galtelor.onlinecourse.util.ToastHelper

class VideoPlayerImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs), IVideoPlayer {

    /**
     * Supplies the observer that receives player events; if it is still null at setUp, null is
     * what gets passed to the player.
     */
    private var videoCtrl: IVideoCtrl? = null
    var player: VodPlayer? = null

    /**
     * Render target for the player; release clears it and setUp looks it up again from the view
     * tree.
     */
    private var mLiveTexture: AdvanceTextureView? = null

    override fun setCtrl(ctrl: IVideoCtrl) {
        videoCtrl = ctrl
    }

    init {
        mLiveTexture = LayoutInflater.from(context).inflate(R.layout.layout_simple_video_player_impl, this, true)?.findViewById(R.id.live_texture)
        initPlayer()
    }

    private fun initPlayer() {
        val sdkOptions = SDKOptions()
        val privateConfig: NEPlayerConfig = NEPlayerConfig()
        sdkOptions.privateConfig = privateConfig
        PlayerManager.init(context, sdkOptions)
    }

    override fun release() {
        player?.stop()
        // With the false flag this takes the controller's observer off the player before the
        // player is dropped; the same flag is used for removal in setUp.
        player?.registerPlayerObserver(videoCtrl?.vodPlayerObserver(), false)
        // Detaches the texture so the discarded player no longer holds the view.
        player?.setupRenderView(null, VideoScaleMode.NONE)
        mLiveTexture = null
        player = null
    }

    override fun setUp(url: String) {
        if (player == null) {
            val options = VideoOptions().apply {
                hardwareDecode = true
                isPlayLongTimeBackground = false
                bufferStrategy = VideoBufferStrategy.ANTI_JITTER
            }
            player = PlayerManager.buildVodPlayer(context, url, options)
            // Needed after release has nulled the field, since init only sets it once.
            mLiveTexture = mLiveTexture ?: findViewById<AdvanceTextureView>(R.id.live_texture)
            player?.setupRenderView(mLiveTexture, VideoScaleMode.FIT)
            // Removing first, then adding with true, leaves the observer registered a single time.
            player?.registerPlayerObserver(videoCtrl?.vodPlayerObserver(), false)
            player?.registerPlayerObserver(videoCtrl?.vodPlayerObserver(), true)
        } else {
            // Keeps the existing player, render view and observer and only changes the source.
            player?.switchContentPath(url)
        }
    }

    override fun isPlaying(): Boolean {
        // A missing player counts as not playing.
        return player?.isPlaying == true
    }

    override fun start() {
        player?.start()
    }

    override fun pause() {
        player?.pause()
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    override fun changeSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
        // The toast reports the speed that was just requested, even if no player exists yet.
        ToastHelper.showToast(context, "当前倍速为${speed}倍速")
    }

    override fun player(): VodPlayer? = player
}
