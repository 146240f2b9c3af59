/*
 * Contract for the control overlay: it shows a title and cover, links to its player and supplies a
 * playback observer.
 */
package com.galtelor.onlinecourse.view.widget.simplevideo

import com.netease.neliveplayer.playerkit.sdk.VodPlayerObserver

interface IVideoCtrl {
    fun setTitle(title: String?)
    fun setCover(cover: Any?)
    fun setPlayer(player: IVideoPlayer)
    fun vodPlayerObserver(): VodPlayerObserver
}
