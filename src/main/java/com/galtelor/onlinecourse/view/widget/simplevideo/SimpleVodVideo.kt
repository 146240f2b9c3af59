/*
 * Wraps an inflated player view and control view, links them to each other, and forwards setup,
 * play and cover calls to them. When the context is a LifecycleOwner, the host's lifecycle drives
 * resume, stop and release of the player. On orientation changes the view detaches itself. It then
 * reattaches either full-screen in the activity's content area or back in the parent and layout
 * params it first attached with. Each move is posted to the handler, and any pending move is
 * cancelled first.
 */
package com.galtelor.onlinecourse.view.widget.simplevideo

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galtelor.onlinecourse.R

class SimpleVodVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var player: IVideoPlayer? = null
    private var ctrl: IVideoCtrl? = null

    init {
        val root = LayoutInflater.from(context).inflate(
            R.layout.layout_simple_vod_video,
            this,
            true
        )
        // The layout must contain views with these ids that implement the two interfaces,
        // otherwise the casts throw during construction.
        contact(
            root.findViewById<View>(R.id.video_player) as IVideoPlayer,
            root.findViewById<View>(R.id.player_ctrl) as IVideoCtrl
        )
        settingLifecycle()
    }

    private fun settingLifecycle() {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    player?.player()?.onActivityResume(false)
                    // After a resume, playback stays paused unless it was playing when the host
                    // stopped.
                    if (!isPlayingWhenStop) {
                        player?.pause()
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    // Captured before onActivityStop so the flag reflects playback at the moment
                    // of stopping.
                    isPlayingWhenStop = player?.isPlaying() ?: false
                    player?.player()?.onActivityStop(false)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    player?.release()
                }
                else -> {}
            }
        })
    }

    /**
     * Starts false, so a resume with no earlier stop also calls pause.
     */
    private var isPlayingWhenStop = false

    private fun contact(videoPlayer: IVideoPlayer, playerCtrl: IVideoCtrl) {
        player = videoPlayer
        ctrl = playerCtrl
        player?.setCtrl(playerCtrl)
        ctrl?.setPlayer(videoPlayer)
    }

    fun setUp(url: String, title: String?) {
        this.ctrl?.setTitle(title)
        this.player?.setUp(url)
    }

    fun play() {
        this.player?.start()
    }

    private fun getScreenContainer(): ViewGroup? {
        return (context as? Activity)?.findViewById(android.R.id.content)
    }

    private var parentContainer: ViewGroup? = null
    private var portraitLayoutParams: ViewGroup.LayoutParams? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only the first attach is recorded, so being added to the content container in landscape
        // does not overwrite the portrait parent.
        if (parentContainer == null) {
            parentContainer = parent as? ViewGroup
            portraitLayoutParams = layoutParams
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            postHandler(toLandscapeRunnable)
        } else {
            postHandler(toPortraitRunnable)
        }
    }

    private fun postHandler(runnable: Runnable) {
        // Cancelling both pending moves means only the latest orientation is applied when changes
        // arrive quickly.
        handler.removeCallbacks(toLandscapeRunnable)
        handler.removeCallbacks(toPortraitRunnable)
        handler.post(runnable)
    }

    private val toLandscapeRunnable = Runnable {
        showLandscape(context)
    }

    private val toPortraitRunnable = Runnable {
        showPortrait(context)
    }

    fun setCover(cover: Any) {
        this.ctrl?.setCover(cover)
    }

    /**
     * Removing from the current parent comes first because addView rejects a child that already
     * has a parent.
     */
    private fun showLandscape(context: Context) {
        (parent as? ViewGroup)?.removeView(this)
        getScreenContainer()?.addView(
            this,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT))
        (context as? Activity)?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun showPortrait(context: Context) {
        (parent as? ViewGroup)?.removeView(this)
        // If the view was never attached, parentContainer is null and the view stays detached
        // after removal.
        parentContainer?.addView(this, portraitLayoutParams)
        (context as? Activity)?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}
