/*
 * Contract for playback paired with a control: it loads a URL, drives playback and speed, and
 * exposes the underlying VodPlayer.
 */
package com.galtelor.onlinecourse.view.widget.simplevideo

import com.netease.neliveplayer.playerkit.sdk.VodPlayer

interface IVideoPlayer {
    fun setCtrl(ctrl: IVideoCtrl)
    fun setUp(url: String)
    fun start()
    fun pause()
    fun changeSpeed(speed: Float)
    fun isPlaying(): Boolean
    fun seekTo(position: Long)
    fun release()
    fun player(): VodPlayer?
}
