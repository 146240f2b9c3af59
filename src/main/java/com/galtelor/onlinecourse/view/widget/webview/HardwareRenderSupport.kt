/*
 * Moves a given view to a software layer on devices whose manufacturer string is exactly
 * "samsung", logging that it did so. Any exception from setLayerType is caught and logged, leaving
 * the view on its previous layer type.
 */
package com.galtelor.onlinecourse.view.widget.webview

import android.os.Build
import android.view.View
import com.dylanc.longan.logError

object HardwareRenderSupport {

    fun support(webView: View) {
        // hardware render in layer is disabled on Samsung devices
        if (shouldDisableHardwareRenderInLayer()) {
            try {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                logError("disable hardware render in layer")
            } catch (e: Throwable) {
                logError(e)
            }
        }
    }

    /**
     * 仅三星设备需要使用软件渲染
     */
    private fun shouldDisableHardwareRenderInLayer(): Boolean {
        // Case-sensitive exact match, so "Samsung" would not qualify.
        return Build.MANUFACTURER == "samsung"
    }

}
