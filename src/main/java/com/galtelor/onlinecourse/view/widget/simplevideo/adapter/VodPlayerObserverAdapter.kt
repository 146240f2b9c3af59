/*
 * Implements every VodPlayerObserver callback with an empty body, so a subclass overrides only the
 * events it cares about and ignores the rest. Being open, it can be extended or used anonymously
 * wherever a VodPlayerObserver is expected.
 */
package com.galtelor.onlinecourse.view.widget.simplevideo.adapter

import com.netease.neliveplayer.playerkit.sdk.VodPlayerObserver
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo

open class VodPlayerObserverAdapter: VodPlayerObserver {
    override fun onPreparing() {

    }

    override fun onPrepared(videoInfo: MediaInfo?) {
    }

    override fun onFirstAudioRendered() {
    }

    override fun onFirstVideoRendered() {
    }

    override fun onSeekCompleted() {
    }

    override fun onVideoDecoderOpen(value: Int) {
    }

    override fun onBufferingStart() {
    }

    override fun onBufferingEnd() {
    }

    override fun onBuffering(percent: Int) {
    }

    override fun onCompletion() {
    }

    override fun onDecryption(value: Int) {

    }

    /**
     * Errors are silently dropped unless a subclass overrides this.
     */
    override fun onError(code: Int, extra: Int) {
    }

    override fun onAudioVideoUnsync() {
    }

    override fun onNetStateBad() {
    }

    /**
     * Fires repeatedly during playback, so overrides should stay cheap.
     */
    override fun onCurrentPlayProgress(progress: Long, total: Long, percent: Float, cachedPosition: Long) {
    }

    override fun onStateChanged(stateInfo: StateInfo?) {
    }

    override fun onHttpResponseInfo(code: Int, header: String?) {

    }
}
